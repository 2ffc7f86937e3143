/*
 * Base for Volley image loaders in which every instance shares one request queue and one LRU
 * memory cache. Both are made lazily on the first construction.
 */
package cn.m4399.support.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import cn.m4399.support.Support;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Volley image loader on one request queue and one memory cache shared by every loader of the
 * process, so subclasses that post-process images still hit the same cache.
 */
public class BaseImageLoader extends ImageLoader {
    private static RequestQueue sQueue;
    private static ImageCache sCache;

    /**
     * Synchronized so that two first constructions on different threads still make one queue.
     * Support.init must have run.
     */
    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(Support.getAppContext());
        }
        return sQueue;
    }

    private static synchronized ImageCache cache() {
        if (sCache == null) {
            sCache = new MemoryCache();
        }
        return sCache;
    }

    protected BaseImageLoader() {
        // Uses static helpers because arguments to super must be ready before the instance exists.
        super(queue(), cache());
    }

    /**
     * Holds up to 4 MB of decoded images, counted by their byte size.
     */
    private static class MemoryCache extends LruCache<String, Bitmap> implements ImageCache {
        MemoryCache() {
            // 4 × 1024 × 1024 = 4,194,304 bytes. A 512 × 512 ARGB_8888 bitmap takes 1,048,576
            // bytes, so four fill the cache and a fifth evicts the least recently used.
            super(4 * 1024 * 1024);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizes in bytes to match the byte limit above.
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
