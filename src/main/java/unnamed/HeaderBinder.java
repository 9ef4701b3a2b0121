/*
 * Holds a context and an IconLoader2 and turns a Medicine into the texts and image of a medkit
 * row. getLayoutId picks the layout by view type, then the bind methods fill the holder's views.
 * datePattern is shared state: bindDetails formats with whatever pattern the last bind call set,
 * or the dd.MM.yyyy default before any call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import velbetra.pillstime.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Fills the medkit rows: the layout per view type and the medicine row's icon, dose, status, note
 * and dates. bind sets the date pattern from the settings before a rebuild.
 */
public class HeaderBinder {
    public Context context;
    public IconLoader2 iconLoader;
    public String datePattern = "dd.MM.yyyy";

    public HeaderBinder(Context context) {
        this.context = context;
        this.iconLoader = new IconLoader2(context);
    }

    public void bind(NotificationSettings2 settings) {
        datePattern = settings.getDatePattern();
    }

    /**
     * 0: header, 2: tip, any other: medicine.
     */
    public int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.medkit_header_item;
        }
        return viewType == 2 ? R.layout.medkit_tip_item : R.layout.medkit_medicine_item;
    }

    public void bindIcon(MedkitViewHolder.MedicineHolder holder, Medicine medicine) {
        // A stored photo takes precedence over the tinted form icon; Glide loads it into the view.
        if (medicine.hasPhotoPath()) {
            ImageLoader.load(holder.icon, context, new File(medicine.getPhotoPath()), null);
        } else {
            holder.icon.setImageDrawable(iconLoader.loadIcon(medicine.getUnit().value, medicine.getColor()));
        }
    }

    public void bindDose(MedkitViewHolder.MedicineHolder holder, Medicine medicine) {
        String[] units = context.getResources().getStringArray(R.array.medicine_units);
        float amount = medicine.getAmount();
        // Whole amounts print without decimals: 2.0 gives "2", while 2.5 gives "2.50" through %.2f
        // in the default locale.
        String value = amount == (int) amount ? String.valueOf((int) amount) : String.format("%.2f", amount);
        // The unit's value indexes the medicine_units array, so the array order must match the
        // unit codes.
        holder.dose.setText(String.format("%s %s", value, units[medicine.getUnit().value]));
    }

    public void bindStatus(MedkitViewHolder.MedicineHolder holder, Medicine medicine) {
        // Paused is checked first, so a paused medicine past its end date still shows as paused;
        // an endless one never shows as finished.
        if (medicine.isPaused()) {
            holder.status.setText(R.string.medkit_status_paused);
        } else if (!medicine.isEndless() && medicine.getFinishIntakeTime() < DateTime.now().getMillis()) {
            holder.status.setText(R.string.medkit_status_finished);
        } else {
            holder.status.setText(R.string.medkit_status_active);
        }
    }

    public void bindSummary(View summary, Medicine medicine) {
        ((TextView) summary).setText(medicine.getPurpose());
    }

    public void bindDetails(View details, Medicine medicine) {
        ((TextView) details).setText(String.format(context.getString(R.string.from_to_dates),
                DateTimeFormat.forPattern(datePattern).print(medicine.getInitialIntakeTime()),
                DateTimeFormat.forPattern(datePattern).print(medicine.getFinishIntakeTime())));
    }
}
