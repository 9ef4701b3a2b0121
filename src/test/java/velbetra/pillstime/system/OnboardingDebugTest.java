package velbetra.pillstime.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import me.aartikov.alligator.AndroidNavigator;
import unnamed.AppEventRepository;
import unnamed.AppStatus;
import unnamed.BillingManager;
import unnamed.Database;
import unnamed.OnboardingFinishedEvent;
import unnamed.OnboardingPrefs;
import unnamed.PremiumChecker;
import unnamed.SecondaryScheduler;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.domain.model.AppPurchase;
import velbetra.pillstime.presentation.debug.DebugActivity;
import velbetra.pillstime.presentation.debug.DebugPresenter;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStagePresenter;
import velbetra.pillstime.presentation.onboarding.OnboardingStep;

/**
 * The onboarding information stage (five steps, then the stage is recorded as passed) and the debug
 * screen's switches, which change what PremiumChecker, and through it the purchases, answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingDebugTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void emptyStore() {
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    @Test
    public void fiveStepsThenTheStageIsPassed() {
        Context context = RuntimeEnvironment.getApplication();
        OnboardingPrefs onboarding = new OnboardingPrefs(context,
                new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase())));
        assertFalse(onboarding.isHidden());

        ActivityController<OnboardingInformationStageActivity> controller =
                Robolectric.buildActivity(OnboardingInformationStageActivity.class);
        controller.get().presenter = new OnboardingInformationStagePresenter(
                new SecondaryScheduler(PillsTimeApp.getNavigator()), onboarding);
        OnboardingInformationStageActivity activity = controller.setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        for (int step = 0; step < OnboardingStep.values().length; step++) {
            assertEquals(step, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 1080, 1920);
            Button next = pages.findViewHolderForAdapterPosition(step).itemView.findViewById(R.id.next);
            next.performClick();
            idle();
        }
        // the last "next" hands the stage's result back and records it as passed
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(((OnboardingFinishedEvent) shadowOf(activity).getResultIntent()
                .getSerializableExtra(AndroidNavigator.KEY_SCREEN_RESULT)).isFinished);
        assertTrue(onboarding.isHidden());
    }

    @Test
    public void debugSwitchesChangeWhatPremiumCheckerAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AppEventRepository events = new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase()));
        if (events.isEmpty()) {
            events.saveEventInfo(new AppStatus(DateTime.now()));
        }
        // only this test's own call gives the store purchases: Pro, and the no-ads one not yet acknowledged
        BillingClient.setOwnedPurchases(Arrays.asList(new Purchase("inapp", "pills_time_pro", "token-1", true),
                new Purchase("inapp", "disable.ads", "token-2", false)));
        prefs.edit().putBoolean("pills_time_pro", true).apply();
        PremiumChecker premium = new PremiumChecker(prefs);
        BillingManager purchases = new BillingManager(premium, context, events, prefs);
        assertTrue(purchases.isPurchased(AppPurchase.PRO));

        ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class);
        controller.get().presenter = new DebugPresenter(new SecondaryScheduler(PillsTimeApp.getNavigator()),
                premium, PillsTimeApp.getNavigator(), purchases);
        DebugActivity activity = controller.setup().get();

        activity.findViewById(R.id.pro_status).performClick();
        assertTrue(premium.isProVersionIgnored());
        assertFalse(purchases.isPurchased(AppPurchase.PRO));
        activity.findViewById(R.id.pro_status).performClick();
        assertTrue(purchases.isPurchased(AppPurchase.PRO));

        activity.findViewById(R.id.no_acknowledge).performClick();
        assertTrue(premium.canAcknowledgePurchase());
        activity.findViewById(R.id.delete_purchases).performClick();
        idle();
        assertTrue(BillingClient.newBuilder(context).build().queryPurchases("inapp").getPurchasesList().get(1).isAcknowledged());
        assertTrue(purchases.isPurchased(AppPurchase.DISABLE_ADS));
        assertTrue(activity.isFinishing());
    }
}
