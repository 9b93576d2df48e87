/* 平台替身（stand-in）：代替平台的 MyBatis 查询 Dao 基类，语句为 namespace.key，经 mybatis-spring 的 SqlSession 执行。 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.ibatis.session.SqlSession;

/**
 * <pre> 
 * 描述：MyBatis 查询 Dao 基类
 * </pre>
 */
public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {

	@Resource
	private SqlSession sqlSession;

	public abstract String getNamespace();

	@Override
	public P get(PK id) {
		return getByKey("get", id);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return findByKey("query", filter.getParams());
	}

	@Override
	public List<P> findAll() {
		return findByKey("findAll", null);
	}

	protected P getByKey(String sqlKey, Object params) {
		return sqlSession.selectOne(getNamespace() + "." + sqlKey, params);
	}

	protected List<P> findByKey(String sqlKey, Object params) {
		return sqlSession.selectList(getNamespace() + "." + sqlKey, params);
	}

	protected SqlSession getSqlSession() {
		return sqlSession;
	}

	/** 参数构造：b().a(key, value).p() */
	protected ParamBuilder b() {
		return new ParamBuilder();
	}

	protected static class ParamBuilder {
		private final Map<String, Object> params = new HashMap<String, Object>();

		public ParamBuilder a(String key, Object value) {
			params.put(key, value);
			return this;
		}

		public Map<String, Object> p() {
			return params;
		}
	}
}
