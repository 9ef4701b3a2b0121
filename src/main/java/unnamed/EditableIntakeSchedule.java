package unnamed;

/**
 * A meal being edited; MealDao.updateMeal writes it back, keeping the stored name when the
 * edited one is empty.
 */
public class EditableIntakeSchedule extends IntakeSchedule {
    public final String defaultName;

    public EditableIntakeSchedule(IntakeSchedule schedule) {
        super(schedule);
        defaultName = schedule.getName();
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int hour, int minute) {
        time = hour * 3_600_000L + minute * 60_000L;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setNotify(int notify) {
        this.notificationType = notify;
    }
}
