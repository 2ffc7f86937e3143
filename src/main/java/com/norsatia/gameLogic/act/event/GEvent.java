/*
 * A pooled listener registration that pairs an event type with an Execute callback. GEvents files
 * these by type and calls notice with each payload, and the callback runs only for a non-null
 * payload whose type matches. free hands the object back to the pool it came from, or just resets
 * it when it holds none.
 */
package com.norsatia.gameLogic.act.event;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class GEvent implements Pool.Poolable {

    private int type;

    private Execute execute;

    private GEvent() {
        type = GEventType.E_DEFAUT;
    }

    public static GEvent obtain() {
        // This is a shared pool capped at 20 idle instances; remembering it lets free return the
        // event to the same pool.
        Pool<GEvent> pool = Pools.get(GEvent.class, 20);
        GEvent event = pool.obtain();
        event.setPool(pool);
        return event;
    }

    public static GEvent event(int type) {
        GEvent event = obtain();
        event.setType(type);
        return event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Execute getExecute() {
        return execute;
    }

    public void setExecute(Execute execute) {
        this.execute = execute;
    }

    public Pool<GEvent> getPool() {
        return pool;
    }

    public void setPool(Pool<GEvent> pool) {
        this.pool = pool;
    }

    private Pool<GEvent> pool;

    @Override
    public void reset() {
        execute = null;
        type = GEventType.E_DEFAUT;
    }

    public void free() {
        if(pool != null) {
            // Dropping the pool reference after freeing means a second free only resets, rather
            // than putting the same object into the pool twice.
            pool.free(this);
            pool = null;
        } else {
            reset();
        }
    }

    public <T extends GEventData> void notice (int type, T data) {
        if (data == null || this.type != type) {
            return;
        }
        if (execute != null) {
            execute.execute(data);
        }
    }

    /**
     *  事件接口
     */
    public interface Execute <T extends GEventData> {
        public void execute(T data);
    }

}
