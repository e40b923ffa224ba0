// Stand-in for the Tiny image compression library (com.zxy.tiny), written for this project: no registry
// here serves it. Decodes, scales down and re-encodes images as JPEG on a background thread (files go to
// the app's cache dir) and answers on the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final int DEFAULT_QUALITY = 80;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger fileCounter = new AtomicInteger();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileBatchJob source(String[] paths) {
        return new FileBatchJob(paths);
    }

    public BitmapJob source(Bitmap bitmap) {
        return new BitmapJob(bitmap);
    }

    /** Quality is the JPEG quality (0-100); width and height bound the output, 0 keeps the source size. */
    public static class FileCompressOptions {
        public int quality = DEFAULT_QUALITY;
        public int width;
        public int height;
    }

    public class FileBatchJob {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        FileBatchJob(String[] paths) {
            this.paths = paths;
        }

        public FileBatchJob batchAsFile() {
            return this;
        }

        public FileBatchJob withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String[] outfiles = null;
                    Throwable error = null;
                    try {
                        outfiles = compressAll(paths, options);
                    } catch (Exception e) {
                        error = e;
                    }
                    final String[] result = outfiles;
                    final Throwable failure = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(failure == null, result, failure);
                        }
                    });
                }
            });
        }
    }

    public class BitmapJob {
        private final Bitmap bitmap;

        BitmapJob(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapJob asBitmap() {
            return this;
        }

        public void compress(final BitmapCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap compressed = null;
                    Throwable error = null;
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, bytes)) {
                            throw new IOException("cannot encode bitmap");
                        }
                        byte[] data = bytes.toByteArray();
                        compressed = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (compressed == null) {
                            throw new IOException("cannot decode compressed bitmap");
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                    final Bitmap result = compressed;
                    final Throwable failure = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(failure == null, result, failure);
                        }
                    });
                }
            });
        }
    }

    private String[] compressAll(String[] paths, FileCompressOptions options) throws IOException {
        if (application == null) {
            throw new IllegalStateException("Tiny.init was not called");
        }
        File dir = new File(application.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String[] outfiles = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            Bitmap bitmap = decodeScaled(paths[i], options.width, options.height);
            File out = new File(dir, System.currentTimeMillis() + "_" + fileCounter.incrementAndGet() + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                    throw new IOException("cannot encode " + paths[i]);
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            outfiles[i] = out.getAbsolutePath();
        }
        return outfiles;
    }

    // Fits the image inside width x height (either orientation), never scaling up.
    private static Bitmap decodeScaled(String path, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("cannot decode " + path);
        }
        double scale = 1;
        if (width > 0 && height > 0) {
            int srcLong = Math.max(bounds.outWidth, bounds.outHeight);
            int srcShort = Math.min(bounds.outWidth, bounds.outHeight);
            scale = Math.min(1, Math.min((double) Math.max(width, height) / srcLong,
                    (double) Math.min(width, height) / srcShort));
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= bounds.outWidth * scale
                && bounds.outHeight / (decode.inSampleSize * 2) >= bounds.outHeight * scale) {
            decode.inSampleSize *= 2;
        }
        Bitmap decoded = decodeFile(path, decode);
        if (decoded == null) {
            throw new IOException("cannot decode " + path);
        }
        int targetWidth = Math.max(1, (int) Math.round(bounds.outWidth * scale));
        int targetHeight = Math.max(1, (int) Math.round(bounds.outHeight * scale));
        if (decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
