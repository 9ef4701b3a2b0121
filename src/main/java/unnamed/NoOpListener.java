/*
 * ReasonListener that ignores both the adding and the removal of an ErrorReason.
 */
package unnamed;

public class NoOpListener implements ReasonListener {
    @Override
    public void onReasonRemoved(ErrorReason errorReason) {
    }

    @Override
    public void onReasonAdded(ErrorReason errorReason) {
    }
}
