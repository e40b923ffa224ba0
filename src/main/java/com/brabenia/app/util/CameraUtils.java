/*
 * Starts the camera app so it writes a full-size photo into an app-specific file, and later
 * returns that file's path, or the path of a center-cropped PNG copy. The state lives in static
 * fields. dispatchTakePictureIntent records the target path and the crop flag, and
 * getCurrentPhotoPath reads them once the camera result is back, so only one capture can be
 * pending at a time.
 */
package com.brabenia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {
    /**
     * The activity's result handler must check for this request code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    private static String currentPhotoPath;
    public static float aspectRatio = 1.0f; // 默认为1:1
    public static boolean isjc = false;

    public static void dispatchTakePictureIntent(Activity activity, boolean isCrop) {
        isjc = isCrop;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no camera activity resolves, the method returns without starting anything.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile(activity);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                // The authority must equal the FileProvider authority declared for this app, which
                // is the package name plus ".fileprovider".
                Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique number between prefix and suffix, so two shots taken in
        // the same second still get different files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public static String getCurrentPhotoPath() {
        if(isjc)
        return cropImage(currentPhotoPath,aspectRatio);
        else
            return currentPhotoPath;
    }

    public static String cropImage(String imagePath, float aspectRatio) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int newWidth, newHeight;
            // Cuts the longer side to the ratio and centers the cut. With ratio 1.0, a 4000x3000
            // image gives a 3000x3000 crop at x offset 500; a 3000x4000 image gives 3000x3000 at y
            // offset 500.
            if (width > height) {
                newWidth = (int) (height * aspectRatio);
                newHeight = height;
            } else {
                newWidth = width;
                newHeight = (int) (width / aspectRatio);
            }

            int xOffset = (width - newWidth) / 2;
            int yOffset = (height - newHeight) / 2;

            // A crop larger than the source makes createBitmap throw. An unreadable file makes
            // decodeFile return null. Both cases end in the catch, which returns null.
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, newWidth, newHeight);
            String croppedImagePath = getCroppedImagePath(imagePath);
            File file = new File(croppedImagePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return croppedImagePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getCroppedImagePath(String imagePath) {
        String suffix = ".png";
        // Replaces everything from the last dot with "_cropped.png", so photo_1.jpg becomes
        // photo_1_cropped.png in the same folder.
        return imagePath.substring(0, imagePath.lastIndexOf(".")) + "_cropped" + suffix;
    }
}
