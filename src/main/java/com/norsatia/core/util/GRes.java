/*
 * Adds a stream opener to the inherited resource helpers that checks for the file first, so a
 * missing file gives null instead of an exception from read().
 */
package com.norsatia.core.util;

import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;

/**
 * The resource helpers of com.selrelio.AssetManger.GRes under this package's name, plus a stream
 * opener that reports a missing file as null.
 */
public abstract class GRes extends com.selrelio.AssetManger.GRes {

    /**
     * @return the open stream, which the caller closes, or null if the file does not exist
     */
    public static InputStream getInputStream(String fileName) {
        FileHandle file = openFileHandle(fileName);
        // openFileHandle may itself return null, so both that case and a missing file give the
        // same null result.
        if (file == null || !file.exists()) {
            return null;
        }
        return file.read();
    }
}
