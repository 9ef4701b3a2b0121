/*
 * Shows a dialog for setting how long a medicine is taken, working on a draft built from the given
 * dose record. A number picker and a unit picker (days, weeks, months) set the end date relative
 * to the draft's start date, and the endless switch disables both pickers. The positive button
 * computes the end date, saves the draft, updates intakes, closes the dialog and calls onAfterInit
 * on the origin fragment. The neutral button instead opens a date picker fragment for the same
 * medicine in the fragment layout, on the back stack.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

public final class FinishDateDialog {

  public static void showFinishDateDialog(BaseFragment originFragment,
      DoseRecord extra,
      MedicineRepository medicineRepository,
      IntakeRecordDao intakeScheduler) {
    Context context = originFragment.getContext();
    DialogBuilder finishDateDialog = new DialogBuilder(context);
    finishDateDialog.setLayout(R.layout.hasty_medicine_editor_finish_date_option_dialog);
    finishDateDialog.setTitle(R.string.last_medicine_intake_date_dialog_title);
    finishDateDialog.setButtonText(R.string.select_date);

    NumberPicker numberPicker = (NumberPicker) finishDateDialog.findView(R.id.numberPicker);
    NumberPicker unitPicker = (NumberPicker) finishDateDialog.findView(R.id.unitPicker);

    // Unit index 0 is days, 1 is weeks and 2 is months; the positive listener branches on this
    // index, so the order must stay in step with it.
    int[] datePickerStringIds = new int[] { R.string.picker_days, R.string.picker_weeks, R.string.picker_months};
    String[] datePickerStrings = new String[datePickerStringIds.length];
    for (int i = 0; i < datePickerStrings.length; i++) {
      datePickerStrings[i] = context.getString(datePickerStringIds[i]);
    }
    unitPicker.setMinValue(0);
    unitPicker.setMaxValue(datePickerStrings.length - 1);
    unitPicker.setDisplayedValues(datePickerStrings);

    SwitchCompat endlessIntakeSwitchCompat = (SwitchCompat) finishDateDialog.findView(R.id.endlessIntakeSwitchCompat);

    // The switch listener and the positive listener both work on this draft, so toggling the
    // switch changes what gets saved.
    MedicineDraft medicineDraft = new MedicineDraft(extra);
    boolean isEndless = medicineDraft.isEndless();
    endlessIntakeSwitchCompat.setChecked(isEndless);
    numberPicker.setEnabled(!isEndless);
    unitPicker.setEnabled(!isEndless);
    endlessIntakeSwitchCompat.setOnCheckedChangeListener((v, isChecked) -> {
      medicineDraft.setEndless(isChecked);
      numberPicker.setEnabled(!isChecked);
      unitPicker.setEnabled(!isChecked);
    });
    finishDateDialog.setPositiveListener(view -> {
      int number = numberPicker.getValue();
      // The weeks branch also subtracts a day, so the end date is inclusive as in the days case.
      // Example: number 2 with weeks ends 13 days after the start date.
      int datePickerValue = unitPicker.getValue();
      // prepare date for interval calculating
      DateTime startDate = new DateTime(medicineDraft.getStartDate());
      // Unit index 0 passes number - 1, while the others pass number. Example: number 5 gives
      // plusDays(4) for index 0 and plusMonths(5) for index 2. Endless always gives plusMonths(1).
      DateTime resultEndDate = medicineDraft.isEndless() ? startDate.plusMonths(1) :
          datePickerValue == 0 ? startDate.plusDays(number - 1):
              datePickerValue == 1 ? startDate.plusWeeks(number).minusDays(1)
                  : startDate.plusMonths(number);
      // save date
      medicineDraft.setEndTime(resultEndDate);
      // The draft is saved before intakes are updated; false is passed as the last argument and
      // the callback ignores its result.
      medicineRepository.update(medicineDraft);
      // add intakes
      intakeScheduler.updateIntakes(medicineDraft, intakes -> {
      }, false);
      finishDateDialog.dismiss();
      originFragment.onAfterInit();
    });
    finishDateDialog.setNeutralListener(view -> {
      MedicineDatePickerFragment datePicker = new MedicineDatePickerFragment();
      datePicker.setDbHelper(originFragment.getDbHelper());
      Bundle datePickerBundle = new Bundle();
      // The date picker reads the medicine id under this key, and its result goes back to
      // originFragment with request code 4891.
      datePickerBundle.putLong("medicineIdKey", medicineDraft.getMedicineId());
      datePicker.setTargetFragment(originFragment, 4891);
      datePicker.setArguments(datePickerBundle);
      ScreenTransaction fragmentTransaction = originFragment.getNavigator().beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
      // Added to the back stack as "finishDate", so pressing back pops the picker and shows the
      // origin fragment again with the reverse animations.
      fragmentTransaction.addToBackStack("finishDate");
      fragmentTransaction.replace(R.id.fragmentLayout, datePicker);
      fragmentTransaction.commit();
      finishDateDialog.dismiss();
    });
    finishDateDialog.show();
  }

}
