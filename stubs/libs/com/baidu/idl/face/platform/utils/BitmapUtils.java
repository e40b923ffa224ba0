// Stand-in for the Baidu face SDK's BitmapUtils (com.baidu.idl.face.platform), written for this
// project.
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap to the file, as PNG when the name ends in ".png", else as JPEG.
     * Returns whether the file was written.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
