/*
 * Formats the time of a settled intake or reception with the user's clock settings, builds a
 * question around it and shows a yes/no dialog over the host activity. Only yes runs the given
 * action; no just closes the dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import org.joda.time.DateTime;

import velbetra.pillstime.R;

/**
 * Asks before an intake or reception that is already settled is opened again.
 */
public final class ConfirmDialog {
    public HostActivity activity;
    public SettingsDao settingsDao;

    public ConfirmDialog(HostActivity activity, SettingsDao settingsDao) {
        this.activity = activity;
        this.settingsDao = settingsDao;
    }

    public void show(Medicine medicine, IntakeRecord record, Runnable onYes) {
        String time = TimeFormatter.formatTime(new DateTime(record.getIntakeTime()), settingsDao.getSettings());
        // The question string takes the medicine name and then the formatted intake time.
        show(activity.getString(R.string.change_intake_question, medicine.getName(), time), onYes);
    }

    public void show(NotificationRecord record, Runnable onYes) {
        String time = TimeFormatter.formatTime(new DateTime(record.getTime()), settingsDao.getSettings());
        // For a reception, the question holds only the formatted time.
        show(activity.getString(R.string.change_reception_question, time), onYes);
    }

    public final void show(String message, Runnable onYes) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onYes.run())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
