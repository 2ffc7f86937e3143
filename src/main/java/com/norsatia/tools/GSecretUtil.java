/*
 * Redeem-code check whose checkNum ignores its argument, null included, and always answers -1.
 */
package com.norsatia.tools;

/**
 * Redeem-code check. The codes were issued by a server whose scheme the client does not hold,
 * so no code can be proven valid here: every code is refused.
 */
public class GSecretUtil {

	/**
	 * @return the code's gift id, or a negative value if the code is not valid
	 */
	public static int checkNum(String code) {
		return -1;
	}
}
