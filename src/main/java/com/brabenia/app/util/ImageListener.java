/*
 * Callback that receives a single image URL string from its caller.
 */
package com.brabenia.app.util;

public interface ImageListener {
    void  imageUrl(String url);
}
