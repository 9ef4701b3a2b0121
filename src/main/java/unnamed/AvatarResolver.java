package unnamed;

/**
 * The doctor avatars (DoctorImages) under the reception editor's name.
 */
public class AvatarResolver extends DoctorImages {
}
