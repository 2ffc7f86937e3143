/*
 * Declares direction callbacks: direction and doubleDirection get the event, coordinates and an
 * int direction, stop gets only event and coordinates; DirButtonAdapter leaves all three empty for
 * selective overriding.
 */
package com.norsatia.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public interface DirButtonListener {
    void direction(InputEvent event, float x, float y, int dir);
    void doubleDirection(InputEvent event, float x, float y, int dir);
    void stop(InputEvent event, float x, float y);


    abstract class DirButtonAdapter implements DirButtonListener  {
        @Override
        public void direction(InputEvent event, float x, float y, int dir) {

        }

        @Override
        public void doubleDirection(InputEvent event, float x, float y, int dir) {

        }

        @Override
        public void stop(InputEvent event, float x, float y) {

        }
    }
}
