package unnamed;

/**
 * A reason for an error, added to and removed from a ReasonListener.
 */
public interface ErrorReason {
}
