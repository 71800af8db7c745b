/*
 * Maps each drawable name to a fixed int through 899 public static final fields, with no methods
 * and no mutable state. Every value has 0x7f08 in its upper sixteen bits, and the values rise
 * strictly in declaration order from 0x7f080064 to 0x7f080676. So no two fields share a value, and
 * any of them can be a switch label or map key. Each field is a Java constant variable: a class
 * that reads it gets the value copied in when it is built, and sees an edit only after a rebuild.
 * The sequence skips values and related names are not always neighbours, so never derive one field
 * from another by offset.
 */
package com.evlerio.serverapi;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would hold nothing, because every member is static. The dollar sign is a legal
 * identifier character, but it gives this class the same binary name that a nested class drawable
 * inside a class R of this package would get, so the two could not live side by side in the
 * package. Callers must write R$drawable literally, and a static import of single fields is the
 * usual way to shorten the uses.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. 0x7f080064 is 2131230820 in decimal: 0x7f080000
   * (2131230720) plus 0x64 (100). Masking any field here with 0xFFFF keeps only the part that
   * differs between fields, 100 for this one, while an unsigned shift right by sixteen gives
   * 0x7f08 for every field. Since 0x7f is below 0x80, the sign bit is clear, so each value is a
   * positive int and the ordering of the hex literals matches ordinary int comparison.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080064;
  public static final int abc_action_bar_item_background_material = 0x7f080065;
  public static final int abc_btn_borderless_material = 0x7f080066;
  public static final int abc_btn_check_material = 0x7f080067;
  public static final int abc_btn_check_material_anim = 0x7f080068;
  /**
   * The suffixes 000 and 015 are just part of the identifiers. The two values, 0x7f080069 and
   * 0x7f08006a, differ by exactly 1, not by 15, so the digits in a name cannot be turned into a
   * value. The same holds for the radio pair a few fields below, at 0x7f08006f and 0x7f080070.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080069;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006a;
  public static final int abc_btn_colored_material = 0x7f08006b;
  public static final int abc_btn_default_mtrl_shape = 0x7f08006c;
  public static final int abc_btn_radio_material = 0x7f08006d;
  public static final int abc_btn_radio_material_anim = 0x7f08006e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080070;
  /**
   * The trailing digits 00001 and 00012 again sit only in the names, and the values 0x7f080071 and
   * 0x7f080072 are consecutive. A lookup that builds a field name from a frame number has to match
   * these exact spellings, zero padding included, because reflection on field names is case and
   * digit exact.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080071;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080072;
  public static final int abc_cab_background_internal_bg = 0x7f080073;
  public static final int abc_cab_background_top_material = 0x7f080074;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080075;
  public static final int abc_control_background_material = 0x7f080076;
  public static final int abc_dialog_material_background = 0x7f080077;
  public static final int abc_edit_text_material = 0x7f080078;
  public static final int abc_ic_ab_back_material = 0x7f080079;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007a;
  public static final int abc_ic_clear_material = 0x7f08007b;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007c;
  public static final int abc_ic_go_search_api_material = 0x7f08007d;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007e;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007f;
  public static final int abc_ic_menu_overflow_material = 0x7f080080;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080081;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080082;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080083;
  public static final int abc_ic_search_api_material = 0x7f080084;
  public static final int abc_ic_voice_search_api_material = 0x7f080085;
  /**
   * The holo entries come in dark and light pairs whose values are adjacent with the dark one
   * first, for example 0x7f080086 and 0x7f080087. This pattern happens to hold for every such pair
   * in this run of names down to abc_list_selector_holo_light. Later groups break it, so code
   * should name both fields rather than compute one from the other.
   */
  public static final int abc_item_background_holo_dark = 0x7f080086;
  public static final int abc_item_background_holo_light = 0x7f080087;
  public static final int abc_list_divider_material = 0x7f080088;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080089;
  public static final int abc_list_focused_holo = 0x7f08008a;
  public static final int abc_list_longpressed_holo = 0x7f08008b;
  public static final int abc_list_pressed_holo_dark = 0x7f08008c;
  public static final int abc_list_pressed_holo_light = 0x7f08008d;
  /**
   * The transition pair takes 0x7f08008e and 0x7f08008f, directly before the disabled pair at
   * 0x7f080090 and 0x7f080091. The plain selector pair follows at 0x7f080092 and 0x7f080093. The
   * fields are ordered by the spelling of their names, so words such as transition or disabled
   * decide where an entry falls, not how entries relate to one another.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008e;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08008f;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080090;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080091;
  public static final int abc_list_selector_holo_dark = 0x7f080092;
  public static final int abc_list_selector_holo_light = 0x7f080093;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080094;
  public static final int abc_popup_background_mtrl_mult = 0x7f080095;
  public static final int abc_ratingbar_indicator_material = 0x7f080096;
  public static final int abc_ratingbar_material = 0x7f080097;
  public static final int abc_ratingbar_small_material = 0x7f080098;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080099;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009a;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009b;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009c;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009d;
  public static final int abc_seekbar_thumb_material = 0x7f08009e;
  public static final int abc_seekbar_tick_mark_material = 0x7f08009f;
  public static final int abc_seekbar_track_material = 0x7f0800a0;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a1;
  public static final int abc_spinner_textfield_background_material = 0x7f0800a2;
  /**
   * The previous field holds 0x7f0800a2 and this one holds 0x7f0800a5, so no field in this class
   * holds 0x7f0800a3 or 0x7f0800a4. A loop that steps through every int from the first value to
   * the last and expects a named field at each step will hit holes like this one.
   */
  public static final int abc_switch_thumb_material = 0x7f0800a5;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800a6;
  public static final int abc_tab_indicator_material = 0x7f0800a7;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a8;
  public static final int abc_text_cursor_material = 0x7f0800a9;
  /**
   * Here the values jump from 0x7f0800a9 to 0x7f0800ad, leaving 0x7f0800aa, 0x7f0800ab and
   * 0x7f0800ac without a field. Together with the earlier two-value hole, this explains the count
   * for the abc_ names below.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ad;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ae;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800af;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b0;
  public static final int abc_textfield_search_material = 0x7f0800b1;
  /**
   * This is the last abc_ name, at 0x7f0800b2, which is 2131230898. The abc_ names fill 74 fields
   * across the 79 values from 0x64 to 0xb2 in the low half: 0xb2 minus 0x64 is 78, plus one gives
   * 79. The five-value difference is exactly the two holes noted above.
   */
  public static final int abc_vector_test = 0x7f0800b2;
  /**
   * This pair takes 0x7f0800b6 and 0x7f0800b7. No field holds 0x7f0800b3 through 0x7f0800b5, so
   * the previous group and this one are not contiguous.
   */
  public static final int avd_hide_password = 0x7f0800b6;
  public static final int avd_show_password = 0x7f0800b7;
  /**
   * The btn_ names fill ten fields on the unbroken run 0x7f0800de to 0x7f0800e7. The jump from
   * 0x7f0800b7 to 0x7f0800de is 0x27, or 39 values, with no field in between.
   */
  public static final int btn_bg_dark = 0x7f0800de;
  public static final int btn_bg_light = 0x7f0800df;
  /**
   * In this order, checked at 0x7f0800e0 is followed by checked_to_unchecked at 0x7f0800e1, then
   * unchecked at 0x7f0800e2 and unchecked_to_checked at 0x7f0800e3. The two resting states
   * therefore differ by 2, not 1. The radio fields below repeat the shape: off at 0x7f0800e4 and
   * on at 0x7f0800e6.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;
  public static final int btn_radio_off_mtrl = 0x7f0800e4;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;
  public static final int btn_radio_on_mtrl = 0x7f0800e6;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;
  /**
   * This name begins a block of 23 fields on the unbroken run 0x7f0800ee (2131230958) to
   * 0x7f080104: 0x104 minus 0xee is 22, plus one gives 23. No field in the class holds 0x7f0800e8
   * through 0x7f0800ed.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800ee;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800ef;
  public static final int com_facebook_auth_dialog_header_background = 0x7f0800f0;
  public static final int com_facebook_button_background = 0x7f0800f1;
  public static final int com_facebook_button_icon = 0x7f0800f2;
  public static final int com_facebook_button_like_background = 0x7f0800f3;
  public static final int com_facebook_button_like_icon_selected = 0x7f0800f4;
  public static final int com_facebook_button_send_background = 0x7f0800f5;
  /**
   * The blue and white icon variants are adjacent, at 0x7f0800f6 and 0x7f0800f7, with blue first
   * because of spelling order. Nothing in the class ties a colour word to a fixed offset, so keep
   * both names explicit wherever a caller chooses between them.
   */
  public static final int com_facebook_button_send_icon_blue = 0x7f0800f6;
  public static final int com_facebook_button_send_icon_white = 0x7f0800f7;
  public static final int com_facebook_close = 0x7f0800f8;
  public static final int com_facebook_favicon_blue = 0x7f0800f9;
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800fa;
  public static final int com_facebook_profile_picture_blank_square = 0x7f0800fb;
  public static final int com_facebook_send_button_icon = 0x7f0800fc;
  /**
   * The tooltip entries form two sets of four: black at 0x7f0800fd to 0x7f080100 and blue at
   * 0x7f080101 to 0x7f080104. Each black field sits exactly 4 below its blue counterpart, for
   * example topnub at 0xff against 0x103. That offset is only a property of these eight values.
   */
  public static final int com_facebook_tooltip_black_background = 0x7f0800fd;
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800fe;
  public static final int com_facebook_tooltip_black_topnub = 0x7f0800ff;
  public static final int com_facebook_tooltip_black_xout = 0x7f080100;
  public static final int com_facebook_tooltip_blue_background = 0x7f080101;
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080102;
  public static final int com_facebook_tooltip_blue_topnub = 0x7f080103;
  public static final int com_facebook_tooltip_blue_xout = 0x7f080104;
  /**
   * This name starts another unbroken block, 19 fields from 0x7f080106 to 0x7f080118. 0x7f080105
   * has no field, so this block and the previous one do not touch.
   */
  public static final int common_full_open_on_phone = 0x7f080106;
  /**
   * Inside this block, icon_dark at 0x7f080107 and icon_light at 0x7f08010c are 5 apart. text_dark
   * at 0x7f080110 and text_light at 0x7f080115 are also 5 apart, and each text field sits 9 above
   * its icon counterpart. These spacings come from the four suffix variants sorting between the
   * base names. Adding one extra variant to either family would shift them.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080107;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080108;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080109;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08010a;
  /**
   * The disabled entry at 0x7f08010b has no dark or light twin, which is why the light family
   * starts one value later than a strict four-per-colour layout would predict. The matching text
   * entry at 0x7f080114 plays the same role for the text family.
   */
  public static final int common_google_signin_btn_icon_disabled = 0x7f08010b;
  public static final int common_google_signin_btn_icon_light = 0x7f08010c;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08010d;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08010e;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08010f;
  public static final int common_google_signin_btn_text_dark = 0x7f080110;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080111;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080112;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080113;
  public static final int common_google_signin_btn_text_disabled = 0x7f080114;
  public static final int common_google_signin_btn_text_light = 0x7f080115;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080116;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080117;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080118;
  /**
   * These two fields take 0x7f080119 and 0x7f08011a, directly after 0x7f080118, so the values
   * continue without a hole across the change of prefix.
   */
  public static final int custom_progress = 0x7f080119;
  public static final int custom_progress_thumb = 0x7f08011a;
  /**
   * The design_ names fill five consecutive values, 0x7f08011b to 0x7f08011f. After them
   * 0x7f080120 has no field.
   */
  public static final int design_fab_background = 0x7f08011b;
  public static final int design_ic_visibility = 0x7f08011c;
  public static final int design_ic_visibility_off = 0x7f08011d;
  public static final int design_password_eye = 0x7f08011e;
  public static final int design_snackbar_background = 0x7f08011f;
  /**
   * The dkcommon__ names fill 20 fields across the 24 values from 0x7f080121 to 0x7f080138. No
   * field holds 0x7f080123, 0x7f080124, 0x7f080128 or 0x7f08012a. The double underscore is part of
   * each name as written and must be copied exactly by callers.
   */
  public static final int dkcommon__back = 0x7f080121;
  public static final int dkcommon__back_light = 0x7f080122;
  public static final int dkcommon__button_text_shader = 0x7f080125;
  public static final int dkcommon__center_dialog_box__bg = 0x7f080126;
  public static final int dkcommon__center_dialog_box__close = 0x7f080127;
  public static final int dkcommon__circle_loading_view_bg = 0x7f080129;
  public static final int dkcommon__edit_cursor = 0x7f08012b;
  public static final int dkcommon__free_dialog_box__bg = 0x7f08012c;
  public static final int dkcommon__grey_button = 0x7f08012d;
  public static final int dkcommon__ic_back = 0x7f08012e;
  public static final int dkcommon__loading_img = 0x7f08012f;
  public static final int dkcommon__menu_down_view_bg = 0x7f080130;
  public static final int dkcommon__menu_view_bg = 0x7f080131;
  public static final int dkcommon__message_bubble = 0x7f080132;
  public static final int dkcommon__recommend_label = 0x7f080133;
  public static final int dkcommon__refreshing = 0x7f080134;
  /**
   * The shader_button family runs 0x7f080135, 0x7f080136, 0x7f080137 for the plain, _disable and
   * _selector names. Callers that switch between the enabled and disabled states must name both
   * fields, since only spelling order places them next to each other.
   */
  public static final int dkcommon__shader_button = 0x7f080135;
  public static final int dkcommon__shader_button_disable = 0x7f080136;
  public static final int dkcommon__shader_button_selector = 0x7f080137;
  public static final int dkcommon__yellow_button = 0x7f080138;
  /**
   * This name starts the general__ range. It has 43 fields spread over the 133 values from
   * 0x7f08013d to 0x7f0801c1, so 90 values in that span have no field here. 0x1c1 minus 0x13d is
   * 0x84, or 132, plus one gives 133.
   */
  public static final int general__attract_reminder_check_in__button = 0x7f08013d;
  public static final int general__attract_welfare_checked_in__button = 0x7f08013e;
  public static final int general__bookstore_welfare_dlg_tip_arrow_ic = 0x7f080142;
  public static final int general__check_in_rule_blue_bg = 0x7f080147;
  public static final int general__dialog_close_ic = 0x7f080148;
  /**
   * Three names here differ only in underscores. general__dktoast_view__bg is 0x7f080149, the
   * night variant is 0x7f08014a, and general__dktoast_view_bg, with a single underscore before bg,
   * is 0x7f08014b. A slip between the single and the double underscore still compiles and silently
   * selects the other constant.
   */
  public static final int general__dktoast_view__bg = 0x7f080149;
  public static final int general__dktoast_view__night_bg = 0x7f08014a;
  public static final int general__dktoast_view_bg = 0x7f08014b;
  /**
   * The empty view button family takes 0x7f08014c, 0x7f08014d and 0x7f08014e for the plain,
   * _normal and _pressed names. After it, the next field jumps to 0x7f080153.
   */
  public static final int general__empty_view__button = 0x7f08014c;
  public static final int general__empty_view__button_normal = 0x7f08014d;
  public static final int general__empty_view__button_pressed = 0x7f08014e;
  public static final int general__hat_grid_view__back_to_top = 0x7f080153;
  public static final int general__loading__animation = 0x7f080157;
  public static final int general__reading_first_charge_card_button_bg = 0x7f08015c;
  public static final int general__reward_center_dialog_bonus_box_bg = 0x7f080161;
  public static final int general__reward_check_in__button = 0x7f080162;
  public static final int general__reward_digloag_center_white_bg = 0x7f080163;
  public static final int general__shared__back_light = 0x7f080167;
  public static final int general__shared__balloon_background = 0x7f080168;
  public static final int general__shared__balloon_indicator = 0x7f080169;
  /**
   * The circular 48dip trio holds 0x7f08016d to 0x7f08016f. The 48dip token is only part of the
   * name, and nothing here computes a size from it.
   */
  public static final int general__shared__button_circular_48dip = 0x7f08016d;
  public static final int general__shared__button_circular_48dip_normal = 0x7f08016e;
  public static final int general__shared__button_circular_48dip_pressed = 0x7f08016f;
  public static final int general__shared__download_book = 0x7f080178;
  public static final int general__shared__downloaded_book = 0x7f080179;
  public static final int general__shared__empty_view = 0x7f08017a;
  public static final int general__shared__free_message_bubble = 0x7f08017f;
  /**
   * loading_progress1 to loading_progress3 occupy 0x7f080184 to 0x7f080186. For these three only,
   * value equals 0x7f080183 plus the trailing digit: 2 gives 0x7f080185. The field before them,
   * general__shared__loading_pic, holds 0x7f080183 itself, so the formula must not be stretched to
   * a digit of zero.
   */
  public static final int general__shared__loading_pic = 0x7f080183;
  public static final int general__shared__loading_progress1 = 0x7f080184;
  public static final int general__shared__loading_progress2 = 0x7f080185;
  public static final int general__shared__loading_progress3 = 0x7f080186;
  /**
   * The two default thumbs and the vertical seek thumb hold 0x7f0801a0 to 0x7f0801a2. The horz and
   * vert spellings are part of the names.
   */
  public static final int general__shared__thumb_default_horz = 0x7f0801a0;
  public static final int general__shared__thumb_default_vert = 0x7f0801a1;
  public static final int general__shared__thumb_seek_vert = 0x7f0801a2;
  public static final int general__shared__wheel_24dip = 0x7f0801a9;
  public static final int general__shared__wheel_progress_24dip = 0x7f0801aa;
  public static final int general__store_tablayout_header__sign_gift = 0x7f0801b0;
  public static final int general__store_welfare_dialog_little_tip_triangle = 0x7f0801b1;
  public static final int general__toast_bg = 0x7f0801b4;
  public static final int general__welfare_reminder_calendar_tips_bg = 0x7f0801bc;
  /**
   * The single underscore after general makes these names sort after every general__ name, which
   * is why they follow 0x7f0801bc with 0x7f0801bf and 0x7f0801c0. The next field's prefix,
   * genral__, is spelled that way in the identifier and must be written exactly so by callers.
   */
  public static final int general_welfare_check_in_success_above_bg = 0x7f0801bf;
  public static final int general_welfare_check_in_success_below_bg = 0x7f0801c0;
  public static final int genral__reading_first_charge_card_bg = 0x7f0801c1;
  /**
   * The two color_18 names hold 0x7f0801c2 and 0x7f0801c3, directly after 0x7f0801c1.
   */
  public static final int googleg_disabled_color_18 = 0x7f0801c2;
  public static final int googleg_standard_color_18 = 0x7f0801c3;
  /**
   * The ic_ names fill 31 fields across the 47 values from 0x7f0801c4 to 0x7f0801f2: 0x1f2 minus
   * 0x1c4 is 46, plus one gives 47. That leaves 16 values in that span with no field.
   */
  public static final int ic_add_to_lib_btn_blue_bg = 0x7f0801c4;
  public static final int ic_add_to_lib_white = 0x7f0801c5;
  public static final int ic_aspect_ratio = 0x7f0801c7;
  public static final int ic_audiotrack = 0x7f0801c8;
  public static final int ic_check = 0x7f0801ca;
  public static final int ic_chevron_left = 0x7f0801cb;
  public static final int ic_chevron_right = 0x7f0801cc;
  public static final int ic_clock_black_24dp = 0x7f0801cd;
  public static final int ic_default_album_image = 0x7f0801d3;
  /**
   * The digits in ic_forward_30, and in ic_rewind_10 further down, are part of the names only.
   * Their values, 0x7f0801d5 and 0x7f0801e9, bear no numeric relation to those digits.
   */
  public static final int ic_forward_30 = 0x7f0801d5;
  public static final int ic_fullscreen = 0x7f0801d6;
  public static final int ic_fullscreen_exit = 0x7f0801d7;
  public static final int ic_help = 0x7f0801da;
  public static final int ic_keyboard_black_24dp = 0x7f0801dc;
  public static final int ic_launch = 0x7f0801dd;
  public static final int ic_mtrl_checked_circle = 0x7f0801e1;
  public static final int ic_mtrl_chip_checked_black = 0x7f0801e2;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801e3;
  public static final int ic_mtrl_chip_close_circle = 0x7f0801e4;
  /**
   * The pause and play circle fields are adjacent at 0x7f0801e5 and 0x7f0801e6, but the replay one
   * is at 0x7f0801e8. 0x7f0801e7 has no field, so a toggle that adds 1 would land on an unnamed
   * value.
   */
  public static final int ic_pause_circle_filled = 0x7f0801e5;
  public static final int ic_play_circle_filled = 0x7f0801e6;
  public static final int ic_replay_circle_filled = 0x7f0801e8;
  public static final int ic_rewind_10 = 0x7f0801e9;
  public static final int ic_sd = 0x7f0801ea;
  public static final int ic_settings = 0x7f0801eb;
  public static final int ic_skip_next = 0x7f0801ed;
  public static final int ic_skip_previous = 0x7f0801ee;
  public static final int ic_speed = 0x7f0801ef;
  /**
   * Here off at 0x7f0801f0 comes just before on at 0x7f0801f1. In the btn_radio pair earlier, off
   * at 0x7f0800e4 and on at 0x7f0800e6 are 2 apart. The distance between matching states therefore
   * varies from group to group.
   */
  public static final int ic_subtitle_off = 0x7f0801f0;
  public static final int ic_subtitle_on = 0x7f0801f1;
  public static final int ic_unmute = 0x7f0801f2;
  /**
   * The material_ names fill ten consecutive values, 0x7f080204 to 0x7f08020d. The step from
   * 0x7f0801f2 to 0x7f080204 skips 17 values.
   */
  public static final int material_cursor_drawable = 0x7f080204;
  public static final int material_ic_calendar_black_24dp = 0x7f080205;
  public static final int material_ic_clear_black_24dp = 0x7f080206;
  public static final int material_ic_edit_black_24dp = 0x7f080207;
  /**
   * Spelling order puts left at 0x7f080208, next at 0x7f080209, previous at 0x7f08020a and right
   * at 0x7f08020b. So the left and right arrows are 3 apart, while next and previous are adjacent.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080208;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080209;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08020a;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08020b;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08020c;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08020d;
  /**
   * These five notification icon names hold 0x7f08020e to 0x7f080212 without a hole, and the next
   * block begins right at 0x7f080213.
   */
  public static final int media_session_service_notification_ic_music_note = 0x7f08020e;
  public static final int media_session_service_notification_ic_pause = 0x7f08020f;
  public static final int media_session_service_notification_ic_play = 0x7f080210;
  public static final int media_session_service_notification_ic_skip_to_next = 0x7f080211;
  public static final int media_session_service_notification_ic_skip_to_previous = 0x7f080212;
  /**
   * Nine fields run from 0x7f080213 to 0x7f08021b. The bubble entries order size before colour:
   * large_blue 0x213, large_white 0x214, small_blue 0x215, small_white 0x216.
   */
  public static final int messenger_bubble_large_blue = 0x7f080213;
  public static final int messenger_bubble_large_white = 0x7f080214;
  public static final int messenger_bubble_small_blue = 0x7f080215;
  public static final int messenger_bubble_small_white = 0x7f080216;
  public static final int messenger_button_blue_bg_round = 0x7f080217;
  public static final int messenger_button_blue_bg_selector = 0x7f080218;
  public static final int messenger_button_send_round_shadow = 0x7f080219;
  public static final int messenger_button_white_bg_round = 0x7f08021a;
  public static final int messenger_button_white_bg_selector = 0x7f08021b;
  /**
   * This name opens the largest block, 596 fields from 0x7f08021c (2131231260) to 0x7f08046f
   * (2131231855) with no value skipped. Here, and only here, the field count equals last minus
   * first plus one: 0x46f minus 0x21c is 0x253, or 595, plus one gives 596.
   */
  public static final int miuix_appcompat_action_bar_back = 0x7f08021c;
  public static final int miuix_appcompat_action_bar_back_dark = 0x7f08021d;
  public static final int miuix_appcompat_action_bar_back_light = 0x7f08021e;
  /**
   * bg_dark at 0x7f08021f and bg_light at 0x7f080220 are adjacent. In the split_bg entries below,
   * however, split_bg_dark is 0x7f080223 and split_bg_light is 0x7f080226, because the two
   * expanded names sort between them.
   */
  public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08021f;
  public static final int miuix_appcompat_action_bar_bg_light = 0x7f080220;
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f080221;
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080222;
  public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f080223;
  public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f080224;
  public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f080225;
  public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f080226;
  public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f080227;
  public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f080228;
  public static final int miuix_appcompat_action_bar_tab_bg = 0x7f080229;
  public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f08022a;
  public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f08022b;
  public static final int miuix_appcompat_action_button_bg = 0x7f08022c;
  /**
   * From here each action_button verb has six names in the order dark, disable_dark,
   * disable_light, light, normal_dark, normal_light. So blacklist covers 0x7f08022d to 0x7f080232,
   * and its plain dark and light fields are 3 apart. The verbs follow one another in spelling
   * order.
   */
  public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f08022d;
  public static final int miuix_appcompat_action_button_blacklist_disable_dark = 0x7f08022e;
  public static final int miuix_appcompat_action_button_blacklist_disable_light = 0x7f08022f;
  public static final int miuix_appcompat_action_button_blacklist_light = 0x7f080230;
  public static final int miuix_appcompat_action_button_blacklist_normal_dark = 0x7f080231;
  public static final int miuix_appcompat_action_button_blacklist_normal_light = 0x7f080232;
  public static final int miuix_appcompat_action_button_copy_dark = 0x7f080233;
  public static final int miuix_appcompat_action_button_copy_disable_dark = 0x7f080234;
  public static final int miuix_appcompat_action_button_copy_disable_light = 0x7f080235;
  public static final int miuix_appcompat_action_button_copy_light = 0x7f080236;
  public static final int miuix_appcompat_action_button_copy_normal_dark = 0x7f080237;
  public static final int miuix_appcompat_action_button_copy_normal_light = 0x7f080238;
  public static final int miuix_appcompat_action_button_cut_dark = 0x7f080239;
  public static final int miuix_appcompat_action_button_cut_disable_dark = 0x7f08023a;
  public static final int miuix_appcompat_action_button_cut_disable_light = 0x7f08023b;
  public static final int miuix_appcompat_action_button_cut_light = 0x7f08023c;
  public static final int miuix_appcompat_action_button_cut_normal_dark = 0x7f08023d;
  public static final int miuix_appcompat_action_button_cut_normal_light = 0x7f08023e;
  public static final int miuix_appcompat_action_button_delete_dark = 0x7f08023f;
  public static final int miuix_appcompat_action_button_delete_disable_dark = 0x7f080240;
  public static final int miuix_appcompat_action_button_delete_disable_light = 0x7f080241;
  public static final int miuix_appcompat_action_button_delete_light = 0x7f080242;
  public static final int miuix_appcompat_action_button_delete_normal_dark = 0x7f080243;
  public static final int miuix_appcompat_action_button_delete_normal_light = 0x7f080244;
  public static final int miuix_appcompat_action_button_discard_dark = 0x7f080245;
  public static final int miuix_appcompat_action_button_discard_disable_dark = 0x7f080246;
  public static final int miuix_appcompat_action_button_discard_disable_light = 0x7f080247;
  public static final int miuix_appcompat_action_button_discard_light = 0x7f080248;
  public static final int miuix_appcompat_action_button_discard_normal_dark = 0x7f080249;
  public static final int miuix_appcompat_action_button_discard_normal_light = 0x7f08024a;
  /**
   * The edit sextet does not stay together. edit_dark is 0x7f08024b and edit_light is 0x7f08024e,
   * but the six edit_message names take 0x7f08024f to 0x7f080254. edit_normal_dark therefore lands
   * at 0x7f080255, not 0x7f08024f. Any code that locates the normal variant by a fixed offset from
   * the dark one would pick an edit_message field here.
   */
  public static final int miuix_appcompat_action_button_edit_dark = 0x7f08024b;
  public static final int miuix_appcompat_action_button_edit_disable_dark = 0x7f08024c;
  public static final int miuix_appcompat_action_button_edit_disable_light = 0x7f08024d;
  public static final int miuix_appcompat_action_button_edit_light = 0x7f08024e;
  public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f08024f;
  public static final int miuix_appcompat_action_button_edit_message_disable_dark = 0x7f080250;
  public static final int miuix_appcompat_action_button_edit_message_disable_light = 0x7f080251;
  public static final int miuix_appcompat_action_button_edit_message_light = 0x7f080252;
  public static final int miuix_appcompat_action_button_edit_message_normal_dark = 0x7f080253;
  public static final int miuix_appcompat_action_button_edit_message_normal_light = 0x7f080254;
  public static final int miuix_appcompat_action_button_edit_normal_dark = 0x7f080255;
  public static final int miuix_appcompat_action_button_edit_normal_light = 0x7f080256;
  public static final int miuix_appcompat_action_button_favorite_dark = 0x7f080257;
  public static final int miuix_appcompat_action_button_favorite_disable_dark = 0x7f080258;
  public static final int miuix_appcompat_action_button_favorite_disable_light = 0x7f080259;
  public static final int miuix_appcompat_action_button_favorite_light = 0x7f08025a;
  public static final int miuix_appcompat_action_button_favorite_normal_dark = 0x7f08025b;
  public static final int miuix_appcompat_action_button_favorite_normal_light = 0x7f08025c;
  /**
   * The main_ names break the six-per-verb pattern. Seven fields run 0x7f08025d to 0x7f080263: bg,
   * delete, edit, new, new_light, new_normal_light, new_pressed_light. None of them carries a
   * _dark suffix. The lone action_button_more follows at 0x7f080264.
   */
  public static final int miuix_appcompat_action_button_main_bg = 0x7f08025d;
  public static final int miuix_appcompat_action_button_main_delete = 0x7f08025e;
  public static final int miuix_appcompat_action_button_main_edit = 0x7f08025f;
  public static final int miuix_appcompat_action_button_main_new = 0x7f080260;
  public static final int miuix_appcompat_action_button_main_new_light = 0x7f080261;
  public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f080262;
  public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f080263;
  public static final int miuix_appcompat_action_button_more = 0x7f080264;
  /**
   * The regular verb sextets resume with move at 0x7f080265 to 0x7f08026a. The new sextet follows
   * at 0x7f08026b, which is 11 above main_new at 0x7f080260.
   */
  public static final int miuix_appcompat_action_button_move_dark = 0x7f080265;
  public static final int miuix_appcompat_action_button_move_disable_dark = 0x7f080266;
  public static final int miuix_appcompat_action_button_move_disable_light = 0x7f080267;
  public static final int miuix_appcompat_action_button_move_light = 0x7f080268;
  public static final int miuix_appcompat_action_button_move_normal_dark = 0x7f080269;
  public static final int miuix_appcompat_action_button_move_normal_light = 0x7f08026a;
  public static final int miuix_appcompat_action_button_new_dark = 0x7f08026b;
  public static final int miuix_appcompat_action_button_new_disable_dark = 0x7f08026c;
  public static final int miuix_appcompat_action_button_new_disable_light = 0x7f08026d;
  public static final int miuix_appcompat_action_button_new_light = 0x7f08026e;
  public static final int miuix_appcompat_action_button_new_normal_dark = 0x7f08026f;
  public static final int miuix_appcompat_action_button_new_normal_light = 0x7f080270;
  public static final int miuix_appcompat_action_button_paste_dark = 0x7f080271;
  public static final int miuix_appcompat_action_button_paste_disable_dark = 0x7f080272;
  public static final int miuix_appcompat_action_button_paste_disable_light = 0x7f080273;
  public static final int miuix_appcompat_action_button_paste_light = 0x7f080274;
  public static final int miuix_appcompat_action_button_paste_normal_dark = 0x7f080275;
  public static final int miuix_appcompat_action_button_paste_normal_light = 0x7f080276;
  public static final int miuix_appcompat_action_button_pause_dark = 0x7f080277;
  public static final int miuix_appcompat_action_button_pause_disable_dark = 0x7f080278;
  public static final int miuix_appcompat_action_button_pause_disable_light = 0x7f080279;
  public static final int miuix_appcompat_action_button_pause_light = 0x7f08027a;
  public static final int miuix_appcompat_action_button_pause_normal_dark = 0x7f08027b;
  public static final int miuix_appcompat_action_button_pause_normal_light = 0x7f08027c;
  public static final int miuix_appcompat_action_button_refresh_dark = 0x7f08027d;
  public static final int miuix_appcompat_action_button_refresh_disable_dark = 0x7f08027e;
  public static final int miuix_appcompat_action_button_refresh_disable_light = 0x7f08027f;
  public static final int miuix_appcompat_action_button_refresh_light = 0x7f080280;
  public static final int miuix_appcompat_action_button_refresh_normal_dark = 0x7f080281;
  public static final int miuix_appcompat_action_button_refresh_normal_light = 0x7f080282;
  /**
   * remove_blacklist sits at 0x7f080283 to 0x7f080288, far from the blacklist sextet at
   * 0x7f08022d. The distance 0x283 minus 0x22d is 0x56, or 86. Names that read as opposites are
   * not grouped by value.
   */
  public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f080283;
  public static final int miuix_appcompat_action_button_remove_blacklist_disable_dark = 0x7f080284;
  public static final int miuix_appcompat_action_button_remove_blacklist_disable_light = 0x7f080285;
  public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f080286;
  public static final int miuix_appcompat_action_button_remove_blacklist_normal_dark = 0x7f080287;
  public static final int miuix_appcompat_action_button_remove_blacklist_normal_light = 0x7f080288;
  public static final int miuix_appcompat_action_button_rename_dark = 0x7f080289;
  public static final int miuix_appcompat_action_button_rename_disable_dark = 0x7f08028a;
  public static final int miuix_appcompat_action_button_rename_disable_light = 0x7f08028b;
  public static final int miuix_appcompat_action_button_rename_light = 0x7f08028c;
  public static final int miuix_appcompat_action_button_rename_normal_dark = 0x7f08028d;
  public static final int miuix_appcompat_action_button_rename_normal_light = 0x7f08028e;
  public static final int miuix_appcompat_action_button_save_dark = 0x7f08028f;
  public static final int miuix_appcompat_action_button_save_disable_dark = 0x7f080290;
  public static final int miuix_appcompat_action_button_save_disable_light = 0x7f080291;
  public static final int miuix_appcompat_action_button_save_light = 0x7f080292;
  public static final int miuix_appcompat_action_button_save_normal_dark = 0x7f080293;
  public static final int miuix_appcompat_action_button_save_normal_light = 0x7f080294;
  public static final int miuix_appcompat_action_button_search_dark = 0x7f080295;
  public static final int miuix_appcompat_action_button_search_disable_dark = 0x7f080296;
  public static final int miuix_appcompat_action_button_search_disable_light = 0x7f080297;
  public static final int miuix_appcompat_action_button_search_light = 0x7f080298;
  public static final int miuix_appcompat_action_button_search_normal_dark = 0x7f080299;
  public static final int miuix_appcompat_action_button_search_normal_light = 0x7f08029a;
  public static final int miuix_appcompat_action_button_send_dark = 0x7f08029b;
  public static final int miuix_appcompat_action_button_send_disable_dark = 0x7f08029c;
  public static final int miuix_appcompat_action_button_send_disable_light = 0x7f08029d;
  public static final int miuix_appcompat_action_button_send_light = 0x7f08029e;
  public static final int miuix_appcompat_action_button_send_normal_dark = 0x7f08029f;
  public static final int miuix_appcompat_action_button_send_normal_light = 0x7f0802a0;
  public static final int miuix_appcompat_action_button_setting_dark = 0x7f0802a1;
  public static final int miuix_appcompat_action_button_setting_disable_dark = 0x7f0802a2;
  public static final int miuix_appcompat_action_button_setting_disable_light = 0x7f0802a3;
  public static final int miuix_appcompat_action_button_setting_light = 0x7f0802a4;
  public static final int miuix_appcompat_action_button_setting_normal_dark = 0x7f0802a5;
  public static final int miuix_appcompat_action_button_setting_normal_light = 0x7f0802a6;
  public static final int miuix_appcompat_action_button_share_dark = 0x7f0802a7;
  public static final int miuix_appcompat_action_button_share_disable_dark = 0x7f0802a8;
  public static final int miuix_appcompat_action_button_share_disable_light = 0x7f0802a9;
  public static final int miuix_appcompat_action_button_share_light = 0x7f0802aa;
  public static final int miuix_appcompat_action_button_share_normal_dark = 0x7f0802ab;
  public static final int miuix_appcompat_action_button_share_normal_light = 0x7f0802ac;
  public static final int miuix_appcompat_action_button_start_dark = 0x7f0802ad;
  public static final int miuix_appcompat_action_button_start_disable_dark = 0x7f0802ae;
  public static final int miuix_appcompat_action_button_start_disable_light = 0x7f0802af;
  public static final int miuix_appcompat_action_button_start_light = 0x7f0802b0;
  public static final int miuix_appcompat_action_button_start_normal_dark = 0x7f0802b1;
  public static final int miuix_appcompat_action_button_start_normal_light = 0x7f0802b2;
  public static final int miuix_appcompat_action_button_stick_dark = 0x7f0802b3;
  public static final int miuix_appcompat_action_button_stick_disable_dark = 0x7f0802b4;
  public static final int miuix_appcompat_action_button_stick_disable_light = 0x7f0802b5;
  public static final int miuix_appcompat_action_button_stick_light = 0x7f0802b6;
  public static final int miuix_appcompat_action_button_stick_normal_dark = 0x7f0802b7;
  public static final int miuix_appcompat_action_button_stick_normal_light = 0x7f0802b8;
  /**
   * The unfavorite sextet starts at 0x7f0802b9, while favorite starts at 0x7f08021d plus 0x3a, at
   * 0x7f080257. The two are 0x62, or 98, apart, another case where paired meanings sit far apart
   * in value.
   */
  public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f0802b9;
  public static final int miuix_appcompat_action_button_unfavorite_disable_dark = 0x7f0802ba;
  public static final int miuix_appcompat_action_button_unfavorite_disable_light = 0x7f0802bb;
  public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f0802bc;
  public static final int miuix_appcompat_action_button_unfavorite_normal_dark = 0x7f0802bd;
  public static final int miuix_appcompat_action_button_unfavorite_normal_light = 0x7f0802be;
  public static final int miuix_appcompat_action_button_unstick_dark = 0x7f0802bf;
  public static final int miuix_appcompat_action_button_unstick_disable_dark = 0x7f0802c0;
  public static final int miuix_appcompat_action_button_unstick_disable_light = 0x7f0802c1;
  public static final int miuix_appcompat_action_button_unstick_light = 0x7f0802c2;
  public static final int miuix_appcompat_action_button_unstick_normal_dark = 0x7f0802c3;
  public static final int miuix_appcompat_action_button_unstick_normal_light = 0x7f0802c4;
  public static final int miuix_appcompat_action_button_update_dark = 0x7f0802c5;
  public static final int miuix_appcompat_action_button_update_disable_dark = 0x7f0802c6;
  public static final int miuix_appcompat_action_button_update_disable_light = 0x7f0802c7;
  public static final int miuix_appcompat_action_button_update_light = 0x7f0802c8;
  public static final int miuix_appcompat_action_button_update_normal_dark = 0x7f0802c9;
  public static final int miuix_appcompat_action_button_update_normal_light = 0x7f0802ca;
  /**
   * The action_mode entries begin here. bg_dark at 0x7f0802cb and bg_light at 0x7f0802cc are
   * adjacent, as are button_bg_dark and button_bg_light at 0x7f0802cd and 0x7f0802ce.
   */
  public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0802cb;
  public static final int miuix_appcompat_action_mode_bg_light = 0x7f0802cc;
  public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0802cd;
  public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0802ce;
  /**
   * The single_ button backgrounds come as dark and light pairs with the dark one first: disable
   * 0x2cf/0x2d0, normal 0x2d1/0x2d2, pressed 0x2d3/0x2d4, selected 0x2d5/0x2d6, selected_pressed
   * 0x2d7/0x2d8 (all prefixed 0x7f08). Unlike the verb sextets, each light field here sits exactly
   * one above its dark twin.
   */
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f0802cf;
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f0802d0;
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f0802d1;
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f0802d2;
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f0802d3;
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f0802d4;
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f0802d5;
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f0802d6;
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f0802d7;
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f0802d8;
  /**
   * The more button has eight names, 0x7f0802d9 to 0x7f0802e0. The extra selected pair at the end
   * makes this group longer than the six-name verb groups.
   */
  public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f0802d9;
  public static final int miuix_appcompat_action_mode_button_more_disable_dark = 0x7f0802da;
  public static final int miuix_appcompat_action_mode_button_more_disable_light = 0x7f0802db;
  public static final int miuix_appcompat_action_mode_button_more_light = 0x7f0802dc;
  public static final int miuix_appcompat_action_mode_button_more_normal_dark = 0x7f0802dd;
  public static final int miuix_appcompat_action_mode_button_more_normal_light = 0x7f0802de;
  public static final int miuix_appcompat_action_mode_button_more_selected_dark = 0x7f0802df;
  public static final int miuix_appcompat_action_mode_button_more_selected_light = 0x7f0802e0;
  /**
   * The close, done and more immersion groups are three sextets, 0x7f0802e1 to 0x7f0802f2, each in
   * the verb order dark, disable_dark, disable_light, light, normal_dark, normal_light.
   */
  public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f0802e1;
  public static final int miuix_appcompat_action_mode_immersion_close_disable_dark = 0x7f0802e2;
  public static final int miuix_appcompat_action_mode_immersion_close_disable_light = 0x7f0802e3;
  public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f0802e4;
  public static final int miuix_appcompat_action_mode_immersion_close_normal_dark = 0x7f0802e5;
  public static final int miuix_appcompat_action_mode_immersion_close_normal_light = 0x7f0802e6;
  public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f0802e7;
  public static final int miuix_appcompat_action_mode_immersion_done_disable_dark = 0x7f0802e8;
  public static final int miuix_appcompat_action_mode_immersion_done_disable_light = 0x7f0802e9;
  public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f0802ea;
  public static final int miuix_appcompat_action_mode_immersion_done_normal_dark = 0x7f0802eb;
  public static final int miuix_appcompat_action_mode_immersion_done_normal_light = 0x7f0802ec;
  public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f0802ed;
  public static final int miuix_appcompat_action_mode_immersion_more_disable_dark = 0x7f0802ee;
  public static final int miuix_appcompat_action_mode_immersion_more_disable_light = 0x7f0802ef;
  public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f0802f0;
  public static final int miuix_appcompat_action_mode_immersion_more_normal_dark = 0x7f0802f1;
  public static final int miuix_appcompat_action_mode_immersion_more_normal_light = 0x7f0802f2;
  /**
   * The title_button_bg group has eight names, 0x7f0802f3 to 0x7f0802fa. The plain dark and light
   * fields are 3 apart, and the pressed pair closes the group at 0x2f9 and 0x2fa.
   */
  public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f0802f3;
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f0802f4;
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f0802f5;
  public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f0802f6;
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f0802f7;
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f0802f8;
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f0802f9;
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f0802fa;
  public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0802fb;
  public static final int miuix_appcompat_action_mode_title_button_cancel_disable_dark = 0x7f0802fc;
  public static final int miuix_appcompat_action_mode_title_button_cancel_disable_light = 0x7f0802fd;
  public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0802fe;
  public static final int miuix_appcompat_action_mode_title_button_cancel_normal_dark = 0x7f0802ff;
  public static final int miuix_appcompat_action_mode_title_button_cancel_normal_light = 0x7f080300;
  public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f080301;
  public static final int miuix_appcompat_action_mode_title_button_confirm_disable_dark = 0x7f080302;
  public static final int miuix_appcompat_action_mode_title_button_confirm_disable_light = 0x7f080303;
  public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f080304;
  public static final int miuix_appcompat_action_mode_title_button_confirm_normal_dark = 0x7f080305;
  public static final int miuix_appcompat_action_mode_title_button_confirm_normal_light = 0x7f080306;
  public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f080307;
  public static final int miuix_appcompat_action_mode_title_button_delete_disable_dark = 0x7f080308;
  public static final int miuix_appcompat_action_mode_title_button_delete_disable_light = 0x7f080309;
  public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f08030a;
  public static final int miuix_appcompat_action_mode_title_button_delete_normal_dark = 0x7f08030b;
  public static final int miuix_appcompat_action_mode_title_button_delete_normal_light = 0x7f08030c;
  /**
   * deselect_all at 0x7f08030d to 0x7f080312 comes before select_all at 0x7f080313 to 0x7f080318,
   * purely by spelling. The two groups happen to be 6 apart field for field.
   */
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f08030d;
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_dark = 0x7f08030e;
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_light = 0x7f08030f;
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f080310;
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_dark = 0x7f080311;
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_light = 0x7f080312;
  public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f080313;
  public static final int miuix_appcompat_action_mode_title_button_select_all_disable_dark = 0x7f080314;
  public static final int miuix_appcompat_action_mode_title_button_select_all_disable_light = 0x7f080315;
  public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f080316;
  public static final int miuix_appcompat_action_mode_title_button_select_all_normal_dark = 0x7f080317;
  public static final int miuix_appcompat_action_mode_title_button_select_all_normal_light = 0x7f080318;
  /**
   * The title_default_button_bg group repeats the eight-name layout at 0x7f080319 to 0x7f080320.
   * It is the last action_mode entry before the alphabet indexer names.
   */
  public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f080319;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f08031a;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f08031b;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f08031c;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f08031d;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f08031e;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f08031f;
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f080320;
  /**
   * Of these four, bg at 0x7f080321 has no suffix, bg_dark is 0x7f080322, and the overlay pair
   * takes 0x7f080323 and 0x7f080324. There is no bg_light name, so the plain bg field plays that
   * role by name only.
   */
  public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f080321;
  public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f080322;
  public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f080323;
  public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f080324;
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 0x7f080325;
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 0x7f080326;
  /**
   * The arrow_popup names fill 18 fields, 0x7f080327 to 0x7f080338. Each position word has a dark
   * then light field one apart, and the positions follow spelling order: bg, bottom_left,
   * bottom_middle, bottom_right, left, right, top_left, top_middle, top_right.
   */
  public static final int miuix_appcompat_arrow_popup_bg_dark = 0x7f080327;
  public static final int miuix_appcompat_arrow_popup_bg_light = 0x7f080328;
  public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 0x7f080329;
  public static final int miuix_appcompat_arrow_popup_bottom_left_light = 0x7f08032a;
  public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 0x7f08032b;
  public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 0x7f08032c;
  public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 0x7f08032d;
  public static final int miuix_appcompat_arrow_popup_bottom_right_light = 0x7f08032e;
  public static final int miuix_appcompat_arrow_popup_left_dark = 0x7f08032f;
  public static final int miuix_appcompat_arrow_popup_left_light = 0x7f080330;
  public static final int miuix_appcompat_arrow_popup_right_dark = 0x7f080331;
  public static final int miuix_appcompat_arrow_popup_right_light = 0x7f080332;
  public static final int miuix_appcompat_arrow_popup_top_left_dark = 0x7f080333;
  public static final int miuix_appcompat_arrow_popup_top_left_light = 0x7f080334;
  public static final int miuix_appcompat_arrow_popup_top_middle_dark = 0x7f080335;
  public static final int miuix_appcompat_arrow_popup_top_middle_light = 0x7f080336;
  public static final int miuix_appcompat_arrow_popup_top_right_dark = 0x7f080337;
  public static final int miuix_appcompat_arrow_popup_top_right_light = 0x7f080338;
  public static final int miuix_appcompat_arrow_up_down = 0x7f080339;
  public static final int miuix_appcompat_arrow_up_down_integrated = 0x7f08033a;
  public static final int miuix_appcompat_btn_bg_dialog_dark = 0x7f08033b;
  public static final int miuix_appcompat_btn_bg_dialog_light = 0x7f08033c;
  public static final int miuix_appcompat_btn_bg_primary_dark = 0x7f08033d;
  public static final int miuix_appcompat_btn_bg_primary_light = 0x7f08033e;
  public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f08033f;
  public static final int miuix_appcompat_btn_bg_rect_light = 0x7f080340;
  public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f080341;
  public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f080342;
  public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f080343;
  public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f080344;
  public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f080345;
  public static final int miuix_appcompat_btn_bg_warn_light = 0x7f080346;
  public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f080347;
  public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080348;
  public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080349;
  public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f08034a;
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f08034b;
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f08034c;
  /**
   * btn_checkbox_dark is 0x7f08034d but btn_checkbox_light is 0x7f080358, 11 apart, because the
   * ten dialog checkbox names sort between them. The matching state fields further down keep a
   * dark then light order one apart.
   */
  public static final int miuix_appcompat_btn_checkbox_dark = 0x7f08034d;
  public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x7f08034e;
  public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x7f08034f;
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x7f080350;
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x7f080351;
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x7f080352;
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x7f080353;
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x7f080354;
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x7f080355;
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7f080356;
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7f080357;
  public static final int miuix_appcompat_btn_checkbox_light = 0x7f080358;
  public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7f080359;
  public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7f08035a;
  public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7f08035b;
  public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x7f08035c;
  public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x7f08035d;
  public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x7f08035e;
  public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x7f08035f;
  public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x7f080360;
  public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x7f080361;
  public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x7f080362;
  public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x7f080363;
  public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x7f080364;
  public static final int miuix_appcompat_btn_inline_detail_dark = 0x7f080365;
  public static final int miuix_appcompat_btn_inline_detail_disable_dark = 0x7f080366;
  public static final int miuix_appcompat_btn_inline_detail_disable_light = 0x7f080367;
  public static final int miuix_appcompat_btn_inline_detail_light = 0x7f080368;
  public static final int miuix_appcompat_btn_inline_detail_normal_dark = 0x7f080369;
  public static final int miuix_appcompat_btn_inline_detail_normal_light = 0x7f08036a;
  public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 0x7f08036b;
  public static final int miuix_appcompat_btn_inline_detail_pressed_light = 0x7f08036c;
  /**
   * The radio arrow trio holds 0x7f08036d to 0x7f08036f with plain, off and on names and no dark
   * or light split.
   */
  public static final int miuix_appcompat_btn_radio_arrow = 0x7f08036d;
  public static final int miuix_appcompat_btn_radio_arrow_off = 0x7f08036e;
  public static final int miuix_appcompat_btn_radio_arrow_on = 0x7f08036f;
  /**
   * btn_radio_dark at 0x7f080370 and btn_radio_light at 0x7f080371 are adjacent. btn_radio_on_dark
   * at 0x7f080378 and btn_radio_on_light at 0x7f08037b are 3 apart, because the disabled pair
   * sorts between them. The spacing of a pair therefore depends on its name.
   */
  public static final int miuix_appcompat_btn_radio_dark = 0x7f080370;
  public static final int miuix_appcompat_btn_radio_light = 0x7f080371;
  public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7f080372;
  public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7f080373;
  public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x7f080374;
  public static final int miuix_appcompat_btn_radio_off_normal_light = 0x7f080375;
  public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x7f080376;
  public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x7f080377;
  public static final int miuix_appcompat_btn_radio_on_dark = 0x7f080378;
  public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x7f080379;
  public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x7f08037a;
  public static final int miuix_appcompat_btn_radio_on_light = 0x7f08037b;
  public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x7f08037c;
  public static final int miuix_appcompat_btn_radio_on_normal_light = 0x7f08037d;
  public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7f08037e;
  public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7f08037f;
  public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f080380;
  public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f080381;
  public static final int miuix_appcompat_dialog_bg_dark = 0x7f080382;
  public static final int miuix_appcompat_dialog_bg_light = 0x7f080383;
  public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f080384;
  public static final int miuix_appcompat_dialog_round_bg_light = 0x7f080385;
  public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f080386;
  public static final int miuix_appcompat_dialog_title_bg_light = 0x7f080387;
  public static final int miuix_appcompat_divider_line_dark = 0x7f080388;
  public static final int miuix_appcompat_divider_line_light = 0x7f080389;
  public static final int miuix_appcompat_dropdown_indicator_down = 0x7f08038a;
  public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f08038b;
  public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f08038c;
  public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f08038d;
  public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f08038e;
  public static final int miuix_appcompat_edit_text_bg_dark = 0x7f08038f;
  public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f080390;
  public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f080391;
  public static final int miuix_appcompat_edit_text_bg_light = 0x7f080392;
  public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f080393;
  public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f080394;
  public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f080395;
  public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f080396;
  public static final int miuix_appcompat_edit_text_search_bg_dark = 0x7f080397;
  public static final int miuix_appcompat_edit_text_search_bg_light = 0x7f080398;
  public static final int miuix_appcompat_edit_text_search_dark = 0x7f080399;
  public static final int miuix_appcompat_edit_text_search_light = 0x7f08039a;
  /**
   * The expander close entries run 0x7f08039b to 0x7f0803a0, and open repeats the layout at
   * 0x7f0803a1 to 0x7f0803a6. Matching close and open fields are 6 apart.
   */
  public static final int miuix_appcompat_expander_close_dark = 0x7f08039b;
  public static final int miuix_appcompat_expander_close_light = 0x7f08039c;
  public static final int miuix_appcompat_expander_close_normal_dark = 0x7f08039d;
  public static final int miuix_appcompat_expander_close_normal_light = 0x7f08039e;
  public static final int miuix_appcompat_expander_close_pressed_dark = 0x7f08039f;
  public static final int miuix_appcompat_expander_close_pressed_light = 0x7f0803a0;
  public static final int miuix_appcompat_expander_open_dark = 0x7f0803a1;
  public static final int miuix_appcompat_expander_open_light = 0x7f0803a2;
  public static final int miuix_appcompat_expander_open_normal_dark = 0x7f0803a3;
  public static final int miuix_appcompat_expander_open_normal_light = 0x7f0803a4;
  public static final int miuix_appcompat_expander_open_pressed_dark = 0x7f0803a5;
  public static final int miuix_appcompat_expander_open_pressed_light = 0x7f0803a6;
  public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f0803a7;
  public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f0803a8;
  public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f0803a9;
  public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f0803aa;
  public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f0803ab;
  /**
   * floating_window_mask_1 to _4 hold 0x7f0803ac to 0x7f0803af. Within these four only, value
   * equals 0x7f0803ab plus the trailing digit: 3 gives 0x7f0803ae.
   */
  public static final int miuix_appcompat_floating_window_mask_1 = 0x7f0803ac;
  public static final int miuix_appcompat_floating_window_mask_2 = 0x7f0803ad;
  public static final int miuix_appcompat_floating_window_mask_3 = 0x7f0803ae;
  public static final int miuix_appcompat_floating_window_mask_4 = 0x7f0803af;
  public static final int miuix_appcompat_ic_edit_text_search = 0x7f0803b0;
  public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f0803b1;
  public static final int miuix_appcompat_ic_invisible_dark = 0x7f0803b2;
  public static final int miuix_appcompat_ic_invisible_light = 0x7f0803b3;
  public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f0803b4;
  public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f0803b5;
  public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f0803b6;
  public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f0803b7;
  public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f0803b8;
  public static final int miuix_appcompat_ic_visible_dark = 0x7f0803b9;
  public static final int miuix_appcompat_ic_visible_light = 0x7f0803ba;
  public static final int miuix_appcompat_icon_favorite_dark = 0x7f0803bb;
  public static final int miuix_appcompat_icon_favorite_light = 0x7f0803bc;
  public static final int miuix_appcompat_icon_favorite_normal_dark = 0x7f0803bd;
  public static final int miuix_appcompat_icon_favorite_normal_light = 0x7f0803be;
  public static final int miuix_appcompat_icon_favorite_pressed_dark = 0x7f0803bf;
  public static final int miuix_appcompat_icon_favorite_pressed_light = 0x7f0803c0;
  public static final int miuix_appcompat_icon_info_dark = 0x7f0803c1;
  public static final int miuix_appcompat_icon_info_disable_dark = 0x7f0803c2;
  public static final int miuix_appcompat_icon_info_disable_light = 0x7f0803c3;
  public static final int miuix_appcompat_icon_info_light = 0x7f0803c4;
  public static final int miuix_appcompat_icon_info_normal_dark = 0x7f0803c5;
  public static final int miuix_appcompat_icon_info_normal_light = 0x7f0803c6;
  public static final int miuix_appcompat_icon_personal_disable_light = 0x7f0803c7;
  public static final int miuix_appcompat_icon_personal_light = 0x7f0803c8;
  public static final int miuix_appcompat_icon_personal_normal_light = 0x7f0803c9;
  public static final int miuix_appcompat_icon_search_disable_light = 0x7f0803ca;
  public static final int miuix_appcompat_icon_search_light = 0x7f0803cb;
  public static final int miuix_appcompat_icon_search_normal_light = 0x7f0803cc;
  public static final int miuix_appcompat_icon_settings_dark = 0x7f0803cd;
  public static final int miuix_appcompat_icon_settings_disable_dark = 0x7f0803ce;
  public static final int miuix_appcompat_icon_settings_disable_light = 0x7f0803cf;
  public static final int miuix_appcompat_icon_settings_light = 0x7f0803d0;
  public static final int miuix_appcompat_icon_settings_normal_dark = 0x7f0803d1;
  public static final int miuix_appcompat_icon_settings_normal_light = 0x7f0803d2;
  /**
   * The immersion item backgrounds list a plain dark, then first, last, plain light, middle and
   * single variants, 0x7f0803d3 to 0x7f0803dc. So the plain dark and light fields are 5 apart,
   * while each position's dark and light twins are adjacent.
   */
  public static final int miuix_appcompat_immersion_item_bg_dark = 0x7f0803d3;
  public static final int miuix_appcompat_immersion_item_bg_first_dark = 0x7f0803d4;
  public static final int miuix_appcompat_immersion_item_bg_first_light = 0x7f0803d5;
  public static final int miuix_appcompat_immersion_item_bg_last_dark = 0x7f0803d6;
  public static final int miuix_appcompat_immersion_item_bg_last_light = 0x7f0803d7;
  public static final int miuix_appcompat_immersion_item_bg_light = 0x7f0803d8;
  public static final int miuix_appcompat_immersion_item_bg_middle_dark = 0x7f0803d9;
  public static final int miuix_appcompat_immersion_item_bg_middle_light = 0x7f0803da;
  public static final int miuix_appcompat_immersion_item_bg_single_dark = 0x7f0803db;
  public static final int miuix_appcompat_immersion_item_bg_single_light = 0x7f0803dc;
  public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f0803dd;
  public static final int miuix_appcompat_immersion_window_bg_light = 0x7f0803de;
  /**
   * The list item background names run from 0x7f0803df through the small item entries to
   * 0x7f080419. Dialog, dropdown popup, popup and small item families each follow the first, last,
   * middle, single spelling order.
   */
  public static final int miuix_appcompat_list_item_bg_dark = 0x7f0803df;
  public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x7f0803e0;
  public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 0x7f0803e1;
  public static final int miuix_appcompat_list_item_bg_dialog_first_light = 0x7f0803e2;
  public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 0x7f0803e3;
  public static final int miuix_appcompat_list_item_bg_dialog_last_light = 0x7f0803e4;
  public static final int miuix_appcompat_list_item_bg_dialog_light = 0x7f0803e5;
  public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 0x7f0803e6;
  public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 0x7f0803e7;
  public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 0x7f0803e8;
  public static final int miuix_appcompat_list_item_bg_dialog_single_light = 0x7f0803e9;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 0x7f0803ea;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 0x7f0803eb;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 0x7f0803ec;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 0x7f0803ed;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 0x7f0803ee;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 0x7f0803ef;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 0x7f0803f0;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 0x7f0803f1;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 0x7f0803f2;
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 0x7f0803f3;
  public static final int miuix_appcompat_list_item_bg_light = 0x7f0803f4;
  public static final int miuix_appcompat_list_item_bg_normal_dark = 0x7f0803f5;
  public static final int miuix_appcompat_list_item_bg_normal_light = 0x7f0803f6;
  public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x7f0803f7;
  public static final int miuix_appcompat_list_item_bg_pressed_light = 0x7f0803f8;
  public static final int miuix_appcompat_list_item_bg_selected_dark = 0x7f0803f9;
  public static final int miuix_appcompat_list_item_bg_selected_light = 0x7f0803fa;
  public static final int miuix_appcompat_list_menu_bg_dark = 0x7f0803fb;
  public static final int miuix_appcompat_list_menu_bg_light = 0x7f0803fc;
  public static final int miuix_appcompat_list_menu_item_bg_dark = 0x7f0803fd;
  public static final int miuix_appcompat_list_menu_item_bg_light = 0x7f0803fe;
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 0x7f0803ff;
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 0x7f080400;
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 0x7f080401;
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 0x7f080402;
  public static final int miuix_appcompat_list_popup_item_bg_dark = 0x7f080403;
  public static final int miuix_appcompat_list_popup_item_bg_light = 0x7f080404;
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 0x7f080405;
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 0x7f080406;
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 0x7f080407;
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 0x7f080408;
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 0x7f080409;
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 0x7f08040a;
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 0x7f08040b;
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 0x7f08040c;
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 0x7f08040d;
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 0x7f08040e;
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 0x7f08040f;
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 0x7f080410;
  /**
   * The list_small_item names, 0x7f080411 to 0x7f080419, carry only _light suffixes. A dark lookup
   * built by swapping the suffix would name a field that does not exist and would fail at compile
   * time if written directly.
   */
  public static final int miuix_appcompat_list_small_item_bg_light = 0x7f080411;
  public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 0x7f080412;
  public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 0x7f080413;
  public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 0x7f080414;
  public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 0x7f080415;
  public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 0x7f080416;
  public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 0x7f080417;
  public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 0x7f080418;
  public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 0x7f080419;
  public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 0x7f08041a;
  public static final int miuix_appcompat_list_view_item_group_header_bg_light = 0x7f08041b;
  public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f08041c;
  public static final int miuix_appcompat_message_view_bg_error_light = 0x7f08041d;
  public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f08041e;
  public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f08041f;
  public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080420;
  public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080421;
  public static final int miuix_appcompat_number_picker_bg = 0x7f080422;
  public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080423;
  public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080424;
  public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f080425;
  /**
   * popup_mask_1 to _4 hold 0x7f080426 to 0x7f080429. Each is 0x7a, or 122, above the
   * floating_window_mask field with the same digit, a spacing that only reflects how many names
   * sort between the two sets.
   */
  public static final int miuix_appcompat_popup_mask_1 = 0x7f080426;
  public static final int miuix_appcompat_popup_mask_2 = 0x7f080427;
  public static final int miuix_appcompat_popup_mask_3 = 0x7f080428;
  public static final int miuix_appcompat_popup_mask_4 = 0x7f080429;
  public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 0x7f08042a;
  public static final int miuix_appcompat_progressbar_horizontal_bg_light = 0x7f08042b;
  public static final int miuix_appcompat_progressbar_horizontal_dark = 0x7f08042c;
  public static final int miuix_appcompat_progressbar_horizontal_light = 0x7f08042d;
  public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 0x7f08042e;
  public static final int miuix_appcompat_progressbar_horizontal_primary_light = 0x7f08042f;
  public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x7f080430;
  public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x7f080431;
  public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x7f080432;
  public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x7f080433;
  public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x7f080434;
  public static final int miuix_appcompat_progressbar_indeterminate_light = 0x7f080435;
  public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x7f080436;
  public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x7f080437;
  public static final int miuix_appcompat_search_mode_bg_dark = 0x7f080438;
  public static final int miuix_appcompat_search_mode_bg_light = 0x7f080439;
  public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 0x7f08043a;
  public static final int miuix_appcompat_search_mode_edit_text_bg_light = 0x7f08043b;
  public static final int miuix_appcompat_search_mode_input_bg_dark = 0x7f08043c;
  public static final int miuix_appcompat_search_mode_input_bg_light = 0x7f08043d;
  public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f08043e;
  public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f08043f;
  public static final int miuix_appcompat_seekbar_progress_dark = 0x7f080440;
  public static final int miuix_appcompat_seekbar_progress_light = 0x7f080441;
  public static final int miuix_appcompat_settings_window_bg_dark = 0x7f080442;
  public static final int miuix_appcompat_settings_window_bg_light = 0x7f080443;
  /**
   * The sliding button entries cover 0x7f080444 to 0x7f08045b. The slider_off and slider_on groups
   * each have six names, normal and pressed included, while shadow and stroke_light close the run
   * with single fields.
   */
  public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f080444;
  public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f080445;
  public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f080446;
  public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f080447;
  public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f080448;
  public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f080449;
  public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f08044a;
  public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f08044b;
  public static final int miuix_appcompat_sliding_btn_mask_dark = 0x7f08044c;
  public static final int miuix_appcompat_sliding_btn_mask_light = 0x7f08044d;
  public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f08044e;
  public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f08044f;
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f080450;
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f080451;
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f080452;
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f080453;
  public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f080454;
  public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f080455;
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f080456;
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f080457;
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f080458;
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f080459;
  public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f08045a;
  public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f08045b;
  public static final int miuix_appcompat_spinner_bg = 0x7f08045c;
  public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f08045d;
  public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f08045e;
  public static final int miuix_appcompat_text_cursor_dark = 0x7f08045f;
  public static final int miuix_appcompat_text_cursor_light = 0x7f080460;
  /**
   * Each text select handle side has three names in the order plain, _dark, _light: left
   * 0x7f080461 to 0x7f080463, middle 0x7f080464 to 0x7f080466, right 0x7f080467 to 0x7f080469.
   */
  public static final int miuix_appcompat_text_select_handle_left = 0x7f080461;
  public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f080462;
  public static final int miuix_appcompat_text_select_handle_left_light = 0x7f080463;
  public static final int miuix_appcompat_text_select_handle_middle = 0x7f080464;
  public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f080465;
  public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f080466;
  public static final int miuix_appcompat_text_select_handle_right = 0x7f080467;
  public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f080468;
  public static final int miuix_appcompat_text_select_handle_right_light = 0x7f080469;
  public static final int miuix_appcompat_window_bg_dark = 0x7f08046a;
  public static final int miuix_appcompat_window_bg_light = 0x7f08046b;
  public static final int miuix_appcompat_window_bg_secondary_dark = 0x7f08046c;
  public static final int miuix_appcompat_window_bg_secondary_light = 0x7f08046d;
  public static final int miuix_appcompat_window_content_mask_oled = 0x7f08046e;
  /**
   * window_search_mask at 0x7f08046f ends the 596-field block; the next field continues at
   * 0x7f080470 without a hole.
   */
  public static final int miuix_appcompat_window_search_mask = 0x7f08046f;
  /**
   * The sbl names fill nine values, 0x7f080470 to 0x7f080478. The circle_light and
   * circle_light_svg names are adjacent at 0x471 and 0x472.
   */
  public static final int miuix_sbl_loading_progress_bg_light = 0x7f080470;
  public static final int miuix_sbl_loading_progress_circle_light = 0x7f080471;
  public static final int miuix_sbl_loading_progress_circle_light_svg = 0x7f080472;
  public static final int miuix_sbl_simple_indicator_locked_body_blue = 0x7f080473;
  public static final int miuix_sbl_simple_indicator_locked_body_gray = 0x7f080474;
  public static final int miuix_sbl_simple_indicator_locked_header_blue = 0x7f080475;
  public static final int miuix_sbl_simple_indicator_locked_header_gray = 0x7f080476;
  public static final int miuix_sbl_tracking_progress_circle_bg = 0x7f080477;
  public static final int miuix_sbl_tracking_progress_ellipse_bg = 0x7f080478;
  /**
   * The mtrl_ names fill nine fields across the ten values 0x7f080479 to 0x7f080482. No field
   * holds 0x7f080481, so tabs_default_indicator is 2 above popupmenu_background.
   */
  public static final int mtrl_dialog_background = 0x7f080479;
  public static final int mtrl_dropdown_arrow = 0x7f08047a;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08047b;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08047c;
  public static final int mtrl_ic_cancel = 0x7f08047d;
  public static final int mtrl_ic_error = 0x7f08047e;
  public static final int mtrl_navigation_bar_item_background = 0x7f08047f;
  public static final int mtrl_popupmenu_background = 0x7f080480;
  public static final int mtrl_tabs_default_indicator = 0x7f080482;
  /**
   * navigation_empty_icon holds 0x7f080483, and no field holds 0x7f080484 or 0x7f080485 before the
   * notification names.
   */
  public static final int navigation_empty_icon = 0x7f080483;
  /**
   * The notification names fill twelve consecutive values, 0x7f080486 to 0x7f080491: 0x491 minus
   * 0x486 is 11, plus one gives 12. The bg family orders plain, low, low_normal, low_pressed,
   * normal and normal_pressed by spelling.
   */
  public static final int notification_action_background = 0x7f080486;
  public static final int notification_bg = 0x7f080487;
  public static final int notification_bg_low = 0x7f080488;
  public static final int notification_bg_low_normal = 0x7f080489;
  public static final int notification_bg_low_pressed = 0x7f08048a;
  public static final int notification_bg_normal = 0x7f08048b;
  public static final int notification_bg_normal_pressed = 0x7f08048c;
  public static final int notification_icon_background = 0x7f08048d;
  public static final int notification_template_icon_bg = 0x7f08048e;
  public static final int notification_template_icon_low_bg = 0x7f08048f;
  public static final int notification_tile_bg = 0x7f080490;
  public static final int notify_panel_notification_icon_bg = 0x7f080491;
  /**
   * The value jumps from 0x7f080491 to 0x7f0804c2, a step of 0x31, or 49, with no field in
   * between.
   */
  public static final int push_logo = 0x7f0804c2;
  /**
   * From here the fields are sparse: 0x7f08050f, then 0x7f080605 and 0x7f080606, then 0x7f08063b
   * to 0x7f08063d. A range check such as first <= id <= last therefore does not prove that an id
   * matches a field.
   */
  public static final int reading__empty_view__tip_button_stroke_gray = 0x7f08050f;
  public static final int shelf__recommend_add_to_shelf_ic = 0x7f080605;
  public static final int shelf__recommend_already_added_shelf_ic = 0x7f080606;
  public static final int store__fiction_detail_view__free_read_bg = 0x7f08063b;
  public static final int store__fiction_detail_view__free_read_bg_normal = 0x7f08063c;
  public static final int store__fiction_detail_view__free_read_bg_pressed = 0x7f08063d;
  /**
   * The switch_custom names fill six consecutive values, 0x7f08066c to 0x7f080671, as thumb_off,
   * thumb_on, thumb_selector, track_off, track_on, track_selector. Each track field is exactly 3
   * above its thumb counterpart in this group.
   */
  public static final int switch_custom_thumb_off = 0x7f08066c;
  public static final int switch_custom_thumb_on = 0x7f08066d;
  public static final int switch_custom_thumb_selector = 0x7f08066e;
  public static final int switch_custom_track_off = 0x7f08066f;
  public static final int switch_custom_track_on = 0x7f080670;
  public static final int switch_custom_track_selector = 0x7f080671;
  public static final int test_custom_background = 0x7f080672;
  /**
   * title_bar_gradient holds 0x7f080674, and no field holds 0x7f080673, directly after
   * test_custom_background at 0x7f080672.
   */
  public static final int title_bar_gradient = 0x7f080674;
  public static final int tooltip_frame_dark = 0x7f080675;
  /**
   * This is the highest value, 0x7f080676, which is 2131232374. The span from the first field is
   * 0x612, or 1554, so subtracting any two values here stays far inside int range. The 899 fields
   * cover only 899 of the 1555 values in that span.
   */
  public static final int tooltip_frame_light = 0x7f080676;
}
