/*
 * Static registry that routes payloads to listeners. addEvent files each GEvent under its type,
 * and notice hands a payload to every listener under that type and then frees it, so listeners
 * must not keep the payload. clear returns all listeners to their pool.
 */
package com.norsatia.gameLogic.act.event;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pools;

/**
 * 事件
 */
public class GEvents {

    /*
     事件容器
     */
    private static ObjectMap<Integer,Array<GEvent>> event;

    static {
        event = new ObjectMap<Integer,Array<GEvent>>();
    }

    public static void clear() {
        for(ObjectMap.Entry<Integer,Array<GEvent>> e : event) {
            Pools.freeAll(e.value);
            e.value.clear();
        }
        event.clear();
    }

    public static void addEvent(GEvent ev) {
        if (ev != null) {
            // The type is read once here, so an event whose type changes later stays filed under
            // the old key.
            int key = ev.getType();
            Array<GEvent> eventArray = event.get(key);
            if(eventArray == null) {
                eventArray = new Array<GEvent>(2);
                event.put(key, eventArray);
            }
            eventArray.add(ev);
        }
    }

    /**
     * 通知事件 ，执行事件接口
     * @param type
     */
    public static void notice(int type, GEventData data) {
        if (data == null) {
            return;
        }
        Array<GEvent> eventArray = event.get(type);
        if (eventArray == null) {
            data.free();
            return;
        }
        for(GEvent e : eventArray) {
            // Skips listeners whose type no longer matches the key they were filed under.
            if(type == e.getType()) {
                e.notice(type, data);
            }
        }
        data.free();
    }

    /**
     *  批处理
     * @param events
     */
    public static void notice(ObjectMap<Integer, GEventData> events) {
        if(events == null || events.size == 0) {
            return;
        }
        for(ObjectMap.Entry<Integer,GEventData> e : events) {
            notice(e.key, e.value);
        }
        // Each payload was already freed by the single-type notice, so only the map entries remain
        // to drop.
        events.clear();
    }


}
