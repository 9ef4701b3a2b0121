package unnamed;

import android.content.Context;

import java.io.File;

import org.joda.time.DateTime;

import velbetra.pillstime.R;

/**
 * Turns stored intakes and receptions into timetable rows.
 */
public final class ItemFactory {
    public Context context;
    public SettingsDao settingsDao;

    public ItemFactory(Context context, SettingsDao settingsDao) {
        this.context = context;
        this.settingsDao = settingsDao;
    }

    /**
     * The row's dose field holds the status icon and its count field the medicine colour, as
     * ItemBinder reads them. A medicine without a photo gets a file that does not exist, so the
     * binder draws the unit icon instead.
     */
    public MedicineIntakeItem createIntakeItem(Medicine medicine, IntakeRecord record) {
        String time = TimeFormatter.formatTime(new DateTime(record.getIntakeTime()), settingsDao.getSettings());
        File photo = new File(medicine.hasPhotoPath() ? medicine.getPhotoPath() : "");
        return new MedicineIntakeItem(medicine.getName(), photo, time, 0f, medicine.getUnit(),
                getStatusIcon(record.getStatus()), medicine.getColor(), describeDose(medicine, record),
                record.getId(), record.getIntakeTimeBySchedule(), record.getIntakeTime());
    }

    public ReceptionScheduleItem createReceptionItem(NotificationRecord record, DoctorRecord doctor) {
        String time = TimeFormatter.formatTime(new DateTime(record.getTime()), settingsDao.getSettings());
        String name = doctor != null ? doctor.getName() : "";
        String specialization = doctor != null ? doctor.getSpecialization() : "";
        ReceptionScheduleItem item = new ReceptionScheduleItem(name, specialization, time, record.getNote(),
                0, record.getStatus(), record.getTime(), record.getNotificationOffset(), record.getTime());
        item.receptionId = record.getRecordId();
        return item;
    }

    /**
     * Status 0 skipped, 1 waiting, 2 deferred, 3 taken in time, 4 taken late.
     */
    public int getStatusIcon(int status) {
        if (status == 3 || status == 4) return R.drawable.checkmark_circle;
        if (status == 0) return R.drawable.intake_skipped;
        if (status == 2) return R.drawable.defer_black;
        return R.drawable.alert_circle;
    }

    public String describeDose(Medicine medicine, IntakeRecord record) {
        float amount = record.getAmount();
        String amountLabel = amount == (int) amount ? String.valueOf((int) amount) : String.format("%.2f", amount);
        String unit = context.getResources().getStringArray(R.array.medicine_units)[medicine.getUnit().value];
        return amountLabel + " " + unit;
    }
}
