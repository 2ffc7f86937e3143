/*
 * Presenter contract: init receives the view of type T.
 */
package com.norsatia.gameLogic.ui.mvp;

public interface IPresenter<T extends IUI> {
    void init(T ui);
    void remove();
}
