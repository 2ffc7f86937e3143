// Stand-in for the Spine runtime (spine-libgdx 3.x API): a named set of keyed timelines (bone rotate, translate
// and scale, slot attachment, events) and its duration.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.attachments.Attachment;

public class Animation {
    final String name;
    final Array<Timeline> timelines;
    float duration;

    /**
     * Spine's Animation has a public constructor and offers getDuration, setDuration and
     * getTimelines; in this stub the constructor is package-private and none of those accessors
     * exists.
     */
    Animation(String name, Array<Timeline> timelines, float duration) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        this.name = name;
        this.timelines = timelines;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    /**
     * Poses the skeleton at time, blending bone values by alpha (1 replaces them). Events keyed in
     * (lastTime, time] are added to events, which may be null. A looping animation wraps both
     * times into its duration.
     */
    void mix(Skeleton skeleton, float lastTime, float time, boolean loop, Array<Event> events, float alpha) {
        // Spine's mix is public and sits beside a matching apply method; here mix is
        // package-private and has no apply counterpart.
        if (loop && duration != 0) {
            time %= duration;
            if (lastTime > 0) lastTime %= duration;
        }
        for (int i = 0, n = timelines.size; i < n; i++)
            timelines.get(i).apply(skeleton, lastTime, time, events, alpha);
    }

    public String toString() {
        return name;
    }

    interface Timeline {
        void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha);
    }

    /** Index of the last frame whose time is <= time, or -1 if time is before the first frame. */
    static int frameAt(float[] times, float time) {
        int index = -1;
        for (int i = 0; i < times.length; i++) {
            if (times[i] <= time) index = i;
            else break;
        }
        return index;
    }

    /**
     * Keyed values of one bone. Between two frames the value goes linearly, or holds the earlier
     * value where that frame is stepped.
     */
    abstract static class BoneTimeline implements Timeline {
        final int boneIndex;
        final float[] times;
        final float[] values1, values2;
        final boolean[] stepped;

        BoneTimeline(int boneIndex, int frameCount) {
            this.boneIndex = boneIndex;
            times = new float[frameCount];
            values1 = new float[frameCount];
            values2 = new float[frameCount];
            stepped = new boolean[frameCount];
        }

        void setFrame(int frame, float time, float value1, float value2, boolean step) {
            times[frame] = time;
            values1[frame] = value1;
            values2[frame] = value2;
            stepped[frame] = step;
        }

        float lastTime() {
            return times[times.length - 1];
        }

        public void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha) {
            int frame = frameAt(times, time);
            if (frame == -1) return;
            float v1 = values1[frame], v2 = values2[frame];
            // This stub eases only linearly or holds a stepped frame, unlike Spine's curve
            // timelines, which can also ease each frame along a Bezier curve.
            if (frame < times.length - 1 && !stepped[frame]) {
                float percent = (time - times[frame]) / (times[frame + 1] - times[frame]);
                v1 = interpolate(v1, values1[frame + 1], percent);
                v2 += (values2[frame + 1] - v2) * percent;
            }
            set(skeleton.bones.get(boneIndex), v1, v2, alpha);
        }

        float interpolate(float from, float to, float percent) {
            return from + (to - from) * percent;
        }

        abstract void set(Bone bone, float value1, float value2, float alpha);
    }

    /** Angle added to the setup rotation. */
    static class RotateTimeline extends BoneTimeline {
        RotateTimeline(int boneIndex, int frameCount) {
            super(boneIndex, frameCount);
        }

        float interpolate(float from, float to, float percent) {
            return from + wrap(to - from) * percent;
        }

        void set(Bone bone, float angle, float unused, float alpha) {
            float amount = wrap(bone.data.rotation + angle - bone.rotation);
            bone.rotation += amount * alpha;
        }

        static float wrap(float degrees) {
            while (degrees > 180) degrees -= 360;
            while (degrees < -180) degrees += 360;
            return degrees;
        }
    }

    /** Offset added to the setup position. */
    static class TranslateTimeline extends BoneTimeline {
        TranslateTimeline(int boneIndex, int frameCount) {
            super(boneIndex, frameCount);
        }

        void set(Bone bone, float x, float y, float alpha) {
            bone.x += (bone.data.x + x - bone.x) * alpha;
            bone.y += (bone.data.y + y - bone.y) * alpha;
        }
    }

    /** Factor applied to the setup scale. */
    static class ScaleTimeline extends BoneTimeline {
        ScaleTimeline(int boneIndex, int frameCount) {
            super(boneIndex, frameCount);
        }

        void set(Bone bone, float x, float y, float alpha) {
            bone.scaleX += (bone.data.scaleX * x - bone.scaleX) * alpha;
            bone.scaleY += (bone.data.scaleY * y - bone.scaleY) * alpha;
        }
    }

    /**
     * Sets a slot's attachment by name at each key (a null name clears it). Before the first key
     * the slot is left as it is.
     */
    static class AttachmentTimeline implements Timeline {
        final int slotIndex;
        final float[] times;
        final String[] names;

        AttachmentTimeline(int slotIndex, int frameCount) {
            this.slotIndex = slotIndex;
            times = new float[frameCount];
            names = new String[frameCount];
        }

        public void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha) {
            int frame = frameAt(times, time);
            if (frame == -1) return;
            String attachmentName = names[frame];
            Attachment attachment = attachmentName == null ? null : skeleton.getAttachment(slotIndex, attachmentName);
            skeleton.slots.get(slotIndex).attachment = attachment;
        }
    }

    /**
     * Fires the events keyed in (lastTime, time]. When time has wrapped past the end of a looping
     * animation (lastTime > time), the rest of the old pass fires first, then the new pass from
     * its start, so each key fires once per pass.
     */
    static class EventTimeline implements Timeline {
        final float[] times;
        final Event[] keyed;

        EventTimeline(int frameCount) {
            times = new float[frameCount];
            keyed = new Event[frameCount];
        }

        public void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha) {
            if (events == null) return;
            if (lastTime > time) {
                fire(lastTime, Float.MAX_VALUE, events);
                lastTime = -1f;
            }
            fire(lastTime, time, events);
        }

        private void fire(float from, float to, Array<Event> events) {
            for (int i = 0; i < times.length; i++) {
                if (times[i] > from && times[i] <= to) events.add(keyed[i]);
            }
        }
    }
}
