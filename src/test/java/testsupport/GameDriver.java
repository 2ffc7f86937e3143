/*
 * Runs the whole game in-process on headless libGDX for scenario tests. start swaps Gdx.input for
 * a proxy that keeps the input processor and answers text boxes with typed, and moves any save
 * records out of the working folder; stop clears what the test wrote and puts them back. A boot
 * resets the game's static state by reflection so it reads only the records, as a fresh process
 * does. It then creates GMain with Platform and runs frames until the wanted screen is current.
 * Tests find actors by the image they show, tap or drag them with touch events sent through the
 * stage, and read said and bought to see what the platform was asked.
 */
package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopMessage;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.components.RankIcon;
import com.norsatia.gameLogic.scene.StartScreen;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.ActiveGiftsData;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.tools.PayItem;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;

/**
 * Drives the game as the desktop start runs it, on the headless backend: boots GMain with the desktop
 * platform stand-in to the title or the main menu, runs frames, taps actors found by the image they show,
 * and clears or keeps aside the save records and the game's Preferences.
 */
public final class GameDriver {

	/**
	 * Each driven frame advances the game by 1/20 s, that is 50 ms.
	 */
	private static final float FRAME = 1 / 20f;
	/**
	 * Wall-clock limit, 60 s, on waiting for a screen.
	 */
	private static final long WAIT_MS = 60000;

	/**
	 * The backend's own Input, kept so putSaveBack can restore it.
	 */
	private static Input headlessInput;
	/**
	 * Temporary folder for the records found at start; it stays null until start runs, so
	 * putSaveBack needs start first.
	 */
	private static FileHandle keptSave;
	/**
	 * Replaced on each boot; frames and currentScreen always act on the latest one.
	 */
	public static GMain game;
	/** Tips and toasts the platform was asked to show. */
	public static final List<String> said = new ArrayList<String>();
	/** Purchases the platform was asked for. */
	public static final List<Integer> bought = new ArrayList<Integer>();
	/** What the player types into the next text box; null cancels it. */
	public static String typed;

	private GameDriver() {
	}

	/** The desktop stand-in, noting what it is asked; the switches are those of the settings file unless a test sets them. */
	public static class Platform extends DesktopMessage {
		/**
		 * null defers to DesktopMessage; a test sets true or false to override it. bestirAd works
		 * the same way.
		 */
		public static Boolean isAD;
		public static Boolean bestirAd;

		@Override
		public boolean getBestirAd() {
			return bestirAd != null ? bestirAd : super.getBestirAd();
		}

		/** When set, the test itself reports the purchase paid, as the phone's billing would. */
		public static boolean pays;

		@Override
		public void sendMessage(int code) {
			// Every purchase code is recorded, whether or not it is paid.
			bought.add(code);
			if (pays) {
				// Success is reported at once, inside this call, before sendMessage returns.
				GMessage.sendSuccess();
			} else {
				super.sendMessage(code);
			}
		}

		@Override
		public void tips(String msg) {
			said.add(msg);
			super.tips(msg);
		}

		@Override
		public void showToast(String message, int duration) {
			said.add(message);
			super.showToast(message, duration);
		}

		@Override
		public void exit() {
			// Only noted; super.exit is not called, so the test process keeps running.
			said.add("exit");
		}

		@Override
		public boolean isAD() {
			return isAD != null ? isAD : super.isAD();
		}
	}

	/** Starts headless libGDX with taps and keys going to the game, and keeps aside a save already in the working folder. */
	public static void start() {
		GdxTestSupport.init();
		headlessInput = Gdx.input;
		// Wrapped after init, so the proxy forwards every other call to the backend's own Input.
		Gdx.input = keepingProcessor(headlessInput);
		keptSave = FileHandle.tempDirectory("game-save");
		// Records are moved, not copied, so the game starts without a save until a test writes
		// one.
		for (FileHandle record : records()) {
			record.moveTo(keptSave);
		}
	}

	public static void stop() {
		// The test's records and Preferences are removed before the kept ones return, so the two
		// never mix.
		clearSave();
		putSaveBack();
	}

	/** Puts back the input and the save kept aside by {@link #start()}. */
	public static void putSaveBack() {
		Gdx.input = headlessInput;
		for (FileHandle record : keptSave.list()) {
			// Each kept record goes back to the local folder under its own name; the temporary
			// folder is deleted afterwards.
			record.moveTo(Gdx.files.local(record.name()));
		}
		keptSave.deleteDirectory();
	}

	public static void clearSave() {
		for (FileHandle record : records()) {
			record.delete();
		}
		// clear followed by flush writes the emptied Preferences, so the next boot reads none.
		Gdx.app.getPreferences(GluckPreferences.preferencesName).clear();
		Gdx.app.getPreferences(GluckPreferences.preferencesName).flush();
	}

	public static FileHandle[] records() {
		return Gdx.files.local("").list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// A save record is any local file whose name starts with "sg_game_act_".
				return name.startsWith("sg_game_act_");
			}
		});
	}

	/** The headless input drops the input processor; this one keeps it, so taps and keys go where the game put them. */
	private static Input keepingProcessor(final Input input) {
		// A one-element array lets the anonymous handler hold and replace the processor.
		final InputProcessor[] processor = new InputProcessor[1];
		return (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Methods are matched by name only, so every overload is handled the same
						// way.
						if (method.getName().equals("setInputProcessor")) {
							processor[0] = (InputProcessor) args[0];
							return null;
						}
						if (method.getName().equals("getInputProcessor")) {
							return processor[0];
						}
						if (method.getName().equals("getTextInput")) {
							// the player types this in the platform's text box, or cancels it (null)
							Input.TextInputListener listener = (Input.TextInputListener) args[0];
							if (typed == null) {
								// With typed null the listener hears canceled, otherwise input
								// with that text; either answer comes at once, inside the
								// getTextInput call.
								listener.canceled();
							} else {
								listener.input(typed);
							}
							return null;
						}
						// Every other call goes unchanged to the backend's Input.
						return method.invoke(input, args);
					}
				});
	}

	/**
	 * Puts the saved state held in memory back to what a new process starts with, so the next boot
	 * reads it from the records alone, as a restart does.
	 */
	public static void newProcess() throws Exception {
		// the loader of the title screen reads the records again (GameData.initGameData) on the next boot
		AssetManager assets = GAssetsManager.getAssetManager();
		// Loops because the manager counts references: each unload drops one, and the asset stays
		// while any remain.
		while (assets.isLoaded("gameData")) {
			assets.unload("gameData");
		}
		// Panels are dropped first, so the next boot builds them anew.
		dropSingletons();
		// The statics below are reset by name through get and set, so a field missing under its
		// name throws NoSuchFieldException. SelectInfo's own field is nulled before
		// SelectInfo.info() is asked for the value GameData keeps.
		Class<?> data = GameData.class;
		((ObjectMap<?, ?>) get(data, "alienMap")).clear();
		((Array<?>) get(data, "bookList")).clear();
		((Array<?>) get(data, "skillDataList")).clear();
		set(data, "wealth", new Wealth());
		set(data, "lockData", new LockData());
		set(data, "activityData", new ActivityData());
		set(data, "currentAlienId", 0);
		set(data, "mi1Giftget", 0);
		set(SelectInfo.class, "selectInfo", null);
		set(data, "selectInfo", SelectInfo.info());
		SelectInfo.selectSimpleIndex = 1;
		SelectInfo.selectEliteIndex = 1;
		SelectInfo.selectSimpleChapter = 0;
		SelectInfo.selectEliteChapter = 0;
		GameData.firstBuy = 0;
		GameData.firstRelive = 0;
		GameData.day = 0;
		GameData.jierilibao = true;
		GameData.meirilibao = true;
		GameData.isThrough = false;
		GameData.curSec = 0;
		GameData.second = 0;
		GameData.delayTime = 0;
		set(ADCountdown.class, "curSec", 0f);
		set(ADCountdown.class, "oneSec", 0f);
		set(PayItem.class, "payMoney", 0);
		set(PayItem.class, "buyCount", 0);
		set(PayItem.class, "rechargeReceive", 0);
		set(ActiveGiftsData.class, "giftGet", new boolean[ActiveGiftsData.Giftnum * 25]);
		set(GSound.class, "volume_music", 0.5f);
		set(GSound.class, "volume_sound", 1f);
		set(Teaching.class, "tryOut", get(Teaching.class, "T_EDN"));
		set(Teaching.class, "gifBuy", 0);
		set(Teaching.class, "bulletinTime", 0);
		// The tutorial goes back to group 1 and C_GO_GAME; saveTutorialDone writes group 10 and
		// C_END instead.
		Teaching.groudId = 1;
		Teaching.childId = Teaching.C_GO_GAME;
		MainScreen.firstIn = true;
		// MainScreen goes back to TYPE_MAIN as its first page.
		MainScreen.setMain(MainScreen.TYPE_MAIN);
		PopUp.isCanLiBao = false;
	}

	/** The panels a new process builds anew: every "single instance" field of the menu's classes back to null. */
	private static void dropSingletons() throws Exception {
		// The classes folder is where GMain was loaded from; this needs a folder of class files,
		// since the packages are listed as directories.
		File classes = new File(GMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		String[] packages = { "com/norsatia/gameLogic/ui", "com/norsatia/gameLogic/ui/components", "com/norsatia/gameLogic/group" };
		for (String pack : packages) {
			for (String name : new File(classes, pack).list()) {
				if (!name.endsWith(".class")) {
					continue;
				}
				// substring drops the 6 characters of ".class"; loading with initialize false does
				// not run static initialisers. Nested classes (names with $) are checked too.
				Class<?> type = Class.forName(pack.replace('/', '.') + "." + name.substring(0, name.length() - 6), false,
						GameDriver.class.getClassLoader());
				for (Field field : type.getDeclaredFields()) {
					// Only static, non-final fields whose type is exactly the declaring class are
					// nulled; fields of other types, even subclasses, are left alone.
					if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
							&& field.getType() == type) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			}
		}
	}

	public static Object get(Class<?> type, String name) throws Exception {
		// getDeclaredField finds only fields declared on that class itself, not inherited ones;
		// the null receiver means the field must be static.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	public static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** A new install: no records, no Preferences, the tutorial done; boots to the main menu. */
	public static void newInstallToMenu() throws Exception {
		// Resets every static switch of the driver, so one test's settings do not reach the next.
		clearSave();
		said.clear();
		bought.clear();
		Platform.isAD = null;
		Platform.bestirAd = null;
		Platform.pays = false;
		typed = null;
		bootToMenu();
	}

	/** Quits and starts the game again on the records left (the tutorial state is among them). */
	public static void restartToMenu() throws Exception {
		// No saveTutorialDone here, so the tutorial state is whatever the records already hold.
		newProcess();
		boot();
	}

	/** Boots the game with the tutorial done and taps through the title to the main menu. */
	public static void bootToMenu() throws Exception {
		// The tutorial is written to the records first, then memory is reset, so the boot reads it
		// back as done.
		saveTutorialDone();
		newProcess();
		boot();
	}

	/** Saves the tutorial as done (groups and new-player flag), as after a first run. */
	public static void saveTutorialDone() {
		Teaching.groudId = 10;
		Teaching.childId = Teaching.C_END;
		// writeTeach and writeNewTeach store the values set just before each of them.
		Teaching.writeTeach();
		MainScreen.firstIn = false;
		Teaching.writeNewTeach();
	}

	private static void boot() throws Exception {
		bootToTitle(new Platform());
		// Four more frames after the main menu appears let it settle before a test acts.
		tapUntil(MainScreen.class);
		frames(4);
	}

	/** Starts GMain with the platform and runs it to the title screen. */
	public static void bootToTitle(GMessageInterface platform) throws Exception {
		game = new GMain(platform);
		game.create();
		// The 848 × 480 viewport is the size the tap code assumes: tapUntil's (424, 240) is its
		// centre, and uncovered skips points outside it.
		GameStage.setViewport(848, 480);
		runUntil(StartScreen.class);
	}

	/** Taps the middle of the screen each frame until the screen changes to the given one, then runs a frame. */
	public static void tapUntil(Class<? extends GScreen> screen) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (!screen.isInstance(currentScreen())) {
			if (System.currentTimeMillis() > end) {
				// fail throws, so the loop ends with the current screen named in the message.
				fail("no " + screen.getSimpleName() + " after tapping, at " + currentScreen());
			}
			// A tap in the middle, then one frame, repeated; one more frame follows once the
			// screen is up.
			tapAt(424, 240);
			frames(1);
		}
		frames(1);
	}

	/** Runs frames until the given screen is up (assets load on the loader's own thread, so this takes wall-clock time). */
	public static void runUntil(Class<? extends GScreen> screen) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (!screen.isInstance(currentScreen())) {
			if (System.currentTimeMillis() > end) {
				fail("no " + screen.getSimpleName() + " after " + WAIT_MS + " ms, at " + currentScreen());
			}
			frames(1);
		}
	}

	public static void frames(int n) throws Exception {
		// Sets the backend's private deltaTime to FRAME, so the renders below read a 50 ms step.
		Field delta = Gdx.graphics.getClass().getDeclaredField("deltaTime");
		delta.setAccessible(true);
		delta.setFloat(Gdx.graphics, FRAME);
		for (int i = 0; i < n; i++) {
			// Runnables posted to the application are run before each render.
			GdxTestSupport.runPosted();
			game.render();
		}
	}

	public static GScreen currentScreen() throws Exception {
		// currScreen is private to GDirectedGame, so it is read by reflection from the current
		// game.
		Field field = GDirectedGame.class.getDeclaredField("currScreen");
		field.setAccessible(true);
		return (GScreen) field.get(game);
	}

	/** The region an actor shows, if it is one of the game's picture actors. */
	public static TextureRegion regionOf(Actor actor) {
		if (actor instanceof Button) {
			// A Button shows its style's up drawable; any drawable other than
			// TextureRegionDrawable gives null.
			Object up = ((Button) actor).getStyle().up;
			return up instanceof TextureRegionDrawable ? ((TextureRegionDrawable) up).getRegion() : null;
		}
		// Walks from the actor's class up through its superclasses and returns the first field
		// named region or img of a TextureRegion type, even if its value is null.
		for (Class<?> c = actor.getClass(); c != null; c = c.getSuperclass()) {
			try {
				for (Field field : c.getDeclaredFields()) {
					if ((field.getName().equals("region") || field.getName().equals("img"))
							&& TextureRegion.class.isAssignableFrom(field.getType())) {
						field.setAccessible(true);
						return (TextureRegion) field.get(actor);
					}
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	public static boolean shows(Actor actor, int imageId) {
		TextureRegion region = regionOf(actor);
		TextureRegion image = Tools.getImage(imageId);
		// The same texture object, the same U and V, and the same pixel width count as the same
		// image; height is not compared. Two regions of one page starting at the same U and V with
		// equal widths therefore match.
		return region != null && image != null && region.getTexture() == image.getTexture()
				&& region.getU() == image.getU() && region.getV() == image.getV()
				&& region.getRegionWidth() == image.getRegionWidth();
	}

	/** Visible actors on the stage showing the image. */
	public static List<Actor> findAll(int imageId) {
		List<Actor> found = new ArrayList<Actor>();
		collect(GameStage.getRoot(), imageId, found);
		return found;
	}

	private static void collect(Group group, int imageId, List<Actor> found) {
		for (Actor actor : group.getChildren()) {
			// An invisible actor is skipped along with everything under it.
			if (!actor.isVisible()) {
				continue;
			}
			// A group showing the image is added before its children, so depth-first order puts
			// parents first.
			if (shows(actor, imageId)) {
				found.add(actor);
			}
			if (actor instanceof Group) {
				collect((Group) actor, imageId, found);
			}
		}
	}

	public static Actor find(int imageId) {
		List<Actor> found = findAll(imageId);
		// The first in that order, or null when no actor shows the image.
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first actor of the type in the actor's tree, itself included, visible or not. */
	public static <T extends Actor> T find(Actor actor, Class<T> type) {
		// Invisible actors are searched too.
		if (type.isInstance(actor)) {
			return type.cast(actor);
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the first visible actor showing the image. */
	public static void tap(int imageId) throws Exception {
		Actor actor = find(imageId);
		assertNotNull("image " + imageId + " shown", actor);
		tap(actor);
	}

	/**
	 * Taps the actor where the player would: at a point of it that no other actor covers (the
	 * placeholder pictures may overlap), half a second after any earlier tap, and runs a few frames.
	 */
	public static void tap(Actor actor) throws Exception {
		// A tap-count interval of 0 on every ClickListener of the actor and its parents makes each
		// tap start a new count, so taps in quick succession are not read as multi-taps.
		for (Actor a = actor; a != null; a = a.getParent()) {
			for (EventListener l : a.getListeners()) {
				if (l instanceof ClickListener) {
					((ClickListener) l).setTapCountInterval(0);
				}
			}
		}
		// The point is found before tapping; an actor that is wholly covered or off the stage
		// fails the assertion.
		Vector2 p = uncovered(actor);
		assertNotNull(actor + " can be touched", p);
		tapAt(p.x, p.y);
		// Three frames after the tap let the game react.
		frames(3);
	}

	/** The stage select's icon of the stage (1..7 within the chapter) on the page shown, or null. */
	public static RankIcon icon(int stage) {
		List<RankIcon> icons = new ArrayList<RankIcon>();
		icons(GameStage.getRoot(), icons);
		for (RankIcon icon : icons) {
			// Returns the first visible icon whose child index equals stage and that has an
			// uncovered point, so icons hidden behind another page are passed over.
			if (icon.getChildIndex() == stage && uncovered(icon) != null) {
				return icon;
			}
		}
		return null;
	}

	private static void icons(Group group, List<RankIcon> found) {
		for (Actor actor : group.getChildren()) {
			// A RankIcon is collected without looking inside it, and invisible groups are skipped.
			if (actor instanceof RankIcon && actor.isVisible()) {
				found.add((RankIcon) actor);
			} else if (actor instanceof Group && actor.isVisible()) {
				icons((Group) actor, found);
			}
		}
	}

	/** A stage point where the actor (or a child of it) is the one hit, or null. */
	public static Vector2 uncovered(Actor actor) {
		// Probes a 7 × 7 grid at eighths of the actor's size. Odd i are mirrored, so x tries 7/8,
		// 2/8, 5/8, 4/8, 3/8, 6/8 and 1/8 of the width in that order, and for each x, y goes from
		// 1/8 up to 7/8.
		for (int i = 1; i < 8; i++) {
			for (int j = 1; j < 8; j++) {
				Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * (i % 2 == 1 ? 8 - i : i) / 8f, actor.getHeight() * j / 8f));
				// Points outside the 848 × 480 stage are skipped.
				if (p.x < 0 || p.y < 0 || p.x >= 848 || p.y >= 480) {
					continue;
				}
				// hit with touchable true returns the topmost touchable actor; the point counts
				// only if that is the actor itself or one of its descendants.
				Actor hit = GameStage.getStage().hit(p.x, p.y, true);
				if (hit != null && (hit == actor || hit.isDescendantOf(actor))) {
					return p;
				}
			}
		}
		return null;
	}

	public static void tapAt(float x, float y) {
		Stage stage = GameStage.getStage();
		// The input processor takes screen coordinates, so the stage point is converted first; the
		// stage converts it back on touch.
		Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
		// Down and up come at once, with no frame between, as pointer 0 and button 0.
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** Drags the actor sideways by dx stage units, in steps, as a finger does. */
	public static void drag(Actor actor, float dx) throws Exception {
		Vector2 p = uncovered(actor);
		assertNotNull(actor + " can be touched", p);
		Stage stage = GameStage.getStage();
		InputProcessor input = Gdx.input.getInputProcessor();
		// stageToScreenCoordinates writes into the vector it is given, so a copy keeps p in stage
		// units for the steps below.
		Vector2 s = stage.stageToScreenCoordinates(new Vector2(p));
		input.touchDown((int) s.x, (int) s.y, 0, 0);
		// Ten moves of dx/10 each: with dx 100 the finger passes +10, +20 … +100 and lifts at the
		// last one.
		for (int i = 1; i <= 10; i++) {
			s = stage.stageToScreenCoordinates(new Vector2(p.x + dx * i / 10, p.y));
			input.touchDragged((int) s.x, (int) s.y, 0);
		}
		input.touchUp((int) s.x, (int) s.y, 0, 0);
		frames(3);
	}

	/** Whether a text tip (GameAssist.tip) with this text is shown. */
	public static boolean textTip(String text) {
		// Searches the top layer and all the groups nested in it.
		return hasText(GameStage.getLayer(GameLayer.top), text);
	}

	private static boolean hasText(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof GTextActor
					&& text.equals(String.valueOf(((GTextActor) actor).getText()))) {
				return true;
			}
			if (actor instanceof Group && hasText((Group) actor, text)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a picture tip (GameAssist.tip) showing the image is up. */
	public static boolean imageTip(int imageId) {
		// Only the top layer's direct children are checked, not nested groups.
		for (Actor actor : GameStage.getLayer(GameLayer.top).getChildren()) {
			if (shows(actor, imageId)) {
				return true;
			}
		}
		return false;
	}
}
