/*
 * Sets up the process at start. It stores itself, a main-looper Handler, a DatabaseHelper and a
 * navigator where the static getters read them, and registers the screens. It starts tracking
 * activities and injects its members. Then it creates the notification channels, schedules the
 * notification job and registers the two receivers. The static getters are meant for use after
 * onCreate has run. The tracker keeps currentActivity on the last resumed activity until that one
 * is destroyed. The locale helpers read the chosen language and build a context for it.
 */
package velbetra.pillstime._logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import me.aartikov.alligator.AndroidNavigator;
import me.aartikov.alligator.NavigationFactory;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.DatabaseHelper;
import unnamed.InjectableApplication;
import unnamed.NotificationJobScheduler;
import unnamed.NotificationSettings;
import unnamed.OnboardingFinishedEvent;
import unnamed.SystemScreens;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageScreen;

/**
 * The application: holds the app-wide context, main-thread handler, database helper, analytics and
 * navigator, and tracks the activity in front.
 */
public class PillsTimeApp extends InjectableApplication {

    /**
     * Set in onCreate; the static getters read it, so they hold only once the application has been
     * created.
     */
    private static PillsTimeApp instance;
    private static Handler mainHandler;
    private static DatabaseHelper dbHelper;

    // Set by PillsTimeAppMembersInjector.
    public NotificationSettings notificationScheduler;
    public AndroidNavigator navigator;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so the static getters already work during the steps below.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        dbHelper = new DatabaseHelper(this);
        navigator = new AndroidNavigator(new NavigationFactory());
        // The navigation factory must know the screens before any navigate call; the onboarding
        // stage is registered as opened for an OnboardingFinishedEvent result.
        registerScreens(navigator.getNavigationFactory());
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // The component gets this application as both application and context; the two inject
        // calls fill the members of the base type and of this class.
        AppComponent component = DaggerAppComponent.builder().setApplication(this).setContext(this).build();
        component.inject((InjectableApplication) this);
        component.inject(this);

        // Runs after injection because it uses notificationScheduler, which injection sets.
        createChannels();
        NotificationJobScheduler.schedule(this);
        // The repositories' refresh broadcasts are implicit, so only a receiver registered here gets
        // them; power connection is not delivered to manifest receivers since API 26.
        ContextCompat.registerReceiver(this, new NotificationReceiver(), NotificationReceiver.actionFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, new PowerConnectionReceiver(), new IntentFilter(Intent.ACTION_POWER_CONNECTED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void registerScreens(NavigationFactory factory) {
        factory.registerActivityForResult(OnboardingInformationStageScreen.class, OnboardingInformationStageActivity.class,
                OnboardingFinishedEvent.class);
        SystemScreens.register(factory);
    }

    /**
     * The channels the notifications of medicines, meals and doctor visits are posted to, with the
     * sounds and vibration of the notification settings.
     */
    public void createChannels() {
        // Each channel gets a fixed id, a name and description from resources, and the sound the
        // settings hold for that kind.
        notificationScheduler.createChannel(R.string.notification_channel_medicine,
                R.string.notification_channel_medicine_description, "medicine_channel_id", notificationScheduler.getMedicineSound());
        notificationScheduler.createChannel(R.string.notification_channel_meal,
                R.string.notification_channel_meal_description, "meal_channel_id", notificationScheduler.getMealSound());
        notificationScheduler.createChannel(R.string.notification_channel_reception,
                R.string.notification_channel_reception_description, "reception_channel_id", notificationScheduler.getDoctorSound());
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(instance);
    }

    public static AndroidNavigator getNavigator() {
        return instance.navigator;
    }

    /**
     * The language the user chose in the settings (stored under "LANGUAGE"), or null when none
     * was chosen and the system language applies.
     */
    public static String getLanguage2() {
        // Before onCreate there is no instance to read preferences from, so no language is
        // reported.
        if (instance == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(instance).getString("LANGUAGE", null);
    }

    /**
     * Returns a context whose resources use the given language; the base context itself when no
     * language is given.
     */
    public static Context createLocalizedContext(Context base, String language) {
        if (language == null || language.isEmpty()) {
            return base;
        }
        // Also changes the JVM default locale, so later locale-dependent formatting in the process
        // uses the chosen language too.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy of the current configuration, so the base context's own resources keep their
        // locale.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context uses the new locale; for example "de" gives German resources
        // where they exist.
        return base.createConfigurationContext(configuration);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The last resumed activity counts as the one in front; pausing does not clear it.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is still the stored one, so a newer resumed
            // activity is kept when an older one is destroyed later.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
