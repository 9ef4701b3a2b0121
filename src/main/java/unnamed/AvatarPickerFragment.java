package unnamed;

/**
 * Holds the callback of an avatar choice made in the reception editor.
 */
public class AvatarPickerFragment {

    public interface AvatarPickerListener {
        void onAvatarSelected(int doctorAvatar);
    }
}
