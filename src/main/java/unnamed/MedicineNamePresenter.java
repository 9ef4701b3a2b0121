/*
 * Drives the editor's first screen. start() finds the views and wires the buttons, loadMedicine
 * builds an EditableIntake from the stored row and shows its avatar, and onNext saves name and
 * purpose before moving on. Icon and photo changes go out through startActivityForResult and come
 * back in onActivityResult, which reloads the stored row, applies the result, saves and redraws
 * the avatar. start() must run before loadMedicine, and loadMedicine before the buttons are used,
 * because the handlers read the views and the medicine field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityApplyAvatar;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditorColorPicker;

/**
 * Presenter of the medicine editor's first screen (HastyMedicineEditorFragment): name and
 * purpose, and the icon (form and colour, from ActivityMedicineEditorColorPicker) or a photo
 * (from the gallery through ActivityApplyAvatar).
 */
public final class MedicineNamePresenter {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the three returns apart
     * only by these values, so they must stay distinct.
     */
    public static final int REQUEST_COLOR = 301;
    public static final int REQUEST_GALLERY = 302;
    public static final int REQUEST_AVATAR = 303;

    public HastyMedicineEditorFragment fragment;
    public MedicineRepository repository;
    public SettingsDao settingsDao;
    public long savedMedicineId;
    public boolean isMedicineMaster;
    /**
     * When true, both onNext and back return through the navigator instead of moving forward or
     * finishing the activity.
     */
    public boolean cameFromFinalScreen;
    public EditableIntake medicine;
    public IconLoader2 iconLoader;

    public EditText nameView;
    public EditText purposeView;
    public ImageView avatarView;

    public MedicineNamePresenter(HastyMedicineEditorFragment fragment, MedicineRepository repository,
                                 SettingsDao settingsDao, long savedMedicineId,
                                 boolean isMedicineMaster, boolean cameFromFinalScreen) {
        this.fragment = fragment;
        this.repository = repository;
        this.settingsDao = settingsDao;
        this.savedMedicineId = savedMedicineId;
        this.isMedicineMaster = isMedicineMaster;
        this.cameFromFinalScreen = cameFromFinalScreen;
        // The loader takes the fragment's context here; showAvatar later uses it to draw the icon.
        this.iconLoader = new IconLoader2(fragment.getContext());
    }

    public void start() {
        View root = fragment.getRootView();
        nameView = root.findViewById(R.id.medicineNameEditText);
        purposeView = root.findViewById(R.id.purposeTextView);
        avatarView = root.findViewById(R.id.avatarImageView);
        // Next and ready share onNext, the avatar and colour button both open the colour picker,
        // and both back controls share handleBack.
        root.findViewById(R.id.button_next).setOnClickListener(v -> onNext());
        root.findViewById(R.id.colorButton).setOnClickListener(v -> openColorPicker());
        root.findViewById(R.id.avatarImageView).setOnClickListener(v -> openColorPicker());
        root.findViewById(R.id.photoButton).setOnClickListener(v -> openGallery());
        ((TextView) root.findViewById(R.id.titleTextView)).setText(R.string.fast_add_title);
        root.findViewById(R.id.readyButton).setOnClickListener(v -> onNext());
        root.findViewById(R.id.backImageButton).setOnClickListener(v -> handleBack());
        root.findViewById(R.id.backButton).setOnClickListener(v -> handleBack());
    }

    public void loadMedicine(long medicineId, boolean isNew) {
        boolean firstLoad = medicine == null;
        // Each load builds a fresh EditableIntake from the stored row, so unsaved changes held on
        // the previous object are dropped.
        medicine = new EditableIntake(repository.findById(medicineId));
        // Keeps the id across recreation: the fragment reads it back before the passed one.
        fragment.getArguments().putLong("savedMedicineID", medicineId);
        // The stored name and purpose show on the first start only; on a restart after the colour
        // picker or the photo, what the user typed stays.
        if (firstLoad) {
            nameView.setText(medicine.getName());
            purposeView.setText(medicine.getPurpose());
        }
        showAvatar();
    }

    /**
     * Reloads the stored medicine, so a colour or photo saved while away shows.
     */
    public void applyArguments(Bundle arguments) {
        if (medicine == null) {
            return;
        }
        // The bundle is not read; the current medicine's own id selects the row to reload.
        medicine = new EditableIntake(repository.findById(medicine.getId()));
        showAvatar();
    }

    public final void showAvatar() {
        // A stored photo path takes precedence; otherwise the icon is drawn from the unit's value
        // and the colour.
        if (medicine.hasPhotoPath()) {
            ImageLoader.load(avatarView, avatarView.getContext(), new File(medicine.getPhotoPath()), null);
        } else {
            avatarView.setImageDrawable(iconLoader.loadIcon(medicine.getUnit().value, medicine.getColor()));
        }
    }

    /**
     * The name is required: with an empty name the screen stays and shows the hint.
     */
    public final void onNext() {
        // Trimming makes a name of only spaces count as empty: "  " becomes "" and triggers the
        // error.
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            nameView.setError(fragment.getString(R.string.medicine_name_hint));
            return;
        }
        // The name is saved trimmed, but the purpose is saved exactly as typed.
        medicine.setTitle(name);
        medicine.setNote(purposeView.getText().toString());
        // Saving comes before navigation, so the row that the passed id points to already holds
        // the new name when the next screen opens.
        repository.saveMedicine(medicine);

        if (cameFromFinalScreen) {
            fragment.getNavigator().goBack();
            return;
        }

        // The master flow continues to step 3, any other flow to the final step; both receive the
        // id and the flag under fixed keys.
        Fragment next = isMedicineMaster ? new MedicineMasterStep3Fragment() : new FinalStepFragment();
        Bundle args = new Bundle();
        args.putLong("medicineIdKey", medicine.getId());
        args.putBoolean("isMedicineMaster", isMedicineMaster);
        next.setArguments(args);
        EditorTransaction transaction = fragment.getNavigator().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        // The step is put on the back stack under the name nextStep, so popping it returns to this
        // screen.
        transaction.addToBackStack("nextStep");
        transaction.replace(R.id.fragmentLayout, next);
        transaction.commit();
    }

    /**
     * From the summary screen back returns there; otherwise it leaves the editor.
     */
    public void handleBack() {
        if (cameFromFinalScreen) {
            fragment.getNavigator().goBack();
        } else {
            // Finishing the activity closes the whole editor, not only this fragment.
            fragment.getActivity().finish();
        }
    }

    public final void openColorPicker() {
        Intent intent = new Intent(fragment.getContext(), ActivityMedicineEditorColorPicker.class);
        // The picker receives the current icon and colour; its answer comes back under the same
        // extra keys.
        intent.putExtra("iconId", medicine.getUnit().value);
        intent.putExtra("selectedColor", medicine.getColor());
        fragment.startActivityForResult(intent, REQUEST_COLOR);
    }

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image type is accepted from the chooser; the returned Uri is passed on to
        // ActivityApplyAvatar.
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, missing data, or no loaded medicine ends here without any change.
        if (resultCode != Activity.RESULT_OK || data == null || medicine == null) {
            return;
        }
        if (requestCode == REQUEST_COLOR) {
            // The stored row is reloaded first, so the result is applied to the latest saved
            // values.
            medicine = new EditableIntake(repository.findById(medicine.getId()));
            // The returned icon id is used as an index into values(); if the extra is missing, the
            // current unit's value is used. An id outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            medicine.setUnit(velbetra.pillstime.Models.Constants.MedicineUnit.values()[data.getIntExtra("iconId", medicine.getUnit().value)]);
            medicine.setCount(data.getIntExtra("selectedColor", medicine.getColor()));
            // A chosen icon replaces the photo.
            medicine.setDescription(null);
            repository.saveMedicine(medicine);
            showAvatar();
        } else if (requestCode == REQUEST_GALLERY) {
            // A gallery pick is not stored directly: its Uri goes to ActivityApplyAvatar, and that
            // result arrives later as REQUEST_AVATAR.
            Intent intent = new Intent(fragment.getContext(), ActivityApplyAvatar.class);
            intent.putExtra("isUriKey", true);
            intent.putExtra("imagePathKey", data.getData());
            fragment.startActivityForResult(intent, REQUEST_AVATAR);
        } else if (requestCode == REQUEST_AVATAR) {
            medicine = new EditableIntake(repository.findById(medicine.getId()));
            // The returned picturePath is stored with setDescription, the same call the colour
            // branch clears with null.
            medicine.setDescription(data.getStringExtra("picturePath"));
            repository.saveMedicine(medicine);
            showAvatar();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
