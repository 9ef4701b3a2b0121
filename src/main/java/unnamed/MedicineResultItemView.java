/*
 * A list row for one medicine intake that inflates its own layout and shows a name, time,
 * description and photo. Clicking the row toggles a checked state. Every change of state goes
 * through setChecked, which calls updateViews to swap the icon, the time color and the background.
 * The intake id is only stored so callers can read it back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velbetra.pillstime.R;

public class MedicineResultItemView extends RelativeLayout {

    /**
     * Starts false, but initViews never calls updateViews, so the icon and colors follow this
     * field only from the first setChecked call.
     */
    public boolean checked = false;
    public View itemRoot;
    public ImageView iconView;
    public ImageView photoView;
    public TextView nameView;
    public TextView timeView;
    public TextView descView;
    public long intakeId;

    public int nameColorDefault;
    public int timeColorAlert;
    public int backgroundColorDefault;
    public int backgroundColorChecked;

    public MedicineResultItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // RelativeLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.day_result_medicine_item, this, true);
        this.itemRoot = findViewById(R.id.item_root);
        this.iconView = findViewById(R.id.icon);
        this.photoView = findViewById(R.id.photo);
        this.nameView = findViewById(R.id.name);
        this.timeView = findViewById(R.id.time);
        this.descView = findViewById(R.id.desc);
        // Despite its name, this field holds the default time color and is applied to the time
        // text, not to the name.
        this.nameColorDefault = ColorResources.getColor(getContext(), R.color.day_result_medicine_item_time_default);
        this.timeColorAlert = ColorResources.getColor(getContext(), R.color.day_result_medicine_item_time_alert);
        this.backgroundColorDefault = ColorResources.getColor(getContext(), R.color.day_result_medicine_item_bg_default);
        this.backgroundColorChecked = ColorResources.getColor(getContext(), R.color.day_result_medicine_item_bg_checked);
        setOnClickListener(view -> MedicineResultItemView.this.setChecked(!MedicineResultItemView.this.isChecked()));
    }

    public final void updateViews() {
        // Checked shows the checkmark, the default time color and the checked background;
        // unchecked shows the alert icon, the alert time color and the default background.
        this.iconView.setImageResource(this.checked ? R.drawable.checkmark_circle : R.drawable.alert_circle);
        this.timeView.setTextColor(this.checked ? this.nameColorDefault : this.timeColorAlert);
        this.itemRoot.setBackgroundColor(this.checked ? this.backgroundColorChecked : this.backgroundColorDefault);
    }

    public long getIntakeId() {
        return this.intakeId;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateViews();
    }

    public void setDesc(String desc) {
        this.descView.setText(desc);
    }

    public void setIntakeId(long intakeId) {
        this.intakeId = intakeId;
    }

    public void setName(String name) {
        this.nameView.setText(name);
    }

    public void setPhoto(Bitmap bitmap) {
        this.photoView.setImageBitmap(bitmap);
    }

    public void setPhoto(Drawable drawable) {
        this.photoView.setImageDrawable(drawable);
    }

    public void setTime(String time) {
        this.timeView.setText(time);
    }
}
