/*
 * Binds names to fixed int values, one public static final int per name, grouped by name prefix,
 * with values that generally rise as the names advance alphabetically. Most fields carry an int
 * literal, so they are compile-time constants: javac copies the number into any class that reads
 * them. A smaller set is declared without a value and assigned in the static initializer at the
 * end. Reads of those fields go through this class at run time and trigger its initialization on
 * first use. The only ordering the code needs is that the static block assigns each of those
 * fields exactly once, and the compiler enforces that.
 */
package com.evlerio.store;

/**
 * The class is final and declares only static fields, so it is used only through them. Nothing
 * here creates or shares instance state. For example, reading abc_vector_test always yields
 * 2131230898.
 */
public final class R$drawable {

    /**
     * Starts the table at 2131230820, and the abc_ entries then climb by one per field:
     * abc_action_bar_item_background_material is 2131230821 and abc_btn_borderless_material is
     * 2131230822. Because the initializer is a literal, this is a constant variable. A class
     * compiled against it keeps the bare number, so changing the value here does not reach that
     * class until it is recompiled.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230820;

    public final static int abc_action_bar_item_background_material = 2131230821;

    public final static int abc_btn_borderless_material = 2131230822;

    public final static int abc_btn_check_material = 2131230823;

    public final static int abc_btn_check_material_anim = 2131230824;

    /**
     * The numeric suffix in these names does not feed into the value. The _000 and _015 variants
     * are simply consecutive, 2131230825 and 2131230826.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230825;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230826;

    public final static int abc_btn_colored_material = 2131230827;

    public final static int abc_btn_default_mtrl_shape = 2131230828;

    public final static int abc_btn_radio_material = 2131230829;

    public final static int abc_btn_radio_material_anim = 2131230830;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230831;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230832;

    /**
     * The same holds for these two suffixed entries: _00001 and _00012 get the adjacent values
     * 2131230833 and 2131230834.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230833;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230834;

    public final static int abc_cab_background_internal_bg = 2131230835;

    public final static int abc_cab_background_top_material = 2131230836;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230837;

    public final static int abc_control_background_material = 2131230838;

    public final static int abc_dialog_material_background = 2131230839;

    public final static int abc_edit_text_material = 2131230840;

    public final static int abc_ic_ab_back_material = 2131230841;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230842;

    public final static int abc_ic_clear_material = 2131230843;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230844;

    public final static int abc_ic_go_search_api_material = 2131230845;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230846;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230847;

    public final static int abc_ic_menu_overflow_material = 2131230848;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230849;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230850;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230851;

    public final static int abc_ic_search_api_material = 2131230852;

    public final static int abc_ic_voice_search_api_material = 2131230853;

    public final static int abc_item_background_holo_dark = 2131230854;

    public final static int abc_item_background_holo_light = 2131230855;

    public final static int abc_list_divider_material = 2131230856;

    public final static int abc_list_divider_mtrl_alpha = 2131230857;

    public final static int abc_list_focused_holo = 2131230858;

    public final static int abc_list_longpressed_holo = 2131230859;

    public final static int abc_list_pressed_holo_dark = 2131230860;

    public final static int abc_list_pressed_holo_light = 2131230861;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230862;

    public final static int abc_list_selector_background_transition_holo_light = 2131230863;

    public final static int abc_list_selector_disabled_holo_dark = 2131230864;

    public final static int abc_list_selector_disabled_holo_light = 2131230865;

    public final static int abc_list_selector_holo_dark = 2131230866;

    public final static int abc_list_selector_holo_light = 2131230867;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230868;

    public final static int abc_popup_background_mtrl_mult = 2131230869;

    public final static int abc_ratingbar_indicator_material = 2131230870;

    public final static int abc_ratingbar_material = 2131230871;

    public final static int abc_ratingbar_small_material = 2131230872;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230873;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230874;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230875;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230876;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230877;

    public final static int abc_seekbar_thumb_material = 2131230878;

    public final static int abc_seekbar_tick_mark_material = 2131230879;

    public final static int abc_seekbar_track_material = 2131230880;

    public final static int abc_spinner_mtrl_am_alpha = 2131230881;

    public final static int abc_spinner_textfield_background_material = 2131230882;

    /**
     * Numbering jumps from 2131230882 on the previous field to 2131230885, a step of three, so no
     * field here holds 2131230883 or 2131230884. Values are therefore not contiguous, and one
     * value cannot be derived from a neighbour by adding a fixed offset.
     */
    public final static int abc_switch_thumb_material = 2131230885;

    public final static int abc_switch_track_mtrl_alpha = 2131230886;

    public final static int abc_tab_indicator_material = 2131230887;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230888;

    public final static int abc_text_cursor_material = 2131230889;

    /**
     * Another jump, from 2131230889 on abc_text_cursor_material to 2131230893, a step of four.
     * Field order follows the names, not a dense numbering.
     */
    public final static int abc_textfield_activated_mtrl_alpha = 2131230893;

    public final static int abc_textfield_default_mtrl_alpha = 2131230894;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230895;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230896;

    public final static int abc_textfield_search_material = 2131230897;

    public final static int abc_vector_test = 2131230898;

    /**
     * These two fields sit four above abc_vector_test, at 2131230902 and 2131230903, and are
     * adjacent to each other.
     */
    public final static int avd_hide_password = 2131230902;

    public final static int avd_show_password = 2131230903;

    /**
     * 2131230910 is seven above avd_show_password's 2131230903.
     */
    public final static int book_detail_arrow = 2131230910;

    /**
     * Blank final: it has no initializer, and the static block gives it 2131230920. That places it
     * between 2131230910 just above and 2131230935 two fields below. Because it is not a constant
     * variable, callers read it from this class at run time, and that read triggers class
     * initialization. It also cannot be used as a switch case label or an annotation element
     * value.
     */
    public final static int bookshelf__loading_recommend_book;

    /**
     * Blank final set to 2131230934 in the static block, exactly one below
     * bookshelf__status_ad_unlock. Making it a literal field means writing 2131230934 here and
     * deleting the static assignment, because a final field may be assigned only once.
     */
    public final static int bookshelf__shared__edit;

    /**
     * Consecutive with the next field: 2131230935 and 2131230936.
     */
    public final static int bookshelf__status_ad_unlock = 2131230935;

    public final static int bookshelf__status_wait_to_unlock = 2131230936;

    /**
     * This run begins at 2131230942, six above the previous literal. btn_bg_dark and btn_bg_light
     * take 2131230942 and 2131230943.
     */
    public final static int btn_bg_dark = 2131230942;

    public final static int btn_bg_light = 2131230943;

    /**
     * From here the checkbox and radio entries run from 2131230944 to 2131230951 with no skipped
     * value. Static-state and animation names alternate as the alphabet orders them.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230944;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230945;

    public final static int btn_checkbox_unchecked_mtrl = 2131230946;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230947;

    public final static int btn_radio_off_mtrl = 2131230948;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131230949;

    public final static int btn_radio_on_mtrl = 2131230950;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131230951;

    /**
     * 2131230954, three above btn_radio_on_to_off_mtrl_animation.
     */
    public final static int circle__loading_view_bg = 2131230954;

    /**
     * Begins a run of 19 fields with values 2131230958 through 2131230976, one per field. The
     * count of fields and the span of values match, so any insertion inside this run needs
     * renumbering.
     */
    public final static int com_facebook_auth_dialog_background = 2131230958;

    public final static int com_facebook_auth_dialog_cancel_background = 2131230959;

    public final static int com_facebook_auth_dialog_header_background = 2131230960;

    public final static int com_facebook_button_background = 2131230961;

    public final static int com_facebook_button_icon = 2131230962;

    public final static int com_facebook_button_like_background = 2131230963;

    public final static int com_facebook_button_like_icon_selected = 2131230964;

    public final static int com_facebook_button_send_background = 2131230965;

    public final static int com_facebook_button_send_icon_blue = 2131230966;

    public final static int com_facebook_button_send_icon_white = 2131230967;

    public final static int com_facebook_close = 2131230968;

    public final static int com_facebook_favicon_blue = 2131230969;

    public final static int com_facebook_profile_picture_blank_portrait = 2131230970;

    public final static int com_facebook_profile_picture_blank_square = 2131230971;

    public final static int com_facebook_send_button_icon = 2131230972;

    public final static int com_facebook_tooltip_black_background = 2131230973;

    public final static int com_facebook_tooltip_black_bottomnub = 2131230974;

    public final static int com_facebook_tooltip_black_topnub = 2131230975;

    public final static int com_facebook_tooltip_black_xout = 2131230976;

    public final static int com_facebook_tooltip_blue_background = 2131230977;

    public final static int com_facebook_tooltip_blue_bottomnub = 2131230978;

    public final static int com_facebook_tooltip_blue_topnub = 2131230979;

    public final static int com_facebook_tooltip_blue_xout = 2131230980;

    /**
     * Starts at 2131230982, two above the previous run's last value. The 19 common_ fields climb
     * to 2131231000, and the change from 2131230999 to 2131231000 is an ordinary step of one.
     */
    public final static int common_full_open_on_phone = 2131230982;

    public final static int common_google_signin_btn_icon_dark = 2131230983;

    public final static int common_google_signin_btn_icon_dark_focused = 2131230984;

    public final static int common_google_signin_btn_icon_dark_normal = 2131230985;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131230986;

    public final static int common_google_signin_btn_icon_disabled = 2131230987;

    public final static int common_google_signin_btn_icon_light = 2131230988;

    public final static int common_google_signin_btn_icon_light_focused = 2131230989;

    public final static int common_google_signin_btn_icon_light_normal = 2131230990;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131230991;

    public final static int common_google_signin_btn_text_dark = 2131230992;

    public final static int common_google_signin_btn_text_dark_focused = 2131230993;

    public final static int common_google_signin_btn_text_dark_normal = 2131230994;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131230995;

    public final static int common_google_signin_btn_text_disabled = 2131230996;

    public final static int common_google_signin_btn_text_light = 2131230997;

    public final static int common_google_signin_btn_text_light_focused = 2131230998;

    public final static int common_google_signin_btn_text_light_normal = 2131230999;

    public final static int common_google_signin_btn_text_light_normal_background = 2131231000;

    /**
     * Continues straight on from 2131231000: custom_progress is 2131231001 and
     * custom_progress_thumb is 2131231002.
     */
    public final static int custom_progress = 2131231001;

    public final static int custom_progress_thumb = 2131231002;

    /**
     * The five design_ fields take the consecutive values 2131231003 to 2131231007.
     */
    public final static int design_fab_background = 2131231003;

    public final static int design_ic_visibility = 2131231004;

    public final static int design_ic_visibility_off = 2131231005;

    public final static int design_password_eye = 2131231006;

    public final static int design_snackbar_background = 2131231007;

    /**
     * 2131231009, two above design_snackbar_background. Its blank-final neighbour below takes the
     * very next value, 2131231010.
     */
    public final static int dkcommon__back = 2131231009;

    /**
     * Blank final assigned 2131231010 in the static block, directly after dkcommon__back. It reads
     * through the class at run time, unlike the literal neighbours on either side.
     */
    public final static int dkcommon__back_light;

    /**
     * Steps from the blank final's 2131231010 up to 2131231013.
     */
    public final static int dkcommon__button_text_shader = 2131231013;

    public final static int dkcommon__center_dialog_box__bg = 2131231014;

    public final static int dkcommon__center_dialog_box__close = 2131231015;

    /**
     * 2131231017, two above dkcommon__center_dialog_box__close's 2131231015.
     */
    public final static int dkcommon__circle_loading_view_bg = 2131231017;

    /**
     * 2131231019 here, then the next eight literals run consecutively to 2131231027.
     */
    public final static int dkcommon__edit_cursor = 2131231019;

    public final static int dkcommon__free_dialog_box__bg = 2131231020;

    public final static int dkcommon__grey_button = 2131231021;

    public final static int dkcommon__ic_back = 2131231022;

    public final static int dkcommon__loading_img = 2131231023;

    public final static int dkcommon__menu_down_view_bg = 2131231024;

    public final static int dkcommon__menu_view_bg = 2131231025;

    public final static int dkcommon__message_bubble = 2131231026;

    public final static int dkcommon__recommend_label = 2131231027;

    public final static int dkcommon__refreshing = 2131231028;

    public final static int dkcommon__shader_button = 2131231029;

    public final static int dkcommon__shader_button_disable = 2131231030;

    public final static int dkcommon__shader_button_selector = 2131231031;

    public final static int dkcommon__yellow_button = 2131231032;

    /**
     * 2131231037, five above dkcommon__yellow_button's 2131231032.
     */
    public final static int general__attract_reminder_check_in__button = 2131231037;

    public final static int general__attract_welfare_checked_in__button = 2131231038;

    /**
     * 2131231042 follows general__attract_welfare_checked_in__button's 2131231038 with a step of
     * four.
     */
    public final static int general__bookstore_welfare_dlg_tip_arrow_ic = 2131231042;

    /**
     * The next four fields are blank finals. The static block gives them 2131231043 through
     * 2131231046, filling the whole space between 2131231042 above and 2131231047 on
     * general__check_in_rule_blue_bg. No value is left free between these literal neighbours.
     */
    public final static int general__chapter_item_view__locked;

    public final static int general__chapter_item_view__unlocked;

    /**
     * Blank final that the static block sets to 2131231045, between the locked and unlocked
     * chapter fields before it and the reverse_sort field after it.
     */
    public final static int general__chapters_view__normal_sort;

    public final static int general__chapters_view__reverse_sort;

    /**
     * Literal 2131231047, one above the last of the four blank finals before it.
     */
    public final static int general__check_in_rule_blue_bg = 2131231047;

    public final static int general__dialog_close_ic = 2131231048;

    /**
     * Two blank finals, assigned 2131231049 and 2131231050 in the static block, sit between
     * general__dialog_close_ic's 2131231048 and general__dktoast_view_bg's 2131231051.
     */
    public final static int general__dktoast_view__bg;

    public final static int general__dktoast_view__night_bg;

    /**
     * Differs from general__dktoast_view__bg only in having one underscore before bg. It is a
     * separate literal field, 2131231051, while the double-underscore one is a blank final holding
     * 2131231049.
     */
    public final static int general__dktoast_view_bg = 2131231051;

    /**
     * These three take 2131231052, 2131231053 and 2131231054 in turn.
     */
    public final static int general__empty_view__button = 2131231052;

    public final static int general__empty_view__button_normal = 2131231053;

    public final static int general__empty_view__button_pressed = 2131231054;

    /**
     * 2131231059, five above general__empty_view__button_pressed.
     */
    public final static int general__hat_grid_view__back_to_top = 2131231059;

    public final static int general__icon_wait_recommend_arrow = 2131231062;

    public final static int general__loading__animation = 2131231063;

    public final static int general__reading_first_charge_card_button_bg = 2131231068;

    public final static int general__recommend_book_card_add_to_shelf_button_bg = 2131231069;

    public final static int general__recommend_book_card_icon_close = 2131231070;

    public final static int general__recommend_book_card_read_button_bg = 2131231071;

    public final static int general__reward_center_dialog_bonus_box_bg = 2131231073;

    public final static int general__reward_check_in__button = 2131231074;

    public final static int general__reward_digloag_center_white_bg = 2131231075;

    public final static int general__shared__back_light = 2131231079;

    public final static int general__shared__balloon_background = 2131231080;

    public final static int general__shared__balloon_indicator = 2131231081;

    /**
     * The three circular-button fields take 2131231085 to 2131231087, four above the
     * balloon_indicator value 2131231081.
     */
    public final static int general__shared__button_circular_48dip = 2131231085;

    public final static int general__shared__button_circular_48dip_normal = 2131231086;

    public final static int general__shared__button_circular_48dip_pressed = 2131231087;

    /**
     * Blank final set to 2131231089 in the static block. It is one below the literal
     * general__shared__default_cover_small.
     */
    public final static int general__shared__default_cover;

    public final static int general__shared__default_cover_small = 2131231090;

    /**
     * Two blank finals, 2131231096 and 2131231097 from the static block, directly below
     * general__shared__empty_view's literal 2131231098.
     */
    public final static int general__shared__download_book;

    public final static int general__shared__downloaded_book;

    public final static int general__shared__empty_view = 2131231098;

    public final static int general__shared__free_message_bubble = 2131231103;

    /**
     * 2131231107, followed by the three progress frames at 2131231108, 2131231109 and 2131231110.
     */
    public final static int general__shared__loading_pic = 2131231107;

    public final static int general__shared__loading_progress1 = 2131231108;

    public final static int general__shared__loading_progress2 = 2131231109;

    public final static int general__shared__loading_progress3 = 2131231110;

    /**
     * Blank final set to 2131231112. The two checkbox blank finals after it take 2131231119 and
     * 2131231120, so these three are not consecutive with each other.
     */
    public final static int general__shared__message_grid_bubble;

    public final static int general__shared__multi_checkbox_checked2;

    public final static int general__shared__multi_checkbox_normal2;

    /**
     * A literal again, at 2131231136, well above the 2131231120 of the blank final just before.
     */
    public final static int general__shared__thumb_default_horz = 2131231136;

    public final static int general__shared__thumb_default_vert = 2131231137;

    public final static int general__shared__thumb_seek_vert = 2131231138;

    /**
     * Blank finals assigned 2131231139 and 2131231140 in the static block. They fall between
     * general__shared__thumb_seek_vert's 2131231138 and general__shared__wheel_24dip's 2131231145.
     */
    public final static int general__shared__toc_ad_unlock;

    public final static int general__shared__toc_wait_to_unlock;

    public final static int general__shared__wheel_24dip = 2131231145;

    public final static int general__shared__wheel_progress_24dip = 2131231146;

    /**
     * Blank finals 2131231147 and 2131231148. The following literal is 2131231150, so 2131231149
     * is held by no field here.
     */
    public final static int general__shared_recent_tag_bg;

    public final static int general__shared_recommend_tag_bg;

    public final static int general__store_count_down_free_bg_hours = 2131231150;

    public final static int general__store_tablayout_header__sign_gift = 2131231152;

    public final static int general__store_welfare_dialog_little_tip_triangle = 2131231153;

    public final static int general__tablayout_indicator_drawable = 2131231155;

    public final static int general__toast_bg = 2131231156;

    public final static int general__view__selector = 2131231158;

    public final static int general__welfare_free_book_grid_bubble = 2131231162;

    public final static int general__welfare_free_limit_label_red = 2131231163;

    public final static int general__welfare_reminder_calendar_tips_bg = 2131231164;

    /**
     * Single-underscore general_ names sort after the double-underscore general__ names and take
     * 2131231167 and 2131231168.
     */
    public final static int general_welfare_check_in_success_above_bg = 2131231167;

    public final static int general_welfare_check_in_success_below_bg = 2131231168;

    public final static int genral__reading_first_charge_card_bg = 2131231169;

    /**
     * googleg_ values 2131231170 and 2131231171 come right after 2131231169.
     */
    public final static int googleg_disabled_color_18 = 2131231170;

    public final static int googleg_standard_color_18 = 2131231171;

    public final static int ic_add_to_lib_btn_blue_bg = 2131231172;

    public final static int ic_add_to_lib_white = 2131231173;

    /**
     * 2131231175, two above ic_add_to_lib_white's 2131231173.
     */
    public final static int ic_aspect_ratio = 2131231175;

    public final static int ic_audiotrack = 2131231176;

    public final static int ic_check = 2131231178;

    public final static int ic_chevron_left = 2131231179;

    public final static int ic_chevron_right = 2131231180;

    public final static int ic_clock_black_24dp = 2131231181;

    /**
     * 2131231187, six above ic_clock_black_24dp's 2131231181.
     */
    public final static int ic_default_album_image = 2131231187;

    public final static int ic_forward_30 = 2131231189;

    public final static int ic_fullscreen = 2131231190;

    public final static int ic_fullscreen_exit = 2131231191;

    /**
     * 2131231194, three above ic_fullscreen_exit's 2131231191.
     */
    public final static int ic_help = 2131231194;

    public final static int ic_keyboard_black_24dp = 2131231196;

    public final static int ic_launch = 2131231197;

    /**
     * The seven chip and checked-circle fields run without a break from 2131231198 to 2131231204.
     */
    public final static int ic_m3_chip_check = 2131231198;

    public final static int ic_m3_chip_checked_circle = 2131231199;

    public final static int ic_m3_chip_close = 2131231200;

    public final static int ic_mtrl_checked_circle = 2131231201;

    public final static int ic_mtrl_chip_checked_black = 2131231202;

    public final static int ic_mtrl_chip_checked_circle = 2131231203;

    public final static int ic_mtrl_chip_close_circle = 2131231204;

    public final static int ic_pause_circle_filled = 2131231205;

    public final static int ic_play_circle_filled = 2131231206;

    public final static int ic_replay_circle_filled = 2131231208;

    public final static int ic_rewind_10 = 2131231209;

    public final static int ic_sd = 2131231210;

    public final static int ic_settings = 2131231211;

    public final static int ic_skip_next = 2131231213;

    public final static int ic_skip_previous = 2131231214;

    public final static int ic_speed = 2131231215;

    public final static int ic_subtitle_off = 2131231216;

    public final static int ic_subtitle_on = 2131231217;

    public final static int ic_unmute = 2131231218;

    public final static int ic_video_collapse_hint_expand = 2131231219;

    /**
     * Jumps to 2131231228 from ic_video_collapse_hint_expand's 2131231219, a step of nine.
     */
    public final static int m3_appbar_background = 2131231228;

    public final static int m3_popupmenu_background_overlay = 2131231229;

    public final static int m3_radiobutton_ripple = 2131231230;

    public final static int m3_selection_control_ripple = 2131231231;

    public final static int m3_tabs_background = 2131231232;

    public final static int m3_tabs_line_indicator = 2131231233;

    public final static int m3_tabs_rounded_line_indicator = 2131231234;

    public final static int m3_tabs_transparent_background = 2131231235;

    /**
     * The material_ fields take 2131231236 to 2131231245 in turn.
     */
    public final static int material_cursor_drawable = 2131231236;

    public final static int material_ic_calendar_black_24dp = 2131231237;

    public final static int material_ic_clear_black_24dp = 2131231238;

    public final static int material_ic_edit_black_24dp = 2131231239;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231240;

    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231241;

    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231242;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231243;

    public final static int material_ic_menu_arrow_down_black_24dp = 2131231244;

    public final static int material_ic_menu_arrow_up_black_24dp = 2131231245;

    /**
     * Five consecutive values, 2131231246 to 2131231250, continue directly from the material_ run.
     */
    public final static int media_session_service_notification_ic_music_note = 2131231246;

    public final static int media_session_service_notification_ic_pause = 2131231247;

    public final static int media_session_service_notification_ic_play = 2131231248;

    public final static int media_session_service_notification_ic_skip_to_next = 2131231249;

    public final static int media_session_service_notification_ic_skip_to_previous = 2131231250;

    /**
     * Nine fields continue from 2131231251 to 2131231259 without a skipped value.
     */
    public final static int messenger_bubble_large_blue = 2131231251;

    public final static int messenger_bubble_large_white = 2131231252;

    public final static int messenger_bubble_small_blue = 2131231253;

    public final static int messenger_bubble_small_white = 2131231254;

    public final static int messenger_button_blue_bg_round = 2131231255;

    public final static int messenger_button_blue_bg_selector = 2131231256;

    public final static int messenger_button_send_round_shadow = 2131231257;

    public final static int messenger_button_white_bg_round = 2131231258;

    public final static int messenger_button_white_bg_selector = 2131231259;

    /**
     * Opens the largest run in the class: 596 fields valued 2131231260 through 2131231855, ending
     * at the window search-mask field. The number of fields equals the span of values, so inside
     * this run each field is exactly one above the one before it.
     */
    public final static int miuix_appcompat_action_bar_back = 2131231260;

    public final static int miuix_appcompat_action_bar_back_dark = 2131231261;

    public final static int miuix_appcompat_action_bar_back_light = 2131231262;

    public final static int miuix_appcompat_action_bar_bg_dark = 2131231263;

    public final static int miuix_appcompat_action_bar_bg_light = 2131231264;

    public final static int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 2131231265;

    public final static int miuix_appcompat_action_bar_embeded_tabs_bg_light = 2131231266;

    public final static int miuix_appcompat_action_bar_split_bg_dark = 2131231267;

    public final static int miuix_appcompat_action_bar_split_bg_expanded_dark = 2131231268;

    public final static int miuix_appcompat_action_bar_split_bg_expanded_light = 2131231269;

    public final static int miuix_appcompat_action_bar_split_bg_light = 2131231270;

    public final static int miuix_appcompat_action_bar_stack_bg_dark = 2131231271;

    public final static int miuix_appcompat_action_bar_stack_bg_light = 2131231272;

    public final static int miuix_appcompat_action_bar_tab_bg = 2131231273;

    public final static int miuix_appcompat_action_bar_title_stack_bg_dark = 2131231274;

    public final static int miuix_appcompat_action_bar_title_stack_bg_light = 2131231275;

    public final static int miuix_appcompat_action_button_bg = 2131231276;

    /**
     * Each action_button_ icon family lists six variants in alphabetical order: dark,
     * disable_dark, disable_light, light, normal_dark, normal_light. For blacklist those are
     * 2131231277 to 2131231282, so the variants of one icon occupy six adjacent values.
     */
    public final static int miuix_appcompat_action_button_blacklist_dark = 2131231277;

    public final static int miuix_appcompat_action_button_blacklist_disable_dark = 2131231278;

    public final static int miuix_appcompat_action_button_blacklist_disable_light = 2131231279;

    public final static int miuix_appcompat_action_button_blacklist_light = 2131231280;

    public final static int miuix_appcompat_action_button_blacklist_normal_dark = 2131231281;

    public final static int miuix_appcompat_action_button_blacklist_normal_light = 2131231282;

    public final static int miuix_appcompat_action_button_copy_dark = 2131231283;

    public final static int miuix_appcompat_action_button_copy_disable_dark = 2131231284;

    public final static int miuix_appcompat_action_button_copy_disable_light = 2131231285;

    public final static int miuix_appcompat_action_button_copy_light = 2131231286;

    public final static int miuix_appcompat_action_button_copy_normal_dark = 2131231287;

    public final static int miuix_appcompat_action_button_copy_normal_light = 2131231288;

    public final static int miuix_appcompat_action_button_cut_dark = 2131231289;

    public final static int miuix_appcompat_action_button_cut_disable_dark = 2131231290;

    public final static int miuix_appcompat_action_button_cut_disable_light = 2131231291;

    public final static int miuix_appcompat_action_button_cut_light = 2131231292;

    public final static int miuix_appcompat_action_button_cut_normal_dark = 2131231293;

    public final static int miuix_appcompat_action_button_cut_normal_light = 2131231294;

    public final static int miuix_appcompat_action_button_delete_dark = 2131231295;

    public final static int miuix_appcompat_action_button_delete_disable_dark = 2131231296;

    public final static int miuix_appcompat_action_button_delete_disable_light = 2131231297;

    public final static int miuix_appcompat_action_button_delete_light = 2131231298;

    public final static int miuix_appcompat_action_button_delete_normal_dark = 2131231299;

    public final static int miuix_appcompat_action_button_delete_normal_light = 2131231300;

    public final static int miuix_appcompat_action_button_discard_dark = 2131231301;

    public final static int miuix_appcompat_action_button_discard_disable_dark = 2131231302;

    public final static int miuix_appcompat_action_button_discard_disable_light = 2131231303;

    public final static int miuix_appcompat_action_button_discard_light = 2131231304;

    public final static int miuix_appcompat_action_button_discard_normal_dark = 2131231305;

    public final static int miuix_appcompat_action_button_discard_normal_light = 2131231306;

    public final static int miuix_appcompat_action_button_edit_dark = 2131231307;

    public final static int miuix_appcompat_action_button_edit_disable_dark = 2131231308;

    public final static int miuix_appcompat_action_button_edit_disable_light = 2131231309;

    public final static int miuix_appcompat_action_button_edit_light = 2131231310;

    public final static int miuix_appcompat_action_button_edit_message_dark = 2131231311;

    public final static int miuix_appcompat_action_button_edit_message_disable_dark = 2131231312;

    public final static int miuix_appcompat_action_button_edit_message_disable_light = 2131231313;

    public final static int miuix_appcompat_action_button_edit_message_light = 2131231314;

    public final static int miuix_appcompat_action_button_edit_message_normal_dark = 2131231315;

    public final static int miuix_appcompat_action_button_edit_message_normal_light = 2131231316;

    public final static int miuix_appcompat_action_button_edit_normal_dark = 2131231317;

    public final static int miuix_appcompat_action_button_edit_normal_light = 2131231318;

    public final static int miuix_appcompat_action_button_favorite_dark = 2131231319;

    public final static int miuix_appcompat_action_button_favorite_disable_dark = 2131231320;

    public final static int miuix_appcompat_action_button_favorite_disable_light = 2131231321;

    public final static int miuix_appcompat_action_button_favorite_light = 2131231322;

    public final static int miuix_appcompat_action_button_favorite_normal_dark = 2131231323;

    public final static int miuix_appcompat_action_button_favorite_normal_light = 2131231324;

    /**
     * The main_ entries break the six-variant pattern: seven fields valued 2131231325 to
     * 2131231331.
     */
    public final static int miuix_appcompat_action_button_main_bg = 2131231325;

    public final static int miuix_appcompat_action_button_main_delete = 2131231326;

    public final static int miuix_appcompat_action_button_main_edit = 2131231327;

    public final static int miuix_appcompat_action_button_main_new = 2131231328;

    public final static int miuix_appcompat_action_button_main_new_light = 2131231329;

    public final static int miuix_appcompat_action_button_main_new_normal_light = 2131231330;

    public final static int miuix_appcompat_action_button_main_new_pressed_light = 2131231331;

    public final static int miuix_appcompat_action_button_more = 2131231332;

    public final static int miuix_appcompat_action_button_move_dark = 2131231333;

    public final static int miuix_appcompat_action_button_move_disable_dark = 2131231334;

    public final static int miuix_appcompat_action_button_move_disable_light = 2131231335;

    public final static int miuix_appcompat_action_button_move_light = 2131231336;

    public final static int miuix_appcompat_action_button_move_normal_dark = 2131231337;

    public final static int miuix_appcompat_action_button_move_normal_light = 2131231338;

    public final static int miuix_appcompat_action_button_new_dark = 2131231339;

    public final static int miuix_appcompat_action_button_new_disable_dark = 2131231340;

    public final static int miuix_appcompat_action_button_new_disable_light = 2131231341;

    public final static int miuix_appcompat_action_button_new_light = 2131231342;

    public final static int miuix_appcompat_action_button_new_normal_dark = 2131231343;

    public final static int miuix_appcompat_action_button_new_normal_light = 2131231344;

    public final static int miuix_appcompat_action_button_paste_dark = 2131231345;

    public final static int miuix_appcompat_action_button_paste_disable_dark = 2131231346;

    public final static int miuix_appcompat_action_button_paste_disable_light = 2131231347;

    public final static int miuix_appcompat_action_button_paste_light = 2131231348;

    public final static int miuix_appcompat_action_button_paste_normal_dark = 2131231349;

    public final static int miuix_appcompat_action_button_paste_normal_light = 2131231350;

    public final static int miuix_appcompat_action_button_pause_dark = 2131231351;

    public final static int miuix_appcompat_action_button_pause_disable_dark = 2131231352;

    public final static int miuix_appcompat_action_button_pause_disable_light = 2131231353;

    public final static int miuix_appcompat_action_button_pause_light = 2131231354;

    public final static int miuix_appcompat_action_button_pause_normal_dark = 2131231355;

    public final static int miuix_appcompat_action_button_pause_normal_light = 2131231356;

    public final static int miuix_appcompat_action_button_refresh_dark = 2131231357;

    public final static int miuix_appcompat_action_button_refresh_disable_dark = 2131231358;

    public final static int miuix_appcompat_action_button_refresh_disable_light = 2131231359;

    public final static int miuix_appcompat_action_button_refresh_light = 2131231360;

    public final static int miuix_appcompat_action_button_refresh_normal_dark = 2131231361;

    public final static int miuix_appcompat_action_button_refresh_normal_light = 2131231362;

    public final static int miuix_appcompat_action_button_remove_blacklist_dark = 2131231363;

    public final static int miuix_appcompat_action_button_remove_blacklist_disable_dark = 2131231364;

    public final static int miuix_appcompat_action_button_remove_blacklist_disable_light = 2131231365;

    public final static int miuix_appcompat_action_button_remove_blacklist_light = 2131231366;

    public final static int miuix_appcompat_action_button_remove_blacklist_normal_dark = 2131231367;

    public final static int miuix_appcompat_action_button_remove_blacklist_normal_light = 2131231368;

    public final static int miuix_appcompat_action_button_rename_dark = 2131231369;

    public final static int miuix_appcompat_action_button_rename_disable_dark = 2131231370;

    public final static int miuix_appcompat_action_button_rename_disable_light = 2131231371;

    public final static int miuix_appcompat_action_button_rename_light = 2131231372;

    public final static int miuix_appcompat_action_button_rename_normal_dark = 2131231373;

    public final static int miuix_appcompat_action_button_rename_normal_light = 2131231374;

    public final static int miuix_appcompat_action_button_save_dark = 2131231375;

    public final static int miuix_appcompat_action_button_save_disable_dark = 2131231376;

    public final static int miuix_appcompat_action_button_save_disable_light = 2131231377;

    public final static int miuix_appcompat_action_button_save_light = 2131231378;

    public final static int miuix_appcompat_action_button_save_normal_dark = 2131231379;

    public final static int miuix_appcompat_action_button_save_normal_light = 2131231380;

    public final static int miuix_appcompat_action_button_search_dark = 2131231381;

    public final static int miuix_appcompat_action_button_search_disable_dark = 2131231382;

    public final static int miuix_appcompat_action_button_search_disable_light = 2131231383;

    public final static int miuix_appcompat_action_button_search_light = 2131231384;

    public final static int miuix_appcompat_action_button_search_normal_dark = 2131231385;

    public final static int miuix_appcompat_action_button_search_normal_light = 2131231386;

    public final static int miuix_appcompat_action_button_send_dark = 2131231387;

    public final static int miuix_appcompat_action_button_send_disable_dark = 2131231388;

    public final static int miuix_appcompat_action_button_send_disable_light = 2131231389;

    public final static int miuix_appcompat_action_button_send_light = 2131231390;

    public final static int miuix_appcompat_action_button_send_normal_dark = 2131231391;

    public final static int miuix_appcompat_action_button_send_normal_light = 2131231392;

    public final static int miuix_appcompat_action_button_setting_dark = 2131231393;

    public final static int miuix_appcompat_action_button_setting_disable_dark = 2131231394;

    public final static int miuix_appcompat_action_button_setting_disable_light = 2131231395;

    public final static int miuix_appcompat_action_button_setting_light = 2131231396;

    public final static int miuix_appcompat_action_button_setting_normal_dark = 2131231397;

    public final static int miuix_appcompat_action_button_setting_normal_light = 2131231398;

    public final static int miuix_appcompat_action_button_share_dark = 2131231399;

    public final static int miuix_appcompat_action_button_share_disable_dark = 2131231400;

    public final static int miuix_appcompat_action_button_share_disable_light = 2131231401;

    public final static int miuix_appcompat_action_button_share_light = 2131231402;

    public final static int miuix_appcompat_action_button_share_normal_dark = 2131231403;

    public final static int miuix_appcompat_action_button_share_normal_light = 2131231404;

    public final static int miuix_appcompat_action_button_start_dark = 2131231405;

    public final static int miuix_appcompat_action_button_start_disable_dark = 2131231406;

    public final static int miuix_appcompat_action_button_start_disable_light = 2131231407;

    public final static int miuix_appcompat_action_button_start_light = 2131231408;

    public final static int miuix_appcompat_action_button_start_normal_dark = 2131231409;

    public final static int miuix_appcompat_action_button_start_normal_light = 2131231410;

    public final static int miuix_appcompat_action_button_stick_dark = 2131231411;

    public final static int miuix_appcompat_action_button_stick_disable_dark = 2131231412;

    public final static int miuix_appcompat_action_button_stick_disable_light = 2131231413;

    public final static int miuix_appcompat_action_button_stick_light = 2131231414;

    public final static int miuix_appcompat_action_button_stick_normal_dark = 2131231415;

    public final static int miuix_appcompat_action_button_stick_normal_light = 2131231416;

    public final static int miuix_appcompat_action_button_unfavorite_dark = 2131231417;

    public final static int miuix_appcompat_action_button_unfavorite_disable_dark = 2131231418;

    public final static int miuix_appcompat_action_button_unfavorite_disable_light = 2131231419;

    public final static int miuix_appcompat_action_button_unfavorite_light = 2131231420;

    public final static int miuix_appcompat_action_button_unfavorite_normal_dark = 2131231421;

    public final static int miuix_appcompat_action_button_unfavorite_normal_light = 2131231422;

    public final static int miuix_appcompat_action_button_unstick_dark = 2131231423;

    public final static int miuix_appcompat_action_button_unstick_disable_dark = 2131231424;

    public final static int miuix_appcompat_action_button_unstick_disable_light = 2131231425;

    public final static int miuix_appcompat_action_button_unstick_light = 2131231426;

    public final static int miuix_appcompat_action_button_unstick_normal_dark = 2131231427;

    public final static int miuix_appcompat_action_button_unstick_normal_light = 2131231428;

    public final static int miuix_appcompat_action_button_update_dark = 2131231429;

    public final static int miuix_appcompat_action_button_update_disable_dark = 2131231430;

    public final static int miuix_appcompat_action_button_update_disable_light = 2131231431;

    public final static int miuix_appcompat_action_button_update_light = 2131231432;

    public final static int miuix_appcompat_action_button_update_normal_dark = 2131231433;

    public final static int miuix_appcompat_action_button_update_normal_light = 2131231434;

    /**
     * Action-mode fields start at 2131231435, right after the last update icon variant at
     * 2131231434.
     */
    public final static int miuix_appcompat_action_mode_bg_dark = 2131231435;

    public final static int miuix_appcompat_action_mode_bg_light = 2131231436;

    public final static int miuix_appcompat_action_mode_button_bg_dark = 2131231437;

    public final static int miuix_appcompat_action_mode_button_bg_light = 2131231438;

    public final static int miuix_appcompat_action_mode_button_bg_single_disable_dark = 2131231439;

    public final static int miuix_appcompat_action_mode_button_bg_single_disable_light = 2131231440;

    public final static int miuix_appcompat_action_mode_button_bg_single_normal_dark = 2131231441;

    public final static int miuix_appcompat_action_mode_button_bg_single_normal_light = 2131231442;

    public final static int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 2131231443;

    public final static int miuix_appcompat_action_mode_button_bg_single_pressed_light = 2131231444;

    public final static int miuix_appcompat_action_mode_button_bg_single_selected_dark = 2131231445;

    public final static int miuix_appcompat_action_mode_button_bg_single_selected_light = 2131231446;

    public final static int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 2131231447;

    public final static int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 2131231448;

    public final static int miuix_appcompat_action_mode_button_more_dark = 2131231449;

    public final static int miuix_appcompat_action_mode_button_more_disable_dark = 2131231450;

    public final static int miuix_appcompat_action_mode_button_more_disable_light = 2131231451;

    public final static int miuix_appcompat_action_mode_button_more_light = 2131231452;

    public final static int miuix_appcompat_action_mode_button_more_normal_dark = 2131231453;

    public final static int miuix_appcompat_action_mode_button_more_normal_light = 2131231454;

    public final static int miuix_appcompat_action_mode_button_more_selected_dark = 2131231455;

    public final static int miuix_appcompat_action_mode_button_more_selected_light = 2131231456;

    public final static int miuix_appcompat_action_mode_immersion_close_dark = 2131231457;

    public final static int miuix_appcompat_action_mode_immersion_close_disable_dark = 2131231458;

    public final static int miuix_appcompat_action_mode_immersion_close_disable_light = 2131231459;

    public final static int miuix_appcompat_action_mode_immersion_close_light = 2131231460;

    public final static int miuix_appcompat_action_mode_immersion_close_normal_dark = 2131231461;

    public final static int miuix_appcompat_action_mode_immersion_close_normal_light = 2131231462;

    public final static int miuix_appcompat_action_mode_immersion_done_dark = 2131231463;

    public final static int miuix_appcompat_action_mode_immersion_done_disable_dark = 2131231464;

    public final static int miuix_appcompat_action_mode_immersion_done_disable_light = 2131231465;

    public final static int miuix_appcompat_action_mode_immersion_done_light = 2131231466;

    public final static int miuix_appcompat_action_mode_immersion_done_normal_dark = 2131231467;

    public final static int miuix_appcompat_action_mode_immersion_done_normal_light = 2131231468;

    public final static int miuix_appcompat_action_mode_immersion_more_dark = 2131231469;

    public final static int miuix_appcompat_action_mode_immersion_more_disable_dark = 2131231470;

    public final static int miuix_appcompat_action_mode_immersion_more_disable_light = 2131231471;

    public final static int miuix_appcompat_action_mode_immersion_more_light = 2131231472;

    public final static int miuix_appcompat_action_mode_immersion_more_normal_dark = 2131231473;

    public final static int miuix_appcompat_action_mode_immersion_more_normal_light = 2131231474;

    public final static int miuix_appcompat_action_mode_title_button_bg_dark = 2131231475;

    public final static int miuix_appcompat_action_mode_title_button_bg_disable_dark = 2131231476;

    public final static int miuix_appcompat_action_mode_title_button_bg_disable_light = 2131231477;

    public final static int miuix_appcompat_action_mode_title_button_bg_light = 2131231478;

    public final static int miuix_appcompat_action_mode_title_button_bg_normal_dark = 2131231479;

    public final static int miuix_appcompat_action_mode_title_button_bg_normal_light = 2131231480;

    public final static int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 2131231481;

    public final static int miuix_appcompat_action_mode_title_button_bg_pressed_light = 2131231482;

    public final static int miuix_appcompat_action_mode_title_button_cancel_dark = 2131231483;

    public final static int miuix_appcompat_action_mode_title_button_cancel_disable_dark = 2131231484;

    public final static int miuix_appcompat_action_mode_title_button_cancel_disable_light = 2131231485;

    public final static int miuix_appcompat_action_mode_title_button_cancel_light = 2131231486;

    public final static int miuix_appcompat_action_mode_title_button_cancel_normal_dark = 2131231487;

    public final static int miuix_appcompat_action_mode_title_button_cancel_normal_light = 2131231488;

    public final static int miuix_appcompat_action_mode_title_button_confirm_dark = 2131231489;

    public final static int miuix_appcompat_action_mode_title_button_confirm_disable_dark = 2131231490;

    public final static int miuix_appcompat_action_mode_title_button_confirm_disable_light = 2131231491;

    public final static int miuix_appcompat_action_mode_title_button_confirm_light = 2131231492;

    public final static int miuix_appcompat_action_mode_title_button_confirm_normal_dark = 2131231493;

    public final static int miuix_appcompat_action_mode_title_button_confirm_normal_light = 2131231494;

    public final static int miuix_appcompat_action_mode_title_button_delete_dark = 2131231495;

    public final static int miuix_appcompat_action_mode_title_button_delete_disable_dark = 2131231496;

    public final static int miuix_appcompat_action_mode_title_button_delete_disable_light = 2131231497;

    public final static int miuix_appcompat_action_mode_title_button_delete_light = 2131231498;

    public final static int miuix_appcompat_action_mode_title_button_delete_normal_dark = 2131231499;

    public final static int miuix_appcompat_action_mode_title_button_delete_normal_light = 2131231500;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_dark = 2131231501;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_disable_dark = 2131231502;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_disable_light = 2131231503;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_light = 2131231504;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_normal_dark = 2131231505;

    public final static int miuix_appcompat_action_mode_title_button_deselect_all_normal_light = 2131231506;

    public final static int miuix_appcompat_action_mode_title_button_select_all_dark = 2131231507;

    public final static int miuix_appcompat_action_mode_title_button_select_all_disable_dark = 2131231508;

    public final static int miuix_appcompat_action_mode_title_button_select_all_disable_light = 2131231509;

    public final static int miuix_appcompat_action_mode_title_button_select_all_light = 2131231510;

    public final static int miuix_appcompat_action_mode_title_button_select_all_normal_dark = 2131231511;

    public final static int miuix_appcompat_action_mode_title_button_select_all_normal_light = 2131231512;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131231513;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131231514;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131231515;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_light = 2131231516;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131231517;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131231518;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131231519;

    public final static int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131231520;

    /**
     * The alphabet indexer, arrow popup and button fields continue the one-per-field numbering
     * from 2131231521.
     */
    public final static int miuix_appcompat_alphabet_indexer_bg = 2131231521;

    public final static int miuix_appcompat_alphabet_indexer_bg_dark = 2131231522;

    public final static int miuix_appcompat_alphabet_indexer_overlay_dark = 2131231523;

    public final static int miuix_appcompat_alphabet_indexer_overlay_light = 2131231524;

    public final static int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131231525;

    public final static int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131231526;

    public final static int miuix_appcompat_arrow_popup_bg_dark = 2131231527;

    public final static int miuix_appcompat_arrow_popup_bg_light = 2131231528;

    public final static int miuix_appcompat_arrow_popup_bottom_left_dark = 2131231529;

    public final static int miuix_appcompat_arrow_popup_bottom_left_light = 2131231530;

    public final static int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131231531;

    public final static int miuix_appcompat_arrow_popup_bottom_middle_light = 2131231532;

    public final static int miuix_appcompat_arrow_popup_bottom_right_dark = 2131231533;

    public final static int miuix_appcompat_arrow_popup_bottom_right_light = 2131231534;

    public final static int miuix_appcompat_arrow_popup_left_dark = 2131231535;

    public final static int miuix_appcompat_arrow_popup_left_light = 2131231536;

    public final static int miuix_appcompat_arrow_popup_right_dark = 2131231537;

    public final static int miuix_appcompat_arrow_popup_right_light = 2131231538;

    public final static int miuix_appcompat_arrow_popup_top_left_dark = 2131231539;

    public final static int miuix_appcompat_arrow_popup_top_left_light = 2131231540;

    public final static int miuix_appcompat_arrow_popup_top_middle_dark = 2131231541;

    public final static int miuix_appcompat_arrow_popup_top_middle_light = 2131231542;

    public final static int miuix_appcompat_arrow_popup_top_right_dark = 2131231543;

    public final static int miuix_appcompat_arrow_popup_top_right_light = 2131231544;

    public final static int miuix_appcompat_arrow_up_down = 2131231545;

    public final static int miuix_appcompat_arrow_up_down_integrated = 2131231546;

    public final static int miuix_appcompat_btn_bg_dialog_dark = 2131231547;

    public final static int miuix_appcompat_btn_bg_dialog_light = 2131231548;

    public final static int miuix_appcompat_btn_bg_primary_dark = 2131231549;

    public final static int miuix_appcompat_btn_bg_primary_light = 2131231550;

    public final static int miuix_appcompat_btn_bg_rect_dark = 2131231551;

    public final static int miuix_appcompat_btn_bg_rect_light = 2131231552;

    public final static int miuix_appcompat_btn_bg_rect_normal_dark = 2131231553;

    public final static int miuix_appcompat_btn_bg_rect_normal_light = 2131231554;

    public final static int miuix_appcompat_btn_bg_rect_pressed_dark = 2131231555;

    public final static int miuix_appcompat_btn_bg_rect_pressed_light = 2131231556;

    public final static int miuix_appcompat_btn_bg_warn_dark = 2131231557;

    public final static int miuix_appcompat_btn_bg_warn_light = 2131231558;

    public final static int miuix_appcompat_btn_bg_warn_single_disable_dark = 2131231559;

    public final static int miuix_appcompat_btn_bg_warn_single_disable_light = 2131231560;

    public final static int miuix_appcompat_btn_bg_warn_single_normal_dark = 2131231561;

    public final static int miuix_appcompat_btn_bg_warn_single_normal_light = 2131231562;

    public final static int miuix_appcompat_btn_bg_warn_single_pressed_dark = 2131231563;

    public final static int miuix_appcompat_btn_bg_warn_single_pressed_light = 2131231564;

    /**
     * The checkbox family includes both state variants and off_to_on or on_to_off transition
     * variants, taking 2131231565 to 2131231588 in alphabetical order.
     */
    public final static int miuix_appcompat_btn_checkbox_dark = 2131231565;

    public final static int miuix_appcompat_btn_checkbox_dialog_dark = 2131231566;

    public final static int miuix_appcompat_btn_checkbox_dialog_light = 2131231567;

    public final static int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 2131231568;

    public final static int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 2131231569;

    public final static int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 2131231570;

    public final static int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 2131231571;

    public final static int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 2131231572;

    public final static int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 2131231573;

    public final static int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 2131231574;

    public final static int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 2131231575;

    public final static int miuix_appcompat_btn_checkbox_light = 2131231576;

    public final static int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131231577;

    public final static int miuix_appcompat_btn_checkbox_off_disabled_light = 2131231578;

    public final static int miuix_appcompat_btn_checkbox_off_normal_dark = 2131231579;

    public final static int miuix_appcompat_btn_checkbox_off_normal_light = 2131231580;

    public final static int miuix_appcompat_btn_checkbox_off_to_on_dark = 2131231581;

    public final static int miuix_appcompat_btn_checkbox_off_to_on_light = 2131231582;

    public final static int miuix_appcompat_btn_checkbox_on_disabled_dark = 2131231583;

    public final static int miuix_appcompat_btn_checkbox_on_disabled_light = 2131231584;

    public final static int miuix_appcompat_btn_checkbox_on_normal_dark = 2131231585;

    public final static int miuix_appcompat_btn_checkbox_on_normal_light = 2131231586;

    public final static int miuix_appcompat_btn_checkbox_on_to_off_dark = 2131231587;

    public final static int miuix_appcompat_btn_checkbox_on_to_off_light = 2131231588;

    public final static int miuix_appcompat_btn_inline_detail_dark = 2131231589;

    public final static int miuix_appcompat_btn_inline_detail_disable_dark = 2131231590;

    public final static int miuix_appcompat_btn_inline_detail_disable_light = 2131231591;

    public final static int miuix_appcompat_btn_inline_detail_light = 2131231592;

    public final static int miuix_appcompat_btn_inline_detail_normal_dark = 2131231593;

    public final static int miuix_appcompat_btn_inline_detail_normal_light = 2131231594;

    public final static int miuix_appcompat_btn_inline_detail_pressed_dark = 2131231595;

    public final static int miuix_appcompat_btn_inline_detail_pressed_light = 2131231596;

    public final static int miuix_appcompat_btn_radio_arrow = 2131231597;

    public final static int miuix_appcompat_btn_radio_arrow_off = 2131231598;

    public final static int miuix_appcompat_btn_radio_arrow_on = 2131231599;

    public final static int miuix_appcompat_btn_radio_dark = 2131231600;

    public final static int miuix_appcompat_btn_radio_light = 2131231601;

    public final static int miuix_appcompat_btn_radio_off_disabled_dark = 2131231602;

    public final static int miuix_appcompat_btn_radio_off_disabled_light = 2131231603;

    public final static int miuix_appcompat_btn_radio_off_normal_dark = 2131231604;

    public final static int miuix_appcompat_btn_radio_off_normal_light = 2131231605;

    public final static int miuix_appcompat_btn_radio_off_to_on_dark = 2131231606;

    public final static int miuix_appcompat_btn_radio_off_to_on_light = 2131231607;

    public final static int miuix_appcompat_btn_radio_on_dark = 2131231608;

    public final static int miuix_appcompat_btn_radio_on_disabled_dark = 2131231609;

    public final static int miuix_appcompat_btn_radio_on_disabled_light = 2131231610;

    public final static int miuix_appcompat_btn_radio_on_light = 2131231611;

    public final static int miuix_appcompat_btn_radio_on_normal_dark = 2131231612;

    public final static int miuix_appcompat_btn_radio_on_normal_light = 2131231613;

    public final static int miuix_appcompat_btn_radio_on_to_off_dark = 2131231614;

    public final static int miuix_appcompat_btn_radio_on_to_off_light = 2131231615;

    public final static int miuix_appcompat_context_menu_separate_item_bg_dark = 2131231616;

    public final static int miuix_appcompat_context_menu_separate_item_bg_light = 2131231617;

    public final static int miuix_appcompat_dialog_bg_dark = 2131231618;

    public final static int miuix_appcompat_dialog_bg_light = 2131231619;

    public final static int miuix_appcompat_dialog_round_bg_dark = 2131231620;

    public final static int miuix_appcompat_dialog_round_bg_light = 2131231621;

    public final static int miuix_appcompat_dialog_title_bg_dark = 2131231622;

    public final static int miuix_appcompat_dialog_title_bg_light = 2131231623;

    public final static int miuix_appcompat_divider_line_dark = 2131231624;

    public final static int miuix_appcompat_divider_line_light = 2131231625;

    public final static int miuix_appcompat_dropdown_indicator_down = 2131231626;

    public final static int miuix_appcompat_dropdown_indicator_down_n = 2131231627;

    public final static int miuix_appcompat_dropdown_indicator_down_p = 2131231628;

    public final static int miuix_appcompat_dropdown_listview_bg_dark = 2131231629;

    public final static int miuix_appcompat_dropdown_listview_bg_light = 2131231630;

    public final static int miuix_appcompat_edit_text_bg_dark = 2131231631;

    public final static int miuix_appcompat_edit_text_bg_dialog_dark = 2131231632;

    public final static int miuix_appcompat_edit_text_bg_dialog_light = 2131231633;

    public final static int miuix_appcompat_edit_text_bg_light = 2131231634;

    public final static int miuix_appcompat_edit_text_clear_btn_dark = 2131231635;

    public final static int miuix_appcompat_edit_text_clear_btn_light = 2131231636;

    public final static int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231637;

    public final static int miuix_appcompat_edit_text_clear_btn_on_light = 2131231638;

    public final static int miuix_appcompat_edit_text_search_bg_dark = 2131231639;

    public final static int miuix_appcompat_edit_text_search_bg_light = 2131231640;

    public final static int miuix_appcompat_edit_text_search_dark = 2131231641;

    public final static int miuix_appcompat_edit_text_search_light = 2131231642;

    public final static int miuix_appcompat_expander_close_dark = 2131231643;

    public final static int miuix_appcompat_expander_close_light = 2131231644;

    public final static int miuix_appcompat_expander_close_normal_dark = 2131231645;

    public final static int miuix_appcompat_expander_close_normal_light = 2131231646;

    public final static int miuix_appcompat_expander_close_pressed_dark = 2131231647;

    public final static int miuix_appcompat_expander_close_pressed_light = 2131231648;

    public final static int miuix_appcompat_expander_open_dark = 2131231649;

    public final static int miuix_appcompat_expander_open_light = 2131231650;

    public final static int miuix_appcompat_expander_open_normal_dark = 2131231651;

    public final static int miuix_appcompat_expander_open_normal_light = 2131231652;

    public final static int miuix_appcompat_expander_open_pressed_dark = 2131231653;

    public final static int miuix_appcompat_expander_open_pressed_light = 2131231654;

    public final static int miuix_appcompat_filter_sort_tab_view_bg_dark = 2131231655;

    public final static int miuix_appcompat_filter_sort_tab_view_bg_light = 2131231656;

    public final static int miuix_appcompat_filter_sort_tab_view_bg_normal = 2131231657;

    public final static int miuix_appcompat_filter_sort_view_bg_dark = 2131231658;

    public final static int miuix_appcompat_filter_sort_view_bg_light = 2131231659;

    /**
     * The four numbered mask fields take 2131231660 to 2131231663. Their numeric suffix and their
     * value rise together only because of alphabetical ordering.
     */
    public final static int miuix_appcompat_floating_window_mask_1 = 2131231660;

    public final static int miuix_appcompat_floating_window_mask_2 = 2131231661;

    public final static int miuix_appcompat_floating_window_mask_3 = 2131231662;

    public final static int miuix_appcompat_floating_window_mask_4 = 2131231663;

    public final static int miuix_appcompat_ic_edit_text_search = 2131231664;

    public final static int miuix_appcompat_ic_edit_text_search_dark = 2131231665;

    public final static int miuix_appcompat_ic_invisible_dark = 2131231666;

    public final static int miuix_appcompat_ic_invisible_light = 2131231667;

    public final static int miuix_appcompat_ic_message_view_close_error_light = 2131231668;

    public final static int miuix_appcompat_ic_message_view_close_guide_light = 2131231669;

    public final static int miuix_appcompat_ic_message_view_close_warning_light = 2131231670;

    public final static int miuix_appcompat_ic_visibility_selector_dark = 2131231671;

    public final static int miuix_appcompat_ic_visibility_selector_light = 2131231672;

    public final static int miuix_appcompat_ic_visible_dark = 2131231673;

    public final static int miuix_appcompat_ic_visible_light = 2131231674;

    public final static int miuix_appcompat_icon_favorite_dark = 2131231675;

    public final static int miuix_appcompat_icon_favorite_light = 2131231676;

    public final static int miuix_appcompat_icon_favorite_normal_dark = 2131231677;

    public final static int miuix_appcompat_icon_favorite_normal_light = 2131231678;

    public final static int miuix_appcompat_icon_favorite_pressed_dark = 2131231679;

    public final static int miuix_appcompat_icon_favorite_pressed_light = 2131231680;

    public final static int miuix_appcompat_icon_info_dark = 2131231681;

    public final static int miuix_appcompat_icon_info_disable_dark = 2131231682;

    public final static int miuix_appcompat_icon_info_disable_light = 2131231683;

    public final static int miuix_appcompat_icon_info_light = 2131231684;

    public final static int miuix_appcompat_icon_info_normal_dark = 2131231685;

    public final static int miuix_appcompat_icon_info_normal_light = 2131231686;

    public final static int miuix_appcompat_icon_personal_disable_light = 2131231687;

    public final static int miuix_appcompat_icon_personal_light = 2131231688;

    public final static int miuix_appcompat_icon_personal_normal_light = 2131231689;

    public final static int miuix_appcompat_icon_search_disable_light = 2131231690;

    public final static int miuix_appcompat_icon_search_light = 2131231691;

    public final static int miuix_appcompat_icon_search_normal_light = 2131231692;

    public final static int miuix_appcompat_icon_settings_dark = 2131231693;

    public final static int miuix_appcompat_icon_settings_disable_dark = 2131231694;

    public final static int miuix_appcompat_icon_settings_disable_light = 2131231695;

    public final static int miuix_appcompat_icon_settings_light = 2131231696;

    public final static int miuix_appcompat_icon_settings_normal_dark = 2131231697;

    public final static int miuix_appcompat_icon_settings_normal_light = 2131231698;

    public final static int miuix_appcompat_immersion_item_bg_dark = 2131231699;

    public final static int miuix_appcompat_immersion_item_bg_first_dark = 2131231700;

    public final static int miuix_appcompat_immersion_item_bg_first_light = 2131231701;

    public final static int miuix_appcompat_immersion_item_bg_last_dark = 2131231702;

    public final static int miuix_appcompat_immersion_item_bg_last_light = 2131231703;

    public final static int miuix_appcompat_immersion_item_bg_light = 2131231704;

    public final static int miuix_appcompat_immersion_item_bg_middle_dark = 2131231705;

    public final static int miuix_appcompat_immersion_item_bg_middle_light = 2131231706;

    public final static int miuix_appcompat_immersion_item_bg_single_dark = 2131231707;

    public final static int miuix_appcompat_immersion_item_bg_single_light = 2131231708;

    public final static int miuix_appcompat_immersion_window_bg_dark = 2131231709;

    public final static int miuix_appcompat_immersion_window_bg_light = 2131231710;

    public final static int miuix_appcompat_list_item_bg_dark = 2131231711;

    public final static int miuix_appcompat_list_item_bg_dialog_dark = 2131231712;

    public final static int miuix_appcompat_list_item_bg_dialog_first_dark = 2131231713;

    public final static int miuix_appcompat_list_item_bg_dialog_first_light = 2131231714;

    public final static int miuix_appcompat_list_item_bg_dialog_last_dark = 2131231715;

    public final static int miuix_appcompat_list_item_bg_dialog_last_light = 2131231716;

    public final static int miuix_appcompat_list_item_bg_dialog_light = 2131231717;

    public final static int miuix_appcompat_list_item_bg_dialog_middle_dark = 2131231718;

    public final static int miuix_appcompat_list_item_bg_dialog_middle_light = 2131231719;

    public final static int miuix_appcompat_list_item_bg_dialog_single_dark = 2131231720;

    public final static int miuix_appcompat_list_item_bg_dialog_single_light = 2131231721;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_dark = 2131231722;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 2131231723;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 2131231724;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 2131231725;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 2131231726;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_light = 2131231727;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 2131231728;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 2131231729;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 2131231730;

    public final static int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 2131231731;

    public final static int miuix_appcompat_list_item_bg_light = 2131231732;

    public final static int miuix_appcompat_list_item_bg_normal_dark = 2131231733;

    public final static int miuix_appcompat_list_item_bg_normal_light = 2131231734;

    public final static int miuix_appcompat_list_item_bg_pressed_dark = 2131231735;

    public final static int miuix_appcompat_list_item_bg_pressed_light = 2131231736;

    public final static int miuix_appcompat_list_item_bg_selected_dark = 2131231737;

    public final static int miuix_appcompat_list_item_bg_selected_light = 2131231738;

    public final static int miuix_appcompat_list_menu_bg_dark = 2131231739;

    public final static int miuix_appcompat_list_menu_bg_light = 2131231740;

    public final static int miuix_appcompat_list_menu_item_bg_dark = 2131231741;

    public final static int miuix_appcompat_list_menu_item_bg_light = 2131231742;

    public final static int miuix_appcompat_list_popup_first_item_bg_normal_dark = 2131231743;

    public final static int miuix_appcompat_list_popup_first_item_bg_normal_light = 2131231744;

    public final static int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 2131231745;

    public final static int miuix_appcompat_list_popup_first_item_bg_pressed_light = 2131231746;

    public final static int miuix_appcompat_list_popup_item_bg_dark = 2131231747;

    public final static int miuix_appcompat_list_popup_item_bg_light = 2131231748;

    public final static int miuix_appcompat_list_popup_last_item_bg_normal_dark = 2131231749;

    public final static int miuix_appcompat_list_popup_last_item_bg_normal_light = 2131231750;

    public final static int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 2131231751;

    public final static int miuix_appcompat_list_popup_last_item_bg_pressed_light = 2131231752;

    public final static int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 2131231753;

    public final static int miuix_appcompat_list_popup_middle_item_bg_normal_light = 2131231754;

    public final static int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 2131231755;

    public final static int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 2131231756;

    public final static int miuix_appcompat_list_popup_single_item_bg_normal_dark = 2131231757;

    public final static int miuix_appcompat_list_popup_single_item_bg_normal_light = 2131231758;

    public final static int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 2131231759;

    public final static int miuix_appcompat_list_popup_single_item_bg_pressed_light = 2131231760;

    public final static int miuix_appcompat_list_small_item_bg_light = 2131231761;

    public final static int miuix_appcompat_list_small_item_first_bg_normal_light = 2131231762;

    public final static int miuix_appcompat_list_small_item_first_bg_pressed_light = 2131231763;

    public final static int miuix_appcompat_list_small_item_last_bg_normal_light = 2131231764;

    public final static int miuix_appcompat_list_small_item_last_bg_pressed_light = 2131231765;

    public final static int miuix_appcompat_list_small_item_middle_bg_normal_light = 2131231766;

    public final static int miuix_appcompat_list_small_item_middle_bg_pressed_light = 2131231767;

    public final static int miuix_appcompat_list_small_item_single_bg_normal_light = 2131231768;

    public final static int miuix_appcompat_list_small_item_single_bg_pressed_light = 2131231769;

    public final static int miuix_appcompat_list_view_item_group_header_bg_dark = 2131231770;

    public final static int miuix_appcompat_list_view_item_group_header_bg_light = 2131231771;

    public final static int miuix_appcompat_message_view_bg_error_dark = 2131231772;

    public final static int miuix_appcompat_message_view_bg_error_light = 2131231773;

    public final static int miuix_appcompat_message_view_bg_guide_dark = 2131231774;

    public final static int miuix_appcompat_message_view_bg_guide_light = 2131231775;

    public final static int miuix_appcompat_message_view_bg_warning_dark = 2131231776;

    public final static int miuix_appcompat_message_view_bg_warning_light = 2131231777;

    public final static int miuix_appcompat_number_picker_bg = 2131231778;

    public final static int miuix_appcompat_number_picker_bg_dark = 2131231779;

    public final static int miuix_appcompat_number_picker_bg_normal = 2131231780;

    public final static int miuix_appcompat_number_picker_bg_normal_dark = 2131231781;

    /**
     * The four popup masks likewise take 2131231782 to 2131231785.
     */
    public final static int miuix_appcompat_popup_mask_1 = 2131231782;

    public final static int miuix_appcompat_popup_mask_2 = 2131231783;

    public final static int miuix_appcompat_popup_mask_3 = 2131231784;

    public final static int miuix_appcompat_popup_mask_4 = 2131231785;

    public final static int miuix_appcompat_progressbar_horizontal_bg_dark = 2131231786;

    public final static int miuix_appcompat_progressbar_horizontal_bg_light = 2131231787;

    public final static int miuix_appcompat_progressbar_horizontal_dark = 2131231788;

    public final static int miuix_appcompat_progressbar_horizontal_light = 2131231789;

    public final static int miuix_appcompat_progressbar_horizontal_primary_dark = 2131231790;

    public final static int miuix_appcompat_progressbar_horizontal_primary_light = 2131231791;

    public final static int miuix_appcompat_progressbar_indeterminate_bg_dark = 2131231792;

    public final static int miuix_appcompat_progressbar_indeterminate_bg_light = 2131231793;

    public final static int miuix_appcompat_progressbar_indeterminate_circle_dark = 2131231794;

    public final static int miuix_appcompat_progressbar_indeterminate_circle_light = 2131231795;

    public final static int miuix_appcompat_progressbar_indeterminate_dark = 2131231796;

    public final static int miuix_appcompat_progressbar_indeterminate_light = 2131231797;

    public final static int miuix_appcompat_scrollbar_thumb_vertical_dark = 2131231798;

    public final static int miuix_appcompat_scrollbar_thumb_vertical_light = 2131231799;

    public final static int miuix_appcompat_search_mode_bg_dark = 2131231800;

    public final static int miuix_appcompat_search_mode_bg_light = 2131231801;

    public final static int miuix_appcompat_search_mode_edit_text_bg_dark = 2131231802;

    public final static int miuix_appcompat_search_mode_edit_text_bg_light = 2131231803;

    public final static int miuix_appcompat_search_mode_input_bg_dark = 2131231804;

    public final static int miuix_appcompat_search_mode_input_bg_light = 2131231805;

    public final static int miuix_appcompat_seekbar_progress_bg_dark = 2131231806;

    public final static int miuix_appcompat_seekbar_progress_bg_light = 2131231807;

    public final static int miuix_appcompat_seekbar_progress_dark = 2131231808;

    public final static int miuix_appcompat_seekbar_progress_light = 2131231809;

    public final static int miuix_appcompat_settings_window_bg_dark = 2131231810;

    public final static int miuix_appcompat_settings_window_bg_light = 2131231811;

    public final static int miuix_appcompat_sliding_btn_bar_off_dark = 2131231812;

    public final static int miuix_appcompat_sliding_btn_bar_off_light = 2131231813;

    public final static int miuix_appcompat_sliding_btn_bar_on_dark = 2131231814;

    public final static int miuix_appcompat_sliding_btn_bar_on_light = 2131231815;

    public final static int miuix_appcompat_sliding_btn_bg_dark = 2131231816;

    public final static int miuix_appcompat_sliding_btn_bg_light = 2131231817;

    public final static int miuix_appcompat_sliding_btn_frame_dark = 2131231818;

    public final static int miuix_appcompat_sliding_btn_frame_light = 2131231819;

    public final static int miuix_appcompat_sliding_btn_mask_dark = 2131231820;

    public final static int miuix_appcompat_sliding_btn_mask_light = 2131231821;

    public final static int miuix_appcompat_sliding_btn_slider_off_dark = 2131231822;

    public final static int miuix_appcompat_sliding_btn_slider_off_light = 2131231823;

    public final static int miuix_appcompat_sliding_btn_slider_off_normal_dark = 2131231824;

    public final static int miuix_appcompat_sliding_btn_slider_off_normal_light = 2131231825;

    public final static int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 2131231826;

    public final static int miuix_appcompat_sliding_btn_slider_off_pressed_light = 2131231827;

    public final static int miuix_appcompat_sliding_btn_slider_on_dark = 2131231828;

    public final static int miuix_appcompat_sliding_btn_slider_on_light = 2131231829;

    public final static int miuix_appcompat_sliding_btn_slider_on_normal_dark = 2131231830;

    public final static int miuix_appcompat_sliding_btn_slider_on_normal_light = 2131231831;

    public final static int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 2131231832;

    public final static int miuix_appcompat_sliding_btn_slider_on_pressed_light = 2131231833;

    public final static int miuix_appcompat_sliding_btn_slider_shadow = 2131231834;

    public final static int miuix_appcompat_sliding_btn_slider_stroke_light = 2131231835;

    public final static int miuix_appcompat_spinner_bg = 2131231836;

    public final static int miuix_appcompat_spinner_popup_item_bg_dark = 2131231837;

    public final static int miuix_appcompat_spinner_popup_item_bg_light = 2131231838;

    public final static int miuix_appcompat_text_cursor_dark = 2131231839;

    public final static int miuix_appcompat_text_cursor_light = 2131231840;

    public final static int miuix_appcompat_text_select_handle_left = 2131231841;

    public final static int miuix_appcompat_text_select_handle_left_dark = 2131231842;

    public final static int miuix_appcompat_text_select_handle_left_light = 2131231843;

    public final static int miuix_appcompat_text_select_handle_middle = 2131231844;

    public final static int miuix_appcompat_text_select_handle_middle_dark = 2131231845;

    public final static int miuix_appcompat_text_select_handle_middle_light = 2131231846;

    public final static int miuix_appcompat_text_select_handle_right = 2131231847;

    public final static int miuix_appcompat_text_select_handle_right_dark = 2131231848;

    public final static int miuix_appcompat_text_select_handle_right_light = 2131231849;

    public final static int miuix_appcompat_window_bg_dark = 2131231850;

    public final static int miuix_appcompat_window_bg_light = 2131231851;

    public final static int miuix_appcompat_window_bg_secondary_dark = 2131231852;

    public final static int miuix_appcompat_window_bg_secondary_light = 2131231853;

    public final static int miuix_appcompat_window_content_mask_oled = 2131231854;

    public final static int miuix_appcompat_window_search_mask = 2131231855;

    /**
     * The sbl_ fields continue directly after the large run, from 2131231856 to 2131231864.
     */
    public final static int miuix_sbl_loading_progress_bg_light = 2131231856;

    public final static int miuix_sbl_loading_progress_circle_light = 2131231857;

    public final static int miuix_sbl_loading_progress_circle_light_svg = 2131231858;

    public final static int miuix_sbl_simple_indicator_locked_body_blue = 2131231859;

    public final static int miuix_sbl_simple_indicator_locked_body_gray = 2131231860;

    public final static int miuix_sbl_simple_indicator_locked_header_blue = 2131231861;

    public final static int miuix_sbl_simple_indicator_locked_header_gray = 2131231862;

    public final static int miuix_sbl_tracking_progress_circle_bg = 2131231863;

    public final static int miuix_sbl_tracking_progress_ellipse_bg = 2131231864;

    /**
     * The mtrl_ fields continue at 2131231865 and run to 2131231874.
     */
    public final static int mtrl_dialog_background = 2131231865;

    public final static int mtrl_dropdown_arrow = 2131231866;

    public final static int mtrl_ic_arrow_drop_down = 2131231867;

    public final static int mtrl_ic_arrow_drop_up = 2131231868;

    public final static int mtrl_ic_cancel = 2131231869;

    public final static int mtrl_ic_error = 2131231870;

    public final static int mtrl_navigation_bar_item_background = 2131231871;

    public final static int mtrl_popupmenu_background = 2131231872;

    public final static int mtrl_popupmenu_background_overlay = 2131231873;

    public final static int mtrl_tabs_default_indicator = 2131231874;

    public final static int navigation_empty_icon = 2131231875;

    public final static int net_error = 2131231876;

    /**
     * 2131231878, skipping 2131231877 after net_error's 2131231876.
     */
    public final static int notification_action_background = 2131231878;

    public final static int notification_bg = 2131231879;

    public final static int notification_bg_low = 2131231880;

    public final static int notification_bg_low_normal = 2131231881;

    public final static int notification_bg_low_pressed = 2131231882;

    public final static int notification_bg_normal = 2131231883;

    public final static int notification_bg_normal_pressed = 2131231884;

    public final static int notification_icon_background = 2131231885;

    public final static int notification_template_icon_bg = 2131231886;

    public final static int notification_template_icon_low_bg = 2131231887;

    public final static int notification_tile_bg = 2131231888;

    public final static int notify_panel_notification_icon_bg = 2131231889;

    /**
     * 2131231901, twelve above notify_panel_notification_icon_bg's 2131231889.
     */
    public final static int personal__failed_download_tasks_view__icon = 2131231901;

    /**
     * The running-task icon and its two numbered variants are consecutive at 2131231925 to
     * 2131231927.
     */
    public final static int personal__running_download_tasks_view__icon = 2131231925;

    public final static int personal__running_download_tasks_view__icon1 = 2131231926;

    public final static int personal__running_download_tasks_view__icon2 = 2131231927;

    public final static int personal__succeeded_download_tasks_view__icon = 2131231932;

    /**
     * 2131231938, six above the succeeded-task icon's 2131231932.
     */
    public final static int push_logo = 2131231938;

    public final static int reader__wait_list_empty_recommend_tip_text_bg = 2131231941;

    public final static int reader__wait_to_unlock_count_down_view_bg_hours = 2131231942;

    /**
     * 2131231963, twenty-one above reader__wait_to_unlock_count_down_view_bg_hours.
     */
    public final static int reading__chapter_end_page_to_top = 2131231963;

    /**
     * 2131232015, a step of fifty-two from the previous literal.
     */
    public final static int reading__empty_view__tip_button_stroke_gray = 2131232015;

    /**
     * Jumps by 224, from 2131232015 to 2131232239. The locked and unlock fields are then
     * consecutive at 2131232239 and 2131232240.
     */
    public final static int reading__toc_item_view__locked = 2131232239;

    public final static int reading__toc_item_view__unlock = 2131232240;

    /**
     * 2131232261 and 2131232262 for the two shelf recommendation fields.
     */
    public final static int shelf__recommend_add_to_shelf_ic = 2131232261;

    public final static int shelf__recommend_already_added_shelf_ic = 2131232262;

    /**
     * Six blank finals in a row. The static block assigns them 2131232283 to 2131232288, which
     * ends one below store__column1_book_item_view_add_shelf's literal 2131232289.
     */
    public final static int store__book_tag_ad_unlock;

    public final static int store__book_tag_ad_unlock_bg;

    public final static int store__book_tag_limited_free;

    public final static int store__book_tag_limited_free_bg;

    public final static int store__book_tag_wait_to_unlock;

    public final static int store__book_tag_wait_to_unlock_bg;

    /**
     * Literal 2131232289 directly follows the six blank finals. The add_shelf fields then run to
     * 2131232291.
     */
    public final static int store__column1_book_item_view_add_shelf = 2131232289;

    public final static int store__column1_book_item_view_add_shelf_add = 2131232290;

    public final static int store__column1_book_item_view_add_shelf_added = 2131232291;

    /**
     * The store__feed_ fields run from 2131232292 to 2131232300 without a skipped value.
     */
    public final static int store__feed_book_cover_frame_background = 2131232292;

    public final static int store__feed_book_tag_num_discount = 2131232293;

    public final static int store__feed_book_tag_purchased = 2131232294;

    public final static int store__feed_book_tag_ranking = 2131232295;

    public final static int store__feed_book_tag_vip = 2131232296;

    public final static int store__feed_detail_common_detail = 2131232297;

    public final static int store__feed_detail_common_detail_tag = 2131232298;

    public final static int store__feed_detail_common_label_bg = 2131232299;

    public final static int store__feed_detail_popularity = 2131232300;

    public final static int store__fiction_detail__scroll_bar = 2131232301;

    /**
     * Blank finals set to 2131232302 and 2131232303, directly after
     * store__fiction_detail__scroll_bar's literal 2131232301.
     */
    public final static int store__fiction_detail_chapters_item_background_selector_color0;

    public final static int store__fiction_detail_chapters_scroll_bar_thumb;

    public final static int store__fiction_detail_view__add_bookshelf = 2131232304;

    /**
     * A blank final between two literals: the static block gives it 2131232305, between
     * add_bookshelf's 2131232304 and added_bookshelf's 2131232306.
     */
    public final static int store__fiction_detail_view__add_library;

    public final static int store__fiction_detail_view__added_bookshelf = 2131232306;

    /**
     * Blank finals 2131232307 and 2131232308 come right before
     * store__fiction_detail_view__back_dark's 2131232309. Literal and blank-final fields
     * interleave here, and the numbering stays continuous across both kinds.
     */
    public final static int store__fiction_detail_view__added_library;

    public final static int store__fiction_detail_view__back;

    public final static int store__fiction_detail_view__back_dark = 2131232309;

    /**
     * The invert and positive order fields are consecutive at 2131232310 and 2131232311, and the
     * literal run continues to 2131232321.
     */
    public final static int store__fiction_detail_view__catalogue__invert_order = 2131232310;

    public final static int store__fiction_detail_view__catalogue__positive_order = 2131232311;

    public final static int store__fiction_detail_view__category_bg = 2131232312;

    public final static int store__fiction_detail_view__chapters = 2131232313;

    public final static int store__fiction_detail_view__content = 2131232314;

    public final static int store__fiction_detail_view__free_read_bg = 2131232315;

    public final static int store__fiction_detail_view__free_read_bg_normal = 2131232316;

    public final static int store__fiction_detail_view__free_read_bg_pressed = 2131232317;

    public final static int store__fiction_detail_view__intro_background = 2131232318;

    public final static int store__fiction_detail_view__right_arrow = 2131232319;

    public final static int store__fiction_detail_view__score_bg = 2131232320;

    public final static int store__fiction_detail_view__shadow = 2131232321;

    /**
     * Blank final set to 2131232322, one below store__fiction_detail_view__star_empty's literal.
     */
    public final static int store__fiction_detail_view__star;

    public final static int store__fiction_detail_view__star_empty = 2131232323;

    public final static int store__fiction_detail_view__view_more_bg = 2131232324;

    public final static int store__fiction_detail_view_intro_arrow = 2131232325;

    /**
     * Blank finals 2131232326 and 2131232327, immediately before
     * store__fiction_thumbnail_free_label's 2131232328.
     */
    public final static int store__fiction_page_count_down_free_label;

    public final static int store__fiction_page_count_down_wait_to_unlock_label;

    public final static int store__fiction_thumbnail_free_label = 2131232328;

    public final static int store__fiction_thumbnail_wait_to_unlock_label = 2131232329;

    public final static int store__selection_sub_view__reads = 2131232330;

    /**
     * Four blank finals assigned 2131232341 to 2131232344. The next literal,
     * store_feed_detail_cover_bg, is 2131232349.
     */
    public final static int store__shared_corner_bottom_card_bg;

    public final static int store__shared_corner_card_bg;

    public final static int store__shared_corner_center_card_bg;

    public final static int store__shared_corner_top_card_bg;

    public final static int store_feed_detail_cover_bg = 2131232349;

    public final static int store_unlock_list_empty_view_recycler_view_bg = 2131232351;

    /**
     * 2131232364, thirteen above store_unlock_list_empty_view_recycler_view_bg's 2131232351.
     */
    public final static int switch_custom_thumb_off = 2131232364;

    public final static int switch_custom_thumb_on = 2131232365;

    public final static int switch_custom_thumb_selector = 2131232366;

    public final static int switch_custom_track_off = 2131232367;

    public final static int switch_custom_track_on = 2131232368;

    public final static int switch_custom_track_selector = 2131232369;

    public final static int test_custom_background = 2131232370;

    /**
     * 2131232372, two above test_custom_background's 2131232370.
     */
    public final static int title_bar_gradient = 2131232372;

    public final static int tooltip_frame_dark = 2131232373;

    /**
     * Ends the table at 2131232374.
     */
    public final static int tooltip_frame_light = 2131232374;

    static {
        // Runs once, during class initialization, which starts on the first run-time access to a
        // blank final. Reads of the literal fields from other classes are inlined and do not start
        // it. Each statement is the single assignment its field allows. Omitting one fails
        // compilation, because a blank static final must be definitely assigned when the
        // initializer completes, and a second assignment is rejected too.
        bookshelf__loading_recommend_book = 2131230920;
        bookshelf__shared__edit = 2131230934;
        dkcommon__back_light = 2131231010;
        // Each statement assigns a different field from a literal and reads no other field. Their
        // relative order therefore has no effect on the resulting values, and they follow the
        // declaration order.
        general__chapter_item_view__locked = 2131231043;
        general__chapter_item_view__unlocked = 2131231044;
        general__chapters_view__normal_sort = 2131231045;
        general__chapters_view__reverse_sort = 2131231046;
        general__dktoast_view__bg = 2131231049;
        general__dktoast_view__night_bg = 2131231050;
        general__shared__default_cover = 2131231089;
        general__shared__download_book = 2131231096;
        general__shared__downloaded_book = 2131231097;
        general__shared__message_grid_bubble = 2131231112;
        general__shared__multi_checkbox_checked2 = 2131231119;
        general__shared__multi_checkbox_normal2 = 2131231120;
        general__shared__toc_ad_unlock = 2131231139;
        general__shared__toc_wait_to_unlock = 2131231140;
        general__shared_recent_tag_bg = 2131231147;
        general__shared_recommend_tag_bg = 2131231148;
        // A value moved from this block into a literal initializer makes that field a compile-time
        // constant. Callers compiled after that carry the number inline, while callers compiled
        // before it still read the field.
        store__book_tag_ad_unlock = 2131232283;
        store__book_tag_ad_unlock_bg = 2131232284;
        store__book_tag_limited_free = 2131232285;
        store__book_tag_limited_free_bg = 2131232286;
        store__book_tag_wait_to_unlock = 2131232287;
        store__book_tag_wait_to_unlock_bg = 2131232288;
        store__fiction_detail_chapters_item_background_selector_color0 = 2131232302;
        store__fiction_detail_chapters_scroll_bar_thumb = 2131232303;
        store__fiction_detail_view__add_library = 2131232305;
        store__fiction_detail_view__added_library = 2131232307;
        store__fiction_detail_view__back = 2131232308;
        store__fiction_detail_view__star = 2131232322;
        store__fiction_page_count_down_free_label = 2131232326;
        store__fiction_page_count_down_wait_to_unlock_label = 2131232327;
        store__shared_corner_bottom_card_bg = 2131232341;
        store__shared_corner_card_bg = 2131232342;
        store__shared_corner_center_card_bg = 2131232343;
        // Last assignment. Once the block completes, initialization is done and every field of the
        // class holds its final value.
        store__shared_corner_top_card_bg = 2131232344;
    }
}
