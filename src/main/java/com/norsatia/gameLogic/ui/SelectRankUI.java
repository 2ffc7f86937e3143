/*
 * Builds a full-screen level-selection screen in which two SlideRank carousels, one for simple
 * mode and one for elite mode, sit at the same spot, with a column of six chapter tabs, arrow
 * buttons, a reward panel and a mode switch. The simple flag decides which carousel the tabs and
 * arrows drive. SwitchPattern calls clicked(Boolean) to swap which carousel is shown, and carousel
 * moves call change, which updates the arrows and the reward panel. getSelectRankUI hands out one
 * lazily created instance, and initUI must run before setVisible(true), because setVisible reads
 * pattern and both carousels.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.RankIcon;
import com.norsatia.gameLogic.ui.components.RankReward;
import com.norsatia.gameLogic.ui.components.SlideRank;
import com.norsatia.gameLogic.ui.components.SwitchPattern;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.GameConstant;

public class SelectRankUI extends UIGroup implements
		SlideRank.SelectListener, ClickCallListener<Boolean> {
	private TextureActor[] titleNum;
	private TextureActor kuang;
	private TextureActor chuangguan;
	private SlideRank eliteRank;
	private SlideRank simpleRank;
	private RankReward reward;
	/**
	 * True while the simple carousel is active; the reward panel and the mode switch receive this
	 * same value.
	 */
	private boolean simple = true;
	/**
	 * The last tab picked (0 to 5), kept so that a mode switch moves the newly shown carousel to
	 * the same chapter.
	 */
	private byte tempIndex = 0;
	private MainUI mainUI;
	private TextureButton leftButton;
	private SwitchPattern pattern;
	private TextureButton rightButton;
	private static SelectRankUI selectRankUI;
	
	/**
	 * Shared by the back button; getTapCount() <= 1 ignores fast repeat taps, and nothing happens
	 * unless initUI has supplied mainUI.
	 */
	private ClickListener closeListener = new ClickListener() {
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount() <= 1) {
				MS.playBlack();
				if (mainUI != null) {
					setVisible(false);
					mainUI.setVisible(true);
					
					GifLeft.getGifLeft().setMain(true);
					mainUI.refresh();
					MainScreen.gifLeft.setPosition(0, 158);
				}

			}
		}
	};

	public void setSimple(boolean simple) {
		this.simple = simple;
	}

	public void initUI(MainUI mainUI) {
		this.mainUI = mainUI;
		// Removing the old children lets a repeated initUI rebuild the screen instead of stacking
		// duplicate actors.
		clear();
		setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);

		TextureActor bg = new TextureActor(Tools.getImage(1));
		addActor(bg);

		
		chuangguan = new TextureActor(Tools.getImage(13));
		chuangguan.setPosition(220, 51);
		addActor(chuangguan);

		// Both carousels use the same coordinates and overlap; clicked(Boolean) keeps only one of
		// them visible.
		eliteRank = new SlideRank();
		eliteRank.setX(224);
		eliteRank.setY(53);
		eliteRank.initUI(false);
		eliteRank.addSelectListener(this);
		addActor(eliteRank);

		simpleRank = new SlideRank();
		simpleRank.setX(224);
		simpleRank.setY(53);
		simpleRank.initUI(true);
		simpleRank.addSelectListener(this);
		addActor(simpleRank);

		// Six tabs using images 95 to 100, placed at y = 70 + 50 * i, so tab 2 sits at y 170.
		titleNum = new TextureActor[6];

		for (int i = 0; i < titleNum.length; i++) {
			titleNum[i] = new TextureActor(Tools.getImage(i + 95));
			titleNum[i].setPosition(30, i * 50 + 70);
			addActor(titleNum[i]);

			final int tempI = i;
			titleNum[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// reward and kuang are assigned later in initUI, but this listener only runs
					// on a click, after initUI has finished.
					tempIndex =(byte) tempI;
					if (simple) {
						simpleRank.moveToPostion(tempIndex);
					} else {
						eliteRank.moveToPostion(tempIndex);
					}

					reward.update(tempIndex, simple);
					// Writing the static index lets the highlight frame start on this tab the next
					// time initUI runs.
					SwitchPattern.iii = tempIndex;
					// Chapter title images follow the tabs in order, starting at 13, so tab 3
					// shows image 16.
					chuangguan.setRegion(Tools.getImage(tempIndex + 13));
					kuang.setPosition(30, tempIndex * 50 + 70);
				
				}
			});
		}

		kuang = new TextureActor(Tools.getImage(94));
		// The highlight frame uses the same 50-pixel step as the tabs, so it lands exactly on the
		// stored tab.
		kuang.setPosition(30, SwitchPattern.iii * 50 + 70);
		addActor(kuang);

		leftButton = new TextureButton(Tools.getImage(324), false);
		leftButton.setPosition(20, 190);
		rightButton = new TextureButton(Tools.getImage(325), false);
		rightButton.setPosition(795, 190);
		// The left arrow calls moveRight and the right arrow calls moveLeft, so each arrow calls
		// the carousel method named for the other side.
		leftButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					moveRight();
				}
			}
		});
		rightButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					moveLeft();
				}
			}
		});

		reward = new RankReward();
		reward.setName("RankReward");
		reward.initUI();
		reward.setPosition(490, 297);
		reward.update(eliteRank.getIndex(), simple);
		addActor(reward);

		pattern = new SwitchPattern();
		pattern.setName("SwitchPattern");
		pattern.addSwitchListener(this);
		pattern.initUI(simple, reward);
		pattern.setPosition(272, 28);
		addActor(pattern);

		TextureButton close = new TextureButton(Tools.getImage(257));
		close.setPosition(825, 90);
		close.addListener(closeListener);

		TextureButton backMain = new TextureButton(Tools.getImage(339), 1.1f);
		backMain.setPosition(40, 22, Align.center);
		addActor(backMain);
		backMain.addListener(closeListener);
		Gdx.app.log("GDX", "SelectRankUI.initUI()0");

		// Gift buttons rest at scale 0.8 and grow to 0.9 while pressed.
		db = new GroupButton(Tools.getImage(306), 1.1f,1);

		db.setY(395);
		db.setX(-20);
		db.setScale(0.8f);
		
		eb = new GroupButton(Tools.getImage(299), 1.1f,1);
		eb.setY(395);
		eb.setX(43);
		eb.setScale(0.8f);
		
		fb = new GroupButton(Tools.getImage(310), 1.1f,1);
		fb.setY(395);
		fb.setX(114);
		fb.setScale(0.8f);
		
		// gift buttons are only shown when an SDK is present
		if(!GMain.isNosdk){
			addActor(db);
			addActor(eb);
			addActor(fb);
		}
		
		
		// Returning true from touchDown is what makes scene2d deliver touchUp to this listener;
		// touchUp opens the gift popup even if the finger has slid off the button.
		db.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				db.setScale(0.9f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				db.setScale(0.8f);
				MS.playButton();
				ReceiveGroup.showGif(PopUp.RuMenLiBao(null));

			}

		});
	
		eb.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				eb.setScale(0.9f);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				eb.setScale(0.8f);
				MS.playButton();
				ReceiveGroup.showGif(PopUp.JingYingLiBao(null));
				
			}
			
		});
		fb.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				fb.setScale(0.9f);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				fb.setScale(0.8f);
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhanShenLiBao(null));
				
			}
			
		});
	}
	GroupButton db,eb,fb;

	/**
	 * Hides an arrow when the carousel is at that end: with index 0 and leftIndex 0 the left arrow
	 * is hidden and the right one stays visible.
	 */
	@Override
	public void change(boolean simple, int index, int leftIndex, int rightIndex) {
		MS.playButton();
		leftButton.setVisible(!(index == leftIndex));
		rightButton.setVisible(!(index == rightIndex));

		Gdx.app.log("GDX", "SelectRankUI.change()1:" + simple + " index:"
				+ index + " leftIndex:" + leftIndex + " rightIndex:"
				+ rightIndex);
		reward.update(index, simple);
	}

	/**
	 * Called by SwitchPattern with the chosen mode; the value is unboxed into simple, so a null
	 * would throw. The shown carousel is reset to the stored chapter and then moved to tempIndex.
	 */
	@Override
	public void clicked(Boolean selected) {
		simple = selected;
		if (simple) {
			eliteRank.setVisible(false);
			simpleRank.setVisible(true);
			simpleRank.setIndex(SelectInfo.selectSimpleChapter);
			simpleRank.moveToPostion(tempIndex);
		} else {
			simpleRank.setVisible(false);
			eliteRank.setVisible(true);
			eliteRank.setIndex(SelectInfo.selectEliteChapter);
			eliteRank.moveToPostion(tempIndex);
		}
	}
	@Override
	public void setVisible(boolean b) {
		if (b) {
						GMessage.clearBanner();
						pattern.setSimple(simple);
						int npcclear = SelectInfo.getSelectChapter(true);
						int chapter = SelectInfo.getSelectChapterChild(true);
						// Moves the stored chapter forward only when progress is exactly one
						// ahead, is not 6 and its child is 0. For example, stored 2 and progress 3
						// with child 0 sets the stored chapter to 3.
						if (npcclear == SelectInfo.selectSimpleChapter + 1 && npcclear != 6 && chapter == 0) {
							SelectInfo.selectSimpleChapter = npcclear;
						}
						
						int npcclear1 = SelectInfo.getSelectChapter(false);
						int chapter1 = SelectInfo.getSelectChapterChild(false);
						if (npcclear1 == SelectInfo.selectEliteChapter + 1 && npcclear1 != 6 && chapter1 == 0) {
							SelectInfo.selectEliteChapter = npcclear1;
						}
						// Runs the mode-switch path with the current mode so the right carousel is
						// shown at the updated chapter.
						clicked(simple);
						GifLeft.getGifLeft().setMain(false);
						GifBottom.getGifBottom().setVisible(true);
						Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_SELECT_RANK);
						Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_SELECT_RANK_TOW);
						
					}

		super.setVisible(b);
	}

	/**
	 * Sends the step to whichever carousel the simple flag marks as active.
	 */
	private void moveLeft() {
		if (simple) {
			simpleRank.goLeft();
		} else {
			eliteRank.goLeft();
		}
	}

	private void moveRight() {
		if (simple) {
			simpleRank.goRight();
		} else {
			eliteRank.goRight();
		}
	}

	/**
	 * Left empty; this screen refreshes its state in setVisible(true).
	 */
	@Override
	public void refresh() {
		
	}
	
	/**
	 * Clears the particles kept by RankIcon.
	 */
	public void reset() {
		RankIcon.clearParticle();
	}

	/**
	 * Creates the shared instance on first use; the caller still has to call initUI before it is
	 * shown.
	 */
	public static SelectRankUI getSelectRankUI() {
		if (selectRankUI == null) {
			selectRankUI = new SelectRankUI();
		}
		return selectRankUI;
	}
}
