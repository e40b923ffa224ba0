/*
 * Loads the help center's question groups in one request and shows them in an expandable list.
 * Each group name goes into gData, and that group's questions, as HepeItem objects, go into a list
 * at the same index of iData. This keeps group i and its children aligned for the adapter, which
 * is created only after the data arrives.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.MyHepeExpandableListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.HepeItem;
import com.brabenia.app.entity.HepeModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HepeActivity extends BaseActivity {
    UserInfoModel model;

    private ExpandableListView exlist_lol; // 可扩展的列表
    /**
     * Group titles, index-aligned with iData.
     */
    private ArrayList<String> gData = null; // 组元素数据列表
    private ArrayList<ArrayList<HepeItem>> iData = null; // 子元素数据列表

    /**
     * Scratch list for the group being built. A new one is made per group, so each entry of iData
     * is a distinct list.
     */
    private ArrayList<HepeItem> lData = null; // 当前组的子元素列表

    private MyHepeExpandableListAdapter myAdapter = null; // 自定义的适配器


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
    }

    @Override
    protected void initLogic() {
        setTitle("帮助中心");
        exlist_lol = (ExpandableListView) findViewById(R.id.exlist_lol);
        gData = new ArrayList<String>();
        iData = new ArrayList<ArrayList<HepeItem>>();
        initwDXX();
    }

    private void initwDXX() {
        HashMap<String, Object> params = new HashMap<>();
        // Sent with no parameters; the whole question set comes back in one response.
        ApiClient.requestNetPost(mContext, AppConfig.appquestions, "查询中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<HepeModel> Result = FastJsonUtil.getList(result, HepeModel.class);
                // A null result leaves the list without an adapter, so nothing is shown and no
                // message appears.
                if (Result != null) {
                    for (int i = 0; i < Result.size(); i++) {
                        gData.add(Result.get(i).getCdata_name());
                        lData = new ArrayList<HepeItem>();
                        for (int j = 0; j < Result.get(i).getQuestion_list().size(); j++) {
                            // HepeItem takes the answer first and the question second.
                            lData.add(new HepeItem(Result.get(i).getQuestion_list().
                                    get(j).getAnswer(), Result.get(i).getQuestion_list().
                                    get(j).getQuestion()));
                        }
                        iData.add(lData);
                    }
                    myAdapter = new MyHepeExpandableListAdapter(gData, iData, mContext);
                    exlist_lol.setAdapter(myAdapter);


                    //获取屏幕的宽度
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    // Puts the expand indicator near the right edge. On a display 1080 pixels
                    // wide, it spans 990 to 1070.
                    exlist_lol.setIndicatorBounds(width - 90, width - 10);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toast(message);
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
