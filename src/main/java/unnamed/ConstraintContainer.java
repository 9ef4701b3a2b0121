/*
 * ViewGroup whose children receive LayoutParams extending ConstraintLayout's with view transform
 * values (alpha, elevation, rotation, scale, pivot and translation), read from the ConstraintSet
 * styleable attributes when inflated from XML. Children added without params get wrap-content
 * params of this class. getConstraintSet lazily creates a ConstraintSetApplier and applies it to
 * this container each time it is fetched.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintContainer extends ViewGroup {

    public ConstraintSetApplier constraintSet;

    /**
     * Generate Layout Params for child
     * Allows us to provide constraints and other layout params
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Called by the inflater for each child declared in XML, so those children get the
        // transform fields parsed below.
        return new LayoutParams(getContext(),attrs);
    }

    public ConstraintSetApplier getConstraintSet() {
        // Created on the first call and kept; applyTo runs on every call, not only on creation.
        if (constraintSet == null) {
            constraintSet = new ConstraintSetApplier();
        }
        constraintSet.applyTo(this);
        return constraintSet;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { }

    protected ConstraintContainer(Context context) {
        super(context);
    }

    /**
     * ConstraintLayout LayoutParams that also carry the view transform attributes
     */
    public static class LayoutParams extends ConstraintLayout.LayoutParams {
        /**
         * Set only when elevation appears in the attributes, so an explicit 0 can be told apart
         * from the default 0.
         */
        public boolean hasElevation = false;
        public float elevation = 0;
        public float rotation = 0;
        public float rotationX = 0;
        public float rotationY = 0;
        /**
         * Scale and alpha default to 1 and the rest to 0, the identity transform, for any
         * attribute not given.
         */
        public float scaleX = 1;
        public float scaleY = 1;
        public float pivotX = 0;
        public float pivotY = 0;
        public float translationX = 0;
        public float translationY = 0;
        public float translationZ = 0;
        public float alpha = 1;

        public LayoutParams(int width, int height) {
            super(width,height);
        }

        // The base class parses its own attributes first;
        // this only reads the transform attributes of interest
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c,attrs);
            TypedArray a
                    = c.obtainStyledAttributes(attrs, ConstraintAttrs.ConstraintSet);
            // getIndexCount counts only attributes present in the set, so absent ones keep the
            // field defaults, and each getFloat falls back to the current field value.
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == ConstraintAttrs.ConstraintSet_android_alpha) {
                    alpha = a.getFloat(attr,alpha);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_elevation) {
                    elevation = a.getFloat(attr, elevation);
                    hasElevation = true;
                } else if (attr == ConstraintAttrs.ConstraintSet_android_rotationX) {
                    rotationX = a.getFloat(attr, rotationX);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_rotationY) {
                    rotationY = a.getFloat(attr, rotationY);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_rotation) {
                    rotation = a.getFloat(attr, rotation);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_scaleX) {
                    scaleX = a.getFloat(attr, scaleX);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_scaleY) {
                    scaleY = a.getFloat(attr, scaleY);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_transformPivotX) {
                    pivotX = a.getFloat(attr, pivotX);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_transformPivotY) {
                    pivotY = a.getFloat(attr, pivotY);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_translationX) {
                    translationX = a.getFloat(attr, translationX);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_translationY) {
                    translationY = a.getFloat(attr, translationY);
                } else if (attr == ConstraintAttrs.ConstraintSet_android_translationZ) {
                    translationZ = a.getFloat(attr, translationZ);
                }
            }
        }
    }

    /**
     * by default create our ConstraintContainer Layout Params
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Wraps the given params in plain ConstraintLayout Layout Params
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The result is not this class's LayoutParams, so params converted here carry none of the
        // transform fields.
        return new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(p);
    }
}
