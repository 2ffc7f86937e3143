/*
 * Horizontal projectile built on a Spine skeleton Role. It moves at speedX until it passes endX,
 * then becomes dead and hidden, and rebuilds its skeleton bounding boxes each frame so hit can
 * test them. It records the ids of enemies it has already struck, and fastCheck uses them to skip
 * those enemies, along with null, dead or unhittable ones. setInof attaches skill data, and create
 * places and orients the bullet.
 */
package com.norsatia.gameLogic.act.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonBounds;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.enemy.Enemy;

public class SpineBullet extends Role{

    protected int segment = 1;//几条分支
    /**
     * Before create this is a travel distance; create turns it into an absolute x.
     */
    protected float endX = 600;
    protected int speedX = 700,speedY = 0;
    protected SkeletonBounds bounds;// 世界碰撞盒
    protected Array<Integer> enemyIds;//已經攻擊過的單位

    protected int index,particular;//属于哪个技能,及攻击加成
    protected int skillId;//技能Id

    @Override
    public void reset() {
        super.reset();
        skillId = 0;
        index = 0;
        segment = 1;
        endX = 600;
        // The bounds are dropped here, so init has to create them again before act or hit is used.
        // enemyIds is not cleared here, but init replaces it with a new empty list.
        bounds = null;
    }

    @Override
    public boolean run() {
        return false;
    }

    @Override
    public boolean idle() {
        return false;
    }

    @Override
    public void setupState() {

    }

    @Override
    public void init(){
        bounds = new SkeletonBounds();
        enemyIds = new Array<Integer>(12);
    }

    /**
     * 将骨骼包围盒数据更新
     */
    protected void updateBounds() {
        bounds.update(getSkeleton(), true);
    }

    @Override
    public void act(float delta) {
        if(!die){
            float x = speedX * delta * dir;
            moveBy(x, 0);
            // Same end rule as Bullet: leftward stops strictly past endX, rightward stops on
            // reaching it.
            if ((dir == -1 && getX() < endX) || (dir == 1 && getX() >= endX)) {//攻击结束
                die = true;
                setVisible(false);
            }
        }
        super.act(delta);
        // Runs after super.act so the boxes match the skeleton as that call left it.
        updateBounds();
    }

    @Override
    public boolean fastCheck(Enemy enemy){

        // True means skip: there is no enemy, or it cannot be damaged.
        boolean aBoolean = enemy == null || !enemy.isAlive() || !enemy.isCanHit();

        if(aBoolean)return true;
        else if(enemyIds.size <= 0)return false;
        else {
            int id = enemy.getId();
            aBoolean = false;
            // Linear scan of the ids already hit, so each enemy is struck at most once per bullet.
            for(int i = enemyIds.size - 1;i >= 0;i--){
                if(id == enemyIds.get(i)){
                    aBoolean = true;
                    break;
                }
            }
        }
        return aBoolean;
    }

    @Override
    public void addIndex(int index) {
        enemyIds.add(index);
    }

    @Override
    public Array<Integer> getIndexs() {
        return enemyIds;
    }

    @Override
    public void death() {
        remove();
    }

    public SkeletonBounds getBounds() {
        return bounds;
    }


    public boolean hit(Rectangle r) {

        float x = bounds.getMinX();
        float y = bounds.getMinY();
        float width = bounds.getWidth();
        float height = bounds.getHeight();

        // test for empty bounds
        if (width <= 0 || height <= 0)
            return false;

        // Same strict overlap test as Bullet.hit, applied to the union of the skeleton's boxes.
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }

    /**
     * Also sets segment; the field's own comment calls it the number of branches.
     */
    public void setInof(int id,int sId,int i,int man,int seg){
        setInof(id,sId,i,man);
        segment = seg;
    }

    public void setInof(int id,int sId,int i,int man){
        this.id = id;
        skillId = sId;
        index = i;
        particular = man;
    }

    public int getSkillId() {
        return skillId;
    }

    public int getIndex() {
        return index;
    }

    public int getParticular() {
        return particular;
    }

    public int getSegment() {
        return segment;
    }

    public void create(float x, float y, int dir) {
        setPosition(x, y);
        // Example: the default 600, x 100 and dir -1 give endX -500. A setEndX call after create
        // is taken as an absolute position instead.
        endX = getX() + endX * dir;
        this.dir = dir;
        setFlipX(dir == -1);

        Gdx.app.log("GDX_LOG", "SpineBullet.create():" + endX + " " + getX() + " " + getY() + " " + dir + " " + die);
    }

    public void setSpeedX(int speedX){
        this.speedX = speedX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }


    @Override
    public int getDir(){
        return super.getDir();
    }
}
