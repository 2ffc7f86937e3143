package com.selrelio.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.ActorsExtra.ActorInterface;
import com.selrelio.tools.Rect;

/**
 * Holds exactly one GShape. Every create call overwrites the previous shape's type and data
 * instead of adding another shape.
 */
public class ActorShapeSprite extends Group {

	private GShape shape;

	/**
	 * Per instance, so each instance has its own array. GShape keeps the array itself rather than
	 * its values. A later createMyRect(Rect) on this instance therefore replaces its earlier
	 * rectangle.
	 */
	private float[] myRect = new float[8];
	/**
	 * Per instance, but the same array is reused, so each call replaces the earlier rectangle.
	 */
	private float[] myRect0 = new float[8];

	public ActorShapeSprite() {
		shape = new GShape();
		addActor(shape);
	}

	/**
	 * 在组中加入一个弧线
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param x
	 *            基x坐标
	 * @param y
	 *            基y坐标
	 * @param halfH
	 *            半径
	 * @param halfAngle
	 *            起始角度
	 * @param rotation
	 *            弧线所占角度
	 */
	public void createARC(boolean isShapeTypeFilled, float x, float y,
			float halfH, float halfAngle, float rotation) {
		shape.createARC(isShapeTypeFilled, x, y, halfH, halfAngle, rotation);
	}

	/**
	 * 在组中加入一个圆圈
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 * @param radius
	 *            圆的半径
	 */
	public void createCircle(boolean isShapeTypeFilled, float x, float y,
			float radius) {
		shape.createCircle(isShapeTypeFilled, x, y, radius);
	}

	/**
	 * 在组中加入一个曲线
	 * 
	 * @param x1
	 *            x1
	 * @param y1
	 *            y1
	 * @param cx1
	 *            控制点1x坐标
	 * @param cy1
	 *            控制点1y坐标
	 * @param cx2
	 *            控制点2x坐标
	 * @param cy2
	 *            控制点2y坐标
	 * @param x2
	 *            x2
	 * @param y2
	 *            y2
	 */
	public void createCurve(float x1, float y1, float cx1, float cy1,
			float cx2, float cy2, float x2, float y2) {
		shape.createCurve(x1, y1, cx1, cy1, cx2, cy2, x2, y2);
	}

	/**
	 * 在组中加入一个椭圆
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param Width
	 *            宽
	 * @param Height
	 *            高
	 */
	public void createEllipse(boolean isShapeTypeFilled, float x, float y,
			float Width, float Height) {
		shape.createEllipse(isShapeTypeFilled, x, y, Width, Height);
	}

	/**
	 * 在组中加入一个线
	 * 
	 * @param x
	 *            x1
	 * @param y
	 *            y1
	 * @param x2
	 *            x2
	 * @param y2
	 *            y2
	 */
	public void createLine(float x, float y, float x2, float y2) {
		shape.createLine(x, y, x2, y2);
	}

	/**
	 * Corners are stored as x,y pairs, e.g. x=10, y=20, w=30, h=5 gives {10,20, 40,20, 10,25,
	 * 40,25}.
	 */
	public void createMyRect(boolean isShapeTypeFilled, int x, int y, int w,
			int h) {
		myRect0[0] = x;
		myRect0[1] = y;
		myRect0[2] = x + w;
		myRect0[3] = y;
		myRect0[4] = x;
		myRect0[5] = y + h;
		myRect0[6] = x + w;
		myRect0[7] = y + h;
		shape.createMyRect(isShapeTypeFilled, myRect0);
	}

	public void createMyRect(boolean isShapeTypeFilled, Rect rect) {
		myRect[0] = rect.x;
		myRect[1] = rect.y;
		myRect[2] = rect.x + rect.w;
		myRect[3] = rect.y;
		myRect[4] = rect.x;
		myRect[5] = rect.y + rect.h;
		myRect[6] = rect.x + rect.w;
		myRect[7] = rect.y + rect.h;
		shape.createMyRect(isShapeTypeFilled, myRect);
	}

	/**
	 * v0 is kept by reference and read on every draw. It needs at least 8 values, and later
	 * changes to it show up on screen.
	 */
	public void createMyRect(boolean isShapeTypeFilled, float[] v0) {
		shape.createMyRect(isShapeTypeFilled, v0);
	}

	/**
	 * 在组中加入点
	 * 
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 */
	public void createPoint(float x, float y) {
		shape.createPoint(x, y);
	}

	/**
	 * 在组中加入区域
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param vertices
	 *            顶点
	 */
	public void createPolygon(boolean isShapeTypeFilled, float[] vertices) {
		shape.createPolygon(isShapeTypeFilled, vertices);
	}

	/**
	 * 在组中加入矩形
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param w
	 *            宽
	 * @param h
	 *            高
	 */
	public void createRectangle(boolean isShapeTypeFilled, float x, float y,
			float w, float h) {
		shape.createRectangle(isShapeTypeFilled, x, y, w, h);
	}

	/**
	 * 在组中加入一个三角
	 * 
	 * @param isShapeTypeFilled
	 *            是否填充
	 * @param x1
	 *            x1
	 * @param y1
	 *            y1
	 * @param x2
	 *            x2
	 * @param y2
	 *            y2
	 * @param x3
	 *            x3
	 * @param y3
	 *            y3
	 */
	public void createTriangle(boolean isShapeTypeFilled, float x1, float y1,
			float x2, float y2, float x3, float y3) {
		shape.createTriangle(isShapeTypeFilled, x1, y1, x2, y2, x3, y3);
	}

	/**
	 * 在组中加入一个X
	 * 
	 * @param x
	 *            中心点x坐标
	 * @param y
	 *            中心点y坐标
	 * @param size
	 *            X的大小
	 */
	public void createX(float x, float y, float size) {
		shape.createX(x, y, size);

	}

	/**
	 * The colour goes to the shape because GShape.draw uses its own colour. The group's colour is
	 * left unchanged.
	 */
	@Override
	public void setColor(float r, float g, float b, float a) {
		shape.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		shape.setColor(color);
	}

	/**
	 * Removing releases the shape's ShapeRenderer, so a removed sprite is not added again.
	 */
	@Override
	public boolean remove() {
		shape.sRender.dispose();
		return super.remove();
	}

	private class GShape extends ActorInterface {

		private static final int TYPE_POINT = 0;
		private static final int TYPE_LINE = 1;
		private static final int TYPE_TRIANGLE = 2;
		private static final int TYPE_RECTANGLE = 3;
		private static final int TYPE_CIRCLE = 4;
		private static final int TYPE_CURVE = 5;
		private static final int TYPE_POLYGON = 6;
		private static final int TYPE_POLYGON_LINE = 7;
		private static final int TYPE_ELLIPSE = 8;
		private static final int TYPE_ARC = 9;
		private static final int TYPE_BOX = 10;
		private static final int TYPE_X = 11;
		private static final int TYPE_CONE = 12;
		private static final int TYPE_MYRECT = 13;

		float[] vertices;
		float[] myRect;
		float x2;
		float y2;
		float x3;
		float y3;
		float radius;
		float cx1;
		float cy1;
		float cx2;
		float cy2;
		/**
		 * Each instance has its own ShapeRenderer, disposed when the sprite is removed.
		 */
		private ShapeRenderer sRender = new ShapeRenderer();
		private ShapeType shapeType = null;
		private int type = -1;

		private void createARC(boolean isShapeTypeFilled, float x, float y,
				float halfH, float halfAngle, float rotation) {
			// The start angle is stored in cx1 and the sweep in degrees in cy1. The radius field
			// is reused for halfH.
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_ARC;
			setX(x);
			setY(y);
			radius = halfH;
			cx1 = halfAngle;
			cy1 = rotation;
		}

		private void createCircle(boolean isShapeTypeFilled, float x, float y,
				float radius) {
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_CIRCLE;
			setX(x);
			setY(y);
			this.radius = radius;
		}

		private void createCurve(float x1, float y1, float cx1, float cy1,
				float cx2, float cy2, float x2, float y2) {
			shapeType = ShapeType.Line;
			type = TYPE_CURVE;
			setX(x1);
			setY(y1);
			this.cx1 = cx1;
			this.cy1 = cy1;
			this.cx2 = cx2;
			this.cy2 = cy2;
			this.x2 = x2;
			this.y2 = y2;
		}

		private void createEllipse(boolean isShapeTypeFilled, float x, float y,
				float Width, float Height) {
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_ELLIPSE;
			setBounds(x, y, Width, Height);
		}

		private void createLine(float x, float y, float x2, float y2) {
			shapeType = ShapeType.Line;
			type = TYPE_LINE;
			setX(x);
			setY(y);
			this.x2 = x2;
			this.y2 = y2;
		}

		private void createMyRect(boolean isShapeTypeFilled, float[] rect) {
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_MYRECT;
			myRect = rect;
		}

		private void createPoint(float x, float y) {
			shapeType = ShapeType.Point;
			type = TYPE_POINT;
			setX(x);
			setY(y);
		}

		/**
		 * Both branches draw with ShapeType.Line. The flag only chooses a closed outline (polygon)
		 * or an open one (polyline). ShapeRenderer needs at least 3 points for polygon and 2 for
		 * polyline, given as x,y pairs.
		 */
		private void createPolygon(boolean isShapeTypeFilled, float[] vertices) {
			this.vertices = vertices;
			shapeType = ShapeType.Line;
			if (isShapeTypeFilled) {
				type = TYPE_POLYGON;
			} else {
				type = TYPE_POLYGON_LINE;
			}
		}

		private void createRectangle(boolean isShapeTypeFilled, float x,
				float y, float w, float h) {
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_RECTANGLE;
			setBounds(x, y, w, h);
		}

		private void createTriangle(boolean isShapeTypeFilled, float x1,
				float y1, float x2, float y2, float x3, float y3) {
			shapeType = isShapeTypeFilled ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_TRIANGLE;
			setX(x1);
			setY(y1);
			this.x2 = x2;
			this.y2 = y2;
			this.x3 = x3;
			this.y3 = y3;
		}

		private void createX(float x, float y, float size) {
			shapeType = ShapeType.Line;
			type = TYPE_X;
			setX(x);
			setY(y);
			// The size of the X is stored in the radius field.
			this.radius = size;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// type stays -1 until a create call. Until then nothing is drawn and the batch is left
			// running.
			if (type >= 0) {
				// The batch must end before the ShapeRenderer begins, and it is begun again
				// afterwards so the parent can keep drawing. Copying the batch's projection and
				// transform makes shapes use the same coordinates as sprites.
				batch.end(); // 停掉Batch的绘图
				// Blending is turned on so that colour alpha, including the parent's alpha, gives
				// transparency.
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				sRender.setProjectionMatrix(batch.getProjectionMatrix());
				sRender.setTransformMatrix(batch.getTransformMatrix());
				Color temp = getColor();
				sRender.setColor(temp.r, temp.g, temp.b, temp.a * parentAlpha);
				sRender.begin(shapeType); // ShapeRendererType.Filled表示绘制成实心
				float x = getX();
				float y = getY();
				float W = getWidth();
				// Width and height are only set by createRectangle and createEllipse through
				// setBounds.
				float H = getHeight();
				switch (type) {
				case TYPE_POINT:
					sRender.point(x, y, 0);
					break;
				case TYPE_LINE:
					sRender.line(x, y, x2, y2);
					break;
				case TYPE_TRIANGLE:
					sRender.triangle(x, y, x2, y2, x3, y3);
					break;
				case TYPE_RECTANGLE:
					sRender.rect(x, y, W, H);
					break;
				case TYPE_CIRCLE:
					sRender.circle(x, y, radius);
					break;
				case TYPE_CURVE:
					sRender.curve(x, y, cx1, cy1, cx2, cy2, x2, y2, 1);
					break;
				case TYPE_POLYGON:
					sRender.polygon(vertices);
					break;
				case TYPE_POLYGON_LINE:
					sRender.polyline(vertices);
					break;
				case TYPE_ELLIPSE:
					sRender.ellipse(x, y, W, H);
					break;
				case TYPE_ARC:
					sRender.arc(x, y, radius, cx1, cy1);
					break;
				case TYPE_BOX:
					sRender.box(x, y, 0, W, H, 0);
					break;
				case TYPE_X:
					sRender.x(x, y, radius);
					break;
				case TYPE_CONE:
					sRender.cone(x, y, 0, radius, H);
					break;
				case TYPE_MYRECT:
					sRender.line(myRect[0], myRect[1], myRect[2], myRect[3]);
					sRender.line(myRect[2], myRect[3], myRect[4], myRect[5]);
					sRender.line(myRect[4], myRect[5], myRect[6], myRect[7]);
					sRender.line(myRect[0], myRect[1], myRect[6], myRect[7]);
					break;
				default:
					break;
				}
				sRender.end();
				batch.begin(); // 开始绘图
			}
		}

	}
}
