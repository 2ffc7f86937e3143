/*
 * Daemon thread that asks the action registry every hour to expire old entries.
 */
package cn.m4399.ad.task.observer;

import cn.m4399.ad.model.action.ActionRegistry;

/**
 * Every hour while the process lives: forgets the offered apps whose install has been awaited
 * too long.
 */
public class ActionObserver extends Thread {
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    static final long PERIOD_MILLIS = 60L * 60 * 1000;

    public ActionObserver() {
        super("m4399ad-action-observer");
        // A daemon thread does not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Sleeps first, so the first expiry comes an hour after start.
                Thread.sleep(PERIOD_MILLIS);
            } catch (InterruptedException e) {
                // Interrupting the thread ends it.
                return;
            }
            ActionRegistry.expire(System.currentTimeMillis());
        }
    }
}
