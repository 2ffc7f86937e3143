/*
 * Static helpers that turn one text field into a number without throwing, whatever the field
 * holds.
 */
package com.sg.garrobex.entity;

/**
 * Lenient parsing of the fields of an entity line: blanks around a field are dropped, and an
 * empty or malformed field reads as 0.
 */
public class TypeConvertUtil {

	public static int toInt(String value) {
		if (value == null) {
			return 0;
		}
		try {
			// " 12 " gives 12, while "1.5", "12a" and "" give 0.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static float toFloat(String value) {
		if (value == null) {
			return 0;
		}
		try {
			// " 1.5 " gives 1.5 and "2" gives 2.0, while "abc" gives 0.
			return Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
