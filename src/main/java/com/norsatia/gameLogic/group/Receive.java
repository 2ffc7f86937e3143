/*
 * Poolable popup base: close and sure forward to an optional NoticeInterface as sendCancel and
 * sendSuccess. Instances come from receive() through FreeGroup.freeGroup, and reset clears the
 * notice.
 */
package com.norsatia.gameLogic.group;

import com.norsatia.core.message.NoticeInterface;

/**
 * 接收类
 */
public class Receive extends FreeGroup {
	private NoticeInterface parentNotice;

	private Receive() {
	}

	public NoticeInterface getParentNotice() {
		return parentNotice;
	}

	public static Receive receive() {
		return freeGroup(Receive.class);
	}

	public void setParentNotice(NoticeInterface parentNotice) {
		this.parentNotice = parentNotice;
	}

	protected void close() {
		if (parentNotice != null) {
			parentNotice.sendCancel();
		}
	}

	protected void sure() {
		if (parentNotice != null) {
			parentNotice.sendSuccess();
		}
	}

	@Override
	public void reset() {
		super.reset();
		parentNotice = null;
	}

}
