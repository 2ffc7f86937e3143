/*
 * Serves files from the app's cache download directory to other apps, read-only and typed as APK
 * packages. Only openFile and getType do real work: query returns no cursor and every write
 * throws.
 */
package cn.m4399.ad.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Hands the apps ads downloaded (in "<app cache dir>/download") to the system installer, read
 * only, as content://<app package>.FileProvider/<file name>. The app registers it under that
 * authority; AdManager.init checks it is there.
 */
public class AdFileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Resolves the URI's last segment inside the download directory and compares canonical paths,
     * which resolves ".." and symbolic links. For example, "../x.apk" ends up outside the
     * directory and fails. A URI with no segment becomes the directory itself, whose parent is the
     * cache directory, so it fails too.
     */
    private File fileOf(Uri uri) throws FileNotFoundException {
        File dir = new File(getContext().getCacheDir(), "download");
        File file = new File(dir, uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment());
        try {
            // Only files directly in the download directory are served.
            if (!dir.getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
                throw new FileNotFoundException(uri.toString());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored; the file always opens read-only.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The same APK type is returned for every URI, whatever file it names.
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
