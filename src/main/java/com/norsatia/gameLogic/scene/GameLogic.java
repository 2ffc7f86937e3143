/*
 * Runs the battle scene from static state: the scene2d groups placed on the stage for enemies, the
 * player character, bullets, effects and damage numbers, plus the enemy and bullet lists and the
 * per-level counters for time, experience, gold and X. A wave enters through outEnemy, which
 * builds all its enemies, keeps the boss apart and queues the others in enemyTemp. The per-frame
 * run then prunes dead bullets and enemies, moves bullets and releases queued enemies onto the map
 * one per interval. Character attacks (att, attBounds, slidng) test a rectangle or a swipe segment
 * against each enemy's defence rectangle and report results through GEvents maps. Because the
 * state is static, initGameLogic must place the groups before play and clear must run between
 * levels.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.Actors.PEffectGroup;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.garrobex.entity.MonsterValue;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.xml.EnemyData;
import com.norsatia.core.xml.OutEnemy;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienEnum;
import com.norsatia.gameLogic.act.base.GPool;
import com.norsatia.gameLogic.act.base.Role;
import com.norsatia.gameLogic.act.bullet.Bullet;
import com.norsatia.gameLogic.act.bullet.SpineBullet;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.act.enemy.EnemyEnum;
import com.norsatia.gameLogic.act.enemy.EnemyType;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEventData;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.config.StatusConfig;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.my.MyLog;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class GameLogic {
    /**
     * Rank type values: rankType starts as RANK_SIMPLE, and rankRate, addExp, addGold and addX
     * compare rankType against the literals 1 and 2 that these constants hold.
     */
    public static final int RANK_SIMPLE = 1;
    public static final int RANK_ELITE = 2;

    /**
     * Three independent pause flags, one per setter. Each setter pauses or resumes the same three
     * stage layers, so the layers follow the last call while each flag keeps its own value. Only
     * pauseGame stops run from updating bullets and enemies.
     */
    private static boolean pauseGame = false;
    private static boolean pauseFlag = false;
    private static boolean pauseThach = false;

    private static Group alienGroup = new Group(); // 角色
    private static Group enemyGroup = new Group(); // 敌人

    /**
     * Holds each enemy bullet's particle actor rather than the Bullet itself; the Bullet objects
     * live in ebullets and bulletRun acts them by hand.
     */
    private static Group eBulletGroup = new Group(); // 怪物子弹组
    private static Group aBulletGroup = new Group();

    /**
     * Every enemy of the current wave, boss included, whether or not it has been released onto the
     * map yet; enemyGroup holds only released ones. enemyRemove drops entries once they are no
     * longer alive.
     */
    private static Array<Enemy> enemys = new Array<Enemy>(); // ALL OF enemy
    /**
     * Release queue for non-boss enemies; enemyRun pops from the end, so the last enemy created in
     * outEnemy appears first.
     */
    private static Array<Enemy> enemyTemp = new Array<Enemy>(); // 临时保存敌人，逐次添加到游戏中
    private static Array<Bullet> ebullets = new Array<Bullet>(); // 怪物子弹
    private static Array<SpineBullet> abullets = new Array<SpineBullet>();

    /**
     * Set by outEnemy when a boss-type enemy is created and set back to null by enemyRemove once
     * it is no longer alive.
     */
    private static Enemy enemyBoss = null;
    private static Alien alien;

    private static Group effectBG = new Group(); // 地图特效层
    private static Group effectFS = new Group(); // 人物足下特效层

    private static PEffectGroup pEffectFS = new PEffectGroup(); // 粒子特效层

    /**
     * Seconds between releases from enemyTemp. A queue of 4 enemies comes out at about 0.25, 0.5,
     * 0.75 and 1.0 seconds, subject to frame timing.
     */
    private static final float interval = 0.25f;

    static Group numberUi = new Group(); // 伤害数字层

    /**
     * isOut stays true while enemyTemp still has enemies to release; start must also be true for
     * releases to happen, and enemyRun clears it when a boss enters.
     */
    private static boolean isOut = false; // 是否有敌人需要添加仍在画面上，从缓存添加到画面
    private static boolean start = true;

    /**
     * One-shot flag set by outEnemy for a wave that contains a boss and consumed by the next
     * enemyRun.
     */
    private static boolean bossOut = false;

    /**
     * Package-visible and not set in this class; when true, run ends the level once both the enemy
     * list and the boss are gone.
     */
    static boolean lastWave = false; // 是否为最后一波敌人
    private static boolean bossDeath = false; // Boss是否死亡
    private static boolean gameOver = false;

    private static int rank = 1;
    private static int rankType = RANK_SIMPLE; // 关卡类型
    private static float gameTime = 0; // 关卡游戏时间
    private static int gameExp = 0; // 关卡经验
    private static int gameGold = 0; // 关卡金币
    private static int extraGold = 0; // 额外奖励的金币（对话等奖励）
    private static int gameX = 0;
    private static boolean pauseTime;
    private static int activity = -1;
    /**
     * Copied from the current OutEnemy; when true, getLocation alternates sides instead of picking
     * them at random.
     */
    private static boolean both;

    /**
     * Each instance fetches its own particle systems; outParticle is played at an enemy's spawn
     * point in addEnemyToMap.
     */
    GParticleSystem outParticle = GameAssist.getParticleSystem(14, 1, 15);
    GParticleSystem overParticle = GameAssist.getParticleSystem(2, 1, 1);

    public static Group geteBulletGroup() {
        return eBulletGroup;
    }

    public static Group getaBulletGroup() {
        return aBulletGroup;
    }

    public static Group getAlienGroup() {
        return alienGroup;
    }

    public static Group getEnemyGroup() {
        return enemyGroup;
    }

    public static Group getEffectBG() {
        return effectBG;
    }

    public static Group getEffectFS() {
        return effectFS;
    }

    public static PEffectGroup getpEffectFS() {
        return pEffectFS;
    }

    public static Array<Enemy> getEnemys() {
        return enemys;
    }

    public static Group getNumberUi() {
        return numberUi;
    }

    public static Enemy getEnemyBoss() {
        return enemyBoss;
    }

    public GameLogic() {
        initGameLogic();
    }

    /**
     * Field effects, enemies, character, enemy bullets and character bullets go into the map layer
     * in that order; foot effects, damage numbers and particles go into the sprite layer.
     * pauseLayer pauses these two layers together with the bottom layer.
     */
    public static void initGameLogic() {
        GameStage.addToLayer(GameLayer.map, effectBG);// 准备场地用的!!
        GameStage.addToLayer(GameLayer.map, enemyGroup);
        GameStage.addToLayer(GameLayer.map, alienGroup);
        GameStage.addToLayer(GameLayer.map, eBulletGroup);
        GameStage.addToLayer(GameLayer.map, aBulletGroup);
        GameStage.addToLayer(GameLayer.sprite, effectFS);
        GameStage.addToLayer(GameLayer.sprite, numberUi);// 数字特效
        GameStage.addToLayer(GameLayer.sprite, pEffectFS); // 粒子特效
    }

    /**
     * 游戏整体暂停
     */
    public static void setPause(boolean isPause) {
        // Applied unconditionally, overriding whatever pauseFlag or the teaching pause set on the
        // layers.
        pauseGame = isPause;
        pauseLayer(pauseGame);
    }

    /**
     * 游戏整体暂停，已整体暂停或教学暂停时不处理
     */
    public static void setPauseFlag(boolean isPause) {
        // Ignored while a full or teaching pause is on, so this lighter pause can never resume
        // layers that those pauses hold; pauseFlag then keeps its previous value.
        if (pauseGame || pauseThach)
            return;
        Gdx.app.log("GDX_LOG", "GameLogic.setPauseFlag():" + isPause);
        pauseFlag = isPause;
        pauseLayer(pauseFlag);
    }

    public static void setPauseTeach(boolean isPause) {
        // Always applied; while pauseThach is true, setPauseFlag calls are ignored.
        pauseThach = isPause;
        pauseLayer(pauseThach);
    }

    private static void pauseLayer(boolean isPause) {
        GameStage.getLayer(GameLayer.bottom).setPause(isPause);
        GameStage.getLayer(GameLayer.map).setPause(isPause);
        GameStage.getLayer(GameLayer.sprite).setPause(isPause);
    }

    /**
     * Resets counters first, then empties every group and list, frees the enemies, clears events
     * and frees the character, and finally releases all particle systems and pooled objects. rank,
     * rankType, activity and the pause flags are left as they are.
     */
    public static void clear() {
        reset();
        eBulletGroup.clear();
        aBulletGroup.clear();
        alienGroup.clear();
        enemyGroup.clear();
        abullets.clear();
        ebullets.clear();
        clearEnemy();
        effectBG.clear();
        effectFS.clear(); // 人脚下的特效
        numberUi.clear(); // 数字特效
        pEffectFS.clear(); // 复合粒子特效
        GEvents.clear();
        if (alien != null)
            alien.free();
        alien = null;
        GParticleSystem.freeAll();
        GPool.freeAll();
    }

    public static void reset() {
        gameTime = 0;
        gameExp = 0;
        gameGold = 0;
        extraGold = 0;
        gameX = 0;
        // With location at -1 and both set, the first getLocation call returns 1 and the next
        // returns -1.
        location = -1;

        pauseTime = false;
        isOut = false;
        start = true;

        bossOut = false;

        lastWave = false;
        bossDeath = false;
        gameOver = false;
    }

    private static void clearEnemy() {
        // Queued enemies are also in enemys, so the loop below frees them and the queue only needs
        // emptying.
        enemyTemp.clear();
        for (Enemy enemy : enemys) {
            enemy.free();
        }
        enemys.clear();
        if (enemyBoss != null)
            enemyBoss.free();
        enemyBoss = null;
    }

    public static boolean isGamePause() {
        return pauseGame;
    }

    public static boolean isPauseFlag() {
        return pauseFlag;
    }

    public static void addlien(Alien alien) {
        // The character and its attack AI actor both join the character group. The static
        // reference set below is read by spawning, bullets and sliding, so it must exist before
        // outEnemy runs, because creatEnemy reads alien.getY().
        alienGroup.addActor(alien);
        alienGroup.addActor(alien.getAttackAI());
        GameLogic.alien = alien;
    }

    public static Alien getAlien() {
        return alien;
    }

    public static Alien createAlien(int id) {
        // Builds and idles the character from its GameData entry but does not put it in the scene;
        // addlien does that.
        AlienData alienData = GameData.getAlienData(id);

        Alien alien = (Alien) Role.createRole(AlienEnum.alien, alienData.getAnimation(), 1.0f);
        alien.setId(id);
        alien.setName(alienData.getAnimation());
        alien.setDefaultMix(0);
        alien.setAlienData(alienData);
        alien.setupState();
        Gdx.app.log("GDX", "GameLogic.createAlien()" + id + " " + alien.getDir());
        alien.idle();
        return alien;
    }

    public static boolean isBossDeath() {
        return bossDeath;
    }

    public static void setRank(int rankId) {
        rank = rankId;
    }

    public static int getRank() {
        return rank;
    }

    public static int getRankType() {
        return rankType;
    }

    public static void setRankType(int rankType) {
        GameLogic.rankType = rankType;
    }

    // ========================================= 子弹处理 =====================================

    public static void addEBullet(Bullet bullet) {
        ebullets.add(bullet);
        eBulletGroup.addActor(bullet.getBulletParticle());
    }

    public static void addABullet(SpineBullet bullet) {
        abullets.add(bullet);
        aBulletGroup.addActor(bullet);
    }

    /**
     * 矩形碰撞检测
     */
    public static boolean hit(Rectangle r, float x, float y, float width, float height) {
        // Axis-aligned overlap using strict comparisons, so touching edges do not count: with r.x
        // 0 and r.width 10, an attack box at x 10 gives 10 < 10, which is false, so there is no
        // hit.
        if (x < (r.x + r.width) && (x + width) > r.x && y < (r.y + r.height) && (y + height) > r.y)
            return true;
        else
            return false;
    }

    /**
     * 线段与矩形碰撞检测
     */
    public static boolean collision(Rectangle rect, float px1, float py1, float px2, float py2) {
        boolean intersect = false;

        // An endpoint inside the rectangle counts as a hit, which also covers a segment lying
        // wholly inside; otherwise the segment is tested against each of the four edges in turn.
        if (rect.contains(px1, py1) || rect.contains(px2, py2))
            intersect = true;
        else {
            float rx = rect.getX();
            float ry = rect.getY();
            float rw = rect.getWidth();
            float rh = rect.getHeight();
            // 矩形左边
            intersect = Intersector.intersectSegments(rx, ry, rx, ry + rh, px1, py1, px2, py2, null);
            if (intersect)
                return intersect;
            // 矩形右边
            intersect = Intersector.intersectSegments(rx + rw, ry, rx + rw, ry + rh, px1, py1, px2, py2, null);
            if (intersect)
                return intersect;
            // 矩形下边
            intersect = Intersector.intersectSegments(rx, ry, rx + rw, ry, px1, py1, px2, py2, null);
            if (intersect)
                return intersect;
            // 矩形上边
            intersect = Intersector.intersectSegments(rx, ry + rh, rx + rw, ry + rh, px1, py1, px2, py2, null);
            if (intersect)
                return intersect;
        }
        return intersect;
    }

    /**
     * @param role       攻击的角色
     * @param x          攻击矩形的X轴
     * @param y          攻击矩形的Y轴
     * @param width      攻击矩形的长度
     * @param height     攻击矩形的宽度
     * @param skillIndex 攻击的技能ID
     * @param aIndex     攻击的标示ID
     *
     */
    public static void att(Role role, float x, float y, float width, float height, int skillIndex, int aIndex, int particular) {
        att(role, x, y, width, height, skillIndex, aIndex, particular, 1);
    }

    /**
     * Walks enemys backwards, skips any enemy for which role.fastCheck returns true, damages each
     * overlapping enemy, records its id on the role and counts the hit. Event data goes into a map
     * keyed 0 for a boss HP refresh and 3 for the hit count, and the map is sent once at the end.
     */
    public static void att(Role role, float x, float y, float width, float height, int skillIndex, int aIndex, int particular, int segment) {
        boolean isFire = false;
        // Keyed by event id, so several boss hits in one call leave a single key-0 entry holding
        // the latest boss HP.
        ObjectMap<Integer, GEventData> eventMap = new ObjectMap<Integer, GEventData>(2);

        int hitNumber = 0;
        for (int i = enemys.size - 1; i >= 0; i--) { // 倒序，先进后出
            Enemy enemy = enemys.get(i);

            if (role.fastCheck(enemy))
                continue;

            if (hit(enemy.getDefRect(), x, y, width, height)) {
                MyLog.Log("===攻击敌人===" + GameScreen.doubleAttack);
                enemy.alienHitEnemy(skillIndex, aIndex, particular, segment);
                isFire = true;
                hitNumber++;

                role.addIndex(enemy.getId());

                if (enemy.getEnemyType() == EnemyType.boss) {// 刷新Boss的血条
                    DefaultData eventData = GEventData.eventData(DefaultData.class);
                    eventData.what = 0;
                    eventData.floatValue = enemyBoss.getHp();
                    eventMap.put(0, eventData);
                }
            }
        }

        // The shake config comes from the current character id, not from role, and picks the hit
        // or unhit entry for this skill and attack index.
        StatusConfig.RoleConfig config = EntityData.getShakeConfig(GameData.getCurrentAlienId());
        int shakeType = 0;
        if (isFire) {
            shakeType = config.getInfoConfig(skillIndex, aIndex).hit;
            // The combo counter grows by the number of enemies hit in this call, for example by 3
            // when one swing hits three enemies.
            GameAssist.continuous += hitNumber;

            DefaultData eventData = GEventData.eventData(DefaultData.class);  //打击到敌人
            eventData.what = 0;
            eventData.intValue = hitNumber;
            eventMap.put(3, eventData);
        } else {
            shakeType = config.getInfoConfig(skillIndex, aIndex).unhit;
        }

        // Shake table: type 1 gives (5, 2), type 2 gives (7, 3) and type 3 gives (8, 5); 0 and any
        // other value give no shake.
        switch (shakeType) {
            case 1:
                Util.shakeScreen(5, 2);
                break;
            case 2:
                Util.shakeScreen(7, 3);
                break;
            case 3:
                Util.shakeScreen(8, 5);
                break;
        }

        GEvents.notice(eventMap);
    }

    public static void attBounds(Role role, SkeletonBounds bounds, int skillIndex, int aIndex, int particular) {
        attBounds(role, bounds, skillIndex, aIndex, particular, 1);
    }


    /**
     * 通过物理碰撞原理，进行伤害计算
     */
    public static void attBounds(Role role, SkeletonBounds bounds, int skillIndex, int aIndex, int particular, int segment) {
        // The skeleton's axis-aligned bounding box from its minimum corner and size becomes the
        // attack rectangle.
        float x = bounds.getMinX();
        float y = bounds.getMinY();
        float width = bounds.getWidth();
        float height = bounds.getHeight();
        att(role, x, y, width, height, skillIndex, aIndex, particular, segment);
    }

    /**
     * 所有怪物是否能被滑动
     * 如有可以滑动的怪，则怪物进入可以滑动状态
     */
    public static boolean slidng(float px1, float py1, float px2, float py2) {
        // Each hittable enemy crossed by the swipe segment enters its sliding state and adds 1 to
        // the combo. One key-3 event without a count is sent if at least one enemy was crossed.
        boolean isFire = false;
        for (int i = enemys.size - 1; i >= 0; i--) { // 倒序
            Enemy enemy = enemys.get(i);

            if (enemy.isCanHit())
                if (collision(enemy.getDefRect(), px1, py1, px2, py2)) {

                    enemy.slidng();

                    GameAssist.continuous++;
                    isFire = true;
                }
        }
        if (isFire) {  // 打出连击数
            DefaultData eventData = GEventData.eventData(DefaultData.class);
            eventData.what = 0;
            GEvents.notice(3, eventData);
        }
        return isFire;
    }

    private static void sendBossDeath() {
        DefaultData eventData = GEventData.eventData(DefaultData.class);
        // Event 0 with what 2 is sent both when the boss dies and when the last wave is cleared
        // without a boss.
        eventData.what = 2;
        GEvents.notice(0, eventData);
    }

    /**
     * 敌人生命结束后进行清除
     */
    private static void enemyRemove() {
        // 检测Boss状态
        if (enemyBoss != null && !enemyBoss.isAlive()) {
            // Setting gameOver here stops run's end-of-level check from sending a second
            // completion event.
            bossDeath = true;
            gameOver = true;
            enemyBoss = null;

            // 让场地的其他敌人全部消失
            Util.shakeScreen(5, 2);
            // Kills every other enemy still alive, so the level ends with the boss.
            for (int i = enemys.size - 1; i >= 0; i--) {
                Enemy enemy = enemys.get(i);
                if (enemy.isAlive())
                    enemy.die();
            }

            sendBossDeath();
        }

        // 进行敌人清除收集
        for (int i = enemys.size - 1; i >= 0; i--) {
            Enemy enemy = enemys.get(i);
            if (!enemy.isAlive()) {
                enemys.removeIndex(i);
            }
        }

        // 测试所有的敌人是否已经完成
        SnapshotArray<Actor> enemyArray = enemyGroup.getChildren();
        for (int i = enemyArray.size - 1; i >= 0; i--) {
            // The cast assumes enemyGroup contains only Enemy actors; finished ones are detached
            // from the group and returned to their pool.
            Enemy enemy = (Enemy) enemyArray.get(i);
            if (enemy.isDie()) {
                enemy.remove();
                enemy.free();
            }
        }
    }

    static boolean isSliding() {
        return enemyBoss != null || enemys.size > 0;
    }

    static float slidingBegin() {
        // Starts from the first listed enemy, or from the boss when the list is empty. Call only
        // when isSliding returns true, otherwise _enemy stays null.
        Enemy _enemy;
        if (enemys.size == 0)
            _enemy = enemyBoss;
        else
            _enemy = enemys.first();

        float alienX = alien.getX();
        for (int i = enemys.size - 1; i >= 0; i--) {
            Enemy enemy = enemys.get(i);

            // Every listed enemy, hittable or not, is set to childrenOnly touch handling while
            // sliding.
            enemy.setTouchable(Touchable.childrenOnly);

            if (enemy.isAlive() && enemy.isCanHit()) {
                enemy.slidngBegin();

                // 怪物在不同的前后排，选择要攻击的怪物
                if (enemyBoss == null) {
                    // Without a boss, the target is the enemy with the highest getEnemyId; on a
                    // tie the one closer in x to the character wins. With the character at 100 and
                    // two enemies of equal id at 40 and 130, the distances are 60 and 30, so 130
                    // is chosen.
                    int id = enemy.getEnemyId();
                    if (_enemy.getEnemyId() < id) // 敌人比主角的敌人靠里
                        _enemy = enemy;
                    else if (_enemy.getEnemyId() == id) {// 敌人与主角敌人处于同一排
                        float _enemyX = _enemy.getX();
                        float enemyX = enemy.getX();
                        if (Math.abs(alienX - _enemyX) > Math.abs(alienX - enemyX))
                            _enemy = enemy;
                    }
                }

            }
        }
        // A boss always overrides the choice made in the loop.
        if (enemyBoss != null) {
            _enemy = enemyBoss;
        }
        return _enemy.getX();
    }

    /**
     * 所有怪物不满足可连击状态
     */
    static void slidingEnd() {
        // Only hittable enemies leave the sliding state; the touch setting from slidingBegin is
        // not restored here.
        for (int i = enemys.size - 1; i >= 0; i--) {
            Enemy enemy = enemys.get(i);
            if (enemy.isCanHit())
                enemy.slidngEnd();
        }
    }

    static void setStart(boolean start) {
        GameLogic.start = start;
    }

    public static int getActivty() {
        return activity;
    }

    /**
     * 计算怪物可获得的经验,统计游戏经验
     */
    public static int addExp(int enemyType) {
        int exp = GameControl.getControl().getEnemyExp(enemyType);
        // 精英关卡为2倍
        if (rankType == 2)
            exp *= 2;

        gameExp += exp;
        return exp;
    }

    public static int addGold(int enemyType) {
        int gold = GameControl.getControl().getEnemyGold(enemyType);
        // 精英关卡为1.8倍
        if (rankType == 2)
            gold = (int) Math.ceil((float) gold * 1.8F);

        gameGold += gold;
        return gold;
    }

    /**
     * 直接向组内添加金币
     */
    public static void addToGold(int value) {
        // Adds gold without the elite multiplier; extraGold below is kept in its own counter and
        // not merged into gameGold.
        gameGold += value;
    }

    public static void extraGold(int value) {
        extraGold += value;
    }

    /**
     * 统计X
     */
    public static int addX(int enemyType) {
        int x = GameControl.getControl().getEnemyX(enemyType);
        // 精英关卡为1.6倍
        if (rankType == 2)
            x = (int) Math.ceil((float) x * 1.6F);

        gameX += x;
        return x;
    }

    /**
     * 难度系数
     */
    public static float rankRate() {
        // Passed into every enemy's stats by creatEnemy, so elite levels scale monsters by 1.5.
        return rankType == 1 ? 1 : 1.5F;
    }

    public static int getGameExp() {
        return gameExp;
    }

    public static int getGameGold() {
        return gameGold;
    }

    public static int getExtraGold() {
        return extraGold;
    }

    public static int getGameX() {
        return gameX;
    }

    public static float getGameTime() {
        return gameTime;
    }

    public static void setPauseTime(boolean pauseTime) {
        GameLogic.pauseTime = pauseTime;
    }

    /**
     * 每帧更新游戏场景
     */
    public void run(float delta) {
        // Level time keeps running during pauseGame unless pauseTime is also set.
        if (!pauseTime)
            gameTime += delta;

        // Dead bullets are removed before the rest move and dead enemies are removed before new
        // ones spawn, so freed objects are never acted. The end check fires at most once because
        // it sets gameOver.
        if (!pauseGame) {
            bulletRemove();// 剔除无效子弹
            bulletRun(delta);

            enemyRemove();// 剔除无效怪物
            enemyRun(delta);

            if (!gameOver && lastWave && enemyBoss == null && enemys.size == 0) {// 检测战斗结束
                gameOver = true;
                sendBossDeath();// 通知已经完成游戏
            }
        }
    }

    /**
     * 进入boss战
     */
    public static void showBoss() {
        if (enemyBoss != null)
            enemyBoss.showBoss();
    }

    public static void alienVisible(boolean isVisible) {
        if (alien != null)
            alien.setVisible(isVisible);
    }

    private void bulletRun(float delta) {
        // -------------------怪物子弹---------------------------------------------------------
        for (int i = ebullets.size - 1; i >= 0; i--) {
            Bullet bullet = ebullets.get(i);

            if (bullet == null) {
                ebullets.removeIndex(i);
                continue;
            }
            // Enemy bullets are acted here rather than by their group.
            bullet.act(delta);

            if (bullet.isCanHit()) {

                if (bullet.hit(alien.getDefRect())) {
                    // Disabling hits on the first contact means each enemy bullet damages the
                    // character at most once; this requires the character to be set.
                    bullet.setCanHit(false);

                    // 对主角造成的伤害
                    alien.enemyHItAlien(bullet.getAttack(), bullet.getModulus(), bullet.getRoleId(),
                            bullet.getSkillId(), bullet.getIndex(), bullet.getX());
                }
            }
        }

        // ---------------------队友子弹-------------------------------------
        for (int i = abullets.size - 1; i >= 0; i--) {
            SpineBullet bullet = abullets.get(i);

            if (bullet == null) {
                abullets.removeIndex(i);
                continue;
            }

            // Each character bullet acts as the attacking role every frame, so whether it hits an
            // enemy again depends on the bullet's own fastCheck and addIndex bookkeeping.
            attBounds(bullet, bullet.getBounds(), bullet.getSkillId(), bullet.getIndex(), bullet.getParticular(), bullet.getSegment());
        }
    }

    /**
     * 剔除无效子弹
     */
    private void bulletRemove() {
        for (int i = ebullets.size - 1; i >= 0; i--) {
            Bullet bullet = ebullets.get(i);

            // 倒序删除子弹
            if (bullet == null) {
                ebullets.removeIndex(i);
                continue;
            }

            // A finished bullet is detached from the stage, returned to its pool and dropped from
            // the list, in that order.
            if (bullet.isDie()) {
                bullet.remove();
                bullet.free(); // 回收
                ebullets.removeIndex(i);
            }
        }

        for (int i = abullets.size - 1; i >= 0; i--) {
            SpineBullet bullet = abullets.get(i);

            if (bullet.isDie()) {
                bullet.remove();
                bullet.free(); // 回收
                abullets.removeIndex(i);
            }
        }
    }

    // ************************************怪物处理模块********************************************************************

    private static int location = -1;

    private static int getLocation() {
        if (both) {
            // With both set, sides alternate: 1, -1, 1 and so on. Otherwise MathUtils.random(1)
            // returns 0 or 1, giving either side with equal odds.
            location = -location;
        } else {
            location = MathUtils.random(1) == 1 ? -1 : 1;
        }
        return location;
    }

    public static void outEnemy(OutEnemy outEnemy) {
        Array<EnemyData> enemyDatas = outEnemy.enemyDatas;
        if (enemyDatas == null) {
            Gdx.app.error("GDX", "GameLogic.outEnemy() enemyDatas is null");
            return;
        }
        // Unreleased enemies from an earlier wave are dropped from the queue but are not removed
        // from enemys.
        enemyTemp.clear();
        both = outEnemy.both;
        for (EnemyData enemyData : enemyDatas) {
            // Each EnemyData entry yields number enemies, all starting unhittable and all added to
            // enemys.
            for (int i = 0; i < enemyData.number; i++) {
                Enemy enemy = creatEnemy(enemyData);
                enemy.setLocation(getLocation());
                enemy.setCanHit(false);

                if (enemy.getEnemyType() == EnemyType.boss) { // boss单独保存，不进入缓存
                    // A boss always starts on side 1 and skips the queue; enemyRun brings it in on
                    // its own.
                    enemy.setLocation(1);
                    enemy.setCanHit(false);
                    enemyBoss = enemy;
                    bossOut = true;
                } else {
                    enemyTemp.add(enemy);
                }
                enemys.add(enemy);
            }
        }

        // Restarts the release cycle with a fresh timer, so the first queued enemy appears after
        // one interval.
        start = true;
        isOut = true;
        outTimer = 0;

        // 事件通知战斗ui
        DefaultData eventData = GEventData.eventData(DefaultData.class);// 通知战斗UI
        // Tells the battle UI the wave id and whether a boss entry is pending.
        eventData.what = 0;
        eventData.intValue = outEnemy.id;// 出怪ID
        eventData.obj = bossOut;
        GEvents.notice(4, eventData);
    }

    /**
     * 根据出怪数据创建一个怪物, 使用数据从config中提取
     */
    public static Enemy creatEnemy(EnemyData data) {
        // Stats come from the MonsterValue for data.id, scaled by rank and rankRate and then
        // raised by the wave's extra HP, attack and defence.
        MonsterValue monster = EntityData.getEnemyToId(data.id);
        Gdx.app.log("GDX_LOG", "GameLogic.creatEnemy():" + monster.getId() + " " + monster.getMonsterId() + " " + data.id + " rank:" + rank);

        Enemy enemy = (Enemy) Role.createRole(EnemyEnum.enemy,
                monster.getAnimation(), 1);
        enemy.setDefaultMix(0);
        enemy.setMonsterValue(monster, rank, rankRate());
        enemy.addExtra(data.addHp, data.addAttack, data.addDefence);
        if (GameControl.getControl() != null) // no battle control on the developer hub's test screens
            enemy.setExp(GameControl.getControl().getEnemyExp(monster.getType()));

        // The enemy takes the character's y; x is set only when addEnemyToMap places it.
        enemy.setY(alien.getY());
        enemy.setupState();
        enemy.run();
        return enemy;
    }

    private static float outTimer = 0; // 出怪计时器

    private void enemyRun(float delta) {
        // A pending boss takes priority over queued enemies. It clears start, so normal releases
        // wait until setStart(true), moves the character into its boss stance and sends event 0
        // with what 1 and the boss's max HP.
        if (bossOut) {
            bossOut = false;
            start = false;
            alien.outBoss(); // 主角站位

            Gdx.app.error("GDX", "GameLogic.enemyRun() 0");
            DefaultData eventData = GEventData.eventData(DefaultData.class);// 通知战斗UI
            eventData.what = 1;
            eventData.floatValue = enemyBoss.getMaxHp();
            GEvents.notice(0, eventData);

            enemyBoss.outBoss();
            addEnemyToMap(enemyBoss);
        } else
            // 开始
            if (isOut && start) { // 普通怪
                outTimer += delta; // 计时器
                // At most one enemy is released per frame, and only once the timer reaches the
                // interval; the timer then restarts from 0.
                if (outTimer >= interval && enemyTemp.size > 0) { // 如果已经到达时间间隔，并且缓存中敌人大于0
                    outTimer = 0;
                    Enemy enemy = enemyTemp.pop(); // 取出最后个
                    addEnemyToMap(enemy);
                }

                // isOut clears as soon as the queue is empty, including on the frame that released
                // the last enemy.
                if (enemyTemp.size <= 0)
                    isOut = false;
            }

    }

    /**
     * @param enemy 将敌方单位放入地图
     */
    private void addEnemyToMap(Enemy enemy) {
        if (enemy == null)
            return;
        // The visible span runs from Tools.setOffX to setOffX + SCREEN_WIDTH. A normal enemy is
        // placed 200 to 300 units from the character on its location side and mirrored to the
        // other side if it lands outside the span. With the span 0 to 800, the character at 700,
        // side 1 and a distance of 250, x would be 950, so it becomes 450.
        float startX = Tools.setOffX + GameConstant.SCREEN_WIDTH;
        float dis = MathUtils.random(200, 300) * enemy.getLocation();
        float x = alien.getX() + dis;

        enemy.out();// 拖入场景

        if (EnemyType.boss.equals(enemy.getEnemyType())) {
            // A boss is placed at the right edge of the span and stays unhittable while it is
            // brought in.
            enemy.setCanHit(false);// 拖入还不能被击
            x = startX;
            Gdx.app.debug("GDX", "GameLogic.addEnemyToMap() enemy is boss" + enemy.toString());
        } else if (x > startX || x < Tools.setOffX) { // out screen
            x = alien.getX() - dis;
        }
        Gdx.app.log("GDX", "GameLogic.addEnemyToMap() x:" + x + " alien x is:" + alien.getX());

        enemy.setX(x);
        // The enemy gets the current character reference before it joins the group; the spawn
        // sound and particle then play at its position.
        enemy.setAlien(alien);
        enemyGroup.addActor(enemy);
        GSound.playSound(15);

        outParticle.create(effectFS, x, enemy.getY());
    }

    public static void setActivity(int activity) {
        GameLogic.activity = activity;
    }
}
