/*
 * Callback for a payment's outcome. NoticeAdapter routes a failure to sendCancel, so subclasses
 * handle only success and cancel.
 */
package com.norsatia.core.message;

public interface NoticeInterface {

	public void sendSuccess();
	
	public void sendCancel();

	public void sendFail();

    public static abstract class NoticeAdapter implements NoticeInterface {

        @Override
        public void sendFail() {
            sendCancel();
        }

    }
}
