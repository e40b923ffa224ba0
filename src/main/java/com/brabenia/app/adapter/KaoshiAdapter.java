/*
 * Lists exam tasks as rows with title, total score, start time, deadline, best score and a join or
 * view button that opens ExamPageActivity. Rows are grouped by chapter: the chapter name and exam
 * count appear only on the first row of each run of equal partname, found by comparing with the
 * previous item in getData(), so the list should arrive ordered by chapter. The button text is
 * decided in convert and read back in its click listener, which checks compareDates before letting
 * a user join.
 */
package com.brabenia.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.activity.ExamPageActivity;
import com.brabenia.app.entity.SuiTangLianxiModel;
import com.brabenia.app.util.DateUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KaoshiAdapter extends BaseQuickAdapter<SuiTangLianxiModel, BaseViewHolder> {

    /**
     * Course id, sent as the "cid" extra with every exam launch.
     */
    int cid;
    String title;
    int outexpire;

    public KaoshiAdapter(List<SuiTangLianxiModel> datas,int cid,String title,int outexpire) {
        super(R.layout.adapter_kaoshi, datas);
        this.title=title;
        this.outexpire=outexpire;
        this.cid=cid;

    }

    @Override
    protected void convert(BaseViewHolder holder, SuiTangLianxiModel model){

        //试卷
        TextView tv_sq=holder.getView(R.id.tv_sq);
        TextView tv_zy=holder.getView(R.id.tv_zy);
        TextView tv_zf=holder.getView(R.id.tv_zf);
        TextView tv_time=holder.getView(R.id.tv_time);
        LinearLayout llzf=holder.getView(R.id.llzf);
        // The total-score block is hidden on every row, and convert never shows it again, though
        // tv_zf is still filled in.
        llzf.setVisibility(View.GONE);

        String ks_time = model.getStarttime();
        String js_time = model.getEndtime();
        tv_zy.setText("共"+model.getWorksnum()+"份考试");
        holder.setText(R.id.tv_title,model.getTaskname()+"");
        holder.setText(R.id.tv_zf,model.getTotalscore()+"");
        TextView tv_timeend=holder.getView(R.id.tv_timeend);

        holder.setText(R.id.tv_time,"开始时间："+ks_time);
        holder.setText(R.id.tv_timeend,"提交截止时间："+js_time);

        // Both time lines get their text even when the time is empty, so each is hidden when its
        // string is empty to avoid a bare label.
        if(StringUtil.isEmpty(ks_time)){
            tv_time.setVisibility(View.GONE);
        }else{
            tv_time.setVisibility(View.VISIBLE);
        }

        if(StringUtil.isEmpty(js_time)){
            tv_timeend.setVisibility(View.GONE);
        }else{
            tv_timeend.setVisibility(View.VISIBLE);
        }

        TextView tv_zjmc=holder.getView(R.id.tv_zjmc);
        tv_zjmc.setText(model.getPartname()+"");

        // A header shows when a row starts a new chapter: position 0, or a partname unlike the
        // previous item's. E.g. partnames A, A, B show it on rows 0 and 2 only.
        if(!StringUtil.isEmpty(model.getPartname())){
            if(holder.getAdapterPosition()==0){
                //显示
                tv_zjmc.setVisibility(View.VISIBLE);
                tv_zy.setVisibility(View.VISIBLE);
            }else{

                if(model.getPartname().equals(getData().get(holder.getAdapterPosition()-1).getPartname())){
                    //隐藏
                    tv_zjmc.setVisibility(View.GONE);
                    tv_zy.setVisibility(View.GONE);
                }else{
                    //显示
                    tv_zjmc.setVisibility(View.VISIBLE);
                    tv_zy.setVisibility(View.VISIBLE);
                }

            }
        }else{
            tv_zjmc.setVisibility(View.GONE);
        }

        // Any submission switches the button to view mode; the click handler branches on this
        // exact text, so both must change together.
        if(model.getSubnums()!=0){
            tv_sq.setText("查看");
            tv_sq.setTextColor(Color.parseColor("#FE9611"));
            tv_sq.setBackgroundResource(R.drawable.bg_yuanjiao_bk_huang);
        }else{
            tv_sq.setText("参加");
            tv_sq.setTextColor(Color.parseColor("#4082FA"));
            tv_sq.setBackgroundResource(R.drawable.bg_yuanjiao_bk_lan);
        }

        holder.setText(R.id.tv_cj,"最高得分:"+model.getScore());
        tv_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String endtime =model.getEndtime();

                if(tv_sq.getText().equals("参加")){

                    // Without both dates there is no window to check, so the exam opens directly.
                    if (StringUtil.isEmpty(model.getStarttime()) || StringUtil.isEmpty(model.getEndtime())) {
                        toZuoti(model, "cid", cid + "", "title", model.getTaskname());
                        return;
                    }

                    try {
                        SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date();
                        Date start = target.parse(model.getStarttime());
                        Date end = target.parse(model.getEndtime());

                        System.out.println("Is date in range? " + DateUtils.isDateInRange(date, start, end));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // 比较日期
                    if (compareDates(model.getStarttime(), model.getEndtime())) {
                        // Reached when compareDates finds today later than the end date; start
                        // time plays no part, and an exam whose end day is today can still be
                        // joined.
                        ToastUtil.toast("当前考试已结束,无法继续参加！");

                    } else {

                        toZuoti(model, "cid", cid + "", "title", model.getTaskname());
                    }
                }else{
                    // Viewing passes the same two extras in swapped order, which makes no
                    // difference to a Bundle.
                    toZuoti(model, "title", model.getTaskname(), "cid", cid + "");
                }




            }
        });
    }
     /**
      * Puts eid, the two caller-supplied key/value pairs and ztType 1 into one Bundle and starts
      * ExamPageActivity from the adapter's context.
      */
     private void toZuoti(SuiTangLianxiModel model,String stringOne,String stringOneValue,String stringTwo,String stringTwoValue){
         Bundle bundle = new Bundle();
         bundle.putString("eid", model.getEid() + "");
         bundle.putString(stringOne, stringOneValue);
         bundle.putString(stringTwo, stringTwoValue);
         //考试
         bundle.putInt("ztType",1);
         mContext.startActivity(new Intent(mContext, ExamPageActivity.class).putExtras(bundle));
     }


    /**
     * Returns true only when today is later than endTime, comparing whole days: today is formatted
     * to yyyy-MM-dd and parsed back, so both sides sit at midnight and the time of day drops out.
     * startTime is parsed but plays no part in the result.
     */
    public static boolean compareDates(String startTime, String endTime) {
        // 获取当前日期
        String currentDate = getCurrentDate();

        // 将日期字符串解析为 Date 对象
        Date startDate = parseDateString(startTime);
        Date endDate = parseDateString(endTime);

        // 将当前日期字符串解析为 Date 对象
        Date currentDateObj = parseDateString(currentDate);

        // 比较当前日期和结束日期
        if (currentDateObj.after(endDate)) {
            return true; // 当前日期晚于结束日期
        } else {
            return false; // 当前日期早于或等于结束日期
        }
    }

    // 获取当前日期
    private static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    // 将日期字符串解析为 Date 对象
    private static Date parseDateString(String dateString) {
        // Each call builds its own formatter, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // 解析失败返回 null
        }
    }

}
