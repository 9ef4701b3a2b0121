/*
 * Computes the SHA1 digest of a package's signing certificate through the shared
 * PackageManagerWrapper from InstanceHolder. It returns null when the package has no signatures or
 * more than one, or when no digest is available. An unknown package raises NameNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHelper {

    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManagerWrapper manager = InstanceHolder.getManager(context);
        PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest md = getDigestInstance("SHA1");
            if (md != null) {
                byte[] cert = packageInfo.signatures[0].toByteArray();
                return md.digest(cert);
            }
        }
        return null;
    }

    public static MessageDigest getDigestInstance(String algorithm) {
        // Asks for the algorithm up to two times, returning the first instance obtained, or null
        // if both attempts throw.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                continue;
            }
        }

        return null;
    }
}
