/*
 * Holds the integer IDs of the string resources visible to this package, as compile-time constants
 * that code hands to the Android resource APIs to fetch text. Each ID packs the app package byte
 * 0x7F, the string type byte 0x0F and an entry index in the low 16 bits, so 2131689474 is
 * 0x7F0F0002, entry 2, and the last, 2131690035, is entry 563. Values rise with the names in ASCII
 * order but skip many indexes, so no ID can be found by adding an offset to another. Since javac
 * inlines static final ints, callers need recompiling when these numbers move.
 */
package com.velnelia.liveness;

public final class R$string {
   /**
    * The abc_ entries fill indexes 2 through 30 with no gap; abc_toolbar_collapse_description,
    * 2131689502, is entry 30.
    */
   public static final int abc_action_bar_home_description = 2131689474;
   public static final int abc_action_bar_up_description = 2131689475;
   public static final int abc_action_menu_overflow_description = 2131689476;
   public static final int abc_action_mode_done = 2131689477;
   public static final int abc_activity_chooser_view_see_all = 2131689478;
   public static final int abc_activitychooserview_choose_application = 2131689479;
   public static final int abc_capital_off = 2131689480;
   public static final int abc_capital_on = 2131689481;
   public static final int abc_font_family_body_1_material = 2131689482;
   public static final int abc_font_family_body_2_material = 2131689483;
   public static final int abc_font_family_button_material = 2131689484;
   public static final int abc_font_family_caption_material = 2131689485;
   public static final int abc_font_family_display_1_material = 2131689486;
   public static final int abc_font_family_display_2_material = 2131689487;
   public static final int abc_font_family_display_3_material = 2131689488;
   public static final int abc_font_family_display_4_material = 2131689489;
   public static final int abc_font_family_headline_material = 2131689490;
   public static final int abc_font_family_menu_material = 2131689491;
   public static final int abc_font_family_subhead_material = 2131689492;
   public static final int abc_font_family_title_material = 2131689493;
   public static final int abc_search_hint = 2131689494;
   public static final int abc_searchview_description_clear = 2131689495;
   public static final int abc_searchview_description_query = 2131689496;
   public static final int abc_searchview_description_search = 2131689497;
   public static final int abc_searchview_description_submit = 2131689498;
   public static final int abc_searchview_description_voice = 2131689499;
   public static final int abc_shareactionprovider_share_with = 2131689500;
   public static final int abc_shareactionprovider_share_with_application = 2131689501;
   public static final int abc_toolbar_collapse_description = 2131689502;
   /**
    * app_name is entry 42, so the eleven indexes 31 through 41 lie between it and the previous
    * constant; appbar_scrolling_view_behavior below is entry 45 and sorts after app_name because
    * '_' comes before 'b' in ASCII.
    */
   public static final int app_name = 2131689514;
   public static final int appbar_scrolling_view_behavior = 2131689517;
   public static final int bottom_sheet_behavior = 2131689528;
   public static final int cancle = 2131689532;
   public static final int character_counter_pattern = 2131689535;
   /**
    * data_error jumps to entry 184 from entry 63 for character_counter_pattern, the widest gap in
    * this class with 120 indexes unused.
    */
   public static final int data_error = 2131689656;
   public static final int data_loading = 2131689657;
   public static final int download = 2131689671;
   public static final int get_permission_to_apply = 2131689691;
   public static final int get_token_permission = 2131689692;
   public static final int keep_data_true = 2131689736;
   /**
    * The five need_ prompts take consecutive entries 298 through 302, sorted call_log, camera,
    * contact, sms, stogafe; index 303 is skipped before no_auto_to_take_picture at 304.
    */
   public static final int need_call_log_permission = 2131689770;
   public static final int need_camera_permission = 2131689771;
   public static final int need_contact_permission = 2131689772;
   public static final int need_sms_permission = 2131689773;
   public static final int need_stogafe_permission = 2131689774;
   public static final int no_auto_to_take_picture = 2131689776;
   /**
    * The following no_ entries fill 305 to 308 without a gap, ending with no_network at
    * 2131689780.
    */
   public static final int no_call_permission = 2131689777;
   public static final int no_contact_call_permission = 2131689778;
   public static final int no_contact_permission = 2131689779;
   public static final int no_network = 2131689780;
   /**
    * From oliveapp_camera_app_name at entry 312 through oliveapp_string_second at entry 412, all
    * 101 oliveapp_ strings form one unbroken run, so neighbouring constants in this block differ
    * by exactly one.
    */
   public static final int oliveapp_camera_app_name = 2131689784;
   public static final int oliveapp_camera_camera_disabled = 2131689785;
   public static final int oliveapp_camera_camera_error_title = 2131689786;
   public static final int oliveapp_camera_camera_menu_more_label = 2131689787;
   public static final int oliveapp_camera_cannot_connect_camera = 2131689788;
   public static final int oliveapp_camera_count_down_title_text = 2131689789;
   public static final int oliveapp_camera_dialog_ok = 2131689790;
   public static final int oliveapp_camera_effect_none = 2131689791;
   public static final int oliveapp_camera_find_faces = 2131689792;
   public static final int oliveapp_camera_find_no_faces = 2131689793;
   public static final int oliveapp_camera_flash_off = 2131689794;
   public static final int oliveapp_camera_flash_on = 2131689795;
   public static final int oliveapp_camera_image_file_name_format = 2131689796;
   public static final int oliveapp_camera_out_of_memory_warning = 2131689797;
   /**
    * The countdown labels sort as fifteen, off, one, ten, three by name, so their IDs 2131689798
    * to 2131689802 (entries 326 to 330) do not follow the numeric order of the durations.
    */
   public static final int oliveapp_camera_pref_camera_countdown_label_fifteen = 2131689798;
   public static final int oliveapp_camera_pref_camera_countdown_label_off = 2131689799;
   public static final int oliveapp_camera_pref_camera_countdown_label_one = 2131689800;
   public static final int oliveapp_camera_pref_camera_countdown_label_ten = 2131689801;
   public static final int oliveapp_camera_pref_camera_countdown_label_three = 2131689802;
   public static final int oliveapp_camera_pref_camera_flashmode_default = 2131689803;
   /**
    * Each flash mode has an _entry_ string and a separate _label_ string further down, for example
    * entry_auto at 2131689804 and label_auto at 2131689808; they are distinct resources with
    * distinct IDs.
    */
   public static final int oliveapp_camera_pref_camera_flashmode_entry_auto = 2131689804;
   public static final int oliveapp_camera_pref_camera_flashmode_entry_off = 2131689805;
   public static final int oliveapp_camera_pref_camera_flashmode_entry_on = 2131689806;
   public static final int oliveapp_camera_pref_camera_flashmode_label = 2131689807;
   public static final int oliveapp_camera_pref_camera_flashmode_label_auto = 2131689808;
   public static final int oliveapp_camera_pref_camera_flashmode_label_off = 2131689809;
   public static final int oliveapp_camera_pref_camera_flashmode_label_on = 2131689810;
   public static final int oliveapp_camera_pref_camera_flashmode_no_flash = 2131689811;
   public static final int oliveapp_camera_pref_camera_flashmode_title = 2131689812;
   public static final int oliveapp_camera_pref_camera_focusmode_entry_auto = 2131689813;
   public static final int oliveapp_camera_pref_camera_focusmode_entry_infinity = 2131689814;
   public static final int oliveapp_camera_pref_camera_focusmode_entry_macro = 2131689815;
   public static final int oliveapp_camera_pref_camera_focusmode_label_auto = 2131689816;
   public static final int oliveapp_camera_pref_camera_focusmode_label_infinity = 2131689817;
   public static final int oliveapp_camera_pref_camera_focusmode_label_macro = 2131689818;
   public static final int oliveapp_camera_pref_camera_focusmode_title = 2131689819;
   public static final int oliveapp_camera_pref_camera_hdr_default = 2131689820;
   public static final int oliveapp_camera_pref_camera_hdr_label = 2131689821;
   public static final int oliveapp_camera_pref_camera_hdr_plus_default = 2131689822;
   public static final int oliveapp_camera_pref_camera_id_default = 2131689823;
   /**
    * The camera id strings also come as entry and label pairs, with back before front in each pair
    * purely because of name order, giving 2131689824 through 2131689827.
    */
   public static final int oliveapp_camera_pref_camera_id_entry_back = 2131689824;
   public static final int oliveapp_camera_pref_camera_id_entry_front = 2131689825;
   public static final int oliveapp_camera_pref_camera_id_label_back = 2131689826;
   public static final int oliveapp_camera_pref_camera_id_label_front = 2131689827;
   public static final int oliveapp_camera_pref_camera_id_title = 2131689828;
   /**
    * Picture sizes sort as text, so 13mp (entry 357) comes before 1_3mp (358) and 1mp (360) comes
    * after 1_5mp (359); an ID's position says nothing about resolution.
    */
   public static final int oliveapp_camera_pref_camera_picturesize_entry_13mp = 2131689829;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_1_3mp = 2131689830;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_1_5mp = 2131689831;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_1mp = 2131689832;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_2mp = 2131689833;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_2mp_wide = 2131689834;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_3mp = 2131689835;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_4mp = 2131689836;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_5mp = 2131689837;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_8mp = 2131689838;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_qvga = 2131689839;
   public static final int oliveapp_camera_pref_camera_picturesize_entry_vga = 2131689840;
   public static final int oliveapp_camera_pref_camera_picturesize_title = 2131689841;
   public static final int oliveapp_camera_pref_camera_scenemode_title = 2131689842;
   public static final int oliveapp_camera_pref_camera_settings_category = 2131689843;
   public static final int oliveapp_camera_pref_camera_timer_default = 2131689844;
   public static final int oliveapp_camera_pref_camera_timer_sound_default = 2131689845;
   public static final int oliveapp_camera_pref_camera_timer_sound_title = 2131689846;
   public static final int oliveapp_camera_pref_camera_timer_title = 2131689847;
   public static final int oliveapp_camera_pref_camera_video_flashmode_default = 2131689848;
   public static final int oliveapp_camera_pref_camera_whitebalance_default = 2131689849;
   public static final int oliveapp_camera_pref_exposure_default = 2131689850;
   public static final int oliveapp_camera_pref_exposure_label = 2131689851;
   public static final int oliveapp_camera_pref_exposure_title = 2131689852;
   public static final int oliveapp_camera_sd_cannot_used = 2131689853;
   public static final int oliveapp_camera_set_duration = 2131689854;
   public static final int oliveapp_camera_setting_off = 2131689855;
   /**
    * oliveapp_camera_setting_off and oliveapp_camera_setting_off_value are separate strings at
    * 2131689855 and 2131689856, and the _on pair below is split the same way.
    */
   public static final int oliveapp_camera_setting_off_value = 2131689856;
   public static final int oliveapp_camera_setting_on = 2131689857;
   public static final int oliveapp_camera_setting_on_value = 2131689858;
   public static final int oliveapp_camera_tap_to_focus = 2131689859;
   public static final int oliveapp_camera_time_lapse_hours = 2131689860;
   public static final int oliveapp_camera_time_lapse_interval_set = 2131689861;
   public static final int oliveapp_camera_time_lapse_minutes = 2131689862;
   public static final int oliveapp_camera_time_lapse_seconds = 2131689863;
   /**
    * The oliveapp_detected_hint_ entries span indexes 392 to 400, and oliveapp_detected_hint_none
    * is one of them at 2131689872, a real resource ID rather than a zero or empty marker.
    */
   public static final int oliveapp_detected_hint_down_face = 2131689864;
   public static final int oliveapp_detected_hint_face_not_found = 2131689865;
   public static final int oliveapp_detected_hint_face_side_face = 2131689866;
   public static final int oliveapp_detected_hint_face_too_large_face = 2131689867;
   public static final int oliveapp_detected_hint_face_too_small_face = 2131689868;
   public static final int oliveapp_detected_hint_face_up_face = 2131689869;
   public static final int oliveapp_detected_hint_light_too_bright = 2131689870;
   public static final int oliveapp_detected_hint_light_too_dark = 2131689871;
   public static final int oliveapp_detected_hint_none = 2131689872;
   public static final int oliveapp_face_database_image_hint_back = 2131689873;
   public static final int oliveapp_face_database_image_hint_front = 2131689874;
   public static final int oliveapp_face_database_image_hint_front2 = 2131689875;
   public static final int oliveapp_face_hint_focus_here = 2131689876;
   public static final int oliveapp_ready_hint_start = 2131689877;
   /**
    * These step hint strings share names with constants in R$raw, yet oliveapp_step_hint_eyeclose
    * here is 2131689878 while the raw one is 2131623937, so reading the constant from the wrong
    * class fetches a different resource type; R$raw has no focus or headshake entry, and this
    * class has no prestart entry.
    */
   public static final int oliveapp_step_hint_eyeclose = 2131689878;
   public static final int oliveapp_step_hint_focus = 2131689879;
   public static final int oliveapp_step_hint_headshake = 2131689880;
   public static final int oliveapp_step_hint_headup = 2131689881;
   public static final int oliveapp_step_hint_mouthopen = 2131689882;
   public static final int oliveapp_string_count_down = 2131689883;
   public static final int oliveapp_string_second = 2131689884;
   /**
    * password_toggle_content_description jumps to entry 421, leaving 413 through 420 unused, and
    * the four path_password_ entries follow at 422 to 425.
    */
   public static final int password_toggle_content_description = 2131689893;
   public static final int path_password_eye = 2131689894;
   public static final int path_password_eye_mask_strike_through = 2131689895;
   public static final int path_password_eye_mask_visible = 2131689896;
   public static final int path_password_strike_through = 2131689897;
   /**
    * please_enter is entry 440 and screen_type below is entry 526, a gap of 85 indexes.
    */
   public static final int please_enter = 2131689912;
   public static final int screen_type = 2131689998;
   public static final int search_menu_title = 2131689999;
   /**
    * server_unconnect (531), set_success (533) and status_bar_notification_info_overflow (535) are
    * spaced two apart, so the IDs between them belong to no constant in this class.
    */
   public static final int server_unconnect = 2131690003;
   public static final int set_success = 2131690005;
   public static final int status_bar_notification_info_overflow = 2131690007;
   public static final int to_setting = 2131690029;
   /**
    * warm_hint is the highest string ID here, entry 563, six above to_setting at entry 557.
    */
   public static final int warm_hint = 2131690035;

   /**
    * Private, so no code outside the class can call new R$string() and the class serves only as a
    * holder of constants.
    */
   private R$string() {
   }
}
