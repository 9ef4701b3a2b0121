package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Medicine icons: a form's icon tinted with the medicine's colour, or a plain drawable.
 */
public final class IconLoader {

    public final IconLoader2 iconLoader;

    public IconLoader(Context context) {
        iconLoader = new IconLoader2(context);
    }

    public Drawable getIcon(int unit, int color) {
        return iconLoader.loadIcon(unit, color);
    }

    public static Drawable load(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
