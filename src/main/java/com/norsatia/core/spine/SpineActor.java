/*
 * Wraps a Spine skeleton as a scene2d actor that animates and draws it. setSpine or load picks a
 * SkeletonData for a scale, then setSkeletonData builds the Skeleton, its AnimationState and a
 * name-to-animation map. Each act copies the actor's color, position, scale, rotation and flip
 * onto the skeleton, advances and applies animations unless paused, and updates world transforms.
 * draw then renders the skeleton with a SkeletonRenderer shared by default across actors. A
 * skeleton must be loaded before act, draw or most animation calls, since those fields start null.
 */
package com.norsatia.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class SpineActor extends Actor {

    private SpineData data;
    private SkeletonData skeletonData;
    private Skeleton skeleton;
    protected AnimationState animationState;

    //name is animationName
    protected ObjectMap<String, Animation> nameMap = new ObjectMap<String, Animation>();
    //All aniamtion names
    protected Array<String> animationNames;

    private SkeletonRendererDebug debugRenderer;
    /**
     * Lazily created and static, so every actor using the defaults shares one instance, and
     * changing its settings affects all of them.
     */
    private static SkeletonRenderer<Batch> defaultRenderer;
    private static SkeletonRendererDebug defaultRendererDebug;

    /**
     * Taken from the skeleton data bounds and used only by hit to build the touch box.
     */
    protected float spineWidth, spineHeight;
    private float defaultMix = 0.3f;
    /**
     * The field initializer runs for every constructor, so each actor starts with the shared
     * default renderer.
     */
    private SkeletonRenderer<Batch> renderer = getDefaultRenderer();

    protected boolean flipX, flipY;
    /**
     * Root bone scale from the setup pose; act multiplies the actor scale by it, so actor scale 2
     * with root scale 0.5 gives a root scale of 1.
     */
    private float rootScaleX = 1, rootScaleY = 1;

    //是否暂停
    private boolean pause;

    /**
     * Leaves skeleton and animationState null; call setSpine or load before the actor is acted or
     * drawn.
     */
    public SpineActor() {
    }

    public SpineActor(String name) {
        setSpine(name);
    }

    public SpineActor(String name, float scale) {
        setSpine(name, scale);
    }

    /**
     * 相同name返回相同SkeletonData
     * @param name name是骨骼和动画的名字
     */
    public void setSpine(String name, float scale) {
        load(name, scale);
    }

    /**
     * 默认缩放为1， 相同name返回相同SkeletonData
     * @param name name是骨骼和动画的名字
     */
    public void setSpine(String name) {
        load(name, 1);
    }

    /**
     * 返回默认的Render
     * @return
     */
    public static SkeletonRenderer<Batch> getDefaultRenderer() {
        if (defaultRenderer == null) {
            defaultRenderer = new SkeletonRenderer<>();
            defaultRenderer.setPremultipliedAlpha(false);
        }
        return defaultRenderer;
    }

    /**
     * 返回默认调试Render
     * @return
     */
    public static SkeletonRendererDebug getDefaultRendererDebug() {
        if (defaultRendererDebug == null) {
            defaultRendererDebug = new SkeletonRendererDebug();
            defaultRendererDebug.setPremultipliedAlpha(false);
            // Only bounding boxes are drawn; bones, region attachments and mesh outlines are
            // turned off.
            defaultRendererDebug.setBones(false);
            defaultRendererDebug.setRegionAttachments(false);
            defaultRendererDebug.setBoundingBoxes(true);
            defaultRendererDebug.setMeshTriangles(false);
            defaultRendererDebug.setMeshHull(false);
        }
        return defaultRendererDebug;
    }

    @Override
    public Actor debug() {
        return super.debug();
    }

    /**
     * 显示调试绘制
     */
    public void deBugSpine() {
        // Drawing also needs the actor's own debug flag, which drawDebug checks first.
        debugRenderer = getDefaultRendererDebug();
    }

    private void load(String name, float scale) {

        // The SpineData is looked up by name, so the same name reuses the same loaded data.
        data = GAssetsManager.getSpineData(name);
        // A scale that was not loaded falls back to the data's last-loaded SkeletonData.
        setSkeletonData(data.getSkeletonData(scale));
    }

    public void load(SpineData data, float scale) {
        setSkeletonData(data.getSkeletonData(scale));
    }

    private void setSkeletonData(SkeletonData skeletonData) {
        this.skeletonData = skeletonData;
        spineWidth = skeletonData.getWidth();
        spineHeight = skeletonData.getHeight();
        Gdx.app.debug("GDX", "SpineActor.setSkeletonData()" + skeletonData.getWidth() + " " + skeletonData.getHeight());

        // Rebuilt on every load, so names from a previously loaded skeleton do not linger.
        addNameToAnimationMap(skeletonData);

        // A skeleton is built and posed, then copied, and only the copy is kept.
        skeleton = new Skeleton(skeletonData);
        skeleton.setToSetupPose();
        skeleton = new Skeleton(skeleton);
        // Read after the setup pose so act can scale relative to the skeleton's own root scale
        // instead of overwriting it.
        rootScaleX = skeleton.getRootBone().getScaleX();
        rootScaleY = skeleton.getRootBone().getScaleY();

        // Computes world transforms once so the skeleton is drawable before the first act.
        skeleton.updateWorldTransform();


        AnimationStateData stateData = new AnimationStateData(skeletonData);
        // Uses the current defaultMix field, so a value set earlier carries over to a reload.
        stateData.setDefaultMix(defaultMix);
        animationState = new AnimationState(stateData);
    }

    private void addNameToAnimationMap(SkeletonData skeletonData2) {
        // Animations sharing a name keep only the last one; animationNames follows the map's key
        // order, not the skeleton's.
        nameMap.clear();
        Array<Animation> array = skeletonData2.getAnimations();
        for (Animation ani : array) {
            nameMap.put(ani.getName(), ani);
        }
        animationNames = nameMap.keys().toArray();
    }

    /**
     * @return All animationName
     */
    public Array<String> getAnimationNames() {
        return animationNames;
    }

    /**
     *
     * @return all animation
     */
    public ObjectMap<String, Animation> getNameMap() {
        return nameMap;
    }

    /**
     * 添加状态监听
     * @param listener
     */
    public void addStateListener(AnimationState.AnimationStateListener listener) {
        // Before a skeleton is loaded there is no state, and the call is ignored.
        if (animationState != null) {
            animationState.addListener(listener);
        }
    }

    /**
     * 删除状态监听
     * @param listener
     */
    public void removeStateListener(AnimationState.AnimationStateListener listener) {
        if (animationState != null) {
            animationState.removeListener(listener);
        }
    }

    /**
     * @see com.badlogic.gdx.scenes.scene2d.Actor
     */
    @Override
    public void clearListeners() {
        super.clearListeners();
        if (animationState != null) {
            animationState.clearListeners();
        }
    }

    @Override
    public void act(float delta) {
        // Color and position are copied even when paused, so a paused actor still moves and tints.
        skeleton.setColor(getColor());
        skeleton.setPosition(getX(), getY());
        if (!pause) {
            skeleton.update(delta);
            animationState.update(delta);
            animationState.apply(skeleton);
        }
        // Root scale and rotation are set after apply, so the actor's transform overrides any root
        // keys from the animation.
        Bone root = skeleton.getRootBone();
        root.setScale(getScaleX() * rootScaleX, getScaleY() * rootScaleY);
        root.setRotation(getRotation());

        // The skeleton receives the negation of flipY, so flipY false flips the skeleton on Y and
        // flipY true leaves it unflipped.
        skeleton.setFlip(flipX, !flipY);
        // Must run after every pose and root change so draw uses the current transforms.
        skeleton.updateWorldTransform();

        super.act(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Local coordinates: the box is centered on x and lies below the origin on y. With width
        // 100 and height 200, a point hits when x is in (-50, 50) and y is in (-200, 0).
        boolean itemCheck = x > -spineWidth / 2 && x < spineWidth / 2 && y > -spineHeight
        && y < 0;
        if (itemCheck) {
            return this;
        } else {
            // Outside the skeleton box, the normal actor bounds test applies.
            return super.hit(x, y, touchable);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        // The actor alpha is multiplied by parentAlpha, so a half-transparent parent halves the
        // batch alpha.
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // A hook that lets subclasses draw beneath the skeleton with the same batch color.
        drawBefore(batch, parentAlpha);
        if (renderer != null) {
            renderer.draw(batch, skeleton);
            // Restores the standard non-premultiplied blend so later batch draws are not affected
            // by whatever blend the skeleton renderer left set.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    protected void drawBefore(Batch batch, float parentAlpha) {
    }

    @Override
    public void drawDebug(ShapeRenderer shapes) {
        if (getDebug()) {
            if (debugRenderer != null) {
                // The scene's projection and transform matrices are copied so the debug shapes
                // line up with the drawn skeleton.
                debugRenderer.getShapeRenderer().setProjectionMatrix(shapes.getProjectionMatrix());
                debugRenderer.getShapeRenderer().setTransformMatrix(shapes.getTransformMatrix());
                debugRenderer.draw(skeleton);
            }
            super.drawDebug(shapes);
        }
    }

    /**
     * 设置默认混色过渡时间
     * */
    public void setDefaultMix(float defaultMix) {
        this.defaultMix = defaultMix;
        // Only mixes started afterwards use the new value, and a skeleton must already be loaded.
        animationState.getData().setDefaultMix(defaultMix);
    }

    /**
     * 设置混色过渡时间
     * */
    public void setMix(String fromName, String toName, float duration) {
        // A per-pair duration that overrides the default mix when switching between these two
        // animations.
        animationState.getData().setMix(fromName, toName, duration);
    }

    /**
     * 设置混色过渡时间
     * */
    public void setMix(Animation from, Animation to, float duration) {
        animationState.getData().setMix(from, to, duration);
    }

    public AnimationStateData getAnimationStateData() {
        return animationState.getData();
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    /**
     * 根据Slot名字设置Attachment,如果Slot里没有找到这个Attachment, 抛出 illegalArgumentException.
     *
     * @param slotName The slot name.
     * @param attachmentName The attachment name.
     * @see com.esotericsoftware.spine.Skeleton#getAttachment(int, String)
     * @see com.esotericsoftware.spine.Skeleton#getAttachment(String, String)
     */
    public void setAttachment(String slotName, String attachmentName) {
        skeleton.setAttachment(slotName, attachmentName);
    }

    /**
     * 设置Skin
     *
     * @param skinName The skin name.
     * @see com.esotericsoftware.spine.Skeleton#setSkin(String)
     */
    public void setSkin(String skinName) {
        skeleton.setSkin(skinName);
        // Resets slot attachments so the new skin's attachments become visible.
        skeleton.setSlotsToSetupPose();
    }

    /**
     * 设置动画执行速度
     */
    public void setTimeScale(float timeScale) {
        animationState.setTimeScale(timeScale);
    }

    public float getTimeScale() {
        return animationState.getTimeScale();
    }

    /**
     * 设置动画轨道
     *
     * @param trackIndex 轨道编号
     * @param animationName 动画名字
     * @param loop 是否循环
     * @return
     * @see com.esotericsoftware.spine.AnimationState#setAnimation(int, String,
     *         boolean)
     */
    public AnimationState.TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        // The name is resolved through the skeleton data of the loaded skeleton.
        return animationState.setAnimation(trackIndex, animationName, loop);
    }

    /**
     * @see com.esotericsoftware.spine.AnimationState#setAnimation(int,
     *      com.esotericsoftware.spine.Animation, boolean)
     */
    public AnimationState.TrackEntry setAnimation(int trackIndex, Animation animation, boolean loop) {
        return animationState.setAnimation(trackIndex, animation, loop);
    }

    /**
     * @see com.esotericsoftware.spine.AnimationState#addAnimation(int, String,
     *      boolean, float)
     */
    public AnimationState.TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
        return animationState.addAnimation(trackIndex, animationName, loop, delay);
    }

    /**
     * @see com.esotericsoftware.spine.AnimationState#addAnimation(int,
     *      com.esotericsoftware.spine.Animation, boolean, float)
     */
    public AnimationState.TrackEntry addAnimation(int trackIndex, Animation animation, boolean loop, float delay) {
        return animationState.addAnimation(trackIndex, animation, loop, delay);
    }

    public SkeletonData getSkeletonData() {
        return skeletonData;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public SkeletonRenderer<Batch> getRenderer() {
        return renderer;
    }

    /**
     * 设置默认的Render
     * @param renderer
     */
    public void setRenderer(SkeletonRenderer<Batch> renderer) {
        // Passing null makes draw skip the skeleton while drawBefore still runs.
        this.renderer = renderer;
    }

    /**
     * 设置Debug Render
     * @param debugRenderer
     */
    public void setDebugRenderer(SkeletonRendererDebug debugRenderer) {
        this.debugRenderer = debugRenderer;
    }

    public boolean getFlipX() {
        return flipX;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public boolean getFlipY() {
        return flipY;
    }

    public void setFlipY(boolean flipY) {
        // The value is inverted before it reaches the skeleton; see act.
        this.flipY = flipY;
    }

    public void setFlip(boolean x, boolean y) {
        flipX = x;
        flipY = y;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        // Pausing stops animation time but not the transform updates in act.
        this.pause = pause;
    }
}
