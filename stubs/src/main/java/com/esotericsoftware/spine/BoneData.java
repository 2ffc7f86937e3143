// Stand-in for the Spine runtime (spine-libgdx 3.x API): a bone's setup pose as read from the skeleton file.
package com.esotericsoftware.spine;

/**
 * Spine's BoneData also holds a length and flags for inheriting rotation and scale.
 */
class BoneData {
    final int index;
    final String name;
    final BoneData parent;
    float x, y, rotation, scaleX = 1, scaleY = 1;

    BoneData(int index, String name, BoneData parent) {
        this.index = index;
        this.name = name;
        this.parent = parent;
    }
}
