/*
 * Opens the detail screen for one doctor reception, reading the doctor and reception ids from the
 * launch intent. It builds repositories over the attached database, hands them to a presenter, and
 * asks the presenter to refresh its views on every resume.
 */
package velbetra.pillstime._logic.Reception;

import android.os.Bundle;

import velbetra.pillstime.R;

import unnamed.Database;
import unnamed.ReceptionDetailPresenter;
import unnamed.ReceptionRepository;
import unnamed.SettingsDao;
import unnamed.BaseActivity;
import unnamed.DoctorRepository;

public class ReceptionActivity extends BaseActivity {
	public DoctorRepository doctorRepository;
	public ReceptionRepository receptionRepository;
	public SettingsDao settingsDao;
	public ReceptionDetailPresenter presenter;

	@Override
	public void onPrepare(Bundle savedInstanceState) {
		// Both ids fall back to -1 when the intent lacks the extra.
		long doctorId = getIntent().getLongExtra("doctorId", -1);
		long receptionId = getIntent().getLongExtra("receptionId", -1);

		// The presenter gets whatever the repository fields hold now, so onAttachDatabase has to
		// run before this for them to be set.
		presenter = new ReceptionDetailPresenter(this, doctorRepository, receptionRepository, settingsDao, doctorId, receptionId);
	}

	@Override
	public void onAttachDatabase(Database appComponent) {
		doctorRepository = new DoctorRepository(appComponent);
		receptionRepository = new ReceptionRepository(appComponent);
		settingsDao = new SettingsDao(appComponent);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.reception_activity);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The views reload on every return to the screen, which picks up changes made on other
		// screens; presenter must already be set by onPrepare.
		presenter.updateViews();
	}
}
