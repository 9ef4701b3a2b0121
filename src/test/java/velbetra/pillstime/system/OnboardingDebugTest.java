/*
 * Robolectric system tests for the first start and for the debug screen. The onboarding test
 * starts LaunchActivity on fresh preferences and follows the intent it starts into the onboarding
 * activity. Before each tap it lays out the ViewPager2's inner RecyclerView so the current page
 * has a view holder, then taps that page's next button. At the end it feeds the activity's result
 * back to the launcher. The debug test seeds BillingClient's owned purchases and the cached pro
 * flag, then flips the debug switches. emptyStore() empties the owned purchases after each test,
 * because the list set through a static call would otherwise carry into later tests.
 */
package velbetra.pillstime.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import me.aartikov.alligator.AndroidNavigator;
import unnamed.AppEventRepository;
import unnamed.Database;
import unnamed.OnboardingFinishedEvent;
import unnamed.OnboardingPrefs;
import unnamed.PremiumChecker;
import unnamed.PurchaseProvider;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.LaunchActivity;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.domain.model.AppPurchase;
import velbetra.pillstime.presentation.debug.DebugActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingStep;

/**
 * A first start through the onboarding information stage (five steps, then the stage is recorded as
 * passed and the launcher goes on to the first medicine) and the debug screen's switches, which change what PremiumChecker, and through it the purchases, answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingDebugTest {

    /**
     * Runs the main looper's queued work, so a page change or a store answer posted by a click has
     * finished before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void emptyStore() {
        // The store's owned purchases are set through a static call, so they are emptied here.
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    @Test
    public void aFirstStartWalksTheFiveStepsToTheNextStage() {
        Context context = RuntimeEnvironment.getApplication();
        OnboardingPrefs onboarding = new OnboardingPrefs(context,
                new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase())));
        // On a fresh install the onboarding is not yet recorded as hidden, which is what makes the
        // launcher open it.
        assertFalse(onboarding.isHidden());

        // setup() takes the launcher through create, start and resume, and during them it starts
        // the onboarding screen.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent open = shadowOf(launch).getNextStartedActivity();
        assertEquals(OnboardingInformationStageActivity.class.getName(), open.getComponent().getClassName());
        OnboardingInformationStageActivity activity =
                Robolectric.buildActivity(OnboardingInformationStageActivity.class, open).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        // One tap per onboarding step; the pager must be on that step's index and the activity
        // still open before the tap.
        for (int step = 0; step < OnboardingStep.values().length; step++) {
            assertEquals(step, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
            // A RecyclerView binds no view holders until it is measured and laid out, so
            // findViewHolderForAdapterPosition would return null without this.
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 1080, 1920);
            Button next = pages.findViewHolderForAdapterPosition(step).itemView.findViewById(R.id.next);
            next.performClick();
            idle();
        }
        // the last "next" records the stage as passed and hands its result back
        assertTrue(activity.isFinishing());
        // The stage is now recorded as passed in the same prefs checked at the start.
        assertTrue(onboarding.isHidden());
        assertTrue(((OnboardingFinishedEvent) shadowOf(activity).getResultIntent()
                .getSerializableExtra(AndroidNavigator.KEY_SCREEN_RESULT)).isFinished);

        // the launcher goes on to the next stage: the first medicine, in the editor's onboarding mode
        shadowOf(launch).receiveResult(open, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        Intent editor = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityMedicineEditor.class.getName(), editor.getComponent().getClassName());
        // The editor is opened with its onboarding flag, read under the key as spelled.
        assertTrue(editor.getBooleanExtra("isOnbording", false));
    }

    @Test
    public void debugSwitchesChangeWhatPremiumCheckerAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        // The default shared preferences, where the cached pro flag is written below.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // only this test's own call gives the store purchases: Pro, and the no-ads one not yet acknowledged
        BillingClient.setOwnedPurchases(Arrays.asList(new Purchase("inapp", "pills_time_pro", "token-1", true),
                new Purchase("inapp", "disable.ads", "token-2", false)));
        // as BillingManager caches the store's answer
        prefs.edit().putBoolean("pills_time_pro", true).apply();
        // The debug presenter exposes the same PremiumChecker and purchase provider the rest of
        // the app asks.
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        PremiumChecker premium = activity.getPresenter().purchaseSettings;
        PurchaseProvider purchases = activity.getPresenter().purchaseService;
        // Pro reads as purchased both from the store's list and from the cached flag.
        assertTrue(purchases.isPurchased(AppPurchase.PRO));

        // The first tap tells PremiumChecker to ignore Pro, so the provider denies it; the second
        // tap undoes that.
        activity.findViewById(R.id.pro_status).performClick();
        assertTrue(premium.isProVersionIgnored());
        assertFalse(purchases.isPurchased(AppPurchase.PRO));
        activity.findViewById(R.id.pro_status).performClick();
        assertTrue(purchases.isPurchased(AppPurchase.PRO));

        // This switch lets unacknowledged purchases be acknowledged.
        activity.findViewById(R.id.no_acknowledge).performClick();
        assertTrue(premium.canAcknowledgePurchase());
        // Deleting purchases runs through the store; idle() lets the store calls finish before the
        // checks.
        activity.findViewById(R.id.delete_purchases).performClick();
        idle();
        // Index 1 is the no-ads purchase, which was unacknowledged when it was seeded and now
        // reads as acknowledged.
        assertTrue(BillingClient.newBuilder(context).build().queryPurchases("inapp").getPurchasesList().get(1).isAcknowledged());
        assertTrue(purchases.isPurchased(AppPurchase.DISABLE_ADS));
        assertTrue(activity.isFinishing());
    }
}
