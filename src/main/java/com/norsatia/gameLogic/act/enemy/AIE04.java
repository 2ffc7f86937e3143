/*
 * Enemy AI that never intercepts and fires an Enemy04Bullet of type 4 each time its animation
 * raises a FIRE event. The muzzle is the skeleton's tail2 bone. It is looked up in setEnemy and
 * dropped in reset, so setEnemy must run before any event arrives.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.gameLogic.act.bullet.Bullet;
import com.norsatia.gameLogic.act.bullet.Enemy04Bullet;

public class AIE04 extends AIEnemy {
    Bone fire = null;

    @Override
    public void setEnemy(Enemy enemy) {
        super.setEnemy(enemy);
        fire = enemy.getSkeleton().findBone("tail2");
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
        Gdx.app.debug("GDX","AIE04.event()" + name);
        if("FIRE".equals(name)){

            // Recomputes bone world transforms so tail2's world coordinates match the current pose
            // before they are read.
            enemy.getSkeleton().updateWorldTransform();

            Enemy04Bullet bullet = Bullet.createAI(Enemy04Bullet.class);
            bullet.setAttack(enemy.getAttack());
            bullet.setModulus(modulus);
            bullet.setRoleId(enemy.enemyId);
            bullet.setSkillId(1);
            bullet.setIndex(1);
            // The bone offset is scaled by scaleX and pushed 20 units along the facing. For
            // example, x 100, bone x 30, scaleX 2 and dir 1 give 100 + 60 + 20 = 180.
            float ex = enemy.getX() + fire.getWorldX() * enemy.getScaleX() + enemy.getDir() * 20;
            // The y offset also uses scaleX rather than a separate y scale.
            float ey = enemy.getY() + fire.getWorldY() * enemy.getScaleX();
            bullet.type = 4;
            bullet.create(ex, ey, distance, enemy.getDir(), 1);
            Gdx.app.log("GDX","AIE04.event()" + bullet.toString() + " x:" + ex + " y:" + ey + " WX:" + fire.getWorldX());
        }
    }

    @Override
    protected void complete(int trackIndex, int loopCount) {
        super.complete(trackIndex, loopCount);
    }

    @Override
    public void reset(){
        super.reset();
        // Drops the bone reference so it cannot outlive the enemy it was found on.
        fire = null;
    }
}
