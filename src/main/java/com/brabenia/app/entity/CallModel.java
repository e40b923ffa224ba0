/*
 * Pairs an OkHttp Call with a URL string; both can be swapped after construction, and neither is
 * checked for null.
 */
package com.brabenia.app.entity;

import okhttp3.Call;

public class CallModel {
    Call mCall;
    String url;

    public CallModel(Call mCall, String url) {
        this.mCall = mCall;
        this.url = url;
    }

    public Call getCall() {
        return mCall;
    }

    public void setCall(Call call) {
        mCall = call;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
