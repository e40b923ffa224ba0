/*
 * Screen for submitting an appeal text. getBundleExtras stores cid, atype and id from the
 * launching intent. The submit button checks that the text field is not empty and then calls
 * submit. submit posts the text with those three values to AppConfig.appealsave. On success it
 * shows the server message, closes the screen and posts event 29.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShenSuActivity extends BaseActivity {


    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * These three values are filled only from the extras and are sent unchanged. A key missing
     * from the extras is sent as null.
     */
    String cid;
    String atype;
    String id;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shen_su);
    }

    @Override
    protected void initLogic() {
        setNoColor();
        setTitle("申诉");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here with a prompt when StringUtil reports the field as empty, so no
                // request is made.
                if (StringUtil.isEmpty(etText)) {
                    toast("请输入申诉内容");
                    return;
                }
                submit(etText.getText().toString());
            }
        });
    }

    /**
     * 提交申诉
     */
    private void submit(String text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("adesc", text);
        params.put("cid", cid);
        params.put("atype", atype);
        // The id extra goes out under the key "aid", not "id".
        params.put("aid", id);
        ApiClient.requestNetPost(this, AppConfig.appealsave, "", params, new ResultListener() {
            @Override
            public void onSuccess(String dataArray, String msg) {
                toast(msg);
                finish();
                // Event 29 is posted after finish is called, so screens that subscribe to it can
                // refresh once the appeal is saved.
                EventBus.getDefault().post(new EventCenter<>(29));
            }

            @Override
            public void onFailure(String dataArray) {
                // On failure the screen stays open with the text kept, so the user can submit
                // again.
                ToastUtil.toast(dataArray);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("cid");
        atype = extras.getString("atype");
        id = extras.getString("id");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
