package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import velbetra.pillstime.R;

/**
 * Avatar choice for a doctor: the four DoctorImages presets. Tapping one returns its index under
 * "avatarId"; back returns nothing, so the editor keeps its avatar.
 */
public class DoctorAvatarPresenter {
    public Activity activity;
    public int selectedId;

    public DoctorAvatarPresenter(Activity activity) {
        this.activity = activity;
        this.selectedId = activity.getIntent().getIntExtra("avatarId", 0);

        int[] ids = {R.id.avatar0, R.id.avatar1, R.id.avatar2, R.id.avatar3};
        for (int index = 0; index < ids.length; index++) {
            final int avatarId = index;
            ImageView avatarView = activity.findViewById(ids[index]);
            avatarView.setImageResource(DoctorImages.getDrawableForIndex(index));
            // The chosen avatar is shown half transparent until another one is picked.
            avatarView.setAlpha(index == selectedId ? 0.5f : 1.0f);
            avatarView.setOnClickListener(v -> onAvatarSelected(avatarId));
        }
        activity.findViewById(R.id.backImageButton).setOnClickListener(v -> onBackClicked());
    }

    public void onAvatarSelected(int avatarId) {
        selectedId = avatarId;
        Intent data = new Intent();
        data.putExtra("avatarId", avatarId);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void onBackClicked() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
