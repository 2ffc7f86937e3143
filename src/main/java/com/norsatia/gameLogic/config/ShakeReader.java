/*
 * Reads role elements that sit straight under the root, with no config wrapper, into
 * shakeRoleConfig keyed by role id, reusing StatusXmlReader.createRole for each. Because this read
 * replaces the parent's and never reads status elements, the inherited statusMap stays empty here,
 * so run and atk1 to atk3 of every InfoConfig remain 0.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class ShakeReader extends StatusXmlReader {

    private ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig;

    public ShakeReader() {
        super();
        shakeRoleConfig = new ObjectMap<Integer, StatusConfig.RoleConfig>(5);
    }

    public ObjectMap<Integer, StatusConfig.RoleConfig> getShakeRoleConfig() {
        return shakeRoleConfig;
    }

    public void setShakeRoleConfig(ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig) {
        this.shakeRoleConfig = shakeRoleConfig;
    }

    @Override
    public void read(Element root) throws Exception {

        Array<Element> array = root.getChildrenByName("role");
        for (Element child : array) {
            StatusConfig.RoleConfig allRoleConfig = createRole(child);
            // A repeated role id replaces the earlier RoleConfig.
            this.shakeRoleConfig.put(allRoleConfig.roleId, allRoleConfig);
        }

    }


}
