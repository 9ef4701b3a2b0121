package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime.components.Views.IntakeTimeItemView;

import org.joda.time.DateTime;

/**
 * One checkbox per meal. A meal shows as checked when one of the medicine's intakes references its
 * id. Every check change is passed to all registered listeners.
 */
public final class MealCheckboxAdapter extends RecyclerView.Adapter<MealViewHolder> {

    /**
     * Request code for the meal editor. Its result arrives in the fragment, not here.
     */
    private static final int REQUEST_EDIT_MEAL = 191;

    public Context context;
    public Fragment fragment;
    public SettingsDao settingsDao;
    public MedicineIntakeDao repository;

    public List<IntakeSchedule> meals = new ArrayList<>();

    public List<IntakeTime> intakes = new ArrayList<>();

    public Medicine medicine;

    public List<BiCallback<IntakeSchedule, Boolean>> checkListeners = new ArrayList<>();

    // When true, unchecked checkboxes are disabled
    public boolean readOnly = false;

    /**
     * -1 means nothing is selected. For periodicity other than 0 or 1, showIntakeTime uses this
     * index as the offset, with -1 treated as 0.
     */
    public int selectedIndex = -1;

    public MealCheckboxAdapter(Context context, Fragment fragment, SettingsDao dao, MedicineIntakeDao intakeDao) {
        this.context = context;
        this.fragment = fragment;
        settingsDao = dao;
        repository = intakeDao;
    }

    public List<IntakeTime> getIntakes() { return intakes; }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public void addCheckListener(BiCallback<IntakeSchedule, Boolean> listener) {
        this.checkListeners.add(listener);
    }

    @Override
    public MealViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.hasty_medicine_editor_meal_checkbox, parent, false);
        return new MealViewHolder(view);
    }

    public List<IntakeSchedule> getMeals() { return meals; }

    public void refreshItems() { notifyDataSetChanged(); }

    /**
     * Number of meals that one of the medicine's intakes is tied to.
     */
    public int getCheckedCount() {
        int count = 0;
        for (IntakeSchedule meal : meals) {
            for (IntakeTime intake : intakes) {
                if (intake.getMealId() == meal.getId()) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    public void clearCheckListeners() { checkListeners.clear(); }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MealViewHolder view, int index) {

        final IntakeSchedule meal = meals.get(index);

        // detaching listener so programmatic changes below don't trigger it
        view.getCheckBox().setOnCheckedChangeListener(null);

        // found tells whether this meal has a matching intake. It is used below to clear a check
        // left over on a recycled row.
        boolean found = false;
        // checking for pre-selected options
        for (IntakeTime sel : intakes) {
            if (sel.getMealId() == meal.getId()) {
                if (!view.getCheckBox().isChecked())
                    view.getCheckBox().setChecked(true);
                found = true;
                break;
            }
        }

        view.getNotificationIcon().setImageResource(meal.getNotificationType() == 1
                ? R.drawable.bell_circle : R.drawable.bell_circle_off);

        // checked matches the state left after any leftover check is cleared below. The read-only
        // block at the end uses this value.
        boolean checked = found;
        if (view.getCheckBox().isChecked() && !found)
            view.getCheckBox().setChecked(false);

        // Attached only after the programmatic changes above, so those changes never reach the
        // listeners.
        view.getCheckBox().setOnCheckedChangeListener((compoundButton, isChecked) -> {
            for (BiCallback<IntakeSchedule, Boolean> listener : checkListeners)
                listener.call(meal, isChecked);
        });


        // bind view to meal
        view.getEditButton().setOnClickListener((v -> openMealEditor(meal)));
        view.getMealInfoView().setFoodName(meal.getFoodName());

        String relativeTime = TimeFormatter.formatTime(new DateTime(meal.getTimeMillis()), settingsDao.getSettings());
        view.getMealInfoView().setTimeFood(relativeTime);

        DateTime time = new DateTime(meal.getTimeMillis());
        showIntakeTime(view.getMealInfoView(), medicine, time);


        // In read-only mode only unchecked boxes are disabled, dimmed and lose their listener,
        // while checked ones stay usable. Otherwise boxes are re-enabled because a
        // recycled row may have been disabled.
        if (!checked && readOnly) {
            view.getCheckBox().setEnabled(false);
            view.getCheckBox().setAlpha(0.4f);
            view.getCheckBox().setOnCheckedChangeListener(null);
        } else {
            view.getCheckBox().setEnabled(true);
            view.getCheckBox().setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() { return meals.size(); }

    public void setMeals(List<IntakeSchedule> meals) {
        this.meals = meals;
        // Sorts the caller's list in place by order, and the adapter keeps that same list.
        Collections.sort(meals, (t1, t2) -> {
            if (t1.getOrder() < t2.getOrder()) return -1;
            else if (t1.getOrder() > t2.getOrder()) return 1;
            else return 0;
        });

        // The chosen-meal count label is hidden when there are no meals.
        int visibility = meals.size() > 0 ? View.VISIBLE : View.GONE;
        fragment.getView().findViewById(R.id.chosenMealCountTextView).setVisibility(visibility);
        // No redraw happens before a medicine is set, because showIntakeTime reads the medicine
        // while binding.
        if (medicine != null) notifyDataSetChanged();
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
        // The intakes are replaced with the medicine's reminders, which decide which meals are
        // checked.
        intakes = repository.findByIds(medicine.getReminderIds());

        if (this.meals != null && !this.meals.isEmpty())
            notifyDataSetChanged(); // update only if meals exists
    }

    /**
     * Opens the meal editor for the given meal
     *
     * @param meal Meal to edit
     */
    public final void openMealEditor(IntakeSchedule meal) {
        MealEditorActivity.MealArgs args = new MealEditorActivity.MealArgs(
                meal.getId(), 2, false);

        Intent intent = new Intent(context, MealEditorActivity.class);
        Bundle bundle = new Bundle();
        args.saveToBundle(bundle);
        intent.putExtras(bundle);

        fragment.startActivityForResult(intent, REQUEST_EDIT_MEAL);
    }

    /**
     * Takes initial time and appends it with adder to show time when the medicine will be taken
     *  @param iv Wrapper containing initial take time label.
     * @param absTime Initial time.
     */
    public final void showIntakeTime(IntakeTimeItemView iv, Medicine medicine, DateTime absTime) {
        // Before food negates pillsDue and after food keeps it, e.g. 15 becomes -15 or +15 from
        // the meal time.
        int due;
        // 0: before food, 1: after food
        if (medicine.getPeriodicity() == 0) {
            // The cast drops any fractional part of pillsDue.
            due = (int) -medicine.getPillsDue();
        } else if (medicine.getPeriodicity() == 1) {
            due = (int) medicine.getPillsDue();
        } else {
            if (selectedIndex == -1) due = 0;
            else due = selectedIndex;
        }
        absTime = absTime.plusMinutes(due);
        String relativeTime = TimeFormatter.formatTime(absTime, settingsDao.getSettings());
        iv.setTimeMedicine(relativeTime);
    }
}
