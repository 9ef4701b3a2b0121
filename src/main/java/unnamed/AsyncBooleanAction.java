/*
 * Abstract action run against a Play services client, reporting a Boolean through a
 * TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AsyncBooleanAction<A extends Api.AnyClient, L> {
    public abstract void execute(A options, TaskCompletionSource<Boolean> completionSource);
}
