/*
 * Two boolean setters through which the debug screen's state is shown.
 */
package unnamed;

public interface DebugView {

    void setProStatus(boolean isIgnored);

    void setNoAcknowledge(boolean canAcknowledge);
}
