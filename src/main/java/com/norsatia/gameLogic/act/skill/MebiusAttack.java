/*
 * Runs a third hero's skills from Spine events. skill() picks the animation state, event() fires a
 * skill bullet from the effect_3 bone on FIRE and sets a per-skill movement factor on move,
 * selfEvent() deals PZ damage, and selfComplete() ends the skill and resets the background after
 * skill 4. Every FIRE bullet here is a skill bullet carrying the parsed id, whatever the skilling
 * state. setAlien() caches the bone and shifts the alien's X offset, and it must run before any
 * FIRE event.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.bullet.BulletEnum;
import com.norsatia.gameLogic.act.bullet.SpineBullet;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

public class MebiusAttack extends Attack {

    @Override
    public void setupState() {
        for (MebiusState mebiusState : MebiusState.values()) {
            setupState(mebiusState);
        }
        super.setupState();
    }

    @Override
    public void setAlien(Alien alien) {
        super.setAlien(alien);
        bone = alien.getSkeleton().findBone("effect_3");
        // Adds -35 to the alien's offset each time an alien is attached.
        alien.addOffsetX(-35);
    }
    @Override
    public boolean atk(int id, int animationID) {
        // Animation ids below 4 play attack_1, and 4 and above play attack_4.
        if (animationID < 4) {
            GSound.playSound("hero_3_attack_1.ogg");
        } else {
            GSound.playSound("hero_3_attack_4.ogg");
        }
        return super.atk(id, animationID);
    }

    @Override
    public boolean skill(int id) {
        // Id 1 sets no state and clears skilling at once, while ids 2 to 4 each set their skill
        // state.
        skilling = true;
        switch (id) {
            case 1:
                skilling=false;
                break;
            case 2:
                setState(getSkill2(), true);
                break;
            case 3:
                setState(getSkill3(), true);
                break;
            case 4:
                // Skill 4 makes the alien unhittable and hides the background; selfComplete()
                // calls resetBg() when that state ends.
                alien.setCanHit(false);
                GameControl.getControl().hideBg();
                setState(getSkill4(), true);
                break;
        }
        GSound.playSound("hero_3_skill_" + id + ".ogg");
        return true;
    }

    @Override
    public void event(int trackIndex, Event event) {
        super.event(trackIndex, event);
        EventData eventData = event.getData();
        String eventName = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();
        Gdx.app.log("GDX_EVENT", "MebiusAttack.event():::" + eventData.getName() + " skillID:" + skillID + " index:" + index);
        if ("FIRE".equals(eventName)) {
            // A non-numeric string leaves the bullet's skill id at 0.
            int tempId = 0;
            try {
                tempId = Integer.parseInt(skillID);
            } catch (Exception e) {
            }
            updateAlienBound();
            float aWX = bone.getWorldX();
            float aWY = bone.getWorldY();
            Gdx.app.error("GDX", "MebiusAttack.event():" + alien.getX() + aWX + " " + getY() + aWY);
            // Spawned at the alien's X plus the bone's world X, and at this attack's Y plus the
            // bone's world Y.
            SpineBullet bullet = (SpineBullet) Role.createRole(BulletEnum.arrow, "Skill", 1);

            bullet.setName("mebiusSkill1");
            bullet.setAnimation(0, "mebiusSkill1", true);
            bullet.setSpeedX(800);
            bullet.setInof(alien.getId(), tempId, index, -1);
            bullet.create(alien.getX() + aWX, getY() + aWY, alien.getDir());
            GameLogic.addABullet(bullet);

        } else if ("move".equals(eventName)) {
            // The factor starts at 0.4 and is then overridden: skill 2 at event index 2, or skill
            // 4, gives 1.6, and skill 3 gives 0.6. For example, a move event with index 1 during
            // skill 2 keeps 0.4.
            if ("move".equals(skillID)) {
                Gdx.app.error("GDX","MebiusAttack.event()"+skillID);
                alien.setSkillMover(true);
                alien.setMoveDir(0.4f);
                if((currentState == getSkill2() && index ==2)||currentState==getSkill4()){
                    alien.setMoveDir(1.6f);
                }else if(currentState==getSkill3()){
                    alien.setMoveDir(0.6f);
                }
            } else {
                // Any other string stops skill movement and restores factor 1.
                alien.setSkillMover(false);
                alien.setMoveDir(1);
            }
        }
    }
    @Override
    protected void selfEvent(int trackIndex, Event event) {
        EventData eventData = event.getData();
        String event_name = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();
        Gdx.app.debug("GDX_LOG", "MebiusAttack.selfEvent():::" + event_name + " skillID:" + skillID + " index:" + index);
        if ("PZ".equals(event_name)) {
            int tempID = 0;
            try {
                tempID = Integer.parseInt(skillID);
            } catch (Exception e) {
                Gdx.app.error("GDX", "MebiusAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
            }
            // Skill 4's index-5 hit covers the full screen rectangle from Tools.setOffX; other
            // hits use the updated skill bounds.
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
        // The alien's state completes only when the alien no longer reports skilling; the
        // background reset is tied to skill 4 because skill(4) hid it.
        skilling = false;
        if(!alien.isSkilling()){
            alien.completeChangeState();
        }
        if (currentState ==getSkill4()) {
            resetBg();
        }
    }
}
