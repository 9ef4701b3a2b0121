/*
 * Lets the user choose between the disabled and regular notification options of one medicine.
 * Clicks do nothing until loadMedicine has set the draft. Each choice sets the draft's priority,
 * saves it through the repository and then branches on showWizardControls. With wizard controls,
 * it tells the editor activity to update and redraws the highlight on the same screen. Without
 * them, it leaves through the navigator instead.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;

/**
 * Separate controller for notification settings of a medicine.
 */
public final class NotificationOptionsController {

    public EditorNavigator editorNavigator;
    public ActivityMedicineEditor editorActivity;
    /**
     * Null until loadMedicine runs; both choice handlers return early while it is null.
     */
    public EditableIntake medicineDraft;
    public MedicineRepository medicineRepository;
    public View rootView;
    /**
     * Decides whether the title is bound, whether the activity's next and back controls stay
     * visible, and whether a choice stays on screen or navigates back.
     */
    public boolean showWizardControls;

    /**
     * Each option row has two click targets, a label and a tip, and both targets of a row lead to
     * the same choice. The hidden controls are looked up on the activity, not on rootView.
     */
    public NotificationOptionsController(ActivityMedicineEditor editorActivity, EditorNavigator editorNavigator, View root, MedicineRepository medicineRepository, boolean showWizardControls) {
        this.editorActivity = editorActivity;
        this.editorNavigator = editorNavigator;
        this.rootView = root;
        this.medicineRepository = medicineRepository;
        this.showWizardControls = showWizardControls;

        root.findViewById(R.id.disabledNotificationTextView).setOnClickListener(v -> chooseDisabledNotification());
        root.findViewById(R.id.disabledNotificationTipTextView).setOnClickListener(v -> chooseDisabledNotification());
        root.findViewById(R.id.endTime).setOnClickListener(v -> chooseRegularNotification());
        root.findViewById(R.id.regularNotificationTipTextView).setOnClickListener(v -> chooseRegularNotification());

        if (!showWizardControls) {
            editorActivity.findViewById(R.id.button_next).setVisibility(View.GONE);
            editorActivity.findViewById(R.id.button_back3).setVisibility(View.GONE);
            editorActivity.findViewById(R.id.textView16).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the draft with a fresh copy from the repository, then draws the title and the
     * current selection from it.
     */
    public void loadMedicine(long id) {
        medicineDraft = new EditableIntake(medicineRepository.getMedicine(id));
        bindTitle(medicineDraft);
        highlightSelectedOption(medicineDraft);
    }

    // Binds name of medicine to title label; does nothing without wizard controls
    public final void bindTitle(Medicine medicine) {

        if (!showWizardControls)
            return;

        ((TextView) rootView.findViewById(R.id.titleTextView)).setText(medicine.getName());
    }

    /**
     * Clears both option rows to white before the new selection is drawn.
     */
    public final void resetOptionBackgrounds() {
        rootView.findViewById(R.id.disableNotificationBackground).setBackgroundResource(R.color.white);
        rootView.findViewById(R.id.disableNotificationBackground).setBackgroundResource(R.color.white);
        rootView.findViewById(R.id.regularNotificaitonBackground).setBackgroundResource(R.color.white);
        rootView.findViewById(R.id.regularNotificaitonBackground).setBackgroundResource(R.color.white);
    }


    /**
     * Type 0 marks the disabled row and type 1 the regular row. Any other value leaves both rows
     * unchanged.
     */
    public final void highlightSelectedOption(Medicine medicine) {
        if (medicine.getNotificationType() == 0) {
            rootView.findViewById(R.id.disableNotificationBackground).setBackgroundResource(R.color.option_selection_color);
            rootView.findViewById(R.id.disableNotificationBackground).setBackgroundResource(R.color.option_selection_color);
        }
        else if (medicine.getNotificationType() == 1) {
            rootView.findViewById(R.id.regularNotificaitonBackground).setBackgroundResource(R.color.option_selection_color);
            rootView.findViewById(R.id.regularNotificaitonBackground).setBackgroundResource(R.color.option_selection_color);
        }
    }

    /**
     * Sets priority 1 and saves right away, so the choice is stored even if the user then leaves
     * the screen.
     */
    public final void chooseRegularNotification() {
        if (medicineDraft == null) {
            return;
        }
        resetOptionBackgrounds();
        medicineDraft.setPriority(1);
        medicineRepository.saveMedicine(medicineDraft);
        if (!showWizardControls) {
            editorNavigator.goBack();
            return;
        }
        // Only reached with wizard controls, where the screen stays open and the highlight is
        // redrawn.
        editorActivity.onUpdateNeeded(true);
        highlightSelectedOption(medicineDraft);
    }

    /**
     * Same flow as the regular choice, but with priority 0.
     */
    public final void chooseDisabledNotification() {
        if (medicineDraft == null) {
            return;
        }
        resetOptionBackgrounds();
        medicineDraft.setPriority(0);
        medicineRepository.saveMedicine(medicineDraft);
        if (!showWizardControls) {
            editorNavigator.goBack();
            return;
        }
        editorActivity.onUpdateNeeded(true);
        highlightSelectedOption(medicineDraft);
    }

}
