/*
 * Carries an option view's selection, enabled flag, id, title and subtitle through saved instance
 * state, on top of the parent view's own saved state. The fields are written after the superclass
 * data and read back in the same order by both parcel constructors, so the write and read
 * sequences must change together.
 */
package velbetra.pillstime.components.Views.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class OptionViewParcelable extends View.BaseSavedState {

    public boolean selected;
    public boolean enabled;
    public String optionId;
    public String subtitle;
    public String title;

    /**
     * Parameter order differs from field order: subtitle comes before optionId and title comes
     * last, so callers must pass arguments by this signature.
     */
    public OptionViewParcelable(Parcelable superState, String subtitle, String optionId, boolean selected, boolean enabled, String title) {
        super(superState);
        this.subtitle = subtitle;
        this.optionId = optionId;
        this.selected = selected;
        this.enabled = enabled;
        this.title = title;
    }

    public String getSubtitle() {
        return title;
    }

    public String getTitle() {
        return subtitle;
    }

    public String getOptionId() {
        return optionId;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans travel as the strings "true" or "false"; the parcel constructors turn them back
        // with Boolean.valueOf, which gives false for null or any other text.
        dest.writeString(String.valueOf(selected));
        dest.writeString(String.valueOf(enabled));
        dest.writeString(optionId);
        dest.writeString(subtitle);
        dest.writeString(title);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * ClassLoaderCreator lets the framework pass a class loader through to the parent state when
     * it has one.
     */
    public static final Parcelable.Creator<OptionViewParcelable> CREATOR = new ClassLoaderCreator<OptionViewParcelable>() {
        @Override
        public OptionViewParcelable createFromParcel(Parcel source) {
            return new OptionViewParcelable(source);
        }

        @Override
        public OptionViewParcelable createFromParcel(Parcel source, ClassLoader loader) {
            return new OptionViewParcelable(source, loader);
        }

        @Override
        public OptionViewParcelable[] newArray(int size) {
            return new OptionViewParcelable[size];
        }
    };

    public OptionViewParcelable(Parcel source) {
        super(source);
        this.selected = Boolean.valueOf(source.readString());
        this.enabled = Boolean.valueOf(source.readString());
        this.optionId = source.readString();
        this.subtitle = source.readString();
        this.title = source.readString();
    }

    public OptionViewParcelable(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selected = Boolean.valueOf(source.readString());
        this.enabled = Boolean.valueOf(source.readString());
        this.optionId = source.readString();
        this.subtitle = source.readString();
        this.title = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
