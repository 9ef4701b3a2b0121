/*
 * Integer drawable identifiers, one of them assigned in a static initializer.
 */
package unnamed;

public final class DrawableRes {
   /**
    * abc_vector_test is assigned in the static block rather than by a literal, so it is not a
    * compile-time constant. Readers fetch it at run time, which initializes the class, and unlike
    * the fields below it cannot be a switch case label.
    */
   public static final int abc_vector_test;
   public static final int notification_action_background = 2131231044;
   public static final int notification_bg = 2131231045;
   public static final int notification_bg_low = 2131231046;
   public static final int notification_bg_low_normal = 2131231047;
   public static final int notification_bg_low_pressed = 2131231048;
   public static final int notification_bg_normal = 2131231049;
   public static final int notification_bg_normal_pressed = 2131231050;
   public static final int notification_icon_background = 2131231051;
   public static final int notification_template_icon_bg = 2131231052;
   public static final int notification_template_icon_low_bg = 2131231053;
   public static final int notification_tile_bg = 2131231054;
   public static final int notify_panel_notification_icon_bg = 2131231056;
   static {
      abc_vector_test = 2131230812;
   }
}
