/* 平台替身（stand-in）：代替平台的实体基类，持有主键并以 JSON 输出。 */
package com.lc.ibps.base.framework.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre> 
 * 描述：实体对象基类，toString() 与 toJsonString() 同为 JSON
 * </pre>
 */
public abstract class AbstractPo<PK> {

	protected PK id;

	public PK getId() {
		return id;
	}

	public void setId(PK id) {
		this.id = id;
	}

	public String toJsonString() {
		return JacksonUtil.toJsonString(this);
	}

	@Override
	public String toString() {
		return toJsonString();
	}
}
