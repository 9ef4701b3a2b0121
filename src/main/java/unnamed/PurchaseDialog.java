/*
 * Wraps a plain Dialog inflated from purchase_dialog. The constructor looks up the two price views
 * once, and each listener setter finds its view by id when called. Callers set the prices and
 * listeners and then call show(). Nothing here dismisses the dialog by itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import velbetra.pillstime.R;

/**
 * The Pro offer the doctor limit opens: the two subscription prices, restore, cancel and two
 * links.
 */
public class PurchaseDialog {
    public Dialog dialog;
    public TextView oneMonthPrice;
    public TextView threeMonthPrice;

    /**
     * The layout must contain every view looked up here and in the listener setters. Otherwise
     * findViewById returns null, and the later setText or setOnClickListener call throws.
     */
    public PurchaseDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.purchase_dialog);
        oneMonthPrice = dialog.findViewById(R.id.oneMonthPriceTextView);
        threeMonthPrice = dialog.findViewById(R.id.threeMonthPriceTextView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOneMonthPrice(String price) {
        oneMonthPrice.setText(price);
    }

    public void setThreeMonthPrice(String price) {
        threeMonthPrice.setText(price);
    }

    /**
     * Each listener setter looks up its view again and replaces any listener set earlier on that
     * view.
     */
    public void setFirstLinkListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.firstLinkTextView).setOnClickListener(listener);
    }

    public void setSecondLinkListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.secondLinkTextView).setOnClickListener(listener);
    }

    public void setRestoreListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.restoreButton).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.cancelButton).setOnClickListener(listener);
    }
}
