/*
 * Draws a shape edge as a straight line to length or, when height is nonzero, with a round bump at
 * center plus centerShift. The bump is an arc of a circle of radius (height + 2·width)/2, joined
 * to the line by two fillet arcs of radius depth·interpolation. Interpolation moves the circle
 * from just clear of the line toward cornerOffset.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class BubbleEdge extends EdgeTreatment implements Cloneable{

  public float cornerOffset = 0;
  public float width = 0;
  public float height = 0;
  public float depth = 0;
  public float centerShift = 0;

  @Override
  public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath){
    if (height == 0){
      shapePath.lineTo(length, 0);
      return;
    }

    // Worked case: height 20 and width 10 give roundPartRadius 20; with depth 4, cornerOffset 10
    // and interpolation 1, yOffset = 10, radius = 24, shiftedYOffset = 14 and xOffset = √380 ≈
    // 19.5.
    float roundPartRadius = (height + 2 * width) / 2;
    float bubbleDepth = depth * interpolation;
    float bubbleCenter = (center + centerShift);
    float yOffset = (1 - interpolation) * roundPartRadius + cornerOffset * interpolation;

    // A ratio of 1 or more means the big circle no longer crosses the edge line, so the edge stays
    // straight. For example, interpolation 0 puts yOffset at the radius. This early return also
    // keeps the square root below non-negative.
    if (yOffset/roundPartRadius >= 1){
      shapePath.lineTo(length, 0);
      return;
    }

    float radius = roundPartRadius + bubbleDepth;
    float shiftedYOffset = yOffset + bubbleDepth;

    // Horizontal distance from the big circle's center to each fillet's center, where the two
    // circles touch.
    float xOffset = (float) Math.sqrt(radius * radius - shiftedYOffset * shiftedYOffset);

    float leftFreeBorder = bubbleCenter - xOffset;
    float rightFreeBorder = bubbleCenter + xOffset;

    double freeBorderAngleRad = Math.atan(xOffset / shiftedYOffset);
    float freeBorderAngle = (float) Math.toDegrees(freeBorderAngleRad);

    float freeBorderOffsetAngle = 90 - freeBorderAngle;

    shapePath.lineTo(leftFreeBorder, 0);
    shapePath.addArc( (leftFreeBorder - bubbleDepth), 0, (leftFreeBorder + bubbleDepth), 2 * bubbleDepth, 270, freeBorderAngle);
    
    shapePath.addArc(bubbleCenter - roundPartRadius, -roundPartRadius - yOffset, bubbleCenter + roundPartRadius, roundPartRadius - yOffset, 180 - freeBorderOffsetAngle, 2 * freeBorderOffsetAngle - 180);

    shapePath.addArc( (rightFreeBorder - bubbleDepth), 0, (rightFreeBorder + bubbleDepth), 2 * bubbleDepth, 270 - freeBorderAngle, freeBorderAngle);
    shapePath.lineTo(length, 0);
  }


  public void setCenterShift(float centerShift){
    this.centerShift = centerShift;
  }

  public void setWidth(float width){
    this.width = width;
  }

  public void setDepth(float depth){
    this.depth = depth;
  }

  public void setHeight(float height){
    this.height = height;
  }

  public float getCornerOffset(){
    return cornerOffset;
  }

  public void setCornerOffset(float cornerOffset){
    this.cornerOffset = cornerOffset;
  }

  public float getWidth(){
    return width;
  }

  public float getDepth(){
    return depth;
  }

  public float getHeight(){
    return height;
  }
}
