/*
 * Static helpers for a libGDX scene2d game: actor effects built from Actions (looping pulse, jump,
 * shake, pop-in, screen shake), count-up actions that drive a GNumSprite, a greyscale shader swap
 * on the shared batch, and process-wide callback stacks. The exit, show and hide stacks, the
 * towLevel depth list and the exit flag are static state shared by every caller, so pushes and
 * pops must be paired; clearExitArray and clearShowAndHide reset them. Empty stacks hand back a
 * no-op Runnable rather than null.
 */
package com.norsatia.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.animation.GAnimationManager;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.GameStage;

public final class Util {

	/** 读取动画文件 */
	public static GAssetManagerImpl.GDataAssetLoad animationLoad = new GAssetManagerImpl.GDataAssetLoad() {
		// Loads the animation through GAnimationManager and returns true as the stored asset
		// object.
		@Override
		public Object load(String fileName, FileHandle file) {
			GAnimationManager.load(fileName);
			return true;
		}
	};

	/**
	 * Returned by the getters whenever a stack is empty, so callers can always call run() without
	 * a null check.
	 */
	private static Runnable defaultRunnable = new Runnable() {
		@Override
		public void run() {

		}
	};

	private static boolean exit = false;

	/**
	 * Only the size matters: pageAdd pushes, pageRemove pops, and isHaveTow reports whether any
	 * level is open.
	 */
	private static Array<Boolean> towLevel = new Array<Boolean>(3);

	private static Array<Runnable> exitArray = new Array<Runnable>(3);

	private static Array<Runnable> show = new Array<Runnable>(3);
	private static Array<Runnable> hide = new Array<Runnable>(3);

	public static void autoScale(Actor actor) {
		// Clearing first stops repeated calls from stacking several endless loops on one actor.
		autoScaleStop(actor);
		actor.addAction(Actions.repeat(-1, CustomActions.scaleTo(1.03f, 0.97f,
				1, CustomActions.linear)));
	}
	/**
	 * Returns an unattached action and does not reset the actor; the caller must add it.
	 */
	public static Action autoScale() {
		return Actions.repeat(-1, CustomActions.scaleTo(1.03f, 0.97f,
				1, CustomActions.linear));
	}
	public static void autoScaleStop(Actor actor) {
		actor.clearActions();
		actor.setScale(1);
	}

	public static Action autoScaleAction(int repeat, float x, float y,
                                         float duration, Interpolation interpolation) {
		return Actions.repeat(repeat,
				CustomActions.scaleTo(x, y, duration, interpolation));
	}

	public static void jump(Actor actor) {
		actor.clearActions();
		actor.setScale(1);
		// Because the position is reset first, getX and getY below read 0, so the actor always
		// glides to (0, -5) over 1 s while the two scale steps (0.6 s + 0.4 s) run in sequence
		// alongside.
		actor.setPosition(0, 0);
		Action action1 = Util.autoScaleAction(1, .96f, 1.04f, .6f,
				CustomActions.damp1);
		Action action2 = Util.autoScaleAction(1, 1.04f, .96f, .4f,
				CustomActions.damp1);
		actor.addAction(Actions.sequence(action1, action2));
		actor.addAction(CustomActions.goTo(actor.getX(), actor.getY() - 5, 1,
				CustomActions.damp1));
	}

	public static void shake(Actor actor) {
		actor.clearActions();
		actor.setScale(1);
		actor.setRotation(0);
		actor.addAction(Util.autoScaleAction(1, 1.07f, .98f, 1, CustomActions.damp3));
		actor.addAction(Actions.repeat(1,
				CustomActions.rotateTo(7, 1, CustomActions.damp3)));
	}

	public static void autoScale2(Actor actor) {
		actor.clearActions();
		actor.setScale(1);
		actor.addAction(Actions.repeat(-1, CustomActions.scaleTo(.96f, 1.04f, 2,
				CustomActions.linear)));
	}

	public static void addButtonUp(Actor actor) {
		// Centering the origin makes the scale-from-zero grow from the middle: it bounces to full
		// size in 0.4 s while rotating to 30 over 0.8 s.
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.setScale(0);
		actor.addAction(getButtonUp());
	}

	private static Action getButtonUp() {
		Action action = Actions.parallel(Actions.scaleTo(1, 1, .4f,
				Interpolation.bounceOut),
				Actions.repeat(1, CustomActions.rotateTo(30, .8f,
						CustomActions.damp4)));
		return action;
	}

	public static void getShake(Stage stage, float x, float y) {
		stage.getRoot().setOrigin(x, y);
		// Each cycle moves by (-6,-6) then (6,6), so after 5 cycles (0.2 s) the stage is back
		// where it started.
		stage.addAction(Actions.repeat(5, Actions.sequence(
				Actions.moveBy(-6, -6, .02f,Interpolation.bounceOut),
				Actions.moveBy(6, 6, .02f,Interpolation.bounceOut))));
	}
	


	public static void shakeScreen(int amplitude,int  count) {
		// Argument order differs from the overload: amplitude becomes the y offset and x is 0, so
		// the shake is vertical only.
		shakeScreen(count,0,amplitude);
	}

	public static void shakeScreen(int count, int x, int y) {
        Stage stage = GameStage.getStage();
        Action upUp =  Actions.moveBy(x, y, .015f, Interpolation.bounceOut);
        Action upDown = Actions.moveBy(-x, -y , .015f, Interpolation.bounceOut);
        Action downDown= Actions.moveBy(-x, -y,  .015f, Interpolation.bounceOut);
        Action downUp =  Actions.moveBy(x, y, .015f, Interpolation.bounceOut);
		// Each cycle moves +y, -y, -y, +y (0.06 s), netting zero; shakeScreen(4, 3) shakes 4 units
		// for 3 cycles and ends at the start position.
		Action action = Actions.repeat(count,
				Actions.sequence(
						upUp,
						upDown,

						downDown,

						downUp)
		);


		stage.addAction(action);
	}

	public static Action changeNumAction(final GNumSprite gNumSprite, final int startNum,
								   final int endNum, final float time) {

		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime;
			int cha = endNum - startNum;
			int value = startNum;

			// Shows the value computed on the previous frame, then updates it; the cast truncates.
			// For 0 to 100 over 2 s, a 0.5 s frame shows 0 and stores 25, shown on the next frame.
			// Once runTime reaches time the exact endNum is set and true ends the action; a time
			// of 0 finishes on the first frame.
			public boolean run(float delta, Actor actor) {
				runTime += delta;

				if (runTime >= time) {
					gNumSprite.setNum(endNum);
					return true;
				}
				gNumSprite.setNum(value);
				value = (int) (startNum + cha * (runTime / time));
				return false;
			}
		});
	}
	public static Action changeNumAction(final GNumSprite gNumSprite, final int startNum,
										 final int endNum, final float time,String extraSymbol) {

		// A null symbol becomes an empty prefix; with "+" the sprite shows text such as "+25".
		final String extra = extraSymbol == null ? "" : extraSymbol;
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime;
			int cha = endNum - startNum;
			int value = startNum;
			String strNum;

			public boolean run(float delta, Actor actor) {
				runTime += delta;

				if (runTime >= time) {
					strNum = extra+endNum;
					gNumSprite.setNum(strNum);
					return true;
				}
				strNum = extra+value;
				gNumSprite.setNum(strNum);
				value = (int) (startNum + cha * (runTime / time));
				return false;
			}
		});
	}
	public static void setGreyShader() {
		String vertexShader = "attribute vec4 a_position;\n"
				+ "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_projTrans;\n" + "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n" + "\n" + "void main()\n"
				+ "{\n" + "   v_color = a_color;\n"
				+ "   v_texCoords = a_texCoord0;\n"
				+ "   gl_Position =  u_projTrans * a_position;\n" + "}\n";

		String fragmentShader = "#ifdef GL_ES\n"
				+ "#define LOWP lowp\n"
				+ "precision mediump float;\n"
				+ "#else\n"
				+ "#define LOWP \n"
				+ "#endif\n"
				+ "varying LOWP vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n"
				+ "uniform sampler2D u_texture;\n"
				+ "void main()\n"
				+ "{\n"
				+ "\t float alpha = texture2D(u_texture, v_texCoords).a;  \n"
				+ "\t float grey = dot(texture2D(u_texture, v_texCoords).rgb, vec3(0.299, 0.587, 0.114)); \n"
				+ "\t gl_FragColor = vec4(grey, grey, grey, alpha); \n" + "}";

		// A new ShaderProgram is built on every call and replaces the batch's current shader.
		ShaderProgram shader = new ShaderProgram(vertexShader, fragmentShader);
		GameStage.getBatch().setShader(shader);
	}

	public static boolean isExit() {
		return exit;
	}

	/**
	 * Both setters return the flag's new value.
	 */
	public static boolean pauseExit() {
		exit = true;
		return true;
	}
	public static boolean resumeExit() {
		exit = false;
		return false;
	}
	public static boolean isHaveTow(){
		return Util.towLevel.size >0 ;
	}
	public static void pageAdd(){
		Util.towLevel.add(true);

        Gdx.app.error("GDX","Util.pageAdd() :" + towLevel.size);
	}
	public static void pageRemove(){
		if(towLevel.size != 0) {
			towLevel.pop();
			Gdx.app.error("GDX","Util.pageRemove() :" + towLevel.size);
		}
	}
	public static void clearExitArray() {
		exitArray.clear();
		towLevel.clear();
	}

	public static void addExit(Runnable runnable) {
		Runnable runnable1 = runnable == null ? defaultRunnable : runnable;
		exitArray.add(runnable1);
	}

	public static Runnable getExit() {
		// With exactly one callback it is returned without popping, so the bottom entry stays;
		// after adding A and B, the first call pops B and later calls keep returning A.
		return exitArray.size == 0 ? defaultRunnable
				: exitArray.size == 1 ? exitArray.get(0) : exitArray.pop();
	}

	public static void clearShowAndHide() {
		show.clear();
		hide.clear();
	}

	public static void addShow(Runnable runnable) {
		// Unlike addExit, null is rejected here instead of being replaced by the default.
		if (null == runnable) 		
			throw new IllegalStateException("Runnable is null.");
		show.add(runnable);		
	}

	public static void addHide(Runnable runnable) {
		if (null == runnable) 		
			throw new IllegalStateException("Runnable is null.");
		hide.add(runnable);		
	}

	public static Runnable getShow() {
		return show.size == 0 ? defaultRunnable : show.pop();
	}

	public static Runnable getHide() {
		return hide.size == 0 ? defaultRunnable : hide.pop();
	}

	public static Runnable getLastShow() {
		// Peeks without removing, unlike getShow.
		return show.size == 0 ? defaultRunnable : show.peek();
	}

	public static Runnable getLastHide() {
		return hide.size == 0 ? defaultRunnable : hide.peek();
	}

	/**
	 * Drops the top of each stack independently, ignoring an empty one.
	 */
	public static void removeShowAndHide() {
		if (hide.size != 0) 
			hide.pop();
		if (show.size != 0) 
			show.pop();
	}

	public static void addShowAndHide(Runnable show, Runnable hide) {
		// If show is null the exception fires before hide is pushed; if only hide is null, show is
		// already pushed.
		addShow(show);
		addHide(hide);
	}
}
