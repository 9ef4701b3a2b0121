package unnamed;

/**
 * The notification settings row of the meal or doctor-visit sound, with the sound's name.
 */
public final class SoundItem extends ListItem {

    public static final int MEAL = 0;
    public static final int DOCTOR = 1;

    public final int kind;
    public final String name;

    public SoundItem(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
