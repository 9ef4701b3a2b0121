/*
 * Runs the meal editor screen. onAttachDatabase builds three stores from the database. onPrepare
 * reads a MealArgs from the launch intent's extras, creates the MealEditorPresenter with the
 * stores and binds it to this activity. MealArgs carries the screen's input and MealChange its
 * output, each through a Bundle under fixed string keys. Back presses go to the presenter, and
 * every finish passes through presenter.saveResult before the activity closes. onPrepare reads the
 * stores that onAttachDatabase assigns, so it depends on that hook having run first.
 */
package velbetra.pillstime._logic.MealEditor;

import android.os.Bundle;

import velbetra.pillstime.R;

import unnamed.Database;
import unnamed.BaseActivity;
import unnamed.MealDao;
import unnamed.MealEditorPresenter;
import unnamed.MedicineIntakeDao;
import unnamed.SettingsDao;

public class MealEditorActivity
		extends BaseActivity
{

	//region MealArgs class
	//==============================================================================================
	public static class MealArgs
	{

		//==========================================================================================
		public MealArgs(int mode, boolean canDeleteMeal)
		{
			// For a meal not yet stored, mealId is -1. A Bundle that has no id key reads back as 0
			// instead, so the -1 only survives a round trip because saveToBundle writes it
			// explicitly.
			this.mealId = -1L;
			this.canDeleteMeal = canDeleteMeal;
			this.mode = mode;
		}

		public MealArgs(long mealId, int mode, boolean canDeleteMeal)
		{
			this.mealId = mealId;
			this.canDeleteMeal = canDeleteMeal;
			this.mode = mode;
		}
		//==========================================================================================


		//region Fields
		//==========================================================================================
		public final long mealId;

		/**
		 * mode is the only field that can change after construction. It is copied to the Bundle as
		 * a plain int, with no range check here.
		 */
		public int mode;

		public final boolean canDeleteMeal;

		public long getMealId() { return this.mealId; }

		public boolean getCanDeleteMeal() { return this.canDeleteMeal; }

		public int getMode() { return this.mode; }
		//==========================================================================================
		//endregion


		//region fromBundle
		//==========================================================================================
		public void saveToBundle(Bundle target)
		{
			target.putLong("MealEditorActivity.MealId", this.mealId);
			target.putBoolean("MealEditorActivity.CanDeleteMeal", this.canDeleteMeal);
			target.putInt("MealEditorActivity.Mode", this.mode);
		}

		/**
		 * Missing keys read as the Bundle defaults: mealId 0, canDeleteMeal false and mode 0. The
		 * source must not be null, since it is read directly.
		 */
		public static MealArgs fromBundle(Bundle source)
		{
			long mealId         = source.getLong("MealEditorActivity.MealId");
			boolean canDeleteMeal = source.getBoolean("MealEditorActivity.CanDeleteMeal");
			int mode            = source.getInt("MealEditorActivity.Mode");

			// The constructor order is mealId, mode, canDeleteMeal, which differs from the order
			// the keys are read in.
			return new MealArgs(mealId, mode, canDeleteMeal);
		}
		//==========================================================================================
		//endregion

	}
	//==============================================================================================
	//endregion


	//region MealChange class
	//==============================================================================================
	public static class MealChange
	{

		//==========================================================================================
		public MealChange(
				int changeFlag,
				long mealId
		)
		{
			this.changeFlag = changeFlag;
			this.mealId = mealId;
		}
		//==========================================================================================


		//region Fields
		//==========================================================================================
		public final int  changeFlag;

		public final long mealId;

		public int getChangeFlag()        { return this.changeFlag; }
		public long getMealId()           { return this.mealId; }
		//==========================================================================================
		//endregion


		//region fromBundle
		//==========================================================================================
		public void saveToBundle(Bundle target)
		{
			target.putInt("MealEditorActivity.MealChangeFlag", this.changeFlag);
			// This is the same key that MealArgs uses for its id. If a MealChange and a MealArgs
			// are saved into one Bundle, only the mealId written last remains.
			target.putLong("MealEditorActivity.MealId", this.mealId);
		}

		public static MealChange fromBundle(Bundle source)
		{
			int changeFlag = source.getInt("MealEditorActivity.MealChangeFlag");
			long mealId    = source.getLong("MealEditorActivity.MealId");

			return new MealChange(changeFlag, mealId);
		}
		//==========================================================================================
		//endregion

	}
	//==============================================================================================
	//endregion


	//region Components
	//==============================================================================================

	public MealDao scheduleStore;

	public MedicineIntakeDao mealStore;
	public SettingsDao mealListStore;

	public MealEditorPresenter presenter;

	//==============================================================================================
	//endregion


	//region BaseActivity lifecycle
	//==============================================================================================

	@Override
	public void initViews()
	{
		this.setContentView(R.layout.meal_editor);
	}

	@Override
	public void onAttachDatabase(Database database)
	{

		// Create interactor for objects
		this.mealListStore = new SettingsDao(database);
		this.scheduleStore = new MealDao(database);

		this.mealStore = new MedicineIntakeDao(database);
	}

	@Override
	public void onPrepare(Bundle savedState)
	{

		// Create presenter
		MealArgs in = MealArgs.fromBundle(this.getIntent().getExtras());
		// The presenter takes the stores in the order MealDao, MedicineIntakeDao, SettingsDao. All
		// three must already be assigned by onAttachDatabase.
		this.presenter = new MealEditorPresenter(this.scheduleStore, this.mealStore, this.mealListStore);
		// bind receives the args from the intent extras. The intent must carry extras, or
		// fromBundle has no Bundle to read.
		this.presenter.bind(this, in);
	}

	//==============================================================================================
	//endregion



	@Override
	public void onStop()
	{
		super.onStop();
	}


	@Override
	public void finish()
	{
		// saveResult runs on every call to finish and before super.finish, so anything it sets on
		// the activity is in place before the activity closes.
		this.presenter.saveResult(MealEditorActivity.this);
		super.finish();
	}


	@Override
	public void onBackPressed()
	{
		// super is not called here, so the screen stays open unless handleBack closes it itself.
		this.presenter.handleBack();
	}

}
