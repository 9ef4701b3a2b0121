/*
 * Holds an immutable record of names, times and counters. Each with method returns a new copy with
 * some fields replaced, and that copy passes through the full constructor's checks again.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionRecord {
    public final String name;
    public final String key;
    public final long startMillis;
    public final long endMillis;
    public final long elapsed;
    public final long count;
    public final long total;
    public final Long rank;
    public final Long score;
    public final Long extra;
    public final Boolean enabled;

    public SessionRecord(String name, String key, long startMillis, long endMillis, long elapsed, long count, long total, Long rank, Long score, Long extra, Boolean enabled) {
        // Null or empty name or key, and negative start, end, elapsed or total, are rejected;
        // count, rank, score, extra and enabled are not checked, so count may be negative and the
        // boxed fields may be null.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(key);
        Preconditions.checkArgument(startMillis >= 0);
        Preconditions.checkArgument(endMillis >= 0);
        Preconditions.checkArgument(elapsed >= 0);
        Preconditions.checkArgument(total >= 0);
        this.name = name;
        this.key = key;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.elapsed = elapsed;
        this.count = count;
        this.total = total;
        this.rank = rank;
        this.score = score;
        this.extra = extra;
        this.enabled = enabled;
    }

    public final SessionRecord withCount(long newCount) {
        return new SessionRecord(this.name, this.key, this.startMillis, this.endMillis, this.elapsed, newCount, this.total, this.rank, this.score, this.extra, this.enabled);
    }

    public final SessionRecord withTotals(long newTotal, long newRank) {
        // newRank is boxed here, so rank is never null after this call.
        return new SessionRecord(this.name, this.key, this.startMillis, this.endMillis, this.elapsed, this.count, newTotal, Long.valueOf(newRank), this.score, this.extra, this.enabled);
    }

    public final SessionRecord withScores(Long newScore, Long newExtra, Boolean newEnabled) {
        // enabled keeps only null or true: withScores(s, e, Boolean.FALSE) stores null, while
        // Boolean.TRUE stays TRUE.
        return new SessionRecord(this.name, this.key, this.startMillis, this.endMillis, this.elapsed, this.count, this.total, this.rank, newScore, newExtra, newEnabled == null || newEnabled.booleanValue() ? newEnabled : null);
    }

    // Only name, key and count are kept; every other value starts at zero or null.
    public SessionRecord(String name, String key, long startMillis, long endMillis, long count, long total, Long rank, Long score, Long extra, Boolean enabled) {
        // Example: passing start 5, end 6, count 7 and total 8 yields startMillis 0, endMillis 0,
        // count 7 and total 0.
        this(name, key, 0L, 0L, 0L, count, 0L, null, null, null, null);
    }
}
