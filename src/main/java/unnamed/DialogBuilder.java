package unnamed;

import android.content.Context;
import android.view.View;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;

/**
 * A BottomDialog whose Done button shows from the start, under the names the editor's dialogs
 * use: the positive listener is Done, the neutral one the second button.
 */
public class DialogBuilder extends BottomDialog {

    public DialogBuilder(Context context) {
        super(context);
        setPrimaryButtonText(R.string.done);
    }

    public void setLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    public void setPositiveButton(View.OnClickListener listener) {
        setPrimaryButtonClickListener(listener);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        setPrimaryButtonClickListener(listener);
    }

    public void setButtonText(int textId) {
        setSecondaryButtonText(textId);
    }

    public void setNeutralListener(View.OnClickListener listener) {
        setSecondaryButtonClickListener(listener);
    }
}
