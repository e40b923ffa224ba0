/*
 * Four download callbacks: success, error, downLoadYcz, and a text message.
 */
package com.brabenia.app.util;

public interface DownLoadListener {
	void downLoadSuccess();
	void downLoadError();
	void downLoadYcz();
	void downLoadMsg(String msg);
}
