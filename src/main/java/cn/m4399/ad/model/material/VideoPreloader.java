/*
 * Removes the cached video files of video ads from the app's cache directory.
 */
package cn.m4399.ad.model.material;

import cn.m4399.support.Support;

import java.io.File;

/**
 * The cached video files of video ads, under "<app cache dir>/AdMob/video".
 */
public class VideoPreloader {
    private VideoPreloader() {}

    /**
     * Deletes the cached video files.
     */
    public static void clear() {
        // Before Support.init there is no context, so nothing is deleted.
        if (Support.getAppContext() == null) {
            return;
        }
        File dir = new File(Support.getAppContext().getCacheDir(), "AdMob" + File.separator + "video");
        // Null when the directory is missing. Only its direct files are deleted, and a failed
        // delete is ignored.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
