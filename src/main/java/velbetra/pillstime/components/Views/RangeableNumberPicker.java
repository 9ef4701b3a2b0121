/*
 * NumberPicker that keeps its child views from taking focus. When both bounds are given as
 * attributes, it applies that range with wheel wrapping turned off. The single-argument
 * constructor has no attributes and leaves the range as it is.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import unnamed.Styleables;

public class RangeableNumberPicker extends NumberPicker {

    public RangeableNumberPicker(Context context) {
        super(context);
        blockDescendantFocus();
    }

    public RangeableNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        blockDescendantFocus();
        setupRange(attrs);
    }

    public RangeableNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        blockDescendantFocus();
        setupRange(attrs);
    }

    public RangeableNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);

        blockDescendantFocus();
        setupRange(attrs);
    }

    private void setupRange(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.velbetra);

        int maxValue = typedArray.getInteger(2, -1);
        int minValue = typedArray.getInt(3, -1);

        typedArray.recycle();

        // -1 marks an absent attribute, so a declared -1 counts as missing. Example: max 10 and
        // min 1 give a fixed 1 to 10 wheel.
        if(maxValue != -1 && minValue != -1) {
            setMaxValue(maxValue);
            setMinValue(minValue);
            setWrapSelectorWheel(false);
        }
    }

    public final void blockDescendantFocus() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
