/*
 * Holds named int constants for drawables in two groups: one set inline, the other declared blank
 * and filled in by a static block. Callers only read the fields; the class has no methods, and
 * nothing changes a value after class initialization. Both groups list their values in ascending
 * order. Together they cover every value from 0x7f080007 to 0x7f08005c exactly once, while the
 * inline group alone continues past that range.
 */
package unnamed;

/**
 * Simplified access to material resources.
 *
 */
public final class DrawableIds
{
    /**
     * Each field in this inline group is a constant variable under the Java language rules, so
     * javac copies its value into every class that uses it, and a caller compiled against an older
     * value keeps it until recompiled. These fields may also appear as switch case labels and
     * annotation values, and reading one does not run the static initializer.
     */
    public final static int abc_action_bar_item_background_material = 0x7f080008;
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public final static int abc_control_background_material = 0x7f080019;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public final static int abc_ic_clear_material = 0x7f08001e;
    public final static int abc_ic_go_search_api_material = 0x7f080020;
    public final static int abc_ic_menu_overflow_material = 0x7f080023;
    /**
     * From 0x7f080027 through 0x7f08003c the values climb by one per field, with 0x7f080032 the
     * only value skipped.
     */
    public final static int abc_ic_search_api_material = 0x7f080027;
    public final static int abc_ic_star_black_16dp = 0x7f080028;
    public final static int abc_ic_star_black_36dp = 0x7f080029;
    public final static int abc_ic_star_black_48dp = 0x7f08002a;
    public final static int abc_ic_star_half_black_16dp = 0x7f08002b;
    public final static int abc_ic_star_half_black_36dp = 0x7f08002c;
    public final static int abc_ic_star_half_black_48dp = 0x7f08002d;
    public final static int abc_ic_voice_search_api_material = 0x7f08002e;
    public final static int abc_item_background_holo_dark = 0x7f08002f;
    public final static int abc_item_background_holo_light = 0x7f080030;
    public final static int abc_list_divider_material = 0x7f080031;
    public final static int abc_list_focused_holo = 0x7f080033;
    public final static int abc_list_longpressed_holo = 0x7f080034;
    public final static int abc_list_pressed_holo_dark = 0x7f080035;
    public final static int abc_list_pressed_holo_light = 0x7f080036;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public final static int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public final static int abc_list_selector_holo_dark = 0x7f08003b;
    public final static int abc_list_selector_holo_light = 0x7f08003c;
    /**
     * The value jumps here from 0x7f08003c to 0x7f080042; 0x7f08003d through 0x7f080041 belong to
     * static-initializer fields such as abc_menu_hardkey_panel_mtrl_mult.
     */
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public final static int abc_vector_test = 0x7f08005c;
    /**
     * Past 0x7f08005c only this inline group has values, and they are sparse: this field jumps
     * from 0x7f08005c to 0x7f080095, and nothing in the class fills that gap.
     */
    public final static int btn_checkbox_checked_mtrl = 0x7f080095;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080096;
    public final static int btn_checkbox_unchecked_mtrl = 0x7f080097;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080098;
    public final static int btn_radio_off_mtrl = 0x7f080099;
    public final static int btn_radio_off_to_on_mtrl_animation = 0x7f08009a;
    public final static int btn_radio_on_mtrl = 0x7f08009b;
    public final static int btn_radio_on_to_off_mtrl_animation = 0x7f08009c;
    /**
     * This run climbs by one from 0x7f080144 to 0x7f08014e, skips 0x7f08014f, and the next field
     * takes 0x7f080150.
     */
    public final static int notification_action_background = 0x7f080144;
    public final static int notification_bg = 0x7f080145;
    public final static int notification_bg_low = 0x7f080146;
    public final static int notification_bg_low_normal = 0x7f080147;
    public final static int notification_bg_low_pressed = 0x7f080148;
    public final static int notification_bg_normal = 0x7f080149;
    public final static int notification_bg_normal_pressed = 0x7f08014a;
    public final static int notification_icon_background = 0x7f08014b;
    public final static int notification_template_icon_bg = 0x7f08014c;
    public final static int notification_template_icon_low_bg = 0x7f08014d;
    public final static int notification_tile_bg = 0x7f08014e;
    public final static int notify_panel_notification_icon_bg = 0x7f080150;
    /**
     * The last two fields hold the highest values in the class, 0x7f080173 and 0x7f080174, with no
     * value between them and 0x7f080150.
     */
    public final static int tooltip_frame_dark = 0x7f080173;
    public final static int tooltip_frame_light = 0x7f080174;

    // Assigned in the static initializer, so these are not compile-time constants
    public final static int abc_ab_share_pack_mtrl_alpha;
    public final static int abc_btn_borderless_material;
    public final static int abc_btn_check_material;
    public final static int abc_btn_check_material_anim;
    public final static int abc_btn_colored_material;
    public final static int abc_btn_default_mtrl_shape;
    public final static int abc_btn_radio_material;
    public final static int abc_btn_radio_material_anim;
    public final static int abc_cab_background_internal_bg;
    public final static int abc_cab_background_top_material;
    public final static int abc_cab_background_top_mtrl_alpha;
    public final static int abc_dialog_material_background;
    public final static int abc_edit_text_material;
    public final static int abc_ic_ab_back_material;
    public final static int abc_ic_commit_search_api_mtrl_alpha;
    public final static int abc_ic_menu_copy_mtrl_am_alpha;
    public final static int abc_ic_menu_cut_mtrl_alpha;
    public final static int abc_ic_menu_paste_mtrl_am_alpha;
    public final static int abc_ic_menu_selectall_mtrl_alpha;
    public final static int abc_ic_menu_share_mtrl_alpha;
    public final static int abc_list_divider_mtrl_alpha;
    public final static int abc_menu_hardkey_panel_mtrl_mult;
    public final static int abc_popup_background_mtrl_mult;
    public final static int abc_ratingbar_indicator_material;
    public final static int abc_ratingbar_material;
    public final static int abc_ratingbar_small_material;
    public final static int abc_seekbar_thumb_material;
    public final static int abc_seekbar_tick_mark_material;
    public final static int abc_seekbar_track_material;
    public final static int abc_spinner_mtrl_am_alpha;
    public final static int abc_spinner_textfield_background_material;
    public final static int abc_switch_thumb_material;
    public final static int abc_switch_track_mtrl_alpha;
    public final static int abc_tab_indicator_material;
    public final static int abc_text_cursor_material;
    public final static int abc_text_select_handle_left_mtrl_dark;
    public final static int abc_text_select_handle_left_mtrl_light;
    public final static int abc_text_select_handle_middle_mtrl_dark;
    public final static int abc_text_select_handle_middle_mtrl_light;
    public final static int abc_text_select_handle_right_mtrl_dark;
    public final static int abc_text_select_handle_right_mtrl_light;
    public final static int abc_textfield_activated_mtrl_alpha;
    public final static int abc_textfield_default_mtrl_alpha;
    public final static int abc_textfield_search_activated_mtrl_alpha;
    public final static int abc_textfield_search_default_mtrl_alpha;
    public final static int abc_textfield_search_material;

    /**
     * The assignments run once, when the JVM initializes the class, in the same order as the
     * declarations above; after this block finishes, the values stay fixed for the life of the
     * class.
     */
    static
    {
        // This is the lowest value in the class; the inline group starts one above it at
        // 0x7f080008.
        abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        abc_btn_borderless_material = 0x7f080009;
        abc_btn_check_material = 0x7f08000a;
        abc_btn_check_material_anim = 0x7f08000b;
        abc_btn_colored_material = 0x7f08000e;
        abc_btn_default_mtrl_shape = 0x7f08000f;
        abc_btn_radio_material = 0x7f080010;
        abc_btn_radio_material_anim = 0x7f080011;
        // The run 0x7f080016 to 0x7f080018 sits between abc_btn_switch_to_on_mtrl_00012 at
        // 0x7f080015 and abc_control_background_material at 0x7f080019.
        abc_cab_background_internal_bg = 0x7f080016;
        abc_cab_background_top_material = 0x7f080017;
        abc_cab_background_top_mtrl_alpha = 0x7f080018;
        abc_dialog_material_background = 0x7f08001a;
        abc_edit_text_material = 0x7f08001b;
        abc_ic_ab_back_material = 0x7f08001c;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
        abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
        abc_ic_menu_share_mtrl_alpha = 0x7f080026;
        // 0x7f080032 fills the single gap between abc_list_divider_material at 0x7f080031 and
        // abc_list_focused_holo at 0x7f080033 in the inline group.
        abc_list_divider_mtrl_alpha = 0x7f080032;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
        abc_popup_background_mtrl_mult = 0x7f08003e;
        abc_ratingbar_indicator_material = 0x7f08003f;
        abc_ratingbar_material = 0x7f080040;
        abc_ratingbar_small_material = 0x7f080041;
        abc_seekbar_thumb_material = 0x7f080047;
        abc_seekbar_tick_mark_material = 0x7f080048;
        abc_seekbar_track_material = 0x7f080049;
        abc_spinner_mtrl_am_alpha = 0x7f08004a;
        abc_spinner_textfield_background_material = 0x7f08004b;
        abc_switch_thumb_material = 0x7f08004c;
        abc_switch_track_mtrl_alpha = 0x7f08004d;
        abc_tab_indicator_material = 0x7f08004e;
        abc_text_cursor_material = 0x7f080050;
        abc_text_select_handle_left_mtrl_dark = 0x7f080051;
        abc_text_select_handle_left_mtrl_light = 0x7f080052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
        abc_text_select_handle_middle_mtrl_light = 0x7f080054;
        abc_text_select_handle_right_mtrl_dark = 0x7f080055;
        abc_text_select_handle_right_mtrl_light = 0x7f080056;
        abc_textfield_activated_mtrl_alpha = 0x7f080057;
        abc_textfield_default_mtrl_alpha = 0x7f080058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
        abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
        // 0x7f08005b is the top of this group; the inline field abc_vector_test takes the next
        // value, 0x7f08005c, which closes the shared range.
        abc_textfield_search_material = 0x7f08005b;
    }
}
