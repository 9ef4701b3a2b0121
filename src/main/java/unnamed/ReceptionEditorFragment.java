/*
 * Hosts the reception editor: it builds the repositories from the database, hands them to an
 * AppointmentEditor together with itself as the callback that loads, inserts and updates
 * receptions, and refreshes the editor's views when the pickers report a date, doctor, avatar or
 * notification type.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

/**
 * The reception editor's page. The host's "doctorId" and "receptionId" extras (-1 = none, new)
 * pick what is edited; pickers report back through the host (ReceptionEditorActivity).
 */
public class ReceptionEditorFragment extends BaseFragment implements AppointmentCallback {

    public AppointmentEditor editor;
    public ReceptionRepository receptionRepository;
    public AppointmentRepository doctorRepository;
    public DoseStore settingsDao;

    @Override
    public int provideLayoutResId() {
        return R.layout.reception_editor;
    }

    @Override
    public void initDbHelper(Database database) {
        receptionRepository = new ReceptionRepository(database);
        doctorRepository = new AppointmentRepository(database);
        settingsDao = new DoseStore(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The repositories passed here are created in initDbHelper, so that must run before this
        // method. The editor first loads the reception, then takes the doctor id, and only then
        // binds its views.
        editor = new AppointmentEditor(this, doctorRepository, this, settingsDao);
        editor.loadAppointment(getActivity().getIntent().getLongExtra("receptionId", -1));
        // The first load passes false for the doctor id, while the doctor picker path passes true.
        editor.setDoctorId(getActivity().getIntent().getLongExtra("doctorId", -1), false);
        editor.bindViews();
    }

    public void onDateSelected(DateTime date) {
        editor.setDate(date);
        // The label is formatted from the editor's stored date after setDate, not from the
        // argument itself.
        editor.dateTextView.setText(DateFormatter.format(getContext(), editor.date));
    }

    /**
     * The doctor chosen in the picker (-1 = no matter).
     */
    public void onReceptionSaved(long doctorId) {
        editor.setDoctorId(doctorId, true);
        // For a real doctor, the row is filled from the stored doctor record. For -1, the avatar
        // is cleared and only the "no matter" label stays visible.
        if (doctorId != -1) {
            DoctorRecord doctor = doctorRepository.getDoctorById(doctorId);
            editor.avatarImageView.setImageResource(DoctorImages.getDrawableForIndex(doctor.getImageId()));
            editor.nameTextView.setText(doctor.getName());
            editor.specializationTextView.setText(doctor.getSpecialization());
            editor.noMatterTextView.setVisibility(View.GONE);
            editor.nameTextView.setVisibility(View.VISIBLE);
            editor.specializationTextView.setVisibility(View.VISIBLE);
        } else {
            editor.avatarImageView.setImageDrawable(null);
            editor.noMatterTextView.setVisibility(View.VISIBLE);
            editor.nameTextView.setVisibility(View.GONE);
            editor.specializationTextView.setVisibility(View.GONE);
        }
    }

    public void onAvatarSelected(int doctorAvatar) {
        editor.avatarImageView.setImageResource(DoctorImages.getDrawableForIndex(doctorAvatar));
    }

    /**
     * 1 = default notifications, 0 = none.
     */
    public void setNotificationType(int notificationType) {
        editor.setNotificationType(notificationType);
        // Only 1 counts as default notifications. Any other value, for example 2, shows the "no
        // notifications" text and hides the offset row.
        if (notificationType == 1) {
            editor.notificationTextView.setText(R.string.default_notifications);
            editor.notificationOffsetView.setVisibility(View.VISIBLE);
        } else {
            editor.notificationTextView.setText(R.string.no_notificaions);
            editor.notificationOffsetView.setVisibility(View.GONE);
        }
    }

    @Override
    public Appointment getAppointment(long appointmentId) {
        return new Appointment(receptionRepository.findById(appointmentId));
    }

    @Override
    public void saveAppointment(Appointment appointment) {
        // ReceptionRepository.insert always stores the row with status 1 (planned), whatever
        // status the appointment holds. It then broadcasts the notification refresh.
        receptionRepository.insert(appointment);
    }

    @Override
    public void updateAppointment(Appointment appointment) {
        // Unlike insert, save writes the appointment's own status along with every other column,
        // and then broadcasts the notification refresh.
        receptionRepository.save(appointment);
    }
}
