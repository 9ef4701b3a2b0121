package velbetra.pillstime._logic.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.AppNavigator;
import unnamed.BaseActivity;
import unnamed.Database;
import unnamed.DateScheduler;
import unnamed.DoctorPickerFragment;
import unnamed.MainNavigationListener;
import unnamed.PanelController;
import unnamed.RatingPrompt;
import unnamed.SecondaryScheduler;
import unnamed.SettingsDao;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

/**
 * The main screen: the timetable, medkit, files and settings tabs in frame_main, switched by the
 * bottom navigation; the floating menu adds a medicine or a doctor's reception, or shows the
 * doctor list. Opened with the "rating" extra, it shows the rating prompt.
 */
public class MainActivity extends BaseActivity {

    // Set by MainActivityMembersInjector.
    public PanelController router;
    public SecondaryScheduler mainRouter;
    public DateScheduler purchaseManager;

    public SettingsDao settingsDao;
    public MainNavigationListener navigationListener;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
        // A tap on the veil of the open menu closes it.
        ((FloatingActionMenu) findViewById(R.id.fab_menu)).setClosedOnTouchOutside(true);
        onMenuItem(R.id.fab_medicine, () -> AppNavigator.startMedicineEditor(this, true, false));
        onMenuItem(R.id.fab_reception, () -> startActivity(new Intent(this, ReceptionEditorActivity.class)));
        onMenuItem(R.id.fab_doctors, this::showDoctors);
        // Back from the doctor list to the timetable shows the menu again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0
                    && navigationListener.currentFragment == navigationListener.timetableFragment) {
                findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A tap on the menu item closes the menu, then does the item's job.
     */
    public void onMenuItem(int itemId, Runnable job) {
        findViewById(itemId).setOnClickListener(v -> {
            ((FloatingActionMenu) findViewById(R.id.fab_menu)).close(false);
            job.run();
        });
    }

    /**
     * The doctor list over the current tab, the menu hidden; its back button returns.
     */
    public void showDoctors() {
        findViewById(R.id.fab_menu).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .addToBackStack(null)
                .add(R.id.frame_main, new DoctorPickerFragment())
                .commit();
    }

    /**
     * Back with a screen pushed over a tab (the medicine info, the doctor list) pops just that
     * screen; with nothing pushed it leaves as BaseActivity does.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAttachDatabase(Database database) {
        settingsDao = new SettingsDao(database);
        navigationListener = new MainNavigationListener(this, R.id.action_timetable, database);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
    }

    @Override
    public void onPrepare(Bundle extras) {
        showRatingIfAsked(extras.getBoolean("rating", false));
    }

    /**
     * A MainActivity already in the task gets the "rating" extra here (AppNavigator opens it with
     * CLEAR_TOP).
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showRatingIfAsked(intent.getBooleanExtra("rating", false));
    }

    public void showRatingIfAsked(boolean rating) {
        if (rating) {
            new RatingPrompt(settingsDao).showRatingDialog(this);
        }
    }
}
