/*
 * Fires arrow bullets for a fourth hero from Spine FIRE events, deals PZ damage from selfEvent(),
 * and applies short attack movement after certain shots. Whether a shot is a normal arrow or a
 * skill arrow depends on both the skilling flag and alien.isSkilling(). getAtkMoveAction() starts
 * movement immediately and returns a delayed action that stops it after timerAtk seconds.
 * setAlien() caches bone "210", which positions every arrow, so it must run before any FIRE event;
 * skill selection is left to the base class, with a sound played first.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.bullet.BulletEnum;
import com.norsatia.gameLogic.act.bullet.SpineBullet;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

public class SailuoAttack extends Attack {


    /**
     * Delay in seconds before attack movement stops. It must be set before getAtkMoveAction() is
     * called, because the delay is read when the action is built.
     */
    private float timerAtk=0.1f;

    @Override
    public void setupState() {
        for (SailuoState sailuoState : SailuoState.values()) {
            setupState(sailuoState);
        }
        super.setupState();
    }

    @Override
    public void setAlien(Alien alien) {
        super.setAlien(alien);
        bone = alien.getSkeleton().findBone("210");
    }
    @Override
    public boolean skill(int id) {
        // The sound plays before the base skill logic, e.g. id 2 plays hero_2_skill_2.ogg.
        GSound.playSound("hero_2_skill_" + id + ".ogg");
        return super.skill(id);
    }

    @Override
    public void event(int trackIndex, Event event) {
        super.event(trackIndex, event);
        EventData eventData = event.getData();
        String eventName = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();

        if ("FIRE".equals(eventName)) {
            int tempId = 0;
            try {
                tempId = Integer.parseInt(skillID);
            } catch (Exception e) {
                Gdx.app.error("GDX", "SailuoAttack.event()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
            }
            updateAlienBound();
            float aWX = bone.getWorldX();
            float aWY = bone.getWorldY();
            SpineBullet bullet = (SpineBullet) Role.createRole(BulletEnum.arrow, "Skill", 1);
            // Normal shot: endX 400 and skill id 0, with the parsed id passed in the slot where
            // skill shots pass the event index.
            if (!skilling && !alien.isSkilling()) {
                bullet.setEndX(400);
                bullet.setAnimation(0, "sailuoArrow", true);
                // When type is 4, the five-argument setInof adds a final 3.
                if(type==4){
                    bullet.setInof(alien.getId(), 0, tempId, -1,3);
                }else{
                    bullet.setInof(alien.getId(), 0, tempId, -1);
                }
                // Only an attack count of 4 triggers movement here, with the stop delay reset to
                // 0.1 seconds.
                if(alien.getAtkCount()==4){
                    timerAtk =0.1f;
                    alien.addAction(getAtkMoveAction());
                }
            } else {
                // Skill shot: speedX 800, the event index, a final argument of 5, and movement
                // lasting 0.25 seconds.
                bullet.setSpeedX(800);
                bullet.setAnimation(0, "sailuoArrow2", true);
                bullet.setInof(alien.getId(), tempId, index, 5);
                timerAtk =0.25f;
                alien.addAction(getAtkMoveAction());
            }
            // The spawn point is the alien's X plus the bone's world X, and this attack's Y plus
            // the bone's world Y.
            bullet.create(alien.getX() + aWX, getY() + aWY, alien.getDir());
            GameLogic.addABullet(bullet);
            GSound.playSound("hero_2_attack_1.ogg");
            Gdx.app.log("GDX", "SailuoAttack.event():: is skilling:" + (skilling || alien.isSkilling()) + " skillid:" + skillID + " " + tempId + " index:" + index + " : " + bullet.hashCode());
        }
    }

    @Override
    public void complete(int loop, int loopcount) {
        super.complete(loop, loopcount);
        Gdx.app.log("GDX_LOG","SailuoAttack.complete()");
    }

    private Action getAtkMoveAction() {
        // Movement starts at once with factor -0.9. The returned action restores factor 1 when the
        // delay ends, so it only takes effect once it is added to an actor.
        alien.setAtkMover(true);
        alien.setMoveDir(-0.9f);
        Action run = Actions.run(new Runnable() {
            @Override
            public void run() {
                alien.setAtkMover(false);
                alien.setMoveDir(1);
            }
        });
        return Actions.delay(timerAtk,run);
    }


    @Override
    protected void selfEvent(int trackIndex, Event event) {
        EventData eventData = event.getData();
        String event_name = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();
        Gdx.app.log("GDX", "SailuoAttack.selfEvent():" + event_name + " skillId:" + skillID + " index:" + index);
        if("PZ".equals(event_name)){
            int tempID = 0;
            try {
                tempID = Integer.parseInt(skillID);
            } catch (Exception e) {
                Gdx.app.error("GDX", "SailuoAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
            }
            // Skill 4's index-5 hit covers the whole screen from Tools.setOffX; other hits use the
            // updated skill bounds.
            if (tempID == 4 && index == 5) {
                GameLogic.att(alien, Tools.setOffX, 0, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT, tempID, index,-1);
            } else {
                updateSkillBound();
                GameLogic.attBounds(alien, bounds, tempID, index, -1);
            }
        }
    }
    @Override
    protected void selfComplete(int trackIndex, int loopCount) {
        // Clears skilling, completes the alien's state only if the alien is not skilling, and
        // resets the background after skill 4.
        skilling = false;
        if(!alien.isSkilling()){
            alien.completeChangeState();
        }
        if (currentState ==getSkill4()) {
            resetBg();
        }
    }
}
