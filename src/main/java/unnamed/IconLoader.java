package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Medicine icons under the name the editor uses: IconLoader2's tinted form icons, or a plain drawable.
 */
public final class IconLoader extends IconLoader2 {

    public IconLoader(Context context) {
        super(context);
    }

    public static Drawable load(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
