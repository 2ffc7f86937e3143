/*
 * Handles another hero's attacks and skills on top of Attack, adding sounds, move-event handling,
 * PZ damage and a particle effect for skill 4. For skill 4 the end of the Spine animation does not
 * finish the skill. Instead, the effects event creates a particle from skill4System and attaches a
 * two-second delayed action that resets the background, clears skilling and completes the alien's
 * state change. init() must run before an effects event because it fills skill4System, and reset()
 * clears and drops it; outBoss() and death() cancel a pending skill-4 particle so that its action
 * never runs.
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.pak.GameConstant;

public class GingaAttack extends Attack {

    /**
     * Particle system fetched by index 3 in init(); null before init() and after reset().
     */
    private GParticleSystem skill4System;
    /**
     * Particle of the pending skill-4 effect, or null when none is pending.
     */
    private GameParticle gameParticle;


    @Override
    public void reset() {
        super.reset();
        if(skill4System!=null){
            skill4System.clear();
        }
        skill4System=null;
        gameParticle=null;
    }

    @Override
    public void init() {
        super.init();
        skill4System=GameAssist.getParticleSystem(3);
    }


    @Override
    public boolean atk(int id, int animationID) {
        // The sound is chosen by animation id, e.g. 2 plays hero_1_attack_2.ogg, before the base
        // attack runs.
        GSound.playSound("hero_1_attack_" + animationID + ".ogg");
        return super.atk(id, animationID);
    }

    @Override
    public boolean skill(int id) {
        super.skill(id);
        switch (id) {
            case 4:
                // Drops the reference to any earlier particle without freeing it, so
                // clearParticle() only affects the one the next effects event creates.
                gameParticle = null;
                break;
        }
        GSound.playSound("hero_1_skill_" + id + ".ogg");
        return true;
    }

    @Override
    public void setupState() {
        for (GingaState gingaState : GingaState.values()) {
            setupState(gingaState);
        }
        super.setupState();

    }

    private void clearParticle() {
        if (gameParticle != null) {
            // Clearing actions first stops the delayed sequence, so its resetBg and state
            // completion never run for a particle removed early.
            gameParticle.clearActions();
            gameParticle.free();
            gameParticle.remove();
            gameParticle = null;
        }
    }

    @Override
    public void outBoss() {
        // Only skill 4 creates a particle, so other states skip the cleanup.
        if (currentState == getSkill4()) {
            clearParticle();
        }
        super.outBoss();
    }

    @Override
    public void death() {
        if (currentState == getSkill4()) {
            clearParticle();
        }
        super.death();
    }

    //重写
    @Override
    public void event(int trackIndex, Event event) {
        super.event(trackIndex, event);
        EventData eventData = event.getData();
        String event_name = eventData.getName();

        Gdx.app.log("GDX_LOG", "GingaAttack.event():::" + event_name );
        if ("move".equals(event_name)) {
            String skillID = event.getString();
            // "move" turns attack movement on at factor 0.5; any other string turns it off and
            // restores 1.
            if ("move".equals(skillID)) {
                alien.setAtkMover(true);
                alien.setMoveDir(0.5f);
            } else {
                alien.setAtkMover(false);
                alien.setMoveDir(1);
            }
        }
    }

    @Override
    protected void selfEvent(int trackIndex, Event event) {
        EventData eventData = event.getData();
        String eventName = eventData.getName();
        String skillID = event.getString();
        int index = event.getInt();
        if ("PZ".equals(eventName)) {
            // A parse failure is silent and leaves the id at 0.
            int tempId = 0;
            try {
                tempId = Integer.parseInt(skillID);
            } catch (Exception e) {
            }
            Gdx.app.debug("GDX", "GingaAttack.selfEvent() name:" + eventName + " skillId:" + skillID + " index:" + index);
            // Skill 4's index-5 hit spans the whole screen from Tools.setOffX; other hits use the
            // freshly updated skill bounds.
            if (tempId == 4 && index == 5) {
                GameLogic.att(alien, Tools.setOffX, 0, GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT, tempId, index,-1);
            } else {
                updateSkillBound();
                GameLogic.attBounds(alien, bounds, tempId, index, -1);
            }
        } else if ("effects".equals(eventName)) {
            // The particle is placed 440 to the right of Tools.setOffX at height 280 and set not
            // to loop, so it plays once.
            gameParticle = skill4System.create(Tools.setOffX + 440, 280);
            gameParticle.setLoop(false);
            Action delay = Actions.delay(2);
            Action run = Actions.run(new Runnable() {
                @Override
                public void run() {
                    resetBg();
                    skilling = false;
                    // Completes the state without checking alien.isSkilling(), unlike
                    // selfComplete().
                    alien.completeChangeState();
                }
            });
            // FreeActor comes last, so the particle is released only after the completion callback
            // has run.
            Action freeActor = CustomActions.FreeActor();
            Action sequence = Actions.sequence(delay, run,freeActor);
            gameParticle.addAction(sequence);
            GameLogic.getEffectFS().addActor(gameParticle);

        }
    }

    @Override
    protected void selfComplete(int trackIndex, int loopCount) {
        // Skill 4 is finished by the particle's delayed action, so the end of its animation is
        // ignored here.
        if (currentState != getSkill4()) {
            skilling = false;
            if(!alien.isSkilling()){
                alien.completeChangeState();
            }
        }
    }
}
