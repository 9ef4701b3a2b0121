/*
 * Shows a read-only summary of one medicine and reacts to its edit, pause, resume and remove
 * buttons. The medicine is supplied through setMedicine. initDbHelper creates the DAOs, and
 * initViews sets up the toolbar, presenter and icon loader. Each onStart rebuilds the screen
 * through bindMedicine, which goes back when no medicine was set. bindMedicine reads intake, meal,
 * record and settings data from the DAOs and passes formatted text and images to
 * MedicineInformationPresenter, which does the view work.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineViewer.MedicineInformationPresenter;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

public final class MedicineInfoFragment extends BaseFragment {

    public MedicineIntakeDao dayRepository;
    public IntakeRecordDao ringtoneRepository;
    public MedicineRepository medicineRepository;
    /**
     * Set by setMedicine before the fragment starts; pause and resume replace it with the object
     * the repository returns.
     */
    public Medicine medicine;
    public MealDao dataSource;
    public IconLoader2 imageLoader;
    public MedicineInformationPresenter presenter;
    public SettingsDao settingsRepository;

    /**
     * Use in order to initialize databases
     */
    @Override
    public void initDbHelper(Database component) {
        this.medicineRepository = new MedicineRepository(component);
        this.dayRepository = new MedicineIntakeDao(component);
        this.dataSource = new MealDao(component);
        this.settingsRepository = new SettingsDao(component);
        this.ringtoneRepository = new IntakeRecordDao(component);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ToolbarHelper.setupToolbar((HostActivity) getActivity(), (Toolbar) getView().findViewById(R.id.toolbar));
        presenter = new MedicineInformationPresenter(getActivity());
        imageLoader = new IconLoader2(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        bindMedicine();
    }

    public final void setColors(int widgetId, int color) {
        // Uses the medicine colour at alpha 153 of 255 for the top of a vertical gradient that
        // ends in -1, which as an ARGB int is opaque white.
        int pixel = Color.argb(153, Color.red(color), Color.green(color), Color.blue(color));
        GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{pixel, -1});

        // The small icon is chosen by the unit value passed as widgetId and tinted with the same
        // colour.
        Drawable icon = imageLoader.loadIcon(widgetId, color);

        presenter.setSmallPhoto(icon);
        presenter.setPhoto(backgroundGradient);
    }


    public final void bindMedicine() {
        // Without a medicine the screen has nothing to show, so it closes itself.
        if (medicine == null) {
            getNavigator().goBack();
            return;
        }

        presenter.setTitle(medicine.getName());
        presenter.setPaused(medicine.isPaused());

        bindUnitsAndImage();

        // Any nonzero notification type shows as DEFAULT; only 0 maps to NONE.
        MedicineInformationPresenter.NotifyType type = medicine.getNotificationType() == 0 ? MedicineInformationPresenter.NotifyType.NONE : MedicineInformationPresenter.NotifyType.DEFAULT;
        presenter.setNotificationType(type);

        long time = ringtoneRepository.getLastTakenTime(medicine.getId());
        String timePattern;
        NotificationSettings2 timePreferences = settingsRepository.getSettings();

        if (timePreferences.is24HourFormat()) {
            timePattern = "HH:mm";
        } else {
            timePattern = "HH:mm a";
        }

        bindRingtone(time, timePreferences, timePattern);
        bindDates(timePreferences);
        bindIntakeList(timePattern);

        presenter.setClickListener(this::onItemClick);
        bindScheduleText();
        bindNotes();

        float amount = medicine.getAmount();
        int periodicity = medicine.getPeriodicity();
        // The interval in minutes is passed on as the food gap shown in the dosage line.
        int pillsDue = (int) medicine.getIntervalMinutes();
        bindDosage(amount, periodicity, pillsDue);
    }

    public final void bindScheduleText() {
        int timeDependency = medicine.getTimeDependency();

        String valueStr;
        // Maps the dependency code to its schedule phrase, and codes other than 1 to 6 fall back
        // to the one-day phrase. Code 5 puts the skipped-days count before the taking-days count
        // in its pattern.
        if (timeDependency == 1) {
            valueStr = getString(R.string.reception_everyday);
        } else if (timeDependency == 2) {
            valueStr = String.format(getString(R.string.reception_every_days), String.valueOf(medicine.getTakingDaysCount()));
        } else if (timeDependency == 3) {
            valueStr = formatWeekdays(medicine);
        } else if (timeDependency == 6) {
            valueStr = getString(R.string.reception_every_week);
        } else if (timeDependency == 5) {
            valueStr = String.format(getString(R.string.take_x_skip_y_pattern), String.valueOf(medicine.getSkippedDaysCount()), String.valueOf(medicine.getTakingDaysCount()));
        } else if (timeDependency == 4) {
            valueStr = getString(R.string.receprion_specific_dates);
        } else {
            valueStr = getString(R.string.reception_only_one_day);
        }

        String value;

        // Appends the reminder count: an everyday medicine with 3 reminders shows the everyday
        // phrase, a comma, then the times-per-day phrase with 3.
        String timeStr = String.format(getString(R.string.times_per_day), String.valueOf(medicine.getReminderIds().size()));
        value = String.format("%s, %s", valueStr, timeStr);

        presenter.setDescLine1(value);
    }

    public final void bindUnitsAndImage() {
        // A stored photo replaces the generated icon, so the small photo is cleared; otherwise the
        // colours and icon come from setColors.
        if (medicine.hasPhotoPath()) {
            presenter.loadPhoto(medicine.getPhotoPath());
            presenter.setSmallPhoto((Drawable) null);
        } else {
            int color = medicine.getColor();
            setColors(medicine.getUnit().value, color);
        }
    }

    public final void bindNotes() {
        String notes = medicine.getPurpose();
        if (notes == null || notes.isEmpty()) {
            presenter.hideDescLine3();
        } else {
            presenter.showDescLine3(notes);
        }
    }


    public final void bindDates(NotificationSettings2 timePreferences) {
        String dateStr = DateTimeFormat.forPattern(timePreferences.getDatePattern()).print(medicine.getInitialIntakeTime());
        String dateFinish = DateTimeFormat.forPattern(timePreferences.getDatePattern()).print(medicine.getFinishIntakeTime());
        String dateFormat = getString(R.string.from_to_dates);
        String date = String.format(dateFormat, dateStr, dateFinish);

        String percentDaysFormat = getString(R.string.percentage_left_days);
        int percentage = 0;
        int daysLeft = 0;
        String percentageLeft;

        // Chooses one of three cases by the current time. After the finish it shows 100 percent
        // and 0 days, before the start 0 percent and the full span, and otherwise the elapsed
        // share.
        if (medicine.getFinishDateTime().getMillis() < DateTime.now().getMillis()) {
            percentageLeft = String.format(percentDaysFormat, "100", "0");
        } else if (medicine.getInitialDateTime().getMillis() > DateTime.now().getMillis()) {
            // Before the start the span is not incremented, so it is one less than the inclusive
            // count used once the course is running.
            int daysCount = Days.daysBetween(medicine.getInitialDateTime(), medicine.getFinishDateTime()).getDays();
            percentageLeft = String.format(percentDaysFormat, String.valueOf(percentage), String.valueOf(daysCount));
        } else {
            // Counts both ends inclusively: a span of 9 whole days gives 10, 4 whole days left
            // gives 5, and the percentage is round((1 - 5 / 10) * 100) = 50.
            int daysCount = Days.daysBetween(medicine.getInitialDateTime(), medicine.getFinishDateTime()).getDays() + 1;
            daysLeft = Days.daysBetween(DateTime.now(), medicine.getFinishDateTime()).getDays() + 1;
            percentage = Math.round((1f - (float) daysLeft / daysCount) * 100f);
            percentageLeft = String.format(percentDaysFormat, String.valueOf(percentage), String.valueOf(daysLeft));
        }

        String value = String.format("%s\n%s", date, percentageLeft);
        presenter.setTimeOfTaken(value);
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    public final void bindRingtone(long time, NotificationSettings2 timePreferences, String timePattern) {
        // A value of -1 from getLastTakenTime means no intake was recorded, and the none string is
        // shown.
        if (time == -1) {
            presenter.setLastIntakeDate(getString(R.string.none_ringtone));
        } else {
            presenter.setLastIntakeDate(TimeFormatter2.formatTime(getContext(), time));
        }
    }

    public final void bindIntakeList(String timePattern) {
        List<IntakeTime> intakeTimes = dayRepository.findByIds(medicine.getReminderIds());

        presenter.clearIntakes();

        // Sorts ascending by time, comparing the longs directly rather than subtracting them,
        // which could overflow an int.
        Collections.sort(intakeTimes, (intakeTime, t1) -> {
            int i = 0;
            if (intakeTime.getTime() < t1.getTime()) {
                i = -1;
            }
            if (intakeTime.getTime() > t1.getTime()) {
                i = 1;
            }
            return i;
        });

        for (IntakeTime intakeTime : intakeTimes) {
            // A meal id other than -1 links the intake to a meal. The entry then shows the meal's
            // time and description and is marked skipped when the meal status is 1; otherwise only
            // the time is added.
            if (intakeTime.getMealId() != -1) {
                // Visibility is set for every entry, so after the loop it follows the last intake
                // in time order.
                presenter.setIntakeListVisible(true);
                IntakeSchedule meal = dataSource.getMeal(intakeTime.getMealId());
                boolean isSkipped = meal.getStatus() == 1;

                presenter.addIntake(TimeFormatter2.formatTime(getContext(), intakeTime.getTime()), TimeFormatter2.formatTime(getContext(), meal.getTime()), meal.getDescription(), isSkipped);
            } else {
                presenter.setIntakeListVisible(false);
                presenter.addTimeView(TimeFormatter2.formatTime(getContext(), intakeTime.getTime()));
            }

        }
    }

    public final void onItemClick(MedicineInformationPresenter.ClickItem item) {
        switch (item) {
            case BUTTON_EDIT:
                {
                    AppNavigator.startMedicineEditorById(getContext(), medicine.getId());
                    return;
                }

            case BUTTON_PAUSE:
                {
                    // Pause and resume keep the medicine returned by the repository, so later
                    // binds use what was saved.
                    medicine = medicineRepository.setPaused(medicine.getId(), true);
                    presenter.setPaused(true);
                    return;
                }

            case BUTTON_RESUME:
                {
                    medicine = medicineRepository.setPaused(medicine.getId(), false);
                    presenter.setPaused(false);
                    return;
                }

            case BUTTON_REMOVE:
                {
                    // Removal deletes the medicine and leaves the screen, since there is nothing
                    // left to show.
                    medicineRepository.deleteMedicine(medicine);
                    getNavigator().goBack();
                }
        }
    }

    public final void bindDosage(float amount, int periodicity, int pillsDue) {
        String[] unitsArray = getResources().getStringArray(R.array.medicine_units);

        String dosage;
        // Whole amounts print without decimals and others with two: 2.0 gives 2 and the unit name,
        // and 1.5 gives 1.50.
        if (amount == (int) amount) {
            String pattern = "%d %s";
            // The unit value indexes medicine_units, so it must lie within that array.
            dosage = String.format(pattern, (int) amount, unitsArray[medicine.getUnit().value]);
        } else {
            String pattern = "%.2f %s";
            dosage = String.format(pattern, amount, unitsArray[medicine.getUnit().value]);
        }

        String format = "%s, %s";
        // Periodicity 0 adds the minutes-before-food phrase, 1 the minutes-after-food phrase and 2
        // the during phrase. Any other value leaves just the dosage and a trailing space.
        if (periodicity == 0) {
            String str = String.format(getString(R.string.min_before_food), String.valueOf(pillsDue));
            presenter.setDescLine2(String.format(format, dosage, str));
        } else if (periodicity == 2) {
            presenter.setDescLine2(String.format(format, dosage, getString(R.string.during)));
        } else if (periodicity == 1) {
            String str = String.format(getString(R.string.min_after_food), String.valueOf(pillsDue));
            presenter.setDescLine2(String.format(format, dosage, str));
        } else {
            presenter.setDescLine2(String.format("%s %s", dosage, ""));
        }
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.medicine_activity;
    }

    public final String formatWeekdays(Medicine medicine) {
        Collection<Long> ids = medicine.getExtraIds();
        String format = getString(R.string.reception_days_of_week);
        String[] array = getResources().getStringArray(R.array.weekdays);
        String weekdays = "";
        int selectedCount = ids.size();
        int selectedChecked = 0;
        // Walks days 1 to 7 in order, so names come out in weekday order whatever order the ids
        // are stored in; id 1 maps to the first weekdays entry.
        for (int i = 1; i <= 7; i++) {
            int index = i - 1;
            for (long id : ids) {
                if (id == i) {
                    // The comma is left off after the match that reaches the size of the id
                    // collection: ids 5 and 1 give the first name, a comma, then the fifth name.
                    if (++selectedChecked == selectedCount) {
                        weekdays += array[index];
                    } else {
                        weekdays += array[index] + ", ";
                    }
                }
            }
        }
        return String.format(format, weekdays);
    }
}
