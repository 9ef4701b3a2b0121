/*
 * An ImageButton with separate tints for its background and its image. backgroundHelper holds the
 * background tint and imageHelper the image tint, both loaded from the same attributes and default
 * style in the constructor. Most setters that change a drawable let ImageButton act first and then
 * notify the matching helper so its tint is reapplied, and drawableStateChanged reapplies both
 * tints when the view's state changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class TintImageButton extends ImageButton implements TintableBackground, TintableImage {
    public final ViewBackgroundHelper backgroundHelper;
    public final ImageTintHelper imageHelper;

    public TintImageButton(Context context) {
        this(context, null);
    }

    public TintImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, AttrIds.imageButtonStyle);
    }

    /**
     * The context is wrapped before reaching ImageButton, and defStyleAttr i, which the
     * two-argument constructor sets to AttrIds.imageButtonStyle, goes both to the superclass and
     * to each helper's loadFromAttributes.
     */
    public TintImageButton(Context context, AttributeSet attributeSet, int i) {
        super(ContextWrapping.wrap(context), attributeSet, i);
        // The helpers are created only after super returns, so until then both fields are null.
        ViewBackgroundHelper viewBackgroundHelper = new ViewBackgroundHelper(this);
        this.backgroundHelper = viewBackgroundHelper;
        viewBackgroundHelper.loadFromAttributes(attributeSet, i);
        ImageTintHelper imageTintHelper = new ImageTintHelper(this);
        this.imageHelper = imageTintHelper;
        imageTintHelper.loadFromAttributes(attributeSet, i);
    }

    @Override // android.widget.ImageView, android.view.View
    public void drawableStateChanged() {
        // The superclass updates the drawables' state first; then each helper reapplies its tint.
        super.drawableStateChanged();
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        // Overrides can run from the superclass constructor before the helpers exist, which is why
        // each one checks the field for null.
        if (viewBackgroundHelper != null) {
            viewBackgroundHelper.applySupportBackgroundTint();
        }
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            return viewBackgroundHelper.getBackgroundTintList();
        }
        return null;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            return viewBackgroundHelper.getBackgroundTintMode();
        }
        return null;
    }

    @Override
    public ColorStateList getSupportImageTintList() {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            return imageTintHelper.getImageTintList();
        }
        return null;
    }

    @Override
    public PorterDuff.Mode getSupportImageTintMode() {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            return imageTintHelper.getImageTintMode();
        }
        return null;
    }

    @Override // android.view.View
    public boolean hasOverlappingRendering() {
        // Reports overlapping rendering only if both imageHelper and ImageButton say so.
        return this.imageHelper.hasOverlappingRendering() && super.hasOverlappingRendering();
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        // The helper is told after super has stored the drawable, so it sees the background
        // actually in place.
        super.setBackgroundDrawable(drawable);
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            viewBackgroundHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        // Same order as setBackgroundDrawable, passing the resource id to the helper.
        super.setBackgroundResource(i);
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            viewBackgroundHelper.setBackgroundResource(i);
        }
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bitmap) {
        // Each image setter lets ImageButton load the image first, then reapplies the image tint
        // to it.
        super.setImageBitmap(bitmap);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    @Override // android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    @Override // android.widget.ImageView
    public void setImageResource(int i) {
        // Unlike the other image setters, this one does not call super; loading the resource is
        // left to imageHelper.setImageResource.
        this.imageHelper.setImageResource(i);
    }

    @Override // android.widget.ImageView
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyImageTint();
        }
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            viewBackgroundHelper.setBackgroundTintList(colorStateList);
        }
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        ViewBackgroundHelper viewBackgroundHelper = this.backgroundHelper;
        if (viewBackgroundHelper != null) {
            viewBackgroundHelper.setBackgroundTintMode(mode);
        }
    }

    @Override
    public void setSupportImageTintList(ColorStateList colorStateList) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.setImageTintList(colorStateList);
        }
    }

    @Override
    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.setImageTintMode(mode);
        }
    }
}
