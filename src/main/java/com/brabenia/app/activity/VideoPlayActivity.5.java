package com.brabenia.app.activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenia.app.R;
import com.brabenia.app.adapter.PingLunInfo3Adapter;
import com.brabenia.app.adapter.PingLunInfoAdapter;
import com.brabenia.app.adapter.RenwuAdapter;
import com.brabenia.app.adapter.TaoLunAdapter;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.entity.MlTaolunModel;
import com.brabenia.app.entity.PingLunModel;
import com.brabenia.app.entity.RenWuModel;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.util.HtmlUtils;
import com.brabenia.app.util.Utils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayActivity extends BaseActivity  {

    @BindView(R.id.rv_taolun_recycle)
    RecyclerView mRvTaolunRecycle; //讨论
    @BindView(R.id.rv_no_rw_data)
    RelativeLayout rv_no_rw_data;
    @BindView(R.id.rv_nodata)
    RelativeLayout rv_nodata;
    @BindView(R.id.ll_rwmk)
    LinearLayout ll_rwmk;
    @BindView(R.id.tl_ej_recycle)
    RecyclerView tl_ej_recycle; //讨论二级

    /**
     * These fields have no binding. They are assigned from the header inflated in getData, so they
     * stay null until that load first succeeds.
     */
    TextView tl_ej_fh;
    TextView tv_dznum;
    TextView tl_ej_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    WebView tl_ej_context;
    @BindView(R.id.tl_ej_jstj)
    TextView tl_ej_jstj;
    @BindView(R.id.tl_ej_fh3)
    TextView tl_ej_fh3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_plnum3)
    TextView tv_plnum3;
    @BindView(R.id.tv_dznum3)
    TextView tv_dznum3;
    @BindView(R.id.iv_avater)
    ImageView iv_avater;
    @BindView(R.id.iv_pl3)
    ImageView iv_pl3;
    @BindView(R.id.tl_ej_context3)
    WebView tl_ej_context3;
    @BindView(R.id.tl_ej_recycle3)
    RecyclerView tl_ej_recycle3;  //讨论三级
    @BindView(R.id.rv_renwu_recycle)
    RecyclerView mRvRenwuRecycle; //任务
    TextView tv_plnum;
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_zhuti_bj)
    LinearLayout ll_zhuti_bj;
    @BindView(R.id.ll_zhuti_bj3)
    LinearLayout ll_zhuti_bj3;
    @BindView(R.id.et_text3)
    EditText et_text3;
    @BindView(R.id.et_text)
    EditText et_text;
    int outexpire;
    /**
     * cid defaults to 0 and is sent with every request here. outexpire is passed on to each task
     * screen.
     */
    int cid = 0;
    /**
     * Loads the course's quiz completion progress. A null or empty list shows the no-task view
     * instead of the list.
     */
    private void initRw() {

        HashMap<String,Object> queryMap = new HashMap<>();
        queryMap.put("cid",cid);
        ApiClient.requestNetPost(mContext, AppConfig.quizCompleteProgress,"",queryMap, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                final List<RenWuModel> list = FastJsonUtil.getList(data,RenWuModel.class);
                if (list == null || list.size() == 0) {
                    rv_no_rw_data.setVisibility(View.VISIBLE);
                } else {
                    rv_no_rw_data.setVisibility(View.GONE);

                    mRvRenwuRecycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final RenwuAdapter rsAdapter = new RenwuAdapter(list);
                    mRvRenwuRecycle.setAdapter(rsAdapter);
                    // 任务界面条目点击监听
                    rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Types are matched by the label getTitle returns. A type mapped to
                            // "未知类型" matches no branch, and the click does nothing.
                            if (getTitle(list.get(position).getType()).equals("互批任务") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(HuPiRenwuActivity.class,bundle);
                            } else if (getTitle(list.get(position).getType()).equals("作业") || getTitle(list.get(position).getType()).equals("练习") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(SuiTangLianXActivity.class,bundle);
                            } else if (getTitle(list.get(position).getType()).equals("考试") ){
                                Bundle bundle = new Bundle();
                                bundle.putInt("cid",cid);
                                bundle.putInt("outexpire",outexpire);
                                bundle.putString("title",getTitle(list.get(position).getType()));
                                toActivity(KaoShiActivity.class,bundle);
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure(String reason) {
                // Reasons are matched by exact text. Not having joined the course hides the whole
                // task section instead of showing a toast.
                if (reason.equals("请加入课程！")) {
                    ll_rwmk.setVisibility(View.GONE);
                    return;
                }
                // This reason is dropped without a toast, here and in the other handlers.
                if(reason.equals("任务无效")){
                    return;
                }
                toast(reason);
            }
        });

    }


    /**
     * Maps the server type code to its display label. name must be non-null.
     */
    public String getTitle(String name){
        String title = "";
        if (name.equals("homework")) {
            title = "作业";
        } else if (name.equals("exam")) {
            title = "考试";
        } else if (name.equals("practise")) {
            title = "练习";
        } else if (name.equals("eval")) {
            title = "互批任务";
        } else {
            title = "未知类型";
        }
        return title;
    }

    private void initTl(int courser_Id) {


        final List<MlTaolunModel> list3 = getTaolunList();

        final List<MlTaolunModel> list = new ArrayList<>();

        // -1 means no task filter, so every discussion is shown. Any other value keeps only the
        // discussions whose task id equals it.
        if(courser_Id != -1){
            for (int i = 0; i < list3.size(); i++) {
                if(list3.get(i).getTask_id() == courser_Id) {
                    list.add(list3.get(i));
                }
            }
        } else {
            for (int i = 0; i < list3.size(); i++) {
                    list.add(list3.get(i));
            }
        }



        mRvTaolunRecycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
        final TaoLunAdapter rsAdapter = new TaoLunAdapter(list, cid, this);
        mRvTaolunRecycle.setAdapter(rsAdapter);

        // The adapter is set before this check, so an empty list still replaces the previous
        // adapter.
        if (list.size() == 0) {
            rv_nodata.setVisibility(View.VISIBLE);
            mRvTaolunRecycle.setVisibility(View.GONE);
        } else {
            rv_nodata.setVisibility(View.GONE);
            mRvTaolunRecycle.setVisibility(View.VISIBLE);
            // When rows are present, only the first-level list stays visible; both detail panels
            // and both inputs are hidden.
            ll_zhuti_bj3.setVisibility(View.GONE);
            et_text.setVisibility(View.GONE);
            et_text3.setVisibility(View.GONE);
            ll_zhuti_bj.setVisibility(View.GONE);
        }


        rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                ll_zhuti_bj.setVisibility(View.VISIBLE);
                mRvTaolunRecycle.setVisibility(View.GONE);
                et_text.setVisibility(View.GONE);
                // Kept in fields so pinglun can reload this discussion with the same title and
                // content after posting.
                cont = list.get(position).getDf_title();
                cont1 = list.get(position).getDf_cont();
                getData(list.get(position).getAbout_id(),list.get(position).getDf_title(),list.get(position).getDf_cont());

                // Each item click replaces the earlier listener, so sending from et_text posts to
                // the discussion opened last.
                et_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            // Empty input shows a toast and does not consume the send action.
                            if (StringUtil.isEmpty(et_text)){
                                toast("请输入评论内容");
                                return false;
                            }
                            // The comment is posted only when isFastClick returns true. The send
                            // action is consumed either way, so a quick repeat does nothing.
                            if (Utils.isFastClick()) {
                                pinglun(list.get(position).getAbout_id(),et_text.getText().toString());
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    private void dianz(int cid, int id, final TextView tv_dznum) {

        HashMap<String,Object> params = new HashMap<>();
        params.put("type","1");
        // The tag holds the like state: "1" means liked, and null or "" means not liked. It is
        // flipped before the request is sent, so the status sent is the new state.
        if (tv_dznum.getTag() == null || tv_dznum.getTag().equals("")) {//点赞
            params.put("status","1");
            tv_dznum.setTag("1");

        } else { //取消点赞
            params.put("status","2");
            tv_dznum.setTag("");
        }
        params.put("cid",cid);
        params.put("id",id);

        ApiClient.requestNetPost(mContext, AppConfig.dispraise, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                try {
                    // This reads the tag already flipped above, so this branch means the request
                    // just liked the item.
                    if (tv_dznum.getTag() != null && !tv_dznum.getTag().equals("")) {//点赞
                        Drawable drawable;
                        tv_dznum.setTextColor(Color.parseColor("#4082FA"));
                        // The count is parsed from the view's own text, e.g. "12" becomes "13".
                        // Text that is not an integer throws, and the catch below leaves the
                        // count, colour and icon as they were.
                        int zansum2 = Integer.parseInt(tv_dznum.getText().toString()) + 1;
                        tv_dznum.setText(zansum2 + "");
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_zan2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_dznum.setCompoundDrawables(drawable, null, null, null);
                    } else { //取消点赞
                        Drawable drawable;
                        // The same parse runs for unliking, e.g. "13" becomes "12".
                        int zansum2 = Integer.parseInt(tv_dznum.getText().toString()) - 1;
                        tv_dznum.setText(zansum2 + "");
                        tv_dznum.setTextColor(Color.parseColor("#999999"));
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_zan1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_dznum.setCompoundDrawables(drawable, null, null, null);
                    }
                }catch (Exception ex){

                }
            }

            @Override
            public void onFailure(String reason) {
                ToastUtil.toast(reason);
            }
        });
    }

    public void getDianzan(int about_id){

        HashMap<String,Object> params = new HashMap<>();
        params.put("module",0);
        params.put("cid",cid);
        params.put("type",1);
        params.put("p",1);
        params.put("limit",999);
        params.put("limitID",about_id);

        // Asks for the discussion itself (type 1, pinned by limitID) and uses only the first row's
        // like and reply counts.
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                final List<TaolunModel> list = FastJsonUtil.getList(data, "rows", TaolunModel.class);
                if (list != null && list.size() != 0) {
                    tv_dznum.setText(list.get(0).getPnums()+"");
                    tv_plnum.setText(list.get(0).getRnums()+"");
                }
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

    // 取该任务下最后一个讨论的标题
    public String getTlName(int task_id){
        String name = "";
        for (int i = 0; i < getTaolunList().size(); i++) {
            if (getTaolunList().get(i).getTask_id() == task_id) {
                name = getTaolunList().get(i).getDf_title();
            }
        }
        return name;
    }

    // 取该任务下最后一个讨论的内容
    public String getTlContext(int task_id){
        String context = "";
        for (int i = 0; i < getTaolunList().size(); i++) {
            if (getTaolunList().get(i).getTask_id() == task_id) {
                context = getTaolunList().get(i).getDf_cont();
            }
        }
        return context;
    }

    String cont = "";
    String cont1 = "";
    private void getData(final int id, final String cont,final String cont1) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("module", "0");
        params.put("cid",cid);
        // Type 2 with point=id loads the replies to one discussion. Only the first page of up to
        // 100 rows is fetched.
        params.put("type",2);
        params.put("point",id);
        params.put("p",1);
        params.put("limit",100);
        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                final List<PingLunModel> list = FastJsonUtil.getList(data, "rows",PingLunModel.class);
                if(list != null) {
                    tl_ej_recycle.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final PingLunInfoAdapter rsAdapter = new PingLunInfoAdapter(list, VideoPlayActivity.this);
                    tl_ej_recycle.setAdapter(rsAdapter);

                        // A new header is inflated on every successful load and becomes the first
                        // row of the new adapter. The unbound fields below always point into the
                        // latest header.
                        final View layout = LayoutInflater.from(mContext).inflate( R.layout.taolun_head,null);
                        tl_ej_fh = layout.findViewById(R.id.tl_ej_fh);
                        tv_plnum = layout.findViewById(R.id.tv_plnum);
                        tl_ej_title = layout.findViewById(R.id.tl_ej_title);
                        if (!StringUtil.isEmpty(cont)) {
                            tl_ej_title.setText(StringUtil.getZyHtml(cont + ""));
                        }
                        tl_ej_context = layout.findViewById(R.id.tl_ej_context);
                        if (!StringUtil.isEmpty(cont1)) {
                            HtmlUtils.initRichText(mContext,tl_ej_context,StringUtil.getZyHtml(cont1 + ""));
                        }
                        // tv_dznum and tv_plnum must be looked up before getDianzan, because its
                        // callback writes the counts into them.
                        tv_dznum = layout.findViewById(R.id.tv_dznum);
                        getDianzan(id);
                        ll_pinglun = layout.findViewById(R.id.ll_pinglun);

                        if (ll_pinglun != null) {
                            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            plDialog(1,cont,id);
                                        }
                                    });
                                }
                            });
                        }

                        tv_dznum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isFastClick()) {
                                    return;
                                }
                                // The course id sent here comes from the first reply row, not from
                                // the cid field.
                                dianz(list.get(0).getCid(),id,tv_dznum);
                            }
                        });

                        // Going back hides the second-level panel and shows the first-level list
                        // again.
                        tl_ej_fh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_zhuti_bj.setVisibility(View.GONE);
                                mRvTaolunRecycle.setVisibility(View.VISIBLE);
                            }
                        });

                        rsAdapter.addHeaderView(layout);

                        rsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {

                                ll_zhuti_bj.setVisibility(View.GONE);
                                ll_zhuti_bj3.setVisibility(View.VISIBLE);
                                tv_dznum3.setText(list.get(position).getPnums()+"");

                                // The shown name falls back from uname to tname, then to a fixed
                                // label when both are null.
                                if (list.get(position).getUname() != null) {
                                    tv_name.setText(list.get(position).getUname());
                                } else if(list.get(position).getTname() !=null){
                                    tv_name.setText(list.get(position).getTname());
                                } else {
                                    tv_name.setText("平台用户");
                                }

                                // Identity 2 shows the tl_ej_jstj marker on the reply.
                                if (list.get(position).getIdentity() == 2) {
                                    tl_ej_jstj.setVisibility(View.VISIBLE);
                                } else {
                                    tl_ej_jstj.setVisibility(View.GONE);
                                }
                                tv_time.setText(list.get(position).getCtime());
                                GlideUtils.yuanxing(list.get(position).getThumb(),iv_avater,R.mipmap.ic_avater3);
                                // Loads the third-level replies for the chosen reply's drid. Its
                                // callback also rebinds et_text3 to that drid.
                                getData3(list.get(position).getDrid());
                                tv_plnum3.setText(list.get(position).getRnums()+"");
                                iv_pl3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the name now on screen, which the fallback above
                                        // has already filled.
                                        plDialog(2,tv_name.getText().toString(),list.get(position).getDrid());
                                    }
                                });


                                HtmlUtils.initRichText(mContext,tl_ej_context3,StringUtil.getZyHtml(list.get(position).getCont() + ""));

                                // Going back from the third level returns to the second-level
                                // panel, not to the list.
                                tl_ej_fh3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ll_zhuti_bj.setVisibility(View.VISIBLE);
                                        ll_zhuti_bj3.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });

                }

            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

    private void getData3(final int id) {

        HashMap<String,Object> params = new HashMap<>();
        params.put("module", "0");
        params.put("cid",cid);
        // Type 3 with point=id loads the replies to one second-level reply, again as the first
        // page of up to 100 rows.
        params.put("type",3);
        params.put("point",id);
        params.put("p",1);
        params.put("limit",100);

        ApiClient.requestNetPost(mContext, AppConfig.discussinfo, "", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                final List<PingLunModel> list = FastJsonUtil.getList(data,"rows",PingLunModel.class);
                if(list != null) {
                    tl_ej_recycle3.setLayoutManager(new LinearLayoutManager(mContext));//线性布局
                    final PingLunInfo3Adapter rsAdapter = new PingLunInfo3Adapter(list, VideoPlayActivity.this);
                    tl_ej_recycle3.setAdapter(rsAdapter);


                    // The listener is replaced on each load, so et_text3 posts to the reply loaded
                    // last.
                    et_text3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                            if (actionId == EditorInfo.IME_ACTION_SEND) {
                                if (StringUtil.isEmpty(et_text3)){
                                    toast("请输入评论内容");
                                    return false;
                                }
                                if (Utils.isFastClick()) {
                                    pinglun3(id,et_text3.getText().toString());
                                }
                                return true;
                            }
                            return false;
                        }
                    });

                }
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }
    /**
     * Posts a student comment of type 2 under the discussion whose id is sent as dfid.
     */
    public void pinglun(int id, String content){
        HashMap<String,Object> params = new HashMap<>();
        params.put("dfid",id);
        params.put("txt",content);
        params.put("cid",cid);
        params.put("type",2);
        params.put("identity","student");

        ApiClient.requestNetPost(mContext,AppConfig.publishDiscussOnClass,"",params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                toast(msg);
                // Reloads using the cont and cont1 fields, which hold the discussion opened by the
                // last item click. The reload rebuilds the adapter and its header.
                getData(id,cont,cont1);
                et_text.setText("");
            }

            @Override
            public void onFailure(String reason) {
                if (reason.equals("任务无效")) {
                    return;
                }
                toast(reason);
            }
        });
    }

}
