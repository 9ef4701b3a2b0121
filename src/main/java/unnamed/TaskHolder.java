/*
 * Pairs an ApiKey with a TaskCompletionSource through public fields and getters. Nothing sets them
 * at construction, so both are null until assigned.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder
{

    public ApiKey<?> result;
    public TaskCompletionSource<Boolean> completed;
    public final ApiKey<?> getResult() {
        return result;
    }

    public final TaskCompletionSource<Boolean> getCompleted() {
        return completed;
    }
}
