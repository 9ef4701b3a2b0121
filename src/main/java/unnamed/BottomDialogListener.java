/*
 * On accept, passes the controller's dialog id to the controller's callbacks, then dismisses the
 * dialog.
 */
package unnamed;

import velbetra.pillstime.components.Views.BottomDialog;

public class BottomDialogListener implements DialogCallbacks.DialogListener {

    public final DialogController controller;
    public final BottomDialog dialog;

    public BottomDialogListener(DialogController controller, BottomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onAccept() {
        DialogController.getCallbacks(controller).onAccept(DialogController.getDialogId(controller));
        // The callback runs before dismissal, while the dialog is still shown.
        dialog.dismiss();
    }
}
