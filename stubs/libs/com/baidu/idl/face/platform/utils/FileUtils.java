// Stand-in for the Baidu face SDK's FileUtils (com.baidu.idl.face.platform), written for this
// project.
package com.baidu.idl.face.platform.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The root of the external storage, or null when it is not mounted.
     */
    public static File getSDRootFile() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
