/*
 * Turns one textual action command into a libgdx scene2d action. parseAction splits the command's
 * argument string into the static curOrder array, and the indexed getters read and convert entries
 * from that array. The getters therefore only make sense after a parseAction call, and they see
 * the arguments of the most recent one. Interpolations are given as indices into list.
 */
package com.norsatia.core.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.core.util.GTools;

public class GActionList {

    /**
     * Arguments of the last parsed command, shared by every getter.
     */
    private static String[] curOrder;

    /**
     * Index table for interpolation codes in scripts: 0 is null, 1 linear, 5 pow2Out, and so on in
     * this order; reordering it changes what existing scripts mean.
     */
    public static Interpolation[] list = new Interpolation[]{
            null,
            Interpolation.linear,
            Interpolation.fade,
            Interpolation.pow2,
            Interpolation.pow2In,
            Interpolation.pow2Out,
            Interpolation.pow3,
            Interpolation.pow3In,
            Interpolation.pow3Out,
            Interpolation.pow4,
            Interpolation.pow4In,
            Interpolation.pow4Out,
            Interpolation.pow5,
            Interpolation.pow5In,
            Interpolation.pow5Out,
            Interpolation.sine,
            Interpolation.sineIn,
            Interpolation.sineOut,
            Interpolation.exp10,
            Interpolation.exp10In,
            Interpolation.exp10Out,
            Interpolation.exp5,
            Interpolation.exp5In,
            Interpolation.exp5Out,
            Interpolation.circle,
            Interpolation.circleIn,
            Interpolation.circleOut,
            Interpolation.elastic,
            Interpolation.elasticIn,
            Interpolation.elasticOut,
            Interpolation.swing,
            Interpolation.swingIn,
            Interpolation.swingOut,
            Interpolation.bounce,
            Interpolation.bounceIn,
            Interpolation.bounceOut
    };

    private static Interpolation getInterpolation(int i) {
        int index = Integer.parseInt(curOrder[i]);
        // A negative code also means no interpolation, the same as index 0; an index past the end
        // of list throws.
        if (index < 0) return null;

        return list[index];
    }

    /** 把书写的string转换为枚举型Touchable */
    public static Touchable getTouchable(int i) {
        // Code 0 is enabled, 1 disabled and 2 childrenOnly; any negative code falls back to
        // disabled.
        Touchable list[] = new Touchable[]{Touchable.enabled,
                Touchable.disabled, Touchable.childrenOnly};
        int index = Integer.parseInt(curOrder[i]);
        if (index < 0) return Touchable.disabled;
        return list[index];
    }

    public static Color getColor(int i) {
        int index = Integer.parseInt(curOrder[i]);
        if (index < 0) return Color.WHITE;
        return Color.RED;
    }

    public static int getInt(int i) {
        return Integer.parseInt(curOrder[i]);
    }

    public static String getString(int i) {
        return curOrder[i];
    }

    public static boolean getBool(int i) {
        if (curOrder[i].equals("0")) {
            return true;
        } else if (curOrder[i].equals("1")) {
            return false;
        } else {
            return Boolean.parseBoolean(curOrder[i]);
        }
    }

    private static float getFloat(int i) {
        return Float.parseFloat(curOrder[i]);
    }

    /** 解析字符行为，并返回一个实例Action */
    public static Action parseAction(String[] order) {
        // Stays null for an unrecognised command, which GActionScript then skips.
        Action a = null;

        String command = order[0];
        // order[0] is the command name and order[1] the argument string, split on commas; a
        // non-numeric float argument throws NumberFormatException.
        curOrder = GTools.splitString(order[1], ",");

        // All four commands take x, y, duration and an interpolation code; for example, moveTo
        // with 100,50,0.5,5 becomes Actions.moveTo(100, 50, 0.5, pow2Out).
        if (command.equals("sizeTo")) {
            float x = getFloat(0);
            float y = getFloat(1);
            float duration = getFloat(2);
            Interpolation interpolation = getInterpolation(3);

            a = Actions.sizeTo(x, y, duration, interpolation);

        } else if (command.equals("sizeBy")) {
            float x = getFloat(0);
            float y = getFloat(1);
            float duration = getFloat(2);
            Interpolation interpolation = getInterpolation(3);

            a = Actions.sizeBy(x, y, duration, interpolation);

        } else if (command.equals("moveTo")) {
            float x = getFloat(0);
            float y = getFloat(1);
            float duration = getFloat(2);
            Interpolation interpolation = getInterpolation(3);

            a = Actions.moveTo(x, y, duration, interpolation);

        } else if (command.equals("moveBy")) {
            float x = getFloat(0);
            float y = getFloat(1);
            float duration = getFloat(2);
            Interpolation interpolation = getInterpolation(3);

            a = Actions.moveBy(x, y, duration, interpolation);
        }

        return a;
    }

}
