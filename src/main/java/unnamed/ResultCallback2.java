/*
 * Callback that receives one Play services Result of type R.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback2<R extends Result> {

    void onResult(R result2);

}
