/* 平台替身（stand-in）：代替平台的 MyBatis 写 Dao 基类，新增时为无主键的实体生成主键。 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.UUID;

/**
 * <pre> 
 * 描述：MyBatis 写 Dao 基类，语句 create、update、deleteByIds
 * </pre>
 */
public abstract class MyBatisDaoImpl<PK, P extends AbstractPo<PK>> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	@Override
	@SuppressWarnings("unchecked")
	public void create(P po) {
		if (BeanUtils.isEmpty(po.getId())) {
			po.setId((PK) UUID.randomUUID().toString().replace("-", ""));
		}
		getSqlSession().insert(getNamespace() + ".create", po);
	}

	@Override
	public void update(P po) {
		getSqlSession().update(getNamespace() + ".update", po);
	}

	@Override
	public void deleteByIds(PK[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			return;
		}
		getSqlSession().delete(getNamespace() + ".deleteByIds", b().a("ids", ids).p());
	}
}
