/*
 * Binds the medicine detail screen's views from the activity's layout and exposes setters that a
 * caller uses to fill in text, photos, intake lists, notification mode and paused state. The
 * constructor needs the activity's content view already set, because it looks up every view by id
 * and then sizes the photo and applies the defaults (not paused, no notification). Edit, pause and
 * resume taps, and a confirmed delete from the bottom dialog, are passed as ClickItem values to
 * the one listener set through setClickListener. Back goes straight to the activity, and taps made
 * while no listener is set are ignored.
 */
package velbetra.pillstime._logic.MedicineViewer;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.components.Views.IntakeTimeView;

import unnamed.ClickListener;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;

public class MedicineInformationPresenter {
	public Views views = new Views();
	/**
	 * Receives edit, pause, resume and confirmed-remove events; it may stay null, so every use
	 * checks it first.
	 */
	public ClickListener<ClickItem> clickListener;
	public Activity activity;
	/**
	 * Confirmation sheet shown by the toolbar remove button; BUTTON_REMOVE is sent only from its
	 * red delete button.
	 */
	public BottomDialog bottomDialog;

	public MedicineInformationPresenter(Activity activity) {
		this.activity = activity;


		/* Bind views */
		views.backButton = activity.findViewById(R.id.toolbar_button_back);
		views.toolbarTitle = activity.findViewById(R.id.toolbar_title);
		views.removeButton = activity.findViewById(R.id.toolbar_button_remove);
		views.pauseContent = activity.findViewById(R.id.pause_content);
		views.photo = activity.findViewById(R.id.photo);
		views.smallPhoto = activity.findViewById(R.id.smallPhoto);
		views.title = activity.findViewById(R.id.title);
		views.descLine1 = activity.findViewById(R.id.desc_line1);
		views.descLine2 = activity.findViewById(R.id.desc_line2);
		views.descLine3 = activity.findViewById(R.id.desc_line3);
		views.timeList = activity.findViewById(R.id.time_list);
		views.editButton = activity.findViewById(R.id.button_edit);
		views.pauseButton = activity.findViewById(R.id.button_pause);
		views.resumeButton = activity.findViewById(R.id.button_resume);
		views.intakeList = activity.findViewById(R.id.intake_list);
		views.notificationIcon = activity.findViewById(R.id.notification_icon);
		views.notificationText = activity.findViewById(R.id.notification_text);
		views.lastIntakeDate = activity.findViewById(R.id.last_intake_date);
		views.timeOfTaken = activity.findViewById(R.id.time_of_taken);
		views.pausedCourse = activity.findViewById(R.id.paused_course);

		/* Set heights */
		ViewGroup.LayoutParams layoutParams = views.photo.getLayoutParams();
		// Makes the photo as tall as the screen is wide in pixels: on a screen 1080 px wide the
		// photo gets a height of 1080 px.
		layoutParams.height = Resources.getSystem().getDisplayMetrics().widthPixels;
		views.photo.setLayoutParams(layoutParams);

		/* Bind bottom sheet dialog */
		bottomDialog = new BottomDialog(activity);
		bottomDialog.setTitle(R.string.delete_medicine_title);
		bottomDialog.setDescriptionTop(R.string.delete_medicine_subtitle);
		bottomDialog.setSecondaryButton(R.string.delete, BottomDialog.ButtonStyle.RED);
		bottomDialog.setPrimaryButtonText(R.string.cancel);
		// Cancel only closes the sheet and reports nothing to the listener.
		bottomDialog.setPrimaryButtonClickListener((view) -> {
			bottomDialog.dismiss();
		});
		bottomDialog.setSecondaryButtonClickListener(view -> {
			bottomDialog.dismiss();
			if (clickListener != null) {
				clickListener.onClick(ClickItem.BUTTON_REMOVE);
			}
		});


		/* Setup listener for buttons */
		View.OnClickListener listener = (view) -> {
			// One listener serves all five buttons and picks the action by view id. Back and
			// remove are handled here, and the other three are forwarded.
			switch (view.getId()) {
				case R.id.toolbar_button_back:
					activity.onBackPressed();
					break;
				case R.id.toolbar_button_remove:
					bottomDialog.show();
					break;
				case R.id.button_edit:
					if (clickListener != null) {
						clickListener.onClick(ClickItem.BUTTON_EDIT);
					}
					break;
				case R.id.button_pause:
					if (clickListener != null) {
						clickListener.onClick(ClickItem.BUTTON_PAUSE);
					}
					break;
				case R.id.button_resume:
					if (clickListener != null) {
						clickListener.onClick(ClickItem.BUTTON_RESUME);
					}
					break;
			}
		};

		views.backButton.setOnClickListener(listener);
		views.removeButton.setOnClickListener(listener);
		views.editButton.setOnClickListener(listener);
		views.pauseButton.setOnClickListener(listener);
		views.resumeButton.setOnClickListener(listener);

		/* Set default views state */
		setPaused(false);
		setNotificationType(NotifyType.NONE);
	}

	/* Setters for text */
	public void setTitle(String title) {
		// The same title appears in the page body and in the toolbar.
		views.title.setText(title);
		views.toolbarTitle.setText(title);
	}

	public void setDescLine1(String text) {
		views.descLine1.setText(text);
	}

	public void setDescLine2(String text) {
		views.descLine2.setText(text);
	}

	/**
	 * descLine3 is hidden through hideDescLine3, so it must be made visible again each time it
	 * gets text.
	 */
	public void showDescLine3(String text) {
		views.descLine3.setVisibility(View.VISIBLE);
		views.descLine3.setText(text);
	}

	public void hideDescLine3() {
		views.descLine3.setVisibility(View.GONE);
	}

	public void setNotificationType(NotifyType notifyType) {
		// Every case shows the icon and none hides it; a null argument makes this enum switch
		// throw NullPointerException.
		switch (notifyType) {
			case NONE:
				views.notificationText.setText(R.string.without_notification);
				views.notificationIcon.setVisibility(View.VISIBLE);
				views.notificationIcon.setImageResource(R.drawable.bell_circle_off);
				break;
			case DEFAULT:
				views.notificationText.setText(R.string.default_notification);
				views.notificationIcon.setVisibility(View.VISIBLE);
				views.notificationIcon.setImageResource(R.drawable.bell_circle);
				break;
			case ALARM_CLOCK:
				views.notificationText.setText(R.string.alarm);
				views.notificationIcon.setVisibility(View.VISIBLE);
				views.notificationIcon.setImageResource(R.drawable.alarm_clock_circle);
				break;
		}
	}

	public void clearIntakes() {
		// Empties both lists, because addIntake and addTimeView only append; call this before
		// filling them again, or entries repeat.
		views.intakeList.clearItems();
		views.timeList.removeAllViews();
	}

	public void addIntake(String date, String title, String description, boolean mark) {
		views.intakeList.addItem(date, title, description, mark);
	}

	public void addTimeView(String title) {
		TextView textView;
		// API 21 and later apply the whole style through the four-argument constructor. Older
		// versions fall back to setTextAppearance, which applies only the style's text attributes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			textView = new TextView(activity, null, 0, R.style.intakeTimeStyle);
		} else {
			textView = new TextView(activity);
			textView.setTextAppearance(activity, R.style.intakeTimeStyle);
		}
		textView.setText(title);
		views.timeList.addView(textView);
	}

	/* Setters of behavior */
	public void setClickListener(ClickListener<ClickItem> clickListener) {
		this.clickListener = clickListener;
	}

	public void setPhoto(Drawable photo) {
		views.photo.setImageDrawable(photo);
	}

	/**
	 * The argument is opened as a local file path, not fetched as a web address.
	 */
	public void loadPhoto(String url) {
		ImageLoadCallback callback = () -> {

		};
		ImageLoader.load(views.photo, views.photo.getContext(), new File(url), callback);
	}

	public void setSmallPhoto(Drawable photo) {
		views.smallPhoto.setImageDrawable(photo);
	}

	public void setIntakeListVisible(boolean visible) {
		// The intake list and the time list are never shown together; one is always GONE.
		if (visible) {
			views.intakeList.setVisibility(View.VISIBLE);
			views.timeList.setVisibility(View.GONE);
		} else {
			views.intakeList.setVisibility(View.GONE);
			views.timeList.setVisibility(View.VISIBLE);
		}
	}

	public void setTimeOfTaken(String date) {
		views.timeOfTaken.setText(date);
	}

	public void setLastIntakeDate(String date) {
		views.lastIntakeDate.setText(date);
	}

	public void setPaused(boolean paused) {
		// Pausing swaps the normal content and pause button for the paused label and resume
		// button, and resuming swaps them back.
		if (paused) {
			views.pauseContent.setVisibility(View.GONE);
			views.pauseButton.setVisibility(View.GONE);
			views.pausedCourse.setVisibility(View.VISIBLE);
			views.resumeButton.setVisibility(View.VISIBLE);
		} else {
			views.pauseContent.setVisibility(View.VISIBLE);
			views.pauseButton.setVisibility(View.VISIBLE);
			views.pausedCourse.setVisibility(View.GONE);
			views.resumeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses the text and bell icon that setNotificationType shows.
	 */
	public enum NotifyType {
		NONE,
		DEFAULT,
		ALARM_CLOCK
	}

	/**
	 * Events sent to clickListener; back has no value because the activity handles it directly.
	 */
	public enum ClickItem {
		BUTTON_EDIT,
		BUTTON_REMOVE,
		BUTTON_PAUSE,
		BUTTON_RESUME
	}

	/**
	 * Holds the views found in the constructor; any id missing from the layout leaves its field
	 * null.
	 */
	public static class Views {
		public ImageButton backButton;
		public TextView toolbarTitle;
		public ImageButton removeButton;
		public ConstraintLayout pauseContent;
		public ImageView photo;
		public ImageView smallPhoto;
		public TextView title;
		public TextView descLine1;
		public TextView descLine2;
		public TextView descLine3;
		public FlexboxLayout timeList;
		public ImageButton editButton;
		public Button pauseButton;
		public Button resumeButton;
		public IntakeTimeView intakeList;
		public ImageView notificationIcon;
		public TextView notificationText;
		public TextView lastIntakeDate;
		public TextView timeOfTaken;
		public TextView pausedCourse;
	}
}
