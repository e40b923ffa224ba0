/*
 * Downloads URLs to files through one shared OkHttp client. download queues an asynchronous
 * request, records the call with its URL, and on response streams the body into
 * destFileDir/destFileName, reporting percent progress, the finished file, or the failure to an
 * OnDownloadListener. cancel stops each recorded call and empties the list. Enqueued callbacks run
 * on an OkHttp worker thread, not the caller's.
 */
package com.brabenia.app.util;

import com.brabenia.app.entity.CallModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

	private static DownloadUtil downloadUtil;
	private okhttp3.OkHttpClient okHttpClient = new OkHttpClient();
	List<CallModel> mCallList = new ArrayList<>();

	/**
	 * Creates the instance on first call; after remoAllTask clears it, the next call builds a new
	 * instance with a fresh client.
	 */
	public static DownloadUtil get() {
		if (downloadUtil == null) downloadUtil = new DownloadUtil();
		return downloadUtil;
	}

	private DownloadUtil() {
	}

	/**
	 * This instance can no longer start downloads afterwards, because its client is null; obtain a
	 * new one through get.
	 */
	public void remoAllTask() {
		okHttpClient = null;
		downloadUtil = null;
	}

	public void cancel() {

		for (int i = 0; i < mCallList.size(); i++) {
			if (mCallList.get(i).getCall() != null) mCallList.get(i).getCall().cancel();
		}
		mCallList.clear();
	}

	public void download(final String url, final String destFileDir, final String destFileName,
	                     final OnDownloadListener listener) {
		Request request = new Request.Builder().url(url).build();
		 final Call call = okHttpClient.newCall(request);
		// Finished calls stay in this list; only cancel empties it.
		mCallList.add(new CallModel(call, url));
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				listener.onDownloadFailed(e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;

				// 储存下载文件的目录
				File file = new File(destFileDir);
				if (!file.exists()) {
					file.mkdirs();
				}
				File outFile = new File(file, destFileName);
				try {
					is = response.body().byteStream();
					// A non-2xx status throws before the output file is opened, so the catch
					// reports it through onDownloadFailed.
					if (!response.isSuccessful()) throw new IOException("Unexpected code " + response.code());
					long total = response.body().contentLength();
					fos = new FileOutputStream(outFile);
					long sum = 0;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
						sum += len;
						// Percent of bytes so far: 1024 of 4096 bytes gives 25.
						int progress = (int) (sum * 1.0f / total * 100);
						listener.onDownloading(progress);
					}
					fos.flush();
					listener.onDownloadSuccess(outFile);
				} catch (Exception e) {
					listener.onDownloadFailed(e);
				} finally {
					// Close errors are swallowed so the output stream still gets its own close
					// attempt.
					try {
						if (is != null) is.close();
					} catch (IOException e) {
					}
					try {
						if (fos != null) fos.close();
					} catch (IOException e) {
					}
				}
			}
		});
	}

	/**
	 * Called from the OkHttp worker thread.
	 */
	public interface OnDownloadListener {
		void onDownloadSuccess(File file);

		void onDownloading(int progress);

		void onDownloadFailed(Exception e);
	}
}
