/*
 * Fragment that shows one day of medicine intakes and doctor receptions in a sorted list, beside a
 * calendar strip. initDbHelper builds the repositories, and initViews then wires the builders,
 * adapters, click listeners and list refresher on top of them. ScheduleProvider merges intake and
 * reception items for a date into scheduleList, and listRefresher reapplies its banner state after
 * each rebuild. The selected date is kept in lastDateMillis across pause, resume and saved state.
 * Medication screens and a medicine filter come back through onActivityResult and are merged into
 * the list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Comparator;
import java.util.List;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;
import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Medication.MedicationActivity;
import velbetra.pillstime._logic.Reception.ReceptionActivity;
import velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter;

import org.joda.time.DateTime;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ScheduleFragment extends BaseFragment {
    public static final Handler UI_HANDLER = new Handler();

    public ConnectionChecker connectionChecker;

    public ItemFactory itemFactory;

    public CheckPromptPolicy dayChangeChecker;

    public ScheduleCalendarAdapter calendarAdapter;

    public SortedListAdapter<ScheduleItemKey, FixedIndex> scheduleList;

    public DateProvider dateProvider;

    public ConfirmDialog confirmDialog;

    public CalendarBinder calendarBinder;

    public ScheduleProvider scheduleProvider;

    public ScheduleBuilder medicineFilter;

    public ReceptionFilter receptionFilter;

    public ListRefresher listRefresher;

    public ScheduleController timeScroller;

    public AppEventRepository statusStore;

    public SettingsDao doctorRepository;

    public IntakeRecordDao intakeRepository;

    public MedicineRepository medicineRepository;

    public ReceptionRepository receptionRepository;

    public DoctorRepository reminderRepository;

    public DateScheduler prefs;

    public TextView filterMessageText;

    public ConstraintLayout filterMessageLayout;

    /**
     * Date to show, in epoch milliseconds: restored from "lastDate" or set to now in initViews,
     * and refreshed from the selected date in onResume.
     */
    public long lastDateMillis;

    @Override
    public void initDbHelper(Database appComponent) {
        statusStore = new AppEventRepository(appComponent);
        doctorRepository = new SettingsDao(appComponent);
        intakeRepository = new IntakeRecordDao(appComponent);
        medicineRepository = new MedicineRepository(appComponent);
        receptionRepository = new ReceptionRepository(appComponent);
        reminderRepository = new DoctorRepository(appComponent);
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.schedule_of_medicine_intake_main_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState, and if it is absent the current time is used.
            lastDateMillis = savedInstanceState.getLong("lastDate", DateTime.now().getMillis());
        } else {
            lastDateMillis = DateTime.now().getMillis();
        }

        final HostActivity hostActivity;
        if (getActivity() != null) {
            // Falls back to the context when no activity is attached; either way the host must be
            // a HostActivity or the cast throws.
            hostActivity = (HostActivity) getActivity();
        } else {
            hostActivity = (HostActivity) getContext();
        }
        ToolbarHelper.setup(hostActivity, hostActivity.findViewById(R.id.toolbar));
        connectionChecker = new ConnectionChecker(hostActivity, statusStore);

        itemFactory = new ItemFactory(getContext(), doctorRepository);

        medicineFilter = new ScheduleBuilder(medicineRepository, intakeRepository, itemFactory);

        receptionFilter = new ReceptionFilter(receptionRepository, reminderRepository, itemFactory);

        // Both sources share one itemFactory, so intake and reception items come from the same
        // factory.
        scheduleProvider = new ScheduleProvider(medicineFilter, receptionFilter);

        ScheduleClickBinder scheduleClickBinder = new ScheduleClickBinder();
        ClickCallbacks clickCallbacks = new ClickCallbacks(getContext());
        ItemBinder itemBinder = new ItemBinder(getContext());
        ReceptionClickListener receptionClickListener = new ReceptionClickListener();
        ScheduleListener scheduleListener = new ScheduleListener(
                getContext(),
                scheduleClickBinder,
                clickCallbacks,
                itemBinder,
                receptionClickListener);

        scheduleList = new SortedListAdapter<>(scheduleListener);

        dayChangeChecker = new CheckPromptPolicy(intakeRepository, statusStore, medicineRepository);

        confirmDialog = new ConfirmDialog(hostActivity, doctorRepository);

        dateProvider = new DateProvider(hostActivity);

        calendarAdapter = new ScheduleCalendarAdapter(
                hostActivity,
                -1L,
                this,
                intakeRepository,
                dateProvider,
                medicineRepository);

        new CalendarViewBinder(getView(), calendarAdapter);

        calendarBinder = new CalendarBinder(this, dateProvider, scheduleList);

        listRefresher = new ListRefresher(statusStore, connectionChecker, prefs);

        timeScroller = new ScheduleController(hostActivity, this, dateProvider, scheduleProvider, scheduleList, listRefresher);

        calendarAdapter.setChoiceMode(ScheduleCalendarAdapter.ChoiceMode.NAVIGATION);

        // The refresher's enabled state is taken from prefs once, at setup.
        if (prefs.isEnabled()) {
            listRefresher.enable();
        } else {
            listRefresher.disable();
        }

        // Clicking an intake does nothing if its record is gone. Status 1 or 2 opens the
        // medication screen at once; any other status first asks through confirmDialog and opens
        // only on yes.
        itemBinder.setListener((rootView, Id, position) -> {
            IntakeRecord record = intakeRepository.getIntakeById(Id);

            if (record == null) {
                return;
            }

            if (record.getStatus() == 2 ||
                    record.getStatus() == 1) {
                openMedicationActivity(record);
            } else {
                Runnable yesRunnable = () -> openMedicationActivity(record);

                Medicine medicine = medicineRepository
                        .findById(record.getMedicineId());

                confirmDialog.show(medicine, record, yesRunnable);
            }
        });


        // Same rule for receptions: status 1 or 2 opens directly, otherwise the dialog runs
        // openReceptionActivity on confirmation.
        receptionClickListener.setListener(id -> {
            NotificationRecord reception = receptionRepository.findById(id);

            if (reception.getStatus() == 2 ||
                    reception.getStatus() == 1) {
                openReceptionActivity(reception);
            } else {
                Runnable yesRunnable = () -> openReceptionActivity(reception);

                confirmDialog.show(reception, yesRunnable);
            }
        });

        scheduleClickBinder.setListener(scheduleItemType -> {
            statusStore.setLastBannerClickTime(DateTime.now());
            listRefresher.refresh(scheduleList);

            // Any item type whose value lies in the inclusive range from LoopedCatBanner's to
            // FourCatsBanner's is logged as a cat banner, and every other type as a plain banner.
            if (ScheduleItemType.LoopedCatBanner.getType() <= scheduleItemType.getType() &&
                    ScheduleItemType.FourCatsBanner.getType() >= scheduleItemType.getType()) {
                AnalyticsLogger.logCatBannerClick();
            } else {
                AnalyticsLogger.logBannerClick();
            }
        });

        // Readiness is read before refreshing. If network, connection and readiness all hold, only
        // a refresh happens; otherwise the refresher is forced and reapplied to the list. The cast
        // picks the close-click overload of setListener.
        clickCallbacks.setListener((ClickCallbacks.CloseClickListener) () -> {
            boolean ready = connectionChecker.hasNetwork() && connectionChecker.isConnected() &&
                    connectionChecker.isReady();

            listRefresher.refresh(scheduleList);

            if (ready) {
                return;
            }

            listRefresher.setForced(true);

            listRefresher.apply(scheduleList);
        });

        clickCallbacks.setListener((ClickCallbacks.ActionClickListener) () -> {
            statusStore.setLastBannerClickTime(DateTime.now());

            listRefresher.refresh(scheduleList);
        });

        // Order matters: the calendar is bound and the auto-scroll is posted before the calendar
        // adapter refreshes.
        calendarBinder.bind();

        scheduleAutoScroll();

        refreshAdapter();

        // An AppStatus with the current time is saved only when the store is empty, so later
        // starts keep the first one.
        if (statusStore.isEmpty()) {
            DateTime now = DateTime.now();

            statusStore.saveEventInfo(new AppStatus(now));
        }

        ImageView cross = getView().findViewById(R.id.cross);
        filterMessageText = getView().findViewById(R.id.messageContent);
        filterMessageLayout = getView().findViewById(R.id.filterMessage);

        cross.setOnClickListener(view -> {
            // The cross removes the medicine filter with -1L, rebuilds the list for the selected
            // date, hides the message and clears the calendar filter, undoing the requestCode 2
            // branch of onActivityResult.
            medicineFilter.setMedicineId(-1L);

            DateTime todayDateTime = dateProvider.getSelectedDate();

            List<FixedIndex> fixedIndices = scheduleProvider.getItems(todayDateTime);

            scheduleList.clear();
            scheduleList.addAll(fixedIndices);

            listRefresher.apply(scheduleList);

            filterMessageLayout.setVisibility(View.GONE);

            calendarAdapter.setFilterMedicineId(-1L);
        });

        // The first list is filled for today's date.
        List<FixedIndex> fixedIndices = scheduleProvider
                .getItems(DateTime.now());

        scheduleList.clear();
        scheduleList.addAll(fixedIndices);

        listRefresher.apply(scheduleList);

        View search = getView().findViewById(R.id.imageButton);
        search.setOnClickListener(view -> {
            AppNavigator.startMedicineSearch(ScheduleFragment.this);
        });

        SlidingUpPanelLayout panel = getView().findViewById(R.id.slidingUpPanel);

        panel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The floating menu hides once the panel is more than half open: an offset of 0.6
                // hides it, while 0.5 keeps it visible.
                hostActivity.findViewById(R.id.fab_menu)
                        .setVisibility(slideOffset > 0.5 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    /**
     * The timetable's own views: the day strip, the list and the calendar panel.
     */
    public View getContentView() {
        return getView();
    }

    /**
     * The header with the toolbar and the day title, part of the fragment's layout.
     */
    public View getHeaderView() {
        return getView();
    }

    public final void refreshAdapter() {
        calendarAdapter.refresh();
    }

    public final void scheduleAutoScroll() {
        // The target date is set first, and attach is posted after the fade_animation_duration
        // delay so the scroller starts only after that wait.
        timeScroller.setInitialDate(lastDateMillis);

        int delay = getResources()
                .getInteger(R.integer.fade_animation_duration);

        UI_HANDLER.postDelayed(timeScroller::attach, delay);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The date selected by the user becomes the one to restore.
        lastDateMillis = dateProvider
                .getSelectedDate().getMillis();
        // The day is loaded again from the store, so what a screen above saved shows.
        timeScroller.refreshDay(lastDateMillis);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (timeScroller != null) {
            // Guarded because timeScroller is only assigned in initViews.
            timeScroller.scrollToDate(lastDateMillis);
        }

        // The prompt is marked before the yesterday screen starts, so it is not shown again on the
        // next pause.
        if (dayChangeChecker.shouldPrompt()) {
            dayChangeChecker.markPrompted();

            AppNavigator.startDayResult(getActivity(), WhichDayResult.YESTERDAY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the key that initViews reads back.
        outState.putLong("lastDate", dateProvider
                .getSelectedDate().getMillis());
    }

    /**
     * Opens the medication screen with the intake id, medicine id and scheduled time; request code
     * 1 routes its result to the merge branch of onActivityResult.
     */
    public final void openMedicationActivity(IntakeRecord record) {
        Bundle data = new Bundle();
        data.putLong("INTAKE_ID", record.getId());
        data.putLong("MEDICINE_ID", record.getMedicineId());
        data.putLong("TimeIntake", record.getIntakeTimeBySchedule());
        Intent intent = new Intent(getContext(), MedicationActivity.class);
        intent.putExtras(data);

        startMedicationForResult(intent);
    }

    public final void openReceptionActivity(NotificationRecord record) {
        Bundle data = new Bundle();
        data.putLong("receptionId", record.getRecordId());
        data.putLong("doctorId", record.getDoctorId());

        Intent intent = new Intent(getContext(), ReceptionActivity.class);
        intent.putExtras(data);

        int code = 3;

        // onActivityResult handles only codes 1 and 2, so a reception screen's result with code 3
        // changes nothing here.
        startActivityForResult(intent, code);
    }

    public final void startMedicationForResult(Intent intent) {
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null) return;
        if(requestCode==2){
            // The medicineId extra defaults to -1L, and the same value sets the builder's filter
            // before the list is rebuilt for the selected date.
            Medicine medicine = medicineRepository
                    .findById(data.getLongExtra("medicineId",-1L));
            medicineFilter.setMedicineId(data.getLongExtra("medicineId",-1L));
            DateTime todayDateTime = dateProvider.getSelectedDate();
            List<FixedIndex> fixedIndices = scheduleProvider
                    .getItems(todayDateTime);
            scheduleList.clear();
            scheduleList.addAll(fixedIndices);
            listRefresher.apply(scheduleList);
            // The filter message shows the label followed by the medicine name, and the calendar
            // is filtered to that medicine's id.
            filterMessageLayout.setVisibility(View.VISIBLE);
            String filterMessageString = getString(R.string.shown_medicines_colons);
            filterMessageText.setText(filterMessageString+" "+medicine.getName());
            calendarAdapter.setFilterMedicineId(medicine.getId());
            return;
        }else if(requestCode!=1) return;

        if (data == null) {
            return;
        }

        MedicationActivity.Response response = MedicationActivity.Response
                .fromBundle(data.getExtras());
        // The record is reloaded from the repository by the returned id, so the list shows the
        // stored state rather than the response.
        long recordId = response.getRecordId();

        IntakeRecord record = intakeRepository
                .getIntakeById(recordId);

        try {
            Medicine medicine = medicineRepository
                    .findById(record.getMedicineId());

            // The existing row is found with a probe item built from the record id. An index of -1
            // means no row matched, and the new item is appended.
            int index = scheduleList.indexOf(new MedicineIntakeItem(record.getId()));

            MedicineIntakeItem item = itemFactory
                    .createIntakeItem(medicine, record);

            if (index != -1) {
                scheduleList.set(index, item);
            } else {
                scheduleList.add(item);
            }

            // Orders medicine intakes and receptions by time, as ScheduleProvider does
            Comparator<FixedIndex> comparator = (o1, o2) -> {
                // Two intakes compare by end time, so end times 900 and 1200 give -1 and the
                // earlier one first. Any other pair compares by scheduleProvider.getTime.
                if (o1.getIndex() == ScheduleItemType
                        .MedicineIntake.getType() && o2.getIndex() == ScheduleItemType
                        .MedicineIntake.getType()) {
                    if (((MedicineIntakeItem) o1).getEndTime() == ((MedicineIntakeItem) o2).getEndTime()) {
                        return 0;
                    }

                    return ((MedicineIntakeItem) o1).getEndTime() > ((MedicineIntakeItem) o2).getEndTime() ? 1 : -1;
                }
                return Long.compare(scheduleProvider.getTime(o1), scheduleProvider.getTime(o2));
            };

            // The sort is stable, so items that compare as equal keep their current relative order.
            scheduleList.sort(comparator);
        } catch (Exception e) {
        }

        // The list is refreshed and reapplied after every merge, including when the block above
        // threw.
        listRefresher.refresh(scheduleList);
        listRefresher.apply(scheduleList);
    }
}
