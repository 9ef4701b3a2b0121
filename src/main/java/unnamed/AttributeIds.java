/*
 * Holds a fixed set of int identifiers as public static final fields, which other code reads
 * directly by field name.
 */
package unnamed;

public final class AttributeIds {
    public static final int alpha = 2130968632;
    /**
     * This field is declared blank and assigned in the static initializer, so unlike the other
     * fields it is not a compile-time constant: callers read it at run time instead of inlining
     * the number, and it cannot serve as a switch case label.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130968991;
    public static final int fontProviderAuthority = 2130968993;
    public static final int fontProviderCerts = 2130968994;
    public static final int fontProviderFetchStrategy = 2130968995;
    public static final int fontProviderFetchTimeout = 2130968996;
    public static final int fontProviderPackage = 2130968997;
    public static final int fontProviderQuery = 2130968998;
    public static final int fontStyle = 2130968999;
    public static final int fontVariationSettings = 2130969000;
    public static final int fontWeight = 2130969001;
    public static final int keylines = 2130969070;
    public static final int layout_anchor = 2130969076;
    public static final int layout_anchorGravity = 2130969077;
    public static final int layout_behavior = 2130969079;
    public static final int layout_dodgeInsetEdges = 2130969123;
    public static final int layout_insetEdge = 2130969136;
    public static final int layout_keyline = 2130969137;
    public static final int statusBarBackground = 2130969357;
    public static final int ttcIndex = 2130969469;

    static {
        coordinatorLayoutStyle = 2130968831;
    }
}
