/*
 * Holds the game's static stage, its y-down camera and its per-frame services. init builds
 * everything once, and then act and render are called every frame, with act running the named
 * update services before the actors. Screens add actors through the layer methods, which all reach
 * a GameLayer's GameLayerGroup. When a screen leaves, it clears the layers and the root listeners.
 * translate and setZoom move the shared camera, and Tools.setOffX/setOffY track the scroll.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.GameLayerGroup;
import com.selrelio.tools.Tools;

/**
 * The one stage of the game, shared by every screen. The world is SCREEN_WIDTH x SCREEN_HEIGHT
 * with y growing downward, to match the flipped textures, atlases and fonts. Its root holds one
 * GameLayerGroup per GameLayer, bottom first, so later layers draw on top.
 */
public final class GameStage implements GameConstant {

    /**
     * Per-frame work that is not an actor, run before the actors act. The result is not used.
     */
    public interface GUpdateService {
        boolean update(float delta);
    }

    /**
     * Upper bound for one frame's delta in seconds: a long stall (loading, the app in the
     * background) advances the game by at most this much.
     */
    private static final float SLEEP_TIME = 1f / 20;

    /**
     * Null until init; getRoot, getBatch, act, render, setViewport and clearListeners all use it,
     * so init has to run first.
     */
    private static Stage stage;
    /**
     * Null until init; translate tolerates that, but setZoom and getZoom need init to have run.
     */
    private static OrthographicCamera camera;
    /**
     * setClearColor copies into this object, so a later change to the caller's Color has no
     * effect.
     */
    private static final Color clearColor = new Color(0, 0, 0, 1);
    /**
     * Iterates in insertion order, which is the order act runs the services in.
     */
    private static final OrderedMap<String, GUpdateService> updateServices = new OrderedMap<String, GUpdateService>();
    /**
     * A scratch list reused every frame, so act does not allocate a new copy.
     */
    private static final Array<GUpdateService> runServices = new Array<GUpdateService>();

    private GameStage() {
    }

    /**
     * Builds the stage and its layers, with the Back key caught so screens receive it. Call once,
     * from the game's create().
     */
    public static void init() {
        camera = new OrthographicCamera();
        // true flips the y axis, so (0, 0) is the top left; the camera starts centred on the
        // world.
        camera.setToOrtho(true, SCREEN_WIDTH, SCREEN_HEIGHT);
        // StretchViewport scales the fixed world to any window size, stretching it rather than
        // keeping its aspect ratio.
        stage = new Stage(new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT, camera));
        for (GameLayer layer : GameLayer.values()) {
            GameLayerGroup group = new GameLayerGroup();
            // The group is handed to the layer constant, and every other method reaches it through
            // layer.getGroup().
            layer.init(group);
            stage.addActor(group);
        }
        // The scroll offset starts at zero to match the camera's fresh position; translate adds to
        // it from here on.
        Tools.setOffX = 0;
        Tools.setOffY = 0;
        // Without this, Back on Android goes to the system and leaves the app.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    public static Stage getStage() {
        return stage;
    }

    public static Group getRoot() {
        return stage.getRoot();
    }

    public static Batch getBatch() {
        return stage.getBatch();
    }

    public static GameLayerGroup getLayer(GameLayer layer) {
        return layer.getGroup();
    }

    /**
     * @return the actor of that name in the layer or below it, or null
     */
    public static Actor getActorAtLayer(GameLayer layer, String name) {
        return layer.getGroup().findActor(name);
    }

    public static void addToLayer(GameLayer layer, Actor... actors) {
        for (Actor actor : actors) {
            layer.getGroup().addActor(actor);
        }
    }

    public static void addActor(Actor actor, GameLayer layer) {
        layer.getGroup().addActor(actor);
    }

    /**
     * @param layer 0..5, GameConstant.LAYER0_BOTTOM to LAYER5_MAX
     */
    public static void addActor(Actor actor, int layer) {
        addActor(actor, GameLayer.getLayer(layer));
    }

    /**
     * @param index z-index inside the layer; past the end the actor goes on top
     */
    public static void addActor(Actor actor, int index, GameLayer layer) {
        layer.getGroup().addActorAt(index, actor);
    }

    /**
     * Same as addActor(actor, layer), with the arguments in the other order.
     */
    public static void addActorToMyStage(GameLayer layer, Actor actor) {
        addActor(actor, layer);
    }

    public static void removeActor(Actor actor) {
        // Detaches the actor from whatever parent holds it, whether a layer or not; an actor with
        // no parent is left as it is.
        actor.remove();
    }

    public static void removeActor(GameLayer layer, Actor actor) {
        // Removes the actor only if it is a direct child of that layer's group.
        layer.getGroup().removeActor(actor);
    }

    /**
     * Registering a name again replaces its service; a null service removes the name.
     */
    public static void registerUpdateService(String name, GUpdateService service) {
        if (service == null) {
            updateServices.remove(name);
        } else {
            updateServices.put(name, service);
        }
    }

    /**
     * Runs the update services, then lets the actors act. The services run from a copy, so one
     * may register or remove services while it runs.
     */
    public static void act(float delta) {
        runServices.clear();
        for (GUpdateService service : updateServices.values()) {
            runServices.add(service);
        }
        // Indexed loop over the copy: a service removed during this frame still runs this frame,
        // and one added runs from the next frame.
        for (int i = 0; i < runServices.size; i++) {
            runServices.get(i).update(delta);
        }
        // Cleared again so the copy does not keep references to services between frames.
        runServices.clear();
        // Actors act after the services, so they see whatever the services changed this frame.
        stage.act(delta);
    }

    public static void render() {
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    public static void setClearColor(Color color) {
        clearColor.set(color);
    }

    /**
     * The world keeps its size and the camera keeps its position, so a scrolled view stays where
     * it is.
     */
    public static void setViewport(int width, int height) {
        // Passing true would recentre the camera and drop the scroll added by translate.
        stage.getViewport().update(width, height, false);
    }

    public static float getSleepTime() {
        return SLEEP_TIME;
    }

    /**
     * Scrolls the view by (x, y) world units. Tools.setOffX/setOffY follow, so actors that must
     * stay fixed on screen can place themselves at that offset.
     */
    public static void translate(float x, float y) {
        // Example: translate(100, 0) called twice leaves setOffX at 200 and the camera 200 units
        // right of where it started.
        Tools.setOffX += x;
        Tools.setOffY += y;
        // Before init, only the offsets change.
        if (camera != null) {
            camera.translate(x, y);
            camera.update();
        }
    }

    /**
     * @param zoom 1 shows the whole world; below 1 zooms in around the centre of the view
     */
    public static void setZoom(float zoom) {
        // Example: zoom 0.5 shows half the world's width and height, each unit drawn twice as
        // large.
        camera.zoom = zoom;
        camera.update();
    }

    public static float getZoom() {
        return camera.zoom;
    }

    /**
     * Removes the listeners and capture listeners of the stage root, where screens put theirs.
     */
    public static void clearListeners() {
        stage.getRoot().clearListeners();
    }

    /**
     * Empties every layer and lets it act again, so the next screen starts on an empty, running
     * stage even if the last one left the battle layers paused.
     */
    public static void clearAllLayers() {
        for (GameLayer layer : GameLayer.values()) {
            GameLayerGroup group = layer.getGroup();
            group.clear();
            // Unpausing here means the next screen never inherits a paused layer.
            group.setPause(false);
        }
    }
}
