package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A {@link RadioButton} that supports tinting of its button drawable and background.
 */
public class AppCompatRadioButton extends RadioButton implements TintableButton, TintableBackground {

    public final ViewBackgroundHelper backgroundTintHelper;
    public final CompoundButtonHelper compoundButtonHelper;
    public final TextHelper textHelper;

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.radioButtonStyle);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor can call the overridden setters below before these final
        // helpers are assigned. That is why every override checks for null.
        super(ContextWrappers.wrap(context), attrs, defStyleAttr);

        compoundButtonHelper = new CompoundButtonHelper(this);
        compoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);

        backgroundTintHelper = new ViewBackgroundHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = new TextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The superclass runs first, so the helper sees the drawable already applied.
        super.setBackgroundDrawable(background);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundResource(resId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        if (compoundButtonHelper != null) {
            compoundButtonHelper.onSetButtonDrawable();
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Routed through the drawable overload so the helper is notified for resource ids as well.
        setButtonDrawable(ResourceLoader.getDrawable(getContext(), resId));
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is still unassigned during construction.
        return backgroundTintHelper != null ? backgroundTintHelper.getBackgroundTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintList(tint);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getBackgroundTintMode() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintMode(tintMode);
        }
    }

    /**
     * Set the tint to be applied to the button drawable.
     *
     * @param tint the list of colors to apply as tint
     */
    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.setSupportButtonTintList(tint);
        }
    }

    /**
     * Get the tint being applied to the button drawable used in the compound button.
     *
     * @return tint to apply to the button drawable
     * @see #setSupportButtonTintList(ColorStateList)
     */
    @Override
    public ColorStateList getSupportButtonTintList() {
        return compoundButtonHelper != null ? compoundButtonHelper.getSupportButtonTintList() : null;
    }

    /**
     * Set the tint mode to be applied to the button drawable.
     *
     * @param tintMode the tint mode to apply to the button drawable
     */
    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.setSupportButtonTintMode(tintMode);
        }
    }

    /**
     * Get the tint mode being applied to the button drawable.
     *
     * @return The mode applied, may be null if it was not been set.
     * @see #setSupportButtonTintMode(PorterDuff.Mode)
     */
    public PorterDuff.Mode getSupportButtonTintMode() {
        return compoundButtonHelper != null ? compoundButtonHelper.getSupportButtonTintMode() : null;
    }

    @Override
    public int getCompoundPaddingLeft() {
        int superValue = super.getCompoundPaddingLeft();
        // Falls back to the platform padding while the helper is unassigned.
        return compoundButtonHelper != null ? compoundButtonHelper.getCompoundPaddingLeft(superValue) : superValue;
    }

    @Override
    public void drawableStateChanged() {
        // The superclass updates the drawable state first, so tints are applied against the new
        // state.
        super.drawableStateChanged();

        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }

        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

}
