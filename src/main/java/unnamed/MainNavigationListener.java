/*
 * Switches the main screen among the schedule, medkit, files and settings fragments when
 * bottom-navigation items are picked. The constructor creates each fragment once, reusing the
 * fragment the manager already holds when its type matches, and shows a default only when none is
 * present. selectFragment passes the database to each tab it picks except settings, sets the
 * fab_menu visibility, and then calls showFragment, which clears the back stack and fades the new
 * fragment into frame_main. The enabled flag lets callers block switching.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public MainActivity activity;
    public Database appContext;

    public BaseFragment timetableFragment;
    public BaseFragment medkitFragment;
    public BaseFragment filesFragment;
    public GeneralSettingsFragment settingsFragment;

    public Fragment currentFragment;

    // When false, item selections are ignored
    public boolean enabled = true;

    /**
     * When the manager already holds a fragment, nothing is committed here and that fragment stays
     * on screen; only an empty manager triggers selectFragment(defaultFragment).
     */
    public MainNavigationListener(MainActivity activity, int defaultFragment, Database appContext) {
        this.activity = activity;
        this.appContext = appContext;

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Only the first fragment in the manager is checked, so at most one of the four fields
        // below reuses an existing instance.
        currentFragment = fragments.size() > 0 ? fragments.get(0) : null;
        timetableFragment = currentFragment instanceof ScheduleFragment
                ? (ScheduleFragment) currentFragment : new ScheduleFragment();
        medkitFragment = currentFragment instanceof MedkitFragment
                ? (MedkitFragment) currentFragment : new MedkitFragment();
        settingsFragment = currentFragment instanceof GeneralSettingsFragment
                ? (GeneralSettingsFragment) currentFragment : new GeneralSettingsFragment();
        filesFragment = currentFragment instanceof FilesFragment
                ? (FilesFragment) currentFragment : new FilesFragment();

        if (currentFragment == null)
            selectFragment(defaultFragment);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The return value tells BottomNavigationView whether to show the item as selected, so a
        // disabled listener also leaves the highlight unchanged.
        if (enabled) selectFragment(item.getItemId());
        return enabled;
    }

    /**
     * Only the timetable tab shows fab_menu; files, medkit and settings hide it. The database is
     * passed to each tab before it is shown, except settings, which gets none.
     */
    public final void selectFragment(int fragId) {
        switch (fragId) {
            case R.id.action_files:
                filesFragment.setDbHelper(appContext);
                currentFragment = filesFragment;
                activity.findViewById(R.id.fab_menu).setVisibility(View.INVISIBLE);
                break;
            case R.id.action_medkit:
                medkitFragment.setDbHelper(appContext);
                currentFragment = medkitFragment;
                activity.findViewById(R.id.fab_menu).setVisibility(View.INVISIBLE);
                break;
            case R.id.action_timetable:
                timetableFragment.setDbHelper(appContext);
                currentFragment = timetableFragment;
                activity.findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                break;
            case R.id.action_settings:
                currentFragment = settingsFragment;
                activity.findViewById(R.id.fab_menu).setVisibility(View.INVISIBLE);
                break;
            // An unknown id falls back to the timetable fragment without passing the database or
            // changing the fab_menu visibility.
            default:
                currentFragment = timetableFragment;
                break;
        }
        showFragment(currentFragment);
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager navigator = activity.getSupportFragmentManager();
        FragmentTransaction transaction = navigator.beginTransaction();
        // Clear backstack
        navigator.popBackStack((String) null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // fade transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.frame_main, fragment);
        transaction.commit();
    }
}
