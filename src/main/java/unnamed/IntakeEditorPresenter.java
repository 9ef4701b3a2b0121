/*
 * Drives the schedule screen of the quick medicine editor: the start time, the number of daily
 * intakes and the gap between them. The start time sits in hour and minute, and computeMaxInterval
 * and computeMaxCount derive from it the limits that bound the pickers. Every change goes through
 * setIntakeCount, which reschedules via ScheduleBuilder, reloads the medicine and its IntakeTime
 * rows and resets the start time from the first reloaded row. updateTimeViews and
 * updateIntervalLabel then redraw. createDialog must run before any dialog is shown, and
 * loadMedicine before any picker is used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collection;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.components.Views.RangeableNumberPicker;

import org.joda.time.DateTime;

public class IntakeEditorPresenter  {

    public BaseFragment activity;
    public Context context;
    public FlexboxLayout timesLayout;
    public ImageView navIcon;
    public TextView startTimeView;
    public TextView dependencyText;
    public ScheduleBuilder scheduleEditor;
    public BottomDialog takingTimeDialog;
    public MedicineRepository repository;
    public MedicineIntakeDao scheduler;

    public ImageView repeatIcon;

    /**
     * Upper bound for the intake-count picker, recomputed by updateMaxCount and setIntakeInterval.
     */
    public int maxCount;
    /**
     * Holds the largest allowed gap in minutes from computeMaxInterval, not the medicine's own
     * interval, which lives in medicine.
     */
    public int intervalMinutes;
    /**
     * Start time of the first intake; together with minute it feeds totalMinutes and so every
     * limit.
     */
    public int hour;
    public int minute;

    public EditableIntake medicine;

    public Collection<IntakeTime> intakeTimes = new ArrayList<>();

    public SettingsDao timePreferences;

    public IntakeEditorPresenter(BaseFragment activity, SettingsDao resource, MedicineRepository dataSource, MedicineIntakeDao scheduleRepository, MealDao mealRepository, boolean isStart) {
        this.activity = activity;
        this.timePreferences = resource;
        this.context = activity.getContext();
        this.repository = dataSource;
        this.scheduler = scheduleRepository;

        // The fragment's view must already exist, since every widget is looked up from it here.
        timesLayout = activity.getView().findViewById(R.id.intakeFlexLayout);
        startTimeView = activity.getView().findViewById(R.id.startTime);
        navIcon = activity.getView().findViewById(R.id.ivNavigationIcon);
        repeatIcon = activity.getView().findViewById(R.id.ivRepeatIcon);
        dependencyText = activity.getView().findViewById(R.id.dependencyValueTextView);
        scheduleEditor = new ScheduleBuilder(dataSource, scheduleRepository, mealRepository);

        startTimeView.setOnClickListener(view -> showFrequencyDialog());
        navIcon.setOnClickListener(view -> showFrequencyDialog());
        repeatIcon.setOnClickListener(view -> showFrequencyDialog());

        dependencyText.setOnClickListener(view -> showIntervalDialog());

        activity.getView().findViewById(R.id.button_back2).setOnClickListener(v -> {
            activity.getNavigator().goBack();
        });
        activity.getView().findViewById(R.id.button).setVisibility(View.GONE);
        // The toolbar's back goes back as button_back2 does; Ready returns to the summary past the
        // scheme choice, as Ready on the other schemes does.
        activity.getView().findViewById(R.id.backImageButton).setOnClickListener(v -> activity.getNavigator().goBack());
        activity.getView().findViewById(R.id.readyButton).setOnClickListener(v -> {
            activity.getNavigator().goBack();
            activity.getNavigator().goBack();
        });

        // Sets a default start of 09:00 before any medicine is loaded. The largest gap becomes
        // 1440 - 540 - 1 = 899 minutes, and with no medicine a 30-minute gap is assumed, giving
        // 899 / 30 + 1 = 30 intakes, clamped to 15.
        setTime(9, 0);
    }

    public final void showFrequencyDialog() {
        // Reuses the single takingTimeDialog from createDialog, so any content still showing, such
        // as the time picker, is closed first.
        if (takingTimeDialog.isShowing()) {
            takingTimeDialog.dismiss();
        }

        takingTimeDialog.setTitle(R.string.intake_frequency);
        takingTimeDialog.setPrimaryButtonText(R.string.done);
        takingTimeDialog.setContentLayout(R.layout.hasty_medicine_editor_frequncy_number_dialog);
        takingTimeDialog.setCancelable(false);
        takingTimeDialog.setCanceledOnTouchOutside(true);

        RangeableNumberPicker number = takingTimeDialog.findViewById(R.id.intakeDayNumberPicker);

        // Starts from the current number of reminders and caps the choice at maxCount.
        number.setValue(medicine.getReminderIds().size());
        number.setMaxValue(maxCount);

        View.OnClickListener ok = view -> {
            int times = number.getValue();

            // An unchanged count only closes the dialog, without rescheduling.
            if (medicine.getReminderIds().size() == times) {
                takingTimeDialog.dismiss();
                return;
            }
            // Reschedules with the medicine's current gap and the new count. It then redraws the
            // chips and recomputes the gap limit from the start time that setIntakeCount may have
            // moved.
            setIntakeCount(4, (int) medicine.getIntervalMinutes(), times);
            takingTimeDialog.dismiss();
            updateTimeViews();
            refreshIntervalLimit();
        };
        takingTimeDialog.setPrimaryButtonClickListener(ok);
        takingTimeDialog.show();
    }

    public final void refreshIntervalLimit() {
        intervalMinutes = computeMaxInterval();
    }

    public final void showIntervalDialog() {
        BottomDialog intakeIntervalDialog = new BottomDialog(context);
        intakeIntervalDialog.setCancelable(false);
        intakeIntervalDialog.setCanceledOnTouchOutside(true);

        intakeIntervalDialog.setContentLayout(R.layout.hasty_medicine_editor_interval_frequency_gap);
        intakeIntervalDialog.setTitle(R.string.interval_between);
        intakeIntervalDialog.setPrimaryButtonText(R.string.done);

        RangeableNumberPicker minutesPicker = intakeIntervalDialog.findViewById(R.id.minuteNumberPicker);
        RangeableNumberPicker hoursPicker = intakeIntervalDialog.findViewById(R.id.hourNumberPicker);

        // Splits the largest allowed gap into hours and minutes; with a 09:00 start, 899 minutes
        // becomes 14 hours and 59 minutes.
        int minutes = intervalMinutes % 60;
        int hours = (intervalMinutes - minutes) / 60;

        int selectedMinutes = (int) (medicine.getIntervalMinutes() % 60);
        int selectedHours = (int) ((medicine.getIntervalMinutes() - selectedMinutes) / 60);
        // Bounds the minute picker by the hour already chosen. At zero hours the minimum is 1, so
        // the gap cannot be zero. At the maximum hour the minutes stop at the limit's remainder: a
        // 140-minute limit (start 21:39) with 2 hours chosen allows 0 to 20 minutes.
        if (selectedHours == 0 && hours == 0) {
            minutesPicker.setMaxValue(minutes);
            minutesPicker.setMinValue(1);
            if (minutesPicker.getValue() == 0) {
                minutesPicker.setValue(1);
            }
        } else if (selectedHours == 0) {
            minutesPicker.setMaxValue(59);
            minutesPicker.setMinValue(1);
        } else if (selectedHours == hours) {
            minutesPicker.setMaxValue(minutes);
            minutesPicker.setMinValue(0);
        } else {
            minutesPicker.setMaxValue(59);
            minutesPicker.setMinValue(0);
        }
        minutesPicker.setValue((int) medicine.getIntervalMinutes() % 60);
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(hours);
        hoursPicker.setValue((int) ((medicine.getIntervalMinutes() - (medicine.getIntervalMinutes() % 60)) / 60));
        // Applies the same bounds whenever the hour changes, and lifts a zero minute value to 1
        // when the hour drops to zero.
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 0 && hours == 0) {
                minutesPicker.setMaxValue(minutes);
                minutesPicker.setMinValue(1);
                if (minutesPicker.getValue() == 0) {
                    minutesPicker.setValue(1);
                }
            } else if (newVal == 0) {
                minutesPicker.setMaxValue(59);
                minutesPicker.setMinValue(1);
                if (minutesPicker.getValue() == 0) {
                    minutesPicker.setValue(1);
                }
            } else if (newVal == hours) {
                minutesPicker.setMaxValue(minutes);
                minutesPicker.setMinValue(0);
            } else {
                minutesPicker.setMaxValue(59);
                minutesPicker.setMinValue(0);
            }
        });

        intakeIntervalDialog.setPrimaryButtonClickListener(view -> {
            int setMinutes = minutesPicker.getValue();
            int setHours = hoursPicker.getValue();

            // Joins the pickers into minutes, so 1 hour and 30 minutes gives 90. The limits are
            // refreshed afterwards so that the next dialog reflects the rescheduled start time.
            int min = setHours * 60 + setMinutes;

            intakeIntervalDialog.dismiss();
            setIntakeInterval(min);
            refreshIntervalLimit();
            updateMaxCount();
            updateIntervalLabel();
        });

        intakeIntervalDialog.show();
    }

    public final void updateIntervalLabel() {
        // Picks the label from the parts of the gap: 45 gives the minutes string with 45, 120
        // gives the hourly string with 2, and 90 gives the hourly string with 1 followed by 30 and
        // the min suffix.
        int hours = (int) medicine.getIntervalMinutes() / 60;
        int minutes = (int) medicine.getIntervalMinutes() % 60;
        if (hours == 0) {
            String pattern = activity.getString(R.string.every_min);
            String value = String.format(pattern, String.valueOf(minutes));
            dependencyText.setText(value);
        } else if (minutes == 0) {
            String pattern = activity.getString(R.string.reception_every_hour);
            String value = String.format(pattern, String.valueOf(hours));
            dependencyText.setText(value);
        } else {
            String pattern = activity.getString(R.string.reception_every_hour);
            String min = activity.getString(R.string.min);
            String value = String.format(pattern, String.valueOf(hours)) + " " + minutes + " " + min;
            dependencyText.setText(value);
        }
    }

    public final void updateTimeViews() {
        String pattern = context.getString(R.string.times_per_day);
        int count = medicine.getReminderIds().size();
        startTimeView.setText(String.format(pattern, String.valueOf(count)));

        timesLayout.setJustifyContent(JustifyContent.CENTER);

        // Brings the chip count in line with intakeTimes, removing surplus chips from the front or
        // inflating new ones, then binds each chip in iteration order.
        int viewsCount = timesLayout.getChildCount();
        if (intakeTimes.size() < viewsCount) {
            timesLayout.removeViews(0, viewsCount - intakeTimes.size());
        } else if (intakeTimes.size() > viewsCount) {
            for (int i = 0; i < intakeTimes.size() - viewsCount; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.hasty_medicine_editor_time_layout, null);
                timesLayout.addView(view);
            }
        }

        int offset = 0;
        for (IntakeTime intakeTime : intakeTimes) {
            // Each child is cast to TextView, so the root of the inflated chip layout has to be a
            // TextView.
            TextView textView = (TextView) timesLayout.getChildAt(offset);
            textView.setText(TimeFormatter.formatTime(new DateTime(intakeTime.getTime()), timePreferences.getSettings()));
            // The first chip, the start-time intake, gets the blue background.
            if (offset == 0) {
                textView.setBackgroundResource(R.drawable.hasty_medicine_editor_time_background_blue);
            } else {
                textView.setBackgroundResource(R.drawable.hasty_medicine_editor_time_background);
            }
            int finalOffset = offset;
            // Every chip gets a listener, but showTimePicker ignores offsets above 0, so only the
            // first time can be edited.
            textView.setOnClickListener(view -> showTimePicker(intakeTime, finalOffset));
            offset++;
        }
    }

    /**
     * Must run before showFrequencyDialog, showTimePicker or setIntakeInterval, which use the
     * dialog without a null check; dismissDialog clears it again.
     */
    public void createDialog() {
        takingTimeDialog = new BottomDialog(activity.getContext());
    }

    public void dismissDialog() {
        if(takingTimeDialog != null) {
            takingTimeDialog.dismiss();
            takingTimeDialog = null;
        }
    }

    public final void updateMaxCount() {
        maxCount = computeMaxCount(this.medicine != null ? (int) this.medicine.getIntervalMinutes() : 30);
    }

    public void loadMedicine(long medicineId) {
        this.medicine = new EditableIntake(repository.getMedicine(medicineId));
        ensureIntakes();
        // Re-reads the times after ensureIntakes, which may have just created them.
        intakeTimes = scheduler.findByIds(medicine.getReminderIds());
        updateTimeViews();
        updateIntervalLabel();
    }

    // Minutes left in the day after the start time
    public final int computeMaxInterval() {
        // Subtracts the start time and one more minute from the 1440 minutes of a day: at 20:00
        // this gives 1440 - 1200 - 1 = 239.
        int nightTime = 60 * 24;
        return nightTime - totalMinutes() - 1;
    }

    public final void ensureIntakes() {
        if(medicine.getReminderIds().size() == 0) {
            // A medicine without reminders is given two intakes 30 minutes apart.
            setIntakeCount(4, 30, 2);
        }
    }

    public final void setIntakeCount(int type, int interval, int frequenceCount) {
        // The medicine object is replaced after scheduling, so references to the old
        // EditableIntake go stale; the reloaded reminder times become intakeTimes.
        scheduleEditor.scheduleMedicine(medicine, type, interval, frequenceCount);

        medicine = new EditableIntake(repository.getMedicine(medicine.getId()));
        intakeTimes = scheduler.findByIds(medicine.getReminderIds());
        if (intakeTimes.size() > 0) {
            // Takes the first time in the order findByIds returns them and moves the start time
            // there, which also recomputes maxCount and the gap limit.
            DateTime time = new DateTime(intakeTimes.toArray(new IntakeTime[0])[0].getTime());
            setTime(time.getHourOfDay(), time.getMinuteOfHour());
        }
    }

    public final void showTimePicker(IntakeTime intakeTime, int offset) {
        if(takingTimeDialog.isShowing()) {
            takingTimeDialog.dismiss();
        }

        // Later chips still close any showing dialog, then return without opening anything.
        if (offset > 0) {
            return;
        }

        takingTimeDialog.setContentLayout(R.layout.hasty_medicine_editor_arbitrary_time_dialog);
        takingTimeDialog.setTitle(R.string.injection_time);
        takingTimeDialog.setPrimaryButtonText(R.string.done);
        takingTimeDialog.setCancelable(false);
        takingTimeDialog.setCanceledOnTouchOutside(true);

        TimePicker timePicker = takingTimeDialog.findViewById(R.id.timePicker);

        DateTime time = new DateTime(intakeTime.getTime());
        TimePickerCompat.setTime(timePicker, time.getHourOfDay(), time.getMinuteOfHour());

        timePicker.setIs24HourView(timePreferences.getSettings().is24HourFormat());
        takingTimeDialog.setPrimaryButtonClickListener(view -> {
            // If the picked hour and minute equal the current ones, the dialog just closes.
            if (TimePickerCompat.getHour(timePicker) == time.getHourOfDay() && TimePickerCompat.getMinute(timePicker) == time.getMinuteOfHour()) {
                takingTimeDialog.dismiss();
                return;
            }

            // A new start time reschedules all intakes with the unchanged gap, and
            // setIntakeInterval closes the dialog.
            setTime(TimePickerCompat.getHour(timePicker), TimePickerCompat.getMinute(timePicker));
            applyCurrentInterval();
        });
        takingTimeDialog.show();
    }

    public final void applyCurrentInterval() {
        setIntakeInterval((int) medicine.getIntervalMinutes());
    }

    public final void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        scheduleEditor.setStartHour(hour);
        scheduleEditor.setHourOffset(minute);
        updateMaxCount();
        refreshIntervalLimit();
    }

    public final void setIntakeInterval(int minutes) {
        if (medicine == null) {
            return;
        }

        // maxCount is recomputed for the new gap before the count is clamped, using the start time
        // already set.
        maxCount = computeMaxCount(minutes);

        int times = 4;
        // Keeps the current number of intakes unless it no longer fits: 6 intakes with a 60-minute
        // gap and a 239-minute limit shrink to 4.
        int count = intakeTimes.size() <= maxCount ? intakeTimes.size() : maxCount;

        setIntakeCount(times, minutes, count);
        takingTimeDialog.dismiss();
        updateTimeViews();
    }

    // How many intakes with the given gap fit into the rest of the day, between 1 and 15
    public final int computeMaxCount(int intervalMinutes) {
        // A zero gap is treated as 1 minute, which avoids division by zero.
        if (intervalMinutes == 0) {
            intervalMinutes = 1;
        }
        // Counts the start intake plus each full gap that fits in the rest of the day, clamped to
        // 1..15. A 239-minute limit with a 60-minute gap gives 239 / 60 + 1 = 4, and a zero limit
        // gives 1.
        return Math.min(Math.max(computeMaxInterval() / intervalMinutes + 1, 1), 15);
    }

    public final int totalMinutes() {
        return hour * 60 + minute;
    }
}
