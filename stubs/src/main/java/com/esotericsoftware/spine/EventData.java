// Stand-in for the Spine runtime (spine-libgdx 3.x API): an event declared in a skeleton, with its default payload.
package com.esotericsoftware.spine;

public class EventData {
    final String name;
    int intValue;
    float floatValue;
    String stringValue;

    EventData(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        this.name = name;
    }

    /**
     * Spine's EventData has accessors for its default payload, which this stub lacks.
     */
    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
