/*
 * Builds a singleton pop-out activity menu that, when toggled, moves from its parent container
 * onto the stage's ui layer, widens a nine-patch panel and slides its entry buttons out, then
 * returns to the parent once closed. The inner ActionGroup runs the animations and reports back
 * through RunListener: startOver when opening finishes and endOver when closing finishes. An
 * invisible bg actor is stretched over the screen while the menu is out so that outside taps can
 * close it. init and setButtonParent must both run before onAndOff, since it reads actionGroup,
 * buttonParent and the stored offset.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.ui.Bulletin;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.gameLogic.ui.Recharge;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class Activitys extends Group implements RunListener {

	/**
	 * Single shared instance handed out by getActivitys; the constructor is private.
	 */
	private static Activitys activitys;
	private Actor bg;
	/**
	 * Offset of this group inside buttonParent, used to restore its place in endOver and to work
	 * out its layer position in onAndOff.
	 */
	private float childX, childY;
	private Group buttonParent;
	private GroupButton huodongButton;
	ActionGroup actionGroup;

	private Activitys() {
		this.setSize(80, 80);
	}

	public static Activitys getActivitys() {
		if (activitys == null)
			activitys = new Activitys();
		return activitys;
	}

	public void setButtonParent(Group gp, float x, float y) {
		this.buttonParent = gp;
		this.childX = x;
		this.childY = y;
		this.setPosition(x, y);
	}

	public void init() {
		// clear drops children from an earlier init, so repeated calls rebuild the menu rather
		// than stacking actors.
		this.clear();
		// A new Actor has size 0, so bg takes no touches until showBg enlarges it.
		this.bg = new Actor();
		this.addActor(this.bg);
		this.actionGroup = new ActionGroup();
		this.actionGroup.setY(7);
		this.actionGroup.init();
		this.actionGroup.setListener(this);
		this.addActor(this.actionGroup);

		this.huodongButton = new GroupButton(Tools.getImage(316), 1.1f, 1.0f);
		this.huodongButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The second and later taps of a multi-tap are ignored, so a double tap does not
				// toggle twice.
				if (getTapCount() > 1)	return;
				
				// A toggle during an animation is dropped here, before onAndOff plays the button
				// sound.
				if (actionGroup.isRun)	return;
				onAndOff();
			}
		});
	}

	private void showBg() {
		// Negating the group's layer position puts bg at the layer origin. For example, a parent
		// at (20, 300) with offset (0, 0) places bg at (-20, -300) locally, which covers the
		// screen from (0, 0).
		bg.setPosition(-(buttonParent.getX() + childX), -(buttonParent.getY() + childY));
		bg.setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
	}

	private void hideBg() {
		// Zero size stops bg from being hit. Clearing its listeners removes the one added in
		// startOver, so the next open does not stack a second close listener.
		bg.setSize(0, 0);
		bg.clearListeners();
	}

	@Override
	public void onAndOff() {
		MS.playButton();
		// Chooses the action by the settled state; open and close both return at once while isRun
		// is set.
		if (this.actionGroup.isOpen) {
			this.actionGroup.close();
		} else {
			// Paired with Util.pageRemove in endOver, which runs only after the close animation
			// ends.
			Util.pageAdd();
			
			// Turns the parent-local offset into layer coordinates before the group goes to the ui
			// layer, so the menu stays where the button was.
			this.setPosition(buttonParent.getX() + childX, buttonParent.getY() + childY);

			showBg();
			this.actionGroup.open();
			GameStage.addToLayer(GameLayer.ui, this);
		}
	}

	@Override
	public void startOver() {
		// The close listener is attached only once opening is done, so taps on bg during the
		// opening animation do nothing.
		bg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)	return;
				
				MS.playButton();
				Activitys.this.actionGroup.close();
			}
		});
	}

	@Override
	public void endOver() {
		// Restores the parent-local offset before re-adding to buttonParent, undoing the layer
		// position set in onAndOff.
		this.setPosition(childX, childY);
		this.buttonParent.addActor(this);
		hideBg();
		
		Util.pageRemove();
	}
	
	/**
	 * Runs the menu animation: the panel widens from 80 to 230 while the buttons slide right in
	 * staggered steps, and closing does the reverse. isRun blocks overlapping animations, and
	 * isOpen records the settled state.
	 */
	public class ActionGroup extends Group {

		/**
		 * Base time step in seconds. A panel resize lasts four steps, and button i moves for i
		 * steps.
		 */
		private final float IN = 0.1f;
		/**
		 * Fixed panel height used by the two-argument sizeTo.
		 */
		private final float BW = 40;
		private NinePatchActor ninePatchActor;
		private boolean isOpen = false;
		private boolean isRun = false;
		private Array<TextureButton> buttons;
		private final int ID_JIZI = 0;
		private final int ID_CHOUJIANG = 1;
		private final int ID_CHONGZHI = 2;
		private final int ID_GONGGAO = 3;
		/**
		 * Image ids for the entry buttons; each array index becomes the id passed to click and is
		 * matched against the ID_ constants.
		 */
		private final int[] IMG_INDEXS = { 305, 234 };
		private TextureActor arrow;
		private RunListener listener;

		public ActionGroup() {
			buttons = new Array<TextureButton>(4);
		}

		public void setListener(RunListener listener) {
			this.listener = listener;
		}

		public void init() {
			this.clear();
			this.setSize(90, 68);

			TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(263));
			NinePatch ninePatch = NinePatchActor.creatNinePatch(ninePatchRegion, 10, 10, 8, 8);
			this.ninePatchActor = new NinePatchActor(ninePatch, 14, 14, 80, 40);
			this.addActor(this.ninePatchActor);
			this.ninePatchActor.setVisible(false);

			TextureButton button = null;
			// A skipped button still gets its listener but is never added to the group or to
			// buttons, so open and close animate only the kept ones.
			for (int i = 0; i < IMG_INDEXS.length; i++) {
				button = new TextureButton(Tools.getImage(IMG_INDEXS[i]), 1.1f);
				button.setX(10);
				button.setVisible(false);
				button.addListener(clickListener(i));
				// without SDK the recharge entry is not shown
				if(GMain.isNosdk && i==ID_CHOUJIANG)
					continue;
				this.addActor(button);
				this.buttons.add(button);
			}

			this.arrow = new TextureActor(Tools.getImage(309)) {
				@Override
				public void act(float delta) {
					// While animating, the arrow's x follows the panel's right edge minus 10, so
					// it moves with the panel as it widens or narrows.
					if (isRun) {
						this.setX(ninePatchActor.getWidth() - 10);
					}
				}
			};
			this.arrow.setPosition(70, 20);
			this.arrow.setOrigin(Align.center);
			this.arrow.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (getTapCount() > 1)	return false;
					
					// Sends the toggle to the listener, which init in Activitys sets to itself, so
					// the arrow takes the same path as an outside toggle.
					if (listener != null) {
						listener.onAndOff();
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});

		}

		private void open() {
			if (isRun || isOpen) {
				return;
			}
			isRun = true;
			// start is called only after the 0.4 s widening ends, so isRun stays true for the
			// whole opening.
			this.ninePatchActor.addAction(Actions.sequence(Actions.show(), sizeTo(230, IN * 4), Actions.run(new Runnable() {
				public void run() {
					start();
				}
			})));

			// Buttons are scheduled from last to first: button i (1-based) waits (size - i) * IN,
			// then moves to x = i * 78 over i * IN. With two buttons, button 2 starts at once and
			// reaches 156 at 0.2 s, and button 1 starts at 0.1 s and reaches 78 at 0.2 s, so both
			// arrive together.
			for (int i = buttons.size; i >= 1; i--) {
				buttons.get(i - 1).addAction(Actions.delay((buttons.size - i) * IN, Actions.sequence(Actions.show(), moveTo((i * 78), IN * i))));
			}

		}

		private void start() {
			// The arrow is mirrored while the menu is open; end flips it back.
			this.arrow.setScaleX(-1);
			isRun = false;
			isOpen = true;
			if (listener != null) {
				listener.startOver();
			}
		}

		private void close() {
			if (isRun || !isOpen) {
				return;
			}
			isRun = true;

			// end runs before hide, so endOver is called while the panel is back at width 80 but
			// still shown.
			this.ninePatchActor.addAction(Actions.sequence(sizeTo(80, IN * 4), Actions.run(new Runnable() {
				public void run() {
					end();
				}
			}), Actions.hide()));

			for (int i = buttons.size; i >= 1; i--) {
				// Closing has no delay: button i slides back to x = 10 over i * IN, so the farther
				// buttons take longer and all arrive by size * IN.
				buttons.get(i - 1).addAction(Actions.sequence(moveTo(10, IN * i), Actions.hide()));
			}

		}

		private void end() {
			this.arrow.setScaleX(1);
			isRun = false;
			isOpen = false;
			if (listener != null) {
				listener.endOver();
			}
		}

		/**
		 * Runs the action for this id and then folds the menu, so the chosen screen opens while
		 * the menu closes.
		 */
		private ClickListener clickListener(final int id) {
			return new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (getTapCount() > 1)	return;
					
					MS.playButton();
					ActionGroup.this.click(id);
					ActionGroup.this.close();
				}

			};
		}

		private void click(int id) {

			// An id with no case here only reaches the log line.
			switch (id) {
			case ID_JIZI:
			{
				Luckdraw luckdraw = Luckdraw.getLuckdraw();
				luckdraw.addPressMask();
				luckdraw.addCLose();
				GameStage.addToLayer(GameLayer.ui, luckdraw);
			}
				break;
			case ID_CHOUJIANG:
			{
				Recharge recharge = Recharge.getRecharge();
				recharge.initUI();
				GameStage.addToLayer(GameLayer.ui, recharge);
			}
				break;
			case ID_GONGGAO:
			{
				Bulletin bulletin = Bulletin.getBulletin();
				bulletin.init();
				GameStage.addToLayer(GameLayer.ui, bulletin);
			}
				break;
			}

			Gdx.app.error("GDX", "Activitys.ActionGroup.click()===" + id);
		}

		/**
		 * Horizontal moves always target y = 0, the row the buttons sit on.
		 */
		protected Action moveTo(float x, float duration) {
			return Actions.moveTo(x, 0, duration);
		}

		protected Action moveTo(float x) {
			return Actions.moveTo(x, 0, 0.1f);
		}

		protected Action sizeTo(float x, float duration) {
			return Actions.sizeTo(x, BW, duration);
		}

		protected Action sizeTo(float x, float y, float duration) {
			return Actions.sizeTo(x, y, duration);
		}
	}

}
