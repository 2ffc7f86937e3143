/*
 * Pooled texture actor. Instances come from a shared libGDX pool per class that holds up to 50
 * free objects. free clears the actor and detaches it, then either returns it to the pool set
 * through setPool or resets its properties in place.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.norsatia.core.animation.Releasable;

public class FreeActor extends TextureActor implements Pool.Poolable, Releasable {

	private Pool pool;

	public Pool getPool() {
		return pool;
	}

	public void setPool(Pool pool) {
		this.pool = pool;
	}

	@Override
	public void free() {
		clear(); // 舞台清空自己
		remove(); // 父舞台移除自己
		if (pool != null) { // 进行池再利用
			// libGDX Pool.free calls reset on Poolable objects; the pool reference is then
			// cleared, so a second free resets the actor instead of returning it again.
			pool.free(this);
			pool = null;
		} else {// 清空一些属性
			reset();
		}
		Gdx.app.log("GDX_LOG", "FreeActor.free():" + hashCode());
	}

	@Override
	public void reset() {
		setName(null);
		setScale(1);
		setPosition(0, 0); // 位置
		setColor(1, 1, 1, 1); // 颜色
		setSize(0, 0); // 大小
		setOrigin(0, 0); // 圆点位置
		setRotation(0); // 角度
		setDebug(false);// 关闭 Debug
		setVisible(true);// 设置可见
		setTouchable(Touchable.enabled);// 可以点击
	}

	public static FreeActor createTextureActor() {
		return freeActor(FreeActor.class);
	}

	
	public static FreeActor createTextureActor(TextureRegion region) {
		FreeActor freeActor = freeActor(FreeActor.class);
		freeActor.setRegion(region);
		return freeActor;
	}


	/**
	 * freeActor does not set the pool field, so callers must call setPool for free to hand the
	 * actor back to this pool.
	 */
	public static <T extends FreeActor> T freeActor(Class<T> type) {
		Pool<T> pool = Pools.get(type, 50);
		return pool.obtain();
	}
}
