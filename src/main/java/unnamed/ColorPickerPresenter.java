/*
 * Sets up the picker from the form and colour it was opened with, then keeps unit and color in
 * step with the user's taps through listeners on both adapters. Each change redraws the preview
 * icon through IconLoader2. Ready returns both values with RESULT_OK and finishes; either back
 * button finishes without setting a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

/**
 * Presenter of ActivityMedicineEditorColorPicker: the form grid (UnitIconAdapter) tinted with the
 * colour chosen in the palette (ColorPaletteAdapter). Ready returns "iconId" and "selectedColor".
 */
public final class ColorPickerPresenter {

    public final Activity activity;
    public ColorPaletteAdapter paletteAdapter;
    public UnitIconAdapter unitAdapter;
    public IconLoader2 iconLoader;
    public ImageView preview;
    /**
     * The current form and colour, updated by the adapter listeners and sent back by returnResult.
     */
    public int unit;
    public int color;

    public ColorPickerPresenter(Activity activity) {
        this.activity = activity;
        this.iconLoader = new IconLoader2(activity);
    }

    /**
     * A unit or colour of -1 (extra absent) keeps the adapters' defaults.
     */
    public void setup(int iconId, int selectedColor) {
        // An absent form (-1) becomes form 0.
        unit = iconId == -1 ? 0 : iconId;
        paletteAdapter = new ColorPaletteAdapter(activity);
        unitAdapter = new UnitIconAdapter(activity, paletteAdapter);
        if (selectedColor != -1) {
            color = selectedColor;
            paletteAdapter.setSelectedColor(selectedColor);
            unitAdapter.selectPosition(selectedColor);
        } else {
            // With no incoming colour, the palette's own default is taken so that color and the
            // palette start out matching.
            color = paletteAdapter.selectedColor;
        }
        unitAdapter.setSelectedUnit(unit);

        // Each listener stores the new value and redraws the preview with it.
        paletteAdapter.addOnColorSelectedListener(c -> {
            color = c;
            updatePreview();
        });
        unitAdapter.addListener(position -> {
            unit = position;
            updatePreview();
        });

        RecyclerView units = activity.findViewById(R.id.unitRecyclerView);
        // Forms are laid out in a three-column grid and colours in one horizontal row.
        units.setLayoutManager(new GridLayoutManager(activity, 3));
        units.setAdapter(unitAdapter);
        RecyclerView colors = activity.findViewById(R.id.colorRecyclerView);
        colors.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(paletteAdapter);

        preview = activity.findViewById(R.id.avatarImageView);
        // First draw, done after preview is found, because updatePreview uses it.
        updatePreview();

        activity.findViewById(R.id.readyButton).setOnClickListener(v -> returnResult());
        activity.findViewById(R.id.backImageButton).setOnClickListener(v -> activity.finish());
        activity.findViewById(R.id.backButton).setOnClickListener(v -> activity.finish());
    }

    public final void updatePreview() {
        // Loads the icon of the current form tinted with the current colour.
        preview.setImageDrawable(iconLoader.loadIcon(unit, color));
    }

    public final void returnResult() {
        Intent data = new Intent();
        data.putExtra("iconId", unit);
        data.putExtra("selectedColor", color);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
