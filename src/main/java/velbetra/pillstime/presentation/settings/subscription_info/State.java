/*
 * Holds no data; it is the subscription info presenter's state type.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

public class State {
}
