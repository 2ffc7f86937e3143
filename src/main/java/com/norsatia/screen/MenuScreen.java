/*
 * Builds a developer menu of clickable red text labels, each of which loads a different test or
 * game screen through loadScreen, plus two drop-down boxes for picking a folder path and a role.
 * init sets shared game state, puts a debug text, a looping image and a rectangle outline on the
 * top layer, then calls showFile to fill the file box from a text asset. Every label uses the
 * static getListener, which tints the label on press and runs its Runnable on release. The static
 * helpers paint single-colour Pixmaps into Textures for box styles and shapes, and no method here
 * disposes the Textures they create.
 */
package com.norsatia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GTools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoLoopImage;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.scene.StartScreen;

public class MenuScreen extends GScreen{

	//文件路径选择框
	SelectBox<String> fileBox;
	/**
	 * Role picker. showFile gives it a fixed list of five names and selects the last one.
	 */
	SelectBox<String> roleBox;
	/**
	 * Backing list for fileBox. showFile appends each line of the tmxdir text file to it, and the
	 * Array grows past its initial capacity of 20 as needed.
	 */
	Array<String> fs = new Array<String>(20);

	/**
	 * Sets the global rank to 1 and the current alien to 0, then builds every menu actor: labels
	 * go to the ui layer and decorations to the top layer.
	 */
	@Override
	public void init() {
		GameLogic.setRank(1);
		GameData.setCurrentAlien(0);
		GameStage.setClearColor(Color.WHITE);

		Tools.setOffXY(0, 0);

		GTextActor textActor = new GTextActor();
		textActor.setSize(200, 40);
		textActor.setText("this is logo screen\nlongding...");
		textActor.setColor(Color.RED);
		textActor.setPosition(200, 100);
		textActor.debug();
		GameStage.addToLayer(GameLayer.top, textActor);

		// Loaded before getImage is called for the looping image below.
		Tools.loadPackTextureRegion(7);
		AutoLoopImage autoLoopImage = new AutoLoopImage(Tools.getImage(408));
		autoLoopImage.setPosition(300, 300);

		GShapeSprite shapeSprite = new GShapeSprite();
		shapeSprite.setColor(Color.RED);
		shapeSprite.createRectangle(false, 300, 200, 125, 200);

		GameStage.addToLayer(GameLayer.top, autoLoopImage, shapeSprite);

		showFile();

		// Only this label is added to the ui layer on its own. The other eight are added together
		// at the end of init.
		Label startgame = new Label("Click Me\nStartGame", new Label.LabelStyle(new BitmapFont(true), Color.RED));
		startgame.setPosition(200, 200);
		startgame.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				// Uses fade 0 with no loading group. The GoData label below passes no transition
				// but does pass a loading group.
				loadScreen(new StartScreen(),GTransitionFade.init(0),null);
			}
		}));
		
		GameStage.addToLayer(GameLayer.ui, startgame);
		
		Label game = new Label("GoData\nGoData", new Label.LabelStyle(new BitmapFont(true), Color.RED));
		game.setPosition(200, 250);
		game.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new MainScreen(), null,new LoadingGroup());
			}
		}));
		
		Label test = new Label("Test.\nScene", new Label.LabelStyle(new BitmapFont(true), Color.RED));
		test.setPosition(200, 300);
		test.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new TestScreen(), GTransitionFade.init(1), new LoadingGroup());
			}
		}));
		
		Label skillTest = new Label("TestT\nSKILL", new Label.LabelStyle(new BitmapFont(true), Color.RED));
		skillTest.setPosition(200, 350);
		skillTest.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new TestSkillScreen(), GTransitionFade.init(1),new LoadingGroup());
			}
		}));
		
		// From here on, labels come from creatLable, which builds the same flipped-font red style
		// as the inline constructors above.
		Label flyTest = creatLable("FlyTest\nFlyTest");
		flyTest.setPosition(200, 400);
		flyTest.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new FlyScreen(), GTransitionFade.init(1), new LoadingGroup());
			}
		}));
		
		Label xmlTest = creatLable("XmlTest\nXmlTest");
		xmlTest.setPosition(450, 200);
		xmlTest.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new XmlScreen(), GTransitionFade.init(1), new LoadingGroup());
			}
		}));
		
		Label TESTSCREEN = creatLable("TESTSCREEN\nTESTSCREEN");
		TESTSCREEN.setPosition(450, 250);
		TESTSCREEN.addListener(getListener(new Runnable() {	
			@Override
			public void run() {
				loadScreen(new MonsterScreen(), GTransitionFade.init(1), new LoadingGroup());
			}
		}));
		
		Label SHAKE = creatLable("SHAKESHAKE\nSHAKESHAKE");
		SHAKE.setPosition(450, 300);
		SHAKE.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new ShakeScreen(), GTransitionFade.init(1), new LoadingGroup());
			}
		}));
		
		Label UIUI = creatLable("UIUIUIUI\nUIUIUIUI");
		UIUI.setPosition(450, 350);
		UIUI.addListener(getListener(new Runnable() {
			
			@Override
			public void run() {
				loadScreen(new UIScreen(), GTransitionFade.init(0), new LoadingGroup());
			}
		}));
		// With the start label, these labels form two columns stepping 50 units in y from 200:
		// five at x 200 and four at x 450.
		GameStage.addToLayer(GameLayer.ui, game,test,skillTest,flyTest,xmlTest,
				TESTSCREEN,SHAKE,UIUI);
	}

	/**
	 * Each factory returns a new screen instance on every call, so no screen object is shared
	 * between loads.
	 */
	public static GameScreen getGameScreen(){
		return new GameScreen();
	}
	
	public static TestScreen getTestScreen(){
		return new TestScreen();
	}
	
	public static GameDataScreen getGameDataScreen(){
		return new GameDataScreen();
	}

	/**
	 * Goes straight to a fresh GameScreen from getGameScreen, with fade 0 and a loading group.
	 */
	protected void skipScreen() {
		loadScreen(getGameScreen(),GTransitionFade.init(0),new LoadingGroup());
	}

	/**
	 * Reads dataTxt/tmxdir.txt through GRecord and splits it on newlines into fs. It then builds
	 * both boxes and places them along y 0, at x 200 and x 310.
	 */
	public void showFile(){
		//添加文件夹路径
		String data[] = GTools.splitString(GRecord.loadTxt("dataTxt/tmxdir.txt"), "\n");
		for(int i=0;i<data.length;i++){
			String string = data[i];
			fs.add(string);
		}

		fileBox = createBox("");
		fileBox.setSize(100, 30);
		fileBox.setItems(fs);
		fileBox.setPosition(200, 0);
		// Selects the second entry, so the text file must yield at least two lines.
		fileBox.setSelectedIndex(1);
		//角色选择框
		roleBox =  createBox("");
		roleBox.setSize(100, 30);
		roleBox.setItems(new String[]{"ginga","sailuo","mebius","dijia","aikesi"});
		roleBox.setPosition(310, 0);
		// Index 4 is the last of the five names.
		roleBox.setSelectedIndex(4);


		GameStage.addToLayer(GameLayer.ui, fileBox,roleBox);
	}

	/**
	 * 设置SelectBox
	 */
	private <T> SelectBox<T> createBox(T th){

		// Builds a fresh style from seven solid-colour drawables: five for the scroll pane, tb6
		// for the list selection and tb7 for the box background. The list and the box each get
		// their own new BitmapFont. The th argument only fixes the item type T.
		TextureRegionDrawable tb1 =getRegionDrawable(20, 20, new Color(0xFFEBCD));
		TextureRegionDrawable tb2 =getRegionDrawable(20, 20, new Color(0xF08080));
		TextureRegionDrawable tb3 =getRegionDrawable(20, 20, new Color(0xEED5D2));
		TextureRegionDrawable tb4 =getRegionDrawable(20, 20, new Color(0xFBA16C));
		TextureRegionDrawable tb5 =getRegionDrawable(20, 20, new Color(0xB6AFA9));
		TextureRegionDrawable tb6 =getRegionDrawable(100, 20, new Color(0x8B6914));
		TextureRegionDrawable tb7 =getRegionDrawable(100, 20, Color.RED);
		ScrollPane.ScrollPaneStyle sps = new ScrollPane.ScrollPaneStyle(tb1, tb2, tb3, tb4, tb5);
		// Selected items are drawn yellow and unselected items blue, over the tb6 selection
		// drawable.
		List.ListStyle ls = new List.ListStyle(new BitmapFont(true),Color.YELLOW,Color.BLUE,tb6);
		// Box text is white on the red tb7 background. The scroll pane and list styles above
		// control how the open drop-down looks.
		SelectBox.SelectBoxStyle sbs = new SelectBox.SelectBoxStyle(new BitmapFont(true), Color.WHITE, tb7, sps, ls);

		return new SelectBox<T>(sbs);
	}

	/**
	 * touchDown returns true, so scene2d routes the matching touchUp to this listener. touchUp
	 * restores the colour and then runs the action, even if the pointer was released outside the
	 * label.
	 */
	public static InputListener getListener(final Runnable runnable){
		return new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Color takes an RGBA8888 int, so 0x00FFFFFF gives r 0, g 255, b 255, a 255:
				// opaque cyan while the label is pressed.
				event.getListenerActor().setColor(new Color(0x00FFFFFF));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// 0xFF0000FF is opaque red, matching the label style colour, and is restored
				// before the action runs.
				event.getListenerActor().setColor(new Color(0xFF0000FF));
				runnable.run();
			}
		};
	}

	/**
	 * Uses the same style as the inline labels, a flipped default BitmapFont in red, with a new
	 * font created for each label.
	 */
	public static Label creatLable(String tag){
		return new Label(tag, new Label.LabelStyle(new BitmapFont(true), Color.RED));
	}

	/**
	 * Paints a solid w by h rectangle into a Pixmap, uploads it into a new Texture and wraps it in
	 * a drawable. The drawable gets a top height of 20 and a left width of 5, which act as its
	 * padding values in layout.
	 */
	public static TextureRegionDrawable getRegionDrawable(int w,int h,Color color){
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);  
		pixmap.drawRectangle(0, 0, w, h);    
		// The fill covers the whole Pixmap in the same colour, so the outline drawn just before
		// adds nothing visible.
		pixmap.fillRectangle(0, 0, w, h); 
		Texture pixmaptex = new Texture(pixmap);
		// The Pixmap can be released once the Texture has been built from it. The Texture stays
		// alive inside the returned region.
		pixmap.dispose();
		TextureRegion tr = new TextureRegion(pixmaptex);
		TextureRegionDrawable drawable = new TextureRegionDrawable(tr);
		drawable.setTopHeight(20);
		drawable.setLeftWidth(5);
		return drawable;
	}

	/**
	 * Paints the same solid rectangle as getRegionDrawable but returns the bare region, with no
	 * padding set.
	 */
	public static TextureRegion getRegion(int w,int h,Color color){
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);  
		pixmap.drawRectangle(0, 0, w, h);    
		pixmap.fillRectangle(0, 0, w, h); 
		Texture pixmaptex = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(pixmaptex);
	}
	/**圆*/
	public static TextureRegion getRegionCircle(int w,int h,Color color){
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);  
		// The circle is centred in the Pixmap with radius height/2 - 1. For 20 by 20 that gives
		// centre (10,10) and radius 9, leaving a one-pixel margin. A Pixmap wider than it is tall
		// still sizes the circle by its height.
		pixmap.fillCircle(pixmap.getWidth()/2, pixmap.getHeight()/2, pixmap.getHeight()/2-1); 
		Texture pixmaptex = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(pixmaptex);
	}

	/**环*/
	public static TextureRegion getRegionEyeletCircle(int w ,int h ,final int c ,Color color){
		Pixmap pixmap = new Pixmap( w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);  
		// The ring radius comes from the smaller side. For w 40, h 30, c 4: min is 30, and four
		// outlines of radius 15, 14, 13 and 12 give a ring four pixels thick.
		int min =w;
		if(w>h){
			min = h;
		}
		// When the thickness c equals the smaller side, a filled disc of radius min/2 is drawn
		// before the outlines.
		if(c==min){
			pixmap.fillCircle(pixmap.getWidth()/2, pixmap.getHeight()/2, min/2);   
		}
		for(int i=0;i<c;i++){
			pixmap.drawCircle(pixmap.getWidth()/2, pixmap.getHeight()/2, min/2-i); 
		}
		Texture pixmaptex = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(pixmaptex);
	}

	/**
	 * Builds a 256 by 128 test Texture: red fill, two black corner-to-corner diagonals, and a
	 * yellow circle of radius 63 centred at (128,64). The caller must dispose it.
	 */
	public Texture getPixmap(){
		int w = 256;
		int h = 128;
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		pixmap.fill();
		pixmap.setColor(Color.BLACK);
		pixmap.drawLine(0, 0, w-1, h-1);
		pixmap.drawLine(0, h-1, w-1, 0);
		pixmap.setColor(Color.YELLOW);
		pixmap.drawCircle(w/2, h/2, h/2-1);
		Texture pixmaptex = new Texture(pixmap);
		pixmap.dispose();
		return pixmaptex;
	}

	/**
	 * Only logs at error level. The fonts and textures created by this screen are not released
	 * here.
	 */
	@Override
	public void dispose(){
		Gdx.app.error("GDX", "MenuScreen.dispose()");
	}
}
