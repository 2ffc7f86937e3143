/*
 * Declares a two-method touch callback, up and check, both given the scene2d event, coordinates,
 * pointer and button; CheckUpAdapter supplies defaults so subclasses override only one.
 */
package com.norsatia.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public interface CheckUpListener {
    void up(InputEvent event, float x, float y, int pointer, int button);
    boolean check(InputEvent event, float x, float y, int pointer, int button);

    abstract class CheckUpAdapter implements CheckUpListener{
        @Override
        public void up(InputEvent event, float x, float y, int pointer, int button) {

        }

        @Override
        public boolean check(InputEvent event, float x, float y, int pointer, int button) {
            // The default is true, so an adapter that overrides only up still returns true from
            // every check.
            return true;
        }
    }
}
