/*
 * A custom layout for one free-text answer question. It shows the question HTML in a WebView, the
 * typed answer in an EditText and attached file URLs in a three-column grid. The five-argument
 * setData builds an editable view: it registers a broadcast receiver keyed by the question id,
 * restores any answer saved in the local database and reports text and attachment changes to the
 * SelectTiankongListener. The four-argument setData shows a recorded answer read-only and makes
 * tv_hd visible. imgList is shared by the adapter, the receiver and every click callback, and in
 * edit mode a trailing empty string in it is the grid's add cell.
 */
package com.brabenia.app.adapter.zuotiview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.activity.LoclVideoPlayActivity;
import com.brabenia.app.activity.WebViewImageOpen;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.app.adapter.BjFileAdapter;
import com.brabenia.app.db.MyDBUtils;
import com.brabenia.app.db.model.AnswerModel;
import com.brabenia.app.entity.ZuoTiModel;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.SelectTiankongListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The listener set through setOnTiankongListener is called without a null check, so it must be set
 * before the receiver fires or any text or attachment change is made.
 */
public class JianDaTiView extends RelativeLayout {
    EditText et_text;
    RecyclerView recycle;
    WebView wv_web;
    TextView tv_hd;
    Context mContext;
    ZuoTiModel.ExamdataBean.QlistBean model;
    BjFileAdapter adapter;
    /**
     * URLs backing the grid adapter. Edit mode keeps exactly one empty string as the last entry,
     * which the adapter shows as the add cell.
     */
    List<String> imgList = new ArrayList<>();
    SelectTiankongListener onSelectTianKongListener;
    /**
     * Last text sent to the listener, so afterTextChanged skips reporting the same text twice.
     */
    String ss = "";
    /**
     * Context and filter from the latest edit-mode setData, kept so attach and detach can register
     * and unregister the same receiver. receiverRegistered stops a double registration or an
     * unregister of something never registered.
     */
    private Context receiverContext;
    private IntentFilter receiverFilter;
    private boolean receiverRegistered;

    /**
     * Only this constructor inflates the layout and binds the child views, so the view must be
     * built from XML for setData to work.
     */
    public JianDaTiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_tiankongti, this);

        wv_web = findViewById(R.id.wv_web);
        recycle = findViewById(R.id.recycle);
        et_text = findViewById(R.id.et_text);
        tv_hd = findViewById(R.id.tv_hd);

        try {
            EventBus.getDefault().register(mContext);
        } catch (Exception e) {

        }
    }

    /**
     * Inflates nothing, so the child view fields stay unset.
     */
    public JianDaTiView(Context context) {
        super(context);
    }

    /**
     * Drops the current question and starts a fresh attachment list for the next setData.
     */
    public void clerHc() {
        model = null;
        imgList = new ArrayList<>();
    }

    /**
     * Edit-mode setup. The receiver action is the fixed prefix plus the question id, so question
     * 42 listens on "com.tiankong.data.jianda42".
     */
    public void setData(Context mContext, ZuoTiModel.ExamdataBean.QlistBean model, int position, boolean canEdit, ZuoTiModel.RecordBean.AnswerBean arrayBeanX) {
        this.model = model;
        this.mContext = mContext;
        tv_hd.setVisibility(GONE);
        // Unregister before the filter is replaced, so a reused view stops hearing the previous
        // question's action.
        unregisterMyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tiankong.data.jianda" + model.getQ_id());
        receiverFilter = intentFilter;
        receiverContext = this.mContext;
        registerMyReceiver();

        // The adapter must exist before initData, which calls notifyDataSetChanged and
        // setOnImageClickListener on it.
        initAdapter();
        et_text.setText("");
        et_text.setHint("请输入你的回答");

        initData(canEdit, arrayBeanX);

        // Only the view at position 0 has long-press, selection handles and the selection menu
        // turned off.
        if (position == 0) {
            disableCopyAndPaste(et_text);
        }
    }

    /**
     * Read-only setup. There is no receiver and no add cell, and tapping a file opens it in a
     * viewer.
     */
    public void setData(Context context, ZuoTiModel.ExamdataBean.QlistBean model, ZuoTiModel.RecordBean.AnswerBean answerBean, int position) {
        this.model = model;
        this.mContext = context;
        tv_hd.setVisibility(VISIBLE);
        adapter = new BjFileAdapter(imgList, true);
        recycle.setLayoutManager(new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
        recycle.setAdapter(this.adapter);
        et_text.setText("");
        et_text.setHint("");

        // Fills the answer text and imgList from the record, so the grid is refreshed afterwards.
        initData(answerBean);
        adapter.notifyDataSetChanged();

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A copy of the list with empty entries dropped, used to pick the file type
                    // for the tapped cell.
                    List<String> img = new ArrayList<>();
                    img.addAll(imgList);
                    for (int i = 0; i < img.size(); i++) {
                        if (StringUtil.isEmpty(img.get(i))) {
                            img.remove(i);
                        }
                    }

                    // Routing is by substring of the URL. Images open in WebViewImageOpen as a
                    // one-item list at index 0, and .mp4 opens LoclVideoPlayActivity with taskid
                    // -1. Pdf and office types go to openBrowser, and any other type does nothing.
                    if (img.get(position).contains(".png") || img.get(position).contains(".jpg") || img.get(position).contains(".jpeg")) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(imgList.get(position));

                        Intent mIntent = new Intent(mContext, WebViewImageOpen.class);
                        mIntent.putStringArrayListExtra("imageUrls", imgs);
                        mIntent.putExtra("curImg", imgs.get(0));
                        mIntent.putExtra("index", 0);
                        mContext.startActivity(mIntent);
                        // Set after launching the image viewer or the video player.
                        ZuoTiActivity.isOpenXc = true;
                    } else if (img.get(position).contains(".mp4")) {
                        Bundle b = new Bundle();
                        b.putString("title", "我上传的视频");
                        b.putString("task_name", "我的视频");
                        b.putString("urlPath", img.get(position));
                        b.putInt("taskid", -1);
                        mContext.startActivity(new Intent(mContext, LoclVideoPlayActivity.class).putExtras(b));
                        ZuoTiActivity.isOpenXc = true;
                    } else if (img.get(position).contains(".pdf") || img.get(position).contains(".doc") || img.get(position).contains(".docx") ||
                            img.get(position).contains(".ppt") || img.get(position).contains(".xls") || imgList.get(position).contains(".xlsx")) {
                        if (StringUtil.isEmpty(img.get(position))) {
                        } else {
                            openBrowser(mContext, img.get(position));
                        }
                    }
                }
            });
        }
        if (position == 0) {
            disableCopyAndPaste(et_text);
        }
    }

    /**
     * Sends ACTION_VIEW for the parsed URL through a chooser when some activity can handle it;
     * otherwise it shows a "链接错误" toast and starts nothing.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.toast("链接错误");
        }
    }


    /**
     * Read-only fill. Question HTML containing "img" is rendered with initNoSettingRichText, and
     * all other HTML with initRichText.
     */
    private void initData(ZuoTiModel.RecordBean.AnswerBean answerBean) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }

        // With no recorded answer only the question is shown, and the text and list stay as they
        // are.
        if (answerBean == null) {
            return;
        }
        // Image URLs are taken from the processed HTML, and the plain text from the raw answer
        // with "nbsp;" removed.
        String s2 = HtmlUtils.initHtml(answerBean.getAtaubj());
        List<String> imgUrl = StringUtil.getHtmlImgUrl("" + s2);
        String s3 = StringUtil.getZyHtmlStrig1("" + answerBean.getAtaubj());

        et_text.setText(s3.replace("nbsp;", ""));
        // Not focusable, so the recorded answer can't be edited.
        et_text.setFocusable(false);
        imgList.clear();
        // .gif URLs are left out of the grid.
        for (int i = 0; i < imgUrl.size(); i++) {
            if (!imgUrl.get(i).contains(".gif")) {
                imgList.add(imgUrl.get(i));
            }
        }

        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).equals("")) {
                imgList.remove(i);
            }
        }
    }

    /**
     * Merges the "imgList" extra into the list, removes empty entries, appends one add cell, then
     * reports to the listener and refreshes the grid. For example, ["a.jpg",""] plus ["b.png"]
     * becomes ["a.jpg","","b.png"], then ["a.jpg","b.png"], then ["a.jpg","b.png",""].
     */
    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ArrayList<String> imgList = intent.getStringArrayListExtra("imgList");
            if (imgList != null) {
                JianDaTiView.this.imgList.addAll(imgList);
            }
            for (int i = 0; i < JianDaTiView.this.imgList.size(); i++) {
                if (JianDaTiView.this.imgList.get(i).equals("")) {
                    JianDaTiView.this.imgList.remove(i);
                }
            }
            JianDaTiView.this.imgList.add("");
            // The list reported here includes the trailing add cell.
            onSelectTianKongListener.keyWord(model, et_text.getText().toString(), JianDaTiView.this.imgList);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Edit-mode adapter. Empty entries are removed and then a single "" is appended, so the add
     * cell is always last.
     */
    private void initAdapter() {
        adapter = new BjFileAdapter(imgList, false);
        recycle.setLayoutManager(new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
        recycle.setAdapter(adapter);

        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).equals("")) {
                imgList.remove(i);
            }
        }
        imgList.add("");

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the add cell posts an EventCenter with code 1 and data "2" on the
                    // default EventBus instead of opening a file.
                    if (imgList.get(position).equals("")) {
                        //空白项为添加入口
                        EventBus.getDefault().post(new EventCenter<String>(1, "2"));
                    } else {
                        List<String> img = new ArrayList<>();
                        img.addAll(imgList);
                        for (int i = 0; i < img.size(); i++) {
                            if (StringUtil.isEmpty(img.get(i))) {
                                img.remove(i);
                            }
                        }
                        if (img.get(position).contains(".png") || img.get(position).contains(".jpg") || img.get(position).contains(".jpeg")) {
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(imgList.get(position));

                            Intent mIntent = new Intent(mContext, WebViewImageOpen.class);
                            mIntent.putStringArrayListExtra("imageUrls", imgs);
                            mIntent.putExtra("curImg", imgs.get(0));
                            mIntent.putExtra("index", 0);
                            mContext.startActivity(mIntent);
                            ZuoTiActivity.isOpenXc = true;
                        } else if (img.get(position).contains(".mp4")) {
                            Bundle b = new Bundle();
                            b.putString("title", "我上传的视频");
                            b.putString("task_name", "我的视频");
                            b.putString("urlPath", img.get(position));
                            b.putInt("taskid", -1);
                            mContext.startActivity(new Intent(mContext, LoclVideoPlayActivity.class).putExtras(b));
                            ZuoTiActivity.isOpenXc = true;
                        } else if (img.get(position).contains(".pdf") || img.get(position).contains(".doc") || img.get(position).contains(".docx") ||
                                img.get(position).contains(".ppt") || img.get(position).contains(".xls") || imgList.get(position).contains(".xlsx")) {
                            if (StringUtil.isEmpty(img.get(position))) {
                            } else {
                                openBrowser(mContext, img.get(position));
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Edit-mode fill. When canEdit is set and an answer exists, its text and image URLs are loaded
     * first. selectHistory then runs in both branches, and it can replace them with the locally
     * saved answer.
     */
    private void initData(boolean canEdit, ZuoTiModel.RecordBean.AnswerBean answerBean) {
        if (StringUtil.getZyHtml(model.getQ_cont()).contains("img")) {
            HtmlUtils.initNoSettingRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(model.getQ_cont()));
        }

        if (canEdit && answerBean != null) {
            String s2 = HtmlUtils.initHtml(answerBean.getAtaubj());
            List<String> imgUrl = StringUtil.getHtmlImgUrl("" + s2);
            String s3 = StringUtil.getZyHtmlStrig1("" + answerBean.getAtaubj());

            et_text.setText(s3.replace("nbsp;", ""));
            imgList.clear();
            for (int i = 0; i < imgUrl.size(); i++) {
                imgList.add(imgUrl.get(i));
            }

            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals("")) {
                    imgList.remove(i);
                }
            }
            // The list from the record has no add cell here; selectHistory adds it.
            adapter.notifyDataSetChanged();
            selectHistory();
        } else {
            selectHistory();
        }

        // When the adapter reports a changed list through guanbi, that list is forwarded with the
        // current text.
        adapter.setOnImageClickListener(new BjFileAdapter.ImageAdateListener() {
            @Override
            public void guanbi(List<String> lists) {
                onSelectTianKongListener.keyWord(model, et_text.getText().toString(), lists);
            }
        });

        // A new watcher is added on every focus gain, so several may run for one edit. The ss
        // check lets only the first report each new text.
        et_text.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (editable.toString().equals(ss)) {
                                return;
                            }
                            ss = editable.toString();
                            // Reports the shared imgList, including its add cell.
                            onSelectTianKongListener.keyWord(model, editable.toString(), imgList);
                        }
                    });
                }
            }
        });
    }

    public void setOnTiankongListener(SelectTiankongListener onSelectTianKongListener) {
        this.onSelectTianKongListener = onSelectTianKongListener;
    }


    /**
     * Re-registers after a reattach using the saved filter. Before the first edit-mode setData the
     * filter is null, so this does nothing.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerMyReceiver();
    }

    /**
     * Unregisters before the view leaves the window, so a detached view no longer receives
     * broadcasts.
     */
    @Override
    protected void onDetachedFromWindow() {
        unregisterMyReceiver();
        super.onDetachedFromWindow();
    }

    private void registerMyReceiver() {
        // Nothing happens until setData has stored a filter and context, or when the receiver is
        // already registered.
        if (receiverRegistered || receiverFilter == null || receiverContext == null) {
            return;
        }
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            receiverContext.registerReceiver(myReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            receiverContext.registerReceiver(myReceiver, receiverFilter);
        }
        receiverRegistered = true;
    }

    private void unregisterMyReceiver() {
        if (!receiverRegistered) {
            return;
        }
        receiverContext.unregisterReceiver(myReceiver);
        receiverRegistered = false;
    }

    /**
     * Loads the locally saved answer for this question. The records for the exam id are scanned,
     * and the last one whose qid matches wins. Its JSON holds "answer" text and "img" as
     * comma-separated URLs.
     */
    private void selectHistory() {
        String text = "";
        List<AnswerModel> answerList = new ArrayList<>();
        answerList.addAll(MyDBUtils.query(model.getE_id()));

        for (int i = 0; i < answerList.size(); i++) {
            if (model.getQ_id() == answerList.get(i).getQid()) {
                text = answerList.get(i).getAnswer();
            }
        }
        String answer = FastJsonUtil.getString(text, "answer");
        String img = FastJsonUtil.getString(text, "img");
        try {
            if (!StringUtil.isEmpty(answer)) {
                // An empty saved answer leaves the current text in place.
                et_text.setText(answer.replace("nbsp;", ""));
            }
            if (!(img == null)) {
                imgList.clear();
            }
            // For example "a.jpg,,b.png" splits to ["a.jpg","","b.png"], the empty entry is
            // removed, and the add cell is appended to give ["a.jpg","b.png",""].
            String[] split = img.split(",");
            imgList.clear();
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
            }
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals("")) {
                    imgList.remove(i);
                }
            }
            imgList.add("");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            boolean se = false;
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals("")) {
                    se = true;
                }
            }
            if (se == false) {
                imgList.add("");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 简答题禁止全选
     */
    public void disableCopyAndPaste(final EditText editText) {
        // Three steps together block copy and paste. Long-press is consumed and turned off, the
        // editor's handles are disabled on every touch-down, and the selection action mode is
        // refused.
        if (editText == null) return;

        try {
            editText.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reapplied on each ACTION_DOWN. Returning false lets the normal touch
                    // handling still place the cursor and open the keyboard.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });

            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode,
                                                   MenuItem item) {
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the insertion and selection controller flags on the TextView's internal Editor through
     * reflection. These are framework-internal fields; if any lookup fails, the exception is
     * printed and the handles stay enabled.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");

            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
