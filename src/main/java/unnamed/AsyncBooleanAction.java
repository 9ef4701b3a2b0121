package unnamed;

public abstract class AsyncBooleanAction<A extends ClientApi.ActionOptions, L> {
    /**
     * The result is delivered through completionSource, not returned.
     */
    public abstract void execute(A options, CompletionSource<Boolean> completionSource);
}
