// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, written for this project: no QQ
// service here; it only holds the app id it was created with.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }
}
