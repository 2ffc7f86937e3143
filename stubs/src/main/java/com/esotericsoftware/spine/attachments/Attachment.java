// Stand-in for the Spine runtime (spine-libgdx 3.x API): the base of the attachments a slot can show.
package com.esotericsoftware.spine.attachments;

public abstract class Attachment {
    final String name;

    public Attachment(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
