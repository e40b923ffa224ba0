/*
 * Callback base for requests: success and one-argument failure are required; other hooks default
 * to no-ops.
 */
package com.brabenia.app.http;

public abstract class ResultListener {
    public abstract void onSuccess(String data, String msg);

    public void onFailure(String msg, int errCode) {
    }
    public abstract void onFailure(String msg) ;

    public void onFinsh() {
    }
}
