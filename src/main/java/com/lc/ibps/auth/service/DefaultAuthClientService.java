/*
 * Handles the life of an access-client application: submit, reset secret, delete, approve and
 * reject, singly or by id array. Each write builds an AuthClient domain object through the
 * repository and lets that object do the persistence. Submitting notifies the configured auditor
 * accounts. Approving or rejecting notifies whichever user ids the domain object returns.
 * Notifications go through a JMS queue as mail messages and are skipped when no producer is
 * present.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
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
@Service
public class DefaultAuthClientService implements IAuthClientService{
	private static final String notifyType = "mail";
	
	private static final String subject = "接入申请";
	
	private static final String contentJoin = "您有新的接入申请需要审批！";
	
	private static final String contentPass = "您的接入申请已审批通过！";
	
	/**
	 * The rejection reason is appended straight after this prefix, e.g. the prefix followed by
	 * "missing contact".
	 */
	private static final String contentNoPass = "您的接入申请审核不通过！失败原因：";
	
	@Resource
	private IJmsProducer jmsProducer;
	
	@Resource
	private IPartyUserService userService;

	
	@Resource
	private AuthClientRepository authClientRepository;
	

	@Override
	public void save(String jsonData) {
		AuthClientPo po=AuthClientPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)){
			throw new BaseException("接入申请数据不完整！");
		}
		// The repository's existence check runs on the record id and client key before the status
		// is touched or anything is saved.
		authClientRepository.exist(po.getId(), po.getClientKey());
		//保存接入申请
		po.setStatus(ClientStatus.PEDDING.getValue());
		
		AuthClient authClient=authClientRepository.newInstance(po);
		authClient.save();
		//接入申请，发送邮件通知
		send2JMS(getAdmins(), contentJoin);
	}

	@Override
	public void reset(String id,String clientSecret) {
		if(BeanUtils.isEmpty(id)){
			throw new BaseException("接入申请ID为空！");
		}
		// A data-less instance is enough here because reset takes the target id and the new secret
		// as arguments.
		AuthClient authClient=authClientRepository.newInstance();
		authClient.reset(id,clientSecret);
	}

	@Override
	public void deleteByIds(String[] ids) {
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("接入申请ID为空！");
		}
		AuthClient authClient=authClientRepository.newInstance();
		authClient.deleteByIds(ids);
	}

	@Override
	public void audit(String currentUserId,String jsonData) {
		AuthClientPo po=AuthClientPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)){
			throw new BaseException("接入申请数据不完整！");
		}
		// The domain object is built from the parsed data so that audit or reject acts on the
		// submitted record.
		AuthClient authClient=authClientRepository.newInstance(po);
		//若cause参数为空，则表示通过；若cause参数不为空，则表示拒绝，cause是失败原因
		if(StringUtil.isEmpty(po.getCause())){
			// audit returns the single user id to notify; it is wrapped in a one-element list for
			// send2JMS.
			String uid=authClient.audit(currentUserId);
			//审批通过，发送邮件通知
			send2JMS(Arrays.asList(uid), contentPass);
		}else{
			String cause=po.getCause();
			String uid=authClient.reject(currentUserId,cause);
			//审批拒绝，发送邮件通知
			send2JMS(Arrays.asList(uid), contentNoPass + cause);
		}
	}

	@Override
	public void audit(String currentUserId, String[] ids) {
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("接入申请ID为空！");
		}
		AuthClient authClient=authClientRepository.newInstance();
		// A batch approval returns one list of user ids, and every id in it gets the same approval
		// message in a single queue message.
		List<String> uids=authClient.audit(currentUserId, ids);

		//审批通过，发送邮件通知
		send2JMS(uids, contentPass);
	
	}
	
	@Override
	public void reject(String currentUserId, String jsonData, String cause) {
		AuthClientPo po=AuthClientPo.fromJsonString(jsonData);
		if(BeanUtils.isEmpty(po)){
			throw new BaseException("接入申请数据不完整！");
		}
		AuthClient authClient=authClientRepository.newInstance(po);
		String uid=authClient.reject(currentUserId, cause);
		//审批拒绝，发送邮件通知
		send2JMS(Arrays.asList(uid), contentNoPass + cause);
	
	}

	@Override
	public void reject(String currentUserId, String[] ids, String cause) {
		if(BeanUtils.isEmpty(ids)){
			throw new BaseException("接入申请ID为空！");
		}
		AuthClient authClient=authClientRepository.newInstance();
		// Every id rejected in this batch shares the same cause, both in storage and in the mail
		// text.
		List<String> uids=authClient.reject(currentUserId, ids, cause);

		//审批拒绝，发送邮件通知
		send2JMS(uids, contentNoPass + cause);
	}
	
	/**
	 * 获取审批人
	 * @return
	 */
	private List<String> getAdmins(){
		// The account list comes from property auth.auditor.account and defaults to "admin". The
		// value is split on commas without trimming, so "admin,ops" looks up "admin" and "ops",
		// while "admin, ops" looks up " ops".
		String accounts=AppUtil.getProperty("auth.auditor.account", "admin");
		String[] accountsArr=accounts.split(",");
		
		List<String> uids=new ArrayList<String>();
		
		int len=accountsArr.length;
		for(int i=0;i<len;i++){
			String account=accountsArr[i];
			String json=userService.getByAccountJson(account);
			DefaultPartyUserPo po=DefaultPartyUserPo.fromJsonString2(json);
			// Accounts that resolve to no user are skipped silently. The list can therefore be
			// empty, and the message is still sent.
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
		// With no producer, the notification is dropped and the calling operation still completes
		// normally.
		if(jmsProducer==null){
			return;
		}
	     DefaultMsgVo msgVo=new DefaultMsgVo(subject, content, "-1", receivers, notifyType);
	     jmsProducer.sendToQueue(msgVo);
	}
}
