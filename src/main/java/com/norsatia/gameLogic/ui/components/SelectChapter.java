/*
 * Builds one chapter page of a level map. For each pair of consecutive map spots it places a
 * rotated connector image at their midpoint, then it puts a RankIcon on every spot. A level's
 * number is chapter index * 7 + the spot's 1-based position, and that number is compared with the
 * saved selection to mark icons as unlocked or current. Clicking an icon opens the battle dialog
 * through the shared RoleUI. It then shows a gift popup, shows an ad or calls checkRole directly.
 * Ad fail or cancel callbacks raise isCheckRole, which act() polls to run checkRole one more time.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADNoticeInterface;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.Spot;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.ui.RoleUI;
import com.norsatia.pak.GameConstant;

public class SelectChapter extends Group {
    /**
     * Spot layout loaded in initUI; for every chapter index it comes from map 0.
     */
    private Array<Spot> spots;
    /**
     * One icon per spot in spot order, so update() can index it with a 0-based child position.
     */
    private Array<RankIcon> rankIcons = new Array<>(7);

    private SelectInfo selectInfo;
    /**
     * Stays -1 until initUI or setCurrentIndex runs; the click handler reads it when the click
     * happens.
     */
    private int currentIndex = -1;
    private boolean simple;
    /**
     * Added to both ends of each connector, so a line runs between points shifted 50 right and 50
     * up from each spot's position.
     */
    private final int offsetX = 50;
    private final int offsetY = 50;

	RoleUI reloUI=RoleUI.getRoleUI();

    public SelectChapter() {
        super();
    }

    /**
     * Each ad fail or cancel adds 1. At 1 or 2, act() calls checkRole once and moves it to 3,
     * where it no longer triggers.
     */
    int isCheckRole=0;
    public void initUI(boolean simple, int index) {
        setSize(GameConstant.SCREEN_WIDTH, 336);
        this.currentIndex = index;
        this.simple = simple;
        // clear() removes earlier children, so the page can be rebuilt with another chapter index
        // or mode.
        this.clear();
        rankIcons.clear();
        // selectInfo must be loaded before getStar and getSelectIndex read from it.
        resetSelectInof();
        spots = EntityData.getMapBaseSpotArray(0);
        // Indexed by 0-based spot position, so it needs at least spots.size entries.
        int[] stars = selectInfo.getStar(index, simple);
        int selectIndex = selectInfo.getSelectIndex(simple);
        // Starting at 1 joins spot i-1 to spot i, which gives n-1 connectors for n spots and none
        // for 0 or 1 spot.
        for (int i = 1; i < spots.size; i++) {
            Spot before = spots.get(i - 1);
            Spot current = spots.get(i);
            float startX = before.getX() + offsetX;
            float startY = before.getY() + offsetY;
            float endX = current.getX() + offsetX;
            float endY = current.getY() + offsetY;
            // Angle in degrees; a segment from (0,0) to (100,100) gives 45.
            float angle = MathUtils.atan2(endY - startY, endX - startX) * MathUtils.radiansToDegrees;
            // Example: chapter 2, i = 3 gives level 17, the level of the segment's end spot.
            int round = index * 7 + i;
            // Image 245 is used for segments whose end level lies below the selected level, and
            // 252 for the rest.
            int n = round < selectIndex ? 245 : 252;
            TextureActor textureActor = new TextureActor(Tools.getImage(n));
            Vector2 v = calculate(startX, startY, endX, endY);
            textureActor.setPosition(v.x, v.y, Align.center);
            textureActor.setOrigin(Align.center);
            textureActor.setRotation(angle);
            // Debug drawing and logging run only for chapter index -1; SlideRank passes 0 to 5.
            if (index == -1) {
                Gdx.app.error("GDX", "SelectChapter.initUI():" + angle);
                GShapeSprite shapeSprite = new GShapeSprite();
                shapeSprite.createLine(startX, startY, endX, endY);
                addActor(shapeSprite);
                GShapeSprite shapeSprite2 = new GShapeSprite();
                shapeSprite2.createCircle(true, v.x, v.y, 5);
                addActor(shapeSprite2);
                Gdx.app.error("GDX", "SelectChapter.initUI():" + before.getId() + " : " + (i - 1) + " x:" + before.getX() + " y:" + before.getY());
            }
            addActor(textureActor);
        }
        for (int i = 1; i <= spots.size; i++) {
            RankIcon rankIcon = new RankIcon();
            int round = index * 7 + i;
            // Unlocked when the level is at or below the selected one, current when it equals it;
            // stars[i - 1] matches the 0-based spot.
            rankIcon.initIcon(simple, round <= selectIndex, round == selectIndex, stars[i - 1], i);
            rankIcon.setPosition(spots.get(i - 1).getX(), spots.get(i - 1).getY());
            addActor(rankIcon);
            rankIcons.add(rankIcon);
            rankIcon.addClickCallListener(new ClickCallListener<RankIcon>() {
                @Override
                public void clicked(RankIcon obj) {
                    MS.playButton();
                    // Uses currentIndex at click time, so a later setCurrentIndex changes which
                    // level the icon opens.
                    final int rank = currentIndex * 7 + obj.getChildIndex();
					reloUI.setClose(null);
					// Mode 1 is passed for simple pages, 2 otherwise.
					reloUI.showGoBattle(rank, simple?1:2);
					if (GMessage.getMultiPag()!=0&& GameData.delayTime == 0&&!GMessage.isAD()&&GMessage.getInGame()) {
						ReceiveGroup.showGif(
								new Runnable() {

									@Override
									public void run() {
										// checkRole waits 0.6 seconds after the popup's callback
										// runs, through an action on this group.
										addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
											@Override
											public void run() {
												reloUI.checkRole();
											}
										})));
									}
								}, new Receive[]{PopUp.ChoiceGift()});
					}else if (!PopUp.isA()&& GMessage.isAD()&&GMessage.getInGame()) {
						System.err.println(" else if (!PopUp.isA() && GMessage.isAD())");
						isCheckRole+=0;
						// Only fail and cancel raise the counter; success leaves it unchanged.
						GMessage.showAd(-1, new ADNoticeInterface() {
							
							@Override
							public void sendSuccess() {
							}
							
							@Override
							public void sendFail() {
								isCheckRole++;
							}
							
							@Override
							public void sendCancel() {
								isCheckRole++;
							}
						});
						// Runs right away, before the ad reports any outcome.
						reloUI.checkRole();
					} else {
						reloUI.checkRole();
					}
                }
            });
        }
    }
    
    @Override
    public void act(float delta) {
    	super.act(delta);
    	// Polled every frame, so a checkRole triggered by an ad callback runs on the next act
    	// after that callback.
    	if (isCheckRole==2||isCheckRole==1) {
    		reloUI.checkRole();
			isCheckRole=3;
		}
    }

    /**
     * 计算严格中点
     */
    public static Vector2 calculate(float startX, float startY, float endX, float endY) {
        // Midpoint: (0,0) and (100,50) give (50,25).
        float x = startX + endX;
        float y = endY + startY;
        return new Vector2(x / 2f, y / 2f);
    }

    public void update() {
        // The returned child index must lie within rankIcons, or get throws.
        int childIndex = selectInfo.getSelectChapterChild(simple);
        rankIcons.get(childIndex).updateCurrent();
    }

    public void resetSelectInof() {
        // Loaded lazily once; later calls keep the first instance.
        if (selectInfo == null) {
            selectInfo = GameData.getSelectInfo();
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
