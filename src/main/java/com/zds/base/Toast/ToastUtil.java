package com.zds.base.Toast;

import android.widget.Toast;

import com.zds.base.util.Utils;

/**
 * 提示
 */
public class ToastUtil {

    public static void toast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
