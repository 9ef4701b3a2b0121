package unnamed;

/**
 * Plain holder; both fields are public and stay null until assigned.
 */
public final class TaskHolder
{

    public ApiKey<?> result;
    public CompletionSource<Boolean> completed;
    public final ApiKey<?> getResult() {
        return result;
    }

    public final CompletionSource<Boolean> getCompleted() {
        return completed;
    }
}
