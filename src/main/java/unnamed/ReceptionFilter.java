/*
 * Builds one day's reception rows: it asks the repository for the receptions of that calendar day,
 * looks up each reception's doctor, and turns each pair into a ReceptionScheduleItem with the item
 * factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The receptions of a day as timetable rows.
 */
public final class ReceptionFilter {
    public ReceptionRepository receptionRepository;
    public DoctorRepository doctorRepository;
    public ItemFactory itemFactory;

    public ReceptionFilter(ReceptionRepository receptionRepository, DoctorRepository doctorRepository, ItemFactory itemFactory) {
        this.receptionRepository = receptionRepository;
        this.doctorRepository = doctorRepository;
        this.itemFactory = itemFactory;
    }

    public List<ReceptionScheduleItem> getItems(DateTime date) {
        // Any time of day maps to that day's midnight. For example, 14:30 gives 00:00, and the
        // query covers 00:00 up to but not including the next midnight. A reception at exactly the
        // next midnight therefore belongs to the next day. plusDays keeps the calendar day, so a
        // day with a clock change is 23 or 25 hours long.
        DateTime dayStart = date.withTimeAtStartOfDay();
        List<ReceptionScheduleItem> items = new ArrayList<>();
        for (NotificationRecord record : receptionRepository.getReceptionsBetween(dayStart, dayStart.plusDays(1))) {
            // One doctor lookup per reception. Rows keep the repository's earliest-first order.
            items.add(itemFactory.createReceptionItem(record, doctorRepository.getDoctorById(record.getDoctorId())));
        }
        return items;
    }
}
