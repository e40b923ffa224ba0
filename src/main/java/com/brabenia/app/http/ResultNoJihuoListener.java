/*
 * Callback base requiring success, failure and onWeijihuo handlers; only onFinsh has an empty
 * default.
 */
package com.brabenia.app.http;

public abstract class ResultNoJihuoListener {
    public abstract void onSuccess(String data, String msg);

    public abstract void onFailure(String msg) ;

    public abstract void onWeijihuo(String msg) ;

    public void onFinsh() {
    }
}
