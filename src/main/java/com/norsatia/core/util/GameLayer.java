/*
 * Defines the fixed drawing layers, from bottom to max. init binds each layer to a GameLayerGroup,
 * which gets the layer's name and touchable setting and has transforms turned off. getLayer maps
 * an index to a layer in declaration order, and when sorting is enabled the comparator orders
 * actors by y.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.norsatia.pak.GameConstant;
import com.norsatia.tools.GameLayerGroup;

import java.util.Comparator;

public enum GameLayer implements GameConstant {
    bottom("bottom", Touchable.enabled, false),
    map("map", Touchable.enabled, false),
    sprite("sprite", Touchable.enabled, false),
    ui("ui", Touchable.enabled, false),
    top("top", Touchable.enabled, false),
    max("max", Touchable.enabled, false);

    /**
     * Indexes 0 to 5 follow declaration order; any other index prints a message and returns null.
     */
    public static GameLayer getLayer(int index) {
        GameLayer layer = null;
        switch (index) {
            case 0:
                layer = bottom;
                break;

            case 1:
                layer = map;
                break;

            case 2:
                layer = sprite;
                break;

            case 3:
                layer = ui;
                break;

            case 4:
                layer = top;
                break;

            case 5:
                layer = max;
                break;

            default:
                System.out.println("GameLayer getLay() 错误");
                break;

        }
        return layer;
    }

    private Comparator comparator;
    private String name;
    private GameLayerGroup group;
    private Touchable touchable;
    private boolean isSort;

    private void createComparator() {
        Comparator<Actor> comparator = new Comparator<Actor>() {
            public int compare(Actor o1, Actor o2) {
                // Sorts by ascending y: an actor at y 10 comes before one at y 20, and equal y
                // values compare as 0.
                return o1.getY() < o2.getY() ? -1 : o1.getY() > o2.getY() ? 1 : 0;
            }
        };
        switch (this) {
            case map:
                break;
            case bottom:
                break;
            case top:
                break;
            case ui:
                break;
            case sprite:
                break;
            case max:
                break;
        }
        // Every constant is declared with isSort false, so after init getComparator returns null
        // for each layer.
        if (!isSort) {
            comparator = null;
        }
        this.comparator = comparator;
    }

    private GameLayer(String name, Touchable touchable, boolean isSrot) {
        this.name = name;
        this.touchable = touchable;
        this.isSort = isSrot;
    }

    /**
     * Must run before getGroup or getComparator, which return null until then. With transform off,
     * the group still applies its position but not its own rotation or scale to its children.
     */
    public void init(GameLayerGroup group) {
        this.group = group;
        group.setName(name);
        group.setTouchable(touchable);
        group.setTransform(false);
        createComparator();
    }

    public Touchable getTouchable() {
        return touchable;
    }

    public String getName() {
        return name;
    }

    public GameLayerGroup getGroup() {
        return group;
    }

    public Comparator getComparator() {
        return comparator;
    }
}
