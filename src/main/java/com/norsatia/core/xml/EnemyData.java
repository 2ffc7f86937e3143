/*
 * Holds one enemy group's monster id, count and stat bonuses, all in public mutable fields.
 */
package com.norsatia.core.xml;

/**
 * One group of monsters inside a wave ({@link OutEnemy}): which monster, how many, and the flat
 * bonuses added to each of them.
 */
public class EnemyData {

    /** monster_value.data id, looked up with EntityData.getEnemyToId. */
    public int id;
    /** How many of this monster the wave spawns. */
    public int number = 1;
    /** Flat bonuses, passed to Enemy.addExtra. */
    public int addHp;
    public int addAttack;
    public int addDefence;

    /** One monster (number 1) with the given flat bonuses. */
    public EnemyData(int id, int addHp, int addAttack, int addDefence) {
        // number is not set here, so it keeps its initial 1 until the caller changes it.
        this.id = id;
        this.addHp = addHp;
        this.addAttack = addAttack;
        this.addDefence = addDefence;
    }
}
