package velbetra.pillstime._logic.Doctor.DoctorEditor;

import android.content.Intent;
import android.os.Bundle;

import velbetra.pillstime.R;

import unnamed.Database;
import unnamed.AppointmentRepository;
import unnamed.BaseActivity;
import unnamed.DoctorEditorPresenter;
import unnamed.NoteEditorFragment;

/**
 * Activity for creating or editing a doctor.
 */
public class DoctorEditorActivity
		 extends       BaseActivity
		 implements    NoteEditorFragment.NoteChangeListener
{

	//region Components
	//==============================================================================================

	public DoctorEditorPresenter presenter;
	public AppointmentRepository interactor;

	//==============================================================================================
	//endregion


	//region BaseActivity lifecycle
	//==============================================================================================

	@Override
	public void initViews()
	{
		this.setContentView(R.layout.doctor_editor);
	}

	@Override
	public void onAttachDatabase(Database database)
	{

		// Create interactor for objects
		this.interactor = new AppointmentRepository(database);
	}

	/**
	 * Relies on interactor from onAttachDatabase already being set when this runs.
	 */
	@Override
	public void onPrepare(Bundle savedState)
	{

		// Create presenter
		this.presenter = new DoctorEditorPresenter(this, this.interactor);
	}

	//==============================================================================================
	//endregion


	//region Activity lifecycle
	//==============================================================================================

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// presenter is used right after this call, so it must already be assigned by the time
		// super.onCreate returns.
		super.onCreate(savedInstanceState);

		// Get doctor id from intent
		Intent intent = this.getIntent();
		// When the intent has no "doctorId" extra, -1 is handed to the presenter unchanged.
		long doctorId = intent.getLongExtra("doctorId", -1);

		// Prepare presenter
		this.presenter.initViews(doctorId);
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so back never closes the screen by itself; the presenter decides
		// what happens.
		this.presenter.onBackClicked();
	}

	//==============================================================================================
	//endregion


	//region Activity button onClick
	//==============================================================================================

	@Override
	public void onActivityResult(
			 int requestCode,
			 int resultCode,
			 Intent data
	)
	{
		// The tab fragments get the result through the base class first.
		super.onActivityResult(requestCode, resultCode, data);
		// No returned intent means nothing to apply; a missing "avatarId" extra is passed on as
		// -1.
		if (data == null) return;

		int avatarId = data.getIntExtra("avatarId", -1);
		this.presenter.setAvatarId(avatarId);
	}

	@Override
	public void onNoteChanged(String text)
	{
		// The note text is stored as the doctor's information.
		this.presenter.setInformation(text);
	}

	//==============================================================================================
	//endregion

}
