/*
 * Enemy AI that never intercepts and, on each FIRE animation event, spawns an Enemy04Bullet of
 * type 9 at the skeleton's footL1 bone. The bone is found in setEnemy and cleared in reset, so
 * events are handled only between those two calls.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.gameLogic.act.bullet.Bullet;
import com.norsatia.gameLogic.act.bullet.Enemy04Bullet;

public class AIE09 extends AIEnemy {
    Bone fire = null;

    @Override
    public void setEnemy(Enemy enemy) {
        super.setEnemy(enemy);
        fire = enemy.getSkeleton().findBone("footL1");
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
        Gdx.app.debug("GDX","AIE09.event()" + name);
        if("FIRE".equals(name)){

            // Recomputes bone world transforms so footL1's position reflects the current animation
            // frame.
            enemy.getSkeleton().updateWorldTransform();

            Enemy04Bullet bullet = Bullet.createAI(Enemy04Bullet.class);
            bullet.setAttack(enemy.getAttack());
            bullet.setModulus(modulus);
            bullet.setRoleId(enemy.enemyId);
            bullet.setSkillId(1);
            bullet.setIndex(1);
            // The bone offset is added as-is, with no scale or facing shift. An enemy at 100,50
            // with the bone at 12,30 fires from 112,80.
            float ex = enemy.getX() + fire.getWorldX();
            float ey = enemy.getY() + fire.getWorldY();
            bullet.type = 9;
            bullet.create(ex, ey, distance, enemy.getDir(), 1);
            Gdx.app.log("GDX","AIE09.event()" + bullet.toString() + " x:" + ex + " y:" + ey + " WX:" + fire.getWorldX());
        }
    }

    @Override
    protected void complete(int trackIndex, int loopCount) {
        super.complete(trackIndex, loopCount);
    }

    @Override
    public void reset(){
        super.reset();
        // Drops the bone reference so a reused instance looks up its bone again in setEnemy.
        fire = null;
    }
}
