/*
 * A scene2d actor base that holds combat stats, animation state and hit geometry for game objects.
 * Per-frame box data in data[1] is turned by hitArea into attack and collision rectangles, and
 * getBox refreshes both for curIndex. One of the initHitPolygon overloads builds a libGDX Polygon
 * and stores its offset and size in hitTx..hitTh. updataHitPolygon then moves and rotates that
 * polygon from the actor position and rotaAngle. The static scaleF, maxId and id are shared by
 * every instance, and scaleF enlarges every box hitArea returns.
 */
package com.selrelio.ActorsExtra;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.Actors.ActorShapeSprite;
import com.selrelio.tools.PolygonHit;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;

public class ActorInterface extends Actor{ 
	public short[][]motion;
	public int startPosX;//开始位置
	public int startPosY;
	public float speedX;
	public float speedY;
	public int exp;//经验
	int level=1;
	public int exp_up;//经验上线
	/**
	 * getBox reads row 1 of this array as box data, 8 shorts per animation frame.
	 */
	public short[][] data;//图形集合
	public short[][] imgData;
	public boolean isLeft;
	public int curStatus;//物体当前状态(站立或攻击)
	public int lastStatus;//物体前一时刻的状态
	public int nextStatus;//下一刻状态
	
	private int drawLayer;//渲染的层
	
	public int h;
	public int w;
	/**
	 * Offset of the hit polygon from the actor position, plus its width and height; initHitPolygon
	 * sets these and updataHitPolygon reuses the offset on each update.
	 */
	public int hitTx;
	public int hitTy;
	public int hitTw;
	public int hitTh;
	public int type;
	public int OriginType;
	public int[] attackBox = null; //攻击区域
	public int[] coxBox = null; //碰撞区域
	public int anchor; //动画锚位置
	public int index; //动画帧
	public int curIndex;
	public int imgIndex = 0; //图片序号
	public int attackArea = 40; //攻击区域（半径）
	int faceDir; //面朝方向
	public int hitArray[]; //受击点数组
	int hp;//生命
	int hp_max;//生命上线
	public int mp;//内力
	public int mp_max;//内力上线
	public int attack;//攻击力
	public int defend;//防御力
	public int injureTime;//受伤无敌时间
	int dir;
	/** 暴击率 */
	int lucky;
	/**
	 * The hit polygon's rotation is set to 360 minus this value, so the box turns opposite to a
	 * positive rotaAngle.
	 */
	public float rotaAngle;
	/** 攻击频率（每几秒攻击一次）*/
	float shotFrequency;
	private ActorShapeSprite actorShapeSprite;
	public String[] spineName;
	float cdTime;
	/** 静态变量 */
	public static float scaleF = 1;//缩放比例
	public static int maxId = 0; //id最大值
	public static int id; //处于静止状态下的id
	public static int getId() { 
		return id;
	}

	/**
	 * Hands out ids in sequence through the static id: the first call sets id to 0 and maxId to 1,
	 * the next sets id to 1. getId only returns the most recent one.
	 */
	public static void setId() {
		ActorInterface.id = maxId;
		maxId++;
	}
	
	/**
	 * Scratch vertex buffer refilled by each initHitPolygon call before it is passed to the
	 * polygon.
	 */
	private float[] polygonVertices = new float[8];
	public Polygon polygon = new Polygon();
	/** 精灵扩展属性 */
	public int double_attack; //暴击/防御

	public int getAnchor() {
		return anchor;
	}

	public int getAttack() {
		return attack;
	}

	/**
	 * Both boxes use the same facing flag (true when not isLeft). Any exception is printed and
	 * swallowed, so a bad frame index leaves the previous boxes, or only attackBox updated if the
	 * second call fails.
	 */
	public void getBox() {
		try {
			if (data != null) {
				attackBox = hitArea(data[1], curIndex, true, !isLeft);
				coxBox = hitArea(data[1], curIndex, false, isLeft ? false : true);
			}else {
				System.out.println("data null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public float getCdTime() {
		return cdTime;
	}

	public int getDefend() {
		return defend;
	}

	public int getDir() {
		return dir;
	}

	public int getDouble_attack() {
		return double_attack;
	}

	/**
	 * 根据层来绘制
	 */
	public int getDrawLayer() {
		return drawLayer;
	}

	public int getExp() {
		return exp;
	}
	
	public int getExp_up() {
		return exp_up;
	}
	
	public int getFaceDir() {
		return faceDir;
	}

	public int getHp() {
		return hp;
	}

	public int getHp_max() {
		return hp_max;
	}

	public int getInjureTime() {
		return injureTime;
	}

	public int getLevel() {
		return level;
	}

	public int getLucky() {
		return lucky;
	}

	public int getMp() {
		return mp;
	}

	public int getMp_max() {
		return mp_max;
	}

	public float getShotFrequency() {
		return shotFrequency;
	}

	/** 文字取得当前状态 */
	public float getStatus() {
		return curStatus;
	}
	public ActorShapeSprite getActorShapeSprite() {
		return actorShapeSprite;
	}

	
	/**
	 * Returns the first row whose column 0 equals status, or -1 when nothing matches or data is
	 * null.
	 */
	public int getStatusNum(int status,short[][] data) {
		if (data!=null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i][0]==status) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}
	/**
	 * Matches on both column 0 (status) and column 1 (direction), returning the first such row or
	 * -1; unlike getStatusNum, data must be non-null here.
	 */
	public int getStatusNum_dir(int status,int dir,short[][] data) {
		for (int i = 0; i < data.length; i++) {
			if (data[i][0]==status&&data[i][1]==dir) {
				return i;
			}
		}
		return -1;
	}

	public int getTpye() {
		return type;
	}

	/**
	 * 攻击区域或碰撞区域
	 * 
	 * @param motion 区域数据
	 * @param state 帧序号
	 * @param b true为攻击区域，false为碰撞区域
	 * @param c 是否朝右
	 * @return x, y, 宽, 高
	 */
	public final int[] hitArea(short[] motion, int state, boolean b,
			boolean c) {
		// Each frame owns 8 shorts starting at state*8: offsets 0-3 are the collision corners and
		// 4-7 the attack corners. x starts at the first corner x, plus the width when facing left;
		// y is the fourth value; width and height are absolute corner differences.
		int me = 0; //默认碰撞区域起始位置
		if (b) {
			me = 4;//攻击区域起始位置
		}
		int m[] = new int[4];
		// 获取x轴
		m[0] = motion[state * 8 + me] + (c ? 0 : Math.abs(motion[state * 8 + me + 0] - motion[state * 8 + me + 2]));
		// 获取y轴
		m[1] = motion[state * 8 + me + 3];// (直接获取)
		// 获取宽度
		m[2] = Math.abs(motion[state * 8 + me + 0] - motion[state * 8 + me + 2]);
		// 获取高度
		m[3] = Math
				.abs((motion[state * 8 + me + 1] - motion[state * 8 + me + 3]));
		//碰撞区域宽度
		int defaultHeight = Math
				.abs(motion[state * 8 + 0 + 0] - motion[state * 8 + 0 + 2]);
		// Worked case, collision box, facing right, corners 10,20,30,5: unscaled gives 10,5,20,15.
		// With scaleF 2, x becomes 10-20/2=0, y becomes 5+7 (the int compound assignment truncates
		// 7.5), and the size becomes 40 by 30. The x shift always uses the collision box width,
		// even for attack boxes.
		m[0] -= (scaleF - 1) * defaultHeight /2; 
		// For left-facing boxes x is mirrored about the actor origin, then moved left by the extra
		// width that scaling adds.
		if(!c){
			m[0] = -m[0];
			m[0] -= (scaleF - 1) * m[2];
		}
		m[1] += (scaleF - 1) * m[3] / 2;
		m[2] *= scaleF;
		m[3] *= scaleF;
		return m;
	}

	/**
	 * 初始化多边形
	 * @param hitTx 相对与actor坐标的位置和长宽
	 * @param hitTy
	 * @param hitTw
	 * @param hitTh
	 */
	public void initHitPolygon(int hitTx,int hitTy,int hitTw,int hitTh){
		// Builds an axis-aligned hitTw by hitTh rectangle in local coordinates. It places it at
		// the actor position plus the offset and rotates it about its centre; the integer division
		// drops half a pixel on odd sizes.
		this.hitTx = hitTx;
		this.hitTy = hitTy;
		this.hitTw = hitTw;
		this.hitTh = hitTh;
		polygonVertices[0] = 0;
		polygonVertices[1] = 0;
		polygonVertices[2] = hitTw;
		polygonVertices[3] = 0;
		polygonVertices[4] = hitTw+0;
		polygonVertices[5] = hitTh+0;
		polygonVertices[6] = 0;
		polygonVertices[7] = hitTh;
		polygon.setVertices(polygonVertices);
		polygon.setPosition(this.getX()+hitTx, this.getY()+hitTy);
		polygon.setOrigin(hitTw/2, hitTh/2);
		polygon.setRotation(360-rotaAngle);
		// In debug mode each call creates and stages a new outline sprite on the top layer.
		// updataHitPolygon redraws through this sprite, so an init call must come before it while
		// isShowRect is true.
		if (PolygonHit.isShowRect) {
			
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	/**
	 * 初始化多边形
	 * @param hitTx 相对与actor坐标的位置和长宽
	 * @param hitTy
	 * @param hitTw
	 * @param hitTh
	 * @param originX 旋转中心,与actor左下角的相对位置
	 * @param originY
	 */
	public void initHitPolygon(int hitTx,int hitTy,int hitTw,int hitTh,float originX,float originY){
		// Same rectangle setup as above, but the rotation origin comes from the caller. It is in
		// the polygon's local coordinates, whose (0,0) sits at the actor position plus hitTx,
		// hitTy.
		this.hitTx = hitTx;
		this.hitTy = hitTy;
		this.hitTw = hitTw;
		this.hitTh = hitTh;
		polygonVertices[0] = 0;
		polygonVertices[1] = 0;
		polygonVertices[2] = hitTw;
		polygonVertices[3] = 0;
		polygonVertices[4] = hitTw+0;
		polygonVertices[5] = hitTh+0;
		polygonVertices[6] = 0;
		polygonVertices[7] = hitTh;
		polygon.setVertices(polygonVertices);
		polygon.setPosition(this.getX()+hitTx, this.getY()+hitTy);
		polygon.setOrigin(originX, originY);
		polygon.setRotation(360-rotaAngle);
		if (PolygonHit.isShowRect) {
			
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	
	/**
	 * Takes a box in hitArea order (x, y, width, height), such as attackBox or coxBox after
	 * getBox, and rotates it about its centre.
	 */
	public void initHitPolygon(int[] box){
		int hitTx = box[0];
		int hitTy = box[1];
		int hitTw = box[2];
		int hitTh = box[3];
		this.hitTx = hitTx;
		this.hitTy = hitTy;
		this.hitTw = hitTw;
		this.hitTh = hitTh;
		polygonVertices[0] = 0;
		polygonVertices[1] = 0;
		polygonVertices[2] = hitTw;
		polygonVertices[3] = 0;
		polygonVertices[4] = hitTw+0;
		polygonVertices[5] = hitTh+0;
		polygonVertices[6] = 0;
		polygonVertices[7] = hitTh;
		polygon.setVertices(polygonVertices);
		polygon.setPosition(this.getX()+hitTx, this.getY()+hitTy);
		polygon.setOrigin(	hitTw/2, hitTh/2);
		polygon.setRotation(360-rotaAngle);
		if (PolygonHit.isShowRect) {
			
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	/**
	 * Box form of the explicit-origin overload: the box is read in hitArea order, and the origin
	 * is measured from the polygon's local (0,0).
	 */
	public void initHitPolygon(int[] box,float originX,float originY){
		int hitTx = box[0];
		int hitTy = box[1];
		int hitTw = box[2];
		int hitTh = box[3];
		this.hitTx = hitTx;
		this.hitTy = hitTy;
		this.hitTw = hitTw;
		this.hitTh = hitTh;
		polygonVertices[0] = 0;
		polygonVertices[1] = 0;
		polygonVertices[2] = hitTw;
		polygonVertices[3] = 0;
		polygonVertices[4] = hitTw+0;
		polygonVertices[5] = hitTh+0;
		polygonVertices[6] = 0;
		polygonVertices[7] = hitTh;
		polygon.setVertices(polygonVertices);
		polygon.setPosition(this.getX()+hitTx, this.getY()+hitTy);
		polygon.setOrigin(	originX, originY);
		polygon.setRotation(360-rotaAngle);
		if (PolygonHit.isShowRect) {
			
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	public void run() {
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setCdTime(float cdTime) {
		this.cdTime = cdTime;
	}

	public void setDefend(int defend) {
		this.defend = defend;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setDouble_attack(int double_attack) {
		this.double_attack = double_attack;
	}

	public void setDrawLayer(int drawLayer) {
		this.drawLayer = drawLayer;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}
	
	public void setExp_up(int exp_up) {
		this.exp_up = exp_up;
	}
	
	public void setFaceDir(int faceDir) {
		this.faceDir = faceDir;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setHp_max(int hp_max) {
		this.hp_max = hp_max;
	}

	public void setInjureTime(int injureTime) {
		this.injureTime = injureTime;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLucky(int lucky) {
		this.lucky = lucky;
	}

	public void setMp(int mp) {
		this.mp = mp;
	}

	public void setMp_max(int mp_max) {
		this.mp_max = mp_max;
	}

	public void setShotFrequency(float shotFrequency) {
		this.shotFrequency = shotFrequency;
	}

	/**
	 * The frame index restarts only when the status really changes, so repeating the current
	 * status keeps the animation running.
	 */
	public void setStatus(int status) {
		if (curStatus!=status) {
			curStatus=status;
			index=0;
		}
	}

	public void setTpye(int tpye) {
		this.type = tpye;
	}

	/**
	 * Unlike setTpye, this also restarts the frame index.
	 */
	public void setType(int type) {
		index=0;
		this.type = type;
	}
	/**
	 * Keeps the size and origin from the last initHitPolygon call and refreshes only the position
	 * and rotation. It should run after the actor moves or rotaAngle changes, before collisions
	 * are tested.
	 */
	public void updataHitPolygon(){
		if (polygon!= null) {
			
			this.polygon.setPosition(this.getX()+hitTx, this.getY()+hitTy);
			polygon.setRotation(360-rotaAngle);
			
			if (PolygonHit.isShowRect) {
				actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
			}
		}
	}
	
	
	

}
