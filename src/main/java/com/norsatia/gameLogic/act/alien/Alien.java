/*
 * Runs a fighting character built on a Spine skeleton: a four-hit attack combo, four skills,
 * walking and a timed dash, taking damage, a fade-out on death and revival. The int field state,
 * together with the flags atking, atkAnimation and skilling, decides which requests are accepted.
 * The animation listener built in the constructor clears those flags when a clip completes and
 * calls completeChangeState to fall back to run or idle. A companion Attack (attackAI), created in
 * setAlienData, receives the attack, skill, hit and death calls and the forwarded listener
 * callbacks, and is kept at the same position and flip as this actor. setAlienData must run before
 * attack, sendSkill, enemyHItAlien or any listener callback, since they all dereference attackAI.
 */
package com.norsatia.gameLogic.act.alien;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.TimeUtils;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.base.RoleState;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.act.skill.Attack;
import com.norsatia.gameLogic.act.skill.AttackEnum;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.tools.Util;

public class Alien extends Role {

    protected AlienData alienData;

    /**
     * State codes run 0 to 8. Every value above S_SKILL (recede, back, fly, floating, die, revive)
     * counts as a control state: isControl returns true, movement and turning are refused, and the
     * listener's switch handles the clip completion.
     */
    public static final int S_DEFAULT = 0;
    public static final int S_ATK = 1;

    public static final int S_SKILL = 2;
    public static final int S_RECEDE = S_SKILL + 1;

    public static final int S_BACK = S_RECEDE + 1;
    public static final int S_FLY = S_BACK + 1;
    public static final int S_FLOATING = S_FLY + 1;
    public static final int S_DIE = S_FLOATING + 1;
    public static final int S_REVIVE = S_DIE + 1;

    protected Attack attackAI;

    /**
     * Set by attack() and cleared only when the attack clip completes. atking is cleared at the
     * same moment but also has a public setter, which is why the two flags are kept apart.
     */
    private boolean atkAnimation;

    /**
     * The time in milliseconds at which the previous attack started.
     */
    protected long lastAttackTime;
    /**
     * Milliseconds between this attack and the previous one, computed in attack() to decide
     * whether the combo continues.
     */
    protected long diff;

    /**
     * Combo position 1 to 4. It selects the ATK clip and is passed to attackAI.atk.
     */
    protected int atkCount;
    protected boolean atking;

    protected boolean skilling;
    protected boolean skillMover;

    protected boolean atkMover;
    /**
     * 0 is standing, 1 is walking (moveSlow or the end of a dash) and 2 is dashing while the
     * fastMove delay runs.
     */
    protected int moveType = 0;
    /**
     * Set to 0 on revive and to -0.4 on death; other code reads it through getMoveDir.
     */
    protected float moveDir = 1;

    /**
     * Cleared on every clip completion in a control state. It is set true by death and while
     * Flight has looped fewer than two times.
     */
    protected boolean back;
    //将要前短距离移动
    protected boolean move;
    public int state = S_DEFAULT;
    /**
     * Combo window in milliseconds: an attack later than this after the previous one restarts at
     * ATK1.
     */
    private final int TIME_LONG = 1000;
    /**
     * Base move speed from AlienData; getSpeedFast scales it by 2.5.
     */
    private int speed;

    private AnimationState.AnimationStateAdapter listener;


    public Alien() {
        // Spine callbacks. complete resolves the attack and skill flags first, then advances any
        // control state. end and event are forwarded to attackAI unchanged.
        listener = new AnimationState.AnimationStateAdapter() {
            public void complete(int trackIndex, int loopCount) {

                Gdx.app.debug("GDX_LOG", "Alien.listener.complete() before state:" + state + " " + getCurrentName() + " alive:" + alive + " atkAnimation:" + atkAnimation + " skilling:" + skilling);

                if (atkAnimation) {
                    atking = false;
                    atkAnimation = false;
                    completeChangeState();
                }
                // A finished skill clip returns to the default state only if attackAI is not still
                // running its own part of the skill.
                if (skilling) {
                    skilling = false;
                    if (!attackAI.isSkilling()) {
                        completeChangeState();
                    }
                }

                Gdx.app.debug("GDX_LOG", "Alien.listener.complete() after state:" + state + " " + getCurrentName() + "  alive:" + alive + " atkAnimation:" + atkAnimation + " skilling:" + skilling);

                if (state > S_SKILL) {
                    back = false;
                    switch (state) {
                        case S_RECEDE:
                        case S_BACK:
                            completeChangeState();
                            break;
                        case S_FLY:
                            // A knock-up that has a Fall clip in play queues GetUp, and the GetUp
                            // completion then lands back here and returns to default.
                            if (isContais(AlienState.Fall.getAnimationName()))
                                addAnimation(AlienState.GetUp, 0);
                            else
                                completeChangeState();
                            break;
                        // Chain for floating: Flight loops until loopCount reaches 2, then Fall is
                        // queued, then GetUp, and the completion of GetUp restores default.
                        case S_FLOATING:
                            if (isState(AlienState.Flight)) {
                                if (loopCount >= 2) {
                                    addAnimation(AlienState.Fall, 0);
                                } else
                                    back = true;
                            } else if (isState(AlienState.Fall))
                                addAnimation(AlienState.GetUp, 0);
                            else
                                completeChangeState();
                            break;
                        case S_DIE:
                            die();
                            break;
                        // Completion of the GetUp started by revive() is what makes the character
                        // alive and hittable again.
                        case S_REVIVE:
                            alive = true;
                            completeChangeState();
                            canHit = true;
                            die = false;
                            break;
                    }

                    // attackAI only hears about completions in control states; ordinary attack and
                    // skill completions are not forwarded.
                    attackAI.complete(trackIndex, loopCount);
                }
            }

            // Fades alpha to 0 over one second, then calls setDie(true). It is skipped once the
            // die flag is already set.
            private void die() {
                if (!die) {
                    Action alpha = Actions.alpha(0, 1);
                    Action end = Actions.run(new Runnable() {
                        public void run() {
                            setDie(true);
                        }
                    });
                    Action all = Actions.sequence(alpha, end);
                    addAction(all);
                }
            }

            public void end(int trackIndex) {
                attackAI.end(trackIndex);
            }

            public void event(int trackIndex, Event event) {
                attackAI.event(trackIndex, event);
            }
        };

    }

    /**
     * Returns the actor to a blank pooled state. The attack AI is freed and dropped, so
     * setAlienData must be called again before use.
     */
    public void reset() {
        super.reset();
        speed = 0;

        if (attackAI != null)
            attackAI.free();
        attackAI = null;
        alienData = null;

        moveType = 0;
        move = false;
        atkMover = false;
        skillMover = false;
        back = false;

        atking = false;
        atkAnimation = false;
        skilling = false;

        lastAttackTime = 0;
        diff = 0;
        atkCount = 0;
        fastMove = null;

        state = S_DEFAULT;
    }

    /**
     * Registers every AlienState clip, applies each AlienMixState blend and attaches the listener.
     * It must run before animations play, or the listener never sees completions.
     */
    public void setupState() {
        for (AlienState data : AlienState.values())
            setupState(data);

        for (AlienMixState mix : AlienMixState.values()) {
            setMix(mix.getFrom().getAnimationName(), mix.getTo().getAnimationName(), mix.getMix());
        }
        addStateListener(listener);
    }

    /**
     * Restores full hp and visibility and starts GetUp under S_REVIVE. alive and canHit stay as
     * they are until the listener sees GetUp complete.
     */
    public void revive() {
        getColor().a = 1;
        setVisible(true);
        hp = maxHp;
        setAnimation(AlienState.GetUp, true);
        back = false;
        state = S_REVIVE;
        moveDir = 0f;
        Gdx.app.error("GDX", "Alien.revive()");
    }

    public Attack getAttackAI() {
        return attackAI;
    }

    /**
     * Copies the stats, sets a fixed 100x150 defence rectangle, then builds the attack AI chosen
     * by this actor's id and links it back before putting it in idle.
     */
    public void setAlienData(AlienData alienData) {
        this.alienData = alienData;
        setSpeed(alienData.getSpeed());
        setHp(alienData.getHp());
        setAttack(alienData.getAttack());
        setDefence(alienData.getDefence());
        setHurtReduce(alienData.getHurtReduce());
        setCrit(alienData.getCrit());
        setDefRect(new Rectangle(0, 0, 100, 150));
        Gdx.app.error("GDX", "Alien.setAlienData() idddddddddd:" + id);
        shadow();
        attackAI = createRole(AttackEnum.getEnum(id), "Skill", 1);
        attackAI.setupState();
        attackAI.setAlien(this);

        attackAI.idle();
    }

    public AlienData getAlienData() {
        return alienData;
    }

    /**
     * 敌人攻击!
     */
    public void enemyHItAlien(final float hitValue, final float disperse, int id, int index, int effectId, float size) {
        // Damage = (hitValue - defence) * disperse * random(0.97 to 1.03) * (100 - hurtReduce) /
        // 100. Example: 120 against defence 20, disperse 1, factor 1 and hurtReduce 25 gives 100 *
        // 0.75 = 75. A negative result, or any hit while the Teaching group is below G_5, becomes
        // 1.
        if (alive && canHit) {
            float ran = MathUtils.random(0.97f, 1.03f);
            float hit = (hitValue - defence) * disperse * ran * ((100f - hurtReduce) / 100f);

            if (hit < 0 || Teaching.getGroudId() < Teaching.G_5)
                hit = 1;

            hp(-hit);

            Util.shakeScreen(5, 2);

            GameAssist.addHitNumber((int) -hit, getX(), showHidth(), false);

            // Event 'what' 0 carries the remaining hp. On death an event with 'what' 6 is sent
            // first, before this one.
            DefaultData eventData = GEventData.eventData(DefaultData.class);
            eventData.floatValue = hp;
            eventData.what = 0;

            if (hp <= 0) {
                death();
                Gdx.app.error("GDX", "Alien.enemyHItAlien():role is death");
                DefaultData eventData2 = GEventData.eventData(DefaultData.class);
                eventData2.what = 6;
                GEvents.notice(1, eventData2);
            } else {
                attackAI.hit(id, index, effectId, size);
            }

            GEvents.notice(1, eventData);
        }
    }

    /**
     * Y position for the floating damage number: 170 below the actor's y, raised by a random 10 to
     * 30.
     */
    public float showHidth() {
        return getY() + MathUtils.random(10, 30) - 170;
    }

    /**
     * 攻击
     */
    public boolean attack() {
        // Refused while an attack or skill is running, or when dead. Example: attacks at t=0, 500
        // and 1200 ms give counts 1, 2 and 3 (gaps of 500 and 700 are within 1000). A gap of 1500
        // restarts at 1, and after count 4 the next attack wraps to 1.
        if (!isAtkOrSkill() && alive) {
            diff = TimeUtils.millis() - lastAttackTime;
            if (diff > TIME_LONG || atkCount >= 4)
                atkCount = 0;

            atkCount++;
            lastAttackTime = TimeUtils.millis();

            atking = true;
            atkAnimation = true;
            state = S_ATK;
            switch (atkCount) {
                case 1:
                    setAnimation(AlienState.attack1, true);
                    break;
                case 2:
                    setAnimation(AlienState.attack2, true);
                    break;
                case 3:
                    setAnimation(AlienState.attack3, true);
                    break;
                case 4:
                    setAnimation(AlienState.attack4, true);
                    break;
            }

            attackAI.atk(atkCount);
            return true;
        }
        return false;
    }

    /**
     * 释放技能
     */
    public boolean sendSkill(int type) {
        // Returns false while busy or dead. Otherwise it enters S_SKILL, plays the SkillN clip for
        // types 1 to 4 and hands the type to attackAI.
        if (!isAtkOrSkill() && alive) {

            skilling = true;
            state = S_SKILL;
            switch (type) {
                case 1:
                    setAnimation(AlienState.skill1, true);
                    break;
                case 2:
                    setAnimation(AlienState.skill2, true);
                    break;
                case 3:
                    setAnimation(AlienState.skill3, true);
                    break;
                case 4:
                    setAnimation(AlienState.skill4, true);
                    break;
            }

            attackAI.skill(type);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always resets state to default, but queues run or idle (chosen by move) only when alive and
     * when neither of those clips is already playing.
     */
    public void completeChangeState() {
        state = S_DEFAULT;
        if (!isState(AlienState.run) && !isState(AlienState.idle) && alive) {
            if (move)
                addAnimation(AlienState.run, 0);
            else
                addAnimation(AlienState.idle, 0);
        }
    }


    /**
     * Always records the wish to move. While dashing it leaves moveType at 2 so that fastEnd can
     * pick walking later; otherwise it starts the run clip unless attacking, using a skill or in a
     * control state.
     */
    public void moveSlow() {
        setMove(true);
        if (moveType != 2) {//快速移动
            if (!isAtkAndSkillAnimation() && !isControl()) {
                run();
                moveType = 1;
            }
        }
    }

    private Action fastMove;

    /**
     * Replaces any pending dash timer with a fresh 0.3 s delay and plays Ghosting; fastEnd runs
     * when the delay expires. Ignored while already dashing, when dead, attacking or in a control
     * state.
     */
    public void moveFast() {
        if (moveType != 2 && alive) {

            if (!isControl() && !isAtkAndSkillAnimation()) {
                removeAction(fastMove);
                moveType = 2;
                fastMove = getFastMove();
                setMove(true);
                addAction(fastMove);
                ghosting();
            }
        }
    }

    public void clearFastMove() {
        moveType = 0;
        removeAction(fastMove);
    }

    /**
     * Ignored during a dash; fastEnd decides then whether to keep moving.
     */
    public void stopMove() {
        if (moveType != 2 && alive) {
            setMove(false);
            if (!isAtkAndSkillAnimation()&& !isControl())
                idle();
        }
    }

    /**
     * True only when movement is requested and nothing overrides it: no attack or skill clip, no
     * control state, and alive.
     */
    public boolean isMoveing() {
        if (isAtkAndSkillAnimation()|| isControl()||!alive)
            return false;

        return move;
    }

    public boolean isMove() {
        return move;
    }

    private void setMove(boolean isMove) {
        this.move = isMove;
    }

    /**
     * Any state above S_SKILL locks out player movement and turning.
     */
    public boolean isControl() {
        return state > S_SKILL;
    }

    @Override
    public boolean setAnimation(RoleState state, boolean loop) {
        Gdx.app.log("GDX", "Alien.setAnimation():" + state + " " + loop);
        return super.setAnimation(state, loop);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFast() {
        return moveType == 2;
    }

    /**
     * Uses atkAnimation (clip still playing), whereas isAtkOrSkill uses atking. The two can differ
     * when setAtking clears atking early.
     */
    private boolean isAtkAndSkillAnimation() {
        return atkAnimation || isSkillRuning();
    }

    public boolean isAtkOrSkill() {
        return atking || isSkillRuning();
    }

    private boolean isSkillRuning() {
        return skilling || attackAI.isSkilling();
    }

    public boolean isSkilling() {
        return skilling;
    }

    public void setSkilling(boolean skilling) {
        this.skilling = skilling;
    }

    /**
     * Turns only on a real change of direction and only when free: no control state, no dash, no
     * attack or skill. A dir of -1 flips the sprite.
     */
    public void runDir(int dir) {
        if (this.dir != dir && !isControl() && moveType != 2 && !isAtkOrSkill()) {
            setFlipX(dir == -1);
            this.dir = dir;
        }
    }

    /**
     * Dash duration in seconds, used as the Actions.delay time.
     */
    private static final float FAST_TIMG_LONG = 0.3f;

    private Action getFastMove() {
        Action run = Actions.run(new Runnable() {
            public void run() {
                fastEnd();
            }
        });

        return Actions.delay(FAST_TIMG_LONG, run);
    }

    /**
     * After a dash: if movement is still requested it drops to walking and keeps running unless
     * GameControl reports the key released; in that case, or with no movement, it goes to idle.
     */
    private void fastEnd() {
        if (alive) {
            if (move) {
                moveType = 1;
                if (!GameControl.isKeyUp()) {
                    run();
                    return;
                }
                move = false;
            }
            moveType = 0;
            idle();
        }
    }

    /**
     * crit is a percentage: with crit 25, a roll of 1 to 100 succeeds when it is 25 or less, so
     * 25% of the time.
     */
    public boolean isCrit() {
        int cc = MathUtils.random(1, 100);
        return cc <= crit;
    }

    public int getMoveType() {
        return moveType;
    }

    public boolean isAtkMover() {
        return atkMover || skillMover;
    }

    public boolean isSkillMover() {
        return skillMover;
    }

    public void setSkillMover(boolean skillMove) {
        this.skillMover = skillMove;
    }

    public void setAtkMover(boolean atkMover) {
        this.atkMover = atkMover;
    }

    public void setAtking(boolean atking) {
        this.atking = atking;
    }

    public void setAtkAnimation(boolean atkAnimation) {
        this.atkAnimation = atkAnimation;
    }

    public int getAtkCount() {
        return atkCount;
    }

    /**
     * Example: speed 40 gives (int)(100.0) = 100.
     */
    public int getSpeedFast() {
        return (int) (speed * 2.5f);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getCameraSpeed() {
        return moveType == 2 ? getSpeedFast() : speed;
    }

    public void setMoveDir(float moveDir) {
        this.moveDir = moveDir;
    }

    public float getMoveDir() {
        return moveDir;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }

    /**
     * Lets attackAI leave its boss handling, then forces idle, no movement and the default state.
     */
    public void outBoss() {
        attackAI.outBoss();
        idle();
        setMove(false);
        state = 0;
    }

    public void particle(GParticleSystem particleSystem) {
        particle(particleSystem, false);
    }

    /**
     * Spawns the particle at the skeleton bone's world position offset by the actor position. The
     * additive flag picks the pEffectFS layer instead of EffectFS.
     */
    private void particle(GParticleSystem particleSystem, boolean isAditive) {
        updateWorldTransform();
        float epx = getBone().getWorldX();
        float epy = getBone().getWorldY();

        GameParticle particle = particleSystem.create(null, getX() + epx, getY() + epy);
        if (isAditive)
            GameLogic.getpEffectFS().addActor(particle);
        else
            GameLogic.getEffectFS().addActor(particle);
    }

    public void particleA(GParticleSystem particleSystem) {
        particle(particleSystem, true);
    }


    /**
     * Locks out hits and plays Fall2 under S_DIE; the completion of that clip in the listener
     * starts the fade-out and setDie.
     */
    public void death() {
        canHit = false;
        alive = false;
        attackAI.death();
        fall2();
        move = false;
        back = true;
        state = S_DIE;
        moveDir = -.4f;
    }

    public boolean fall2() {
        return setAnimation(AlienState.Fall2, true);
    }

    public boolean run() {
        return setAnimation(AlienState.run, false);
    }

    public boolean idle() {
        return setAnimation(AlienState.idle, false);
    }

    public boolean ghosting() {
        return setAnimation(AlienState.ghosting, false);
    }

    /**
     * Each position and flip override mirrors the change onto attackAI so its visuals stay
     * attached. The null check covers calls made before setAlienData or after reset.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        if (attackAI != null)
            attackAI.setPosition(x, getY());
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (attackAI != null)
            attackAI.setPosition(x, y);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (attackAI != null)
            attackAI.setPosition(getX(), y);
    }


    @Override
    public void setFlipX(boolean x) {
        super.setFlipX(x);
        if (attackAI != null)
            attackAI.setFlipX(x);
    }

    @Override
    public void setFlipY(boolean y) {
        super.setFlipY(y);
        if (attackAI != null)
            attackAI.setFlipY(y);
    }

    @Override
    public void setFlip(boolean x, boolean y) {
        super.setFlip(x, y);
        if (attackAI != null)
            attackAI.setFlip(x, y);
    }

    /**
     * Hiding the actor also makes it unhittable, and showing it makes it hittable again.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        setCanHit(visible);
    }
}
