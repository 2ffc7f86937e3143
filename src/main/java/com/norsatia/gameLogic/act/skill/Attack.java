/*
 * Abstract base for a hero's attack role. It keeps its Spine states in a map keyed by state id,
 * plays skills on itself and applies enemy hits to the owning alien. A listener attached in
 * setupState returns the role to idle when a skill animation completes and forwards Spine events
 * to selfEvent. Callers must set the alien before atk or hit, and register states before
 * setupState().
 */
package com.norsatia.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Particle.GParticleSystem;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.garrobex.entity.MonsterValue;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.base.RoleState;
import com.norsatia.gameLogic.act.base.StateAnimation;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.act.event.GEventType;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.tools.Util;

public abstract class Attack extends Role {

    /**
     * The owning hero; hits, flags and movement changes are applied to it.
     */
    protected Alien alien;

    /**
     * Created by setAlien and refilled from either the alien's skeleton or this role's skeleton
     * before each hit test.
     */
    protected SkeletonBounds bounds;

    protected boolean skilling;

    protected RoleState currentState;

    private ObjectMap<Integer, RoleState> stateMap;

    protected GParticleSystem hurt1;

    /**
     * Last action code: -1 at start, the err value from atk(int), or id + 4 from skill.
     */
    protected int type;

    private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
        public void complete(int index, int count) {
            // Only a skill that is still flagged and not already idle triggers the hook and the
            // return to idle. selfComplete runs first, so it can still see which skill ended.
            if (skilling && currentState != getIdel()) {
                selfComplete(index, count);
                currentState = getIdel();
                addAnimation(currentState, 0f);
            }

        }

        public void end(int index) {
            selfEnd(index);
        }

        public void event(int index, Event event) {
            selfEvent(index, event);
        }

    };

    public Attack() {
        stateMap = new ObjectMap<Integer, RoleState>(5);
        type = -1;
    }

    /**
     * The state map is cleared too, so a reused role needs setupState again before its getters
     * return states.
     */
    @Override public void reset() {
        super.reset();
        alien = null;
        skilling = false;
        bounds = null;
        currentState = null;
        stateMap.clear();
    }

    @Override public void init() {
        hurt1 = GameAssist.getParticleSystem(12);
        super.init();
    }

    /**
     * 设置动画状态
     *
     * @param type
     */
    @Override public StateAnimation setupState(RoleState type) {
        // A later state with the same id replaces the earlier one.
        stateMap.put(type.getId(), type);
        return super.setupState(type);
    }

    @Override public void setupState() {
        addStateListener(listener);
        // Starts on whatever is stored under id 0, which is null if nothing was registered.
        currentState = stateMap.get(0);
    }

    /**
     * 设置当前角色的动画状态
     *
     * @param state
     * @param force
     */
    public void setState(RoleState state, boolean force) {
        // Recorded before the animation starts so the listener's completion check sees the new
        // state.
        currentState = state;
        setAnimation(state, force);
    }

    public void setAlien(Alien alien) {
        this.alien = alien;
        if (alien == null) {
            throw new IllegalArgumentException("参数alien不能为空");
        }
        // atk depends on the bounds created here.
        bounds = new SkeletonBounds();
    }

    /**
     * 待机动画
     *
     * @return
     */
    public RoleState getIdel() {
        return stateMap.get(0);
    }

    /**
     * 技能一
     *
     * @return
     */
    public RoleState getSkill1() {
        return stateMap.get(1);
    }

    /**
     * 技能二
     *
     * @return
     */
    public RoleState getSkill2() {
        return stateMap.get(2);
    }

    /**
     * 技能三
     *
     * @return
     */
    public RoleState getSkill3() {
        return stateMap.get(3);
    }

    /**
     * 杀义技
     *
     * @return
     */
    public RoleState getSkill4() {
        return stateMap.get(4);
    }

    /**
     * 攻击
     */
    public boolean atk(int err, int index) {
        // The alien's world transform is updated first so the bounds match its current pose. The
        // min, size and box values are read only for logging.
        updateAlienBound();
        float bminx = bounds.getMinX();
        float bminy = bounds.getMinY();
        float bw = bounds.getWidth();
        float bh = bounds.getHeight();
        int size = bounds.getBoundingBoxes().size;
        if (size > 0) {
            Gdx.app.debug("GDX", "Attack.atk() " + bounds.getBoundingBoxes().get(0).getName());
        }
        Gdx.app.debug("GDX", "Attack.atk() boxes is " + size + " x:" + bminx + "　y:" + bminy + " w:" + bw + " h:" + bh);
        GameLogic.attBounds(alien, bounds, err, index, -1);
        return false;
    }

    /**
     * @param err
     * @return
     */
    public boolean atk(int err) {
        // Only records the code; no hit is dealt and no animation is started.
        type = err;

        return true;
    }

    /**
     * 技能
     *
     * @param id
     * @return
     */
    public boolean skill(int id) {
        //特定动作 记录
        type = id + 4;
        // For example, skill(2) stores type 6. Ids outside 1 to 4 still set skilling and type but
        // start no animation.
        skilling = true;
        switch (id) {
            case 1:   //Skill1
                setState(getSkill1(), true);
                break;
            case 2:
                setState(getSkill2(), true);
                break;
            case 3:
                setState(getSkill3(), true);
                break;
            case 4:
                // Makes the alien unhittable and hides the background; resetBg undoes both, and
                // outBoss calls it while this skill is current.
                alien.setCanHit(false);
                GameControl.getControl().hideBg();
                setState(getSkill4(), true);
                break;
        }
        return true;
    }

    /**
     * 敌人对主角的攻击
     *
     * @param enemy
     */
    public boolean hit(int enemy, int type, int index, float alienX) {
        Gdx.app.log("GDX", "Attack.hit()........................" + enemy);

        //根据ID 得到 怪物等级
        MonsterValue v = EntityData.getEnemyToId(enemy);
        int monsterId = v.getMonsterId();
        int monserType = v.getType();
        // The parameter type shadows the field here. It is the enemy's skill id, used with index
        // to pick a reaction from the monster's config.
        StatusConfig.RoleConfig config = EntityData.getStatusConfig(3, monsterId);

        int oldState = alien.getState();

        Gdx.app.log("GDX_LOG", "Attack.hit() emeny id is " + enemy + " skill id is " + type + " index:" + index + " state:" + oldState);
        //处理攻击，计算飞行等状态

        //动作id
        int s = 0;
        // The reaction column depends on the alien's state: 0, 3, 4 and 6 use run, 1 uses atk1,
        // and 2 uses atk2. Any other state leaves s at 0, so the hit changes no pose.
        switch (oldState) {
            case 0:
            case 3:
            case 4:
            case 6:
                s = config.getInfoConfig(type, index).run;
                if (GameControl.isKeyUp() && !alien.isFast()) {
                    // Turns the alien with 1 when alienX is greater than its x, otherwise -1, but
                    // only while the key is up and the alien is not moving fast.
                    int ls = alienX > alien.getX() ? 1 : -1;

                    alien.runDir(ls);
                }
                break;
            case 1:
                s = config.getInfoConfig(type, index).atk1;
                break;
            case 2:
                s = config.getInfoConfig(type, index).atk2;
                break;
        }

        Gdx.app.log("GDX_LOG", "Attack.hit() skill:" + type + " index:" + index + " info:" + s + "monsterId:" + monsterId +
         " monsterType:" + monserType);
        // Any positive reaction cancels fast movement, shakes the screen, sends E_COUNT with
        // W_COUNT_STOP, and clears all attack flags before idling. This reset comes before the
        // switch so the pose set there is not undone.
        if (s > 0) {
            alien.clearFastMove();
            Util.shakeScreen(5,2);

            DefaultData eventData = GEventData.eventData(DefaultData.class);
            eventData.what = GEventType.W_COUNT_STOP;
            GEvents.notice(GEventType.E_COUNT, eventData);

            interruptAnimation();
            idle();
        }
        // Example: state 1 with atk1 equal to 3 gives Flight, state 6 and move factor -0.2. Values
        // other than 3, 5, 11 and 21 change no pose.
        switch (s) {
            case 3:  //击飞状态
                alien.setAnimation(AlienState.Flight, true);
                alien.setBack(true);
                alien.setState(6);
                alien.setMoveDir(-0.2f);
                break;

            case 5:   //invert
                alien.setAnimation(AlienState.Fall2,true);
                alien.setBack(true);
                alien.setState(5);
                alien.setMoveDir(-0.4f);
                break;

            case 11:
                Gdx.app.error("GDX", "GingaAttack.hit() AIEnemy.STOP_DOWN....");
                break;

            case 21:   //击退  直接飞走的状态
            {
                // A positive monster type pushes the alien back (state 4, factor -0.4); otherwise
                // it gets state 3 with the back flag cleared and factor 1.
                if (monserType > 0) {
                    alien.setAnimation(AlienState.Hit, true);
                    alien.setBack(true);
                    alien.setState(4);
                    alien.setMoveDir(-0.4f);

                } else {
                    alien.setAnimation(AlienState.Hit, true);
                    alien.setBack(false);
                    alien.setState(3);
                    alien.setMoveDir(1f);
                }
            }
            break;

        }//end switch
        Gdx.app.log("GDX", "Attack.hit():::: back:" + alien.isBack() + " moveDir:" + alien.getMoveDir() + " state:" + alien.getState());
        // The hurt particle and a 0.2 second red tint appear on every hit, even when s is 0.
        alien.particle(hurt1);

        alien.addAction(Actions.sequence(Actions.color(Color.RED), Actions.delay(0.2f), Actions.color(Color.WHITE)));
        return false;
    }

    /**
     * 事件
     *
     * @param index
     * @param event
     */
    public void event(int index, Event event) {
        EventData data = event.getData();
        String name = data.getName();
        // For "PZ" the int is the hit index: 1 to 4 are passed to atk as they are, and anything
        // else becomes hit 1.
        int count = event.getInt();
        if ("ATK".equals(name)) {
            alien.setAtking(false);
        } else if ("PZ".equals(name)) {
            Gdx.app.log("GDX_LOG", "Attack.event()" + getId() + " " + count);
            switch (count) {
                case 1:
                case 2:
                case 3:
                case 4:
                    atk(0, count);
                    break;
                default:
                    atk(0, 1);
                    break;
            }
        } else if ("SOUND".equals(name)) {
            // The event string is used directly as the sound file name.
            GSound.playSound(event.getString());
        }
    }

    public void end(int index) {

    }

    public void complete(int index, int count) {

    }

    /**
     * 子类重写
     */
    protected void selfEnd(int index) {

    }

    /**
     * 子类实现
     *
     * @param alien
     * @param index
     */
    protected abstract void selfComplete(int alien, int index);

    /**
     * 事件中某些restart属性的动画回调时使用
     *
     * @param event
     */
    protected abstract void selfEvent(int index, Event event);


    /**
     * 中断动画
     */
    protected void interruptAnimation() {
        // Clears the flags only; callers switch the animation afterwards, as outBoss and death do
        // through idle.
        skilling = false;
        alien.setAtking(false);
        alien.setAtkAnimation(false);
        alien.setAtkMover(false);
        alien.setSkillMover(false);
        alien.setSkilling(false);
        alien.setBack(false);
        alien.setMoveDir(1);
    }

    protected void resetBg() {
        GameControl.getControl().showBg();
        // A hidden alien stays unhittable.
        if (alien.isVisible()) {
            alien.setCanHit(true);
        }
    }

    /**
     * 复活
     */
    public void revive() {

    }

    /**
     * 离开斩
     */
    public void outBoss() {

        Gdx.app.log("GDX_LOG","Attack.outBoss():::"+currentState);
        // Checked before idle, because idle replaces currentState.
        if(currentState == getSkill4()) {
            resetBg();
        }
        interruptAnimation();
        idle();


    }

    /**
     * 死亡
     */
    public void death() {
        interruptAnimation();
        idle();
    }



    /**
     * 待机
     */
    public boolean idle() {
        // Idle is set without forcing a restart; the idle state itself loops.
        setState(getIdel(), false);
        return true;
    }

    public boolean run() {
        return true;
    }

    protected void updateAlienBound() {
        alien.updateWorldTransform();
        // Passing true recomputes the axis-aligned box that atk reads through getMinX and
        // getWidth.
        bounds.update(alien.getSkeleton(), true);
    }

    protected void updateSkillBound() {
        updateWorldTransform();
        // Uses this role's own skeleton rather than the alien's, for skill hits coming from the
        // role itself.
        bounds.update(getSkeleton(), true);
    }

    public boolean isSkilling() {
        return skilling;
    }

}
