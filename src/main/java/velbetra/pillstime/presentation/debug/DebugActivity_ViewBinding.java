/*
 * Looks up the four debug views by id in the given root and assigns them to the activity's fields,
 * failing if any view is missing or has the wrong type. unbind leaves the fields set.
 */
package velbetra.pillstime.presentation.debug;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class DebugActivity_ViewBinding implements Unbinder {

    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        target.proStatus = Utils.findRequiredViewAsType(source, R.id.pro_status, "field 'proStatus'", CheckBox.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
        target.noAcknowledge = Utils.findRequiredViewAsType(source, R.id.no_acknowledge, "field 'noAcknowledge'", CheckBox.class);
        target.deletePurchases = Utils.findRequiredViewAsType(source, R.id.delete_purchases, "field 'deletePurchases'", Button.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
