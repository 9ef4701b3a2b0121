/*
 * Implements Screen and Serializable and declares no members or data.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

import java.io.Serializable;

import unnamed.Screen;

public class SubscriptionInfoScreen implements Screen, Serializable {
}
