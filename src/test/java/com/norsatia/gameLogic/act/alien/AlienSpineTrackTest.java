package com.norsatia.gameLogic.act.alien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Event;
import com.norsatia.core.spine.SpineData;
import com.norsatia.gameLogic.act.skill.GingaAttack;

import testsupport.GdxTestSupport;

/**
 * The hero's state machine on the small skeleton spine-test/role.json (Run: 0.5 s loop with ATK
 * keyed at 0.25 s; Flight: 0.5 s loop; Fall: 0.5 s), driven through Alien.act.
 */
public class AlienSpineTrackTest {
    private static SpineData data;

    /** The hero's attack AI, counting the animation events the alien hands on to it. */
    static class CountingAttack extends GingaAttack {
        final Array<String> events = new Array<String>();

        @Override
        public void event(int trackIndex, Event event) {
            events.add(event.getData().getName());
            super.event(trackIndex, event);
        }
    }

    @BeforeClass
    public static void load() {
        GdxTestSupport.init();
        TextureAtlas atlas = new TextureAtlas(Gdx.files.classpath("spine-test/role.atlas"));
        Array<Float> scales = new Array<Float>();
        scales.add(1f);
        data = new SpineData();
        data.load(Gdx.files.classpath("spine-test/role.json"), atlas, scales);
    }

    private static Alien alien(CountingAttack attack) {
        Alien alien = new Alien();
        alien.load(data, 1);
        alien.init();
        alien.setDefaultMix(0);
        alien.setupState();
        attack.setAlien(alien);
        alien.attackAI = attack;
        return alien;
    }

    private static void play(Alien alien, float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) {
            alien.act(0.05f);
        }
    }

    @Test
    public void keyedEventReachesTheAttackAIOncePerPass() {
        CountingAttack attack = new CountingAttack();
        Alien alien = alien(attack);
        alien.setAtking(true);
        alien.run();
        play(alien, 1.6f);
        assertEquals("[ATK, ATK, ATK]", attack.events.toString());
        // ATK hands the combo back to the player.
        assertFalse(alien.atking);
    }

    @Test
    public void knockedUpHeroFallsAfterTheSecondFlightLoop() {
        Alien alien = alien(new CountingAttack());
        alien.setState(Alien.S_FLOATING);
        alien.setAnimation(AlienState.Flight, true);
        play(alien, 0.8f);
        assertEquals("Flight", alien.getCurrentName());
        play(alien, 0.5f);
        assertEquals("Fall", alien.getCurrentName());
    }
}
