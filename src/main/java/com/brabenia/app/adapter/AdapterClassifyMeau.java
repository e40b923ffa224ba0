/*
 * Builds the category menu list. The one entry held in selectItem is drawn with a white background
 * and its view_bg marker shown; every other entry gets the meau_bg color and the marker hidden.
 */
package com.brabenia.app.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyMeau extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {

    private ClassifyInfo selectItem;

    public AdapterClassifyMeau(List<ClassifyInfo> data) {
        super(R.layout.adapter_classify_meau, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo item) {
        // Matching uses equals, so a null selection leaves every row drawn as unselected.
        if (selectItem != null && selectItem.equals(item)) {
            helper.setGone(R.id.view_bg, true);
            helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setGone(R.id.view_bg, false);
            helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext, R.color.meau_bg));
        }
        helper.setText(R.id.tv_title_name, item.getName());
    }

    public ClassifyInfo getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the selection; rows repaint after the caller notifies the adapter.
     */
    public void setSelectItem(ClassifyInfo selectItem) {
        this.selectItem = selectItem;
    }
}
