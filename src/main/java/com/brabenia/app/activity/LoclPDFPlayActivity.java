/*
 * Opens a PDF from a local file path or, when the path contains "http", from a URI, and shows the
 * current page number below it. If a local file has vanished, the download record for taskid is
 * deleted, event 23 is posted and the screen closes. For remote documents a Handler ticks once a
 * second to count viewing time. onDestroy stops the ticks and, in the remote case only, saves the
 * page position and posts event 5 with the last page, the page count and the seconds. page,
 * pagesize and time are shared by the page listener, the timer and onDestroy.
 */
package com.brabenia.app.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.brabenia.app.entity.PDFDataModel;
import com.zds.base.entity.EventCenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LoclPDFPlayActivity extends BaseActivity {


    @BindView(R.id.pdf)
    PDFView mPdf;
    @BindView(R.id.tv_page)
    TextView mTvPage;

    /**
     * The extras set taskid, urlPath, task_name and title; page and pagesize follow the viewer,
     * and time counts seconds.
     */
    int taskid;
    int time;
    String urlPath, task_name;
    String title;
    int page;
    int pagesize;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_locl_pdf_play);
    }


    /**
     * Returns false for a missing file, and also when building the File throws, for example on a
     * null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void initLogic() {
        setTitle(title);

        // Any path containing "http" anywhere is treated as remote.
        if (!urlPath.contains("http")) {//本地
            if (!fileIsExists(urlPath)) {
                MyDBDownLoadUtils.delete(taskid);
                toast("本地文件已被删除,请重新下载");
                EventBus.getDefault().post(new EventCenter(23));
                finish();
                return;
            }


            showPdf(urlPath);
            isUrl=false;
        } else {
            showHtmldf(urlPath);
            isUrl=true;
        }
    }



    private void showPdf(String filePath) {
        mPdf.fromFile(new File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .defaultPage(1)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int totalPages) {
                        // page is zero-based, so page 0 of 12 shows "页码(1/12)".
                        String text = "页码(" + (page + 1) + "/" + totalPages + ")";
                        mTvPage.setText(text);

                        LoclPDFPlayActivity.this.page = page;
                        LoclPDFPlayActivity.this.pagesize = totalPages;


                    }
                })
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .enableSwipe(true)
                .load();
    }

    private void showHtmldf( String htmlUrl) {
         Uri uri = null;
        try {
            uri = Uri.parse(htmlUrl);
        }catch (Exception e){

        }
        // If parsing throws, uri stays null and the method returns without loading or starting the
        // timer. The caller still sets isUrl to true.
        if (uri == null) {
            return;
        }
        mPdf.fromUri(uri)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .defaultPage(1)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int totalPages) {
                        String text = "页码(" + (page + 1) + "/" + totalPages + ")";
                        mTvPage.setText(text);
                        LoclPDFPlayActivity.this.page = page;
                        LoclPDFPlayActivity.this.pagesize = totalPages;
                    }
                })
                .enableAnnotationRendering(true)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .enableSwipe(true)
                .load();
        // The first tick comes after one second; handleMessage then schedules each following tick.
        mHandler.sendEmptyMessageDelayed(0, 1000);

    }




    // Counts viewing time in seconds while a remote document is shown
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick adds one second and queues the next, so time keeps growing until onDestroy
            // removes the pending message.
            time++;
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        urlPath = extras.getString("urlPath");
        title = extras.getString("title");
        task_name = extras.getString("task_name");
        taskid = extras.getInt("taskid");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Set by initLogic once a source is chosen; it decides whether onDestroy reports progress.
     */
    boolean isUrl=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages ends the once-a-second chain, so the handler stops after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if(isUrl){

            try {
                PDFDataModel pdfDataModel=new PDFDataModel();
                pdfDataModel.setPage(page);
                pdfDataModel.setPageSize(pagesize);
                pdfDataModel.setTime(time);
                // Saves one less than the zero-based page index, so page 3 saves 2.
                Storage.savePdfPage(page-1,urlPath );
                // Any exception while building or posting the report is swallowed, so destroy
                // still completes.
                EventBus.getDefault().post(new EventCenter(5,pdfDataModel));
            }catch (Exception e){

            }

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
