package com.brabenia.app.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.zds.base.entity.EventCenter;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Opens a PDF given by the "file" extra: downloads it to app storage, then shows it through a
 * FileProvider Uri.
 */
public class NewPDFActivity extends BaseActivity {

    PDFView pdfView;
    String title, file;
    int num, maxlearn_time, cid;
    int index = 0;
    int time = 0;
    int page = 0;
    boolean issc = true;
    String taskids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_pdfactivity);
    }

    @Override
    protected void initLogic() {
        pdfView = findViewById(R.id.pdfView);
        // The download blocks until the whole file is written, so it runs off the main thread and the
        // viewer is filled back on it.
        new Thread(() -> {
            Uri pdfUri = downloadPdfAndReturnUri(file);
            runOnUiThread(() -> pdfView.fromUri(pdfUri)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false) // Render annotations (such as comments, colors or forms)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true) // Improve rendering a little bit on low-res screens
                    .spacing(0) // In dp
                    .autoSpacing(false) // Add dynamic spacing to fit each page on its own on the screen
                    .fitEachPage(false) // Fit each page to the view, else smaller pages are scaled relative to largest page.
                    .pageSnap(false) // Snap pages to screen boundaries
                    .pageFling(false) // Make a fling change only a single page like ViewPager
                    .nightMode(false) // Toggle night mode
                    .load());
        }).start();

    }

    /**
     * Blocks the calling thread until the whole body is written. Returns null when the response is
     * not successful or an IOException occurs.
     */
    public Uri downloadPdfAndReturnUri(String url) {
        Uri fileUri = null;

        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                // Fixed file name, so each download replaces the previous file's contents.
                File pdfFile = new File(getExternalFilesDir(null), "downloaded_file.pdf");
                pdfFile.createNewFile();

                BufferedSink sink = Okio.buffer(Okio.sink(pdfFile));
                sink.writeAll(response.body().source());
                sink.close();

                // Get the Uri using FileProvider
                fileUri = FileProvider.getUriForFile(mContext, "com.brabenia.app.fileprovider", pdfFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileUri;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        file = extras.getString("file");
        num = extras.getInt("num");
        maxlearn_time = extras.getInt("maxlearn_time");
        cid = extras.getInt("cid");
        taskids = extras.getString("taskids");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
