/*
 * Shows one medicine intake and decides what follows when the screen closes. onAttachDatabase
 * builds four stores. onPrepare reads the intake, medicine and repetition ids from the intent,
 * creates the presenter, a CheckPromptPolicy and an IntakeController, starts the controller with
 * the two ids, and loads a fullscreen banner based on the policy's shouldShowPrompt. When the
 * activity is finishing, onDestroy picks exactly one follow-up: the day result and the banner if
 * the prompt is due, the main screen with rating if the app is unrated and at least a day has
 * passed since first start-up, and otherwise the banner alone. Response reads a record id back
 * from a result Bundle.
 */
package velbetra.pillstime._logic.Medication;

import android.os.Bundle;

import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.components.Ads.FullscreenBanner;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.AppEventRepository;
import unnamed.AppNavigator;
import unnamed.BaseActivity;
import unnamed.CheckPromptPolicy;
import unnamed.Database;
import unnamed.DateScheduler;
import unnamed.IntakeController;
import unnamed.IntakeRecordDao;
import unnamed.MedicineRepository;
import unnamed.NotificationSettings;
import unnamed.SettingsDao;

public final class MedicationActivity
		 extends       BaseActivity
{

	//region Components
	//==============================================================================================

	public long medicineId;
	/**
	 * intakeId and medicineId default to 0 when the intent lacks them, and REPETITION_ID defaults
	 * to -1.
	 */
	public long intakeId;

	public MedicineRepository intakeStore;
	public IntakeRecordDao medicineStore;
	public AppEventRepository profileStore;
	public SettingsDao medicationStore;
	public NotificationSettings intakeRepository;

	public IntakeController intakeController;
	public MedicationActivityPresenter presenter;
	public CheckPromptPolicy intakeFlow;
	public DateScheduler adConfig;
	public FullscreenBanner banner;

	//==============================================================================================
	//endregion


	//region BaseActivity lifecycle
	//==============================================================================================

	@Override
	public void initViews()
	{
		this.setContentView(R.layout.medication_activity);
	}

	@Override
	public void onAttachDatabase(Database database)
	{

		// Create interactor for objects
		this.intakeStore = new MedicineRepository(database);
		this.medicineStore = new IntakeRecordDao(database);
		this.profileStore = new AppEventRepository(database);
		this.medicationStore = new SettingsDao(database);
	}

	@Override
	public void onPrepare(Bundle savedState)
	{
		// This event is logged on every run of onPrepare.
		PillsTimeApp.getAnalytics().logEvent("show_medication_screen", null);
		this.intakeId = this.getIntent().getLongExtra("INTAKE_ID", 0);
		this.medicineId = this.getIntent().getLongExtra("MEDICINE_ID", 0);

		// Create presenter
		this.presenter = new MedicationActivityPresenter(this, this.intakeRepository, this.getIntent().getIntExtra("REPETITION_ID", -1));

		// Select intake informer
		this.intakeFlow = new CheckPromptPolicy(this.medicineStore, this.profileStore, this.intakeStore);

		// Create a IntakeController and start it with the medicine and intake ids
		this.intakeController = new IntakeController(this, this.presenter, this.medicineStore, this.intakeFlow, this.intakeStore, this.medicationStore);
		// The controller is built from the presenter, the policy and the stores, so start can only
		// run after all of them exist.
		this.intakeController.start(this.medicineId, this.intakeId);


		// Create banner
		this.banner = new FullscreenBanner(this, this.profileStore, "ca-app-pub-0000000000000000/0000000000", this.adConfig);
		// loadAd receives the policy's shouldShowPrompt result, read once at preparation time.
		this.banner.loadAd(this, this.intakeFlow.shouldShowPrompt());
	}

	//==============================================================================================
	//endregion


	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

	}


	//region Lifecycle
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// A screen destroyed only to be recreated (rotation) opens nothing.
		if (!isFinishing())
		{
			return;
		}

		// dayPassed counts whole days between first start-up and now. abs makes the count positive
		// even though the arguments run from now back to the earlier date: a first start-up 36
		// hours ago gives daysBetween -1 and dayPassed 1.
		DateTime createdAt = new DateTime(profileStore.getEventInfo().getFirstStartUpDate());
		int dayPassed = Math.abs(Days.daysBetween(DateTime.now(), createdAt).getDays());


		// Decide if we should show the prompt
		if (intakeFlow.isPromptDue())
		{
			// Only this branch records a dismissal. It also opens today's day result and then
			// shows the banner.
			this.intakeFlow.recordDismissed();
			AppNavigator.startDayResult(MedicationActivity.this, WhichDayResult.TODAY);
			banner.showBanner(false, true);

		}

		else if (!medicationStore.getSettings().isAppRated() && dayPassed  >= 1)
		{
			// This branch is reached only when the prompt is not due. No banner is shown on this
			// path.
			AppNavigator.startMainActivityWithRating(MedicationActivity.this, true);

		}
		else
		{
			banner.showBanner(false, true);
		}
	}
	//endregion


	//region Response class
	//==============================================================================================
	public static class Response
	{

		//==========================================================================================
		public Response(long recordId) { this.recordId = recordId; }
		//==========================================================================================


		//######################################################################################
		public final long recordId;

		public long getRecordId() { return this.recordId; }
		//======================================================================================


		//######################################################################################
		public static MedicationActivity.Response fromBundle(Bundle extras)
		{
			// A missing key reads as a recordId of 0.
			long recordId = extras.getLong("MedicationActivity.Response.recordId");
			return new MedicationActivity.Response(recordId);
		}

		//======================================================================================

	}
	//==============================================================================================
	//endregion

}
