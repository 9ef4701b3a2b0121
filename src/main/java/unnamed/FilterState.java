/*
 * Collects per-filter evaluation results for one app id and turns them into a measurement proto.
 * applyUpdate folds each FilterUpdate into two bit sets keyed by filter id, a map of latest
 * timestamps in seconds, and a map of timestamp lists. toProto then packs these with the target
 * id, the completion flag and an optional earlier filter spec. The first constructor starts empty
 * and complete; the second is seeded from earlier results and is marked incomplete.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcb;
import com.google.android.gms.internal.measurement.zzki;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FilterState {

    public final MeasurementContext owner;
    public String appId;
    /**
     * True only for states built from nothing; the seeding constructor sets it to false, and
     * toProto writes it unchanged.
     */
    public boolean complete;
    public BitSet boolMask;
    public BitSet boolValues;
    /**
     * Filter id to the largest timestamp seen so far, in whole seconds.
     */
    public Map<Integer, Long> longValues;
    public Map<Integer, List<Long>> listValues;
    public zzcb.zzi filterSpec;

    public FilterState(MeasurementContext owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        complete = true;
        boolMask = new BitSet();
        boolValues = new BitSet();
        longValues = new ArrayBackedMap<>();
        listValues = new ArrayBackedMap<>();
    }

    public FilterState(MeasurementContext owner, String appId, zzcb.zzi filterSpec, BitSet bitSet, BitSet boolValues, Map<Integer, Long> longValues, Map<Integer, Long> rawValues) {
        this.owner = owner;
        this.appId = appId;
        boolMask = bitSet;
        this.boolValues = boolValues;
        this.longValues = longValues;
        listValues = new ArrayBackedMap<>();
        // Each seeded value becomes a one-element list, so later sequence updates can append to it
        // or clear it.
        if (rawValues != null) {
            for (Integer key : rawValues.keySet()) {
                List<Long> values = new ArrayList<>();
                values.add(rawValues.get(key));
                listValues.put(key, values);
            }
        }
        complete = false;
        this.filterSpec = filterSpec;
    }

    public final void applyUpdate(FilterUpdate update) {
        int index = update.getFilterId();
        Boolean booleanValue = update.resultValue;
        if (booleanValue != null) {
            // BitSet.set with a boolean either sets or clears the bit, so a later false result
            // overwrites an earlier true one.
            boolValues.set(index, booleanValue);
        }
        booleanValue = update.maskValue;
        if (booleanValue != null) {
            boolMask.set(index, booleanValue);
        }
        Long longValue;
        if (update.timestampMillis != null) {
            longValue = longValues.get(index);
            // Integer division drops the milliseconds, so 1500 becomes 1. Only a strictly later
            // second replaces the stored value.
            long longValue2 = update.timestampMillis / 1000;
            if (longValue == null || longValue2 > longValue) {
                longValues.put(index, longValue2);
            }
        }
        if (update.sequenceTimestampMillis != null) {
            List<Long> list = listValues.get(index);
            if (list == null) {
                list = new ArrayList<>();
                listValues.put(index, list);
            }
            if (update.clearsSequence()) {
                list.clear();
            }
            // When zzki.zzb() is true and the dedupe flag is on, a second clearing condition
            // applies, and a timestamp already in the list is skipped. For example, updates at
            // 2000 and 2400 ms store a single 2.
            if (zzki.zzb() &&
                    owner.getConfig().isFeatureEnabled(appId, FeatureFlags.DEDUPLICATE_LIST_VALUES)) {
                if (update.clearsSequenceDistinct()) {
                    list.clear();
                }
            }
            if (!zzki.zzb() ||
                    !owner.getConfig().isFeatureEnabled(appId, FeatureFlags.DEDUPLICATE_LIST_VALUES)) {
                list.add(update.sequenceTimestampMillis / 1000);
            } else {
                longValue = update.sequenceTimestampMillis / 1000;
                if (!list.contains(longValue)) {
                    list.add(longValue);
                }
            }
        }
    }

    public final zzcb.zza toProto(int targetId) {
        zzcb.zza.zza_2 builder = zzcb.zza.zzh();
        builder.zza(targetId);
        builder.zza(complete);
        if (filterSpec != null) {
            builder.zza(filterSpec);
        }
        // The mask and value bit sets are each turned into long lists by BitSetConverter before
        // they go on the results builder.
        zzcb.zzi.zza results = zzcb.zzi.zzi().zzb(BitSetConverter.toLongList(boolMask)).zza(BitSetConverter.toLongList(boolValues));
        ArrayList values;
        if (longValues == null) {
            values = null;
        } else {
            values = new ArrayList(longValues.size());
            for (Integer key : longValues.keySet()) {
                values.add((zzcb.zzb) zzcb.zzb.zze().zza(key.intValue()).zza(longValues.get(key).longValue()).zzv());
            }
        }
        results.zzc(values);
        if (listValues == null) {
            results.zzd(Collections.emptyList());
        } else {
            ArrayList sequences = new ArrayList(listValues.size());
            for (Integer key2 : listValues.keySet()) {
                zzcb.zzj.zza sequenceBuilder = zzcb.zzj.zze().zza(key2.intValue());
                List<Long> list = listValues.get(key2);
                if (list != null) {
                    // The sort happens in place, so the stored list stays sorted after
                    // serialization.
                    Collections.sort(list);
                    sequenceBuilder.zza(list);
                }
                sequences.add((zzcb.zzj) sequenceBuilder.zzv());
            }
            results.zzd(sequences);
        }
        builder.zza(results);
        return (zzcb.zza) builder.zzv();
    }

    public static BitSet boolMaskOf(FilterState state) {
        return state.boolMask;
    }
}
