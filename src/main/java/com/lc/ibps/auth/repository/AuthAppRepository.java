package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 *
 * <pre> 
 * 描述：应用 Repository接口
 * </pre>
 */
public interface AuthAppRepository extends IRepository<String,AuthAppPo,AuthApp> {

	/**
	 * 通过编码来判断是否存在，通过ID来排除修改时自身的码主键
	 * @param id 主键
	 * @param appKey 编码
	 */
	void exist(String id, String appKey);
	
}
