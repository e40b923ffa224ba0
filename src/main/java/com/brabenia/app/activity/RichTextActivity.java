/*
 * Shows an HTML body from the launching extras in a WebView and counts how many seconds the screen
 * stays open. After the extras fill the fields and onCreate binds the view, initLogic loads the
 * page and starts a handler loop that adds one to time each second. When event code 41 arrives, a
 * dialog shows the seconds carried by the event as hours and minutes. If the user confirms, those
 * seconds are posted with cid and taskids to the oversteplog endpoint. On destroy the counted
 * seconds go out on the EventBus under code 4, and then the handler queue is cleared.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RichTextActivity extends BaseActivity {
	String html = "";
	String title = "";
	String taskids = "";
	int maxlearn_time ;
	int time = 0;
	int cid;
	/**
	 * Each message schedules the next one a second later, so once started the counter keeps
	 * ticking until removeCallbacksAndMessages in onDestroy breaks the chain.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			time++;
			mHandler.sendEmptyMessageDelayed(0, 1000);

		}
	};

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_rich_text);
	}

	@BindView(R.id.wv_web)
	WebView mWvWeb;

	@Override
	protected void initLogic() {
		// time is reset before the first tick so the count starts from zero.
		time = 0;
		setTitle(title);
		HtmlUtils.initRichText(mContext, mWvWeb, StringUtil.getZyHtml(html));
		// A zero delay puts the first tick on the next pass of the message loop, so time becomes 1
		// almost at once rather than after a second.
		mHandler.sendEmptyMessageDelayed(0, 0);
	}

	@Override
	protected void onEventComing(EventCenter eventCenter) {
		if (eventCenter.getEventCode() == 41) {
			// The event data is cast to int, so this branch expects an Integer payload.
			showChaoShiDialog((int) eventCenter.getData());
		}
	}

	/**
	 * Example: xxTime 3725 gives h 1 and m 2 and reads "01小时02分钟", while 125 gives h 0 and m 2 and
	 * reads "02分钟"; leftover seconds are dropped.
	 */
	private void showChaoShiDialog(int xxTime) {
		int h = xxTime / 3600;
		int m = xxTime % 3600 / 60;
		String timeStr = "";
		if (h >= 1) {
			timeStr = String.format("%02d小时%02d分钟", h, m);
		} else {
			timeStr = String.format("%02d分钟", m);
		}
		String str = "　　您今天已连续学习本课程" + timeStr + "，为避免疲劳学习，您可休息一会后再次学习！";
		chaoshiDialog(str, new onDialogClickListener() {
			@Override
			public void isOk() {
				HashMap<String, Object> map = new HashMap();
				map.put("cid", cid);
				map.put("timer", xxTime);
				map.put("taskids", taskids);
				// The outcome is only logged, so the screen does not change on success or failure.
				ApiClient.requestNetPost(mContext, AppConfig.oversteplog, "", map, new ResultListener() {
					@Override
					public void onSuccess(String result, String resultTip) {
						XLog.e("记录成功");
					}

					@Override
					public void onFailure(String error) {
						XLog.e("记录失败");
					}
				});
			}

			@Override
			public void dismis() {

			}
		});
	}




	@Override
	protected void getBundleExtras(Bundle extras) {
		html = extras.getString("html");
		title = extras.getString("title");
		maxlearn_time = extras.getInt("maxlearn_time");
		cid = extras.getInt("cid");
		taskids = extras.getString("taskids");
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This posts before the handler is cleared, so listeners get the final count under code 4.
		EventBus.getDefault().post(new EventCenter(4, time));
		mHandler.removeCallbacksAndMessages(null);
	}

}
