/*
 * Enemy wave bullet with a 126x200 hit box centred on x that hangs below y. After create and a
 * call to setSmal(false), every setCanHit call starts a 0.1 s timer and adds one to index. act
 * then turns hitting back on once the timer expires, as long as index is still at most 3, which
 * limits how many times the wave can strike again.
 */
package com.norsatia.gameLogic.act.bullet;

import com.badlogic.gdx.Gdx;
import com.selrelio.Particle.GameParticle;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;

public class Enemy12Bullet extends Bullet {

    private boolean start;

    private boolean isSmal = true;
    private final float IN = 0.1f;//0.1秒周期
    private float timer = 0;
    final int width = 126, height = 200;//碰撞大小

    @Override
    protected void init() {
        speedX = 500;
    }

    @Override
    public void reset() {
        super.reset();
        isSmal = true;
        start = false;
        timer = 0;
    }

    public void setSmal(boolean smal) {
        isSmal = smal;
    }

    @Override
    public void act(float delta) {

        super.act(delta);

        // Placed before the early returns, so the box follows the bullet even while it is small or
        // dead.
        atkRect.setPosition(this.x - width / 2, this.y - height);

        if (isSmal || isDie())
            return;

        if (bulletActor == null)
            return;



        // With index starting at 1 after reset, the first two setCanHit calls raise it to 2 and 3
        // and each leads to a re-arm. After the third call it reaches 4, and hitting stays in its
        // last state.
        if (start && index <= 3) {//启动攻击

            timer += delta;

            if (timer >= IN) {
                // Calls the superclass method so the re-arm does not count as a new activation
                // here.
                super.setCanHit(true);
                start = false;
            }
        }


    }

    @Override
    public void setCanHit(boolean canHit) {
        super.setCanHit(canHit);
        if (!isSmal) {
            start = true;
            timer = 0;

            Gdx.app.log("GDX_LOG","Enemy12Bullet.setCanHit()" +index );

            index++;
        }
    }

    @Override
    public void create(float x, float y, int distance, int dir, float scale) {

        this.dir = dir;
        // Shifts the start 60 px in the direction of travel before endX is computed from it.
        x = x + dir * 60;//修正位置

        this.y = y;
        this.x = x;
        endX = distance * dir + x;

        GameParticle gameParticle = GameAssist.getParticel(7, x, y, 1, 5);
        gameParticle.setTransform(true);
        gameParticle.setScaleY(scale);
        // A negative X scale mirrors the particle, so it faces the direction of travel.
        gameParticle.setScaleX(-dir * scale);

        atkRect.set(0, 0, width, height);
        this.bulletActor = gameParticle;

        GameLogic.addEBullet(this);
        Gdx.app.log("GDX_LOG", "Enemy12Bullet.create()::" + this.endX);
    }

}
