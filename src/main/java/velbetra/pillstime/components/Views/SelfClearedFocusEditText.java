/*
 * EditText that handles the Back key itself before the input method sees it: it drops focus, hides
 * the soft keyboard and consumes the event. All other keys go to the default handling.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import unnamed.KeyboardUtils;
import androidx.appcompat.widget.AppCompatEditText;

public final class SelfClearedFocusEditText extends AppCompatEditText {
    public SelfClearedFocusEditText(Context context) {
        super(context);
    }

    public SelfClearedFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfClearedFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK, and both its down and up events match this test.
        if (event.getKeyCode() == 4) {
            this.clearFocus();
            KeyboardUtils.hideKeyboard(this.getContext(), this.getWindowToken());
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
