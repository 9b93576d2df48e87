/*
 * Write side for applications: JSON input is parsed into a persistence entity, the repository
 * wraps it in a domain object, and that domain object carries out the save or the delete. Empty
 * input to save returns without touching the repository.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.service.AuthAppService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：应用 服务接口实现
 * </pre>
 */
@Service("authAppService")
public class AuthAppServiceImpl implements AuthAppService {
	@Resource
	private AuthAppRepository authAppRepository;
	
	@Override
	public void save(String jsonData) {
		// Passes a null key, so the entity keeps whatever id the JSON carried.
		AuthApp authApp = getDomain(jsonData, null);
		if(BeanUtils.isEmpty(authApp)){
			return;
		}
		// 先判断是否存在
		authAppRepository.exist(authApp.getData().getId(),authApp.getData().getAppKey());
		authApp.save();
	}
	
    @Override
    public void deleteByIds(String[] ids) {
       // A bare domain instance with no data is enough to delete by ids.
       AuthApp authApp = authAppRepository.newInstance(); 
       authApp.deleteByIds(ids);
    }
	
	/**
	 * json 字符串 转换为领域对象
	 */
	private AuthApp getDomain(String busData,String key){
		if(BeanUtils.isEmpty(busData)){
			return null;
		}
		AuthAppPo po = getFromJson(busData);
		// A non-empty key overrides the id parsed from the JSON; an empty key leaves the parsed id
		// in place.
		if(StringUtil.isNotEmpty(key)){
			po.setId(key);
		}
		// The repository builds the domain object around the parsed entity.
		AuthApp authApp = authAppRepository.newInstance(po);
		return authApp;
	}
	
	private AuthAppPo getFromJson(String busData){
		return AuthAppPo.fromJsonString(busData);
	}

}
