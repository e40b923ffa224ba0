/*
 * Shows the details of one complaint, identified by the "recomid" extra. getBundleExtras reads
 * that id, the course name and the "isjs" flag. getData fetches the record and fills the labels,
 * an optional opinion block and up to three picture views. Tapping a picture opens
 * WebViewImageOpen with every available picture. Deleting asks for confirmation, sends the delete
 * request, posts event code 39 and closes the screen. The update button passes the id to
 * ReportActivity, and event code 38 makes the screen reload itself.
 */
package com.brabenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.RecomInfoModel;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉详情
 */
public class RecomInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_zjname)
    TextView tvZjname;
    @BindView(R.id.tv_tvlx)
    TextView tvTvlx;
    @BindView(R.id.tv_tssj)
    TextView tvTssj;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_yjtitle)
    TextView tv_yjtitle;
    @BindView(R.id.tv_yjtext)
    TextView tv_yjtext;
    @BindView(R.id.ll_yijian)
    LinearLayout ll_yijian;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_kcqs)
    TextView tvKcqs;
    @BindView(R.id.tv_kjclzt)
    TextView tvKjclzt;
    @BindView(R.id.tv_clzt)
    TextView tvClzt;
    @BindView(R.id.tv_tsly)
    TextView tv_tsly;
    /**
     * Key of the complaint; it is sent as "recomid" to both the detail and delete requests and
     * forwarded to ReportActivity.
     */
    String recomid;
    /**
     * Used as the page title after HTML processing; it comes from the extras, not from the server
     * record.
     */
    String course_name;
    /**
     * Last parsed detail response; it stays null until the first successful load and is replaced
     * on each reload.
     */
    RecomInfoModel model;
  //是否是结束的
    boolean isjs=false;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recom_info);
    }

    @Override
    protected void initLogic() {
        setTitle("投诉详情");

        // getData only starts the request, so the views are filled later in its callback; the
        // visibility choice below depends only on the isjs extra, not on the loaded status.
        getData();
        initClick();

        if (isjs) {
            tvUpdate.setVisibility(View.GONE);
        } else {
            tvUpdate.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs confirmation first; only the confirm button sends the request,
                // and cancel just closes the dialog.
                new LDialog(mContext, R.layout.dialog_confirm1)
                        .with().setText(R.id.tv_content, "确定要删除这条投诉吗?").setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                dialog.dismiss();
                                HashMap<String, Object> parms = new HashMap<>();
                                parms.put("recomid", recomid);
                                // On success this toasts the server message, posts event 39 so
                                // other listeners can react, and closes the screen because the
                                // record is gone; on failure the screen stays open.
                                AppConfig.resourcecomplain_del(mContext, parms, new ResultListener() {
                                    @Override
                                    public void onSuccess(String result, String msg) {
                                        toast(msg);
                                        EventBus.getDefault().post(new EventCenter(39));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        toast(msg);
                                    }
                                });
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm).show();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed; this screen refreshes itself whenever event 38 arrives
                // (see onEventComing).
                Bundle bundle = new Bundle();
                bundle.putString("recomid", recomid);
                toActivity(ReportActivity.class, bundle);
            }
        });
    }

    /**
     * Sends recomid to the detail endpoint and parses the result into RecomInfoModel; if parsing
     * yields null nothing changes, and on failure only a toast appears, so the views keep what
     * they last showed.
     */
    private void getData() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("recomid", recomid);
        AppConfig.usercomplain_detail(mContext, parms, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                model = FastJsonUtil.getObject(result, RecomInfoModel.class);
                if (model != null) {
                    tvTitle.setText(StringUtil.getText(HtmlUtils.initHtml(course_name)));
                    tvZjname.setText("章节名称：" + StringUtil.getText(HtmlUtils.initHtml(model.getPartname() + "")));
                    tvTvlx.setText("投诉类型：" + model.getTypename());
                    tvTssj.setText("投诉时间：" + model.getCreatetime());
                    tvKcqs.setText("课程期数：第" + model.getTerm_num() + "学期");
                    tvClzt.setText("投诉成立状态：" + model.getEstablish());
                    tvKjclzt.setText("课件处理状态：" + model.getCourseware_status());
                    tv_tsly.setText(HtmlUtils.initHtml(model.getReason()) + "");
                    // The opinion block is shown only when the status text equals "已结束" and the
                    // result map is present; its entries under keys "0" and "1" fill the title and
                    // the body. In every other case the block is hidden, so a reload clears any
                    // block shown earlier.
                    if (model.getStatus().equals("已结束")&&model.getReasonJieguo()!=null){
                        ll_yijian.setVisibility(View.VISIBLE);
                        tv_yjtitle.setText(model.getReasonJieguo().get("0").toString());
                        tv_yjtext.setText(model.getReasonJieguo().get("1").toString());
                    }else {
                        ll_yijian.setVisibility(View.GONE);
                    }
                    tvTag.setText(model.getStatus());
                    // Holds only the non-empty picture URLs, in pic1, pic2, pic3 order; this list
                    // is the gallery handed to the viewer.
                    final List<String> arrayList=new ArrayList<>();
                    // Each index is the list size before that picture is added, which is its
                    // position in the gallery, or -1 when the picture is empty. For example, pic1
                    // empty with pic2 and pic3 set gives index1=-1, index2=0, index3=1.
                    final int index1 = StringUtil.isEmpty(model.getPic1()) ? -1 : arrayList.size();
                    if (!StringUtil.isEmpty(model.getPic1())) {
                        GlideUtils.yuanjiao(model.getPic1(), iv1, 5);
                        arrayList.add(model.getPic1());
                    }
                    final int index2 = StringUtil.isEmpty(model.getPic2()) ? -1 : arrayList.size();
                    if (!StringUtil.isEmpty(model.getPic2())) {
                        GlideUtils.yuanjiao(model.getPic2(), iv2, 5);
                        arrayList.add(model.getPic2());
                    }
                    final int index3 = StringUtil.isEmpty(model.getPic3()) ? -1 : arrayList.size();
                    if (!StringUtil.isEmpty(model.getPic3())) {
                        GlideUtils.yuanjiao(model.getPic3(), iv3, 5);
                        arrayList.add(model.getPic3());
                    }

                    // Listeners are set again on each successful load, replacing earlier ones, and
                    // each captures this load's list and indexes.
                    iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, WebViewImageOpen.class);
                            intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) arrayList);
                            /**
                             * 点击的是哪张图片
                             */
                            if (index1 < 0) {
                                return;
                            }
                            // "curImg" is the tapped URL and "index" its gallery position, so the
                            // viewer opens at that picture; an absent picture has already returned
                            // above without starting anything.
                            intent.putExtra("curImg", arrayList.get(index1));
                            intent.putExtra("index", index1);

                            mContext.startActivity(intent);
                        }
                    });
                    iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same as iv1 but using index2; when pic1 is empty this opens the
                            // viewer at position 0.
                            Intent intent = new Intent(mContext, WebViewImageOpen.class);
                            intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) arrayList);
                            /**
                             * 点击的是哪张图片
                             */
                            if (index2 < 0) {
                                return;
                            }
                            intent.putExtra("curImg", arrayList.get(index2));
                            intent.putExtra("index", index2);

                            mContext.startActivity(intent);
                        }
                    });
                    iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same as iv1 but using index3, which is 0, 1 or 2 depending on how
                            // many earlier pictures are present.
                            Intent intent = new Intent(mContext, WebViewImageOpen.class);
                            intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) arrayList);
                            /**
                             * 点击的是哪张图片
                             */
                            if (index3 < 0) {
                                return;
                            }
                            intent.putExtra("curImg", arrayList.get(index3));
                            intent.putExtra("index", index3);

                            mContext.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Code 38 reloads the detail; every other code is ignored here.
        if (center.getEventCode() == 38) {
            getData();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys give null strings and a false flag, and a false isjs leaves the update
        // button visible.
        recomid = extras.getString("recomid");
        course_name = extras.getString("course_name");
        isjs = extras.getBoolean("isjs");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they stay null until this call.
        ButterKnife.bind(this);
    }
}
