/*
 * Callbacks reporting whether a request succeeded, failed or was cancelled.
 */
package com.norsatia.gameLogic.ad;

public interface ADNoticeInterface {
	/**
	 * 成功接收
	 */
	void sendSuccess();
	/**
	 * 失败
	 */
	void sendFail();
	/**
	 * 取消
	 */
	void sendCancel();
}
