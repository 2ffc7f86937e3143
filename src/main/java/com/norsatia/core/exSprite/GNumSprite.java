/*
 * A scene2d Actor that draws a string by cutting one texture region into equal cells at draw time.
 * init and setNum fix the cell width and the text width. draw walks the text again and draws one
 * cell for each known char, offset by the anchor. A static pool reuses the instances handed out by
 * getNumSprite.
 */
package com.norsatia.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.norsatia.core.animation.Releasable;

/**
 * A number drawn from a bitmap strip. The strip is a row of equal cells: the digits 0 to 9, then
 * one cell for each char of the extra symbols ("+", "x", "/", "%", ":"). Chars of the text that
 * the strip lacks are skipped.
 * <p>
 * spacing is the extra px between cells (negative packs them closer). anchor places the text
 * around the actor's position: anchor / 3 is the horizontal part (0 left, 1 centre, 2 right) and
 * anchor % 3 the vertical one (0 top, 1 middle, 2 bottom), so 0 is left-top, 3 centre-top,
 * 4 centre and 6 right-top. The width and height follow the text.
 * <p>
 * getNumSprite obtains a sprite from a shared pool; free() detaches it and returns it there.
 */
public class GNumSprite extends Actor implements Pool.Poolable, Releasable {

	/**
	 * The initial array capacity is 16 and at most 100 idle sprites are kept; a sprite freed while
	 * 100 are idle is not kept.
	 */
	private static final Pool<GNumSprite> pool = new Pool<GNumSprite>(16, 100) {
		@Override
		protected GNumSprite newObject() {
			return new GNumSprite();
		}
	};

	private TextureRegion region;
	/** One cell of the strip, set per char while drawing. */
	private final TextureRegion cell = new TextureRegion();
	private String symbols = "";
	private String num = "";
	private int spacing;
	private int anchor;
	private float cellWidth;
	/** Width of the text as drawn; the actor's width starts as this but callers may change it. */
	private float textWidth;
	/**
	 * True only while a sprite from getNumSprite is out of the pool, so free() never puts a
	 * constructor-made sprite into the pool and never frees the same sprite twice.
	 */
	private boolean pooled;

	private GNumSprite() {
	}

	public GNumSprite(TextureRegion region, int num, int spacing) {
		this(region, String.valueOf(num), null, spacing, 0);
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, String.valueOf(num), null, spacing, anchor);
	}

	public GNumSprite(TextureRegion region, String num, String symbols, int spacing, int anchor) {
		init(region, num, symbols, spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		return getNumSprite(region, String.valueOf(num), null, spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion region, int num, String symbols,
			int spacing, byte anchor) {
		return getNumSprite(region, String.valueOf(num), symbols, spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion region, String num, String symbols,
			int spacing, byte anchor) {
		GNumSprite sprite = pool.obtain();
		// Marked before init so that free() will return it; a reused sprite still holds its old
		// region and text until init replaces them.
		sprite.pooled = true;
		sprite.init(region, num, symbols, spacing, anchor);
		return sprite;
	}

	private void init(TextureRegion region, String num, String symbols, int spacing, int anchor) {
		this.region = region;
		this.symbols = symbols == null ? "" : symbols;
		this.spacing = spacing;
		this.anchor = anchor;
		if (region != null) {
			cell.setTexture(region.getTexture());
			// For example, a strip 150 px wide with symbols "+x" has 12 cells, so cellWidth is
			// 12.5.
			cellWidth = (float) region.getRegionWidth() / (10 + this.symbols.length());
		} else {
			cellWidth = 0;
		}
		setNum(num);
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public void setNum(String num) {
		this.num = num == null ? "" : num;
		int count = 0;
		for (int i = 0; i < this.num.length(); i++) {
			if (cellIndex(this.num.charAt(i)) >= 0) {
				count++;
			}
		}
		// For example, "12+" with symbols "+", cellWidth 10 and spacing -2 counts 3 cells, so the
		// width is 3*10 + 2*(-2) = 26; a char such as "-" that the strip lacks adds nothing.
		textWidth = count == 0 ? 0 : count * cellWidth + (count - 1) * spacing;
		setSize(textWidth, region == null ? 0 : region.getRegionHeight());
	}

	/** The strip cell of c, or -1 if the strip has none. */
	private int cellIndex(char c) {
		// Digits are tested first, so they needn't be in symbols; a digit that is also listed in
		// symbols still maps to its 0-9 cell.
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		int i = symbols.indexOf(c);
		return i < 0 ? -1 : 10 + i;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int cells = 10 + symbols.length();
		float u = region.getU();
		float du = (region.getU2() - u) / cells;
		float height = region.getRegionHeight();
		// Integer division picks the offset. Anchor 4 gives left -textWidth/2 and top -height/2,
		// which centres the text on the actor's position; anchor 8 shifts by a full width and a
		// full height.
		float left = -(anchor / 3) * textWidth / 2;
		float top = -(anchor % 3) * height / 2;
		float x = left;
		for (int i = 0; i < num.length(); i++) {
			int index = cellIndex(num.charAt(i));
			if (index < 0) {
				continue;
			}
			cell.setRegion(u + du * index, region.getV(), u + du * (index + 1), region.getV2());
			// The origin is shifted by the cell's offset, so scale and rotation pivot on the
			// actor's origin for every cell and not on each cell's own corner.
			batch.draw(cell, getX() + x, getY() + top, getOriginX() - x, getOriginY() - top,
					cellWidth, height, getScaleX(), getScaleY(), getRotation());
			x += cellWidth + spacing;
		}
	}

	/** Detaches the sprite and, if it came from getNumSprite, returns it to the pool. */
	@Override
	public void free() {
		// Removed first, so a sprite is never still attached to a parent when the pool hands it
		// out again.
		remove();
		if (pooled) {
			pooled = false;
			pool.free(this);
		}
	}

	@Override
	public void reset() {
		// pool.free calls this when it keeps the sprite. clear() drops the actions and listeners,
		// and the transform, colour and flags go back to defaults; the region and the text stay
		// until the next init.
		clear();
		setName(null);
		setPosition(0, 0);
		setScale(1);
		setOrigin(0, 0);
		setRotation(0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		setTouchable(Touchable.enabled);
	}
}
