/*
 * Drives the meal-based intake step of a medicine editor: it binds views from the fragment's root,
 * offers a meal-count picker and a before, during or after offset dialog, and lets the user check
 * meals in a MealCheckboxAdapter. loadMedicine sets intake, the meals and the check listener, so
 * it runs before edits can take effect. Offset and meal-check changes are written to the stores,
 * then intake is reloaded by id and handed back to the adapter before the texts and ready button
 * are refreshed. The ready button is enabled only when the checked-meal count equals frequency.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.components.Views.RangeableNumberPicker;

/**
 * Controls the intake configuration section displayed inside medicine editor fragments.
 * Encapsulates the dialogs, list of meals and bottom action button.
 */
public final class IntakeSectionController {

    public Context context;
    public BaseFragment fragment;

    public IntervalFrequencyDialog offsetDialog;

    public MedicineRepository medicineStore;
    public MealDao mealProvider;

    public IntakeRecordDao navigator;
    public EditableIntake intake;

    public MealCheckboxAdapter adapter;
    public MedicineIntakeDao intakeStore;

    public TextView dependencyValueText;
    public TextView mealCountPerDayText;
    public RecyclerView intakeRecycler;

    public Button readyButton;

    /**
     * Number of meals the user must check per day; 2 is the default, and loads or restored state
     * that yield 0 fall back to it.
     */
    public int frequency = 2;

    /**
     * False until the medicine has intake settings, either loaded with periodicity at most 2 or
     * created by enableEditing; while false the texts and dialog show the 15-minutes-before
     * default.
     */
    public boolean isConfigured = false;
    public boolean isEditable;
    public boolean isMasterMedicine;
    public SettingsDao medicineInfo;
    public ImageView hintMascotImage;
    public ImageView arrowImage;
    public TextView chosenMealCountText;

    /**
     * Initializes controller and attaches listeners to views.
     */
    public IntakeSectionController(
            BaseFragment fragment,
            MedicineRepository store,
            MealDao mealDao,
            MedicineIntakeDao intakeDao,
            IntakeRecordDao navigator,
            SettingsDao medicineInfo,
            boolean isMaster,
            boolean editable
    ) {
        // The context is read from the fragment at construction, so the fragment must be attached
        // by then.
        this.context = fragment.getContext();

        this.fragment = fragment;
        this.medicineInfo = medicineInfo;
        this.isMasterMedicine = isMaster;
        this.isEditable = editable;
        adapter = new MealCheckboxAdapter(context, fragment, medicineInfo, intakeDao);
        offsetDialog = new IntervalFrequencyDialog();

        var view = fragment.getRootView();
        dependencyValueText = view.findViewById(R.id.dependencyValueTextView);
        mealCountPerDayText = view.findViewById(R.id.mealCountPerDayTextView);
        hintMascotImage = view.findViewById(R.id.hintMascotImageView);
        arrowImage = view.findViewById(R.id.arrow);
        chosenMealCountText = view.findViewById(R.id.chosenMealCountTextView);
        intakeRecycler = view.findViewById(R.id.intakeRecyclerView);
        readyButton = view.findViewById(R.id.readyButton);

        // Listeners are wired before the stores are assigned below; no click can run inside the
        // constructor, so they see the stores set.
        dependencyValueText.setOnClickListener(v -> showIntakeTimeDialog());
        mealCountPerDayText.setOnClickListener(v -> showFrequencyDialog());
        view.findViewById(R.id.createMealTextView).setOnClickListener(v -> openMealEditor());
        view.findViewById(R.id.createMealButton).setOnClickListener(v -> openMealEditor());
        readyButton.setOnClickListener(v -> onReadyClick());

        medicineStore = store;
        mealProvider = mealDao;
        intakeStore = intakeDao;
        this.navigator = navigator;

        intakeRecycler.setAdapter(adapter);
        intakeRecycler.setHasFixedSize(true);

    }
    public final void updateTimesPerDayText() {
        var text=fragment.getString(R.string.times_per_day,String.valueOf(frequency));
        mealCountPerDayText.setText(text);
    }

    /**
     * Updates the ready button and the adapter's read-only state from the current selection count.
     */
    public final void updateReadyButton() {
        // Example: with frequency 2, three checked meals give -1, so the button stays disabled and
        // the adapter is read-only; two give 1, enabling the button while keeping the adapter
        // read-only.
        var selectionState = calculateSelectionState();
        //more than
        if (selectionState == -1) {
            readyButton.setEnabled(false);
            readyButton.setAlpha(0.4f);
            adapter.setReadOnly(true);
        }
        //less than
        else if (selectionState == 0) {
            readyButton.setEnabled(false);
            readyButton.setAlpha(0.4f);
            adapter.setReadOnly(false);
        }
        //equal
        else if (selectionState == 1) {
            readyButton.setEnabled(true);
            readyButton.setAlpha(1.0f);
            adapter.setReadOnly(true);
        }

    }

    /**
     * Repaints the list and the three summary texts only; callers run updateReadyButton
     * separately.
     */
    public final void refreshAll() {
        adapter.refreshItems();
        updateSelectedCountText();
        updateDependencyText();
        updateTimesPerDayText();
    }

    public final void updateSelectedCountText() {
        if (intake == null)
            return;

        // Before configuration the stored reminders are ignored and 0 of frequency is shown.
        if (!isConfigured){
            var text = context.getString(R.string.selected_from, String.valueOf(0), frequency);
            chosenMealCountText.setText(text);
            return;
        }
        var text=fragment.getString(R.string.selected_from);
        // The raw format string is filled here, e.g. three reminder ids with frequency 2 show 3
        // selected from 2.
        chosenMealCountText.setText(String.format(text,String.valueOf(intake.getReminderIds().size()),frequency));
    }

    public final void updateDependencyText() {
        if (intake == null)
            return;

        if (!isConfigured){
            var text = fragment.getString(R.string.min_before_food, String.valueOf(15));
            dependencyValueText.setText(text);
            return;
        }

        // Any periodicity other than 0, 1 or 2 leaves the previous text in place; for 0 and 1
        // getPillsDue is shown as the minute count.
        if (intake.getPeriodicity() == 2) { // during meal
            dependencyValueText.setText(R.string.during);
        } else if (intake.getPeriodicity() == 1) { // after meal
            var text = fragment.getString(R.string.min_after_food);
            dependencyValueText.setText(String.format(text, String.valueOf(intake.getPillsDue())));
        } else if (intake.getPeriodicity() == 0) { // before meal
            var text = fragment.getString(R.string.min_before_food);
            dependencyValueText.setText(String.format(text, String.valueOf(intake.getPillsDue())));
        }
    }

    // less than: 0
    // equal: 1
    // more than: -1
    public final int calculateSelectionState() {
        // Before configuration the checked count is taken as 0, so with frequency 2 the state is
        // 0, too few.
        if (intake == null)
            return 0;

        int selected = isConfigured ? intake.getReminderIds().size() : 0;
        if (selected < frequency) return 0;
        if (selected > frequency) return -1;
        return 1;
    }

    public void saveState(Bundle bundle) {
        // Only frequency goes into the bundle; intake and isConfigured are not saved here.
        bundle.putInt("frequencyNumber", frequency);
    }

    public final void showFrequencyDialog() {
        var bottomDialog = new BottomDialog(fragment.getContext());

        bottomDialog.setContentLayout(R.layout.hasty_medicine_editor_frequncy_number_dialog);
        bottomDialog.setTitleRes(R.string.intake_frequency);

        var numberPicker = (RangeableNumberPicker) bottomDialog.findView(R.id.intakeDayNumberPicker);
        numberPicker.setValue(frequency);

        bottomDialog.setOnDoneClickListener(view -> {
            bottomDialog.dismiss();

            // An unchanged value closes the dialog without touching the stored intake.
            if (frequency == numberPicker.getValue()) return;
            enableEditing();

            frequency = numberPicker.getValue();
            // Every meal goes through the uncheck path, so selections made for the old count are
            // removed before the new count applies; each call also reloads intake and refreshes
            // the views.
            for (int i = 0; i < adapter.getMeals().size(); i++) {
                setIntakeSelected((IntakeSchedule) adapter.getMeals().get(i),false);
            }

            updateMascotVisibility(hasNoIntakes());
            updateReadyButton();
            refreshAll();
        });

        bottomDialog.setDoneButtonText(R.string.done);
        bottomDialog.showDialog();
    }

    public final void onReadyClick() {
        IntakeRecorder.record(navigator, intake, isEditable);

        // A non-master edit steps back twice through the fragment's navigator; the master flow
        // moves on to the periodicity screen instead.
        if (!isMasterMedicine) { // Not master
            fragment.getNavigator().goBack();
            fragment.getNavigator().goBack();
        } else {
            PeriodicityFragment periodicityFragment = new PeriodicityFragment();
            periodicityFragment.setDbHelper(fragment.getDbHelper());

            Bundle args = new Bundle();
            args.putLong("medicineIdKey", intake.getId());
            args.putBoolean("isMedicineMaster", isMasterMedicine);

            periodicityFragment.setArguments(args);
            // Replaces the fragment container and adds the step to the back stack, so back returns
            // to this editor.
            TransactionBuilder transaction = fragment.getNavigator().beginTransaction();
            transaction.setAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.addToBackStack("medicineMasterPeriodicity");
            transaction.replace(R.id.fragmentLayout, periodicityFragment);
            transaction.commit();
        }
    }

    public final void enableEditing() {
        // Runs once: after the first call isConfigured stays true and later calls return at once.
        if (isConfigured)
            return;

        isConfigured = true;
        // The intake is saved first, then given duration 0 and timestamp 15 and updated, matching
        // the before-meal, 15-minute defaults shown while unconfigured.
        medicineStore.save(intake);
        intake.setDuration(0);
        intake.setTimestamp(15);
        medicineStore.update(intake);
        adapter.setMedicine(intake);
    }

    public void restoreState(Bundle savedInstanceState) {
        // Keeps the current frequency when the key is absent; a stored 0 is replaced by the
        // default 2.
        frequency = savedInstanceState.getInt("frequencyNumber", frequency);

        if(frequency==0){
            frequency=2;
        }
        updateReadyButton();
        refreshAll();
        updateMascotVisibility(hasNoIntakes());
    }

    public final void showIntakeTimeDialog() {
        // Unconfigured medicine opens the dialog on period 0 with 15 minutes, the same defaults
        // enableEditing later stores.
        int selected = isConfigured ? intake.getPeriodicity() : 0;
        int ft = isConfigured ? (int) intake.getPillsDue() : 15;
        int selectedPeriodicity = selected;
        int frequencyValue = ft;

        // The lambda's frequency parameter is the minute offset from the dialog and shadows the
        // meal-count field of the same name.
        IntervalFrequencyDialog.IntervalSelectionListener listener = (period, frequency) -> {
            // Choosing the same period and offset again changes nothing.
            if (frequency == frequencyValue && selectedPeriodicity == period)
                return;

            enableEditing();

            intake.setDuration(period);
            // During a meal, period 2, the offset is stored as 0.
            intake.setTimestamp(period == 2 ? 0 : frequency);
            medicineStore.update(intake);
            // The adapter gets a signed minute value: 0 for during, minus the offset before, plus
            // it after, so 30 minutes before gives -30.
            adapter.setSelectedIndex(period == 2 ? 0 : period == 0 ? -frequency : frequency);

            List<Long> ids = new ArrayList<>();
            List<Long> dates = new ArrayList<>();
            // Every existing intake time is moved to its meal's time plus the new offset, and all
            // changes are written in one updateTimes call.
            for (IntakeTime time : adapter.getIntakes()) {

                IntakeSchedule meal = null;
                // Looks for the meal whose id matches this intake time's meal id.
                for (int i = 0; i < adapter.getMeals().size(); i++) {
                    meal = (IntakeSchedule) adapter.getMeals().get(i);
                    if (meal.getId() == time.getMealId()) {
                        break;
                    }
                }

                ids.add(time.getId());

                var minusPeriod = 1;
                if (intake.getPeriodicity() == 0) {
                    minusPeriod = -1;
                }

                // shift the meal time by the offset in minutes; no shift when taken during the meal
                var sum = intake.getPeriodicity() == 2 ? 0 :
                        minusPeriod * (60 * 1000 * frequency);
                // Example: a meal at time T with 30 minutes before gives T - 1,800,000 ms; after
                // gives T + 1,800,000.
                var newDate = meal.getTime() + sum;
                dates.add(newDate);
            }
            intakeStore.updateTimes(ids, dates);
            // Reloaded by id after the batch update and handed to the adapter again before the
            // refresh.
            intake = new EditableIntake(medicineStore.findById(intake.getId()));
            adapter.setMedicine(intake);

            refreshAll();
        };

        offsetDialog.showIntervalDialog(fragment.getContext(), selected, ft, listener);

    }

    /**
     * Shows the hint arrow and mascot only when a mascot is set and {@code show} is true.
     */
    public final void updateMascotVisibility(boolean show) {
        // A mascot index of -1 keeps both hint views hidden whatever show is.
        boolean usingMascot = medicineInfo.getSettings().getMascotIndex() != -1;
        int visibility = show ? View.VISIBLE : View.GONE;
        arrowImage.setVisibility(usingMascot ? visibility : View.GONE);
        hintMascotImage.setVisibility(usingMascot ? visibility : View.GONE);
    }

    public final boolean hasNoIntakes() {
        return adapter.getCheckedCount() == 0;
    }

    public void loadMedicine(long id) {
        // Called synchronously below, after updateEditModeFrom, so isConfigured is already set
        // when it chooses frequency.
        Callback<Medicine> afterRender = newMedicine -> {
            // Update UI
            if (!isConfigured) {
                frequency = 2;
            } else {
                // Configured medicine takes its stored reminder count as the target, e.g. 3
                // reminders give 3, so the loaded selection counts as exact.
                frequency = newMedicine.getReminderIds().size();
                // A count of 0 would make zero selected meals count as exact, so the default 2 is used.
                if (frequency == 0) {
                    frequency = 2;
                }
            }
            updateMascotVisibility(hasNoIntakes());
            updateReadyButton();
        };

        intake = new EditableIntake(medicineStore.findById(id));
        // Must come before the callback and the selected index below, which both branch on
        // isConfigured.
        updateEditModeFrom(intake);
        adapter.setMedicine(intake);

        afterRender.call(intake);
            // Meals are set after the callback, so the mascot and ready-button state are computed
            // again at the end once the list is filled.
            List<IntakeSchedule> meals = mealProvider.getAllMeals();
            adapter.setMeals(meals);

            refreshAll();

        // Clearing first keeps repeated loads from stacking duplicate check listeners.
        adapter.clearCheckListeners();
        adapter.addCheckListener((this::setIntakeSelected));

        if (!isConfigured) {
            // -15 matches the 15-minutes-before default in the signed minute value the adapter
            // also receives from the offset dialog.
            adapter.setSelectedIndex(-15);
        } else {
            adapter.setSelectedIndex(-1);
        }

        updateMascotVisibility(hasNoIntakes());
        updateReadyButton();
    }

    public final void updateEditModeFrom(Medicine medicine) {
        // Periodicity 0, 1, 2 or any lower value counts as configured; anything above 2 leaves
        // editing off until enableEditing runs.
        isConfigured = medicine.getPeriodicity() <= 2;
    }

    public final void setIntakeSelected(IntakeSchedule schedule,boolean isChecked) {
        // Makes sure the intake is stored with defaults before any intake time is inserted or
        // deleted for it.
        enableEditing();
        if (!isConfigured) {
            adapter.setSelectedIndex(-1);
        }

            Callback<List<IntakeTime>> action;
        if (isChecked) {

                var minusPeriodicity = 1;
                if (intake.getPeriodicity() == 0) {
                    minusPeriodicity = -1;
                }

                // Example: meal time T with 15 minutes before gives T - 900,000 ms; any
                // periodicity other than 0 adds the offset instead.
                var newDate = schedule.getTime() + (minusPeriodicity * (60 * 1000 * intake.getPillsDue()));
                var dateList = Arrays.asList(newDate);
                var medList = Arrays.asList(intake.getId());
                var mealIds = Arrays.asList(schedule.getId());

                // Inserts one intake time for this medicine and meal; the three single-item lists
                // line up by index.
                intakeStore.insertIntakes(intake, 1, dateList, medList, mealIds);

                intake = new EditableIntake(medicineStore.findById(intake.getId()));

            } else {
            // The local intake shadows the field, hence this.intake for the reload below.
            action = intakes -> {
                IntakeTime intake = null;
                for (var i : intakes) {
                    // Picks the medicine's intake time linked to this meal and stops at the first
                    // match.
                    if (i.getMealId() == schedule.getId()) {
                        intake = i;
                        break;
                    }
                }

                intakeStore.deleteIntake(intake);

                this.intake = new EditableIntake(medicineStore.findById((this.intake.getId())));
            };

            // Runs the delete over the intake times found for the medicine's current reminder ids.
            action.call(intakeStore.findByIds(intake.getReminderIds()));
        }
        // Both branches end with a reloaded intake, which the adapter and texts then use.
        adapter.setMedicine(intake);
        refreshAll();
        updateSelectedCountText();
        updateReadyButton();
    }

    public final void openMealEditor() {
        MealEditorActivity.MealArgs args = new MealEditorActivity.MealArgs(1, false);
        var intent = new Intent(context, MealEditorActivity.class);
        var bundle = new Bundle();
        args.saveToBundle(bundle);
        intent.putExtras(bundle);
        // The editor's result returns to the fragment with request code 191.
        fragment.startActivityForResult(intent, 191);
    }

    public void setMeals(List<IntakeSchedule> mealConfigs) {
        // Only replaces the adapter's meals; texts and the ready button are not refreshed here.
        adapter.setMeals(mealConfigs);
    }
}
