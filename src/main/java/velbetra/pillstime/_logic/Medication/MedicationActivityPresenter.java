/*
 * Drives the views of the medication screen. The constructor looks up the toolbar, photo and text
 * views, and builds a bottom time dialog from a separately inflated layout. It also sizes the
 * photo to the screen width, and for an intake later than the start of tomorrow it hides the
 * bottom menu and shows a scheduled-for label. setDateLabel, setReminderTime and setSelectedTime
 * each redraw the title through updateTitle. showDialog opens the time dialog for INTAKE and
 * DEFER, whose picker writes into a shared dialog calendar, or a confirmation sheet for SKIP and
 * DELETE. One shared clickListener turns dialog buttons into TimeListener calls and toolbar taps
 * into ButtonListener calls. Callers assign both listeners and timeFormat after construction.
 */
package velbetra.pillstime._logic.Medication;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.Calendar;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import unnamed.ImageLoader;
import unnamed.NotificationSettings;
import unnamed.NotificationSettings2;
import unnamed.StyledBottomSheetDialog;
import unnamed.TimeFormatter;
import unnamed.TimePickerCompat;

public class MedicationActivityPresenter
{

	//region Enums
	//==============================================================================================
	public enum DialogType
	{
		/**
		 * Only DEFER and INTAKE open the time dialog and use the dialog calendar. SKIP and DELETE
		 * build their own confirmation sheets.
		 */
		DEFER,
		INTAKE,
		SKIP,
		DELETE
	}

	/**
	 * The back button sends TOOLBAR_BACK, the skip sheet sends SUBMENU_SKIP and the delete sheet
	 * sends REMOVE.
	 */
	public enum Button
	{
		TOOLBAR_BACK,
		TOOLBAR_EDIT,
		SUBMENU_SKIP,
		REMOVE
	}
	//==============================================================================================
	//endregion


	//region Interfaces
	//==============================================================================================
	//==============================================================================================
	public interface ButtonListener
	{

		//######################################################################################
		void onButtonClicked(Button button);
		//======================================================================================
	}



	//==============================================================================================
	public interface TimeListener
	{

		//######################################################################################
		void onDeferSelected(long relativeTime);
		/**
		 * onIntakeTimeSelected gets absolute epoch milliseconds. onDeferSelected gets the picked
		 * hour and minute as a duration in milliseconds, so 1:30 gives 5400000.
		 */
		void onIntakeTimeSelected(long timestamp);
		//======================================================================================
	}
	//==============================================================================================
	//endregion


	//region Constructors
	//==============================================================================================
	public MedicationActivityPresenter(
			Activity activity,
			NotificationSettings intentData,
			int repetitionId
	)
	{
		// The activity's layout must already be set, because every view below comes from
		// findViewById on it.
		this.activity = activity;
		//==========================================================================================
		ViewState v = this.views;

		v.backButton  = activity.findViewById(R.id.toolbar_button_back);
		v.titleText   = activity.findViewById(R.id.medication_toolbar_title);
		v.deleteButton = activity.findViewById(R.id.toolbar_button_delete);
		v.smallPhoto  = activity.findViewById(R.id.smallPhoto);
		v.photo       = activity.findViewById(R.id.medication_photo);
		v.nameText    = activity.findViewById(R.id.medication_name);
		v.descriptionOne    = activity.findViewById(R.id.medication_desc_1);
		v.descriptionTwo    = activity.findViewById(R.id.medication_desc_2);
		v.largeNameText = activity.findViewById(R.id.largeMedicineName);
		v.futureText = activity.findViewById(R.id.future_purpose);

		// The dialog content is inflated with no parent because it is handed to the BottomDialog
		// as its whole content.
		View dialogContent = View.inflate(
				activity,
				R.layout.medication_dialog_content,
				null
		);
		v.dialog.timePicker = dialogContent.findViewById(R.id.medication_dialog_time);
		v.dialog.textBeforeTime = dialogContent.findViewById(R.id.medication_dialog_text_before_time);

		v.dialog.bottomDialog = new BottomDialog(activity);
		v.dialog.bottomDialog.setContentView(dialogContent);


		v.dialog.bottomDialog.setPrimaryButtonText(R.string
				.done);
		v.dialog.bottomDialog.setSecondaryButtonText(R.string
				.cancel);
		// clickListener is assigned by a field initializer, so it already exists when the
		// constructor body runs. It tells all four buttons apart by view id.
		v.dialog.bottomDialog.setPrimaryButtonClickListener(this.clickListener);
		v.dialog.bottomDialog.setSecondaryButtonClickListener(this.clickListener);

		v.backButton.setOnClickListener(this.clickListener);
		v.deleteButton.setOnClickListener(this.clickListener);
		// This is only the starting mode. showDialog sets 24-hour or timeFormat mode each time it
		// opens.
		v.dialog.timePicker.setIs24HourView(true);

		//==========================================================================================
		// Reset values of views
		v.titleText.setText(null);
		v.photo.setImageDrawable(null);
		v.nameText.setText(null);
		v.descriptionOne.setText(null);
		v.descriptionTwo.setText(null);

		// Set height to screen width
		ViewGroup.LayoutParams etLayoutParams = v.photo.getLayoutParams();
		// The photo's height equals the device screen width in pixels, taken from system resources
		// rather than from the activity.
		etLayoutParams.height = Resources.getSystem().getDisplayMetrics().widthPixels;
		v.photo.setLayoutParams(etLayoutParams);
		//==========================================================================================

		this.intakeTime = activity.getIntent().getLongExtra("TimeIntake",0);
		this.bottomMenu = activity.findViewById(R.id.medication_menu);

		DateTime nextDay = DateTime.now().withTimeAtStartOfDay().plusDays(1);

		this.calendar = Calendar.getInstance();
		this.calendar.setTimeInMillis(this.intakeTime);

		// The comparison is strict. An intake at exactly midnight tomorrow keeps the menu, while
		// one at 00:01 tomorrow hides it and gets the tomorrow wording from the branch below.
		if (this.intakeTime > nextDay.getMillis()) {

			this.bottomMenu.setVisibility(View.GONE);

			DateTime currentTime = new DateTime(this.calendar.getTime());
			currentTime = currentTime.withTimeAtStartOfDay();

			DateTime testTime = DateTime.now();
			testTime = testTime.withTimeAtStartOfDay().plusDays(1);

			// This compares the intake's day start with tomorrow's day start. Both are built in
			// the default zone.
			if (currentTime.equals(testTime)) {
				String tomorrow = activity.getString(R.string.intake_tomorrow);
				String text = String.format(activity.getString(R.string.intake_is_scheduled_for), tomorrow);
				this.views.futureText.setText(text);
			} else {
				DateTime dt = new DateTime(this.calendar.getTime());
				// In a Joda pattern, four or more M letters print the month as its full name.
				String date = DateTimeFormat.forPattern("d MMMMM y").print(dt);
				String text = String.format(activity.getString(R.string.intake_is_scheduled_for), date);
				this.views.futureText.setText(text);
			}

			this.views.futureText.setVisibility(View.VISIBLE);
		}

		this.bottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
		{

			@Override
			public boolean onNavigationItemSelected(MenuItem item)
			{
				// The return value decides whether BottomNavigationView shows the item as
				// selected. DEFER returns keepOpen, SKIP returns active, and INTAKE falls through
				// to true.
				switch (item.getItemId())
				{
					case R.id.medical_menu_defer:
						MedicationActivityPresenter.this.showDialog(DialogType.DEFER);
						return MedicationActivityPresenter.this.keepOpen;

					case R.id.medical_menu_intake:
						MedicationActivityPresenter.this.showDialog(DialogType.INTAKE);
						break;

					case R.id.medical_menu_skip:
						MedicationActivityPresenter.this.showDialog(DialogType.SKIP);
						return MedicationActivityPresenter.this.active;

				}

				return true;
			}

		});



		//Save repetitionId
		intentData.setRepetitionId(repetitionId);
	}
	//==============================================================================================
	//endregion



	//region Data
	//==============================================================================================
	public Activity       activity;
	public TimeListener timeListener;
	public long         selectedTime;
	/**
	 * intakeTime comes from the TimeIntake extra and is read only in the constructor.
	 */
	public long         intakeTime;
	/**
	 * The calendar is shared. The constructor sets it to intakeTime, updateTitle replaces it and
	 * leaves it at reminderTime, and the DELETE sheet prints its date and time.
	 */
	public Calendar     calendar;
	public NotificationSettings2 timeFormat;

	/**
	 * dateLabel starts as an empty string rather than null, so it passes updateTitle's check until
	 * a caller sets null.
	 */
	public String dateLabel = "";
	/**
	 * While reminderTime is 0, updateTitle draws nothing.
	 */
	public long reminderTime;

	public ButtonListener     buttonListener;


	public BottomNavigationView bottomMenu;
 	public ViewState views    = new ViewState();
	public DialogType dialogType  = null;
	/**
	 * active and keepOpen start true. Once deactivate or clearKeepOpen sets them false, SKIP and
	 * DEFER stop showing as selected; nothing in this class sets them true again.
	 */
	public boolean    active  = true;
	public boolean keepOpen = true;

	public void deactivate()    { this.active  = false; }
	public void clearKeepOpen() { this.keepOpen = false; }
	//==============================================================================================
	//endregion



	//region Public methods
	//==============================================================================================

	public void setButtonListener(ButtonListener listener)
	{
		this.buttonListener = listener;
	}

	public void setTimeListener(TimeListener listener) { this.timeListener = listener; }





	/**
	 * Each of these setters stores its value and redraws, so the title appears only once
	 * reminderTime is non-zero.
	 */
	public void setDateLabel(String label) {
		this.dateLabel = label;
		updateTitle();
	}

	public void setReminderTime(long time) {
		this.reminderTime = time;
		updateTitle();
	}



    public void setSelectedTime(long temp) {
		this.selectedTime = temp;
		updateTitle();
    }



	/**
	 * The title shows selectedTime followed by dateLabel, written into both the toolbar title and
	 * the name view. reminderTime only has to be non-zero for this to run.
	 */
	public final void updateTitle() {

		if (this.reminderTime == 0 || this.dateLabel == null) {
			return;
		}

		this.calendar = Calendar.getInstance();
		this.calendar.setTimeInMillis(this.selectedTime);

		DateTime intaketime = new DateTime(this.calendar.getTime());
		String time = TimeFormatter.formatTime(intaketime, this.timeFormat);

		String text = time + " " + this.dateLabel;


		this.views.titleText.setText(text);
		this.views.nameText.setText(text);

		// This leaves the shared calendar at reminderTime, which is the moment the DELETE sheet
		// later prints.
		this.calendar.setTimeInMillis(this.reminderTime);

	}

	public void setTimeFormat(NotificationSettings2 format) {
		this.timeFormat = format;
	}





	public void setSmallPhoto(Drawable smallPhoto) {

		// The small photo stays hidden until the first call, then stays visible.
		if (this.views.smallPhoto.getVisibility() != View.VISIBLE) {
			this.views.smallPhoto.setVisibility(View.VISIBLE);
		}

		this.views.smallPhoto.setImageDrawable(smallPhoto);
	}



	public void setLargeName(String largeName) {

		if (this.views.largeNameText.getVisibility() != View.VISIBLE) {
			this.views.largeNameText.setVisibility(View.VISIBLE);
		}

		this.views.largeNameText.setText(largeName);

	}

	public void loadPhoto(String filePhoto) {
		Context ct = this.views.photo.getContext();
		// The path is wrapped in a File with no check that it exists; ImageLoader decides what a
		// missing file shows.
		ImageLoader.load(this.views.photo, ct, new File(filePhoto), null);
	}

	public void setPhoto(Drawable photo) {
		this.views.photo.setImageDrawable(photo);
	}

	public void setDescriptionOne(String text)
	{
		this.views.descriptionOne.setText(text);
	}

	public void setSecondaryText(String text)
	{
		this.views.descriptionTwo.setText(text);
	}


	/**
	 * dialogType is set before anything is shown. clickListener reads it on Done to choose between
	 * the intake and defer callbacks.
	 */
	public final void showDialog(DialogType type)
	{
		//==========================================================================================
		String dialogMessage = this.activity.getString(R.string.new_injection_time_colon);
		// t is captured once per call, and the picker listener below reuses it for its resets.
		long t = System.currentTimeMillis();
		//==========================================================================================
		this.dialogType = type;

		// Every dialog type starts with the dialog calendar at the current time.
		this.views.dialog.calendar.setTimeInMillis(t);

		switch (type) {
			case INTAKE: {

				//==========================================================================================
				// Set time of dialog
				TimePickerCompat.setTime(
						this.views.dialog.timePicker,
						this.views.dialog.calendar.get(Calendar.HOUR_OF_DAY),
						this.views.dialog.calendar.get(Calendar.MINUTE)
				);
				// The INTAKE picker opens at the current hour and minute and follows timeFormat,
				// so timeFormat must be set before this dialog opens.
				this.views.dialog.timePicker.setIs24HourView(this.timeFormat.is24HourFormat());
				//==========================================================================================

				//==========================================================================================
				// Update the dialog visibility
				this.views.dialog.textBeforeTime.setVisibility(View.GONE);

				// INTAKE clears the bottom description, whereas DEFER sets it to an empty string.
				this.views.dialog.bottomDialog.setDescriptionBottom((String) null);
				//==========================================================================================
				this.views.dialog.bottomDialog.setTitle(R.string.when_medicine_was_consumed);
				this.views.dialog.bottomDialog.setIcon(R.drawable.checkmark_black);
				}
				break;

			case DEFER: {

				//==========================================================================================
				// Set time of dialog
				int hour = TimePickerCompat.getHour(this.views.dialog.timePicker);
				int minute = TimePickerCompat.getMinute(this.views.dialog.timePicker);
				this.views.dialog.calendar.setTimeInMillis(t);
				// The calendar's hour and minute take whatever the picker still shows: with
				// 1:30 on the picker it reads 1:30.
				this.views.dialog.calendar.set(Calendar.HOUR_OF_DAY, hour);
				this.views.dialog.calendar.set(Calendar.MINUTE, minute);

				// DEFER always uses 24-hour mode, so the picked hour reads as a duration from 0 to
				// 23.
				this.views.dialog.timePicker.setIs24HourView(true);
				//==========================================================================================

				//==========================================================================================
				// Update the dialog visibility
				this.views.dialog.textBeforeTime.setVisibility(View.VISIBLE);

				//==========================================================================================
				this.views.dialog.bottomDialog.setTitle(R.string.defer_medicine_for_hour_colon);
				this.views.dialog.bottomDialog.setIcon(R.drawable.defer_black);
				this.views.dialog.bottomDialog.setDescriptionBottom("");
				}
				break;

			case SKIP: {

				final StyledBottomSheetDialog dialog = new StyledBottomSheetDialog(this.activity, R.style.BottomSheetTheme);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setContentView(R.layout.hasty_medicine_editor_warning_on_cancel);

				// The exit button only closes the sheet. The cancel button closes it and reports
				// SUBMENU_SKIP, which confirms the skip.
				dialog.findViewById(R.id.exitButton).setOnClickListener(v -> dialog.dismiss());
				dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> {
					dialog.dismiss();

					this.buttonListener.onButtonClicked(Button.SUBMENU_SKIP);
				});

				// The window background is made transparent so that only the layout's own
				// background is drawn.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
				}
				break;

			case DELETE: {
				final StyledBottomSheetDialog deleteDia = new StyledBottomSheetDialog(this.activity, R.style.BottomSheetTheme);
				deleteDia.setCancelable(false);
				deleteDia.setCanceledOnTouchOutside(true);
				deleteDia.setContentView(R.layout.hasty_medicine_editor_warning_on_delete);

				final TextView warningText = deleteDia.findViewById(R.id.description);
				DateTimeFormatter df = DateTimeFormat.forPattern("d MMMMM");
				// The text is dateLabel, a space, the time from the shared calendar, a comma, then
				// the day and full month. That calendar holds reminderTime after a full
				// updateTitle, and intakeTime before one.
				String warningDialogText = this.dateLabel + " " + TimeFormatter.formatTime(new DateTime(this.calendar.getTime()), this.timeFormat) + ", " + df.print(new DateTime(this.calendar.getTime()));
				warningText.setText(warningDialogText);
				deleteDia.findViewById(R.id.cancelButton).setOnClickListener(v -> deleteDia.dismiss());
				deleteDia.findViewById(R.id.deleteButton).setOnClickListener(v -> {
					deleteDia.dismiss();

					// REMOVE is reported only after the user confirms. Without a ButtonListener
					// the sheet just closes.
					if (this.buttonListener != null) this.buttonListener.onButtonClicked(Button.REMOVE);
				});

				deleteDia.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				deleteDia.show();
				}
				break;

		}
		//==========================================================================================

		//==========================================================================================
		// Add listener to change dialog time
		this.views.dialog.timePicker.setOnTimeChangedListener(
			new TimePicker.OnTimeChangedListener()
			{
				// Each showDialog call installs a new listener that replaces the previous one and
				// captures this call's type and t.
				@Override
				public void onTimeChanged(
						TimePicker   timePicker,
						int hour,
						int minute
				)
				{

					//======================================================================================
					int selectedHour = TimePickerCompat.getHour(MedicationActivityPresenter.this.views.dialog.timePicker);
					int selectedMinute = TimePickerCompat.getMinute(MedicationActivityPresenter.this.views.dialog.timePicker);
					//======================================================================================

					//======================================================================================
					if (type == DialogType.DEFER)
					{
						// DEFER resets to t first, as the dialog does when it opens, so hour and
						// minute hold just the picker value.
						MedicationActivityPresenter.this.views.dialog.calendar.setTimeInMillis(t);

						MedicationActivityPresenter.this.views.dialog.calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
						MedicationActivityPresenter.this.views.dialog.calendar.set(Calendar.MINUTE, selectedMinute);
					}
					else if (type == DialogType.INTAKE)
					{
						// INTAKE keeps the date, seconds and milliseconds from t and changes only
						// hour and minute, so picking 09:15 gives today at 09:15 with t's seconds.
						MedicationActivityPresenter.this.views.dialog.calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
						MedicationActivityPresenter.this.views.dialog.calendar.set(Calendar.MINUTE, selectedMinute);
					}
					//======================================================================================


					//======================================================================================
					// Do nothing for other dialog types
					//======================================================================================
				}

			}
		);
		//==========================================================================================


		//==========================================================================================
		// For SKIP or DELETE the time dialog is not shown
		//==========================================================================================
		if ((type == DialogType.INTAKE) || (type == DialogType.DEFER)) {
			// Show dialog window
			this.views.dialog.bottomDialog.show();
		}
		//==========================================================================================
	}
	//==============================================================================================
	//endregion



	//region Dialog handling
	//==============================================================================================

	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			//======================================================================================
			switch (view.getId())
			{
				// Done turns the dialog calendar into a TimeListener call that depends on
				// dialogType.
				case R.id.bottom_dialog_button_success:
					// Save
					if (MedicationActivityPresenter.this.timeListener == null)
					{
						// With no TimeListener this break skips the dismiss, so the dialog stays
						// open.
						break;
					}

					if (MedicationActivityPresenter.this.dialogType == DialogType.INTAKE) {
						MedicationActivityPresenter.this.timeListener.onIntakeTimeSelected(MedicationActivityPresenter.this.views.dialog.calendar.getTimeInMillis());
					} else if (MedicationActivityPresenter.this.dialogType == DialogType.DEFER) {
						int hour = MedicationActivityPresenter.this.views.dialog.calendar.get(Calendar.HOUR_OF_DAY);
						int minute = MedicationActivityPresenter.this.views.dialog.calendar.get(Calendar.MINUTE);
						// For example, 1:30 gives 3600000 + 1800000 = 5400000. The largest value,
						// 23:59, gives 86340000, well inside int range.
						int time = hour * 1000 * 3600 + minute * 1000 * 60;
						MedicationActivityPresenter.this.timeListener.onDeferSelected(time);
					}

					// Dismiss
					MedicationActivityPresenter.this.views.dialog.bottomDialog.dismiss();
					break;

				case R.id.bottom_dialog_button_cancel:

					// Dismiss only
					MedicationActivityPresenter.this.resetDialog();
					break;

				case R.id.toolbar_button_back:

					if (MedicationActivityPresenter.this.buttonListener != null)
					{
						MedicationActivityPresenter.this.buttonListener.onButtonClicked(Button.TOOLBAR_BACK);
					}
					break;

				case R.id.toolbar_button_delete:

					// The toolbar delete button only opens the DELETE sheet; removal waits for the
					// sheet's confirmation.
					MedicationActivityPresenter.this.showDialog(DialogType.DELETE);
					break;

			}
			//======================================================================================
		}
	};



	/**
	 * resetDialog clears dialogType and detaches the picker listener before closing, so later
	 * picker changes no longer write into the calendar.
	 */
	public final void resetDialog()
	{
		MedicationActivityPresenter.this.dialogType = null;

		//==========================================================================================
		this.views.dialog.timePicker.setOnTimeChangedListener(null);

		//==========================================================================================
		this.views.dialog.bottomDialog.dismiss();
	}
	//==============================================================================================
	//endregion



	//region ViewState class
	//==============================================================================================
	public static class ViewState
	{

		//==========================================================================================

		//==========================================================================================
		//######################################################################################
		public DialogState dialog = new DialogState();



		//######################################################################################
		public static class DialogState
		{

			//##################################################################################
			public BottomDialog bottomDialog;
			public TimePicker       timePicker;
			/**
			 * This one calendar is reused by every dialog opening, and showDialog resets it to the
			 * current time each time.
			 */
			public final Calendar         calendar = Calendar.getInstance();
			public TextView textBeforeTime;


			//==================================================================================
		}
		//======================================================================================


		//######################################################################################
		public ImageButton backButton;
		public TextView    titleText;
		public ImageButton deleteButton;
		public ImageView   smallPhoto;
		public ImageView   photo;
		public TextView nameText;
		public TextView    descriptionOne;
		public TextView    descriptionTwo;
		public TextView largeNameText;
		/**
		 * futureText is made visible only by the constructor, for an intake after the start of
		 * tomorrow.
		 */
		public TextView futureText;
		//======================================================================================
	}
	//==============================================================================================
	//endregion

}
