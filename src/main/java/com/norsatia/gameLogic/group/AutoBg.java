/*
 * Draws a stack of horizontally tiled background layers with parallax, shifting each Bg layer by
 * offx times its rate: rate 1 moves fully with the offset and rate 0 stays put. add gives each
 * layer a tile count based on the map width, so setMapWidth and each layer's size must be set
 * before add. BgGroup tiles several layers together as one unit, repeating its whole set of
 * children count times.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * 自动循环的背景
 *
 */
public class AutoBg extends Actor {
	private Array<Bg> bgChildren = new Array<Bg>(3);
	/** 地图宽度 */
	private float mapWidth;
	/** x轴偏移 */
	private float offx;
	
	public AutoBg() {

	}
	
	public AutoBg(float mapWidth, Bg... bg) {
		setMapWidth(mapWidth);
		add(bg);
	}
	
	/** 添加背景图片 */
	public void add(Bg... bg) {
		// Tile counts are fixed at this point; changing mapWidth later does not recompute them for
		// layers already added.
		if (bg != null) {
			for (int i = 0; i < bg.length; i++) {
				bg[i].setBgWidth(mapWidth);
				bgChildren.add(bg[i]);
			}
		}
	}
	
	public void setMapWidth(float mapWidth) {
		this.mapWidth = mapWidth;
	}
	
	public void setOffx(float offx) {
		this.offx = offx;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color color = getColor();
		// Bg layers draw with whatever color the batch holds, so this tint and parentAlpha apply
		// to all of them.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		for (int i = 0, n = bgChildren.size; i < n; i++) {
			Bg child = bgChildren.get(i);
			if (child.isVisible()) {
				
				float cx = child.x;
				float cy = child.y;
				
				// The shift applies only for this draw, and the stored position is restored
				// afterwards. For example, x 0, offx -200, rate 0.5 and actor x 10 draw the layer
				// at -90.
				child.x += offx * child.rate + getX();
				child.y += getY();
				
				child.draw(batch, parentAlpha);
				
				child.x = cx;
				child.y = cy;
			}
		}
	}
	
	@Override
	public void drawDebug(ShapeRenderer shapes) {
		super.drawDebug(shapes);
	}
	
	/** 组 */
	public static class BgGroup extends Bg {
		final SnapshotArray<Bg> children = new SnapshotArray<Bg>(true, 4, Bg.class);

		public void add(Bg bg) {
			children.add(bg);
		}
		public void add(Bg... bg) {
			children.addAll(bg);
		}
		public void clear() {
			children.clear();
		}

		public void draw(Batch batch, float parentAlpha) {
			float cx = x;
			// Repeats the whole child set count times, one group width apart, by moving the
			// group's own x and restoring it afterwards.
			for (int i = 0; i < count; i++) {
				x = width * i + cx;
				drawChildren(batch, parentAlpha);
			}
			x = cx;
		}

		private void drawChildren(Batch batch, float parentAlpha) {
			SnapshotArray<Bg> children = this.children;
			// begin and end bracket the loop, so changes to children made during drawing go to a
			// copy instead of the array being walked.
			Bg[] bgs = children.begin();
			for (int i = 0, n = children.size; i < n; i++) {
				Bg child = bgs[i];
				if (!child.isVisible()) continue;

				float cx = child.x;
				float cy = child.y;

				// Children are placed relative to the group's current position.
				child.x += x;
				child.y += y;
				
				child.draw(batch, parentAlpha);
				
				child.x = cx;
				child.y = cy;
			}
			children.end();
		
		}

		public void drawDebug(ShapeRenderer shapes) {
			super.drawDebug(shapes);
		}
		
		protected void drawDebugBounds(ShapeRenderer shapes) {
			super.drawDebugBounds(shapes);

		}

	}

	public static class Bg {
		private TextureRegion region;
		/** 是否可见 */
		private boolean visible = true;
		/** 是否画调试辅助框，默认不画 */
		private boolean debug;
		
		/** x轴移动比重， 0 - 1之间 */
		float rate = 1;
		/** 是否循环移动,默认是 */
		boolean isCycle = true;
		float x, y;
		float width, height;
		
		/** 循环数 */
		protected int count = 1;
		
		public Bg() {
		}
		
		public Bg(TextureRegion region) {
			setRegion(region);
		}
		
		public void draw(Batch batch, float parentAlpha) {
			if (region != null) {
				for (int i = 0; i < count; i++) {
					// Tiles are placed edge to edge starting from x; with count 3 and width 400
					// they cover x to x + 1200.
					batch.draw(region, x + width * i, y);
				}
			}
		}
		
		/** 根据地图宽度计算循环数 */
		protected void setBgWidth(float mapWidth) {
			if (isCycle) {
				// With rate 0.5, map 1000 and width 400, this gives ceil(0.5 * 1000 / 400 + 1) =
				// ceil(2.25) = 3. The check below caps the count at the map width plus one tile.
				// Width must be nonzero here. Layers that do not cycle keep their count, 1 by
				// default.
				count = (int) Math.ceil((1 - rate) * mapWidth / width + 1);
				if (count * width > width + mapWidth) {
					count = (int) Math.ceil(mapWidth / width + 1);
				}
			}
		}
		
		public void drawDebug(ShapeRenderer shapes) {
			drawDebugBounds(shapes);
		}

		protected void drawDebugBounds(ShapeRenderer shapes) {
			if (debug) {
				shapes.set(ShapeRenderer.ShapeType.Line);
				shapes.setColor(Color.RED);
				// The box spans all tiles, not just one.
				shapes.rect(x, y, width * count, height);
			}
		}
		
		public boolean isVisible() {
			return visible;
		}
		
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
		public boolean getDebug() {
			return debug;
		}

		public void debug () {
			debug = true;
		}
		
		public void setRate(float rate) {
			if (rate < 0) {
				// Clamped to the range 0 to 1: 1.5 becomes 1 and -0.2 becomes 0.
				rate = 0;
			} else if (rate > 1) {
				rate = 1;
			}
			this.rate = rate;
		}
		
		public boolean isCycle() {
			return isCycle;
		}
		
		public void setCycle(boolean isCycle) {
			this.isCycle = isCycle;
		}
		
		public float getX() {
			return x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setPosition(float x, float y) {
			if (this.x == x && this.y == y) {
				return;
			}
			this.x = x;
			this.y = y;
		}
		
		public float getWidth() {
			return width;
		}
		
		public void setWidth(float width) {
			this.width = width;
		}
		
		public float getHeight() {
			return height;
		}
		
		public void setHeight(float height) {
			this.height = height;
		}
		
		public void setRegion(TextureRegion region) {
			this.region = region;
			if (region != null) {
				// Size comes from the region's pixel size; a null region leaves width and height
				// unchanged.
				width = region.getRegionWidth();
				height = region.getRegionHeight();
			}
		}
	}


}
