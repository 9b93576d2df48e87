/* 平台替身（stand-in）：代替平台的仓库接口 IRepository，只含本模块调用的成员。 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * <pre> 
 * 描述：仓库接口
 * </pre>
 */
public interface IRepository<PK, P, D> {

	D newInstance();

	D newInstance(P po);

	P get(PK id);

	List<P> query(QueryFilter filter);

	List<P> findAll();
}
