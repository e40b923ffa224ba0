/*
 * Shows a note shared by another user, passed in the extras as a BJTopModel.RowsBean. It displays
 * the note's task title, the images found in the note's HTML in a three-column grid, and the
 * note's text. Without a model the screen shows a toast and closes at once. On destroy it posts an
 * EventCenter with code 6 on the default EventBus.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.BjImageAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他人笔记
 */
public class QITaBijiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_text)
    TextView mEtText;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;


    BjImageAdapter adapter;

    BJTopModel.RowsBean model;
    List<String> imgList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qita_biji);
    }

    @Override
    protected void initLogic() {
        setTitle("分享笔记");
        if (model == null) {
            toast("笔记内容获取失败");
            finish();
            return;
        }

        mTvTitle.setText(model.getTask_title());
        // This local list shadows the imgList field. The adapter is given the field, and the URLs
        // are copied into it below.
        List<String> imgList = StringUtil.getHtmlImgUrl("" + HtmlUtils.initHtml(model.getNote_cont()));

        adapter = new BjImageAdapter(this.imgList, true);
        mRvRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mRvRecycle.setAdapter(adapter);
        if (imgList != null) {
            this.imgList.addAll(imgList);
            // Empty URLs are removed in place, so ["a", "", "", "b"] becomes ["a", "b"].
            for (int i = 0; i < this.imgList.size(); i++) {
                if (this.imgList.get(i).equals("")) {
                    this.imgList.remove(i);
                    // stay on this index, the next item has moved into it
                    i--;
                }
            }
            adapter.notifyDataSetChanged();
        }

         // The text view gets the note content after three StringUtil passes, separate from the
         // image extraction above.
         String html = StringUtil.getZyHtml(StringUtil.getZyHtmlStrig(model.getNote_cont()));

        String text = StringUtil.getZyNoAndHtml(html);
        mEtText.setText(text);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        model = (BJTopModel.RowsBean) extras.getSerializable("model");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every close, including the early finish for a missing
        // model.
        EventBus.getDefault().post(new EventCenter<>(6));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
