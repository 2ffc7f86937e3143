/*
 * Caches one scene2d Skin per name and builds widgets styled from it. getInstance creates a GUI on
 * the first request by loading name.json with the atlas name.pack, and returns that same instance
 * afterwards. dispose releases the skin and removes the cache entry, so a later getInstance loads
 * it again. Each creat method takes a style from the skin, places the widget at x, y, attaches the
 * listener if one is given, and returns the widget without adding it to any stage.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

public class GUI implements Disposable {
    /**
     * Keyed by the name given to getInstance; an entry stays until that GUI is disposed.
     */
    private static ObjectMap<String, GUI> guiMap = new ObjectMap<String, GUI>(0);

    public static GUI getInstance(String name) {
        GUI gui = guiMap.get(name);
        if (gui == null) {
            gui = new GUI(name);
            guiMap.put(name, gui);
        }

        return gui;
    }

    private String name;
    private Skin skin;

    /**
     * Building a GUI with the constructor directly does not put it in guiMap.
     */
    public GUI(String name) {
        this.name = name;
        // The atlas is loaded with flip set to true, so its regions are flipped vertically.
        skin = new Skin(GRes.openFileHandle(name + ".json"), new TextureAtlas(GRes.openFileHandle(name + ".pack"), true));
    }

    public void dispose() {
        skin.dispose();
        // With the entry removed, the next getInstance(name) builds a new skin from the files.
        guiMap.remove(name);
    }

    /**
     * styleName selects the style entry in the skin, and a null listener attaches nothing; the
     * creat methods below follow the same pattern.
     */
    public Button creatButton(String name, String styleName, int x, int y, EventListener listener) {
        Button button = new Button(skin, styleName);
        button.setPosition(x, y);
        if (listener != null) {
            button.addListener(listener);
        }
        return button;
    }

    public TextButton creatTextButton(String name, String text, String styleName, int x, int y, EventListener listener) {
        TextButton button = new TextButton(text, skin, styleName);
        button.setPosition(x, y);
        if (listener != null) {
            button.addListener(listener);
        }
        return button;
    }

    public ImageButton creatImageButton(String name, String styleName, int x, int y, EventListener listener) {
        ImageButton button = new ImageButton(skin, styleName);
        button.setPosition(x, y);
        if (listener != null) {
            button.addListener(listener);
        }
        return button;
    }

    public ImageTextButton creatImageTextButton(String name, String text, String styleName, int x, int y, EventListener listener) {
        ImageTextButton button = new ImageTextButton(text, skin, styleName);
        button.setPosition(x, y);
        if (listener != null) {
            button.addListener(listener);
        }
        return button;
    }

    public CheckBox creatCheckBox(String name, String text, String styleName, int x, int y, EventListener listener) {
        CheckBox checkBox = new CheckBox(text, skin, styleName);
        checkBox.setPosition(x, y);
        if (listener != null) {
            checkBox.addListener(listener);
        }
        return checkBox;
    }

    public Dialog creatDialog(String name, String title, String styleName, int x, int y, EventListener listener) {
        Dialog dialog = new Dialog(title, skin, styleName);
        dialog.setPosition(x, y);
        if (listener != null) {
            dialog.addListener(listener);
        }
        return dialog;
    }

    public Image creatImage(String name, String drawableName, int x, int y, EventListener listener) {
        // drawableName names a drawable in the skin rather than a style.
        Image image = new Image(skin, drawableName);
        image.setPosition(x, y);
        if (listener != null) {
            image.addListener(listener);
        }
        return image;
    }

    /**
     * Needs no skin: each call creates a new default BitmapFont, flipped vertically, and a new
     * style with the given color.
     */
    public static Label creatLabel(CharSequence text, Color color) {
        Label.LabelStyle style = new Label.LabelStyle(new BitmapFont(true), color);
        return new Label(text, style);
    }

    public Label creatLabel(String name, CharSequence text, String styleName, int x, int y) {
        Label label = new Label(text, skin, styleName);
        label.setPosition(x, y);
        return label;
    }

    public <T> List<T> creatList(String name, T[] items, String styleName, int x, int y) {
        List<T> list = new List<T>(skin, styleName);
        list.setItems(items);
        list.setPosition(x, y);
        return list;
    }

    /**
     * The table keeps this skin, so child widgets it builds by style name come from it.
     */
    public Table creatTable() {
        return new Table(skin);
    }

    /**
     * The pane wraps a 400 by 400 actor that draws a red rectangle over its own bounds with
     * GShapeTools.
     */
    public ScrollPane creatScrollPane(String name, String styleName, int x, int y) {
        Actor actor = new Actor() {
            public void draw(Batch batch, float parentAlpha) {
                GShapeTools.drawRectangle(batch, Color.RED, getX(), getY(), getWidth(), getHeight(), true);
            }
        };
        actor.setSize(400, 400);
        ScrollPane scrollPane = new ScrollPane(actor, skin, styleName);
        scrollPane.setPosition(x, y);
        return scrollPane;
    }

}
