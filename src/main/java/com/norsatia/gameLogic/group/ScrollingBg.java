/*
 * Draws a horizontally scrolling background in layers. The bottom layer shifts by the full offset
 * given to setOffx, each middle layer shifts by that offset times its getV factor, and the front
 * layer stays at the group position. Child actors are drawn over all of them. Background holds one
 * region with its own offset and size, and BackgroundGroup draws several Backgrounds as one layer
 * at the same point.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * 动态背景
 *
 */
public class ScrollingBg extends Group {

    /**
     * Screen width and height in pixels, used by getV for the parallax factor and by setRegion to
     * place a layer vertically.
     */
    private final static int SW = 848;
    private final static int SH = 480;

    /**
     * 最底层的背景
     */
    private Background bg;

    /**
     * 最顶层的背景
     */
    private Background fg;

    /**
     * fg宽度
     */
    private float mpaWidth;

    /**
     * 中间层背景
     */
    private Background[] middle;

    /**
     * 背景的横向偏移量
     */
    private float offx;

    /**
     * 中间层背景卷动参数
     */
    private float parallaxScale;


    public ScrollingBg(Background bg, Background fg, Background... middle) {
        if (bg != null) {
            this.bg = bg;
        }
        if (fg != null) {
            this.fg = fg;
            // mpaWidth starts as the front layer's width, and setMpaWidth can replace it; getV
            // divides by mpaWidth - SW.
            this.mpaWidth = fg.width;
        }
        this.middle = middle;
    }

    public float getMpaWidth() {
        return mpaWidth;
    }

    public void setMpaWidth(float mpaWidth) {
        this.mpaWidth = mpaWidth;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The group's color, faded by parentAlpha, is set on the batch once here; Background.draw
        // does not apply parentAlpha itself, so this is the only fade the layers get.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float x = getX();
        float y = getY();

        if (bg != null) { // 先画最底层的背景
            bg.draw(batch, offx + x, y, parentAlpha);
        }
        if (this.middle != null) {
            for (Background bg : middle) {
                // parallaxScale is overwritten for each layer in turn and is only read within this
                // loop.
                parallaxScale = bg.getV(mpaWidth);
                bg.draw(batch, offx * parallaxScale + x, y, parentAlpha);
            }
        }

        if (fg != null) { // 最后画最上层的背景
            fg.draw(batch, x, y, parentAlpha);
        }
        // Children are drawn last, so they show over every background layer.
        super.draw(batch, parentAlpha);
    }

    public void setOffx(float offx) {
        this.offx = offx;
    }

    /**
     * 背景类，所有的的动态背景都由这个Background组成
     */
    public static class Background {

        /**
         * 背景图片
         */
        TextureRegion region;

        /**
         * 背景相对于原点的偏移的量
         */
        float offx, offy;
        float rate = 1;
        int width, height;

        public Background() {
        }

        public Background(TextureRegion region) {
            this.setRegion(region);
        }

        /**
         * With isMove false, getV returns 1, so the layer scrolls exactly as far as the bottom
         * layer.
         */
        private boolean isMove = true;

        public void setMoveStop() {
            this.isMove = false;
        }

        public void draw(Batch batch, float x, float y, float parentAlpha) {
            if (region != null) {
                batch.draw(region, x + offx, y + offy, width, height);
            }
        }

        public float getV(float mpaWidth) {
            // Example with SW 848 and mpaWidth 1696: a layer 1272 wide gives 1 - 424/848 = 0.5. A
            // layer 848 wide gives 1 and moves like the bottom layer, and a layer as wide as the
            // front gives 0 and stays still like it.
            return isMove ? (1 - (width - SW) * 1.0f / (mpaWidth - SW)) : 1;
        }

        public void setRegion(TextureRegion region) {
            if (region == null) {
                throw new IllegalArgumentException("Background region cannot be null");
            }
            this.region = region;

            // 背景大小
            width = region.getRegionWidth();
            height = region.getRegionHeight();
            // 当偏移量为0的时候，显示的是背景的坐下角
            float oy = SH - height;
            // offy = SH - height puts the image's top edge SH above the draw point, so a taller
            // region reaches below it; for example, height 600 gives offy -120.
            this.setOffy(oy);
        }

        public TextureRegion getRegion() {
            return region;
        }

        public void setOffset(float x, float y) {
            this.setOffx(x);
            this.setOffy(y);
        }

        public float getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public float getOffx() {
            return offx;
        }

        public void setOffx(float offx) {
            this.offx = offx;
        }


        public float getOffy() {
            return offy;
        }

        public void addOffXY(float ox, float oy) {
            offx += ox;
            offy += oy;
        }

        public void setOffy(float offy) {
            this.offy = offy;
        }
    }

    /**
     * 背景集合；同一层，也会分几个图片的
     */
    public static class BackgroundGroup extends Background {
        /**
         * Ordered SnapshotArray; begin and end in draw let children be added or removed without
         * disturbing the pass in progress.
         */
        final SnapshotArray<Background> children = new SnapshotArray<Background>(true, 4, Background.class);

        public BackgroundGroup() {
        }

        public void add(Background bg) {
            children.add(bg);
        }

        public void add(Background... bg) {
            children.addAll(bg);
        }

        public void clear() {
            children.clear();
        }

        @Override
        public void draw(Batch batch, float x, float y, float parentAlpha) {
            SnapshotArray<Background> children = this.children;
            Background[] actors = children.begin();
            for (int i = 0, n = children.size; i < n; i++) {
                actors[i].draw(batch, x, y, parentAlpha);
            }
            children.end();
        }
    }
}
