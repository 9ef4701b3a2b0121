package unnamed;

import android.content.Context;

/**
 * The medicine being edited on the editor's summary screen, under the names that screen uses.
 */
public class MedicineDraft extends EditableIntake {

    public MedicineDraft(DoseRecord medicine) {
        super((Medicine) medicine);
    }

    /**
     * A stored (completed) medicine, as opposed to a new one still being made.
     */
    public boolean isExisting() {
        return isComplete();
    }

    public String getImageName() {
        return getPhotoPath();
    }

    public String getImageFilePath(Context context) {
        return getPhotoPath();
    }

    public long getStartTime() {
        return getInitialIntakeTime();
    }

    public long getStartDate() {
        return getInitialIntakeTime();
    }

    public long getMedicineId() {
        return getId();
    }

    public void setTimeDependency(int timeDependency) {
        setInterval(timeDependency);
    }

    public void setIntakeDayCount(int count) {
        setFrequency(count);
    }

    public void setDayCount(int count) {
        setQuantity(count);
    }
}
