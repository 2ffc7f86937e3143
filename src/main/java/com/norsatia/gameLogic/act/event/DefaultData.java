/*
 * Pooled general-purpose event payload. Callers obtain one, fill whichever key, string, code, int,
 * float or object slots the listener reads, and pass it to GEvents.notice, which frees it
 * afterwards.
 */
package com.norsatia.gameLogic.act.event;

public class DefaultData extends GEventData {
    public String key;

    public String stringValue;

    public int what;

    public Object obj;

    public int intValue;

    public float floatValue;

    /**
     * Clears every slot so a reused instance carries nothing over from its previous event.
     */
    @Override public void reset() {
        super.reset();
        key = null;
        stringValue = null;
        what = 0;
        intValue = 0;
        floatValue = 0;
        obj = null;
    }

    private DefaultData() {
    }

    public static DefaultData obtain() {
        return eventData(DefaultData.class);
    }

    @Override public String toString() {
        return "[key=" + key + " stringValue=" + stringValue + " intValue=" + intValue + " floatValue=" + floatValue
                + "obj" + obj + "]" + super.toString();
    }
}
