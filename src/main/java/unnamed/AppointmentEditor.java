/*
 * Backs an appointment editing screen. loadAppointment and setDoctorId fill the state fields, then
 * bindViews looks up the views, shows that state and wires the click handlers. The picker methods
 * change the fields and set changed. Date, doctor and notification choices open as fragments
 * stacked in fragmentContainer, while time and notification offset use modal dialogs. The create
 * button turns the fields into a new Appointment passed to callback.saveAppointment, and the back
 * button goes through close, which sends callback.updateAppointment only for an existing
 * appointment. Both paths finish the hosting activity.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentTransaction;

import velbetra.pillstime.R;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public class AppointmentEditor {

    public AppointmentCallback callback;
    public AppointmentRepository doctorRepository;
    public BaseFragment fragment;
    public DoseStore doseStore;

    public View patientView;

    public View doctorView;
    public View dateView;
    public View timeView;
    public View notificationView;
    public View notificationOffsetView;

    public TextView nameTextView;
    public TextView specializationTextView;
    public TextView noMatterTextView;
    public TextView timeTextView;
    public TextView notificationTextView;
    public TextView notificationOffsetTextView;

    public EditText noteEditText;

    public ImageView avatarImageView;

    public Button createButton;

    /**
     * Starts at midnight today; the time of day is kept apart in hour and minute and merged in
     * only when an Appointment is built.
     */
    public DateTime date = DateTime.now().withTimeAtStartOfDay();
    /**
     * Replaced by the stored appointment time in loadAppointment, which derives date, hour and
     * minute from the same value.
     */
    public long startMillis = DateTime.now().getMillis();
    public int hour = DateTime.now().getHourOfDay();
    public int minute = DateTime.now().getMinuteOfHour();
    /**
     * Default reminder lead is 1 hour 0 minutes; bindViews shows it and both save paths turn it
     * into milliseconds.
     */
    public int offsetHours = 1;
    public int offsetMinutes = 0;
    // 1 means the default notifications are enabled
    public int notificationType = 1;
    /**
     * status, note and appointmentId are filled only by loadAppointment and passed back unchanged
     * into the Appointment built on save; note is also the baseline that close compares the edited
     * text against.
     */
    public int status;
    public long doctorId;
    public long appointmentId;
    public String note;
    /**
     * editing becomes true only when loadAppointment gets an id other than -1; it hides the create
     * button and lets close send an update. changed is set by each picker confirmation, by setDate
     * and setNotificationType, and by setDoctorId when fromPicker is true.
     */
    public boolean editing = false;
    public boolean changed = false;

    public AppointmentEditor(BaseFragment fragment, AppointmentRepository doctorRepository, AppointmentCallback callback, DoseStore doseStore){
        this.fragment = fragment;
        this.doctorRepository = doctorRepository;
        this.callback = callback;
        this.doseStore = doseStore;
    }

    /**
     * Every lookup calls fragment.getView(), so the fragment's view must already exist. The state
     * fields are read once here to fill the views, so loadAppointment and setDoctorId need to run
     * first for the screen to show their values.
     */
    public void bindViews() {
        doctorView = fragment.getView().findViewById(R.id.doctorView);
        doctorView.setOnClickListener(v -> showDoctorPicker());

        dateView = fragment.getView().findViewById(R.id.dateView);
        dateView.setOnClickListener(v -> showDatePicker());

        timeView = fragment.getView().findViewById(R.id.timeView);
        timeView.setOnClickListener(v -> showTimePicker());

        notificationView = fragment.getView().findViewById(R.id.notificationView);
        notificationView.setOnClickListener(v -> showNotificationPicker());

        notificationOffsetView = fragment.getView().findViewById(R.id.notificationOffsetView);
        notificationOffsetView.setOnClickListener(v -> showOffsetPicker());

        patientView = fragment.getView().findViewById(R.id.patientView);
        // The patient row stays hidden, and its click handler onPatientClicked has an empty body.
        patientView.setVisibility(View.GONE);
        patientView.setOnClickListener(v -> onPatientClicked());

        fragment.getView().findViewById(R.id.backButton).setOnClickListener(v -> close());

        avatarImageView = fragment.getView().findViewById(R.id.avatarImageView);
        nameTextView = fragment.getView().findViewById(R.id.nameTextView);
        specializationTextView = fragment.getView().findViewById(R.id.specializationTextView);
        noMatterTextView = fragment.getView().findViewById(R.id.noMatterTextView);

        // -1 means no doctor was chosen
        if(doctorId != -1) {
            // The doctor found by id supplies the avatar index, the name and the specialization.
            Doctor doctor = doctorRepository.getDoctorById(doctorId);
            avatarImageView.setImageResource(AvatarResolver.getDrawableForIndex(doctor.getImageIndex()));
            nameTextView.setText(doctor.getName());
            specializationTextView.setText(doctor.getSpecialization());
        } else {
            // With no doctor, a placeholder text takes the place of the name and specialization
            // lines.
            noMatterTextView.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.GONE);
            specializationTextView.setVisibility(View.GONE);
        }

        dateTextView = fragment.getView().findViewById(R.id.dateTextView);
        timeTextView = fragment.getView().findViewById(R.id.timeTextView);
        notificationTextView = fragment.getView().findViewById(R.id.notificationTextView);
        notificationOffsetTextView = fragment.getView().findViewById(R.id.notificationOffsetTextView);
        noteEditText = fragment.getView().findViewById(R.id.noteEditText);

        dateTextView.setText(DateFormatter.format(fragment.getContext(), date));
        timeTextView.setText(TimeFormatter.format(fragment.getContext(), hour, minute));
        // Any notification type other than 1 shows the no-notifications text and hides the offset
        // row.
        if(notificationType == 1) {
            notificationTextView.setText(fragment.getContext().getString(R.string.default_notifications));
            notificationOffsetView.setVisibility(View.VISIBLE);
        } else {
            notificationTextView.setText(fragment.getContext().getString(R.string.no_notificaions));
            notificationOffsetView.setVisibility(View.GONE);
        }

        // The offset text is the notify_in format string filled with TimeFormatter.formatOffset of
        // the stored hours and minutes; showOffsetPicker rewrites it the same way after a change.
        notificationOffsetTextView.setText(String.format(fragment.getString(R.string.notify_in), TimeFormatter.formatOffset(offsetHours, offsetMinutes)));
        noteEditText.setText(note);

        createButton = fragment.getView().findViewById(R.id.createButton);

        createButton.setOnClickListener(v -> {
            // date sits at midnight, so setting the hour and minute gives the full instant; for
            // example, hour 14 and minute 5 give 14:05:00 on the chosen day.
            BaseDateTime time = date.withHourOfDay(hour).withMinuteOfHour(minute);
            // notification offset in milliseconds
            long notificationOffset = offsetHours * 3600000 + offsetMinutes * 60000;
            String note = noteEditText.getText().toString();
            // Offset example: 1 h 30 min gives 3600000 + 1800000 = 5400000 ms. appointmentId is
            // whatever loadAppointment received, which is -1 for a new appointment.
            Appointment appointment = new Appointment(appointmentId, time.getMillis(), notificationType, notificationOffset, note, doctorId, status);
            callback.saveAppointment(appointment);

            // The activity is closed right after the callback, so the editor ends as soon as the
            // appointment is saved.
            fragment.getActivity().finish();
        });

        // An existing appointment has no create button; its edits are saved through close instead.
        createButton.setVisibility(editing ? View.GONE : View.VISIBLE);
    }

    public final void showDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();

        // The first pair of animations plays when the picker is pushed, and the second pair plays
        // when it is popped from the back stack.
        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // The picker is added on top of the editor, not in its place, and is put on the back
        // stack, so going back removes it and shows the editor again.
        transaction.addToBackStack("datePicker");
        transaction.add(R.id.fragmentContainer, datePickerFragment);
        transaction.commit();
    }

    /**
     * Uses the same stacked-fragment pattern as the date picker, under its own back stack name.
     */
    public final void showDoctorPicker() {
        DoctorPickerFragment listFragment = new DoctorPickerFragment();
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack("doctorPicker");
        transaction.add(R.id.fragmentContainer, listFragment);
        transaction.commit();

    }

    public final void showOffsetPicker() {
        TimePickerDialog dialog = new TimePickerDialog(fragment.getContext());
        // The dialog can't be dismissed from outside: only cancel or ready close it, and only
        // ready changes state.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.reception_editor_time_offset_dialog);

        TextView titleTextView = dialog.findViewById(R.id.titleTextView);
        // The title reuses notify_in with an empty argument, so only its fixed words show.
        titleTextView.setText(String.format(fragment.getString(R.string.notify_in), ""));

        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        // Always in 24-hour mode, so the picker reads as a span of 0 to 23 hours and 0 to 59
        // minutes rather than a clock time.
        timePicker.setIs24HourView(true);
        TimePickerUtils.setTime(timePicker, offsetHours, offsetMinutes);

        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());

        dialog.findViewById(R.id.readyButton).setOnClickListener(v -> {
            offsetHours = TimePickerUtils.getHour(timePicker);
            offsetMinutes = TimePickerUtils.getMinute(timePicker);
            // The label is updated right away because bindViews sets it only once.
            notificationOffsetTextView.setText(String.format(fragment.getString(R.string.notify_in), TimeFormatter.formatOffset(offsetHours, offsetMinutes)));
            dialog.cancel();
            changed = true;
        });

        dialog.show();
    }

    public final void showNotificationPicker() {
        NotificationPickerFragment notificationPickerFragment = new NotificationPickerFragment();
        // Unlike the date and doctor pickers, this transaction goes through the activity's support
        // fragment manager.
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack("notificationPicker");
        transaction.add(R.id.fragmentContainer, notificationPickerFragment);
        transaction.commit();
    }

    public void close() {
        // The text counts as changed when it differs from the loaded note, and a null note counts
        // as empty, so an untouched empty field is no change. Picker edits set changed directly.
        if(changed || !noteEditText.getText().toString().equals(note == null ? "" : note)){
            BaseDateTime time = date.withHourOfDay(hour).withMinuteOfHour(minute);
            long notificationOffset = offsetHours * 3600000 + offsetMinutes * 60000;
            String note = noteEditText.getText().toString();
            Appointment appointment = new Appointment(appointmentId, time.getMillis(), notificationType, notificationOffset, note, doctorId, status);

            // For a new appointment nothing is saved here; only the create button saves one.
            if(editing)
                callback.updateAppointment(appointment);
        }

        // The activity finishes whether or not anything was saved.
        fragment.getActivity().finish();
    }

    public final void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(fragment.getContext());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.reception_editor_time_picker_dialog);

        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        // The clock format follows the user's 24-hour setting read through doseStore.
        timePicker.setIs24HourView(doseStore.getSettings().isTimeFormat24h());
        TimePickerUtils.setTime(timePicker, hour, minute);

        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());

        dialog.findViewById(R.id.readyButton).setOnClickListener(v -> {
            hour = TimePickerUtils.getHour(timePicker);
            minute = TimePickerUtils.getMinute(timePicker);
            timeTextView.setText(TimeFormatter.format(fragment.getContext(), hour, minute));
            dialog.cancel();
            changed = true;
        });

        dialog.show();
    }

    public final void onPatientClicked() {

    }

    public TextView dateTextView;

    public void setDate(DateTime date) {
        // Truncated to midnight so that hour and minute alone set the time of day.
        this.date = date.withTimeAtStartOfDay();
        changed = true;
    }

    public void setDoctorId(long doctorId, boolean fromPicker) {
        this.doctorId = doctorId;
        // changed follows fromPicker, so a doctor set from the picker marks the form changed,
        // while any other call resets the flag to false.
        changed = fromPicker;
    }

    public void loadAppointment(long appointmentId) {
        this.appointmentId = appointmentId;
        // -1 means a new appointment is being created
        if(appointmentId != -1){
            editing = true;
            // Every editable field is copied from the stored appointment; hour and minute come
            // from the same instant in the default time zone.
            Appointment appointment = callback.getAppointment(appointmentId);

            startMillis = appointment.getTime();
            date = new DateTime(startMillis).withTimeAtStartOfDay();
            DateTime wrapper = new DateTime(startMillis);
            hour = wrapper.getHourOfDay();
            minute = wrapper.getMinuteOfHour();

            long notificationOffset = appointment.getNotificationOffset();
            // Splits the milliseconds back into units: 5400000 ms gives 5400000 / 3600000 = 1
            // hour, and the 1800000 remainder / 60000 gives 30 minutes. Seconds are dropped.
            offsetHours = (int) (notificationOffset / 3600000L);
            offsetMinutes = (int)(notificationOffset % 3600000L) / 60000;

            notificationType = appointment.getNotificationType();
            status = appointment.getStatus();
            note = appointment.getNote();
        }
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
        changed = true;
    }
}
