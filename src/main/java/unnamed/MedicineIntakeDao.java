/*
 * Data access for MedicineIntake rows over the shared Database: reads build IntakeTime objects
 * from cursors, and writes go through database.write with RecordWriter lambdas. insertIntakes
 * creates rows first and then fills their columns in follow-up writes keyed by the new ids.
 * updateForMeal reuses updateTime to move every intake tied to a meal, then resaves complete
 * medicines through MedicineSaver.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MedicineIntakeDao {
    public Database database;

    public MedicineIntakeDao(Database database) {
        this.database = database;
    }

    public List<IntakeTime> findByIds(Collection<Long> ids) {
        // The IN list text comes from IdJoiner.join and is concatenated into the SQL.
        String idsList = IdJoiner.join(ids);
        List<IntakeTime> result = new ArrayList<>();
        String sql = "SELECT * FROM MedicineIntake WHERE MedicineIntake.id IN " + idsList;
        Cursor cursor = database.rawQuery(sql);
        // An empty result returns the empty list; the cursor is closed on both paths.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return result;
        }
        do {
            IntakeTime intake = new IntakeTime(cursor);
            result.add(intake);
        } while (cursor.moveToNext());
        cursor.close();
        return result;
    }

    public boolean hasCompleteMedicineInMeal(long mealId) {
        // Joins each intake to its medicine and keeps rows where the medicine is complete and the
        // intake is tied to mealId; LIMIT 1 is enough since only existence matters, e.g. one
        // matching intake in meal 7 gives true.
        final String sql = new StringBuilder()
                .append("SELECT * FROM MedicineIntake")
                .append(" INNER JOIN Medicine ON")
                .append("    ")
                .append("Medicine").append(".").append("id").append(" = ")
                .append("MedicineIntake").append(".").append("medicineId")
                .append("    ").append("AND").append("    ")
                .append("Medicine").append(".").append("isComplete").append(" = ").append(1)
                .append("    ").append("AND").append("   ")
                .append("MedicineIntake").append(".").append("tiedMealId").append(" = ").append(mealId)
                .append(" LIMIT 1")
                .toString();
        Cursor cursor = database.rawQuery(sql);
        boolean hasEntry = cursor.getCount() > 0;
        cursor.close();
        return hasEntry;
    }

    public void insertIntakes(EditableIntake intake, final int size, List<Long> times,
                              List<Long> medicineIds, List<Long> tiedIds) {
        // Rows are inserted one by one with time 0 and their generated ids collected in insertion
        // order; the later writes pair these ids with the list entries by position.
        final Collection<Long> idsInserted = new ArrayList<>(size);
        RecordWriter writer = recordWriter -> {
            for (int index = 0; index < size; index++) {
                recordWriter.put("time", 0);
                long id = recordWriter.insert("MedicineIntake");
                idsInserted.add(id);
            }
        };
        database.write(IntakeTime.class, "MedicineIntake", writer);
        if (times != null) {
            RecordWriter updateTimesWriter = setTimeValues -> {
                Iterator<Long> idsIter = idsInserted.iterator();
                Iterator<Long> timesIter = times.iterator();
                // Pairing stops at the shorter of the two sequences: with 3 new ids and 2 times,
                // the third row keeps time 0.
                while (idsIter.hasNext() && timesIter.hasNext()) {
                    Long id = idsIter.next();
                    setTimeValues.put("time", timesIter.next());
                    setTimeValues.whereEquals("id", id);
                }
            };
            database.write(IntakeTime.class, "MedicineIntake", updateTimesWriter);
        }
        // Same positional pairing for medicine ids; a null list leaves that column unset by this
        // method.
        if (medicineIds != null) {
            RecordWriter setMedicineIdsWriter = putIdsWriter -> {
                Iterator<Long> oneIdsIter = idsInserted.iterator();
                Iterator<Long> twoIdsIter = medicineIds.iterator();
                while (oneIdsIter.hasNext() && twoIdsIter.hasNext()) {
                    Long oneId = oneIdsIter.next();
                    putIdsWriter.put("medicineId", twoIdsIter.next());
                    putIdsWriter.whereEquals("id", oneId);
                }
            };
            database.write(IntakeTime.class, "MedicineIntake", setMedicineIdsWriter);
        }
        if (tiedIds != null) {
            RecordWriter setTiedIdsWriter = recordWriter -> {
                Iterator<Long> introVals = idsInserted.iterator();
                Iterator<Long> iteratorTiedIdsValues = tiedIds.iterator();

                while (introVals.hasNext() && iteratorTiedIdsValues.hasNext()) {
                    Long firstIdsList = introVals.next();

                    recordWriter.put("tiedMealId", iteratorTiedIdsValues.next());
                    recordWriter.whereEquals("id", firstIdsList);
                }
            };
            database.write(IntakeTime.class, "MedicineIntake", setTiedIdsWriter);
        }
    }

    /**
     * ids and newTimes are paired by iteration order and stop at the shorter one, so both should
     * be ordered collections of matching length.
     */
    public void updateTimes(Collection<Long> ids, Collection<Long> newTimes) {
        RecordWriter writer = recordWriter -> {
            Iterator<Long> oIt = ids.iterator();
            Iterator<Long> oItn = newTimes.iterator();
            while (oIt.hasNext() && oItn.hasNext()) {
                Long id = oIt.next();
                recordWriter.put("time", oItn.next());
                recordWriter.whereEquals("id", id);
            }
        };
        database.write(IntakeTime.class, "MedicineIntake", writer);
    }

    public void updateTime(IntakeTime modelToUpdate, long newTime) {
        RecordWriter writer = recordWriter -> {
            recordWriter.put("time", newTime);
            // Matches the row through the model's own id column name and id.
            recordWriter.whereEquals(modelToUpdate.getIdColumnName(), modelToUpdate.getId());
        };
        database.write(IntakeTime.class, "MedicineIntake", writer);
    }

    /**
     * Places every intake tied to the meal as the meal step does: at the meal's time, less its
     * medicine's minutes before the meal (periodicity 0), else plus its minutes after it (0 when
     * taken during it). Each complete medicine concerned gets its records, so its timetable and
     * alarms, rebuilt from today on, as the editor's save does.
     */
    public void updateForMeal(IntakeSchedule schedule) {
        MedicineRepository medicines = new MedicineRepository(database);
        // The meal id is passed as a bound argument; each row becomes an IntakeTime through its
        // cursor constructor.
        List<IntakeTime> intakes = database.query(db -> database.getDatabase().rawQuery("SELECT * FROM MedicineIntake"
                + " WHERE tiedMealId = ?", new String[]{String.valueOf(schedule.getId())}), IntakeTime::new);
        for (IntakeTime intake : intakes) {
            Medicine medicine = medicines.findById(intake.getMedicineId());
            // Worked example: a meal at time T and a medicine with periodicity 0 and getPillsDue
            // 15 give T - 15*60*1000 = T - 900000 ms; any other periodicity gives T + 900000.
            updateTime(intake, schedule.getTime() + (medicine.getPeriodicity() == 0 ? -1 : 1) * 60 * 1000 * medicine.getPillsDue());
            if (medicine.isComplete())
                MedicineSaver.saveDraft(medicines.intakeDao, medicine, true);
        }
    }

    public void deleteIntake(IntakeTime intake) {
        RecordWriter deleteWriter = writer -> {
            // A null intake deletes nothing, though the write is still issued.
            if (intake != null) {
                final String whereClause = "id" + " = " + intake.getId();
                writer.delete("MedicineIntake", whereClause, null);
            }
        };
        database.write(IntakeTime.class, "MedicineIntake", deleteWriter);
    }
}
