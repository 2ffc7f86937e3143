/*
 * Runs one pooled enemy actor: setMonsterValue turns a monster record into stats, HP-bar offset,
 * halo and an AI object, and the enemy then hands behaviour to that AI. Each frame act drives the
 * AI, draw paints the HP bar, and Spine animation events reach the AI through the listener added
 * in init. alienHitEnemy works out the damage the alien deals, and attackHit tests the skeleton's
 * bounding boxes against the alien. death hands out rewards and calls die. init must run before
 * setMonsterValue or drawing, because it creates bounds and hpProgress.
 */
package com.norsatia.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.garrobex.entity.MonsterValue;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.config.AIConfig;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.pak.GameConstant;

public class Enemy extends Role {
    /**
     * Shared counter behind getEnemyIndex; it is synchronized so two enemies never get the same
     * id.
     */
    private static int enemyCount = 0;

    public static synchronized int getEnemyIndex() {
        return enemyCount++;
    }

    protected Alien alien;
    protected MonsterValue monsterValue;
    protected float addHp;
    protected float addAttack;
    protected float addDefence;
    private int exp;
    protected int monsterId;
    protected int enemyId = -1;
    private AIEnemy aiEnemy;
    private EnemyType enemyType;
    private int location = -1;
    /**
     * Vertical distance from the actor's position to the HP bar and hit numbers; setMonsterValue
     * scales it by the monster's scale.
     */
    private int hpHeight = 250;
    private Progress hpProgress;
    private boolean isSlidng;
    protected SkeletonBounds bounds;
    protected TextureRegion haloRegion;

    @Override
    public void reset() {
        // Puts the enemy back to its unset state for reuse, freeing the AI before dropping the
        // reference.
        super.reset();
        exp = 0;
        alien = null;
        monsterValue = null;
        if(aiEnemy != null){
            aiEnemy.free();
        }
        aiEnemy = null;
        enemyType = null;
        location = -1;
        hpHeight = 250;
        hpProgress = null;
        bounds = null;
        haloRegion = null;
        enemyId = -1;
    }

    public void setMonsterValue(MonsterValue monster, int rank, float rate) {
        monsterValue = monster;
        setName(monster.getName());
        setScale(monster.getScale());
        enemyId = monster.getId();
        monsterId = monster.getMonsterId();
        // Each stat comes from getFunA with the monster's A and B coefficients and the rank, then
        // is multiplied by rate.
        setHp(getFunA(monster.getHpA(), monster.getHpB(), rank) * rate);
        setAttack(getFunA(monster.getAttackA(), monster.getAttackB(), rank) * rate);
        setDefence(getFunA(monster.getDefenceA(), monster.getDefenceB(), rank) * rate);
        setSpeed(monster.getSpeed());
        // EnemyType.get throws for an unknown type id, so a bad record fails here before any AI is
        // built.
        enemyType = EnemyType.get(monster.getType());
        // For example, a record height of 200 at scale 1.5 gives 300.
        hpHeight = (int) (monster.getHpHeight() * monster.getScale());
        setDefRect(new Rectangle(0, 0, 100, 200));
        AIConfig config = EntityData.getAiConfig(monster.getAi());
        Gdx.app.log("GDX", "Enemy.setMonsterValue() monster animation is " + monster.getAnimation());
        Gdx.app.log("GDX", "Enemy.setMonsterValue() monster ai is " + monster.getAi());
        Gdx.app.log("GDX_LOG", "Enemy.setMonsterValue() AiConfig ai is " + config.model);
        // The AI class is picked by config.model, then set up in order: init, owner, AI config,
        // role config.
        aiEnemy = AIEnemy.createAI(getClazz(config.model));
        aiEnemy.init();
        aiEnemy.setEnemy(this);
        aiEnemy.setAiConfig(config);
        aiEnemy.setRoleConfig(EntityData.getStatusConfig(config.status, GameData.getCurrentAlienId()));
        wscale *= monster.getScale();
        shadow();
        // Type 1 and type 2 get a halo image; other types leave haloRegion null, as reset left it.
        switch (monster.getType()) {
            case 1: // 精英
                haloRegion = Tools.getImage(424);
                break;

            case 2: // boss
                haloRegion = Tools.getImage(425);
                break;
        }
    }

    /**
     * Maps an AI model number to its AI class; models 3 and 8 share a class, as do 5 and 6, and
     * any unlisted model falls back to AIDef.
     */
    private <T extends AIEnemy> Class<T> getClazz(int model){
        Class clazz = AIDef.class;
        switch (model){
            case 3:
            case 8: clazz = AIE03.class; break;
            case 4: clazz = AIE04.class; break;
            case 5:
            case 6: clazz = AIE05.class; break;
            case 9: clazz = AIE09.class; break;
            case 10: clazz = AIE10.class; break;
            case 12: clazz = AIE12.class; break;
            case 13: clazz = AIE13.class; break;
        }

        return clazz;
    }

    public void setAlien(Alien alien) {
        this.alien = alien;
        // Turns the enemy to face the newly set alien right away.
        flip();
    }

    /**
     * Single-segment form of the hit below.
     */
    public void alienHitEnemy(int skillId, int index, int particular) {
        alienHitEnemy(skillId, index, particular, 1);
    }

    public void alienHitEnemy(final int skillId, final int index, final int particular, final int segment) {
        // Nothing happens while canHit is false or no alien is set.
        if(canHit && alien != null){
            float realHitCount = 0;
            float hit = 0;
            AlienData alienData = alien.getAlienData();
            int atk = alienData.getAttack();
            SkillData skillData = alienData.getSkill(skillId);
            float f = skillData.getBaseAttack() / 100.0f;
            int attack = skillData.getDamage();
            realHitCount = skillData.getHurtCount();
            float rate = skillData.getSpecific1();
            // The skill's second multiplier applies only when index equals particular; otherwise
            // the first is used.
            if(index == particular){
                rate = skillData.getSpecific2();
            }

			float dataRand = MathUtils.random(0.97f, 1.03f);
            // For example, attack 100, base attack 150 (f = 1.5), damage 20, defence 30 and hurt
            // count 2 give (150 + 20 - 30) / 2 = 70, times rate and a random 0.97 to 1.03 factor;
            // two segments halve that again.
            hit = (atk * f + attack - defence) / realHitCount * rate * dataRand;
            if(segment > 1){
                hit /= segment;
            }
            // Rounded up; a negative result is raised to 1.
            int allHit = (int) Math.ceil(hit);
            if(allHit < 0){
                allHit = 1;
            }
            boolean crit = alien.isCrit();
            if(crit){
                allHit *= 2;
            }
            // A crit doubles the hit, then the global doubleAttack factor multiplies it.
            allHit *= GameScreen.doubleAttack;
            Gdx.app.log("GDX_log","Enemy.alienHitEnemy() id "+getId()+" mid"+getMonsterId()+" eid"+getEnemyId()+" allHit "+allHit+" crit "+crit);
            hp(-allHit);
            int offset = MathUtils.random(10, 30);
            // The number shows 10 to 30 units off the HP-bar height.
            offset -= hpHeight;
            if(crit){
                GameAssist.addCritNumber(allHit, getX(), getY() + offset);
            }else{
                GameAssist.addHitNumber(-allHit, getX(), getY() + offset, true);
            }
            // A survivor lets the AI react to the hit; otherwise death runs and hands out the
            // rewards.
            if (hp > 0)
                aiEnemy.hit(skillId, index, particular);
            else
                death();
        }
	}

    @Override
    public void init() {
        super.init();
        addStateListener(listener);
        // Each init takes a new id from the shared counter, so a reused enemy gets a fresh id.
        id = Enemy.getEnemyIndex();
        bounds = new SkeletonBounds();
        hpProgress = new Progress(Tools.getImage(409), Tools.getImage(408));
    }

    @Override
    public void setScale(float scaleXY) {
        super.setScale(scaleXY);
        // hpProgress is null until init, so scaling before init skips the bar.
        if(hpProgress != null){
            hpProgress.setScaleXY(scaleXY);
        }
    }

    protected void updateBounds() {
        // The world transform must be updated first or the bounds would use the previous pose.
        updateWorldTransform();
        bounds.update(getSkeleton(), true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A dead enemy or one with no AI does not update its behaviour, position or facing.
        if (die || aiEnemy == null) {
            return;
        }
        // The AI steps its state, then moves, then runs its per-frame logic.
        aiEnemy.runState(delta);
        aiEnemy.move(delta);
        aiEnemy.run(delta);
        // Off the left edge of the visible span the enemy faces right; past the right edge it
        // faces left.
        if(getX() < Tools.setOffX){
            setFlipX(false);
        }else if(getX() > Tools.setOffX + GameConstant.SCREEN_WIDTH){
            setFlipX(true);
        }
    }

    @Override
    protected void drawBefore(Batch batch, float parentAlpha) {
        super.drawBefore(batch, parentAlpha);
        if(haloRegion != null){
            float hrw = haloRegion.getRegionWidth();
            float hrh = haloRegion.getRegionHeight();
            // The halo is drawn centred on the actor's position.
            batch.draw(haloRegion, getX() - hrw / 2f, getY() - hrh / 2f);
        }
    }

    /**
     * 被冲锋
     *
     * @param isSlidng
     */
    void setSlidng(boolean isSlidng){
        this.isSlidng = isSlidng;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The HP bar is hidden while sliding, once hp is zero or less, and for boss-type enemies.
        if(!isSlidng && !(hp <= 0) && enemyType.getTypeId() != EnemyType.boss.getTypeId()){
            Color color = getColor();
            // The bar takes the actor's tint and fades with the parent alpha.
            batch.setColor(color.r,color.g,color.b,color.a * parentAlpha);
            hpProgress.setPostion(getX(), getY() - hpHeight);
            hpProgress.setValue(hp, maxHp);
            hpProgress.draw(batch, parentAlpha);
        }
    }

    protected void flip(){
        if(alien != null && alien.isAlive()){
            int temp;
            // temp is 1 when the alien is to the right, -1 otherwise; setFlipX is called only if
            // that differs from dir.
            if(getX() < alien.getX()){
                temp = 1;
            }else{
                temp = -1;
            }
            if(temp != dir){
                setFlipX(temp != -1 ? false : true);
            }
        }
    }

    @Override
    public boolean run() {
        aiEnemy.run();
        return true;
    }

    @Override
    public boolean idle() {
        aiEnemy.idle();
        return true;
    }

    public void stop() {
        aiEnemy.runState = RunState.idle;
    }

    public boolean addIdle() {
        // Idle is queued on track 0 after a delay equal to the current track's time, or with no
        // delay when the track is empty.
        AnimationState.TrackEntry track = animationState.getCurrent(0);
        float delay = 0;
        if (track != null)
            delay = track.getTime();
        addAnimation(EnemyState.idle, delay);
        return true;
    }

    @Override
    public void setupState() {
        // Sets up every animation state, then the idle/run crossfades from EnemyMixState.
        for(EnemyState state : EnemyState.values()){
            setupState(state);
        }
        EnemyMixState[] states = EnemyMixState.values();
        for(EnemyMixState state : states){
            setMix(state.getFrom().getAnimationName(), state.getTo().getAnimationName(), state.getMix());
        }
    }

    protected boolean alienGhosting(){
        return alien == null ? false : alien.isState(AlienState.ghosting);
    }

    protected boolean alienRun(){
        // Ghosting counts as running.
        return alien == null ? false : alien.isState(AlienState.run) || alien.isState(AlienState.ghosting);
    }

    protected void attackHit(int index1, int index2, float rate) {
        if (die) {
            return;
        }
        if(alien == null){
            return;
        }
        // 攻击判定
        updateBounds();
        // The box covers every bounding attachment in the current pose; a width of zero or less
        // means no attack box is active, so nothing is tested.
        float x = bounds.getMinX();
        float y = bounds.getMinY();
        float width = bounds.getWidth();
        float height = bounds.getHeight();
        Gdx.app.log("GDX", "Enemy.attackHit() attack:" + x + " " + y + " " + width + " " + height);
        if (width <= 0) {
            return;
        }
        Gdx.app.log("GDX", "Enemy.attackHit() defrect:" + alien.getDefRect());
        // A hit passes the enemy's attack, the rate, its enemyId, both indexes and its x to the
        // alien's damage code.
        if (GameLogic.hit(alien.getDefRect(), x, y, width, height)) {
            Gdx.app.debug("GDX", "Enemy.attackHit() hit ");
            // 伤害阿里
            alien.enemyHItAlien(attack, rate, enemyId, index1, index2, getX());
            Gdx.app.log("GDX_LOG", "Enemy.attackHit()----------------------------------------------------------------");
        }
    }

    // 被冲锋
    public void slidngBegin() {
        aiEnemy.slidingBegin();
    }

    public void slidng() {
        aiEnemy.sliding();
    }

    public void slidngEnd() {
        aiEnemy.slidngEnd();
    }

    @Override
    public void setFlipX(boolean flipX) {
        super.setFlipX(flipX);
        // Keeps dir in step with facing: flipped means -1, facing right means 1.
        dir = flipX ? -1 : 1;
    }

    // 追加怪物属性
    public void addExtra(final float addHp, final float addAttack, final float addDefence) {
		// The given amounts are added to the current stats, not to the base values.
		setHp(hp + addHp);
		setAttack(attack + addAttack);
		setDefence(defence + addDefence);
	}

    public int getMonsterId() {
        return monsterId;
    }

    public int getEnemyId() {
        return enemyId;
    }

    // 设置经验
    public void setExp(int exp) {
        this.exp = exp;
    }

    public EnemyType getEnemyType() {
        return enemyType;
    }

    public void setEnemyType(final EnemyType enemyType) {
        this.enemyType = enemyType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(final int location) {
        this.location = location;
    }

    @Override
    public boolean fastCheck(Enemy enemy){
        // Reports true while the enemy can't be hit.
        return !canHit;
    }
	
	/*** 死亡检测 */
    @Override
    public void death(){
        int type = enemyType.getTypeId();
        // alien must be set here, since the experience number is placed at the alien.
        GameAssist.addExpNumber(exp, alien.getX(), alien.showHidth());
        GameLogic.addExp(type);
        GameLogic.addX(type);
        int gold = GameLogic.addGold(type);
        // A boss always drops 5 gold pickups; any other enemy drops (gold + 9) / 10, so 25 gold
        // gives 3 and 0 gold gives none.
        if(type == EnemyType.boss.getTypeId()){
            GameAssist.addGold(5, getX(), getY(), dir);
        }else{
            int num = (gold + 9) / 10;
            GameAssist.addGold(num, getX(), getY(), dir);
        }
        die();
        playDieSound();
    }

    private void playDieSound() {
        // Monster ids 4, 9 and 10 share one sound; 3, 5, 8, 11, 12 and 13 share another; all other
        // ids use a default.
        switch (monsterId){
            case 3:
            case 5:
                GSound.playSound(68);
                break;
            case 4:
            case 9:
            case 10:
                GSound.playSound(67);
                break;
            case 8: GSound.playSound(68); break;
            case 11: GSound.playSound(68); break;
            case 12: GSound.playSound(68); break;
            case 13: GSound.playSound(68); break;
            default: GSound.playSound(66); break;
        }
    }

    public void die() {
		// hp is set to -1 so draw hides the bar and hit code sees the enemy as dead.
		hp = -1;
        canHit = false;
		alive = false;
		aiEnemy.death();
	}

    public void outBoss() {
        aiEnemy.outBoss();
    }

    public void showBoss() {
        aiEnemy.showBoss();
    }

    public void out() {
        // Makes the enemy hittable again.
        canHit = true;
    }

    /**
     * Passes Spine animation callbacks straight to the AI.
     */
    private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {

        @Override
        public void event(int trackIndex, Event event) {
            aiEnemy.event(trackIndex, event);
        }

        @Override
        public void end(int trackIndex) {
            aiEnemy.end(trackIndex);
        }

        @Override
        public void complete(int trackIndex, int loopCount) {
            // Turns to face the alien before the AI handles the finished animation.
            flip();
            aiEnemy.complete(trackIndex, loopCount);
        }
    };
}
