/*
 * Shows one RecyclerView item per MedicineUnit value, each an icon with a label, and tracks which
 * unit is chosen. Tapping an item calls selectItem, which refreshes the old and new rows and
 * notifies every PositionListener. A value from the ColorPaletteAdapter unlocks the adapter and is
 * stored in selectedPosition, which bindIcon uses as the selected icon's tint. Unselected icons
 * are tinted and backed with initialPosition and drawn at 40% alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.Models.Constants.MedicineUnit;
import velbetra.pillstime.R;

public final class UnitIconAdapter extends RecyclerView.Adapter<FirstIconViewHolder> {

    public Context context;
    /**
     * Index of the chosen unit; the row at this adapter position is drawn as selected.
     */
    public int selectedUnit = 0;
    public int selectedPosition;
    public int initialPosition;
    /**
     * Row most recently marked selected, so the next change knows which row to redraw.
     */
    public int lastPosition = 0;

    // While locked, selectPosition() leaves the selected color unchanged
    public boolean locked = false;

    public List<PositionListener> listeners = new ArrayList<>();


    public UnitIconAdapter(Context context, ColorPaletteAdapter colorPaletteAdapter) {
        this.context = context;

        // -1 is opaque white as an ARGB int, so until a palette color arrives, the selected item
        // gets the stroke background in bindIcon.
        setInitialPosition(-1);

        colorPaletteAdapter.addOnColorSelectedListener(position -> {
            unlock();
            selectPosition(position);
        });

    }

    public void addListener(PositionListener listener) {
        listeners.add(listener);
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }

    public boolean isLocked() {
        return locked;
    }

    public final void setInitialPosition(int position){
        this.initialPosition = position;
        this.selectedPosition = position;
    }

    public void setSelectedUnit(int selectedUnit) {
        // Refreshes the old row before and the new row after the change so both redraw, and moves
        // lastPosition so a later selectPosition refreshes this row.
        notifyItemChanged(this.selectedUnit);
        this.selectedUnit = selectedUnit;
        this.lastPosition = selectedUnit;
        notifyItemChanged(this.selectedUnit);
    }

    public void selectPosition(int position) {
        if (locked) return;

        selectedPosition = position;

        // Only the lastPosition row is refreshed, since only the selected item shows the selected
        // tint.
        notifyItemChanged(lastPosition);
    }

    @Override
    public FirstIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.one_medicine_icon_layout, null);
        return new FirstIconViewHolder(view);
    }

    public void unlock() {
        this.locked = false;
    }

    public void lock() {
        this.locked = true;
    }

    /**
     * Returns a drawable resource id from PillResources, the same kind of id bindIcon loads, not
     * the unit index.
     */
    public int getSelectedUnitCode() {
        return PillResources.getPillDrawable(selectedUnit);
    }

    public int getPosition(){
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(FirstIconViewHolder holder, int position) {
        String unitName = context.getResources().getString(PillResources.getPillLabel(position));
        holder.getNameView().setText(unitName);

        // Clicks on the container, the label and the icon all select this row; the position serves
        // as both unit id and row.
        holder.itemView.findViewById(R.id.one_medicine_constraintLayot).setOnClickListener(view -> selectItem(position, position));

        holder.getNameView().setOnClickListener(view -> {
            selectItem(position, position);
        });

        holder.getIconView().setOnClickListener(view -> {
            selectItem(position, position);
        });

        boolean selected = (selectedUnit == position);

        bindIcon(holder.getIconView(), holder.itemView.findViewById(R.id.one_medicine_constraintLayot), selected , initialPosition, selectedPosition, position);

        styleLabel(position, holder.getNameView());

    }

    public int getSelectedUnit() {
        return selectedUnit;
    }

    /**
     * Listeners are notified on every call, even when the row was already selected. Example: with
     * unit 2 selected, tapping row 5 refreshes row 2, sets lastPosition to 5, then sets
     * selectedUnit to 5 and refreshes row 5.
     */
    public final void selectItem(int unitID, int position) {
        if (lastPosition != position) {
            notifyItemChanged(lastPosition);

            lastPosition = position;
        }

        if (unitID != selectedUnit) {
            selectedUnit = unitID;

            notifyItemChanged(lastPosition);
        }

        for (PositionListener list : listeners) {
            list.onPositionChanged(unitID);
        }

    }

    public final void bindIcon(ImageView icon, View background, boolean selected, int initialColor, int finalColor, int drawableIndex) {
        int drawableID = PillResources.getPillDrawable(drawableIndex);

        Drawable drawable = IconLoader.load(context, drawableID);

        if (selected) {


            // MULTIPLY tints the icon with the selected color. darkenColor with 0.9 divides each
            // channel, lightening it: a red of 180 becomes 200.
            drawable.setColorFilter(finalColor, PorterDuff.Mode.MULTIPLY);

            background.setBackgroundColor(darkenColor(finalColor, 0.9f));

            // For white, the stroke shape resource replaces the color background set just above.
            if (finalColor == Color.WHITE)
                background.setBackgroundResource(R.drawable.medicine_stroke_shape);

            icon.setAlpha(1f);
        } else {
            drawable.setColorFilter(initialColor, PorterDuff.Mode.MULTIPLY);


            background.setBackgroundColor(initialColor);

            icon.setAlpha(0.4f);
        }

        // The alternate drawable is layered above the tinted one, so it is drawn without the color
        // filter.
        int glareID = PillResources.getPillDrawableAlternate(drawableIndex);

        Drawable glareDrawable = IconLoader.load(context, glareID);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, glareDrawable});

        icon.setImageDrawable(layerDrawable);
    }

    /**
     * Keeps alpha, divides each RGB channel by factor, rounds it and caps it at 255. A factor
     * below 1 raises the channels: 240 / 0.9 rounds to 267 and is clamped to 255.
     */
    public static int darkenColor(int color, float factor) {
        int alpha = Color.alpha(color);

        int r = Math.round(Color.red(color) / factor);
        int g = Math.round(Color.green(color) / factor);
        int b = Math.round(Color.blue(color) / factor);

        return Color.argb(alpha, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    public final void styleLabel(int unitID, TextView textView) {
        // The selected branch sets no text color, so the label keeps whatever color the view
        // already had.
        if (selectedUnit == unitID) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        } else {
            final Typeface font = Typeface.create(textView.getTypeface(), Typeface.NORMAL);

            textView.setTypeface(font, Typeface.NORMAL);
            textView.setTextColor(Color.parseColor("#757575"));
        }
    }


    @Override
    public int getItemCount() {
        // The count follows the MedicineUnit enum size, so adapter positions double as unit
        // indexes for PillResources lookups.
        return MedicineUnit.values().length;
    }

}
