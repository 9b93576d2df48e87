/* 平台替身（stand-in）：代替平台的消息对象 DefaultMsgVo。 */
package com.lc.ibps.components.jms.model;

import java.util.List;

/**
 * <pre> 
 * 描述：消息：主题、内容、发送人、接收人、类型
 * </pre>
 */
public class DefaultMsgVo {

	private final String subject;
	private final String content;
	private final String sender;
	private final List<String> receivers;
	private final String type;

	public DefaultMsgVo(String subject, String content, String sender, List<String> receivers, String type) {
		this.subject = subject;
		this.content = content;
		this.sender = sender;
		this.receivers = receivers;
		this.type = type;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getSender() {
		return sender;
	}

	public List<String> getReceivers() {
		return receivers;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return "[" + type + "] " + subject + " " + sender + " -> " + receivers + "：" + content;
	}
}
