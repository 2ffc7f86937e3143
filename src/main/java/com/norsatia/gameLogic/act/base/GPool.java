/*
 * Pools reusable objects per class, with one shared pool per class kept in a static map, so every
 * caller asking for the same class gets the same pool. Objects are built by reflection through a
 * no-argument constructor, and half the capacity is created up front. With autoFree on, each
 * handed-out object is recorded, so the static freeAll can return every outstanding object of
 * every pool at once.
 */
package com.norsatia.gameLogic.act.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

import java.lang.reflect.Constructor;

public class GPool<T> extends Pool<T> {

    /**
     * Registry of pools keyed by the class they create; the constructor registers itself here.
     */
    private static final ObjectMap<Class, GPool> typePools = new ObjectMap<>();

    //为true时记录取出的对象，freeAll时统一回收
    private boolean autoFree = true;

    /**
     * Lowest free count seen at an obtain, starting at max: with max 10 and 4 free at the next
     * obtain, it becomes 4.
     */
    private int freeMin = 0;

    /**
     * Objects handed out and not yet freed; filled only when autoFree is true.
     */
    Array<T> objectList;

    private final Class<T> type;

    /**
     * Prefilling runs after registration: max 10 creates and frees 5 objects.
     */
    private GPool(Class type, int max, boolean autoFree) {
        super(max, max);
        objectList = new Array<>();
        freeMin = max;
        this.type = type;
        this.autoFree = autoFree;
        typePools.put(type, this);
        for (int i = 0; i < max / 2; i++)
            free(newObject());
    }

    public static <T> GPool<T> get(RoleType<?> roleType) {
        return get(roleType.getClassType(), roleType.getPoolMaxSize(), false);
    }

    public static <T> GPool<T> get(RoleType<?> roleType, boolean autoFree) {
        return get(roleType.getClassType(), roleType.getPoolMaxSize(), autoFree);
    }

    public static <T> GPool<T> get(Class<?> type, int max) {
        return get(type, max, false);
    }

    /**
     * If the class already has a pool, the max and autoFree given here are ignored.
     */
    public static <T> GPool<T> get(Class<?> type, int max, boolean autoFree) {
        GPool pool = typePools.get(type);
        if (pool == null) {
            pool = new GPool(type, max, autoFree);
            typePools.put(type, pool);
        }
        return pool;
    }

    @Override
    public T obtain() {
        int free = getFree();
        freeMin = Math.min(free, freeMin);
        T object = super.obtain();
        addToList(object);
        return object;
    }

    public static void freeAll() {
        ObjectMap.Values<GPool> values = typePools.values();
        for (GPool pool : values) {
            Array list = pool.objectList;
            // Walks backwards because free removes each object from this same list.
            for (int i = list.size - 1; i >= 0; i--) {
                Object obj = list.get(i);
                pool.free(obj);
            }
        }
    }

    @Override
    public void free(T object) {
        // Actors lose their actions and listeners before pooling, and the object leaves the
        // outstanding list by identity.
        if (object instanceof Actor) {
            Actor actor = (Actor) object;
            actor.clearActions();
            actor.clearListeners();
        }
        super.free(object);
        objectList.removeValue(object, true);
    }

    private GPool(RoleType roleType, boolean autoFree) {
        this(roleType.getClassType(), roleType.getPoolMaxSize(), autoFree);
    }

    private void addToList(T object) {
        if (autoFree && !objectList.contains(object, true)) {
            objectList.add(object);
        }
    }

    /**
     * Tries Class.newInstance, then a public no-argument constructor, then a declared one made
     * accessible, and throws if none exists.
     */
    protected T newObject() {
        T obj;
        try {
            obj = type.newInstance();
            addToList(obj);
        } catch (Exception ex) {
            Constructor<T> constructor;
            try {
                constructor = type.getConstructor((Class[]) null);
            } catch (Exception ignored) {
                try {
                    constructor = type.getDeclaredConstructor((Class[]) null);
                    constructor.setAccessible(true);
                } catch (NoSuchMethodException ex2) {
                    throw new RuntimeException("Class cannot be created (missing no-arg constructor): " + type.getName());
                }
            }
            try {
                obj = constructor.newInstance();
                addToList(obj);
            } catch (Exception ignored) {
                throw new GdxRuntimeException("Unable to create new instance: " + type.getName(), ex);
            }
        }
        return obj;
    }
}
