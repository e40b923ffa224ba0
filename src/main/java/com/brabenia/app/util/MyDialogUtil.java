package com.brabenia.app.util;

import android.content.Context;
import android.view.View;

import com.brabenia.app.R;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;

/**
 * 申请权限前先说明用途: 同意后 isOk, 不同意 dismis; 已有权限时直接 isOk
 */
public class MyDialogUtil {

    public static void dialog(Context context, String message, onDialogClickListener listener, String... permissions) {
        if (PermissionsUtil.hasPermission(context, permissions)) {
            listener.isOk(permissions);
            return;
        }
        new LDialog(context, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, message)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        dialog.dismiss();
                        if (view.getId() == R.id.tv_confirm) {
                            listener.isOk(permissions);
                        } else {
                            listener.dismis();
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_cancel)
                .show();
    }

    public interface onDialogClickListener {
        void isOk(String... permission);

        void dismis();
    }
}
