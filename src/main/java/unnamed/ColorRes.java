/*
 * Named integer color identifiers, all public static final int fields with literal initializers.
 * Each one is therefore a compile-time constant that javac copies into every class that reads it,
 * so a changed value reaches those classes only when they are recompiled.
 */
package unnamed;

/**
 * Values rise strictly in declaration order and no two fields share one. Every field can therefore
 * be its own case label in a switch over an int color id, and sorting ids numerically gives the
 * order of the declarations below.
 */
public final class ColorRes {
   /**
    * The abc_ fields take consecutive values from 2131099648 to 2131099671, one more per line; for
    * instance abc_btn_colored_borderless_text_material is 2131099648 + 2 = 2131099650.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
   public static final int abc_background_cache_hint_selector_material_light = 2131099649;
   public static final int abc_btn_colored_borderless_text_material = 2131099650;
   public static final int abc_btn_colored_text_material = 2131099651;
   public static final int abc_color_highlight_material = 2131099652;
   public static final int abc_hint_foreground_material_dark = 2131099653;
   public static final int abc_hint_foreground_material_light = 2131099654;
   public static final int abc_input_method_navigation_guard = 2131099655;
   public static final int abc_primary_text_disable_only_material_dark = 2131099656;
   public static final int abc_primary_text_disable_only_material_light = 2131099657;
   public static final int abc_primary_text_material_dark = 2131099658;
   public static final int abc_primary_text_material_light = 2131099659;
   public static final int abc_search_url_text = 2131099660;
   public static final int abc_search_url_text_normal = 2131099661;
   public static final int abc_search_url_text_pressed = 2131099662;
   public static final int abc_search_url_text_selected = 2131099663;
   public static final int abc_secondary_text_material_dark = 2131099664;
   public static final int abc_secondary_text_material_light = 2131099665;
   public static final int abc_tint_btn_checkable = 2131099666;
   public static final int abc_tint_default = 2131099667;
   public static final int abc_tint_edittext = 2131099668;
   public static final int abc_tint_seek_thumb = 2131099669;
   public static final int abc_tint_spinner = 2131099670;
   public static final int abc_tint_switch_track = 2131099671;
   /**
    * Every _dark field in this class, here and above, is directly followed by its _light twin,
    * whose value is exactly one greater. For example, accent_material_dark is 2131099672 and
    * accent_material_light is 2131099673.
    */
   public static final int accent_material_dark = 2131099672;
   public static final int accent_material_light = 2131099673;
   public static final int background_floating_material_dark = 2131099676;
   public static final int background_floating_material_light = 2131099677;
   public static final int background_material_dark = 2131099678;
   public static final int background_material_light = 2131099679;
   public static final int bright_foreground_disabled_material_dark = 2131099683;
   public static final int bright_foreground_disabled_material_light = 2131099684;
   public static final int bright_foreground_inverse_material_dark = 2131099685;
   public static final int bright_foreground_inverse_material_light = 2131099686;
   public static final int bright_foreground_material_dark = 2131099687;
   public static final int bright_foreground_material_light = 2131099688;
   public static final int button_material_dark = 2131099699;
   public static final int button_material_light = 2131099700;
   public static final int dim_foreground_disabled_material_dark = 2131099769;
   public static final int dim_foreground_disabled_material_light = 2131099770;
   public static final int dim_foreground_material_dark = 2131099771;
   public static final int dim_foreground_material_light = 2131099772;
   public static final int error_color_material_dark = 2131099790;
   public static final int error_color_material_light = 2131099791;
   public static final int foreground_material_dark = 2131099792;
   public static final int foreground_material_light = 2131099793;
   public static final int highlighted_text_material_dark = 2131099795;
   public static final int highlighted_text_material_light = 2131099796;
   /**
    * The material_ shades run consecutively from 2131099798 to 2131099809, as single values rather
    * than dark and light pairs.
    */
   public static final int material_blue_grey_800 = 2131099798;
   public static final int material_blue_grey_900 = 2131099799;
   public static final int material_blue_grey_950 = 2131099800;
   public static final int material_deep_teal_200 = 2131099801;
   public static final int material_deep_teal_500 = 2131099802;
   public static final int material_grey_100 = 2131099803;
   public static final int material_grey_300 = 2131099804;
   /**
    * material_grey_50 follows material_grey_300 and gets the larger value 2131099805. Names are
    * ordered as strings, where 5 sorts after 3, not by shade number.
    */
   public static final int material_grey_50 = 2131099805;
   public static final int material_grey_600 = 2131099806;
   public static final int material_grey_800 = 2131099807;
   public static final int material_grey_850 = 2131099808;
   public static final int material_grey_900 = 2131099809;
   /**
    * The two notification fields are consecutive, 2131099879 and 2131099880, and carry no _dark or
    * _light suffix.
    */
   public static final int notification_action_color_filter = 2131099879;
   public static final int notification_icon_bg_color = 2131099880;
   public static final int primary_dark_material_dark = 2131099888;
   public static final int primary_dark_material_light = 2131099889;
   public static final int primary_material_dark = 2131099890;
   public static final int primary_material_light = 2131099891;
   public static final int primary_text_default_material_dark = 2131099892;
   public static final int primary_text_default_material_light = 2131099893;
   public static final int primary_text_disabled_material_dark = 2131099894;
   public static final int primary_text_disabled_material_light = 2131099895;
   public static final int ripple_material_dark = 2131099896;
   public static final int ripple_material_light = 2131099897;
   public static final int secondary_text_default_material_dark = 2131099902;
   public static final int secondary_text_default_material_light = 2131099903;
   public static final int secondary_text_disabled_material_dark = 2131099904;
   public static final int secondary_text_disabled_material_light = 2131099905;
   public static final int switch_thumb_disabled_material_dark = 2131099911;
   public static final int switch_thumb_disabled_material_light = 2131099912;
   public static final int switch_thumb_material_dark = 2131099913;
   public static final int switch_thumb_material_light = 2131099914;
   public static final int switch_thumb_normal_material_dark = 2131099915;
   public static final int switch_thumb_normal_material_light = 2131099916;
   public static final int tooltip_background_dark = 2131099924;
   /**
    * This field holds the largest value in the class, 2131099925, and
    * abc_background_cache_hint_selector_material_dark the smallest, so together they bound every
    * id declared here.
    */
   public static final int tooltip_background_light = 2131099925;
}
