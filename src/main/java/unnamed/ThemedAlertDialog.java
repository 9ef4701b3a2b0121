/*
 * Shows an alert-style dialog whose layout and key handling are delegated to an AlertController.
 * The Builder stores its settings in an AlertController.f. create then builds the dialog, has that
 * object apply the settings to the dialog's controller, and copies the cancel, dismiss and key
 * handling onto the dialog. A theme argument whose top byte is zero means the context theme's
 * alertDialogTheme attribute is used instead.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class ThemedAlertDialog extends CompatDialog implements DialogInterface {
    /**
     * Field initializers run after the superclass constructor returns, so getContext and getWindow
     * already reflect the resolved theme here.
     */
    public final AlertController controller = new AlertController(getContext(), this, getWindow());

    public ThemedAlertDialog(Context context, int i) {
        super(context, resolveThemeId(context, i));
    }

    public static int resolveThemeId(Context context, int i) {
        // Example: 0 has top byte 0, so the attribute is resolved; 0x7F120005 has top byte 0x7F
        // and is returned unchanged, as is any negative value.
        if (((i >>> 24) & 255) >= 1) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    public ListView getListView() {
        return this.controller.a_7();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The superclass is created first, and only then does the controller set up its content.
        this.controller.a();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The controller gets each key first; only keys it does not consume go to the default
        // handling.
        if (this.controller.a(i, keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (this.controller.b(i, keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // The title goes to the window through super and also to the controller.
        this.controller.b(charSequence);
    }

    public static class Builder {
        public final AlertController.f params;
        public final int themeResId;

        public Builder(Context context) {
            // The theme is resolved here and again in the other constructor; a result with a
            // non-zero top byte passes through the second call unchanged.
            this(context, resolveThemeId(context, 0));
        }

        public Context getContext2() {
            return this.params.a_19;
        }

        public Builder(Context context, int i) {
            // The wrapped context uses the resolved theme, but themeResId keeps the raw value,
            // which the dialog constructor resolves again in create.
            this.params = new AlertController.f(new ContextThemeWrapper(context, resolveThemeId(context, i)));
            this.themeResId = i;
        }

        public Builder setTitle2(CharSequence charSequence) {
            this.params.a_14 = charSequence;
            return this;
        }

        public Builder setView(View view) {
            this.params.a_10 = view;
            return this;
        }

        public Builder setIcon(Drawable drawable) {
            this.params.a_9 = drawable;
            return this;
        }


        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            this.params.a_6 = onKeyListener;
            return this;
        }

        public Builder setAdapter(ListAdapter listAdapter, OnClickListener onClickListener) {
            this.params.a_12 = listAdapter;
            this.params.d_3 = onClickListener;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter listAdapter, int i, OnClickListener onClickListener) {
            this.params.a_12 = listAdapter;
            this.params.d_3 = onClickListener;
            this.params.h = i;
            // Besides the adapter and listener, this stores the checked index in h and sets d_7 to
            // true.
            this.params.d_7 = true;
            return this;
        }

        public Builder setMessage(int i) {
            // Stores the resource id in c and sets b_5 to null and b_9 to false.
            this.params.b_5 = null;
            this.params.c = i;
            this.params.b_9 = false;
            return this;
        }

        public ThemedAlertDialog create() {
            // Built from the context stored in params and the raw theme value, which the
            // constructor resolves.
            ThemedAlertDialog themeedAlertDialog = new ThemedAlertDialog(this.params.a_19, this.themeResId);
            this.params.a(themeedAlertDialog.controller);
            themeedAlertDialog.setCancelable(this.params.a_20);
            // Only a cancelable dialog is also set to cancel on outside touch; otherwise
            // setCanceledOnTouchOutside is not called here.
            if (this.params.a_20) {
                themeedAlertDialog.setCanceledOnTouchOutside(true);
            }
            themeedAlertDialog.setOnCancelListener(this.params.a);
            themeedAlertDialog.setOnDismissListener(this.params.a_5);
            // setOnKeyListener is called only when a key listener was given.
            if (this.params.a_6 != null) {
                themeedAlertDialog.setOnKeyListener(this.params.a_6);
            }
            return themeedAlertDialog;
        }
    }
}
