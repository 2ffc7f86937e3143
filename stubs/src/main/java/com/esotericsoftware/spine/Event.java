// Stand-in for the Spine runtime (spine-libgdx 3.x API): an event key fired by an animation, with its payload.
package com.esotericsoftware.spine;

public class Event {
    final EventData data;
    final float time;
    int intValue;
    float floatValue;
    String stringValue;

    Event(float time, EventData data) {
        if (data == null) throw new IllegalArgumentException("data cannot be null.");
        this.time = time;
        this.data = data;
    }

    public EventData getData() {
        return data;
    }

    public int getInt() {
        return intValue;
    }

    /**
     * Spine's Event also offers getFloat and getTime, which this stub lacks.
     */
    public String getString() {
        return stringValue;
    }

    public String toString() {
        return data.name;
    }
}
