/*
 * Draws a shape corner as one straight segment whose two ends are scaled by size times
 * interpolation.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPainter extends CornerTreatment {

    public float angle = -1.0f;

    @Override
    public void getCornerPath(ShapePath shapePath, float cornerAngle, float interpolation, float size) {
        float f4 = size * interpolation;
        // The path starts at (0, size * interpolation), so with interpolation 0 the corner
        // collapses to the origin.
        shapePath.reset(0.0f, f4, 180.0f, 180.0f - cornerAngle);
        double scale = (double) size;
        // End point is (sin(a), sin(90 - a)) times size times interpolation; for example, a = 90,
        // size 10 and interpolation 1 run the segment from (0, 10) to (10, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians((double) cornerAngle)) * scale * ((double) interpolation)),
                (float) (scale * Math.sin(Math.toRadians((double) (90.0f - cornerAngle))) * ((double) interpolation)));
    }
}
