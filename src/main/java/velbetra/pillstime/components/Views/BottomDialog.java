/*
 * Wraps a StyledBottomSheetDialog built from one layout that has an icon, a title, two
 * descriptions, a content area and up to two buttons. The constructor hides every part, and each
 * setter makes its own part visible again, so a dialog shows only what the caller set. Button
 * setters store a style and call updateButtons, which restyles both buttons from the current
 * visibility. Once shown, the sheet is forced to its expanded state. ButtonColors resolves the
 * color resources once per dialog, and applyButtonStyle reads them.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import velbetra.pillstime.R;

import unnamed.ColorResources;
import unnamed.Logger;
import unnamed.StyledBottomSheetDialog;

public class BottomDialog {
    public final DialogViews views;
    public final Context context;
    public final ButtonColors colors;
    public final StyledBottomSheetDialog dialog;
    
    /**
     * Styles are kept here because updateButtons re-applies both buttons each time either one
     * changes.
     */
    public ButtonStyle primaryButtonStyle = ButtonStyle.DEFAULT;
    public ButtonStyle secondaryButtonStyle = ButtonStyle.DEFAULT;

    public BottomDialog(Context context) {
        this(context, 0);
    }

    public BottomDialog(Context context, int theme) {
        this.context = context;
        colors = new ButtonColors(context);

        View view = inflateView(R.layout.bottom_dialog);

        //Setup default views
        views = new DialogViews();
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        views.setRootLayout((LinearLayout) view);
        views.setIcon(view.findViewById(R.id.bottom_dialog_icon));
        views.setTitle(view.findViewById(R.id.bottom_dialog_title));
        views.setDescriptionTop(view.findViewById(R.id.bottom_dialog_desc_top));
        views.setDescriptionBottom(view.findViewById(R.id.bottom_dialog_desc_bottom));
        views.setPrimaryButton(view.findViewById(R.id.bottom_dialog_button_success));
        views.setSecondaryButton(view.findViewById(R.id.bottom_dialog_button_cancel));
        views.setContentContainer(view.findViewById(R.id.bottom_dialog_content));
        views.setButtonContainer(view.findViewById(R.id.buttonContainer));

        // Parts start GONE so unused slots take no space; the button container is revealed only by
        // a button setter.
        views.getButtonContainer().setVisibility(View.GONE);
        views.getIcon().setVisibility(View.GONE);
        views.getTitle().setVisibility(View.GONE);
        views.getDescriptionTop().setVisibility(View.GONE);
        views.getDescriptionBottom().setVisibility(View.GONE);
        views.getPrimaryButton().setVisibility(View.GONE);
        views.getSecondaryButton().setVisibility(View.GONE);

        //Initialize dialog
        dialog = new StyledBottomSheetDialog(context, theme);
        // Expanding inside the show listener runs after the sheet's views exist, so the sheet
        // opens fully and not at its peek height.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet((StyledBottomSheetDialog) dialogInterface));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The isShowing check makes repeated calls harmless while the dialog is open.
     */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    // Names the meal-time step uses for the members above and below.
    public void setTitleRes(int resId) {
        setTitle(resId);
    }

    /**
     * Looks up ids in the dialog's window, not only in the content view.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void setOnDoneClickListener(View.OnClickListener onClick) {
        setPrimaryButtonClickListener(onClick);
    }

    public void setDoneButtonText(int resId) {
        setPrimaryButtonText(resId);
    }

    public void showDialog() {
        show();
    }

    public Button getPrimaryButton() {
        return views.getPrimaryButton();
    }

    public void setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        dialog.setOnDismissListener(onDismissListener);
    }

    public void setIcon(int resId) {
        views.getIcon().setVisibility(View.VISIBLE);
        views.getIcon().setImageResource(resId);
    }

    public void setTitle(int resId) {
        views.getTitle().setVisibility(View.VISIBLE);
        views.getTitle().setText(resId);
    }

    /**
     * A null title hides the view; unlike the resource overload, this one can hide the title
     * again.
     */
    public void setTitle(String title) {
        if (title == null) {
            views.getTitle().setVisibility(View.GONE);
        } else {
            views.getTitle().setVisibility(View.VISIBLE);
            views.getTitle().setText(title);
        }
    }

    public void setDescriptionTop(int resId) {
        views.getDescriptionTop().setVisibility(View.VISIBLE);
        views.getDescriptionTop().setText(resId);
    }

    /**
     * A null value hides the bottom description, which gives a way to clear it after it was set.
     */
    public void setDescriptionBottom(String desc) {
        if (desc == null) {
            views.getDescriptionBottom().setVisibility(View.GONE);
        } else {
            views.getDescriptionBottom().setVisibility(View.VISIBLE);
            views.getDescriptionBottom().setText(desc);
        }
    }

    /**
     * Resets the primary style to DEFAULT, overwriting any style set earlier with
     * setPrimaryButton.
     */
    public void setPrimaryButtonText(int resId) {
        setPrimaryButton(resId, ButtonStyle.DEFAULT);
    }

    /**
     * The container is made visible before updateButtons, which returns early while the container
     * is GONE.
     */
    public void setPrimaryButton(int resId, ButtonStyle buttonStyle) {
        this.primaryButtonStyle = buttonStyle;
        views.getPrimaryButton().setVisibility(View.VISIBLE);
        views.getPrimaryButton().setText(resId);
        views.getButtonContainer().setVisibility(View.VISIBLE);
        updateButtons();
    }

    public void setSecondaryButtonText(int resId) {
        setSecondaryButton(resId, ButtonStyle.DEFAULT);
    }

    public void setSecondaryButton(int resId, ButtonStyle buttonStyle) {
        this.secondaryButtonStyle = buttonStyle;
        views.getSecondaryButton().setVisibility(View.VISIBLE);
        views.getSecondaryButton().setText(resId);
        views.getButtonContainer().setVisibility(View.VISIBLE);
        updateButtons();
    }

    /**
     * Primary gets the filled look only when both buttons are visible. Example: only primary
     * visible gives a border drawable with border text; after setSecondaryButtonText, primary
     * becomes a solid fill with fill text. Secondary always gets the border look, even while
     * hidden.
     */
    public final void updateButtons() {
        if (views.getButtonContainer().getVisibility() == View.GONE) {
            return;
        }

        if (views.getPrimaryButton().getVisibility() == View.VISIBLE && views.getSecondaryButton().getVisibility() == View.VISIBLE) {
            applyButtonStyle(views.getPrimaryButton(), primaryButtonStyle, true);
        } else if (views.getPrimaryButton().getVisibility() == View.VISIBLE) {
            applyButtonStyle(views.getPrimaryButton(), primaryButtonStyle, false);
        }

        applyButtonStyle(views.getSecondaryButton(), secondaryButtonStyle, false);
    }

    public void setPrimaryButtonClickListener(View.OnClickListener onClick) {
        views.getPrimaryButton().setOnClickListener(onClick);
    }

    public void setSecondaryButtonClickListener(View.OnClickListener onClick) {
        views.getSecondaryButton().setOnClickListener(onClick);
    }

    /**
     * The layout is inflated with no parent, so layout_ attributes on its root are not applied; it
     * is then added to the content container.
     */
    public void setContentLayout(int resId) {
        setContentView(inflateView(resId));
    }

    public void setContentView(View view) {
        // Earlier content is removed first, so the container holds only the latest view.
        views.getContentContainer().removeAllViewsInLayout();
        views.getContentContainer().addView(view);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The generic return is an unchecked cast, so asking for the wrong view type fails with
     * ClassCastException where the result is used.
     */
    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public final View inflateView(int resId) {
        return View.inflate(context, resId, null);
    }

    /**
     * design_bottom_sheet is the Material library's sheet container; if it is absent, an error is
     * logged and the sheet keeps its default state.
     */
    public final void expandBottomSheet(StyledBottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            Logger.tag("BottomDialog").logError("design_bottom_sheet does not exists.");
            return;
        }

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Dual mode paints a solid background color with the fill text color; single mode uses the
     * style's border drawable with the border text color. Any style not listed leaves the button
     * untouched.
     */
    public final void applyButtonStyle(Button btn, ButtonStyle style, boolean isDualButton) {
        int textColor = 0;
        int bgResId = 0;
        int fullBgColor = 0;
        int fullTextColor = 0;
        switch (style) {
            case DEFAULT:
                textColor = colors.defaultColors.getBorderTextColor();
                bgResId = R.drawable.button_default_border;
                fullBgColor = colors.defaultColors.getFullBackgroundColor();
                fullTextColor = colors.defaultColors.getFullTextColor();
                break;
            case RED:
                textColor = colors.redColors.getBorderTextColor();
                bgResId = R.drawable.button_red_border;
                fullBgColor = colors.redColors.getFullBackgroundColor();
                fullTextColor = colors.redColors.getFullTextColor();
                break;
            default:
                return;
        }
        if (isDualButton) {
            btn.setBackgroundColor(fullBgColor);
            btn.setTextColor(fullTextColor);
        } else {
            btn.setBackgroundResource(bgResId);
            btn.setTextColor(textColor);
        }
    }

    /**
     * Plain holder for the inflated child views; each setter stores its argument and returns it.
     */
    public static class DialogViews {
        public LinearLayout rootLayout;
        public ImageView icon;
        public TextView title;
        public TextView descriptionTop;
        public TextView descriptionBottom;
        public Button primaryButton;
        public Button secondaryButton;
        public LinearLayout contentContainer;
        public ConstraintLayout buttonContainer;

        public TextView getDescriptionTop() {
            return descriptionTop;
        }

        public TextView getDescriptionBottom() {
            return descriptionBottom;
        }

        public Button getPrimaryButton() {
            return primaryButton;
        }

        public Button getSecondaryButton() {
            return secondaryButton;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public LinearLayout getContentContainer() {
            return contentContainer;
        }

        public LinearLayout setRootLayout(LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
            return rootLayout;
        }

        public TextView setDescriptionTop(TextView descriptionTop) {
            this.descriptionTop = descriptionTop;
            return descriptionTop;
        }

        public TextView setDescriptionBottom(TextView descriptionBottom) {
            this.descriptionBottom = descriptionBottom;
            return descriptionBottom;
        }

        public Button setPrimaryButton(Button primaryButton) {
            this.primaryButton = primaryButton;
            return primaryButton;
        }

        public Button setSecondaryButton(Button secondaryButton) {
            this.secondaryButton = secondaryButton;
            return secondaryButton;
        }

        public LinearLayout setContentContainer(LinearLayout contentLayout) {
            this.contentContainer = contentLayout;
            return contentLayout;
        }

        public ImageView setIcon(ImageView icon) {
            this.icon = icon;
            return icon;
        }

        public TextView setTitle(TextView title) {
            this.title = title;
            return title;
        }

        public ConstraintLayout getButtonContainer() {
            return buttonContainer;
        }

        public ConstraintLayout setButtonContainer(ConstraintLayout buttonContainer) {
            this.buttonContainer = buttonContainer;
            return buttonContainer;
        }
    }

    /**
     * An inner class, so it is built from the dialog's context in the constructor; colors are read
     * once and do not follow later theme changes.
     */
    public class ButtonColors {
        public DefaultButtonColors defaultColors;
        public RedButtonColors redColors;

        public ButtonColors(Context context) {
            defaultColors = new DefaultButtonColors(context);
            redColors = new RedButtonColors(context);
        }

        public class DefaultButtonColors {
            public final int borderTextColor;
            public final int fullBackgroundColor;
            public final int fullTextColor;

            public DefaultButtonColors(Context context) {
                borderTextColor = ColorResources.getColor(context, R.color.button_default_border_text);
                fullBackgroundColor = ColorResources.getColor(context, R.color.button_default_full_bg);
                fullTextColor = ColorResources.getColor(context, R.color.button_default_full_text);
            }

            public int getBorderTextColor() {
                return borderTextColor;
            }

            public int getFullBackgroundColor() {
                return fullBackgroundColor;
            }

            public int getFullTextColor() {
                return fullTextColor;
            }
        }

        public class RedButtonColors {
            public final int borderTextColor;
            public final int fullBackgroundColor;
            public final int fullTextColor;

            public RedButtonColors(Context context) {
                borderTextColor = ColorResources.getColor(context, R.color.button_red_border_text);
                fullBackgroundColor = ColorResources.getColor(context, R.color.button_red_full_bg);
                fullTextColor = ColorResources.getColor(context, R.color.button_red_full_text);
            }

            public int getBorderTextColor() {
                return borderTextColor;
            }

            public int getFullBackgroundColor() {
                return fullBackgroundColor;
            }

            public int getFullTextColor() {
                return fullTextColor;
            }
        }
    }

    public enum ButtonStyle {
        DEFAULT,
        RED
    }
}
