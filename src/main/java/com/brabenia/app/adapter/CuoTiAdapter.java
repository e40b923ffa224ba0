/*
 * Shows a list of wrong-answer records, each rendered according to its qtype. Types 1 and 2 fill a
 * nested list through DanDuoXuanAdapter, type 3 draws a two-choice true/false block, and types 4
 * and 5 show only the text answers. Every row also renders the question body and its analysis into
 * WebViews through HtmlUtils.initRichText. The delete icon opens a confirmation dialog; confirming
 * sends the record's qe_id to the server through delect, and only a successful response removes
 * the row. qtype values outside 1 to 5 get no title text and keep whatever section visibility the
 * recycled view had.
 */
package com.brabenia.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.entity.CuoTiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class CuoTiAdapter extends BaseQuickAdapter<CuoTiModel, BaseViewHolder> {

    public CuoTiAdapter(List<CuoTiModel> data) {
        super(R.layout.adapter_cuoti, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuoTiModel item) {

        WebView wv_web = helper.getView(R.id.wv_web);
        WebView wv_web1 = helper.getView(R.id.wv_web1);
        ImageView iv_cuo = helper.getView(R.id.iv_cuo);
        ImageView iv_dui = helper.getView(R.id.iv_dui);
        TextView tv_dui = helper.getView(R.id.tv_dui);
        TextView tv_cuo = helper.getView(R.id.tv_cuo);
        WebView wdda = helper.getView(R.id.wdda);
        WebView zqda = helper.getView(R.id.zqda);
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView rv_recycle = helper.getView(R.id.rv_recycle);
        View view_panduan = helper.getView(R.id.panduan);
        View view_tiankong = helper.getView(R.id.tkjd);
        // The number shown is the holder's adapter position plus one, so after a deletion and full
        // refresh the remaining rows renumber from 1.
        if (item.getQtype() == 1) {
            tv_title.setText((helper.getAdapterPosition() + 1) + ".单选题");
        }
        if (item.getQtype() == 2) {
            tv_title.setText((helper.getAdapterPosition() + 1) + ".多选题");
        }
        if (item.getQtype() == 3) {
            tv_title.setText((helper.getAdapterPosition() + 1) + ".判断题");
        }
        if (item.getQtype() == 4) {
            tv_title.setText((helper.getAdapterPosition() + 1) + ".填空题");
        }
        if (item.getQtype() == 5) {
            tv_title.setText((helper.getAdapterPosition() + 1) + ".简答题");
        }

        // A new DanDuoXuanAdapter and LinearLayoutManager are created on every bind and given the
        // options, the user's answer, the correct answer and the type.
        if (item.getQtype() == 1 || item.getQtype() == 2) {
            rv_recycle.setVisibility(View.VISIBLE);
            view_panduan.setVisibility(View.GONE);
            view_tiankong.setVisibility(View.GONE);
            DanDuoXuanAdapter danDuoXuanAdapter = new DanDuoXuanAdapter(item.getOption(), item.getMyanswer(), item.getQanswer(), item.getQtype());

            rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            rv_recycle.setAdapter(danDuoXuanAdapter);
            // An empty or missing user answer is shown as the not-selected label instead of blank
            // text.
            String myanswer= "未选择";
            if (!StringUtil.isEmpty(item.getMyanswer())){
                myanswer= item.getMyanswer();
            }
            HtmlUtils.initRichText(mContext, wdda, "我的答案:" + StringUtil.getZyHtml(myanswer + ""));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml(item.getQanswer()));
        }

        if (item.getQtype() == 3) {
            rv_recycle.setVisibility(View.GONE);
            view_panduan.setVisibility(View.VISIBLE);
            view_tiankong.setVisibility(View.GONE);
            // For true/false, an empty answer or "0" counts as not answered and goes to the else
            // branch.
            if (!StringUtil.isEmpty(item.getMyanswer())&&!item.getMyanswer().equals("0")) {
                // The user's choice sets the my-answer text: "1" is shown as true and any other
                // non-zero value as false.
                if (item.getMyanswer().equals("1")) {
                    iv_dui.setImageResource(R.mipmap.ic_xz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));
                    HtmlUtils.initRichText(mContext, wdda, "我的答案:正确");
                }else {
                    iv_cuo.setImageResource(R.mipmap.ic_xz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));
                    HtmlUtils.initRichText(mContext, wdda, "我的答案:错误");
                }

                if (item.getMyanswer().equals(item.getQanswer())) {
                    iv_dui.setImageResource(R.mipmap.ic_xz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));

                    iv_cuo.setImageResource(R.mipmap.ic_xz);
                    tv_cuo.setTextColor(Color.parseColor("#ff333333"));
                } else {
                    iv_cuo.setImageResource(R.mipmap.ic_xz_red);
                    tv_cuo.setTextColor(Color.parseColor("#E9000B"));

                    iv_dui.setImageResource(R.mipmap.ic_xz_red);
                    tv_dui.setTextColor(Color.parseColor("#E9000B"));
                }

                // The correct answer decides the final marks. With qanswer "1", the true choice
                // gets ic_xz and dark text and the false choice gets ic_xz_red and red text; any
                // other qanswer reverses this.
                if (item.getQanswer().equals("1")) {
                    HtmlUtils.initRichText(mContext, zqda, "正确答案:正确");
                    iv_dui.setImageResource(R.mipmap.ic_xz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));

                    iv_cuo.setImageResource(R.mipmap.ic_xz_red);
                    tv_cuo.setTextColor(Color.parseColor("#E9000B"));
                } else {
                    HtmlUtils.initRichText(mContext, zqda, "正确答案:错误");
                    iv_cuo.setImageResource(R.mipmap.ic_xz);
                    tv_cuo.setTextColor(Color.parseColor("#ff333333"));
                    iv_dui.setImageResource(R.mipmap.ic_xz_red);
                    tv_dui.setTextColor(Color.parseColor("#E9000B"));
                }

            } else {
                // Not answered: both choices start unmarked with ic_wxz, then the correct one is
                // marked with ic_xz below, and no red marks are used.
                iv_dui.setImageResource(R.mipmap.ic_wxz);
                tv_dui.setTextColor(Color.parseColor("#ff333333"));
                iv_cuo.setImageResource(R.mipmap.ic_wxz);
                tv_cuo.setTextColor(Color.parseColor("#ff333333"));

                HtmlUtils.initRichText(mContext, wdda, "我的答案:未选择");
                if (item.getQanswer().equals("1")) {
                    HtmlUtils.initRichText(mContext, zqda, "正确答案:正确");
                    iv_dui.setImageResource(R.mipmap.ic_xz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));

                    iv_cuo.setImageResource(R.mipmap.ic_wxz);
                    tv_cuo.setTextColor(Color.parseColor("#ff333333"));
                } else {
                    HtmlUtils.initRichText(mContext, zqda, "正确答案:错误");
                    iv_cuo.setImageResource(R.mipmap.ic_xz);
                    tv_cuo.setTextColor(Color.parseColor("#ff333333"));

                    iv_dui.setImageResource(R.mipmap.ic_wxz);
                    tv_dui.setTextColor(Color.parseColor("#ff333333"));
                }

            }
        }

        // Fill-in and short-answer types hide both the option list and the true/false block. They
        // show the user's answer and the correct answer as escaped rich text.
        if (item.getQtype() == 4 || item.getQtype() == 5) {
            rv_recycle.setVisibility(View.GONE);
            view_panduan.setVisibility(View.GONE);
            view_tiankong.setVisibility(View.VISIBLE);

            HtmlUtils.initRichText(mContext, wdda, "我的答案:" + StringUtil.getZyHtml(item.getMyanswer() + ""));
            HtmlUtils.initRichText(mContext, zqda, "正确答案:" + StringUtil.getZyHtml(item.getQanswer() + ""));
        }


        // These run for every qtype; an analysis that is null or empty shows the fixed no-analysis
        // text instead.
        HtmlUtils.initRichText(mContext, wv_web, StringUtil.getZyHtml(item.getQcont()));
        if (item.getQanalysis() != null && !item.getQanalysis().equals("")) {
            HtmlUtils.initRichText(mContext, wv_web1, StringUtil.getZyHtml(item.getQanalysis()));
        } else {
            HtmlUtils.initRichText(mContext, wv_web1, "暂无解析");
        }
        // A new listener is set on each bind, so the captured item and helper always belong to the
        // row currently shown.
        helper.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new LDialog(mContext, R.layout.dialog_confirm1).with().setText(R.id.tv_content, "确定要删除这条错题吗？").setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, final LDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:

                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // The dialog closes immediately, before the request returns;
                                // nothing leaves the list until the server answers successfully.
                                delect(item.getQe_id(), helper.getAdapterPosition());
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm).show();

            }
        });
    }

    /**
     * Posts qeid to the delqerror endpoint through ApiClient. On success it scans the current data
     * for the first entry with that qe_id, removes it and refreshes the whole list. Because the
     * entry is matched by id when the response arrives, removals made while the request was
     * pending do not shift the target.
     */
    public void delect(int qe_id, int pos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("qeid", qe_id);
        ApiClient.requestNetPost(mContext, AppConfig.delqerror, "", params, new ResultListener() {
            @Override
            public void onSuccess(String msg, String response) {
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getQe_id() == qe_id) {
                        getData().remove(i);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list stays as it was and the message is only shown as a toast.
                ToastUtil.toast(msg);
            }

        });
    }
}
