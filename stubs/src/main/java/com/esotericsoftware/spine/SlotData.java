// Stand-in for the Spine runtime (spine-libgdx 3.x API): a slot's setup pose as read from the skeleton file.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;

class SlotData {
    final int index;
    final String name;
    final BoneData boneData;
    final Color color = new Color(1, 1, 1, 1);
    String attachmentName;

    /**
     * Unlike Spine, no null or negative argument throws here.
     */
    SlotData(int index, String name, BoneData boneData) {
        this.index = index;
        this.name = name;
        this.boneData = boneData;
    }
}
