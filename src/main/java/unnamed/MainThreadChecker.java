package unnamed;

import android.os.Looper;

/** Utilities for checking main thread. */
public final class MainThreadChecker {

  /**
   * Threads without a Looper get null from myLooper, so this returns false.
   */
  public static boolean isOnMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
