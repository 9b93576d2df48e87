/*
 * Manages API grant requests as a prototype-scoped domain object that holds one AuthApiGrantPo at
 * a time. grant creates pending records from a JSON array, and audit or reject moves a pending
 * record to the effective or not-passed status and returns its creator's id. The batch forms load
 * each id, hand it to setData and call the single-record form, so the object's current data is
 * replaced on every pass.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 重写保存事件，确认是新增还是更新，在应用程序中需要进行判断
 */
@Service
@Scope("prototype")
public class AuthApiGrant extends AbstractDomain<String, AuthApiGrantPo> {
	/**
	 * Fixed reason stored on every approval; reject stores the caller's reason instead.
	 */
	private final static String cause = "审核通过！";

	private AuthApiGrantDao authApiGrantDao;

	private AuthApiGrantQueryDao authApiGrantQueryDao;

	@Override
	protected void init() {
		// The command DAO is also given to the base class, so update() and saves go through it.
		authApiGrantDao = AppUtil.getBean(AuthApiGrantDao.class);
		authApiGrantQueryDao = AppUtil.getBean(AuthApiGrantQueryDao.class);
		setDao(authApiGrantDao);
	}

	@Override
	protected void onSave() {
		// Only a record with an id is checked: if no row exists under that id the save is treated
		// as a create, otherwise as an update.
		if (BeanUtils.isNotEmpty(getId())) {
			setNewFlag(BeanUtils.isEmpty(authApiGrantQueryDao.get(getId())));
		}
	}

	/**
	 * 外部调用直接审核该数据的处理方法
	 * @param currentUserId 当前登录用户ID
	 * @return 申请人id
	 */
	public String audit(String currentUserId) {
		AuthApiGrantPo po = this.getData();
		// No current record gives null, which the batch loop skips.
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// Only a pending record may be approved; any other status throws, and in a batch the loop
		// stops at that id.
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException("API授权申请状态不是待审核，不能审核！");
		}
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		this.update();
		return po.getCreateBy();
	}

	/**
	 * 外部调用直接审核该数据的处理方法
	 * @param currentUserId 当前登录用户ID
	 * @param ids 待审核数据ids
	 * @return 申请人id集合
	 */
	public List<String> audit(String currentUserId, String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		for (String id : ids) {
			// setData makes this id the current record for audit(currentUserId); an id with no row
			// gives null and adds nothing to the result.
			po = authApiGrantQueryDao.get(id);
			this.setData(po);
			uid = this.audit(currentUserId);
			if (StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 外部调用驳回该数据的处理方法
	 * @param currentUserId 当前登录用户ID
	 * @return 申请人id
	 */
	public String reject(String currentUserId, String cause) {
		AuthApiGrantPo po = this.getData();
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException("API授权申请状态不是待审核，不能审核！");
		}
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		// Here the parameter shadows the constant, so the rejection reason comes from the caller.
		po.setCause(cause);
		this.update();
		return po.getCreateBy();
	}

	/**
	 * 外部调用驳回该数据的处理方法
	 * @param currentUserId 当前登录用户ID
	 * @param ids 待审核数据ids
	 * @return 申请人id集合
	 */
	public List<String> reject(String currentUserId, String[] ids, String cause) {
		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<String>();
		String uid = null;
		AuthApiGrantPo po = null;
		for (String id : ids) {
			po = authApiGrantQueryDao.get(id);
			this.setData(po);
			uid = this.reject(currentUserId, cause);
			if (StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}

	public void grant(String grantKey, String jsonData) {
		if (StringUtil.isEmpty(grantKey)) {
			throw new BaseException("授权标识为空");
		}
		// Input that is not a JSON array is ignored without error.
		if (!JacksonUtil.isJsonArray(jsonData)) {
			return;
		}
		// Computed once, so every record in this call without its own expiry gets the same date
		// two years ahead.
		Date expire = DateUtil.addYears(new Date(), 2);
		List<AuthApiGrantPo> list = AuthApiGrantPo.fromJsonArrayString(jsonData);
		for (AuthApiGrantPo po : list) {
			po.setGrantKey(grantKey);
			po.setGrantType("client");
			// Each record starts as pending, whatever status the JSON carried, so it must pass
			// audit or reject later.
			po.setStatus(ClientStatus.PEDDING.getValue());
			if (BeanUtils.isEmpty(po.getExpireTime())) {
				po.setExpireTime(expire);
			}
			authApiGrantDao.create(po);
		}
	}
}
