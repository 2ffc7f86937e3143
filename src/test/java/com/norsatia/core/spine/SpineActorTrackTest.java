package com.norsatia.core.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonBounds;

import testsupport.GdxTestSupport;

/**
 * SpineActor driving the Spine runtime stand-in on a small monster skeleton (spine-test/role.json):
 * the track behaviour the game's state machines rely on.
 */
public class SpineActorTrackTest {
    private static SpineData data;

    @BeforeClass
    public static void load() {
        GdxTestSupport.init();
        TextureAtlas atlas = new TextureAtlas(Gdx.files.classpath("spine-test/role.atlas"));
        Array<Float> scales = new Array<Float>();
        scales.add(1f);
        data = new SpineData();
        data.load(Gdx.files.classpath("spine-test/role.json"), atlas, scales);
    }

    private static SpineActor actor() {
        SpineActor actor = new SpineActor();
        actor.load(data, 1);
        actor.setDefaultMix(0);
        return actor;
    }

    private static void play(SpineActor actor, float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) {
            actor.act(0.05f);
        }
    }

    @Test
    public void loopingAnimationReportsEachKeyedEventOncePerPassAndCompleteWithRisingCounts() {
        SpineActor actor = actor();
        final Array<String> calls = new Array<String>();
        actor.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void event(int trackIndex, Event event) {
                calls.add(event.getData().getName() + ":" + event.getString());
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                calls.add("complete:" + loopCount);
            }
        });
        actor.setAnimation(0, "Stand", true);
        // Stand lasts 1 s with a SOUND key at 0.5 s.
        play(actor, 3.7f);
        assertEquals("[SOUND:step.ogg, complete:1, SOUND:step.ogg, complete:2, SOUND:step.ogg, complete:3, SOUND:step.ogg]",
                calls.toString());
    }

    @Test
    public void finishedAttackEndsWhileStillCurrentThenLeavesTheTrackEmpty() {
        final SpineActor actor = actor();
        final Array<String> calls = new Array<String>();
        actor.addStateListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void end(int trackIndex) {
                AnimationState.TrackEntry current = actor.getAnimationState().getCurrent(0);
                calls.add("end:" + (current == null ? null : current.getAnimation().getName()));
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                calls.add("complete:" + loopCount);
            }
        });
        actor.setAnimation(0, "ATK1", false);
        play(actor, 1.5f);
        assertEquals("[complete:1, end:ATK1]", calls.toString());
        assertNull(actor.getAnimationState().getCurrent(0));
    }

    @Test
    public void hitBoxCountsOnlyOnItsKeyedFramesAtTheActorAndMirrorsFacingLeft() {
        SpineActor actor = actor();
        actor.setPosition(400, 300);
        actor.setAnimation(0, "ATK1", false);
        SkeletonBounds bounds = new SkeletonBounds();
        // The box is keyed on from 0.4 s to 0.6 s.
        play(actor, 0.3f);
        bounds.update(actor.getSkeleton(), true);
        assertTrue(bounds.getWidth() <= 0);

        play(actor, 0.2f);
        bounds.update(actor.getSkeleton(), true);
        // 20..120 right of the actor; the y-down skeleton puts it 0..100 above.
        assertEquals(420, bounds.getMinX(), 0.01f);
        assertEquals(200, bounds.getMinY(), 0.01f);
        assertEquals(100, bounds.getWidth(), 0.01f);
        assertEquals(100, bounds.getHeight(), 0.01f);

        actor.setFlipX(true);
        actor.act(0.01f);
        bounds.update(actor.getSkeleton(), true);
        assertEquals(280, bounds.getMinX(), 0.01f);
        assertEquals(100, bounds.getWidth(), 0.01f);

        play(actor, 0.2f);
        bounds.update(actor.getSkeleton(), true);
        assertTrue(bounds.getWidth() <= 0);
    }

    @Test
    public void drawPutsTheRegionAttachmentAtItsBoneAroundTheActor() {
        SpineActor actor = actor();
        actor.setPosition(400, 300);
        actor.setAnimation(0, "Stand", true);
        actor.act(0.1f);
        final Array<float[]> quads = new Array<float[]>();
        Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("draw") && args.length == 4 && args[0] instanceof Texture
                                && args[1] instanceof float[]) {
                            float[] vertices = (float[]) args[1];
                            quads.add(java.util.Arrays.copyOfRange(vertices, (Integer) args[2], (Integer) args[2] + (Integer) args[3]));
                        }
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        actor.draw(batch, 1);
        assertEquals(1, quads.size);
        float[] quad = quads.first();
        // body: 100 x 200 centred 100 above the root; the y-down skeleton draws it above the actor.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < 20; i += 5) {
            minX = Math.min(minX, quad[i]);
            maxX = Math.max(maxX, quad[i]);
            minY = Math.min(minY, quad[i + 1]);
            maxY = Math.max(maxY, quad[i + 1]);
        }
        assertEquals(350, minX, 0.01f);
        assertEquals(450, maxX, 0.01f);
        assertEquals(100, minY, 0.01f);
        assertEquals(300, maxY, 0.01f);
    }
}
