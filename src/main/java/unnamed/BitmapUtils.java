package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stateless class which handles processing input {@link Bitmap} images
 * to satisfy specific needs of the application.
 */
public class BitmapUtils {

    /**
     * Crops the centered square of a given bitmap, using its smallest side
     * as the width and height of the new bitmap and applying the specified matrix.
     */
    public static Bitmap cropToSquare(Bitmap bitmap, Matrix matrix) {
        // Example: 400x300 gives side 300 and offset 200 - 150 = 50, so the crop starts at x = 50,
        // y = 0. Integer halves can leave odd sizes off-centre by one pixel.
        final int smallestSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        final int largestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        final int offset = largestSide / 2 - smallestSide / 2;

        int x = 0, y = 0;
        if (bitmap.getHeight() < bitmap.getWidth()) {
            x = offset;
        } else {
            y = offset;
        }

        // Because the crop is square, a 90 or 270 degree matrix keeps the output dimensions.
        return Bitmap.createBitmap(bitmap, x, y, smallestSide, smallestSide, matrix, false);
    }

    /**
     * Stretches to size x size without keeping the aspect ratio; filtering is off.
     */
    public static Bitmap scaleToSize(Bitmap source, int size) {
        return Bitmap.createScaledBitmap(source, size, size, false);
    }

    public static Matrix getExifRotationMatrix(String imagePath) {

        final Matrix matrix = new Matrix();

        int orientation = ExifInterface.ORIENTATION_NORMAL;

        try {
            final ExifInterface exifReader = new ExifInterface(imagePath);
            // Returns -1 when the tag is absent, and an unreadable file keeps ORIENTATION_NORMAL.
            // Either way the matrix stays identity.
            orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

        } catch (IOException e) {
            // normal
        }

        // Only the three pure rotations are applied; mirrored orientations also leave the matrix
        // unchanged.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }

        return matrix;
    }

    /**
     * The same rotation for a picture given as a content Uri (a gallery pick), whose path is no
     * file name: the EXIF data is read from the resolver's stream.
     */
    public static Matrix getExifRotationMatrix(ContentResolver resolver, Uri uri) {
        final Matrix matrix = new Matrix();
        try (InputStream stream = resolver.openInputStream(uri)) {
            final ExifInterface exifReader = new ExifInterface(stream);
            // As above, mirrored orientations leave the matrix unchanged.
            if (!exifReader.isFlipped()) {
                matrix.postRotate(exifReader.getRotationDegrees());
            }
        } catch (IOException e) {
            // normal
        }
        return matrix;
    }

}
