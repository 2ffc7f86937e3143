package com.norsatia.tools;

/**
 * 自己写的工具
 *
 */
public class SimpalAPE {
    /**
     * This value is not read anywhere in this class.
     */
    public static final int R = 16;
    /**
     * This scale factor multiplies the result of getAngleV.
     */
    public static final double angleV = 100;

    /**
     * 判断两个圆形是否有碰撞
     * @param x1
     * @param y1
     * @param r1
     * @param x2
     * @param y2
     * @param r2
     * @return
     */
    public static boolean isHitWithCircle(double x1, double y1, int r1,
                                                   double x2, double y2, int r2) {
        double distance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        // Circles that only touch count as a hit, because the test is <=.
        if (distance <= r1 + r2) {
            return true;
        }
        return false;
    }

    /**
     * 正方形的碰撞
     * @param x1
     * @param y1
     * @param w1
     * @param h1
     * @param x2
     * @param y2
     * @param w2
     * @param h2
     * @return
     */
    public static boolean hit(int x1, int y1, int w1, int h1, int x2, int y2,
                              int w2, int h2) {
        // y is shifted up by the height before the test, so (x, y) is taken as the bottom-left
        // corner. Rectangles that only share an edge do not hit, because every test is strict. For
        // example, x1=0, w1=10 and x2=10 gives no hit.
        y1 -= h1;
        y2 -= h2;
        return (x1 < x2 + w2) && (x2 < x1 + w1) && (y1 < y2 + h2)
                && (y2 < y1 + h1);
    }

    /**
     * 位置碰撞检测
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param w2
     * @param h2
     * @return
     */
    public static boolean hit(int x1, int y1, int x2, int y2, int w2, int h2) {
        // The point is tested half-open: the left and top edges are inside, the right and bottom
        // edges are outside.
        y2 -= h2;
        return (x1 >= x2 && x1 < x2 + w2) && (y1 >= y2 && y1 < y2 + h2);
    }

    /**
     * 点与点的碰撞检测
     * @param x
     * @param y
     * @param x2
     * @param y2
     * @param r
     * @return
     */
    public static boolean Hit(double x, double y, int r, double x2, double y2 ) {
        // This is a square test with half-side r, open on the low side. A point at exactly x - r
        // misses, and one at x + r hits.
        return x2 > (x - r)&& x2 <= (x +r ) && y2 > (y - r) && y2 <= (y+ r);
    }


    public static double getCorrectionAngle(double angle) {
        int temp = (int) angle;
        // The int cast and integer division snap the angle to the middle of its 60-degree sector.
        // For example, 125 becomes 2*60+30 = 150. Any input in [0,60) gives 30.
        return temp / 60 * 60 + 30;
    }

    public static float myround(double f) {
        // Rounds to two decimals, so 1.236 gives 1.24. The float result may still not be exact.
        long templ = Math.round(f * 100);
        return (float) (templ / 100.0);
    }

    public static double  myround2(double f) {
        // Math.round rounds halves upward, so -2.5 gives -2.
        return Math.round(f );
    }
    /**
     * 求修正后的位置
     * @param x
     * @param y
     * @param angle
     * @param objx
     * @param objy
     * @return [0]x[1]y[2]angle
     */
    public static double[]  getCorrectionPosXY(double x, double y, double angle, double objx, double objy) {
        // The point is pushed 32 units out along the direction 90 - angle + the snapped sector
        // angle. For example, angle 0 with the target at 45 degrees gives 90-0+30 = 120.
        double range = 32;
        double tempAngle = getAngle_XY_X(x, y, objx, objy);
        double CorAngle = getCorrectionAngle(tempAngle);
        double x1 = x +  Math.cos(getRadian( 90 - angle + CorAngle)) * range;
        double y1 = y + Math.sin(getRadian( 90 - angle + CorAngle)) * range;
        return new double[]{x1, y1, 90 - angle + CorAngle};
    }

    public static float[] getRotationPosXY2(float x1, float y1, float x2, float y2, float angle) {
        float myround = myround(angle);
        float x = x2 - x1;
        float y = y2 - y1;
        // Rotates (x2, y2) around (x1, y1) by the angle, which is first rounded to two decimals.
        float x3 = (float) (x * Math.cos(myround * Math.PI / 180) - y * Math.sin(myround * (Math.PI / 180)));
        float y3 = (float) (x * Math.sin(myround * Math.PI / 180) + y * Math.cos(myround * (Math.PI / 180)));
        return new float[]{x3 + x1, y3 + y1};
    }

    public static double[] getRotationPosXY(double L, double angle1, double angle2) {
        double x = L * Math.cos(getRadian(angle1 + angle2));
        double y = L * Math.sin(getRadian(angle1 + angle2));
        return new double[]{x, y};
    }
    /**
     * 求两点间距离
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    public static double getRange(double x1, double y1, double x2, double y2) {
        double x = x2 - x1;
        double y = y2 - y1;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 求两点连线的角度值(与X轴夹角)
     * @param x
     * @param y
     * @param mx
     * @param my
     * @return d
     */
    public static double getAngle_XY_X(double x,double y,double mx,double my){
        //初始化夹角
        double d= 0;
        // atan2 returns a value in (-180,180]; adding 360 to negatives gives [0,360). Equal points
        // give 0.
        d = Math.atan2(my - y, mx - x) * 180 / Math.PI;
        if( d < 0){
            d += 360;
        }

        return d;
    }

    public static double getAngle_xl(double x1,double y1,double x2,double y2){
        double n = x1*x2 + y1*y2;
        double m = Math.sqrt(x1*x1 + y1*y1) * (Math.sqrt(x2*x2 + y2*y2));
        // If either vector has zero length there is no angle, so this returns 0 after printing a
        // message.
        if(m == 0)
        {
            System.out.println("求两个向量夹角参数错误");
            return 0;
        }

        return Math.acos(n/m)*(180/Math.PI);
    }



    /**
     * 求两点连线的弧度值(与X轴夹角)
     * @param x
     * @param y
     * @param mx
     * @param my
     * @return d
     */
    public static float getRadian_XY_X(float x,float y,float mx,float my){
        return (float) Math.atan2(my - y, mx - x);
    }

    public static void conforMainCilcle(int x1,int y1,int r1,int angular_velocity,int r2) {
    }


    /**
     * 按角度和距离求坐标
     * @param x
     * @param y
     * @param l
     * @param angle
     */

    public static double getX(int x, int y, int l, int angle) {
        return x + l * Math.cos(getRadian(angle));
    }
    public static double getY(int x, int y, int l, int angle) {
        return y + l * Math.sin(getRadian(angle));
    }




    /**
     * 角度转弧度
     * @param angle
     * @return
     */
    public static double getRadian(double angle){
        return Math.PI*angle/180.0;
    }


    /**
     * 弧度转角度
     * @param radian
     * @return
     */
    public static double getAngle(double radian){
        return 180.0*radian/Math.PI;
    }

    /*
    *V在x轴上的分量
    * */
    public static double getVX(int srcx,int srcy,int x,int y){
        double  L = getRange(srcx, srcy, x, y);
        double angle =  getAngle_XY_X(srcx,srcy,x,y);
        double temp = Math.cos(getRadian(angle)) * L;
        return  x +temp;
    }
    /*
*V在y轴上的分量
* */
    public static double getVY(int srcx,int srcy,int x,int y){
        double  L = getRange(srcx, srcy, x, y);
        double angle =  getAngle_XY_X(srcx,srcy,x,y);
        double temp = Math.sin(getRadian(angle)) * L;
        return y + temp;
    }

    /**
     * 获取力矩的角度
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param vx
     * @param vy
     * @return
     */
    public static double getAngle_Torque_X(double x1,double y1,double x2,double y2,double vx,double vy)
    {
        double angle = getAngle_XY_X(x1, y1, x2, y2);
        // The velocity is cut to int before its angle is taken, so (0.9, 0.9) counts as (0, 0) and
        // gives angle 0.
        double angle2 = getAngle_XY_X(0, 0, (int) vx, (int) vy);
        angle =  90 + angle2 - angle;
        return angle;
    }
    /*
    * 获取力矩
    * */
    public static double getTorque(double angle,double vx,double vy){

        double V = Math.sqrt(vx * vx+ vy * vy);
        return V * Math.cos(getRadian(angle));
    }

    public static double getAngleV(double x1,double y1,double x2,double y2,double vx,double vy,double L)
    {
        double tempAngle = getAngle_Torque_X(x1, y1, x2, y2, vx, vy);
        double Torque =  getTorque(tempAngle,vx,vy);
        // L of zero yields an infinite or NaN value.
        return angleV * Torque/L;

    }


    /**
     * 求三点中第二个点处的夹角(角度值)
     * dPoint: [0][1]第一个点, [2][3]第二个点, [4][5]第三个点
     */
    public static double getAngle(double[] dPoint) {
        double r1 = Math.sqrt(Math.pow((dPoint[0] - dPoint[2]), 2) + Math.pow((dPoint[1] - dPoint[3]), 2));
        double r2 = Math.sqrt(Math.pow((dPoint[4] - dPoint[2]), 2) + Math.pow((dPoint[5] - dPoint[3]), 2));
        double r3 = Math.sqrt(Math.pow((dPoint[0] - dPoint[4]), 2) + Math.pow((dPoint[1] - dPoint[5]), 2));
        double p = (r1 + r2 + r3) / 2;
        // Heron's formula gives the triangle area, and sin of the middle angle is 2S/(r1*r2). asin
        // only returns acute angles, so a 120-degree angle comes back near 60. A zero-length side
        // (r1 or r2 = 0) divides by zero.
        double S = Math.sqrt((p - r1) * p * (p - r2) * (p - r3));
        double dAngle = 2 * S / (r1 * r2);
        return  myround(180 * Math.asin(dAngle) / 3.14);

    }

}
