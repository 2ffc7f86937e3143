// Stand-in for the Spine runtime (spine-libgdx 3.x API): a slot of a skeleton instance and the attachment it shows.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.attachments.Attachment;

class Slot {
    final SlotData data;
    final Bone bone;
    final Color color = new Color();
    Attachment attachment;

    Slot(SlotData data, Bone bone) {
        this.data = data;
        this.bone = bone;
        // Unlike Spine, the setup attachment is not set here.
        color.set(data.color);
    }
}
