/*
 * A Group that is taken from and returned to a libGDX pool. freeGroup obtains an instance from the
 * shared pool for its class and records that pool on it. free releases any Releasable children,
 * detaches the group and hands it back; reset restores the default transform, color, size and
 * visibility.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.core.animation.Releasable;

public class FreeGroup extends Group implements Pool.Poolable, Releasable{

	private Pool pool;
	
	public Pool getPool() {
		return pool;
	}

	public void setPool(Pool pool) {
		this.pool = pool;
	}

	@Override
	public void free() {
		SnapshotArray<Actor> children = getChildren();
		Actor[] actorA = children.begin();
		// Walks backward over a snapshot, so children that release themselves do not disturb the
		// loop.
		for (int i = children.size - 1; i >= 0; i--) {
			Actor actor = actorA[i];

			if(actor instanceof Releasable){
				((Releasable)actor).free();
			}
			
		}
		children.end();
		
		clear();
		remove();

		// Pool.free calls reset on Poolable objects. Clearing pool afterwards means a second free
		// only resets the group instead of returning it to the pool twice.
		if (pool != null) {
			pool.free(this);
			pool = null;
		} else {
			reset();
		}

		Gdx.app.log("GDX_LOG", "FreeGroup.free()" + toString() + " " + hashCode());
	}

	@Override
	public void reset() {
		setPosition(0, 0);
		setScale(1);
		setColor(1, 1, 1, 1);
		setSize(0, 0);
		setOrigin(0, 0);
		setRotation(0);
		setDebug(false);
		setVisible(true);
	}
	
	public static FreeGroup group() {
		return FreeGroup.freeGroup(FreeGroup.class);
	}

	public static <T extends FreeGroup> T freeGroup(Class<T> type){
		// The pool for each type keeps at most 15 idle instances.
		Pool<T> pool = Pools.get(type, 15);
		T group = pool.obtain();
		group.setPool(pool);
		return group;
	}
	
}
