/*
 * Static helpers that build shared game UI: nine-patch panels, close, sure, buy and receive
 * buttons with click sounds and particles, floating tips, crit, hit and exp numbers, and coins or
 * activity items flying along Bezier segments. Floating pieces are added to GameLogic.numberUi or
 * the top GameStage layer and end their action sequences with CustomActions.FreeActor(). Shared
 * state is the two cached fonts and the continuous counter, which the event handler registered by
 * iniContinuous displays and resets, and clearObject zeroes. Most particle helpers go through
 * getParticleSystem, which reuses a registered system or constructs one.
 */
package com.norsatia.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CHBezierToAction;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.util.GTools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.FreeGroup;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.tools.Util;

/**
 * 游戏公共组件
 */
public class GameAssist {
    /**
     * Loaded by getBitmapFont1 on its first call and reused afterwards; nothing here clears it.
     */
    private static BitmapFont bitmapFont;
    /**
     * Separate cache for getBitmapFontSkill, loaded from the same font file but held as its own
     * reference.
     */
    private static BitmapFont bitmapFontSkill;

    /**
     * Read by the event 3 handler from iniContinuous, which shows it only from 3 upward; zeroed by
     * that handler's code 1 and by clearObject.
     */
    public static int continuous = 0;//连击数

    /**
     * Corners and edges of 60 pixels on every side keep their size while the centre stretches to
     * the requested width and height.
     */
    public static NinePatchActor creatNinePatch(float width, float height) {
        TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(471));
        NinePatch patch = NinePatchActor.creatNinePatch(ninePatchRegion, 60, 60, 60, 60);
        return new NinePatchActor(patch, 0, 0, width, height);
    }

    /**
     * Same as creatNinePatch with a different image and 30-pixel borders.
     */
    public static NinePatchActor creatNinePatchSmal(float width, float height) {
        TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(472));
        NinePatch patch = NinePatchActor.creatNinePatch(ninePatchRegion, 30, 30, 30, 30);
        return new NinePatchActor(patch, 0, 0, width, height);
    }

    /**
     * Lazy getter: the font is loaded once, then the cached reference is returned.
     */
    public static BitmapFont getBitmapFont1() {
        if (bitmapFont == null) {
            bitmapFont = GAssetsManager.getBitmapFont("font/font1.fnt");
        }
        return bitmapFont;
    }

    /**
     * 随机掉落活动物品，沿曲线飞出
     */
    public static void addActivitys(float x, float y, int dir) {
        // Nothing happens unless PopUp.isActivity() is true; getActivtiy then rolls an index, and
        // only 0 to 3 proceed, so the -1 returned for a zero total weight ends the call.
        if (PopUp.isActivity()) {
            int activity = getActivtiy();
            if (activity < 0 || activity > 3) return;
            // The rolled index is passed to GameLogic.setActivity before any visuals are built,
            // and also selects the texture as activity + 367.
            GameLogic.setActivity(activity);
            int imageIndex = activity + 367;
            // Jitter is asymmetric here, -30 to 40 on each axis, unlike the ±30 used by addGold.
            float ax = x + MathUtils.random(-30, 40);
            float ay = y + MathUtils.random(-30, 40);
            FreeGroup freeGroup = FreeGroup.group();
            FreeActor actor = FreeActor.createTextureActor(Tools.getImage(imageIndex));
            GameParticle shine = getParticel(40, 1, 2);
            shine.scaleEffect(0.3f, 0.3f);
            shine.setPosition(20, 22);
            freeGroup.addActor(shine);
            freeGroup.addActor(actor);
            freeGroup.setPosition(ax, ay);
            // dir mirrors the path: with dir 1 the points lie 55, 100, 110 and 135 left of ax,
            // with dir -1 the same distances right, and with dir 0 every point stays at ax.
            Vector2 v1 = new Vector2(ax - dir * 55, ay - 120);
            Vector2 v2 = new Vector2(ax - dir * 100, ay);

            Vector2 v3 = new Vector2(ax - dir * 110, ay - 80);
            Vector2 v4 = new Vector2(ax - dir * 135, ay);

            // Each Bezier has two points, so each leg is a straight segment, first v1 to v2, then
            // v3 to v4.
            Bezier<Vector2> bezierParam = new Bezier<Vector2>(new Vector2[]{v1, v2});
            Bezier<Vector2> bezierParamB = new Bezier<Vector2>(new Vector2[]{v3, v4});

            // The second leg takes half this time, e.g. 0.6 s then 0.3 s, and
            // CustomActions.FreeActor() runs only after both legs.
            float time = MathUtils.random(0.5f, 0.8f);
            freeGroup.addAction(Actions.sequence(
                    CHBezierToAction.action(bezierParam, time, Interpolation.linear),
                    CHBezierToAction.action(bezierParamB, time / 2, Interpolation.linear),
                    CustomActions.FreeActor())
            );
            GameLogic.numberUi.addActor(freeGroup);
        }
    }

    /**
     * Weighted roll over the chapter's weights from A.getActivity: a number from 1 to the total
     * picks the first index whose running sum reaches it.
     */
    private static int getActivtiy() {
        int chapter = SelectInfo.rankToChapter(GameLogic.getRank());
        int[] robability = A.getActivity(chapter);
        int sum = 0;
        for (int i = 0; i < robability.length; i++) {
            sum += robability[i];
        }
        int activity = -1;
        // With a zero total no roll is made and -1 is returned, which addActivitys rejects.
        if (sum != 0) {
            int random = MathUtils.random(1, sum);
            sum = 0;
            for (int i = 0; i < robability.length; i++) {
                sum += robability[i];
                // With weights {2, 0, 3} the total is 5; rolls 1 and 2 give index 0, rolls 3 to 5
                // give index 2, and a zero weight is never picked.
                if (sum >= random) {
                    activity = i;
                    break;
                }
            }
            return activity;
        }
        return activity;
    }

    /**
     * Lazy getter like getBitmapFont1, but with its own cached field.
     */
    public static BitmapFont getBitmapFontSkill() {
        if (bitmapFontSkill == null) {
            bitmapFontSkill = GAssetsManager.getBitmapFont("font/font1.fnt");
        }
        return bitmapFontSkill;
    }

    /**
     * Centred on MS.CENTER_X horizontally and y 160.
     */
    public static void tip(TextureRegion region) {
        tip(region, MS.CENTER_X, 160);
    }

    /**
     * Align.center makes (x, y) the region's centre; on the top layer upaAction moves it -80 on y,
     * fades it, then ends with FreeActor().
     */
    public static void tip(TextureRegion region, float x, float y) {
        FreeActor actor = FreeActor.createTextureActor(region);
        actor.setPosition(x, y, Align.center);
        actor.addAction(upaAction());
        GameStage.addToLayer(GameLayer.top, actor);
    }

    /**
     * The group takes the background image's size so Align.center centres the whole tip on (x, y);
     * the number sits at (147, 11) inside it.
     */
    public static void tip(int star, int end, float x, float y) {
        FreeGroup freeGroup = FreeGroup.group();
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(491));
        freeGroup.addActor(actor);
        freeGroup.setSize(actor.getWidth(), actor.getHeight());
        freeGroup.setPosition(x, y, Align.center);
        GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(493), star, -4, (byte) 0);
        numSprite.setWidth(60);
        numSprite.setPosition(147, 11);
        // The number runs from star to end with a 0.5 s duration argument, the same length as the
        // group's move step, so it reaches end as the fade starts.
        numSprite.addAction(Util.changeNumAction(numSprite, star, end, 0.5f));
        freeGroup.addActor(numSprite);
        freeGroup.addAction(upaAction());
        GameStage.addToLayer(GameLayer.top, freeGroup);
    }

    public static void tip(String str) {
        tip(str, MS.CENTER_X, 160);
    }

    /**
     * The text box spans the background's full width and half its height, raised to y 15, with the
     * string centred in it.
     */
    public static void tip(String str, float x, float y) {
        FreeGroup freeGroup = FreeGroup.group();
        FreeActor actor = FreeActor.createTextureActor(Tools.getImage(495));
        freeGroup.addActor(actor);
        freeGroup.setSize(actor.getWidth(), actor.getHeight());
        freeGroup.setPosition(x, y, Align.center);
        GTextActor gTextActor = new GTextActor(getBitmapFont1());
        gTextActor.setSize(actor.getWidth(), actor.getHeight() / 2);
        gTextActor.setAlignment(Align.center);
        gTextActor.setY(15);
        gTextActor.setText(str);
        freeGroup.addActor(gTextActor);
        freeGroup.addAction(upaAction());
        GameStage.addToLayer(GameLayer.top, freeGroup);
    }

    /**
     * Each close and sure button plays MS.playBlack on click; any further action must come from
     * another listener, and the name lets it be found by name in its parent.
     */
    public static TextureButton getAllClose() {
        TextureButton close = new TextureButton(Tools.getImage(470), true, 1.1f);
        close.setName("close");
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        return close;
    }

    /**
     * Same as getAllClose apart from the image.
     */
    public static TextureButton getCloseButton() {
        TextureButton close = new TextureButton(Tools.getImage(587), true, 1.1f);
        close.setName("close");
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        return close;
    }

    public static TextureButton getSureButton() {
        TextureButton sure = new TextureButton(Tools.getImage(590), true, 1.1f);
        sure.setName("sure");
        sure.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        return sure;
    }

    /**
     * Gets two particles at the button centre (width * 2 / 4 equals width / 2): the default effect
     * from addButtonParticle and effect 44, each with capacity 1 and max 10; clicks play
     * MS.playBuyButton.
     */
    public static TouchButton getBuyButton() {
        TouchButton button = new TouchButton(region(591), region(592));
        button.setName("buy");
        addButtonParticle(button);
        addParticle(44, button, button.getWidth() * 2 / 4, button.getHeight() / 2, 1, 10);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBuyButton();
            }
        });
        return button;
    }

    /**
     * Same construction as getBuyButton with different up and down images and name.
     */
    public static TouchButton getImmediatelyBuyButton() {
        TouchButton button = new TouchButton(region(604), region(605));
        button.setName("immediately buy");
        addButtonParticle(button);
        addParticle(44, button, button.getWidth() * 2 / 4, button.getHeight() / 2, 1, 10);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBuyButton();
            }
        });
        return button;
    }

    /**
     * Receive, Mi1 and cancel buttons get only the default particle and play MS.playButton.
     */
    public static TouchButton getReceiveButton() {
        TouchButton button = new TouchButton(region(606), region(608));
        button.setName("receive");
        addButtonParticle(button);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    public static TouchButton getMi1Button() {
        // The same region is passed for both images.
        TouchButton button = new TouchButton(region(80), region(80));
        button.setName("IMG_MI1");
        addButtonParticle(button);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    public static TouchButton getCancel() {
        TouchButton button = new TouchButton(region(610), region(611));
        button.setName("cancel");
        addButtonParticle(button);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        return button;
    }

    /**
     * Coordinates are the button's own centre because the particle is created inside the button
     * group; effect 37 is used unless the overload below is given another index.
     */
    public static void addButtonParticle(Group button) {
        addParticle(37, button, button.getWidth() / 2, button.getHeight() / 2, 1, 10);
    }

    public static void addButtonParticle(int particleName, Group button) {
        addParticle(particleName, button, button.getWidth() / 2, button.getHeight() / 2, 1, 10);
    }

    public static void addBuySuccess(Group stage) {

    }

    public static TextureRegion region(int resId) {
        return Tools.getImage(resId);
    }

    /**
     * Move of -80 on y over 0.5 s, then fade to alpha 0 over 0.4 s, then FreeActor(), 0.9 s in
     * total; the sequence keeps the fade after the move.
     */
    private static Action upaAction() {
        Action moveBy = Actions.moveBy(0, -80, 0.5f, Interpolation.linear);
        Action alpha = Actions.alpha(0, 0.4f);
        return Actions.sequence(moveBy, alpha, CustomActions.FreeActor());
    }

    /**
     * Repeat count -1 means forever: each cycle waits 2.5 s, then rotates to 22 and moves -12 on y
     * in parallel over 0.4 s, so a cycle lasts 2.9 s.
     */
    public static Action shakeAction() {
        Action dump = CustomActions.rotateTo(22, 0.4f, CustomActions.damp3);
        Action up = CustomActions.goBy(0, -12, 0.4f, CustomActions.damp3);
        return Actions.repeat(-1, Actions.delay(2.5f, Actions.parallel(dump, up)));
    }

    /**
     * 抖动
     *
     * @return Action
     */
    public static Action shakeAction2() {
        // Like shakeAction but with a 2 s wait and no vertical move, so a cycle lasts 2.4 s.
        Action dump = CustomActions.rotateTo(22, 0.4f, CustomActions.damp3);
        return Actions.repeat(-1, Actions.delay(2, dump));
    }

    public static void iniContinuous() {
        // The anonymous group resets x to Tools.setOffX + 723 on every act, so any other setX is
        // overwritten on the next frame and the counter follows the offset.
        Group continuousGroup = new Group() {
            @Override
            public void act(float delta) {
                super.act(delta);
                setX(Tools.setOffX + 723);
            }
        };
        TextureActor text = new TextureActor(Tools.getImage(410));
        text.setPosition(44, 30);
        continuousGroup.addActor(text);

        GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(412), 47, -3, (byte) 6);
        numSprite.setPosition(33, 29);
        continuousGroup.addActor(numSprite);
        continuousGroup.setY(105);
        continuousGroup.setSize(120,70);
        // Align.center is resolved from the size at call time, so setSize must come first for the
        // pulse to scale around the middle.
        continuousGroup.setOrigin(Align.center);
        // Hidden until the handler below sees a count of at least 3.
        continuousGroup.setVisible(false);
        GameLogic.numberUi.addActor(continuousGroup);

        // Handler for event 3: eventData.what 0 refreshes the display, 1 resets the counter and
        // hides it, other values are ignored; a new group and handler are made on each call.
        GEvent gameEvent = GEvent.event(3);
        gameEvent.setExecute(new GEvent.Execute<DefaultData>() {
            @Override
            public void execute(DefaultData eventData) {
                switch (eventData.what) {
                    case 0:
                        // With a count below 3 the display is neither shown nor updated.
                        if (continuous >= 3) {
                            continuousGroup.setVisible(true);
                            numSprite.setNum(continuous);
                            // Clearing first drops a pulse still running, so rapid hits restart
                            // the 0.2 s grow to 1.4 and 0.1 s shrink instead of stacking scale
                            // actions.
                            continuousGroup.clearActions();
                            continuousGroup.addAction(
                                    Actions.sequence(
                                            Actions.scaleTo(1.4f, 1.4f, 0.2f),
                                            Actions.scaleTo(1, 1, 0.1f)
                                    )
                            );
                        }
                        break;
                    case 1:
                        // Zeroes the shared counter as well as hiding the group, so the next combo
                        // counts from zero.
                        continuous = 0;
                        continuousGroup.setVisible(false);
                        break;
                    default:
                        break;
                }

            }
        });
        GEvents.addEvent(gameEvent);
    }

    /**
     * Crit label and number joined by buildNumber, grown to 1.4 over 0.3 s, shrunk back over 0.3
     * s, moved -40 on y over 0.3 s, then freed: 0.9 s in total.
     */
    public static void addCritNumber(int hp, float x, float y) {
        FreeActor critTexture = FreeActor.createTextureActor(Tools.getImage(411));
        GNumSprite critNumber = GNumSprite.getNumSprite(Tools.getImage(413), hp, 0, (byte) 0);

        FreeGroup critGroup = buildNumber(critTexture, critNumber);
        // Set after buildNumber has sized the group, so the scaling pivots on its centre.
        critGroup.setOrigin(Align.center);
        critGroup.addAction(
                Actions.sequence(
                        Actions.scaleTo(1.4f, 1.4f, 0.3f),
                        Actions.scaleTo(1, 1, 0.3f),
                        Actions.moveBy(0, -40, 0.3f),
                        CustomActions.FreeActor()
                )
        );
        // (x, y) is the group's bottom-left corner, unlike addExpNumber, which centres
        // horizontally.
        critGroup.setPosition(x, y);
        GameLogic.numberUi.addActor(critGroup);
    }

    /**
     * Only the counter is reset; the combo group's visibility is left as it is.
     */
    public static void clearObject() {
        continuous = 0;
    }

    /**
     * Puts the number right of the texture and sizes the group around both; a 40x20 texture and a
     * 60x30 number give the number x 40, the texture y 10 and a 100x30 group.
     */
    private static FreeGroup buildNumber(TextureActor textureActor, GNumSprite numSprite) {
        float textureHeight = textureActor.getHeight();
        float textureWidth = textureActor.getWidth();

        numSprite.setPosition(textureWidth, 0);
        textureWidth += numSprite.getWidth();
        float numberHeight = numSprite.getHeight();
        // Only a taller number shifts the texture up; when the texture is taller the number stays
        // at y 0 and the group takes the texture's height.
        if (textureHeight < numberHeight) {
            textureActor.setY(numberHeight - textureHeight);
            textureHeight = numberHeight;
        }
        FreeGroup freeGroup = FreeGroup.group();
        freeGroup.setSize(textureWidth, textureHeight);
        freeGroup.addActor(textureActor);
        freeGroup.addActor(numSprite);
        return freeGroup;
    }

    public static void addExpNumber(int exp, float x, float y) {
        FreeActor expTexture = FreeActor.createTextureActor(Tools.getImage(383));
        // The sprite text is "+" followed by exp, with "+" also passed separately.
        GNumSprite expNumber = GNumSprite.getNumSprite(Tools.getImage(382), "+" + exp, "+", 0, (byte) 0);

        FreeGroup expGroup = buildNumber(expTexture, expNumber);
        // Subtracting half the group width, known only after buildNumber, centres it on x.
        expGroup.setPosition(x - expGroup.getWidth() / 2, y);
        // Stays for 0.4 s, moves -50 on y over 0.3 s, then is freed.
        expGroup.addAction(
                Actions.sequence(
                        Actions.delay(0.4f),
                        Actions.moveBy(0, -50, 0.3f),
                        CustomActions.FreeActor()
                )
        );
        GameLogic.numberUi.addActor(expGroup);
    }

    public static void addHitNumber(int hp, float x, float y, boolean isEnemy) {
        // isEnemy picks image 385 over 384; hp goes in as text with "-" passed alongside, and the
        // timing matches addExpNumber.
        GNumSprite hitNumber = GNumSprite.getNumSprite(Tools.getImage(isEnemy ? 385 : 384), String.valueOf(hp), "-", 0, (byte) 4);
        hitNumber.setPosition(x, y);
        hitNumber.addAction(
                Actions.sequence(
                        Actions.delay(0.4f),
                        Actions.moveBy(0, -50, 0.3f),
                        CustomActions.FreeActor()
                )
        );
        GameLogic.numberUi.addActor(hitNumber);
    }

    /**
     * Makes num separate coins, none when num is 0 or less, each with ±30 jitter, its own random
     * time and the same two-leg path as addActivitys.
     */
    public static void addGold(int num, float x, float y, int dir) {
        for (int i = 0; i < num; i++) {
            float ax = x + MathUtils.random(-30, 30);
            float ay = y + MathUtils.random(-30, 30);
            FreeActor actor = FreeActor.createTextureActor(Tools.getImage(453));
            actor.setPosition(ax, ay);
            Vector2 v1 = new Vector2(ax - dir * 55, ay - 120);
            Vector2 v2 = new Vector2(ax - dir * 100, ay);

            Vector2 v3 = new Vector2(ax - dir * 110, ay - 80);
            Vector2 v4 = new Vector2(ax - dir * 135, ay);

            Bezier<Vector2> bezierParam = new Bezier<Vector2>(new Vector2[]{v1, v2});
            Bezier<Vector2> bezierParamB = new Bezier<Vector2>(new Vector2[]{v3, v4});

            float time = MathUtils.random(0.5f, 0.8f);
            actor.addAction(Actions.sequence(
                    CHBezierToAction.action(bezierParam, time, Interpolation.linear),
                    CHBezierToAction.action(bezierParamB, time / 2, Interpolation.linear),
                    CustomActions.FreeActor())
            );
            GameLogic.numberUi.addActor(actor);
        }
    }

    /**
     * Three points make a quadratic curve from (x + 60, y - 220) to (x + 180, y) through the
     * control point (x + 120, y - 220), run alongside one full -360 degree turn, both over 0.5 s;
     * the caller adds the action.
     */
    public static Action getBoxAction(float x, float y) {
        Vector2 v2 = new Vector2(x + 60, y - 220);
        Vector2 v3 = new Vector2(x + 120, y - 220);
        Vector2 v4 = new Vector2(x + 180, y);
        Bezier<Vector2> bezierParam = new Bezier<Vector2>(new Vector2[]{v2, v3, v4});

        return Actions.parallel(
                CHBezierToAction.action(bezierParam, 0.5f, Interpolation.linear),
                Actions.rotateBy(-360, 0.5f)
        );
    }

    /**
     * Unlike the int overloads below, this one never constructs a system: if none is registered,
     * null reaches the GParticleSystem overload, which logs an error and returns null.
     */
    public static GameParticle addParticle(int particleName, Group group, float x, float y, boolean loop) {
        GParticleSystem ps = GParticleSystem.getGParticleSystem(particleName);
        return addParticle(ps, group, x, y, loop);
    }

    /**
     * Capacity 1 and max 1 are used only if a new system has to be constructed.
     */
    public static GameParticle addParticle(int particleIndex, Group group, float x, float y) {
        return getParticleSystem(particleIndex, 1, 1).create(group, x, y);
    }

    public static GameParticle addParticle(int particleIndex, Group group, float x, float y, int initialCapacity, int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create(group, x, y);
    }

    /**
     * The getParticel variants call create without a group, unlike addParticle; addActivitys adds
     * the result to its own group itself.
     */
    public static GameParticle getParticel(int particleIndex, float x, float y, int initialCapacity, int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create(x, y);
    }

    public static GameParticle getParticel(int particleIndex, float x, float y) {
        return getParticleSystem(particleIndex, 1, 1).create(x, y);
    }

    public static GameParticle getParticel(int particleIndex, int initialCapacity, int max) {
        return getParticleSystem(particleIndex, initialCapacity, max).create();
    }

    public static GParticleSystem getParticleSystem(int particleIndex) {
        return getParticleSystem(particleIndex, 1, 1);
    }

    /**
     * Reuses a registered system when one exists; otherwise constructs one with the given initial
     * capacity and max, which are ignored for an existing system.
     */
    public static GParticleSystem getParticleSystem(int particleIndex, int initialCapacity, int max) {
        GParticleSystem gParticleSystem = GParticleSystem.getGParticleSystem(particleIndex);
        if (gParticleSystem == null) {
            gParticleSystem = new GParticleSystem(particleIndex, initialCapacity, max);
        }
        return gParticleSystem;
    }

    /**
     * loop is set on the system, not on the returned particle; a null group uses create(x, y)
     * without a parent.
     */
    public static GameParticle addParticle(GParticleSystem gs, Group group, float x, float y, boolean loop) {
        GameParticle particle;
        if (gs != null) {
            gs.setLoop(loop);
            particle = group == null ? gs.create(x, y) : gs.create(group, x, y);
        } else {
            Gdx.app.error("GDX", "GameLogic.addParticle() gs==null");
            particle = null;
        }
        return particle;
    }

    public static void initColos() {
        // Registers five named entries in the libgdx Colors table, where color markup tags in text
        // are looked up.
        Colors.put("SN", GTools.getColor(-33597441));
        Colors.put("CD", GTools.getColor(-357892097));
        Colors.put("GD", GTools.getColor(-1));
        Colors.put("NL", GTools.getColor(-637577217));
        Colors.put("JC", GTools.getColor(1761213439));
    }

    /**
     * Reads the int as 0xRRGGBBAA; 0x336699FF gives r 0.2, g 0.4, b 0.6 and a 1. The unsigned >>>
     * keeps red positive when the top bit is set.
     */
    public static Color getColor(int color) {
        float r = ((color & 0xFF000000) >>> 24) / 255f;
        float g = ((color & 0x00FF0000) >>> 16) / 255f;
        float b = ((color & 0x0000FF00) >>> 8) / 255f;
        float a = ((color & 0x000000FF)) / 255f;
        return new Color(r, g, b, a);
    }
}
