/*
 * Loads one intake record and its medicine, fills the presenter with them, and wires the
 * presenter's button and time callbacks to writes through IntakeRecordDao. start must run first:
 * it sets record and medicine, which every callback and finishWithResult then read. Each write
 * reassigns record with the value the dao returns, so later steps see the updated row. Every path
 * except the back button ends in finishWithResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.joda.time.DateTime;

import velbetra.pillstime._logic.Medication.MedicationActivityPresenter;

/**
 * Runs the one-intake screen: fills the presenter from the stored intake and medicine, and saves
 * what the user does with the intake (take at a time, skip, defer, delete). The changed record's id
 * goes back to the timetable as the screen's result.
 */
public final class IntakeController {
    public Activity activity;
    public MedicationActivityPresenter presenter;
    public IntakeRecordDao intakeDao;
    public CheckPromptPolicy promptPolicy;
    public MedicineRepository medicineRepository;
    public SettingsDao settingsDao;
    /**
     * Null until start runs, then replaced after each dao update.
     */
    public IntakeRecord record;
    public Medicine medicine;

    public IntakeController(Activity activity, MedicationActivityPresenter presenter, IntakeRecordDao intakeDao,
                            CheckPromptPolicy promptPolicy, MedicineRepository medicineRepository, SettingsDao settingsDao) {
        this.activity = activity;
        this.presenter = presenter;
        this.intakeDao = intakeDao;
        this.promptPolicy = promptPolicy;
        this.medicineRepository = medicineRepository;
        this.settingsDao = settingsDao;
    }

    public void start(long medicineId, long intakeId) {
        medicine = medicineRepository.findById(medicineId);
        record = intakeDao.getIntakeById(intakeId);
        // A missing medicine or intake ends the screen with no result, before any listener is
        // attached.
        if (medicine == null || record == null) {
            activity.finish();
            return;
        }

        presenter.setTimeFormat(settingsDao.getSettings());
        presenter.setDateLabel(medicine.getName());
        presenter.setReminderTime(record.getIntakeTimeBySchedule());
        presenter.setSelectedTime(record.getIntakeTime());
        presenter.setLargeName(medicine.getName());
        if (medicine.hasPhotoPath()) {
            presenter.loadPhoto(medicine.getPhotoPath());
        } else {
            presenter.setSmallPhoto(new IconLoader2(activity).loadIcon(medicine.getUnit().value, medicine.getColor()));
        }
        // describeDose prints a whole amount without decimals and any other amount with two, e.g.
        // 1.0 as "1" and 0.5 as "0.50".
        presenter.setDescriptionOne(new ItemFactory(activity, settingsDao).describeDose(medicine, record));

        presenter.setButtonListener(button -> {
            switch (button) {
                // Back closes without setResult, so the timetable receives no record id.
                case TOOLBAR_BACK:
                    activity.finish();
                    break;
                case SUBMENU_SKIP:
                    // Status 0 is "skipped" in ItemFactory's status table.
                    record = intakeDao.setIntakeStatus(record, 0);
                    finishWithResult();
                    break;
                case REMOVE:
                    // The deleted record's id is still held in memory and is sent back as the
                    // result.
                    intakeDao.deleteIntake(record);
                    finishWithResult();
                    break;
                default:
                    break;
            }
        });

        presenter.setTimeListener(new MedicationActivityPresenter.TimeListener() {
            @Override
            public void onDeferSelected(long relativeTime) {
                // relativeTime is added to now, not to the scheduled time: deferring by 600000 ms
                // at 10:00 sets 10:10. The time is written before status 2 (deferred), and the
                // second call receives the record the first one returned.
                record = intakeDao.updateIntakeTime(record, DateTime.now().getMillis() + relativeTime);
                record = intakeDao.setIntakeStatus(record, 2);
                finishWithResult();
            }

            @Override
            public void onIntakeTimeSelected(long timestamp) {
                // Taken after the scheduled time counts as late (4), otherwise in time (3).
                int status = timestamp > record.getIntakeTime() ? 4 : 3;
                // status was computed above from the old time; after this update record's time
                // equals timestamp, so comparing afterwards would always give 3.
                record = intakeDao.updateIntakeTime(record, timestamp);
                record = intakeDao.setIntakeStatus(record, status);
                finishWithResult();
            }
        });
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        // The timetable reads the changed record's id under this key; record is non-null here
        // because start returns before attaching listeners when it is missing.
        data.putExtra("MedicationActivity.Response.recordId", record.getId());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
