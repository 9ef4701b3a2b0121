package unnamed;

/**
 * The debug view while no activity shows it: does nothing.
 */
public class DebugViewImpl implements DebugView {

    @Override
    public void setProStatus(boolean isIgnored) {
    }

    @Override
    public void setNoAcknowledge(boolean canAcknowledge) {
    }
}
