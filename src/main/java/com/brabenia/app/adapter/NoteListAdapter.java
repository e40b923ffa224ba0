/*
 * Shows courses as collapsible rows; opening a row fetches that course's notes and shows them in a
 * nested list driven by NoteContextListdapter. The expanded state lives in expandedItems and is
 * copied into the iv_btn tag on each bind, and a click flips both together. Each fetch posts the
 * course cid to AppConfig.getnotelist, wraps each returned row bean in a NoteContextModel and
 * installs a fresh nested adapter, showing the empty-state view when no rows come back. The show
 * and hide methods run 500 ms slide animations on any view passed to them.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.entity.NoteContextModel;
import com.brabenia.app.entity.NoteListModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoteListAdapter extends BaseQuickAdapter<NoteListModel, BaseViewHolder> {

    /**
     * Holds the rows the user has opened, keyed by the model rather than the holder, so the state
     * survives recycling; membership uses NoteListModel's equals and hashCode.
     */
    private final Set<NoteListModel> expandedItems = new HashSet<>();

    public NoteListAdapter(List<NoteListModel> data) {
        super(R.layout.adapter_note_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NoteListModel item) {
        helper.setText(R.id.tv_title, item.getDaxue())
                .setText(R.id.tv_context, item.getTitle());
        // The empty-state text is set here, but its container rv_nodata is only shown or hidden
        // after a fetch returns.
        helper.setText(R.id.tv_nodata_text, "该课程下暂无笔记");
        final RecyclerView recyclerView = helper.getView(R.id.recycle);
        // Tagging the nested list with its item lets a late reply tell whether this holder has
        // since been rebound to another course.
        recyclerView.setTag(R.id.recycle, item);
        // A new LinearLayoutManager is attached on every bind, so the nested list always lays out
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final RelativeLayout rl_layout = helper.getView(R.id.rl_layout);
        // The iv_btn tag holds the expanded state: "1" means collapsed and "0" means expanded. The
        // layout must set an initial tag, because a null tag throws here. The tag is reset from
        // the item's own state on each bind, so a recycled holder shows the state of its new row.
        helper.getView(R.id.iv_btn).setTag(expandedItems.contains(item) ? "0" : "1");
        if (helper.getView(R.id.iv_btn).getTag().equals("1")) {
            rl_layout.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_btn, R.mipmap.ic_xiala11);
        }
        if (helper.getView(R.id.iv_btn).getTag().equals("0")) {
            rl_layout.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_btn, R.mipmap.ic_shouqi11);
            // An expanded row fetches its notes again on every bind, because the nested adapter is
            // rebuilt only from server data.
            getBijineirong(item, recyclerView, helper);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helper.getView(R.id.iv_btn).getTag().equals("1")) {
                    helper.getView(R.id.iv_btn).setTag("0");
                    expandedItems.add(item);
                    rl_layout.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_btn, R.mipmap.ic_shouqi11);
                } else {
                    helper.getView(R.id.iv_btn).setTag("1");
                    expandedItems.remove(item);
                    rl_layout.setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_btn, R.mipmap.ic_xiala11);
                }
                // The fetch runs on collapse as well as on expand, so the hidden nested list of a
                // collapsed row is also refreshed.
                getBijineirong(item, recyclerView, helper);
            }
        });
    }

    private void getBijineirong(final NoteListModel item, final RecyclerView recyclerView, final BaseViewHolder helper) {
        HashMap hashMap = new HashMap();
        // The request asks for type 2 with the course cid as point, page 1 and limit 999, so one
        // call returns up to 999 notes.
        hashMap.put("type", 2);
        hashMap.put("point", item.getCid());
        hashMap.put("limit", 999);
        hashMap.put("p", 1);
        ApiClient.requestNetPost(mContext, AppConfig.getnotelist, "", hashMap, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // If the holder was rebound before the reply arrived, the tag no longer matches
                // this item and the result is dropped, so it cannot overwrite another course's
                // notes.
                if (recyclerView.getTag(R.id.recycle) != item) {
                    return;
                }
                List<BJTopModel.RowsBean> rb = FastJsonUtil.getList(result, "rows", BJTopModel.RowsBean.class);
                List<NoteContextModel> list = new ArrayList<>();
                for (int i = 0; i < rb.size(); i++) {
                    // Each NoteContextModel takes the course title and the row's content, time,
                    // ids and core-course flag, and keeps the row bean itself for the edit screen.
                    list.add(new NoteContextModel(item.getTitle(), rb.get(i).getNote_cont(), rb.get(i).getCreate_time(), rb.get(i).getNote_id(), rb.get(i).getNotesuffix(), rb.get(i).getIs_corecourse(), rb.get(i)));
                }
                NoteContextListdapter noteContextListdapter = new NoteContextListdapter(list);
                recyclerView.setAdapter(noteContextListdapter);

                if (list.size() == 0) {
                    helper.getView(R.id.rv_nodata).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rv_nodata).setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    public void show(View view) {
        // Slides the view down from one full height above its place (Y from -1 to 0 of its own
        // height) over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, -0.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public void hide(View view) {
        // Slides the view from its place up by its own height (Y from 0 to -1) over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
