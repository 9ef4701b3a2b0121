package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog in a given theme.
 */
public class StyledBottomSheetDialog extends BottomSheetDialog {
    public StyledBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
