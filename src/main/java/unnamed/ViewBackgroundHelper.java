/*
 * Keeps a View's background tint in step with its background across SDK levels. Three TintInfo
 * slots feed applySupportBackgroundTint: internalTint comes from the DrawableManager for the
 * background resource, backgroundTint comes from the public setters, and drawableTint is scratch
 * space filled from the view's own tint. Each setter ends by reapplying, so the tint follows every
 * background or tint change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ViewBackgroundHelper {
    public final View view;
    public final DrawableManager drawableManager;
    /**
     * -1 means the background is not known to come from a resource, as is the case after
     * onSetBackgroundDrawable.
     */
    public int backgroundResId = -1;
    public TintInfo internalTint;
    public TintInfo backgroundTint;
    public TintInfo drawableTint;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.getInstance();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = TypedArrayWrapper.obtainStyledAttributes(this.view.getContext(), attrs, StyleableIds.ViewBackgroundHelper, defStyleAttr, 0);

        try {
            if (a.hasValue(StyleableIds.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = a.getResourceId(StyleableIds.ViewBackgroundHelper_android_background, -1);
                // The DrawableManager's default tint for the resource is stored only when the
                // resource has one.
                ColorStateList tint = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tint != null) {
                    this.setInternalBackgroundTint(tint);
                }
            }

            // These attributes go to the view through ViewUtils rather than into backgroundTint,
            // so applyCompatTint picks them up later.
            if (a.hasValue(StyleableIds.ViewBackgroundHelper_backgroundTint)) {
                ViewUtils.setBackgroundTintList(this.view, a.getColorStateList(StyleableIds.ViewBackgroundHelper_backgroundTint));
            }

            if (a.hasValue(StyleableIds.ViewBackgroundHelper_backgroundTintMode)) {
                ViewUtils.setBackgroundTintMode(this.view, TintModeUtils.parseTintMode(a.getInt(StyleableIds.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }

    }

    public void setBackgroundTintList(ColorStateList tint) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        this.backgroundTint.tintList = tint;
        // hasTintList is set even for a null list, so an explicit null still makes backgroundTint
        // take priority over internalTint in applySupportBackgroundTint.
        this.backgroundTint.hasTintList = true;
        this.applySupportBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;

        // When no DrawableManager is available, the tint lookup is skipped and the null result
        // clears internalTint.
        ColorStateList tintList = this.drawableManager != null ? this.drawableManager.getTintList(this.view.getContext(), resId) : null;
        this.setInternalBackgroundTint(tintList);
        this.applySupportBackgroundTint();
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the resource-derived tint is dropped.
        this.backgroundResId = -1;
        this.setInternalBackgroundTint((ColorStateList) null);
        this.applySupportBackgroundTint();
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint != null ? this.backgroundTint.tintList : null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        this.backgroundTint.tintMode = tintMode;
        this.backgroundTint.hasTintMode = true;
        this.applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.backgroundTint != null ? this.backgroundTint.tintMode : null;
    }

    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            // The view's own tint is tried first where shouldApplyFrameworkTint allows it. If that
            // finds none, an explicit tint takes priority over the resource default, and with
            // neither the background is left unchanged.
            if (this.shouldApplyFrameworkTint() && this.applyCompatTint(background)) {
                return;
            }

            if (this.backgroundTint != null) {
                DrawableManager.tintDrawable(background, this.backgroundTint, this.view.getDrawableState());
            } else if (this.internalTint != null) {
                DrawableManager.tintDrawable(background, this.internalTint, this.view.getDrawableState());
            }
        }

    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.internalTint == null) {
                this.internalTint = new TintInfo();
            }

            this.internalTint.tintList = tint;
            this.internalTint.hasTintList = true;
        } else {
            // A null tint removes the slot entirely, which on SDK levels above 21 also turns off
            // the view-tint path.
            this.internalTint = null;
        }

        this.applySupportBackgroundTint();
    }

    public final boolean shouldApplyFrameworkTint() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK 21 always uses the view-tint path, and levels above 21 use it only while a resource
        // tint exists; for example, SDK 28 with no internal tint returns false. Levels below 21
        // never use it.
        return sdk > 21 ? this.internalTint != null : sdk == 21;
    }

    public final boolean applyCompatTint(Drawable background) {
        if (this.drawableTint == null) {
            this.drawableTint = new TintInfo();
        }

        TintInfo info = this.drawableTint;
        // The scratch TintInfo is reused across calls and cleared each time, so values from an
        // earlier call do not leak in.
        info.clear();
        ColorStateList hasTint = ViewUtils.getBackgroundTintList(this.view);
        if (hasTint != null) {
            info.hasTintList = true;
            info.tintList = hasTint;
        }

        PorterDuff.Mode tintMode = ViewUtils.getBackgroundTintMode(this.view);
        if (tintMode != null) {
            info.hasTintMode = true;
            info.tintMode = tintMode;
        }

        // Returns false when the view reports neither a tint list nor a tint mode, which lets the
        // caller fall back to the stored tints.
        if (info.hasTintList || info.hasTintMode) {
            DrawableManager.tintDrawable(background, info, this.view.getDrawableState());
            return true;
        } else {
            return false;
        }
    }
}
