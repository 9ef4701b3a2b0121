package unnamed;

import java.util.List;

/**
 * A stored medicine as the editor's summary screen reads it (Medicine implements it).
 */
public interface DoseRecord {
    long getId();

    int getNotificationType();

    int getTimeDependency();

    int getPeriodicity();

    long getDoctorId();

    int getSkippedDaysCount();

    int getTakingDaysCount();

    List<Long> getExtraIds();

    List<Long> getReminderIds();
}
