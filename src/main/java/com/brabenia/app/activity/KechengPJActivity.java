/*
 * Lets the user rate a course and write a review of it, for the course id passed in the extras.
 * initLogic wires the submit button and calls getPjInfo, which loads the study progress the course
 * requires and any existing review into the rating bar, the text box and the notices. The click
 * handler checks progress against that requirement, checks the text is non-empty and not too long,
 * and applies a click guard. Only then does submit post the review, cache the text and rating
 * locally and close the screen. The progress threshold is a field shared by the load callback and
 * the click handler.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import per.wsj.library.AndRatingBar;

public class KechengPJActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.rating)
    AndRatingBar mRating;
    @BindView(R.id.ed_text)
    EditText mEdText;
    /**
     * Course id and the user's study progress in percent, both read from the extras.
     * evaluation_progress is the percentage the server requires before a review is allowed, and it
     * stays 0 until getPjInfo's response arrives.
     */
    int cid;
    double progress;
    int evaluation_progress;
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.tv_pingbi)
    TextView tv_pingbi;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecheng_p_j);
    }

    @Override
    protected void initLogic() {
        setTitle("课程评价");
        initClick();
        getPjInfo();
    }

    public void getPjInfo(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid",cid);

        AppConfig.getRateDetail(mContext, map, new ResultListener() {
            @Override
            public void onSuccess(String json, String message) {
                // cinfo and rate are nested JSON strings, and each field is read from its own
                // object.
                String cinfo = FastJsonUtil.getString(json, "cinfo");
                String rate = FastJsonUtil.getString(json, "rate");

                evaluation_progress = FastJsonUtil.getInt(cinfo, "evaluation_progress");
                // A requirement of 0 means no threshold, so the notice is hidden. Otherwise, for
                // example with 80 required and progress 50.0, the notice reads
                // "学习进度达到80%才可以进行评价，当前进度50.0%".
                if (evaluation_progress!=0){
                    tv_txt.setText("学习进度达到"+evaluation_progress+"%才可以进行评价，当前进度"+progress+"%");
                    tv_txt.setVisibility(View.VISIBLE);
                }else {
                    tv_txt.setVisibility(View.GONE);
                }

                String assessment_level = FastJsonUtil.getString(rate, "assessment_level");
                String assessment_cont =  FastJsonUtil.getString(rate, "assessment_cont");
                if (FastJsonUtil.getInt(rate, "is_hidden") == 1){
                    tv_pingbi.setVisibility(View.VISIBLE);
                }else{
                    tv_pingbi.setVisibility(View.GONE);
                }
                // A missing or non-numeric assessment_level makes parsing throw; the exception is
                // swallowed and the bar keeps its current rating.
                try {
                    float f = Float.parseFloat(assessment_level);
                    mRating.setRating(f);
                }catch (Exception e){
                }
                mEdText.setText(assessment_cont);
            }

            @Override
            public void onFailure(String errormsg) { }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getInt("cid");
        progress = extras.getDouble("progress");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initClick() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the load has answered, evaluation_progress is 0, so this check passes for
                // any progress of zero or more.
                if(progress<evaluation_progress){
                    toast("学习进度达到"+evaluation_progress+"%才可以进行评价，当前进度"+progress+"%");
                    return;
                }
                if (StringUtil.isEmpty(mEdText)) {
                    toast("请输入评价内容");
                    return;
                }
                // Length counts UTF-16 chars, so 200 passes and 201 is refused.
                if (mEdText.getText().toString().length() > 200) {
                    toast("评价内容长度超出,请删减后再试");
                    return;
                }
                // Submission continues only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) return;
                submit();
            }
        });
    }

    private void submit() {
        final String url = mEdText.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", url);
        map.put("cid", cid);
        map.put("rate", mRating.getRating());
        ApiClient.requestNetPost(mContext, AppConfig.saverate, "提交中...", map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String json, String message) {
                        toast(message);
                        // The cached value is the review text and the bar's rating joined by an
                        // underscore, stored under a key built from the user id and cid.
                        Storage.savePl(MyApplication.getInstance().getMyUserId() + cid, url + "_" + mRating.getRating());
                        finish();
                    }

                    @Override
                    public void onFailure(String errormsg) {
                        toast(errormsg);
                    }
                });
    }

}
