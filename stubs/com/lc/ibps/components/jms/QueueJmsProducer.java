/* 平台替身（stand-in）：代替平台的 JMS 消息服务，内存队列，按发送顺序保存每条消息供读取者取出。 */
package com.lc.ibps.components.jms;

import com.lc.ibps.components.jms.model.DefaultMsgVo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.springframework.stereotype.Component;

/**
 * <pre> 
 * 描述：内存消息队列
 * </pre>
 */
@Component
public class QueueJmsProducer implements IJmsProducer {

	private final Queue<DefaultMsgVo> queue = new ConcurrentLinkedQueue<DefaultMsgVo>();

	@Override
	public void sendToQueue(DefaultMsgVo msgVo) {
		queue.offer(msgVo);
	}

	/** 取出最早的一条消息，队列为空时返回 null */
	public DefaultMsgVo poll() {
		return queue.poll();
	}
}
