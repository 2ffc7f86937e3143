package com.norsatia.gameLogic.act.enemy;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.norsatia.core.spine.SpineData;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.data.GameData;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.sg.garrobex.entity.MonsterValue;

import testsupport.GdxTestSupport;

/**
 * An enemy on the small skeleton spine-test/role.json (ATK1: 1 s, hit box keyed on from 0.4 s to
 * 0.6 s, PZ keyed at 0.5 s with int 1 and at 0.8 s with int 2), driven through Enemy.act.
 */
public class EnemySpineTrackTest {
    private static SpineData data;

    /** Records the enemy hits that reach the alien. */
    static class HitAlien extends Alien {
        final Array<Integer> hits = new Array<Integer>();

        @Override
        public void enemyHItAlien(float hitValue, float disperse, int id, int index, int effectId, float size) {
            hits.add(effectId);
        }
    }

    @BeforeClass
    public static void load() {
        GdxTestSupport.init();
        // The tables and configs, loaded once per run as the game loads them at start.
        if (GameData.getAlienData(0) == null) {
            GameData.initGameData();
        }
        // As GameScreen.loadAssets: the battle packs, which hold the particle images.
        Tools.loadPackTextureRegion(10);
        Tools.loadPackTextureRegion(5);
        Tools.loadPackTextureRegion(6);
        GAssetsManager.finishLoading();
        TextureAtlas atlas = new TextureAtlas(Gdx.files.classpath("spine-test/role.atlas"));
        Array<Float> scales = new Array<Float>();
        scales.add(1f);
        data = new SpineData();
        data.load(Gdx.files.classpath("spine-test/role.json"), atlas, scales);
    }

    /** Built as GameLogic.creatEnemy builds one, with AIConfig 1 (one ATK1, 2 s between cycles). */
    private static Enemy enemy(Alien alien) {
        Enemy enemy = new Enemy();
        enemy.load(data, 1);
        enemy.init();
        enemy.setDefaultMix(0);
        enemy.setMonsterValue(new MonsterValue("90$0$1$Test$10$200$4$60$1$2$1.0$100$250$1$role"), 1, 1);
        enemy.setupState();
        enemy.setPosition(x(400), 300);
        enemy.setAlien(alien);
        return enemy;
    }

    /** Screen x to stage x: Enemy.act turns enemies that are off screen to face it. */
    private static float x(float screenX) {
        return Tools.setOffX + screenX;
    }

    private static int play(Enemy enemy, float seconds, String countName) {
        int starts = 0;
        String last = enemy.getCurrentName();
        for (float t = 0; t < seconds; t += 0.05f) {
            enemy.act(0.05f);
            String name = enemy.getCurrentName();
            if (name.equals(countName) && !name.equals(last)) {
                starts++;
            }
            last = name;
        }
        return starts;
    }

    @Test
    public void attackCycleRearmsAfterTheAttackAnimationEnds() {
        HitAlien alien = new HitAlien();
        alien.setPosition(x(450), 300);
        Enemy enemy = enemy(alien);
        // In range: the first attack comes at once, the next 2 s after ATK1 (1 s) has ended.
        assertEquals(1, play(enemy, 2.5f, "ATK1"));
        assertEquals(1, play(enemy, 1.5f, "ATK1"));
    }

    @Test
    public void hitBoxCountsOnlyOnItsKeyedFramesAtTheEnemyAndMirrorsFacingLeft() {
        HitAlien alien = new HitAlien();
        alien.setAlive(false);
        Enemy enemy = enemy(alien);
        // The box spans 20..120 in front of the enemy and 0..100 above it.
        alien.setDefRect(new Rectangle(x(450), 220, 40, 40));
        enemy.setAnimation(EnemyState.attack1, true);
        play(enemy, 1.2f, "");
        assertEquals("[1]", alien.hits.toString());

        alien.hits.clear();
        enemy.setFlipX(true);
        enemy.setAnimation(EnemyState.attack1, true);
        play(enemy, 1.2f, "");
        assertEquals("[]", alien.hits.toString());

        alien.setDefRect(new Rectangle(x(310), 220, 40, 40));
        enemy.setAnimation(EnemyState.attack1, true);
        play(enemy, 1.2f, "");
        assertEquals("[1]", alien.hits.toString());
    }
}
