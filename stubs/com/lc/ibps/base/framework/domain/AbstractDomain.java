/* 平台替身（stand-in）：代替平台的领域对象基类，Bean 创建后调用 init()，保存时经 onSave() 判断新增或更新。 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import javax.annotation.PostConstruct;

/**
 * <pre> 
 * 描述：领域对象基类
 * </pre>
 */
public abstract class AbstractDomain<PK, P extends AbstractPo<PK>> {

	private IDao<PK, P> dao;

	private P data;

	private boolean newFlag = true;

	@PostConstruct
	private void postConstruct() {
		init();
	}

	protected abstract void init();

	/** 保存前的事件，可设置新增标识 */
	protected void onSave() {
	}

	protected void setDao(IDao<PK, P> dao) {
		this.dao = dao;
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	public PK getId() {
		return BeanUtils.isEmpty(data) ? null : data.getId();
	}

	protected void setNewFlag(boolean newFlag) {
		this.newFlag = newFlag;
	}

	public void save() {
		onSave();
		if (newFlag) {
			dao.create(data);
		} else {
			dao.update(data);
		}
	}

	public void update() {
		dao.update(data);
	}

	public void deleteByIds(PK[] ids) {
		dao.deleteByIds(ids);
	}
}
