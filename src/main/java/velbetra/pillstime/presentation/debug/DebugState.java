/*
 * Debug screen flags, annotated for Parceler so the presenter can save them.
 */
package velbetra.pillstime.presentation.debug;

import org.parceler.Parcel;

@Parcel
public class DebugState {
    public boolean isProVersionIgnored;
    public boolean canAcknowledgePurchase;
}
