/* 平台替身（stand-in）：代替平台的查询 Dao 接口 IQueryDao，只含本模块调用的成员。 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * <pre> 
 * 描述：查询 Dao 接口
 * </pre>
 */
public interface IQueryDao<PK, P> {

	P get(PK id);

	List<P> query(QueryFilter filter);

	List<P> findAll();
}
