/*
 * Hosts the medicine editor flow: on first launch it decides from the intent whether to edit an
 * existing medicine or create a new one, builds the first fragment with matching arguments and
 * puts it on the editor back stack. For creation it first inserts a medicine through scheduleStore
 * and two default intakes at 9:00 and 22:00 through medicineStore, so both stores must be set by
 * onAttachDatabase or onDatabaseReady before onLoadState runs. The mode flags and medicine id
 * survive recreation through onSaveState and onLoadState, while the two "chosen" flags are written
 * there and read back in onRestoreInstanceState. Back presses and permission results are routed to
 * the added BaseFragment instances.
 */
package velbetra.pillstime._logic.MedicineEditor.Activities;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;

import unnamed.Database;
import unnamed.BaseFragment;
import unnamed.BaseActivity;
import unnamed.EditMedicineFragment;
import unnamed.EditableIntake;
import unnamed.EditorNavigator;
import unnamed.EditorTransaction;
import unnamed.HastyMedicineEditorFragment;
import unnamed.Medicine;
import unnamed.MedicineIntakeDao;
import unnamed.MedicineRepository;

public final class ActivityMedicineEditor extends BaseActivity
{
    public boolean getIntakeSchemeChosen()
    {
        return intakeSchemeChosen;
    }

    public void setPeriodicityChosen(boolean periodicityChosen)
    {
        this.periodicityChosen = periodicityChosen;
    }

    public void setIntakeSchemeChosen(boolean intakeSchemeChosen)
    {
        this.intakeSchemeChosen = intakeSchemeChosen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadState(Bundle savedInstanceState)
    {
        super.onLoadState(savedInstanceState);

        EditorNavigator fragmentManager = getNavigator();


        if (savedInstanceState != null)
        {
            // A missing id reads as -1, the value that means no medicine; these restored values
            // stand when the back stack check below returns early.
            medicineId = savedInstanceState.getLong("medicineIdKey", -1);
            isNewMedicine = savedInstanceState.getBoolean("isNewMedicine");
            isEditing = savedInstanceState.getBoolean("isEditing");
            isOnboarding = savedInstanceState.getBoolean("isOnboarding");
        }

        // A non-empty back stack means the fragments were restored with the activity, so building
        // a first fragment again would stack a duplicate screen and insert another new medicine.
        if (fragmentManager.getBackStackSize() > 0)
            return;

        if (getIntent() == null)
            return;

        isOnboarding = getIntent().getBooleanExtra("isOnbording",  false);

        boolean isMedicineMaster = getIntent().getBooleanExtra("isMedicineMaster", false);

        medicineId = getIntent().getLongExtra("medicineIdKey", -1);

        // Example: id 42 without the master flag gives isNewMedicine false and isEditing true, so
        // an EditMedicineFragment gets edit arguments; id -1 gives a new medicine on
        // HastyMedicineEditorFragment; the master flag with id 42 still counts as new, so a fresh
        // medicine is created and its id replaces 42.
        isNewMedicine = (medicineId == -1) || isMedicineMaster;
        isEditing = (medicineId != -1) && !isMedicineMaster;

        Fragment firstFragment;

        if (isEditing)
        {
            firstFragment = new EditMedicineFragment();
        }
        else
        {
            firstFragment = new HastyMedicineEditorFragment();
        }

        // Only creation is logged, and only the master flag selects "master".
        String section = isMedicineMaster ? "master" : "fast";
        if (!isEditing)
            PillsTimeApp.getAnalytics().logEvent("create_medicine_" + section, null);

        // The keyboard is opened and the window pans only for the quick-creation screen, that is
        // when neither the master flag nor editing applies.
        if ((!isMedicineMaster) && (!isEditing))
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        if (isNewMedicine)
        {
            setNewMedicineArgs(firstFragment,  isMedicineMaster);
        }
        else
        {
            setEditArgs(firstFragment);

            // In this branch isNewMedicine is false, which means isEditing is true, so both flags
            // are always added to the bundle that setEditArgs just attached.
            if (isEditing)
            {
                firstFragment.getArguments().putBoolean("cameFromFinalScreen", true);
                firstFragment.getArguments().putBoolean("isEditor", true);
            }
        }

        showFragment(fragmentManager,  firstFragment);
    }

    @Override
    public void onSaveState(Bundle outState)
    {
        super.onSaveState(outState);

        // The two chosen flags are stored here and read back in onRestoreInstanceState, not in
        // onLoadState.
        outState.putBoolean("didChooseIntakeScheme", intakeSchemeChosen);
        outState.putBoolean("didChoosePeriodicity", periodicityChosen);
        outState.putLong("medicineIdKey", medicineId);
        outState.putBoolean("isNewMedicine", isNewMedicine);
        outState.putBoolean("isEditing", isEditing);
        outState.putBoolean("isOnboarding", isOnboarding);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.setClassLoader(ActivityMedicineEditor.class.getClassLoader());
    }

    @Override
    public void onViewReady(View view)
    {
        super.onViewReady(view);


    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onDatabaseReady(Database appComponent)
    {
        super.onDatabaseReady(appComponent);

        // Same store setup as onAttachDatabase, so either callback leaves both stores ready for
        // setNewMedicineArgs and scheduleDefaultTimes.
        medicineStore = new MedicineIntakeDao(appComponent);

        scheduleStore = new MedicineRepository(appComponent);
    }

    public boolean getPeriodicityChosen()
    {
        return periodicityChosen;
    }

    public boolean getEditing()
    {
        return isEditing;
    }

    public boolean getOnboarding()
    {
        return isOnboarding;
    }


    @Override
    public void onAttachDatabase(Database appComponent)
    {
        medicineStore = new MedicineIntakeDao(appComponent);

        scheduleStore = new MedicineRepository(appComponent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState, PersistableBundle persistentState)
    {
        super.onRestoreInstanceState(savedState, persistentState);

        // Keys absent from the bundle read as false.
        this.intakeSchemeChosen = savedState.getBoolean("didChooseIntakeScheme");
        this.periodicityChosen = savedState.getBoolean("didChoosePeriodicity");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState)
    {
        super.onRestoreInstanceState(savedState);

        this.intakeSchemeChosen = savedState.getBoolean("didChooseIntakeScheme");
        this.periodicityChosen = savedState.getBoolean("didChoosePeriodicity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EditorNavigator fragmentManager = getNavigator();

        Collection<Fragment> fragments = fragmentManager.getFragments();

        // Every added BaseFragment receives the result, not only the one that asked for the
        // permission.
        for (Fragment f : fragments)
        {
            // Only BaseFragment instances that are added get the result.
            if ((f instanceof BaseFragment) && (f.isAdded()))
            {
                ((BaseFragment)f).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        boolean allowed = true;

        EditorNavigator fragmentManager = getNavigator();

        Collection<Fragment> fragments = fragmentManager.getFragments();

        // The first added BaseFragment that returns false from shouldHandleBack vetoes the back
        // press, and later fragments are not asked.
        for (Fragment f : fragments)
        {
            if ((f instanceof BaseFragment) && (f.isAdded()))
            {
                allowed = ((BaseFragment)f).shouldHandleBack();

                if (!allowed)
                    break;
            }
        }

        if (allowed)
        {
            // showFragment puts the first screen on the back stack, so a size of 1 means only the
            // first screen is left; the activity then finishes instead of popping to an empty
            // container.
            if (fragmentManager.getBackStackSize() > 1)
            {
                fragmentManager.popBack();
            }
            else
            {
                finish();
            }
        }
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.hasty_medicine_editor_layout);
    }

    public final void showFragment(EditorNavigator fragmentManager, Fragment fragment)
    {
        EditorTransaction transaction = fragmentManager.beginTransaction();

        // The first pair animates forward navigation, the second pair animates popping back.
        transaction.setAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack("firstScreen");

        transaction.addFragment(R.id.fragmentLayout, fragment);
        transaction.commit();
    }

    public final void setNewMedicineArgs(Fragment firstFragment,  boolean isMedicineMaster)
    {
        Bundle args = new Bundle();

        // The new medicine is stored right away, so its id exists before the first fragment
        // receives its arguments.
        Medicine medicine = scheduleStore.addMedicine();

        EditableIntake intakeScheduleItem = new EditableIntake(medicine);

        scheduleDefaultTimes(intakeScheduleItem);


        // This replaces any id read from the intent, which is how the master flow works on a fresh
        // record even when an id was passed.
        medicineId = intakeScheduleItem.getId();

        args.putBoolean("isMedicineMaster", isMedicineMaster);
        args.putBoolean("medicineIsNewKey", true);
        args.putLong("medicineIdKey", medicineId);

        firstFragment.setArguments(args);
    }

    public final void setEditArgs(Fragment firstFragment)
    {
        Bundle args = new Bundle();

        args.putBoolean("medicineIsNewKey", false);
        args.putLong("medicineIdKey", medicineId);

        firstFragment.setArguments(args);
    }

    public final void scheduleDefaultTimes(EditableIntake intakeSchedule)
    {
        List<Long> customTimes = new ArrayList<>();

        // Today's date at 09:00:00 and at 22:00:00 in the device's time zone, as epoch
        // milliseconds.
        customTimes.add(DateTime.now().withHourOfDay(9).withMinuteOfHour(0).withSecondOfMinute(0).getMillis());
        customTimes.add(DateTime.now().withHourOfDay(22).withMinuteOfHour(0).withSecondOfMinute(0).getMillis());

        // The count of 2 has to match the two times in customTimes and the two ids from
        // collectIds.
        this.medicineStore.insertIntakes(intakeSchedule, 2, customTimes, collectIds(intakeSchedule,  2), null);
    }

    public final ArrayList<Long> collectIds(Medicine m, int n)
    {
        ArrayList<Long> ids = new ArrayList<>();

        // Each slot gets the same id, e.g. n = 2 and id 7 gives [7, 7]; n of 0 or less gives an
        // empty list.
        for (int i = 0; i < n; ++i)
        {
            ids.add(m.getId());
        }

        return ids;
    }

    /**
     * -1 stands for no medicine id, both in the intent and in the saved state.
     */
    public long medicineId;

    public boolean isNewMedicine;
    /**
     * onLoadState always sets isEditing to the opposite of isNewMedicine.
     */
    public boolean isEditing;

    public boolean isOnboarding;

    public boolean intakeSchemeChosen;
    public boolean periodicityChosen;

    public MedicineIntakeDao medicineStore;
    public MedicineRepository scheduleStore;



    public void onUpdateNeeded(boolean newVersionIsAvailable) {
        
    }
}
