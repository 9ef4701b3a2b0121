/*
 * Opens the colour picker screen and hands its setup to ColorPickerPresenter, passing the icon id
 * and selected colour from the launching intent, with -1 when either extra is absent. It needs no
 * database access, so the attach hook is empty.
 */
package velbetra.pillstime._logic.MedicineEditor.Activities;

import android.os.Bundle;

import velbetra.pillstime.R;

import unnamed.Database;
import unnamed.BaseActivity;
import unnamed.ColorPickerPresenter;

public final class ActivityMedicineEditorColorPicker extends BaseActivity
{
    @Override
    public void onPrepare(Bundle savedInstanceState)
    {
        colorPicker = new ColorPickerPresenter(this);

        colorPicker.setup(getIntent().getIntExtra("iconId",  -1),
                getIntent().getIntExtra("selectedColor",  -1));
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.hasty_medicine_editor_color_picker_layout);
    }

    @Override
    public void onAttachDatabase(Database appComponent)
    {

    }

    public ColorPickerPresenter colorPicker;
}
