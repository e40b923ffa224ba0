/*
 * Shows and edits the user's profile values: oname, sub-department, major and bindcode.
 * initLogic() loads the user info through MyApplication, fills the text views and copies the ids
 * into the orgid, deptid and majorid fields. Row clicks open SelectYuanxiaoActivity with a "type"
 * of 1, 2 or 3. The choice comes back as event code 17 in onEventComing(), which updates the ids
 * and text and posts them to AppConfig.savemyinfo. A successful save reruns initLogic() to redraw
 * from fresh data. The bindcode row instead edits its value in a dialog and posts it through
 * submit().
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.GetortModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.brabenia.app.util.Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class UpdateYxZyGrzlActivity2 extends BaseActivity {
    @BindView(R.id.tv_yx)
    TextView mTvYx;
    @BindView(R.id.tv_yxi)
    TextView tv_yxi;
    @BindView(R.id.ll_yuanxiao)
    LinearLayout mLlYuanxiao;
    @BindView(R.id.tv_zy)
    TextView mTvZy;
    @BindView(R.id.ll_zhuanye)
    LinearLayout mLlZhuanye;
    @BindView(R.id.ll_yuanxi)
    LinearLayout ll_yuanxi;
    @BindView(R.id.tv_xh)
    TextView mTvXh;
    @BindView(R.id.ll_xuehao)
    LinearLayout mLlXuehao;
    /**
     * The ids start at 0 until user info arrives; an orgid of 0 blocks opening the major picker.
     */
    int orgid = 0;
    int deptid = 0;
    int majorid = 0;
    int opid = 0;
    /**
     * A userType of 2 blocks changes to the department and major rows.
     */
    int userType;
    /**
     * Department and major can only be changed when this equals 1.
     */
    int allow_edit_department;
    /**
     * Entries carry a value, a label and children; the list is passed as a Serializable to the
     * picker.
     */
    List<UserInfoModel.SubDepartmentBean> subDepartmentBean;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_yx_zy_grzl2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // UpdateYxZyGrzlActivity2_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("个人信息");
        // The fields are only set inside this callback, so until it fires they keep their previous
        // values, which are 0 on first load.
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel userInfoModel) {
                // An empty oname is shown as an empty string.
                mTvYx.setText(StringUtil.isEmpty(userInfoModel.getOname())?"":userInfoModel.getOname());
                orgid = userInfoModel.getOrgid();  //学校id
                deptid = userInfoModel.getOrg_departments();    //院系id
                majorid = userInfoModel.getOrg_major();      //专业id
                userType = userInfoModel.getUsertype();
                allow_edit_department = userInfoModel.getAllow_edit_department();
                opid = userInfoModel.getOpid();
                mTvXh.setText(userInfoModel.getBindcode());
                subDepartmentBean = userInfoModel.getSub_department();

                // Finds the department whose value equals org_departments and shows its label. If
                // several match, the last one wins; if none match, tv_yxi is left unchanged and
                // deptid keeps org_departments.
                for (int o = 0;o<userInfoModel.getSub_department().size();o++){
                    if (userInfoModel.getOrg_departments()== userInfoModel.getSub_department().get(o).getValue()){
                        UserInfoModel.SubDepartmentBean subDepartment = userInfoModel.getSub_department().get(o);
                        String value = subDepartment.getLabel();
                        tv_yxi.setText(value);
                        deptid = subDepartment.getValue();
                    }
                }

                // Looks for the major inside the department found above. For example, with deptid
                // 5 and majorid 12 it scans the children of the entry with value 5 for value 12.
                // With no match, mTvZy keeps its old text.
                for (int o = 0;o<userInfoModel.getSub_department().size();o++){
                    if (userInfoModel.getSub_department().get(o).getValue() == deptid){
                        for (int k = 0;k<userInfoModel.getSub_department().get(o).getChildren().size();k++){
                            if (majorid==userInfoModel.getSub_department().get(o).getChildren().get(k).getValue()){
                                mTvZy.setText(userInfoModel.getSub_department().get(o).getChildren().get(k).getLabel());
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_yuanxiao, R.id.ll_zhuanye,R.id.ll_yuanxi, R.id.ll_xuehao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuanxi:
                // Teachers (type 2) are stopped before any bundle is built.
                if (userType==2){
                    toast("教师身份不可修改");
                    return;
                }
                if (allow_edit_department!=1){
                    toast("当前不可修改");
                    return;
                }
                // Type 2 asks the picker for a department and hands it the cached department list.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("subDepartmentBean", (Serializable) subDepartmentBean);
                bundle2.putInt("type", 2);

                toActivity(SelectYuanxiaoActivity.class, bundle2);
                break;
            case R.id.ll_yuanxiao:
                // Type 1 passes no list and skips the permission checks.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                toActivity(SelectYuanxiaoActivity.class, bundle);
                break;
            case R.id.ll_zhuanye:
                if (userType==2){
                    toast("教师身份不可修改");
                    return;
                }
                if (allow_edit_department!=1){
                    toast("当前不可修改");
                    return;
                }
                // A major can only be picked once orgid is set; deptid tells the picker whose
                // children to offer.
                if (orgid==0){
                    toast("请先选择院校");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("subDepartmentBean", (Serializable) subDepartmentBean);
                bundle1.putInt("type", 3);
                bundle1.putInt("deptid", deptid);
                toActivity(SelectYuanxiaoActivity.class, bundle1);
                break;
            case R.id.ll_xuehao:
                // "8" selects the bindcode branch in updateInfo().
                updateInfo("修改学号", "8");
                break;

        }
    }

    /**
     * Opens the update_userinfo dialog, prefilled from mTvZy when state is "6" and from mTvXh
     * otherwise. On confirm, the edited text is written into the matching text view first, because
     * the request reads its value back from that view.
     */
    private void updateInfo(String title, String state) {
        LDialog dialog = new LDialog(mContext, R.layout.update_userinfo);
        dialog.with().setText(R.id.tv_title, title).setText(R.id.et_content, state.equals("6") ? mTvZy.getText().toString() : mTvXh.getText().toString()).setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View v, LDialog clickedDialog) {

                switch (v.getId()) {
                    case R.id.tv_confirm:
                        EditText et_content = (EditText) dialog.getView(R.id.et_content);
                        if (state.equals("6")) {
                            mTvZy.setText(et_content.getText().toString());
                            // The request is sent only when Utils.isFastClick() returns true;
                            // otherwise the text view is already updated, but nothing is posted
                            // and the dialog stays open.
                            if(Utils.isFastClick()){
                                submit6(clickedDialog);
                            }
                        }
                        if (state.equals("8")) {
                            mTvXh.setText(et_content.getText().toString());
                            if(Utils.isFastClick()){
                                submit(clickedDialog);
                            }
                        }
                        break;
                    case R.id.tv_cancel:
                        clickedDialog.dismiss();
                        break;
                }
            }
        }, R.id.tv_cancel, R.id.tv_confirm, R.id.et_content).show();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only event code 17 is handled, and its data must be a GetortModel.
        if (eventCenter.getEventCode() == 17) {
            GetortModel model = (GetortModel) eventCenter.getData();
            // A new department makes the old major invalid, so majorid is reset to 0 and its text
            // cleared before submit8() sends orgid, the new deptid and majorid 0.
            if (model.getType() == 2) {
                deptid = model.getOrgid();
                majorid = 0;
                tv_yxi.setText(StringUtil.getZyHtml(model.getOrgname()));
                mTvZy.setText("");
                submit8(model);
            } else if (model.getType() == 3) {
                majorid = model.getOrgid();
                mTvZy.setText(StringUtil.getZyHtml(model.getOrgname()));
                submit8(model);
            } else {
                orgid = model.getOrgid();
                mTvYx.setText(StringUtil.getZyHtml(model.getOrgname()));
                submit7(model);
                mTvZy.setText("");
                tv_yxi.setText("");
            }
        }
    }

    /**
     * Posts bindcode and orgid. The dialog closes only on success; on failure it stays open with
     * the message shown as a toast.
     */
    public void submit(LDialog dialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("bindcode", mTvXh.getText().toString());
        params.put("orgid", orgid);
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String code, String msg) {
                toast(msg);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Posts the same values as submit(), plus professionalcode taken from mTvZy.
     */
    public void submit6(LDialog dialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("professionalcode", mTvZy.getText().toString());
        params.put("orgid", orgid);
        params.put("bindcode", mTvXh.getText().toString());
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String code, String msg) {
                toast(msg);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The ids are zeroed before the params are built, so the server receives the new orgid with
     * deptid 0 and majorid 0. On success, initLogic() reloads and redraws.
     */
    public void submit7(GetortModel model) {
        majorid = 0;
        deptid = 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("orgid", orgid);
        params.put("majorid", majorid);
        params.put("deptid", deptid);
        params.put("bindcode", mTvXh.getText().toString());
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String code, String msg) {
                toast(msg);
                initLogic();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Posts the current orgid, deptid and majorid fields, then reloads through initLogic() on
     * success.
     */
    public void submit8(GetortModel model) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("orgid", orgid);
        params.put("deptid", deptid);
        params.put("majorid", majorid);
        params.put("bindcode", mTvXh.getText().toString());
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String code, String msg) {
                toast(msg);
                initLogic();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Posts only majorid and bindcode, without orgid or deptid.
     */
    public void submit9() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("majorid", majorid);
        params.put("bindcode", mTvXh.getText().toString());
        ApiClient.requestNetPost(mContext, AppConfig.savemyinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String code, String msg) {
                toast(msg);
                initLogic();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
}
