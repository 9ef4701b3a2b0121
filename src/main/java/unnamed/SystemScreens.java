/*
 * Registers with an alligator NavigationFactory how each settings screen class opens. A screen
 * opens as one of the app's activities, as SelectionActivity returning a Result class, or as an
 * Intent built from the screen and the Context. Navigating to any of these screens needs register
 * to have run on the factory first. The mail and browser intents take their addresses from string
 * resources or the screen's fields, while the app details intent uses the app's package name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import me.aartikov.alligator.NavigationFactory;
import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.doctor_sound.DoctorSoundScreen;
import velbetra.pillstime.presentation.settings.email.EmailScreen;
import velbetra.pillstime.presentation.settings.language_settings.LanguageSettingsScreen;
import velbetra.pillstime.presentation.settings.meal_sound.MealSoundScreen;
import velbetra.pillstime.presentation.settings.medicine_sound.MedicineSoundScreen;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.remind_before.RemindBeforeScreen;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoScreen;

/**
 * The screens of the settings: the app's own activities (and the meal list), the selection screens opened for their
 * result, and the pages of other apps (mail, store, browser, system settings).
 */
public final class SystemScreens {

    /**
     * Private and empty, so the class is only used through its static register.
     */
    private SystemScreens() {
    }

    /**
     * Each screen class is registered once here; the factory later picks the activity or intent by
     * the class of the screen it is asked to open.
     */
    public static void register(NavigationFactory factory) {
        // Plain activity screens, from which no result comes back.
        factory.registerActivity(ReminderSettingsScreen.class, NotificationSettingsActivity.class);
        factory.registerActivity(SubscriptionInfoScreen.class, SubscriptionInfoActivity.class);
        factory.registerActivity(MealSettingsScreen.class, MealListActivity.class);
        // Five screens share SelectionActivity, and each one's own Result class is what comes back
        // when an entry is chosen, so callers tell the results apart by type.
        factory.registerActivityForResult(LanguageSettingsScreen.class, SelectionActivity.class, LanguageSettingsScreen.Result.class);
        factory.registerActivityForResult(RemindBeforeScreen.class, SelectionActivity.class, RemindBeforeScreen.Result.class);
        factory.registerActivityForResult(DoctorSoundScreen.class, SelectionActivity.class, DoctorSoundScreen.Result.class);
        factory.registerActivityForResult(MealSoundScreen.class, SelectionActivity.class, MealSoundScreen.Result.class);
        factory.registerActivityForResult(MedicineSoundScreen.class, SelectionActivity.class, MedicineSoundScreen.Result.class);
        // ACTION_SENDTO with a mailto URI is answered by mail apps; the recipient is the screen's
        // email field.
        factory.registerIntent(EmailScreen.class, (context, screen) ->
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + screen.email)));
        // Works like the email screen, but the recipient comes from the feedback_email string
        // resource.
        factory.registerIntent(FeedbackScreen.class, (context, screen) ->
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email))));
        // A market URI with the screen's packageName opens the store page of that app.
        factory.registerIntent(ExternalAppScreen.class, (context, screen) ->
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.packageName)));
        // Both web pages take their address from string resources, so they change with the
        // resources and not with code.
        factory.registerIntent(TermsOfUseScreen.class, (context, screen) ->
                new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_of_use_url))));
        factory.registerIntent(PrivacyPolicyScreen.class, (context, screen) ->
                new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
        // The purchase dialog's two links (DoctorListController): terms of use and privacy policy.
        factory.registerIntent(NoOpAdapter.class, (context, screen) ->
                new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_of_use_url))));
        // The privacy policy link of the purchase dialog, using the same resource as
        // PrivacyPolicyScreen.
        factory.registerIntent(PurchaseLinkCommand.class, (context, screen) ->
                new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
        // Opens this app's details page in the system settings; the package URI is built from
        // context.getPackageName().
        factory.registerIntent(AutorunScreen.class, (context, screen) ->
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        // Opens the system list of battery optimisation settings, which needs no data URI.
        factory.registerIntent(SleepModeScreen.class, (context, screen) ->
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
