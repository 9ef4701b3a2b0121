package velbetra.pillstime._logic.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.AppNavigator;
import unnamed.BaseActivity;
import unnamed.Database;
import unnamed.DateScheduler;
import unnamed.MainNavigationListener;
import unnamed.PanelController;
import unnamed.RatingPrompt;
import unnamed.SecondaryScheduler;
import unnamed.SettingsDao;
import velbetra.pillstime.R;

/**
 * The main screen: the timetable, medkit, files and settings tabs in frame_main, switched by the
 * bottom navigation; the floating button adds a medicine. Opened with the "rating" extra, it
 * shows the rating prompt.
 */
public class MainActivity extends BaseActivity {

    // Set by MainActivityMembersInjector.
    public PanelController router3;
    public SecondaryScheduler mainRouter;
    public DateScheduler purchaseManager;

    public SettingsDao settingsDao;
    public MainNavigationListener navigationListener;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.fab_menu).setOnClickListener(v -> AppNavigator.startMedicineEditor(this, true, false));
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
