/*
 * Holds one enemy AI definition as filled by AiXmlReader: an id-keyed map of AttackValue entries
 * and a list of Cyckes, each holding an interval and a list of integer attack ids. AiXmlReader may
 * replace both collections with those of an earlier config, so several AIConfig objects can share
 * the same map and list.
 */
package com.norsatia.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

// 敌人的ai
public class AIConfig {

	// ai的类型
	public int id, model;
	public String name;
	public int status;

	/**
	 * Keyed by AttackValue.id, so two attack entries with the same id keep only the later one.
	 */
	public ObjectMap<Integer, AttackValue> valueMap;

	public Array<Cyckes> sps;

	public AIConfig() {
		super();
		valueMap = new ObjectMap<Integer, AttackValue>(3);
		sps = new Array<Cyckes>(3);
	}

	@Override
	public String toString() {
		return "AIConfig [id=" + id + ", model=" + model + ", name=" + name + ", valueMap=" + valueMap + ", sps=" + sps + "]\n";
	}

	public static class AttackValue {
		/**
		 * AiXmlReader.createAttack overwrites every field with its own defaults (number -1,
		 * distance 80, inteval 1.0), so these initial values do not survive that path.
		 */
		public int id = 0; // id
		public int number = 1; // 出现的机率；
		public float modulus = 1.0f; // 速度或者攻击力的系数
		public int distance = 50; // 出现的距离
		public int type = 0;// 1左侧随你动， 2域对面 ，3满屏出现
		public float inteval = 2.0f; // 间隔的时间

		@Override
		public String toString() {
			return "AttackValue [id=" + id + ", number=" + number + ", modulus=" + modulus + ", distance=" + distance + ", inteval=" + inteval + "]\n";
		}
	}

	// 是一段行为的周期
	public static class Cyckes {
		public int id;
		public float inteval = 2.0f; // 间隔的时间
		public Array<Integer> atkIds;

		public Cyckes() {
			super();
			atkIds = new Array<Integer>(3);
		}

		@Override
		public String toString() {
			return "Cyckes [id=" + id + ", inteval=" + inteval + ", atkIds=" + atkIds + "]\n";
		}

	}

}
