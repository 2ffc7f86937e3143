/*
 * Plays a dialogue scene. getStoryGroup returns one shared instance with its story and callback
 * cleared, have loads the story for a rank and type, and setEndRunnable sets the callback; initUI
 * must come after them. initUI slides in black bars and, after 0.5 s, builds a portrait, a name
 * image, text and a bobbing arrow, then shows the first item. Each touch calls next, which shows
 * the item at index and moves index to that item's nextId. When index is negative or no item
 * exists, end removes the group and runs the callback.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.config.StoryConfig;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.GameConstant;

/**
 * 剧情组，显示剧情
 */
public class StoryGroup extends UIFill {

    private static StoryGroup storyGroup;

    public static StoryGroup getStoryGroup() {
        if (storyGroup == null) {
            storyGroup = new StoryGroup();
        }
        // Clearing on every call means a story loaded for an earlier scene never carries over;
        // have must run before initUI, or the group removes itself at once.
        storyGroup.story = null;
        storyGroup.endRunnable = null;
        return storyGroup;
    }

    public boolean have(int rank, String type, boolean simple) {
        boolean have = false;
        // Only the index SelectInfo currently reports for this mode can have a story; any other
        // rank returns false and leaves story untouched.
        if (rank != SelectInfo.getSelectIndex(simple)) {
            return have;
        }
        StoryConfig storyConfig = EntityData.getStoryconfig(rank);
        if (storyConfig != null) {
            // story is replaced whenever a config exists, so a missing type leaves it null and the
            // method returns false.
            story = storyConfig.getStory(type);
            if (story != null) {
                have = true;
            }
        }

        return have;
    }

    /**
     * 剧情结束后，执行的回调
     */
    public void setEndRunnable(Runnable endRunnable) {
        this.endRunnable = endRunnable;
    }

    private Runnable endRunnable;


    private StoryGroup() {
    }

    private StoryConfig.Story story;

    @Override
    public void act(float delta) {
        super.act(delta);
        setX(Tools.setOffX);
    }

    @Override
    public void initUI() {
        super.initUI();

        getBgActor().setColor(getBgActor().getColor().r, getBgActor().getColor().g,
                getBgActor().getColor().b, 0.1f);
        GShapeSprite maskup = new GShapeSprite();
        // The bottom bar starts just below the screen and the top bar just above it; both move 120
        // px inward over 0.5 s, which matches the delay before the dialogue appears.
        maskup.createRectangle(true, 0, -120, GameConstant.SCREEN_WIDTH, 120);
        maskup.addAction(Actions.moveBy(0, 120, 0.5f));
        maskup.setColor(0, 0, 0, 1);

        GShapeSprite maskdown = new GShapeSprite();
        maskdown.createRectangle(true, 0, GameConstant.SCREEN_HEIGHT, GameConstant.SCREEN_WIDTH, 120);
        maskdown.addAction(Actions.moveBy(0, -120, 0.5f));
        maskdown.setColor(0, 0, 0, 1);
        this.addActor(maskup);
        this.addActor(maskdown);
        // With no story, the group leaves its parent right after building the bars, and
        // endRunnable is not run.
        if (story == null) {
            this.remove();
            return;
        }
        this.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                index = 0;
                roleActor = new TextureActor();
                nameActor = new TextureActor();
                arrow = new TextureActor(Tools.getImage(474));
                arrow.setOrigin(Align.center);
                arrow.setScaleY(-1);
                BitmapFont bitmapFont = GameAssist.getBitmapFont1();
                textActor = new GTextActor(bitmapFont);
                textActor.setColor(Color.WHITE);
                textActor.setWidth(400);
                textActor.setHeight(20);
                textActor.setScale(1.2f);
                StoryGroup.this.addActor(StoryGroup.this.nameActor);
                StoryGroup.this.addActor(StoryGroup.this.textActor);
                StoryGroup.this.addActor(StoryGroup.this.roleActor);
                StoryGroup.this.addActor(StoryGroup.this.arrow);
                // Returning false means this listener does not take the touch, but each new
                // touchDown on the group still advances one item.
                StoryGroup.this.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        Gdx.app.debug("GDX", "StoryGroup.initUI().new InputListener() {...}.touchDown()");
                        MS.playButton();
                        next();
                        return false;
                    }
                });
                next();
            }
        })));
    }

    private void end() {
        this.remove();
        if (endRunnable != null) {
            endRunnable.run();
        }
    }

    private void next() {
        if (index < 0) {
            end();
            return;
        }
        StoryConfig.StoryItem item = story.getItem(index);
        if (item == null) {
            end();
            return;
        }
        this.alien = false;
        this.image = item.image;
        String text = item.text;
        String location = item.location;
        // index takes the next id before this item is shown, so the next touch goes to that item;
        // a negative id ends the scene on that touch.
        this.index = item.nextId;
        // Image numbers from 20 up mean an alien role numbered 20 lower; for example, 23 gives
        // alien image 3, while 5 gives boss image 5.
        if (this.image >= 20) {
            this.image -= 20;
            this.alien = true;
        }
        int bodyResId;
        if (this.alien) {
            bodyResId = A.getAlienBodyResId(this.image);
        } else {
            bodyResId = A.getBossBodyResId(this.image);
        }
        roleActor.setRegion(Tools.getImage(bodyResId));

        int nameResId;
        if (this.alien) {
            nameResId = A.getAlienNameResId(this.image);
        } else {
            nameResId = A.getBossNameResId(this.image);
        }
        nameActor.setRegion(Tools.getImage(nameResId));

        if ("left".equals(location)) {
            roleActor.setPosition(162.5f, GameConstant.SCREEN_HEIGHT - roleActor.getHeight(), Align.bottom | Align.center);
            nameActor.setPosition(295, 364);
            // These name images get their own x nudge on top of the side's default position.
            if (nameResId == 526) {
                nameActor.setPosition(309, 364);
            }
            if (nameResId == 525) {
                nameActor.setPosition(307, 364);
            }
            textActor.setPosition(330, 425);
            arrow.setPosition(770, 396);
        } else {
            roleActor.setPosition(685.5f, 180, Align.bottom | Align.center);
            nameActor.setPosition(75, 364);
            if (nameResId == 437 || nameResId == 435 || nameResId == 436 || nameResId == 438 || nameResId == 439 || nameResId == 440 || nameResId == 443) {
                nameActor.setPosition(55, 364);
            }
            if (nameResId == 441 || nameResId == 442) {
                nameActor.setPosition(68, 364);
            }
            textActor.setPosition(95, 425);
            arrow.setPosition(500, 396);
        }

        arrow.clearActions();
        // Actions are cleared first so that only one endless loop, toward a point 6 px below the
        // position just set, runs on the arrow at a time.
        arrow.addAction(Actions.repeat(-1, CustomActions.goTo(arrow.getX(), arrow.getY() - 6, 1.0f, CustomActions.linear)));
        textActor.setText(text);
    }

    private TextureActor roleActor;

    private TextureActor nameActor;

    /**
     * 是否是外星人角色
     */
    private boolean alien;

    /**
     * 图片
     */
    private int image;

    /**
     * 存放下一个需要播放的内容
     */
    private int index;

    private GTextActor textActor;

    private TextureActor arrow;
}
