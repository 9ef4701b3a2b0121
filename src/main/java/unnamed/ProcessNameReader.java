/*
 * Reads the current process's name from /proc/<pid>/cmdline and keeps both the pid and the name in
 * static fields. A failed read returns null, which is not cached, so the next call tries again
 * with the cached pid.
 */
package unnamed;

import android.os.StrictMode;

import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Handles reading the current process name.
 */
public class ProcessNameReader {
  public static int cachedPid;
  public static String cachedProcessName;

  public static String getProcessName() {
    if (cachedProcessName == null) {
      if (cachedPid == 0) {
        // The pid is looked up only while the cached value is still 0.
        cachedPid = android.os.Process.myPid();
      }
      cachedProcessName = readProcessName(cachedPid);
    }
    return cachedProcessName;
  }

  public static String readProcessName(int pid) {
    if (pid <= 0) {
      return null;
    }
    BufferedReader reader = null;
    try {
      reader = openReader("/proc/" + pid + "/cmdline");
      // readLine stops at a newline. trim strips characters up to the space from both ends, which
      // includes the NUL bytes that /proc uses to separate and end the arguments.
      String line = reader.readLine().trim();
      return line;
    } catch (IOException e) {
      return null;
    } finally {
      IOUtils.closeQuietly(reader);
    }
  }

  public static BufferedReader openReader(String path) throws FileNotFoundException {
    // allowThreadDiskReads returns the previous policy, which the finally block puts back even
    // when opening the file throws.
    StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
    try {
      return new BufferedReader(new FileReader(path));
    } finally {
      StrictMode.setThreadPolicy(originalPolicy);
    }
  }
}
