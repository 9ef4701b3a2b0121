/*
 * Builds wake lock tags from the process id, the lock's identity and a package name, and blanks
 * out the Play services package.
 */
package unnamed;

import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

public class WakeLockUtil {
  public static String buildWakeLockTag(PowerManager.WakeLock wakeLock,
      String packageName) {
    String packageNameStr = packageName;
    long wakeLockLong = System.identityHashCode(wakeLock);
    // The pid fills the upper 32 bits and the identity hash is ORed below it; pid 1 and hash 5
    // give "4294967301", before the package name is appended.
    StringBuilder sb = new StringBuilder(String.valueOf(String.valueOf((((long) android.os.Process.myPid() << 32)) | wakeLockLong)));
    String valueOfString = String.valueOf(TextUtils.isEmpty(packageNameStr) ? "" : packageNameStr);
    if (valueOfString.length() != 0) {
      sb.append(valueOfString);
    } else {
      String sbSring = sb.toString();
      sb = new StringBuilder(sbSring);
    }

    return sb.toString();
  }

  public static List<String> filterGmsPackages(List<String> sources) {
    // Only a list holding exactly that one package becomes null; null, empty or longer lists are
    // returned unchanged.
    if (sources == null || sources.size() != 1 || !"com.google.android.gms".equals(sources.get(0))) {
      return sources;
    }

    return null;
  }

  public static String nullIfGmsPackage(String packageName) {
    return "com.google.android.gms".equals(packageName) ? null : packageName;
  }
}
