/*
 * Collects field values and zone or offset settings while a parser walks a text, then turns them
 * into a millisecond instant. parseInto runs the parser from position 0 and only calls doParse
 * when the whole text was consumed; any other outcome throws with the failing position. The
 * saveField overloads append entries through nextSavedField, and every change to zone, offset or
 * fields drops the cached snapshot. saveState and restoreState let a parser back out of a branch;
 * a restored snapshot shares its array with the bucket, so the arrayShared flag makes the next
 * write or doParse copy the array first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.IllegalInstantException;

/**
 * Mutable holder of the fields and zone state collected while parsing.
 * Not thread-safe.
 */
public class ParseBucket {

    public final Chronology chronology;
    public final Locale locale;
    public final Integer defaultPivotYear;
    public final int defaultYear;
    public final long instant;

    /**
     * Taken from the normalized chronology in the constructor and used as the starting value of
     * offsetZone.
     */
    public final DateTimeZone initialZone;
    /**
     * Zone whose offset doParse subtracts; ignored when overrideOffset is set.
     */
    public DateTimeZone offsetZone;
    /**
     * When non-null, doParse subtracts this value directly and skips the zone check.
     */
    public Integer overrideOffset;

    /**
     * Only the first savedFieldCount entries are live; slots beyond them may still hold SavedField
     * objects that nextSavedField reuses.
     */
    public SavedField[] savedFields;
    public int savedFieldCount;
    /**
     * True while savedFields is the same array a SavedState holds, so it must be copied before the
     * bucket changes it.
     */
    public boolean arrayShared;

    public Integer pivotYear;
    /**
     * Cached snapshot returned by saveState; reset to null on every change so a stale snapshot is
     * never handed out.
     */
    public Object savedState;

    public ParseBucket(long instant, Chronology chrono, Locale locale, Integer pivotYear, int defaultYear) {
        super();
        // The chronology is normalized first, and both the initial zone and the chronology used
        // for fields are read from the result.
        chrono = DateTimeUtils.a(chrono);
        this.instant = instant;
        this.initialZone = chrono.a_4();
        this.chronology = chrono.a();
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.defaultPivotYear = pivotYear;
        this.defaultYear = defaultYear;
        this.offsetZone = this.initialZone;
        this.pivotYear = this.defaultPivotYear;

        // Starts with room for 8 entries; nextSavedField doubles the array when it is full.
        this.savedFields = new SavedField[8];
    }

    public long parseInto(TextParser parser, CharSequence text) {
        // The parser returns the position after what it consumed, or the complement of the failing
        // position; for a 5-character text, 5 goes to doParse, 3 throws at position 3, and ~2
        // (that is -3) throws at position 2.
        int newPos = parser.a(this, text, 0);
        if (newPos >= 0) {
            // A non-negative position short of the text length means trailing text was left
            // unparsed, which also ends in the exception below.
            if (newPos >= text.length()) {
                return doParse(true, text);
            }
        } else {
            // A negative result encodes the failure position as its complement.
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(FormatUtils.a(text.toString(), newPos));
    }

    // Active parsing API
    //-----------------------------------------------------------------------
    /**
     * Return the chronology used by the bucket.
     *
     * @return chronology
     */
    public Chronology getChronology() {
        return chronology;
    }

    /**
     * Return the locale used by the bucket.
     *
     * @return locale, never null
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Set the time zone.
     *
     * @param zone the time zone to set
     */
    public void setZone(DateTimeZone zone) {
        // Clearing the cache forces the next saveState to take a snapshot that includes the new
        // zone.
        savedState = null;
        offsetZone = zone;
    }

    /**
     * Sets the time zone with a fixed offset.
     *
     * @param offset the fixed offset
     */
    public void setOffset(Integer offset) {
        savedState = null;
        overrideOffset = offset;
    }

    public Integer getPivotYear() {
        return pivotYear;
    }

    public void saveField(DateTimeField field, int value) {
        nextSavedField().setFieldValue(field, value);
    }

    public void saveField(DateTimeFieldType fieldType, int value) {
        SavedField sf = nextSavedField();
        DateTimeField field = fieldType.a(chronology);
        sf.setFieldValue(field, value);
    }

    /**
     * Stores the text instead of a number; computeMillis later takes its text branch because text
     * is non-null.
     */
    public void saveField(DateTimeFieldType fieldType, String text, Locale locale) {
        SavedField sf = nextSavedField();
        DateTimeField field = fieldType.a(chronology);
        sf.setFieldText(field, text, locale);
    }

    public final SavedField nextSavedField() {
        SavedField[] fields = savedFields;
        int count = savedFieldCount;

        // Copies when full or shared: with 8 of 8 slots used the new array has 16, while a shared
        // array below capacity is copied at the same length so the snapshot's array is left
        // untouched.
        if (count == fields.length || arrayShared) {
            SavedField[] newArray = new SavedField[count == fields.length ? count * 2 : fields.length];
            System.arraycopy(fields, 0, newArray, 0, count);
            savedFields = fields = newArray;
            arrayShared = false;
        }
        // Adding a field invalidates the cached snapshot.
        savedState = null;

        SavedField sf = fields[count];
        // A slot may already hold an object left from an earlier attempt, which is reused and
        // overwritten by the caller.
        if (sf == null) {
            sf = fields[count] = new SavedField();
        }
        savedFieldCount = count + 1;
        return sf;
    }

    /**
     * Save the state of this object.
     *
     * @return saved state
     */
    public Object saveState() {
        // Returns the same object for repeated calls while nothing has changed in between.
        if (savedState == null) {
            savedState = new SavedState();
        }
        return savedState;
    }

    /**
     * Restore the state of this object.
     *
     * @param savedState a saved state from this object
     * @return true if restore was successful
     */
    public boolean restoreState(Object savedState) {
        // Only a SavedState created by this same bucket restores; anything else, including null,
        // returns false and leaves the bucket as it was.
        if (savedState instanceof SavedState && ((SavedState) savedState).restore(this)) {
            // Keeping the restored snapshot as the cache lets a following saveState return it,
            // since the bucket now matches it.
            this.savedState = savedState;
            return true;
        }
        return false;
    }

    // Conversion
    //-----------------------------------------------------------------------
    /**
     * Processes the parsed data, updating the time zone, saved fields and
     * computes the millisecond instant.
     *
     * @param text optional text being parsed, to be included in any error message
     * @param resetFields when true, unspecified fields are reset to their minimum value
     * @return the millisecond instant
     */
    public long doParse(boolean resetFields, CharSequence text) {
        SavedField[] savedFields = this.savedFields;
        int count = savedFieldCount;

        // Sorting reorders the array in place, so a shared array is cloned first to keep the
        // snapshot's order intact.
        if (arrayShared) {
            this.savedFields = savedFields = (SavedField[]) savedFields.clone();
            arrayShared = false;
        }

        // After sorting, entries follow SavedField.compareTo, so savedFields[0] is the one checked
        // below.
        sortSavedFields(savedFields, count);
        if (count > 0) {
            // When the largest parsed field ranges between a month and a day,
            // the year is missing: save the default year and parse again.
            final DurationField months = DurationFieldType.h().a(chronology);
            final DurationField days = DurationFieldType.b().a(chronology);

            DurationField fd = savedFields[0].field.a_9();
            if (compareReverse(fd, months) >= 0 && compareReverse(fd, days) <= 0) {
                // The added year entry goes through nextSavedField, and the recursive call sorts
                // and checks the array again with it included.
                saveField(DateTimeFieldType.R(), defaultYear);
                return doParse(resetFields, text);
            }
        }

        // Starts from the bucket's instant, so anything no saved field sets keeps that instant's
        // value unless reset.
        long millis = instant;

        try {
            for (int i = 0; i < count; i++) {
                millis = savedFields[i].computeMillis(millis, resetFields);
            }

            if (resetFields) {
                for (int i = 0; i < count; i++) {
                    if (!savedFields[i].field.a_8()) {
                        // Set these fields again; the reset applies only to the last one.
                        millis = savedFields[i].computeMillis(millis, i == (count - 1));
                    }
                }
            }
        } catch (IllegalFieldValueException e) {
            // The message is extended with the text when one was given, and the same exception is
            // rethrown.
            if (text != null) {
                e.a("Cannot parse \"" + text + '"');
            }
            throw e;
        }

        // A fixed offset takes precedence over the zone; with an override of 3600000, a local
        // result of 12:00 becomes 11:00 in returned millis.
        if (overrideOffset != null) {
            millis -= overrideOffset;
        } else if (offsetZone != null) {
            // The offset is read at the local value and read again at the adjusted instant; if the
            // two differ the instant is rejected.
            int offset = offsetZone.b(millis);
            millis -= offset;
            if (offset != offsetZone.a_11(millis)) {
                String message = "Illegal instant due to time zone offset transition (" + offsetZone + ')';
                if (text != null) {
                    message = "Cannot parse \"" + text + "\": " + message;
                }
                throw new IllegalInstantException(message);
            }
        }

        return millis;
    }

    // Helper methods
    //-----------------------------------------------------------------------
    public static void sortSavedFields(SavedField[] savedFields, int savedFieldCount) {
        // More than 10 entries use Arrays.sort; up to 10 use a bubble sort that stops after a pass
        // with no swap. Both keep entries that compare equal in their saved order.
        if (savedFieldCount > 10) {
            Arrays.sort(savedFields, 0, savedFieldCount);
        } else {
            for (int i = 0; i < savedFieldCount; i++) {
                boolean swapped = false;
                for (int j = 1; j < (savedFieldCount - i); j++) {
                    if (savedFields[j - 1].compareTo(savedFields[j]) > 0) {
                        SavedField save = savedFields[j - 1];
                        savedFields[j - 1] = savedFields[j];
                        savedFields[j] = save;
                        swapped = true;
                    }
                }
                if (!swapped) {
                    break;
                }
            }
        }
    }

    // Orders larger durations first; unsupported or missing durations come before all others.
    public static int compareReverse(DurationField durationField1, DurationField durationField2) {
        if (durationField1 == null || !durationField1.b()) {
            if (durationField2 == null || !durationField2.b()) {
                return 0;
            }
            return -1;
        }
        if (durationField2 == null || !durationField2.b()) {
            return 1;
        }
        // The negation makes a larger duration compare as smaller, so it sorts earlier.
        return -durationField1.compareTo(durationField2);
    }

    // Inner classes
    //-----------------------------------------------------------------------
    /**
     * Immutable Saved State.
     */
    public class SavedState {
        public final DateTimeZone zone;
        public final Integer offset;
        public final SavedField[] savedFields;
        public final int savedFieldCount;

        public SavedState() {
            this.zone = getOffsetZone(ParseBucket.this);
            this.offset = getOverrideOffset(ParseBucket.this);
            // The array is referenced, not copied, which is why restore may mark it shared.
            this.savedFields = getSavedFields(ParseBucket.this);
            this.savedFieldCount = getSavedFieldCount(ParseBucket.this);
        }

        public boolean restore(ParseBucket bucket) {
            // A snapshot taken from another bucket is refused.
            if (bucket != ParseBucket.this) {
                return false;
            }
            setOffsetZone(bucket, zone);
            setOverrideOffset(bucket, offset);
            setSavedFields(bucket, savedFields);
            // When the bucket had grown past the snapshot, the array is marked shared so later
            // writes and sorting copy it first; the count is then cut back to the snapshot's.
            if (savedFieldCount < getSavedFieldCount(bucket)) {
                setArrayShared(bucket, true);
            }
            setSavedFieldCount(bucket, savedFieldCount);
            return true;
        }
    }

    /**
     * Holds either a number or a text for one field; computeMillis picks the text path whenever
     * text is non-null.
     */
    public static class SavedField implements Comparable<SavedField> {
        public int value;
        public String text;
        public Locale textLocale;
        public DateTimeField field;

        /**
         * Clearing text and locale makes this entry take the numeric path even if the object was
         * reused from a text entry.
         */
        public void setFieldValue(DateTimeField field, int value) {
            this.field = field;
            this.value = value;
            this.text = null;
            this.textLocale = null;
        }

        public void setFieldText(DateTimeField field, String text, Locale textLocale) {
            this.field = field;
            this.value = 0;
            this.text = text;
            this.textLocale = textLocale;
        }

        public long computeMillis(long millis, boolean reset) {
            long result;
            if (text == null) {
                result = field.c(millis, value);
            } else {
                result = field.a(millis, text, textLocale);
            }
            return (reset ? field.c_3(result) : result);
        }

        @Override
        public int compareTo(SavedField otherField) {
            DateTimeField field1 = otherField.field;
            int result;

            // Entries are ordered by the first pair of durations through compareReverse, and only
            // a tie falls back to the second pair.
            result = compareReverse(this.field.c(), field1.c());
            if (result != 0) {
                return result;
            }

            return compareReverse(this.field.a_9(), field1.a_9());
        }
    }

    /**
     * Static accessors used by SavedState to read and write the bucket's state; each setter
     * returns the value it stored.
     */
    public static DateTimeZone getOffsetZone(ParseBucket bucket) {
        return bucket.offsetZone;
    }

    public static DateTimeZone setOffsetZone(ParseBucket bucket, DateTimeZone offsetZone) {
        return bucket.offsetZone = offsetZone;
    }

    public static Integer getOverrideOffset(ParseBucket bucket) {
        return bucket.overrideOffset;
    }

    public static Integer setOverrideOffset(ParseBucket bucket, Integer overrideOffset) {
        return bucket.overrideOffset = overrideOffset;
    }

    public static SavedField[] getSavedFields(ParseBucket bucket) {
        return bucket.savedFields;
    }

    public static SavedField[] setSavedFields(ParseBucket bucket, SavedField[] savedFields) {
        return bucket.savedFields = savedFields;
    }

    public static int getSavedFieldCount(ParseBucket bucket) {
        return bucket.savedFieldCount;
    }

    public static int setSavedFieldCount(ParseBucket bucket, int savedFieldCount) {
        return bucket.savedFieldCount = savedFieldCount;
    }

    public static boolean setArrayShared(ParseBucket bucket, boolean arrayShared) {
        return bucket.arrayShared = arrayShared;
    }
}
