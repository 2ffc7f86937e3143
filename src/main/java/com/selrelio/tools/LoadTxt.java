/*
 * Text helpers: character deduplication, reading a dataTxt file as UTF-8, and splitting text into
 * pages and parts.
 */
package com.selrelio.tools;

import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.pak.GameConstant;

/**
 * 正则表达式 \d{11} 所有数字 11个 \w{1,6} 字母或数字1~6个 "." 任何字符
 * 
 * .* 所有字符 * 0个或多个
 * 
 * ^ 开头 $结尾
 * 
 * 样例：^\d{11}$
 */
public class LoadTxt implements GameConstant {

	String[][] strskkk;
	int pageIndex = 0;

	/**
	 * Keeps each character's first occurrence in order, so "hello" gives "helo"; an empty string
	 * throws at charAt(0).
	 */
	public static String getTextSampling(String str) {
		if (str == null)
			return null;
		StringBuffer sb = new StringBuffer();
		sb.append(str.charAt(0));
		for (int i = 1; i < str.length(); i++) {
			char c = str.charAt(i);
			if (sb.indexOf(c + "") == -1) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static String loadText(int id) {
		return GAssetsManager.reolver.resolve("dataTxt/" + DATATXT_NAME[id]).readString("utf-8");
	}

	public void test(String src) {
		// Fills strskkk[page][part]: pages split on %翻页%, then each page on %分割线%.
		String[] ss = src.split("%翻页%");
		strskkk = new String[ss.length][];
		System.err.println("   翻页:" + strskkk.length);
		for (int i = 0; i < ss.length; i++) {
			strskkk[i] = ss[i].split("%分割线%");
		}
	}
}
