/*
 * Integer codes for attack steps 1 to 4 and skill slots 0 to 4; ATK_n and SKILL_n share the same
 * value for n from 1 to 4.
 */
package com.norsatia.gameLogic.constant;

public final class Attacks {
    public final static int ATK_1 = 1;
    public final static int ATK_2 = 2;
    public final static int ATK_3 = 3;
    public final static int ATK_4 = 4;
    public final static int SKILL_0 = 0;
    public final static int SKILL_1 = 1;
    public final static int SKILL_2 = 2;
    public final static int SKILL_3 = 3;
    public final static int SKILL_4 = 4;
}
