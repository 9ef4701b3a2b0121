package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

/**
 * Writes a selection item container to a parcel: a tag (0 for a resource list, 1 for an item list),
 * then the resource id or the items.
 */
public class ItemContainerParceler {

    public void toParcel(SelectionScreenItemContainer container, Parcel parcel) {
        if (container instanceof SelectionScreenItemContainer.ResourceList) {
            parcel.writeInt(0);
            parcel.writeInt(((SelectionScreenItemContainer.ResourceList) container).resourceId);
        } else {
            parcel.writeInt(1);
            parcel.writeStringList(((SelectionScreenItemContainer.ItemList) container).items);
        }
    }

    public SelectionScreenItemContainer fromParcel(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return new SelectionScreenItemContainer.ResourceList(parcel.readInt());
        }
        List<String> items = new ArrayList<>();
        parcel.readStringList(items);
        return new SelectionScreenItemContainer.ItemList(items);
    }
}
