package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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
  public void l(Bundle savedInstanceState) {
    // Absent keys default to not master and an id of -1.
    boolean isMedicineMaster = a_9().getBoolean("isMedicineMaster", false);
    long medicineId = a_9().getLong("medicineIdKey", -1);

    // medicineRepository must already be set by initDbHelper, because the presenter receives it
    // here.
    periodicityController = new PeriodicityPresenter(this,
            a_9(), medicineId, isMedicineMaster, medicineRepository);

    // Outside the master flow the step controls are hidden; inside it, next and back move between
    // steps.
    if (!isMedicineMaster) {
      b_7().findViewById(R.id.description).setVisibility(View.GONE);
      b_7().findViewById(R.id.back).setVisibility(View.GONE);
      b_7().findViewById(R.id.next).setVisibility(View.GONE);
      b_7().findViewById(R.id.completionLine).setVisibility(View.GONE);
    } else {
      b_7().findViewById(R.id.next).setOnClickListener(v -> openNextScreen(medicineId));
      b_7().findViewById(R.id.back).setOnClickListener(v -> c().r());
    }
  }

  public final void openNextScreen(long medicineId) {
    // Loaded when next is pressed, so changes made on this screen are seen.
    Medicine medicine = medicineRepository.getMedicine(medicineId);
    // Time dependency 4 skips the duration screen.
    if (medicine.getTimeDependency() == 4) {
      Fragment durationFragment = new NotificationOptionsFragment();

      Bundle defaultOptionsInfo = new Bundle();
      // This branch takes the id from the loaded medicine, while the other uses the argument.
      defaultOptionsInfo.putLong("medicineIdKey", medicine.getId());
      defaultOptionsInfo.putBoolean("isMedicineMaster", true);
      durationFragment.j(defaultOptionsInfo);

      FragmentTransaction fragmentTransaction = c().a();
      fragmentTransaction.a(R.anim.enter_from_right, R.anim.exit_to_left,
              R.anim.enter_from_left, R.anim.exit_to_right);
      // The back-stack names differ per branch: "notification" here and "duration" below.
      fragmentTransaction.a("notification");
      fragmentTransaction.a(R.id.fragmentLayout, durationFragment);
      fragmentTransaction.a_4();
    } else {
      Fragment durationFragment = new IntakeDurationFragment();

      Bundle defaultOptionsInfo = new Bundle();
      defaultOptionsInfo.putLong("medicineIdKey", medicineId);
      defaultOptionsInfo.putBoolean("isMedicineMaster", true);
      durationFragment.j(defaultOptionsInfo);

      FragmentTransaction fragmentTransaction = c().a();
      fragmentTransaction.a(R.anim.enter_from_right, R.anim.exit_to_left,
              R.anim.enter_from_left, R.anim.exit_to_right);
      fragmentTransaction.a("duration");
      fragmentTransaction.a(R.id.fragmentLayout, durationFragment);
      fragmentTransaction.a_4();
    }
  }

  @Override
  public void l_2() {
    super.l_2();

    // The presenter's views are refreshed every time this runs, not only on creation.
    periodicityController.updateNextButton();
    periodicityController.refreshTitle();
    periodicityController.updateHighlight();
    periodicityController.updateEveryDaysText();
    periodicityController.updateCycleText();

    // The analytics event fires only inside ActivityMedicineEditor when it is not editing.
    if (a_12() instanceof ActivityMedicineEditor &&
            !((ActivityMedicineEditor) a_12()).getEditing()) {
      PillsTimeApp.getAnalytics().logEvent("periodicity_screen", (Bundle) null);
    }
  }

  @Override
  public void initDbHelper(AppComponent database) {
    medicineRepository = new MedicineRepository(database);
  }
}
