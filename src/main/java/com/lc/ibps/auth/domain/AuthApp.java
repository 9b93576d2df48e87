/*
 * Prototype-scoped domain object for app records; it wires its DAOs from the application context
 * and, on save, checks the database to choose between create and update.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 重写保存事件，确认是新增还是更新，在应用程序中需要进行判断
 */
@Service
@Scope("prototype")
public class AuthApp extends AbstractDomain<String, AuthAppPo> {

	private AuthAppDao authAppDao;

	private AuthAppQueryDao authAppQueryDao;

	@Override
	protected void init() {
		authAppDao = AppUtil.getBean(AuthAppDao.class);
		authAppQueryDao = AppUtil.getBean(AuthAppQueryDao.class);
		setDao(authAppDao);
	}

	@Override
	protected void onSave() {
		// With an id set, no row under it means a create; with no id the new flag is left as the
		// base class set it.
		if (BeanUtils.isNotEmpty(getId())) {
			setNewFlag(BeanUtils.isEmpty(authAppQueryDao.get(getId())));
		}
	}
}
