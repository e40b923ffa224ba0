/*
 * Lists organization names and, once setKey has given a non-empty key, highlights the first
 * occurrence of the key in each name in blue.
 */
package com.brabenia.app.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.GetortModel;
import com.zds.base.util.StringUtil;

import java.util.List;

public class GetortAdapter extends BaseQuickAdapter<GetortModel,BaseViewHolder> {

    String key;

    public GetortAdapter(List<GetortModel> data) {
        super(R.layout.adapter_fdaslk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetortModel item) {
        helper.setText(R.id.tv_xz,StringUtil.getZyHtml(item.getOrgname()));
        TextView tv_xz = helper.getView(R.id.tv_xz);
        // Example: name ABCD with key BC gives start 1, so A stays plain, BC is wrapped in the
        // blue font tag and D follows. The plain name is set first, so a row with no match keeps
        // it after the early return.
        if (!StringUtil.isEmpty(key)) {
            String answer = StringUtil.getZyHtml(item.getOrgname());
            String wa = key;
            int fullL = answer.length();
            int queL = wa.length();
            int start = answer.indexOf(wa);
            // 名称中不含关键字时不做高亮
            if (start < 0) {
                return;
            }
            String string1 = answer.substring(0, start);
            int n = start + queL;
            String string11 = "<font color='#327AFC'>" + answer.substring(start, start + queL) + "</font>";
            String string2 = answer.substring(n, fullL);
            tv_xz.setText(Html.fromHtml(string1 + string11 + string2));
        }
    }
    /**
     * Rebinds every row so the new key applies at once; an empty or null key turns highlighting
     * off.
     */
    public void setKey(String key){
        this.key = key;
        notifyDataSetChanged();
    }
}
