/*
 * Static lookup tables that turn role, alien, boss and chapter indices into animation names,
 * numeric resource ids and probability rows. Each getter indexes an array or the boss map directly
 * with no range check, so an index outside a table throws instead of returning a default. Boss
 * name and body ids are not stored; they are derived from the boss head id by fixed offsets.
 */
package com.norsatia.gameLogic.constant;

import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.pak.PAK_ASSETS;

public final class A implements PAK_ASSETS{
    /**
     * Keyed by boss model id; only the nine ids put in the static block below are present.
     */
    private static ObjectMap<Integer, Integer> enemyHeadMap = new ObjectMap(9);
    private static String[] reloAnimationNames = new String[]{
            "wangsha", "dishi", "tianfu", "huangfeng", "buwang"
    };
    private static String[] alienAnimationNames = new String[]{
            "ginga", "sailuo", "mebius", "dijia", "aikesi"
    };

    /**
     * Base id per role: getSkillResId adds the skill index and getAttackIconResId adds 4, so role
     * 0 with skill 2 gives 499 + 2 = 501 and its attack icon gives 503.
     */
    private static int[] skillIcons = new int[]{
            499,
            504,
            509,
            514,
            519
    };

    public static int[] attackIcons = new int[]{465,
            466, 467, 468,
            469, 524};

    /**
     * One row per chapter, five weights each, and every row sums to 100; getActivity hands out the
     * row array itself, so a caller that writes into it changes the table.
     */
    private static final int[][] activityProbability = new int[][]{
            {0, 0, 30, 30, 40},
            {0, 0, 30, 30, 40},
            {15, 15, 20, 20, 30},
            {20, 20, 20, 20, 20},
            {25, 25, 20, 20, 10},
            {30, 30, 20, 20, 0},
    };

    // boss model id -> head image id; name and body images follow at +9 and +18
    static {
            enemyHeadMap.put(1, 426);
            enemyHeadMap.put(3, 427);
            enemyHeadMap.put(5, 428);
            enemyHeadMap.put(8, 429);
            enemyHeadMap.put(9, 430);
            enemyHeadMap.put(10, 431);
            enemyHeadMap.put(11, 432);
            enemyHeadMap.put(12, 433);
            enemyHeadMap.put(13, 434);
    }

    public static String reloAnimationName(int id) {
            return reloAnimationNames[id];
    }

    public static String alienAnimationName(int id) {
            return alienAnimationNames[id];
    }

    public static int getBossHeadResId(int modeId) {
            // ObjectMap.get returns null for an unmapped id, and unboxing that null to int throws
            // a NullPointerException.
            return enemyHeadMap.get(modeId);
    }

    public static int getBossNameResId(int modeId) {
            // Example: model id 1 maps to head 426, so its name id is 435.
            return enemyHeadMap.get(modeId) + 9;
    }

    public static int getBossBodyResId(int modeId) {
            // Example: model id 1 maps to head 426, so its body id is 444.
            return enemyHeadMap.get(modeId) + 18;
    }

    public static int getAlienBodyResId(int id) {

        return attackIcons[id];

    }

    public static int getAlienNameResId(int id) {
            // Id 5 gives 38; any other id gives 525 + id, so id 2 gives 527.
            return id != 5 ? 525 + id : 38;
    }

    public static int getSkillResId(int roleId, int skillId) {
            return skillIcons[roleId] + skillId;
    }

    public static int getAttackIconResId(int roleId) {
            return skillIcons[roleId] + 4;
    }


    public static int[]getActivity(int chapter){
            return activityProbability[chapter];
    }
}
