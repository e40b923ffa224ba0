package com.brabenia.app.util;

import android.content.Context;
import android.view.View;

import com.brabenia.app.R;
import com.github.dfqin.grantor.PermissionsUtil;
import com.liys.dialoglib.LDialog;

/**
 * 申请权限前先说明用途; 已有权限时直接继续
 */
public class MyDialogUtil {

    public static void dialog(Context context, String message, onDialogClickListener listener, String... permissions) {
        if (PermissionsUtil.hasPermission(context, permissions)) {
            listener.isOk(permissions);
            return;
        }
        new LDialog(context, R.layout.dialog_confirm1).with()
                .setText(R.id.tv_content, message)
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        dialog.dismiss();
                        listener.isOk(permissions);
                    }
                }, R.id.tv_confirm)
                .show();
    }

    public interface onDialogClickListener {
        void isOk(String... permission);
    }
}
