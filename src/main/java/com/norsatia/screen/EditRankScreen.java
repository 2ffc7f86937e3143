/*
 * Provides a mouse-driven editor for placing icons on a full-screen panel. Seven icons sit in a
 * top bar. Pressing one picks up its copy on the panel, creating the copy on first use. The held
 * copy follows the pointer through gMouseMoved and drags through pan. A right-button release drops
 * it and lets it be picked up again. The fields tag, items and the x/y pointer position are shared
 * by all these listeners.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

/**
 * 排行界面编辑符对象
 */
public class EditRankScreen extends GScreen{
    private Group panl,top;
    /**
     * Keyed by the bar index as a string, "0" to "6"; one copy per icon, so pressing the same icon
     * again reuses it.
     */
    private ObjectMap<String,Image> items = new ObjectMap<>(7);
    /**
     * The copy currently attached to the pointer; null when nothing is held.
     */
    private Image tag;

    @Override
    public void loadAssets() {

    }

    @Override
    public void init() {
        panl = new Group();
        panl.setSize(GameConstant.SCREEN_WIDTH,GameConstant.SCREEN_HEIGHT);
        top = new Group();
        top.setSize(GameConstant.SCREEN_WIDTH,60);
        top.debug();

        for (int i = 0; i < 7; i++) {
            Image image = new Image(Tools.getImage(0));
            // Icons sit 50 px apart from x 200, e.g. index 3 at x 350.
            image.setPosition(i*50+200,15);
            // Copied into an effectively final local so each listener keeps its own index.
            int ti = i;
            image.addCaptureListener(new ActorGestureListener(){
                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    String key = String.valueOf(ti);
                    if (items.containsKey(key)){
                        tag = items.get(key);
                    }else{
                        Image temp = (Image) event.getTarget();
                        // The copy shares the touched icon's drawable rather than loading a new
                        // one.
                        tag = new Image(temp.getDrawable());
                        tag.setName(key);
                        items.put(key,tag);
                        panl.addActor(tag);
                    }
                    // While held, the copy takes no touches and loses its old listeners, so it
                    // cannot catch presses meant for the panel; a right-button release re-enables
                    // it.
                    tag.setTouchable(Touchable.disabled);
                    tag.clearListeners();
                    // Starts at the last pointer position stored by gMouseMoved.
                    tag.setPosition(getPX(),getPY());

                }

                @Override
                public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                    // Drag deltas build on the same x/y that mouse moves set.
                    addXY(deltaX,deltaY);
                    tag.setPosition(getPX(),getPY());
                    Gdx.app.debug("GDX","EditRankScreen.init().new ActorGestureListener() {...}.pan()");

                }

            });
            top.addActor(image);
        }
        GameStage.addToLayer(GameLayer.ui,panl,top);
        panl.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.debug("GDX","EditRankScreen.init().new InputListener() {...}.touchDown()"+button);
                // Returning true claims the press, so the panel also receives touchUp.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                switch (button){
                    // Only a right-button release drops the held copy; other buttons leave it
                    // attached.
                    case Input.Buttons.RIGHT:
                        if (tag!=null){
                            tag.setTouchable(Touchable.enabled);
                            tag.addCaptureListener(new ActorGestureListener() {
                                @Override
                                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // Touching a placed copy finds it by its name and makes it the
                                    // held copy again.
                                    String key = event.getTarget().getName();
                                    tag = items.get(key);
                                }
                            });
                            // With tag null, gMouseMoved stops moving the dropped copy.
                            tag = null;
                        }
                        break;
                    default:
                        break;
                }
                Gdx.app.debug("GDX","EditRankScreen.init().new InputListener() {...}.touchUp()");

            }


        });

    }
    /**
     * Last pointer position, shared by gMouseMoved, pan and touchDown.
     */
    float x,y;
    public float getPX(){
        return this.x;
    }
    public float getPY(){
        return this.y;
    }
    public void addXY(float dx,float dy){
        x +=dx;
        y +=dy;
    }
    @Override
    public boolean gKeyDown(int keycode) {
        if (keycode == 112 && tag!=null){

        }

        return super.gKeyDown(keycode);
    }
    @Override
    public boolean gMouseMoved(InputEvent event, float x, float y) {
        // Stored even when nothing is held, so a newly picked copy appears at the pointer.
        this.x =x;
        this.y =y;
        // Both branches call super; the only difference is that a held copy is moved.
        if (tag==null){
            return super.gMouseMoved(event, x, y);
        }else{
            tag.setPosition(x,y);
        }

        return super.gMouseMoved(event, x, y);
    }
    @Override
    public void dispose() {

    }
}
