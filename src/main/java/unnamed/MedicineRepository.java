/*
 * Reads and writes medicine courses in the app database. Each list query picks medicines by
 * completion, pause state or a date window. Three follow-up queries, keyed on the medicine ids,
 * then attach the linked intake, intake record and intake date rows. Writes create, update,
 * complete, pause and delete rows, and several of them broadcast a refresh action so notifications
 * follow the change. completeMedicine also logs analytics events about the finished course, and
 * rescheduleRefills extends endless courses and rebuilds their intakes through the intake DAO.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import velbetra.pillstime.Models.Constants.NotificationType;
import velbetra.pillstime.Models.Constants.Periodicity;
import velbetra.pillstime.Models.Constants.TimeDependency;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class MedicineRepository {
    public Database appComponent;

    /**
     * Used only by rescheduleRefills to regenerate intakes after a course is extended.
     */
    public IntakeRecordDao intakeDao;

    public MedicineRepository(Database appComponent) {
        this.appComponent = appComponent;
        this.intakeDao = new IntakeRecordDao(appComponent);
    }


    /**
     * Inserts a row from a fresh Medicine's defaults with isComplete 0. The draft therefore stays
     * out of every isComplete = 1 query until completeMedicine runs. The method then reloads the
     * row by the id that the insert returns.
     */
    public Medicine addMedicine() {
        Medicine medicine = new Medicine();
        Long id = (Long) appComponent.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("timeDependency", medicine.getTimeDependency());
            values.put("timeDependencyValue", medicine.getPillsDue());
            values.put("periodicity", medicine.getPeriodicity());
            values.put("initialIntakeTime", medicine.getInitialIntakeTime());
            values.put("finishIntakeTime", medicine.getFinishIntakeTime());
            values.put("isEndlessIntake", medicine.isEndless());
            values.put("isPaused", medicine.isPaused());
            values.put("photoPath", medicine.getPhotoPath());
            values.put("unit", medicine.getUnit().value);
            values.put("unitColor", medicine.getColor());
            values.put("amount", medicine.getAmount());
            values.put("name", medicine.getName());
            values.put("notificationType", medicine.getNotificationType());
            values.put("doctorId", medicine.getDoctorId());
            values.put("isComplete", 0);
            return appComponent.insert("Medicine", values);
        });
        return findById(id);
    }

    public List<Medicine> getCurrentMedicines() {
        // Local-time day bounds: startOfToday is inclusive and startOfTomorrow is exclusive in the
        // one-time branch.
        long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long startOfTomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis();
        // There are three cases. A periodic course overlaps the window, or a periodic course lies
        // wholly inside it, or a one-time course (timeDependency 0) starts inside it. The bounds are
        // longs, so they concatenate into the SQL as plain numbers.
        String query = "SELECT * FROM Medicine WHERE Medicine.isPaused = 0 AND" +
                " (((Medicine.initialIntakeTime <" + startOfTomorrow +
                " AND Medicine.finishIntakeTime > " + startOfToday +
                " AND Medicine.timeDependency <> 0)" +
                " OR (Medicine.initialIntakeTime >= " + startOfToday +
                " AND Medicine.timeDependency <> 0" +
                " AND Medicine.finishIntakeTime < " + startOfTomorrow + "))" +
                " OR (Medicine.timeDependency = 0 AND Medicine.initialIntakeTime >= " + startOfToday +
                " AND Medicine.initialIntakeTime < " + startOfTomorrow + ")) " +
                "AND Medicine.isComplete = 1";
        // The loop reads a row before moving, so the cursor from rawQuery must already sit on its
        // first row, and an empty result must report isAfterLast at once. Every list query below
        // relies on the same pattern.
        Cursor cursor = appComponent.rawQuery(query);
        List<Medicine> medicines = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicines.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        // The attach calls query the linked intake, intake record and date rows for these medicine
        // ids and hand them to mappers that join them onto the medicines.
        attachIntakes(medicines);
        attachRecords(medicines);
        attachDates(medicines);
        return medicines;
    }

    /**
     * Inactive means paused, finished before today, or a one-time course outside today's window.
     * For example, a one-time course starting tomorrow at 09:00 is later than startOfTomorrow and
     * lands here.
     */
    public List<Medicine> getInactiveMedicines() {
        long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long startOfTomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis();
        String query = "SELECT * FROM Medicine WHERE" +
                " (Medicine.isPaused = 1" +
                " OR Medicine.finishIntakeTime < " + DateTime.now().withTimeAtStartOfDay().getMillis() +
                " OR (Medicine.timeDependency = 0" +
                " AND (Medicine.initialIntakeTime < " + startOfToday +
                " OR Medicine.initialIntakeTime > " + startOfTomorrow + "))) " +
                "AND Medicine.isComplete = 1 ";
        Cursor cursor = appComponent.rawQuery(query);
        List<Medicine> medicines = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicines.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        attachIntakes(medicines);
        attachRecords(medicines);
        attachDates(medicines);
        return medicines;
    }

    /**
     * Courses that have not started yet: the first intake is at or after the start of tomorrow,
     * and the course is complete and unpaused.
     */
    public List<Medicine> getFutureMedicines() {
        String query = " SELECT * FROM Medicine" +
                " WHERE Medicine.initialIntakeTime >= " + DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis() +
                " AND Medicine.isComplete = 1 AND Medicine.isPaused = 0";
        Cursor cursor = appComponent.rawQuery(query);
        List<Medicine> medicines = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicines.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        attachIntakes(medicines);
        attachRecords(medicines);
        attachDates(medicines);

        return medicines;
    }


    /**
     * Every completed endless course, whatever its pause state or dates; rescheduleRefills walks
     * this list.
     */
    public List<Medicine> getEndlessMedicines() {
        String sql = "SELECT * FROM Medicine WHERE Medicine.isComplete = 1 " +
                " AND isEndlessIntake = 1";
        Cursor cursor = appComponent.rawQuery(sql);
        List<Medicine> medicames = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicames.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        attachIntakes(medicames);
        attachRecords(medicames);
        attachDates(medicames);
        cursor.close();

        return medicames;
    }

    /**
     * Stores the flag, asks the notification receiver to refresh, and returns the reloaded
     * medicine, or null if no row has this id.
     */
    public Medicine setPaused(long id, boolean isPaused) {
        appComponent.runInTransaction(() -> {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isPaused", isPaused);
            appComponent.update("Medicine", id, contentValues);
        });
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(),
                NotificationReceiver.class).setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        return findById(id);
    }

    /**
     * Each result row pairs a medicineId with an intake id, read through ColumnPair; the id list
     * becomes the SQL IN clause via IdJoiner.
     */
    public final List<Medicine> attachIntakes(List<Medicine> medicines) {
        List<Long> ids = new ArrayList<>();
        for (Medicine meal : medicines) {
            ids.add(meal.getId());
        }
        final String query = IdJoiner.join(ids);
        CursorQuery sql = (content) ->
                content.rawQuery(" SELECT MedicineIntake.id AS intakeId, " +
                        " MedicineIntake.medicineId AS medicineId" +
                        " FROM MedicineIntake " +
                        " WHERE MedicineIntake.medicineId IN " + query);
        List links = appComponent.query(sql,
                new ColumnPair("medicineId", "intakeId"));
        return (List) new MedicineIntakeMapper(medicines).apply(links);
    }

    /**
     * Same shape as attachIntakes, but over MedicineIntakeRecord rows. Their ids are aliased as
     * intakeId so the same ColumnPair reads them.
     */
    public final List<Medicine> attachRecords(List<Medicine> medicines) {
        List<Long> ids = new ArrayList<>();
        for (Medicine meal : medicines) {
            ids.add(meal.getId());
        }
        final String query = IdJoiner.join(ids);
        CursorQuery sql = (content) ->
                content.rawQuery(" SELECT MedicineIntakeRecord.id AS intakeId, " +
                        " MedicineIntakeRecord.medicineId AS medicineId" +
                        " FROM MedicineIntakeRecord " +
                        " WHERE MedicineIntakeRecord.medicineId IN " + query);
        List links = appComponent.query(sql,
                new ColumnPair("medicineId", "intakeId"));
        return (List) new AddAllFunction(medicines).apply(links);
    }

    /**
     * True when no medicine is both complete and unpaused, so drafts and paused courses do not
     * count.
     */
    public boolean hasNoActiveMedicines() {
        return DatabaseUtils.queryNumEntries(appComponent.getDatabase()
                , "Medicine"
                , "isComplete = 1 AND isPaused = 0") == 0;
    }

    /**
     * Marks the row complete so the list queries start returning it, triggers a notification
     * refresh, then reloads the medicine and logs analytics describing it.
     */
    public Medicine completeMedicine(long medicineId, boolean isMaster) {
        RecordWriter writer = (content) -> {
            content.put("isComplete", 1);
            content.whereEquals("id", medicineId);
        };
        appComponent.write(Medicine.class, "Medicine", writer);
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(),
                NotificationReceiver.class).setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        Medicine medicine = findById(medicineId);
        // Whole days between first and last intake times, with any partial day dropped. For
        // example, the 1st at 08:00 to the 11th at 07:00 gives 9.
        int daysCount = Days.daysBetween(medicine.getInitialDateTime(),
                medicine.getFinishDateTime()).getDays();
        Bundle bundle = new Bundle();
        bundle.putInt("total_days", daysCount);
        PillsTimeApp.getAnalytics().logEvent("medicine_created", bundle);
        // The second event's name ends in master or fast depending on isMaster.
        PillsTimeApp.getAnalytics().logEvent("medicine_created_"+(isMaster? "master" : "fast"), (Bundle) null);
        PillsTimeApp.getAnalytics().setUserProperty("has_medicine_created", "true");

        bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(medicine.hasPhotoPath()));
        bundle.putString("content_type", "medicine_avatar");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        bundle = new Bundle();
        bundle.putString("item_id", medicine.getUnit().name().toLowerCase());
        bundle.putString("content_type", "medicine_unit");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        // The stored integer indexes the enum's values in declaration order, so it must lie within
        // that enum's range or values() indexing throws. The same holds for periodicity and
        // notification type below.
        TimeDependency.Names names = TimeDependency.Names.values()[medicine.getTimeDependency()];
        bundle = new Bundle();
        bundle.putString("item_id", names.name().toLowerCase());
        bundle.putString("content_type", "medicine_deps");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        Periodicity.Names periodicityName = Periodicity.Names.values()[medicine.getPeriodicity()];
        bundle = new Bundle();
        bundle.putString("item_id", periodicityName.name().toLowerCase());
        bundle.putString("content_type", "medicine_periodicity");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        NotificationType.Names notificationTypeName = NotificationType.Names.values()[medicine.getNotificationType()];
        bundle = new Bundle();
        bundle.putString("item_id", notificationTypeName.name().toLowerCase());
        bundle.putString("content_type", "medicine_notification");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(medicine.isEndless()));
        bundle.putString("content_type", "medicine_endless_intake");
        PillsTimeApp.getAnalytics().logEvent("select_content", bundle);

        return medicine;
    }

    /**
     * Appends each link's value to the medicine with the same id using nested loops, so the cost
     * is medicines times links. A medicine with no matching link keeps its list unchanged, and a
     * repeated link is appended twice. The input list is changed in place and returned.
     */
    public static List attachReminderIds(List medicines,
                                         List reminderIds) {
        for (Object o : medicines) {
            Medicine medicine = (Medicine) o;
            for (Object o2 : reminderIds) {
                MedicineIdLink link = (MedicineIdLink) o2;
                if (medicine.getId() != link.getMedicineId()) {
                    continue;
                }
                medicine.getReminderIds().add(link.getValue());
            }
        }
        return medicines;
    }

    /**
     * Same join as attachReminderIds, appending into each medicine's intake id list.
     */
    public static List attachIntakeIds(List medicines,
                                       List intakeIds) {
        for (Object o : medicines) {
            Medicine medicine = (Medicine) o;
            for (Object o2 : intakeIds) {
                MedicineIdLink link = (MedicineIdLink) o2;
                if (medicine.getId() != link.getMedicineId()) {
                    continue;
                }
                medicine.getIntakeIds().add(link.getValue());
            }
        }
        return medicines;
    }

    /**
     * Every completed medicine, whatever its pause state or dates.
     */
    public List<Medicine> getCompletedMedicines() {
        String sql = "SELECT * FROM Medicine WHERE Medicine.isComplete = 1";
        Cursor cursor = appComponent.rawQuery(sql);
        List<Medicine> medicames = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicames.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        attachIntakes(medicames);
        attachRecords(medicames);
        attachDates(medicames);
        cursor.close();

        return medicames;
    }

    /**
     * The doctor id is a long, so it concatenates into the SQL as a plain number.
     */
    public List<Medicine> getCompletedMedicinesForDoctor(long doctorId) {
        String sql = "SELECT * FROM Medicine WHERE Medicine.isComplete = 1 " +
                " AND doctorId = " + doctorId;
        Cursor cursor = appComponent.rawQuery(sql);
        List<Medicine> medicames = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            medicames.add(new Medicine(cursor));
            cursor.moveToNext();
        }
        attachIntakes(medicames);
        attachRecords(medicames);
        attachDates(medicames);
        cursor.close();

        return medicames;
    }

    /**
     * Returns only the completed medicines among the given ids, not necessarily in the
     * collection's order.
     */
    public List<Medicine> getMedicinesByIds(Collection<Long> medicineIds) {
                String sql = " SELECT * FROM Medicine " +
                        " WHERE Medicine.isComplete = 1 " +
                        " AND id IN " + IdJoiner.join(medicineIds);
                Cursor cursor = appComponent.rawQuery(sql);
                List<Medicine> medicames = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    medicames.add(new Medicine(cursor));
                    cursor.moveToNext();
                }
                attachIntakes(medicames);
                attachRecords(medicames);
                attachDates(medicames);
                cursor.close();
                return medicames;
            }

    /**
     * The attach calls run before the empty check and handle an empty list too. The method returns
     * null when no row matches, otherwise the first row.
     */
    public Medicine findById(long medicineId) {
        List medicines = appComponent.query(
                content -> content.selectOneWhere("Medicine", "id = "+medicineId),
                new RecordMappers.MedicineCursorConverter());
        attachIntakes(medicines);
        attachRecords(medicines);
        attachDates(medicines);
        if (medicines.isEmpty()) {
            return null;
        }
        return (Medicine) medicines.get(0);
    }

    /**
     * Removes the dependent rows from the link, date, weekday, record and intake tables before the
     * medicine row itself, all inside one write call.
     */
    public void deleteMedicine(Medicine medicine) {
        appComponent.write(Medicine.class, "Medicine",
                (content) -> {
                    content.delete("MedicineIntakeRecordToMedicineLink"
                            , "medicineId = ?", new String[] {String.valueOf(medicine.getId())});
                    content.delete("MedicineIntakeDates"
                            , "medicineId = ?", new String[] {String.valueOf(medicine.getId())});
                    content.delete("Medicine_intakeDays"
                            , "medicineId = ?", new String[] {String.valueOf(medicine.getId())});
                    content.delete("MedicineIntakeRecord"
                            , "medicineId = ?", new String[] {String.valueOf(medicine.getId())});
                    content.delete("MedicineIntake"
                            , "medicineId = ?", new String[] {String.valueOf(medicine.getId())});
                    content.delete("Medicine", "id = " + medicine.getId(), new String[0]);
                });
    }

    /**
     * Empties the in-memory reminder id list, then deletes this medicine's MedicineIntake rows.
     */
    public void clearIntakes(EditableIntake editable) {
        editable.getReminderIds().clear();
        appComponent.write(Medicine.class, "Medicine",
                (content) ->
                        content.delete("MedicineIntake", "medicineId = ?",
                                new String[]{String.valueOf(editable.getId())}));
    }

    /**
     * Replaces the medicine's whole date set. The in-memory extra ids are rebuilt from times, and
     * the stored rows are deleted and reinserted one per time. For example, times {t1, t2} leave
     * exactly two rows for this medicine, whatever was stored before.
     */
    public Medicine setIntakeDates(EditableIntake intake, long[] times) {
        intake.getExtraIds().clear();
        for (long time: times) intake.getExtraIds().add(time);
        appComponent.write(Medicine.class, "MedicineIntakeDates",
                (content) -> {
                    content.delete("MedicineIntakeDates", "medicineId = " + intake.getId(), null);
                    for (long time: times) {
                        // medicineId is put again on every pass before each insert.
                        content.put("medicineId", intake.getId());
                        content.put("time", (Long) time);
                        content.insert("MedicineIntakeDates");
                    }
                });
        // This broadcast carries only an action and names no receiver class, unlike the others
        // here.
        PillsTimeApp.getAppContext().sendBroadcast(new Intent("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        return intake;
    }

    /**
     * Same as the long[] version for int values, such as the weekday numbers passed by
     * saveWeekDays; each is stored as an int in the time column.
     */
    public void setIntakeDates(EditableIntake intake, int[] times) {
        intake.getExtraIds().clear();
        for (int time: times) intake.getExtraIds().add((long) time);
        appComponent.write(Medicine.class, "MedicineIntakeDates",
                (content) -> {
                    content.delete("MedicineIntakeDates", "medicineId = " + intake.getId(), null);
                    for (int time: times) {
                        content.put("medicineId", intake.getId());
                        content.put("time", time);
                        content.insert("MedicineIntakeDates");
                    }
                });
        PillsTimeApp.getAppContext().sendBroadcast(new Intent("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
    }

    /**
     * Reads each time with its medicineId for these ids from MedicineIntakeDates and hands the
     * pairs to ListAppender.
     */
    public final List<Medicine> attachDates(List<Medicine> medicines) {
        List<Long> ids = new ArrayList<>();
        for (Medicine medicine : medicines) {
            ids.add(medicine.getId());
        }
        final String query = IdJoiner.join(ids);
        CursorQuery sql = (content) ->
                content.rawQuery(" SELECT MedicineIntakeDates.time AS time, " +
                        " MedicineIntakeDates.medicineId AS medicineId" +
                        " FROM MedicineIntakeDates " +
                        " WHERE MedicineIntakeDates.medicineId IN " + query);
        List links = appComponent.query(sql,
                new ColumnPair("medicineId", "time"));
        return (List) new ListAppender(medicines).apply(links);
    }

    public static List attachExtraIds(List medicines, List extraIds) {
        for (Object o : medicines) {
            Medicine medicine = (Medicine) o;
            for (Object o2 : extraIds) {
                MedicineIdLink link = (MedicineIdLink) o2;
                if (medicine.getId() != link.getMedicineId()) {
                    continue;
                }
                medicine.getExtraIds().add(link.getValue());
            }
        }
        return medicines;
    }

    /**
     * Writes the listed columns from the editable copy into the row with the intake's id. It then
     * broadcasts the meal refresh action and returns the reloaded medicine.
     */
    public Medicine saveMedicine(EditableIntake intake) {
        appComponent.write(Medicine.class, "Medicine",
                (content) -> {
                    content.put("name", intake.getName());
                    content.put("photoPath", intake.getPhotoPath());
                    content.put("unit", intake.getUnit().value);
                    content.put("unitColor", intake.getColor());
                    content.put("purpose", intake.getPurpose());
                    content.put("amount", intake.getAmount());
                    content.put("initialIntakeTime", intake.getInitialIntakeTime());
                    content.put("finishIntakeTime", intake.getFinishIntakeTime());
                    content.put("isEndlessIntake", intake.isEndless());
                    content.put("periodicity", intake.getPeriodicity());
                    content.put("timeDependency", intake.getTimeDependency());
                    content.put("timeDependencyValue", intake.getPillsDue());
                    content.put("takingDaysCount", intake.getTakingDaysCount());
                    content.put("skippedDaysCount", intake.getSkippedDaysCount());
                    content.put("notificationType", intake.getNotificationType());
                    content.put("isPaused", intake.isPaused());
                    content.put("isComplete", intake.isComplete());
                    content.put("doctorId", intake.getDoctorId());
                    content.whereEquals("id", intake.getId());
                });
        // This action differs from the medicine refresh action used elsewhere in the class.
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(),
                NotificationReceiver.class).setAction("velbetra.intent.REFRESH_MEAL_NOTIFICATION"));
        return findById(intake.getId());
    }

    /*
     * Extends endless medicines whose finish date has passed (fromSystem) or is less than
     * a week away, then refreshes their intakes starting just after the old finish date.
     */
    public void rescheduleRefills(boolean fromSystem) {
        List<Medicine> medicines = getEndlessMedicines();
        for (Medicine medicine : medicines) {
            long endTime = medicine.getFinishIntakeTime();
            DateTime finishDate = new DateTime(endTime);
            // With fromSystem false, a finish 5 days away gives 5 < 7 and triggers a refill, while
            // 10 days away does not; a finish already past gives a negative count and also
            // triggers. With fromSystem true, only a finish already past triggers.
            boolean needsRefill = fromSystem ?
                    DateTime.now().getMillis() > finishDate.getMillis() :
                    Days.daysBetween(DateTime.now(), finishDate).getDays() < 7;
            if (needsRefill) {
                EditableIntake editable = new EditableIntake(medicine);
                // The new finish is 28 days from now, not from the old finish date.
                DateTime finish = DateTime.now();
                finish = finish.plusDays(28);
                editable.setEndTime(finish);
                medicine = saveMedicine(editable);

                // A fresh EditableIntake is built from the saved medicine, so it carries the new
                // finish time.
                EditableIntake intake = new EditableIntake(medicine);
                // finishDate still holds the old finish, so intakes are regenerated from the day
                // after it.
                DateTime intakeStart = finishDate;
                intakeStart = intakeStart.plusDays(1);
                intake.setStartTime(intakeStart);
                intakeDao.updateIntakes(intake, null, false);
            }
        }
    }


    // Names the editor's screens use for the operations above.
    public Medicine getMedicine(long medicineId) {
        return findById(medicineId);
    }

    public Medicine getMedicineById(long medicineId) {
        return findById(medicineId);
    }

    public Medicine updateMedicine(EditableIntake intake) {
        return saveMedicine(intake);
    }

    public Medicine save(EditableIntake intake) {
        return saveMedicine(intake);
    }

    public Medicine update(EditableIntake intake) {
        return saveMedicine(intake);
    }

    public Medicine persistMedicine(long medicineId, boolean isMaster) {
        return completeMedicine(medicineId, isMaster);
    }

    public Medicine saveParticularDates(EditableIntake intake, long[] dates) {
        return setIntakeDates(intake, dates);
    }

    public Medicine updateParticularDates(EditableIntake intake, long[] dates) {
        return setIntakeDates(intake, dates);
    }

    public Medicine saveDates(EditableIntake intake, long[] dates) {
        return setIntakeDates(intake, dates);
    }

    /**
     * Weekday lists go through the int overload, which returns nothing.
     */
    public void saveWeekDays(EditableIntake intake, int[] days) {
        setIntakeDates(intake, days);
    }

    public void updateWeekdays(EditableIntake intake, int[] days) {
        setIntakeDates(intake, days);
    }
}
