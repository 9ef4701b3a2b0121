/*
 * Drives a screen that either creates a new meal or edits an existing one, chosen by the mode
 * passed to bind. bind looks up the views and sets the shared controls; then setupCreateMode or
 * setupEditMode attaches the listeners for that mode. User actions change meal and resultCode, and
 * saveResult turns them into a MealChange bundle set as the activity result. In create mode the
 * meal is created through mealManager only when the ready button is pressed. In edit mode each
 * change goes into meal, which saveResult writes back through updateMeal.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.components.Views.BottomDialog;

import org.joda.time.DateTime;

public final class MealEditorPresenter {

    private static final int MODE_CREATE = 1;
    private static final int MODE_EDIT = 2;

    // Result codes passed back to the calling activity
    private static final int RESULT_DELETED = 1;
    private static final int RESULT_UPDATED = 2;
    private static final int RESULT_CANCELED = 4;
    private static final int RESULT_CREATED = 5;

    public Activity activity;
    public int mode;

    public EditText nameEditText;
    public SwitchCompat notificationSwitch;
    public ImageView deleteButton;
    public ImageButton backButton;
    public TimePicker timePicker;
    public TextView readyButton;

    public SettingsDao settings;
    public MealDao mealManager;
    public MedicineIntakeDao mealChecker;

    public EditableIntakeSchedule meal;
    /**
     * Starts at 3, a value no named result constant uses, and keeps it until an action replaces
     * it.
     */
    public int resultCode = 3;
    public boolean hasDependents;

    /**
     * Computed once when the class loads; only its hour and minute, 10 and 0, are read.
     */
    public static final DateTime defaultTime = DateTime.now().withHourOfDay(10).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);

    public MealEditorPresenter(MealDao foodManager, MedicineIntakeDao mealChecker, SettingsDao settings){
        this.mealManager = foodManager;
        this.mealChecker = mealChecker;
        this.settings = settings;
    }

    public void bind(Activity activity, MealEditorActivity.MealArgs args) {
        this.mode =args.getMode();
        this.activity = activity;

        nameEditText = activity.findViewById(R.id.mealNameEditText);
        notificationSwitch = activity.findViewById(R.id.enableNotification);
        timePicker = activity.findViewById(R.id.timePicker);
        deleteButton = activity.findViewById(R.id.deleteMeal);
        readyButton = activity.findViewById(R.id.readyButton);
        backButton = activity.findViewById(R.id.backImageButton);
        // Follows the 24-hour setting stored in settings.
        timePicker.setIs24HourView(settings.getSettings().is24HourFormat());

        deleteButton.setEnabled(args.getCanDeleteMeal());
        deleteButton.setVisibility(args.getCanDeleteMeal() ? View.VISIBLE : View.GONE);

        // This listener acts only in create mode; setupEditMode runs later and replaces it with
        // one that calls handleBack.
        backButton.setOnClickListener(v -> {
            if(mode == MODE_CREATE) {
                resultCode = RESULT_CANCELED;
                activity.finish();
            }
        });

        nameEditText.setOnEditorActionListener(this::onEditorAction);

        // A mode other than 1 or 2 gets neither setup, so the views keep only what bind set.
        if(mode == MODE_CREATE){
            setupCreateMode();
        } else if(mode == MODE_EDIT) {
            setupEditMode(args.getMealId());
        }
    }

    public final void setupCreateMode(){
        PillsTimeApp.getAnalytics().logEvent("create_meal", null);

        // Ready stays disabled and dimmed to 0.4 alpha until the name has text; the watcher below
        // toggles it after every edit, and a name of only spaces counts as text.
        readyButton.setEnabled(false);
        readyButton.setAlpha(0.4f);
        readyButton.setVisibility(View.VISIBLE);

        nameEditText.setText("");
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().isEmpty()) {
                    readyButton.setEnabled(false);
                    readyButton.setAlpha(0.4f);
                }
                else {
                    readyButton.setEnabled(true);
                    readyButton.setAlpha(1.0f);
                }
            }
        });
        nameEditText.requestFocus();
        KeyboardUtils.show(activity, nameEditText);

        // Only the hour and minute go to the picker.
        TimePickerCompat.setTime(timePicker, defaultTime.getHourOfDay(),defaultTime.getMinuteOfHour());
        notificationSwitch.setChecked(true);

        View.OnClickListener readyClick = v -> {
            // The meal is created here and then wrapped so saveResult can report its id; notify is
            // 1 when the switch is on and 0 otherwise.
            IntakeSchedule schedule = mealManager.createMeal(nameEditText.getText().toString(),
                    TimePickerCompat.getHour(timePicker), TimePickerCompat.getMinute(timePicker),
                    notificationSwitch.isChecked() ? 1 : 0);
            meal = new EditableIntakeSchedule(schedule);
            resultCode = RESULT_CREATED;
            activity.finish();
        };

        readyButton.setOnClickListener(readyClick);
    }

    public final void applyName(IntakeSchedule schedule){
        nameEditText.setText(schedule.getName());
    }

    public void applyNotification(IntakeSchedule schedule){
        // Only a notify value of exactly 1 turns the switch on; any other value turns it off.
        boolean isNotificationEnabled = schedule.getNotify() == 1;

        notificationSwitch.setChecked(isNotificationEnabled);
    }

    public final void applyTime(IntakeSchedule schedule){
        TimePickerCompat.setTime(timePicker, schedule.getHour(), schedule.getMinute());
    }

    public final void setupEditMode(long mealId){
        backButton.setOnClickListener(v -> handleBack());

        // Checked once when the screen opens; confirmDelete relies on this cached answer.
        hasDependents = mealChecker.hasCompleteMedicineInMeal(mealId);

        readyButton.setEnabled(false);
        readyButton.setVisibility(View.GONE);

        meal = new EditableIntakeSchedule(mealManager.getMeal(mealId));

        // The fields are filled before the listeners below are attached, so loading the stored
        // values neither edits meal nor marks the result as updated.
        applyName(meal);
        applyTime(meal);
        applyNotification(meal);

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change copies the whole text into meal, not only the changed range.
                meal.setName(s.toString());

                resultCode = RESULT_UPDATED;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            meal.setTime(hourOfDay, minute);

            resultCode = RESULT_UPDATED;

        });

        notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            meal.setNotify(isChecked ? 1 : 0);
            resultCode = RESULT_UPDATED;
        });

        deleteButton.setOnClickListener(v -> confirmDelete(meal));
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions can arrive with a null event, so Enter is checked only when an event is
        // present; returning true consumes the action and false leaves default handling.
        if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                ((event != null) &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            v.clearFocus();
            KeyboardUtils.hide(v.getContext(), v.getWindowToken());

            return true;
        }
        return false;
    }

    public final void confirmDelete(IntakeSchedule schedule){
        // When completed medicine depends on the meal, deletion is refused and only a warning is
        // shown.
        if(hasDependents){
            showDeleteWarningDialog(activity);
            return;
        }
        BottomDialog bottomDialog = new BottomDialog(activity);
        bottomDialog.setTitle(R.string.food_delete_title);
        bottomDialog.setDescriptionTop(R.string.food_delete_subtitle);
        bottomDialog.setSecondaryButton(R.string.delete, BottomDialog.ButtonStyle.RED);
        bottomDialog.setPrimaryButtonText(R.string.cancel);
        bottomDialog.setPrimaryButtonClickListener(view -> bottomDialog.dismiss());
        bottomDialog.setSecondaryButtonClickListener(view -> {
            mealManager.deleteMeal(schedule.getId());
            resultCode = RESULT_DELETED;
            // Clearing meal makes saveResult report id -1 and skip the update for the deleted
            // meal.
            meal = null;
            activity.finish();
        });
        bottomDialog.show();
    }

    public final void showDeleteWarningDialog(Activity context){
        BottomDialog bottomDialog = new BottomDialog(context);
        bottomDialog.setPrimaryButtonText(R.string.ready);
        bottomDialog.setTitle(R.string.food_delete_warning);
        bottomDialog.setPrimaryButtonClickListener(view -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    public void saveResult(Activity context){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        MealEditorActivity.MealChange change;

        // Outcomes as (code, id): create left without ready gives (4 or 3, -1), create after ready
        // gives (5, new id), edit after delete gives (1, -1), and any other edit writes meal back
        // and gives (2, id).
        if(mode == MODE_CREATE) {

            if(this.meal == null)
                change = new MealEditorActivity.MealChange(resultCode, -1L);
            else
                change = new MealEditorActivity.MealChange(resultCode, this.meal.getId());
        } else {
            if(meal == null)
                change = new MealEditorActivity.MealChange(resultCode, -1L);
            else{
                // updateMeal runs whenever the edited meal still exists, even if nothing changed,
                // and the code is forced to RESULT_UPDATED.
                mealManager.updateMeal(meal);
                resultCode = RESULT_UPDATED;
                change = new MealEditorActivity.MealChange(resultCode, this.meal.getId());
            }

        }

        change.saveToBundle(bundle);
        intent.putExtras(bundle);

        // Activity.RESULT_OK is sent in every case; the outcome travels in the MealChange extras.
        context.setResult(Activity.RESULT_OK, intent);
    }

    public void handleBack() {
        // An empty name blocks leaving: the dialog appears and the activity keeps running.
        if(isNameEmpty()) {
            showNewFoodDialog();
            return;
        }

        // In edit mode the current resultCode is kept.
        if(mode == MODE_CREATE)
            resultCode = RESULT_CANCELED;

        activity.finish();
    }

    public final boolean isNameEmpty() {
        return nameEditText.getText().toString().isEmpty();
    }

    public final void showNewFoodDialog() {
        BottomDialog bottomDialog = new BottomDialog(activity);
        bottomDialog.setPrimaryButtonText(R.string.done);
        bottomDialog.setPrimaryButtonClickListener(view -> bottomDialog.dismiss());
        // However the dialog closes, focus and the keyboard return to the name field.
        bottomDialog.setOnDismissListener((dialogInterface) -> {
            nameEditText.requestFocus();
            KeyboardUtils.show(activity, nameEditText);
        });
        bottomDialog.setTitle(R.string.new_food_warning);
        bottomDialog.show();
    }
}
