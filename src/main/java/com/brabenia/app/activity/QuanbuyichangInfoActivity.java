/*
 * Shows one record, identified by the string extras abnid and cid. get_exambehavior loads a
 * TaskYichangModel, and initUi fills the text fields, the face section and the cut_info list from
 * it. initUi then starts paged loading of AppConfig.getsnapinfo into mList, which paiZhaoAdapter
 * renders in rvZpjl. The order matters: getZhuaPai reads the record id from model, so it cannot
 * run until the detail request has set model, and the load-more guard enforces this. Tapping an
 * item's iv_img opens WebViewImageOpen on that item's image.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brabenia.app.R;
import com.brabenia.app.adapter.CutInfoAdapter;
import com.brabenia.app.adapter.PaiZhaoAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.SnapInfoModel;
import com.brabenia.app.entity.TaskYichangModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuanbuyichangInfoActivity extends BaseActivity {

	@BindView(R.id.tv_title12)
	TextView tvTitle12;
	@BindView(R.id.xm)
	TextView xm;
	@BindView(R.id.xh)
	TextView xh;
	@BindView(R.id.sjh)
	TextView sjh;
	@BindView(R.id.sjmc)
	TextView sjmc;
	@BindView(R.id.yclx)
	TextView yclx;
	@BindView(R.id.ycbh)
	TextView ycbh;
	@BindView(R.id.ycjlsj)
	TextView ycjlsj;
	@BindView(R.id.clzt)
	TextView clzt;
	@BindView(R.id.cffs)
	TextView cffs;
	@BindView(R.id.czr)
	TextView czr;
	@BindView(R.id.cfsj)
	TextView cfsj;
	@BindView(R.id.ycyy)
	TextView ycyy;
	@BindView(R.id.bdjg)
	TextView bdjg;
	@BindView(R.id.cjtp)
	ImageView cjtp;
	@BindView(R.id.bdtp)
	ImageView bdtp;
	@BindView(R.id.tv_name5)
	TextView tv_name5;
	@BindView(R.id.rv_qpjl)
	RecyclerView rvQpjl;
	@BindView(R.id.rv_zpjl)
	RecyclerView rvZpjl;
	@BindView(R.id.ll_face)
	LinearLayout ll_face;
	@BindView(R.id.ll_qieping)
	LinearLayout ll_qieping;
	@BindView(R.id.ll_zhuapai)
	LinearLayout ll_zhuapai;
	@BindView(R.id.mSmart)
	SmartRefreshLayout mSmart;
	/**
	 * Bundle.getString returns null for a missing key, so after getBundleExtras these may be null
	 * rather than "".
	 */
	String abnid = "";
	String cid = "";
	/**
	 * Null until the detail request succeeds; getZhuaPai depends on it.
	 */
	TaskYichangModel model;
	List<SnapInfoModel> mList = new ArrayList<>();
	PaiZhaoAdapter paiZhaoAdapter;
	/**
	 * Next snap page to request; it advances only after a full page arrives.
	 */
	int p = 1;
	int limit = 10;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kecheng_yichang_info);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		cid = extras.getString("cid");
		abnid = extras.getString("abnid");
	}

	@Override
	protected void initLogic() {
		setNoColor();
		setTitle("异常详情");
		getDataInfo();
		mSmart.setEnableLoadmore(true);
		// Only load-more is active on this screen; there is no pull-to-refresh.
		mSmart.setEnableRefresh(false);
		initAdapter();
		mSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				// A load-more before the detail has arrived would dereference a null model, so the
				// gesture is ended at once.
				if (model == null || model.getAbnormal_info() == null) {
					mSmart.finishLoadmore();
					return;
				}
				getZhuaPai();
			}
		});
	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {
	}

	private void initAdapter() {
		paiZhaoAdapter = new PaiZhaoAdapter(mList);
		rvZpjl.setLayoutManager(new LinearLayoutManager(mContext));
		rvZpjl.setAdapter(paiZhaoAdapter);
		paiZhaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.iv_img:
						ArrayList<String> imageUrls = new ArrayList<>();
						imageUrls.add(mList.get(position).getSeo_pic());
						Intent intent = new Intent(mContext, WebViewImageOpen.class);
						intent.putStringArrayListExtra("imageUrls", imageUrls);
						intent.putExtra("curImg", mList.get(position).getSeo_pic());
						intent.putExtra("index", position);
						mContext.startActivity(intent);
						break;
				}
			}
		});
	}

	private void getDataInfo() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("abnid", abnid);
		map.put("cid", cid);
		ApiClient.requestNetPost(this, AppConfig.get_exambehavior, "", map, new ResultListener() {
			@Override
			public void onSuccess(String data, String msg) {
				// A parse result of null closes the screen, but a request failure only shows a
				// toast and leaves the screen empty.
				model = FastJsonUtil.getObject(data, TaskYichangModel.class);
				if (model != null) {
					initUi();
				} else {
					toast("获取数据失败");
					finish();
				}
			}

			@Override
			public void onFailure(String msg) {
				ToastUtil.toast(msg);
			}
		});
	}

	private void initUi() {
		// If either part is missing, nothing is filled and the first snap page is not requested
		// here; because the load-more guard checks only abnormal_info, a gesture can still fetch
		// snaps when only stu_info is missing.
		if (model.getAbnormal_info() != null && model.getStu_info() != null) {
			xm.setText(model.getStu_info().getTrue_name());
			xh.setText(model.getStu_info().getBind_code());
			sjh.setText(model.getStu_info().getPhone());
			sjmc.setText(model.getAbnormal_info().getTaskname());
			// These are separate checks with no fallback, so an abn_type other than 1, 2 or 3
			// leaves yclx and tv_name5 with their layout text.
			if (model.getAbnormal_info().getAbn_type() == 1) {
				yclx.setText("视频学习异常");
				tv_name5.setText("视频名称");
			}
			if (model.getAbnormal_info().getAbn_type() == 2) {
				yclx.setText("考试行为异常");
				tv_name5.setText("试卷名称");
			}
			if (model.getAbnormal_info().getAbn_type() == 3) {
				yclx.setText("频次异常");
				tv_name5.setText("试卷名称");
			}
			ycbh.setText(model.getAbnormal_info().getAbn_code());
			ycjlsj.setText(model.getAbnormal_info().getCreate_time());
			// pun_status works the same way: values other than 0, 1 and 2 leave clzt unchanged.
			if (model.getAbnormal_info().getPun_status() == 0) {
				clzt.setText("未处罚");
			}
			if (model.getAbnormal_info().getPun_status() == 1) {
				clzt.setText("已处罚");
			}
			if (model.getAbnormal_info().getPun_status() == 2) {
				clzt.setText("撤销处罚");
			}
			// Unlike the checks above, this chain has a fallback, so any pun_type outside 1 to 4
			// (including 0) shows "/".
			if (model.getAbnormal_info().getPun_type() == 1) {
				cffs.setText("清除学习记录");
			} else if (model.getAbnormal_info().getPun_type() == 2) {
				cffs.setText("作废试卷");
			} else if (model.getAbnormal_info().getPun_type() == 3) {
				cffs.setText("重做试卷");
			} else if (model.getAbnormal_info().getPun_type() == 4) {
				cffs.setText("重新打分");
			} else {
				cffs.setText("/");
			}
			czr.setText(model.getAbnormal_info().getOprator());
			cfsj.setText(model.getAbnormal_info().getPun_time());
			ycyy.setText(model.getAbnormal_info().getAbn_reason());
			// Only the first exam entry is used, and the face section is shown only when the list
			// has at least one entry.
			if (model.getStu_exam_info() != null && model.getStu_exam_info().size() >= 1) {
				ll_face.setVisibility(View.VISIBLE);
				// A face_status other than 0 or 1 leaves bdjg with its layout text and colour.
				if (model.getStu_exam_info().get(0).getFace_status() == 0) {
					bdjg.setText("正常");
					bdjg.setTextColor(Color.parseColor("#27D26C"));
				}
				if (model.getStu_exam_info().get(0).getFace_status() == 1) {
					bdjg.setText("异常");
					bdjg.setTextColor(Color.parseColor("#FF0000"));
				}
				// facepic goes to cjtp and face_pic goes to bdtp, both passed 5 as the third
				// argument.
				GlideUtils.yuanjiao(model.getStu_exam_info().get(0).getFacepic(), cjtp, 5);
				GlideUtils.yuanjiao(model.getStu_exam_info().get(0).getFace_pic(), bdtp, 5);
			} else {
				ll_face.setVisibility(View.GONE);
			}
			tvTitle12.setText("《" + model.getAbnormal_info().getTaskname() + "》异常");
			// A new CutInfoAdapter is built from the model's cut_info on each call of initUi.
			CutInfoAdapter cutInfoAdapter = new CutInfoAdapter(model.getCut_info());
			rvQpjl.setAdapter(cutInfoAdapter);
			rvQpjl.setLayoutManager(new LinearLayoutManager(mContext));

			// Requests the first snap page; later pages come only from load-more.
			getZhuaPai();
		}
	}

	private void getZhuaPai() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("p", p);
		map.put("limit", limit);
		map.put("cid", cid);
		// The id is read from the loaded model, not from the abnid field.
		map.put("abnid", model.getAbnormal_info().getAbnid());
		ApiClient.requestNetPost(mContext, AppConfig.getsnapinfo, "", map, new ResultListener() {
			@Override
			public void onSuccess(String data, String msg) {
				List<SnapInfoModel> list = FastJsonUtil.getList(data, SnapInfoModel.class);
				// An empty page adds nothing but still passes through the end-of-data check below.
				if (list != null&&list.size() != 0) {
					mList.addAll(list);
				}
				// Example: p=1 returns 10 items, so p becomes 2; the next call returns 4 items,
				// which are appended, load-more turns off, and p stays at 2.
				if (list == null || list.size() < 10) {
					mSmart.setEnableLoadmore(false);
				} else {
					p++;
				}
				paiZhaoAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String msg) {
				// A failed snap request hides the face section too, even though it was filled from
				// the detail request.
				ll_face.setVisibility(View.GONE);
				ll_qieping.setVisibility(View.GONE);
				ll_zhuapai.setVisibility(View.GONE);
			}

			@Override
			public void onFinsh() {
				// Stops both indicators, although only load-more can be running here.
				super.onFinsh();
				mSmart.finishLoadmore();
				mSmart.finishRefresh();
			}
		});
	}
}
