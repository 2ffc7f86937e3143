package com.norsatia.core.util;

import com.badlogic.gdx.math.MathUtils;

import java.util.Calendar;

public class GMath {

    /**
     * Shared scratch arrays: calls must stay on one thread, because concurrent calls would
     * overwrite each other's corners.
     */
    private static float[] rotatedRectCorners = new float[8];
    private static float[] otherRectCorners = new float[8];
    private static float[] lines = new float[4];

    public static float getP2PDistance(float p1x, float p1y, float p2x, float p2y) {
        return (float) Math.sqrt(Math.pow(p2x - p1x, 2) + Math.pow(p2y - p1y, 2));
    }

    /**
     * Distance from the point to the segment, not to the infinite line. If the angle at one end is
     * right or obtuse, the nearer endpoint's distance is used.
     */
    public static double getP2LDistance(float px, float py, float lx1, float ly1, float lx2, float ly2) {

        float b = getP2PDistance(lx1, ly1, px, py);
        float c = getP2PDistance(lx2, ly2, px, py);
        float a = getP2PDistance(lx1, ly1, lx2, ly2);
        float length;
        if (c + b == a) {
            length = 0;
        } else if (c * c >= a * a + b * b) {
            length = b;
        } else if (b * b >= a * a + c * c) {
            length = c;
        } else {
            // Heron's formula gives the triangle area s. Height = 2s / a; for example, sides a=4,
            // b=3, c=5 give s=6 and height 3.
            float p = (a + b + c) / 2;
            float s = (float) Math.sqrt((p - a) * p * (p - b) * (p - c));
            // 三角形面积 = 底边(线段长度a) * 高 / 2
            length = 2 * s / a;
        }
        return length;
    }

    /**
     * @param x1      :refer rect's center_x
     * @param y1      :refer rect's center_y
     * @param w1      :refer width/2
     * @param h1      :refer height/2
     * @param degrees :the refer rect's angles
     * @param x2      :hit test rect's center_x
     * @param y2      :hit test rect's center_y
     * @param w2      :hit test rect's width/2
     * @param h2      :hit test rect's height/2
     * @return isHit
     */
    public static boolean rectHit(float x1, float y1, float w1, float h1, float degrees,
                                  float x2, float y2, float w2, float h2) {

        // The corners are centred on the origin first, so the rotation turns them about the rect's
        // own centre.
        int i, j;
        float len;
        rotatedRectCorners[0] = -w1;
        rotatedRectCorners[1] = -h1;
        rotatedRectCorners[2] = -w1;
        rotatedRectCorners[3] = h1;
        rotatedRectCorners[4] = w1;
        rotatedRectCorners[5] = -h1;
        rotatedRectCorners[6] = w1;
        rotatedRectCorners[7] = h1;

        otherRectCorners[0] = x2 - w2;
        otherRectCorners[1] = y2 - h2;
        otherRectCorners[2] = x2 - w2;
        otherRectCorners[3] = y2 + h2;
        otherRectCorners[4] = x2 + w2;
        otherRectCorners[5] = y2 - h2;
        otherRectCorners[6] = x2 + w2;
        otherRectCorners[7] = y2 + h2;

        float rad = degrees * MathUtils.degreesToRadians;
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        for (i = 0; i < rotatedRectCorners.length; i += 2) {
            float newX = rotatedRectCorners[i] * cos - rotatedRectCorners[i + 1] * sin;
            float newY = rotatedRectCorners[i] * sin + rotatedRectCorners[i + 1] * cos;
            rotatedRectCorners[i] = newX + x1;
            rotatedRectCorners[i + 1] = newY + y1;
        }
        float minX = getMin(rotatedRectCorners[0], rotatedRectCorners[2], rotatedRectCorners[4], rotatedRectCorners[6]);
        float maxX = getMax(rotatedRectCorners[0], rotatedRectCorners[2], rotatedRectCorners[4], rotatedRectCorners[6]);
        float minY = getMin(rotatedRectCorners[1], rotatedRectCorners[3], rotatedRectCorners[5], rotatedRectCorners[7]);
        float maxY = getMax(rotatedRectCorners[1], rotatedRectCorners[3], rotatedRectCorners[5], rotatedRectCorners[7]);

        // Testing the rotated rect's bounding box against the other rect covers the x and y axes.
        // These are the other rect's only separating axes, so just the rotated rect's two edges
        // remain.
        boolean check = checkRect(minX, minY, maxX - minX, maxY - minY,
                otherRectCorners[0], otherRectCorners[1], otherRectCorners[6] - otherRectCorners[0], otherRectCorners[7] - otherRectCorners[1]);

        if (check) {

            // 旋转矩形的两条边作为投影轴: 高方向和宽方向
            lines[0] = rotatedRectCorners[2] - rotatedRectCorners[0];
            lines[1] = rotatedRectCorners[3] - rotatedRectCorners[1];
            lines[2] = rotatedRectCorners[4] - rotatedRectCorners[0];
            lines[3] = rotatedRectCorners[5] - rotatedRectCorners[1];

            // i=0 is the height edge (length 2*h1); i=2 is the width edge (length 2*w1).
            for (i = 0; i < lines.length; i = i + 2) {
                len = (i == 0) ? h1 : w1;
                len *= 2;
                // Dividing by the side length makes each axis a unit vector. A zero-length side is
                // left as is and then projects to a zero range.
                if (len != 0) {
                    lines[i] = lines[i] / len;
                    lines[i + 1] = lines[i + 1] / len;
                }
                float min = 0;
                float max = 0;

                for (j = 0; j < otherRectCorners.length; j += 2) {
                    // Projection measured from corner 0, so the rotated rect itself spans exactly
                    // [0, len] on this axis.
                    float len1 = (otherRectCorners[j] - rotatedRectCorners[0]) * lines[i] + (otherRectCorners[j + 1] - rotatedRectCorners[1]) * lines[i + 1];
                    if (j == 0) {
                        min = len1;
                        max = len1;
                    } else {
                        if (len1 < min) min = len1;
                        if (len1 > max) max = len1;
                    }
                }
                // A gap on either edge axis means the rects do not overlap.
                if (!inLine(min, max, 0, len)) return false;
            }
            return true;

        } else {
            return false;
        }
    }

    private static float getMin(float... value) {

        float min;
        min = value[0];
        for (int i = 1; i < value.length; i++) {
            if (value[i] < min) min = value[i];
        }
        return min;
    }

    private static float getMax(float... value) {

        float max;
        max = value[0];
        for (int i = 1; i < value.length; i++) {
            if (value[i] > max) max = value[i];
        }
        return max;
    }

    /**
     * The ends of each range may come in either order; touching ranges count as overlapping.
     */
    private static boolean inLine(float a1, float a2, float b1, float b2) {

        if (a1 > a2) {
            float temp = a1;
            a1 = a2;
            a2 = temp;
        }
        if (b1 > b2) {
            float temp = b1;
            b1 = b2;
            b2 = temp;
        }
        return !(a2 < b1 || a1 > b2);
    }

    private static boolean checkRect(float x1, float y1, float w1, float h1,
                                     float x2, float y2, float w2, float h2) {

        // Rects given by min corner and size; touching edges count as a hit.
        return !(x1 + w1 < x2 || x1 > x2 + w2 || y1 + h1 < y2 || y1 > y2 + h2);
    }

    /**
     * @param x1 :hit test rect's center_x
     * @param y1 :hit test rect's center_y
     * @param w1 :hit test rect's width/2
     * @param h1 :hit test rect's height/2
     * @param x2 :test rect's center_x
     * @param y2 :test rect's center_y
     * @param w2 :test rect's width/2
     * @param h2 :test rect's height/2
     * @return isHit
     */
    public static boolean rectHit(float x1, float y1, float w1, float h1,
                                  float x2, float y2, float w2, float h2) {
        // Centre and half-size form; touching edges count as a hit.
        return !(x1 + w1 < x2 - w2
                || x1 - w1 > x2 + w2
                || y1 + h1 < y2 - h2
                || y1 - h1 > y2 + h2);
    }

    /**
     * @param x1 :hit test point's center_x
     * @param y1 :hit test point's center_y
     * @param x2 :the circle's center_x
     * @param y2 :the circle's center_y
     * @param r2 :the circle's radius
     * @return isHit
     */
    public static boolean inCircle(float x1, double y1, float x2, float y2, float r2) {
        return Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2) <= Math.pow(r2, 2);
    }

    /**
     * 计算两点之间的距离
     *
     * @param x1 :point 1 center_x
     * @param y1 :point 1 center_y
     * @param x2 :point 2 center_x
     * @param y2 :point 2 center_y
     * @param r2 :point 2 Radius
     * @return 如果两点之间距离小于等于r2范围则返回距离值，如果大于r2范围返回-1
     */
    public static float getDistanceInCircle(float x1, float y1, float x2, float y2, float r2) {

        // Squared distances are compared first, so the square root is taken only for points inside
        // the radius.
        float distance2 = (float) (Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        return distance2 <= Math.pow(r2, 2) ? (float) Math.sqrt(distance2) : -1;
    }

    public static void computeTime() {

        int iterations = 100000;
        long last = Calendar.getInstance().getTimeInMillis();
        for (int i = 0; i < iterations; i++) {
            GMath.rectHit(10, 10, 20, 30, 50.5f, 10, 10, 5, 5);
        }
        long cur = Calendar.getInstance().getTimeInMillis();
        System.out.println(((float) (cur - last)) / iterations);
    }
}
