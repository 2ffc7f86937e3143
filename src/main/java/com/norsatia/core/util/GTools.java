/*
 * Static helpers that build a colour from a packed int, split text on a literal separator, and
 * read a JSON array as strings.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Small conversions shared by the script and UI code.
 */
public class GTools {

	/** A colour from an RGBA8888 int, e.g. 0xFF0000FF for opaque red. */
	public static Color getColor(int rgba8888) {
		return new Color(rgba8888);
	}

	/**
	 * Splits text at each occurrence of separator, taken literally. Trailing empty parts are
	 * dropped. Returns null when the text is null or empty, meaning there is nothing to split.
	 */
	public static String[] splitString(String text, String separator) {
		if (text == null || text.length() == 0) {
			return null;
		}
		// Quoting makes characters such as "." or "|" match themselves rather than act as regex.
		// Example: "a|b|" with "|" gives {"a", "b"}.
		return text.split(java.util.regex.Pattern.quote(separator));
	}

	/** The strings of a JSON array; an absent value gives an empty array. */
	public static String[] jsonValueToStringArray(JsonValue value) {
		if (value == null) {
			return new String[0];
		}
		return value.asStringArray();
	}
}
