/*
 * Drives a reception detail screen: the constructor binds views and click handlers, updateViews
 * loads the reception and its doctor from the repositories and fills the labels, and the bottom
 * navigation opens ready, defer or cancel dialogs through TimePickerDialogController. That
 * controller calls back into onReady, onDefer or onCancel, each of which rewrites the reception
 * with a new count and start time, saves it and closes the activity. updateViews must run before
 * the navigation items do anything, since it installs their listener.
 */
package unnamed;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

import org.joda.time.DateTime;

public class ReceptionDetailPresenter implements TimePickerDialogController.Listener {

	public BaseActivity activity;
	public TextView titleView;
	public TextView informationTitleView;
	public TextView informationContentView;
	public ImageView avatarView;
	public BottomNavigationView navigationView;

	public DoctorRepository doctorRepository;
	public ReceptionRepository receptionRepository;
	public SettingsDao doctorLookup;

	public TimePickerDialogController menuController;

	public long doctorId;
	public long receptionId;

	public ReceptionDetailPresenter(BaseActivity activity, DoctorRepository doctorRepository, ReceptionRepository receptionRepository, SettingsDao doctorLookup, long doctorId, long receptionId) {
		this.activity = activity;
		this.doctorRepository = doctorRepository;
		this.receptionRepository = receptionRepository;
		this.doctorLookup = doctorLookup;
		this.doctorId = doctorId;
		this.receptionId = receptionId;

		// Runs inside the constructor, so the activity's content view must already be set or the
		// lookups return null.
		initViews();
	}

	public void initViews() {
		activity.findViewById(R.id.backButton).setOnClickListener(v -> onBackClicked());
		activity.findViewById(R.id.editButton).setOnClickListener(v -> onEditClicked());

		titleView = activity.findViewById(R.id.titleTextView);
		informationTitleView = activity.findViewById(R.id.informationTitle);
		informationContentView = activity.findViewById(R.id.informationContent);
		avatarView = activity.findViewById(R.id.avatarImageView);

		menuController = new TimePickerDialogController(activity, doctorLookup.getSettings(), this);
		navigationView = activity.findViewById(R.id.receptionNagivationView);
		// Preselects the ready item; no listener is attached yet, so this opens no dialog.
		navigationView.setSelectedItemId(R.id.reception_menu_ready);
	}

	public final void onBackClicked() {
		activity.finish();
	}

	public final void onEditClicked() {
		Intent intent = new Intent(activity, ReceptionEditorActivity.class);
		// doctorId may have been replaced by updateViews with the reception's own doctor.
		intent.putExtra("doctorId", doctorId);
		intent.putExtra("receptionId", receptionId);
		activity.startActivity(intent);
	}

	public void updateViews() {
		NotificationRecord reception = receptionRepository.getReception(receptionId);

		// Overwrites the constructor's doctorId with the stored one, so edits launched afterwards
		// pass the reception's current doctor.
		doctorId = reception.getDoctorId();

		int avatar;
		String info;
		String title;

		// -1 selects the fallback: the empty avatar, the without-doctor string, and only the date
		// as info.
		if (doctorId != -1) {
			DoctorRecord doctor = doctorRepository.getDoctorById(doctorId);

			avatar = DoctorImages.getDrawableForIndex(doctor.getPhoto());
			title = String.format("%s %s", TimeFormatter2.format(activity, reception.getTime()), doctor.getName());
			info = String.format("%s\n%s", DateFormatter.format(activity, reception.getTime()), doctor.getDescription());
		} else {
			avatar = R.drawable.doctor_empty;
			title = String.format("%s %s", TimeFormatter2.format(activity, reception.getTime()), activity.getString(R.string.without_doctor));
			info = DateFormatter.format(activity, reception.getTime());
		}

		avatarView.setImageResource(avatar);
		titleView.setText(title);
		informationTitleView.setText(title);
		informationContentView.setText(info);

		// The lambda keeps this reception snapshot, so the defer dialog starts from the time
		// loaded here until updateViews runs again.
		navigationView.setOnNavigationItemSelectedListener(item -> {
			switch (item.getItemId()) {
				case R.id.reception_menu_ready:
					menuController.showReadyDialog();
					break;
				case R.id.reception_menu_defer:
					menuController.showDeferDialog(new DateTime(reception.getTime()));
					break;
				case R.id.reception_menu_cancel:
					menuController.showCancelWarning();
					break;
			}
			return true;
		});
	}

	@Override
	public void onCancel() {
		ReceptionChange change = new ReceptionChange(receptionRepository.getReception(receptionId));
		change.setCount(0);
		change.setStartTime(DateTime.now().getMillis());
		receptionRepository.save(change);
		activity.finish();
	}

	@Override
	public void onReady(long time) {
		ReceptionChange change = new ReceptionChange(receptionRepository.getReception(receptionId));
		change.setCount(3);
		change.setStartTime(time);
		receptionRepository.save(change);
		activity.finish();
	}

	@Override
	public void onDefer(long time) {
		ReceptionChange change = new ReceptionChange(receptionRepository.getReception(receptionId));
		change.setCount(2);
		// Adds the picked amount to the stored start instead of replacing it: a start of 1,000 ms
		// deferred by 600,000 becomes 601,000.
		change.setStartTime(change.getStartTime() + time);
		receptionRepository.save(change);
		activity.finish();
	}
}
