/*
 * Parses a '$'-separated skill record into damage, cost and cooldown values that the getters
 * expose unchanged. Unlike the other entity parsers, it splits with limit -1, so an empty last
 * field still parses.
 */
package com.sg.garrobex.entity;

public class SkillHurt implements Entity {
	private int skillId;
	private int type;
	private String name;
	private int coefficient;
	private int addHurtA;
	private int addHurtD;
	private int hurtCount;
	/**
	 * specific1, specific2 and correct are the only float fields; every other numeric field is an
	 * int.
	 */
	private float specific1;
	private float specific2;
	private float correct;
	private int goldA;
	private int goldD;
	private int cd;
	private String info;

	public SkillHurt(String string) {
		// Fourteen '$'-separated fields. Name (2) and info (13) stay strings, fields 7 to 9 are
		// floats, and the rest are ints. Split keeps an empty trailing info, so split[13] is
		// then "". A '$' inside name shifts every later field.
		String[] split = string.split("[$]", -1);
		// Fewer than fourteen fields throw ArrayIndexOutOfBoundsException at the first missing
		// index, so no SkillHurt is built.
		skillId = TypeConvertUtil.toInt(split[0]);
		type = TypeConvertUtil.toInt(split[1]);
		name = split[2];
		coefficient = TypeConvertUtil.toInt(split[3]);
		addHurtA = TypeConvertUtil.toInt(split[4]);
		addHurtD = TypeConvertUtil.toInt(split[5]);
		hurtCount = TypeConvertUtil.toInt(split[6]);
		specific1 = TypeConvertUtil.toFloat(split[7]);
		specific2 = TypeConvertUtil.toFloat(split[8]);
		correct = TypeConvertUtil.toFloat(split[9]);
		goldA = TypeConvertUtil.toInt(split[10]);
		goldD = TypeConvertUtil.toInt(split[11]);
		cd = TypeConvertUtil.toInt(split[12]);
		// Extra '$' fields are ignored: a record ending "...$12$burns$twice" gives fifteen parts,
		// and info is just "burns".
		info = split[13];
	}

	public int getAddHurtA() {
		return addHurtA;
	}

	public int getAddHurtD() {
		return addHurtD;
	}

	public int getCd() {
		return cd;
	}

	public int getCoefficient() {
		return coefficient;
	}

	public float getCorrect() {
		return correct;
	}

	public int getGoldA() {
		return goldA;
	}

	public int getGoldD() {
		return goldD;
	}

	public int getHurtCount() {
		return hurtCount;
	}

	/**
	 * For an empty info field this returns "" rather than null, since split yields empty strings.
	 */
	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public int getSkillId() {
		return skillId;
	}

	public float getSpecific1() {
		return specific1;
	}

	public float getSpecific2() {
		return specific2;
	}

	public int getType() {
		return type;
	}

}
