/*
 * Checks where the app goes on start, how the main screen's tabs switch, and that dependency
 * injection fills activities, fragments, a receiver and the job service. launch() builds
 * LaunchActivity from a MAIN/LAUNCHER intent, but the activity it starts next is never run: the
 * tests read that intent from Robolectric's shadow. OnboardingPrefs is backed by the app database,
 * and calling reset() then show() on it gives the state of a later start. shown() finishes any
 * pending fragment work before reading which fragment fills the main frame.
 */
package velbetra.pillstime.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.aartikov.alligator.AndroidNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppEventRepository;
import unnamed.Database;
import unnamed.FilesFragment;
import unnamed.InjectableApplication;
import unnamed.MedkitFragment;
import unnamed.OnboardingFinishedEvent;
import unnamed.OnboardingPrefs;
import unnamed.ScheduleFragment;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.LaunchActivity;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;
import velbetra.pillstime._logic.BroadcastReceiver.TimeChangeReceiver;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each call builds new prefs on the app database, so separate calls within one test share the
     * stored onboarding state.
     */
    static OnboardingPrefs onboarding() {
        return new OnboardingPrefs(RuntimeEnvironment.getApplication(),
                new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase())));
    }

    static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        // The launcher's own start of the next screen is only recorded by Robolectric, so each
        // test can inspect it.
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartOpensTheOnboarding() {
        Activity launcher = launch();
        // On a first start, with nothing recorded about onboarding, the launcher opens the
        // onboarding's first stage.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(OnboardingInformationStageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void finishedOnboardingHandsItsResultBackAndTheFirstMedicineFollows() {
        Activity launcher = launch();
        // The onboarding is started for a result, and the recorded intent is kept so that
        // receiveResult below can be matched to that request.
        Intent onboardingIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        onboarding().reset();
        // The result is wrapped under the navigation library's screen-result key, the way a
        // finished onboarding screen hands back OnboardingFinishedEvent(true).
        shadowOf(launcher).receiveResult(onboardingIntent, Activity.RESULT_OK,
                new Intent().putExtra(AndroidNavigator.KEY_SCREEN_RESULT, new OnboardingFinishedEvent(true)));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ActivityMedicineEditor.class.getName(), next.getComponent().getClassName());
        // The medicine editor is told, by this flag, that it was opened from the onboarding.
        assertTrue(next.getBooleanExtra("isOnbording", false));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartOpensMainActivity() {
        onboarding().reset();
        // reset() followed by show() records the onboarding as passed, so this start skips it.
        onboarding().show();
        Activity launcher = launch();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // The timetable tab is shown by default, and its floating menu is visible.
        assertTrue(shown(main) instanceof ScheduleFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_menu).getVisibility());

        navigation.setSelectedItemId(R.id.action_medkit);
        assertTrue(shown(main) instanceof MedkitFragment);
        // The medkit tab hides the floating menu with INVISIBLE, which keeps its space in the
        // layout, rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fab_menu).getVisibility());
        navigation.setSelectedItemId(R.id.action_files);
        assertTrue(shown(main) instanceof FilesFragment);
        navigation.setSelectedItemId(R.id.action_settings);
        assertTrue(shown(main) instanceof GeneralSettingsFragment);
        // Switching back to the timetable must show a ScheduleFragment again, not leave the
        // settings fragment in place.
        navigation.setSelectedItemId(R.id.action_timetable);
        assertTrue(shown(main) instanceof ScheduleFragment);
    }

    @Test
    public void theComponentInjectsActivitiesFragmentsReceiversAndTheJobService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These fields are filled by injection during activity setup, so a null here means the
        // component did not inject this activity.
        assertNotNull(main.router);
        assertNotNull(main.mainRouter);
        assertNotNull(main.purchaseManager);
        assertNotNull(((ScheduleFragment) shown(main)).prefs);
        // setupService runs the service's onCreate, where its notifier is expected to be injected.
        assertNotNull(Robolectric.setupService(NotificationJobService.class).notifier);
        TimeChangeReceiver receiver = new TimeChangeReceiver();
        ((InjectableApplication) RuntimeEnvironment.getApplication()).broadcastReceiverInjector.inject(receiver);
        assertNotNull(receiver.notifier);
    }

    static Fragment shown(MainActivity main) {
        // Tab changes commit fragment transactions asynchronously; draining the looper and running
        // pending transactions makes the main frame hold the fragment just chosen.
        ShadowLooper.idleMainLooper();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }
}
