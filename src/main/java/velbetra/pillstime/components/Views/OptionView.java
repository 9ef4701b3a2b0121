/*
 * Custom row that shows a description label, an editable content field, and either a flexbox of
 * item views or an intake list; the row can be dragged sideways. Every touch goes through
 * onTouchEvent. It feeds a GestureDetector for taps and tracks the drag itself, moving
 * contentLayout's left edge and, on release, animating it to either descriptionWidth or 0. Text
 * edits are debounced through a shared main-thread Handler before they reach the
 * ContentTextListener. Content text, hint, description, and the expanded and editable flags are
 * saved and restored through OptionViewParcelable.
 */
package velbetra.pillstime.components.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.Parcelables.OptionViewParcelable;

import unnamed.DimensionUtils;
import unnamed.Styleables;

public final class OptionView extends ConstraintLayout
        implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    /**
     * Shared by every instance. Each instance posts its own contentTextRunnable, so
     * removeCallbacks in the text watcher cancels only that instance's pending notification.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TextView descriptionTextView;
    public EditText contentEditText;
    public IntakeTimeView intakeListView;

    public FlexboxLayout itemsFlexbox;
    public ConstraintLayout contentLayout;
    public GestureDetector gestureDetector;
    /**
     * Pixel x position the content layout's left edge animates to when a drag ends open.
     */
    public int descriptionWidth;
    public boolean isExpanded;
    public boolean editable;
    /**
     * touchDownX is the finger's x at ACTION_DOWN and touchDownLayoutX is the layout's left edge
     * at that moment. swipeOffset is their running difference during a drag and is reset to 0
     * after each release.
     */
    public float touchDownX;
    public float touchDownLayoutX;
    public float swipeOffset;
    public OptionView.ContentTextListener contentTextListener;
    public View.OnClickListener clickListener;
    public Runnable contentTextRunnable;
    public final int highlightColor;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Runnable getContentTextRunnable(OptionView instance) {
        return instance.contentTextRunnable;
    }

    public OptionView(Context context) {
        super(context);
        this.contentTextListener = (text) -> {
        };
        // Reads contentTextListener when it runs, not when it is created, so a listener installed
        // after construction still receives notifications that were already posted.
        this.contentTextRunnable = () -> this.contentTextListener.onContentTextChanged(this.contentEditText.getText().toString());
        this.clickListener = (view) -> {
        };
        this.isExpanded = false;
        this.swipeOffset = 0.0F;
        this.editable = false;
        this.highlightColor = Color.parseColor("#E7F5FE");
        this.initViews(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.contentTextListener = (text) -> {
        };
        this.contentTextRunnable = () -> this.contentTextListener.onContentTextChanged(this.contentEditText.getText().toString());
        this.clickListener = (view) -> {
        };
        this.isExpanded = false;
        this.swipeOffset = 0.0F;
        this.editable = false;
        this.highlightColor = Color.parseColor("#E7F5FE");
        this.initViews(context, attrs);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentTextListener = (text) -> {
        };
        this.contentTextRunnable = () -> this.contentTextListener.onContentTextChanged(this.contentEditText.getText().toString());
        this.clickListener = (view) -> {
        };
        this.isExpanded = false;
        this.swipeOffset = 0.0F;
        this.editable = false;
        this.highlightColor = Color.parseColor("#E7F5FE");
        this.initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        this.descriptionWidth = (int) (float) context.getResources().getDimensionPixelSize(R.dimen.hasty_medicine_editor_description_width);
        this.gestureDetector = new GestureDetector(context, this);
        // The styled attributes are read and recycled before inflation; index 0 gives the
        // description and index 1 the content hint.
        TypedArray atr = this.getContext().obtainStyledAttributes(attrs, Styleables.OptionView);

        String description;
        String contentHint;
        try {
            description = atr.getString(0);
            contentHint = atr.getString(1);
        } finally {
            atr.recycle();
        }

        View v = LayoutInflater.from(context).inflate(R.layout.hasty_medicine_editor_option_layout, this, true);

        this.contentEditText = v.findViewById(R.id.contentEditText);
        this.intakeListView = v.findViewById(R.id.intake_list);
        // The intake list starts empty and hidden, and becomes visible only through
        // showIntakeList.
        this.intakeListView.clearItems();
        this.intakeListView.setVisibility(View.GONE);
        this.itemsFlexbox = v.findViewById(R.id.itemsFlexbox);
        // With neither a description nor a hint, the content field is hidden and disabled, and the
        // flexbox gets the 8 dp top margin instead.
        if ((description == null || description.isEmpty()) && (contentHint == null || contentHint.isEmpty())) {
            this.contentEditText.setVisibility(View.GONE);
            this.contentEditText.setEnabled(false);
            this.setDefaultTopMargin();
        }
        this.descriptionTextView = v.findViewById(R.id.descriptionEditText);
        this.itemsFlexbox.setVisibility(View.GONE);
        this.contentLayout = v.findViewById(R.id.contentLayout);
        // Fixes the content layout to the screen width in pixels and puts its left edge at 0, the
        // closed position the swipe logic returns to.
        this.contentLayout.getLayoutParams().width = this.getResources().getDisplayMetrics().widthPixels;
        this.contentLayout.setLeft(0);
        this.contentEditText.setHint(contentHint);
        this.descriptionTextView.setText(description);
        this.contentEditText.setOnEditorActionListener(this::onEditorAction);
        this.contentEditText.setOnFocusChangeListener((view, hasFocus) -> {
            this.updateFocusState(hasFocus);
        });
        // The outer view is painted with the highlight colour; updateFocusState recolours only
        // contentLayout.
        this.setBackgroundColor(this.highlightColor);
        this.contentEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Debounces listener notification until typing pauses for 100 ms.
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending post and schedules a new one. For example, typing
                // three letters less than 100 ms apart cancels the first two posts, so the
                // listener runs once with all three letters.
                OptionView.getMainHandler().removeCallbacks(OptionView.getContentTextRunnable(OptionView.this));
                OptionView.getMainHandler().postDelayed(OptionView.getContentTextRunnable(OptionView.this), 100L);
            }
        });
    }

    /**
     * Acts on IME Done (action id 6) or an Enter key event (key code 66): it hides the keyboard,
     * drops focus and restores the unfocused background, then returns true to consume the action.
     * Any other action returns false so default handling proceeds.
     */
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != 6 && (event == null || event.getKeyCode() != 66)) {
            return false;
        } else {
            hideKeyboard(view);
            view.clearFocus();
            updateFocusState(false);
            return true;
        }
    }

    /**
     * Called from the focus listener and from onEditorAction. Gaining focus shows the soft
     * keyboard and paints contentLayout with highlightColor; losing it hides the keyboard and
     * paints contentLayout white (-1 is 0xFFFFFFFF).
     */
    public final void updateFocusState(boolean hasFocus) {
        if (hasFocus) {
            showKeyboard(contentEditText);
            this.contentLayout.setBackgroundColor(this.highlightColor);
        } else {
            hideKeyboard(contentEditText);
            this.contentLayout.setBackgroundColor(-1);
        }
    }

    public final void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no input method service is available, the method returns without hiding anything.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void showKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, 0);
    }

    /**
     * Leaves an expanded view unchanged when asked for false; in every other case it sets
     * isExpanded to true, so expandForSwipe marks a collapsed view as expanded.
     */
    public void setExpanded(boolean expandedState) {
        if (this.isExpanded && !expandedState) {
            return;
        }

        this.isExpanded = true;
    }

    public void expandForSwipe() {
        this.setExpanded(false);
    }

    public void collapse() {
        this.setCollapsed(false);
    }

    /**
     * Clears isExpanded when it is set or when isDragging is true; in either case the end result
     * is false, so collapse and a restore both leave the view not expanded.
     */
    public void setCollapsed(boolean isDragging) {
        if (this.isExpanded || isDragging) {
            this.isExpanded = false;
        }
    }

    public final void setDefaultTopMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.itemsFlexbox.getLayoutParams();
        // 8 dp converted to pixels for the current screen density. It is applied when the content
        // field has neither text nor hint, or is hidden.
        params.topMargin = DimensionUtils.dpToPx(8.0F, this.getContext());
        this.itemsFlexbox.setLayoutParams(params);
    }

    public final void resetTopMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.itemsFlexbox.getLayoutParams();
        params.topMargin = 0;
        this.itemsFlexbox.setLayoutParams(params);
    }

    /**
     * While the view is enabled, every touch goes to this view's own onTouchEvent and children
     * never get it through normal dispatch, so contentEditText gains focus only via
     * onSingleTapConfirmed. While disabled, standard dispatch to the children applies.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return this.isEnabled() ? this.onTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Truncates toward zero and moves contentLayout's left edge directly. The argument is a pixel
     * x position, as passed by onTouchEvent and the swipe animator.
     */
    private void setGuidelineX(float guidePercent) {
        int newGuidePercent = (int) guidePercent;
        this.contentLayout.setLeft(newGuidePercent);
    }

    /**
     * These gesture callbacks' return values do not affect touch consumption, because onTouchEvent
     * ignores what the detector returns.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The GestureDetector calls this once a tap is confirmed not to be a double tap. Editable rows
     * focus the content field and collapse; read-only rows forward the tap to the stored click
     * listener.
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.editable) {
            this.contentEditText.requestFocus();
            this.collapse();
        } else {
            this.clickListener.onClick(this);
        }

        return false;
    }

    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Hands every event to the gesture detector first, then handles the drag. ACTION_DOWN (0)
     * records the start positions, ACTION_MOVE (2) follows the finger, and ACTION_UP (1) or
     * ACTION_CANCEL (3) snaps the layout. Always returns true, so this view keeps receiving the
     * rest of the gesture.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        ValueAnimator swipeAnimator;
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(ev);
        }

        if (ev.getAction() != 1 && ev.getAction() != 3) {
            if (ev.getAction() == 0) {
                this.touchDownX = ev.getX();
                this.touchDownLayoutX = (float) this.contentLayout.getLeft();
            } else if (ev.getAction() == 2) {
                // Editing is suspended while the content is being dragged.
                if (this.editable) {
                    this.contentEditText.setFocusable(false);
                    this.contentEditText.setFocusableInTouchMode(false);
                    this.contentEditText.setEnabled(false);
                }

                // Example: a touch down at x 100 with the left edge at 0, then a move to x 160,
                // gives an offset of 60 and moves the edge to 60.
                this.swipeOffset = ev.getX() - this.touchDownX;
                this.setGuidelineX(this.touchDownLayoutX + this.swipeOffset);
            }
        } else {
            // On release, snap open to the description width or back to closed.
            if (this.swipeOffset > 0.0F) {
                // Any positive offset opens the row; a plain tap or a leftward drag leaves the
                // offset at or below 0 and closes it. Example: released at an offset of 60, the
                // edge animates from 60 to descriptionWidth over 200 ms.
                this.expandForSwipe();
                swipeAnimator = ValueAnimator.ofInt(this.contentLayout.getLeft(), this.descriptionWidth);
            } else {
                this.collapse();
                swipeAnimator = ValueAnimator.ofInt(this.contentLayout.getLeft(), 0);
            }

            swipeAnimator.setDuration(200L);
            swipeAnimator.addUpdateListener((animator) -> {
                int guideline = (Integer) animator.getAnimatedValue();
                this.setGuidelineX((float) guideline);
            });
            swipeAnimator.start();
            // Reset so that the next tap, which has no MOVE events, is treated as a close.
            this.swipeOffset = 0.0F;
            // Turns editing back on only for editable rows, mirroring what the MOVE branch
            // switched off.
            if (this.editable) {
                this.contentEditText.setFocusable(true);
                this.contentEditText.setFocusableInTouchMode(true);
                this.contentEditText.setEnabled(true);
            }
        }

        return result;
    }

    /**
     * Applies the flag to the field's focusability and enabled state; onTouchEvent checks the same
     * flag to suspend and restore those settings around drags.
     */
    public void setContentEditable(boolean editable) {
        this.editable = editable;
        this.contentEditText.setFocusable(this.editable);
        this.contentEditText.setFocusableInTouchMode(this.editable);
        this.contentEditText.setEnabled(this.editable);
    }

    /**
     * Loads the resource string into the field, then re-applies it through the String overload so
     * the top margin is recalculated.
     */
    public void setContentText(int stringId) {
        this.contentEditText.setText(stringId);
        this.setContentText(this.contentEditText.getText().toString());
    }

    /**
     * Uses the 8 dp margin only when both the new text and the hint are empty, and 0 otherwise.
     * setText also triggers the text watcher, so the listener is notified after the 100 ms
     * debounce.
     */
    public void setContentText(String content) {
        if ((content == null || content.isEmpty()) && (this.contentEditText.getHint() == null || this.contentEditText.getHint().length() == 0)) {
            this.setDefaultTopMargin();
        } else {
            this.resetTopMargin();
        }

        this.contentEditText.setText(content);
        this.requestLayout();
    }

    public String getContextText() {
        return this.contentEditText.getText().toString();
    }

    /**
     * The stored listener is the one a confirmed single tap on a read-only row calls.
     */
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    public void setOnContentTextChanged(OptionView.ContentTextListener listener) {
        this.contentTextListener = listener;
    }

    /**
     * Saves the content text, description text, expanded and editable flags, and hint on top of
     * the superclass state; the hint is stored as null when none is set.
     */
    public Parcelable onSaveInstanceState() {
        String hint = this.contentEditText.getHint() == null ? null : this.contentEditText.getHint().toString();
        return new OptionViewParcelable(super.onSaveInstanceState(), this.contentEditText.getText().toString(), this.descriptionTextView.getText().toString(), this.isExpanded, this.editable, hint);
    }

    /**
     * Passes state of another type to the superclass. Otherwise it restores the fields, re-applies
     * editability to the field, and rebuilds the gesture detector.
     */
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof OptionViewParcelable)) {
            super.onRestoreInstanceState(state);
        } else {
            OptionViewParcelable mySavedState = (OptionViewParcelable) state;
            super.onRestoreInstanceState(mySavedState.getSuperState());
            // The getters map title to content text, subtitle to hint, option id to description,
            // selected to expanded, and enabled to editable.
            this.setContentText(mySavedState.getTitle());
            this.contentEditText.setHint(mySavedState.getSubtitle());
            this.descriptionTextView.setText(mySavedState.getOptionId());
            this.isExpanded = mySavedState.isSelected();
            this.editable = mySavedState.isEnabled();
            this.setContentEditable(this.editable);
            if (this.isExpanded) {
                this.setExpanded(true);
            } else {
                this.setCollapsed(true);
            }

            this.gestureDetector = new GestureDetector(this.getContext(), this);
        }
    }

    /**
     * Flexbox items and intake rows exclude each other. Adding a flexbox item clears and hides any
     * intake rows, reveals the flexbox if it was hidden, and applies the 8 dp margin when the
     * content field is hidden.
     */
    public void addItemView(View view) {
        if (this.intakeListView.getItems().size() > 0) {
            this.intakeListView.clearItems();
            this.intakeListView.setEnabled(false);
            this.intakeListView.setVisibility(View.GONE);
        }

        if (this.itemsFlexbox.getVisibility() == View.GONE) {
            this.itemsFlexbox.setVisibility(View.VISIBLE);
            this.itemsFlexbox.setEnabled(true);
        }

        if (this.contentEditText.getVisibility() == View.GONE) {
            this.setDefaultTopMargin();
        }

        this.itemsFlexbox.addView(view);
    }

    /**
     * The reverse of addItemView: it removes and hides any flexbox children, shows the intake list
     * with its checkboxes hidden, and appends one row per call.
     */
    public void showIntakeList(String detailDesc, String mTimeDesc, String dosageAmount, boolean enabled) {
        if (this.itemsFlexbox.getFlexItemCount() > 0) {
            this.itemsFlexbox.setVisibility(View.GONE);
            this.itemsFlexbox.setEnabled(false);
            this.itemsFlexbox.removeAllViews();
        }

        if (this.intakeListView.getVisibility() == View.GONE) {
            this.intakeListView.setVisibility(View.VISIBLE);
            this.intakeListView.setEnabled(true);
        }

        this.intakeListView.hideCheckBoxes();
        this.intakeListView.addItem(detailDesc, mTimeDesc, dosageAmount, enabled);
    }

    /**
     * Empties the intake list's items and empties and hides the flexbox; the intake list's
     * visibility is left as it is.
     */
    public void resetItems() {
        this.intakeListView.clearItems();
        this.itemsFlexbox.setVisibility(View.GONE);
        this.itemsFlexbox.setEnabled(false);
        this.itemsFlexbox.removeAllViews();
    }

    /**
     * Receives the content text once edits have paused for 100 ms, including changes made through
     * setContentText.
     */
    public interface ContentTextListener {
        void onContentTextChanged(String text);
    }
}
