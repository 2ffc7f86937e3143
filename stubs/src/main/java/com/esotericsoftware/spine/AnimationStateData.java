// Stand-in for the Spine runtime (spine-libgdx 3.x API): the cross-fade durations between animations, with a default.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.ObjectFloatMap;
import com.badlogic.gdx.utils.ObjectMap;

public class AnimationStateData {
    final SkeletonData skeletonData;
    // from -> (to -> duration)
    private final ObjectMap<Animation, ObjectFloatMap<Animation>> mixes = new ObjectMap<Animation, ObjectFloatMap<Animation>>();
    private float defaultMix;

    public AnimationStateData(SkeletonData skeletonData) {
        if (skeletonData == null) throw new IllegalArgumentException("skeletonData cannot be null.");
        this.skeletonData = skeletonData;
    }

    public void setDefaultMix(float defaultMix) {
        this.defaultMix = defaultMix;
    }

    /** Throws if either animation is not in the skeleton data. */
    public void setMix(String fromName, String toName, float duration) {
        Animation from = skeletonData.findAnimation(fromName);
        if (from == null) throw new IllegalArgumentException("Animation not found: " + fromName);
        Animation to = skeletonData.findAnimation(toName);
        if (to == null) throw new IllegalArgumentException("Animation not found: " + toName);
        setMix(from, to, duration);
    }

    public void setMix(Animation from, Animation to, float duration) {
        if (from == null) throw new IllegalArgumentException("from cannot be null.");
        if (to == null) throw new IllegalArgumentException("to cannot be null.");
        ObjectFloatMap<Animation> toMap = mixes.get(from);
        if (toMap == null) {
            toMap = new ObjectFloatMap<Animation>();
            mixes.put(from, toMap);
        }
        toMap.put(to, duration);
    }

    /**
     * Spine's getMix is public, and its AnimationStateData also returns the skeleton data and
     * default mix through getters; in this stub getMix is package-private and those getters do not
     * exist.
     */
    float getMix(Animation from, Animation to) {
        ObjectFloatMap<Animation> toMap = mixes.get(from);
        return toMap == null ? defaultMix : toMap.get(to, defaultMix);
    }
}
