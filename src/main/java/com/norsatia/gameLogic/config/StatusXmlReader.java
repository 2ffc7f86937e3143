/*
 * Builds StatusConfig objects from XML: status elements fill statusMap with id-to-value pairs,
 * then each config element becomes a StatusConfig whose role children are turned into RoleConfig
 * and InfoConfig objects by createRole and createSkill. statusMap must be filled before any role
 * is parsed because createSkill translates the run and atk values through it. read ensures this by
 * handling every status element before any config element, whatever their order in the file.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class StatusXmlReader extends GXmlReader {

    private ObjectMap<Integer, StatusConfig> configs;
    private ObjectMap<Integer, Integer> statusMap;

    public StatusXmlReader() {
        super();
        configs = new ObjectMap<Integer, StatusConfig>(3);
        statusMap = new ObjectMap<Integer, Integer>(5);
    }

    public ObjectMap<Integer, StatusConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(ObjectMap<Integer, StatusConfig> configs) {
        this.configs = configs;
    }

    @Override
    public void read(Element root) throws Exception {

        Array<Element> statuss = root.getChildrenByName("status");
        for (Element element : statuss) {
            int id = element.getIntAttribute("id", 0);
            int value = element.getIntAttribute("value", 0);
            // Entries are never cleared, so statuses from an earlier load on the same reader stay
            // available, and a repeated id keeps the last value.
            statusMap.put(id, value);
        }

        Array<Element> array = root.getChildrenByName("config");
        for (Element element : array) {
            StatusConfig config = creatConfig(element);
            this.configs.put(config.id, config);
        }

    }

    private StatusConfig creatConfig(Element element) {
        StatusConfig statusConfig = new StatusConfig();
        statusConfig.id = element.getIntAttribute("id", 0);

        Array<Element> array = element.getChildrenByName("role");
        for (Element child : array) {
            StatusConfig.RoleConfig allRoleConfig = createRole(child);
            statusConfig.allConfig.put(allRoleConfig.roleId, allRoleConfig);
        }

        return statusConfig;
    }

    /**
     * ShakeReader also calls this to build roles that have no config wrapper.
     */
    protected StatusConfig.RoleConfig createRole(Element child) {
        StatusConfig.RoleConfig allRoleConfig = new StatusConfig.RoleConfig();
        allRoleConfig.roleId = child.getIntAttribute("id", 0);
        Array<Element> atks = child.getChildrenByName("atk");
        for (Element atk : atks) {
            StatusConfig.InfoConfig config = createSkill(atk);
            // Attack entries are keyed by their id attribute (default 1), so a repeated id
            // replaces the earlier entry.
            allRoleConfig. atkMap.put(config.skillId, config);
        }

        Array<Element> skills = child.getChildrenByName("skill");
        for (Element skill : skills) {
            StatusConfig.InfoConfig config = createSkill(skill);
            // Skill entries with the same id are grouped in document order, and
            // getInfoConfigFromSkill later tells them apart by their index ranges.
            Array<StatusConfig.InfoConfig> temp = allRoleConfig.skillMap.get(config.skillId);
            if (temp == null) {
                temp = new Array<StatusConfig.InfoConfig>(2);
                allRoleConfig.skillMap.put(config.skillId, temp);
            }
            temp.add(config);
        }
        return allRoleConfig;
    }

    private StatusConfig.InfoConfig createSkill(Element atk) {
        StatusConfig.InfoConfig config = new StatusConfig.InfoConfig();
        config.skillId = atk.getIntAttribute("id", 1);

        // Split on commas without trimming, so "1, 3" fails to parse its second part and yields
        // [1,1].
        String[] indexs = atk.getAttribute("index", "1,1").split(",");
        config.index = strToInt(indexs);

        // 属性值是状态id，经 statusMap 换算为实际值
        if (statusMap.size > 0) {
            // A missing attribute looks up key 0, and a key absent from statusMap falls back to
            // the current field value of 0. For example, with status id 2 mapped to 7, atk1="2"
            // gives atk1 = 7 while atk1="9" gives 0. When statusMap is empty these four fields
            // stay 0.
            config.run = statusMap.get(atk.getIntAttribute("run", 0), config.run);
            config.atk1 = statusMap.get(atk.getIntAttribute("atk1", 0), config.atk1);
            config.atk2 = statusMap.get(atk.getIntAttribute("atk2", 0), config.atk2);
            config.atk3 = statusMap.get(atk.getIntAttribute("atk3", 0), config.atk3);
        }

        // hit and unhit are taken as written, without the statusMap translation.
        config.hit = atk.getIntAttribute("hit", 0);
        config.unhit = atk.getIntAttribute("unhit", 0);
        return config;
    }


    private int[] strToInt(String[] str) {
        int[] number;
        number = new int[2];
        // [1,1] is the result when str is null or the first part does not parse.
        number[0]= 1;
        number[1]= 1;

        if (str != null) {
            try {
                number[0] = Integer.parseInt(str[0]);
                // A single value such as "4" gives [4,4]. A second part that fails to parse leaves
                // this copy in place, so "2,x" gives [2,2], and parts beyond the second are
                // ignored, so "2,3,9" gives [2,3].
                number[1] = number[0];

                if(str.length>=2){
                    number[1] = Integer.parseInt(str[1]);
                }

            } catch (Exception e) {
            }
        }
        return number;
    }


}
