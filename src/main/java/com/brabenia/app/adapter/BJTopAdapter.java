/*
 * Lists notes, rendering each note's content in a WebView through HtmlUtils with its creation
 * time, and offers deletion on every row. The delete icon opens a confirmation dialog. Only its
 * confirm button calls delect, which posts note_id and notesuffix to the server and updates the
 * list when the server reports success.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class BJTopAdapter extends BaseQuickAdapter<BJTopModel.RowsBean, BaseViewHolder> {

    public BJTopAdapter(List<BJTopModel.RowsBean> data) {
        super(R.layout.adapter_my_bj, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BJTopModel.RowsBean bj) {
        WebView wv_web = helper.getView(R.id.wv_web);
        HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(bj.getNote_cont()));
        helper.setText(R.id.tv_time, "" + bj.getCreate_time());
        // Each bind installs a new listener that captures this row's bean, so a recycled holder
        // deletes the note it currently shows.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from dialog_confirm1 with tv_cancel registered as the cancel button. The
                // click listener dismisses the dialog on either button, but only tv_confirm starts
                // the deletion.
                new LDialog(mContext, R.layout.dialog_confirm1)
                        .with()
                        .setText(R.id.tv_content, "确定要删除这条笔记吗？")
                        .setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View view, LDialog ldialog) {
                                switch (view.getId()) {
                                    case R.id.tv_confirm:
                                        delect(bj.getNote_id(), bj.getNotesuffix(), helper.getAdapterPosition());
                                        ldialog.dismiss();
                                        break;
                                    case R.id.tv_cancel:
                                        ldialog.dismiss();
                                        break;
                                }
                            }
                        }, R.id.tv_confirm, R.id.tv_confirm)
                        .show();
            }
        });
    }

    /**
     * On success, removes the row holding note_id and redraws. The row is looked up when the
     * response arrives, so earlier removals do not shift it.
     */
    private void delect(int note_id, int notesuffix, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note_id", note_id);
        params.put("notesuffix", notesuffix);
        ApiClient.requestNetPost(mContext, AppConfig.delnote, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The server message is shown before the list changes.
                ToastUtil.toast(msg);
                // The break stops at the first row with a matching note_id, so any later
                // duplicates stay in the list.
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getNote_id() == note_id) {
                        getData().remove(i);
                        break;
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure nothing is removed, and only the server message is shown.
                ToastUtil.toast(msg);
            }
        });
    }

}
