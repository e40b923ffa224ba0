/*
 * Shows a discussion board's title and a list for its posts. The board type comes from the intent.
 * initLogic sets the title, then fills the list with ten blank TaolunModel items, without loading
 * anything from the network.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.adapter.AllTaolunAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.TaolunModel;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class TaoLunInfoActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    int type = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type reads as 0, which matches no case below.
        type = extras.getInt("type");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tao_lun);
    }

    @Override
    protected void initLogic() {
        switch (type) {
            case 1:
                setTitle("综合讨论区");
                break;
            case 2:
                setTitle("课堂讨论区");
                break;
            case 3:
                setTitle("教师解答区");
                break;
            case 4:
                setTitle("精华帖");
                break;
            // Types outside 1 to 4 leave the title unchanged.
            default:
                break;
        }
        initAdapter();
    }

    private void initAdapter() {
        List<TaolunModel> taolunModels = new ArrayList<>();
        // Exactly ten default-constructed models are shown, so the list always has ten rows
        // regardless of type.
        for (int i = 0; i < 10; i++) {
            taolunModels.add(new TaolunModel());
        }
        AllTaolunAdapter adapter = new AllTaolunAdapter(taolunModels, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills mRecycle, which initAdapter depends on.
        ButterKnife.bind(this);
    }

}
