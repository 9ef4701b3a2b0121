/*
 * Tracks whether the app is in the foreground or background: creating or resuming an activity
 * clears the backgrounded flag, and a UI_HIDDEN trim-memory signal sets it. Each transition is
 * pushed once to the registered listeners. The checked flag records that some state has been
 * observed, so isInBackground queries the process importance only until the first lifecycle event
 * or query. register must be called with the Application before any callbacks arrive, and
 * listeners and registration share the lock on the single instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {


  public static final AppForegroundTracker instance = new AppForegroundTracker();

  public static AppForegroundTracker getInstance(){
    return instance;
  }

  public final AtomicBoolean checked = new AtomicBoolean();
  public final AtomicBoolean backgrounded = new AtomicBoolean();
  public final ArrayList<ForegroundListener> listeners = new ArrayList<>();

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    final boolean setFalse = false;
    // compareAndSet(true, false) succeeds only if the app was backgrounded, so listeners hear
    // "foreground" once per transition, not once per activity.
    boolean wasBackground = backgrounded.compareAndSet(!setFalse, setFalse);
    checked.set(true);
    if (wasBackground) {
      notifyListeners(setFalse);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    final boolean setFalse = false;
    // Resuming works the same way, so returning to an existing activity also ends the background
    // state.
    boolean wasBackground = backgrounded.compareAndSet(!setFalse, setFalse);
    checked.set(true);
    if (wasBackground) {
      notifyListeners(setFalse);
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public final void onActivityDestroyed(Activity activity) {

  }

  @Override
  public final void onTrimMemory(int level) {
    // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI is hidden; the compareAndSet limits
    // this to one "background" notification per transition.
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && backgrounded.compareAndSet(false, true)) {
      checked.set(true);
      notifyListeners(true);
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
  }

  @Override
  public final void onLowMemory() {
  }

  /**
   * Guarded by the instance lock, so repeated register calls add the callbacks only once.
   */
  public boolean registered = false;

  public static void register(Application application) {
    synchronized (instance) {
      if (!instance.registered) {
        application.registerActivityLifecycleCallbacks(instance);
        application.registerComponentCallbacks(instance);
        instance.registered = true;
      }
    }
  }

  /**
   * Returns whether the app is in the background; before the first check,
   * returns {@code canAccessTasks} when the state can't be queried on this API level.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public final boolean isInBackground(boolean canAccessTasks) {
    // The process is queried only while no lifecycle event or earlier call has set checked.
    if (!checked.get()) {
      if (!PlatformVersion.isAtLeastJellyBean()) {
        return canAccessTasks;
      }
      ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(runningAppProcessInfo);
      // getAndSet keeps a state that a lifecycle callback set during the query; the snapshot is
      // applied only if nothing else got there first.
      if (!checked.getAndSet(true)) {
        // A larger importance value means less important, so anything below foreground (for
        // example visible or cached) counts as background.
        if (runningAppProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          backgrounded.set( true);
        }
      }
    }
    return isBackgrounded();
  }

  public final boolean isBackgrounded() {
    return backgrounded.get();
  }

  public final void addListener(ForegroundListener listener) {
    synchronized (instance) {
      listeners.add(listener);
    }
  }

  public final void notifyListeners(boolean background) {
    synchronized (instance) {
      // Size is read once, so a listener added from inside a callback (the lock is reentrant) is
      // not notified this round.
      int size = listeners.size();
      for (int i = 0; i < size; i++) {
        listeners.get(i).onStateChanged(background);
      }
    }
  }

   public interface ForegroundListener {
    void onStateChanged(boolean background);
  }
}
