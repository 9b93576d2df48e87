/*
 * Read-side DAO contract for API grant records, which adds one search by grant key together with
 * app key to the lookups inherited from IQueryDao.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.List;

/**
 * 
 * <pre>
 * 描述：API授权 Dao 接口
 * 应用授权api列表
 * 其中appkey为auth_app中的appkey
 * apikey为auth_app_api中的apikey
 * </pre>
 */
public interface AuthApiGrantQueryDao extends IQueryDao<String, AuthApiGrantPo> {

	List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey);

}
