/*
 * Renders one course's notes as rows showing a title, a time and an HTML body in a WebView, with
 * edit and delete actions on each row. Edit sends the item's row bean, retitled with the item
 * title, to WoDeBijiUpdateActivity. Delete first asks for confirmation in an LDialog, then posts
 * to AppConfig.delnote through delect. Only a successful reply removes the item from the adapter's
 * data and redraws the list; a failure just shows the server message.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.activity.WoDeBijiUpdateActivity;
import com.brabenia.app.entity.NoteContextModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class NoteContextListdapter extends BaseQuickAdapter<NoteContextModel, BaseViewHolder> {
    public NoteContextListdapter(List<NoteContextModel> data) {
        super(R.layout.adapter_note_context_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteContextModel item) {
        // The divider is hidden only on the last position, so with three notes positions 0 and 1
        // show it and position 2 does not; both branches set visibility because holders are
        // reused.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getTime());

        WebView webView = helper.getView(R.id.wv_web);
        // The note body passes through StringUtil.getZyHtml before HtmlUtils.initRichText loads it
        // into the WebView.
        HtmlUtils.initRichText(mContext, webView, StringUtil.getZyHtml(item.getContext()));
        // Colour 0 is fully transparent, and zeroing the background drawable's alpha as well lets
        // the row background show through the WebView.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

        helper.getView(R.id.tv_bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WoDeBijiUpdateActivity.class);
                // The row bean's title is overwritten with the item title before it is sent, so
                // the edit screen gets it in the "model" extra along with "is_corecourse".
                item.getRowsBean().setTitle(item.getTitle());
                intent.putExtra("model", item.getRowsBean());
                intent.putExtra("is_corecourse", item.getIs_corecourse());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LDialog(mContext, R.layout.dialog_confirm1).with()
                        .setText(R.id.tv_content, "确定要删除这条笔记吗？")
                        .setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View v, LDialog Ldialog) {
                                switch (v.getId()) {
                                    case R.id.tv_cancel:
                                        Ldialog.dismiss();
                                        break;
                                    case R.id.tv_confirm:
                                        // The position is read when confirm is tapped, not when
                                        // the row was bound, so it follows any shift in the list
                                        // since binding.
                                        delect(item.getNote_id(), item.getNotesuffix(), helper.getAdapterPosition());
                                        Ldialog.dismiss();
                                        break;
                                }
                            }
                        }, R.id.tv_confirm, R.id.tv_confirm)
                        .show();
            }
        });
    }

    /**
     * The item is looked up by position before the request starts and captured, so the success
     * callback removes that object from the data even if positions change while the request is
     * pending.
     */
    private void delect(int note_id, int notesuffix, final int position) {
        HashMap hashMap = new HashMap();
        hashMap.put("note_id", note_id);
        hashMap.put("notesuffix", notesuffix);
        final NoteContextModel item = getItem(position);
        ApiClient.requestNetPost(mContext, AppConfig.delnote, "", hashMap, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                ToastUtil.toast(msg);
                // notifyDataSetChanged rebinds every row, which also moves the hidden divider onto
                // the new last row.
                getData().remove(item);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

}
