/*
 * Shows which of the user's personal data items are collected, grouped into four expandable
 * sections. initLogic sets the four group titles and calls initwDXX. initwDXX requests the
 * study-course list and counts the results. Whether the request succeeds or fails, it passes that
 * count to initData11. initData11 fetches the user profile and then calls initZl. initZl builds
 * one child list per group, marks each item collected or not from the profile fields, and attaches
 * the adapter.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.brabenia.app.R;
import com.brabenia.app.adapter.MyBaseExpandableListAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.Icon;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.UserInfoDataListener;
import com.brabenia.app.util.UserInfoModel;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInfoActivity extends BaseActivity {
    private ExpandableListView exlist_lol;


    /**
     * gData holds the group titles and iData holds one child list per group; index i of iData must
     * line up with index i of gData for the adapter.
     */
    private ArrayList<String> gData = null;
    private ArrayList<ArrayList<Icon>> iData = null;
    /**
     * Working list that initZl reassigns for each group before appending it to iData.
     */
    private ArrayList<Icon> lData = null;

    private MyBaseExpandableListAdapter myAdapter = null;
    UserInfoModel model;

    @Override
    protected void onEventComing(EventCenter event) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
    }

    @Override
    protected void initLogic() {
        setTitle("个人信息收集与使用清单");
        exlist_lol = (ExpandableListView) findViewById(R.id.exlist_lol);

        // 初始化数据
        gData = new ArrayList<String>();
        iData = new ArrayList<ArrayList<Icon>>();

        gData.add("用户基本网络身份标识");
        gData.add("用户基本信息");
        gData.add("用户身份证明");
        gData.add("内容发布");
        initwDXX();
    }

    /**
     * Runs initZl only when the profile callback supplies a non-null model; with a null model, the
     * list stays without an adapter.
     */
    private void initData11(int listNumn) {
        MyApplication.getInstance().getMyUserInfo(new UserInfoDataListener() {
            @Override
            public void toUserInfo(UserInfoModel muser) {
                model = muser;
                if (model != null) {
                    initZl(listNumn);
                }
            }
        });
    }

    /**
     * Returns the not-collected label when the value is null or empty, and the collected label
     * otherwise.
     */
    public String ifCollect(String userthumbhead) {
        if (StringUtil.isEmpty(userthumbhead)) {
            return "未收集";
        } else {
            return "已收集";
        }
    }

    /**
     * Also treats "0" as not collected. For example, "0" gives the not-collected label and "abc"
     * gives the collected label.
     */
    public String ifCollectBindLogin(String wxopenid) {
        if (StringUtil.isEmpty(wxopenid) || wxopenid.equals("0")) {
            return "未收集";
        } else {
            return "已收集";
        }
    }

    /**
     * Appends four child lists to iData, holding 6, 10, 1 and 2 items, in the same order as the
     * four titles added in initLogic. Some items always show a fixed status string instead of a
     * value checked from the profile.
     */
    private void initZl(int listNumn) {
        String qqopenid = model.getQqopenid();
        String wxopenid = model.getWxopenid();
        String wbopenid = model.getWbopenid();

        lData = new ArrayList<Icon>();
        lData.add(new Icon("头像", "完善身份标识。展示头像", "基本资料完善，社区互动", ifCollect(model.getUserthumbhead())));
        lData.add(new Icon("昵称", "完善身份标识。展示昵称", "注册账号、社区互动", ifCollect(model.getUsername())));
        lData.add(new Icon("三方账号ID/微信", "快捷登录", "使用微信ID进行快捷登录", ifCollectBindLogin(wxopenid)));
        lData.add(new Icon("三方账号ID/微博", "快捷登录", "使用微博ID进行快捷登录", ifCollectBindLogin(wbopenid)));
        lData.add(new Icon("三方账号ID/QQ", "快捷登录", "使用QQID进行快捷登录", ifCollectBindLogin(qqopenid)));
        lData.add(new Icon("电子邮箱", "提供账号服务", "用于完善资料、账号找回、账号申诉、课程邮件发送、考试通知", ifCollect(model.getEmail())));
        iData.add(lData);

        lData = new ArrayList<Icon>();
        lData.add(new Icon("性别", "完善身份标识。展示性别", "课程评论互动,补充账号信息。", "已收集"));
        lData.add(new Icon("生日", "完善身份标识。展示生日", "课程评论互动,补充账号信息。", ifCollect(model.getUserbirth())));
        lData.add(new Icon("院校", "完善学生院校", "用于学生做题和考试时，教师进行作业批改时区分学生院校", ifCollect(model.getOname())));
        lData.add(new Icon("专业", "完善学生专业", "用于学生做题和考试时，教师进行作业批时区分学生专业", ifCollect(model.getProfessionalcode())));
        lData.add(new Icon("手机号", "提供账号服务", "用于注册、登录、修改密码、找回账号、注销账号。", "已收集"));
        lData.add(new Icon("学号", "个人中心-编辑资料", "用户编辑资料时填写学号", ifCollect(model.getBindcode())));
        lData.add(new Icon("地址", "个人中心-编辑资料 ", "用户编辑资料时填写地址", ifCollect(model.getUseradddress())));
        //判断是否已收集
        if (listNumn > 0) {
            lData.add(new Icon("学习记录", "记录用户学习情况,向用户展示已学习的课程", "在平台学习时，做题/看课程", "已收集"));
        } else {
            lData.add(new Icon("学习记录", "记录用户学习情况,向用户展示已学习的课程", "在平台学习时，做题/看课程", "未收集"));
        }

        lData.add(new Icon("登录日志", "学生考试作弊检测", "记录登录日志防止刷题带考异常情况", "已收集"));

        lData.add(new Icon("设备信息", "安全风控、兼容性等问题分心", "安全运行、风险监测与控制、功能兼容性分析", "已收集"));
        iData.add(lData);

        lData = new ArrayList<Icon>();
        lData.add(new Icon("个人姓名", "身份认证", "实名认证、完善考试系统，用于用户身份核验", ifCollect(model.getTruename())));
        iData.add(lData);

        lData = new ArrayList<Icon>();
        lData.add(new Icon("用户上传图文", "做题上传图片，发布讨论图片文字,appBug反馈，举报", "用于课堂讨论用户交流沟通、随堂简答提交答题照片", "/"));
        lData.add(new Icon("人像采集", "身份认证", "考试时，临时采集一张人像图片用于和当前已认证用户比较，防止代考作弊", ifCollect(model.getFacepic())));
        iData.add(lData);

        // The adapter is built only after all four child lists exist, so every group has children.
        myAdapter = new MyBaseExpandableListAdapter(gData, iData, mContext);
        exlist_lol.setAdapter(myAdapter);
        exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Returning true marks every child click as handled, so tapping an item does nothing
            // further.
            @Override
            public boolean onChildClick(ExpandableListView parent, View view,
                                        int groupPosition, int childPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Requests type 2, status 1 and page 1 with a limit of 999999, so a single page can return the
     * whole course list for counting.
     */
    private void initwDXX() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("type", 2);
        maps.put("status", 1);
        maps.put("p", 1);
        maps.put("limit", 999999);

        ApiClient.requestNetPost(mContext, AppConfig.getstudycourselist, "查询中...", maps, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                // Reads the "info" array from the response; a null result counts as zero courses.
                List<ZuiJinXuexiModel> listc = FastJsonUtil.getList(data, "info", ZuiJinXuexiModel.class);

                int listNumn = 0;
                if (listc != null) {
                    listNumn = listc.size();
                }
                initData11(listNumn);

            }

            @Override
            public void onFailure(String msg) {
                // Shows the error message and still builds the list, with the study record marked
                // not collected.
                ToastUtil.toast(msg);
                int listNumn = 0;
                initData11(listNumn);

            }
        });
    }
}
