/*
 * Robolectric system tests for the settings tab and the screens it opens. Before each test,
 * openTheSettingsTab() starts MainActivity, selects the settings tab, and keeps the
 * GeneralSettingsFragment that appears in the main frame. row() lays out a settings list and
 * returns the view of the first item of a given class, and choose() drives a SelectionActivity and
 * hands its result back to whichever screen opened it. The Sounds provider gives the sound lists
 * one user sound; other tests reuse it, row() and choose(). emptyStore() clears the RxJava hooks
 * and the store's owned purchases after each test.
 */
package velbetra.pillstime.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.joda.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.Database;
import unnamed.ListItem;
import unnamed.MealListActivity;
import unnamed.NavigationItem;
import unnamed.PreferenceSettings;
import unnamed.PurchaseItem;
import unnamed.PurchaseStatus;
import unnamed.RemindBeforeItem;
import unnamed.SettingsDao;
import unnamed.SoundItem;
import unnamed.SwitchSettingItem;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.domain.model.AppPurchase;
import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AutorunItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.LanguageItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.NotificationItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.PersonalizedAdsItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.ReportItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SleepModeItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionInfoItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.TermsOfUserItem;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

/**
 * The settings tab of MainActivity and the screens it opens: rows and switches, the language and a
 * sound chosen in the selection screen, the notification settings, and the subscription rows and
 * info screen in the unpaid state of the store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The user's own notification sounds (the media store), for the sound selection. */
    public static class Sounds extends ContentProvider {
        /**
         * Returning true tells Android the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with a cursor whose columns are the ones asked for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // one sound of the user's own (id and title asked), no system sounds (RingtoneManager's query)
            MatrixCursor cursor = new MatrixCursor(projection);
            if (projection.length == 2) {
                // The id 7 becomes the last segment of the media URI that the sound tests expect
                // to be stored.
                cursor.addRow(new Object[]{7, "Chime"});
            }
            return cursor;
        }

        /**
         * The provider only answers queries: it reports no type, inserts nothing, and deletes or
         * updates no rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Context context;
    /**
     * Reads and writes the same preferences and settings table the screens use, so the tests can
     * check what a tap stored.
     */
    PreferenceSettings settings;
    MainActivity main;
    GeneralSettingsFragment fragment;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openTheSettingsTab() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        settings = new PreferenceSettings(new SettingsDao(new Database(PillsTimeApp.getDbHelper().getWritableDatabase())), prefs);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_settings);
        idle();
        fragment = (GeneralSettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    @After
    public void emptyStore() {
        // Undoes the IO scheduler handler that theRefreshFindsASubscriptionInTheStore installs,
        // which would otherwise stay in force for later tests.
        RxJavaPlugins.reset();
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    /**
     * The presenter's current items, in the same order as the adapter positions.
     */
    List<ListItem> rows() {
        return fragment.getPresenter().getState().items;
    }

    /**
     * A 20,000-pixel-high layout lets the list bind rows far down, not only those in the first
     * screen. The first item of the class gives the adapter position whose view is returned; with
     * no such item the call fails with an AssertionError naming the class.
     */
    static View row(RecyclerView list, List<ListItem> items, Class<? extends ListItem> kind) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < items.size(); i++) {
            if (kind.isInstance(items.get(i))) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + kind.getSimpleName());
    }

    /**
     * Looks up a row in the settings tab's own list.
     */
    View row(Class<? extends ListItem> kind) {
        return row(main.findViewById(R.id.settings), rows(), kind);
    }

    /**
     * Each call consumes the next started intent from MainActivity's queue, so every tap is
     * followed by exactly one read.
     */
    Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Shows the selection screen opened by `open`, taps the item at `position`, and hands the result back. */
    static String choose(Activity opener, Intent open, int position) {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, open).setup().get();
        RecyclerView list = selection.findViewById(R.id.items);
        // A measure of (0, 0) is unspecified in both directions; the 2000-pixel layout then binds
        // the first entries, which is where the positions used by the tests lie.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        TextView item = (TextView) list.findViewHolderForAdapterPosition(position).itemView;
        // The text is read before the click, because the click finishes the selection screen.
        String text = item.getText().toString();
        item.performClick();
        assertTrue(selection.isFinishing());
        // Passes the selection's result intent to the opener as an OK result, as the framework
        // would on return.
        shadowOf(opener).receiveResult(open, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
        idle();
        return text;
    }

    @Test
    public void rowsAndSwitches() {
        // unpaid: the subscription offer is the first row
        assertTrue(rows().get(0) instanceof SubscriptionItem);
        // In the unpaid state the tab shows 13 rows.
        assertEquals(13, rows().size());

        // The autorun switch stores the choice and then opens the system's app details screen.
        row(AutorunItem.class).findViewById(R.id.switcher).performClick();
        assertTrue(settings.isAutorunAllowed());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // The sleep-mode switch stores the choice and opens the battery-optimization settings.
        row(SleepModeItem.class).findViewById(R.id.switcher).performClick();
        assertTrue(settings.isSleepModeEnabled());
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextStarted().getAction());

        // The report row starts a mail intent addressed by a mailto URI.
        row(ReportItem.class).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        row(TermsOfUserItem.class).performClick();
        assertEquals(context.getString(R.string.terms_of_use_url), nextStarted().getDataString());

        row(SubscriptionInfoItem.class).performClick();
        assertEquals(SubscriptionInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Declining in the ads consent dialog stores the non-personalized consent.
        row(PersonalizedAdsItem.class).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(context).getConsentStatus());
    }

    @Test
    public void languageChosenInTheSelectionScreenIsStored() {
        row(LanguageItem.class).performClick();
        Intent open = nextStarted();
        assertEquals(SelectionActivity.class.getName(), open.getComponent().getClassName());
        // Position 1 of the language list is "Deutsch", and choosing it stores the code "de".
        assertEquals("Deutsch", choose(main, open, 1));
        assertEquals("de", PillsTimeApp.getLanguage2());
    }

    @Test
    public void notificationSettingsSwitchesRemindBeforeAndSound() {
        Robolectric.setupContentProvider(Sounds.class, MediaStore.AUTHORITY);
        row(NotificationItem.class).performClick();
        Intent open = nextStarted();
        assertEquals(NotificationSettingsActivity.class.getName(), open.getComponent().getClassName());
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.settings);
        List<ListItem> items = screen.getPresenter().mapper.buildItems(screen.getPresenter().getState());

        // The current value is read first, so the toggle check holds whichever way vibration
        // starts.
        boolean vibration = settings.isVibrationEnabled();
        row(list, items, SwitchSettingItem.class).findViewById(R.id.switcher).performClick();
        assertEquals(!vibration, settings.isVibrationEnabled());

        row(list, items, RemindBeforeItem.class).performClick();
        // Position 3 is the 15-minute option; both the stored duration and the presenter's label
        // change.
        assertEquals("15 minutes before", choose(screen, shadowOf(screen).getNextStartedActivity(), 3));
        assertEquals(Duration.standardMinutes(15), settings.getBeforehandNotificationTime());
        assertEquals("15 minutes before", screen.getPresenter().getState().beforehandNotificationValue);

        row(list, items, SoundItem.class).performClick();
        assertEquals("Chime", choose(screen, shadowOf(screen).getNextStartedActivity(), 0));
        // The chosen sound is stored as the media URI with id 7 and shown by its title.
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7"), settings.getMealSound());
        assertEquals("Chime", screen.getPresenter().getState().mealSound);

        // the meal settings row opens the meals
        row(list, items, NavigationItem.class).performClick();
        assertEquals(MealListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRefreshFindsASubscriptionInTheStore() {
        // the store's queries run at once, so idle() sees the refresh through
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With an empty store the refresh keeps the subscription offer as the first row.
        fragment.getPresenter().refreshSubscriptionStatus();
        idle();
        assertTrue(rows().get(0) instanceof SubscriptionItem);
        // only this test's own call puts an acknowledged subscription in the store
        BillingClient.setOwnedPurchases(Collections.singletonList(new Purchase("subs", "pt_sub_three_months", "token-3", true)));
        // Once the store holds an acknowledged subscription, a refresh drops every subscription
        // offer row.
        fragment.getPresenter().refreshSubscriptionStatus();
        idle();
        for (ListItem item : rows()) {
            assertFalse(item instanceof SubscriptionItem);
        }
    }

    @Test
    public void subscriptionRowsShowTheUnpaidStore() {
        SettingsPresenter presenter = fragment.getPresenter();
        // The presenter's billing is the PurchaseStatus type, whose subscription and Pro answers
        // are checked first.
        PurchaseStatus purchases = (PurchaseStatus) presenter.billing;
        assertFalse(purchases.hasSubscription());
        assertFalse(purchases.isProUser());
        // the store has nothing to sell: the prices come back empty and no purchase completes
        TestObserver<List<PurchaseItem>> prices = purchases.loadPrices(AppPurchase.ONE_MONTH_SUBSCRIPTION).test();
        idle();
        // The price list arrives and is empty.
        prices.assertValue(List::isEmpty);
        // A Pro purchase that never completes leaves the observer still waiting, with no value and
        // no completion.
        purchases.purchases.observePurchase(AppPurchase.PRO).test().assertNotComplete();

        // the subscription row shows the offer with the (empty) prices and the terms link; restore asks
        // the store and closes it
        row(SubscriptionItem.class).performClick();
        idle();
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The one-month price field stays empty because the loaded prices are empty.
        assertEquals("", ((TextView) offer.findViewById(R.id.oneMonthPriceTextView)).getText().toString());
        offer.findViewById(R.id.firstLinkTextView).performClick();
        assertEquals(context.getString(R.string.terms_of_use_url), nextStarted().getDataString());
        // Restore queries the store and then closes the offer dialog.
        offer.findViewById(R.id.restoreButton).performClick();
        idle();
        assertFalse(offer.isShowing());

        row(SubscriptionInfoItem.class).performClick();
        SubscriptionInfoActivity info = Robolectric.buildActivity(SubscriptionInfoActivity.class, nextStarted()).setup().get();
        RecyclerView blocks = info.findViewById(R.id.info);
        // The info screen lists two blocks of information.
        assertEquals(2, blocks.getAdapter().getItemCount());
        info.findViewById(R.id.backButton).performClick();
        assertTrue(info.isFinishing());
    }
}
