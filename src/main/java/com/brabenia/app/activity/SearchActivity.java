/*
 * Runs a search screen that keeps a history of typed queries in Storage as a JSON array of strings
 * and shows it newest first as wrapping chips in one RecyclerView. A query reaches search from the
 * keyboard search action, the search button or a tapped history chip. An eight-digit query goes to
 * the code lookup in yaoqing, and any other text posts a course list request whose results replace
 * the chips in the same RecyclerView. The code lookup shows a course dialog, and a join from there
 * either calls addKc directly or first passes through the jiaruDialog reading dialog, which must
 * be ticked before addKc runs. After a join, addKc compares the current time with the course start
 * and end to pick the next screen.
 */
package com.brabenia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.liys.dialoglib.LDialog;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.brabenia.app.R;
import com.brabenia.app.adapter.DialogKkzqAdapter;
import com.brabenia.app.adapter.SearchAdapter;
import com.brabenia.app.adapter.SearchJlAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.ErCodeKcDataModel;
import com.brabenia.app.entity.SearchModel;
import com.brabenia.app.entity.XueQianBiDuModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    /**
     * Shows the history chips first and, after a successful text search, the result rows; the
     * layout manager and adapter are swapped at that point.
     */
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.et_word)
    EditText et_word;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_shanchu)
    ImageView tv_shanchu;
    /**
     * Its label doubles as state: the text watcher sets it to 取消 while the field has text and to
     * 搜索 when it is empty, and its click handler branches on that label rather than on the field.
     */
    @BindView(R.id.tv_ss)
    TextView tv_ss;
    /**
     * Hidden once a text search returns, whether or not it found results.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Built over list in initAdapter; initjilu refills list in place and then calls
     * notifyDataSetChanged on this adapter.
     */
    SearchJlAdapter adapter;

    /**
     * History entries in display order, newest first; positions here match the positions reported
     * by item clicks.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * initAdapter must run first, because initClick registers the item listener on adapter and
     * initjilu notifies it, and both would hit a null adapter otherwise.
     */
    @Override
    protected void initLogic() {
        initAdapter();
        initClick();

        initjilu();
    }

    private void initAdapter() {
        adapter = new SearchJlAdapter(list);
        mRecycle.setAdapter(adapter);
        // Lays chips left to right and wraps them into new rows; vertical scrolling is switched
        // off in this manager.
        FlexboxLayoutManager fbmanager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycle.setLayoutManager(fbmanager);
    }

    /**
     * Rebuilds list from the stored JSON in reverse order, so the last appended query shows first:
     * stored ["a","b","c"] yields chips c, b, a.
     */
    private void initjilu() {
        // Clearing first keeps repeated calls, such as the one after the clear dialog, from
        // stacking old entries on top of the reloaded ones.
        list.clear();
        List<String> listjilu = FastJsonUtil.getList(Storage.getSearchJson(),String.class);
        // When no list comes back, history stays empty and the adapter is still notified of the
        // cleared list.
        if (listjilu != null){
            for (int i = listjilu.size()-1 ; i >= 0  ; i --){
                list.add(listjilu.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tapped chip fills the field and searches its text but does not call addSearchjilu, so
        // it is not appended to history again.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                et_word.setText(list.get(position));
                search(list.get(position));
            }
        });

        /**
         * 清除记录
         */
        tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LDialog lDialog = new LDialog(mContext, R.layout.dialog_confirm1);
                lDialog
                        .with()
                        .setText(R.id.tv_content, "确定要清空历史搜索记录吗？")
                        .setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View view, LDialog dialog) {
                                switch (view.getId()){
                                    case R.id.tv_cancel:
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_confirm:
                                        // Saving before initjilu matters: initjilu reloads from
                                        // Storage, so reversing the order would show the old
                                        // history again; the stored empty string is also what
                                        // addSearchjilu treats as having no history yet.
                                        Storage.saveSearchJson("");
                                        initjilu();
                                        dialog.dismiss();
                                }
                            }
                        },R.id.tv_cancel,R.id.tv_confirm)
                        .show();
            }
        });
        /**
         * 搜索或者取消按钮的点击事件
         */
        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text in the field the label is 取消, so a click clears the field; setText("")
                // also fires the watcher, which sets 搜索 as well.
                if (tv_ss.getText().toString().equals("取消")){
                    et_word.setText("");
                    tv_ss.setText("搜索");
                }else{
                    String str = et_word.getText().toString();
                    // An empty field gets a prompt and sends no request; non-empty text is first
                    // appended to history and then searched.
                    if (str.equals("")){
                        toast("请输入搜索内容");
                    }else {
                        addSearchjilu(str);
                        search(str);
                    }
                }
            }
        });

        /**
         * 搜索文本框的状态监听和点击搜索事件监听
         */
        et_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, switches the button to its clear mode.
                if (s.toString().length() > 0){
                    tv_ss.setText("取消");
                }else{
                    tv_ss.setText("搜索");
                }
            }
        });

        et_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Same empty check and history-then-search order as the search button, but
                    // without looking at the button label.
                    String str = et_word.getText().toString();
                    if (str.equals("")){
                        toast("请输入搜索内容");
                    }else {
                        addSearchjilu(str);
                        search(str);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 往本地添加搜索记录
     */
    private void addSearchjilu(String str){
        // Appends str to the stored JSON array without checking for duplicates, so searching the
        // same text twice stores it twice; with nothing stored, a new one-element array is saved.
        if (Storage.getSearchJson().equals("")){
            JSONArray array = new JSONArray();
            array.put(str);
            Storage.saveSearchJson(array.toString());
        }else {
            try {
                // If the stored text does not parse as a JSON array, the exception is printed and
                // the query is not saved.
                JSONArray array = new JSONArray(Storage.getSearchJson());
                array.put(str);
                Storage.saveSearchJson(array.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 搜索方法
     */
    public void search(String str){
        // matches requires the whole string to be exactly eight digits: 12345678 goes to yaoqing,
        // while 1234567 or a12345678 runs the text search.
        if (str.matches("\\d{8}")) {
            yaoqing(str);
        } else {
            HashMap<String, Object> mapP = new HashMap<>();
            // Requests the first page with a limit of 100 for the text; status and sort are both
            // sent as 0.
            mapP.put("p", 1);
            mapP.put("limit", 100);
            mapP.put("txt", str);
            mapP.put("status", 0);
            mapP.put("sort", 0);
            ApiClient.requestNetPost(mContext, AppConfig.searchlist, "", mapP, new ResultListener() {
                @Override
                public void onSuccess(String data, String message) {
                    // Results are read from the course field of the response data; a null or empty
                    // list shows the no-data view instead.
                    List<SearchModel> searchModelList = FastJsonUtil.getList(data,"course",SearchModel.class);
                    if (searchModelList != null && searchModelList.size() != 0){
                        SearchAdapter adapter = new SearchAdapter(searchModelList);
                        // Swaps the chip layout for a vertical list and a new SearchAdapter in the
                        // same RecyclerView; the history adapter field stays built but is no
                        // longer the one attached.
                        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                        mRecycle.setAdapter(adapter);
                        hideNodata();
                    }else {
                        showNodata("没有搜索到相关结果");
                    }

                    ll_layout.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(String errMsg) {
                    toast(errMsg);
                }
            });
        }
    }

    /**
     * 邀请码点击查询
     */
    private void yaoqing(String str) {
        // Only the code is sent, as txt; the reply is parsed into the course and group details
        // that the dialog shows.
        HashMap<String, Object> mapP = new HashMap<>();
        mapP.put("txt", str);
        ApiClient.requestNetPost(mContext, AppConfig.getcoursebycode, "", mapP, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                ErCodeKcDataModel erCodeKcDataModel = FastJsonUtil.getObject(data, ErCodeKcDataModel.class);
                // Any exception while building the dialog, for example from a null model, turns
                // into a generic failure message instead of escaping the callback.
                try {
                    showErCodeDataDialog(erCodeKcDataModel, str);
                } catch (Exception e) {
                    tishi("获取课程信息失败");
                }
            }


            @Override
            public void onFailure(String errMsg, int errCode) {
                super.onFailure(errMsg, errCode);
                // Code 203 opens the activation prompt, 209 shows the course-ended message, and
                // any other code shows the server message.
                if (errCode == 203) {
                    isQujihuo();
                } else if (errCode == 209) {
                    tishi("该次课程已结课，无法继续加入班级");
                } else {
                    tishi(errMsg);
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    /**
     * 显示邀请码对应课程信息的Dialog
     */
    private void showErCodeDataDialog(ErCodeKcDataModel erCodeKcDataModel, String yqmStr) {
        LDialog ecodeDialog = new LDialog(mContext, R.layout.dialog_ecode_kecheng);
        GlideUtils.yuanjiao(erCodeKcDataModel.getCoursecoverurl(), (ImageView) ecodeDialog.with().getView(R.id.img_pic), 2, R.mipmap.img_hotlist);
        // Null times become empty strings here; the same strings are passed on to jiaruDialog and
        // addKc for the date checks after joining.
        String starttime = erCodeKcDataModel.getStime() == null ? "" : erCodeKcDataModel.getStime();
        String endtitme = erCodeKcDataModel.getEtime() == null ? "" : erCodeKcDataModel.getEtime();
        ecodeDialog
                .with()
                .setText(R.id.tv_title, erCodeKcDataModel.getCname())
                .setText(R.id.tv_time, starttime + " ~ " + endtitme)
                .setText(R.id.tv_xiaozu, "班级名称:  " + erCodeKcDataModel.getGname())
                .setText(R.id.tv_name_context, erCodeKcDataModel.getUname() + "  " + erCodeKcDataModel.getOname())
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // With join_course 0 the reading dialog comes first and its
                                // confirm calls addKc; otherwise only join_group_default 1 with a
                                // join_group_id different from gid reaches addKc, and every other
                                // case shows an already-joined message.
                                if (erCodeKcDataModel.getJoin_course() == 0) {
                                    jiaruDialog(yqmStr, erCodeKcDataModel, starttime, endtitme);
                                } else {
                                    if (erCodeKcDataModel.getJoin_group_default() == 1) {
                                        if (erCodeKcDataModel.getJoin_group_id() == erCodeKcDataModel.getGid()) {
                                            toast("已加入" + erCodeKcDataModel.getCname() + "的" + erCodeKcDataModel.getJoin_group_name() + "默认班级，请勿重复加入");
                                            tishi("已加入" + erCodeKcDataModel.getCname() + "的" + erCodeKcDataModel.getJoin_group_name() + "默认班级，请勿重复加入");
                                        } else {
                                            addKc(yqmStr, erCodeKcDataModel, starttime, endtitme);
                                        }
                                    } else {
                                        toast("已加入" + erCodeKcDataModel.getCname() + "的" + erCodeKcDataModel.getJoin_group_name() + "自建班级，请勿重复加入");
                                        tishi("已加入" + erCodeKcDataModel.getCname() + "的" + erCodeKcDataModel.getJoin_group_name() + "自建班级，请勿重复加入");
                                    }
                                }
                                // Dismissed on every confirm path, including while the request
                                // started by jiaruDialog is still running.
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * Posts the join with type 1 and the course and group ids, then picks the next screen from the
     * course dates. Example: a start before now and an end after now opens XuexiInfoActivity; an
     * end before now shows the ended message and opens nothing; a start after now opens
     * KechengInfoActivity.
     */
    private void addKc(String yqmStr, ErCodeKcDataModel erCodeKcDataModel, String starttime, String endtitme) {
        HashMap<String, Object> mapP = new HashMap<>();
        mapP.put("code", yqmStr);
        mapP.put("type", 1);
        mapP.put("cid", erCodeKcDataModel.getCid());
        mapP.put("gid", erCodeKcDataModel.getGid());
        ApiClient.requestNetPost(mContext, AppConfig.joingroup, "", mapP, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    long stime = StringUtil.dateToStamp(starttime);
                    long etime = StringUtil.dateToStamp(endtitme);
                    long cruTime = System.currentTimeMillis();

                    // The comparisons are strict, so a current time exactly equal to the start or
                    // end matches none of the branches and nothing follows the successful join.
                    if (cruTime > stime && cruTime < etime) {
                        //加入成功跳转到 课程详情
                        Bundle b = new Bundle();
                        b.putInt("cid", erCodeKcDataModel.getCid());   //课程cid
                        mContext.startActivity(new Intent(mContext, XuexiInfoActivity.class).putExtras(b));
                        toast("加入成功");

                    } else if (cruTime > stime && cruTime > etime) {
                        //已结课
                        toast("该次课程已结课，无法继续加入班级");
                        tishi("该次课程已结课，无法继续加入班级");
                    } else if (cruTime < stime) {
                        toast("加入成功,课程未开课");
                        tishi("加入成功,课程未开课");
                        Bundle b = new Bundle();
                        b.putInt("cid", erCodeKcDataModel.getCid());   //课程cid
                        mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));
                    }
                } catch (ParseException e) {
                    // When either date string cannot be parsed, the join is still treated as done
                    // and the course page opens without any date check.
                    e.printStackTrace();
                    //加入成功跳转到 课程详情
                    Bundle b = new Bundle();
                    b.putInt("cid", erCodeKcDataModel.getCid());   //课程cid
                    mContext.startActivity(new Intent(mContext, KechengInfoActivity.class).putExtras(b));
                    toast("加入成功");
                    tishi("加入成功");
                }

            }

            @Override
            public void onFailure(String errMsg) {
                // On a failed join nothing navigates; the server message is shown through both
                // calls.
                toast(errMsg);
                tishi(errMsg);
            }
        });
    }

    /**
     * 显示学前必读数据的Dialog
     */
    public void jiaruDialog(String yqmStr, ErCodeKcDataModel erCodeKcDataModel, String starttime, String endtitme) {

        //加载学前必读的数据
        HashMap<String, Object> mapP = new HashMap<>();
        // The course id and rtype 1 select the data for this dialog; the dialog is built only
        // after the reply arrives.
        mapP.put("cid", erCodeKcDataModel.getCid());
        mapP.put("rtype", 1);
        ApiClient.requestNetPost(mContext, AppConfig.getreading, "", mapP, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                XueQianBiDuModel xueQianBiDuModel = FastJsonUtil.getObject(data, XueQianBiDuModel.class);
                // A new dialog is created for each reply and its views are looked up once; the
                // listeners below close over these locals.
                LDialog lDialog = new LDialog(mContext, R.layout.jiarukecheng_layout, R.style.custom_dialog2);
                TextView tv_title = lDialog.with().getView(R.id.tv_title);
                TextView kkzq = lDialog.with().getView(R.id.kkzq);
                TextView khbz = lDialog.with().getView(R.id.khbz);
                RecyclerView rv_recycle = lDialog.with().getView(R.id.rv_recycle);
                TextView tv_queding1 = lDialog.with().getView(R.id.tv_queding1);
                ImageView imgcheckbox = lDialog.with().getView(R.id.imgcheckbox);
                TextView checkboxtxt = lDialog.with().getView(R.id.checkboxtxt);

                /**
                 * 课程总分类型是否展示
                 */
                LinearLayout tvkhbz = lDialog.with().getView(R.id.tv_khbz);
                LinearLayout tvkhbzw = lDialog.with().getView(R.id.tv_khbzw);
                // crule_frozen 1 shows the tv_khbz block and hides tv_khbzw; any other value does
                // the reverse.
                if (xueQianBiDuModel.getRule().getCrule_frozen() == 1) {
                    tvkhbz.setVisibility(View.VISIBLE);
                    tvkhbzw.setVisibility(View.GONE);
                } else {
                    tvkhbz.setVisibility(View.GONE);
                    tvkhbzw.setVisibility(View.VISIBLE);
                }

                /**
                 * 同意勾选框的点击事件
                 */
                checkboxtxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the tick state as the text 0 or 1 and must be set before
                        // the first click, since toString is called on it; ticking switches
                        // tv_queding1 to bg_yuanjiao_all_lan with white text, and unticking
                        // switches it back to bg_yuanjiao_all_hui with #737373 text.
                        if (imgcheckbox.getTag().toString().equals("0")) {
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }
                    }
                });

                // Same toggle as on the label above, so tapping either the box or its text flips
                // the one shared tag.
                imgcheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imgcheckbox.getTag().toString().equals("0")) {
                            imgcheckbox.setTag("1");
                            imgcheckbox.setImageResource(R.mipmap.ic_fxk_yxz);
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_lan);
                            tv_queding1.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            imgcheckbox.setTag("0");
                            tv_queding1.setBackgroundResource(R.drawable.bg_yuanjiao_all_hui);
                            tv_queding1.setTextColor(Color.parseColor("#737373"));
                            imgcheckbox.setImageResource(R.mipmap.ic_fxh_wxz);
                        }
                    }
                });


                /**
                 * 课程考核周期时间展示
                 */
                if (xueQianBiDuModel.getCinfo() == null || (xueQianBiDuModel.getCinfo().getStime() == null || xueQianBiDuModel.getCinfo().getEtime() == null)) {
                    // Reached when cinfo or either of its times is null; otherwise start and end
                    // are stacked on separate lines with 至 between them.
                    kkzq.setText("不限");
                } else {
                    kkzq.setText(xueQianBiDuModel.getCinfo().getStime() + "\n至\n" + xueQianBiDuModel.getCinfo().getEtime());
                }

                /**
                 * 课程考核的展示
                 */
                if (xueQianBiDuModel.getEinfo() != null && xueQianBiDuModel.getEinfo().size() != 0) {
                    // With no einfo entries the list gets no adapter and so shows nothing.
                    rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                    DialogKkzqAdapter dialogKkzqAdapter = new DialogKkzqAdapter(xueQianBiDuModel.getEinfo());
                    rv_recycle.setAdapter(dialogKkzqAdapter);
                }


                /**
                 * 饼图展示
                 */
                String strgrade = "1.本课程考核评分中,综合成绩100分的构成占比为：";
                // Each nonzero weight below adds one slice and one phrase to strgrade, and zero
                // weights add neither; for example, nonzero video and exam weights only give two
                // slices, and strgrade gains 视频, the video weight and %、, then the same for exam.
                AnimatedPieView mAnimatedPieView = lDialog.with().getView(R.id.mPieChart);
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                List<SimplePieInfo> list = new ArrayList<>();
                // The slice label formats the weight with StringUtil.getFormatValue, whereas
                // strgrade appends the value as it is.
                if (xueQianBiDuModel.getRule().getWeight_video() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_video(), getColor("#FF0000"), "视频 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_video()) + "%"));
                    strgrade = strgrade + "视频" + xueQianBiDuModel.getRule().getWeight_video() + "%、";
                }

                /**
                 * 图文的
                 */
                if (xueQianBiDuModel.getRule().getWeight_doc() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_doc(), getColor("#0098FF"), "图文 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_doc()) + "%"));
                    strgrade = strgrade + "图文" + xueQianBiDuModel.getRule().getWeight_doc() + "%、";
                }

                /**
                 * 考试的
                 */
                if (xueQianBiDuModel.getRule().getWeight_exam() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_exam(), getColor("#00E2FF"), "考试 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_exam()) + "%"));
                    // Slice colors go through getColor, which accepts the hex string with or
                    // without a leading #.
                    strgrade = strgrade + "考试" + xueQianBiDuModel.getRule().getWeight_exam() + "%、";
                }

                /**
                 * 作业的
                 */
                if (xueQianBiDuModel.getRule().getWeight_homework() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_homework(), getColor("#F5E100"), "作业 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_homework()) + "%"));
                    strgrade = strgrade + "作业" + xueQianBiDuModel.getRule().getWeight_homework() + "%、";
                }

                /**
                 * 练习的
                 */
                if (xueQianBiDuModel.getRule().getWeight_practice() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_practice(), getColor("#42E004"), "练习 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_practice()) + "%"));
                    strgrade = strgrade + "练习" + xueQianBiDuModel.getRule().getWeight_practice() + "%、";
                }

                /**
                 * 讨论的
                 */
                if (xueQianBiDuModel.getRule().getWeight_discuss() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_discuss(), getColor("#00EC96"), "讨论 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_discuss()) + "%"));
                    strgrade = strgrade + "讨论" + xueQianBiDuModel.getRule().getWeight_discuss() + "%、";
                }

                /**
                 * 线下成绩的
                 */
                if (xueQianBiDuModel.getRule().getWeight_grade() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_grade(), getColor("#FF9800"), "线下成绩 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_grade()) + "%"));
                    strgrade = strgrade + "线下成绩" + xueQianBiDuModel.getRule().getWeight_grade() + "%、";
                }

                /**
                 * 签到
                 */
                if (xueQianBiDuModel.getRule().getWeight_sign() != 0) {
                    // 数值  颜色  标题
                    list.add(new SimplePieInfo(xueQianBiDuModel.getRule().getWeight_sign(), getColor("#3F51B5"), "签到 " + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getWeight_sign()) + "%"));
                    strgrade = strgrade + "签到" + xueQianBiDuModel.getRule().getWeight_sign() + "%、";
                }

                // With every weight zero the chart is hidden; the config below is still applied
                // with the empty list.
                if (list.size() == 0) {
                    mAnimatedPieView.setVisibility(View.GONE);
                } else {
                    mAnimatedPieView.setVisibility(View.VISIBLE);
                }
                // If strgrade still equals its prefix, no weight was added, so the prefix
                // collapses to 1. and the grade text follows it directly.
                if (strgrade.equals("1.本课程考核评分中,综合成绩100分的构成占比为：")) {
                    strgrade = strgrade.replace("1.本课程考核评分中,综合成绩100分的构成占比为：", "1.");
                }

                /**
                 * 课程合格和优秀成绩
                 */
                if (xueQianBiDuModel.getRule().getQualified_grade() == 0) {
                    // A qualified grade of 0 shows the not-set notice whatever excellent_grade
                    // holds; a nonzero qualified grade with excellent 0 shows only the pass
                    // threshold, and with both nonzero shows the pass range up to excellent and
                    // the excellent threshold.
                    khbz.setText(Html.fromHtml(strgrade + "总成绩 合格标准暂未设置"));
                } else if (xueQianBiDuModel.getRule().getQualified_grade() != 0 && xueQianBiDuModel.getRule().getExcellent_grade() == 0) {
                    // Html.fromHtml turns the font tags into red spans around the numbers.
                    khbz.setText(Html.fromHtml(strgrade + "课程总分: 课程总分 <font color='#FF0000'>100</font>分，总成绩大于等于  <font color='#FF0000'>" + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getQualified_grade()) + "</font> 分为合格"));
                } else if (xueQianBiDuModel.getRule().getQualified_grade() != 0 && xueQianBiDuModel.getRule().getExcellent_grade() != 0) {
                    khbz.setText(Html.fromHtml(strgrade + "课程总分: 课程总分<font color='#FF0000'>100</font>分，总成绩大于等于<font color='#FF0000'>" + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getQualified_grade()) + "</font>分且小于<font color='#FF0000'>" + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getExcellent_grade()) + "</font> 分为合格，大于等于 <font color='#FF0000'>" + StringUtil.getFormatValue(xueQianBiDuModel.getRule().getExcellent_grade()) + "</font> 分为优秀"));
                }

                // Sets slices, labels and animation length; start follows applyConfig so the
                // drawing uses these settings.
                config
                        .startAngle(-90)
                        .addDatas(list)
                        .drawText(true)
                        .guideLineMarginStart(40)
                        .textSize(28)
                        .textGravity(32)
                        .duration(2000);
                mAnimatedPieView.applyConfig(config);
                //开始绘制
                mAnimatedPieView.start();

                tv_title.setText("学前必读");
                // #00000000 has zero alpha, so the dialog background behind the layout is
                // transparent; clicks are wired for tv_queding1 and iv_dismis1.
                lDialog
                        .with()
                        .setBgColor(Color.parseColor("#00000000"))
                        .setWidthRatio(0.9)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View view, LDialog dialog) {
                                switch (view.getId()) {
                                    case R.id.iv_dismis1:
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_queding1:
                                        // Confirm goes ahead only when the tag is 1; the dialog
                                        // then closes before addKc starts the join request.
                                        if (imgcheckbox.getTag().toString().equals("0")) {
                                            toast("请认真阅读并同意上述内容");
                                            tishi("请认真阅读并同意上述内容");
                                        } else {
                                            dialog.dismiss();
                                            addKc(yqmStr, erCodeKcDataModel, starttime, endtitme);
                                        }
                                        break;
                                }
                            }
                        }, R.id.tv_queding1, R.id.iv_dismis1)
                        .show();

            }

            @Override
            public void onFailure(String errMsg) {
                // A failed request shows the message and opens no dialog, so no join can follow
                // from this path.
                tishi(errMsg);
                toast(errMsg);
            }
        });



    }

    /**
     * Only forwards to toast, so call sites that use both show the same text twice.
     */
    public void tishi(String s) {
        toast(s);
    }

    /**
     * 判断是否激活的Dailog
     */
    public void isQujihuo() {
        // Confirm opens UserInfoActivity and closes the prompt; cancel is handled through
        // setCancelBtn.
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with()
                .setText(R.id.tv_content, "此账号未激活,是否前往激活？")
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                toActivity(UserInfoActivity.class);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm)
                .show();
    }

    /**
     * Events delivered to this screen are ignored.
     */
    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * Normalises a color string for the pie slices: null or empty gives Color.BLACK, and a missing
     * # is added, so FF9800 becomes #FF9800 before Color.parseColor, which throws
     * IllegalArgumentException for text it cannot read.
     */
    private int getColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return Color.BLACK;
        }
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        return Color.parseColor(value);
    }

}
