/*
 * Shows the end-of-day intake summary for today or yesterday, chosen by an ordinal passed in the
 * starting intent. For today, loadData first lists the day's pending intakes with medicine, time
 * and dose and lets the user tick the ones taken. Each ticked record is written as taken late or
 * taken in time, and then showResults runs. For yesterday, or when nothing is pending, loadData
 * goes straight to showResults. showResults counts the day's active records by status and hands
 * the numbers to a DayResultPresenter, whose button opens the main screen.
 */
package velbetra.pillstime._logic.DayResult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime.R;

import org.joda.time.DateTime;

import unnamed.AppEventRepository;
import unnamed.AppNavigator;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.Database;
import unnamed.DayResultMedicinesView;
import unnamed.IconLoader2;
import unnamed.ImageLoader;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.Medicine;
import unnamed.MedicineRepository;
import unnamed.NotificationSettings2;
import unnamed.SettingsDao;
import unnamed.TimeFormatter;

public final class DayResultActivity extends BaseActivity {

    /**
     * Starts as NONE; onCreate replaces it from the intent extra, which holds an ordinal of
     * WhichDayResult.
     */
    public WhichDayResult whichDayResult = WhichDayResult.NONE;
    public MedicineRepository medicineDao;
    public IntakeRecordDao recordDao;
    public IconLoader2 imageLoader;
    public SettingsDao settingsDao;

    /**
     * Empty and without a super call, so the back key does nothing here; leaving goes through the
     * presenter's button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachDatabase(Database database) {
        recordDao = new IntakeRecordDao(database);
        medicineDao = new MedicineRepository(database);
        settingsDao = new SettingsDao(database);
        AppEventRepository eventDao = new AppEventRepository(database);
    }

    @Override
    public void initViews() {
    }

    /**
     * Builds a fresh presenter, which sets the layout again, so the summary replaces any earlier
     * rows list. Records with a status other than 0, 3 or 4 count toward the total but toward none
     * of the three counters. For example, 3 in time, 1 late, 2 skipped and 1 pending give
     * showSummary(4, 7).
     */
    public final void showResults() {
        int takenInTime = 0, takenLate = 0, skipped = 0;
        DayResultPresenter presenter = new DayResultPresenter(this, whichDayResult == WhichDayResult.YESTERDAY);

        DateTime dayStart, dayEnd;
        if (whichDayResult == WhichDayResult.YESTERDAY) {
            dayStart = DateTime.now().withTimeAtStartOfDay().minusDays(1);
            dayEnd = dayStart.plusDays(1);
        }
        else {
            dayStart = DateTime.now().withTimeAtStartOfDay();
            dayEnd = dayStart.plusDays(1);
        }

        // status 3 = taken in time, 0 = skipped, 4 = taken late
        List<IntakeRecord> todaysIntakes = recordDao.getActiveIntakesBetween(dayStart, dayEnd);
        for (IntakeRecord item : todaysIntakes) {
            if (item.getStatus() == 3)
                takenInTime ++;
            if (item.getStatus() == 0)
                skipped ++;
            if (item.getStatus() == 4)
                takenLate ++;
        }

        presenter.setTakenInTime(takenInTime);
        presenter.setTakenLate(takenLate);
        presenter.setSkipped(skipped);
        presenter.showSummary(takenLate + takenInTime, todaysIntakes.size());
        presenter.setClickListener((item) -> {
            switch (item) {
                case BUTTON_GOOD:
                    AppNavigator.startMainActivity(this);
                    break;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the intent overwrites the field, so it is true while whichDayResult still
        // holds its initial NONE.
        boolean loadData = whichDayResult == WhichDayResult.NONE;
        int whichItem = getIntent().getIntExtra("whichDayResult", -1);
        whichDayResult = WhichDayResult.values()[whichItem];

        if (loadData) {
            loadData();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public final void loadData() {
        if (whichDayResult == WhichDayResult.YESTERDAY) {
            showResults();
            return;
        }

        DayResultMedicinesView medicinesView = new DayResultMedicinesView(this);

        DateTime dayStart = DateTime.now().withTimeAtStartOfDay();
        DateTime dayEnd = dayStart.plusDays(1);
        // Only intakes still pending today are offered for marking, while the summary later counts
        // the active ones.
        List<IntakeRecord> todaysIntakes = recordDao.getPendingIntakesBetween(dayStart, dayEnd);
        if (todaysIntakes.size() == 0) {
            showResults();
            return;
        }

        List<Long> medicineIds = collectMedicineIds(todaysIntakes);
        List<Medicine> medicines = medicineDao.getMedicinesByIds(medicineIds);
        NotificationSettings2 timeSettings = settingsDao.getSettings();


        for (IntakeRecord intakeRecord: todaysIntakes) {
            Medicine medication = findMedicine(medicines, intakeRecord);
            String intakeTime = TimeFormatter.formatTime(new DateTime(intakeRecord.getIntakeTime()), timeSettings);
            addRow(medicinesView, intakeRecord, medication, intakeTime);
        }

        medicinesView.setResultListener(selectedIds -> {
            if (selectedIds.length == 0) {
                showResults();
                return;
            }

            List<Long> takenWithDelay = new ArrayList<>();
            List<Long> takenInTime = new ArrayList<>();

            for (IntakeRecord intakeRecord: todaysIntakes) {
                if (!isRecordSelected(selectedIds, intakeRecord)) {
                    continue;
                } else {
                    // The cutoff is the current minute. At 14:07:30 it is 14:07:00, so a record
                    // due at 14:00 becomes status 4 (late), and one due at 14:07 or 18:00 becomes
                    // status 3 (in time).
                    if (intakeRecord.getIntakeTime() < DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).getMillis())
                        takenWithDelay.add(intakeRecord.getId());
                    else
                        takenInTime.add(intakeRecord.getId());
                }
            }
            recordDao.setIntakesStatus(takenWithDelay, 4);
            recordDao.setIntakesStatus(takenInTime, 3);
            // showResults re-reads the records, so its counts include the statuses just written.
            showResults();
        });
    }

    /**
     * With a photo, the row is added from the bitmap callback, so it appears only when the loader
     * delivers the image and can land after rows added later. Without a photo, it is added at once
     * with an icon built from the unit and color.
     */
    public final void addRow(DayResultMedicinesView medicinesView, IntakeRecord intakeRecord, Medicine medication, String todaysIntakeTime) {
        if (medication.hasPhotoPath()) {
            File imageFile = new File(medication.getPhotoPath());
            Callback<Bitmap> callback = (i) ->
                    medicinesView.addRow(intakeRecord.getId(), medication.getName(), todaysIntakeTime, describeDose(medication, intakeRecord), i);

            ImageLoader.loadBitmap(this, imageFile, callback);
        }
        else {
            Drawable icon = imageLoader.getIcon(medication.getUnit().value, medication.getColor());
            medicinesView.addRow(intakeRecord.getId(), medication.getName(), todaysIntakeTime, describeDose(medication, intakeRecord), icon);
        }
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        imageLoader = new IconLoader2(this);
    }

    /**
     * Keeps first-seen order and drops repeats with a linear contains check; for example, medicine
     * ids 5, 2, 5 give [5, 2].
     */
    public final List<Long> collectMedicineIds(List<IntakeRecord> records) {
        ArrayList<Long> ids = new ArrayList<>();
        for (IntakeRecord r : records) {
            if (ids.contains(r.getMedicineId()))
                continue;
            ids.add(r.getMedicineId());
        }
        return ids;
    }

    public final boolean isRecordSelected(long[] ids, IntakeRecord record) {
        for (long id : ids) {
            if (record.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no medicine matches the record's medicine id.
     */
    public final Medicine findMedicine(List<Medicine> medicines, IntakeRecord record) {
        for (Medicine m : medicines) {
            if (m.getId() == record.getMedicineId()) {
                return m;
            }
        }
        return null;
    }

    /**
     * Whole amounts print without decimals and others with two, so 2.0 gives 2 and 1.5 gives 1.50.
     * The unit label is the medicine_units entry at the unit's value. Periodicity 1 picks the
     * after-food text and any other value the before-food text, filled with getPillsDue().
     * Periodicity 2, or getPillsDue() of 0, returns just the amount and unit.
     */
    public final String describeDose(Medicine medicine, IntakeRecord record) {
        float amount = record.getAmount();
        String amountLabel = amount == (int) amount ? String.format("%d", (int) amount) : String.format("%.2f", amount);
        String measurement = getResources().getStringArray(R.array.medicine_units)[medicine.getUnit().value];
        String summary = String.format("%s %s", amountLabel, measurement);
        int intervalFormat = medicine.getPeriodicity() == 1 ? R.string.min_after_food : R.string.min_before_food;

        if (medicine.getPeriodicity() == 2 || medicine.getPillsDue() == 0) {
            return summary;
        }
        return String.format("%s, %s", summary, String.format(getString(intervalFormat), medicine.getPillsDue()));
    }
}
