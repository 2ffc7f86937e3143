/*
 * Lizard enemy attack wave: a 500 px/s bullet whose particle effect depends on type (4, 9 or 10).
 * create turns the distance into an absolute end point, sets up the particle and a 25x25 hit box,
 * and hands the bullet to GameLogic.addEBullet.
 */
package com.norsatia.gameLogic.act.bullet;

import com.selrelio.Particle.GameParticle;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;

/**
 * 蜥蜴 攻击波
 *
 */
public class Enemy04Bullet extends Bullet {

    public static final int TYPE_4 = 4,TYPE_9 = 9,TYPE_10 = 10;

    /**
     * Has to be set before create because it selects the effect. Bullet.reset does not touch it,
     * so a reused instance keeps its last type.
     */
    public int type = TYPE_4;

    @Override
    protected void init() {
        speedX = 500;
    }

    @Override
    public void create(float x, float y, int distance, int dir, float scale) {

        this.y = y;
        this.dir = dir;
        // Leftward shots start 50 px further left. Example: x 400, dir -1 and distance 300 give x
        // 350 and endX 50.
        if(dir == -1)x -= 50;
        this.x = x;
        endX = distance * dir + x;

        GameParticle gameParticle = null;
        switch (type){
            case TYPE_4:
                gameParticle = GameAssist.getParticel(8, x, y, 1, 5);
                break;
            case TYPE_9:
                gameParticle = GameAssist.getParticel(10, x, y, 1, 5);
                break;
            case TYPE_10:
                gameParticle = GameAssist.getParticel(11, x, y, 1, 5);
                break;
        }


        gameParticle.setTransform(false);//关闭动画关于x,y的自动放缩
        gameParticle.setSize(50, 50);
        gameParticle.setOrigin(25, 25);
        int i = 0;
        // Only TYPE_4 draws its effect 50 px lower, at offset (25, -25); the other types use (25,
        // 25).
        if(type == TYPE_4) i -= 50;
        gameParticle.setEffectXY(25,i + 25);
        gameParticle.setScale(0.6f);
        atkRect.set(0, 0, 25, 25);
        this.bulletActor = gameParticle;

        GameLogic.addEBullet(this);
    }

}
