/*
 * An EditText that passes background tinting to a ViewBackgroundHelper, text appearance and
 * compound drawable tints to an AppCompatTextHelper, and, below API 28, text classifier handling
 * to a TextClassifierHelper. Each background or appearance change first updates the platform view
 * and then tells the matching helper, so the helper's tint stays applied over the new background
 * or state. The helpers are built only after super returns, and the null checks cover overridden
 * methods that the super constructor calls while those fields are still null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;

public class TintedEditText extends EditText implements TintableBackground {
    public final AppCompatTextHelper textHelper;
    public final ViewBackgroundHelper backgroundHelper;
    public final TextClassifierHelper textClassifierHelper;

    public TintedEditText(Context context) {
        this(context, null);
    }

    /**
     * Uses the editTextStyle theme attribute as the default style; both shorter constructors end
     * in the three-argument one.
     */
    public TintedEditText(Context context, AttributeSet attributeSet) {
        this(
                context,
                attributeSet,
                AttrIds.editTextStyle
        );
    }

    @Override
    public Editable getText() {
        // From API 28 the platform getText is used; below that, the text comes from
        // getEditableText.
        if (Build.VERSION.SDK_INT >= 28) {
            return super.getText();
        } else {
            return super.getEditableText();
        }
    }

    public TintedEditText(Context context, AttributeSet attributeSet, int defaultAttrId) {
        super(TintContextWrapper.wrap(context), attributeSet, defaultAttrId);
        backgroundHelper = new ViewBackgroundHelper(this);
        // Background attributes are loaded before text attributes, and compound drawable tints are
        // applied once as soon as the text attributes are in.
        backgroundHelper.loadFromAttributes(attributeSet, defaultAttrId);
        textHelper = new AppCompatTextHelper(this);
        textHelper.loadFromAttributes(attributeSet, defaultAttrId);
        textHelper.applyCompoundDrawablesTints();
        textClassifierHelper = new TextClassifierHelper(this);
    }

    @Override
    public void drawableStateChanged() {
        // Both tints are reapplied after each drawable state change, so state-dependent tint lists
        // follow the view's current state.
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the background helper does not exist yet.
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintList() : null;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getBackgroundTintMode() : null;
    }

    @Override
    public TextClassifier getTextClassifier() {
        // Below API 28 the helper holds the classifier; from 28 on, the platform getter is used.
        if (Build.VERSION.SDK_INT < 28 && textClassifierHelper != null) {
            return textClassifierHelper.getTextClassifier();
        } else {
            return super.getTextClassifier();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection ic = super.onCreateInputConnection(editorInfo);
        // InputConnectionHelper gets the connection, the editor info and this view, and the same
        // connection object is returned.
        InputConnectionHelper.attachHints(ic, editorInfo, this);
        return ic;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (backgroundHelper != null) {
            // The helper is told after super has set the drawable, so its tint state refers to the
            // new background.
            backgroundHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setBackgroundResource(int resourceId) {
        super.setBackgroundResource(resourceId);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResource(resourceId);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // The caller's action-mode callback is wrapped with this view before the platform receives
        // it.
        super.setCustomSelectionActionModeCallback(ActionModeCallbackWrapper
                .wrap(this, callback));
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        // Tint setters only reach the helper; while it is null they do nothing.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(colorStateList);
        }
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintMode(mode);
        }
    }

    @Override
    public void setTextAppearance(Context context, int textAppearanceResId) {
        // The platform appearance is applied first, then the text helper reacts to the same
        // resource.
        super.setTextAppearance(context, textAppearanceResId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, textAppearanceResId);
        }
    }

    @Override
    public void setTextClassifier(TextClassifier textClassifier) {
        // Mirrors getTextClassifier: below API 28 the helper stores the classifier, otherwise the
        // platform does.
        if (Build.VERSION.SDK_INT < 28 && textClassifierHelper != null) {
            textClassifierHelper.setTextClassifier(textClassifier);
        } else {
            super.setTextClassifier(textClassifier);
        }
    }
}
