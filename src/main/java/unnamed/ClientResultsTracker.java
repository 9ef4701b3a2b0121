/*
 * Gathers connection results from several API clients and completes a single task once every
 * expected client has reported. Each onResult stores the result and message under the client's key
 * and decrements pendingCount. When the count reaches zero, the task fails with an
 * AvailabilityException if any result was unsuccessful; otherwise it succeeds with the message
 * map. pendingCount, both maps and the callback must be set before the first report.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

public final class ClientResultsTracker {
    public ArrayMap<ApiKey<?>, ConnectionResult> resultsByClient;
    public ArrayMap<ApiKey<?>, String> messagesByClient;
    public boolean hasFailure;
    public int pendingCount;
    public TaskCompletionSource<Map<ApiKey<?>, String>> callback;

        public final Set<ApiKey<?>> getClients() {
            return this.resultsByClient.keySet();
        }

        public final void onResult(ApiKey<?> apiKey, ConnectionResult connectionResult, String errorMessage) {
            this.resultsByClient.put(apiKey, connectionResult);
            this.messagesByClient.put(apiKey, errorMessage);
            this.pendingCount--;
            if (!connectionResult.isSuccess()) {
                this.hasFailure = true;
            }

            // Only the report that brings the count to exactly zero completes the task. A repeated
            // key overwrites its entries but still decrements.
            if (this.pendingCount == 0) {
                if (this.hasFailure) {
                    AvailabilityException availableException = new AvailabilityException(this.resultsByClient);
                    this.callback.setException(availableException);
                    return;
                }

                this.callback.setResult(this.messagesByClient);
            }

        }

}
