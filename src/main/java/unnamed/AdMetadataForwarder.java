/*
 * Forwards ad metadata changes by reading the current metadata Bundle through the adapter's zzb
 * accessor and passing it on through its zza accessor.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.AdMetadataListener;

public final class AdMetadataForwarder extends AdMetadataListener {
    public final AbstractAdViewAdapter adapter;

    public AdMetadataForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }

    @Override
    public final void onAdMetadataChanged() {
        // Both accessors are checked first, so if either returns null the change is dropped and
        // nothing is passed on.
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            Bundle adMetadata = AbstractAdViewAdapter.zzb(this.adapter).getAdMetadata();
            AbstractAdViewAdapter.zza(this.adapter).zzb(adMetadata);
        }
    }
}
