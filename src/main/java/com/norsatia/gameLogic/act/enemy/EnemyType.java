/*
 * Gives monster types as ids 0, 1 and 2, matched against the type in monster records.
 */
package com.norsatia.gameLogic.act.enemy;

/**
 * 怪物类型
 */
public enum EnemyType {
    small(0), medium(1), boss(2);   // 小，中，大

    private int typeId;

    private EnemyType(int id){
        this.typeId = id;
    }

    public int getTypeId(){
        return typeId;
    }

    // 类型判断功能
    public boolean equal(final int id) {
        return typeId == id;
    }

    /**
     * Scans the constants for the id and throws IllegalArgumentException when none matches, so it
     * never returns null.
     */
    public static EnemyType get(final int id){
        EnemyType enemyType = null;
        for(EnemyType enemy : EnemyType.values()){
            if(id == enemy.typeId){
                enemyType = enemy;
                break;
            }
        }

        if(enemyType == null){
            throw new IllegalArgumentException("enemy type id [" + id + "] not exist");
        }

        return enemyType;
    }


}
