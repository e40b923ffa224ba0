// Stand-in for the PDFViewPager library (es.voghdev.pdfviewpager.library), written for this project: no
// registry here serves it. Downloads a url to the app's cache dir on a background thread and reports
// progress, success and failure on the main thread.
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile {

    public interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }

    private final Context context;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadFile(Context context, Listener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public void download(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File destination = save(url);
                    final String path = destination.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, path);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File save(String url) throws IOException {
        String name = Uri.parse(url).getLastPathSegment();
        File destination = new File(context.getCacheDir(), name == null || name.isEmpty() ? "download.pdf" : name);
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
        }
        int total = connection.getContentLength();
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(destination);
        try {
            byte[] buffer = new byte[8192];
            int done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                int percent = total > 0 ? (int) (100L * done / total) : done / 65536;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(done, total > 0 ? total : done);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return destination;
    }

    private void postProgress(final int progress, final int total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(progress, total);
            }
        });
    }
}
