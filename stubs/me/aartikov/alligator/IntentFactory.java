package me.aartikov.alligator;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the alligator navigation library (not served here): builds the intent that opens a
 * screen (for screens shown by another app, e.g. mail or a store page).
 */
public interface IntentFactory<S extends Screen> {
    Intent createIntent(Context context, S screen);
}
