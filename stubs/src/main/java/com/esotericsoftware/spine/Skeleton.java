// Stand-in for the Spine runtime (spine-libgdx 3.x API): one posed instance of a SkeletonData, with its position,
// flip and colour.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.attachments.Attachment;

public class Skeleton {
    final SkeletonData data;
    final Array<Bone> bones;
    final Array<Slot> slots;
    Skin skin;
    final Color color = new Color(1, 1, 1, 1);
    float time;
    boolean flipX, flipY;
    float x, y;

    public Skeleton(SkeletonData data) {
        if (data == null) throw new IllegalArgumentException("data cannot be null.");
        this.data = data;
        bones = new Array<Bone>(data.bones.size);
        for (BoneData boneData : data.bones) {
            Bone parent = boneData.parent == null ? null : bones.get(boneData.parent.index);
            bones.add(new Bone(boneData, this, parent));
        }
        slots = new Array<Slot>(data.slots.size);
        for (SlotData slotData : data.slots) {
            slots.add(new Slot(slotData, bones.get(slotData.boneData.index)));
        }
        setSlotsToSetupPose();
        updateWorldTransform();
    }

    /** Copies the pose, attachments, skin, colour, flip and position of another skeleton. */
    public Skeleton(Skeleton skeleton) {
        if (skeleton == null) throw new IllegalArgumentException("skeleton cannot be null.");
        data = skeleton.data;
        bones = new Array<Bone>(skeleton.bones.size);
        for (Bone bone : skeleton.bones) {
            Bone parent = bone.parent == null ? null : bones.get(bone.parent.data.index);
            bones.add(new Bone(bone, this, parent));
        }
        slots = new Array<Slot>(skeleton.slots.size);
        for (Slot slot : skeleton.slots) {
            Slot copy = new Slot(slot.data, bones.get(slot.bone.data.index));
            copy.color.set(slot.color);
            copy.attachment = slot.attachment;
            slots.add(copy);
        }
        skin = skeleton.skin;
        color.set(skeleton.color);
        time = skeleton.time;
        flipX = skeleton.flipX;
        flipY = skeleton.flipY;
        x = skeleton.x;
        y = skeleton.y;
        updateWorldTransform();
    }

    /** Bones are stored parents first, so one pass updates the whole tree. */
    public void updateWorldTransform() {
        // Only bones are updated here; Spine's Skeleton also applies its IK constraints during
        // this step.
        for (int i = 0, n = bones.size; i < n; i++)
            bones.get(i).updateWorldTransform();
    }

    public void setToSetupPose() {
        for (int i = 0, n = bones.size; i < n; i++)
            bones.get(i).setToSetupPose();
        setSlotsToSetupPose();
    }

    public void setSlotsToSetupPose() {
        for (int i = 0, n = slots.size; i < n; i++) {
            Slot slot = slots.get(i);
            slot.color.set(slot.data.color);
            slot.attachment = slot.data.attachmentName == null ? null : getAttachment(i, slot.data.attachmentName);
        }
    }

    /** Looks in the current skin first, then in the default skin. */
    Attachment getAttachment(int slotIndex, String attachmentName) {
        if (skin != null) {
            Attachment attachment = skin.getAttachment(slotIndex, attachmentName);
            if (attachment != null) return attachment;
        }
        if (data.defaultSkin != null) return data.defaultSkin.getAttachment(slotIndex, attachmentName);
        return null;
    }

    /** A null attachment name clears the slot. Throws if the slot or the attachment is unknown. */
    public void setAttachment(String slotName, String attachmentName) {
        for (int i = 0, n = slots.size; i < n; i++) {
            Slot slot = slots.get(i);
            if (slot.data.name.equals(slotName)) {
                Attachment attachment = null;
                if (attachmentName != null) {
                    attachment = getAttachment(i, attachmentName);
                    if (attachment == null)
                        throw new IllegalArgumentException("Attachment not found: " + attachmentName + ", for slot: " + slotName);
                }
                slot.attachment = attachment;
                return;
            }
        }
        throw new IllegalArgumentException("Slot not found: " + slotName);
    }

    /** Throws if the skin is unknown. Slot attachments change at the next setSlotsToSetupPose. */
    public void setSkin(String skinName) {
        Skin newSkin = data.findSkin(skinName);
        if (newSkin == null) throw new IllegalArgumentException("Skin not found: " + skinName);
        // Spine's setSkin swaps slot attachments at once: with an old skin, from that skin's
        // attachments; otherwise from the setup attachment names. This stub only stores the skin.
        skin = newSkin;
    }

    public Bone getRootBone() {
        return bones.size == 0 ? null : bones.first();
    }

    /** @return null if the skeleton has no bone of that name. */
    public Bone findBone(String boneName) {
        if (boneName == null) throw new IllegalArgumentException("boneName cannot be null.");
        for (int i = 0, n = bones.size; i < n; i++) {
            Bone bone = bones.get(i);
            if (bone.data.name.equals(boneName)) return bone;
        }
        return null;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setFlip(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update(float delta) {
        time += delta;
    }

    public String toString() {
        return data.toString();
    }
}
