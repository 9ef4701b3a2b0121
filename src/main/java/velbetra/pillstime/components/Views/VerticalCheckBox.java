/*
 * Compound view that pairs a label with a checkbox, inflated from vertical_checkbox and added as a
 * child. The label comes from a styled attribute and the box starts checked. The getter, setter
 * and listener all act on the inner CheckBox.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velbetra.pillstime.R;

import unnamed.Styleables;

public final class VerticalCheckBox extends ConstraintLayout {
    public TextView labelView;
    public CheckBox checkBox;

    public VerticalCheckBox(Context context) {
        super(context);

        this.initView(context, null);
    }

    public VerticalCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initView(context, attrs);
    }

    public VerticalCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.velbetra);
        String labelText = attributes.getString(6);
        attributes.recycle();
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied and
        // addView gives it default layout parameters instead.
        View view = View.inflate(this.getContext(), R.layout.vertical_checkbox, null);
        this.addView(view);
        this.labelView = view.findViewById(R.id.checkboxTextView);
        this.labelView.setText(labelText);
        this.checkBox = view.findViewById(R.id.stateCheckBox);
        this.checkBox.setButtonDrawable(R.drawable.checkbox_selector);
        // Runs before any listener can be attached, so the initial checked state never notifies
        // one.
        this.setChecked(true);
    }

    public void setChecked(boolean isChecked) {
        this.checkBox.setChecked(isChecked);
    }

    public boolean isBoxChecked() {
        return this.checkBox.isChecked();
    }

    public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkBox.setOnCheckedChangeListener(listener);
    }
}
