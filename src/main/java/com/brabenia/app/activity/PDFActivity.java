/*
 * Downloads the PDF named by the "file" extra, shows download progress, then displays it in a
 * PDFView starting at the page saved for that file last time. The activity is the
 * DownloadFile.Listener passed to RemotePDFViewPager in setDownloadListener, so that download
 * drives onProgressUpdate, onSuccess and onFailure. Once the document loads, a Handler counts
 * reading seconds, and page scrolls keep index on the current 1-based page. On destroy the page
 * and time are stored and posted as event 5. Event 41 opens a rest-reminder dialog that logs the
 * overstep to the server.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.PDFDataModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PDFActivity extends BaseActivity implements DownloadFile.Listener {

    /**
     * file is both the download URL and the key under which the last page is stored.
     */
    String title, file;
    int num, maxlearn_time, cid;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.rl_jindu)
    RelativeLayout rljindu;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    /**
     * index is the 1-based current page, page the 0-based page restored from Storage and used as
     * defaultPage.
     */
    int index = 0;
    /**
     * Reading time in seconds, counted only after the document has loaded.
     */
    int time = 0;
    int page = 0;
    boolean issc = true;
    /**
     * Sent with the overstep log in showChaoShiDialog.
     */
    String taskids = "";
    // Counts the reading time in seconds
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time++;
            // Each tick reschedules itself, so counting continues until onDestroy removes the
            // messages.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_p_d_f);
    }

    @Override
    protected void initLogic() {
        setTitle(title);
        page = Storage.getPdfPage(file);
        // For example, a stored page of 2 opens page 2 and sets index to 3, matching the 1-based
        // label.
        index = page + 1;
        setDownloadListener(file);
        img_right.setImageResource(R.drawable.ic_pinglunfsfds);
        img_right.setVisibility(View.VISIBLE);
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 34 with no data.
                EventBus.getDefault().post(new EventCenter<>(34));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer first, so time no longer changes while it is being reported.
        mHandler.removeCallbacksAndMessages(null);
        try {
            // For this one title nothing is saved or posted.
            if (title.equals("课程讲义")){
                return;
            }
            PDFDataModel pdfDataModel = new PDFDataModel();
            pdfDataModel.setPage(index);
            pdfDataModel.setPageSize(pdfView.getPageCount());
            pdfDataModel.setTime(time);
            // Stores index - 1, the 0-based form that initLogic reads back as page; a reader
            // leaving on page 5 stores 4.
            Storage.savePdfPage(index - 1, file);
            // Any exception in this block is swallowed, so the activity still finishes closing but
            // the event may not be sent.
            EventBus.getDefault().post(new EventCenter<PDFDataModel>(5, pdfDataModel));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 41) {
            // Event 41 carries the number of seconds already studied as an Integer.
            showChaoShiDialog((Integer) eventCenter.getData());
        }
    }

    private void showChaoShiDialog(int xxTime) {
        String content;
        // Example: 5400 seconds gives hour 1 and minute 30, shown as "01小时30分钟"; 1500 seconds
        // gives hour 0 and shows only "25分钟".
        int hour = xxTime / 3600;
        int minute = xxTime % 3600 / 60;
        String contentHour = String.format("%02d小时%02d分钟", hour, minute);
        String contentMinute = String.format("%02d分钟", minute);
        if (hour >= 1) {
            content = contentHour;
        } else {
            content = contentMinute;
        }

        chaoshiDialog("　　您今天已连续学习本课程" + content + "，为避免疲劳学习，您可休息一会后再次学习！", new onDialogClickListener() {
            @Override
            public void isOk() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("cid", cid);
                params.put("timer", xxTime);
                params.put("taskids", taskids);
                // Confirming posts the course id, the seconds and taskids; the result is only
                // logged.
                ApiClient.requestNetPost(mContext, AppConfig.oversteplog, "", params, new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        XLog.e("记录成功");
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        XLog.e("记录失败");
                    }
                });
            }

            @Override
            public void dismis() {

            }
        });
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

    protected void setDownloadListener(String file) {
        // Starts the download, with this activity as the listener for its progress and result.
        RemotePDFViewPager remotePDFViewPager = new RemotePDFViewPager(PDFActivity.this, file, PDFActivity.this);


    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Called when the file has been saved to destinationPath; the local file is loaded, not
        // the URL.
        remotePdfRoot.setVisibility(View.VISIBLE);
        pdfView.fromFile(new File(destinationPath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .swipeHorizontal(true)
                .pageSnap(true) // snap pages to screen boundaries
                .autoSpacing(true) // dynamically pass autospacing to compute right spacing
                .pageFling(true) // make a fling change only a single page like ViewPager
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        XLog.e("pdf-----" + pdfView.getPageCount() + "---" + pdfView.getCurrentPage());
                        tv_ys.setText((pdfView.getCurrentPage() + 1) + " / " + pdfView.getPageCount());
                        // Keeps index on the 1-based page that onDestroy reports and stores.
                        index = pdfView.getCurrentPage() + 1;
                    }
                })
                .defaultPage(page)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .fitEachPage(false) // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false) // snap pages to screen boundaries
                .pageFling(false) // make a fling change only a single page like ViewPager
                .nightMode(false) // toggle night mode
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        tv_ys.setText((pdfView.getCurrentPage() + 1) + " / " + pdfView.getPageCount());
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.toast("加载PDF时出现错误：" + t.getMessage());
                    }
                })
                .load();
        // The reading timer starts only once the document load has been started.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        // Hides the progress overlay; on download failure it stays visible.
        rljindu.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.toast("下载PDF时出现错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        Log.e("pdf", progress + "---" + total);
        // progress and total are turned into doubles so their ratio is fractional rather than
        // integer division.
        double cjd = Double.parseDouble(progress + "");
        double zjd = Double.parseDouble(total + "");
        String jd = StringUtil.getFormatValue2(cjd / zjd + "");
        // The formatted ratio is parsed back and scaled to a whole percent; a ratio of 0.25 shows
        // 25.
        int s = (int) (Double.parseDouble(jd) * 100);
        tv_jindu.setText("已加载" + s + "%");
    }


}
