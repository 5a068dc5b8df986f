/*
 * Holds named int constants whose values all begin with 0x7f08. As with its sibling class, fields
 * given a value at declaration are compile-time constants that the compiler copies into callers,
 * while twenty-eight blank finals are set in the static initializer and read from this class at
 * run time. Across all groups, the values cover 0x7f08002b through 0x7f080080 with none repeated,
 * plus the separate runs 0x7f080094 to 0x7f08009b, 0x7f08015b to 0x7f080166, and 0x7f08017f to
 * 0x7f080180.
 */
package app.resources;

/**
 * The class is final and has only static members, so it is used through its name and never holds
 * per-instance state.
 */
public final class Drawables {
  /**
   * This group lists its values in ascending order but skips those held by the two later groups
   * and by the static block. For example, 0x7f080043 falls between abc_ic_clear_material and
   * abc_ic_go_search_api_material, yet it is declared further down as
   * abc_ic_commit_search_api_mtrl_alpha.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002c;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;
  public static final int abc_control_background_material = 0x7f08003d;
  public static final int abc_ic_ab_back_material = 0x7f080040;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;
  public static final int abc_ic_clear_material = 0x7f080042;
  public static final int abc_ic_go_search_api_material = 0x7f080044;
  public static final int abc_ic_menu_overflow_material = 0x7f080047;
  public static final int abc_ic_search_api_material = 0x7f08004b;
  public static final int abc_ic_star_black_16dp = 0x7f08004c;
  public static final int abc_ic_star_black_36dp = 0x7f08004d;
  public static final int abc_ic_star_black_48dp = 0x7f08004e;
  public static final int abc_ic_star_half_black_16dp = 0x7f08004f;
  public static final int abc_ic_star_half_black_36dp = 0x7f080050;
  public static final int abc_ic_star_half_black_48dp = 0x7f080051;
  public static final int abc_ic_voice_search_api_material = 0x7f080052;
  public static final int abc_item_background_holo_dark = 0x7f080053;
  public static final int abc_item_background_holo_light = 0x7f080054;
  public static final int abc_list_divider_material = 0x7f080055;
  public static final int abc_list_focused_holo = 0x7f080057;
  public static final int abc_list_longpressed_holo = 0x7f080058;
  public static final int abc_list_pressed_holo_dark = 0x7f080059;
  public static final int abc_list_pressed_holo_light = 0x7f08005a;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005b;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005c;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005d;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08005e;
  public static final int abc_list_selector_holo_dark = 0x7f08005f;
  public static final int abc_list_selector_holo_light = 0x7f080060;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080066;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080067;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080068;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080069;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080073;
  public static final int abc_vector_test = 0x7f080080;
  /**
   * This starts eight consecutive values, 0x7f080094 to 0x7f08009b, none of which is shared with
   * any other group.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080094;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080095;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080096;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080097;
  public static final int btn_radio_off_mtrl = 0x7f080098;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080099;
  public static final int btn_radio_on_mtrl = 0x7f08009a;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009b;
  /**
   * This starts twelve consecutive values, 0x7f08015b through 0x7f080166. The following pair
   * begins at 0x7f08017f.
   */
  public static final int notification_action_background = 0x7f08015b;
  public static final int notification_bg = 0x7f08015c;
  public static final int notification_bg_low = 0x7f08015d;
  public static final int notification_bg_low_normal = 0x7f08015e;
  public static final int notification_bg_low_pressed = 0x7f08015f;
  public static final int notification_bg_normal = 0x7f080160;
  public static final int notification_bg_normal_pressed = 0x7f080161;
  public static final int notification_icon_background = 0x7f080162;
  public static final int notification_template_icon_bg = 0x7f080163;
  public static final int notification_template_icon_low_bg = 0x7f080164;
  public static final int notification_tile_bg = 0x7f080165;
  public static final int notify_panel_notification_icon_bg = 0x7f080166;
  public static final int tooltip_frame_dark = 0x7f08017f;
  public static final int tooltip_frame_light = 0x7f080180;

  /**
   * This group is declared after the ascending group even though its values lie inside that
   * group's range. To find the field for a given value, every group and the static block must be
   * checked.
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;

  /**
   * The values 0x7f080075 through 0x7f08007f run unbroken here. The value just before, 0x7f080074,
   * is abc_text_cursor_material in the static block, and the one just after, 0x7f080080, is
   * abc_vector_test in the first group.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080075;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080076;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080077;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080078;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080079;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f08007a;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;
  public static final int abc_textfield_search_material = 0x7f08007f;

  /**
   * This is a blank final, not a constant variable. The compiler therefore neither inlines it into
   * readers nor accepts it as a case label, and the static block must assign it exactly once.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  public static final int abc_btn_check_material_anim;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  public static final int abc_list_divider_mtrl_alpha;

  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  public static final int abc_text_cursor_material;

  static {
    // This block runs once, at class initialization, and the first read of any of these
    // twenty-eight fields triggers it. Reads of the inlined constants above leave the class
    // uninitialized.
    abc_ab_share_pack_mtrl_alpha = 0x7f08002b;
    abc_btn_borderless_material = 0x7f08002d;
    abc_btn_check_material = 0x7f08002e;
    abc_btn_check_material_anim = 0x7f08002f;
    abc_btn_colored_material = 0x7f080032;
    abc_btn_default_mtrl_shape = 0x7f080033;
    abc_btn_radio_material = 0x7f080034;
    abc_btn_radio_material_anim = 0x7f080035;
    abc_cab_background_internal_bg = 0x7f08003a;
    abc_cab_background_top_material = 0x7f08003b;
    abc_cab_background_top_mtrl_alpha = 0x7f08003c;
    abc_dialog_material_background = 0x7f08003e;
    abc_edit_text_material = 0x7f08003f;
    // The value 0x7f080056 sits between abc_list_divider_material at 0x7f080055 and
    // abc_list_focused_holo at 0x7f080057, so the first group's run stays unbroken only with this
    // assignment counted.
    abc_list_divider_mtrl_alpha = 0x7f080056;
    abc_menu_hardkey_panel_mtrl_mult = 0x7f080061;
    abc_popup_background_mtrl_mult = 0x7f080062;
    abc_ratingbar_indicator_material = 0x7f080063;
    abc_ratingbar_material = 0x7f080064;
    abc_ratingbar_small_material = 0x7f080065;
    // The assignments from here through abc_tab_indicator_material take 0x7f08006b to 0x7f080072
    // without a break, which fills the space between abc_scrubber_track_mtrl_alpha at 0x7f08006a
    // and abc_tab_indicator_mtrl_alpha at 0x7f080073.
    abc_seekbar_thumb_material = 0x7f08006b;
    abc_seekbar_tick_mark_material = 0x7f08006c;
    abc_seekbar_track_material = 0x7f08006d;
    abc_spinner_mtrl_am_alpha = 0x7f08006e;
    abc_spinner_textfield_background_material = 0x7f08006f;
    abc_switch_thumb_material = 0x7f080070;
    abc_switch_track_mtrl_alpha = 0x7f080071;
    abc_tab_indicator_material = 0x7f080072;
    abc_text_cursor_material = 0x7f080074;
  }
}
