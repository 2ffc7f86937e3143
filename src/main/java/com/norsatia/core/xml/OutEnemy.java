/*
 * Holds one wave's mutable fields, set by ActXmlLoader; every attribute except id has a default
 * there.
 */
package com.norsatia.core.xml;

import com.badlogic.gdx.utils.Array;

/** One wave of a level map. Waves chain through nextId from wave 0; -1 marks the last wave. */
public class OutEnemy {

    /** Wave id, the key in ActMap.outEnemys. */
    public int id;
    /** Key of the next wave, -1 for the last one. */
    public int nextId = -1;
    /** The wave spawns once no enemy is left and the hero has reached startX. */
    public int startX;
    /** Right limit for the hero while this wave is pending or fought. */
    public int rightX;
    /** Left camera limit once the wave has spawned. */
    public int leftX;
    /**
     * Read from the drop attribute, and false when that attribute is absent.
     */
    public boolean drop;
    /** true: enemies come from alternating sides; false: from a random side. */
    public boolean both;
    /**
     * One entry per enemy element, in file order; null rather than empty for a wave that lists
     * none.
     */
    public Array<EnemyData> enemyDatas;
}
