/*
 * Holds compile-time int constants that name drawable resources, one per field, for this package's
 * code to pass to resource-loading calls. No field is computed at run time and none can be
 * reassigned, so the class has no state, no methods and no call order. Each value is a positive
 * hexadecimal int literal. Across the listing, every value is larger than the one before it. Steps
 * between neighbours are often greater than one, so no id should be derived from another by
 * arithmetic; each should be referenced by its own field.
 */
package com.evlerio.readerfeature;

import androidx.annotation.DrawableRes;

/**
 * Every field is public static final with a constant initializer, which makes it a constant
 * variable. Java inlines such a value into each class that reads it, so changing a number here has
 * no effect on already-compiled callers until they are rebuilt. The same property lets these
 * fields serve as case labels in a switch over an int id.
 */
public final class R$drawable {

        /**
         * The DrawableRes annotation on each field lets annotation-aware lint tooling flag an int
         * of another resource kind passed where a drawable id is expected. It does not change the
         * value or add any run-time check.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080064;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080065;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080066;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080067;

        @DrawableRes
        public static final int abc_btn_check_material_anim = 0x7f080068;

        /**
         * This field and the next differ by one (0x7f080069 and 0x7f08006a), although the suffixes
         * in their names differ by fifteen. A numeric suffix in a name is no guide to the distance
         * between ids.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080069;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006a;

        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f08006b;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f08006c;

        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f08006d;

        @DrawableRes
        public static final int abc_btn_radio_material_anim = 0x7f08006e;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006f;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080070;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080071;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080072;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f080073;

        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f080074;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080075;

        @DrawableRes
        public static final int abc_control_background_material = 0x7f080076;

        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080077;

        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080078;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080079;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007a;

        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f08007b;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007c;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08007d;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007e;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007f;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080080;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080081;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080082;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080083;

        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080084;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f080085;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f080086;

        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f080087;

        @DrawableRes
        public static final int abc_list_divider_material = 0x7f080088;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f080089;

        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08008a;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f08008b;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f08008c;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f08008d;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008e;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f08008f;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080090;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080091;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080092;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080093;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080094;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f080095;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f080096;

        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f080097;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f080098;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080099;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009a;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009b;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009c;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009d;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f08009e;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f08009f;

        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f0800a0;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a1;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f0800a2;

        /**
         * The step from the previous field is 3 (0x7f0800a5 minus 0x7f0800a2), not 1. This is the
         * first of many such jumps, and the reason a neighbour's id plus an offset cannot stand in
         * for this field.
         */
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f0800a5;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f0800a6;

        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f0800a7;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a8;

        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f0800a9;

        /**
         * The step here is 4 (0x7f0800ad minus 0x7f0800a9), another place where consecutive fields
         * are not consecutive numbers.
         */
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ad;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ae;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800af;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b0;

        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f0800b1;

        @DrawableRes
        public static final int abc_vector_test = 0x7f0800b2;

        /**
         * The step from the previous field is 4 (0x7f0800b6 minus 0x7f0800b2). This field and the
         * next differ by exactly one, so the pair is adjacent only by value, not by any rule
         * callers may rely on.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f0800b6;

        @DrawableRes
        public static final int avd_show_password = 0x7f0800b7;

        /**
         * The step from the previous field is 0x27, that is 39 (0x7f0800de minus 0x7f0800b7), the
         * largest jump so far in the listing.
         */
        @DrawableRes
        public static final int btn_bg_dark = 0x7f0800de;

        @DrawableRes
        public static final int btn_bg_light = 0x7f0800df;

        /**
         * The checked and unchecked states, and the two animations between them, each have a
         * separate id. Code that switches state must pick the matching field itself; nothing here
         * links one state to another.
         */
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;

        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;

        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;

        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;

        @DrawableRes
        public static final int btn_radio_off_mtrl = 0x7f0800e4;

        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;

        @DrawableRes
        public static final int btn_radio_on_mtrl = 0x7f0800e6;

        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;

        /**
         * The step from the previous field is 7 (0x7f0800ee minus 0x7f0800e7). From here through
         * 0x7f080104 the values climb by one per field.
         */
        @DrawableRes
        public static final int com_facebook_auth_dialog_background = 0x7f0800ee;

        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800ef;

        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background = 0x7f0800f0;

        @DrawableRes
        public static final int com_facebook_button_background = 0x7f0800f1;

        @DrawableRes
        public static final int com_facebook_button_icon = 0x7f0800f2;

        @DrawableRes
        public static final int com_facebook_button_like_background = 0x7f0800f3;

        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 0x7f0800f4;

        @DrawableRes
        public static final int com_facebook_button_send_background = 0x7f0800f5;

        @DrawableRes
        public static final int com_facebook_button_send_icon_blue = 0x7f0800f6;

        @DrawableRes
        public static final int com_facebook_button_send_icon_white = 0x7f0800f7;

        @DrawableRes
        public static final int com_facebook_close = 0x7f0800f8;

        @DrawableRes
        public static final int com_facebook_favicon_blue = 0x7f0800f9;

        @DrawableRes
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800fa;

        @DrawableRes
        public static final int com_facebook_profile_picture_blank_square = 0x7f0800fb;

        @DrawableRes
        public static final int com_facebook_send_button_icon = 0x7f0800fc;

        @DrawableRes
        public static final int com_facebook_tooltip_black_background = 0x7f0800fd;

        @DrawableRes
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800fe;

        @DrawableRes
        public static final int com_facebook_tooltip_black_topnub = 0x7f0800ff;

        @DrawableRes
        public static final int com_facebook_tooltip_black_xout = 0x7f080100;

        @DrawableRes
        public static final int com_facebook_tooltip_blue_background = 0x7f080101;

        @DrawableRes
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080102;

        @DrawableRes
        public static final int com_facebook_tooltip_blue_topnub = 0x7f080103;

        @DrawableRes
        public static final int com_facebook_tooltip_blue_xout = 0x7f080104;

        /**
         * The step here is 2 (0x7f080106 minus 0x7f080104).
         */
        @DrawableRes
        public static final int common_full_open_on_phone = 0x7f080106;

        /**
         * Dark, light, focused, normal and disabled variants in this run are separate ids in steps
         * of one. Choosing the variant for the current appearance is left to the caller reading
         * these fields.
         */
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 0x7f080107;

        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f080108;

        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f080109;

        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08010a;

        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 0x7f08010b;

        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 0x7f08010c;

        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 0x7f08010d;

        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 0x7f08010e;

        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08010f;

        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 0x7f080110;

        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080111;

        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 0x7f080112;

        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080113;

        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 0x7f080114;

        @DrawableRes
        public static final int common_google_signin_btn_text_light = 0x7f080115;

        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f080116;

        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 0x7f080117;

        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f080118;

        /**
         * Together with the next field, this continues the run of single steps from the previous
         * group. The value 0x7f080119 follows 0x7f080118 directly.
         */
        @DrawableRes
        public static final int custom_progress = 0x7f080119;

        @DrawableRes
        public static final int custom_progress_thumb = 0x7f08011a;

        @DrawableRes
        public static final int design_fab_background = 0x7f08011b;

        @DrawableRes
        public static final int design_ic_visibility = 0x7f08011c;

        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f08011d;

        @DrawableRes
        public static final int design_password_eye = 0x7f08011e;

        @DrawableRes
        public static final int design_snackbar_background = 0x7f08011f;

        /**
         * The step from the previous field is 2 (0x7f080121 minus 0x7f08011f).
         */
        @DrawableRes
        public static final int dkcommon__back = 0x7f080121;

        @DrawableRes
        public static final int dkcommon__back_light = 0x7f080122;

        /**
         * The step here is 3 (0x7f080125 minus 0x7f080122).
         */
        @DrawableRes
        public static final int dkcommon__button_text_shader = 0x7f080125;

        @DrawableRes
        public static final int dkcommon__center_dialog_box__bg = 0x7f080126;

        @DrawableRes
        public static final int dkcommon__center_dialog_box__close = 0x7f080127;

        /**
         * The step here is 2 (0x7f080129 minus 0x7f080127).
         */
        @DrawableRes
        public static final int dkcommon__circle_loading_view_bg = 0x7f080129;

        /**
         * The step here is 2 again (0x7f08012b minus 0x7f080129). After this the values climb by
         * one through 0x7f080138.
         */
        @DrawableRes
        public static final int dkcommon__edit_cursor = 0x7f08012b;

        @DrawableRes
        public static final int dkcommon__free_dialog_box__bg = 0x7f08012c;

        @DrawableRes
        public static final int dkcommon__grey_button = 0x7f08012d;

        @DrawableRes
        public static final int dkcommon__ic_back = 0x7f08012e;

        @DrawableRes
        public static final int dkcommon__loading_img = 0x7f08012f;

        @DrawableRes
        public static final int dkcommon__menu_down_view_bg = 0x7f080130;

        @DrawableRes
        public static final int dkcommon__menu_view_bg = 0x7f080131;

        @DrawableRes
        public static final int dkcommon__message_bubble = 0x7f080132;

        @DrawableRes
        public static final int dkcommon__recommend_label = 0x7f080133;

        @DrawableRes
        public static final int dkcommon__refreshing = 0x7f080134;

        @DrawableRes
        public static final int dkcommon__shader_button = 0x7f080135;

        @DrawableRes
        public static final int dkcommon__shader_button_disable = 0x7f080136;

        @DrawableRes
        public static final int dkcommon__shader_button_selector = 0x7f080137;

        @DrawableRes
        public static final int dkcommon__yellow_button = 0x7f080138;

        /**
         * The step from the previous field is 5 (0x7f08013d minus 0x7f080138).
         */
        @DrawableRes
        public static final int general__attract_reminder_check_in__button = 0x7f08013d;

        @DrawableRes
        public static final int general__attract_welfare_checked_in__button = 0x7f08013e;

        @DrawableRes
        public static final int general__bookstore_welfare_dlg_tip_arrow_ic = 0x7f080142;

        @DrawableRes
        public static final int general__check_in_rule_blue_bg = 0x7f080147;

        @DrawableRes
        public static final int general__dialog_close_ic = 0x7f080148;

        /**
         * This field, the next one and the one after it are three distinct ids (0x7f080149,
         * 0x7f08014a and 0x7f08014b), despite names that differ only by an underscore or a word.
         * Each must be referenced by its exact name.
         */
        @DrawableRes
        public static final int general__dktoast_view__bg = 0x7f080149;

        @DrawableRes
        public static final int general__dktoast_view__night_bg = 0x7f08014a;

        @DrawableRes
        public static final int general__dktoast_view_bg = 0x7f08014b;

        /**
         * The plain, normal and pressed forms here are three separate ids in steps of one.
         * Whichever id a caller passes is the only one it gets.
         */
        @DrawableRes
        public static final int general__empty_view__button = 0x7f08014c;

        @DrawableRes
        public static final int general__empty_view__button_normal = 0x7f08014d;

        @DrawableRes
        public static final int general__empty_view__button_pressed = 0x7f08014e;

        /**
         * The step from the previous field is 5 (0x7f080153 minus 0x7f08014e).
         */
        @DrawableRes
        public static final int general__hat_grid_view__back_to_top = 0x7f080153;

        @DrawableRes
        public static final int general__loading__animation = 0x7f080157;

        @DrawableRes
        public static final int general__reading_first_charge_card_button_bg = 0x7f08015c;

        @DrawableRes
        public static final int general__reward_center_dialog_bonus_box_bg = 0x7f080161;

        @DrawableRes
        public static final int general__reward_check_in__button = 0x7f080162;

        @DrawableRes
        public static final int general__reward_digloag_center_white_bg = 0x7f080163;

        @DrawableRes
        public static final int general__shared__back_light = 0x7f080167;

        @DrawableRes
        public static final int general__shared__balloon_background = 0x7f080168;

        @DrawableRes
        public static final int general__shared__balloon_indicator = 0x7f080169;

        @DrawableRes
        public static final int general__shared__button_circular_48dip = 0x7f08016d;

        @DrawableRes
        public static final int general__shared__button_circular_48dip_normal = 0x7f08016e;

        @DrawableRes
        public static final int general__shared__button_circular_48dip_pressed = 0x7f08016f;

        @DrawableRes
        public static final int general__shared__download_book = 0x7f080178;

        @DrawableRes
        public static final int general__shared__downloaded_book = 0x7f080179;

        @DrawableRes
        public static final int general__shared__empty_view = 0x7f08017a;

        @DrawableRes
        public static final int general__shared__free_message_bubble = 0x7f08017f;

        @DrawableRes
        public static final int general__shared__loading_pic = 0x7f080183;

        /**
         * The three numbered progress fields hold 0x7f080184, 0x7f080185 and 0x7f080186. They are
         * consecutive here, but code that cycles through them should list the three fields rather
         * than add 1 to the first. Elsewhere in the listing, names that look consecutive sit
         * several values apart.
         */
        @DrawableRes
        public static final int general__shared__loading_progress1 = 0x7f080184;

        @DrawableRes
        public static final int general__shared__loading_progress2 = 0x7f080185;

        @DrawableRes
        public static final int general__shared__loading_progress3 = 0x7f080186;

        /**
         * The step from the previous field is 0x1a, that is 26 (0x7f0801a0 minus 0x7f080186).
         */
        @DrawableRes
        public static final int general__shared__thumb_default_horz = 0x7f0801a0;

        @DrawableRes
        public static final int general__shared__thumb_default_vert = 0x7f0801a1;

        @DrawableRes
        public static final int general__shared__thumb_seek_vert = 0x7f0801a2;

        @DrawableRes
        public static final int general__shared__wheel_24dip = 0x7f0801a9;

        @DrawableRes
        public static final int general__shared__wheel_progress_24dip = 0x7f0801aa;

        @DrawableRes
        public static final int general__store_tablayout_header__sign_gift = 0x7f0801b0;

        @DrawableRes
        public static final int general__store_welfare_dialog_little_tip_triangle = 0x7f0801b1;

        @DrawableRes
        public static final int general__toast_bg = 0x7f0801b4;

        /**
         * The step from the previous field is 8 (0x7f0801bc minus 0x7f0801b4).
         */
        @DrawableRes
        public static final int general__welfare_reminder_calendar_tips_bg = 0x7f0801bc;

        @DrawableRes
        public static final int general_welfare_check_in_success_above_bg = 0x7f0801bf;

        @DrawableRes
        public static final int general_welfare_check_in_success_below_bg = 0x7f0801c0;

        /**
         * This name is spelled with a different prefix from the general__ fields above it. Its
         * value 0x7f0801c1 still continues directly after 0x7f0801c0, so the spelling must be kept
         * exactly as shown wherever it is referenced.
         */
        @DrawableRes
        public static final int genral__reading_first_charge_card_bg = 0x7f0801c1;

        @DrawableRes
        public static final int googleg_disabled_color_18 = 0x7f0801c2;

        @DrawableRes
        public static final int googleg_standard_color_18 = 0x7f0801c3;

        @DrawableRes
        public static final int ic_add_to_lib_btn_blue_bg = 0x7f0801c4;

        @DrawableRes
        public static final int ic_add_to_lib_white = 0x7f0801c5;

        /**
         * The step here is 3 (0x7f0801c7 minus 0x7f0801c4).
         */
        @DrawableRes
        public static final int ic_aspect_ratio = 0x7f0801c7;

        @DrawableRes
        public static final int ic_audiotrack = 0x7f0801c8;

        @DrawableRes
        public static final int ic_check = 0x7f0801ca;

        @DrawableRes
        public static final int ic_chevron_left = 0x7f0801cb;

        @DrawableRes
        public static final int ic_chevron_right = 0x7f0801cc;

        @DrawableRes
        public static final int ic_clock_black_24dp = 0x7f0801cd;

        @DrawableRes
        public static final int ic_default_album_image = 0x7f0801d3;

        @DrawableRes
        public static final int ic_forward_30 = 0x7f0801d5;

        @DrawableRes
        public static final int ic_fullscreen = 0x7f0801d6;

        @DrawableRes
        public static final int ic_fullscreen_exit = 0x7f0801d7;

        @DrawableRes
        public static final int ic_help = 0x7f0801da;

        @DrawableRes
        public static final int ic_keyboard_black_24dp = 0x7f0801dc;

        @DrawableRes
        public static final int ic_launch = 0x7f0801dd;

        @DrawableRes
        public static final int ic_mtrl_checked_circle = 0x7f0801e1;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 0x7f0801e2;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 0x7f0801e3;

        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 0x7f0801e4;

        @DrawableRes
        public static final int ic_pause_circle_filled = 0x7f0801e5;

        @DrawableRes
        public static final int ic_play_circle_filled = 0x7f0801e6;

        @DrawableRes
        public static final int ic_replay_circle_filled = 0x7f0801e8;

        @DrawableRes
        public static final int ic_rewind_10 = 0x7f0801e9;

        @DrawableRes
        public static final int ic_sd = 0x7f0801ea;

        @DrawableRes
        public static final int ic_settings = 0x7f0801eb;

        @DrawableRes
        public static final int ic_skip_next = 0x7f0801ed;

        @DrawableRes
        public static final int ic_skip_previous = 0x7f0801ee;

        @DrawableRes
        public static final int ic_speed = 0x7f0801ef;

        @DrawableRes
        public static final int ic_subtitle_off = 0x7f0801f0;

        @DrawableRes
        public static final int ic_subtitle_on = 0x7f0801f1;

        @DrawableRes
        public static final int ic_unmute = 0x7f0801f2;

        /**
         * The step from the previous field is 0x12, that is 18 (0x7f080204 minus 0x7f0801f2).
         */
        @DrawableRes
        public static final int material_cursor_drawable = 0x7f080204;

        @DrawableRes
        public static final int material_ic_calendar_black_24dp = 0x7f080205;

        @DrawableRes
        public static final int material_ic_clear_black_24dp = 0x7f080206;

        @DrawableRes
        public static final int material_ic_edit_black_24dp = 0x7f080207;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080208;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080209;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08020a;

        @DrawableRes
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08020b;

        @DrawableRes
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08020c;

        @DrawableRes
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08020d;

        /**
         * The five fields with this prefix run from 0x7f08020e to 0x7f080212 in steps of one. Each
         * still has to be referenced by name.
         */
        @DrawableRes
        public static final int media_session_service_notification_ic_music_note = 0x7f08020e;

        @DrawableRes
        public static final int media_session_service_notification_ic_pause = 0x7f08020f;

        @DrawableRes
        public static final int media_session_service_notification_ic_play = 0x7f080210;

        @DrawableRes
        public static final int media_session_service_notification_ic_skip_to_next = 0x7f080211;

        @DrawableRes
        public static final int media_session_service_notification_ic_skip_to_previous = 0x7f080212;

        @DrawableRes
        public static final int messenger_bubble_large_blue = 0x7f080213;

        @DrawableRes
        public static final int messenger_bubble_large_white = 0x7f080214;

        @DrawableRes
        public static final int messenger_bubble_small_blue = 0x7f080215;

        @DrawableRes
        public static final int messenger_bubble_small_white = 0x7f080216;

        @DrawableRes
        public static final int messenger_button_blue_bg_round = 0x7f080217;

        @DrawableRes
        public static final int messenger_button_blue_bg_selector = 0x7f080218;

        @DrawableRes
        public static final int messenger_button_send_round_shadow = 0x7f080219;

        @DrawableRes
        public static final int messenger_button_white_bg_round = 0x7f08021a;

        @DrawableRes
        public static final int messenger_button_white_bg_selector = 0x7f08021b;

        /**
         * A long run of fields with the same prefix begins here at 0x7f08021c. Between any two
         * neighbouring fields shown in this run the step is one. Most entries come as dark and
         * light pairs, which are distinct ids, so the caller chooses one per appearance.
         */
        @DrawableRes
        public static final int miuix_appcompat_action_bar_back = 0x7f08021c;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_back_dark = 0x7f08021d;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_back_light = 0x7f08021e;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08021f;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_bg_light = 0x7f080220;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f080221;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080222;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f080223;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f080224;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f080225;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f080226;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f080227;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f080228;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_tab_bg = 0x7f080229;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f08022a;

        @DrawableRes
        public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f08022b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_bg = 0x7f08022c;

        /**
         * Each action-button group in this run holds six ids: a base, disable and normal form,
         * each in dark and light. Here the values span 0x7f08022d to 0x7f080232. Changing one
         * form's drawable does not affect the others, because each has its own id.
         */
        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f08022d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_disable_dark = 0x7f08022e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_disable_light = 0x7f08022f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_light = 0x7f080230;

        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_normal_dark = 0x7f080231;

        @DrawableRes
        public static final int miuix_appcompat_action_button_blacklist_normal_light = 0x7f080232;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_dark = 0x7f080233;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_disable_dark = 0x7f080234;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_disable_light = 0x7f080235;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_light = 0x7f080236;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_normal_dark = 0x7f080237;

        @DrawableRes
        public static final int miuix_appcompat_action_button_copy_normal_light = 0x7f080238;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_dark = 0x7f080239;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_disable_dark = 0x7f08023a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_disable_light = 0x7f08023b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_light = 0x7f08023c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_normal_dark = 0x7f08023d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_cut_normal_light = 0x7f08023e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_dark = 0x7f08023f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_disable_dark = 0x7f080240;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_disable_light = 0x7f080241;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_light = 0x7f080242;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_normal_dark = 0x7f080243;

        @DrawableRes
        public static final int miuix_appcompat_action_button_delete_normal_light = 0x7f080244;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_dark = 0x7f080245;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_disable_dark = 0x7f080246;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_disable_light = 0x7f080247;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_light = 0x7f080248;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_normal_dark = 0x7f080249;

        @DrawableRes
        public static final int miuix_appcompat_action_button_discard_normal_light = 0x7f08024a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_dark = 0x7f08024b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_disable_dark = 0x7f08024c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_disable_light = 0x7f08024d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_light = 0x7f08024e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f08024f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_disable_dark = 0x7f080250;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_disable_light = 0x7f080251;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_light = 0x7f080252;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_normal_dark = 0x7f080253;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_message_normal_light = 0x7f080254;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_normal_dark = 0x7f080255;

        @DrawableRes
        public static final int miuix_appcompat_action_button_edit_normal_light = 0x7f080256;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_dark = 0x7f080257;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_disable_dark = 0x7f080258;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_disable_light = 0x7f080259;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_light = 0x7f08025a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_normal_dark = 0x7f08025b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_favorite_normal_light = 0x7f08025c;

        /**
         * The main-button entries break the six-per-group pattern seen above: base, delete, edit
         * and new each have one id, and new adds light, normal-light and pressed-light forms. Code
         * iterating this family must not assume a fixed group size.
         */
        @DrawableRes
        public static final int miuix_appcompat_action_button_main_bg = 0x7f08025d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_delete = 0x7f08025e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_edit = 0x7f08025f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_new = 0x7f080260;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_new_light = 0x7f080261;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f080262;

        @DrawableRes
        public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f080263;

        @DrawableRes
        public static final int miuix_appcompat_action_button_more = 0x7f080264;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_dark = 0x7f080265;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_disable_dark = 0x7f080266;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_disable_light = 0x7f080267;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_light = 0x7f080268;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_normal_dark = 0x7f080269;

        @DrawableRes
        public static final int miuix_appcompat_action_button_move_normal_light = 0x7f08026a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_dark = 0x7f08026b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_disable_dark = 0x7f08026c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_disable_light = 0x7f08026d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_light = 0x7f08026e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_normal_dark = 0x7f08026f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_new_normal_light = 0x7f080270;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_dark = 0x7f080271;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_disable_dark = 0x7f080272;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_disable_light = 0x7f080273;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_light = 0x7f080274;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_normal_dark = 0x7f080275;

        @DrawableRes
        public static final int miuix_appcompat_action_button_paste_normal_light = 0x7f080276;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_dark = 0x7f080277;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_disable_dark = 0x7f080278;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_disable_light = 0x7f080279;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_light = 0x7f08027a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_normal_dark = 0x7f08027b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_pause_normal_light = 0x7f08027c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_dark = 0x7f08027d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_disable_dark = 0x7f08027e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_disable_light = 0x7f08027f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_light = 0x7f080280;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_normal_dark = 0x7f080281;

        @DrawableRes
        public static final int miuix_appcompat_action_button_refresh_normal_light = 0x7f080282;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f080283;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_disable_dark = 0x7f080284;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_disable_light = 0x7f080285;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f080286;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_normal_dark = 0x7f080287;

        @DrawableRes
        public static final int miuix_appcompat_action_button_remove_blacklist_normal_light = 0x7f080288;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_dark = 0x7f080289;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_disable_dark = 0x7f08028a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_disable_light = 0x7f08028b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_light = 0x7f08028c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_normal_dark = 0x7f08028d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_rename_normal_light = 0x7f08028e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_dark = 0x7f08028f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_disable_dark = 0x7f080290;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_disable_light = 0x7f080291;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_light = 0x7f080292;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_normal_dark = 0x7f080293;

        @DrawableRes
        public static final int miuix_appcompat_action_button_save_normal_light = 0x7f080294;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_dark = 0x7f080295;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_disable_dark = 0x7f080296;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_disable_light = 0x7f080297;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_light = 0x7f080298;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_normal_dark = 0x7f080299;

        @DrawableRes
        public static final int miuix_appcompat_action_button_search_normal_light = 0x7f08029a;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_dark = 0x7f08029b;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_disable_dark = 0x7f08029c;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_disable_light = 0x7f08029d;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_light = 0x7f08029e;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_normal_dark = 0x7f08029f;

        @DrawableRes
        public static final int miuix_appcompat_action_button_send_normal_light = 0x7f0802a0;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_dark = 0x7f0802a1;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_disable_dark = 0x7f0802a2;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_disable_light = 0x7f0802a3;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_light = 0x7f0802a4;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_normal_dark = 0x7f0802a5;

        @DrawableRes
        public static final int miuix_appcompat_action_button_setting_normal_light = 0x7f0802a6;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_dark = 0x7f0802a7;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_disable_dark = 0x7f0802a8;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_disable_light = 0x7f0802a9;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_light = 0x7f0802aa;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_normal_dark = 0x7f0802ab;

        @DrawableRes
        public static final int miuix_appcompat_action_button_share_normal_light = 0x7f0802ac;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_dark = 0x7f0802ad;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_disable_dark = 0x7f0802ae;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_disable_light = 0x7f0802af;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_light = 0x7f0802b0;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_normal_dark = 0x7f0802b1;

        @DrawableRes
        public static final int miuix_appcompat_action_button_start_normal_light = 0x7f0802b2;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_dark = 0x7f0802b3;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_disable_dark = 0x7f0802b4;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_disable_light = 0x7f0802b5;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_light = 0x7f0802b6;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_normal_dark = 0x7f0802b7;

        @DrawableRes
        public static final int miuix_appcompat_action_button_stick_normal_light = 0x7f0802b8;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f0802b9;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_disable_dark = 0x7f0802ba;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_disable_light = 0x7f0802bb;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f0802bc;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_normal_dark = 0x7f0802bd;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unfavorite_normal_light = 0x7f0802be;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_dark = 0x7f0802bf;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_disable_dark = 0x7f0802c0;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_disable_light = 0x7f0802c1;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_light = 0x7f0802c2;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_normal_dark = 0x7f0802c3;

        @DrawableRes
        public static final int miuix_appcompat_action_button_unstick_normal_light = 0x7f0802c4;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_dark = 0x7f0802c5;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_disable_dark = 0x7f0802c6;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_disable_light = 0x7f0802c7;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_light = 0x7f0802c8;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_normal_dark = 0x7f0802c9;

        @DrawableRes
        public static final int miuix_appcompat_action_button_update_normal_light = 0x7f0802ca;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0802cb;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_bg_light = 0x7f0802cc;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0802cd;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0802ce;

        /**
         * The single-button background has disable, normal, pressed, selected and selected-pressed
         * forms, each in dark and light. That makes ten ids here, from 0x7f0802cf to 0x7f0802d8.
         */
        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f0802cf;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f0802d0;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f0802d1;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f0802d2;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f0802d3;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f0802d4;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f0802d5;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f0802d6;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f0802d7;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f0802d8;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f0802d9;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_disable_dark = 0x7f0802da;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_disable_light = 0x7f0802db;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_light = 0x7f0802dc;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_normal_dark = 0x7f0802dd;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_normal_light = 0x7f0802de;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_selected_dark = 0x7f0802df;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_button_more_selected_light = 0x7f0802e0;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f0802e1;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_disable_dark = 0x7f0802e2;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_disable_light = 0x7f0802e3;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f0802e4;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_normal_dark = 0x7f0802e5;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_close_normal_light = 0x7f0802e6;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f0802e7;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_disable_dark = 0x7f0802e8;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_disable_light = 0x7f0802e9;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f0802ea;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_normal_dark = 0x7f0802eb;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_done_normal_light = 0x7f0802ec;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f0802ed;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_disable_dark = 0x7f0802ee;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_disable_light = 0x7f0802ef;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f0802f0;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_normal_dark = 0x7f0802f1;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_immersion_more_normal_light = 0x7f0802f2;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f0802f3;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f0802f4;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f0802f5;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f0802f6;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f0802f7;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f0802f8;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f0802f9;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f0802fa;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0802fb;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_disable_dark = 0x7f0802fc;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_disable_light = 0x7f0802fd;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0802fe;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_normal_dark = 0x7f0802ff;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_cancel_normal_light = 0x7f080300;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f080301;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_disable_dark = 0x7f080302;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_disable_light = 0x7f080303;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f080304;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_normal_dark = 0x7f080305;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_confirm_normal_light = 0x7f080306;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f080307;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_disable_dark = 0x7f080308;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_disable_light = 0x7f080309;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f08030a;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_normal_dark = 0x7f08030b;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_delete_normal_light = 0x7f08030c;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f08030d;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_dark = 0x7f08030e;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_light = 0x7f08030f;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f080310;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_dark = 0x7f080311;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_light = 0x7f080312;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f080313;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_disable_dark = 0x7f080314;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_disable_light = 0x7f080315;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f080316;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_normal_dark = 0x7f080317;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_button_select_all_normal_light = 0x7f080318;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f080319;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f08031a;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f08031b;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f08031c;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f08031d;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f08031e;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f08031f;

        @DrawableRes
        public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f080320;

        @DrawableRes
        public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f080321;

        @DrawableRes
        public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f080322;

        @DrawableRes
        public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f080323;

        @DrawableRes
        public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f080324;

        @DrawableRes
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 0x7f080325;

        @DrawableRes
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 0x7f080326;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bg_dark = 0x7f080327;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bg_light = 0x7f080328;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 0x7f080329;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_left_light = 0x7f08032a;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 0x7f08032b;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 0x7f08032c;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 0x7f08032d;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_bottom_right_light = 0x7f08032e;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_left_dark = 0x7f08032f;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_left_light = 0x7f080330;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_right_dark = 0x7f080331;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_right_light = 0x7f080332;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_left_dark = 0x7f080333;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_left_light = 0x7f080334;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_middle_dark = 0x7f080335;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_middle_light = 0x7f080336;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_right_dark = 0x7f080337;

        @DrawableRes
        public static final int miuix_appcompat_arrow_popup_top_right_light = 0x7f080338;

        @DrawableRes
        public static final int miuix_appcompat_arrow_up_down = 0x7f080339;

        @DrawableRes
        public static final int miuix_appcompat_arrow_up_down_integrated = 0x7f08033a;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_dialog_dark = 0x7f08033b;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_dialog_light = 0x7f08033c;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_primary_dark = 0x7f08033d;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_primary_light = 0x7f08033e;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f08033f;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_light = 0x7f080340;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f080341;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f080342;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f080343;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f080344;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f080345;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_light = 0x7f080346;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f080347;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080348;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080349;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f08034a;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f08034b;

        @DrawableRes
        public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f08034c;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dark = 0x7f08034d;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x7f08034e;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x7f08034f;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x7f080350;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x7f080351;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x7f080352;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x7f080353;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x7f080354;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x7f080355;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7f080356;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7f080357;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_light = 0x7f080358;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7f080359;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7f08035a;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7f08035b;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x7f08035c;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x7f08035d;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x7f08035e;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x7f08035f;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x7f080360;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x7f080361;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x7f080362;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x7f080363;

        @DrawableRes
        public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x7f080364;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_dark = 0x7f080365;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_disable_dark = 0x7f080366;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_disable_light = 0x7f080367;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_light = 0x7f080368;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_normal_dark = 0x7f080369;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_normal_light = 0x7f08036a;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 0x7f08036b;

        @DrawableRes
        public static final int miuix_appcompat_btn_inline_detail_pressed_light = 0x7f08036c;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_arrow = 0x7f08036d;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_arrow_off = 0x7f08036e;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_arrow_on = 0x7f08036f;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_dark = 0x7f080370;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_light = 0x7f080371;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7f080372;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7f080373;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x7f080374;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_normal_light = 0x7f080375;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x7f080376;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x7f080377;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_dark = 0x7f080378;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x7f080379;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x7f08037a;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_light = 0x7f08037b;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x7f08037c;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_normal_light = 0x7f08037d;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7f08037e;

        @DrawableRes
        public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7f08037f;

        @DrawableRes
        public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f080380;

        @DrawableRes
        public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f080381;

        @DrawableRes
        public static final int miuix_appcompat_dialog_bg_dark = 0x7f080382;

        @DrawableRes
        public static final int miuix_appcompat_dialog_bg_light = 0x7f080383;

        @DrawableRes
        public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f080384;

        @DrawableRes
        public static final int miuix_appcompat_dialog_round_bg_light = 0x7f080385;

        @DrawableRes
        public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f080386;

        @DrawableRes
        public static final int miuix_appcompat_dialog_title_bg_light = 0x7f080387;

        @DrawableRes
        public static final int miuix_appcompat_divider_line_dark = 0x7f080388;

        @DrawableRes
        public static final int miuix_appcompat_divider_line_light = 0x7f080389;

        @DrawableRes
        public static final int miuix_appcompat_dropdown_indicator_down = 0x7f08038a;

        @DrawableRes
        public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f08038b;

        @DrawableRes
        public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f08038c;

        @DrawableRes
        public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f08038d;

        @DrawableRes
        public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f08038e;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_bg_dark = 0x7f08038f;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f080390;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f080391;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_bg_light = 0x7f080392;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f080393;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f080394;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f080395;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f080396;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_search_bg_dark = 0x7f080397;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_search_bg_light = 0x7f080398;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_search_dark = 0x7f080399;

        @DrawableRes
        public static final int miuix_appcompat_edit_text_search_light = 0x7f08039a;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_dark = 0x7f08039b;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_light = 0x7f08039c;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_normal_dark = 0x7f08039d;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_normal_light = 0x7f08039e;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_pressed_dark = 0x7f08039f;

        @DrawableRes
        public static final int miuix_appcompat_expander_close_pressed_light = 0x7f0803a0;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_dark = 0x7f0803a1;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_light = 0x7f0803a2;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_normal_dark = 0x7f0803a3;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_normal_light = 0x7f0803a4;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_pressed_dark = 0x7f0803a5;

        @DrawableRes
        public static final int miuix_appcompat_expander_open_pressed_light = 0x7f0803a6;

        @DrawableRes
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f0803a7;

        @DrawableRes
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f0803a8;

        @DrawableRes
        public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f0803a9;

        @DrawableRes
        public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f0803aa;

        @DrawableRes
        public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f0803ab;

        /**
         * The four numbered mask fields hold 0x7f0803ac through 0x7f0803af. The numbers in the
         * names run 1 to 4 while the ids run in steps of one from 0x7f0803ac.
         */
        @DrawableRes
        public static final int miuix_appcompat_floating_window_mask_1 = 0x7f0803ac;

        @DrawableRes
        public static final int miuix_appcompat_floating_window_mask_2 = 0x7f0803ad;

        @DrawableRes
        public static final int miuix_appcompat_floating_window_mask_3 = 0x7f0803ae;

        @DrawableRes
        public static final int miuix_appcompat_floating_window_mask_4 = 0x7f0803af;

        @DrawableRes
        public static final int miuix_appcompat_ic_edit_text_search = 0x7f0803b0;

        @DrawableRes
        public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f0803b1;

        @DrawableRes
        public static final int miuix_appcompat_ic_invisible_dark = 0x7f0803b2;

        @DrawableRes
        public static final int miuix_appcompat_ic_invisible_light = 0x7f0803b3;

        @DrawableRes
        public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f0803b4;

        @DrawableRes
        public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f0803b5;

        @DrawableRes
        public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f0803b6;

        @DrawableRes
        public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f0803b7;

        @DrawableRes
        public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f0803b8;

        @DrawableRes
        public static final int miuix_appcompat_ic_visible_dark = 0x7f0803b9;

        @DrawableRes
        public static final int miuix_appcompat_ic_visible_light = 0x7f0803ba;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_dark = 0x7f0803bb;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_light = 0x7f0803bc;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_normal_dark = 0x7f0803bd;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_normal_light = 0x7f0803be;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_pressed_dark = 0x7f0803bf;

        @DrawableRes
        public static final int miuix_appcompat_icon_favorite_pressed_light = 0x7f0803c0;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_dark = 0x7f0803c1;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_disable_dark = 0x7f0803c2;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_disable_light = 0x7f0803c3;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_light = 0x7f0803c4;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_normal_dark = 0x7f0803c5;

        @DrawableRes
        public static final int miuix_appcompat_icon_info_normal_light = 0x7f0803c6;

        /**
         * The personal and search icon groups that start here have only light forms, three ids
         * each. Unlike most of this run, there is no dark counterpart for code to pick.
         */
        @DrawableRes
        public static final int miuix_appcompat_icon_personal_disable_light = 0x7f0803c7;

        @DrawableRes
        public static final int miuix_appcompat_icon_personal_light = 0x7f0803c8;

        @DrawableRes
        public static final int miuix_appcompat_icon_personal_normal_light = 0x7f0803c9;

        @DrawableRes
        public static final int miuix_appcompat_icon_search_disable_light = 0x7f0803ca;

        @DrawableRes
        public static final int miuix_appcompat_icon_search_light = 0x7f0803cb;

        @DrawableRes
        public static final int miuix_appcompat_icon_search_normal_light = 0x7f0803cc;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_dark = 0x7f0803cd;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_disable_dark = 0x7f0803ce;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_disable_light = 0x7f0803cf;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_light = 0x7f0803d0;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_normal_dark = 0x7f0803d1;

        @DrawableRes
        public static final int miuix_appcompat_icon_settings_normal_light = 0x7f0803d2;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_dark = 0x7f0803d3;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_first_dark = 0x7f0803d4;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_first_light = 0x7f0803d5;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_last_dark = 0x7f0803d6;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_last_light = 0x7f0803d7;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_light = 0x7f0803d8;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_middle_dark = 0x7f0803d9;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_middle_light = 0x7f0803da;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_single_dark = 0x7f0803db;

        @DrawableRes
        public static final int miuix_appcompat_immersion_item_bg_single_light = 0x7f0803dc;

        @DrawableRes
        public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f0803dd;

        @DrawableRes
        public static final int miuix_appcompat_immersion_window_bg_light = 0x7f0803de;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dark = 0x7f0803df;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x7f0803e0;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 0x7f0803e1;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_first_light = 0x7f0803e2;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 0x7f0803e3;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_last_light = 0x7f0803e4;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_light = 0x7f0803e5;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 0x7f0803e6;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 0x7f0803e7;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 0x7f0803e8;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dialog_single_light = 0x7f0803e9;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 0x7f0803ea;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 0x7f0803eb;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 0x7f0803ec;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 0x7f0803ed;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 0x7f0803ee;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 0x7f0803ef;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 0x7f0803f0;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 0x7f0803f1;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 0x7f0803f2;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 0x7f0803f3;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_light = 0x7f0803f4;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_normal_dark = 0x7f0803f5;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_normal_light = 0x7f0803f6;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x7f0803f7;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_pressed_light = 0x7f0803f8;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_selected_dark = 0x7f0803f9;

        @DrawableRes
        public static final int miuix_appcompat_list_item_bg_selected_light = 0x7f0803fa;

        @DrawableRes
        public static final int miuix_appcompat_list_menu_bg_dark = 0x7f0803fb;

        @DrawableRes
        public static final int miuix_appcompat_list_menu_bg_light = 0x7f0803fc;

        @DrawableRes
        public static final int miuix_appcompat_list_menu_item_bg_dark = 0x7f0803fd;

        @DrawableRes
        public static final int miuix_appcompat_list_menu_item_bg_light = 0x7f0803fe;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 0x7f0803ff;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 0x7f080400;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 0x7f080401;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 0x7f080402;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_item_bg_dark = 0x7f080403;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_item_bg_light = 0x7f080404;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 0x7f080405;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 0x7f080406;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 0x7f080407;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 0x7f080408;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 0x7f080409;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 0x7f08040a;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 0x7f08040b;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 0x7f08040c;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 0x7f08040d;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 0x7f08040e;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 0x7f08040f;

        @DrawableRes
        public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 0x7f080410;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_bg_light = 0x7f080411;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 0x7f080412;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 0x7f080413;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 0x7f080414;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 0x7f080415;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 0x7f080416;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 0x7f080417;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 0x7f080418;

        @DrawableRes
        public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 0x7f080419;

        @DrawableRes
        public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 0x7f08041a;

        @DrawableRes
        public static final int miuix_appcompat_list_view_item_group_header_bg_light = 0x7f08041b;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f08041c;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_error_light = 0x7f08041d;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f08041e;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f08041f;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080420;

        @DrawableRes
        public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080421;

        @DrawableRes
        public static final int miuix_appcompat_number_picker_bg = 0x7f080422;

        @DrawableRes
        public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080423;

        @DrawableRes
        public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080424;

        @DrawableRes
        public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f080425;

        /**
         * The four numbered popup mask fields hold 0x7f080426 through 0x7f080429, in the same
         * one-step layout as the floating window masks above.
         */
        @DrawableRes
        public static final int miuix_appcompat_popup_mask_1 = 0x7f080426;

        @DrawableRes
        public static final int miuix_appcompat_popup_mask_2 = 0x7f080427;

        @DrawableRes
        public static final int miuix_appcompat_popup_mask_3 = 0x7f080428;

        @DrawableRes
        public static final int miuix_appcompat_popup_mask_4 = 0x7f080429;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 0x7f08042a;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_bg_light = 0x7f08042b;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_dark = 0x7f08042c;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_light = 0x7f08042d;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 0x7f08042e;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_horizontal_primary_light = 0x7f08042f;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x7f080430;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x7f080431;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x7f080432;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x7f080433;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x7f080434;

        @DrawableRes
        public static final int miuix_appcompat_progressbar_indeterminate_light = 0x7f080435;

        @DrawableRes
        public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x7f080436;

        @DrawableRes
        public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x7f080437;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_bg_dark = 0x7f080438;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_bg_light = 0x7f080439;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 0x7f08043a;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_edit_text_bg_light = 0x7f08043b;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_input_bg_dark = 0x7f08043c;

        @DrawableRes
        public static final int miuix_appcompat_search_mode_input_bg_light = 0x7f08043d;

        @DrawableRes
        public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f08043e;

        @DrawableRes
        public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f08043f;

        @DrawableRes
        public static final int miuix_appcompat_seekbar_progress_dark = 0x7f080440;

        @DrawableRes
        public static final int miuix_appcompat_seekbar_progress_light = 0x7f080441;

        @DrawableRes
        public static final int miuix_appcompat_settings_window_bg_dark = 0x7f080442;

        @DrawableRes
        public static final int miuix_appcompat_settings_window_bg_light = 0x7f080443;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f080444;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f080445;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f080446;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f080447;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f080448;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f080449;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f08044a;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f08044b;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_mask_dark = 0x7f08044c;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_mask_light = 0x7f08044d;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f08044e;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f08044f;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f080450;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f080451;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f080452;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f080453;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f080454;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f080455;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f080456;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f080457;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f080458;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f080459;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f08045a;

        @DrawableRes
        public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f08045b;

        @DrawableRes
        public static final int miuix_appcompat_spinner_bg = 0x7f08045c;

        @DrawableRes
        public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f08045d;

        @DrawableRes
        public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f08045e;

        @DrawableRes
        public static final int miuix_appcompat_text_cursor_dark = 0x7f08045f;

        @DrawableRes
        public static final int miuix_appcompat_text_cursor_light = 0x7f080460;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_left = 0x7f080461;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f080462;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_left_light = 0x7f080463;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_middle = 0x7f080464;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f080465;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f080466;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_right = 0x7f080467;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f080468;

        @DrawableRes
        public static final int miuix_appcompat_text_select_handle_right_light = 0x7f080469;

        @DrawableRes
        public static final int miuix_appcompat_window_bg_dark = 0x7f08046a;

        @DrawableRes
        public static final int miuix_appcompat_window_bg_light = 0x7f08046b;

        @DrawableRes
        public static final int miuix_appcompat_window_bg_secondary_dark = 0x7f08046c;

        @DrawableRes
        public static final int miuix_appcompat_window_bg_secondary_light = 0x7f08046d;

        @DrawableRes
        public static final int miuix_appcompat_window_content_mask_oled = 0x7f08046e;

        @DrawableRes
        public static final int miuix_appcompat_window_search_mask = 0x7f08046f;

        /**
         * The prefix changes here, but the value still steps by one from 0x7f08046f to 0x7f080470.
         */
        @DrawableRes
        public static final int miuix_sbl_loading_progress_bg_light = 0x7f080470;

        @DrawableRes
        public static final int miuix_sbl_loading_progress_circle_light = 0x7f080471;

        @DrawableRes
        public static final int miuix_sbl_loading_progress_circle_light_svg = 0x7f080472;

        @DrawableRes
        public static final int miuix_sbl_simple_indicator_locked_body_blue = 0x7f080473;

        @DrawableRes
        public static final int miuix_sbl_simple_indicator_locked_body_gray = 0x7f080474;

        @DrawableRes
        public static final int miuix_sbl_simple_indicator_locked_header_blue = 0x7f080475;

        @DrawableRes
        public static final int miuix_sbl_simple_indicator_locked_header_gray = 0x7f080476;

        @DrawableRes
        public static final int miuix_sbl_tracking_progress_circle_bg = 0x7f080477;

        @DrawableRes
        public static final int miuix_sbl_tracking_progress_ellipse_bg = 0x7f080478;

        /**
         * The value 0x7f080479 directly follows the last field of the previous prefix, 0x7f080478.
         */
        @DrawableRes
        public static final int mtrl_dialog_background = 0x7f080479;

        @DrawableRes
        public static final int mtrl_dropdown_arrow = 0x7f08047a;

        @DrawableRes
        public static final int mtrl_ic_arrow_drop_down = 0x7f08047b;

        @DrawableRes
        public static final int mtrl_ic_arrow_drop_up = 0x7f08047c;

        @DrawableRes
        public static final int mtrl_ic_cancel = 0x7f08047d;

        @DrawableRes
        public static final int mtrl_ic_error = 0x7f08047e;

        @DrawableRes
        public static final int mtrl_navigation_bar_item_background = 0x7f08047f;

        @DrawableRes
        public static final int mtrl_popupmenu_background = 0x7f080480;

        /**
         * The step here is 2 (0x7f080482 minus 0x7f080480).
         */
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f080482;

        @DrawableRes
        public static final int navigation_empty_icon = 0x7f080483;

        /**
         * The step from the previous field is 3 (0x7f080486 minus 0x7f080483).
         */
        @DrawableRes
        public static final int notification_action_background = 0x7f080486;

        @DrawableRes
        public static final int notification_bg = 0x7f080487;

        @DrawableRes
        public static final int notification_bg_low = 0x7f080488;

        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f080489;

        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f08048a;

        @DrawableRes
        public static final int notification_bg_normal = 0x7f08048b;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f08048c;

        @DrawableRes
        public static final int notification_icon_background = 0x7f08048d;

        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f08048e;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f08048f;

        @DrawableRes
        public static final int notification_tile_bg = 0x7f080490;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f080491;

        /**
         * The step from the previous field is 0xc, that is 12 (0x7f08049d minus 0x7f080491).
         */
        @DrawableRes
        public static final int personal__failed_download_tasks_view__icon = 0x7f08049d;

        /**
         * The step from the previous field is 0x18, that is 24 (0x7f0804b5 minus 0x7f08049d). The
         * plain, 1 and 2 forms then hold 0x7f0804b5, 0x7f0804b6 and 0x7f0804b7.
         */
        @DrawableRes
        public static final int personal__running_download_tasks_view__icon = 0x7f0804b5;

        @DrawableRes
        public static final int personal__running_download_tasks_view__icon1 = 0x7f0804b6;

        @DrawableRes
        public static final int personal__running_download_tasks_view__icon2 = 0x7f0804b7;

        /**
         * The step from the previous field is 5 (0x7f0804bc minus 0x7f0804b7).
         */
        @DrawableRes
        public static final int personal__succeeded_download_tasks_view__icon = 0x7f0804bc;

        /**
         * The step here is 6 (0x7f0804c2 minus 0x7f0804bc).
         */
        @DrawableRes
        public static final int push_logo = 0x7f0804c2;

        /**
         * The step from the previous field is 0x4d, that is 77 (0x7f08050f minus 0x7f0804c2).
         */
        @DrawableRes
        public static final int reading__empty_view__tip_button_stroke_gray = 0x7f08050f;

        /**
         * The step from the previous field is 0xf6, that is 246 (0x7f080605 minus 0x7f08050f), the
         * largest jump in the listing. The add and already-added forms that follow are consecutive
         * ids.
         */
        @DrawableRes
        public static final int shelf__recommend_add_to_shelf_ic = 0x7f080605;

        @DrawableRes
        public static final int shelf__recommend_already_added_shelf_ic = 0x7f080606;

        /**
         * The step from the previous field is 0x35, that is 53 (0x7f08063b minus 0x7f080606). The
         * plain, normal and pressed forms then follow in steps of one.
         */
        @DrawableRes
        public static final int store__fiction_detail_view__free_read_bg = 0x7f08063b;

        @DrawableRes
        public static final int store__fiction_detail_view__free_read_bg_normal = 0x7f08063c;

        @DrawableRes
        public static final int store__fiction_detail_view__free_read_bg_pressed = 0x7f08063d;

        /**
         * The step from the previous field is 0x2f, that is 47 (0x7f08066c minus 0x7f08063d). The
         * thumb and track each have off, on and selector ids, six in all, from 0x7f08066c to
         * 0x7f080671.
         */
        @DrawableRes
        public static final int switch_custom_thumb_off = 0x7f08066c;

        @DrawableRes
        public static final int switch_custom_thumb_on = 0x7f08066d;

        @DrawableRes
        public static final int switch_custom_thumb_selector = 0x7f08066e;

        @DrawableRes
        public static final int switch_custom_track_off = 0x7f08066f;

        @DrawableRes
        public static final int switch_custom_track_on = 0x7f080670;

        @DrawableRes
        public static final int switch_custom_track_selector = 0x7f080671;

        @DrawableRes
        public static final int test_custom_background = 0x7f080672;

        /**
         * The step here is 2 (0x7f080674 minus 0x7f080672).
         */
        @DrawableRes
        public static final int title_bar_gradient = 0x7f080674;

        /**
         * The dark and light frames hold 0x7f080675 and 0x7f080676. The light value is the largest
         * in the listing, so every id here lies between 0x7f080064 and 0x7f080676.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f080675;

        @DrawableRes
        public static final int tooltip_frame_light = 0x7f080676;
    }
