/*
 * Shows one abnormality record with the student's details, the penalty fields and any appeal, and
 * lets the user open an appeal form or withdraw a pending appeal. getBundleExtras reads the launch
 * extras, and initUi sets a starting layout from them and starts two independent loads: the user
 * profile and the record posted to the appealinfo endpoint. The record response is parsed into
 * model, which then sets the appeal button's label and is what delectShensu reads. The button's
 * current text, not a separate flag, decides what a click does.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.YichangInfoModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;

/**
 * 异常详情
 */
public class YichangInfoActivity extends BaseActivity {

    @BindView(R.id.ll_shensu)
    LinearLayout llShensu;
    @BindView(R.id.ll_ssjg)
    LinearLayout ll_ssjg;
    @BindView(R.id.tv_shensu)
    TextView tvShensu;
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_xuehao)
    TextView tvXuehao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xxsb)
    TextView tvXxsb;
    @BindView(R.id.tv_xxszd)
    TextView tvXxszd;
    @BindView(R.id.tv_kcmc)
    TextView tvKcmc;
    @BindView(R.id.tv_yclx)
    TextView tvYclx;
    @BindView(R.id.tv_ycsj)
    TextView tvYcsj;
    @BindView(R.id.tv_ycxwcf)
    TextView tvYcxwcf;
    @BindView(R.id.tv_cfms)
    TextView tvCfms;
    @BindView(R.id.tv_title12)
    TextView tv_title12;
    @BindView(R.id.tv_sssj)
    TextView tvSssj;
    @BindView(R.id.tv_ssnr)
    TextView tvSsnr;
    @BindView(R.id.tv_ssjg)
    TextView tvSsjg;
    @BindView(R.id.ll_ptyc)
    LinearLayout llPtyc;
    @BindView(R.id.ycspcs)
    TextView ycspcs;
    @BindView(R.id.yckscs)
    TextView yckscs;
    @BindView(R.id.czycpc)
    TextView czycpc;
    @BindView(R.id.sfjy)
    TextView sfjy;
    @BindView(R.id.jyjzsj)
    TextView jyjzsj;
    @BindView(R.id.jyczr)
    TextView jyczr;
    @BindView(R.id.tv_name5)
    TextView tv_name5;
    @BindView(R.id.tv_kjmc)
    TextView tv_kjmc;
    @BindView(R.id.ll_kcyc)
    LinearLayout llKcyc;


    /**
     * Screen mode from the extras, matched in initUi against "0" to "3"; it must be present,
     * because switching on a null String throws NullPointerException.
     */
    String type;
    String id;
    /**
     * Sent as "type" in the appealinfo request and passed on as "atype" to ShenSuActivity,
     * together with id and cid.
     */
    String type1;
    String cid;
    /**
     * Last parsed appealinfo response; null until the first successful load, and delectShensu
     * refuses to run without it.
     */
    YichangInfoModel model;
    /**
     * Chooses between the llKcyc and llPtyc panels; Bundle.getBoolean yields false when the extra
     * is absent.
     */
    boolean isKccf;

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_yichang_info);


    }

    @Override
    protected void initLogic() {
        setNoColor();
        setTitle("详情");
        // initUi and click dereference bound views, so this relies on the ButterKnife binding
        // having happened first.
        initUi();
        click();

    }

    private void click() {
        // Any label other than the two checked, such as "已申诉" set by initUi for type "2", makes a
        // click do nothing.
        tvShensu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only an abnormality not yet appealed opens the appeal form; a pending appeal is withdrawn
                if (tvShensu.getText().toString().equals("申诉")) {
                    Intent intent = new Intent(mContext, ShenSuActivity.class);
                    intent.putExtra("atype", type1);
                    intent.putExtra("cid", cid);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                } else if (tvShensu.getText().toString().equals("取消申诉")) {
                    delectShensu();
                }
            }
        });
    }

    private void delectShensu() {
        // An apid of 0 counts as no appeal, so no delete request is sent and the user only sees
        // the error toast.
        if (model == null || model.getAppeal() == null || model.getAppeal().getApid() == 0) {
            toast("数据错误");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("apid", model.getAppeal().getApid());
        ApiClient.requestNetPost(YichangInfoActivity.this, AppConfig.appealdel, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // On success the screen shows the server's message and closes rather than
                // reloading.
                toast(msg);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    private void initUi() {
        // The type sets only the starting state; once the record loads, getYichangInfo resets the
        // appeal section and button from the response. A value outside "0" to "3" leaves the
        // layout's own visibilities.
        switch (type) {
            case "2":
                llShensu.setVisibility(View.VISIBLE);
                tvShensu.setVisibility(View.VISIBLE);
                ll_ssjg.setVisibility(View.GONE);
                // This label matches neither branch in click, so the button is shown but does
                // nothing until the response changes it.
                tvShensu.setText("已申诉");
                break;
            case "1":
                llShensu.setVisibility(View.GONE);
                tvShensu.setVisibility(View.VISIBLE);
                ll_ssjg.setVisibility(View.GONE);
                tvShensu.setText("申诉");

                break;
            case "3":
                llShensu.setVisibility(View.VISIBLE);
                ll_ssjg.setVisibility(View.VISIBLE);
                ll_ssjg.setVisibility(View.VISIBLE);
                tvShensu.setVisibility(View.GONE);
                break;
            case "0":
                llShensu.setVisibility(View.GONE);
                tvShensu.setVisibility(View.GONE);
                ll_ssjg.setVisibility(View.GONE);
                break;
        }
        if (isKccf) {
            llKcyc.setVisibility(View.VISIBLE);
            llPtyc.setVisibility(View.GONE);
        } else {
            llKcyc.setVisibility(View.GONE);
            llPtyc.setVisibility(View.VISIBLE);
        }
        // Both loads run independently and may finish in either order; they write to separate
        // views, so neither depends on the other.
        getUserInfo();
        getYichangInfo();
    }

    /*异常信息*/
    private void getYichangInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type1);
        map.put("cid", cid);
        ApiClient.requestNetPost(YichangInfoActivity.this, AppConfig.appealinfo, "", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The parsed result is kept in the field so delectShensu can read the appeal's
                // apid later.
                model = FastJsonUtil.getObject(data, YichangInfoModel.class);
                // A missing body or info block closes the screen, since every field below reads
                // from getInfo().
                if (model == null || model.getInfo() == null) {
                    toast("数据错误");
                    finish();
                    return;
                }


                tvXxsb.setText(model.getInfo().getLclient() == null ? "暂无信息" : model.getInfo().getLclient());
                tvXxszd.setText(model.getInfo().getLip());
                tv_title12.setText("《" + model.getInfo().getCoursename() + "》异常");
                tvKcmc.setText(model.getInfo().getCoursename());
                tv_kjmc.setText(model.getInfo().getTaskname());
                // Codes 1 to 3 each map to a label; any other code shows an empty string.
                String yc = "";
                if (model.getInfo().getAbn_type() == 1) {
                    yc = "视频学习异常";
                }
                if (model.getInfo().getAbn_type() == 2) {
                    yc = "考试行为异常";
                }
                if (model.getInfo().getAbn_type() == 3) {
                    yc = "异常频次";
                }
                tvYclx.setText(yc);
                tvYcsj.setText(model.getInfo().getCtime());
                // Status codes 0, 1 and 2 each set a label; another value leaves whatever text the
                // view already had, which matters on a reload through onEventComing.
                if (model.getInfo().getPun_status() == 0) {
                    tvYcxwcf.setText("未处罚");
                }
                if (model.getInfo().getPun_status() == 1) {
                    tvYcxwcf.setText("已处罚");
                }
                if (model.getInfo().getPun_status() == 2) {
                    tvYcxwcf.setText("撤销处罚");
                }
                // Appending an empty string makes each argument a String, so a numeric value is
                // shown as digits rather than going to the setText overload that takes a resource
                // id.
                tvCfms.setText(model.getInfo().getAbn_reason() + "");
                ycspcs.setText(model.getInfo().getAbvideo() + "");
                yckscs.setText(model.getInfo().getAbexam() + "");
                // A frequency of 0 shows "否" and any other value its count, e.g. 3 shows "3";
                // disable_status 0 likewise reads "否" and anything else "是".
                czycpc.setText(model.getInfo().getFrequency() == 0 ? "否" : model.getInfo().getFrequency() + "");
                sfjy.setText(model.getInfo().getDisable_status() == 0 ? "否" : "是");
                jyjzsj.setText(model.getInfo().getDistime() == null ? "暂无禁用时间" : model.getInfo().getDistime());
                jyczr.setText(model.getInfo().getOprator() == null ? "暂无" : model.getInfo().getOprator());
                // An appeal object overrides initUi's type-based state: its section is shown and
                // the button follows apstatus below.
                if (model.getAppeal() != null) {
                    ll_ssjg.setVisibility(View.VISIBLE);
                    tvSssj.setText(model.getAppeal().getCtime() == null ? "暂无时间" : model.getAppeal().getCtime());
                    tvSsnr.setText(model.getAppeal().getApreason() == null ? "暂无申诉内容" : model.getAppeal().getApreason());
                    tvSsjg.setText(model.getAppeal().getApresult() == null ? "暂无，等待老师审核" : model.getAppeal().getApresult());
                    tvSsjg.setTextColor(Color.parseColor("#4082FA"));
                    // A null apstatus lets the user appeal again. "0" (pending) offers to withdraw
                    // the appeal, so no second appeal form opens. "1" or "2" hides the
                    // button, and any other value keeps what initUi set.
                    if (model.getAppeal().getApstatus() == null) {
                        tvShensu.setText("申诉");
                        tvShensu.setVisibility(View.VISIBLE);
                    } else if (model.getAppeal().getApstatus().equals("0")) {
                        tvShensu.setText("取消申诉");
                        tvShensu.setVisibility(View.VISIBLE);
                    } else if (model.getAppeal().getApstatus().equals("1") || model.getAppeal().getApstatus().equals("2")) {
                        tvShensu.setVisibility(View.GONE);
                    }


                } else {
                    // Without an appeal, the details section and llShensu are hidden and the
                    // button offers a new appeal, whatever type was passed in.
                    ll_ssjg.setVisibility(View.GONE);
                    llShensu.setVisibility(View.GONE);
                    tvShensu.setVisibility(View.VISIBLE);
                    ll_ssjg.setVisibility(View.GONE);
                    tvShensu.setText("申诉");

                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    private void getUserInfo() {
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel model) {
                if (model != null) {
                    tvUsername.setText(model.getTruename() == null ? "" : model.getTruename());
                    tvXuehao.setText(model.getBindcode() == null ? "" : model.getBindcode());
                    tvPhone.setText(model.getPhone() != null ? model.getPhone() : "");
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 29 re-requests the record, redrawing the fields and the appeal button from
        // the fresh response.
        if (eventCenter.getEventCode() == 29) {
            getYichangInfo();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing string extras become null here; id, type1 and cid are then sent as they are in
        // the request map.
        type = extras.getString("type");
        id = extras.getString("id");
        type1 = extras.getString("type1");
        cid = extras.getString("cid");
        isKccf = extras.getBoolean("isKccf");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding finds views in the window's content, so it only works once the layout is set,
        // and the fields stay null before it runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
