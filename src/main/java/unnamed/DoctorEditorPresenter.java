/*
 * Drives a doctor editing screen. initViews looks up the views, wires a three-tab pager and the
 * buttons, then either starts a blank DoctorDraft (id -1) or loads an existing doctor by id from
 * the DoctorRepository. Text watchers and the setters copy each edit into the draft and raise
 * hasChanges, which the exit paths check: the ready button inserts the draft, the back button
 * updates it, and the delete button removes it by id; each then finishes the activity. initViews
 * must run first, since the other methods use the view fields it fills.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.ReceptionEditor.DoctorAvatarSelectionActivity;

public class DoctorEditorPresenter {
    public BaseActivity activity;
    public DoctorRepository presenterCallback;

    public EditText nameEditText;
    public EditText specializationEditText;
    public ImageView avatarView;
    public TextView readyButton;
    public ImageView deleteButton;
    public ImageButton backButton;

    public DoctorDraft doctor;

    /**
     * Set by any edit to the draft; finishEditing and onBackClicked write to the repository only
     * when it is true, so leaving without edits stores nothing.
     */
    public boolean hasChanges = false;

    public DoctorEditorPresenter(BaseActivity activity, DoctorRepository callback) {
        this.activity = activity;
        presenterCallback = callback;
    }

    /**
     * Fills the fields before bindTextWatchers runs, so these setText calls fire no watcher and
     * hasChanges stays false after loading.
     */
    public final void loadDoctor(long id) {
        doctor = new DoctorDraft(presenterCallback.getDoctorById(id));

        nameEditText.setText(doctor.getDisplayName());
        specializationEditText.setText(doctor.getSpecialization());
        avatarView.setImageResource(DoctorImages.getDrawableForIndex(doctor.getAvatarId()));
        bindTextWatchers();
    }

    /**
     * For a new doctor the ready button starts disabled and dimmed to 40% opacity, and the shared
     * watcher below enables it on the first change in either field; the delete button is hidden.
     */
    public final void setupNewDoctor() {
        PillsTimeApp.getAnalytics().logEvent("create_doctor", null);
        doctor = new DoctorDraft();

        deleteButton.setVisibility(View.GONE);

        readyButton.setVisibility(View.VISIBLE);
        readyButton.setEnabled(false);
        readyButton.setAlpha(0.4F);
        readyButton.setOnClickListener(view -> finishEditing());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // При любом вводе текста в одно из полей разрешаем нажимать кнопку "Готово"
                readyButton.setEnabled(true);
                readyButton.setAlpha(1.0F);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        nameEditText.addTextChangedListener(textWatcher);
        specializationEditText.addTextChangedListener(textWatcher);

        // Each field ends up with two watchers: the shared one above that unlocks the ready
        // button, and the ones from bindTextWatchers that copy text into the draft.
        bindTextWatchers();
    }

    /**
     * Inserts the draft as a new record only when something was edited; with no edits the activity
     * just closes.
     */
    public final void finishEditing() {
        if (hasChanges)
            presenterCallback.insertDoctor(doctor);
        activity.finish();
    }

    /**
     * Deletes the stored doctor by the draft's id and closes the screen, whatever hasChanges
     * holds.
     */
    public final void saveAndFinish() {
        presenterCallback.deleteDoctor(doctor.getId());
        activity.finish();
    }

    /**
     * Starts the avatar picker with request code 0, passing the current avatar id under
     * "avatarId".
     */
    public final void openAvatarSelection() {
        Intent intent = new Intent(activity, DoctorAvatarSelectionActivity.class);
        intent.putExtra("avatarId", doctor.getAvatarId());
        activity.startActivityForResult(intent, 0);
    }

    public void setName(String name) {
        doctor.setName(name);
        hasChanges = true;
    }

    /**
     * The note tab's text is the doctor's information.
     */
    public void setInformation(String information) {
        doctor.setInformation(information);
        hasChanges = true;
    }

    public void setAvatarId(int avatarId) {
        doctor.setAvatarId(avatarId);
        hasChanges = true;
        // Redraws the avatar at once so the header matches the draft.
        avatarView.setImageResource(DoctorImages.getDrawableForIndex(avatarId));
    }

    /**
     * Supplies the three tabs: note, reception editor and appointments, each keyed by the draft's
     * id or unique key. getItem reads doctor when the pager builds a page, so doctor must be set
     * by then; positions outside 0 to 2 give null, and getCount keeps the pager within that range.
     */
    public class DoctorPagerAdapter extends FragmentTabsAdapter {

        public DoctorPagerAdapter(EditorNavigator navigator) {
            super(navigator);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position position
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return NoteEditorFragment.newInstance(doctor.getUniqueKey());

                case 1:
                    return DoctorEditorFragment.newInstance(doctor.getId(), doctor.getUniqueKey());

                case 2:
                    return AppointmentsFragment.newInstance(doctor.getId());
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return activity.getString(R.string.information);
                case 1:
                    return activity.getString(R.string.reception);
                case 2:
                    return activity.getString(R.string.appointments);
            }

            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Saves through updateDoctor when hasChanges is set, whereas the ready button inserts; either
     * way the screen closes.
     */
    public void onBackClicked() {
        if (hasChanges)
            presenterCallback.updateDoctor(doctor);

        activity.finish();
    }

    /**
     * Keeps the draft in step with both fields on every change and marks it changed. Being added
     * after the setText calls in loadDoctor keeps the initial fill from counting as an edit.
     */
    public final void bindTextWatchers() {
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doctor.setDisplayName(s.toString());
                hasChanges = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        specializationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doctor.setSpecialization(s.toString());
                hasChanges = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Assigns the view fields that loadDoctor and setupNewDoctor use, so those two run only at the
     * end. A doctorId of -1 means a new doctor.
     */
    public void initViews(long doctorId) {
        ViewPager viewPager = activity.findViewById(R.id.doctorViewPager);
        viewPager.setAdapter(new DoctorPagerAdapter(activity.getNavigator()));
        // A limit of 3 covers both other tabs from any position, so no tab's fragment is torn down
        // while switching.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        avatarView = activity.findViewById(R.id.doctorImageView);
        avatarView.setOnClickListener(view -> openAvatarSelection());

        backButton = activity.findViewById(R.id.backButton);
        backButton.setOnClickListener(view -> onBackClicked());

        deleteButton = activity.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(v -> saveAndFinish());

        readyButton = activity.findViewById(R.id.readyButton);

        nameEditText = activity.findViewById(R.id.doctorNameEditText);
        specializationEditText = activity.findViewById(R.id.doctorSpecializationEditText);

        if(doctorId == -1){
            setupNewDoctor();
        } else {
            loadDoctor(doctorId);
        }
    }
}
