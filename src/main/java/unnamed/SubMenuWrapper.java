/*
 * Exposes a c8 as an Android SubMenu by forwarding each header and icon call to it. Every setter
 * returns this wrapper rather than the c8 result, so callers can chain calls while the wrapper
 * stays in front. The c8 is passed to the w1 constructor and also kept in a field of its own, so
 * these methods reach it directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends w1 implements SubMenu {
    /**
     * The same instance is handed to the superclass; every call below forwards to it.
     */
    public final c8 menu;

    public SubMenuWrapper(Context context, c8 menu) {
        super(context, menu);
        this.menu = menu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        menu.setHeaderTitle(titleRes);
        // Returns the wrapper, not the wrapped menu, so chained calls stay on the SubMenu view.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        menu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        menu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        menu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        menu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        menu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        menu.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The item from c8 is passed through the inherited a() before it is returned.
        return a(menu.getItem());
    }
}
