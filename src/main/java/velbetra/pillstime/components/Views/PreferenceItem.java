/*
 * Settings row that inflates preference_item into itself and fills the title, description, icon
 * and optional checkbox from styled attributes. A click on the inner container goes to
 * handleClick. handleClick either toggles the checkbox, letting a CheckedChangeListener veto the
 * change, or reports the row's id to a ClickListener. The enabled state is kept in a field of its
 * own, which isEnabled returns.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velbetra.pillstime.R;

import unnamed.ColorResources;
import unnamed.Styleables;

public class PreferenceItem extends ConstraintLayout {
    public PreferenceItem.ClickListener clickListener;
    public PreferenceItem.CheckedChangeListener checkedChangeListener;
    public boolean hasCheckbox = false;
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;
    public CheckBox checkBox;
    public boolean enabled = false;
    public View container;
    /**
     * Background that setActive(true) paints; it is transparent when the attribute is absent.
     */
    public int activeColor;

    public PreferenceItem(Context context) {
        super(context);
        applyAttributes(null);
    }

    public PreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public PreferenceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.PreferenceItem, 0, 0);

        // Each value falls back to a colour or dimension resource when its attribute is missing.
        // The sizes are pixel dimensions, so they are applied below with COMPLEX_UNIT_PX to avoid
        // scaling them a second time.
        String title = typedArray.getString(8);
        int titleColor = typedArray.getColor(9, ColorResources.getColor(getContext(), R.color.preference_item_title_color));
        float titleSize = typedArray.getDimension(10, getResources().getDimension(R.dimen.preference_item_title_size));
        String desc = typedArray.getString(2);
        int descColor = typedArray.getColor(3, ColorResources.getColor(getContext(), R.color.preference_item_desc_color));
        float descSize = typedArray.getDimension(4, getResources().getDimension(R.dimen.preference_item_desc_size));
        activeColor = typedArray.getColor(0, ColorResources.getColor(getContext(), android.R.color.transparent));
        // The transparent colour id serves as the "no icon" marker tested further down.
        int icon_res_id = typedArray.getResourceId(6, android.R.color.transparent);
        // hasCheckbox and enabled default to their field initialisers, both false.
        hasCheckbox = typedArray.getBoolean(7, hasCheckbox);
        boolean checkbox_value = typedArray.getBoolean(1, false);
        enabled = typedArray.getBoolean(5, enabled);
        typedArray.recycle();


        LayoutInflater.from(getContext()).inflate(R.layout.preference_item, this, true);
        container = findViewById(R.id.preference_item);
        titleView = findViewById(R.id.preference_item_title);
        descView = findViewById(R.id.preference_item_desc);
        iconView = findViewById(R.id.preference_item_icon);
        checkBox = findViewById(R.id.preference_item_checkBox);
        // Clicks are taken from the inner container view, not from this layout.
        findViewById(R.id.preference_item).setOnClickListener(v ->
                handleClick()
        );

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        descView.setText(desc);
        descView.setTextColor(descColor);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);

        if(hasCheckbox) {
            checkBox.setVisibility(VISIBLE);
            checkBox.setChecked(checkbox_value);
            // With a checkbox, the icon becomes INVISIBLE and keeps its space in the layout;
            // without one, a missing icon becomes GONE.
            iconView.setVisibility(INVISIBLE);
        } else {
            checkBox.setVisibility(GONE);
            iconView.setImageResource(icon_res_id);

            if(icon_res_id == android.R.color.transparent) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Example: for an unchecked box whose listener returns false, the new state true is offered,
     * refused, and the box stays unchecked. Without a checkbox, only a ClickListener is notified,
     * with this row's id.
     */
    public final void handleClick() {
        if(hasCheckbox) {
            boolean newCheckedState = !checkBox.isChecked();

            // The listener may veto the state change by returning false.
            if(checkedChangeListener == null) {
                checkBox.setChecked(newCheckedState);
            } else if(checkedChangeListener.onCheckedChanged(getId(), newCheckedState)) {
                // When the listener was set through setOnCheckboxChangedListener, setChecked here
                // also fires the checkbox's own change listener. That call reaches the same
                // listener again with the checkbox's id, and its return value is ignored.
                checkBox.setChecked(newCheckedState);
            }
        } else if(clickListener != null) {
            clickListener.onItemClick(getId());
        }
    }

    /**
     * Returns the field, not the View's own enabled state; setEnabled updates the field and the
     * checkbox without calling the superclass.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setActive(boolean isActive) {
        if(isActive) {
            container.setBackgroundColor(activeColor);
        } else {
            container.setBackgroundColor(ColorResources.getColor(getContext(), android.R.color.transparent));
        }
    }

    /**
     * Also fires the checkbox's change listener when one is registered.
     */
    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    public void setDesc(int stringId) {
        descView.setText(getResources().getString(stringId));
    }

    public void setDesc(String stringId) {
        descView.setText(stringId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if(hasCheckbox) {
            checkBox.setEnabled(enabled);
        }
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setIconResource(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    public void setOnCheckboxChangedListener(PreferenceItem.CheckedChangeListener listener) {
        checkedChangeListener = listener;
        // The registered lambda passes the checkbox's id, not this row's id.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked)
                -> listener.onCheckedChanged(buttonView.getId(), isChecked)
        );
    }

    public void setOnClickListener(PreferenceItem.ClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public void setTitle(int stringId) {
        titleView.setText(getResources().getString(stringId));
    }

    public void setTitle(String titleText) {
        titleView.setText(titleText);
    }

    public interface ClickListener {
        void onItemClick(int viewId);
    }

    public interface CheckedChangeListener {
        boolean onCheckedChanged(int viewId, boolean isChecked);
    }
}
