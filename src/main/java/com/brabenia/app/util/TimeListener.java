/*
 * Callback interface whose implementers receive a string through showData.
 */
package com.brabenia.app.util;

public interface TimeListener {
    void showData(String s);
}
