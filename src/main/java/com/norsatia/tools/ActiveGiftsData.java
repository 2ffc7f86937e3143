/*
 * Redeems activation codes. getActiveGifts asks GSecretUtil.checkNum for an id and rejects empty
 * input, negative ids and ids already used. It then grants the gift, marks the id in giftGet and
 * saves. Each gift owns Giftnum consecutive ids, so the gift index is id / Giftnum. giftGet is
 * written and read as a length followed by one boolean per id.
 */
package com.norsatia.tools;

import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * @用途 关于激活礼包的数据
 */
public class ActiveGiftsData {
	/** 每个礼包派发的激活码的个数 */
	public static int Giftnum = 6;//每个礼包派发的激活码的个数
	private static Runnable unlockRun = new Runnable() {
		@Override
		public void run() {
			MainUI.getMainUI().getAlienItems().get(MainUI.getMainUI().getRoleId()).unlock();
		}
	};
	private static Runnable unlockRun2 = new Runnable() {
		@Override
		public void run() {
			MainUI.getMainUI().getAlienItems().get(MainUI.getMainUI().getRoleId()).refresh();
		}
	};
	
	/**
	 * Holds 150 flags while Giftnum is 6, indexed by code id.
	 */
	private static boolean[] giftGet = new boolean[Giftnum * 25];
	
	/**
	 * 判断激活码是否能够兑换
	 */
	public static void getActiveGifts(String code){
		if (code == null || code.equals("")) {
			GMessage.toast("请输入激活码！", 1);
			return;
		}
		int giftsCode = GSecretUtil.checkNum(code);
		System.err.println("giftsCode / Giftnum==" + giftsCode / Giftnum);
		if (giftsCode < 0) {
			GMessage.toast("激活码不正确！", 1);
			return;
		}
		if (isGiftGet(giftsCode)) {
			GMessage.toast("激活码已兑换！", 1);
			return;
		}
		// Only ids below 90 (gifts 0 to 14) grant anything; larger ids return without being
		// marked. For example, id 32 gives gift 5.
		if (giftsCode < Giftnum * 15) {
			PopUp.success(giftsCode / Giftnum);
			// Gifts 5 to 7 also unlock or refresh the alien item of the current role.
			if (giftsCode / Giftnum >= 5 && giftsCode / Giftnum <= 7) {
				if (MainUI.getMainUI().isUnlockMan()) {
					unlockRun.run();
				}else {
					unlockRun2.run();
				}
				MainUI.getMainUI().roleRefresh();
			}
		}else {
			return;
		}
		setGiftGet(giftsCode);
		GameAssist.tip("兑换成功");
		//保存
		GameData.writeActivity();
		GameData.writeData();
		GameData.writeWealth();
	}
	
	/** 判断该激活码是否已经兑换过 */
	public static boolean isGiftGet(int id){
		return giftGet[id];
	}
	/** 设置一个激活码被兑换了 */
	public static void setGiftGet(int id){
		giftGet[id] = true;
	}

	/** 加载激活码文件信息 */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		for (int i = 0; i < length; i++) {
			giftGet[i] = dis.readBoolean();
		}
	}
	/** 保存激活码文件信息 */
	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		int length = giftGet.length;
		dos.writeInt(length);
		for (int i = 0; i < length; i++) {
			dos.writeBoolean(giftGet[i]);
		}
	}
}
