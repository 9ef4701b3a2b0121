/*
 * Holds fixed int identifiers under drawable-style names.
 */
package unnamed;

public final class GoogleDrawableIds {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it; a changed value reaches those classes only after they are recompiled.
     */
    public static final int common_full_open_on_phone = 2131230897;
    public static final int common_google_signin_btn_icon_dark = 2131230898;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230899;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230900;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230901;
    public static final int common_google_signin_btn_icon_disabled = 2131230902;
    public static final int common_google_signin_btn_icon_light = 2131230903;
    public static final int common_google_signin_btn_icon_light_focused = 2131230904;
    public static final int common_google_signin_btn_icon_light_normal = 2131230905;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230906;
    public static final int common_google_signin_btn_text_dark = 2131230907;
    public static final int common_google_signin_btn_text_dark_focused = 2131230908;
    public static final int common_google_signin_btn_text_dark_normal = 2131230909;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230910;
    public static final int common_google_signin_btn_text_disabled = 2131230911;
    public static final int common_google_signin_btn_text_light = 2131230912;
    public static final int common_google_signin_btn_text_light_focused = 2131230913;
    public static final int common_google_signin_btn_text_light_normal = 2131230914;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230915;
    /**
     * Unlike the run above, which rises by one per field, these two values follow a gap, so a
     * value cannot be worked out from its position in the list.
     */
    public static final int googleg_disabled_color_18 = 2131230963;
    public static final int googleg_standard_color_18 = 2131230964;
}
