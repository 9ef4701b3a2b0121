/*
 * Base for popup menus shown as lists: it acts as a MenuPresenter that expands no action views,
 * forwards list item clicks to the owning MenuBuilder and stores epicenter bounds, while
 * subclasses supply the anchor, offsets, gravity and menus. Two static helpers support building
 * the popup: one measures the widest item view capped at a preferred width, the other reports
 * whether any visible item has an icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class ListMenuPopup implements ListPopup, MenuPresenter, AdapterView.OnItemClickListener {

    /**
     * Bounds of the epicenter view.
     */
    public Rect epicenterBounds;

    /**
     * Sets the epicenter bounds.
     */

    public void setEpicenterBounds(Rect bounds) {
        // Stores the given Rect itself, so later changes to that object show through
        // getEpicenterBounds.
        epicenterBounds = bounds;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder subMenu, MenuItemImpl item) {
        // Returning false reports that no item action view was expanded; collapse below does the
        // same.
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl x) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the outer adapter, so positions include any header rows, while
        // the menu comes from the unwrapped MenuAdapter.
        ListAdapter outerAdapter = (ListAdapter) parent.getAdapter();
        MenuBuilder menu = getMenuAdapter(outerAdapter).getAdapterMenu();
        MenuItem item = (MenuItem) outerAdapter.getItem(position);
        // Passes flag 0 when items are clickable and 4 otherwise; subclasses switch this by
        // overriding isItemClickable.
        menu.performItemAction(item, this, isItemClickable() ? 0 : 4);
    }

    public boolean isItemClickable() {
        return true;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void addMenu(MenuBuilder menu);

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // Subclasses can override, but don't have to
    }

    public Rect getEpicenterBounds() {
        return epicenterBounds;
    }

    public static int measureContentWidth(ListAdapter adapter, ViewGroup measureParent,
            Context context, int preferredWidth) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        // Both dimensions are unconstrained so each item reports its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is handed back for reuse only while consecutive items share a view type; on a
            // type change it is dropped so getView builds a new one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A FrameLayout is created once, only when no parent is given, so getView always has a
            // parent to inflate against.
            if (measureParent == null) {
                measureParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            // Stops early once any item reaches the cap: with preferred width 100 and widths 80
            // then 120, the result is 100 at the second item; an empty adapter gives 0.
            if (itemWidth >= preferredWidth) {
                return preferredWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Return the appropriate presenter managing the adapter
     * from a list of menu items.
     * Handles unwrapping a header view list adapter if it
     * is in use.
     *
     * @param adapter ListAdapter to unwrap
     * @return The parent MenuAdapter managing the display of
     * menu items.
     */
    public static MenuAdapter getMenuAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Any adapter that is not a header wrapper must itself be a MenuAdapter, or the cast
        // throws.
        return (MenuAdapter) adapter;
    }

    public static boolean hasIconItems(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items are skipped even when they carry an icon.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
}
