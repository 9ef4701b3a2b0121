/*
 * Shows color swatches in a RecyclerView followed by one trailing "add color" cell, drawing the
 * swatch that matches the selected color at a larger size. A swatch click goes through
 * notifyColorSelected, which updates the selection, rebinds the old and new swatches and then
 * informs every selection listener; a click on the trailing cell informs the add listeners.
 * colorList starts as the preset palette and positions map straight onto it, with the last
 * position reserved for the add cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;

public final class ColorPaletteAdapter extends RecyclerView.Adapter<ColorViewHolder> {

    /**
     * Thirty colors parsed from hex; instance initialisers run before the constructor body, so the
     * array is filled when the constructor copies it into colorList.
     */
    public Integer[] presetColors = {
            parseColorHex("8E24AA"),
            parseColorHex("3949AB"),
            parseColorHex("64B5F6"),
            parseColorHex("81D4FA"),
            parseColorHex("3D5AFE"),
            parseColorHex("0288D1"),
            parseColorHex("0097A7"),
            parseColorHex("4DB6AC"),
            parseColorHex("43A047"),
            parseColorHex("64DD17"),
            parseColorHex("C6FF00"),
            parseColorHex("FFFF00"),
            parseColorHex("FFC400"),
            parseColorHex("FF8F58"),
            parseColorHex("FFFFFF"),
            parseColorHex("F5F5F5"),
            parseColorHex("FFF3E0"),
            parseColorHex("FFE0B2"),
            parseColorHex("FFAB91"),
            parseColorHex("A97C50"),
            parseColorHex("8B5E3C"),
            parseColorHex("AD1457"),
            parseColorHex("F50057"),
            parseColorHex("FFCDD2"),
            parseColorHex("F48FB1"),
            parseColorHex("D9B6DF"),
            parseColorHex("AB47BC"),
            parseColorHex("AA00FF"),
            parseColorHex("706F6F"),
            parseColorHex("4A4A4A")
    };
    public List<Integer> colorList = new ArrayList<>();
    public List<OnAddColorListener> addClickListeners = new ArrayList<>();
    public List<OnColorSelectedListener> selectionListeners = new ArrayList<>();

    /**
     * Starts as white, preset index 14, so that swatch is drawn enlarged before any click.
     */
    public Integer selectedColor = parseColorHex("FFFFFF");
    public Context context;

    public ColorPaletteAdapter(Context context) {
        this.context = context;
        colorList.addAll(Arrays.asList(presetColors));

        notifyDataSetChanged();
    }



    public void addOnAddColorListener(OnAddColorListener listener) {
        addClickListeners.add(listener);
    }

    public final void notifyColorSelected(int color) {
        // Selection is updated before listeners run, so a listener reading selectedColor sees the
        // new value.
        setSelectedColor(color);
        for (OnColorSelectedListener listener : selectionListeners) {
            listener.onColorSelected(color);
        }
    }

    public void setSelectedColor(int color) {
        // The Integer is unboxed, so this compares color values; reselecting the current color
        // triggers no rebind.
        if (selectedColor == color) {
            return;
        }
        // Positions are looked up by value before selectedColor changes, so the old swatch can be
        // redrawn at its default size; indexOf returns -1 for a color not in colorList.
        int oldSelectedIndex = colorList.indexOf(selectedColor);
        int newSelectedIndex = colorList.indexOf(color);
        selectedColor = color;
        notifyItemChanged(oldSelectedIndex);
        notifyItemChanged(newSelectedIndex);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hasty_medicine_editor_color_item_layout, null);
        return new ColorViewHolder(view);
    }

    public final void notifyAddClicked() {
        for (OnAddColorListener listener : addClickListeners) {
            listener.onAddColor();
        }
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // View type 0 is only the last position, e.g. position 30 with the 30 presets, and gets
        // the palette drawable and a wrap-content size instead of a color.
        if (getItemViewType(position) == 0) {
            holder.getColorImageView().setBackgroundResource(R.drawable.hasty_medicine_editor_palette_background);
            holder.clickArea.setOnClickListener(v -> notifyAddClicked());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            holder.getColorImageView().setLayoutParams(params);
            return;
        }
        int color = colorList.get(position);
        // Swatch size depends on whether this color equals selectedColor, which is why
        // setSelectedColor rebinds both the old and the new position.
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.color_item_default_height);
        int selectedHeight = context.getResources().getDimensionPixelSize(R.dimen.selected_color_item_height);
        int defaultWidth = context.getResources().getDimensionPixelSize(R.dimen.color_item_default_width);
        int selectedWidth = context.getResources().getDimensionPixelSize(R.dimen.selected_color_item_width);
        int targetHeight = selectedColor == color ? selectedHeight : defaultHeight;
        int targetWidth = selectedColor == color ? selectedWidth : defaultWidth;
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) holder.getColorImageView().getLayoutParams();
        params1.height = targetHeight;
        params1.width = targetWidth;
        holder.getColorImageView().setLayoutParams(params1);
        holder.getColorImageView().setBackgroundColor(color);

        // The lambda captures the color bound here; rebinding the holder replaces the listener.
        holder.clickArea.setOnClickListener(v -> {
            notifyColorSelected(color);
        });
    }

    // One extra item at the end for the "add color" button
    @Override
    public int getItemCount() {
        return colorList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position, index colorList.size(), is the add cell; every other position
        // is a color.
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Prefixes '#' for Color.parseColor, which throws IllegalArgumentException on text it cannot
     * parse.
     */
    public final Integer parseColorHex(String str) {
        return Color.parseColor("#" + str);
    }

    public interface OnAddColorListener {
        void onAddColor();
    }
}
