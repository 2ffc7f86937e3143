/*
 * A pooled Spine actor for game roles that carries combat stats, a hit rectangle, a shadow that
 * follows a bone, and a table of state animations. createRole takes an instance from the class's
 * GPool, binds its skeleton and renderer, then calls init, which needs the skeleton to find the
 * bone named X; free returns it to that pool. States are registered with setupState before
 * switching animations on track 0 through setAnimation, while an animation listener keeps isEnd
 * current. Each act step recenters the hit rectangle on the actor's position.
 */
package com.norsatia.gameLogic.act.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Bone;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GShapeTools;
import com.norsatia.gameLogic.act.enemy.Enemy;

public abstract class Role extends SpineActor implements Pool.Poolable {
	protected static final float R_ERROR = 0.03f;
	protected static final float R_NUMBER = 1;

	/**
	 * Pool this role came from; set by createRole and cleared by free, so a second free only
	 * resets.
	 */
	private Pool<Role> pool;

	// 角色 id 各对象中自己写规则
	protected int id;
	// 当前血量
	protected float hp;
	// 最大血量
	protected float maxHp;
	// 攻击
	protected float attack;
	// 防御
	protected float defence;
	// 减伤
	protected float hurtReduce;// 0.1就是 10%
	// 暴击率
	protected float crit;
	// 等级
	protected int level;
	// 移动速度
	protected int speed;

	protected Bone bone;
	// 1单位右，-1单位左
	protected int dir = 1;

	protected boolean canHit = true;
	// 动画不播放了
	protected boolean die = false;
	// 在不在世界中
	protected boolean alive = true;
	// 当前动画是否已结束
	protected boolean isEnd = true;

	protected Rectangle defRect = new Rectangle();

	private TextureRegion shadowRegion;

	private float shadowH = 1;
	private float offsetX = 0;
	private float shadowScale = 1;
	// 手动修改缩放
	protected float wscale = 1;

	/**
	 * Animation chosen for each state, filled by setupState(RoleState) and emptied on reset.
	 */
	private ObjectMap<RoleState, StateAnimation> playerStates = new ObjectMap<>();

	public Role() {
		super();
	}

	public Role(String spineName, float scale) {
		super(spineName, scale);
		addListener();
	}

	public void addOffsetX(float offsetx) {
		this.offsetX += offsetx;
	}

	/**
	 * Returns fields to their defaults so a pooled role starts clean on its next use.
	 */
	@Override
	public void reset() {
		setColor(1, 1, 1, 1);
		setScale(1);
		setFlipX(false);
		setVisible(true);
		setName("");

		dir = 1;
		playerStates.clear();
		clear();

		id = -1;
		hp = 0;
		maxHp = 0;
		attack = 0;
		defence = 0;
		hurtReduce = 0;
		crit = 0;
		level = 0;
		bone = null;

		canHit = true;
		alive = true;
		die = false;
		isEnd = true;

		defRect.set(0, 0, 0, 0);

		shadowH = 1;
		offsetX = 0;
		wscale = 1;
		shadowScale = 1;
		shadowRegion = null;
	}

	private void setPool(Pool<Role> pool) {
		this.pool = pool;
	}

	/**
	 * 回收到池中
	 */
	public void free() {
		Gdx.app.log("GDX", "Role.free() " + this.getName() + " " + this.getId());
		// A pooled role goes back through the pool, which in libGDX resets Poolable objects;
		// without a pool it is reset in place.
		if (pool != null) {
			pool.free(this);
			pool = null;
		} else {
			reset();
		}
	}

	public abstract void death();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void hp(float hp) {
		// Adds to the current hp, so a negative amount lowers it; maxHp is unchanged.
		this.hp += hp;
	}

	public float getHp() {
		return this.hp;
	}

	public void setHp(float hp) {
		// Sets both current and maximum hp, so the role starts at full health.
		this.hp = hp;
		this.maxHp = hp;
	}

	public float getAttack() {
		return this.attack;
	}

	public float getDefence() {
		return this.defence;
	}

	public void setAttack(float attack) {
		this.attack = attack;
	}

	public void setDefence(float defence) {
		this.defence = defence;
	}

	public float getHurtReduce() {
		return hurtReduce;
	}

	public void setHurtReduce(float hurtReduce) {
		this.hurtReduce = hurtReduce;
	}

	public float getCrit() {
		return crit;
	}

	public void setCrit(float crit) {
		this.crit = crit;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getDir() {
		return dir;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public boolean isDie() {
		return die;
	}

	public void setDie(boolean die) {
		this.die = die;
	}

	public boolean isCanHit() {
		return canHit;
	}

	public void setCanHit(boolean canHit) {
		this.canHit = canHit;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public Rectangle getDefRect() {
		return defRect;
	}

	public void setDefRect(Rectangle defRect) {
		this.defRect = defRect;
	}

	public float getMaxHp() {
		return maxHp;
	}

	public Bone getBone() {
		return bone;
	}

	public abstract void setupState();

	/**
	 * Must run after the skeleton is set, since it looks up the bone named X that the shadow code
	 * reads.
	 */
	public void init() {
		addListener();
		bone = getSkeleton().findBone("X");
	}

	// 动画结束
	private void addListener() {
		addStateListener(endListener);
	}

	/**
	 * start clears isEnd, and both end and complete set it, so isEnd turns true once an entry
	 * finishes a loop or is ended.
	 */
	private AnimationState.AnimationStateAdapter endListener = new AnimationState.AnimationStateAdapter() {
		@Override
		public void start(int trackIndex) {
			isEnd = false;
		}

		@Override
		public void end(int trackIndex) {
			isEnd = true;
		}

		@Override
		public void complete(int trackIndex, int loopCount) {
			isEnd = true;
		}
	};

	@Override
	public void act(float delta) {
		super.act(delta);
		updateRect(delta);
	}

	protected void updateRect(float delta) {
		// Centers the rectangle on x with its top edge at y: height 40 at y 100 spans 60 to 100.
		defRect.setCenter(getX(), getY() - defRect.getHeight() / 2f);
	}

	/**
	 * 常驻状态
	 *
	 * @return 不自动回收的状态
	 */
	public abstract boolean run();

	/**
	 * 待机状态
	 *
	 * @return 待机返回true
	 */
	public abstract boolean idle();

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// In debug mode the hit rectangle is outlined in red over the spine drawing.
		if (getDebug()) {
			GShapeTools.drawRectangle(batch, Color.RED, defRect.x, defRect.y, defRect.width, defRect.height, false);
		}
	}

	/**
	 * Needs the bone set by init; records the bone's current height, forced negative, and its x as
	 * the shadow's reference.
	 */
	protected void shadow() {
		updateWorldTransform();
		shadowH = bone.getWorldY();
		offsetX = bone.getX();
		// y值是负数
		if (shadowH > 0) {
			shadowH = -shadowH;
		}
		shadowRegion = Tools.getImage(386);
	}

	@Override
	protected void drawBefore(Batch batch, float parentAlpha) {
		// Draws nothing until shadow has run and a bone exists.
		if (shadowRegion != null && bone != null) {
			float bwx = bone.getWorldX() - offsetX * getDir();
			float bwy = bone.getWorldY();
			// The shadow shrinks as the bone moves away from its recorded height: with shadowH
			// -20, the bone at -40 gives 0.5 and at -25 gives 0.8, and the result is held between
			// 0.5 and 1.
			shadowScale = MathUtils.clamp(shadowH / bwy, 0.5f, 1);
			float ssw = wscale * shadowScale;
			float ssh = wscale * shadowScale;
			float sw = shadowRegion.getRegionWidth();
			float sh = shadowRegion.getRegionHeight();
			// The shadow is centered horizontally under the bone and vertically on the actor's y.
			batch.draw(shadowRegion, getX() + bwx - sw * ssw / 2, getY() - sh * ssh / 2, 0, 0, sw, sh, ssw, ssh,
					getRotation());
		}
	}

	public ObjectMap<RoleState, StateAnimation> getPlayerStates() {
		return playerStates;
	}

	public void setPlayerStates(ObjectMap<RoleState, StateAnimation> playerStates) {
		this.playerStates = playerStates;
	}

	/**
	 * Looks the state's animation up by name; if no such animation exists, it returns null and
	 * registers nothing.
	 */
	public StateAnimation setupState(RoleState state) {
		StateAnimation stateView = new StateAnimation();
		stateView.animation = nameMap.get(state.getAnimationName());
		if (stateView.animation == null)
			return stateView = null;
		stateView.loop = state.getLoop();
		playerStates.put(state, stateView);
		return stateView;
	}

	/**
	 * Queues the state's animation after the current one on the track; returns false if the state
	 * was never set up.
	 */
	public boolean addAnimation(int trackIndex, RoleState state, float delay) {
		StateAnimation stateAnimation = playerStates.get(state);
		if (stateAnimation == null) {
			return false;
		}
		animationState.addAnimation(trackIndex, stateAnimation.animation, stateAnimation.loop, delay);
		return true;
	}

	public boolean addAnimation(RoleState state, float delay) {
		return addAnimation(0, state, delay);
	}

	public boolean setAnimation(RoleState state, boolean force) {
		StateAnimation stateAnimation = playerStates.get(state);
		if (stateAnimation == null) {
			Gdx.app.error("GDX", "Role.setAnimation() " + state.getAnimationName() + " is null");
			return false;
		}
		return setAnimation(stateAnimation, force);
	}

	/**
	 * Replaces track 0 only when forced or when the animation differs. If something was playing,
	 * the new entry starts at the time stored in startTimes for the previous animation, or else at
	 * defaultStartTime. It returns false only when it skips because the same animation is already
	 * playing.
	 */
	public boolean setAnimation(StateAnimation state, boolean force) {
		Animation animation = state.animation;
		Animation oldAnimation;
		TrackEntry current = animationState.getCurrent(0);
		if (current == null) {
			oldAnimation = null;
		} else {
			oldAnimation = current.getAnimation();
		}
		if (force || oldAnimation != animation) {
			if (state.animation == null) {
				return true;
			} else {
				TrackEntry item = animationState.setAnimation(0, state.animation, state.loop);
				if (oldAnimation != null) item.setTime(state.startTimes.get(oldAnimation, state.defaultStartTime));
			}

		} else {
			return false;
		}

		return true;
	}

	public float getEndTime() {
		// Returns 0 when track 0 is empty.
		TrackEntry current = animationState.getCurrent(0);
		if (current != null)
			return current.getEndTime();
		return 0;
	}

	public Animation getCurrent(int trackIndex) {
		Animation curtAni = null;
		// Returns null when there is no animation state or the track is empty.
		if (animationState != null) {
			TrackEntry curTA = animationState.getCurrent(trackIndex);
			if (curTA != null)
				curtAni = curTA.getAnimation();
		}
		return curtAni;
	}

	public Animation getCurrent() {
		return getCurrent(0);
	}

	public String getCurrentName() {
		Animation animation = getCurrent();
		return animation == null ? "" : animation.getName();
	}

	public boolean isState(RoleState state) {
		// A null state never matches; otherwise the state decides whether the current animation
		// name belongs to it.
		return state == null ? false : state.isCurrentName(getCurrentName());
	}

	public boolean isContais(String str) {
		return getCurrentName().contains(str);
	}

	// 更新骨骼的世界变换
	public void updateWorldTransform() {
		getSkeleton().updateWorldTransform();
	}

	// 粗略判断，提高效率
	public boolean fastCheck(Enemy e) {
		return false;
	}

	public void addIndex(int index) {
	}

	public Array<Integer> getIndexs() {
		return null;
	}

	/**
	 * The cast is unchecked, so T must match the class that the role type's pool creates, and that
	 * pool is fetched with autoFree off. setSpine runs before init because init reads the
	 * skeleton.
	 */
	public static <T extends Role> T createRole(RoleType<?> roletype, String spineName, float scale) {
		Pool<Role> pool = GPool.get(roletype);
		Role r = pool.obtain();
		r.setPool(pool);
		r.setSpine(spineName, scale);
		r.setRenderer(SpineActor.getDefaultRenderer());
		r.init();
		return (T) r;
	}

	/**
	 * 固定生长计算公式
	 *
	 * @param a
	 *            每次生长变化值
	 * @param b
	 *            初始值
	 * @param x
	 *            公式中的自变量 x
	 */
	public static float getFunA(float a, float b, int x) {
		// Linear growth: a 2, b 10, x 3 gives 16.
		return x * a + b;
	}

	/**
	 * 不固定生长计算公式
	 *
	 * @param a
	 *            初始值
	 * @param d
	 *            等差因子
	 * @param n
	 *            等差阵列第n项
	 */
	public static float getFunB(float a, float d, int n) {
		// Term n of an arithmetic sequence: a 10, d 2, n 3 gives 14, and n 1 gives a itself.
		return a + d * (n - 1);
	}
}
