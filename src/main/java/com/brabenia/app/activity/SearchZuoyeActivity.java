/*
 * Lists the shared assignments for one course. The cid from the extras is posted to the
 * getworksharelist endpoint. The reply is parsed into FenXiangZyModel items and shown in a
 * vertical RecyclerView. A null or empty list shows a no-data message instead, and a request
 * failure shows the error text as a toast.
 */
package com.brabenia.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.FenxiangZuoyeAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.FenXiangZyModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.List;

public class SearchZuoyeActivity extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search_zuoye);
	}

	@BindView(R.id.recycle)
	RecyclerView mRecycle;
	/**
	 * The course id sent as the only request parameter.
	 */
	int cid;

	@Override
	protected void initLogic() {
		setTitle("分享作业");
		// The list is fetched once per initLogic call and is not refreshed later on this screen.
		initData();
	}

	private void initData() {
		HashMap<String, Object> map = new HashMap();
		map.put("cid", cid);
		ApiClient.requestNetPost(mContext, AppConfig.getworksharelist, "", map, new ResultListener() {
			@Override
			public void onSuccess(String result, String resultTip) {
				List<FenXiangZyModel> fenXiangZyModels = FastJsonUtil.getList(result, FenXiangZyModel.class);
				// Both a null parse result and zero items go to the no-data branch, so the list is
				// never shown empty.
				if (fenXiangZyModels != null && fenXiangZyModels.size() != 0) {
					hideNodata();
					// Each successful load builds a new adapter and layout manager, replacing any
					// set before.
					FenxiangZuoyeAdapter fenxiangZuoyeAdapter = new FenxiangZuoyeAdapter(fenXiangZyModels);
					mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
					mRecycle.setAdapter(fenxiangZuoyeAdapter);
				} else {
					showNodata("当前课程没有分享作业");
				}
			}

			@Override
			public void onFailure(String error) {
				toast(error);
			}
		});
	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {

	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// getInt returns 0 when the cid extra is missing, and 0 is then what the request sends.
		cid = extras.getInt("cid");
	}

}
