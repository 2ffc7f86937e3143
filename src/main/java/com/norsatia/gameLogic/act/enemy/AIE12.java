/*
 * Enemy AI that never intercepts and fires an Enemy12Bullet from its own position on each FIRE
 * animation event. The event's string names the skill. The skill sets the bullet's small flag and
 * the last argument passed to create.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.gameLogic.act.bullet.Bullet;
import com.norsatia.gameLogic.act.bullet.Enemy12Bullet;

public class AIE12 extends AIEnemy {
    @Override
    public boolean intercept() {
        return false;
    }

    @Override
    protected void event(int trackIndex, Event event) {
        super.event(trackIndex,event);

        EventData eventData = event.getData();
        String name = eventData.getName();
        int index = event.getInt();
        String skillId = event.getString();

        Gdx.app.debug("GDX_DEBUG","AIE12.event() :" + runState + ": skill=" + skillId + " index=" + index);
        if("FIRE".equals(name)){

            // The skill stays at 1 whenever the event string does not parse as an integer.
            int tempId = 1;
            try{
                tempId = Integer.parseInt(skillId);
            } catch (Exception e){
                // keep the default skill id
            }

            Enemy12Bullet bullet = Bullet.createAI(Enemy12Bullet.class);
            bullet.setAttack(enemy.getAttack());
            bullet.setModulus(modulus);
            bullet.setRoleId(enemy.enemyId);
            bullet.setSkillId(tempId);	// 父技能id
            bullet.setIndex(1);
            // Only skill 1 produces a small bullet.
            bullet.setSmal(tempId == 1);

            float ex = enemy.getX();
            float ey = enemy.getY();
            Gdx.app.log("GDX","AIE12.event() x:" + ex + " y:" + ey);
            // Skill 3 passes 1 and every other skill passes 0.7f. For example, "3" gives a
            // non-small bullet with 1, while "x" falls back to skill 1, which is small, with 0.7f.
            bullet.create(ex, ey, distance, enemy.getDir(), tempId == 3 ? 1 : 0.7f);
        }
    }

    @Override
    protected void complete(int trackIndex, int loopCount) {
        super.complete(trackIndex, loopCount);
    }

}
