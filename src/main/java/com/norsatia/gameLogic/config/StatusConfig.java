/*
 * Data model filled by StatusXmlReader: a StatusConfig maps role ids to RoleConfig, and each
 * RoleConfig holds InfoConfig entries for plain attacks (one per id) and for skills (a list per
 * id, told apart by index ranges). Callers go through getInfoConfig, which uses the attack map
 * when the id is 0 and otherwise searches the skill list by index.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Arrays;

public class StatusConfig {

    public int id;
    public ObjectMap<Integer, RoleConfig> allConfig;

    public StatusConfig() {
        allConfig = new ObjectMap<Integer, RoleConfig>(5);
    }

    public RoleConfig getRoleConfig(int roleId) {
        return allConfig.get(roleId);
    }

    @Override
    public String toString() {
        return "StatusConfig[id=" + id + ",\n allConfig=" + allConfig + "]\n";
    }

    public static class RoleConfig {
        public int roleId;
        public ObjectMap<Integer, InfoConfig> atkMap;
        public ObjectMap<Integer, Array<InfoConfig>> skillMap;

        public RoleConfig() {
            atkMap = new ObjectMap<Integer, InfoConfig>(4);
            skillMap = new ObjectMap<Integer, Array<InfoConfig>>(7);
        }

        public InfoConfig getInfoConfig(int id, int index) {
            // With id 0 the index is used as the attack key, e.g. getInfoConfig(0, 2) returns
            // atkMap.get(2).
            return id == 0 ? getInfoConfigFromAtk(index) : getInfoConfigFromSkill(id, index);
        }

        public InfoConfig getInfoConfigFromAtk(int atkId) {
            return atkMap.get(atkId);
        }

        public InfoConfig getInfoConfigFromSkill(int skillId, int index) {

            // The skillId must have an entry in skillMap, since configs.size is read without a
            // null check.
            Array<InfoConfig> configs = skillMap.get(skillId);
            InfoConfig config;
            // A single entry is returned whatever the index, so its range is not checked.
            if (configs.size == 1) {
                config = configs.first();
            } else {
                config = null;
                // Otherwise the first entry in document order whose inclusive range holds the
                // index wins: with ranges [1,2] and [3,5], index 4 gives the second entry and
                // index 6 gives null after the error log.
                for (InfoConfig roleConfig : configs) {
                    if (roleConfig.isIndex(index)) {
                        config = roleConfig;
                        break;
                    }
                }
                if (config == null) {
                    Gdx.app.error("GDX", "StatusConfig.RoleConfig.getInfoConfigFromSkill() config is null :"
                            + skillId + ":" + index);
                }
            }

            return config;
        }

        @Override
        public String toString() {
            return "RoleConfig\n[roleId=" + roleId + ",\n atkMap=" + atkMap + ",\n skillMap=" + skillMap + "]\n";
        }

    }

    public static class InfoConfig {

        public int skillId, run, atk1, atk2, atk3, hit, unhit;
        /**
         * Inclusive range [index[0], index[1]] covered by this entry; StatusXmlReader fills it
         * from the index attribute, e.g. "3,5" becomes [3,5].
         */
        public int[] index;

        public InfoConfig() {
            index = new int[2];
        }

        public boolean isIndex(int idx) {
            return idx >= index[0] && idx <= index[1];
        }

        @Override
        public String toString() {
            return "InfoConfig \n[skillId=" + skillId + ", index=" + Arrays.toString(index)
                    + ", run=" + run + ", atk1=" + atk1 + ", atk2=" + atk2 + ", atk3=" + atk3
                    + ", hit=" + hit + ", unhit=" + unhit + "]\n";
        }
    }


}
