/*
 * Reads the navigator field from the application object. The context's application must be a
 * PillsTimeApp, or the cast throws.
 */
package unnamed;

import android.content.Context;

import me.aartikov.alligator.Navigator;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Provides the app's navigator.
 */
public final class NotifierFactory {

    public static Navigator provideNotifier(Context context) {
        return ((PillsTimeApp) context.getApplicationContext()).navigator;
    }
}
