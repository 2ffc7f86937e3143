/*
 * Builds pooled scene2d actions that move, scale, rotate or release an actor, or zoom and pan the
 * game stage, along with a few custom interpolation curves. Each static factory gets its action
 * from Actions.action, which takes an instance from the shared pool, and then copies the target
 * values, duration and interpolation into it. Most action types split setup from playback: begin
 * reads the actor's current state as the start, and update maps a progress percent to a new
 * position, scale, rotation or zoom. The start is therefore taken when the action runs, not when
 * it is built. The stage actions work through GameStage and GameControl instead of the actor.
 */
package com.norsatia.core.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RelativeTemporalAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.norsatia.core.animation.Releasable;
import com.norsatia.core.exSprite.TimeAction;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.scene.GameControl;

public class CustomActions {

    /**
     * Interpolation that rises from 0 to 1 at the midpoint and falls back to 0, a hop shape; see
     * Parabola.
     */
    public static final Parabola parabola = new Parabola(2);
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            // Triangle curve rather than a ramp: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5 and 1
            // gives 0, so an action using it ends where it started.
            return a < .5f ? a * 2 : (1 - a) * 2;
        }
    };

    /**
     * Damped oscillations with 1 to 4 full sine cycles; the number is the cycle count passed to
     * Damp.
     */
    public static Damp damp1 = new Damp(1);
    public static Damp damp2 = new Damp(2);
    public static Damp damp3 = new Damp(3);
    public static Damp damp4 = new Damp(4);

    /**
     * 释放Actor，如果Actor实现了Releasable接口，则调用其free方法，否则调用Actor的remove方法
     * @return 一个Action
     */

    public static FreeActorAction FreeActor() {
        // Pooled instance; its reset clears the completion flag so that a reused instance acts
        // again.
        return Actions.action(FreeActorAction.class);
    }
    /**
     * 移动至指定位置
     * @param x x坐标值
     * @param y y坐标值
     * @param duration 移动的时间
     * @param interpolation 插值类
     * @return 一个Action
     */
    public static GoToAction goTo (float x, float y, float duration, Interpolation interpolation) {
        // The target is absolute; the start position is read from the actor only when the action
        // begins.
        GoToAction action = Actions.action(GoToAction.class);
        action.setPosition(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 移动至指定位置
     * @param x x坐标值
     * @param y y坐标值
     * @param duration 移动的时间
     * @return 一个Action
     */
    public static GoToAction goTo (float x, float y, float duration) {
        return goTo(x, y, duration, null);
    }

    public static GoByAction goBy(float amountX, float amountY, float duration){
        return goBy(amountX, amountY, duration, null);
    }

    /**
     * 移动至当前位置加amount所算出的新位置
     * @param amountX x方向移动量
     * @param amountY y方向移动量
     * @param duration 移动的时间
     * @return 一个Action
     */
    public static GoByAction goBy(float amountX, float amountY, float duration,
                                Interpolation interpolation){
       // Only the amount is stored here; the end point is computed in begin from wherever the
       // actor is at that moment.
       GoByAction action = Actions.action(GoByAction.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 使Actor的缩放至指定大小
     * @param x x方向缩放
     * @param y y方向缩放
     * @param duration 时间
     * @return 一个Action
     */
    public static ScaleToAction scaleTo (float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = Actions.action(ScaleToAction.class);
        action.setScale(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 以指定的坐标为旋转中心，将actor旋转指定角度，旋转到停在新的位置
     * @param x 指定旋转中心x
     * @param y 指定的旋转中心y
     * @param degree 指定的旋转角度
     * @param duration 耗时
     * @return 一个Action
     */
    public static SpinAction spin (float x, float y, float degree,
                                   float duration, Interpolation interpolation){
        // x and y are the spiral's centre, where the actor ends; degree is the total angle swept
        // over the duration.
        SpinAction action = Actions.action(SpinAction.class);
        action.setPosition(x, y, degree);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    public static InvertedSpinAction invertedSpin (float x, float y, float degree,
                                   float duration, Interpolation interpolation){
        // Unlike spin, x and y here are where the actor ends; the spiral is centred on the actor's
        // start position and widens outward.
        InvertedSpinAction action = Actions.action(InvertedSpinAction.class);
        action.setPosition(x, y, degree);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 围绕一点旋转，且离旋转中心距离指定的速度逐渐缩小，直到距离为50
     * @param x 旋转中心x坐标
     * @param y 旋转中心y坐标
     * @param omega 角速度
     * @param speed 缩小旋转中心距离的速度
     * @return 一个Action
     */
    public static SpeedSpinAction speedSpin(float x, float y, float omega,
                                            float speed, Interpolation interpolation) {
        // No duration is set here, because SpeedSpinAction derives it in begin from the distance
        // to the centre divided by speed; speed must therefore be non-zero.
        SpeedSpinAction action = Actions.action(SpeedSpinAction.class);
        action.setPosition(x, y);
        action.speed = speed;
        action.omega = omega;
        action.setInterpolation(interpolation);
        return action;
    }
    /**
     * 从Actor的当前位置移动到指定Actor的位置
     * @param end 目标Actor
     * @param duration 耗时
     * @return 一个Action
     */
    public static LocalAction local(Actor end, float duration, Interpolation interpolation){
        LocalAction action = Actions.action(LocalAction.class);
        // Keeps a reference to the target actor, not its coordinates, so the motion follows the
        // target if it moves while the action runs.
        action.setPosition(end);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 旋转到指定角度
     * @param rotation 指定的角度
     * @param duration 耗时
     * @return 一个Action
     */
    public static RotateToAction rotateTo (float rotation, float duration, Interpolation interpolation){
        RotateToAction action = Actions.action(RotateToAction.class);
        // Rotation is interpolated as a plain number with no wrap to the shorter direction: going
        // from 350 to 10, the actor turns back through 340 degrees.
        action.setRotation(rotation);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 将舞台缩放至指定比例
     * @param rotation 指定的缩放比例
     * @param duration 耗时
     * @return 一个Action
     */
    public static StageScaleToAction stageScale(float rotation, float duration, Interpolation interpolation) {
        StageScaleToAction action = Actions.action(StageScaleToAction.class);
        // The value becomes the target zoom for GameStage, whatever the parameter is called.
        action.setToScale(rotation);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    public static StageMoveByAction stageMoveBy(float amountX, float amountY) {
        // With duration zero, the whole shift is applied at once when the action first runs.
        return stageMoveBy(amountX, amountY, 0, null);
    }

    public static StageMoveByAction stageMoveBy(float amountX, float amountY, float duration) {
        return stageMoveBy(amountX, amountY, duration, null);
    }

    /**
     * 按指定移动量平移舞台
     * @param amountX x方向移动量
     * @param amountY y方向移动量
     * @param duration 耗时
     * @return 一个Action
     */
    public static StageMoveByAction stageMoveBy(float amountX, float amountY, float duration,
                                                Interpolation interpolation) {
        StageMoveByAction action = Actions.action(StageMoveByAction.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * 沿圆弧移动到指定位置
     * @param x 坐标x
     * @param y 坐标y
     * @param degrees 转过的角度
     * @param duration 耗时
     * @param interpolation 插值类
     * @return 一个Action
     */

    public static ARCMoveAction arcMove(float x, float y, float degrees, float duration, Interpolation interpolation){
        // degrees is the angle the arc sweeps, not a heading; its sign picks which side of the
        // chord the arc bulges towards.
        ARCMoveAction action = Actions.action(ARCMoveAction.class);
        action.setPosition(x, y);
        action.degrees = degrees;
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    public static ParabolaMoveAction PMove (float x, float acme, float duration, Interpolation interpolation) {
        // Only the target x is taken; the vertical end equals the start, and acme sets the
        // vertical offset at the midpoint.
        ParabolaMoveAction action = Actions.action(ParabolaMoveAction.class);
        action.setPosition(x);
        action.setAcme(acme);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /**
     * Moves the actor horizontally to endX while its y follows a parabola through the start and
     * end heights. begin solves both coefficients from the horizontal distance and the apex value,
     * and update evaluates y = a·x² + b·x for the x covered so far. The offset works out to
     * 4·acme·u·(u−1), where u is the progress: with start 0, end 200 and acme 100, a = 0.01 and b
     * = −2, so the offset is −100 at x = 100 and 0 again at x = 200.
     */
    public static class ParabolaMoveAction extends TemporalAction {
        private float quadraticCoef, linearCoef, acmeH, startX, startY, endX, endY;
        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();
            // The motion always lands back at the starting height, so totalY below is zero.
            endY = startY;

            float totalX = endX - startX;
            float totalY = endY - startY;
            float acmeX = totalX / 2;

            // Solves a·acmeX² + b·acmeX = acmeH together with a·totalX² + b·totalX = totalY;
            // because totalY is zero this reduces to a = −4·acmeH / totalX². endX must differ from
            // the start x, since totalX is a divisor.
            quadraticCoef = (totalY * acmeX - acmeH * totalX) / (totalX * totalX * acmeX - acmeX * acmeX * totalX);
            linearCoef = (acmeH - quadraticCoef * acmeX * acmeX) / acmeX;
        }

        public void setPosition (float x) {
            this.endX = x;
        }

        public void setAcme (float acme) {
            // Stored negated, so a positive acme gives a negative offset at the midpoint.
            this.acmeH = - acme;
        }

        @Override
        protected void end() {
            // Snaps to the exact target once finished, so no floating-point error from the curve
            // remains.
            actor.setPosition(endX, endY);
        }

        @Override
        protected void update(float percent) {
            // x is the horizontal distance covered so far; it is also the variable of the
            // parabola, whose origin is the start point.
            float x = (endX - startX) * percent;
            float y = quadraticCoef * x * x + linearCoef * x;
            actor.setPosition(startX + x, startY + y);
        }
    }

    /**
     * Moves the actor along a circular arc that joins its start to the target and sweeps the given
     * angle. begin places the circle's centre on the perpendicular bisector of the chord, at
     * half-chord / tan(degrees / 2) from the chord's midpoint, then finds the start angle and
     * radius; update turns that angle by degrees·percent. Example: start (0,0), target (100,0) and
     * degrees 90 give centre (50,50), radius about 70.7 and start angle −135°, ending at −45°,
     * which is (100,0).
     */
    public static class ARCMoveAction extends TimeAction {
        private float degrees, startDegrees;
        private float radius;
        private float endX, endY;
        private float startX;
        private float startY;
        private float ox, oy;
        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();

            //计算旋转中心（ox, oy）
            float deltaX = endX - startX;
            float deltaY = endY - startY;
            float deltaLen = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            // Guards the normalisation: if start and target coincide, the direction stays (0,0),
            // so the centre falls on the start point and the radius is zero.
            if (deltaLen != 0) {
                deltaX /= deltaLen;
                deltaY /= deltaLen;
            }
            float deltaL = (float) (deltaLen / 2 / Math.tan(Math.toRadians(degrees / 2)));
            // (−deltaY, deltaX) is the chord direction turned 90° counter-clockwise, so a positive
            // angle puts the centre on that side and the actor travels counter-clockwise.
            ox = (startX + endX) / 2 - deltaY * deltaL;
            oy = (startY + endY) / 2 + deltaX * deltaL;

            //旋转中心与起点形成的角度
            startDegrees = MathUtils.atan2(startY - oy, startX - ox) * MathUtils.radiansToDegrees;

            //计算半径
            radius = (float)Math.sqrt(Math.pow(startX - ox, 2) + Math.pow(startY - oy, 2));
        }

        @Override
        protected void update(float percent) {
            // At full progress the actor is placed exactly on the target instead of at the cos/sin
            // of the final angle.
            if (percent == 1) {
                actor.setPosition(endX, endY);
            } else {
                float curDegrees = startDegrees + degrees * percent;
                actor.setPosition(ox + MathUtils.cosDeg(curDegrees) * radius,
                                  oy + MathUtils.sinDeg(curDegrees) * radius);
            }
        }

        public void setPosition(float x, float y) {this.endX = x; this. endY = y;}
    }
    /**
     * PowOut evaluated at twice the input; with power 2 this is 1 − (2a − 1)², which gives 0 at a
     * = 0, 1 at a = 0.5 and 0 again at a = 1.
     */
    static class Parabola extends Interpolation.PowOut {
        public Parabola (int power) {
            super(power);
        }
        @Override
        public float apply(float a) {
            return super.apply(a * 2);
        }
    }

    /**
     * Interpolation that oscillates around zero inside a shrinking envelope, so a shake settles
     * back to the starting value.
     */
    public static class Damp extends Interpolation {
        private float time;
        public Damp (float time) {
            this.time = time;
        }
        @Override
        public float apply(float a) {
            float s = Interpolation.pow2Out.apply(a);
            // 1 − pow2Out(a) equals (1 − a)², which scales the sine of time full cycles down to
            // zero at the end; with time 2 and a = 0.125 the value is 0.875² · sin(π/2) ≈ 0.766.
            return (float) ((1 - s) * Math.sin(time * Math.PI * 2 * a));
        }
    }
    /**
     * 用来释放自身的Action
     */
    public static class FreeActorAction extends Action {
        /**
         * Makes the release happen only once, even if act is called again before the action is
         * removed.
         */
        private boolean complete = false;
        @Override
        public boolean act (float delta){
            if (complete) return true;
            complete = true;

            // Releasable actors handle their own release through free; other actors are detached
            // from their parent with remove.
            if(actor instanceof Releasable) {
                ((Releasable)actor).free();
            }else{
                actor.remove();
            }

            // Returning true reports the action as done after a single frame.
            return true;
        }
        @Override
        public void reset() {
            super.reset();
            // Needed because instances come from a pool; without it, a recycled instance would
            // skip the release.
            complete = false;
        }
    }

    /**
     * Straight-line move to an absolute point; update reads endX and endY on every frame, so the
     * setters also take effect while the action is running.
     */
    public static class GoToAction extends TimeAction {
        private float startX, startY;
        private float endX, endY;

        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();
        }

        @Override
        protected void update(float percent) {
            actor.setPosition(startX + (endX - startX) * percent, startY + ( endY - startY) * percent);
        }
        /**
         * 设置目标坐标
         * @param x 坐标X
         * @param y 坐标Y
         */
        public void setPosition(float x, float y) {
            endX = x;
            endY = y;
        }

        public float getX() {
            return endX;
        }

        public void setX(float x) {
            endX = x;
        }

        public float getY() {
            return endY;
        }

        public void setY(float y) {
            endY = y;
        }
    }

    public static class GoByAction extends TimeAction {
        /** 整体移动量 */
        private float amountX, amountY;
        /** 起始坐标与目标坐标 */
        private float startX, startY, endX, endY;

        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();

            // The target is fixed relative to the position at begin; changing the amount
            // afterwards does not affect the current run.
            endX = startX + amountX;
            endY = startY + amountY;
        }

        @Override
        protected void update(float percent) {
            actor.setPosition(startX + (endX - startX) * percent,
                    startY + ( endY - startY) * percent);
        }
        /**
         * 设置坐标移动量
         * @param x x方向移动量
         * @param y y方向移动量
         */
        public void setAmount(float x, float y) {
            this.amountX = x;
            this.amountY = y;
        }

        public float getAmountX() {
            return amountX;
        }

        public void setAmountX(float x) {
            this.amountX = x;
        }

        public float getAmountY() {
            return amountY;
        }

        public void setAmountY(float y) {
            this.amountY = y;
        }
    }

    /**
     * Interpolates both scale axes from the actor's scale at begin to the stored targets;
     * setScale(float) sets both axes to the same value.
     */
    public static class ScaleToAction extends TimeAction {
        private float startX, startY;
        private float endX, endY;

        @Override
        protected void begin() {
            startX = actor.getScaleX();
            startY = actor.getScaleY();
        }

        @Override
        protected void update(float percent) {
            actor.setScale(startX + (endX - startX) * percent,
                    startY + (endY - startY) * percent);
        }
        /**
         * 设置缩放的目标值
         * @param x x方向缩放目标值
         * @param y y方向缩放目标值
         */
        public void setScale(float x, float y) {
            endX = x;
            endY = y;
        }
        /**
         * 设置缩放的目标值，x,y一同缩放
         * @param scale 统一的缩放目标值
         */
        public void setScale(float scale) {
            endX = scale;
            endY = scale;
        }

        public float getX() {
            return endX;
        }

        public void setX(float x) {
            this.endX = x;
        }

        public float getY() {
            return endY;
        }

        public void setY(float y) {
            this.endY = y;
        }
    }

    public static class LocalAction extends TimeAction {
        private float startX, startY;
        private Actor end;

        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();
        }

        @Override
        protected void update(float percent) {
            // The target actor's position is read on every update, so if it moves during the run
            // the path bends; setPosition must have supplied a non-null actor before this runs.
            actor.setPosition(startX + (end.getX() - startX) * percent,
                    startY + (end.getY() - startY) * percent);
        }
        /**
         * Actor所在目标位置
         * @param point 所在位置
         */
        public void setPosition(Actor point) {
            this.end = point;
        }
    }

    public static class RotateToAction extends TimeAction {
        private float start, end;
        @Override
        protected void begin() {
            start = actor.getRotation();
        }

        @Override
        protected void update(float percent) {
            actor.setRotation(start + (end - start) * percent);
        }

        public float getRotation() {
            return end;
        }

        public void setRotation(float rotation) {
            this.end = rotation;
        }
    }

    /**
     * 将舞台缩放至指定比例的动作
     */

    public static class StageScaleToAction extends TimeAction {
        private float start, end;

        @Override
        protected void begin() {
            // Starts from the stage zoom at the moment the action begins, not when it was built.
            start = GameStage.getZoom();
        }

        @Override
        protected void update(float percent) {
            GameStage.setZoom(start + (end - start) * percent);
        }

        public float getEnd() {
            return end;
        }

        public void setToScale(float rotation) {
            this.end = rotation;
        }
    }

    public static class StageMoveByAction extends RelativeTemporalAction {
        private float amountX, amountY;
        @Override
        protected void updateRelative(float percentDelta) {
            // percentDelta is the progress gained since the last frame, so the per-frame
            // translations add up to amountX in total; with amountX 300 and a frame that advances
            // progress by 0.1, translate receives 30.
            GameControl.getControl().translate(amountX * percentDelta);
        }

        public void setAmount(float x, float y) {
            this.amountX = x;
            this.amountY = y;
        }

        public float getAmountX() {
            return amountX;
        }

        public void setAmountX(float x) {
            this.amountX = x;
        }

        public float getAmountY() {
            return amountY;
        }

        public void setAmountY(float y) {
            this.amountY = y;
        }
    }


    /**
     * Spirals the actor into the given centre: the radius shrinks linearly from the start distance
     * to zero while the angle advances by the set degree. With start (100,0), centre (0,0) and
     * degree 90, the radius halfway through is 50 at 45°, about (35.4, 35.4), and the actor ends
     * on the centre.
     */
    public static class SpinAction extends TimeAction {
        private float degree, endDegree, startDegree;
        private float radius, startRadius;
        private float endX, endY;
        private float startX;
        private float startY;
        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();

            //旋转中心与起点形成的向量与x轴的角度
            startDegree = MathUtils.atan2(startY - endY, startX - endX) * MathUtils.radiansToDegrees;
            //计算起点与旋转中心的距离
            startRadius = (float) Math.sqrt(Math.pow(startX - endX, 2) + Math.pow(startY - endY, 2));
        }

        @Override
        protected void update(float percent) {
            radius = (1 - percent) * startRadius;
            degree = startDegree + endDegree * percent;
            actor.setPosition(endX + MathUtils.cosDeg(degree) * radius,
                    endY + MathUtils.sinDeg(degree) * radius);
        }
        /**
         * 设置旋转中心与角度
         * @param x 旋转中心x
         * @param y 旋转中心y
         * @param degree 旋转角度
         */
        public void setPosition(float x, float y, float degree) {
            this.endX = x;
            this. endY = y;
            this.endDegree = degree;
        }

    }

    /**
     * Spirals outward from the actor's start point and finishes on the point given to setPosition.
     * The start angle is the direction towards that point minus the sweep, so after the full sweep
     * the radius equals the distance and points straight at it. With start (0,0), target (100,0)
     * and degree 90, startDegree is −90; halfway through the radius is 50 at −45°, about (35.4,
     * −35.4), and the actor ends at (100,0).
     */
    public static class InvertedSpinAction extends TimeAction {
        private float degree, endDegree, startDegree;
        private float radius, startRadius;
        private float endX, endY;
        private float startX;
        private float startY;
        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();

            //起点与目标点形成的向量与x轴的角度，再减去旋转角度
            startDegree = MathUtils.atan2(endY - startY, endX - startX) * MathUtils.radiansToDegrees - endDegree;
            //计算起点与旋转中心的距离
            startRadius = (float) Math.sqrt(Math.pow(startX - endX, 2) + Math.pow(startY - endY, 2));

        }

        @Override
        protected void update(float percent) {
            radius = startRadius * percent;
            degree = startDegree + endDegree * percent;
            // Offsets are measured from the start point, not from x and y.
            actor.setPosition(startX + MathUtils.cosDeg(degree) * radius,
                    startY + MathUtils.sinDeg(degree) * radius);
        }
        /**
         * 设置旋转中心与角度
         * @param x 旋转中心x
         * @param y 旋转中心y
         * @param degree 旋转角度
         */
        public void setPosition(float x, float y, float degree) {
            this.endX = x;
            this.endY = y;
            this.endDegree = degree;
        }

    }

    /**
     * Spirals towards the centre at a fixed radial speed and stops offset (50) units away. begin
     * sets the duration to (startRadius − 50) / speed and the sweep to omega times that duration,
     * so omega is in degrees per unit of time. Example: start 250 away, speed 100 and omega 90
     * give duration 2 and a 180° sweep, with the radius going from 250 down to 50.
     */
    public static class SpeedSpinAction extends TimeAction {
        private float omega, degree, endDegree, startDegree;
        private float radius, startRadius;
        private float endX, endY;
        private float startX, startY;
        private float offset = 50;
        private float speed;

        @Override
        protected void begin() {
            startX = actor.getX();
            startY = actor.getY();

            //旋转中心与起点形成的向量与x轴的角度
            startDegree = MathUtils.atan2(startY - endY, startX - endX) * MathUtils.radiansToDegrees;
            //计算起点与旋转中心的距离
            startRadius = (float) Math.sqrt(Math.pow(startX - endX, 2) + Math.pow(startY - endY, 2));

            // Clamped so that an actor already within 50 gets a zero duration.
            float exRadius = Math.max(0, startRadius - offset);
            // Overwrites any duration set before the action began.
            setDuration(exRadius / speed);
            endDegree = omega * exRadius / speed;
        }

        @Override
        protected void update(float percent) {
            // Linear from startRadius at percent 0 to offset at percent 1.
            radius = (1 - percent) * (startRadius - offset) + offset;
            degree = startDegree + endDegree * percent;
            actor.setPosition(endX + MathUtils.cosDeg(degree) * radius,
                    endY + MathUtils.sinDeg(degree) * radius);
        }
        /**
         * 设置旋转中心
         * @param x 旋转中心x
         * @param y 旋转中心y
         */
        public void setPosition(float x, float y) {
            this.endX = x;
            this.endY = y;
        }
    }

}
