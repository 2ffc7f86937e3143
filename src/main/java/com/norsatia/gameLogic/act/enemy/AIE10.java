/*
 * Enemy AI that never intercepts and, on each FIRE animation event, spawns an Enemy04Bullet of
 * type 10 from the skeleton's handL1 bone. The offset from the enemy's position is cached in
 * fields, so a shot with no bone reuses the previous shot's offset.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.gameLogic.act.bullet.Bullet;
import com.norsatia.gameLogic.act.bullet.Enemy04Bullet;

public class AIE10 extends AIEnemy {
    Bone fire = null;
    /**
     * These hold the last scaled bone offset and the raw bone x, kept across events. They start at
     * zero, so with no bone the first shot leaves from the enemy's own position.
     */
    float xxx = 0;
    float yyx = 0;
    float wx = 0;

    @Override
    public void setEnemy(Enemy enemy) {
        super.setEnemy(enemy);
        fire = enemy.getSkeleton().findBone("handL1");
    }

    @Override
    public boolean intercept() {
        return false;
    }

    @Override
    protected void event(int trackIndex, Event event) {
        super.event(trackIndex,event);
        EventData eventData = event.getData();
        String name = eventData.getName();
        Gdx.app.debug("GDX","AIE10.event()" + name);
        if("FIRE".equals(name)){

            enemy.getSkeleton().updateWorldTransform();

            Enemy04Bullet bullet = Bullet.createAI(Enemy04Bullet.class);
            bullet.setAttack(enemy.getAttack());
            bullet.setModulus(modulus);
            bullet.setRoleId(enemy.enemyId);
            bullet.setSkillId(1);
            bullet.setIndex(1);
            if(fire != null){
                // Both axes use scaleX. A bone at 10,40 with scaleX 0.5 gives an offset of 5,20.
                xxx = fire.getWorldX() * enemy.getScaleX();
                yyx = fire.getWorldY() * enemy.getScaleX();
                wx = fire.getWorldX();
            }
            float ex = enemy.getX() + xxx;
            float ey = enemy.getY() + yyx;

            bullet.type = 10;
            bullet.create(ex, ey, distance, enemy.getDir(), 1);
            Gdx.app.log("GDX","AIE10.event()" + bullet.toString() + " x:" + ex + " y:" + ey + " WX:" + wx);
        }
    }

    @Override
    protected void complete(int trackIndex, int loopCount) {
        super.complete(trackIndex, loopCount);
    }

    @Override
    public void reset(){
        // Only the bone is cleared; the cached offsets stay until the next shot made with a bone.
        super.reset();
        fire = null;
    }
}
