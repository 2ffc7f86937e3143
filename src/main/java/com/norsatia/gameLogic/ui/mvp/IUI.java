/*
 * View lifecycle: presenters call create from init, then show.
 */
package com.norsatia.gameLogic.ui.mvp;

public interface IUI {
    void create();
    void show();
    void visible(boolean visible);
}
