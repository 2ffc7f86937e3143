package com.norsatia.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.GameStage;

/**
 * 与广告有关的工具类
 * @用途    显示广告倒计时
 */
public class ADCountdown {

	/**
	 * Sprite built by showADCountdown; it is replaced on each call.
	 */
	private static GNumSprite num;//倒计时数字
	private static float oneSec = 0;//当前一秒内累计的时间
	private static float curSec = 0;//当前的秒数
	static TextureRegion texture = 
			Tools.getImage(27);//获得纹理区域
	
	/**
	 * 显示广告倒计时
	 * @param gp 显示倒计时的组
	 * @param x X坐标
	 * @param y Y坐标
	 * @param timeOverRun 倒计时结束时执行的Runnable
	 */
	public static void showADCountdown(Group gp, float x, float y, final Runnable timeOverRun){
		final String str = updateTimeDate();
		num = new GNumSprite(texture, str, ":", 0, 4){
			@Override
			public void act(float delta) {
				super.act(delta);
				// A curSec of exactly zero ends the countdown, so the sprite is removed and
				// timeOverRun is called once.
				if (ADCountdown.getCurSec() != 0) {
					setNum(updateTimeDate());
				}else {
					remove();
					timeOverRun.run();//倒计时结束时执行的Runnable
				}
			}
		};
		num.setScale(1.50f);
		num.setPosition(x, y);
		gp.addActor(num);
	}
	/**
	 * 以分钟为单位刷新时间
	 * @return 显示格式为mm:ss
	 */
	private static String updateTimeDate() {
		// Hours are dropped and numbToString truncates the fraction, e.g. curSec 125 gives 2.08
		// minutes and 5 seconds, shown as "02:05".
		float minutes = curSec % 3600 / 60;//以分钟为单位刷新时间
		float seconds = curSec % 60;
		return numbToString(minutes) + ":" + numbToString(seconds);
	}
	/**
	 * Truncates toward zero and pads single digits to two, so 7.9 gives "07".
	 */
	static String numbToString(float numb) {
		int num = (int) numb;
		return num < 10 ? "0" + String.valueOf(num) : String.valueOf(num);
	}
	/** 初始化 */
	public static void initADCountdown(){
		//注册服务，需要处理的操作
		GameStage.registerUpdateService("countdown4ad", new GameStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				if (curSec > 0) {					
					oneSec += delta;
					// The counter resets to 0 instead of keeping the time past one second, so each
					// tick takes slightly more than one second.
					if(oneSec > 1){
						curSec--;
						oneSec = 0;
					}
				}
				return false;
			}
		});
	}
	/** @param curSec 当前倒计时的秒数*/
	public static void setCurSec(float curSec) {
		ADCountdown.curSec = curSec;
	}
	/** @return 当前倒计时的秒数*/
	public static float getCurSec() {
		return curSec;
	}
	/**
	 * @用途 获得TextureRegion
	 * @param str 文件名
	 * @return TextureRegion
	 */
	public static TextureRegion getAD2TextureRegion(String str) {
		// Each call creates a new Texture, which the caller owns and must dispose.
		Texture t = new Texture(GAssetsManager.reolver.resolve(str + ".png"));
		TextureRegion textureregion = new TextureRegion(t);
		// Flipped vertically, like the region from getAD2AtlasRegion.
		textureregion.flip(false, true);
		return textureregion;
	}
	/**
	 * @用途 获得AtlasRegion
	 * @param str 文件名
	 * @return AtlasRegion
	 */
	public static TextureAtlas.AtlasRegion getAD2AtlasRegion(String str) {
		Texture t = new Texture(GAssetsManager.reolver.resolve(str + ".png"));
		TextureAtlas.AtlasRegion region = new TextureAtlas.AtlasRegion(t, 0, 0, t.getWidth(),
				t.getHeight());
		region.flip(false, true);
		return region;
	}
}
