/*
 * Encodes byte arrays to Base64 text with Android's Base64, in standard or URL-safe form; a null
 * array yields null rather than an exception.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 encoding helpers.
 */
public final class Base64Utils {

    public static String encodeBase64(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return Base64.encodeToString(binaryData, Base64.DEFAULT);
    }

    public static String encodeBase64Url(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // URL-safe alphabet, no line breaks and no trailing '=' padding, so the output is one
        // token usable in a URL.
        return Base64.encodeToString(binaryData, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

}
