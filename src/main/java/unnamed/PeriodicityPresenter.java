/*
 * Drives a periodicity-choice screen inside the medicine editor. The constructor wires seven
 * option views to handlers, loads the medicine into an EditableIntake, and reads the starting
 * periodicity type and particular dates from the fragment arguments. Interval codes map to views
 * as follows: 0 once, 1 startTime (selectDaily), 2 every X days, 3 weekdays, 4 particular dates, 5
 * cycle, 6 every week. In master mode, a handler saves the new interval through medicineStore,
 * flags the activity's periodicity as chosen, and refreshes highlight and option texts. Otherwise
 * it builds an Intent with "periodicityKey" and extras, navigates back, and posts the result to
 * the target fragment through the main handler.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.components.Views.RangeableNumberPicker;
import velbetra.pillstime.components.Views.VerticalCheckBox;

import org.joda.time.DateTime;

public final class PeriodicityPresenter {
    public ActivityMedicineEditor activity;
    /**
     * Taken from the "periodicityKey" argument and never changed by the handlers. It gates the
     * weekday text built in the constructor (3), the weekday pre-check in openWeekdayDialog (3)
     * and updateCertainDateText (4).
     */
    public int periodicityType;
    /**
     * Holds the seven option views in constructor order, which differs from the interval codes.
     * For example, index 2 is the weekday view (interval 3) and index 4 is the cycle view
     * (interval 5). updateCycleText depends on index 4.
     */
    public TextView[] periodicityViews;
    /**
     * May be null when the argument is absent, in which case openDatePicker skips forwarding it.
     * With type 3, its values are weekday numbers 1 to 7 rather than timestamps.
     */
    public long[] particularDates;
    public long medicineId;
    public boolean isMedicineMaster;
    public MedicineRepository medicineStore;
    /**
     * Replaced by a fresh EditableIntake from medicineStore in refreshTitle, updateHighlight and
     * the cycle dialog. Any change must be saved before those calls, as setPeriodicity does by
     * saving before updateHighlight.
     */
    public EditableIntake periodicity;
    public BaseFragment fragment;

    /**
     * Needs the fragment's view to exist already, and the activity must be an
     * ActivityMedicineEditor or the cast fails.
     */
    public PeriodicityPresenter(BaseFragment fragment, Bundle args, long medicineId, boolean isMedicineMaster, MedicineRepository medicineStore) {
        this.activity = (ActivityMedicineEditor) fragment.getActivity();
        this.medicineId = medicineId;
        this.fragment = fragment;
        this.isMedicineMaster = isMedicineMaster;
        this.medicineStore = medicineStore;
        View root = fragment.getView();

        root.findViewById(R.id.onceTextView).setOnClickListener(v -> onOnceClicked());
        root.findViewById(R.id.startTime).setOnClickListener(v -> selectDaily());
        root.findViewById(R.id.certainWeekdayTextView).setOnClickListener(v -> openWeekdayDialog());
        root.findViewById(R.id.certainDateTextView).setOnClickListener(v -> openDatePicker());
        root.findViewById(R.id.cycleTextView).setOnClickListener(v -> openCycleDialog());
        root.findViewById(R.id.every_x_days).setOnClickListener(v -> openEveryDaysDialog());
        root.findViewById(R.id.every_week).setOnClickListener(v -> onEveryWeekClicked());

        this.periodicity = new EditableIntake(medicineStore.getMedicine(medicineId));
        this.periodicityViews = new TextView[]{(TextView) root.findViewById(R.id.onceTextView), (TextView) root.findViewById(R.id.startTime), (TextView) root.findViewById(R.id.certainWeekdayTextView),
            (TextView) root.findViewById(R.id.certainDateTextView), (TextView) root.findViewById(R.id.cycleTextView),
            (TextView) root.findViewById(R.id.every_x_days), (TextView) root.findViewById(R.id.every_week)};
        final EditorNavigator fr = fragment.getNavigator();
        root.findViewById(R.id.backImageButton).setOnClickListener((v) -> fr.goBack());

        // Reads the starting state that the caller placed in the argument Bundle.
        this.periodicityType = args.getInt("periodicityKey");
        this.particularDates = args.getLongArray("particularDates");

        // For type 3, shows the argument weekdays as text. For example, particularDates {1, 3}
        // becomes the "every" string followed by the Monday and Wednesday strings joined by ", ".
        if (this.periodicityType == 3) {
            TextView weekdayTextView = this.periodicityViews[2];
            // The order Monday to Sunday matches weekday numbers 1 to 7, so a number n reads
            // element n-1.
            int[] idArr = new int[]{R.string.weekday_mon, R.string.weekday_tue, R.string.weekday_wed, R.string.weekday_thir, R.string.weekday_fri, R.string.weekday_sat, R.string.weekday_san};
            String[] daysOfWeekStrArray = new String[idArr.length];
            for (int i = 0; i < daysOfWeekStrArray.length; i++) {
                daysOfWeekStrArray[i] = this.activity.getString(idArr[i]);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.particularDates.length; i++) {
                sb.append(daysOfWeekStrArray[(int) this.particularDates[i] - 1]);
                if (i != this.particularDates.length - 1) sb.append(", ");
            }
            weekdayTextView.setText(this.activity.getResources().getString(R.string.every) + " " + sb.toString());

        }

        // In master mode, opening the screen with no choice made yet stores interval 1 and marks a
        // choice as made, before the next button and texts below are refreshed.
        if (this.isMedicineMaster && !this.activity.getPeriodicityChosen()) {
            selectDaily();
        }

        // The texts are refreshed after updateHighlight, because that call may reload periodicity
        // from the store.
        this.updateNextButton();
        updateHighlight();
        updateEveryDaysText();
        updateCycleText();
        updateCertainDateText();
    }

    /**
     * Static accessor that returns the presenter's fragment.
     */
    public static BaseFragment getFragment(PeriodicityPresenter periodicityPresenter) {
        return periodicityPresenter.fragment;
    }

    /**
     * Clears particular dates and weekdays in the store in both modes, before branching.
     */
    public void onOnceClicked() {
        medicineStore.updateParticularDates(periodicity, new long[0]);
        medicineStore.updateWeekdays(periodicity, new int[0]);
        if (isMedicineMaster) {
            setPeriodicity(0);
            updateCycleText();
            updateEveryDaysText();
        } else {
            // Navigates back first, then posts delivery. The target fragment receives request code
            // 11131 and result -1, the value of Activity.RESULT_OK, carrying interval 0.
            final Intent intent = new Intent();
            intent.putExtra("periodicityKey", 0);
            this.fragment.getNavigator().goBack();
            PillsTimeApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ((BaseFragment) fragment.getTargetFragment()).onResultReceived(11131, -1, intent);
                }
            });
        }
    }

    /**
     * Unlike onOnceClicked, it leaves stored dates and weekdays untouched. It reports interval 6
     * through the same master and non-master paths.
     */
    public void onEveryWeekClicked() {
        if (isMedicineMaster) {
            setPeriodicity(6);
            updateCycleText();
            updateEveryDaysText();
        } else {
            final Intent intent = new Intent();
            intent.putExtra("periodicityKey", 6);
            this.fragment.getNavigator().goBack();
            PillsTimeApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ((BaseFragment) fragment.getTargetFragment()).onResultReceived(11131, -1, intent);
                }
            });
        }
    }

    /**
     * Master mode only. It reloads the intake so the title reflects what is currently stored.
     */
    public void refreshTitle() {
        if (!isMedicineMaster) {
            return;
        }

        this.periodicity = new EditableIntake(medicineStore.getMedicine(medicineId));
        ((TextView) fragment.getView().findViewById(R.id.titleTextView)).setText(periodicity.getTitle());
    }

    /**
     * Master mode only. Next is enabled once the activity's periodicity-chosen flag is set, and
     * otherwise drawn at half opacity.
     */
    public void updateNextButton() {
        if (!isMedicineMaster) {
            return;
        }

        boolean enabled = ((ActivityMedicineEditor) this.fragment.getActivity()).getPeriodicityChosen();
        View root = this.fragment.getView();
        root.findViewById(R.id.next).setEnabled(enabled);
        root.findViewById(R.id.next).setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * For interval 5, formats the frequency as intake days and the quantity as skip days; for
     * example, frequency 21 and quantity 7 fill the pattern with "21" and "7". Any other interval
     * shows the placeholders "X" and "Y".
     */
    public void updateCycleText() {
        if (this.periodicity.getInterval() != 5) {
            String str = this.fragment.getResources().getString(R.string.cycle_x_y);
            periodicityViews[4].setText(String.format(str, "X", "Y"));
        } else {
            String str = this.fragment.getString(R.string.take_x_skip_y_pattern);
            String txt = String.format(str, String.valueOf(this.periodicity.getFrequency()), String.valueOf(this.periodicity.getQuantity()));
            periodicityViews[4].setText(txt);
        }
    }

    /**
     * Finds the view through the activity rather than the fragment root. For interval 2, the
     * stored quantity fills the pattern (quantity 3 gives "3"); otherwise "X" is shown.
     */
    public void updateEveryDaysText() {
        String str = this.fragment.getString(R.string.reception_every_days);
        TextView everyXDays = activity.findViewById(R.id.every_x_days);
        if (this.periodicity.getInterval() != 2) {
            everyXDays.setText(String.format(Locale.getDefault(), str, "X"));
        } else {
            everyXDays.setText(String.format(Locale.getDefault(), str, String.valueOf(periodicity.getQuantity())));
        }
    }

    /**
     * Gated on the argument type, not the current interval. Dates are sorted epoch milliseconds
     * read in the default time zone, and an empty list leaves the text as it is. For example, 5
     * Mar, 9 Mar and 20 Mar give "3", "5 Mar" and "20 Mar", with locale-dependent month text.
     */
    public void updateCertainDateText() {
        if (this.periodicityType != 4) {
            return;
        }

        List<Long> particularDates = new ArrayList<>(this.periodicity.getParticularDates());
        Collections.sort(particularDates);
        if (particularDates.size() == 0) return;
        TextView txt = this.fragment.getView().findViewById(R.id.certainDateTextView);
        if (particularDates.size() == 1) {
            String str = this.fragment.getString(R.string.one_particular_date_pattern);
            DateTime date = new DateTime(particularDates.get(0));
            String month = date.toString("MMM", Locale.getDefault());
            txt.setText(String.format(str, String.valueOf(date.getDayOfMonth()), month));
        } else {
            DateTime date1 = new DateTime(particularDates.get(0));
            DateTime date2 = new DateTime(particularDates.get(particularDates.size() - 1));
            String str = this.fragment.getString(R.string.times_between);
            String month1 = date1.toString("MMM", Locale.getDefault());
            String month2 = date2.toString("MMM", Locale.getDefault());
            txt.setText(String.format(str, String.valueOf(particularDates.size()), String.valueOf(date1.getDayOfMonth()) + " " + month1, String.valueOf(date2.getDayOfMonth()) + " " + month2));
        }
    }

    /**
     * First whitens every option, and stops there if no choice has been made yet. Otherwise it
     * reloads the intake and colors the view for its interval. Interval 5, or any code not listed,
     * colors the cycle view.
     */
    public void updateHighlight() {
        clearHighlights();

        if (!this.activity.getPeriodicityChosen()) {
            return;
        }

        this.periodicity = new EditableIntake(medicineStore.getMedicine(medicineId));
        int selectedColor = Color.parseColor("#E7F5FE");
        View root = this.fragment.getView();
        if (periodicity.getInterval() == 0) {
            root.findViewById(R.id.onceTextView).setBackgroundColor(selectedColor);
        } else if (periodicity.getInterval() == 1) {
            root.findViewById(R.id.startTime).setBackgroundColor(selectedColor);
        } else if (periodicity.getInterval() == 3) {
            TextView weekdayTextView = root.findViewById(R.id.certainWeekdayTextView);
            root.findViewById(R.id.certainWeekdayTextView).setBackgroundColor(selectedColor);
            int[] idArr = new int[]{R.string.weekday_mon, R.string.weekday_tue, R.string.weekday_wed, R.string.weekday_thir, R.string.weekday_fri, R.string.weekday_sat, R.string.weekday_san};
            String[] daysOfWeekStrArray = new String[idArr.length];
            for (int i = 0; i < daysOfWeekStrArray.length; i++) {
                daysOfWeekStrArray[i] = this.activity.getString(idArr[i]);
            }
            StringBuilder sb = new StringBuilder();
            // In the weekday case, getParticularDates holds weekday numbers 1 to 7. They are
            // sorted so days list in order Monday to Sunday.
            List<Long> particularDates = new ArrayList<>(periodicity.getParticularDates());
            Collections.sort(particularDates);
            for (int i = 0; i < particularDates.size(); i++) {
                sb.append(daysOfWeekStrArray[(int) (particularDates.get(i) - 1)]);
                if (i != particularDates.size() - 1) sb.append(", ");
            }

            weekdayTextView.setText(String.format(this.activity.getResources().getString(R.string.reception_days_of_week), sb.toString()));
        } else if (periodicity.getInterval() == 4) {
            TextView txt = root.findViewById(R.id.certainDateTextView);
            List<Long> particularDates = new ArrayList<>(periodicity.getParticularDates());
            Collections.sort(particularDates);
            // An empty date list returns before the background is set, so the date option stays
            // white even when chosen.
            if (particularDates.size() == 0) return;
            if (particularDates.size() == 1) {
                String str = this.fragment.getString(R.string.one_particular_date_pattern);
                DateTime date = new DateTime(particularDates.get(0));
                String month = date.toString("MMM", Locale.getDefault());
                txt.setText(String.format(str, String.valueOf(date.getDayOfMonth()), month));
            } else {
                DateTime date1 = new DateTime(particularDates.get(0));
                DateTime date2 = new DateTime(particularDates.get(particularDates.size() - 1));
                String str = this.fragment.getString(R.string.times_between);
                String month1 = date1.toString("MMM", Locale.getDefault());
                String month2 = date2.toString("MMM", Locale.getDefault());
                txt.setText(String.format(str, String.valueOf(particularDates.size()), String.valueOf(date1.getDayOfMonth()) + " " + month1, String.valueOf(date2.getDayOfMonth()) + " " + month2));
            }
            root.findViewById(R.id.certainDateTextView).setBackgroundColor(selectedColor);
        } else if (periodicity.getInterval() == 6) {
            root.findViewById(R.id.every_week).setBackgroundColor(selectedColor);
        } else if (periodicity.getInterval() == 2) {
            root.findViewById(R.id.every_x_days).setBackgroundColor(selectedColor);
        } else {
            root.findViewById(R.id.cycleTextView).setBackgroundColor(selectedColor);
        }
    }

    /**
     * The order matters. Marking the choice enables Next, then the interval is set and saved, and
     * only then does updateHighlight reload from the store. Reloading before the save would show
     * the old interval.
     */
    public final void setPeriodicity(int interval) {
        markChanged();
        this.periodicity.setInterval(interval);
        medicineStore.save(periodicity);
        updateHighlight();
    }

    /**
     * Sets the activity's chosen flag that updateNextButton and updateHighlight read, then
     * refreshes the button.
     */
    public final void markChanged() {
        ((ActivityMedicineEditor) fragment.getActivity()).setPeriodicityChosen(true);
        this.updateNextButton();
    }

    /**
     * Replaces the fragment layout with a date picker targeted at this fragment under request code
     * 5010. The transaction goes on the back stack with slide animations, so back returns here.
     */
    public void openDatePicker() {
        MedicineDatePickerFragment datePicker = new MedicineDatePickerFragment();
        datePicker.setDbHelper(this.fragment.getDbHelper());
        datePicker.setTargetFragment(fragment, 5010);
        Bundle args = new Bundle();
        args.putBoolean("isMedicineMaster", isMedicineMaster);
        args.putLong("medicineIdKey", medicineId);
        if (particularDates != null) {
            args.putLongArray("particularDates", particularDates);
        }
        datePicker.setArguments(args);
        TransactionBuilder ft = this.fragment.getNavigator().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.addToBackStack("datePickerScreen");
        ft.replace(R.id.fragmentLayout, datePicker);
        ft.commit();
    }

    /**
     * Every box is cleared first, and only argument type 3 pre-checks from particularDates. The
     * confirm button starts enabled only when at least one box ends up checked; otherwise it is
     * dimmed to 0.4.
     */
    public void openWeekdayDialog() {
        DialogBuilder dlg = new DialogBuilder(this.fragment.getContext());
        dlg.setContentLayout(R.layout.particular_days_of_week_dialog);
        dlg.setTitle(R.string.particular_days_of_week_title);

        final VerticalCheckBox[] allBoxes = new VerticalCheckBox[]{(VerticalCheckBox) dlg.findViewById(R.id.mondayCheckbox), (VerticalCheckBox) dlg.findViewById(R.id.tuesdayCheckbox), (VerticalCheckBox) dlg.findViewById(R.id.wednesdayCheckbox),
            (VerticalCheckBox) dlg.findViewById(R.id.thursdayCheckbox), (VerticalCheckBox) dlg.findViewById(R.id.fridayCheckbox), (VerticalCheckBox) dlg.findViewById(R.id.saturdayCheckbox), (VerticalCheckBox) dlg.findViewById(R.id.sundayCheckbox)};
        for (VerticalCheckBox box : allBoxes) {
            box.setChecked(false);
        }

        if (this.periodicityType == 3) {
            this.checkDays(allBoxes, this.particularDates);
        }

        boolean enabled = false;
        for (int i = 0; i < allBoxes.length; i++) {
            if (allBoxes[i].isBoxChecked()) enabled = true;
        }

        if (!enabled) {
            dlg.getPrimaryButton().setAlpha(0.4f);
            dlg.getPrimaryButton().setEnabled(false);
        } else {
            dlg.getPrimaryButton().setEnabled(true);
            dlg.getPrimaryButton().setAlpha(1f);
        }

        // The confirm button stays disabled while no weekday is selected
        for (final VerticalCheckBox checkBox : allBoxes) {
            // The toggled box's state comes from isChecked, and only the other boxes are polled.
            // This keeps the result independent of when isBoxChecked updates. For example,
            // unchecking Monday when no other box is checked disables the button.
            checkBox.setOnCheckedListener((buttonView, isChecked) -> {
                boolean enabled1 = false;

                for (int i1 = 0; i1 < allBoxes.length; i1++) {
                    if (allBoxes[i1].isBoxChecked() && allBoxes[i1] != checkBox) enabled1 = true;
                }

                if (!enabled1 && !isChecked) {
                    dlg.getPrimaryButton().setAlpha(0.4f);
                    dlg.getPrimaryButton().setEnabled(false);
                } else {
                    dlg.getPrimaryButton().setEnabled(true);
                    dlg.getPrimaryButton().setAlpha(1f);
                }

            });
        }

        // Confirmation reads the boxes again through readSelectedDays rather than using the
        // listener's state.
        dlg.setPrimaryButtonClickListener((v) -> this.onWeekdaysSelected(dlg));
        dlg.show();
    }

    /**
     * Unlike the every-days dialog, neither picker is preset from the stored intake. In master
     * mode, intake days go to frequency and skip days to quantity, then setPeriodicity(5) saves
     * again with the interval.
     */
    public void openCycleDialog() {
        final DialogBuilder dlg = new DialogBuilder(this.fragment.getContext());
        dlg.setContentLayout(R.layout.hasty_medicine_editor_cycle_dialog_layout);
        dlg.setTitle(R.string.interval_between);
        final RangeableNumberPicker intakeDayPicker = dlg.findViewById(R.id.intakeDayNumberPicker);
        final RangeableNumberPicker skipDayPicker = dlg.findViewById(R.id.skipDayNumberPicker);
        dlg.setPrimaryButtonClickListener((v) -> {
            dlg.dismiss();

            if (isMedicineMaster) {
                periodicity = new EditableIntake(medicineStore.getMedicine(periodicity.getId()));
                periodicity.setFrequency(intakeDayPicker.getValue());
                periodicity.setQuantity(skipDayPicker.getValue());
                medicineStore.save(periodicity);
                setPeriodicity(5);
                updateCycleText();
                updateEveryDaysText();
            } else {
                final Intent intent = new Intent();
                intent.putExtra("periodicityKey", 5);
                intent.putExtra("intakeDayCountKey", intakeDayPicker.getValue());
                intent.putExtra("skipDayCountKey", skipDayPicker.getValue());
                // Posting queues the task on the main handler. It therefore runs after this click
                // handler returns, and so after goBack, even though it is posted first.
                PillsTimeApp.getMainHandler().post(new SendIntentTask(this, intent));
                fragment.getNavigator().goBack();
            }
        });
        dlg.show();
    }

    /**
     * The picker is preset from the stored quantity only when the current interval is already 2.
     * The chosen count becomes quantity in master mode, or the "dayCount" extra otherwise.
     */
    public void openEveryDaysDialog() {
        final DialogBuilder dlg = new DialogBuilder(this.activity);
        dlg.setContentLayout(R.layout.hasty_medicine_editor_frequncy_number_dialog);
        dlg.setTitle(String.format(this.fragment.getString(R.string.reception_every_days), "X"));
        RangeableNumberPicker intakeDayPicker = dlg.findViewById(R.id.intakeDayNumberPicker);

        if (periodicity.getInterval() == 2) {
            intakeDayPicker.setValue(this.periodicity.getQuantity());
        }
        dlg.setPrimaryButtonClickListener((v) -> {
            int intakeDays = intakeDayPicker.getValue();

            if (isMedicineMaster) {
                this.periodicity.setQuantity(intakeDays);
                this.medicineStore.save(periodicity);
                this.setPeriodicity(2);
                this.updateCycleText();
                this.updateEveryDaysText();
                dlg.dismiss();
            } else {
                dlg.dismiss();

                final Intent intent = new Intent();
                intent.putExtra("periodicityKey", 2);
                intent.putExtra("dayCount", intakeDays);
                this.fragment.getNavigator().goBack();
                PillsTimeApp.getMainHandler().post(new SendIntentTask(this, intent));
            }
        });

        dlg.show();
    }

    /**
     * Also called from the constructor in master mode when nothing is chosen yet. It stores
     * interval 1 there, or reports it otherwise.
     */
    public final void selectDaily() {
        if (isMedicineMaster) {
            setPeriodicity(1);
            updateCycleText();
            updateEveryDaysText();
        } else {
            final Intent intent = new Intent();
            intent.putExtra("periodicityKey", 1);
            this.fragment.getNavigator().goBack();
            PillsTimeApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    updateNextButton();
                    ((BaseFragment) fragment.getTargetFragment()).onResultReceived(11131, -1, intent);
                }
            });
        }
    }

    /**
     * Resets all seven option views to white, so at most one is highlighted after updateHighlight.
     */
    public final void clearHighlights() {
        for (TextView periodicityIcon : periodicityViews) {
            periodicityIcon.setBackgroundColor(Color.WHITE);
        }
    }

    // Weekdays are numbered from 1 (Monday) to 7 (Sunday)
    public final void checkDays(VerticalCheckBox[] allBoxes, long[] checkedDays) {
        for (long checkedDay : checkedDays) {
            // A value n checks box n-1. A value outside 1 to 7 throws
            // ArrayIndexOutOfBoundsException.
            allBoxes[(int) checkedDay - 1].setChecked(true);
        }
    }

    /**
     * An empty selection returns and leaves the dialog open. Otherwise the dialog is dismissed and
     * the weekdays are saved with interval 3, or, outside master mode, sent as the
     * "selectedDaySetKey" int array. That path ends with navigator finish instead of goBack.
     */
    public void onWeekdaysSelected(final BottomDialog dlg) {
        int[] selectedSet = this.readSelectedDays(dlg);
        if (selectedSet.length == 0) {
            return;
        }
        dlg.dismiss();

        if (this.isMedicineMaster) {
            this.medicineStore.updateWeekdays(this.periodicity, selectedSet);
            setPeriodicity(3);
            updateCycleText();
            updateEveryDaysText();
        } else {
            final Intent intent = new Intent();
            intent.putExtra("periodicityKey", 3);
            intent.putExtra("selectedDaySetKey", selectedSet);
            PillsTimeApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ((BaseFragment) fragment.getTargetFragment()).onResultReceived(11131, -1, intent);
                }
            });

            fragment.getNavigator().finish();
            updateNextButton();
        }

    }

    /**
     * Returns weekday numbers in Monday-to-Sunday order. For example, Monday, Friday and Sunday
     * checked gives [1, 5, 7], and no boxes checked gives an empty array.
     */
    public final int[] readSelectedDays(BottomDialog dlg) {
        VerticalCheckBox mondayCheckbox = dlg.findViewById(R.id.mondayCheckbox);
        VerticalCheckBox tuesdayCheckbox = dlg.findViewById(R.id.tuesdayCheckbox);
        VerticalCheckBox wednesdayCheckbox = dlg.findViewById(R.id.wednesdayCheckbox);
        VerticalCheckBox thursdayCheckbox = dlg.findViewById(R.id.thursdayCheckbox);
        VerticalCheckBox fridayCheckbox = dlg.findViewById(R.id.fridayCheckbox);
        VerticalCheckBox saturdayCheckbox = dlg.findViewById(R.id.saturdayCheckbox);
        VerticalCheckBox sundayCheckbox = dlg.findViewById(R.id.sundayCheckbox);
        List<Integer> selectedSet = new ArrayList<>();
        if (mondayCheckbox.isBoxChecked()) {
            selectedSet.add(1);
        }
        if (tuesdayCheckbox.isBoxChecked()) {
            selectedSet.add(2);
        }
        if (wednesdayCheckbox.isBoxChecked()) {
            selectedSet.add(3);
        }
        if (thursdayCheckbox.isBoxChecked()) {
            selectedSet.add(4);
        }
        if (fridayCheckbox.isBoxChecked()) {
            selectedSet.add(5);
        }
        if (saturdayCheckbox.isBoxChecked()) {
            selectedSet.add(6);
        }
        if (sundayCheckbox.isBoxChecked()) {
            selectedSet.add(7);
        }
        // Copies into an int array, the form stored in the Intent extra and passed to
        // updateWeekdays.
        int[] ints = new int[selectedSet.size()];
        int i = 0;
        for (int s : selectedSet) {
            ints[i] = s;
            i++;
        }
        return ints;
    }
}
