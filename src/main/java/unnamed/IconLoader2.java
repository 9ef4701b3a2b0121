/*
 * Looks up a form's drawable through PillResources and tints its own copy; getIcon is the same
 * call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The icon of a medicine's form (unit), tinted with the medicine's colour.
 */
public class IconLoader2 {
    public Context context;

    public IconLoader2(Context context) {
        this.context = context;
    }

    public Drawable loadIcon(int unit, int color) {
        Drawable icon = ContextCompat.getDrawable(context, PillResources.getPillDrawable(unit));
        // mutate gives this drawable its own state, so the tint does not spread to other icons
        // loaded from the same resource.
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(icon, color);
        return icon;
    }

    public Drawable getIcon(int unit, int color) {
        return loadIcon(unit, color);
    }
}
