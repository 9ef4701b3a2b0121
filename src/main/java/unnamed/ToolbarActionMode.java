/*
 * An action mode drawn inside an ActionBarContextView: title, subtitle and custom view are
 * forwarded to that view, and a MenuBuilder created in the constructor routes item selections and
 * menu-mode changes back to the ActionModeCallback. invalidate ends the mode once, guarded by the
 * finished flag, while finish and onMenuModeChange hand the menu to onPrepareActionMode.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionModeBase implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeBase.ActionModeCallback callback;
    public MenuBuilder menu;
    /**
     * Weak so the mode does not keep a detached custom view alive; getCustomView returns null once
     * it is collected.
     */
    public WeakReference<View> customViewRef;
    public boolean finished;
    public boolean focusable;

    public ToolbarActionMode(
            Context context, ActionBarContextView actionBarContextView, ActionModeBase.ActionModeCallback callback, boolean isFocusable) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        this.focusable = isFocusable;
        MenuBuilder menu = new MenuBuilder(actionBarContextView.getContext());
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        // Registering this as the callback is what makes onMenuItemSelected and onMenuModeChange
        // fire for this menu.
        menu.setCallback(this);
    }

    @Override
    public void setTitleText(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitleText(context.getString(resId));
    }

    @Override
    public void setSubtitleResId(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        // Sets both the base flag and the view's, but isTitleOptional reads only the view's.
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void finish() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isUiFocusable() {
        return focusable;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void setCustomView(View customView) {
        contextView.setCustomView(customView);
        // Clearing the reference on null keeps getCustomView from returning a stale view.
        customViewRef = customView != null ? new WeakReference<>(customView) : null;
    }

    @Override
    public void invalidate() {
        // The flag turns repeated calls into no-ops, so onDestroyActionMode runs at most once per
        // instance; nothing here resets it.
        if (finished) {
            return;
        }
        finished = true;
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroyActionMode(this);
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater on each call, bound to the context view's context rather than the stored
        // context.
        return new ResourceMenuInflater(contextView.getContext());
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        // finish() hands the menu to onPrepareActionMode before the overflow menu is shown.
        finish();
        contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        // The callback's return value tells MenuBuilder whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }
}
