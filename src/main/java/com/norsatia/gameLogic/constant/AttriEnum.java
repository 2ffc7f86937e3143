package com.norsatia.gameLogic.constant;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Attribute kinds, each carrying an integer id and a display label; get(id) resolves an id back to
 * its constant through a map that is filled lazily on the first call.
 */
public enum AttriEnum {
    /**
     * lv takes -1, so the six combat attributes keep ids 0 to 5.
     */
    lv(-1, "等级"), hp(0, "生命值"), attack(1, "攻击力"),
    defence(2, "防御力"), crit(3, "暴击率"), speed(4, "移动速度"),
    hurtReduce(5, "伤害减免");
    private static ObjectMap<Integer, AttriEnum> attriMap = new ObjectMap<Integer, AttriEnum>(6);
    private int id;
    private String attriName;

    private AttriEnum(int id, String attriName) {
        this.id = id;
        this.attriName = attriName;
    }

    public String getAttriName() {
        return attriName;
    }

    public boolean compare(int number) {
        return id == number;
    }

    public int getId() {
        return id;
    }

    public static AttriEnum get(int id) {
        // The map is filled only while it is empty, so the first call builds it; an id with no
        // constant returns null.
        if (attriMap.size == 0) {
            for (AttriEnum attri : values()) {
                attriMap.put(attri.id, attri);
            }
        }
        return attriMap.get(id);
    }
}
