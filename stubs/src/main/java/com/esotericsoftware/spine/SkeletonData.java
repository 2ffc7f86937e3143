// Stand-in for the Spine runtime (spine-libgdx 3.x API): the setup pose, skins, events and animations read from
// one skeleton file.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class SkeletonData {
    String name;
    final Array<BoneData> bones = new Array<BoneData>();
    final Array<SlotData> slots = new Array<SlotData>();
    final Array<Skin> skins = new Array<Skin>();
    Skin defaultSkin;
    final Array<EventData> events = new Array<EventData>();
    final Array<Animation> animations = new Array<Animation>();
    float width, height;

    /**
     * A null name gives null here and in the other find methods; the Spine runtime throws
     * IllegalArgumentException instead.
     */
    BoneData findBone(String boneName) {
        for (BoneData bone : bones)
            if (bone.name.equals(boneName)) return bone;
        return null;
    }

    SlotData findSlot(String slotName) {
        for (SlotData slot : slots)
            if (slot.name.equals(slotName)) return slot;
        return null;
    }

    Skin findSkin(String skinName) {
        for (Skin skin : skins)
            if (skin.name.equals(skinName)) return skin;
        return null;
    }

    EventData findEvent(String eventName) {
        for (EventData event : events)
            if (event.name.equals(eventName)) return event;
        return null;
    }

    Animation findAnimation(String animationName) {
        for (Animation animation : animations)
            if (animation.name.equals(animationName)) return animation;
        return null;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Array<Animation> getAnimations() {
        return animations;
    }

    public String toString() {
        return name != null ? name : super.toString();
    }
}
