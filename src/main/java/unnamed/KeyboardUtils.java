/*
 * Static helpers around InputMethodManager. show and hide only forward to showKeyboard and
 * hideKeyboard. Each helper looks up the manager from the given context and does nothing when the
 * manager is missing.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtils {

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 hides the keyboard however it was shown.
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    // The meal editor's names.
    public static void show(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void hide(Context context, IBinder windowToken) {
        hideKeyboard(context, windowToken);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because the input method shows only for a focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
