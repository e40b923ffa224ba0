/*
 * Shows an answer sheet grouped by section. Each section row shows its title, its question count
 * and, when fs is present, its total score, followed by a seven-column grid of TikaItemAdapter
 * cells. Tapping a cell parses that cell's str as an int and reports it to SelectTmListener, so
 * the caller receives that number and not the cell's grid position.
 */
package com.brabenia.app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.TIkaItemModel;
import com.brabenia.app.entity.TikaModel;

import java.util.List;

public class TikaAdapter extends BaseQuickAdapter<TikaModel, BaseViewHolder> {
    /**
     * Must be set through setSelectTmListener before any cell is tapped; the click handler calls
     * it directly.
     */
    SelectTmListener mSelectTmListener;

    public void setSelectTmListener(SelectTmListener mSelectTmListener) {
        this.mSelectTmListener = mSelectTmListener;
    }

    public TikaAdapter(@Nullable List<TikaModel> data) {
        super(R.layout.adapter_tika, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TikaModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        if (item.getFs() == null) {
            // With fs null only the count shows, so 5 questions give "共5题"; otherwise the total
            // follows in brackets.
            helper.setText(R.id.tv_zongfen, "共"+item.getArr().size()+"题");
        } else {
            helper.setText(R.id.tv_zongfen, "共"+item.getArr().size()+"题(总分" + item.getFs() + "）");
        }
        RecyclerView rvRecycle = helper.getView(R.id.rv_recycle);
        // A new layout manager and inner adapter are created on each bind, so a recycled row shows
        // this section's cells.
        rvRecycle.setLayoutManager(new GridLayoutManager(mContext, 7));
        TikaItemAdapter adapter = new TikaItemAdapter(item.getArr());
        rvRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index within this section's grid; the value sent is the cell's
                // str, so str "12" sends 12.
                mSelectTmListener.selectItemPosition(Integer.parseInt(item.getArr().get(position).getStr()));
            }
        });
    }

    public interface SelectTmListener {
        void selectItemPosition(int position);
    }
}
