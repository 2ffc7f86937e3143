package com.norsatia.gameLogic.constant;

/**
 * Callback with a start hook and an end hook, each given a value of type T.
 */
public interface GRunnable<T> {
	void start(T data);
	void end(T data);
}
