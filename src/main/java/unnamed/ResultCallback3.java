/*
 * Callback that receives a finished pending result of any type.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultCallback3 {
    void onResult(BasePendingResult<?> result);
}
