/*
 * Read side of API grants, with the access check used to decide whether a client may call an API.
 * isPermitted loads the grants for a client id and app key. It keeps only those with effective
 * status and resolves each one's API record by API key. The registered URI is then compared to the
 * requested URI segment by segment, and a segment in braces matches any value. The answer is the
 * string "true" or "false", not a boolean.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthApiGrantQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringValidator;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：服务接口实现
 * </pre>
 */
@Service("authApiGrantQueryService")
public class AuthApiGrantQueryServiceImpl  implements AuthApiGrantQueryService{
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Resource
	private AuthApiGrantRepository authApiGrantRepository;
	
	@Resource
	private AuthAppApiRepository authAppApiRepository;

	@Override
	public String get(String id) {
		AuthApiGrantPo po = authApiGrantRepository.get(id);
		// A single grant is returned as JSON, while query returns the list's toString form.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthApiGrantPo> pos = authApiGrantRepository.query(filter);
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String findAll() {
		List<AuthApiGrantPo> pos = authApiGrantRepository.findAll();
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	@Override
	public String isPermitted(String clientId, String appKey, String apiUri) {
		List<AuthApiGrantPo> pos = authApiGrantRepository.findByGrantKeyAppKey(clientId, appKey);
		// No grant for this client and app key means no access.
		if (BeanUtils.isEmpty(pos)) {
			return Boolean.FALSE.toString();
		}
		
		AuthAppApiPo appApiPo = null;
		for (AuthApiGrantPo po : pos) {
			
			// Grants that are pending, rejected or otherwise not effective are ignored.
			if (!ClientStatus.EFFECT.getValue().equals(po.getStatus())) {
				continue;
			}
			
			logger.debug("------------------------>" + apiUri);
			// When a grant's API key has no registered API, the loop moves on to the next grant.
			appApiPo = authAppApiRepository.getByApiKey(po.getApiKey());
			if(BeanUtils.isNotEmpty(appApiPo)) {
				
				logger.debug("------------------------>" + appApiPo.getApiUri());
				// Splitting "/api/user/42" gives ["", "api", "user", "42"]. String.split drops
				// trailing empty strings, so "/api/user/" splits the same as "/api/user".
				String[] requestApiUriArray = apiUri.split("/");
				String[] apiUriArray = appApiPo.getApiUri().split("/");

				// Segment counts must match, so "/api/user/42/roles" never matches
				// "/api/user/{id}".
				if (requestApiUriArray.length != apiUriArray.length) {
					continue;
				}

				String requestApiUriElement = null;
				String apiUriElement = null;

				final String pattern = "^\\{.*\\}$";
				boolean isPattern = false;
				boolean isMatch = true;

				// 逐段比较，匹配占位符的段跳过
				for (int i = 0, len = requestApiUriArray.length; i < len; i++) {
					requestApiUriElement = requestApiUriArray[i];
					apiUriElement = apiUriArray[i];
					// A registered segment that is wholly wrapped in braces, such as "{id}",
					// matches any request segment. Checking "/api/user/42" against
					// "/api/user/{id}" compares "", "api" and "user", skips the fourth segment and
					// yields true.
					isPattern = StringValidator.valid(pattern, apiUriElement);
					if (isPattern) {
						isPattern = false;
						continue;
					}

					if (!apiUriElement.equals(requestApiUriElement)) {
						isMatch = false;
						break;
					}
				}

				// The first effective grant whose URI matches decides the result, and later grants
				// are not examined.
				if (isMatch) {
					return Boolean.TRUE.toString();
				}
			}
		}

		return Boolean.FALSE.toString();
	}

}
