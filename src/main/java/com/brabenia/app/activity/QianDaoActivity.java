/*
 * Shows a paged list of rows for one course id, cid, fetched from AppConfig.get_signinlist into
 * mList, which QiandaoAdapter renders. The first load and every pull-to-refresh reload page 1, and
 * each load-more gesture requests the next page. Tapping a row's tv_btn posts that row's chrid
 * with cid and the current user id to AppConfig.addStusignin, then updates only that row. The page
 * counter p and mList are shared by both request paths and the click handler.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.QiandaoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.QianDao1Model;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QianDaoActivity extends BaseActivity {

	@BindView(R.id.rv_recycle)
	RecyclerView rvRecycle;
	@BindView(R.id.rv_nodata)
	RelativeLayout rv_nodata;
	@BindView(R.id.mSmart)
	SmartRefreshLayout mSmart;
	/**
	 * The same list instance is handed to the adapter, so the code changes it in place and then
	 * notifies; assigning a new list would leave the adapter showing the old one.
	 */
	List<QianDao1Model> mList = new ArrayList<>();
	QiandaoAdapter qiandaoAdapter;
	/**
	 * One-based page number sent as "firstpage"; a load-more raises it before the request and
	 * rolls it back if the request fails.
	 */
	int p = 1;
	/**
	 * Sent as "pagecount", but the end-of-data check in getQdData compares with the literal 10, so
	 * the two agree only while this stays 10.
	 */
	int limit = 10;
	int cid;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_qian_dao);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Bundle.getInt yields 0 when the "cid" key is absent, and 0 is then sent with every
		// request.
		cid = extras.getInt("cid");
	}

	@Override
	protected void initLogic() {
		setTitle("课程签到");
		setNoColor();
		initAdapter();
		// The first load runs before the listeners are attached and takes the same path as a
		// pull-to-refresh.
		getQdData(true);
		mSmart.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getQdData(true);
			}
		});
		mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				getQdData(false);
			}
		});
	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {

	}

	private void initAdapter() {
		qiandaoAdapter = new QiandaoAdapter(mList);
		rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
		rvRecycle.setAdapter(qiandaoAdapter);
		qiandaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.tv_btn:
						// The row's chrid is turned into a String by concatenation, and the
						// adapter position is passed on so the reply can update that same row.
						qiandao(mList.get(position).getChrid() + "", MyApplication.getInstance().getMyUserId(), position);
						break;
				}
			}
		});
	}

	public void qiandao(String chrid, String stuid, int position) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("cid", cid);
		map.put("chrid", chrid);
		map.put("stuid", stuid);
		ApiClient.requestNetPost(mContext, AppConfig.addStusignin, "", map, new ResultListener() {
			@Override
			public void onSuccess(String data, String msg) {
				// The row is marked only when the server message equals this exact text; for any
				// other message the toast still shows and the row is redrawn unchanged.
				if (msg.equals("签到成功")) {
					// The local model is patched rather than reloading the page, so the row
					// reflects the result at once.
					mList.get(position).setIssign(1);
					mList.get(position).setSignmethod(2);
				}
				toast(msg);
				qiandaoAdapter.notifyItemChanged(position);

			}

			@Override
			public void onFailure(String msg) {
				toast(msg);
			}
		});

	}

	/**
	 * @param isxiala true for pull-down refresh (reload from the first page), false to load the next page
	 */
	private void getQdData(boolean isxiala) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("pagecount", limit);
		map.put("type", 1);
		map.put("teacher_side", 0);
		map.put("cid", cid);
		if (isxiala) {
			// A refresh turns load-more back on, because an earlier short page may have turned it
			// off.
			mSmart.setEnableLoadmore(true);
			p = 1;
		} else {
			// Example: after page 1 has loaded, a load-more sends firstpage 2; if it fails,
			// onFailure sets p back to 1.
			p++;
		}
		map.put("firstpage", p);
		ApiClient.requestNetPost(mContext, AppConfig.get_signinlist, "", map, new ResultListener() {
			@Override
			public void onSuccess(String data, String msg) {
				List<QianDao1Model> list = FastJsonUtil.getList(data, "info", QianDao1Model.class);
				// A null parse result leaves mList as it was, but the adapter is still notified
				// and the empty view is still updated.
				if (list != null) {
					if (isxiala) {
						mList.clear();
						mList.addAll(list);
					} else {
						mList.addAll(list);
					}
					// A page with fewer than 10 rows ends paging (for example, 7 rows turns
					// load-more off). A final page of exactly 10 leaves it on, so one more request
					// is needed to find the end.
					if (list.size() != 10) {
						mSmart.setEnableLoadmore(false);
					}
				}
				qiandaoAdapter.notifyDataSetChanged();
				if (mList.size() == 0) {
					rv_nodata.setVisibility(View.VISIBLE);
				} else {
					rv_nodata.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(String msg) {
				// A refresh already reset p to 1, so only a load-more needs its increment undone.
				if (!isxiala) {
					p--;
				}
			}

			@Override
			public void onFinsh() {
				super.onFinsh();
				// One callback serves both directions, so it stops both the refresh and the
				// load-more indicators.
				mSmart.finishRefresh();
				mSmart.finishLoadmore();

			}
		});
	}
}
