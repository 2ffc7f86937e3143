/*
 * Experience-book upgrade panel for one role, written as the view side of a presenter pair. initUI
 * stores the role id and registers the BookPersenter; create rebuilds every actor and ends by
 * asking the presenter to fill them. The presenter reports back through onShowBook, upExp,
 * upLevel, buyDiamond and up, which update the book counts, progress bar and level text or open
 * other popups. bookNums and tips are the state shared between create and those callbacks, indexed
 * 0 to 2 by book. On close the page count is lowered only while the panel is attached.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.SProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.A;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.mvp.BookPersenter;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.Util;

public class ExpUp extends UIGroup implements Contract.IBookView {

	private static ExpUp expUp;
	/**
	 * One presenter instance lives as long as the panel and is re-bound to this view by each
	 * initUI call.
	 */
	private BookPersenter presenter = new BookPersenter();
	private Runnable upRunable;
	private GNumSprite expNumSprite;
	private SProgressActor progressActor;
	private GNumSprite lvNumSprite;
	private Group panel;
	private final String LINE = "/";
	/**
	 * The book listeners read this field at click time, so they act on whichever role the latest
	 * initUI stored.
	 */
	private int roleId = 0;
	/**
	 * Index i holds the count sprite of book i; create clears and refills both arrays, so the
	 * index in onShowBook matches the book built in loop pass i.
	 */
	private Array<GNumSprite> bookNums = new Array<GNumSprite>(3);
	private Array<TextureActor> tips = new Array<TextureActor>(3);

	public void setUpRunable(Runnable upRunable) {
		this.upRunable = upRunable;
	}

	private ExpUp() {
	}

	public static ExpUp getExpUp() {
		if (expUp == null) {
			expUp = new ExpUp();
		}
		return expUp;
	}

	public void initUI() {
		// Defaults to the role currently selected in GameData.
		int id = GameData.getCurrentAlienId();
		this.initUI(id);
	}

	public void initUI(int roleId) {
		this.roleId = roleId;
		presenter.init(this);
		addPresenters(presenter);
	}

	@Override
	public void create() {
		// Drops actors from a previous open so that repeated opens do not stack duplicates.
		this.clear();
		Util.pageAdd();
		setSize(GameConstant.SCREEN_WIDTH, GameConstant.SCREEN_HEIGHT);
		TextureActor bgActor = new TextureActor(Tools.getImage(0));
		bgActor.getColor().a = 0.7f;
		this.addActor(bgActor);
		panel = new Group();
		panel.setSize(660, 430);
		panel.setPosition(94, 50);
		this.addActor(panel);
		NinePatchActor ninePatchActor = GameAssist
				.creatNinePatch(660, 430);
		panel.addActor(ninePatchActor);
		SpineActor role = new SpineActor(A.reloAnimationName(roleId));
		role.setAnimation(0, "animation", true);
		role.setScale(0.8f);
		role.setSize(100, 100);
		role.setPosition(175, 224);
		// Role 2 gets its own offset in place of the default position.
		if (roleId == 2) {
			role.setPosition(160, 250);
		}
		panel.addActor(role);
		bookNums.clear();
		tips.clear();
		for (int i = 0; i < 3; i++) {
			// Copied into a final local so each listener passes its own book index, 0, 1 or 2, to
			// presenter.use.
			final int index = i;
			TextureActor book = new TextureActor(Tools.getImage(364 + i));
			// Books sit 125 units apart: x is 285, 410 and 535 for i = 0, 1 and 2.
			book.setPosition(285 + i * 125, 250);
			book.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					presenter.use(roleId, index);
				}
			});
			panel.addActor(book);
			// Centred under its book.
			GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(347), 0, -1, (byte) 3);
			numSprite.setPosition(330 + i * 125, 298);
			bookNums.add(numSprite);
			panel.addActor(numSprite);
			// Marker just above the book's top right corner, clear of the book itself.
			TextureActor tip = new TextureActor(Tools.getImage(298));
			tip.setPosition(365 + i * 125, 232);
			tips.add(tip);
			panel.addActor(tip);
		}
		TextureActor level = new TextureActor(Tools.getImage(344));
		level.setPosition(270, 100);
		panel.addActor(level);
		// Starts as "1/60"; upLevel later replaces the text with the level followed by "/60".
		lvNumSprite = GNumSprite.getNumSprite(Tools.getImage(315), "1/60", "/", -4, (byte) 0);
		lvNumSprite.setPosition(444, 111);
		panel.addActor(lvNumSprite);
		progressActor = new SProgressActor(Tools.getImage(357), Tools.getImage(345));
		progressActor.setPosition(500, 112);
		panel.addActor(progressActor);
		expNumSprite = GNumSprite.getNumSprite(Tools.getImage(346), "0/0", "/", -2, (byte) 0);
		expNumSprite.setPosition(545, 110);
		panel.addActor(expNumSprite);
        TextureButton close = GameAssist.getAllClose();
        close.setPosition(602, 15);
        panel.addActor(close);
        close.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() <= 1) {
                    close();
                }
            }
        });

		// Placed last so the sprites and arrays that the view callbacks write into already exist.
		presenter.initBook(roleId);
	}

	@Override
	public void onShowBook(int index, ExpBook expBook) {

		int number = expBook.getNumber();
		GNumSprite numSprite = bookNums.get(index);
		numSprite.setNum(number);
		TextureActor tip = tips.get(index);
		// The tip shows when the book count is positive, and the third book (index 2) shows it
		// even at 0.
		tip.setVisible(number > 0||index == 2);
	}

	@Override
	public void upExp(int currentExp, int nextExp) {
		progressActor.setValue(currentExp, nextExp);
		// Example: currentExp 30 and nextExp 120 show "30/120" and set the bar from the same pair.
		expNumSprite.setNum(currentExp + LINE + nextExp);
	}

	@Override
	public void upLevel(int level) {
		lvNumSprite.setNum(level + LINE + "60");
	}

	@Override
	public void buyDiamond(int index) {
		// 钻石不足
		if (PopUp.isA()) {
			GameAssist.tip("钻石不足", MS.CENTER_X,
					160);
		} else {
			MS.playMoneyBuzhu();
			ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiang());
		}
	}

	@Override
	public void up(int oldLevel, int level, int addHp, int addAttack,
			int addDefence, int oldFighting, int newFighting) {
		// The shared GameAlienUp must get its values before initUI, because initUI builds its
		// number sprites from them; upRunable runs only after the popup is on the top layer.
		GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
		alienUp.setInfo(oldLevel, level, addHp, addAttack, addDefence,
				oldFighting, newFighting);
		alienUp.initUI();
		GameStage.addToLayer(GameLayer.top, alienUp);
		if (upRunable != null) {
			upRunable.run();
		}
	}

	@Override
	public void visible(boolean isVisible) {

	}

	@Override
	public void show() {

	}

	@Override
	public void close() {
		// Lowers the page count only while attached, so closing a panel that was already removed
		// does not lower it twice.
		if (this.getParent() != null) {
			Util.pageRemove();
		}
		remove();
		super.close();
	}

	@Override
	protected void refresh() {
		
	}
}
