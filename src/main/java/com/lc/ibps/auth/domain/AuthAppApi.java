/*
 * Prototype-scoped domain object for app-to-API link records; it wires its DAOs from the
 * application context and, before saving, queries by id to decide whether the record is new.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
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
public class AuthAppApi extends AbstractDomain<String, AuthAppApiPo> {

    private AuthAppApiDao authAppApiDao;

    private AuthAppApiQueryDao authAppApiQueryDao;
    
    @Override
    protected void init() {
        authAppApiDao = AppUtil.getBean(AuthAppApiDao.class);
        authAppApiQueryDao = AppUtil.getBean(AuthAppApiQueryDao.class);
        setDao(authAppApiDao);
    }
    
    @Override
	protected void onSave() {
		// If the id is set but no stored row matches it, the record is flagged new and created
		// with that id; otherwise it is updated.
		if (BeanUtils.isNotEmpty(getId())) {
			setNewFlag(BeanUtils.isEmpty(authAppApiQueryDao.get(getId())));
		}
	}
}
