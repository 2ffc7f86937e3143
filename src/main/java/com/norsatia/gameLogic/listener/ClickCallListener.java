package com.norsatia.gameLogic.listener;

/**
 * 点击事件时的回调
 */
public interface ClickCallListener<T> {

    /**
     * 回调
     */
    void clicked(T to);
}
