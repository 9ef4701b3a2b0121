/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package velbetra.pillstime.error;

public final class PresentationException extends RuntimeException {
    public PresentationException(String message) {
        super(message);
    }
}
