/*
 * Plain data filled field by field by ActXmlLoader; all the kill rewards default to 0 when the
 * file leaves them out.
 */
package com.norsatia.core.xml;

import com.badlogic.gdx.utils.IntMap;

/**
 * A level map read from tmx/*.xml by {@link ActXmlLoader}: the map size, background set, the
 * rewards per kill by enemy type, the star thresholds and the waves keyed by wave id.
 */
public class ActMap {

    /** Map size in px; width is at least one screen (848). */
    public int width;
    public int height;
    /** Background set and battle music 1..3. */
    public int ground;

    /**
     * Experience per kill, by enemy size; the loader leaves any absent value at 0.
     */
    public int smallExp;
    public int mediumExp;
    public int bossExp;
    /**
     * Gold per kill, by enemy size; also 0 when absent.
     */
    public int smallGold;
    public int mediumGold;
    public int bossGold;
    public int smallX;
    public int mediumX;
    public int bossX;

    /** Star thresholds: clear within endTime seconds, finish with at least endHp % HP. */
    public float endTime;
    public float endHp;

    /** Waves by id; the first wave is key 0. */
    public IntMap<OutEnemy> outEnemys = new IntMap<OutEnemy>();
}
