/* 平台替身（stand-in）：代替平台的写 Dao 接口 IDao，只含本模块调用的成员。 */
package com.lc.ibps.base.framework.persistence.dao;

/**
 * <pre> 
 * 描述：写 Dao 接口
 * </pre>
 */
public interface IDao<PK, P> {

	void create(P po);

	void update(P po);

	void deleteByIds(PK[] ids);
}
