/*
 * Static helpers that take a playback state or a custom action typed as Object, cast it to the
 * platform PlaybackState or PlaybackState.CustomAction, and return one property. Passing any other
 * type throws ClassCastException, and a null argument throws NullPointerException at the getter
 * call.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateAccessor {
    public static int getState2(Object stateObj) {
        return ((PlaybackState) stateObj).getState();
    }

    public static long getActiveQueueItemId2(Object stateObj) {
        return ((PlaybackState) stateObj).getActiveQueueItemId();
    }

    public static long getBufferedPosition2(Object stateObj) {
        return ((PlaybackState) stateObj).getBufferedPosition();
    }

    public static long getLastPositionUpdateTime2(Object stateObj) {
        return ((PlaybackState) stateObj).getLastPositionUpdateTime();
    }

    public static long getPosition2(Object stateObj) {
        return ((PlaybackState) stateObj).getPosition();
    }

    public static float getPlaybackSpeed2(Object stateObj) {
        return ((PlaybackState) stateObj).getPlaybackSpeed();
    }

    public static long getActions2(Object stateObj) {
        return ((PlaybackState) stateObj).getActions();
    }

    public static CharSequence getErrorMessage2(Object stateObj) {
        return ((PlaybackState) stateObj).getErrorMessage();
    }

    public static List<Object> getCustomActions2(Object stateObj) {
        // The double cast through the raw List views the platform's list of CustomAction as
        // List<Object> without copying it. Its elements are still CustomAction objects, ready for
        // the nested accessor.
        return (List<Object>) (List) ((PlaybackState) stateObj).getCustomActions();
    }

    /**
     * Applies the same cast-and-read pattern to a single element taken from getCustomActions2.
     */
    public static final class CustomActionAccessor {
        public static String getAction2(Object customActionObj) {
            return ((PlaybackState.CustomAction) customActionObj).getAction();
        }

        public static CharSequence getName2(Object customActionObj) {
            return ((PlaybackState.CustomAction) customActionObj).getName();
        }

        public static int getIcon2(Object customActionObj) {
            return ((PlaybackState.CustomAction) customActionObj).getIcon();
        }

        public static Bundle getExtras2(Object customActionObj) {
            return ((PlaybackState.CustomAction) customActionObj).getExtras();
        }
    }
}
