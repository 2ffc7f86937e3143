/*
 * Daemon thread that makes one pass over the download directory and deletes the files not modified
 * for over seven days.
 */
package cn.m4399.ad.task.observer;

import cn.m4399.ad.core.AdManager;
import cn.m4399.support.Logger;

import java.io.File;

/**
 * Once per start: deletes the files in the download directory left over from downloads more
 * than a week old.
 */
public class TaskObserver extends Thread {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public TaskObserver() {
        super("m4399ad-task-observer");
        setDaemon(true);
    }

    @Override
    public void run() {
        // listFiles gives null when the directory is missing or is not a directory.
        File[] files = new File(AdManager.getInstance().getDownloadDir()).listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            // Only successful deletes are logged. A file exactly seven days old stays, since the
            // test is strictly greater.
            if (now - file.lastModified() > KEEP_MILLIS && file.delete()) {
                Logger.v("stale download deleted: %s", file.getName());
            }
        }
    }
}
