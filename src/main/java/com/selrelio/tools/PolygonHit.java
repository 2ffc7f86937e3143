/*
 * Tests overlap of convex polygons with libGDX's Intersector, building rectangle inputs in the
 * static shapeA and shapeB from reused vertex arrays, so each call overwrites the previous call's
 * shapes. Two ActorShapeSprite outlines are added to the stage once, guarded by isAdd, on the
 * first call of any overload that gets past its null check. The polygon-taking overloads redraw
 * them on each call while isShowRect is set; the rectangle overload builds them only if it is that
 * first call.
 */
package com.selrelio.tools;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.selrelio.Actors.ActorShapeSprite;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.pak.GameConstant;

/**
 * 多边形碰撞（物理对撞）
 */
public class PolygonHit implements GameConstant {

	/**
	 * Selects where rectangle A's rotation origin sits; see the switch in the first isHitPolygons.
	 */
	public static final int TYPE_CENTER = 0;

	public static final int TYPE_TL = 1;
	public static final int TYPE_LC = 2;
	public static final int TYPE_BL = 7;
	public static final int TYPE_TC = 8;
	public static final int TYPE_BC = 3;
	public static final int TYPE_TR = 6;
	public static final int TYPE_RC = 4;
	public static final int TYPE_BR = 5;

	private static boolean isAdd = true;

	public static boolean isShowRect = false;// 是否显示多边形

	private static ActorShapeSprite spriteA = new ActorShapeSprite();
	private static ActorShapeSprite spriteB = new ActorShapeSprite();

	private static Polygon shapeA = new Polygon();
	private static float[] verticesA = new float[8];

	private static Polygon shapeB = new Polygon();
	private static float[] verticesB = new float[8];

	/**
	 * @param X1,Y1 矩形A 的起始点
	 * @param w1,h1 矩形A 的宽度和高度
	 * @param type 矩形A 的类型（左上，左中，左下,上中，右上，右中，右下，下中）
	 * @param rotation 矩形A 的旋转角度 degree 顺时针
	 * @param x2,y2 矩形B 的起始参数
	 * @param w2,h2 矩形B 的宽度和高度
	 * @return 矩形A 和 矩形B 的交集
	 */
	public static boolean isHitPolygons(float X1, float Y1, float w1, float h1, int type, float rotation, float x2, float y2, float w2, float h2) {
		// Local vertices run (0,0), (w1,0), (w1,h1), (0,h1); setPosition then shifts them to
		// (X1,Y1) in the transformed vertices.
		verticesA[0] = 0;
		verticesA[1] = 0;
		verticesA[2] = 0 + w1;
		verticesA[3] = 0;
		verticesA[4] = 0 + w1;
		verticesA[5] = 0 + h1;
		verticesA[6] = 0;
		verticesA[7] = 0 + h1;
		shapeA.setVertices(verticesA);
		shapeA.setPosition(X1, Y1);

		// Example: w1=40, h1=20 with TYPE_CENTER rotates about (20,10) from the corner, that is
		// (X1+20, Y1+10) on screen. An unmatched type keeps shapeA's origin from an earlier call.
		switch (type) {
		case TYPE_CENTER:
			shapeA.setOrigin(w1 / 2, h1 / 2);
			break;
		case TYPE_TL:
			shapeA.setOrigin(0, 0);
			break;
		case TYPE_LC:
			shapeA.setOrigin(0, h1 / 2);
			break;
		case TYPE_BL:
			shapeA.setOrigin(0, h1);
			break;
		case TYPE_TC:
			shapeA.setOrigin(w1 / 2, 0);
			break;
		case TYPE_BC:
			shapeA.setOrigin(w1 / 2, h1);
			break;
		case TYPE_TR:
			shapeA.setOrigin(w1, 0);
			break;
		case TYPE_RC:
			shapeA.setOrigin(w1, h1 / 2);
			break;
		case TYPE_BR:
			shapeA.setOrigin(w1, h1);
			break;
		}

		shapeA.setRotation(rotation);

		verticesB[0] = 0;
		verticesB[1] = 0;
		verticesB[2] = 0 + w2;
		verticesB[3] = 0;
		verticesB[4] = 0 + w2;
		verticesB[5] = 0 + h2;
		verticesB[6] = 0;
		verticesB[7] = 0 + h2;
		shapeB.setVertices(verticesB);
		shapeB.setPosition(x2, y2);

		if (isAdd) {
			isAdd = false;
			spriteA.createMyRect(false, shapeA.getTransformedVertices());
			spriteB.createMyRect(false, shapeB.getTransformedVertices());
			GameStage.addActor(spriteA, 11, GameLayer.max);
			GameStage.addActor(spriteB, 11, GameLayer.max);
		}
		return Intersector.overlapConvexPolygons(shapeA, shapeB);
	}

	/**
	 * @param polygon 多边形
	 * @param x2,y2 矩形 A 的起始参数
	 * @param w2,h2 矩形 A 的宽度和高度
	 * @return 多边形 和 矩形A 的交集
	 * 
	 *         * * * * * * * * * * * 若两者相加没有交集 ， 返回false * * * * * * * * * * *
	 */
	public static boolean isHitPolygons(Polygon polygon, float x2, float y2, float w2, float h2) {
		verticesB[0] = 0;
		verticesB[1] = 0;
		verticesB[2] = 0 + w2;
		verticesB[3] = 0;
		verticesB[4] = 0 + w2;
		verticesB[5] = 0 + h2;
		verticesB[6] = 0;
		verticesB[7] = 0 + h2;
		shapeB.setVertices(verticesB);
		shapeB.setPosition(x2, y2);
		if (isShowRect) {
			spriteA.createMyRect(false, polygon.getTransformedVertices());
			spriteB.createMyRect(false, shapeB.getTransformedVertices());
		}

		if (isAdd) {
			isAdd = false;

			// This overload adds the outlines to the top layer through addActorToMyStage, unlike
			// the other two.
			GameStage.addActorToMyStage(GameLayer.top, spriteB);
			GameStage.addActorToMyStage(GameLayer.top, spriteA);

		}

		// The polygon is used as given, including its own position, rotation and scale through its
		// transformed vertices.
		return Intersector.overlapConvexPolygons(polygon, shapeB) == false ? false : true;
	}

	public static void setShowRect(boolean isShowRect) {
		PolygonHit.isShowRect = isShowRect;
	}

	/**
	 * @param polygonA 精灵对象A的多边形
	 * @param polygonB 精灵对象B的多边形
	 * @return 多边形A 和 多边形B 的交集
	 */
	public static boolean isHitPolygons(Polygon polygonA, Polygon polygonB) {

		// A null polygon counts as no hit and skips the stage setup below.
		if (polygonA == null || polygonB == null) {
			return false;
		}
		if (isShowRect) {
			spriteA.createMyRect(false, polygonA.getTransformedVertices());
			spriteB.createMyRect(false, polygonB.getTransformedVertices());
		}

		if (isAdd) {
			// On the first call this also prints polygonA's transformed coordinates to standard
			// output.
			float[] aa = polygonA.getTransformedVertices();
			for (int i = 0; i < aa.length; i++) {
				float ff = aa[i];
				System.out.println(i + ":" + ff);
			}
			isAdd = false;
			GameStage.addActor(spriteA, 11, GameLayer.max);
			GameStage.addActor(spriteB, 11, GameLayer.max);
		}

		return Intersector.overlapConvexPolygons(polygonA, polygonB) == false ? false : true;
	}

}
