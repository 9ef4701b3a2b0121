/*
 * When run, applies a zzkq event with its zzn info through the owner's handler: an event whose a()
 * is null is cleared, any other is set.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzn;

public final class TaskRunnable implements Runnable {
    public final MeasurementService owner;

    public TaskRunnable(MeasurementService owner, zzkq event, zzn info) {
        this.owner = owner;
        this.event = event;
        this.info = info;
    }

    public final zzkq event;
    public final zzn info;

    @Override // java.lang.Runnable
    public final void run() {
        // prepare runs before either branch, so clearValue and setValue both follow it.
        MeasurementService.getHandler(this.owner).prepare();
        if (this.event.a() == null) {
            MeasurementService.getHandler(this.owner).clearValue(this.event, this.info);
        } else {
            MeasurementService.getHandler(this.owner).setValue(this.event, this.info);
        }
    }
}
