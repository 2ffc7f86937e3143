/*
 * Keeps the player's recharge state in static fields: total paid, a purchase count spent by draws,
 * received-reward flags and a saved calendar day. Each change calls GameData.writeActivity.
 * readGiftGet and writeGiftGet move the six ints in one fixed order that must match in both.
 * getGoods maps a purchase id to a Goods bundle, and executeGoods adds that bundle to gold,
 * diamonds, consumeX and the three experience books.
 */
package com.norsatia.tools;

import com.norsatia.core.message.BuyPayEnum;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.components.WealthGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 充值项管理类
 *
 */
public final class PayItem {
	// 充值总数
	private static int payMoney = 0;
	// buy count
	private static int buyCount;
	// 充值领取标记
	private static int rechargeReceive = 0;
	// 记录的日期
	private static int year = 2016;
	private static int month = 12;
	private static int monthday = 20;
	
	/**
	 * Holds one bit flag per reward index: index 2 is bit 4.
	 */
	private static final int[] targetReceives =
	{1, 2, 4, 8};
	
	public static int getPayMoney(){
		return payMoney;
	}
	
	/** 得到购买次数 */
	public static int getBuyCount() {
		return buyCount;
	}

	/** 增加充值金额 */
	public static void addPayMoney(int value){
		payMoney += value;
	}
	/**
	 * @return 今天是否为记录的日期
	 */
	public static boolean isDayOne(){
		Calendar now = Calendar.getInstance();
		int newYear = now.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, the same way setDayOne stores it, so the two compare
		// directly.
		int newMonth = now.get(Calendar.MONTH);
		int newMonthday = now.get(Calendar.DAY_OF_MONTH);
		return year == newYear && month == newMonth && monthday == newMonthday;
	}
	/** 记录今天的日期 */
	public static void setDayOne(){
		Calendar now = Calendar.getInstance();
		year = now.get(Calendar.YEAR);
		month = now.get(Calendar.MONTH);
		monthday = now.get(Calendar.DAY_OF_MONTH);
		GameData.writeActivity();
	}
	
	/** 
	 * 充值成功 
	 * @param payId 购买项ID
	 */
	public static void paySuccess(int payId){
		BuyPayEnum pay = BuyPayEnum.get(payId);
		// Ids unknown to BuyPayEnum change nothing and are not saved.
		if (pay != null) {
			payMoney += pay.getRmb();
			buyCount++;
			GameData.writeActivity();
		}
	}
	
	/**
	 * 抽奖消耗
	 */
	public static void loucDrow(){
		// Each draw spends one purchase count.
		buyCount--;
		GameData.writeActivity();
	}
	/** 
	 * 领取单次充值金额奖励
	 * @param index 奖励项索引
	 */
	public static void receive(int index){
		// Sets the index's bit: after indices 0 and 2 are received, rechargeReceive is 5.
		rechargeReceive |=  targetReceives[index];
		GameData.writeActivity();
	}

	/** 是否已领取该项奖励
	 * @param index 奖励项索引
	 */
	public static boolean isReceive(int index){
		// True only when that index's bit is set; with rechargeReceive 5, index 1 gives false.
		return (rechargeReceive & targetReceives[index]) == targetReceives[index];
	}

	
	/** 加载 */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		payMoney = dis.readInt();
		buyCount = dis.readInt();
		rechargeReceive = dis.readInt();
		year = dis.readInt();
		month = dis.readInt();
		monthday = dis.readInt();
	}
	
	/** 保存 */
	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(payMoney);
		dos.writeInt(buyCount);
		dos.writeInt(rechargeReceive);
		dos.writeInt(year);
		dos.writeInt(month);
		dos.writeInt(monthday);
	}
	
	/** 通过商品ID 获得商品信息 */
	public static Goods getGoods(int payId) {
		// Ids without a case return this no-argument Goods.
		Goods goods = new Goods();
		switch (payId) {
		case 0:
			goods = new Goods(30000, 300, 3000, 3);
			break;
		case 1:
			goods = new Goods(12000, 150, 2000, 1);
			break;
		case 2:
			goods = new Goods(6000, 60, 1000, 1);
			break;
		case 3:
			goods = new Goods(1000, 0, 0);
			break;
		case 4:
			goods = new Goods(5000, 0, 0);
			break;
		case 5:
			goods = new Goods(3000, 0, 0);
			break;
		case 6:
			goods = new Goods(10000, 0, 0);
			break;
		case 7:
			goods = new Goods(20000, 0, 0);
			break;
		case 8:
			goods = new Goods(0, 0, 10000);
			break;
		case 9:
			goods = new Goods(50000, 0, 0);
			break;
		case 10:
			goods = new Goods(30000, 0, 0);
			break;
		case 11:
			goods = new Goods(6000, 0, 0);
			break;
		case 12:
			goods = new Goods(0, 300, 0);
			break;
		case 13:
			goods = new Goods(0, 80, 0);
			break;
		// Ids 15 to 17 grant their bundle at once inside getGoods and still return the no-argument
		// Goods.
		case 15: // 直接发放，返回空商品
			executeGoods(new Goods(10000, 100, 1000, 1));
			break;
		case 16:
			executeGoods(new Goods(20000, 150, 2000, 2));
			break;
		case 17:
			executeGoods(new Goods(28000, 200, 2800, 3));
			break;
		default:
			break;
		}
		
		return goods;
	}
	
	
	/** 执行商品返回对一个金币/钻石 */
	public static void executeGoods(int payId){
		// Looks up the bundle by id, so ids 15 to 17 grant their bundle inside getGoods before
		// this applies the returned Goods.
		Goods goods = getGoods(payId);
		executeGoods(goods);
	}
	
	/** 执行商品返回对一个金币/钻石 */
	public static void executeGoods(Goods goods) {
		// Adds only the fields above zero, each to its own store.
		if (goods != null) {
			if (goods.gold > 0) {
				WealthGroup.getWealthGroup().addGoldNum(goods.gold);
			}
			if (goods.diamond > 0) {
				WealthGroup.getWealthGroup().addDiamondNum(goods.diamond);
			}
			if (goods.consumeX > 0) {
				MainUI.getMainUI().lockUI.addConsumeX(goods.consumeX);
			}
			if (goods.expBookA > 0) {
				GameData.getExpBook(ExpBook.BookType.primary.getId())
				.addNumber(goods.expBookA);
			}
			if (goods.expBookB > 0) {
				GameData.getExpBook(ExpBook.BookType.middle.getId())
				.addNumber(goods.expBookB);
			}
			if (goods.expBookC > 0) {
				GameData.getExpBook(ExpBook.BookType.advanced.getId())
				.addNumber(goods.expBookC);
			}
			// Refreshes role info only when a main UI exists.
			if (MainUI.getMainUI() != null) {
				MainUI.getMainUI().roleInfo.update();
			}
		}
	}
}
