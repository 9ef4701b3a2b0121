package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The {@code ComplexColor} holds data parsed from complex color xml files, which could be a
 * color state list or a gradient.
 *
 * Gradients create a shader while a color state list holds the color and creates other
 * requested states if needed
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;

    // Color for the current state
    public int defaultColor;

    /**
     * defaultColor starts from color and changes later only through onStateChanged or setColor.
     */
    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        defaultColor = color;
    }

    /**
     * Used when the complex color uses a shader, such as a gradient
     *
     * @param shader the shader to contain
     *
     * @return a ComplexColor that holds a shader
     */
    public static ComplexColor fromShader(Shader shader) {
        // Transparent marks "no plain color", so isValid relies on the shader alone here.
        return new ComplexColor(shader, null, Color.TRANSPARENT);
    }

    /**
     * Used to create from a color state list
     *
     * @param colorStateList a color state list to contain
     *
     * @return a ComplexColor holding a color state list
     */
    public static ComplexColor fromColorStateList(ColorStateList colorStateList) {
        // Requires a non-null list; its default color seeds defaultColor.
        return new ComplexColor(null, colorStateList, colorStateList.getDefaultColor());
    }

    /**
     * Any failure, including a missing resource or malformed XML, yields null instead of an
     * exception.
     */
    public static ComplexColor inflateOrNull(Resources res, int id, Resources.Theme theme) {
        try {
            return inflate(res, id, theme);
        } catch (Exception e) {
            return null;
        }
    }

    public static ComplexColor fromColor(int color) {
        return new ComplexColor(null, null, color);
    }

    /**
     * @return The shader specified by this color or null if no shader exists
     */
    public Shader getShader() {
        return shader;
    }

    public int getColor() {
        return defaultColor;
    }

    public void setColor(int color) {
        defaultColor = color;
    }

    /**
     * @return True if this complex color holds a gradient
     */
    public boolean hasShader() {
        return shader != null;
    }

    /**
     * @return True if the view should redraw when state changes, used for a stateful color
     * state list
     */
    public boolean isStateful() {
        // A shader takes precedence: when one is present, state changes never alter the color.
        return shader == null && colorStateList != null && colorStateList.isStateful();
    }

    /**
     * @return True if this class has a shader or uses a defined color
     */
    public boolean isValid() {
        // A plain color of Color.TRANSPARENT counts as invalid, so
        // fromColor(Color.TRANSPARENT).isValid() is false.
        return hasShader() || defaultColor != Color.TRANSPARENT;
    }

    /**
     * Update to the correct color for the provided {@code state}.
     * @param state The new state for this complex color
     * @return True if the state changed, otherwise false.
     */
    public boolean onStateChanged(int[] state) {
        boolean changed = false;
        if (isStateful()) {
            final int oldColor = defaultColor;
            // Unmatched states fall back to the list's default color. The method reports true only
            // when the resolved color actually differs.
            final int newColor = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
            if (newColor != oldColor) {
                changed = true;
                setColor(newColor);
            }
        }
        return changed;
    }

    public static ComplexColor inflate(Resources res, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final XmlPullParser parser = res.getXml(resId);
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips the prolog, comments and text until the root element or the end of the document.
        while ((type=parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();
        ComplexColor complexColor;
        // Only a gradient or a selector root is accepted. Any other tag fails, with the parser
        // position in the message.
        switch (name) {
            case "gradient":
                final Shader gradient = GradientInflater.inflate(res, parser, attrs, theme);
                complexColor = ComplexColor.fromShader(gradient);
                break;
            case "selector":
                final ColorStateList colorStateList = ColorStateListInflater.inflate(res, parser, attrs, theme);
                complexColor = ComplexColor.fromColorStateList(colorStateList);
                break;
            default:
                throw new XmlPullParserException(parser.getPositionDescription()
                        + ": unsupported complex color tag " + name);
        }

        return complexColor;
    }
}
