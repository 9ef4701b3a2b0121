/*
 * On dismissal, passes the owner's current result to the listener obtained through DialogOwner,
 * then closes the bottom dialog, in that order.
 */
package unnamed;

import velbetra.pillstime.components.Views.BottomDialog;

public class DialogDismissHandler implements Dialogs.DialogListener {
    public final DialogOwner owner;
    public final BottomDialog dialog;

    public DialogDismissHandler(DialogOwner owner, BottomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {
        DialogOwner.getListener(owner).onResult(owner.result);
        dialog.dismiss();
    }
}
