/*
 * Walks a chain of ConstraintWidgets along one orientation from a head widget, recording its
 * first, last and last visible members, its match-constraint members and their summed positive
 * weights. computeChain moves to a neighbour only when that neighbour's start anchor points back,
 * linking widgets through b_10 and match widgets through a_17. ensureComputed runs the walk once,
 * after which the public fields hold the results.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintChain {
    public int count;
    public ArrayList<ConstraintWidget> matchWidgets;
    public int matchCount;
    public ConstraintWidget firstWidget;
    public boolean hasLeftMatch;
    public ConstraintWidget lastWidget;
    public boolean hasRightMatch;
    public ConstraintWidget lastVisibleWidget;
    public boolean hasMatchOnBothSides;
    public ConstraintWidget tailWidget;
    public boolean computed;
    public ConstraintWidget firstMatch;
    public ConstraintWidget lastMatch;
    public float totalWeight = 0.0f;
    public boolean isCircular = false;
    public ConstraintWidget headWidget;
    public int orientation;

    /**
     * orientation picks the anchor pair: computeChain reads a_10 at orientation*2 and
     * orientation*2+1, so 0 uses indexes 0 and 1, and 1 uses 2 and 3.
     */
    public ConstraintChain(ConstraintWidget widget, int orientation, boolean circular) {
        headWidget = widget;
        this.orientation = orientation;
        isCircular = circular;
    }

    /**
     * True only when i() is not 8, the a_12 entry is MATCH_CONSTRAINT and the a_6 entry is 0 or 3;
     * computeChain also counts 2, so such a widget adds to matchCount but is not collected.
     */
    public static boolean isMatchConstraint(ConstraintWidget widget, int orientation) {
        return widget.i() != 8 && widget.a_12[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.a_6[orientation] == 0 || widget.a_6[orientation] == 3);
    }

    public final void computeChain() {
        int offset = orientation * 2;
        ConstraintWidget widget = headWidget;
        ConstraintWidget previous = widget;
        boolean done = false;
        while (!done) {
            count++;
            ConstraintWidget next = null;
            // Clears this widget's links first, so results from an earlier walk do not survive on
            // it.
            widget.b_10[orientation] = null;
            widget.a_17[orientation] = null;
            // 8 marks a widget that is gone
            if (widget.i() != 8) {
                if (firstWidget == null) {
                    firstWidget = widget;
                }
                lastVisibleWidget = widget;
                if (widget.a_12[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    int[] matchDefaults = widget.a_6;
                    if (matchDefaults[orientation] == 0 || matchDefaults[orientation] == 3 || matchDefaults[orientation] == 2) {
                        matchCount++;
                        float weight = widget.a_16[orientation];
                        // Only positive weights are summed; a widget with weight -1 still counts
                        // in matchCount but adds nothing to totalWeight.
                        if (weight > 0.0f) {
                            totalWeight += widget.a_16[orientation];
                        }
                        if (isMatchConstraint(widget, orientation)) {
                            // A negative weight sets hasLeftMatch, a zero or positive one sets
                            // hasRightMatch.
                            if (weight < 0.0f) {
                                hasLeftMatch = true;
                            } else {
                                hasRightMatch = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }
                            matchWidgets.add(widget);
                        }
                        if (firstMatch == null) {
                            firstMatch = widget;
                        }
                        ConstraintWidget previousMatch = lastMatch;
                        if (previousMatch != null) {
                            previousMatch.a_17[orientation] = widget;
                        }
                        lastMatch = widget;
                    }
                }
            }
            if (previous != widget) {
                previous.b_10[orientation] = widget;
            }
            // Follow the end anchor to the next widget only if that widget points back here
            ConstraintAnchor target = widget.a_10[offset + 1].a_4;
            if (target != null) {
                ConstraintWidget candidate = target.a_8;
                if (candidate.a_10[offset].a_4 != null && candidate.a_10[offset].a_4.a_8 == widget) {
                    next = candidate;
                }
            }
            if (next == null) {
                next = widget;
                done = true;
            }
            previous = widget;
            widget = next;
        }
        lastWidget = widget;
        // tailWidget is lastWidget only for a circular chain in orientation 0; in every other case
        // it is the head.
        if (orientation == 0 && isCircular) {
            tailWidget = lastWidget;
        } else {
            tailWidget = headWidget;
        }
        hasMatchOnBothSides = hasRightMatch && hasLeftMatch;
    }

    /**
     * Later calls return without walking again, so the fields are not refreshed unless computed is
     * reset.
     */
    public void ensureComputed() {
        if (!computed) {
            computeChain();
        }
        computed = true;
    }
}
