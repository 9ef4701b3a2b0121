/*
 * Shows the doctor avatar selection layout and lets its presenter decide what happens on back
 * instead of the default close.
 */
package velbetra.pillstime._logic.ReceptionEditor;

import android.os.Bundle;

import velbetra.pillstime.R;

import unnamed.DoctorAvatarPresenter;
import unnamed.BaseActivity;

public class DoctorAvatarSelectionActivity extends BaseActivity {
	public DoctorAvatarPresenter presenter;

	@Override
	public void onPrepare(Bundle savedInstanceState) {
		presenter = new DoctorAvatarPresenter(this);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.doctor_avatar_selection);
	}

	@Override
	public void onBackPressed() {
		// No super call here, so the activity finishes only if the presenter does it.
		presenter.onBackClicked();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
