/*
 * Attack behaviour for one hero. Skills 1 to 3 only play a sound, while skill 4 runs its own
 * animation with hits disabled and the background hidden. Spine "move" events toggle forward
 * movement with a factor chosen by the recorded type, and "PZ" events from this role's own
 * skeleton deal skill hits.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

public class AikesiAttack extends Attack {
    @Override public void setupState() {
        // States must be registered before super.setupState, which reads id 0 from the map as the
        // starting state.
        for (AikesiState state : AikesiState.values()) {
            setupState(state);
        }
        super.setupState();
    }

    @Override public boolean atk(int err, int index) {
        if(index <4 ) {
            GSound.playSound("hero_5_attack_1.ogg");
        } else {
            GSound.playSound("hero_5_attack_4.ogg");
        }
        return super.atk(err, index);
    }

    @Override public boolean skill(int id) {
        // Skill 1 is recorded as type 5 and skill 2 as type 6, which event uses to pick the move
        // factor.
        type = id + 4;
        skilling = true;
        switch (id) {
            case 1:   //Skill1
              // Skills 1 to 3 start no animation here, so skilling is cleared straight away.
              skilling = false;
              break;
            case 2:
              skilling = false;
              break;
            case 3:
              skilling = false;
              break;
            case 4:
                alien.setCanHit(false);
                GameControl.getControl().hideBg();
                setState(getSkill4(), true);
                break;
        }
        GSound.playSound("hero_5_skill_" + id + ".ogg");
        return true;
    }

    @Override public void event(int index, Event event) {
        super.event(index, event);
        EventData data = event.getData();
        String name = data.getName();
        Gdx.app.log("GDX_LOG", "AikesiAttack.event():::" + name);
        if ("move".equals(name)) {
            String move = event.getString();
            // For example, a skill-2 cast (type 6) moves at factor 2, a skill-1 cast at 0.9, and
            // anything else at 0.65. Any other string stops the movement and restores factor 1.
            if ("move".equals(move)) {
                alien.setAtkMover(true);
                switch (type) {
                    case 5:    // skill 1
                        alien.setMoveDir(0.9f);
                        break;
                    case 6:     //skill 2
                        alien.setMoveDir(2f);
                        break;
                    default:
                        alien.setMoveDir(0.65f);

                }

            } else {
                alien.setAtkMover(false);
                alien.setMoveDir(1f);
            }
        }

    }

    @Override protected void selfEvent(int index, Event event) {
        EventData data = event.getData();
        String name = data.getName();
        // The string carries the skill id and the int carries the hit index; an unparsable string
        // leaves sID at 0 after logging.
        String skillID = event.getString();
        int id = event.getInt();
        Gdx.app.debug("GDX_LOG", "DijiaAttack.selfEvent():::" + name + " skillID:" + skillID + " index:" + id);
        if ("PZ".equals(name)) {
            int sID = 0;
            try {
                sID = Integer.parseInt(skillID);
            } catch (Exception e) {
                Gdx.app.error("GDX", "DijiaAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
            }
			// Skill 4's fifth hit passes a screen-sized area starting at Tools.setOffX. Every
			// other hit uses this role's own skeleton bounds, refreshed first.
			if(sID == 4 && id == 5) {
				GameLogic.att(alien, Tools.setOffX,0, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT, sID, id, -1);
			} else {
				updateSkillBound();
				GameLogic.attBounds(alien, bounds, sID, id, -1);
			}

        }
    }

    @Override protected void selfComplete(int alien, int index) {
        skilling = false;
        if (!this.alien.isSkilling()) {
            this.alien.completeChangeState();
        }
        // currentState still holds the finished skill here, because the base listener switches to
        // idle only after this call.
        if (currentState == getSkill4()) {
            resetBg();
        }
    }
}
