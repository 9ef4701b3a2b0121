/*
 * Acts as the delegate of a sorted timetable list. The item's index serves as the view type, a
 * layout is chosen for each view type, and each item is bound by its class: medicine intakes go to
 * ItemBinder, receptions to ReceptionClickListener, and banners to the banner binder plus the
 * click callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;
import velbetra.pillstime.R;

/**
 * Makes and fills the timetable rows: intakes, receptions and banners, by the item's type.
 */
public final class ScheduleListener implements SortedListAdapter.Delegate<ScheduleItemKey, FixedIndex> {
    public Context context;
    public ScheduleClickBinder bannerBinder;
    public ClickCallbacks clickCallbacks;
    public ItemBinder itemBinder;
    public ReceptionClickListener receptionBinder;

    public ScheduleListener(Context context, ScheduleClickBinder bannerBinder, ClickCallbacks clickCallbacks,
                            ItemBinder itemBinder, ReceptionClickListener receptionBinder) {
        this.context = context;
        this.bannerBinder = bannerBinder;
        this.clickCallbacks = clickCallbacks;
        this.itemBinder = itemBinder;
        this.receptionBinder = receptionBinder;
    }

    @Override
    public int getViewType(FixedIndex item) {
        // The item's index is used directly as the view type, so it has to equal a
        // ScheduleItemType value for the matching layout to be chosen.
        return item.getIndex();
    }

    @Override
    public ScheduleItemKey onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ScheduleItemType.MedicineIntake.getType()) {
            return new MedicineItemViewHolder(inflater.inflate(R.layout.schedule_medicine_item, parent, false));
        }
        if (viewType == ScheduleItemType.Reception.getType()) {
            return new DoctorViewHolder(inflater.inflate(R.layout.schedule_reception_item, parent, false));
        }
        // Any view type that is neither a medicine intake nor a reception gets the banner layout
        // in a plain ScheduleItemKey.
        View banner = inflater.inflate(R.layout.schedule_banner_item, parent, false);
        return new ScheduleItemKey(banner);
    }

    @Override
    public void onBindViewHolder(ScheduleItemKey holder, FixedIndex item) {
        // The casts depend on each item class reporting the matching type. For example, a
        // MedicineIntakeItem whose index is the reception type would get a DoctorViewHolder, and
        // the cast would throw ClassCastException. Items of any other class are left unbound.
        if (item instanceof MedicineIntakeItem) {
            itemBinder.bindItem((MedicineItemViewHolder) holder, (MedicineIntakeItem) item);
        } else if (item instanceof ReceptionScheduleItem) {
            receptionBinder.bind((DoctorViewHolder) holder, (ReceptionScheduleItem) item);
        } else if (item instanceof IdentityKey) {
            // The banner's content is bound first, and then its click handling is attached to the
            // same holder.
            bannerBinder.bind(holder, (IdentityKey) item);
            clickCallbacks.bind(holder);
        }
    }
}
