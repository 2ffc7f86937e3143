/*
 * Alignment bit flags, one bit for each side plus one for center, combined with bitwise OR.
 */
package com.norsatia.core.exSprite;

/**
 * 对齐方式的位标志
 */
public class UIAlign {

	/**
	 * The composite values OR these bits together; for example, topLeft is 4 | 8 = 12.
	 */
	public static final int center = 1 << 0;
	public static final int bottom = 1 << 1;
	public static final int top = 1 << 2;
	public static final int left = 1 << 3;
	public static final int right = 1 << 4;

	public static final int topLeft = top | left;
	public static final int topRight = top | right;

	public static final int bottomLeft = bottom | left;
	public static final int bottomRight = bottom | right;

	public static final int centerHorizontal = center | top;
	public static final int centerVertical = center | left;

}
