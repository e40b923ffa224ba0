/*
 * Lists login records with device, city, IP address and time, and shows a delete text only on
 * items whose isIsbj flag is true.
 */
package com.brabenia.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenia.app.R;
import com.brabenia.app.entity.LoginLogModel;

import java.util.List;

public class LoginLogAdapter extends BaseQuickAdapter<LoginLogModel, BaseViewHolder> {

    public LoginLogAdapter(List<LoginLogModel> data) {
        super(R.layout.adapter_login_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginLogModel item) {
        helper.setText(R.id.tv_dlsb, "登陆设备：" + item.getDevice());
        helper.setText(R.id.tv_szd, "登陆所在地：" + item.getCity());
        helper.setText(R.id.tv_ip, "登陆IP：" + item.getIpaddress());
        helper.setText(R.id.tv_sj, "登陆时间：" + item.getCreatetime());

        // Visibility is set in both branches, so a recycled row never keeps the previous item's
        // delete control.
        TextView tv_sc = helper.getView(R.id.tv_sc);
        if (item.isIsbj()) {
            tv_sc.setVisibility(View.VISIBLE);
        } else {
            tv_sc.setVisibility(View.GONE);
        }
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time instead of at bind time, so the
                // position still matches after earlier rows move.
                delect(helper.getAdapterPosition());
            }
        });

    }

    private void delect(int adapterPosition) {

    }
}
