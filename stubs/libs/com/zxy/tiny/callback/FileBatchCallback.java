// Stand-in for the Tiny image compression library (com.zxy.tiny), written for this project: no registry
// here serves it.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
