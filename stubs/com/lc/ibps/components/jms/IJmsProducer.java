/* 平台替身（stand-in）：代替平台的消息队列生产者接口。 */
package com.lc.ibps.components.jms;

import com.lc.ibps.components.jms.model.DefaultMsgVo;

/**
 * <pre> 
 * 描述：消息生产者
 * </pre>
 */
public interface IJmsProducer {

	void sendToQueue(DefaultMsgVo msgVo);
}
