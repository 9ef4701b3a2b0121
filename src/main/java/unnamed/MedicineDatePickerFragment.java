/*
 * Date picker screen for one medicine that shows a calendar list and, depending on the request
 * code it was opened with, lets the user choose a start date, an end date or a set of particular
 * dates. initDbHelper must run before initViews, because initViews loads the medicine and builds
 * the adapter from the repositories made there. initViews sets the adapter's mode and range. The
 * ready button calls submitSelection, which either saves to the repository and finishes, or posts
 * a result to a target fragment and navigates back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter;

import org.joda.time.DateTime;

public class MedicineDatePickerFragment extends BaseFragment {

    /**
     * When true, submitSelection saves to the repository and finishes through the navigator
     * instead of returning a result to a target fragment.
     */
    public boolean isMedicineMaster;
    public long medicineId;
    public Medicine medicine;
    public TextView titleView;

    /**
     * Millisecond times copied from the medicine for the start and end modes; submitSelection
     * overwrites startDate when the chosen start lies after the end.
     */
    public long startDate;
    public long endDate;

    public ScheduleCalendarAdapter calendarAdapter;
    public IntakeRecordDao intakeRecordDao;
    public MedicineRepository medicineRepository;

    @Override
    public void initDbHelper(Database dbHelper) {
        intakeRecordDao = new IntakeRecordDao(dbHelper);
        medicineRepository = new MedicineRepository(dbHelper);
    }

    /**
     * The request code this picker was opened with (4890 start, 4891 end, 5010/11131 dates).
     */
    public int getRequestCode() {
        return getTargetRequestCode();
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_date_picker_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
        // A missing key yields -1, which is still passed to getMedicine.
        medicineId = getArguments().getLong("medicineIdKey", -1);
        medicine = medicineRepository.getMedicine(medicineId);

        calendarAdapter = new ScheduleCalendarAdapter(getContext(), medicineId, this, intakeRecordDao, null, medicineRepository);

        RecyclerView recyclerView = getView().findViewById(R.id.dateRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(calendarAdapter);
        titleView = getView().findViewById(R.id.titleTextView);

        getView().findViewById(R.id.backImageButton).setOnClickListener(view -> getNavigator().goBack());
        getView().findViewById(R.id.showSelectedMonthImageView).setOnClickListener(view -> scrollToSelectedMonth());

        // Request code 11131 matches no branch here, so this method gives it no title, preset
        // dates or choice mode.
        if (getRequestCode() == 4890) {
            titleView.setText(R.string.start_date);
            startDate = medicine.getInitialIntakeTime();
            endDate = medicine.getFinishIntakeTime();
            calendarAdapter.setDisplayMonth(new DateTime(endDate));
            calendarAdapter.setStartDate(new DateTime(startDate));
            calendarAdapter.setChoiceMode(ScheduleCalendarAdapter.ChoiceMode.START_DATE);
        } else if (getRequestCode() == 4891) {
            titleView.setText(R.string.end_date);
            startDate = medicine.getInitialIntakeTime();
            endDate = medicine.getFinishIntakeTime();
            calendarAdapter.setChoiceMode(ScheduleCalendarAdapter.ChoiceMode.FINISH_DATE);
            calendarAdapter.setStartDate(new DateTime(startDate));
            calendarAdapter.setDisplayMonth(new DateTime(endDate));
        } else if (getRequestCode() == 5010) {
            titleView.setText(R.string.intake_dates);
            calendarAdapter.setStartDate(DateTime.now());
            // Dates already chosen, in milliseconds, are preselected; a missing array leaves the
            // calendar with no extra dates.
            long[] particularDates = getArguments().getLongArray("particularDates");
            if (particularDates != null) {
                calendarAdapter.addDates(particularDates);
            }
            calendarAdapter.setChoiceMode(ScheduleCalendarAdapter.ChoiceMode.PARTICULAR_DATES);
        }
        // The request code decides which adapter calls run: both onPageChange and onDataChanged
        // for 4890 and 4891, only onPageChange for 11131 and 5010, and only onDataChanged for any
        // other code.
        refreshSelection(getRequestCode());
        resetRange(getRequestCode());
        calendarAdapter.scrollToSelectedMonth();

        getView().findViewById(R.id.readyButton).setOnClickListener(view -> submitSelection());
    }

    public final void resetRange(int requestCode) {
        if (requestCode == 11131 ||
                requestCode == 5010) {
            return;
        }
        calendarAdapter.onDataChanged();
    }

    public final void refreshSelection(int requestCode) {
        if (requestCode == 11131 ||
                requestCode == 4890 ||
                requestCode == 4891 ||
                requestCode == 5010) {
            calendarAdapter.onPageChange();
        }
    }

    public final void scrollToSelectedMonth() {
        calendarAdapter.scrollToSelectedMonth();
    }

    public final void submitSelection() {
        if (getRequestCode() == 11131 || getRequestCode() == 5010) {
            long[] dates = calendarAdapter.getSelectedDates();
            // A master edit writes the dates onto an editable copy, sets interval 4, saves,
            // finishes, and marks periodicity as chosen only when at least one date was picked.
            if (isMedicineMaster) {
                EditableMedicine medicine = new EditableMedicine(medicineRepository.getMedicine(medicineId));
                medicineRepository.saveDates(medicine, dates);
                medicine.setInterval(4);
                medicineRepository.save(medicine);
                getNavigator().finish();
                ((ActivityMedicineEditor) getActivity()).setPeriodicityChosen(!(dates.length == 0));
            } else {
                // Otherwise the dates go back in an Intent with periodicity 4 under periodicityKey
                // and selectedDateSetKey.
                Intent result = new Intent();
                result.putExtra("periodicityKey", 4);
                result.putExtra("selectedDateSetKey", dates);
                // Posting defers delivery until the click handler returns. The result goes to the
                // target of this picker's target fragment, always with code 11131 even when opened
                // with 5010, and then goBack runs twice.
                PillsTimeApp.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseFragment) getTargetFragment().getTargetFragment()).onResultReceived(11131, Activity.RESULT_OK, result);
                        EditorNavigator navigator = getNavigator();
                        navigator.goBack();
                        navigator.goBack();
                    }
                });
            }
        } else if (getRequestCode() == 4891 || getRequestCode() == 4890) {
            EditableMedicine medicine = new EditableMedicine(medicineRepository.getMedicine(medicineId));
            long[] dates = calendarAdapter.getSelectedDates();
            // The code reads two entries from the selected dates, so the adapter must supply at
            // least two; a zero-day interval makes the end equal the start.
            if (medicine.getIntervalDays() == 0) {
                dates[1] = dates[0]; // one day treatment
            }
            // A start after the end is not saved: the picker switches to end-date mode anchored at
            // the new start, showing the next day's month. For example, a start of 10 March
            // against an end of 5 March reopens the end choice from 10 March.
            if (dates[0] > dates[1]) {
                titleView.setText(R.string.end_date);
                startDate = dates[0];
                calendarAdapter.setChoiceMode(ScheduleCalendarAdapter.ChoiceMode.FINISH_DATE);
                calendarAdapter.setStartDate(new DateTime(startDate));
                calendarAdapter.setDisplayMonth(new DateTime(startDate).plusDays(1));
                refreshSelection(4891);
                resetRange(4891);
                calendarAdapter.refresh();
            } else {
                medicine.setStartTime(new DateTime(dates[0]));
                medicine.setEndTime(new DateTime(dates[1]));
                medicineRepository.save(medicine);
                if (isMedicineMaster) {
                    getNavigator().finish();
                } else {
                    // The Intent is empty and carries the same request code; because delivery is
                    // posted, the goBack call below is made before the result arrives.
                    final Intent result = new Intent();
                    PillsTimeApp.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseFragment) getTargetFragment()).onResultReceived(getRequestCode(), Activity.RESULT_OK, result);
                        }
                    });
                    getNavigator().goBack();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics event fires only inside the medicine editor, and only when it is not in
        // editing mode.
        if (getActivity() instanceof ActivityMedicineEditor && !((ActivityMedicineEditor) getActivity()).getEditing()) {
            PillsTimeApp.getAnalytics().logEvent("date_picker_screen", null);
        }
    }

}
