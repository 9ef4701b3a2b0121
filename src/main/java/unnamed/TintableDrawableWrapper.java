/*
 * Wraps another Drawable and tints it through a color filter, while drawing, sizing, state and
 * visibility are passed on to the inner drawable. The wrapper sets itself as the inner drawable's
 * callback and passes invalidate and scheduling calls outward. A WrapperState holds the tint, the
 * tint mode and the inner constant state. It is handed out as this drawable's constant state and
 * copied on mutate. updateTint runs on every state or tint change and reapplies the filter only
 * when the resolved color or mode differs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class TintableDrawableWrapper extends Drawable implements Drawable.Callback, DrawableHolder, TintableDrawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * This flag and the two fields after it cache the last filter applied, so updateTint can skip
     * repeating it.
     */
    public boolean hasColorFilter;
    public int currentTintColor;
    public PorterDuff.Mode currentTintMode;
    public boolean mutated;
    public Drawable wrappedDrawable;
    public WrapperState wrapperState;

    public TintableDrawableWrapper(WrapperState state, Resources resources) {
        wrapperState = state;
        // Rebuilds the inner drawable from the saved constant state, so a ConstantState can
        // recreate a complete wrapper.
        updateFromState(resources);
    }

    public final void updateFromState(Resources resources) {
        if (wrapperState != null) {
            if (wrapperState.drawableState != null) {
                setWrappedDrawable(wrapperState.drawableState.newDrawable(resources));
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrappedDrawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        int changingConfigurations = super.getChangingConfigurations();
        WrapperState wrapperState = this.wrapperState;
        int stateConfigurations = 0;
        if (wrapperState != null) {
            stateConfigurations = wrapperState.getChangingConfigurations();
        }
        return (stateConfigurations | changingConfigurations) | wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        if (wrapperState == null || !wrapperState.canConstantState()) {
            return null;
        }
        // The configurations are refreshed just before the state is handed out, so it matches the
        // current inner drawable.
        wrapperState.changingConfigurations = getChangingConfigurations();
        return wrapperState;
    }

    @Override
    public Drawable getCurrent() {
        return wrappedDrawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrappedDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrappedDrawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrappedDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrappedDrawable.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Any invalidation of the inner drawable becomes an invalidation of the wrapper, which
        // makes the host redraw.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return wrappedDrawable.isAutoMirrored();
    }

    @Override
    public boolean isStateful() {
        ColorStateList tint = null;
        if (isTintable() && wrapperState != null) {
            tint = wrapperState.tint;
        }
        // Stateful if the tint varies by state or the inner drawable does, so state changes reach
        // setState and trigger a new tint.
        return tint != null && tint.isStateful() || wrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        wrappedDrawable.jumpToCurrentState();
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes this run once. Copying the state and mutating the inner drawable
        // give this instance its own tint and inner state. The state's drawable entry then points
        // at the inner drawable's new constant state.
        if (!mutated && super.mutate() == this) {
            wrapperState = copyState();
            if (wrappedDrawable != null) {
                wrappedDrawable.mutate();
            }
            if (wrapperState != null) {
                wrapperState.drawableState = wrappedDrawable != null ? wrappedDrawable.getConstantState() : null;
            }
            mutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        return wrappedDrawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    @Override
    public void setAlpha(int alpha) {
        wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        wrappedDrawable.setAutoMirrored(mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        boolean changed = wrappedDrawable.setState(stateSet);
        // Placing updateTint on the left of || makes it run on every state change, even when the
        // inner drawable reports no change.
        return updateTint(stateSet) || changed;
    }

    @Override
    public void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // Both tint setters write into wrapperState directly, so they need it to be non-null.
        wrapperState.tint = tint;
        updateTint(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        wrapperState.tintMode = tintMode;
        updateTint(getState());
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (super.setVisible(visible, restart) || wrappedDrawable.setVisible(visible, restart)) {
            return true;
        }
        return false;
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    public final WrapperState copyState() {
        return new WrapperState(wrapperState);
    }

    public TintableDrawableWrapper(Drawable drawable) {
        // Builds a state from the current one, still null at this point, before wrapping, so the
        // tint setters have a state to write to.
        wrapperState = copyState();
        setWrappedDrawable(drawable);
    }

    public final boolean updateTint(int[] stateSet) {
        if (!isTintable()) {
            return false;
        }
        ColorStateList tint = wrapperState.tint;
        PorterDuff.Mode tintMode = wrapperState.tintMode;
        if (tint == null || tintMode == null) {
            hasColorFilter = false;
            // A missing tint or mode removes any earlier tint filter.
            clearColorFilter();
        } else {
            // Resolves the color for the given states and falls back to the default. A list with
            // pressed red and default gray gives gray for an empty state set.
            int color = tint.getColorForState(stateSet, tint.getDefaultColor());
            if (hasColorFilter && color == currentTintColor) {
                if (tintMode == currentTintMode) {
                    return false;
                }
            }
            // The base-class overload builds a color filter from the color and mode, and the
            // overridden setColorFilter passes it to the inner drawable.
            setColorFilter(color, tintMode);
            currentTintColor = color;
            currentTintMode = tintMode;
            hasColorFilter = true;
            return true;
        }
        return false;
    }

    @Override
    public final Drawable getWrappedDrawable() {
        return wrappedDrawable;
    }

    @Override
    public final void setWrappedDrawable(Drawable drawable) {
        if (wrappedDrawable != null) {
            // Detaching the old drawable's callback stops it from invalidating this wrapper.
            wrappedDrawable.setCallback(null);
        }
        wrappedDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // The wrapper takes on the new drawable's visibility, state, level and bounds.
            // setState also works out the tint for that state.
            setVisible(drawable.isVisible(), true);
            setState(drawable.getState());
            setLevel(drawable.getLevel());
            setBounds(drawable.getBounds());
            if (wrapperState != null) {
                wrapperState.drawableState = drawable.getConstantState();
            }
        }
        invalidateSelf();
    }

    /**
     * Always true here. Overriding it to return false turns updateTint into a no-op and leaves the
     * tint out of isStateful.
     */
    public boolean isTintable() {
        return true;
    }
}
