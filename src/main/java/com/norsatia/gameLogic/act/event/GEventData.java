/*
 * Base class for pooled event payloads. eventData pulls an instance of the requested subclass from
 * a shared pool of up to 30 and records that pool so free can return it, while subclasses clear
 * their own fields in reset.
 */
package com.norsatia.gameLogic.act.event;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public abstract class GEventData implements Pool.Poolable{

    private Pool pool;

    public Pool getPool() {
        return pool;
    }

    public void setPool(Pool pool) {
        this.pool = pool;
    }

    @Override public void reset() {

    }

    public void free() {
        if(pool != null) {
            pool.free(this);
            pool = null;
        } else {
            reset();
        }
    }

    public static <T extends GEventData> T eventData(Class<T> classType) {
        Pool<T> pool = Pools.get(classType, 30);
        T data = pool.obtain();
        data.setPool(pool);
        return data;
    }

}
