/*
 * Seeds test data the way the editor saves it. A new medicine row is filled in as a one-pill
 * intake with the given interval and dates, saved, given one intake record, and returned reloaded
 * by id. Every call opens a new Database wrapper over the app's single writable helper, so tests
 * and activities see the same rows.
 */
package velbetra.pillstime.timetable;

import java.util.Collections;

import org.joda.time.DateTime;

import unnamed.Database;
import unnamed.EditableIntake;
import unnamed.IntakeRecordDao;
import unnamed.Medicine;
import unnamed.MedicineRepository;
import velbetra.pillstime.Models.Constants.MedicineUnit;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Stores medicines with their intakes through the app's repositories, as the editor's save does.
 */
final class TimetableData {
    static Database database() {
        return new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
    }

    /**
     * timeDependency 1 = every day from start to finish, 0 = the start day only.
     */
    static Medicine medicine(String name, int timeDependency, DateTime start, DateTime finish, int hour) {
        Database db = database();
        MedicineRepository medicines = new MedicineRepository(db);
        EditableIntake intake = new EditableIntake(medicines.addMedicine());
        intake.setTitle(name);
        intake.setUnit(MedicineUnit.PILL);
        intake.setAmount(1f);
        intake.setInterval(timeDependency);
        intake.setStartTime(start);
        intake.setEndTime(finish);
        medicines.saveMedicine(intake);
        new IntakeRecordDao(db).saveIntakes(intake,
                Collections.singletonList(start.withTimeAtStartOfDay().withHourOfDay(hour).getMillis()), false);
        return medicines.completeMedicine(intake.getId(), false);
    }
}
