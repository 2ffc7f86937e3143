/*
 * Drives one pooled enemy's fight behaviour each frame. run(delta) counts down the attack
 * interval, measures the horizontal gap to the player character (alien) and picks between
 * advancing, retreating and standing to attack. move(delta) then turns the chosen moveDir into
 * motion. Attacks walk an AIConfig as cycles of attack ids, and each attack started moves on to
 * the next entry and reloads its range, type, modulus and interval. The animation hooks event, end
 * and complete close the loop: they deal hits, clear the attack flags and move hurt, fall, slide
 * and boss-intro states along. createAI hands out pooled instances and free returns them.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;

public abstract class AIEnemy implements Pool.Poolable {
    protected static final int COT = 10;

    /**
     * 不移动。
     */
    public static final int STOP_FLOATING = 3;

    /**
     * 击飞后退。
     */
    public static final int STOP_FLY = 5;

    /**
     * 倒地。
     */
    public static final int STOP_DOWN = 11;
    /**
     * 受伤后退。
     */
    public static final int STOP_RECEDE = 21;
    /**
     * 开始移动。
     */
    public static final int GO =  0;
    /**
     * Set through setEnemy; reset() nulls it, so a pooled instance needs setEnemy again before any
     * frame or animation hook runs.
     */
    protected Enemy enemy;
    protected RunState runState = RunState.run;
    protected AIConfig aiConfig;

    /**
     * 计时：用来计算时间间隔用
     */
    protected float timer;
    /**
     * Attack range in the same units as getX(); run() treats a gap up to distance + 10 as in
     * range.
     */
    protected int distance = 100;
    /**
     * 攻击系数。
     */
    protected float modulus = 1;
    /**
     * 攻击类型
     */
    protected int atkType = 0;
    /**
     * 移动方向
     */
    protected float moveDir = 1;

    /**
     * 是否要尝试开始攻击
     */
    protected boolean goAttack = false;

    /**
     * 是否在攻击过程中
     */
    protected boolean isAttack = false;

    /**
     * 攻击配置序号
     */
    protected int index = 0;
    /**
     * 攻击配置子序号
     */
    protected int childIndex=0;
    /**
     * 攻击间隔时间
     */
    protected float inteval = 2;
    /**
     * Animation number from AttackValue.number; attack() only knows 1, 2 and 3, and ready() maps
     * it to the matching attack RunState.
     */
    protected int atackId = 1;
    protected StatusConfig.RoleConfig roleConfig;

    /**
     * Hits taken during one slide; slidingBegin zeroes it and slidngEnd turns it into damage.
     */
    private int slidingCount;

    protected GParticleSystem hurt1;

    protected GParticleSystem hurt3;

    /**
     * Restores the movement and attack fields. roleConfig, the particle systems, slidingCount and
     * pool are left unchanged; free() clears pool itself.
     */
    @Override
    public void reset() {
        this.runState = RunState.run;
        this.aiConfig = null;
        this.timer = 0;
        this.distance = 100;
        this.modulus = 1;
        this.atkType = 0;
        this.moveDir = 1;
        this.goAttack = false;
        this.isAttack = false;
        this.index = 0;
        this.childIndex = 0;
        this.inteval = 2;
        this.atackId = 1;
        this.enemy = null;
        this.showTimer = 0;
    }

    /**
     * Pool that issued this instance, set by createAI; null means the object was not pooled or was
     * already freed.
     */
    private Pool pool;

    public void setPool(Pool pool) {
        this.pool = pool;
    }

    /**
     * Clearing pool after freeing keeps a second free() from returning the same object twice;
     * without a pool the fields are still reset.
     */
    public void free() {
        if (pool != null) {
            pool.free(this);
            pool = null;
        } else {
            this.reset();
        }
    }

    /**
     * Loads the two hit effects; showParticle needs them, so init must run before the first hit or
     * death.
     */
    protected void init() {
        hurt3 =  GameAssist.getParticleSystem( 6);
        hurt1 =  GameAssist.getParticleSystem( 13);
    }

    /**
     * Called every frame by run(delta) after the interval timer; returning true skips the state
     * check and the distance decision for that frame.
     */
    public abstract boolean intercept();

    public void setEnemy(Enemy enemy) {
        this.enemy = enemy;
    }

    protected int getSize() {
        return aiConfig.sps.size;
    }

    protected int getChildSize(int index) {
        return aiConfig.sps.get(index).atkIds.size;
    }

    protected int getAttackId(int index, int childIndex) {
        AIConfig.Cyckes cycle = aiConfig.sps.get(index);
        return cycle.atkIds.get(childIndex);
    }

    /**
     * Reads the per-attack interval of the attack id at the given cycle position.
     */
    protected float getChindInteval(int index, int childIndex) {
        return aiConfig.valueMap.get(getAttackId(index, childIndex)).inteval;
    }

    protected float getInteval(int index) {
        AIConfig.Cyckes cycle = aiConfig.sps.get(index);
        return cycle.inteval;
    }

    /**
     * changeConing loads the current index/childIndex entry; inteval is then forced to 0, so the
     * first frame of run() with a positive delta already sets goAttack.
     */
    public void setAiConfig(AIConfig aiConfig) {
        this.aiConfig = aiConfig;
        this.changeConing();
        inteval = 0;
    }

    public void setRoleConfig(StatusConfig.RoleConfig roleConfig) {
        this.roleConfig = roleConfig;
    }

    /**
     * Advances to the next attack: childIndex walks the ids of the current cycle, then index moves
     * to the next cycle and wraps to 0. With two cycles of sizes 2 and 1, the order is (0,0) →
     * (0,1) → (1,0) → (0,0). A cycle with no ids also moves on, since 0 >= -1.
     */
    protected void changeIndex() {
        Gdx.app.debug("GDX_DEBUG","AIEnemy.changeIndex() before index:"+index+" childIndex:"+childIndex+" attackId:"+atackId+" inteval:"+inteval);
        int childSize=getChildSize(index);
        int size=getSize();
        Gdx.app.debug("GDX_DEBUG","AIEnemy.changeIndex()::: childSize:"+childSize+" size:"+size);
        if (childIndex >= childSize-1 ) {
            index++;
            if (index >= size) {
                index = 0;
            }
            childIndex = 0;
        } else {
            childIndex++;
        }
        changeConing();
        Gdx.app.debug("GDX_DEBUG","AIEnemy.changeIndex() after index:"+index+" childIndex:"+childIndex+" attackId:"+atackId+" inteval:"+inteval);

    }

    /**
     * Copies range, type, modulus and animation number of the selected attack into fields. The
     * first attack of a cycle waits the cycle's interval, and later ones wait their own
     * AttackValue.inteval. A childIndex past the list reads valueMap key 0.
     */
    private void changeConing() {
        AIConfig.Cyckes cycle = aiConfig.sps.get(index);
        inteval = cycle.inteval;
        int childSize = cycle.atkIds.size;
        int attack = 0;
        if (childIndex < childSize) {
            attack = cycle.atkIds.get(childIndex);
        }
        AIConfig.AttackValue attackValue = aiConfig.valueMap.get(attack);
        atackId = attackValue.number;
        distance = attackValue.distance;
        atkType = attackValue.type;
        modulus = attackValue.modulus;
        if(childIndex>0){
            inteval = attackValue.inteval;
        }
    }

    public void run() {
        enemy.setAnimation(EnemyState.run, false);
    }

    public void idle() {
        enemy.setAnimation(EnemyState.idle, false);
    }

    /**
     * An atackId outside 1–3 plays no animation but still tries the skill sound.
     */
    public void attack() {
        switch (atackId) {
            case 1:
                enemy.setAnimation(EnemyState.attack1, true);
                break;
            case 2:
                enemy.setAnimation(EnemyState.attack2, true);
                break;
            case 3:
                enemy.setAnimation(EnemyState.attack3, true);
                break;
        }
        playSkillSound(atackId);
        Gdx.app.debug("GDX_DEBUG","AIEnemy.attack() " +
                        atackId+" "+
                        atkType+" "+
                        distance+" "+
                        inteval
        );
    }

    /**
     * Per-frame decision. Order matters: the player's life state is checked first, then the
     * interval timer advances, then the subclass may intercept, and only then is distance used.
     */
    protected void run(float delta) {
        if (enemy.alien == null)
            return;
        // While the player is down, the enemy stops, and the state roleAlive is cleared again once
        // the player is alive.
        if (!enemy.alien.isAlive()) {
            runState = RunState.roleAlive;
            moveDir = 0;
            return;
        } else {
            if (runState == RunState.roleAlive) {
                runState = RunState.defalut;
            }
        }
        // The timer only runs while no attack is pending, and restarts from 0 after each attack
        // once atkReset clears goAttack.
        if (!goAttack) {//判断是否可以开始攻击了
            timer += delta;
            if (timer > inteval) {//达到攻击间隔，开始进入攻击过程
                timer = 0;
                goAttack = true;
            }

        }
        if (intercept()) {
            return;
        }
        // States whose id is above back's id (hurt, falling, attacking and so on, by the enum's
        // order) keep control until an animation hook changes them.
        if (runState.id > RunState.back.id) {//看看是否处在可以进入状态（非受伤、死亡和绵软状态）
            return;
        }
        float temp = Math.abs(enemy.getX() - enemy.alien.getX());
        if (temp <= distance + 10) {//角色是否已进入攻击范围
            // With distance 100, a gap of 95 makes a type-1 attacker back off while still waiting.
            // A gap of 105 stops it and readies it. A gap of 111 sends it forward.
            if (atkType == 1 && !goAttack && temp < distance) {//攻击类型1在攻击间隔内距离过近时后退
                back();
            } else {//开始攻击过程
                ready();
            }

        } else if (temp > distance + 10) {//与距离不在合适区域，向前疾跑
            go();
        }
    }

    /**
     * Speed 50, delta 0.02, facing 1 and moveDir -2 give vx = 1, so x drops by 2 this frame.
     * Sliding and moveDir 0 freeze the position.
     */
    protected void move(float delta) {
        if (moveDir == 0 ||runState==RunState.sliding) {
            return;
        }

        float vx = enemy.getSpeed() * delta * enemy.getDir();
        float x = enemy.getX() + moveDir * vx;
        enemy.setX(x);
    }

    /**
     * Stops and shows idle once; then, if the interval is up, starts the attack and already
     * selects the next one, so the interval set by changeIndex is the one the timer waits after
     * this attack ends.
     */
    protected void ready() {
        moveDir = 0f;
        if (!isAttack && (runState != RunState.idle)) {
            enemy.addIdle();
            runState = RunState.idle;
            Gdx.app.debug("GDX_DEBUG", "AIDef.run() !isAttack &&!enemy.isState(EnemyState.idle)");
        }
        if (goAttack && !isAttack) {//判断角色是否可以攻击了
            // goAttack stays true, so the attack starts on the first frame the player is no longer
            // ghosting.
            if (enemy.alienGhosting()) {
                return;
            }
            isAttack = true;
            runState = RunState.getState(atackId);
            attack();
            changeIndex();
        }
    }

    /**
     * Only switches to running once per approach and never cuts into an attack in progress.
     */
    protected void go() {
        if ((runState != RunState.run) && !isAttack) {
            runState = RunState.run;
            moveDir = 1;
            run();
            Gdx.app.debug("GDX_DEBUG", "AIDef.run() go");
        }
    }

    /**
     * Retreat is skipped while enemy.alienRun() is true; it shows idle while moving at double
     * speed away from the facing direction.
     */
    protected void back() {
        if (runState != RunState.back && !enemy.alienRun()) {
            runState = RunState.back;
            moveDir = -2;
            idle();
            Gdx.app.debug("GDX_DEBUG", "AIDef.run() back");
        }
    }

    /**
     * Seconds spent in the out state by runState(delta); reset() zeroes it.
     */
    private float showTimer =0;

    /**
     * Only the out state is handled here: after more than 1.8 seconds of walking in, the enemy
     * stops, idles and posts event 3 on channel 0.
     */
    public void runState(float delta) {
        switch (runState) {
            case out:
                showTimer += delta;
                if(showTimer>1.8f){
                    showTimer = 0;
                    runState=RunState.move;
                    moveDir=0;
                    enemy.setAnimation(EnemyState.idle,true);
                    Gdx.app.error("GDX","AIEnemy.runState() send GameEvent");
                    DefaultData eventData = GEventData.eventData(DefaultData.class);
                    eventData.what = 3;
                    GEvents.notice(0,eventData);
                }
                break;
        }
    }

    /**
     * Starts the boss entrance: running forward in state out, which event, end and complete ignore
     * until runState(delta) moves it to move.
     */
    public void outBoss() {
        Gdx.app.error("GDX","AIEnemy.outBoss()");
        runState=RunState.out;
        moveDir=1;
        enemy.setAnimation(EnemyState.run,true);
    }

    /**
     * Plays attack1 as the boss show; complete() then sees state show and calls showBossEnd.
     */
    public void showBoss() {
        Gdx.app.error("GDX","AIEnemy.showBoss()");
        enemy.setAnimation(EnemyState.attack1,true);
        runState=RunState.show;
    }

    /**
     * Makes the boss hittable and posts event 4; complete() sets the state to defalut right after
     * this.
     */
    private void showBossEnd() {
        idle();
        enemy.setCanHit(true);
        Gdx.app.error("GDX","AIEnemy.runState() send GameEvent showBossEnd:"+runState+" "+moveDir );
        DefaultData eventData = GEventData.eventData(DefaultData.class);
        eventData.what = 4;
        GEvents.notice(0,eventData);
    }

    public boolean isState(RunState state) {
        return runState == state;
    }

    /**
     * complete() finishes the death when the fall2 animation containing "Fall" ends and
     * enemy.isAlive() is false.
     */
    protected void death() {
        enemy.setAnimation(EnemyState.fall2, true);
        moveDir = -4;
        runState = RunState.die;
        showParticle(hurt3);
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.death()----------------------");
    }

    /**
     * The reaction depends on what the enemy was doing: an attack state reads atk1–atk3 for the
     * skill and index, and any other state uses the run value.
     */
    protected void hit(int skillId, int index, int particular) {
        RunState oldState = this.runState;
        StatusConfig.InfoConfig config = roleConfig.getInfoConfig(skillId, index);
        int temp = 0;
        switch (oldState) {
            case attack1:
                temp = config.atk1;
                break;
            case attack2:
                temp = config.atk2;
                break;
            case attack3:
                temp = config.atk3;
                break;
            default:
                temp = config.run;
                break;
        }
        changeState(temp);
        hurt(hurt3);
    }

    /**
     * Sets the hurt animation and knockback speed for a reaction code. A code outside the four
     * constants keeps animation and moveDir but still changes runState.
     */
    private void changeState(int status) {
        switch (status) {
            case STOP_FLOATING:
                enemy.setAnimation(EnemyState.fall2, true);
                moveDir = 0;
                // Floating stands still but is pushed 30 units along its facing once.
                enemy.moveBy(enemy.getDir()*30,0);
                break;
            case STOP_FLY:
                enemy.setAnimation(EnemyState.fall2, true);
                moveDir = -4;
                break;
            case STOP_DOWN:
                enemy.setAnimation(EnemyState.fall2, true);
                moveDir = -2;
                break;
            case STOP_RECEDE:
                enemy.setAnimation(EnemyState.hurt, true);
                moveDir = -2;
                break;
            default:
                break;
        }
        runState = RunState.getState(status + 100);
    }

    /**
     * Each hit during a slide only counts and shows the light effect; damage is applied in one sum
     * by slidngEnd.
     */
    public void sliding() {
        slidingCount++;
        enemy.setAnimation(EnemyState.hurt,false);
        hurt(hurt1);
    }

    /**
     * Sets up a slide: the counter starts at 0, the enemy idles in place (move() ignores sliding)
     * and the enemy is flagged as sliding.
     */
    public void slidingBegin() {
        this.slidingCount=0;
        interruptAnimation();
        enemy.setAnimation(EnemyState.idle,true);
        runState = RunState.sliding;
        moveDir=0;
        enemy.setSlidng(true);
    }

    /**
     * Turns the counted slide hits into one damage amount; with no hits the state simply returns
     * to defalut.
     */
    public void slidngEnd() {
        enemy.setSlidng(false);
        if(slidingCount>0) {
            AlienData alienData = enemy.alien.getAlienData();
            int attack = alienData.getAttack();
            // 18 % of the player's attack per hit, varied by ±10 %: attack 100 and 3 hits give 54,
            // scaled by a factor from 0.9 to 1.1 and cut to an int, so 48 to 59.
            int allHit = (int) ((float) attack *0.18f*slidingCount* (1+ MathUtils.random(-0.1f,0.1f)));
            // Guards against a negative attack value turning into healing.
            if(allHit<0){
                allHit=0;
            }
            enemy.hp(-allHit);
            //级连攻击伤害
            if(enemy.getHp()>0) {
                //播放受伤动画
                changeState(STOP_FLY);
                //如果是boss扣血
                if (enemy.getEnemyType() == EnemyType.boss) {
                    // Bosses report their remaining hp with event 0 on channel 0.
                    DefaultData eventData = GEventData.eventData(DefaultData.class);
                    eventData.what = 0;
                    eventData.floatValue = enemy.getHp();
                    GEvents.notice(0, eventData);
                }
            }else{
                enemy.death();
            }

    }else {
            runState = RunState.defalut;
        }

    }

    private void hurt(GParticleSystem hurtPS) {
        GSound.playSound(49);
        showParticle(hurtPS);
    }

    /**
     * Places the effect at the enemy's bone in world space; updateWorldTransform runs first so the
     * bone position matches the current pose.
     */
    private void showParticle(GParticleSystem hurtPS) {
        enemy.updateWorldTransform();
        float epx = enemy.getBone().getWorldX();
        float epy = enemy.getBone().getWorldY();
        GameParticle gameParticle = hurtPS.create(null, enemy.getX() + epx, enemy.getY() + epy);
        GameLogic.getEffectFS().addActor(gameParticle);
    }

    /**
     * Empty here; slidingBegin calls it before switching to idle, and subclasses may override it.
     */
    public void interruptAnimation() {

    }

    /**
     * A "PZ" animation event is the moment an attack lands: its int gives the hit index, its
     * string the skill id, and modulus scales the damage.
     */
    protected void event(int trackIndex, Event event) {
        if (runState == RunState.out || runState == RunState.move)
            return;
        EventData data = event.getData();
        String name = data.getName();
        int index = event.getInt();
        String skillId = event.getString();
        Gdx.app.debug("GDX", "AIEnemy.event() :" + runState + ": skill=" + skillId + " index=" + index);
        if ("PZ".equals(name)) {
            int tempId = 1;
            // A skill string that is not a number falls back to skill 1.
            try {
                tempId = Integer.parseInt(skillId);
            } catch (Exception e) {
            }
            enemy.attackHit(tempId, index, modulus);
        }
    }

    /**
     * Picks the sound by attack number, then by monsterId in play1–play3; a monster with no entry
     * logs an error and stays silent.
     */
    private void playSkillSound(int skillId) {
        switch (skillId) {
            case 1:
                play1();
                break;
            case 2:
                play2();
                break;
            case 3:
                play3();
                break;
        }
    }

    private void play1() {
        switch (enemy.monsterId) {
            case 1:
            case 2:
            case 6:
            case 7:
                GSound.playSound(55);
                break;
            case 3:
                GSound.playSound(8);
                break;
            case 4:
            case 9:
            case 10:
                GSound.playSound(11);
                break;
            case 5:
                GSound.playSound(54);
                break;
            case 8:
                GSound.playSound(7);
                break;
            case 11:
                GSound.playSound(9);
                break;
            case 12:
                GSound.playSound(62);
                break;
            case 13:
                GSound.playSound(56);
                break;
            default:
                Gdx.app.error("GDX","AIEnemy.play1()"+enemy.monsterId);
                break;
        }
    }

    private void play2() {
        switch (enemy.monsterId) {
            case 3:
                GSound.playSound(9);
                break;
            case 5:
            case 6:
            case 13:
                GSound.playSound(5);
                break;
            case 8:
                GSound.playSound(57);
                break;
            case 9:
                GSound.playSound(76);
                break;
            case 11:
                GSound.playSound(3);
                break;
            case 12:
                GSound.playSound(77);
                break;
            default:
                Gdx.app.error("GDX","AIEnemy.play2()"+enemy.monsterId);
                break;
        }
    }

    private void play3() {
        switch (enemy.monsterId) {
            case 3:
                GSound.playSound(5);
                break;
            case 5:
                GSound.playSound(54);
                break;
            case 8:
                GSound.playSound(56);
                break;
            case 11:
                GSound.playSound(58);
                break;
            case 12:
                GSound.playSound(62);
                break;
            case 13:
                GSound.playSound(8);
                break;
            default:
                Gdx.app.error("GDX","AIEnemy.play3()"+enemy.monsterId);
                break;
        }
    }

    /**
     * When an animation whose name contains "ATK" ends, the attack flags are cleared so run()
     * starts timing the next interval.
     */
    protected void end(int trackIndex) {
        if(runState==RunState.out||runState==RunState.move)
            return;
        if (enemy.isContais("ATK")) {
            atkReset();
        }
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.end() name:" + enemy.getCurrentName() + " goAttack:" + goAttack + " isAttack:" + isAttack);
        Gdx.app.debug("GDX_DEBUG", "AIEnemy.end():runState=" + runState + " moveDir=" + moveDir);
    }

    /**
     * Moves states along after an animation finishes. Sliding and player-down states queue idle,
     * and show ends the boss intro. Other non-movement states return to defalut, and a finished
     * fall either gets up or dies.
     */
    protected void complete(int trackIndex, int loopCount) {
        if(runState==RunState.out||runState==RunState.move)
            return;
        if(runState==RunState.sliding||runState==RunState.roleAlive){
            enemy.addAnimation(EnemyState.idle, 0);
        }else if(runState==RunState.show){
            showBossEnd();
            runState=RunState.defalut;
        }else{
            if((runState!=RunState.run)&&(runState!=RunState.back)){
                runState = RunState.defalut;
            }
            if (enemy.isContais("Fall")) {
                Gdx.app.log("GDX", "AIEnemy.complete() Fall name:" + enemy.getName());
                if (enemy.isAlive()) {
                    enemy.addAnimation(EnemyState.up, 0);
                    moveDir = 0;
                    runState = RunState.up;
                } else {
                    moveDir = 0;
                    runState = RunState.die;
                    // A dead enemy fades to alpha 0 over 1 second, and only then is flagged with
                    // setDie(true).
                    enemy.addAction(Actions.sequence(
                            Actions.alpha(0, 1),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    enemy.setDie(true);
                                    return true;
                                }
                            })
                    ));
                }
            }
            Gdx.app.debug("GDX_DEBUG", "AIDef.complete() name:" + enemy.getName() + " " +
                            "Animation Name:" + enemy.getCurrentName() +
                            " run State:" + runState +
                            " goAttack:" + goAttack +
                            " isAttack:" + isAttack
            );
        }


    }

    /**
     * Ends the attack cycle: goAttack false restarts the interval timer and isAttack false lets
     * ready() and go() act again.
     */
    private void atkReset() {
        goAttack = false;
        isAttack = false;
        runState = RunState.defalut;
    }

    /**
     * Uses the shared pool for the class, which keeps at most 10 idle instances; the stored pool
     * lets free() return the object to it.
     */
    public static <T extends AIEnemy> AIEnemy createAI(Class<T> clazz) {
        Pool<T> pool = Pools.get(clazz, 10);
        AIEnemy ai = pool.obtain();
        ai.setPool(pool);
        return ai;
    }
}
