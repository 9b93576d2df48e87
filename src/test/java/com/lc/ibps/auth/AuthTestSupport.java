/*
 * Base for the test classes, holding one container for all of them. Because the context is static,
 * the database and the notice queue persist across every test in the same JVM, which is why the
 * tests use distinct keys and drain notices first. Class load adds the auditor account admin with
 * user id u-admin. The helpers fetch beans, drain notices, apply a client, and check refusals.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.components.jms.QueueJmsProducer;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.service.MemoryPartyUserService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.function.ThrowingRunnable;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * <pre> 
 * 描述：测试共用的宿主容器（与示例同一配置），用户目录中有审批人 admin（用户ID u-admin）
 * </pre>
 */
public abstract class AuthTestSupport {

	/**
	 * Created once when the class loads and shared by all subclasses.
	 */
	private static final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AuthHostConfig.class);

	static {
		// Runs after the field initializer above, which follows from textual order, so the context
		// already exists when the user is added.
		bean(MemoryPartyUserService.class).add(new DefaultPartyUserPo("u-admin", "admin"));
	}

	protected static <T> T bean(Class<T> clazz) {
		return context.getBean(clazz);
	}

	/** 取出队列中已发送的全部通知 */
	protected static List<DefaultMsgVo> notices() {
		List<DefaultMsgVo> list = new ArrayList<DefaultMsgVo>();
		QueueJmsProducer queue = bean(QueueJmsProducer.class);
		// Polling until null empties the queue, so the next call sees only messages sent after
		// this one.
		for (DefaultMsgVo msg = queue.poll(); msg != null; msg = queue.poll()) {
			list.add(msg);
		}
		return list;
	}

	/** 以 key 为 clientKey、clientId，key-secret 为密钥、u-key 为申请人申请接入，返回库中的申请 */
	protected static AuthClientPo applyClient(String key) {
		bean(IAuthClientService.class).save("{\"clientKey\":\"" + key + "\",\"clientId\":\"" + key + "\",\"clientSecret\":\"" + key + "-secret\",\"createBy\":\"u-" + key + "\"}");
		// The row is read back by clientId, so it carries the generated id and the stored status,
		// not only the submitted fields.
		return AuthClientPo.fromJsonString(bean(IAuthClientQueryService.class).getByClientId(key));
	}

	protected static void assertRefused(String message, ThrowingRunnable call) {
		// Passes only for a BaseException whose message equals the given text exactly; any other
		// exception type fails the assertion.
		assertEquals(message, assertThrows(BaseException.class, call).getMessage());
	}
}
