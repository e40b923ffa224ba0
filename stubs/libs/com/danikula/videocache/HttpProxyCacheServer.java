// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), written for this
// project: no registry here serves it. It keeps the cache settings the app builds it with; no proxy
// server runs (nothing in the app asks it for a proxy url).
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {

    private final long mMaxCacheSize;
    private final int mMaxCacheFilesCount;
    private final File mCacheDirectory;

    private HttpProxyCacheServer(Builder builder) {
        mMaxCacheSize = builder.maxCacheSize;
        mMaxCacheFilesCount = builder.maxCacheFilesCount;
        mCacheDirectory = builder.cacheDirectory;
    }

    public static final class Builder {
        private long maxCacheSize = 512 * 1024 * 1024;
        private int maxCacheFilesCount;
        private File cacheDirectory;

        public Builder(Context context) {
            cacheDirectory = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
