/*
 * Holds the integer IDs of the mipmap image resources visible to this package, as compile-time
 * constants that code hands to the Android resource APIs to load an image. Each ID packs the app
 * package byte 0x7F, the type byte 0x0C and an entry index in the low 16 bits, so 2131492920 is
 * 0x7F0C0038, entry 56. The 42 entries run without a gap from 56 to 97, in the ASCII order of
 * their names. Because javac inlines static final ints into the classes that read them, those
 * callers must be recompiled when these values change.
 */
package com.velnelia.liveness;

public final class R$mipmap {
   public static final int oliveapp_background_filter_landscape_tablet = 2131492920;
   public static final int oliveapp_background_filter_portrait_phone = 2131492921;
   public static final int oliveapp_background_filter_portrait_tablet = 2131492922;
   public static final int oliveapp_chin = 2131492923;
   public static final int oliveapp_chin_up = 2131492924;
   public static final int oliveapp_close_icon = 2131492925;
   public static final int oliveapp_detect_eye_location = 2131492926;
   public static final int oliveapp_detect_frame = 2131492927;
   /**
    * The images with _tablet, _landscape_tablet and _portrait_ suffixes are separate resources
    * with IDs of their own, so calling code has to pick the constant for the layout it wants; no
    * single ID switches between them.
    */
   public static final int oliveapp_detect_frame_landscape_tablet = 2131492928;
   public static final int oliveapp_detect_frame_portrait_tablet = 2131492929;
   public static final int oliveapp_detect_hint_left_corner = 2131492930;
   public static final int oliveapp_detect_hint_right_corner = 2131492931;
   public static final int oliveapp_divider_tablet = 2131492932;
   public static final int oliveapp_homepage_bg_portrait_tablet = 2131492933;
   public static final int oliveapp_liveness_finish_bg_landscape_tablet = 2131492934;
   /**
    * oliveapp_liveness_finish_button (2131492935) and its _click twin (2131492936) are two
    * distinct images that sit next to each other only because their names sort together.
    */
   public static final int oliveapp_liveness_finish_button = 2131492935;
   public static final int oliveapp_liveness_finish_button_click = 2131492936;
   public static final int oliveapp_liveness_finish_click_tablet = 2131492937;
   public static final int oliveapp_liveness_finish_fail = 2131492938;
   public static final int oliveapp_liveness_finish_fail_tablet = 2131492939;
   public static final int oliveapp_liveness_finish_pass = 2131492940;
   public static final int oliveapp_liveness_finish_pass_tablet = 2131492941;
   public static final int oliveapp_liveness_finish_retry = 2131492942;
   public static final int oliveapp_liveness_finish_retry_click = 2131492943;
   public static final int oliveapp_liveness_finish_retry_click_tablet = 2131492944;
   public static final int oliveapp_liveness_finish_retry_tablet = 2131492945;
   public static final int oliveapp_liveness_finish_return_click_tablet = 2131492946;
   public static final int oliveapp_liveness_finish_return_tablet = 2131492947;
   public static final int oliveapp_liveness_finish_tablet = 2131492948;
   public static final int oliveapp_liveness_result_border = 2131492949;
   public static final int oliveapp_liveness_result_face_border = 2131492950;
   public static final int oliveapp_liveness_result_right = 2131492951;
   public static final int oliveapp_liveness_result_wrong = 2131492952;
   public static final int oliveapp_liveness_resultpage_bg = 2131492953;
   public static final int oliveapp_liveness_return = 2131492954;
   public static final int oliveapp_liveness_return_click = 2131492955;
   public static final int oliveapp_mouth_close = 2131492956;
   public static final int oliveapp_mouth_open = 2131492957;
   public static final int oliveapp_start_click = 2131492958;
   public static final int oliveapp_start_click_tablet = 2131492959;
   public static final int oliveapp_start_normal = 2131492960;
   public static final int oliveapp_start_tablet = 2131492961;

   /**
    * Private, so no code outside the class can create an instance and the class serves only as a
    * holder of constants.
    */
   private R$mipmap() {
   }
}
