/*
 * Keeps stage progress in one shared instance: per-chapter star counts and reward flags for the
 * simple and elite modes. The currently selected stage and chapter of each mode are held in static
 * fields. A stage is addressed by a 1-based rank, which rankToChapter and rankToChild split into
 * one of 6 chapters and one of 7 slots, so ranks 1 to 42 are valid. read and write stream the
 * static selection fields and all four arrays in one fixed order, so the two must change together.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.math.MathUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SelectInfo implements Record {

	private static SelectInfo selectInfo;
	
	public static final int CHAPTER = 6;
	public static final int CHAPTER_CHILD = 7;
	
	/**
	 * Both are 1-based ranks. go raises them by one with no upper bound, and getSelectChapter
	 * clamps the chapter it derives from them.
	 */
	public static int selectSimpleIndex = 1; // 选择的简单场景
	public static int selectEliteIndex = 1; // 选择的精英
	
	public static int selectSimpleChapter = 0;
	public static int selectEliteChapter = 0;
	
	public int[][] starsSimple; // 简单副本星级
	public int[][] starsElite; // 困难副本 星级
	public int[][] rewardSimple; // 奖励
	public int[][] rewardElite;
	
	private SelectInfo() {
		// Rows are chapters. Each star row has one entry per stage, and each reward row has three
		// entries per chapter.
		starsSimple = new int[CHAPTER][CHAPTER_CHILD];
		starsElite = new int[CHAPTER][CHAPTER_CHILD];
		rewardSimple = new int[CHAPTER][3];
		rewardElite = new int[CHAPTER][3];
	}
	
	public static SelectInfo info() {
		if (selectInfo == null) {
			selectInfo = new SelectInfo();
		}
		return selectInfo;
	}
	
	public int[] getReward(int chapter, boolean simple) {
		// Returns the live row rather than a copy, so writes through it change the stored record.
		return simple ? rewardSimple[chapter] : rewardElite[chapter];
	}
	
	public void setRewardState(int chapter, int index, boolean simple) {
		if (simple) {
			// This method only ever writes 1, and nothing here sets an entry back to 0.
			rewardSimple[chapter][index] = 1;
		} else {
			rewardElite[chapter][index] = 1;
		}
	}
	
	public int getRewardState(int chapter, int index, boolean simple) {
		return getReward(chapter, simple)[index];
	}
	
	public int[] getStar(int chapter, boolean simple) {
		return simple ? starsSimple[chapter] : starsElite[chapter];
	}
	
	/**
	 * 获取星级
	 * @param index
	 * @param s 是否为简单
	 */
	public int getStarNum(int index, boolean s) {
		
		// Rank 9 gives chapter 1, slot 1. Rank 0 gives slot -1 and an array index exception, so
		// callers must pass 1 to 42.
		int chapter = rankToChapter(index);
		
		int child = rankToChild(index);
		
		return getStar(chapter, s)[child];
	}
	
	/**
	 * 设置星级
	 * @param index
	 * @param s 是否为简单
	 * @param num
	 */
	public void setStarNum(int index, boolean s, int num) {
		int chapter = rankToChapter(index);
		int child = rankToChild(index);
		int sNum = getStar(chapter, s)[child];

		// Keeps the best result, so a lower star count never overwrites a higher one.
		if (num > sNum) {
			getStar(chapter, s)[child] = num;
		}
	}
	
	public static int getSelectIndex(boolean simple) {
		return simple ? selectSimpleIndex : selectEliteIndex;
	}
	
	public static int getSelectChapter(boolean simle) {
		int index = getSelectIndex(simle) - 1;
		
		// Index 43 gives 42 / 7 = 6, which is clamped to the last chapter, 5. Index 0 gives -1 / 7
		// = 0 because Java division truncates toward zero.
		return MathUtils.clamp(index / CHAPTER_CHILD, 0, CHAPTER - 1);
	}
	
	public static void go(boolean simle) {
		if (simle) {
			selectSimpleIndex++;
		} else {
			selectEliteIndex++;
		}
	}
	
	public static int rankToChapter(int rank) {
		// Rank 7 gives chapter 0 and rank 8 gives chapter 1.
		return (rank - 1) / CHAPTER_CHILD;
	}
	
	public static int rankToChild(int rank) {
		return (rank - 1) % CHAPTER_CHILD;
	}
	
	public static int getSelectChapterChild(boolean simple) {
		int index = getSelectIndex(simple) - 1;

		// This value is not clamped: index 43 gives slot 0 while getSelectChapter clamps the
		// chapter to 5.
		return index % CHAPTER_CHILD;
	}
	
	public int starNum(int chapter, boolean simple) {
		int[] chapters = getStar(chapter, simple);
		int num = 0 ;
		// Sums all seven stage entries of the chapter.
		for (int i = 0; i < chapters.length; i++) {
			num += chapters[i];
		}
		return num;
	}

	public static int getSelectSimpleIndex() {
		return selectSimpleIndex;
	}

	public static void setSelectSimpleIndex(int selectSimpleIndex) {
		SelectInfo.selectSimpleIndex = selectSimpleIndex;
	}

	public static int getSelectEliteIndex() {
		return selectEliteIndex;
	}

	public static void setSelectEliteIndex(int selectEliteIndex) {
		SelectInfo.selectEliteIndex = selectEliteIndex;
	}

	@Override
	public void updateData() {
		
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// Must mirror write exactly: 4 selection ints, then 42 simple stars, 42 elite stars, 18
		// simple and 18 elite reward flags, 124 ints in all. The four selection values are static,
		// so a read replaces them for every user of the class.
		selectSimpleIndex = dis.readInt();
		selectEliteIndex = dis.readInt();
		selectSimpleChapter = dis.readInt();
		selectEliteChapter = dis.readInt();
		for (int i = 0; i < starsSimple.length; i++) {
			int[] ss = starsSimple[i];
			for (int j = 0; j < ss.length; j++) {
				ss[j] = dis.readInt();
			}
		}
		for (int i = 0; i < starsElite.length; i++) {
			int[] se = starsElite[i];
			for (int j = 0; j < se.length; j++) {
				se[j] = dis.readInt();
			}
		}

		for (int i = 0; i < rewardSimple.length; i++) {
			int[] rs = rewardSimple[i];
			for (int j = 0; j < rs.length; j++) {
				rs[j] = dis.readInt();
			}
		}
		
		for (int i = 0; i < rewardElite.length; i++) {
			int[] re = rewardElite[i];
			for (int j = 0; j < re.length; j++) {
				re[j] = dis.readInt();
			}
		}
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Array sizes come from the constructor, so changing CHAPTER or CHAPTER_CHILD changes the
		// stream layout and older saved data no longer lines up.
		dos.writeInt(selectSimpleIndex);
		dos.writeInt(selectEliteIndex);
		dos.writeInt(selectSimpleChapter);
		dos.writeInt(selectEliteChapter);
		for (int i = 0; i < starsSimple.length; i++) {
			int[] ss = starsSimple[i];
			for (int j = 0; j < ss.length; j++) {
				dos.writeInt(ss[j]);
			}
		}
		for (int i = 0; i < starsElite.length; i++) {
			int[] se = starsElite[i];
			for (int j = 0; j < se.length; j++) {
				dos.writeInt(se[j]);
			}
		}
		for (int i = 0; i < rewardSimple.length; i++) {
			int[] rs = rewardSimple[i];
			for (int j = 0; j < rs.length; j++) {
				dos.writeInt(rs[j]);
			}
		}
		for (int i = 0; i < rewardElite.length; i++) {
			int[] re = rewardElite[i];
			for (int j = 0; j < re.length; j++) {
				dos.writeInt(re[j]);
			}
		}
	}

	public static int getSelectSimpleChapter() {
		return selectSimpleChapter;
	}

	public static void setSelectSimpleChapter(int selectSimpleChapter) {
		SelectInfo.selectSimpleChapter = selectSimpleChapter;
	}
	
	public static int getSelectEliteChapter() {
		return selectEliteChapter;
	}

	public static void setSelectEliteChapter(int selectEliteChapter) {
		SelectInfo.selectEliteChapter = selectEliteChapter;
	}
	
	
}
