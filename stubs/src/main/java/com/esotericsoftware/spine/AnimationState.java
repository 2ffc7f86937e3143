// Stand-in for the Spine runtime (spine-libgdx 3.x API): plays animations on tracks, queues them, cross-fades
// them and reports start, end, complete and keyed events to listeners.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class AnimationState {
    private final AnimationStateData data;
    private final Array<TrackEntry> tracks = new Array<TrackEntry>();
    private final Array<Event> events = new Array<Event>();
    // A snapshot array, so a listener may add or remove listeners while being called.
    private final SnapshotArray<AnimationStateListener> listeners = new SnapshotArray<AnimationStateListener>(AnimationStateListener.class);
    private float timeScale = 1;

    public AnimationState(AnimationStateData data) {
        if (data == null) throw new IllegalArgumentException("data cannot be null.");
        this.data = data;
    }

    /**
     * Advances every track. A queued entry becomes current once the current one has played
     * its delay (counted from the current entry's start); a non-looping entry with nothing queued is cleared (firing end) once it has
     * been applied at its end time.
     */
    public void update(float delta) {
        delta *= timeScale;
        for (int i = 0; i < tracks.size; i++) {
            TrackEntry current = tracks.get(i);
            if (current == null) continue;

            float trackDelta = delta * current.timeScale;
            current.time += trackDelta;
            if (current.previous != null) {
                current.previous.time += delta * current.previous.timeScale;
                current.mixTime += trackDelta;
            }

            TrackEntry next = current.next;
            if (next != null) {
                float nextTime = current.lastTime - next.delay;
                if (nextTime >= 0) {
                    // A queued entry starts at most one update into its animation, so one queued
                    // behind a loop that has already played several passes starts from its
                    // beginning.
                    next.time = Math.min(nextTime, trackDelta);
                    setCurrent(i, next);
                }
            } else if (!current.loop && current.lastTime >= current.endTime) {
                clearTrack(i);
            }
        }
    }

    /**
     * Poses the skeleton from every track. Events keyed in (lastTime, time] are reported first,
     * then complete: once for a non-looping entry reaching its end, every pass for a looping one,
     * with the number of passes played.
     */
    public void apply(Skeleton skeleton) {
        for (int i = 0; i < tracks.size; i++) {
            TrackEntry current = tracks.get(i);
            if (current == null) continue;

            events.clear();
            float time = current.time, lastTime = current.lastTime, endTime = current.endTime;
            boolean loop = current.loop;
            if (!loop && time > endTime) time = endTime;

            TrackEntry previous = current.previous;
            if (previous == null) {
                current.animation.mix(skeleton, lastTime, time, loop, events, 1);
            } else {
                float previousTime = previous.time;
                if (!previous.loop && previousTime > previous.endTime) previousTime = previous.endTime;
                previous.animation.mix(skeleton, previousTime, previousTime, previous.loop, null, 1);
                float alpha = current.mixDuration <= 0 ? 1 : current.mixTime / current.mixDuration;
                if (alpha >= 1) {
                    alpha = 1;
                    current.previous = null;
                }
                current.animation.mix(skeleton, lastTime, time, loop, events, alpha);
            }

            for (int ii = 0, nn = events.size; ii < nn; ii++) {
                Event event = events.get(ii);
                AnimationStateListener[] items = listeners.begin();
                for (int iii = 0, nnn = listeners.size; iii < nnn; iii++)
                    items[iii].event(i, event);
                listeners.end();
            }

            boolean complete;
            if (loop) complete = lastTime % endTime > time % endTime;
            else complete = lastTime < endTime && time >= endTime;
            if (complete) {
                int count = (int)(time / endTime);
                AnimationStateListener[] items = listeners.begin();
                for (int iii = 0, nnn = listeners.size; iii < nnn; iii++)
                    items[iii].complete(i, count);
                listeners.end();
            }

            current.lastTime = current.time;
        }
    }

    /** Fires end while the entry is still current, then empties the track. */
    void clearTrack(int trackIndex) {
        if (trackIndex >= tracks.size) return;
        TrackEntry current = tracks.get(trackIndex);
        if (current == null) return;
        fireEnd(trackIndex);
        // A listener may have set another entry on the track from end; that one stays.
        if (tracks.get(trackIndex) == current) tracks.set(trackIndex, null);
    }

    private TrackEntry expandToIndex(int index) {
        if (index < tracks.size) return tracks.get(index);
        while (tracks.size <= index)
            tracks.add(null);
        return null;
    }

    /**
     * end is reported for the old entry while it is still current; the new entry then takes the
     * track, cross-fading from the old one for the mix duration, and start is reported.
     */
    private void setCurrent(int index, TrackEntry entry) {
        TrackEntry current = expandToIndex(index);
        if (current != null) {
            current.previous = null;
            fireEnd(index);
            entry.mixDuration = data.getMix(current.animation, entry.animation);
            if (entry.mixDuration > 0) {
                entry.mixTime = 0;
                entry.previous = current;
            }
        }
        tracks.set(index, entry);

        AnimationStateListener[] items = listeners.begin();
        for (int i = 0, n = listeners.size; i < n; i++)
            items[i].start(index);
        listeners.end();
    }

    private void fireEnd(int index) {
        AnimationStateListener[] items = listeners.begin();
        for (int i = 0, n = listeners.size; i < n; i++)
            items[i].end(index);
        listeners.end();
    }

    /** Throws if the skeleton data has no animation of that name. */
    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        return setAnimation(trackIndex, findAnimation(animationName), loop);
    }

    /** Replaces the track's current entry and drops any queued ones. */
    public TrackEntry setAnimation(int trackIndex, Animation animation, boolean loop) {
        TrackEntry current = expandToIndex(trackIndex);
        if (current != null) current.next = null;
        TrackEntry entry = new TrackEntry(animation, loop);
        setCurrent(trackIndex, entry);
        return entry;
    }

    /** Throws if the skeleton data has no animation of that name. */
    public TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
        return addAnimation(trackIndex, findAnimation(animationName), loop, delay);
    }

    /**
     * Queues an animation after the last entry of the track. A delay <= 0 counts from the end of
     * the last entry, less the mix duration, plus delay. On an empty track the entry becomes
     * current at once, without a start report.
     */
    public TrackEntry addAnimation(int trackIndex, Animation animation, boolean loop, float delay) {
        TrackEntry entry = new TrackEntry(animation, loop);
        TrackEntry last = expandToIndex(trackIndex);
        if (last != null) {
            while (last.next != null)
                last = last.next;
            last.next = entry;
        } else {
            tracks.set(trackIndex, entry);
        }
        if (delay <= 0) {
            if (last != null) delay += last.endTime - data.getMix(last.animation, animation);
            else delay = 0;
        }
        entry.delay = delay;
        return entry;
    }

    private Animation findAnimation(String animationName) {
        Animation animation = data.skeletonData.findAnimation(animationName);
        if (animation == null) throw new IllegalArgumentException("Animation not found: " + animationName);
        return animation;
    }

    /** @return null when the track is empty. */
    public TrackEntry getCurrent(int trackIndex) {
        if (trackIndex >= tracks.size) return null;
        return tracks.get(trackIndex);
    }

    public void addListener(AnimationStateListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
        listeners.add(listener);
    }

    public void removeListener(AnimationStateListener listener) {
        listeners.removeValue(listener, true);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public float getTimeScale() {
        return timeScale;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public AnimationStateData getData() {
        return data;
    }

    /**
     * Spine's TrackEntry can carry its own listener and a mix alpha, and it lets loop, delay and
     * end time be changed. In this stub loop is fixed at construction, and delay and end time have
     * no accessors.
     */
    public static class TrackEntry {
        TrackEntry next, previous;
        final Animation animation;
        final boolean loop;
        float delay, time, lastTime = -1, endTime, timeScale = 1;
        float mixTime, mixDuration;

        TrackEntry(Animation animation, boolean loop) {
            if (animation == null) throw new IllegalArgumentException("animation cannot be null.");
            this.animation = animation;
            this.loop = loop;
            endTime = animation.duration;
        }

        public Animation getAnimation() {
            return animation;
        }

        public float getTime() {
            return time;
        }

        public void setTime(float time) {
            this.time = time;
        }

        public float getEndTime() {
            return endTime;
        }

        public String toString() {
            return animation.name;
        }
    }

    public interface AnimationStateListener {
        /** An event keyed in the animation was passed. */
        void event(int trackIndex, Event event);

        /** A non-looping animation reached its end, or a looping one finished a pass. */
        void complete(int trackIndex, int loopCount);

        void start(int trackIndex);

        /** Called while the ending entry is still the track's current one. */
        void end(int trackIndex);
    }

    public abstract static class AnimationStateAdapter implements AnimationStateListener {
        public void event(int trackIndex, Event event) {
        }

        public void complete(int trackIndex, int loopCount) {
        }

        public void start(int trackIndex) {
        }

        public void end(int trackIndex) {
        }
    }
}
