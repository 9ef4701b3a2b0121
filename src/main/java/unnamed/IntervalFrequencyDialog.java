/*
 * Shows a bottom dialog in which the user picks an interval from a three-tab TabLayout and a
 * minute value from a number picker, then reports the choice through IntervalSelectionListener.
 * Interval codes and tab positions don't match one to one: selectTab maps a code to a tab, and
 * getSelectedIntervalIndex maps the tab back to a code. updatePickerViews hides the picker and
 * shows the image while tab 1 is selected. It runs once during setup and again on each tab change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.components.Views.RangeableNumberPicker;

public class IntervalFrequencyDialog {

    public interface IntervalSelectionListener {
        void onIntervalSelected(int interval, int minutesBetweenDoses);
    }

    public void showIntervalDialog(Context context, int interval, int minutesBetweenDoses, IntervalSelectionListener listener) {

        BottomDialog dialog = new BottomDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPrimaryButtonText(R.string.done);
        dialog.setContentLayout(R.layout.meal_dependency_settings);
        dialog.setTitle(R.string.mdicine_intake_colon);

        RangeableNumberPicker minutesPicker = dialog.findViewById(R.id.minuteNumberPicker);
        minutesPicker.setValue(minutesBetweenDoses);

        TabLayout tabLayout = dialog.findViewById(R.id.tabLayout);
        selectTab(tabLayout, interval);

        // selectTab runs before the listener is added, so the initial selection fires no callback.
        // This call sets the views for that starting tab.
        updatePickerViews(dialog, tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshPickerVisibility(IntervalFrequencyDialog.this, dialog, tabLayout);
            }
        });

        dialog.setPrimaryButtonClickListener(v -> {
            int interval1 = getSelectedIntervalIndex(tabLayout);
            int minutesBetweenDoses1 = minutesPicker.getValue();
            // Compares the current values with those the dialog opened with. When neither changed,
            // the listener is not called at all. The picker value is read even while the picker is
            // hidden on tab 1.
            boolean unchanged = interval == interval1 && minutesBetweenDoses == minutesBetweenDoses1;
            if(unchanged) {
                dialog.dismiss();
                return;
            }
            listener.onIntervalSelected(interval1, minutesBetweenDoses1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Code 0 and any unknown code give tab 0, code 2 gives tab 1, and code 1 gives tab 2. For
     * example, interval 1 selects the third tab.
     */
    public final void selectTab(TabLayout tabLayout, int interval) {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if(interval == 2) {
            tab = tabLayout.getTabAt(1);
        } else if(interval == 1) {
            tab = tabLayout.getTabAt(2);
        }
        // getTabAt returns null when the layout has no tab at that position, and then nothing is
        // selected.
        if(tab == null) {
            return;
        }
        tab.select();
    }

    public static void refreshPickerVisibility(IntervalFrequencyDialog owner, BottomDialog dialog, TabLayout tabLayout) {
        owner.updatePickerViews(dialog, tabLayout);
    }

    public final void updatePickerViews(BottomDialog dialog, TabLayout tabLayout) {
        RangeableNumberPicker numberPicker = dialog.findViewById(R.id.minuteNumberPicker);
        TextView shortUnitView = dialog.findViewById(R.id.minuteShortTextView);
        ImageView imageView = dialog.findViewById(R.id.mascotImageView);
        boolean showFasting = tabLayout.getSelectedTabPosition() == 1;
        if(showFasting) {
            numberPicker.setEnabled(false);
            numberPicker.setVisibility(View.INVISIBLE);
            shortUnitView.setEnabled(false);
            shortUnitView.setVisibility(View.INVISIBLE);
            imageView.setEnabled(true);
            imageView.setVisibility(View.VISIBLE);
        } else {
            numberPicker.setEnabled(true);
            numberPicker.setVisibility(View.VISIBLE);
            shortUnitView.setEnabled(true);
            shortUnitView.setVisibility(View.VISIBLE);
            imageView.setEnabled(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reverses selectTab: tab 0 gives 0, tab 2 gives 1, and anything else, including tab 1 or no
     * selection (-1), gives 2.
     */
    public final int getSelectedIntervalIndex(TabLayout tabLayout) {
        return tabLayout.getSelectedTabPosition() == 0 ? 0
                : (tabLayout.getSelectedTabPosition() == 2 ? 1 : 2);
    }

}
