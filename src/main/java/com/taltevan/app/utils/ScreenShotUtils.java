package com.taltevan.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Saves what the activity shows as the JPEG that the screenshot share sends.
 */
public class ScreenShotUtils {

    /**
     * Draws the decor view into a bitmap and writes it to bgj/shareScreen.jpg on external storage.
     * Off the main thread (a web page callback) the drawing is done on the main thread and waited
     * for.
     */
    public static boolean saveScreenToFile(Activity activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return save(activity);
        }
        FutureTask<Boolean> task = new FutureTask<>(() -> save(activity));
        activity.runOnUiThread(task);
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean save(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "/bgj/shareScreen.jpg");
        File dir = file.getParentFile();
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
