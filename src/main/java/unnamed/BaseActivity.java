/*
 * Base activity that forwards lifecycle callbacks to its FragmentPlugin listeners and to added
 * BaseFragment instances, and adds hook methods for subclasses on top of the Android lifecycle.
 * State written by onSaveState is staged in pendingState. On targets above SDK 27 it is filled in
 * onStop and copied out in onSaveInstanceState; otherwise it is filled in onSaveInstanceState only
 * while paused. A saved bundle goes through pendingState into onRestoreState from the first
 * onStart or from onRestoreInstanceState, with stateRestored keeping the second path from
 * repeating it. Touches outside a focused EditText clear its focus and hide the keyboard.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.components.Views.Parcelables.OptionViewParcelable;

public abstract class BaseActivity extends HostActivity implements
    ControllerRegistry, PluginHost {

  /**
   * Staging bundle between the framework bundles and onSaveState/onRestoreState; it is cleared
   * after each handoff so stale entries are not passed on twice.
   */
  public final Bundle pendingState = new Bundle();
  /**
   * Set in onRestart and never reset here, so every onStart after a restart skips the pending
   * restore.
   */
  public boolean restarted = false;
  public boolean stateRestored = false;
  /**
   * True between onPause and onResume; on targets of SDK 27 and below, onSaveState runs only while
   * this is set.
   */
  public boolean paused = false;
  /**
   * Listeners are called in the order they were added; onCreate adds two more after onPreCreate
   * has already been dispatched.
   */
  public List<FragmentPlugin> listeners = new ArrayList<>();
  // Set by BaseActivityMembersInjector.
  public Scheduler uiScheduler;
  public Scheduler ioScheduler;

  /**
   * Returns the same listener so the caller can keep a typed reference to it.
   */
  public <T extends FragmentPlugin> T addListener(T listener) {
    listeners.add(listener);
    return listener;
  }

  @Override
  public void attachBaseContext(Context base) {
    // Wraps the base context in one localized to the app's chosen language before the framework
    // uses it, so resources resolve in that language.
    super.attachBaseContext(PillsTimeApp.createLocalizedContext(base, PillsTimeApp.getLanguage2()));
  }

  @Override
  public Context getContext() {
    return this;
  }

  public EditorNavigator getNavigator() {
    // Builds a new navigator on each call around the current support fragment manager.
    return new EditorNavigator(getSupportFragmentManager());
  }

  @Override
  public void onResumeFragments() {
    super.onResumeFragments();
    for (FragmentPlugin listener : listeners) {
      listener.onFragmentsResumed();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View view = getCurrentFocus();

    // Only ACTION_UP and ACTION_MOVE on a focused EditText go through the outside check; every
    // path still dispatches the event normally.
    if (view == null) {
      return super.dispatchTouchEvent(ev);
    } else if (ev.getAction() != MotionEvent.ACTION_UP
        && ev.getAction() != MotionEvent.ACTION_MOVE) {
      return super.dispatchTouchEvent(ev);
    } else if (!(view instanceof EditText)) {
      return super.dispatchTouchEvent(ev);
    }

    int[] scrCoords = new int[2];
    view.getLocationOnScreen(scrCoords);
    // Turns raw screen coordinates into the view's parent coordinates so they can be compared with
    // getLeft/getRight. Example: a view at screen x 100 with left 20 and a raw x of 50 gives 50 +
    // 20 - 100 = -30, which is less than 20 and so outside.
    final float x = ev.getRawX() + view.getLeft() - scrCoords[0];
    final float y = ev.getRawY() + view.getTop() - scrCoords[1];
    boolean touchedOutside = x < view.getLeft() || x > view.getRight()
        || y < view.getTop() || y > view.getBottom();
    if (touchedOutside) {
      view.clearFocus();
      KeyboardUtils.hideKeyboard(this, getWindow().getDecorView().getApplicationWindowToken());
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // send result to fragments that are added
    super.onActivityResult(requestCode, resultCode, data);
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (!(fragment instanceof BaseFragment)) {
        continue;
      }
      BaseFragment baseFragment = (BaseFragment) fragment;
      // Only BaseFragments that are added get the result. Plugins get it afterwards without
      // that check.
      if (!fragment.isAdded()) {
        continue;
      }
      baseFragment.onResultReceived(requestCode, resultCode, data);
    }
    for (FragmentPlugin listener : listeners) {
      listener.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Any added BaseFragment whose shouldHandleBack returns false consumes the press, and the
    // method returns without popping or finishing.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (!(fragment instanceof BaseFragment)) {
        continue;
      }
      BaseFragment baseFragment = (BaseFragment) fragment;
      if (!fragment.isAdded()) {
        continue;
      }
      if (!baseFragment.shouldHandleBack()) {
        return;
      }
    }
    // With two or more back stack entries the top one is popped; with one or zero entries the
    // activity finishes.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else {
      // When the stack has only one entry, finish the activity
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injected fields are set before anything else runs (activities the app component has an
    // injector for).
    ((InjectableApplication) getApplication()).activityInjector.maybeInject(this);
    // Plugins added before this point get onPreCreate before super.onCreate, so they run ahead of
    // fragment restoration.
    for (FragmentPlugin listener : listeners) {
      listener.onPreCreate(savedInstanceState);
    }
    if (savedInstanceState != null) {
      // unparcel the saved state with this class's loader
      savedInstanceState.setClassLoader(this.getClass().getClassLoader());
    }

    super.onCreate(savedInstanceState);

    // Added after onPreCreate but before the loop below, so these plugins get onCreate but never
    // onPreCreate.
    addListener(new ViewStateSaverPlugin(this));
    addListener(new NavigationController(this, PillsTimeApp.getNavigator()));

    for (FragmentPlugin listener : listeners) {
      listener.onCreate(savedInstanceState);
    }

    // Subclass hooks then run in a fixed order: initViews, onAttachDatabase, onPrepare and
    // onLoadState, so views and the database exist before any state is applied.
    initViews();

    onAttachDatabase(new Database(PillsTimeApp.getDbHelper().getWritableDatabase()));

    // onPrepare runs once per instance, after the database is attached, and always gets a non-null
    // bundle. Missing extras become an empty one.
    onPrepare(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());

    // Receives the raw saved bundle, which is null on a fresh start.
    onLoadState(savedInstanceState);

    if (savedInstanceState != null) {
      // Staged so that the first onStart can hand it to onRestoreState.
      pendingState.putAll(savedInstanceState);
    }
  }

  // initializes the activity's views
  public abstract void initViews();

  @Override
  public void onDestroy() {
    super.onDestroy();
    // onReleaseResources runs after super.onDestroy, so plugins and fragments have already been
    // torn down.
    onReleaseResources();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    for (FragmentPlugin listener : listeners) {
      listener.onNewIntent(intent);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    paused = true;

    for (FragmentPlugin listener : listeners) {
      listener.onPause();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    for (FragmentPlugin listener : listeners) {
      listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    restarted = true;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    // so that the class can be found
    savedInstanceState.setClassLoader(OptionViewParcelable.class.getClassLoader());

    super.onRestoreInstanceState(savedInstanceState);

    if (savedInstanceState == null || savedInstanceState.isEmpty() || stateRestored) {
      return;
    }

    // Routes the bundle through pendingState so onRestoreState sees the same object as the onStart
    // path, then marks the restore done and empties the stage.
    pendingState.putAll(savedInstanceState);
    onRestoreState(pendingState);
    stateRestored = true;
    pendingState.clear();
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
    for (FragmentPlugin listener : listeners) {
      listener.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // so that the class can be found
    outState.setClassLoader(OptionViewParcelable.class.getClassLoader());
    // On these targets the framework calls onSaveInstanceState after onStop, and onStop has
    // already filled pendingState, so it is only copied here.
    if (targetsAndroidO()) {
      outState.putAll(pendingState);
      pendingState.clear();
    } else if (paused){
      onSaveState(pendingState);
      outState.putAll(pendingState);
      pendingState.clear();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    for (FragmentPlugin listener : listeners) {
      listener.onStart();
    }
    // A new Database wrapper is made on each start, separate from the one passed to
    // onAttachDatabase in onCreate.
    SQLiteDatabase database = PillsTimeApp.getDbHelper().getWritableDatabase();
    onDatabaseReady(new Database(database));

    // onViewReady gets the decor view after plugins have started and onDatabaseReady has run.
    onViewReady(getWindow().getDecorView());

    // Once the activity has restarted, the pending restore is skipped on every later start.
    if (restarted) {
      return;
    }

    // Restores the bundle staged by onCreate. On the usual lifecycle this runs before
    // onRestoreInstanceState, which then sees stateRestored and skips.
    if (!pendingState.isEmpty()) {
      onRestoreState(pendingState);
      stateRestored = true;
      pendingState.clear();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (targetsAndroidO()) {
      // State is staged before the plugins get onStop, ready for the later onSaveInstanceState.
      onSaveState(pendingState);
    }
    for (FragmentPlugin listener : listeners) {
      listener.onStop();
    }
  }

  public final int getTargetSdkVersion() {
    return getApplicationContext().getApplicationInfo().targetSdkVersion;
  }

  public void onPrepare(Bundle appData) {
  }

  public void onViewReady(View view) {

  }

  public void onDatabaseReady(Database database) {

  }

  public void onLoadState(Bundle savedState) {

  }

  public void onAttachDatabase(Database database) {

  }

  public void onRestoreState(Bundle savedInstanceState) {

  }

  public void onSaveState(Bundle outState) {

  }

  public void onReleaseResources() {

  }

  /**
   * Plugins get the transition result first. Then every fragment implementing
   * ControllerRegistry gets it, with no isAdded() check.
   */
  @Override
  public void register(Class<? extends Screen> fromScreen,
      PresenterEvent invocationResult) {
    for (FragmentPlugin listener : listeners) {
      listener.onTransitionResult(fromScreen, invocationResult);
    }
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (!(fragment instanceof ControllerRegistry)) {
        continue;
      }
      ControllerRegistry resultListener = (ControllerRegistry) fragment;
      resultListener.register(fromScreen, invocationResult);
    }
  }

  /**
   * True for targetSdkVersion 28 and above. Example: 28 gives true and 27 gives false, which
   * chooses the save path taken in onStop and onSaveInstanceState.
   */
  public final boolean targetsAndroidO() {
    return getTargetSdkVersion() > 27;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    // so that the class can be found
    savedInstanceState.setClassLoader(OptionViewParcelable.class.getClassLoader());

    super.onRestoreInstanceState(savedInstanceState, persistentState);

    if (savedInstanceState == null || savedInstanceState.isEmpty() || stateRestored) {
      return;
    }

    pendingState.putAll(savedInstanceState);
    onRestoreState(pendingState);
    stateRestored = true;
    pendingState.clear();
  }

  @Override
  public void requestPermissionsCompat(String[] permissions, int requestCode) {
    // Below API 23 no request is made, so no permission result callback arrives.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      super.requestPermissions(permissions, requestCode);
    }
  }

  @Override
  public int checkPermission(String permission) {
    // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this context.
    return ContextCompat.checkSelfPermission(this, permission);
  }
}
