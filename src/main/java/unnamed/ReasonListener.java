package unnamed;

/**
 * Told when an error reason is added or removed (NoOpListener ignores both).
 */
public interface ReasonListener {
    void onReasonRemoved(ErrorReason errorReason);

    void onReasonAdded(ErrorReason errorReason);
}
