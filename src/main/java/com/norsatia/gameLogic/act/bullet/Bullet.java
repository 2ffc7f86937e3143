/*
 * Pooled horizontal projectile that moves a fixed number of pixels per second from its start point
 * until it passes endX, and then marks itself dead. createAI takes an instance from the libGDX
 * pool for the subclass, remembers that pool and runs the init hook; the subclass's create then
 * sets position, direction, endX, the particle actor and the attack rectangle. Each act moves x
 * and y, moves the particle and the attack rectangle with them, and sets die once endX is crossed.
 * free hands the object back to its pool or resets it; remove releases the particle actor
 * separately.
 */
package com.norsatia.gameLogic.act.bullet;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.Particle.GameParticle;

/**
 * 子弹
 *
 */
public abstract class Bullet implements Pool.Poolable {

	private int id;// 唯一
	protected int dir = 1;//1/-1
	protected float x, y;
	protected float attack;//攻击力
	protected float modulus;//伤害
	protected int roleId,skillId;//角色ID,技能ID
	protected GameParticle bulletActor;
	private boolean canHit = true;//是否拥有攻击判定
	private boolean die = false;//已销毁
	protected int index;//第几个子弹
	protected float endX = 0;
	protected int speedX = 300,speedY = 0;//单位秒移动像素
	/**
	 * Cleared on reset; nothing shown here reads or fills it.
	 */
	protected Array<Integer> bullets = new Array<Integer>(3);//子弹信息


	protected Rectangle atkRect = new Rectangle();// 攻击区域

	/**
	 * Set by createAI and cleared in free, so a second free only resets the object and does not
	 * return it to the pool twice.
	 */
	private Pool<Bullet> pool;
	
	/**
	 * Restores the defaults, including speedX 300. Subclasses that need another speed set it again
	 * in init, which createAI runs after each obtain.
	 */
	@Override
	public void reset() {
		id = -1;
		x = 0;
		y = 0;
		dir = 1;
		bulletActor = null;
		canHit = true;
		die = false;
		endX = 0;
		speedX = 300;
		speedY = 0;
		bullets.clear();
		atkRect.set(0, 0, 0, 0);
		attack = 0;
		roleId = 0;
		skillId = 1;
		index = 1;
	}
	
	/**
	 * Frees and detaches the particle, then drops the reference so act stops at once and a
	 * repeated call does nothing.
	 */
	public void remove(){
		
		if(bulletActor != null){
			bulletActor.free();
			bulletActor.remove();
			bulletActor = null;
		}
	}
	
	/**
	 * 添加进對象池
	 * 
	 * @param pool
	 */
	public void setPool(Pool pool){
		this.pool = pool;
	}
	
	/**
	 * libGDX Pool.free calls reset on a Poolable, so both branches leave the object reset.
	 */
	public void free(){
		
		if (pool != null) {
			pool.free(this);
			pool = null;
		} else {
			reset();
		}
	}
	
	public void act(float delta) {
		
		if (die || bulletActor == null)
			return;
		
		// Example: speedX 300, delta 0.016 and dir -1 move x by -4.8 px in this frame.
		x += speedX * delta * dir;
		y += speedY * delta;
		
		bulletActor.setPosition(x, y);

		
		atkRect.setX(x);
		atkRect.setY(y);
		
		// Leftward bullets die strictly past endX and rightward ones on reaching it. Only the flag
		// is set here; removal is left to the caller.
		if ((dir == -1 && x < endX)
				|| (dir == 1 && x >= endX))
			die = true;
	}
	
	public float getX(){
		return x;
	}
	
	/**
	 * 子弹动画
	 *
	 * @return
	 */
	public Actor getBulletParticle(){
		return bulletActor;
	}
	
	/**
	 * 攻击检测
	 * @param r
	 * @return
	 */
	public boolean hit(Rectangle r){
		// Axis-aligned overlap with strict comparisons, so rectangles that only share an edge do
		// not hit. Example: atkRect x 0 width 25 against r.x 25 gives 0+25 > 25, which is false.
		return atkRect.x < r.x + r.width && atkRect.x + atkRect.width > r.x
				&& atkRect.y < r.y + r.height && atkRect.y + atkRect.height > r.y;
	}
	
	/**
	 * 子弹生成
	 *
	 * @param x 起始点
	 * @param y 起始点
	 * @param distance 移动距离
	 * @param dir 方向
	 * @param scale 大小
	 */
	public abstract void create(float x,float y,int distance,int dir,float scale);
	
	protected void init(){};
	
	// //////////////// Getter And Setter ////////////////////////////////
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isCanHit() {
		return canHit;
	}

	public boolean isDie() {
		return die;
	}

	public void setCanHit(boolean canHit) {
		this.canHit = canHit;
	}

	public Rectangle getAtkRect() {
		return atkRect;
	}

	public float getAttack() {
		return attack;
	}

	public float getModulus() {
		return modulus;
	}

	public void setModulus(float modulus) {
		this.modulus = modulus;
	}

	public void setAttack(float attack) {
		this.attack = attack;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getSkillId() {
		return skillId;
	}

	public void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	/**
	 * 从对象池获取子弹
	 * @param <T>
	 * @param type
	 * @return
	 */
	public static <T extends Bullet> T createAI(Class<T> type) {

		// One pool per bullet class, keeping up to 10 free instances.
		Pool<T> pool = Pools.get(type, 10);
		T result = pool.obtain();
		result.setPool(pool);
		result.init();
		return result;
	}


}
