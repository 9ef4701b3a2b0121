/*
 * Builds a screen of checkable intake rows on the given activity and reports back the intake ids
 * the user ticked. The constructor sets the layout and wires the views. Callers then add rows with
 * addRow and register a ResultListener. The master check box sets every row to its own state, and
 * the back button finishes the activity. The confirm button collects the ticked ids in row order
 * and passes them to the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

import velbetra.pillstime.R;

public class DayResultMedicinesView {

    public DayResultMedicinesView.ViewHolder views;
    public Activity activity;
    /**
     * Rows in the order they were added; the result array keeps this order.
     */
    public ArrayList<IntakeRowView> intakeRows = new ArrayList<>();
    public ResultListener listener;

    public DayResultMedicinesView(Activity activity) {
        views = new DayResultMedicinesView.ViewHolder();
        this.activity = activity;
        activity.setContentView(R.layout.day_result_medicines_activity);

        views.backButton = activity.findViewById(R.id.toolbar_button_back);
        views.button = activity.findViewById(R.id.button);
        views.checkBox = activity.findViewById(R.id.checkBox);
        views.list = activity.findViewById(R.id.list);

        // One listener serves both buttons and switches on the clicked view's id.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.button:
                    // With no listener registered, pressing the button does nothing.
                    if (listener == null) {
                        return;
                    }
                    // The first pass counts ticked rows so the array has exact size, and the
                    // second pass fills it. For example, three rows with the first and third
                    // ticked give a two-element array holding those two ids.
                    int count = 0;
                    for (IntakeRowView row: intakeRows) {
                        if (!row.isChecked()) {
                            continue;
                        }
                        count += 1;
                    }
                    long[] ok = new long[count];
                    count = 0;
                    for (IntakeRowView row: intakeRows) {
                        if (!row.isChecked()) {
                            continue;
                        }
                        ok[count] = row.getIntakeId();
                        count += 1;
                    }
                    listener.onResult(ok);
                    return;
                case R.id.toolbar_button_back:
                    activity.finish();
                    return;
            }
        };

        views.backButton.setOnClickListener(onClickListener);
        views.button.setOnClickListener(onClickListener);

        // Toggling the master box overrides each row's own state, whether turning on or off.
        views.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            for (IntakeRowView row: intakeRows) {
                row.setChecked(b);
            }
        });
    }

    public void addRow(long intakeId, String name, String time,
                       String description, Bitmap bitmap) {
        // The row goes into intakeRows so the buttons can read it, and into the list layout so it
        // is shown.
        IntakeRowView row = new IntakeRowView(activity);
        row.setIntakeId(intakeId);
        row.setName(name);
        row.setTime(time);
        row.setDesc(description);
        row.setPhoto(bitmap);
        intakeRows.add(row);
        views.list.addView(row);
    }

    /**
     * Same as the Bitmap overload, but sets the photo from a Drawable.
     */
    public void addRow(long intakeId, String name, String time,
                       String description, Drawable drawable) {
        IntakeRowView row = new IntakeRowView(activity);
        row.setIntakeId(intakeId);
        row.setName(name);
        row.setTime(time);
        row.setDesc(description);
        row.setPhoto(drawable);
        intakeRows.add(row);
        views.list.addView(row);
    }

    public void setResultListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public interface ResultListener {
        public void onResult(long[] intakeIds);
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public LinearLayout list;
        public Button button;
        public ImageButton backButton;
    }
}
