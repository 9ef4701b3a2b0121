/*
 * Drives the summary editor screen for one medicine. It binds the fragment's toolbar, option rows
 * and avatar, fills them from a MedicineDraft read from the repository, and opens a child screen
 * or dialog for each option. Construction only wires views. loadMedicine must run next: it
 * attaches the date-row listeners and loads intakeTimes and doseRecords, which bindFrequency
 * depends on. Child screens change the stored medicine by id, so the reload methods and
 * onPeriodicityResult read it again and rebuild the draft before refreshing their rows.
 * saveMedicine persists the draft, passes it on for intake scheduling and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import velbetra.pillstime.Models.Constants.MedicineUnit;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime.components.Views.OptionView;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public final class HastyMedicineEditorPresenter {
    /**
     * Bundle key used both by saveState to store the periodicity row's text and by
     * restorePeriodicityText to read it back, so both sides always agree.
     */
    public String periodicityTextKey = "periodicityTextKey";
    /**
     * Set by restoreMedicine when the stored medicine can no longer be found. While true,
     * loadMedicine leaves the start and finish rows unfilled. saveState clears it.
     */
    public boolean medicineNotFound = false;
    public ImageView avatarImageView;
    public TextView medicineNameView;
    public TextView purposeView;
    public TextView medicineView;
    public OptionView periodicityOptionView;
    public OptionView amountOptionView;
    public OptionView frequencyOptionView;
    public OptionView startDateOptionView;
    public OptionView notificationOptionView;
    public OptionView finishDateOptionView;
    public OptionView doctorOptionView;
    /**
     * Id of the medicine on screen, set by loadMedicine. The reload methods, the notification and
     * doctor pickers, and the null branch of onPeriodicityResult look the medicine up again
     * through it.
     */
    public long medicineId;
    /**
     * Working copy of the medicine. It is replaced by a fresh draft each time the repository is
     * read or updated, so any reference held elsewhere can go stale.
     */
    public MedicineDraft medicine;
    public IconLoader iconLoader;
    public FastAddFragment fragment;
    public MedicineRepository itemRepository;
    public SettingsDao doseStore;
    public IntakeRecordDao intakeScheduler;
    public PanelController panelController;
    public MealDao mealDao;
    /**
     * Intake times for the medicine's reminder ids, loaded in loadMedicine. bindFrequency sorts
     * this list in place.
     */
    public List<IntakeTime> intakeTimes;
    /**
     * Meals referenced by intakeTimes. bindFrequency matches them by id, and intakes whose meal is
     * not in this list are not shown.
     */
    public List<IntakeSchedule> doseRecords = new ArrayList<>();
    public MedicineIntakeDao mealStore;
    public AppointmentRepository appointmentRepository;
    /**
     * Enables opening the name editor, selects its slide direction and is passed to
     * persistMedicine when saving.
     */
    public boolean isMedicineMaster;
    public boolean isEdit;
    /**
     * When true, back and cancel finish the whole activity instead of leaving one screen, and the
     * amount row takes focus on creation.
     */
    public boolean finishOnBack;

    /**
     * The title, done, back and cancel views are the fragment's own toolbar, so the fragment's
     * view must exist when this runs.
     */
    public HastyMedicineEditorPresenter(
            final FastAddFragment fragment,
            final MedicineRepository medicineRepository,
            SettingsDao doseStore,
            MedicineIntakeDao mealStore,
            MealDao mealDao,
            AppointmentRepository appointmentRepository,
            final IntakeRecordDao intakeScheduler,
            AppointmentProvider appointmentProvider,
            boolean isMedicineMaster,
            boolean isEdit,
            final boolean finishOnBack, PanelController panelController) {
        this.fragment = fragment;
        this.itemRepository = medicineRepository;
        this.doseStore = doseStore;
        this.mealStore = mealStore;
        this.mealDao = mealDao;
        this.appointmentRepository = appointmentRepository;
        this.intakeScheduler = intakeScheduler;
        iconLoader = new IconLoader(fragment.getContext());
        this.panelController = panelController;
        this.isMedicineMaster = isMedicineMaster;
        this.isEdit = isEdit;
        this.finishOnBack = finishOnBack;
        // Every view below is looked up in this one root view, so the layout must contain each id
        // or the following setText and setOnClickListener calls fail.
        final View rootView = fragment.getRootView();

        TextView title = rootView.findViewById(R.id.titleTextView);
        title.setText(R.string.fast_add_title);

        Button doneButton = rootView.findViewById(R.id.readyButton);
        // getActivity is called when the button is clicked, not here, so the save uses whatever
        // activity hosts the fragment at that moment.
        doneButton.setOnClickListener(v -> saveMedicine(fragment.getActivity()));

        avatarImageView = rootView.findViewById(R.id.avatarImageView);
        medicineNameView = rootView.findViewById(R.id.medicineNameEditText);
        purposeView = rootView.findViewById(R.id.purposeTextView);
        medicineView = rootView.findViewById(R.id.medicineTextView);
        periodicityOptionView = rootView.findViewById(R.id.periodicityOptionView);
        amountOptionView = rootView.findViewById(R.id.amountOptionView);
        frequencyOptionView = rootView.findViewById(R.id.frequencyOptionView);
        startDateOptionView = rootView.findViewById(R.id.startDateOptionView);
        notificationOptionView = rootView.findViewById(R.id.notificationOptionView);
        finishDateOptionView = rootView.findViewById(R.id.finishDateOptionView);
        doctorOptionView = rootView.findViewById(R.id.doctorOptionView);

        // The start and finish date rows get no listener here, because their pickers need a
        // medicine; loadMedicine attaches them.
        notificationOptionView.setOnClickListener(v -> openNotificationPicker());
        periodicityOptionView.setOnClickListener(v -> openPeriodicityPicker());
        amountOptionView.setOnClickListener(v -> openAmountPicker());
        doctorOptionView.setOnClickListener(v -> openDoctorPicker());

        // Focus is given to the amount row only in the flow that closes the activity on back.
        if (finishOnBack) {
            amountOptionView.setFocusable(true);
            amountOptionView.requestFocus();
        }

        final EditorNavigator navigator = fragment.getNavigator();
        View backButton = rootView.findViewById(R.id.backImageButton);

        // Back and cancel share the same rule: finish the activity when finishOnBack is set,
        // otherwise ask the navigator to go back one screen.
        backButton.setOnClickListener(v -> {
            if (finishOnBack) {
                fragment.getActivity().finish();
            } else {
                navigator.goBack();
            }
        });

        View cancelButton = rootView.findViewById(R.id.backButton);

        cancelButton.setOnClickListener(v -> {
            if (finishOnBack) {
                fragment.getActivity().finish();
            } else {
                navigator.goBack();
            }
        });


        // The name, purpose, form text and avatar all route to the same handler, so a tap anywhere
        // on the header behaves the same.
        medicineNameView.setOnClickListener(this::openMedicineEditor);
        purposeView.setOnClickListener(this::openMedicineEditor);
        medicineView.setOnClickListener(this::openMedicineEditor);
        avatarImageView.setOnClickListener(this::openMedicineEditor);

    }

    /**
     * Without finishOnBack or the master flag, the tap does not open an editor; it sends the
     * navigator back to its start screen. Otherwise it pushes a HastyMedicineEditorFragment for
     * the current medicine's id, marked as not new and as opened from this final screen, under the
     * back-stack tag "nameChange".
     */
    public final void openMedicineEditor(View v) {
        DoseRecord medicine;
        if (finishOnBack || isMedicineMaster) {
            medicine = this.medicine;
        } else {
            fragment.getNavigator().returnToStart();
            return;
        }

        Fragment fragment = new HastyMedicineEditorFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean("medicineIsNewKey", false);
        arguments.putBoolean("cameFromFinalScreen", true);
        arguments.putLong("medicineIdKey", medicine.getId());
        arguments.putBoolean("isMedicineMaster", isMedicineMaster);

        fragment.setArguments(arguments);
        ScreenTransaction transaction = this.fragment.getNavigator().beginTransaction();
        String tag = "nameChange";

        // The master flow slides the new screen in from the left, the mirror of the other branch
        // below. Apart from the animations, both branches run the same back-stack, replace and
        // commit steps.
        if (isMedicineMaster) {
            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
            transaction.addToBackStack(tag);
            transaction.replace(R.id.fragmentLayout, fragment);
            transaction.commit();
            return;
        }

        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.commit();
    }

    /**
     * Reads the medicine from the repository again, since the date picker stores its choice
     * itself, then redraws only the start row.
     */
    public void reloadStartDate() {
        this.medicine = new MedicineDraft(itemRepository.getMedicineById(medicineId));
        setDateText(startDateOptionView, R.string.start_colon, medicine.getStartTime());
    }

    /**
     * Pushes the date picker for this medicine. The target fragment and request code 4890 let the
     * picker deliver its result back to the hosting fragment.
     */
    public final void openStartDatePicker() {
        MedicineDatePickerFragment datePickerFragment = new MedicineDatePickerFragment();

        datePickerFragment.setDbHelper(fragment.getDbHelperProvider());

        datePickerFragment.setTargetFragment(fragment, 4890);

        Bundle arguments = new Bundle();
        arguments.putLong("medicineIdKey", medicine.getId());
        datePickerFragment.setArguments(arguments);

        ScreenTransaction transaction = fragment.getNavigator().beginTransaction();
        String tag = "startDate";
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, datePickerFragment);
        transaction.commit();
    }

    /**
     * An endless medicine shows the constant-intake text. Any other medicine shows its finish
     * time, formatted the same way as the start date.
     */
    public final void updateFinishDate() {
        if (!medicine.isEndless()) {
            setDateText(finishDateOptionView, R.string.end_colon,
                    medicine.getFinishIntakeTime());
        } else {
            finishDateOptionView.setContentText(R.string.take_constantly);
        }
    }

    /**
     * Rebuilds the draft from storage after the finish date changes elsewhere, then redraws the
     * finish row.
     */
    public void reloadFinishDate() {
        this.medicine = new MedicineDraft(itemRepository.getMedicineById(medicineId));
        updateFinishDate();
    }

    /**
     * The dialog receives the repository and intake scheduler so that it can store the new finish
     * date and its consequences itself.
     */
    public final void openFinishDatePicker() {
        FinishDateDialog.showFinishDateDialog(fragment, medicine, itemRepository, intakeScheduler);
    }

    /**
     * Opens the notification options for medicineId. Using the field rather than the draft means
     * it works as soon as loadMedicine has set the id.
     */
    public final void openNotificationPicker() {
        NotificationOptionsFragment notificationOptionsFragment =
                new NotificationOptionsFragment();
        notificationOptionsFragment.setDbHelper(fragment.getDbHelperProvider());

        Bundle arguments = new Bundle();
        arguments.putLong("medicineIdKey", medicineId);
        notificationOptionsFragment.setArguments(arguments);

        ScreenTransaction transaction = fragment.getNavigator().beginTransaction();
        String tag = "notificationPicker";
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, notificationOptionsFragment);
        transaction.commit();
    }

    /**
     * Notification types 0, 1 and 2 map to none, default and alarm. Any other value leaves the
     * row's text as it was.
     */
    public final void updateNotificationText(DoseRecord medicine) {
        if (medicine.getNotificationType() == 0) {
            notificationOptionView.setContentText(R.string.no_notificaions);
        } else if (medicine.getNotificationType() == 1) {
            notificationOptionView.setContentText(R.string.default_notifications);
        } else if (medicine.getNotificationType() == 2) {
            notificationOptionView.setContentText(R.string.alarm);
        }
    }

    /**
     * Rebuilds the draft from storage after the doctor screen returns, then redraws the doctor
     * row.
     */
    public void reloadDoctor() {
        this.medicine = new MedicineDraft(itemRepository.getMedicineById(medicineId));
        updateDoctorText(medicine);
    }

    /**
     * Restores header text saved across recreation. The bundle must hold the unit, color, image
     * path, name and purpose keys written elsewhere.
     */
    public void restoreState(Bundle savedInstanceState) {
        int medicineUnit = savedInstanceState.getInt("medicineUnitKey");
        int color = savedInstanceState.getInt("iconColorKey");
        String path = savedInstanceState.getString("imagePathKey");

        String medicineName = savedInstanceState.getString("medicineName");
        String medicinePurpose = savedInstanceState.getString("medicinePurpose");
        medicineNameView.setText(medicineName);
        purposeView.setText(medicinePurpose);
        // A saved image path takes precedence. The unit-and-color icon is drawn only when no path
        // was saved.
        if (path != null) {
            setAvatar(path);
            return;
        }

        updateIcon(medicineUnit, color);
    }

    /**
     * Checks that the medicine still exists before building a draft. On a miss it raises
     * medicineNotFound and leaves the current draft untouched.
     */
    public void restoreMedicine() {
        Medicine stored = itemRepository.getMedicineById(medicineId);
        if (stored == null) {
            medicineNotFound = true;
            return;
        }
        medicine = new MedicineDraft(stored);

        updateFinishDate();
    }

    /**
     * Main binding pass: it stores the id, builds the draft, wires the date rows and fills every
     * row from the draft. It ends by loading intake times and meals, which bindFrequency needs. It
     * calls getMedicineById and getUnit on the result without a null check, so the medicine must
     * exist.
     */
    public void loadMedicine(long medicineId) {
        this.medicineId = medicineId;
        medicine = new MedicineDraft(itemRepository.getMedicineById(medicineId));
        startDateOptionView.setOnClickListener(v -> openStartDatePicker());
        finishDateOptionView.setOnClickListener(v -> openFinishDatePicker());

        // An existing medicine gets the edit title. A new one in the master flow shows its own
        // name. Otherwise the constructor's title stays.
        if (medicine.isExisting()) {
            ((TextView) fragment.getRootView().findViewById(R.id.titleTextView)).setText(R.string.edit);
        } else if (isMedicineMaster) {
            ((TextView) fragment.getRootView().findViewById(R.id.titleTextView)).setText(medicine.getName());
        }

        medicineNameView.setText(medicine.getName());
        // setAmountText writes the amount row and returns the unit label, which also becomes the
        // form text under the name.
        String unitLabel = setAmountText(medicine.getAmount(), medicine.getUnit().value);
        medicineView.setText(unitLabel);

        // Without an image file name, the avatar is the built-in icon for the unit, tinted with
        // the medicine's color.
        if (medicine.getImageName() == null) {
            updateIcon(medicine.getUnit().value, medicine.getColor());
        } else {
            setAvatar(medicine.getImageFilePath(fragment.getContext()));
        }

        // The date rows are skipped when restoreMedicine found no stored medicine.
        if (!medicineNotFound) {
            setDateText(startDateOptionView, R.string.start_colon, medicine.getStartTime());
        }
        if (!medicineNotFound) {
            updateFinishDate();
        }

        updateDateOptionsVisibility(medicine);
        updateNotificationText(medicine);
        // updatePeriodicityText writes a generic label, or nothing for value 5. setPeriodicityText
        // then overwrites values 2 to 5 with concrete counts, days or dates, so the call order
        // matters.
        updatePeriodicityText(medicine);
        setPeriodicityText(periodicityOptionView, medicine);
        updateDoctorText(medicine);

        intakeTimes = mealStore.findByIds(medicine.getReminderIds());
        // Collect the distinct meals referenced by the intake times
        List<Long> mealIds = new ArrayList<>();
        // Keeps each meal id once. For example, intake times with meal ids 7, 7 and 9 give the
        // list [7, 9] for the single meal query.
        for (IntakeTime intakeTime : intakeTimes) {
            if (mealIds.contains(intakeTime.getMealId())) {
                continue;
            }
            mealIds.add(Long.valueOf(intakeTime.getMealId()));
        }
        doseRecords = mealDao.getMealsByIds(mealIds);

        // The notification settings are passed down so that the times in the frequency row follow
        // the user's time format.
        NotificationSettings2 settings = doseStore.getSettings();
        bindFrequency(medicine, settings);
    }

    /**
     * Applies the periodicity picker's result. Values 2, 3, 4 and 5 carry extra data that is
     * stored before the periodicity itself. Any other value stores the periodicity alone.
     */
    public void onPeriodicityResult(Intent data) {
        // With no draft yet, one is built from medicineId and the method is called again. The
        // second call always finds a draft, so it recurses only once.
        if (medicine == null) {
            medicine = new MedicineDraft(itemRepository.getMedicineById(this.medicineId));
            onPeriodicityResult(data);
            return;
        }

        // The periodicity defaults to -1 when the result intent lacks the extra.
        int periodicity = data.getIntExtra("periodicityKey", -1);

        // Stores the chosen periodicity and refreshes the dependent views
        Runnable applyPeriodicity = () -> {
            medicine.setTimeDependency(periodicity);
            medicine = new MedicineDraft(itemRepository.updateMedicine(medicine));
            updatePeriodicityText(medicine);
            updateDateOptionsVisibility(medicine);
        };

        // Cycle mode: the intake-day and skip-day counts are set on the draft first, so the update
        // inside applyPeriodicity stores them along with the periodicity.
        if (periodicity == 5) {
            int intakeDayCount = data.getIntExtra("intakeDayCountKey", -1);
            int skipDayCount = data.getIntExtra("skipDayCountKey", -1);
            medicine.setIntakeDayCount(intakeDayCount);
            medicine.setDayCount(skipDayCount);
            applyPeriodicity.run();
            setPeriodicityText(periodicityOptionView, medicine);
            return;
        }

        // Specific dates: an empty selection returns before anything is saved, so the previous
        // periodicity and dates remain.
        if (periodicity == 4) {
            long[] selectedDates = data.getLongArrayExtra("selectedDateSetKey");
            if (selectedDates.length == 0) {
                return;
            }
            itemRepository.saveParticularDates(medicine, selectedDates);
            applyPeriodicity.run();
            setPeriodicityText(periodicityOptionView, medicine);
            return;
        }

        // Specific weekdays: the day set is saved through the repository before the periodicity is
        // applied.
        if (periodicity == 3) {
            int[] selectedDays = data.getIntArrayExtra("selectedDaySetKey");
            itemRepository.saveWeekDays(medicine, selectedDays);
            applyPeriodicity.run();
            setPeriodicityText(periodicityOptionView, medicine);
            return;
        }

        // Every-N-days: the day count is set on the draft and stored, then the periodicity is
        // applied.
        if (periodicity == 2) {
            int dayCount = data.getIntExtra("dayCount", -1);
            medicine.setDayCount(dayCount);
            itemRepository.updateMedicine(medicine);
            applyPeriodicity.run();
            setPeriodicityText(periodicityOptionView, medicine);
            return;
        }

        // Values without extra data only refresh the generic label. setPeriodicityText writes
        // nothing for them.
        applyPeriodicity.run();
    }

    /**
     * Puts back the periodicity text exactly as saved, without reading the medicine again.
     */
    public void restorePeriodicityText(Bundle savedInstanceState) {
        String periodicityText = savedInstanceState.getString(periodicityTextKey);
        periodicityOptionView.setContentText(periodicityText);
    }

    /**
     * Resets medicineNotFound, then saves the id and the periodicity row's current text under
     * periodicityTextKey.
     */
    public void saveState(Bundle outState) {
        medicineNotFound = false;
        outState.putLong("medicineIdKey", medicineId);
        outState.putString(periodicityTextKey, periodicityOptionView.getContextText());
    }

    /**
     * Pushes a MedicineEditorFragment for medicineId under the tag "doctorPicker". reloadDoctor is
     * the matching refresh.
     */
    public final void openDoctorPicker() {
        MedicineEditorFragment doctorEditorFragment = new MedicineEditorFragment();
        doctorEditorFragment.setDbHelper(fragment.getDbHelperProvider());
        Bundle arguments = new Bundle();
        arguments.putLong("medicineIdKey", medicineId);
        doctorEditorFragment.setArguments(arguments);
        ScreenTransaction transaction = fragment.getNavigator().beginTransaction();
        String tag = "doctorPicker";
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, doctorEditorFragment);
        transaction.commit();
    }

    /**
     * Pushes the periodicity screen with the current mode, the medicine id and its extra ids. The
     * request code 11131 tags the result sent back to the hosting fragment.
     */
    public final void openPeriodicityPicker() {
        PeriodicityFragment periodicityFragment = new PeriodicityFragment();
        periodicityFragment.setDbHelper(fragment.getDbHelperProvider());

        Bundle arguments = new Bundle();
        // The extra-id collection is copied into a primitive array, in iterator order, because the
        // Bundle stores a long array.
        long[] particularDates = new long[medicine.getExtraIds().size()];
        Iterator<Long> iterator = medicine.getExtraIds().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            particularDates[i] = iterator.next().longValue();
            i++;
        }
        arguments.putInt("periodicityKey", medicine.getTimeDependency());
        arguments.putLongArray("particularDates", particularDates);
        arguments.putLong("medicineIdKey", medicine.getId());
        periodicityFragment.setArguments(arguments);

        periodicityFragment.setTargetFragment(fragment, 11131);

        ScreenTransaction transaction = fragment.getNavigator().beginTransaction();
        String tag = "periodicityOption";
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, periodicityFragment);
        transaction.commit();
    }

    /**
     * A doctor id of -1 means no doctor is assigned. Any other id is looked up through the
     * repository, and its result is used without a null check.
     */
    public final void updateDoctorText(DoseRecord medicine) {
        String doctorString;
        if (medicine.getDoctorId() == -1) {
            doctorString = fragment.getString(R.string.without_doctor);
        } else {
            doctorString = appointmentRepository.getDoctorById(medicine.getDoctorId()).getName();
        }

        doctorOptionView.setContentText(doctorString);
    }

    /**
     * Writes a detailed periodicity description for values 2 to 5 only. Other values, and value 4
     * with no dates, return without touching the row.
     */
    public final void setPeriodicityText(OptionView optionView, DoseRecord medicine) {
        Context context = optionView.getContext();
        Resources resources = context.getResources();
        int timeDependency = medicine.getTimeDependency();

        String reception = "";
        OptionView galkaOptionView = optionView;
        switch (timeDependency) {
            // Every-N-days inserts the taking-day count into the pattern.
            case 2:
                galkaOptionView.setContentText(String.format(context.getString(R.string.reception_every_days),
                        String.valueOf(medicine.getTakingDaysCount())));
                return;
            case 3:
                // Weekday names are indexed 0 to 6, Monday to Sunday. Stored day ids run 1 to 7,
                // hence the minus one below.
                String[] daysArray = new String[7];
                daysArray[0] = context.getString(R.string.weekday_mon);
                daysArray[1] = context.getString(R.string.weekday_tue);
                daysArray[2] = context.getString(R.string.weekday_wed);
                daysArray[3] = context.getString(R.string.weekday_thir);
                daysArray[4] = context.getString(R.string.weekday_fri);
                daysArray[5] = context.getString(R.string.weekday_sat);
                daysArray[6] = context.getString(R.string.weekday_san);

                StringBuilder stringBuilder = new StringBuilder();

                // The ids are copied and sorted so that days read in week order. For example, ids
                // {5, 1, 3} produce "Mon, Wed, Fri" after the "every" prefix.
                List<Long> daysIds = new ArrayList<>(medicine.getExtraIds());
                Collections.sort(daysIds);

                for (int i = 0; i < daysIds.size(); i++) {
                    stringBuilder.append(daysArray[(int) ((long)daysIds.get(i)) - 1]);

                    // A separator follows every day except the last.
                    boolean shouldglueString = i != daysIds.size() - 1;
                    if (shouldglueString) {
                        stringBuilder.append(", ");
                    }
                }

                reception = resources.getString(R.string.every) + " " + stringBuilder.toString();
                galkaOptionView.setContentText(reception);
                return;
            case 5:
                // The template gets the skip count first and the take count second, so its
                // placeholders must follow that order.
                String takeXSkipYTemplate = resources.getString(R.string.take_x_skip_y_pattern);
                int skipDaysCount = medicine.getSkippedDaysCount();
                int tookDaysCount = medicine.getTakingDaysCount();
                String skipValue = String.valueOf(skipDaysCount);
                String takeValue = String.valueOf(tookDaysCount);
                String takeSkipString = String.format(takeXSkipYTemplate, skipValue, takeValue);
                galkaOptionView.setContentText(takeSkipString);
                return;
            case 4:
                // The extra ids here are epoch milliseconds, sorted so that the first and last
                // entries are the earliest and latest dates.
                List<Long> datesList = new ArrayList<>(medicine.getExtraIds());
                Collections.sort(datesList);

                if (datesList.size() == 0) {
                    return;
                }
                // A single date shows its day of month and short month name in the default locale.
                if (datesList.size() == 1) {
                    String oneParticularDate = resources.getString(R.string.one_particular_date_pattern);
                    DateTime dateTime = new DateTime(datesList.get(0));
                    String monthString = dateTime.toString("MMM", Locale.getDefault());
                    String dateString = String.format(oneParticularDate,
                            String.valueOf(dateTime.getDayOfMonth()), monthString);
                    galkaOptionView.setContentText(dateString);
                    return;
                }

                // Several dates show the count and the range. For example, dates on days 2, 9 and
                // 20 of one month give "3", "2 <month>" and "20 <month>".
                DateTime earliestDateTime = new DateTime(datesList.get(0));
                DateTime latestDateTime = new DateTime(datesList.get(datesList.size() - 1));
                String sevaralParticularDate = resources.getString(R.string.times_between);
                String earliestMonth = earliestDateTime.toString("MMM", Locale.getDefault());
                String latestMonth = latestDateTime.toString("MMM", Locale.getDefault());
                String earliestDay = String.valueOf(earliestDateTime.getDayOfMonth()) + " " + earliestMonth;
                String latestDay = String.valueOf(latestDateTime.getDayOfMonth()) + " " + latestMonth;
                String doseString = String.valueOf(datesList.size());
                String dateString = String.format(sevaralParticularDate, doseString, earliestDay, latestDay);
                galkaOptionView.setContentText(dateString);
                return;
            default:
                return;
        }
    }

    /**
     * Persists the draft, replacing it with what persistMedicine returns, and then hands it to
     * MedicineSaver with the isEdit flag. The activity is finished before the main activity
     * starts, but it remains usable as the context for that start.
     */
    public final void saveMedicine(Activity activity) {
        medicine = new MedicineDraft(itemRepository.persistMedicine(medicine.getId(), isMedicineMaster));
        MedicineSaver.saveDraft(intakeScheduler, medicine, isEdit);
        activity.finish();

        // Only during onboarding is the panel shown and the main activity opened after saving.
        if (shouldFinishEditor()) {
            panelController.show();
            AppNavigator.startMainActivity(activity);
        }
    }

    /**
     * True only when the host is ActivityMedicineEditor and its onboarding flag is set. Any other
     * host, or no host at all, gives false.
     */
    public final boolean shouldFinishEditor() {
        Activity activity = fragment.getActivity();

        if (activity instanceof ActivityMedicineEditor) {
            ActivityMedicineEditor activityMedicine = (ActivityMedicineEditor) activity;
            return activityMedicine.getOnboarding();
        }

        return false;
    }

    /**
     * A null image name means the avatar is the unit icon, so unit changes must redraw it.
     */
    public final boolean isImageMissing() {
        return medicine.getImageName() == null;
    }

    /**
     * Writes the generic label for the current periodicity. Value 5 returns early because
     * setPeriodicityText writes its text. Value 6 has its own weekly text.
     */
    public final void updatePeriodicityText(DoseRecord doseRecord) {
        boolean isTimeOption = doseRecord.getTimeDependency() == 5;
        if (isTimeOption) {
            return;
        }

        if (doseRecord.getTimeDependency() == 6) {
            String reception = fragment.getString(R.string.reception_every_week);
            periodicityOptionView.setContentText(reception);
            return;
        }

        // The list position equals the periodicity value, 0 to 5, and the label is read by that
        // index below.
        List<Integer> textIds = new ArrayList<>();
        textIds.add(R.string.reception_only_one_day);
        textIds.add(R.string.reception_everyday);
        textIds.add(R.string.reception_every_days);
        textIds.add(R.string.reception_specific_week_days);
        textIds.add(R.string.receprion_specific_dates);
        textIds.add(R.string.cycle_x_y);

        String[] periodicityTexts = new String[textIds.size()];

        for (int i = 0; i < periodicityTexts.length; i++) {
            // Index 2 and index 5 are templates, filled with the placeholder "X". Index 5 needs
            // two arguments.
            boolean isXOption = i == 2;
            boolean takeXSkipYOPtion = i == 5;

            if (isXOption) {
                periodicityTexts[i] = String.format(fragment.getString(textIds.get(i)), "X");
            } else if (takeXSkipYOPtion) {
                periodicityTexts[i] = String.format(fragment.getString(textIds.get(i)), "X", "X");
            } else {
                periodicityTexts[i] = fragment.getString(textIds.get(i));
            }
        }

        // For example, periodicity 1 selects the everyday label. A value outside 0 to 6 has no
        // entry here.
        String periodicityOptionKey = periodicityTexts[doseRecord.getTimeDependency()];
        periodicityOptionView.setContentText(periodicityOptionKey);
    }

    /**
     * Formats a date row as "<prefix> <day> <full month>" and places it in the given pattern. The
     * prefix is "today," or "tomorrow," when it applies, and empty otherwise.
     */
    public final void setDateText(OptionView optionView, int stringId, long timeInMillis) {
        DateTime dateTime = new DateTime(timeInMillis);
        String monthKey = "MMMM";
        String month = dateTime.toString(monthKey);
        int day = dateTime.getDayOfMonth();

        // Joda intervals include their start and exclude their end, so this window covers exactly
        // the local calendar day from midnight.
        Interval interval = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);
        String today = "";
        if (interval.contains(dateTime)) {
            today = fragment.getString(R.string.today) + ",";
        }

        DateTime tomorrowDateTime = DateTime.now().plusDays(1);
        interval = new Interval(tomorrowDateTime.withTimeAtStartOfDay(), Days.ONE);
        // The tomorrow check starts from the today prefix and replaces it only on a match, so at
        // most one prefix is used.
        String tomorrow = today;

        if (interval.contains(dateTime)) {
            tomorrow = fragment.getString(R.string.tomorrow) + ",";
        }

        // For example, a date falling tomorrow on day 5 yields "tomorrow-text, 5 <month>". An
        // ordinary date yields a leading space followed by "5 <month>".
        String dateText = String.format("%s %d %s", tomorrow, day, month);
        String pattern = fragment.getString(stringId);
        String resultText = String.format(pattern, dateText);
        optionView.setContentText(resultText);
    }

    /**
     * Writes "<amount> <unit label>" to the amount row and returns the label. The unit value
     * indexes the form-label array, so it must lie within that array.
     */
    public final String setAmountText(float amount, int unit) {
        int[] lables = MedicineFormLabels.getFormLabelIds();
        String unitLabel = fragment.getResources().getString(lables[unit]);

        // Whole amounts print without decimals: 2.0 gives "2 <unit>", while 1.5 gives "1.50
        // <unit>".
        if (amount == (int) amount) {
            String amountFormat = "%d %s";
            String resultString = String.format(amountFormat, (int) amount, unitLabel);
            amountOptionView.setContentText(resultString);
        } else {
            String amountString = "%.2f %s";
            String resultString = String.format(amountString, amount, unitLabel);
            amountOptionView.setContentText(resultString);
        }

        return unitLabel;
    }

    /**
     * Shows a three-wheel dialog for whole amount, fraction and form, preselected from the draft.
     * The draft is saved only when the positive button is pressed.
     */
    public final void openAmountPicker() {
        DialogBuilder dialogBuilder = new DialogBuilder(fragment.getContext());

        dialogBuilder.setLayout(R.layout.hasty_medicine_editor_amount_dialog);
        dialogBuilder.setTitle(R.string.quantity_injection_colon);

        NumberPicker integerPicker = dialogBuilder.findViewById(R.id.integerPicker);
        NumberPicker fractionPicker = dialogBuilder.findViewById(R.id.fractionPicker);

        NumberPicker unitPicker = dialogBuilder.findViewById(R.id.unitPicker);

        // The amount is the whole value plus the fraction picked from AmountFractions.VALUES. For
        // example, 2 and a 0.5 entry give 2.5.
        dialogBuilder.setPositiveButton(view -> {
            int integerValue = integerPicker.getValue();
            int fractionValue = fractionPicker.getValue();
            float amount = integerValue + AmountFractions.VALUES[fractionValue];
            int unit = unitPicker.getValue();

            // The unit wheel's index is used both as the MedicineUnit ordinal and as the
            // form-label index, so both sequences must share one order.
            medicine.setUnit(MedicineUnit.values()[unit]);
            medicine.setAmount(amount);

            itemRepository.updateMedicine(medicine);

            // Only the icon avatar depends on the unit. A photo avatar is left as it is.
            if (isImageMissing()) {
                updateIcon(unit, medicine.getColor());
            }

            medicineView.setText(setAmountText(amount, unit));

            dialogBuilder.dismiss();
        });

        // The unit wheel shows one resource string per form-label id, with indices 0 to length
        // minus 1.
        int[] ids = MedicineFormLabels.getFormLabelIds();
        String[] formLabels = new String[ids.length];
        Resources resources = fragment.getResources();

        for (int i = 0; i < formLabels.length; i++) {
            formLabels[i] = resources.getString(ids[i]);
        }

        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(formLabels.length - 1);
        unitPicker.setDisplayedValues(formLabels);

        // The whole part offers 0 to 100. A stored amount above 100 cannot be represented on this
        // wheel.
        integerPicker.setMaxValue(100);
        integerPicker.setMinValue(0);

        fractionPicker.setMinValue(0);
        fractionPicker.setMaxValue(AmountFractions.VALUES.length - 1);
        fractionPicker.setDisplayedValues(AmountFractions.LABELS);

        unitPicker.setValue(medicine.getUnit().value);
        integerPicker.setValue((int) medicine.getAmount());
        // Fractional part rounded to two decimals
        float fraction = (float) (Math.round(medicine.getAmount() % 1.0F * 100.0) / 100.0);

        // The fractional part is matched by exact float equality with VALUES. If no entry matches,
        // the wheel falls back to index 0. For example, 3.25 rounds to 0.25, which selects that
        // entry if present.
        int fractionIndex = 0;
        for (int i = 0; i < AmountFractions.VALUES.length; i++) {
            if (AmountFractions.VALUES[i] == fraction) {
                fractionIndex = i;
                break;
            }
        }

        fractionPicker.setValue(fractionIndex);

        dialogBuilder.show();
    }

    /**
     * Specific dates hide both date rows. Mode 0 hides only the finish row. Every other mode shows
     * both.
     */
    public final void updateDateOptionsVisibility(DoseRecord medicine) {
        int timeDependency = medicine.getTimeDependency();
        switch (timeDependency) {
            case 4:
                startDateOptionView.setVisibility(View.GONE);
                finishDateOptionView.setVisibility(View.GONE);
                break;
            case 0:
                finishDateOptionView.setVisibility(View.GONE);
                startDateOptionView.setVisibility(View.VISIBLE);
                break;
            default:
                startDateOptionView.setVisibility(View.VISIBLE);
                finishDateOptionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the frequency row. The summary is the reminder count per day, plus a food relation
     * for periodicity 0, 1 or 2. Modes 3 and 4 list plain times. Other modes list each intake
     * against its meal.
     */
    public final void bindFrequency(final DoseRecord medicine, NotificationSettings2 settings) {
        frequencyOptionView.resetItems();
        Resources resources = fragment.getResources();
        String frequency = resources.getString(R.string.times_per_day);
        // Periodicity values 0, 1 and 2 index the before, after and during food texts below.
        boolean beforeAfter = medicine.getPeriodicity() == 0 ||
                medicine.getPeriodicity() == 1
                || medicine.getPeriodicity() == 2;

        if (beforeAfter) {
            String before = fragment.getString(R.string.before_food);
            String after = fragment.getString(R.string.after_food);
            String with = fragment.getString(R.string.during_food);

            String[] array = {before, after, with};

            // For example, 3 reminders with periodicity 1 give "<3 times a day>, <after food in
            // lower case>".
            String prefferedFormat = "%s, %s";
            String prefferedString = array[medicine.getPeriodicity()];
            String countString = String.valueOf(medicine.getReminderIds().size());
            String formatedString = String.format(frequency, countString);
            prefferedString = prefferedString.toLowerCase();
            frequency = String.format(prefferedFormat, formatedString, prefferedString);
            frequencyOptionView.setContentText(frequency);

        } else {
            String countString = String.valueOf(medicine.getReminderIds().size());
            frequency = String.format(frequency, countString);
            frequencyOptionView.setContentText(frequency);
        }

        if (medicine.getPeriodicity() == 3 ||
                medicine.getPeriodicity() == 4) {
            // Each intake time is drawn in its own inflated text view, formatted with the user's
            // time settings.
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            for (IntakeTime timeOfDay : intakeTimes) {
                TextView textView = (TextView) inflater.inflate(R.layout.hasty_medicine_editor_time_layout, null);
                String dateString = TimeFormatter.formatTime(new DateTime(timeOfDay.getTime()), settings);
                textView.setText(dateString);
                frequencyOptionView.addItemView(textView);
            }
        } else {
            // The comparator returns the sign of the long difference instead of casting it to int,
            // so large time gaps still order correctly. The result is ascending time.
            Collections.sort(intakeTimes, (time1, time2) -> {
                    long time = time1.getTime() - time2.getTime();

                    if (time > 0) {
                        return 1;
                    } else if (time < 0) {
                        return -1;
                    }

                    return 0;
                });

            Collections.sort(intakeTimes, new Comparator<IntakeTime>() {
                @Override
                public int compare(IntakeTime o1, IntakeTime o2) {
                    return 0;
                }
            });

            // Each intake is paired with the meal whose id matches its meal id, found by a linear
            // scan of doseRecords.
            for (IntakeTime scheme : intakeTimes) {
                IntakeSchedule meal = null;
                for (IntakeSchedule m : doseRecords) {
                    if (m.getId() == scheme.getMealId()) {
                        meal = m;
                        break;
                    }
                }

                // Intakes whose meal was not loaded are skipped, not shown with empty fields.
                if (meal == null) {
                    continue;
                }

                String mealName = meal.getName();
                String time = TimeFormatter.formatTime(new DateTime(scheme.getTime()), settings);
                String fixedTime = TimeFormatter.formatTime(new DateTime(meal.getTime()), settings);
                // Each item shows the intake time, the meal's own time, the meal name, and whether
                // the meal's notification type is 1.
                frequencyOptionView.showIntakeList(time, fixedTime, mealName, meal.getNotificationType() == 1);
            }
        }

        // A tap opens the intake scheme screen for this medicine's id under the back-stack tag
        // "scheme".
        View.OnClickListener listener = v -> {
            MedicineIntakeSchemeFragment scheme = new MedicineIntakeSchemeFragment();
            scheme.setDbHelper(fragment.getDbHelperProvider());

            Bundle arguments = new Bundle();
            arguments.putLong("medicineIdKey", medicine.getId());
            scheme.setArguments(arguments);

            ScreenTransaction transaction = fragment.getNavigator().beginTransaction();
            String tag = "scheme";
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.addToBackStack(tag);
            transaction.replace(R.id.fragmentLayout, scheme);
            transaction.commit();
        };

        frequencyOptionView.setOnClickListener(listener);
    }

    /**
     * Draws the built-in icon for a unit value, tinted with the given color, into the avatar.
     */
    public final void updateIcon(int iconId, int color) {
        Drawable icon = iconLoader.getIcon(iconId, color);
        avatarImageView.setImageDrawable(icon);
    }

    /**
     * Loads a photo avatar from a file path. The null last argument is passed straight to
     * ImageLoader.load.
     */
    public final void setAvatar(String fileName) {
        ImageLoader.load(avatarImageView, avatarImageView.getContext(), new File(fileName), null);
    }
}
