package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.core.transitions.GTransition;

/**
 * 屏幕基类 主要处理屏幕通用业务逻辑，所有屏幕都继承自本类， 对屏幕的加载、切换，一些快捷方法，输入监听等方面的处理。
 * 
 */
public abstract class GScreen implements Screen {
	/**资源是否已预加载*/
	private boolean resouceIsloaded;
	/**是否已初始化*/
	private boolean initialized;
	/**
	 * These are static, so every screen shares one game and one viewport size, and the last
	 * setGameInstance() call wins.
	 */
	public static GDirectedGame game;
	public static int viewportW;
	public static int viewportH;
	private Color color = new Color(0, 0, 0, 1);

	public boolean isDebug = false;

	/**
	 * 每帧逻辑更新，在舞台更新之前调用
	 */
	public void run(float delta) {

	}

	/**
	 * 预加载资源，之后show()不会再次调用loadAssets
	 */
	void prepare() {
		// The flag is set so that show() skips its own loadAssets() call for this showing.
		resouceIsloaded = true;
		loadAssets();
	}

	/**
	 * 加载资源，屏幕切换动画运行时只调用一次
	 */
	public void loadAssets() {
	}

	/**
	 * 屏幕初始化创建，屏幕切换动画运行时只调用一次
	 */
	void creat() {
		// The flag is set so that show() skips its own init() call for this showing.
		initialized = true;
		init();
	}

	/**
	 * 初始化方法
	 */
	public abstract void init();

	/**
	 * 资源销毁方法
	 */
	public abstract void dispose();


	/**
	 * 设置屏幕背景色
	 */
	public void setColor(Color color) {
		// Only the reference is kept, and it is applied to the stage in show(), so a change made
		// while this screen is visible takes effect at the next show().
		this.color = color;
	}

	protected void setGameInstance(GDirectedGame g) {
		game = g;
	}

	public boolean isTransitionEnd() {
		return game.isTransitionEnd();
	}

	/**
	 * 渲染方法
	 */
	public void draw() {
	}

	@Override
	public void render(float delta) {
		// Order per frame: screen logic, then actors act, then draw(), then the stage renders.
		run(delta);

		GameStage.act(delta);

		draw();
		GameStage.render();
	}

	/**
	 * 直接切换屏幕且无过渡动画
	 */
	public void setScreen(GScreen nextScreen) {
		game.setScreen(nextScreen);
	}

	/**
	 * 切换屏幕 带过渡动画
	 * @param nextScreen
	 * @param transition
	 */
	public void setScreen(GScreen nextScreen, GTransition transition) {
		game.setScreen(nextScreen, transition);
	}
	/**
	 * 跳转方法
	 * @param loadingActor
	 */
	public static void loadScreen(final GScreen nextScreen, final GTransition transition, final LoadScreen.LoadingActor loadingActor) {
		// This goes through the static game, so setGameInstance() must have been called before it.
		game.loadToScreen(nextScreen, transition, loadingActor);
	}

	public void debugPaint(String string){
		// Output is printed only while isDebug is true. It is false by default.
		if (isDebug){
			System.out.println(string);
		}
	}

	/**
	 * 设备大小改变时会自动调用这个方法
	 */
	@Override
	public void resize(int width, int height) {
		// The size is read from Gdx.graphics, not from the arguments.
		viewportW = Gdx.graphics.getWidth();
		viewportH = Gdx.graphics.getHeight();
		GameStage.setViewport(viewportW, viewportH);
	}

	/**
	 * 不要重写这个方法，会影响原有逻辑
	 */
	public final void show() {
		GameStage.setClearColor(color);
		// Old listeners are removed first; otherwise every show() of any screen would add another
		// gesture and input listener pair to the shared stage, and each event would reach the
		// handlers more than once.
		GameStage.clearListeners();
		initGestureProcessor();
		initInputProcessor();
		// 未通过prepare预加载时，在这里加载资源并等待完成
		// 未通过creat初始化时，在这里调用init
		if (!resouceIsloaded) {
			loadAssets();
			// This blocks until every queued asset is loaded, so init() below can use them
			// straight away.
			GAssetsManager.finishLoading();
		}
		// This also runs when assets were preloaded but creat() was not called.
		if (!initialized) {
			init();
		}
		// Both flags are one-shot. Clearing them means the next show() of this same instance loads
		// and initialises again unless prepare()/creat() run again first, which matches hide()
		// always calling dispose().
		resouceIsloaded = false;
		initialized = false;
	}
	/**
	 * 这个方法不能重写，隐藏时销毁资源并清空所有层
	 */
	public final void hide() {
		
		// dispose() runs on every hide, not only when the screen is dropped for good.
		dispose();
		GameStage.clearAllLayers();
	}

	public void pause() {
		// Both music and sound volume are paused, and resume() restores both.
		GSound.pauseMusicVolume();
		GSound.pauseSoundVolume();
	}
	public void resume() {
		GSound.resumeMusicVolume();
		GSound.resumeSoundVolume();
	}
	private void initGestureProcessor() {
		// As a capture listener it sees gestures before the actors' own listeners. Only longPress
		// passes the subclass result back, because the other gesture callbacks return nothing.
		GameStage.getStage().addCaptureListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				gFling(velocityX, velocityY, button);
			}
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				return gLongPress(x, y);
			}
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				gPan(x, y, deltaX, deltaY);
			}
			@Override
			public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
				gPinch(initialPointer1, initialPointer2, pointer1, pointer2);
			}
			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				//count 快速点击的次数
				gTap(x, y, count, button);
			}
			@Override
			public void zoom(InputEvent event, float initialDistance, float distance) {
				//initialDistance 两个手指刚按下时的距离，distance 两个手指当前的距离
				gZoom(initialDistance, distance);
			}
		});
	}

	private void initInputProcessor() {
		GameStage.getStage().addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				return gKeyDown(keycode);
			}
			@Override
			public boolean keyTyped(InputEvent event, char character) {
				return gKeyTyped(character);
			}
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return gKeyUp(keycode);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stage coordinates are truncated toward zero, so 12.7 becomes 12.
				return gTouchDown((int)x, (int)y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				gTouchDragged((int)x, (int)y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				gTouchUp((int)x, (int)y, pointer, button);
			}
			@Override
			public boolean mouseMoved(InputEvent event, float x, float y) {
				return gMouseMoved(event,x,y);
			}
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				gEnter(event,x,y,pointer,fromActor);	
			}
			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				gExit(event,x,y,pointer,toActor);
			}
			@Override
			public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
				return gScrolled(event,x,y,(int)amountY);
			}
		});
	}

	/**
	 * 是否按下
	 * @return
	 */
	public static boolean isTouched() {
		return Gdx.input.isTouched();
	}

	/**
	 * 多点触控
	 * @param pointer 第几根手指 最基础的就是 0
	 * @return true，按下        false，没有按下
	 */
	public static boolean isTouched(int pointer) {
		return Gdx.input.isTouched(pointer);
	}
	/**
	 * 屏幕实际像素坐标
	 * @param pointer 第几根手指 最基础的就是 0
	 * @return  [0，ScreenWidth]
	 */
	public static int getX(int pointer) {
		return Gdx.input.getX(pointer);
	}

	/**
	 * 屏幕实际像素坐标
	 * @param pointer 第几根手指 最基础的就是 0
	 * @return [0，ScreenHeight]
	 */
	public static int getY(int pointer) {
		return Gdx.input.getY(pointer);
	}

	/**
	 * 是否刚刚按下
	 * @return true,false
	 *
	 */
	public static boolean isJustTouched() {
		return Gdx.input.justTouched();
	}

	/**
	 * 屏幕实际像素坐标
	 * @return [0，ScreenWidth]
	 */
	public static int getX() {
		// Gdx.input coordinates start at the top-left and y grows downward, unlike the stage
		// coordinates given to the g* handlers.
		return Gdx.input.getX();
	}

	/**
	 * 屏幕实际像素坐标
	 * @return [0，ScreenHeight]
	 */
	public static int getY() {
		return Gdx.input.getY();
	}

	/**
	 * @param keycode 按键值
	 * @return true,false
	 */
	public static boolean isKeyPressed (int keycode) {
		return Gdx.input.isKeyPressed(keycode);
	}
	/**
	 * @param keycode
	 */
	public boolean gKeyDown(int keycode) {
		return false;
	}

	/**
	 * @param keycode
	 */
	public boolean gKeyUp(int keycode) {
		return false;
	}

	/**
	 * @param character
	 */
	public boolean gKeyTyped(char character) {
		return false;
	}

	/**
	 * @param screenX
	 * @param screenY
	 * @param pointer
	 * @param button
	 * @return
	 */
	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * @param screenX
	 * @param screenY
	 * @param pointer
	 * @param button
	 */
	public void gTouchUp(int screenX, int screenY, int pointer, int button) {
	}

	/**
	 * @param screenX
	 * @param screenY
	 * @param pointer
	 */
	public void gTouchDragged(int screenX, int screenY, int pointer) {
	}

	/**
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		return false;
	}
	/**
	 * @param event
	 * @param x
	 * @param y
	 * @param pointer
	 * @param fromActor
	 */
	public void gEnter(InputEvent event, float x, float y, int pointer, Actor fromActor) {

	}
	/**
	 * @param event
	 * @param x
	 * @param y
	 * @param pointer
	 * @param toActor
	 */
	public void gExit(InputEvent event, float x, float y, int pointer, Actor toActor) {

	}

	/**
	 * @param event
	 * @param x
	 * @param y
	 * @param amount
	 * @return
	 */
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {

		return false;
	}
	/**
	 * @param velocityX X轴方向速度
	 *         [ x < 0 ] 从X轴方向右边向左边滑动                [ x > 0 ]  从X轴左边向右边滑动
	 * @param velocityY Y轴方向速度
	 *         [ y > 0 ] 从Y轴方向上边向下边滑动                [ y < 0 ]  从Y轴下边向上边滑动
	 * @param button
	 * @return
	 */
	public boolean gFling(float velocityX, float velocityY, int button) {
		debugPaint("fling \u7ffb\u9875\u52a8\u4f5c .............");
		return false;
	}

	/**
	 * @param x 按下时的位置 实际像素 原点为左下角 [0，ScreenWidth]
	 * @param y 按下时的位置 实际像素 原点为左下角 [0，ScreenHeight]
	 * @return true,false
	 */
	public boolean gLongPress(float x, float y) {
		debugPaint("longPress \u957f\u6309 .............");
		return false;
	}

	/**
	 * @param x 按下时的位置 实际像素 原点为左下角 [0，ScreenWidth]
	 * @param y 按下时的位置 实际像素 原点为左下角 [0，ScreenHeight]
	 * @param deltaX X轴方向 拖拽动作 过程中的偏移值
	 * @param deltaY Y轴方向 拖拽动作 过程中的偏移值
	 * @return
	 */
	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		debugPaint("pan \u5212\u5c4f\u52a8\u4f5c.............");
		return false;
	}

	/**
	 * @param initialPointer1 第一个 手指刚按下时 的位置 
	 * @param initialPointer2 第二个 手指刚按下时 的位置
	 * @param pointer1 第一个 手指当前 的位置
	 * @param pointer2 第二个 手指当前 的位置
	 * @return
	 */
	public boolean gPinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		debugPaint("pan \u624b\u6307\u634f\u7684\u52a8\u4f5c.............");
		return false;
	}

	/**
	 * @param x 按下时的位置 实际像素 原点为左下角 [0，ScreenWidth]
	 * @param y 按下时的位置 实际像素 原点为左下角 [0，ScreenHeight]
	 * @param count 快速点击的次数
	 * @param button
	 * @return
	 */
	public boolean gTap(float x, float y, int count, int button) {
		debugPaint("tap \u5feb\u901f\u70b9\u51fb\u52a8\u4f5c............." + count);
		return false;
	}

	/**
	 * @param initialDistance 两个手指刚按下时的距离
	 * @param distance 两个手指现在的距离
	 * @return
	 */
	public boolean gZoom(float initialDistance, float distance) {
		debugPaint("zoom.............");
		return false;
	}

}
