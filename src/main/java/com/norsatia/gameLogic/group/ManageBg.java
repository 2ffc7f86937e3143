/*
 * Builds a scrolling background (AutoBg) for a background id and later unloads that background's
 * images. getBg picks one of three builders and stores the id; unloadBg reads that stored id, so
 * it belongs after the matching getBg. Each builder makes a front layer with rate 0.5 and a group
 * with rate 0 that repeats at the width of its base image. Each unload branch lists the same image
 * ids its builder loaded.
 */
package com.norsatia.gameLogic.group;

import com.selrelio.tools.Tools;

/**
 * \u7ba1\u7406\u80cc\u666f\u7684\u7c7b,\u5728\u8fd9\u91cc\u8bbe\u8ba1\u6bcf\u4e2a\u80cc\u666f\u7684\u7ec6\u8282
 */
public final class ManageBg {

	/**
	 * Id of the last background built; it stays 0 until getBg runs, which sends unloadBg to its
	 * default branch.
	 */
	private static int bgId;

	/**
	 * \u83b7\u53d6\u80cc\u666f
	 * 
	 * @param bgId
	 *            \u7f16\u53f7
	 * @return AutoBg \u53ef\u81ea\u52a8\u5faa\u73af\u6eda\u52a8\u7684\u80cc\u666f
	 */
	public static AutoBg getBg(int bgId, float mapWidth) {
		AutoBg autoBg;
		// Ids other than 2 and 3 all build bg1, and unloadBg sends the same ids to its default
		// branch, so getBg(7, w) followed by unloadBg() frees images 5, 4, 3 and 2.
		switch (bgId) {
		case 3:
			autoBg = bg3(mapWidth);
			break;
		case 2:
			autoBg = bg2(mapWidth);
			break;
		default:
			autoBg = bg1(mapWidth);
			break;
		}
		ManageBg.bgId = bgId;
		return autoBg;
	}

	public static void unloadBg() {
		switch (bgId) {
		case 3:
			Tools.unloadTextureRegion(11);
			Tools.unloadTextureRegion(12);
			break;
		case 2:
			Tools.unloadTextureRegion(6);
			Tools.unloadTextureRegion(7);
			Tools.unloadTextureRegion(8);
			break;
		default:
			Tools.unloadTextureRegion(5);
			Tools.unloadTextureRegion(4);
			Tools.unloadTextureRegion(3);
			Tools.unloadTextureRegion(2);
			break;
		}
	}

	/**
	 * 
	 * @param mapWidth
	 *            \u5730\u56fe\u5bbd
	 * @return AutoBg
	 */
	private static AutoBg bg1(float mapWidth) {

		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(5));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0.0f);
		// BGGame3.ag1关底左方石头
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(4));
		// 中间上方树木
		AutoBg.Bg ag0 = new AutoBg.Bg(Tools.getImage(2));
		// The two overlay images sit at y = 361 inside the group, at x 25 and 650, on top of gBg.
		ag0.setPosition(25, 361);
		// 右边石头
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(3));
		ag1.setPosition(650, 361);

		bgGroup.setWidth(gBg.getWidth());// 图片宽 作为重复的宽
		bgGroup.add(gBg, ag0, ag1);

		AutoBg autoBg = new AutoBg(mapWidth, before, bgGroup);

		return autoBg;
	}

	private static AutoBg bg2(float mapWidth) {
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(8));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0.0f);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(7));

		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(6));
		ag1.setPosition(0, 380);

		bgGroup.setWidth(gBg.getWidth());// 图片宽 作为重复的宽
		bgGroup.add(gBg, ag1);

		AutoBg autoBg = new AutoBg(mapWidth, before, bgGroup);

		return autoBg;
	}

	/**
	 * Smallest variant: the group holds only its base image, with no overlays.
	 */
	private static AutoBg bg3(float mapWidth) {
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(12));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0.0f);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(11));

		bgGroup.setWidth(gBg.getWidth());// 图片宽 作为重复的宽
		bgGroup.add(gBg);

		AutoBg autoBg = new AutoBg(mapWidth, before, bgGroup);

		return autoBg;
	}

}
