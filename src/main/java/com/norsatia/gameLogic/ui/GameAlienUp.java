/*
 * Level-up result popup held as a singleton. setInfo stores the old and new level, three stat
 * gains and the old and new fighting values, and initUI must follow it because it builds its
 * number sprites from those fields. The stat gains count up from 0 and fighting counts from old to
 * new through Util.changeNumAction, while an arrow moves on a repeating action. The confirm button
 * removes the popup and lowers the page count; during one tutorial step it also closes the exp and
 * role panels and shows the main UI. act pins the x position to Tools.setOffX every frame.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.Util;

public class GameAlienUp extends UIFill {
    private int oldLevel;
    private int level;
    private int addHp;
    private int addAttack;
    private int addDefence;
    private int oldFighting;
    private int newFighting;

    public void setPlay(boolean play) {
		this.play = play;
	}
	private boolean play;

	private static GameAlienUp gameAlienUp;

    public static GameAlienUp getGameAlienUp() {
        if (gameAlienUp == null) {
            gameAlienUp = new GameAlienUp();
        }
        // Every fetch resets play to true, so the sound is skipped only when setPlay(false) is
        // called after getGameAlienUp and before initUI.
        gameAlienUp.play = true;
        return gameAlienUp;
    }
    
    private GameAlienUp() {}

    public void setInfo(int oldLevel, int level,
                        int addHp, int addAttack, int addDefence,
                        int oldFighting, int newFighting) {
        this.oldLevel = oldLevel;
        this.level = level;
        this.addHp = addHp;
        this.addAttack = addAttack;
        this.addDefence = addDefence;
        this.oldFighting = oldFighting;
        this.newFighting = newFighting;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        this.setX(Tools.setOffX);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The group is lifted 50 units while the background is moved down 50, which leaves the
        // background where it was on screen.
        this.setPosition(0, 50);
        // bg
        bgActor.getColor().a=1f;
        bgActor.setY(bgActor.getY()-50);
        Util.pageAdd();
        GameParticle shine = GameAssist.getParticleSystem(40, 1, 10).create(430, 90);
        this.addActor(shine);
        TextureActor bgPlank = new TextureActor(Tools.getImage(473));
        bgPlank.setName("bgPlank");
        bgPlank.setPosition(MS.CENTER_X - bgPlank.getWidth() / 2 + 94, 20);
        this.addActor(bgPlank);
        GNumSprite oldLevelNum = GNumSprite.getNumSprite(Tools.getImage(476), oldLevel, -3, (byte) 0);
        oldLevelNum.setName("oldLevel");
        oldLevelNum.setPosition(392, 113);
        this.addActor(oldLevelNum);
        GNumSprite newLevelNum = GNumSprite.getNumSprite(Tools.getImage(476), level, -3, (byte) 0);
        newLevelNum.setName("newLevel");
        newLevelNum.setPosition(536, 113);
        this.addActor(newLevelNum);
        int[] addNums = {addHp, addAttack, addDefence};
        for (int i = 0; i < 3; i++) {
            GNumSprite def = GNumSprite.getNumSprite(Tools.getImage(496), "+0", "+", -3, (byte) 0);
            // Rows sit 20 units apart starting at y 155, giving 155, 175 and 195 for hp, attack
            // and defence.
            def.setPosition(441, i * 20 + 173 - 23 + 5);
            Gdx.app.error("GDX", "GameAlienUp.initUI():::" + addNums[i]);
            this.addActor(def);
            def.addAction(Util.changeNumAction(def, 0, addNums[i], 0.6f, "+"));
        }
        GNumSprite attack = GNumSprite.getNumSprite(Tools.getImage(476), newFighting, -3, (byte) 0);
        // The width is measured while the sprite shows newFighting, the value it ends on, before
        // the sprite is reset to oldFighting for the count-up.
        float width = attack.getWidth();
        attack.setNum(oldFighting);
        attack.setPosition(438, 232);
        this.addActor(attack);
        attack.addAction(Util.changeNumAction(attack, oldFighting, newFighting, 0.8f));
        TextureActor arrow = new TextureActor(Tools.getImage(474));
        arrow.setName("arrow");
        // The arrow's x follows the measured width: a width of 70 puts it at 517, and each extra
        // unit of width moves it one unit right.
        arrow.setPosition(517 + width-70, 227);
        this.addActor(arrow);
        // repeat(-1) repeats without end the 0.8-second linear goTo toward a point 6 units below
        // the arrow's starting position.
        arrow.addAction(Actions.repeat(-1,
                CustomActions.goTo(arrow.getX(), arrow.getY() - 6, 0.8f, CustomActions.linear)));
        TouchButton sure = new TouchButton(Tools.getImage(497), Tools.getImage(498));
        sure.setName("sure");
        sure.setPosition(522, 341);
        this.addActor(sure);
        sure.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
                GameAlienUp.this.remove();
                GameAlienUp.this.close();
            }
        });
        if(play)
        GSound.playSound(59);
    }

    private void close() {
        Util.pageRemove();
        // Only at the tutorial step with group G_4 and child C_GO_RANK_TOW does closing also close
        // ExpUp and RoleUI and make MainUI visible again.
        if (Teaching.getGroudId() == Teaching.G_4 && Teaching.getChildId() == Teaching.C_GO_RANK_TOW) {
            ExpUp.getExpUp().close();
            RoleUI.getRoleUI().close();
            MainUI.getMainUI().setVisible(true);
        }
    }
}
