/*
 * Lists SheBeiModel devices by model and code, with a delete control visible only for items whose
 * isbj flag is set. Deleting runs in three steps. The control opens a confirm dialog through
 * clerhuancun, and confirming calls updateeQuip with type 2. A successful server reply removes the
 * item, redraws the list and posts an EventCenter with code 40 on the default EventBus. A failed
 * reply only shows its message.
 */
package com.brabenia.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liys.dialoglib.LDialog;
import com.brabenia.app.R;
import com.brabenia.app.entity.SheBeiModel;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SheBeiAdapter extends BaseQuickAdapter<SheBeiModel, BaseViewHolder> {

    public SheBeiAdapter (List<SheBeiModel> data) {
        super(R.layout.adapter_shebei, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SheBeiModel item) {
        helper.setText(R.id.tv_name, "设备型号：" + item.getEquipment());
        helper.setText(R.id.tv_text, "" + item.getEquipcode());
        View view = helper.getView(R.id.view);
        // Only the last row hides its divider; with 3 items, position 2 gets none. Because a
        // removal is followed by notifyDataSetChanged, the new last row is rebound and loses its
        // divider as well.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if(item.isIsbj())
            helper.setVisible(R.id.tv_sc, true);
        else
            helper.setVisible(R.id.tv_sc, false);
        helper.getView(R.id.tv_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place after
                // earlier removals.
                clerhuancun(helper.getAdapterPosition());
            }
        });
    }

    public void clerhuancun(final int position) {
        new LDialog(mContext, R.layout.dialog_confirm1)
                .with().setText(R.id.tv_content, "确定要删除该设备记录吗？").setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {

                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // Only the confirm button sends the request, and the dialog closes
                                // at once without waiting for the reply.
                                updateeQuip(2,position);
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_confirm).show();
    }

    private void updateeQuip(int type, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("equipment", getData().get(position).getEquipment());
        map.put("equipcode", getData().get(position).getEquipcode());
        map.put("type", type);
        // The item is captured before the request, so the success callback removes that object
        // rather than whatever sits at the position when the reply arrives.
        final SheBeiModel item = getData().get(position);
        ApiClient.requestNetPost2(mContext, AppConfig.updateequip, "获取中...", map, new ResultListener() {
            @Override
            public void onSuccess(String msg, String m) {
                ToastUtil.toast("删除成功");
                getData().remove(item);
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter<>(40));
            }

            @Override
            public void onFailure(String msg) {

                ToastUtil.toast(msg);
            }
        });
    }
}
