/*
 * Binds each exam attempt record into a list row showing its answer time, 1-based row number,
 * grading status, score and an action tag, and turns a tap on that tag into navigation. convert
 * derives a click type from the retake flag and the status label returned by getType, then
 * attaches a listener that hands that type to zuoti. zuoti either shows a toast, opens
 * ZuoTiActivity with a Bundle of exam id, attempt id, title and mode, or, for a credit-path retake
 * with no answer time, posts an event on the default EventBus. The title and three flags given to
 * the constructor are read at tap time and fix the behaviour for the adapter's lifetime.
 */
package com.brabenia.app.adapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.brabenia.app.R;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.app.entity.RecordModel;
import com.brabenia.app.util.MyDialogUtil;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is inflated from item_lianxi; a row's action is settled when the row is bound, not when
 * it is tapped.
 */
public class SubmitListAdapter extends BaseQuickAdapter<RecordModel,BaseViewHolder> {

    /**
     * Passed under the key title to every ZuoTiActivity this adapter launches.
     */
    String title;

    /**
     * Only when isks is true and iscredit equals 1 do click types 0 and 3 go through the camera
     * and storage permission prompt.
     */
    boolean isks;
    int iscredit;
    /**
     * When true, a tap with click type 0 only shows a toast and nothing is launched; other click
     * types are unaffected.
     */
    boolean isst;

    public SubmitListAdapter(List<RecordModel> data, String title, boolean isks, int iscredit, boolean isst) {
        // The data list goes to BaseQuickAdapter together with the row layout.
        super(R.layout.item_lianxi, data);
        this.title = title;
        this.isks = isks;
        this.iscredit = iscredit;
        this.isst = isst;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecordModel item) {
        // An empty answer time shows a dashed date placeholder instead.
        if (StringUtil.isEmpty(item.getAnswer_time())){
            holder.setText(R.id.tv_time,"----.--.--");
        }else {
            holder.setText(R.id.tv_time,""+item.getAnswer_time());
        }
        // Click type codes read by zuoti: 0 starts a new attempt, 1 and 2 open the attempt for
        // viewing, 3 starts a retake or redo; every branch below overwrites this default.
        int clickType = 1;
        // getAdapterPosition is zero-based, so the first row shows 1.
        holder.setText(R.id.tv_xh,""+(holder.getAdapterPosition()+1));
        holder.setText(R.id.tv_py,getType(item.getSe_status()));
        // Score starts as a dash pair and is replaced by the raw score when non-empty; graded
        // branches later rewrite it with a unit suffix.
        holder.setText(R.id.tv_fs,"--");
        // The tag starts orange with the answer label; branches that need a blue tag or another
        // label overwrite it.
        holder.setTextColor(R.id.tv_tag, Color.parseColor("#fffe9611"));
        holder.setText(R.id.tv_tag,"做题");
        if (!StringUtil.isEmpty(item.getScore())){
            holder.setText(R.id.tv_fs,item.getScore());
        }
        //作废状态 1-已作废
        String is_disable = "";
        // Disable status 1 appends a void marker on a new line of the status text.
        if (item.getDisable_status() == 1){
            is_disable = "\n(作废)";
        }
        // Each comparison goes through getType, so status 4 or an unknown code matches none of the
        // four compared labels and falls to the final else with click type 0.
        if (item.getIs_againexam() == 1){
            // Not yet submitted on a retake: the tag gets the retake label and a tap starts the
            // retake through type 3.
            if (getType(item.getSe_status()).equals("未提交")){
                holder.setText(R.id.tv_tag,"重考");
                holder.setText(R.id.tv_py,"被重考"+is_disable);
                holder.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                clickType = 3;
            }else if (getType(item.getSe_status()).equals("待批阅")){
                // The score resets to the dash pair unless the attempt is voided, in which case
                // the raw score set above stays.
                if (item.getDisable_status() != 1){
                    holder.setText(R.id.tv_fs,"--");
                }
                holder.setText(R.id.tv_tag,"查看");
                holder.setText(R.id.tv_py,"待批阅\n(被重考)"+is_disable);
                clickType = 1;
            }else if (getType(item.getSe_status()).equals("已批阅")){
                String is_again = "";
                // A non-empty old score marks the attempt as regraded in the status text.
                if (!StringUtil.isEmpty(item.getOld_score())){
                    is_again = "\n(重新打分)";
                }
                holder.setText(R.id.tv_tag,"查看");
                holder.setText(R.id.tv_py,"已批阅\n(被重考)"+is_again);
                // A null score shows a dash pair with the unit; otherwise the unit follows the
                // score, so a score of 85 shows 85 and the unit.
                holder.setText(R.id.tv_fs, item.getScore() != null ? item.getScore() + "分" : "-- 分");
                clickType = 2;
                // A voided attempt shows zero with the void marker, overriding the score just set.
                if (item.getDisable_status() == 1) {
                    holder.setText(R.id.tv_fs, "0(作废)");
                }
            }else if (getType(item.getSe_status()).equals("被打回")){
                holder.setText(R.id.tv_tag,"重做");
                holder.setText(R.id.tv_py,"被打回\n(重考)");
                holder.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                if (StringUtil.isEmpty(item.getAnswer_time())){
                    holder.setText(R.id.tv_time,"----.--.--");
                }else {
                    holder.setText(R.id.tv_time,""+item.getAnswer_time());
                }
                if (item.getDisable_status() != 1){
                    holder.setText(R.id.tv_fs,"--");
                }

                clickType = 3;
            }else {
                // Unmatched statuses fall back to click type 0.
                clickType = 0;
            }

        } else {
            // Outside retakes, a returned flag of 1 adds a returned marker to the not-submitted,
            // awaiting and graded status texts.
            String is_reback = "";
            //是否被打回 1-被打回
            if (item.getIs_return() == 1){
                is_reback = "\n(被打回)";
            }
            // Type 0 starts a fresh attempt, unless isst blocks it in zuoti.
            if (getType(item.getSe_status()).equals("未提交")){
                holder.setText(R.id.tv_tag,"做题");
                holder.setText(R.id.tv_py,"未提交"+is_reback);
                holder.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                clickType = 0;
            }else if (getType(item.getSe_status()).equals("待批阅")){
                if (item.getDisable_status() != 1){
                    holder.setText(R.id.tv_fs,"--");
                }
                holder.setText(R.id.tv_tag,"查看");
                holder.setText(R.id.tv_py,"待批阅"+is_disable+is_reback);
                clickType = 1;
            }else if (getType(item.getSe_status()).equals("已批阅")){
                String is_again = "";
                if (!StringUtil.isEmpty(item.getOld_score())){
                    is_again = "\n(重新打分)";
                }
                holder.setText(R.id.tv_tag,"查看");
                holder.setText(R.id.tv_fs, item.getScore() != null ? item.getScore() + "分" : "-- 分");
                // Suffixes stack in a fixed order: void, returned, regraded; a voided, returned,
                // regraded record shows the status on four lines.
                holder.setText(R.id.tv_py,"已批阅"+is_disable+is_reback+is_again);
                clickType = 2;
                if (item.getDisable_status() == 1){
                    holder.setText(R.id.tv_fs,"0(作废)");
                }
            }else if (getType(item.getSe_status()).equals("被打回")){
                holder.setText(R.id.tv_tag,"重做");
                holder.setTextColor(R.id.tv_tag,Color.parseColor("#4082FA"));
                if (StringUtil.isEmpty(item.getAnswer_time())){
                    holder.setText(R.id.tv_time,"----.--.--");
                }else {
                    holder.setText(R.id.tv_time,""+item.getAnswer_time());
                }
                if (item.getDisable_status() != 1){
                    holder.setText(R.id.tv_fs,"--");
                }
                clickType = 3;
            }else {
                clickType = 0;
            }
        }

        // Copied into an effectively final local so the anonymous listener can capture it.
        final int finalClickType = clickType;
        // setOnClickListener replaces any listener left on a recycled row, so each tap uses the
        // click type of the item bound last.
        holder.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only call to zuoti, so isYxq is always true.
                zuoti(finalClickType,item,true);
            }
        });

    }


    /**
     * Types 1 and 2 open ZuoTiActivity in view mode (ztType 2); types 0 and 3 open it in answer
     * mode (ztType 1), going first through a dialog and a permission request on the credit path;
     * any other type does nothing.
     */
    private void zuoti(int type, final RecordModel item, final boolean isYxq) {
        // Checked before any dialog, so with isst set, type 0 never reaches the permission prompt.
        if (isst && type == 0) {
            ToastUtil.toast("请先去看视频哦！");
        } else {
            Bundle b = null;
            if (type == 0) {//去考试
                // On this path the activity starts only inside permissionGranted; dismissing the
                // dialog or denying a permission just shows a toast.
                if (isks && iscredit == 1) {
                    MyDialogUtil.dialog(mContext, "学分课考试需要相机和文件读写权限，用于作弊检测是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permissions) {
                            // The permissions handed to isOk are forwarded unchanged to
                            // PermissionsUtil.
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            // The Bundle is built inside the callback, which runs
                                            // after zuoti has already returned.
                                            Bundle b = new Bundle();
                                            b.putString("eid", "" + item.getExam_id());
                                            b.putString("seid", "" + item.getSe_id());
                                            b.putBoolean("yxq", isYxq);
                                            b.putString("title", title);
                                            b.putInt("ztType", 1);
                                            mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                            ToastUtil.toast("请授予相关权限");
                                        }
                                    }, permissions
                            );
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Without the credit path, the answer-mode activity opens at once with no
                    // permission request.
                    b = new Bundle();
                    b.putString("eid", "" + item.getExam_id());
                    b.putString("seid", "" + item.getSe_id());
                    b.putString("title", title);
                    b.putBoolean("yxq", isYxq);
                    b.putInt("ztType", 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
                }
            } else if (type == 1) {//去查看
                // Types 1 and 2 build identical Bundles.
                b = new Bundle();
                b.putString("eid", "" + item.getExam_id());
                b.putString("seid", "" + item.getSe_id());
                b.putString("title", title);
                b.putBoolean("yxq", isYxq);
                b.putInt("ztType", 2);
                mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
            } else if (type == 2) {//去查看
                b = new Bundle();
                b.putString("eid", "" + item.getExam_id());
                b.putString("seid", "" + item.getSe_id());
                b.putString("title", title);
                b.putBoolean("yxq", isYxq);
                b.putInt("ztType", 2);
                mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
            } else if (type == 3) {//重考或重做
                if (isks && iscredit == 1) {
                    MyDialogUtil.dialog(mContext, "学分课考试需要相机和文件读写权限，用于作弊检测是否同意授权？", new MyDialogUtil.onDialogClickListener() {
                        @Override
                        public void isOk(String... permissions) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            // With an answer time the retake opens directly;
                                            // without one, no activity starts here and the ids and
                                            // flag are posted as event 42 on the default EventBus.
                                            if (!StringUtil.isEmpty(item.getAnswer_time())) {

                                                Bundle b = new Bundle();
                                                b.putString("eid", "" + item.getExam_id());
                                                b.putString("seid", "" + item.getSe_id());
                                                b.putString("title", title);
                                                b.putInt("ztType", 1);
                                                b.putBoolean("yxq", isYxq);
                                                // isBdh is false for a retake (is_againexam 1) and
                                                // true for a returned redo.
                                                if (item.getIs_againexam() == 1){
                                                    b.putBoolean("isBdh", false);
                                                }else{
                                                    b.putBoolean("isBdh", true);
                                                }
                                                mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
                                            } else {
                                                // The raw map holds String ids and a Boolean flag,
                                                // so a receiver must cast each value by key.
                                                HashMap map = new HashMap();
                                                map.put("seid", "" + item.getSe_id());
                                                map.put("eid", "" + item.getExam_id());
                                                if (item.getIs_againexam() == 1){
                                                    map.put("isBdh", false);
                                                }else{
                                                    map.put("isBdh", true);
                                                }
                                                EventBus.getDefault().post(new EventCenter(42, map));
                                            }
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                            ToastUtil.toast("请授予相关权限");
                                        }
                                    }, permissions
                            );
                        }

                        @Override
                        public void dismis() {
                            ToastUtil.toast("请授予相关权限");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Outside the credit-exam path the answer time is not checked; isBdh is false
                    // for a retake, as on the credit path.
                    b = new Bundle();
                    b.putString("eid", "" + item.getExam_id());
                    b.putString("seid", "" + item.getSe_id());
                    b.putString("title", title);
                    b.putBoolean("yxq", isYxq);
                    b.putInt("ztType", 1);
                    b.putBoolean("isBdh", item.getIs_againexam() != 1);
                    mContext.startActivity(new Intent(mContext, ZuoTiActivity.class).putExtras(b));
                }
            }
        }
    }

    /**
     * 批阅状态文字
     */
    public String getType(int type) {
        // Codes outside 0 to 4 keep the unknown label, which convert never compares against, so
        // those rows get click type 0.
        String typeStr = "未知";
        switch (type) {
            case 0://未提交
                typeStr = "未提交";
                break;
            case 1://被打回
                typeStr = "被打回";
                break;
            case 2://已批阅
                typeStr = "已批阅";
                break;
            case 3://待批阅
                typeStr = "待批阅";
                break;
            case 4://重批
                typeStr = "重批";
                break;
        }
        return typeStr;
    }
}
