/*
 * Percent roll: random(99) gives 0..99, so rate 30 succeeds on 30 of 100 values.
 */
package com.selrelio.tools;

import com.badlogic.gdx.math.MathUtils;

public class GameRandom {

	/**
	 * @param rate chance in percent: 0 never succeeds, 100 or more always does
	 */
	public static boolean isSuccess(int rate) {
		return MathUtils.random(99) < rate;
	}
}
