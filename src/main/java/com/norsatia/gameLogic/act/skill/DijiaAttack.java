/*
 * Drives one hero's skill attacks from Spine animation events. skill() picks the skill animation
 * state. event() spawns a SpineBullet from the hand bone's world position on each FIRE event and
 * switches skill movement on move events. selfEvent() applies area damage on PZ events, and
 * selfComplete() ends the skill. The skilling flag, set in skill() and cleared in selfComplete(),
 * together with alien.isSkilling() decides whether a fired bullet is a normal shot or a skill
 * shot; setAlien() must run before any FIRE event because it caches the bone that positions
 * bullets.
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

public class DijiaAttack extends Attack {

    @Override
    public void setupState() {
        // Registers each DijiaState constant, then lets the base class finish its own setup.
        for (DijiaState dijiaState : DijiaState.values()) {
            setupState(dijiaState);
        }
        super.setupState();
    }

    @Override
    public void setAlien(Alien alien) {
        super.setAlien(alien);
        // event() reads this bone's world coordinates for every bullet, so a skeleton without
        // "handL1" leaves bone null and fails at the first FIRE event.
        bone = alien.getSkeleton().findBone("handL1");
    }


    @Override
    public boolean skill(int id) {
        // Id 1 sets no animation state and clears skilling again at once, so only the sound below
        // plays for it; ids outside 1 to 4 leave skilling true with no state change.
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
                // Skill 4 disables hits on the alien and hides the background; selfComplete()
                // calls resetBg() when this state finishes.
                alien.setCanHit(false);
                GameControl.getControl().hideBg();
                setState(getSkill4(), true);
                break;
        }
        // The sound name is built from the id, e.g. id 3 plays hero_4_skill_3.ogg; the method
        // returns true for any id.
        GSound.playSound("hero_4_skill_" + id + ".ogg");

        return true;
    }

    @Override
    public void event(int trackIndex, Event event) {
        super.event(trackIndex, event);
        EventData eventData = event.getData();
        String eventName = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();
        Gdx.app.debug("GDX_DEBUG", "DijiaAttack.event():::" + eventData.getName() + " skillID:" + skillID + " index:" + index);

        if ("FIRE".equals(eventName)) {
            // A missing or non-numeric string leaves the skill id at 0.
            int tempId = 0;
            try {
                tempId = Integer.parseInt(skillID);
            } catch (Exception e) {
            }
            updateAlienBound();
            float aWX = bone.getWorldX();
            float aWY = bone.getWorldY();
            Gdx.app.debug("GDX_DEBUG", "DijiaAttack.event():" + alien.getX() + aWX + " " + getY() + aWY);
            SpineBullet bullet = (SpineBullet) Role.createRole(BulletEnum.arrow, "Skill", 1);
            // Outside any skill this is a normal shot with endX 400 and skill id 0; otherwise it
            // is a skill shot at speedX 800 tagged with the parsed id.
            if (!skilling && !alien.isSkilling()) {
                bullet.setEndX(400);
                bullet.setName("dijiachongjibo");
                bullet.setAnimation(0, "dijiachongjibo", true);
                bullet.setInof(alien.getId(), 0, index, -1);
            } else {
                bullet.setSpeedX(800);
                bullet.setName("dijiaSkill1");
                bullet.setAnimation(0, "dijiaSkill1", true);
                bullet.setInof(alien.getId(), tempId, index, -1);
            }
            // The spawn point is the alien's X plus the bone's world X, and this attack's Y plus
            // the bone's world Y, facing the alien's direction.
            bullet.create(alien.getX() + aWX, getY() + aWY, alien.getDir());
            GameLogic.addABullet(bullet);

            // The event index picks the sound: indexes below 4 use attack_1, and 4 and above use
            // attack_4.
            if (index < 4) {
                GSound.playSound("hero_4_attack_1.ogg");
            } else {
                GSound.playSound("hero_4_attack_4.ogg");
            }
        } else if ("move".equals(eventName)) {

            // A move event whose string is "move" turns skill movement on at factor 1.6; any other
            // string turns it off and restores 1.
            if ("move".equals(skillID)) {
                alien.setSkillMover(true);
                alien.setMoveDir(1.6f);
            } else {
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
        Gdx.app.debug("GDX_DEBUG", "DijiaAttack.selfEvent():::" + event_name + " skillID:" + skillID + " index:" + index);
        if ("PZ".equals(event_name)) {
            int tempID = 0;
            try {
                tempID = Integer.parseInt(skillID);
            } catch (Exception e) {
                Gdx.app.error("GDX", "DijiaAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
            }
            // Skill 4's index-5 hit covers the whole screen rectangle starting at Tools.setOffX;
            // every other PZ hit uses the bounds refreshed by updateSkillBound().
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
        // Clears this attack's own flag first; the alien's state is completed only if the alien
        // itself no longer reports skilling.
        skilling = false;
        if(!alien.isSkilling()){
            alien.completeChangeState();
        }
        if (currentState ==getSkill4()) {
            resetBg();
        }
    }
}
