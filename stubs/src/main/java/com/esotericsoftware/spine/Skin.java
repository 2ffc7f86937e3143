// Stand-in for the Spine runtime (spine-libgdx 3.x API): the attachments of a skin, by slot and name.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.attachments.Attachment;

class Skin {
    final String name;
    private final IntMap<ObjectMap<String, Attachment>> attachments = new IntMap<ObjectMap<String, Attachment>>();

    Skin(String name) {
        this.name = name;
    }

    /**
     * A null attachment or negative slot index is stored here; the Spine runtime throws
     * IllegalArgumentException for either.
     */
    void addAttachment(int slotIndex, String name, Attachment attachment) {
        ObjectMap<String, Attachment> map = attachments.get(slotIndex);
        if (map == null) {
            map = new ObjectMap<String, Attachment>();
            attachments.put(slotIndex, map);
        }
        map.put(name, attachment);
    }

    Attachment getAttachment(int slotIndex, String name) {
        ObjectMap<String, Attachment> map = attachments.get(slotIndex);
        return map == null ? null : map.get(name);
    }
}
