/*
 * Shows the user's login log in a vertical RecyclerView. All entries are requested once, when the
 * screen starts. The list the adapter was built with is filled in place on success and the adapter
 * is then notified, so no new adapter is created.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.LoginLogAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.LoginLogModel;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginLogActivity extends BaseActivity {
    /**
     * The adapter is built on this same list instance, so adding to it and calling
     * notifyDataSetChanged is enough to refresh the screen.
     */
    List<LoginLogModel> mList = new ArrayList<>();
    LoginLogAdapter adapter;

    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_log);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        setTitle("登录日志");
        // initAdapter must run before getData, because the success callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new LoginLogAdapter(mList);
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        rv_recycle.setAdapter(adapter);
    }

    private void getData() {
        HashMap hashMap = new HashMap();
        // Asks for page 1 with a limit of 9999, which fetches the whole log in a single page
        // without paging.
        hashMap.put("p",1);
        hashMap.put("limit",9999);
        AppConfig.getloginlogs(mContext, hashMap, new ResultListener() {

            @Override
            public void onSuccess(String json, String msg) {
                // A null parse result leaves the list unchanged, but the adapter is still
                // notified. Results are appended and never cleared, so a second fetch would
                // duplicate entries.
                List<LoginLogModel> list = FastJsonUtil.getList(json, LoginLogModel.class);
                if (list!=null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server message is only toasted, and the list stays empty.
                toast(msg);
            }
        });
    }
}
