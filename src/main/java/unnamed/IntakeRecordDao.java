/*
 * Generates, queries and updates medicine intake rows in the MedicineIntakeRecord table through
 * the shared Database object. addIntakes and updateIntakes read a medicine's reminder times from
 * MedicineIntake and pass them to saveIntakes. saveIntakes picks one of the add… generators by the
 * medicine's time dependency, inserts the bare rows, fills their shared columns, writes a link row
 * for each new id and replaces the medicine's intake id list. The query methods filter rows by
 * intakeTime ranges, status values and the owning Medicine row's isComplete and isPaused flags.
 * Several writers then broadcast REFRESH_MEDICINE_NOTIFICATION to NotificationReceiver.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class IntakeRecordDao {

    /**
     * Backs the reads, inserts, updates and transactions in this class; it is set once by the
     * constructor.
     */
    public Database database;

    public IntakeRecordDao(Database database) {
        this.database = database;
    }

    /**
     * Regenerates a medicine's intakes inside one transaction. It first deletes rows whose ids are
     * in the medicine's current intake list and whose intakeTime or intakeTimeBySchedule lies
     * after the start of today, then rebuilds from the reminder times as addIntakes does. Rows
     * from earlier days stay in the table but drop out of the medicine's intake list, because
     * saveIntakes replaces that list with only the newly inserted ids, which is also what onFinish
     * receives.
     */
    public void updateIntakes(final Medicine medicine, final Callback<Collection<Long>> onFinish, final boolean includeToday) {
        Runnable heavyWork = new Runnable() {
            @Override
            public void run() {
                // Midnight at the start of today in the default time zone; a row matches if either
                // time column is later, so today's rows are removed as well as later ones.
                final long from = DateTime.now().withTimeAtStartOfDay().getMillis();
                // One delete per id; the medicineId condition limits each delete to rows of this
                // medicine.
                for (long id : medicine.getIntakeIds()) {
                    String whereClause = "medicineId = " + medicine.getId() + "  AND id = " + id +
                            " AND (intakeTime > " + from + " OR intakeTimeBySchedule > " + from + ")";
                    database.delete("MedicineIntakeRecord", whereClause);
                }
                final Collection<Long> reminderIds = medicine.getReminderIds();
                CursorQuery query = new CursorQuery() {
                    @Override
                    public Cursor query(DatabaseQueries db) {
                        // The reminder ids are joined into an IN list, so only the time column of
                        // those MedicineIntake rows is read; only their hour and minute are used
                        // later, as the time of day of each intake.
                        String timeQuery = " SELECT MedicineIntake.time AS time  FROM MedicineIntake" +
                                " WHERE MedicineIntake.id IN " + IdJoiner.join(reminderIds);
                        return db.rawQuery(timeQuery);
                    }
                };
                List<Long> times = database.query(query, new RecordMappers.TimeListMapper());
                // Runs after the delete loop because saveIntakes replaces medicine.getIntakeIds();
                // in the other order the loop would delete the freshly inserted future rows.
                saveIntakes(medicine, times, includeToday);
                if (onFinish != null)
                    onFinish.call(medicine.getIntakeIds());
            }
        };
        // Second runnable given to runInTransaction; it touches no rows and only broadcasts the
        // refresh action to NotificationReceiver.
        Runnable touchActivity = new Runnable() {
            @Override
            public void run() {
                PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                        .setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
            }
        };
        database.runInTransaction(heavyWork, touchActivity);
    }

    /**
     * Inserts one row per calendar day and reminder time from the start day through the finish
     * day, storing only intakeTime and intakeTimeBySchedule; saveIntakes fills the other columns.
     * With includeToday the start moves forward to today's midnight if the initial time is
     * earlier. Example: start 1 Mar 08:00, finish 3 Mar 21:00 and times 09:00 and 20:00 give
     * countDaysBetween 3 and six rows, 1 Mar 09:00 through 3 Mar 20:00.
     */
    public final List<Long> addIntakesDaily(Medicine medicine, List<Long> fromTimes, boolean includeToday) {
        final long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long initialTime = medicine.getInitialIntakeTime();
        if (includeToday)
            initialTime = Math.max(medicine.getInitialIntakeTime(), startOfToday);
        final DateTime dateFrom = new DateTime(initialTime);
        final DateTime dateTo = new DateTime(medicine.getFinishIntakeTime());
        final List<Long> addedIds = new ArrayList<Long>();
        final ContentValues values = new ContentValues();
        int days = countDaysBetween(dateFrom, dateTo);
        for (int i = 0; i < days; ++i) {
            // Only hour and minute are replaced, so seconds and milliseconds come from the start
            // time; they are zero when includeToday moved the start to midnight.
            DateTime current = new DateTime(dateFrom).plusDays(i);
            for (Long time : fromTimes) {
                // Each reminder time contributes only its hour and minute in the default zone; its
                // date is ignored.
                int hour = new DateTime(time).getHourOfDay();
                int minute = new DateTime(time).getMinuteOfHour();
                long result = current.withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
                values.put("intakeTime", result);
                values.put("intakeTimeBySchedule", result);
                long newId = database.insert("MedicineIntakeRecord", values);
                addedIds.add(newId);
                // The same ContentValues is reused for every insert, so it is cleared after each
                // one.
                values.clear();
            }

        }
        return addedIds;
    }

    /**
     * Has no day loop: each value in medicine.getExtraIds() is taken as a millisecond timestamp
     * for one day, and values earlier than the start are skipped. With includeToday the start is
     * today's midnight even if the initial intake time is later; otherwise it is the initial
     * intake time. The finish time is not consulted.
     */
    public final List<Long> addIntakesMonthly(Medicine medicine, List<Long> fromTimes, boolean includeToday) {
        final long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long initialTime = includeToday ? startOfToday : medicine.getInitialIntakeTime();
        final ContentValues values = new ContentValues();
        final List<Long> addedIds = new ArrayList<Long>();
        for (Long duration : medicine.getExtraIds()) {
            if (initialTime > duration)
                continue;
            for (Long time : fromTimes) {
                int hour = new DateTime(time).getHourOfDay();
                int minute = new DateTime(time).getMinuteOfHour();
                // The day's own time of day is replaced by the reminder's hour and minute; the
                // stored value's seconds and milliseconds remain.
                long intakeTime = new DateTime(duration).withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
                values.put("intakeTime", intakeTime);
                values.put("intakeTimeBySchedule", intakeTime);
                long newId = database.insert("MedicineIntakeRecord", values);
                addedIds.add(newId);
                values.clear();
            }
        }
        return addedIds;
    }

    /**
     * Walks the same day range as addIntakesDaily but inserts rows only on days whose Joda
     * day-of-week number (1 for Monday to 7 for Sunday) appears in medicine.getExtraIds().
     * Example: ids {1, 3} over a range that starts on a Monday give intake days 0, 2, 7, 9 and so
     * on.
     */
    public final List<Long> addIntakesOnWeekDays(Medicine medicine, List<Long> fromTime, boolean includeToday) {
        final long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long initialTime = medicine.getInitialIntakeTime();
        if (includeToday)
            initialTime = Math.max(medicine.getInitialIntakeTime(), startOfToday);
        final DateTime dateFrom = new DateTime(initialTime);
        final DateTime dateTo = new DateTime(medicine.getFinishIntakeTime());
        final List<Long> addedIds = new ArrayList<Long>();
        final ContentValues values = new ContentValues();
        int days = countDaysBetween(dateFrom, dateTo);
        for (int i = 0; i < days; ++i) {
            DateTime current = dateFrom.plusDays(i);
            // containsId compares the int day number with each long id, so the ids must be plain
            // day numbers for a day to match.
            if (containsId(medicine.getExtraIds(), current.getDayOfWeek())) {
                for (Long time : fromTime) {
                    int hour = new DateTime(time).getHourOfDay();
                    int minute = new DateTime(time).getMinuteOfHour();
                    long result = current.withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
                    values.put("intakeTimeBySchedule", result);
                    values.put("intakeTime", result);
                    long newId = database.insert("MedicineIntakeRecord", values);
                    addedIds.add(newId);
                    values.clear();
                }
            }
        }
        return addedIds;
    }

    /**
     * A cycle of one intake day followed by six days without intakes, so rows fall on days 0, 7,
     * 14 and so on of the range (see the trace in addIntakesCycled).
     */
    public final List<Long> addIntakesWeekly(Medicine medicine, List<Long> fromTimes, boolean includeToday) {
        return addIntakesCycled(medicine, 1, 6, fromTimes, includeToday);
    }

    /**
     * Same as updateIntakes without the delete step. Inside one transaction it reads the reminder
     * times, inserts rows through saveIntakes and reports the new intake ids to onFinish, skipping
     * a null callback.
     */
    public void addIntakes(final Medicine medicine, final Callback<Collection<Long>> onFinish, final boolean includeToday) {
        Runnable heavyWork = new Runnable() {
            @Override
            public void run() {
                final Collection<Long> reminderIds = medicine.getReminderIds();
                CursorQuery query = new CursorQuery() {
                    @Override
                    public Cursor query(DatabaseQueries db) {
                        String timeQuery = " SELECT MedicineIntake.time AS time  FROM MedicineIntake" +
                                " WHERE MedicineIntake.id IN " + IdJoiner.join(reminderIds);
                        return db.rawQuery(timeQuery);
                    }
                };
                List<Long> times = database.query(query, new RecordMappers.TimeListMapper());
                saveIntakes(medicine, times, includeToday);
                if (onFinish != null)
                    onFinish.call(medicine.getIntakeIds());
            }
        };
        Runnable touchActivity = new Runnable() {
            @Override
            public void run() {
                PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                        .setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
            }
        };
        database.runInTransaction(heavyWork, touchActivity);
    }

    /**
     * Returns at most four records with intakeTime strictly after date and status 2 or 1, earliest
     * first. Rows of all medicines count, whatever their complete or paused flags; no match gives
     * an empty array.
     */
    public IntakeRecord[] getNextIntakes(DateTime date) {
        // The loop turns this array into " AND ( status = 2 OR status = 1 ) "; adding a value here
        // widens the filter.
        int[] statuses = {2, 1};
        StringBuilder statusFilter = new StringBuilder(" AND ( ");
        for (int i = 0; i < statuses.length; ++i) {
            statusFilter.append("MedicineIntakeRecord.status = " + statuses[i]);
            if (i != statuses.length - 1)
                statusFilter.append(" OR ");
        }
        statusFilter.append(" ) ");
        if (statuses.length == 0)
            statusFilter = new StringBuilder("");
        final String queryUpcoming = " SELECT * FROM MedicineIntakeRecord " +
                " WHERE MedicineIntakeRecord.intakeTime > " + date.getMillis()
                + statusFilter.toString() + " ORDER BY MedicineIntakeRecord.intakeTime ASC ";

        Cursor cursor = database.rawQuery(queryUpcoming);
        cursor.moveToFirst();
        // With fewer than four rows the size equals the row count, so the loop never moves past
        // the last row.
        int size = Math.min(cursor.getCount(), 4);
        IntakeRecord[] result = new IntakeRecord[size];
        for (int i = 0; i < size; ++i) {
            result[i] = new IntakeRecord(cursor);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Records of complete, unpaused medicines with intakeTime strictly between the two bounds and
     * status 2 or 1. The order is whatever the database returns, since the query has no ORDER BY.
     * An empty cursor is closed and yields a new empty list.
     */
    public List<IntakeRecord> getPendingIntakesBetween(DateTime date, DateTime date2) {
        final String queryActiveIntakes = " SELECT MedicineIntakeRecord.intakeTime AS intakeTime,  MedicineIntakeRecord.id AS id, "
                + " MedicineIntakeRecord.status AS status,  MedicineIntakeRecord.amount AS amount,  MedicineIntakeRecord.unit AS unit, "
                + " MedicineIntakeRecord.remark AS remark,  MedicineIntakeRecord.medicineId AS medicineId, "
                + " MedicineIntakeRecord.intakeTimeBySchedule AS intakeTimeBySchedule  FROM MedicineIntakeRecord, Medicine " +
                " WHERE MedicineIntakeRecord.intakeTime > " + date.getMillis() + " AND MedicineIntakeRecord.intakeTime < " + date2.getMillis()
                + " AND (MedicineIntakeRecord.status = 2 OR MedicineIntakeRecord.status = 1) "
                + " AND Medicine.isComplete = 1 AND Medicine.id = MedicineIntakeRecord.medicineId "
                + " AND Medicine.isPaused = 0";
        final Cursor cursor = database.rawQuery(queryActiveIntakes);
        if (cursor.getCount() == 0) {
            cursor.close();
            return new ArrayList<IntakeRecord>();
        }
        List<IntakeRecord> result = new ArrayList<IntakeRecord>();
        do {
            result.add(new IntakeRecord(cursor));
        } while (cursor.moveToNext());
        cursor.close();
        return result;
    }

    /**
     * Writes the same status to every id in one transaction, then broadcasts the refresh action
     * once after runInTransaction returns. An empty collection changes nothing but still sends the
     * broadcast.
     */
    public void setIntakesStatus(final Collection<Long> intakeIds, final int status) {
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                for (long id : intakeIds) {
                    ContentValues values = new ContentValues();
                    values.put("status", status);
                    database.update("MedicineIntakeRecord", id, values);
                }
            }
        });
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                .setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
    }

    /**
     * A cycle of one intake day and getTakingDaysCount() - 1 days without, giving one intake day
     * in every getTakingDaysCount() days. Example: a count of 3 gives intake days 0, 3, 6.
     */
    public final List<Long> addIntakesForInterval(Medicine medicine, List<Long> fromTimes, boolean includeToday) {
        return addIntakesCycled(medicine, 1, medicine.getTakingDaysCount() - 1, fromTimes, includeToday);
    }

    /**
     * The latest record by intakeTime strictly between the bounds for complete, unpaused
     * medicines, with any status. It returns null when nothing matches, and only the first row of
     * the descending result is read.
     */
    public IntakeRecord getLastIntakeBetween(DateTime date1, DateTime date2) {
        final String queryActiveIntake = " SELECT MedicineIntakeRecord.intakeTime AS intakeTime,  MedicineIntakeRecord.id AS id, "
                + " MedicineIntakeRecord.status AS status,  MedicineIntakeRecord.amount AS amount,  MedicineIntakeRecord.unit AS unit, "
                + " MedicineIntakeRecord.remark AS remark,  MedicineIntakeRecord.medicineId AS medicineId, "
                + " MedicineIntakeRecord.intakeTimeBySchedule AS intakeTimeBySchedule  FROM MedicineIntakeRecord, Medicine " +
                " WHERE MedicineIntakeRecord.intakeTime > " + date1.getMillis() + " AND MedicineIntakeRecord.intakeTime < " + date2.getMillis()
                + " AND Medicine.isComplete = 1 AND Medicine.id = MedicineIntakeRecord.medicineId "
                + " AND Medicine.isPaused = 0 "
                + " ORDER BY MedicineIntakeRecord.intakeTime DESC ";
        final Cursor cursor = database.rawQuery(queryActiveIntake);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        IntakeRecord result = new IntakeRecord(cursor);
        cursor.close();
        return result;
    }

    /**
     * Records with intakeTime from this day's midnight through the next midnight, both ends
     * included by BETWEEN. Paused medicines count but incomplete ones do not; rows come earliest
     * first and are mapped by RecordListMapper. Example: date 5 Mar 14:30 queries 5 Mar 00:00
     * through 6 Mar 00:00.
     */
    public List<IntakeRecord> getIntakesOfDay(DateTime date) {
        final long startOfDay = date.withTimeAtStartOfDay().getMillis();
        final long endOfDay = new DateTime(startOfDay).plusDays(1).getMillis();
        String sql = " SELECT MedicineIntakeRecord.intakeTime AS intakeTime,  MedicineIntakeRecord.id AS id, "
                + " MedicineIntakeRecord.status AS status,  MedicineIntakeRecord.amount AS amount,  MedicineIntakeRecord.unit AS unit, "
                + " MedicineIntakeRecord.remark AS remark,  MedicineIntakeRecord.medicineId AS medicineId, "
                + " MedicineIntakeRecord.intakeTimeBySchedule AS intakeTimeBySchedule  FROM MedicineIntakeRecord, Medicine "
                + " WHERE MedicineIntakeRecord.intakeTime  BETWEEN " + String.valueOf(startOfDay) + " AND " + String.valueOf(endOfDay)
                + " AND Medicine.isComplete = 1 AND Medicine.id = MedicineIntakeRecord.medicineId "
                + " ORDER BY MedicineIntakeRecord.intakeTime ASC ";
        CursorQuery query = new CursorQuery() {
            @Override
            public Cursor query(DatabaseQueries db) {
                return db.rawQuery(sql);
            }
        };
        return database.query(query, new RecordMappers.RecordListMapper());
    }

    /**
     * Counts rows of any medicine and status with intakeTime strictly between the bounds. The
     * finally block closes the cursor on every path, and a cursor with no row gives 0.
     */
    public long countIntakesBetween(DateTime from, DateTime to) {
        final String sql = " SELECT COUNT(*) FROM MedicineIntakeRecord" +
                "  WHERE MedicineIntakeRecord.intakeTime > " + from.getMillis()
                + " AND MedicineIntakeRecord.intakeTime < " + to.getMillis();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql);
            if (!cursor.moveToFirst()) {
                return 0;
            }
            return cursor.getLong(0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * True when at least one row of any medicine has an intakeTime later than the current instant.
     */
    public boolean hasFutureIntakes() {
        final String sql = " SELECT COUNT(*) FROM MedicineIntakeRecord" +
                "  WHERE MedicineIntakeRecord.intakeTime > " + DateTime.now().getMillis();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql);
            return cursor.moveToFirst() && cursor.getLong(0) != 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Like getPendingIntakesBetween but without the status filter: all records of complete,
     * unpaused medicines strictly between the bounds, in no set order.
     */
    public List<IntakeRecord> getActiveIntakesBetween(DateTime date1, DateTime date2) {
        final String queryActiveIntake = " SELECT MedicineIntakeRecord.intakeTime AS intakeTime,  MedicineIntakeRecord.id AS id, "
                + " MedicineIntakeRecord.status AS status,  MedicineIntakeRecord.amount AS amount,  MedicineIntakeRecord.unit AS unit, "
                + " MedicineIntakeRecord.remark AS remark,  MedicineIntakeRecord.medicineId AS medicineId, "
                + " MedicineIntakeRecord.intakeTimeBySchedule AS intakeTimeBySchedule  FROM MedicineIntakeRecord, Medicine " +
                " WHERE MedicineIntakeRecord.intakeTime > " + date1.getMillis() +
                " AND MedicineIntakeRecord.intakeTime < " + date2.getMillis()
                + " AND Medicine.isComplete = 1 AND Medicine.id = MedicineIntakeRecord.medicineId "
                + " AND Medicine.isPaused = 0";
        final Cursor cursor = database.rawQuery(queryActiveIntake);
        if (cursor.getCount() == 0) {
            cursor.close();
            return new ArrayList<IntakeRecord>();
        }
        List<IntakeRecord> result = new ArrayList<IntakeRecord>();
        do {
            result.add(new IntakeRecord(cursor));
        } while (cursor.moveToNext());
        cursor.close();
        return result;
    }

    /**
     * Deletes the record's link rows before the record itself, both inside one RecordWriter passed
     * to database.write.
     */
    public void deleteIntake(final IntakeRecord intake) {
        RecordWriter writer = new RecordWriter() {
            @Override
            public void write(RecordUpdater updater) {
                updater.delete("MedicineIntakeRecordToMedicineLink", "medicineIntakeRecordId = ?",
                        new String[]{String.valueOf(intake.getId())});
                updater.delete("MedicineIntakeRecord", "id = " + intake.getId(), new String[0]);
            }
        };
        database.write(Medicine.class, "MedicineIntakeRecord", writer);
    }

    /**
     * The most recent intakeTime before now for this medicine among rows with status 3 or 4, or -1
     * when there is none. Only the first row of the descending result is read.
     */
    public long getLastTakenTime(long medicineId) {
        final String sql = " SELECT MedicineIntakeRecord.intakeTime as intakeTime" +
                " FROM MedicineIntakeRecord"
                + "  WHERE MedicineIntakeRecord.intakeTime < " + DateTime.now().getMillis()
                + " AND MedicineIntakeRecord.medicineId = " + medicineId
                + " AND (MedicineIntakeRecord.status = 3 OR MedicineIntakeRecord.status = 4) "
                + " ORDER BY MedicineIntakeRecord.intakeTime DESC ";

        Cursor cursor = database.rawQuery(sql);
        if (cursor.getCount() == 0) {
            cursor.close();
            return -1;
        }
        long result = cursor.getLong(cursor.getColumnIndex("intakeTime"));
        cursor.close();
        return result;
    }

    /**
     * Dispatches on the time dependency to a generator that inserts the bare rows. It then
     * completes each new row with unit, status 1, amount and medicine id, and inserts one
     * MedicineIntakeRecordToMedicineLink row for it. Finally the medicine's intake id list is
     * emptied and refilled with the new ids only; an unknown time dependency leaves the list
     * empty.
     */
    public final void saveIntakes(Medicine medicine, List<Long> fromTime, boolean includeToday) {
        List<Long> addedIds;
        // schedule kind: 0 = single day, otherwise one of the repeating schedules
        if (medicine.getTimeDependency() == 0) {
            addedIds = new ArrayList<Long>();
            DateTime initial = new DateTime(medicine.getInitialIntakeTime());
            for (Long time : fromTime) {
                DateTime fields = new DateTime(time);
                // Kind 0 places one row per reminder time on the initial intake day and zeroes
                // seconds and milliseconds, whereas the other generators only replace hour and
                // minute.
                long result = initial.withMinuteOfHour(fields.getMinuteOfHour()).withHourOfDay(fields.getHourOfDay())
                        .withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
                ContentValues values = new ContentValues();
                values.put("intakeTimeBySchedule", result);
                values.put("intakeTime", result);
                long newId = database.insert("MedicineIntakeRecord", values);
                addedIds.add(newId);
            }
        } else if (medicine.getTimeDependency() == 1)
            addedIds = addIntakesDaily(medicine, fromTime, includeToday);
        else if (medicine.getTimeDependency() == 3)
            addedIds = addIntakesOnWeekDays(medicine, fromTime, includeToday);
        else if (medicine.getTimeDependency() == 4)
            addedIds = addIntakesMonthly(medicine, fromTime, includeToday);
        else if (medicine.getTimeDependency() == 5)
            addedIds = addIntakesEveryNth(medicine, fromTime, includeToday);
        else if (medicine.getTimeDependency() == 2)
            addedIds = addIntakesForInterval(medicine, fromTime, includeToday);
        else if (medicine.getTimeDependency() == 6)
            addedIds = addIntakesWeekly(medicine, fromTime, includeToday);
        else
            addedIds = new ArrayList<Long>();
        // The shared columns are written here once for every generator; status 1 is one of the two
        // values getNextIntakes and getPendingIntakesBetween match.
        for (Long intakeId : addedIds) {
            ContentValues values = new ContentValues();
            values.put("unit", medicine.getUnit().value);
            values.put("status", 1);
            values.put("amount", medicine.getAmount());
            values.put("medicineId", medicine.getId());

            database.update("MedicineIntakeRecord", intakeId, values);
            // Reuses the ContentValues for the link row; without the clear, the link insert would
            // also carry unit, status and amount.
            values.clear();
            values.put("medicineIntakeRecordId", intakeId);
            values.put("medicineId", medicine.getId());
            database.insert("MedicineIntakeRecordToMedicineLink", values);
        }
        // Mutates the caller's Medicine in place; updateIntakes and addIntakes rely on this when
        // they pass getIntakeIds() to onFinish.
        medicine.getIntakeIds().clear();
        medicine.getIntakeIds().addAll(addedIds);
    }


    /**
     * Passes the skipped-days count as the length of the intake phase and the taking-days count as
     * the length of the phase without intakes. Example: values 2 and 3 give intake days 0, 1, 5,
     * 6, 10, 11.
     */
    public final List<Long> addIntakesEveryNth(Medicine medicine, List<Long> fromTimes, boolean includeToday) {
        return addIntakesCycled(medicine, medicine.getSkippedDaysCount(), medicine.getTakingDaysCount(), fromTimes, includeToday);
    }

    // Alternates a phase of takeDays days with intakes and a phase of pauseDays days without them
    public final List<Long> addIntakesCycled(Medicine medicine, int takeDays, int pauseDays,
                                        List<Long> fromTimes, boolean includeToday) {
        final long startOfToday = DateTime.now().withTimeAtStartOfDay().getMillis();
        long initialTime = medicine.getInitialIntakeTime();
        if (includeToday)
            initialTime = Math.max(medicine.getInitialIntakeTime(), startOfToday);
        final DateTime dateFrom = new DateTime(initialTime);
        final DateTime dateTo = new DateTime(medicine.getFinishIntakeTime());
        final List<Long> addedIds = new ArrayList<Long>();
        final ContentValues values = new ContentValues();
        // taking marks the current phase and counter the days already spent in it; the range
        // begins in the intake phase.
        boolean taking = true;
        int counter = 0;
        int days = countDaysBetween(dateFrom, dateTo);
        for (int i = 0; i < days; ++i) {
            DateTime current = dateFrom.plusDays(i);
            // The day the intake phase is full becomes the first pause day, so counter restarts at
            // 1, not 0. Trace for 1 and 6: day 0 inserts, day 1 pauses with counter 1, and days 2
            // to 6 raise it to 6.
            if (taking && counter == takeDays) {
                taking = false;
                counter = 1;
                continue;
            }
            // When the pause count is reached, this day is an intake day again: counter resets to
            // 0 and control falls through to the insert, which raises it to 1. In the trace this
            // happens on day 7.
            if (!taking && counter == pauseDays) {
                taking = true;
                counter = 0;
            } else if (!taking) {
                ++counter;
                continue;
            }
            for (Long time : fromTimes) {
                int hour = new DateTime(time).getHourOfDay();
                int minute = new DateTime(time).getMinuteOfHour();
                long intakeTime = current.withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
                values.put("intakeTime", intakeTime);
                values.put("intakeTimeBySchedule", intakeTime);
                long newId = database.insert("MedicineIntakeRecord", values);
                addedIds.add(newId);
                values.clear();
            }
            ++counter;
        }
        return addedIds;
    }

    /**
     * Number of calendar days for the generators to walk. A non-zero whole-day difference from
     * Days.daysBetween gets one added, so 1 Mar 08:00 to 3 Mar 21:00 gives 2 + 1 = 3. A zero
     * difference gives 1 when dateTo lies on dateFrom's calendar day and 2 otherwise, as for 1 Mar
     * 20:00 to 2 Mar 08:00. A dateTo a whole day or more earlier gives 0 or less, so the loops run
     * zero times.
     */
    public final int countDaysBetween(DateTime dateFrom, DateTime dateTo) {
        int days = Days.daysBetween(dateFrom, dateTo).getDays();
        if (days != 0)
            return days + 1;
        // The interval runs from dateFrom's midnight, included, to the next midnight, excluded.
        if (new Interval(dateFrom.withTimeAtStartOfDay(), Days.ONE).contains(dateTo))
            return 1;
        else
            return 2;
    }

    /**
     * Linear scan in which the int argument widens to long for each comparison; an empty
     * collection gives false.
     */
    public final boolean containsId(Collection<Long> ids, int id) {
        for (long i : ids) {
            if (i == id)
                return true;
        }
        return false;
    }

    /**
     * Changes only intakeTime and leaves intakeTimeBySchedule at its scheduled value. It then
     * broadcasts the refresh action and re-reads the row, so the caller gets the stored state, or
     * null if no row has this id.
     */
    public IntakeRecord updateIntakeTime(final IntakeRecord record, final long newTime) {
        RecordWriter writer = new RecordWriter() {
            @Override
            public void write(RecordUpdater updater) {
                updater.put("intakeTime", newTime);
                updater.whereEquals(record.getIdColumnName(), record.getId());
            }
        };
        database.write(IntakeRecord.class, "MedicineIntakeRecord", writer);
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                .setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        return getIntakeById(record.getId());
    }

    /**
     * Same write, broadcast and re-read sequence as updateIntakeTime, applied to the status
     * column.
     */
    public IntakeRecord setIntakeStatus(final IntakeRecord record, final int newStatus) {
        RecordWriter writer = new RecordWriter() {
            @Override
            public void write(RecordUpdater updater) {
                updater.put("status", newStatus);
                updater.whereEquals(record.getIdColumnName(), record.getId());
            }
        };
        database.write(IntakeRecord.class, "MedicineIntakeRecord", writer);
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                .setAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        return getIntakeById(record.getId());
    }

    /**
     * The mapper's list is empty when no row has this id, which returns null; otherwise its first
     * element is returned.
     */
    public IntakeRecord getIntakeById(final long recordId) {
        CursorQuery query = new CursorQuery() {
            @Override
            public Cursor query(DatabaseQueries db) {
                return db.selectOneWhere("MedicineIntakeRecord", "id = " + recordId);
            }
        };
        List<IntakeRecord> list = database.query(query, new RecordMappers.RecordListMapper());
        if (list.size() == 0)
            return null;
        return list.get(0);
    }

    /**
     * Same query and range as getIntakesOfDay, but rows are read straight from the cursor into
     * IntakeRecord objects instead of through RecordListMapper. An empty cursor yields a new empty
     * list.
     */
    public List<IntakeRecord> getIntakesOfDayOrdered(DateTime date) {
        final long startOfDay = date.withTimeAtStartOfDay().getMillis();
        final long endOfDay = new DateTime(startOfDay).plusDays(1).getMillis();
        String sql = " SELECT MedicineIntakeRecord.intakeTime AS intakeTime,  MedicineIntakeRecord.id AS id, "
                + " MedicineIntakeRecord.status AS status,  MedicineIntakeRecord.amount AS amount,  MedicineIntakeRecord.unit AS unit, "
                + " MedicineIntakeRecord.remark AS remark,  MedicineIntakeRecord.medicineId AS medicineId, "
                + " MedicineIntakeRecord.intakeTimeBySchedule AS intakeTimeBySchedule  FROM MedicineIntakeRecord, Medicine "
                + " WHERE MedicineIntakeRecord.intakeTime  BETWEEN " + String.valueOf(startOfDay) + " AND " + String.valueOf(endOfDay)
                + " AND Medicine.isComplete = 1 AND Medicine.id = MedicineIntakeRecord.medicineId "
                + " ORDER BY MedicineIntakeRecord.intakeTime ASC ";
        final Cursor cursor = database.rawQuery(sql);
        if (cursor.getCount() == 0) {
            cursor.close();
            return new ArrayList<>();
        }
        List<IntakeRecord> result = new ArrayList<>();
        do {
            result.add(new IntakeRecord(cursor));
        } while (cursor.moveToNext());
        cursor.close();
        return result;
    }

}
