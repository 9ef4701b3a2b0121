/*
 * Shows the periodicity step when editing a medicine. initViews reads the medicine id and a master
 * flag from the arguments, builds a PeriodicityPresenter, and either hides the step controls or
 * wires next and back. onResume has the presenter refresh the button, title, highlight and texts,
 * and logs a screen event only during non-editing use of ActivityMedicineEditor.
 * medicineRepository is set only by initDbHelper, so that call has to come before initViews passes
 * it to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class PeriodicityFragment extends BaseFragment {

  public PeriodicityPresenter periodicityController;
  public MedicineRepository medicineRepository;

  @Override
  public int provideLayoutResId() {
    return R.layout.hasty_medicine_editor_periodicity_layout;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Missing arguments default to a non-master screen and a medicine id of -1.
    boolean isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
    long medicineId = getArguments().getLong("medicineIdKey", -1);

    periodicityController = new PeriodicityPresenter(this,
            getArguments(), medicineId, isMedicineMaster, medicineRepository);

    // Outside the step-by-step flow the description, navigation buttons and completion line are
    // hidden.
    if (!isMedicineMaster) {
      getView().findViewById(R.id.description).setVisibility(View.GONE);
      getView().findViewById(R.id.back).setVisibility(View.GONE);
      getView().findViewById(R.id.next).setVisibility(View.GONE);
      getView().findViewById(R.id.completionLine).setVisibility(View.GONE);
    } else {
      getView().findViewById(R.id.next).setOnClickListener(v -> openNextScreen(medicineId));
      // Back pops the parent's back stack, returning to the step before this one.
      getView().findViewById(R.id.back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }
  }

  public final void openNextScreen(long medicineId) {
    // The medicine is read again at click time, so the stored time dependency decides which screen
    // comes next.
    Medicine medicine = medicineRepository.getMedicine(medicineId);
    // Time dependency 4 skips the duration screen.
    if (medicine.getTimeDependency() == 4) {
      Fragment durationFragment = new NotificationOptionsFragment();

      Bundle defaultOptionsInfo = new Bundle();
      defaultOptionsInfo.putLong("medicineIdKey", medicine.getId());
      defaultOptionsInfo.putBoolean("isMedicineMaster", true);
      durationFragment.setArguments(defaultOptionsInfo);

      // Both branches use the same slide animations and replace fragmentLayout; only the next
      // fragment and the back-stack name differ.
      FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
              R.anim.enter_from_left, R.anim.exit_to_right);
      fragmentTransaction.addToBackStack("notification");
      fragmentTransaction.replace(R.id.fragmentLayout, durationFragment);
      fragmentTransaction.commit();
    } else {
      Fragment durationFragment = new IntakeDurationFragment();

      Bundle defaultOptionsInfo = new Bundle();
      defaultOptionsInfo.putLong("medicineIdKey", medicineId);
      defaultOptionsInfo.putBoolean("isMedicineMaster", true);
      durationFragment.setArguments(defaultOptionsInfo);

      FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
              R.anim.enter_from_left, R.anim.exit_to_right);
      fragmentTransaction.addToBackStack("duration");
      fragmentTransaction.replace(R.id.fragmentLayout, durationFragment);
      fragmentTransaction.commit();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    periodicityController.updateNextButton();
    periodicityController.refreshTitle();
    periodicityController.updateHighlight();
    periodicityController.updateEveryDaysText();
    periodicityController.updateCycleText();

    // The event fires only when the host is ActivityMedicineEditor and it is not in editing mode.
    if (getActivity() instanceof ActivityMedicineEditor &&
            !((ActivityMedicineEditor) getActivity()).getEditing()) {
      PillsTimeApp.getAnalytics().logEvent("periodicity_screen", (Bundle) null);
    }
  }

  @Override
  public void initDbHelper(Database database) {
    // Builds the repository over the database this fragment is given.
    medicineRepository = new MedicineRepository(database);
  }
}
