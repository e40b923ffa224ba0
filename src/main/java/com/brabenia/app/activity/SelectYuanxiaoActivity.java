/*
 * Lets the user pick one school, department or major, depending on the type extra. Type 1 searches
 * the getorglist endpoint as the user types. Type 2 lists the departments passed in
 * subDepartmentBean, and type 3 lists the children of the department whose value equals deptid.
 * Every mode fills the one mList behind GetortAdapter, so each reload clears and refills it and
 * then notifies the adapter. Tapping a row opens a confirm dialog; confirming posts the chosen
 * GetortModel under EventBus code 17 and closes the screen.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.adapter.GetortAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.GetortModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 1搜索2院系3专业
 * 选择院校
 */
public class SelectYuanxiaoActivity extends BaseActivity {
	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_yuanxiao);
	}

	@BindView(R.id.iv_recycle)
	RecyclerView mIvRecycle;
	GetortAdapter adapter;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.tv_ss)
	TextView tv_ss;
	@BindView(R.id.et_word)
	EditText et_word;
	@BindView(R.id.rel_con)
	RelativeLayout rel_con;
	@BindView(R.id.search)
	LinearLayout search;
	/**
	 * The adapter is built on this exact list, so it is only ever cleared and refilled in place
	 * and never reassigned.
	 */
	List<GetortModel> mList = new ArrayList<>();
	/**
	 * Read as 1, 2 or 3; any other value shows the department layout but loads nothing, because
	 * initData acts only for type 1.
	 */
	int type;
	/**
	 * Used only in type 3 to choose which department's children to list.
	 */
	int deptid;
	List<UserInfoModel.SubDepartmentBean> subDepartmentBean = new ArrayList<>();


	@Override
	protected void initLogic() {
		// Only type 1 shows the search bar and hooks the text listeners; every other value shows
		// rel_con instead.
		if (type == 1) {
			rel_con.setVisibility(View.GONE);
			search.setVisibility(View.VISIBLE);
			setTitle("院校选择");
			et_word.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Every edit fires a request, clearing the box included; an empty key sends no
					// txt and so asks for the unfiltered list.
					initData(s.toString());
					if (s.toString().length() > 0) {
						tv_ss.setText("取消");
					} else {
						tv_ss.setText("搜索");
					}
				}
			});
			tv_ss.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The button doubles as cancel: while the box has text it reads 取消, and
					// clearing the box fires afterTextChanged again with empty text, which reloads
					// the full list.
					if (tv_ss.getText().toString().equals("取消")) {
						et_word.setText("");
						tv_ss.setText("搜索");
					} else {
						String word = et_word.getText().toString();
						if (word.equals("")) {
							toast("请输入搜索内容");
							return;
						}
						initData(word);
					}
				}
			});
		} else {
			rel_con.setVisibility(View.VISIBLE);
			search.setVisibility(View.GONE);
			setTitle("院系选择");
		}
		// The adapter must exist before initClick attaches listeners and before the type 2 and 3
		// branch notifies it.
		initAdapter();
		initClick();
		// Types 2 and 3 build their rows from the passed department tree and return without a
		// network call.
		if (type == 2 || type == 3) {
			//院系
			if (subDepartmentBean == null) {
				if (type == 2) {
					showNodata("暂无院系信息");
				} else if (type == 3) {
					showNodata("暂无专业信息");
				}
				return;
			}
			List<GetortModel> list = new ArrayList<>();
			if (type == 2) {
				for (int i = 0; i < subDepartmentBean.size(); i++) {
					GetortModel getortModel = new GetortModel();
					getortModel.setOrgid(subDepartmentBean.get(i).getValue());
					getortModel.setOrgname(subDepartmentBean.get(i).getLabel());
					getortModel.setType(type);
					list.add(getortModel);
				}
			} else if (type == 3) {
				//专业
				if (subDepartmentBean == null) {
					if (type == 2) {
						showNodata("暂无院系信息");
					} else if (type == 3) {
						showNodata("暂无专业信息");
					}
					return;
				}
				for (int i = 0; i < subDepartmentBean.size(); i++) {
					// Example: with deptid 5 and departments valued 3 and 5, only the children of
					// the department valued 5 become rows; if no value matches, the list stays
					// empty and the no-data text for majors shows.
					if (subDepartmentBean.get(i).getValue() == deptid) {
						for (int j = 0; j < subDepartmentBean.get(i).getChildren().size(); j++) {
							GetortModel getortModel = new GetortModel();
							getortModel.setOrgid(subDepartmentBean.get(i).getChildren().get(j).getValue());
							getortModel.setOrgname(subDepartmentBean.get(i).getChildren().get(j).getLabel());
							getortModel.setType(type);
							list.add(getortModel);
						}
					}
				}

			}
			// The rows are built into a separate list first, so mList changes in one step just
			// before the adapter is notified.
			mList.clear();
			mList.addAll(list);
			adapter.notifyDataSetChanged();
			if (mList.isEmpty()) {
				if (type == 2) {
					showNodata("暂无院系信息");
				} else if (type == 3) {
					showNodata("暂无专业信息");
				}
			} else {
				hideNodata();
			}
			return;
		}
		// Reached only when type is neither 2 nor 3; for type 1 the empty key loads the full
		// school list.
		initData("");
	}

	private void initClick() {
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				seleYuanxiao(position);

			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void seleYuanxiao(int pos) {

		// pos picks the row both for the dialog text and for the item posted on confirm, and both
		// read mList when they run.
		new LDialog(mContext, R.layout.dialog_confirm1).with()
				.setText(R.id.tv_content, "确认选择\"" + mList.get(pos).getOrgname() + "\"?")
				.setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
			@Override
			public void onClick(View view, LDialog lDialog) {
				switch (view.getId()) {
					case R.id.tv_cancel:
						lDialog.dismiss();
						break;
					case R.id.tv_confirm:
						lDialog.dismiss();
						// Listeners for code 17 receive the selected GetortModel as the event
						// data; finish then closes the picker.
						EventBus.getDefault().post(new EventCenter(17, mList.get(pos)));
						finish();
						break;
				}
			}
		}, R.id.tv_confirm, R.id.tv_confirm).show();
	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {

	}

	private void initAdapter() {
		adapter = new GetortAdapter(mList);
		mIvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
		mIvRecycle.setAdapter(adapter);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		type = extras.getInt("type");
		deptid = extras.getInt("deptid");
		subDepartmentBean = (List<UserInfoModel.SubDepartmentBean>) extras.getSerializable("subDepartmentBean");
		// Swapping a missing list for an empty one lets initLogic loop over it safely; type 2
		// without the extra then ends on the empty-list no-data message.
		if (subDepartmentBean == null) subDepartmentBean = new ArrayList<>();
	}

	/**
	 * Only type 1 sends a request; any other type makes this a no-op, and an empty key leaves txt
	 * out of the map.
	 */
	public void initData(String key) {
		//搜索
		if (type == 1) {
			HashMap<String, Object> map = new HashMap();
			if (!StringUtil.isEmpty(key)) {
				map.put("txt", key);
			}
			ApiClient.requestNetPost(mContext, AppConfig.getorglist, "", map, new ResultListener() {
				@Override
				public void onSuccess(String result, String resultTip) {
					// Responses for a key that no longer matches the search text are dropped.
					if (!et_word.getText().toString().equals(key)) {
						return;
					}
					List<GetortModel> models = FastJsonUtil.getList(result, GetortModel.class);
					// On an empty result mList is cleared and the no-data view is shown.
					if (models != null && models.size() != 0) {
						mList.clear();
						mList.addAll(models);
						adapter.notifyDataSetChanged();
						// The adapter is handed the key that produced the rows just loaded.
						adapter.setKey(key);
						hideNodata();
					} else {
						mList.clear();
						adapter.notifyDataSetChanged();
						showNodata("未筛选到院校信息");
					}
				}

				@Override
				public void onFailure(String error) {
					// A failed request leaves mList and the shown rows as they were.
					toast(error);
				}
			});

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound here, after the base onCreate has run.
		ButterKnife.bind(this);
	}

}
