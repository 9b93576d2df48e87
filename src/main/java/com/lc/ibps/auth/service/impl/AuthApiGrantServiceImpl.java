/*
 * Write side of API grant applications: submit, grant by key, delete, and approve or reject singly
 * or in bulk. Each operation wraps the data in an AuthApiGrant domain object from the repository
 * and lets it persist changes. Submissions and grants notify the configured auditor accounts.
 * Approvals and rejections notify the user ids returned by the domain object. Mail-type messages
 * go through the JMS queue only when a producer is present.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.service.AuthApiGrantService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.jms.IJmsProducer;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：服务接口实现
 * </pre>
 */
@Service("authApiGrantService")
public class AuthApiGrantServiceImpl  implements AuthApiGrantService{
	private static final String notifyType = "mail";
	
	private static final String subject = "API授权申请";
	
	private static final String contentJoin = "您有新的API授权申请需要审批！";
	
	private static final String contentPass = "您的API授权申请已审批通过！";
	
	/**
	 * The rejection cause is appended directly after this prefix in the mail body.
	 */
	private static final String contentNoPass = "您的API授权申请审核不通过！失败原因：";
	
	@Resource
	private IJmsProducer jmsProducer;
	
	@Resource
	private IPartyUserService userService;
	
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;

	@Override
	public void save(String jsonData) {
		// Passing a null key keeps the id carried in the JSON.
		AuthApiGrant authApiGrant = getDomain(jsonData, null);
		// Empty input ends save quietly with no error, no record and no mail.
		if(BeanUtils.isEmpty(authApiGrant)){
			return;
		}
		
		// Every submitted grant starts as pending, overriding any status in the JSON.
		authApiGrant.getData().setStatus(ClientStatus.PEDDING.getValue());
		
		authApiGrant.save();
		// 授权申请，发送邮件通知
		send2JMS(getAdmins(), contentJoin);
	}

	@Override
	public void grant(String grantKey, String jsonData) {
		// The grant key and raw JSON go unchanged to the domain object, which interprets them.
		// Afterwards auditors get the same mail as for a new application.
		AuthApiGrant authApiGrant = authApiGrantRepository.newInstance();
		authApiGrant.grant(grantKey, jsonData);
		// 授权申请，发送邮件通知
		send2JMS(getAdmins(), contentJoin);
	}

	@Override
	public void deleteByIds(String[] ids) {
		AuthApiGrant authApiGrant=authApiGrantRepository.newInstance();
		authApiGrant.deleteByIds(ids);
	}

	@Override
	public void audit(String currentUserId,String jsonData) {
		AuthApiGrantPo po=AuthApiGrantPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)){
			throw new BaseException("API授权数据不完整！");
		}
		AuthApiGrant authApiGrant=authApiGrantRepository.newInstance(po);
		//若cause参数为空，则表示通过；若cause参数不为空，则表示拒绝，cause是失败原因
		if(StringUtil.isEmpty(po.getCause())){
			String uid=authApiGrant.audit(currentUserId);
			//审批通过，发送邮件通知
			send2JMS(Arrays.asList(uid), contentPass);
		}else{
			String cause=po.getCause();
			String uid=authApiGrant.reject(currentUserId,cause);
			//审批拒绝，发送邮件通知
			send2JMS(Arrays.asList(uid), contentNoPass + cause);
		}
	}

	@Override
	public void audit(String currentUserId, String[] ids) {
		AuthApiGrant authApiGrant=authApiGrantRepository.newInstance();
		// Every user id returned for the batch receives one shared approval message.
		List<String> uids=authApiGrant.audit(currentUserId, ids);

		//审批通过，发送邮件通知
		send2JMS(uids, contentPass);
	
	}
	
	@Override
	public void reject(String currentUserId, String jsonData, String cause) {
		AuthApiGrantPo po=AuthApiGrantPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)){
			throw new BaseException("API授权申请数据不完整！");
		}
		AuthApiGrant authApiGrant=authApiGrantRepository.newInstance(po);
		String uid=authApiGrant.reject(currentUserId, cause);
		//审批拒绝，发送邮件通知
		send2JMS(Arrays.asList(uid), contentNoPass + cause);
	
	}

	@Override
	public void reject(String currentUserId, String[] ids, String cause) {
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("API授权申请ID为空！");
		}
		AuthApiGrant authApiGrant=authApiGrantRepository.newInstance();
		// Every grant in the batch is rejected with the same cause.
		List<String> uids=authApiGrant.reject(currentUserId, ids, cause);

		//审批拒绝，发送邮件通知
		send2JMS(uids, contentNoPass + cause);
	}
	
	/**
	 * 获取审批人
	 * @return
	 */
	private List<String> getAdmins(){
		// The same property and default as the access-client service are used here, so both kinds
		// of application reach the same auditors. Entries are not trimmed, and accounts with no
		// matching user are skipped.
		String accounts=AppUtil.getProperty("auth.auditor.account", "admin");
		String[] accountsArr=accounts.split(",");
		
		List<String> uids=new ArrayList<String>();
		
		int len=accountsArr.length;
		for(int i=0;i<len;i++){
			String account=accountsArr[i];
			String json=userService.getByAccountJson(account);
			DefaultPartyUserPo po=DefaultPartyUserPo.fromJsonString2(json);
			if(BeanUtils.isEmpty(po)){
				continue;
			}
			uids.add(po.getUserId());
		}
		return uids;
	}
	
	/**
	 * 发送消息到消息队列中
	 * @param receivers
	 * @param content
	 */
	private void send2JMS(List<String> receivers,String content){
		// Without a producer, notification is silently skipped.
		if(jmsProducer==null){
			return;
		}
	     DefaultMsgVo msgVo=new DefaultMsgVo(subject, content, "-1", receivers, notifyType);
	     jmsProducer.sendToQueue(msgVo);
	}
	
	/**
	 * Returns null for empty input. A non-empty key overwrites the id parsed from the JSON, so one
	 * payload can target a chosen record.
	 */
	private AuthApiGrant getDomain(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) {
			return null;
		}

		AuthApiGrantPo po = getFromJson(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		AuthApiGrant authApiGrant = authApiGrantRepository.newInstance(po);
		return authApiGrant;
	}

	private AuthApiGrantPo getFromJson(String busData) {
		return AuthApiGrantPo.fromJsonString(busData);
	}
}
