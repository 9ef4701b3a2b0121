/*
 * Keeps x, y, width and height read from a ConstraintWidget plus one AnchorSnapshot per anchor
 * that the widget has at construction. applyTo writes these values and connections onto another
 * widget, and updateFrom reads them again from a widget. Anchors are matched by their type in both
 * directions, and the anchor list keeps the size it had at construction.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetSnapshot {
  public int x;
  public int y;
  public int width;
  public int height;
  /**
   * Filled once in the constructor; updateFrom refreshes entries but never adds anchors the widget
   * gained later.
   */
  public ArrayList<AnchorSnapshot> anchors = new ArrayList<>();

  public WidgetSnapshot(ConstraintWidget widget) {
    x = widget.m();
    y = widget.n();
    width = widget.j();
    height = widget.e();
    ArrayList<ConstraintAnchor> anchors = widget.getAnchors();
    int numAnchors = anchors.size();
    for (int i = 0; i < numAnchors; i++) {
      ConstraintAnchor anchor = anchors.get(i);
      this.anchors.add(new AnchorSnapshot(anchor));
    }
  }

  public void applyTo(ConstraintWidget child) {
    child.n(x);
    child.o(y);
    child.k(width);
    child.c(height);
    int numAnchors = this.anchors.size();
    for (int i = 0; i < numAnchors; i++) {
      // Each saved anchor reconnects the child's anchor of the same type.
      anchors.get(i).applyTo(child);
    }
  }

  public void updateFrom(ConstraintWidget widget) {
    x = widget.m();
    y = widget.n();
    width = widget.j();
    height = widget.e();

    int numAnchors = anchors.size();
    for (int i = 0; i < numAnchors; i++) {
      anchors.get(i).updateFrom(widget);
    }
  }

  public static class AnchorSnapshot {
    public ConstraintAnchor anchor;
    public ConstraintAnchor target;
    public int margin;
    public ConstraintAnchor.Strength strength;
    public int goneMargin;

    public AnchorSnapshot(ConstraintAnchor anchor) {
      this.anchor = anchor;
      target = anchor.a_8();
      margin = anchor.b();
      strength = anchor.getStrength();
      goneMargin  = anchor.a_9();
    }

    public void applyTo(ConstraintWidget anchor) {
      // Looks up the target widget's anchor with the saved anchor's type and connects it to the
      // saved target with the saved margin, strength and gone margin.
      anchor.getAnchor(this.anchor.getType()).connect(target, margin, strength, goneMargin);
    }

    public void updateFrom(ConstraintWidget widget) {
      this.anchor = widget.getAnchor(this.anchor.getType());
      // When the widget has no anchor of this type, the snapshot holds no target, zero margins and
      // STRONG strength.
      if (this.anchor != null) {
        target = this.anchor.a_8();
        margin = this.anchor.b();
        strength = this.anchor.getStrength();
        goneMargin = this.anchor.a_9();
      } else {
        target = null;
        margin = 0;
        strength = ConstraintAnchor.Strength.STRONG;
        goneMargin = 0;
      }
    }
  }
}
