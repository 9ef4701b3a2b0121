/*
 * Fills a MedicineItemViewHolder from a MedicineIntakeItem. It sets the texts and the time icon,
 * then shows the item's photo file if it exists, or else a drawable built by IconLoader2. It also
 * wires a click that reports the time icon view, intake id and start time to the listener passed
 * in through setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;

import org.joda.time.DateTime;

public final class ItemBinder {
    /**
     * Интерфейс для обработчика нажатий.
     */

    public interface OnItemClickListener {
        void onItemClick(View sender, long intakeId, long itemStartTime);
    }

    public Context context;
    public IconLoader2 iconLoader;
    public OnItemClickListener onItemClickListener;

    public ItemBinder(Context context) {
        this.context = context;
        this.iconLoader = new IconLoader2(context);
    }


    public void setListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void bindItem(final MedicineItemViewHolder holder, final MedicineIntakeItem item) {
        // Millisecond instant of the start of tomorrow, which is compared with the item's end
        // time.
        long nowOfDay = DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis();
        if (item.getEndTime() > nowOfDay) {
            // setListener must have been called before the first click, because the handler calls
            // onItemClickListener without a null check.
            holder.itemView.setOnClickListener((View view) -> {
                onItemClickListener.onItemClick(holder.getTimeIconImageView(), item.getIntakeId(), item.getStartTime());
            });
        } else {
            holder.itemView.setOnClickListener((View view) -> {
                onItemClickListener.onItemClick(holder.getTimeIconImageView(), item.getIntakeId(), item.getStartTime());
            });
        }

        holder.getDescriptionTextView().setText(item.getDescription());
        holder.getMedicineNameTextView().setText(item.getTitle());
        holder.getTimeTextView().setText(item.getNote());
        holder.getTimeIconImageView().setImageResource(item.getDose());
        File iconFile = item.getPhoto();
        // When the photo file is missing, the fallback icon is derived from the item's unit value
        // and count.
        if (iconFile.exists()) {
            ImageLoader.load(holder.getMedicineIconImageView(), this.context, iconFile, () -> {
            });
        } else {
            Drawable itemImageDrawable = this.iconLoader.getIcon(item.getUnit().value, item.getCount());
            holder.getMedicineIconImageView().setImageDrawable(itemImageDrawable);
        }

    }
}
