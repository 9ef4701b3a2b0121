/*
 * Saves a Bitmap as a PNG at quality 100 in a file named name under dir, printing and swallowing
 * any exception, so the path is returned even when writing failed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFiles {
    public static String saveBitmapAsPng(File dir, String name, Bitmap bitmap) {
        File file = new File(dir, name);
        FileOutputStream fos = null;
        try {
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs even after a failed write, closing the stream only if it was opened.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException fi) {
                fi.printStackTrace();
            }
        }
        return file.getPath();
    }
}
