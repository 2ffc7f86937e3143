/*
 * Counts down a duration in milliseconds and runs a Runnable once when it ends. An update service
 * registered under the timer's name advances the count every frame, and the timer resyncs to the
 * wall clock when the app resumes. begin stores the duration and the callback, then resetTime
 * fixes startTime and endTime = startTime + time. Each frame adds the elapsed milliseconds to
 * count until startTime + count reaches endTime.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;

import java.util.Calendar;

public class GTimer implements LifecycleListener {
    private long startTime;
    private long endTime;
    private long time;
    private boolean actived;
    private long count;
    private String timerName;
    private long start;

    private Runnable trigger;

    public GTimer(String timerName) {
        this.timerName = timerName;
        Gdx.app.addLifecycleListener(this);
        GameStage.registerUpdateService(this.timerName, new GameStage.GUpdateService() {
            public boolean update(float delta) {
                if (actived) {
                    // delta is in seconds, so a 0.016 s frame adds 16 ms; any fraction is
                    // truncated when the sum is stored back into the long.
                    count += (1000 * delta);
                    if (startTime + count >= endTime) {
                        // Clearing the flag before the trigger runs makes the trigger fire once,
                        // and the trigger can call begin again.
                        actived = false;
                        if (trigger != null) {
                            trigger.run();
                        }
                    }
                }
                return false;
            }
        });
    }

    public void begin(long start, long time, Runnable trigger) {
        this.actived = true;
        this.time = time;
        this.trigger = trigger;
        resetTime(start);
    }

    public void resetTime(long start) {
        Calendar calendar = Calendar.getInstance();
        long curTime = calendar.getTimeInMillis();
        this.start = start;
        // A start of 0 means start now. Otherwise start is a past epoch time: with time 60000 and
        // a start 20000 ms ago, count is 20000 and 40000 ms remain.
        if (start == 0) {
            this.startTime = curTime;
            this.count = 0;
        } else {
            this.startTime = start;
            this.count = Math.max(0, curTime - startTime);
        }
        this.endTime = startTime + time;
    }

    public void end() {
        // Marks the timer finished without running the trigger.
        this.count = this.time;
        this.actived = false;
    }

    public void skipTime() {
        // Adding a whole period makes the next update fire the trigger, if the timer is active.
        this.count += this.time;
    }

    public void setActive(boolean actived) {
        this.actived = actived;
    }

    public boolean isActived() {
        return this.actived;
    }

    public boolean isComplete() {
        return startTime + count >= endTime;
    }

    public long getStartTime() {
        return !actived ? 0 : startTime;
    }

    public long getRemainTime() {
        return Math.max(0, time - count);
    }

    public void pause() {
    }

    /**
     * When start was given, count is recomputed from the wall clock, so time spent while the app
     * was paused is counted. With start 0, the full period starts over.
     */
    public void resume() {
        if (this.actived) {
            resetTime(start);
        }
    }

    public void dispose() {
        GameStage.registerUpdateService(this.timerName, null);
        Gdx.app.removeLifecycleListener(this);
    }

    public static String formatTime(long millis) {
        // Formats as mm:ss; for example, 125000 ms is 125 s, that is 2 min 5 s, shown as "02:05".
        int temp = (int) (millis / 1000);
        int min = temp / 60;
        int sec = temp % 60;
        return (min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
    }
}
