/*
 * Holds integer identifiers as static final ints, listed in character-code name order, with values
 * strictly rising along with the names, so no two fields share a value. Every field except
 * fab_label is initialized with a literal, so it is a compile-time constant that javac copies into
 * each class that reads it. A changed value here reaches those classes only after they are
 * recompiled. fab_label is a blank final set in the static initializer, so it is not a constant
 * expression: readers load it at run time, and it cannot serve as a switch case label.
 */
package unnamed;

/**
 * Resource IDs.
 */
public final class ResourceIds {
    /**
     * This is the lowest value in the table; every later field holds a larger number.
     */
    public static final int accelerate = 2131361805;
    public static final int accelerateDecelerate = 2131361806;
    public static final int action_bar = 2131361842;
    public static final int action_bar_activity_content = 2131361843;
    public static final int action_bar_container = 2131361844;
    public static final int action_bar_root = 2131361845;
    public static final int action_bar_spinner = 2131361846;
    public static final int action_bar_subtitle = 2131361847;
    public static final int action_bar_title = 2131361848;
    public static final int action_container = 2131361849;
    public static final int action_context_bar = 2131361850;
    public static final int action_divider = 2131361851;
    /**
     * Consecutive fields need not differ by one: 2131361851 is followed by 2131361853, so no id
     * can be derived from a neighbour by adding an offset.
     */
    public static final int action_image = 2131361853;
    public static final int action_menu_divider = 2131361857;
    public static final int action_menu_presenter = 2131361858;
    public static final int action_mode_bar = 2131361859;
    public static final int action_mode_bar_stub = 2131361860;
    public static final int action_mode_close_button = 2131361861;
    public static final int action_text = 2131361863;
    public static final int actions = 2131361865;
    public static final int activity_chooser_view_content = 2131361866;
    public static final int add = 2131361868;
    public static final int alertTitle = 2131361871;
    public static final int anchored = 2131361875;
    public static final int anticipate = 2131361877;
    public static final int anticipateOvershoot = 2131361878;
    public static final int async = 2131361882;
    public static final int blocking = 2131361895;
    public static final int bottom = 2131361896;
    public static final int bounce = 2131361905;
    public static final int buttonPanel = 2131361916;
    public static final int checkbox = 2131361946;
    public static final int chronometer = 2131361953;
    public static final int collapsed = 2131361960;
    public static final int content = 2131361970;
    public static final int contentPanel = 2131361973;
    public static final int custom = 2131361985;
    public static final int customPanel = 2131361986;
    public static final int decelerate = 2131361997;
    public static final int decor_content_parent = 2131361998;
    public static final int default_activity_button = 2131362000;
    public static final int down = 2131362042;
    public static final int edit_query = 2131362048;
    public static final int end = 2131362051;
    public static final int expand_activities_button = 2131362062;
    public static final int expanded = 2131362063;
    public static final int expanded_menu = 2131362064;
    /**
     * Declared without an initializer, so Java's definite-assignment rules require the static
     * block below to assign it exactly once; inside this class, reading it by simple name before
     * that assignment is a compile error.
     */
    public static final int fab_label;
    public static final int fastOutLinearIn = 2131362068;
    public static final int fastOutSlowIn = 2131362069;
    public static final int forever = 2131362091;
    public static final int group_divider = 2131362111;
    public static final int hidden = 2131362123;
    public static final int home = 2131362127;
    public static final int horizontal = 2131362129;
    public static final int icon = 2131362131;
    public static final int icon_group = 2131362135;
    public static final int image = 2131362138;
    public static final int info = 2131362175;
    public static final int italic = 2131362188;
    public static final int item_touch_helper_previous_elevation = 2131362190;
    public static final int left = 2131362200;
    public static final int line1 = 2131362203;
    public static final int line3 = 2131362204;
    public static final int linear = 2131362205;
    public static final int linearOutSlowIn = 2131362207;
    /**
     * Names sort by character code, so listMode comes before list_item because uppercase letters
     * precede the underscore.
     */
    public static final int listMode = 2131362209;
    public static final int list_item = 2131362210;
    public static final int marquee = 2131362211;
    public static final int message = 2131362251;
    public static final int middle = 2131362253;
    public static final int mini = 2131362254;
    public static final int multiply = 2131362285;
    public static final int none = 2131362302;
    public static final int normal = 2131362303;
    public static final int notification_background = 2131362313;
    public static final int notification_main_column = 2131362315;
    public static final int notification_main_column_container = 2131362316;
    public static final int overshoot = 2131362327;
    public static final int parentPanel = 2131362332;
    public static final int progress_circular = 2131362360;
    public static final int progress_horizontal = 2131362361;
    public static final int radio = 2131362365;
    public static final int right = 2131362380;
    public static final int right_icon = 2131362381;
    public static final int right_side = 2131362382;
    public static final int screen = 2131362390;
    public static final int scrollIndicatorDown = 2131362392;
    public static final int scrollIndicatorUp = 2131362393;
    public static final int scrollView = 2131362394;
    public static final int search_badge = 2131362396;
    public static final int search_bar = 2131362397;
    public static final int search_button = 2131362398;
    public static final int search_close_btn = 2131362399;
    public static final int search_edit_frame = 2131362400;
    public static final int search_go_btn = 2131362401;
    public static final int search_mag_icon = 2131362402;
    public static final int search_plate = 2131362403;
    public static final int search_src_text = 2131362404;
    public static final int search_voice_btn = 2131362405;
    public static final int select_dialog_listview = 2131362411;
    public static final int shortcut = 2131362416;
    public static final int spacer = 2131362435;
    public static final int split_action_bar = 2131362438;
    public static final int src_atop = 2131362441;
    public static final int src_in = 2131362442;
    public static final int src_over = 2131362443;
    public static final int start = 2131362445;
    public static final int submenuarrow = 2131362453;
    public static final int submit_area = 2131362454;
    public static final int tabMode = 2131362459;
    public static final int tag_transition_group = 2131362465;
    public static final int tag_unhandled_key_event_manager = 2131362466;
    public static final int tag_unhandled_key_listeners = 2131362467;
    public static final int text = 2131362474;
    /**
     * text2 sits between text and textSpacerNoButtons because a digit sorts before uppercase
     * letters.
     */
    public static final int text2 = 2131362475;
    public static final int textSpacerNoButtons = 2131362478;
    public static final int textSpacerNoTitle = 2131362479;
    /**
     * This is the widest step between neighbours in the table, from 2131362479 to 2131362585, and
     * the ascending order still holds.
     */
    public static final int time = 2131362585;
    public static final int title = 2131362596;
    public static final int titleDividerNoCustom = 2131362597;
    public static final int title_template = 2131362599;
    public static final int top = 2131362606;
    public static final int topPanel = 2131362607;
    public static final int uniform = 2131362622;
    public static final int up = 2131362629;
    public static final int vertical = 2131362631;
    /**
     * Highest value, and last in both name order and value order.
     */
    public static final int wrap_content = 2131362642;

    static {
        // Runs once, when the class is initialized. Reading any of the literal fields does not
        // trigger initialization, because their values are inlined; reading fab_label does.
        fab_label = 2131362065;
    }
}
