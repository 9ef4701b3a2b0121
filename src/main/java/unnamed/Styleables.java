package unnamed;

import velbetra.pillstime.R;

/**
 * Attribute sets of the app's own views, read by index (see res/values/editor.xml).
 */
public final class Styleables {
    public static final int[] velbetra = R.styleable.velbetra;
    public static final int[] OptionView = R.styleable.OptionView;
    public static final int[] PreferenceItem = R.styleable.PreferenceItem;
}
