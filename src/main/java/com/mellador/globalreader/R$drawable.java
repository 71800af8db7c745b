/*
 * Gives 1563 drawable names each a fixed int value, as public static final int constants that
 * other code reads by name. The fields are declared in character order of their names. Their
 * values rise by exactly one from each field to the next, from 2131230820 to 2131232382, so a
 * field's value is 2131230820 plus its 0-based position among the fields. No method reads or
 * writes them, and the class holds no instance state. Each field is a compile-time constant, so a
 * caller's compiled code carries the number itself rather than a link to this class.
 */
package com.mellador.globalreader;

/**
 * Declared final, so no subclass can declare fields with these names that would hide them, and a
 * reference through this class name resolves to the constants below. There are no instance fields,
 * so every use goes through the class name; for example R$drawable.logo yields 2131231226.
 */
public final class R$drawable {
	/**
	 * Lowest value in the class; each later constant is this value plus its 0-based position, so
	 * the tenth field, abc_btn_radio_material, holds 2131230820 + 9 = 2131230829. Every value is
	 * above 2^30 (1073741824), so adding any two of them overflows int. For example 2131230820 +
	 * 2131230820 = 4262461640, which wraps to -32505656, so sums or averages of these constants
	 * mean nothing.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230820;

	public static final int abc_action_bar_item_background_material = 2131230821;

	public static final int abc_btn_borderless_material = 2131230822;

	public static final int abc_btn_check_material = 2131230823;

	/**
	 * Sorts after abc_btn_check_material (2131230823) because a name that is a prefix of another
	 * sorts first, so the longer name gets the next value, 2131230824.
	 */
	public static final int abc_btn_check_material_anim = 2131230824;

	/**
	 * The digit suffixes 000 and 015 on this name and the next play no part in their values,
	 * 2131230825 and 2131230826. The two are adjacent only because no other name sorts between
	 * them.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230825;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230826;

	public static final int abc_btn_colored_material = 2131230827;

	public static final int abc_btn_default_mtrl_shape = 2131230828;

	public static final int abc_btn_radio_material = 2131230829;

	public static final int abc_btn_radio_material_anim = 2131230830;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230831;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230832;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230833;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230834;

	public static final int abc_cab_background_internal_bg = 2131230835;

	public static final int abc_cab_background_top_material = 2131230836;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230837;

	public static final int abc_control_background_material = 2131230838;

	public static final int abc_dialog_material_background = 2131230839;

	public static final int abc_edit_text_material = 2131230840;

	public static final int abc_ic_ab_back_material = 2131230841;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230842;

	public static final int abc_ic_clear_material = 2131230843;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230844;

	public static final int abc_ic_go_search_api_material = 2131230845;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230846;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230847;

	public static final int abc_ic_menu_overflow_material = 2131230848;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230849;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230850;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230851;

	public static final int abc_ic_search_api_material = 2131230852;

	public static final int abc_ic_voice_search_api_material = 2131230853;

	/**
	 * Names ending in holo_dark and holo_light pair up with dark first, since d sorts before l:
	 * this one is 2131230854 and its light twin directly below is 2131230855. That one-step gap
	 * between twins holds only when no other name falls between them in character order.
	 */
	public static final int abc_item_background_holo_dark = 2131230854;

	public static final int abc_item_background_holo_light = 2131230855;

	public static final int abc_list_divider_material = 2131230856;

	public static final int abc_list_divider_mtrl_alpha = 2131230857;

	public static final int abc_list_focused_holo = 2131230858;

	public static final int abc_list_longpressed_holo = 2131230859;

	public static final int abc_list_pressed_holo_dark = 2131230860;

	public static final int abc_list_pressed_holo_light = 2131230861;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230862;

	public static final int abc_list_selector_background_transition_holo_light = 2131230863;

	public static final int abc_list_selector_disabled_holo_dark = 2131230864;

	public static final int abc_list_selector_disabled_holo_light = 2131230865;

	public static final int abc_list_selector_holo_dark = 2131230866;

	public static final int abc_list_selector_holo_light = 2131230867;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230868;

	public static final int abc_popup_background_mtrl_mult = 2131230869;

	public static final int abc_ratingbar_indicator_material = 2131230870;

	public static final int abc_ratingbar_material = 2131230871;

	public static final int abc_ratingbar_small_material = 2131230872;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230873;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230874;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230875;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230876;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230877;

	public static final int abc_seekbar_thumb_material = 2131230878;

	public static final int abc_seekbar_tick_mark_material = 2131230879;

	public static final int abc_seekbar_track_material = 2131230880;

	public static final int abc_spinner_mtrl_am_alpha = 2131230881;

	public static final int abc_spinner_textfield_background_material = 2131230882;

	public static final int abc_star_black_48dp = 2131230883;

	public static final int abc_star_half_black_48dp = 2131230884;

	public static final int abc_switch_thumb_material = 2131230885;

	public static final int abc_switch_track_mtrl_alpha = 2131230886;

	public static final int abc_tab_indicator_material = 2131230887;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230888;

	public static final int abc_text_cursor_material = 2131230889;

	public static final int abc_text_select_handle_left_mtrl = 2131230890;

	public static final int abc_text_select_handle_middle_mtrl = 2131230891;

	public static final int abc_text_select_handle_right_mtrl = 2131230892;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230893;

	public static final int abc_textfield_default_mtrl_alpha = 2131230894;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230895;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230896;

	public static final int abc_textfield_search_material = 2131230897;

	/**
	 * Last of the 79 names that begin with abc_, which therefore hold the unbroken range
	 * 2131230820 to 2131230898. A name added anywhere in that stretch would push this value, and
	 * each of the 1484 values after it, up by one.
	 */
	public static final int abc_vector_test = 2131230898;

	public static final int access_dialog_scrollbar_thumb = 2131230899;

	/**
	 * A one-word name sorts among the others purely by its characters. It comes after
	 * access_dialog_scrollbar_thumb (2131230899) because r follows c, which gives it 2131230900.
	 */
	public static final int arrow = 2131230900;

	public static final int attendance_check_in_activity_bg_box = 2131230901;

	public static final int avd_hide_password = 2131230902;

	public static final int avd_show_password = 2131230903;

	public static final int bg_colorful_notification_button = 2131230904;

	/**
	 * The bonus family begins at 2131230905, and the coins family further down begins at
	 * 2131230955, 50 higher. Their names run in parallel, but their values are placed only by sort
	 * order, so neither can be derived from the other.
	 */
	public static final int bonus = 2131230905;

	public static final int bonus_balance = 2131230906;

	public static final int bonus_balance_header = 2131230907;

	public static final int bonus_coin = 2131230908;

	public static final int bonus_coin_rule = 2131230909;

	public static final int book_detail_arrow = 2131230910;

	/**
	 * Names with a double underscore come before bookshelf_grid_update_bg because the underscore
	 * character (95) sorts below the lowercase letters (97 to 122). The 28 bookshelf__ names hold
	 * 2131230911 through 2131230938, and bookshelf_grid_update_bg follows at 2131230939.
	 */
	public static final int bookshelf__add_book_dialog_view__background = 2131230911;

	public static final int bookshelf__add_book_dialog_view__close = 2131230912;

	public static final int bookshelf__bookshelf_header_view__history = 2131230913;

	public static final int bookshelf__bookshelf_header_view__more = 2131230914;

	public static final int bookshelf__bookshelf_tag_title_line = 2131230915;

	public static final int bookshelf__change_recommend_books_icon = 2131230916;

	public static final int bookshelf__file_explorer_import_icon = 2131230917;

	public static final int bookshelf__inline_item_add_book__icon = 2131230918;

	public static final int bookshelf__list_end_flag_bg = 2131230919;

	public static final int bookshelf__loading_recommend_book = 2131230920;

	public static final int bookshelf__more_view__background = 2131230921;

	public static final int bookshelf__more_view__change_mode = 2131230922;

	public static final int bookshelf__more_view__import = 2131230923;

	public static final int bookshelf__path_gallery_item_bg = 2131230924;

	public static final int bookshelf__recently_reading_single_view__arrow = 2131230925;

	public static final int bookshelf__recently_reading_single_view__bg = 2131230926;

	public static final int bookshelf__recently_reading_single_view__cover_shadow = 2131230927;

	/**
	 * The four colorful_bg variants run green, pink, purple, yellow at 2131230928 to 2131230931,
	 * which is alphabetical order. A caller that picks one by a computed index would have to
	 * follow that order; index 2 is purple, at 2131230928 + 2 = 2131230930.
	 */
	public static final int bookshelf__recommend_book_card_colorful_bg_green = 2131230928;

	public static final int bookshelf__recommend_book_card_colorful_bg_pink = 2131230929;

	public static final int bookshelf__recommend_book_card_colorful_bg_purple = 2131230930;

	public static final int bookshelf__recommend_book_card_colorful_bg_yellow = 2131230931;

	public static final int bookshelf__recommend_book_card_main_bg = 2131230932;

	public static final int bookshelf__recommend_books_reads_icon = 2131230933;

	public static final int bookshelf__shared__edit = 2131230934;

	public static final int bookshelf__status_ad_unlock = 2131230935;

	public static final int bookshelf__status_wait_to_unlock = 2131230936;

	public static final int bookshelf__wait_to_unlock_hint_view = 2131230937;

	public static final int bookshelf__wait_to_unlock_hint_view__text_bg = 2131230938;

	public static final int bookshelf_grid_update_bg = 2131230939;

	public static final int brvah_sample_footer_loading = 2131230940;

	public static final int brvah_sample_footer_loading_progress = 2131230941;

	public static final int btn_bg_dark = 2131230942;

	public static final int btn_bg_light = 2131230943;

	/**
	 * The checkbox names sort as checked, checked_to_unchecked, unchecked, unchecked_to_checked,
	 * taking 2131230944 to 2131230947, so in this run each state's transition name directly
	 * follows it and the two states are two apart. The radio names below behave the same way,
	 * because off sorts before on: off is 2131230948, off_to_on 2131230949, on 2131230950,
	 * on_to_off 2131230951.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230944;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230945;

	public static final int btn_checkbox_unchecked_mtrl = 2131230946;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230947;

	public static final int btn_radio_off_mtrl = 2131230948;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230949;

	public static final int btn_radio_on_mtrl = 2131230950;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230951;

	public static final int check_in_rule_button = 2131230952;

	public static final int check_in_rule_item = 2131230953;

	public static final int circle__loading_view_bg = 2131230954;

	public static final int coins = 2131230955;

	public static final int coins_balance = 2131230956;

	public static final int coins_balance_header = 2131230957;

	/**
	 * The 23 names that begin with com and an underscore come first in this stretch, at 2131230958
	 * to 2131230980. They are ahead of comment__guest_avatar (2131230981) and the common_ names
	 * starting at 2131230982 because the underscore sorts below m.
	 */
	public static final int com_facebook_auth_dialog_background = 2131230958;

	public static final int com_facebook_auth_dialog_cancel_background = 2131230959;

	public static final int com_facebook_auth_dialog_header_background = 2131230960;

	public static final int com_facebook_button_background = 2131230961;

	public static final int com_facebook_button_icon = 2131230962;

	public static final int com_facebook_button_like_background = 2131230963;

	public static final int com_facebook_button_like_icon_selected = 2131230964;

	public static final int com_facebook_button_send_background = 2131230965;

	public static final int com_facebook_button_send_icon_blue = 2131230966;

	public static final int com_facebook_button_send_icon_white = 2131230967;

	public static final int com_facebook_close = 2131230968;

	public static final int com_facebook_favicon_blue = 2131230969;

	public static final int com_facebook_profile_picture_blank_portrait = 2131230970;

	public static final int com_facebook_profile_picture_blank_square = 2131230971;

	public static final int com_facebook_send_button_icon = 2131230972;

	public static final int com_facebook_tooltip_black_background = 2131230973;

	public static final int com_facebook_tooltip_black_bottomnub = 2131230974;

	public static final int com_facebook_tooltip_black_topnub = 2131230975;

	public static final int com_facebook_tooltip_black_xout = 2131230976;

	public static final int com_facebook_tooltip_blue_background = 2131230977;

	public static final int com_facebook_tooltip_blue_bottomnub = 2131230978;

	public static final int com_facebook_tooltip_blue_topnub = 2131230979;

	public static final int com_facebook_tooltip_blue_xout = 2131230980;

	public static final int comment__guest_avatar = 2131230981;

	public static final int common_full_open_on_phone = 2131230982;

	public static final int common_google_signin_btn_icon_dark = 2131230983;

	public static final int common_google_signin_btn_icon_dark_focused = 2131230984;

	public static final int common_google_signin_btn_icon_dark_normal = 2131230985;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230986;

	public static final int common_google_signin_btn_icon_disabled = 2131230987;

	public static final int common_google_signin_btn_icon_light = 2131230988;

	public static final int common_google_signin_btn_icon_light_focused = 2131230989;

	public static final int common_google_signin_btn_icon_light_normal = 2131230990;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131230991;

	public static final int common_google_signin_btn_text_dark = 2131230992;

	public static final int common_google_signin_btn_text_dark_focused = 2131230993;

	public static final int common_google_signin_btn_text_dark_normal = 2131230994;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131230995;

	public static final int common_google_signin_btn_text_disabled = 2131230996;

	public static final int common_google_signin_btn_text_light = 2131230997;

	public static final int common_google_signin_btn_text_light_focused = 2131230998;

	public static final int common_google_signin_btn_text_light_normal = 2131230999;

	/**
	 * This constant is 2131231000 only because of its position, 180 past the first field. The next
	 * group starts at 2131231001 with custom_progress, so the decimal digits of a value say
	 * nothing about which name prefix it belongs to.
	 */
	public static final int common_google_signin_btn_text_light_normal_background = 2131231000;

	public static final int custom_progress = 2131231001;

	public static final int custom_progress_thumb = 2131231002;

	public static final int design_fab_background = 2131231003;

	public static final int design_ic_visibility = 2131231004;

	public static final int design_ic_visibility_off = 2131231005;

	public static final int design_password_eye = 2131231006;

	public static final int design_snackbar_background = 2131231007;

	/**
	 * The 25 dkcommon__ names hold 2131231008 to 2131231032. This first one is 2131231008 =
	 * 2131230820 + 188, where 188 is its 0-based position among all fields.
	 */
	public static final int dkcommon__add_bookshelf = 2131231008;

	public static final int dkcommon__back = 2131231009;

	public static final int dkcommon__back_light = 2131231010;

	public static final int dkcommon__button_background = 2131231011;

	/**
	 * The trailing part of this name is only part of the identifier. Its value, 2131231012, is one
	 * above dkcommon__button_background (2131231011) and does not depend on the characters after
	 * it.
	 */
	public static final int dkcommon__button_background_ffffff = 2131231012;

	public static final int dkcommon__button_text_shader = 2131231013;

	public static final int dkcommon__center_dialog_box__bg = 2131231014;

	public static final int dkcommon__center_dialog_box__close = 2131231015;

	public static final int dkcommon__center_dialog_box__content = 2131231016;

	public static final int dkcommon__circle_loading_view_bg = 2131231017;

	public static final int dkcommon__edit = 2131231018;

	public static final int dkcommon__edit_cursor = 2131231019;

	public static final int dkcommon__free_dialog_box__bg = 2131231020;

	public static final int dkcommon__grey_button = 2131231021;

	public static final int dkcommon__ic_back = 2131231022;

	public static final int dkcommon__loading_img = 2131231023;

	public static final int dkcommon__menu_down_view_bg = 2131231024;

	public static final int dkcommon__menu_view_bg = 2131231025;

	public static final int dkcommon__message_bubble = 2131231026;

	public static final int dkcommon__recommend_label = 2131231027;

	public static final int dkcommon__refreshing = 2131231028;

	public static final int dkcommon__shader_button = 2131231029;

	public static final int dkcommon__shader_button_disable = 2131231030;

	public static final int dkcommon__shader_button_selector = 2131231031;

	public static final int dkcommon__yellow_button = 2131231032;

	public static final int first_chareg_pay_bonus_bubble = 2131231033;

	public static final int free__ad_toutiao_manager_fallback_bright = 2131231034;

	public static final int free__ad_toutiao_manager_fallback_dark = 2131231035;

	/**
	 * The 129 general__ names fill 2131231036 to 2131231164. The four general_ names with a single
	 * underscore come after them, from 2131231165, because the double underscore sorts first.
	 */
	public static final int general__attendance_activity_upper_bg = 2131231036;

	public static final int general__attract_reminder_check_in__button = 2131231037;

	public static final int general__attract_welfare_checked_in__button = 2131231038;

	public static final int general__book_cover_view__comic = 2131231039;

	public static final int general__book_cover_view__sound = 2131231040;

	public static final int general__book_store_welfare_dlg_upper_bg = 2131231041;

	public static final int general__bookstore_welfare_dlg_tip_arrow_ic = 2131231042;

	public static final int general__chapter_item_view__locked = 2131231043;

	public static final int general__chapter_item_view__unlocked = 2131231044;

	public static final int general__chapters_view__normal_sort = 2131231045;

	public static final int general__chapters_view__reverse_sort = 2131231046;

	public static final int general__check_in_rule_blue_bg = 2131231047;

	public static final int general__dialog_close_ic = 2131231048;

	/**
	 * Three names here differ by a single character: general__dktoast_view__bg is 2131231049, the
	 * night_bg form is 2131231050, and general__dktoast_view_bg, with one underscore fewer before
	 * bg, is 2131231051. Each is a separate constant, so swapping one for another compiles without
	 * complaint but yields a different number.
	 */
	public static final int general__dktoast_view__bg = 2131231049;

	public static final int general__dktoast_view__night_bg = 2131231050;

	public static final int general__dktoast_view_bg = 2131231051;

	/**
	 * A plain name followed by its _normal and _pressed forms takes three consecutive values, here
	 * 2131231052, 2131231053 and 2131231054. This happens because both forms extend the plain name
	 * and normal sorts before pressed.
	 */
	public static final int general__empty_view__button = 2131231052;

	public static final int general__empty_view__button_normal = 2131231053;

	public static final int general__empty_view__button_pressed = 2131231054;

	public static final int general__end_page_same_authors = 2131231055;

	public static final int general__first_charge_gift_float_card_button_bg = 2131231056;

	public static final int general__float_hint_bg = 2131231057;

	public static final int general__gradient_button_bg = 2131231058;

	public static final int general__hat_grid_view__back_to_top = 2131231059;

	public static final int general__head_icon_wait_to_unlock = 2131231060;

	public static final int general__ic_check_in_date_check_ic = 2131231061;

	public static final int general__icon_wait_recommend_arrow = 2131231062;

	public static final int general__loading__animation = 2131231063;

	public static final int general__permission_calendar_denied_dialog_ic = 2131231064;

	public static final int general__permission_denied_guide_dialog__background = 2131231065;

	public static final int general__permission_denied_guide_dialog__background_dark = 2131231066;

	public static final int general__permission_denied_guide_dialog__icon = 2131231067;

	public static final int general__reading_first_charge_card_button_bg = 2131231068;

	public static final int general__recommend_book_card_add_to_shelf_button_bg = 2131231069;

	public static final int general__recommend_book_card_icon_close = 2131231070;

	public static final int general__recommend_book_card_read_button_bg = 2131231071;

	public static final int general__recommend_book_card_scores_star_bg = 2131231072;

	public static final int general__reward_center_dialog_bonus_box_bg = 2131231073;

	public static final int general__reward_check_in__button = 2131231074;

	public static final int general__reward_digloag_center_white_bg = 2131231075;

	public static final int general__search_view__clear_history = 2131231076;

	public static final int general__shared__arrow_left_13dip_ffffff = 2131231077;

	public static final int general__shared__arrow_right_13dip_ffffff = 2131231078;

	public static final int general__shared__back_light = 2131231079;

	public static final int general__shared__balloon_background = 2131231080;

	public static final int general__shared__balloon_indicator = 2131231081;

	public static final int general__shared__battery = 2131231082;

	public static final int general__shared__book_free_grid_shadow = 2131231083;

	public static final int general__shared__button_40_white = 2131231084;

	public static final int general__shared__button_circular_48dip = 2131231085;

	public static final int general__shared__button_circular_48dip_normal = 2131231086;

	public static final int general__shared__button_circular_48dip_pressed = 2131231087;

	public static final int general__shared__center_dialog_bg = 2131231088;

	/**
	 * The small variant sorts directly after the plain default cover because it only adds a
	 * suffix, so the pair is 2131231089 and 2131231090.
	 */
	public static final int general__shared__default_cover = 2131231089;

	public static final int general__shared__default_cover_small = 2131231090;

	public static final int general__shared__deselect_all = 2131231091;

	public static final int general__shared__dialog_button_background = 2131231092;

	public static final int general__shared__dialog_button_background_normal = 2131231093;

	public static final int general__shared__dialog_button_background_pressed = 2131231094;

	public static final int general__shared__down_black = 2131231095;

	public static final int general__shared__download_book = 2131231096;

	public static final int general__shared__downloaded_book = 2131231097;

	public static final int general__shared__empty_view = 2131231098;

	public static final int general__shared__epub = 2131231099;

	public static final int general__shared__epub_icon = 2131231100;

	public static final int general__shared__expandable_group_black_indicator = 2131231101;

	public static final int general__shared__folder_icon = 2131231102;

	public static final int general__shared__free_message_bubble = 2131231103;

	public static final int general__shared__horz_line = 2131231104;

	public static final int general__shared__list_item_view__bg1 = 2131231105;

	public static final int general__shared__list_item_view__bg2 = 2131231106;

	public static final int general__shared__loading_pic = 2131231107;

	/**
	 * The numbered loading_progress names are consecutive, 2131231108 to 2131231110, so here the
	 * n-th one is 2131231108 + (n - 1). The rule holds only while the digit is a single character
	 * and no other name sorts between them.
	 */
	public static final int general__shared__loading_progress1 = 2131231108;

	public static final int general__shared__loading_progress2 = 2131231109;

	public static final int general__shared__loading_progress3 = 2131231110;

	public static final int general__shared__message_grid_ad_unlock = 2131231111;

	public static final int general__shared__message_grid_bubble = 2131231112;

	public static final int general__shared__message_grid_limited_free = 2131231113;

	public static final int general__shared__message_grid_wait_to_unlock = 2131231114;

	public static final int general__shared__message_list_bubble = 2131231115;

	public static final int general__shared__more = 2131231116;

	public static final int general__shared__more_black = 2131231117;

	/**
	 * The unnumbered multi_checkbox sorts first at 2131231118, then checked2 at 2131231119 and
	 * normal2 at 2131231120. The digit 2 on the last two does not shift their values relative to
	 * the plain name.
	 */
	public static final int general__shared__multi_checkbox = 2131231118;

	public static final int general__shared__multi_checkbox_checked2 = 2131231119;

	public static final int general__shared__multi_checkbox_normal2 = 2131231120;

	public static final int general__shared__network_error = 2131231121;

	public static final int general__shared__pdf = 2131231122;

	public static final int general__shared__pdf_icon = 2131231123;

	public static final int general__shared__power = 2131231124;

	public static final int general__shared__rounded_button_orange = 2131231125;

	public static final int general__shared__rounded_button_orange_normal = 2131231126;

	public static final int general__shared__rounded_button_orange_pressed = 2131231127;

	public static final int general__shared__search_bar_bg = 2131231128;

	public static final int general__shared__select_all = 2131231129;

	public static final int general__shared__single_checkbox = 2131231130;

	public static final int general__shared__single_checkbox_checked = 2131231131;

	public static final int general__shared__single_checkbox_normal = 2131231132;

	public static final int general__shared__tab_default = 2131231133;

	public static final int general__shared__tab_default_normal = 2131231134;

	public static final int general__shared__tab_default_selected = 2131231135;

	public static final int general__shared__thumb_default_horz = 2131231136;

	public static final int general__shared__thumb_default_vert = 2131231137;

	public static final int general__shared__thumb_seek_vert = 2131231138;

	public static final int general__shared__toc_ad_unlock = 2131231139;

	public static final int general__shared__toc_wait_to_unlock = 2131231140;

	public static final int general__shared__txt = 2131231141;

	public static final int general__shared__txt_icon = 2131231142;

	public static final int general__shared__unsupported_book_icon = 2131231143;

	public static final int general__shared__vert_line = 2131231144;

	public static final int general__shared__wheel_24dip = 2131231145;

	public static final int general__shared__wheel_progress_24dip = 2131231146;

	/**
	 * The first name whose prefix ends in a single underscore, general__shared_, after the
	 * 2131231146 value of the last general__shared__ name. Because the second underscore sorts
	 * before r, every double-underscore name in this family comes first and this one gets
	 * 2131231147.
	 */
	public static final int general__shared_recent_tag_bg = 2131231147;

	public static final int general__shared_recommend_tag_bg = 2131231148;

	public static final int general__shelf_recommend_card_button_read_bg = 2131231149;

	public static final int general__store_count_down_free_bg_hours = 2131231150;

	public static final int general__store_first_charge_gift_pop_bg = 2131231151;

	public static final int general__store_tablayout_header__sign_gift = 2131231152;

	public static final int general__store_welfare_dialog_little_tip_triangle = 2131231153;

	public static final int general__tab_bar_view__text_color_2 = 2131231154;

	public static final int general__tablayout_indicator_drawable = 2131231155;

	public static final int general__toast_bg = 2131231156;

	public static final int general__toast_bg_dark = 2131231157;

	public static final int general__view__selector = 2131231158;

	public static final int general__welfare_center_bonus_pic = 2131231159;

	public static final int general__welfare_date_item_purple_background = 2131231160;

	public static final int general__welfare_date_item_purple_bg_uncheck = 2131231161;

	public static final int general__welfare_free_book_grid_bubble = 2131231162;

	public static final int general__welfare_free_limit_label_red = 2131231163;

	public static final int general__welfare_reminder_calendar_tips_bg = 2131231164;

	public static final int general_attendance_check_in_task_bg = 2131231165;

	public static final int general_attendance_welfare_free_recycler_view_bg = 2131231166;

	public static final int general_welfare_check_in_success_above_bg = 2131231167;

	public static final int general_welfare_check_in_success_below_bg = 2131231168;

	/**
	 * The name as it stands starts with genral, so it sorts after all the general names (e before
	 * r) and gets 2131231169. A search by the prefix general will not find it.
	 */
	public static final int genral__reading_first_charge_card_bg = 2131231169;

	public static final int googleg_disabled_color_18 = 2131231170;

	public static final int googleg_standard_color_18 = 2131231171;

	/**
	 * Start of the 49 ic_ names, which occupy 2131231172 through 2131231220 without a break.
	 */
	public static final int ic_add_to_lib_btn_blue_bg = 2131231172;

	public static final int ic_add_to_lib_white = 2131231173;

	public static final int ic_arrow_down_24dp = 2131231174;

	public static final int ic_aspect_ratio = 2131231175;

	public static final int ic_audiotrack = 2131231176;

	public static final int ic_become_writer = 2131231177;

	public static final int ic_check = 2131231178;

	public static final int ic_chevron_left = 2131231179;

	public static final int ic_chevron_right = 2131231180;

	public static final int ic_clock_black_24dp = 2131231181;

	/**
	 * The coin variants run ic_coin, double, many, single, some at 2131231182 to 2131231186, which
	 * is alphabetical order. Their values do not follow any count or size their suffixes may
	 * suggest.
	 */
	public static final int ic_coin = 2131231182;

	public static final int ic_coin_double = 2131231183;

	public static final int ic_coin_many = 2131231184;

	public static final int ic_coin_single = 2131231185;

	public static final int ic_coin_some = 2131231186;

	public static final int ic_default_album_image = 2131231187;

	public static final int ic_discount_bg_red_rec = 2131231188;

	public static final int ic_forward_30 = 2131231189;

	public static final int ic_fullscreen = 2131231190;

	public static final int ic_fullscreen_exit = 2131231191;

	public static final int ic_general_pay_first_charge_gift_many = 2131231192;

	public static final int ic_general_pay_first_charge_gift_some = 2131231193;

	public static final int ic_help = 2131231194;

	public static final int ic_income_expenses_empty = 2131231195;

	public static final int ic_keyboard_black_24dp = 2131231196;

	public static final int ic_launch = 2131231197;

	public static final int ic_m3_chip_check = 2131231198;

	public static final int ic_m3_chip_checked_circle = 2131231199;

	public static final int ic_m3_chip_close = 2131231200;

	public static final int ic_mtrl_checked_circle = 2131231201;

	public static final int ic_mtrl_chip_checked_black = 2131231202;

	public static final int ic_mtrl_chip_checked_circle = 2131231203;

	public static final int ic_mtrl_chip_close_circle = 2131231204;

	/**
	 * Names that share a suffix are not always adjacent: pause_circle_filled is 2131231205 and
	 * play_circle_filled is 2131231206, but replay_circle_filled is 2131231208. That is because
	 * ic_rectangle_586bookshelf_recommend_label sorts between them and takes 2131231207.
	 */
	public static final int ic_pause_circle_filled = 2131231205;

	public static final int ic_play_circle_filled = 2131231206;

	public static final int ic_rectangle_586bookshelf_recommend_label = 2131231207;

	public static final int ic_replay_circle_filled = 2131231208;

	public static final int ic_rewind_10 = 2131231209;

	public static final int ic_sd = 2131231210;

	public static final int ic_settings = 2131231211;

	public static final int ic_shelf__recommend_scores_star_ic = 2131231212;

	public static final int ic_skip_next = 2131231213;

	public static final int ic_skip_previous = 2131231214;

	public static final int ic_speed = 2131231215;

	/**
	 * off sorts before on, since f comes before n, so subtitle_off is 2131231216 and subtitle_on
	 * is 2131231217. The same order puts switch_custom_thumb_off and _on at 2131232364 and
	 * 2131232365 near the end of the class.
	 */
	public static final int ic_subtitle_off = 2131231216;

	public static final int ic_subtitle_on = 2131231217;

	public static final int ic_unmute = 2131231218;

	public static final int ic_video_collapse_hint_expand = 2131231219;

	public static final int ic_word_pay = 2131231220;

	public static final int income_expenses_balance_bg = 2131231221;

	public static final int income_expenses_divider = 2131231222;

	public static final int income_expenses_divider_line = 2131231223;

	public static final int income_expenses_gold_coin = 2131231224;

	public static final int income_first_bg = 2131231225;

	/**
	 * A one-word name that is also the prefix of logo_google_pay, so it sorts first: 2131231226,
	 * at position 406, with logo_google_pay at 2131231227.
	 */
	public static final int logo = 2131231226;

	public static final int logo_google_pay = 2131231227;

	/**
	 * The eight m3_ names fill 2131231228 to 2131231235.
	 */
	public static final int m3_appbar_background = 2131231228;

	public static final int m3_popupmenu_background_overlay = 2131231229;

	public static final int m3_radiobutton_ripple = 2131231230;

	public static final int m3_selection_control_ripple = 2131231231;

	public static final int m3_tabs_background = 2131231232;

	public static final int m3_tabs_line_indicator = 2131231233;

	public static final int m3_tabs_rounded_line_indicator = 2131231234;

	public static final int m3_tabs_transparent_background = 2131231235;

	public static final int material_cursor_drawable = 2131231236;

	public static final int material_ic_calendar_black_24dp = 2131231237;

	public static final int material_ic_clear_black_24dp = 2131231238;

	public static final int material_ic_edit_black_24dp = 2131231239;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231240;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231241;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231242;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231243;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231244;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231245;

	/**
	 * The five media_session_service_notification names take 2131231246 to 2131231250 in
	 * alphabetical order of their last words, which is not the order of any playback sequence.
	 */
	public static final int media_session_service_notification_ic_music_note = 2131231246;

	public static final int media_session_service_notification_ic_pause = 2131231247;

	public static final int media_session_service_notification_ic_play = 2131231248;

	public static final int media_session_service_notification_ic_skip_to_next = 2131231249;

	public static final int media_session_service_notification_ic_skip_to_previous = 2131231250;

	public static final int messenger_bubble_large_blue = 2131231251;

	public static final int messenger_bubble_large_white = 2131231252;

	public static final int messenger_bubble_small_blue = 2131231253;

	public static final int messenger_bubble_small_white = 2131231254;

	public static final int messenger_button_blue_bg_round = 2131231255;

	public static final int messenger_button_blue_bg_selector = 2131231256;

	public static final int messenger_button_send_round_shadow = 2131231257;

	public static final int messenger_button_white_bg_round = 2131231258;

	public static final int messenger_button_white_bg_selector = 2131231259;

	/**
	 * From here to miuix_sbl_tracking_progress_ellipse_bg, 605 names sharing the miuix_ prefix
	 * fill 2131231260 to 2131231864, close to two fifths of the 1563 constants. This one sits at
	 * position 440, so its value is 2131230820 + 440 = 2131231260.
	 */
	public static final int miuix_appcompat_action_bar_back = 2131231260;

	public static final int miuix_appcompat_action_bar_back_dark = 2131231261;

	public static final int miuix_appcompat_action_bar_back_light = 2131231262;

	public static final int miuix_appcompat_action_bar_bg_dark = 2131231263;

	public static final int miuix_appcompat_action_bar_bg_light = 2131231264;

	public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 2131231265;

	public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 2131231266;

	public static final int miuix_appcompat_action_bar_split_bg_dark = 2131231267;

	public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 2131231268;

	public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 2131231269;

	public static final int miuix_appcompat_action_bar_split_bg_light = 2131231270;

	public static final int miuix_appcompat_action_bar_stack_bg_dark = 2131231271;

	public static final int miuix_appcompat_action_bar_stack_bg_light = 2131231272;

	public static final int miuix_appcompat_action_bar_tab_bg = 2131231273;

	public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 2131231274;

	public static final int miuix_appcompat_action_bar_title_stack_bg_light = 2131231275;

	public static final int miuix_appcompat_action_button_bg = 2131231276;

	/**
	 * The dark and light forms of one name need not be one apart. This blacklist_dark is
	 * 2131231277, but blacklist_light is 2131231280, because blacklist_disable_dark and
	 * blacklist_disable_light sort between them. The light form cannot be computed as the dark
	 * form plus one.
	 */
	public static final int miuix_appcompat_action_button_blacklist_dark = 2131231277;

	public static final int miuix_appcompat_action_button_blacklist_disable_dark = 2131231278;

	public static final int miuix_appcompat_action_button_blacklist_disable_light = 2131231279;

	public static final int miuix_appcompat_action_button_blacklist_light = 2131231280;

	public static final int miuix_appcompat_action_button_blacklist_normal_dark = 2131231281;

	public static final int miuix_appcompat_action_button_blacklist_normal_light = 2131231282;

	public static final int miuix_appcompat_action_button_copy_dark = 2131231283;

	public static final int miuix_appcompat_action_button_copy_disable_dark = 2131231284;

	public static final int miuix_appcompat_action_button_copy_disable_light = 2131231285;

	public static final int miuix_appcompat_action_button_copy_light = 2131231286;

	public static final int miuix_appcompat_action_button_copy_normal_dark = 2131231287;

	public static final int miuix_appcompat_action_button_copy_normal_light = 2131231288;

	public static final int miuix_appcompat_action_button_cut_dark = 2131231289;

	public static final int miuix_appcompat_action_button_cut_disable_dark = 2131231290;

	public static final int miuix_appcompat_action_button_cut_disable_light = 2131231291;

	public static final int miuix_appcompat_action_button_cut_light = 2131231292;

	public static final int miuix_appcompat_action_button_cut_normal_dark = 2131231293;

	public static final int miuix_appcompat_action_button_cut_normal_light = 2131231294;

	public static final int miuix_appcompat_action_button_delete_dark = 2131231295;

	public static final int miuix_appcompat_action_button_delete_disable_dark = 2131231296;

	public static final int miuix_appcompat_action_button_delete_disable_light = 2131231297;

	public static final int miuix_appcompat_action_button_delete_light = 2131231298;

	public static final int miuix_appcompat_action_button_delete_normal_dark = 2131231299;

	public static final int miuix_appcompat_action_button_delete_normal_light = 2131231300;

	public static final int miuix_appcompat_action_button_discard_dark = 2131231301;

	public static final int miuix_appcompat_action_button_discard_disable_dark = 2131231302;

	public static final int miuix_appcompat_action_button_discard_disable_light = 2131231303;

	public static final int miuix_appcompat_action_button_discard_light = 2131231304;

	public static final int miuix_appcompat_action_button_discard_normal_dark = 2131231305;

	public static final int miuix_appcompat_action_button_discard_normal_light = 2131231306;

	public static final int miuix_appcompat_action_button_edit_dark = 2131231307;

	public static final int miuix_appcompat_action_button_edit_disable_dark = 2131231308;

	public static final int miuix_appcompat_action_button_edit_disable_light = 2131231309;

	public static final int miuix_appcompat_action_button_edit_light = 2131231310;

	public static final int miuix_appcompat_action_button_edit_message_dark = 2131231311;

	public static final int miuix_appcompat_action_button_edit_message_disable_dark = 2131231312;

	public static final int miuix_appcompat_action_button_edit_message_disable_light = 2131231313;

	public static final int miuix_appcompat_action_button_edit_message_light = 2131231314;

	public static final int miuix_appcompat_action_button_edit_message_normal_dark = 2131231315;

	public static final int miuix_appcompat_action_button_edit_message_normal_light = 2131231316;

	public static final int miuix_appcompat_action_button_edit_normal_dark = 2131231317;

	public static final int miuix_appcompat_action_button_edit_normal_light = 2131231318;

	public static final int miuix_appcompat_action_button_favorite_dark = 2131231319;

	public static final int miuix_appcompat_action_button_favorite_disable_dark = 2131231320;

	public static final int miuix_appcompat_action_button_favorite_disable_light = 2131231321;

	public static final int miuix_appcompat_action_button_favorite_light = 2131231322;

	public static final int miuix_appcompat_action_button_favorite_normal_dark = 2131231323;

	public static final int miuix_appcompat_action_button_favorite_normal_light = 2131231324;

	public static final int miuix_appcompat_action_button_main_bg = 2131231325;

	public static final int miuix_appcompat_action_button_main_delete = 2131231326;

	public static final int miuix_appcompat_action_button_main_edit = 2131231327;

	public static final int miuix_appcompat_action_button_main_new = 2131231328;

	/**
	 * Names containing _main_ sort between the favorite and more names, so main_new_light
	 * (2131231329) sits 13 below new_light (2131231342). Placement depends on the order of the
	 * words inside a name, not on which button the name mentions.
	 */
	public static final int miuix_appcompat_action_button_main_new_light = 2131231329;

	public static final int miuix_appcompat_action_button_main_new_normal_light = 2131231330;

	public static final int miuix_appcompat_action_button_main_new_pressed_light = 2131231331;

	public static final int miuix_appcompat_action_button_more = 2131231332;

	public static final int miuix_appcompat_action_button_move_dark = 2131231333;

	public static final int miuix_appcompat_action_button_move_disable_dark = 2131231334;

	public static final int miuix_appcompat_action_button_move_disable_light = 2131231335;

	public static final int miuix_appcompat_action_button_move_light = 2131231336;

	public static final int miuix_appcompat_action_button_move_normal_dark = 2131231337;

	public static final int miuix_appcompat_action_button_move_normal_light = 2131231338;

	public static final int miuix_appcompat_action_button_new_dark = 2131231339;

	public static final int miuix_appcompat_action_button_new_disable_dark = 2131231340;

	public static final int miuix_appcompat_action_button_new_disable_light = 2131231341;

	public static final int miuix_appcompat_action_button_new_light = 2131231342;

	public static final int miuix_appcompat_action_button_new_normal_dark = 2131231343;

	public static final int miuix_appcompat_action_button_new_normal_light = 2131231344;

	public static final int miuix_appcompat_action_button_paste_dark = 2131231345;

	public static final int miuix_appcompat_action_button_paste_disable_dark = 2131231346;

	public static final int miuix_appcompat_action_button_paste_disable_light = 2131231347;

	public static final int miuix_appcompat_action_button_paste_light = 2131231348;

	public static final int miuix_appcompat_action_button_paste_normal_dark = 2131231349;

	public static final int miuix_appcompat_action_button_paste_normal_light = 2131231350;

	public static final int miuix_appcompat_action_button_pause_dark = 2131231351;

	public static final int miuix_appcompat_action_button_pause_disable_dark = 2131231352;

	public static final int miuix_appcompat_action_button_pause_disable_light = 2131231353;

	public static final int miuix_appcompat_action_button_pause_light = 2131231354;

	public static final int miuix_appcompat_action_button_pause_normal_dark = 2131231355;

	public static final int miuix_appcompat_action_button_pause_normal_light = 2131231356;

	public static final int miuix_appcompat_action_button_refresh_dark = 2131231357;

	public static final int miuix_appcompat_action_button_refresh_disable_dark = 2131231358;

	public static final int miuix_appcompat_action_button_refresh_disable_light = 2131231359;

	public static final int miuix_appcompat_action_button_refresh_light = 2131231360;

	public static final int miuix_appcompat_action_button_refresh_normal_dark = 2131231361;

	public static final int miuix_appcompat_action_button_refresh_normal_light = 2131231362;

	/**
	 * The remove_blacklist names fall between refresh and rename, at 2131231363 to 2131231368.
	 * They sit 86 above the blacklist names (2131231277 to 2131231282), so related names can land
	 * far apart.
	 */
	public static final int miuix_appcompat_action_button_remove_blacklist_dark = 2131231363;

	public static final int miuix_appcompat_action_button_remove_blacklist_disable_dark = 2131231364;

	public static final int miuix_appcompat_action_button_remove_blacklist_disable_light = 2131231365;

	public static final int miuix_appcompat_action_button_remove_blacklist_light = 2131231366;

	public static final int miuix_appcompat_action_button_remove_blacklist_normal_dark = 2131231367;

	public static final int miuix_appcompat_action_button_remove_blacklist_normal_light = 2131231368;

	public static final int miuix_appcompat_action_button_rename_dark = 2131231369;

	public static final int miuix_appcompat_action_button_rename_disable_dark = 2131231370;

	public static final int miuix_appcompat_action_button_rename_disable_light = 2131231371;

	public static final int miuix_appcompat_action_button_rename_light = 2131231372;

	public static final int miuix_appcompat_action_button_rename_normal_dark = 2131231373;

	public static final int miuix_appcompat_action_button_rename_normal_light = 2131231374;

	public static final int miuix_appcompat_action_button_save_dark = 2131231375;

	public static final int miuix_appcompat_action_button_save_disable_dark = 2131231376;

	public static final int miuix_appcompat_action_button_save_disable_light = 2131231377;

	public static final int miuix_appcompat_action_button_save_light = 2131231378;

	public static final int miuix_appcompat_action_button_save_normal_dark = 2131231379;

	public static final int miuix_appcompat_action_button_save_normal_light = 2131231380;

	public static final int miuix_appcompat_action_button_search_dark = 2131231381;

	public static final int miuix_appcompat_action_button_search_disable_dark = 2131231382;

	public static final int miuix_appcompat_action_button_search_disable_light = 2131231383;

	public static final int miuix_appcompat_action_button_search_light = 2131231384;

	public static final int miuix_appcompat_action_button_search_normal_dark = 2131231385;

	public static final int miuix_appcompat_action_button_search_normal_light = 2131231386;

	public static final int miuix_appcompat_action_button_send_dark = 2131231387;

	public static final int miuix_appcompat_action_button_send_disable_dark = 2131231388;

	public static final int miuix_appcompat_action_button_send_disable_light = 2131231389;

	public static final int miuix_appcompat_action_button_send_light = 2131231390;

	public static final int miuix_appcompat_action_button_send_normal_dark = 2131231391;

	public static final int miuix_appcompat_action_button_send_normal_light = 2131231392;

	public static final int miuix_appcompat_action_button_setting_dark = 2131231393;

	public static final int miuix_appcompat_action_button_setting_disable_dark = 2131231394;

	public static final int miuix_appcompat_action_button_setting_disable_light = 2131231395;

	public static final int miuix_appcompat_action_button_setting_light = 2131231396;

	public static final int miuix_appcompat_action_button_setting_normal_dark = 2131231397;

	public static final int miuix_appcompat_action_button_setting_normal_light = 2131231398;

	public static final int miuix_appcompat_action_button_share_dark = 2131231399;

	public static final int miuix_appcompat_action_button_share_disable_dark = 2131231400;

	public static final int miuix_appcompat_action_button_share_disable_light = 2131231401;

	public static final int miuix_appcompat_action_button_share_light = 2131231402;

	public static final int miuix_appcompat_action_button_share_normal_dark = 2131231403;

	public static final int miuix_appcompat_action_button_share_normal_light = 2131231404;

	public static final int miuix_appcompat_action_button_start_dark = 2131231405;

	public static final int miuix_appcompat_action_button_start_disable_dark = 2131231406;

	public static final int miuix_appcompat_action_button_start_disable_light = 2131231407;

	public static final int miuix_appcompat_action_button_start_light = 2131231408;

	public static final int miuix_appcompat_action_button_start_normal_dark = 2131231409;

	public static final int miuix_appcompat_action_button_start_normal_light = 2131231410;

	public static final int miuix_appcompat_action_button_stick_dark = 2131231411;

	public static final int miuix_appcompat_action_button_stick_disable_dark = 2131231412;

	public static final int miuix_appcompat_action_button_stick_disable_light = 2131231413;

	public static final int miuix_appcompat_action_button_stick_light = 2131231414;

	public static final int miuix_appcompat_action_button_stick_normal_dark = 2131231415;

	public static final int miuix_appcompat_action_button_stick_normal_light = 2131231416;

	public static final int miuix_appcompat_action_button_unfavorite_dark = 2131231417;

	public static final int miuix_appcompat_action_button_unfavorite_disable_dark = 2131231418;

	public static final int miuix_appcompat_action_button_unfavorite_disable_light = 2131231419;

	public static final int miuix_appcompat_action_button_unfavorite_light = 2131231420;

	public static final int miuix_appcompat_action_button_unfavorite_normal_dark = 2131231421;

	public static final int miuix_appcompat_action_button_unfavorite_normal_light = 2131231422;

	public static final int miuix_appcompat_action_button_unstick_dark = 2131231423;

	public static final int miuix_appcompat_action_button_unstick_disable_dark = 2131231424;

	public static final int miuix_appcompat_action_button_unstick_disable_light = 2131231425;

	public static final int miuix_appcompat_action_button_unstick_light = 2131231426;

	public static final int miuix_appcompat_action_button_unstick_normal_dark = 2131231427;

	public static final int miuix_appcompat_action_button_unstick_normal_light = 2131231428;

	public static final int miuix_appcompat_action_button_update_dark = 2131231429;

	public static final int miuix_appcompat_action_button_update_disable_dark = 2131231430;

	public static final int miuix_appcompat_action_button_update_disable_light = 2131231431;

	public static final int miuix_appcompat_action_button_update_light = 2131231432;

	public static final int miuix_appcompat_action_button_update_normal_dark = 2131231433;

	public static final int miuix_appcompat_action_button_update_normal_light = 2131231434;

	public static final int miuix_appcompat_action_mode_bg_dark = 2131231435;

	public static final int miuix_appcompat_action_mode_bg_light = 2131231436;

	public static final int miuix_appcompat_action_mode_button_bg_dark = 2131231437;

	public static final int miuix_appcompat_action_mode_button_bg_light = 2131231438;

	public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 2131231439;

	public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 2131231440;

	public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 2131231441;

	public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 2131231442;

	public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 2131231443;

	public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 2131231444;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 2131231445;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 2131231446;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 2131231447;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 2131231448;

	public static final int miuix_appcompat_action_mode_button_more_dark = 2131231449;

	public static final int miuix_appcompat_action_mode_button_more_disable_dark = 2131231450;

	public static final int miuix_appcompat_action_mode_button_more_disable_light = 2131231451;

	public static final int miuix_appcompat_action_mode_button_more_light = 2131231452;

	public static final int miuix_appcompat_action_mode_button_more_normal_dark = 2131231453;

	public static final int miuix_appcompat_action_mode_button_more_normal_light = 2131231454;

	public static final int miuix_appcompat_action_mode_button_more_selected_dark = 2131231455;

	public static final int miuix_appcompat_action_mode_button_more_selected_light = 2131231456;

	public static final int miuix_appcompat_action_mode_immersion_close_dark = 2131231457;

	public static final int miuix_appcompat_action_mode_immersion_close_disable_dark = 2131231458;

	public static final int miuix_appcompat_action_mode_immersion_close_disable_light = 2131231459;

	public static final int miuix_appcompat_action_mode_immersion_close_light = 2131231460;

	public static final int miuix_appcompat_action_mode_immersion_close_normal_dark = 2131231461;

	public static final int miuix_appcompat_action_mode_immersion_close_normal_light = 2131231462;

	public static final int miuix_appcompat_action_mode_immersion_done_dark = 2131231463;

	public static final int miuix_appcompat_action_mode_immersion_done_disable_dark = 2131231464;

	public static final int miuix_appcompat_action_mode_immersion_done_disable_light = 2131231465;

	public static final int miuix_appcompat_action_mode_immersion_done_light = 2131231466;

	public static final int miuix_appcompat_action_mode_immersion_done_normal_dark = 2131231467;

	public static final int miuix_appcompat_action_mode_immersion_done_normal_light = 2131231468;

	public static final int miuix_appcompat_action_mode_immersion_more_dark = 2131231469;

	public static final int miuix_appcompat_action_mode_immersion_more_disable_dark = 2131231470;

	public static final int miuix_appcompat_action_mode_immersion_more_disable_light = 2131231471;

	public static final int miuix_appcompat_action_mode_immersion_more_light = 2131231472;

	public static final int miuix_appcompat_action_mode_immersion_more_normal_dark = 2131231473;

	public static final int miuix_appcompat_action_mode_immersion_more_normal_light = 2131231474;

	public static final int miuix_appcompat_action_mode_title_button_bg_dark = 2131231475;

	public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 2131231476;

	public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 2131231477;

	public static final int miuix_appcompat_action_mode_title_button_bg_light = 2131231478;

	public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 2131231479;

	public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 2131231480;

	public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 2131231481;

	public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 2131231482;

	public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 2131231483;

	public static final int miuix_appcompat_action_mode_title_button_cancel_disable_dark = 2131231484;

	public static final int miuix_appcompat_action_mode_title_button_cancel_disable_light = 2131231485;

	public static final int miuix_appcompat_action_mode_title_button_cancel_light = 2131231486;

	public static final int miuix_appcompat_action_mode_title_button_cancel_normal_dark = 2131231487;

	public static final int miuix_appcompat_action_mode_title_button_cancel_normal_light = 2131231488;

	public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 2131231489;

	public static final int miuix_appcompat_action_mode_title_button_confirm_disable_dark = 2131231490;

	public static final int miuix_appcompat_action_mode_title_button_confirm_disable_light = 2131231491;

	public static final int miuix_appcompat_action_mode_title_button_confirm_light = 2131231492;

	public static final int miuix_appcompat_action_mode_title_button_confirm_normal_dark = 2131231493;

	public static final int miuix_appcompat_action_mode_title_button_confirm_normal_light = 2131231494;

	public static final int miuix_appcompat_action_mode_title_button_delete_dark = 2131231495;

	public static final int miuix_appcompat_action_mode_title_button_delete_disable_dark = 2131231496;

	public static final int miuix_appcompat_action_mode_title_button_delete_disable_light = 2131231497;

	public static final int miuix_appcompat_action_mode_title_button_delete_light = 2131231498;

	public static final int miuix_appcompat_action_mode_title_button_delete_normal_dark = 2131231499;

	public static final int miuix_appcompat_action_mode_title_button_delete_normal_light = 2131231500;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 2131231501;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_dark = 2131231502;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_light = 2131231503;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 2131231504;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_dark = 2131231505;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_light = 2131231506;

	public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 2131231507;

	public static final int miuix_appcompat_action_mode_title_button_select_all_disable_dark = 2131231508;

	public static final int miuix_appcompat_action_mode_title_button_select_all_disable_light = 2131231509;

	public static final int miuix_appcompat_action_mode_title_button_select_all_light = 2131231510;

	public static final int miuix_appcompat_action_mode_title_button_select_all_normal_dark = 2131231511;

	public static final int miuix_appcompat_action_mode_title_button_select_all_normal_light = 2131231512;

	/**
	 * title_default_button_bg sorts after every title_button name because d follows b, so its
	 * values begin at 2131231513, right after select_all_normal_light at 2131231512.
	 */
	public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131231513;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131231514;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131231515;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 2131231516;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131231517;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131231518;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131231519;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131231520;

	public static final int miuix_appcompat_alphabet_indexer_bg = 2131231521;

	public static final int miuix_appcompat_alphabet_indexer_bg_dark = 2131231522;

	public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 2131231523;

	public static final int miuix_appcompat_alphabet_indexer_overlay_light = 2131231524;

	public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131231525;

	public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131231526;

	public static final int miuix_appcompat_arrow_popup_bg_dark = 2131231527;

	public static final int miuix_appcompat_arrow_popup_bg_light = 2131231528;

	/**
	 * The 16 arrow_popup names cover eight positions in alphabetical order: bottom_left,
	 * bottom_middle, bottom_right, left, right, top_left, top_middle, top_right. Each position has
	 * a dark and a light form, so for position p counted from 0 the dark form is 2131231529 + 2p
	 * and the light form is one more. For example top_left, with p = 5, is 2131231539.
	 */
	public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 2131231529;

	public static final int miuix_appcompat_arrow_popup_bottom_left_light = 2131231530;

	public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131231531;

	public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 2131231532;

	public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 2131231533;

	public static final int miuix_appcompat_arrow_popup_bottom_right_light = 2131231534;

	public static final int miuix_appcompat_arrow_popup_left_dark = 2131231535;

	public static final int miuix_appcompat_arrow_popup_left_light = 2131231536;

	public static final int miuix_appcompat_arrow_popup_right_dark = 2131231537;

	public static final int miuix_appcompat_arrow_popup_right_light = 2131231538;

	public static final int miuix_appcompat_arrow_popup_top_left_dark = 2131231539;

	public static final int miuix_appcompat_arrow_popup_top_left_light = 2131231540;

	public static final int miuix_appcompat_arrow_popup_top_middle_dark = 2131231541;

	public static final int miuix_appcompat_arrow_popup_top_middle_light = 2131231542;

	public static final int miuix_appcompat_arrow_popup_top_right_dark = 2131231543;

	public static final int miuix_appcompat_arrow_popup_top_right_light = 2131231544;

	public static final int miuix_appcompat_arrow_up_down = 2131231545;

	public static final int miuix_appcompat_arrow_up_down_integrated = 2131231546;

	public static final int miuix_appcompat_btn_bg_dialog_dark = 2131231547;

	public static final int miuix_appcompat_btn_bg_dialog_light = 2131231548;

	public static final int miuix_appcompat_btn_bg_primary_dark = 2131231549;

	public static final int miuix_appcompat_btn_bg_primary_light = 2131231550;

	public static final int miuix_appcompat_btn_bg_rect_dark = 2131231551;

	public static final int miuix_appcompat_btn_bg_rect_light = 2131231552;

	public static final int miuix_appcompat_btn_bg_rect_normal_dark = 2131231553;

	public static final int miuix_appcompat_btn_bg_rect_normal_light = 2131231554;

	public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 2131231555;

	public static final int miuix_appcompat_btn_bg_rect_pressed_light = 2131231556;

	public static final int miuix_appcompat_btn_bg_warn_dark = 2131231557;

	public static final int miuix_appcompat_btn_bg_warn_light = 2131231558;

	public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 2131231559;

	public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 2131231560;

	public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 2131231561;

	public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 2131231562;

	public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 2131231563;

	public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 2131231564;

	/**
	 * The plain checkbox_dark is 2131231565 and checkbox_light is 2131231576, 11 apart, because
	 * ten checkbox_dialog names sort between them. No fixed offset links a dark name to its light
	 * twin across this stretch.
	 */
	public static final int miuix_appcompat_btn_checkbox_dark = 2131231565;

	public static final int miuix_appcompat_btn_checkbox_dialog_dark = 2131231566;

	public static final int miuix_appcompat_btn_checkbox_dialog_light = 2131231567;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 2131231568;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 2131231569;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 2131231570;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 2131231571;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 2131231572;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 2131231573;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 2131231574;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 2131231575;

	public static final int miuix_appcompat_btn_checkbox_light = 2131231576;

	public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131231577;

	public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 2131231578;

	public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 2131231579;

	public static final int miuix_appcompat_btn_checkbox_off_normal_light = 2131231580;

	public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 2131231581;

	public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 2131231582;

	public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 2131231583;

	public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 2131231584;

	public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 2131231585;

	public static final int miuix_appcompat_btn_checkbox_on_normal_light = 2131231586;

	public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 2131231587;

	public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 2131231588;

	public static final int miuix_appcompat_btn_inline_detail_dark = 2131231589;

	public static final int miuix_appcompat_btn_inline_detail_disable_dark = 2131231590;

	public static final int miuix_appcompat_btn_inline_detail_disable_light = 2131231591;

	public static final int miuix_appcompat_btn_inline_detail_light = 2131231592;

	public static final int miuix_appcompat_btn_inline_detail_normal_dark = 2131231593;

	public static final int miuix_appcompat_btn_inline_detail_normal_light = 2131231594;

	public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 2131231595;

	public static final int miuix_appcompat_btn_inline_detail_pressed_light = 2131231596;

	public static final int miuix_appcompat_btn_radio_arrow = 2131231597;

	public static final int miuix_appcompat_btn_radio_arrow_off = 2131231598;

	public static final int miuix_appcompat_btn_radio_arrow_on = 2131231599;

	public static final int miuix_appcompat_btn_radio_dark = 2131231600;

	public static final int miuix_appcompat_btn_radio_light = 2131231601;

	public static final int miuix_appcompat_btn_radio_off_disabled_dark = 2131231602;

	public static final int miuix_appcompat_btn_radio_off_disabled_light = 2131231603;

	public static final int miuix_appcompat_btn_radio_off_normal_dark = 2131231604;

	public static final int miuix_appcompat_btn_radio_off_normal_light = 2131231605;

	public static final int miuix_appcompat_btn_radio_off_to_on_dark = 2131231606;

	public static final int miuix_appcompat_btn_radio_off_to_on_light = 2131231607;

	/**
	 * on_dark (2131231608) comes before on_disabled_dark because a sorts before i after the shared
	 * d. on_light (2131231611) comes after on_disabled_light, so the plain on forms are three
	 * apart, while on_to_off_dark and on_to_off_light (2131231614 and 2131231615) are one apart.
	 */
	public static final int miuix_appcompat_btn_radio_on_dark = 2131231608;

	public static final int miuix_appcompat_btn_radio_on_disabled_dark = 2131231609;

	public static final int miuix_appcompat_btn_radio_on_disabled_light = 2131231610;

	public static final int miuix_appcompat_btn_radio_on_light = 2131231611;

	public static final int miuix_appcompat_btn_radio_on_normal_dark = 2131231612;

	public static final int miuix_appcompat_btn_radio_on_normal_light = 2131231613;

	public static final int miuix_appcompat_btn_radio_on_to_off_dark = 2131231614;

	public static final int miuix_appcompat_btn_radio_on_to_off_light = 2131231615;

	public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 2131231616;

	public static final int miuix_appcompat_context_menu_separate_item_bg_light = 2131231617;

	public static final int miuix_appcompat_dialog_bg_dark = 2131231618;

	public static final int miuix_appcompat_dialog_bg_light = 2131231619;

	public static final int miuix_appcompat_dialog_round_bg_dark = 2131231620;

	public static final int miuix_appcompat_dialog_round_bg_light = 2131231621;

	public static final int miuix_appcompat_dialog_title_bg_dark = 2131231622;

	public static final int miuix_appcompat_dialog_title_bg_light = 2131231623;

	public static final int miuix_appcompat_divider_line_dark = 2131231624;

	public static final int miuix_appcompat_divider_line_light = 2131231625;

	public static final int miuix_appcompat_dropdown_indicator_down = 2131231626;

	public static final int miuix_appcompat_dropdown_indicator_down_n = 2131231627;

	public static final int miuix_appcompat_dropdown_indicator_down_p = 2131231628;

	public static final int miuix_appcompat_dropdown_listview_bg_dark = 2131231629;

	public static final int miuix_appcompat_dropdown_listview_bg_light = 2131231630;

	public static final int miuix_appcompat_edit_text_bg_dark = 2131231631;

	public static final int miuix_appcompat_edit_text_bg_dialog_dark = 2131231632;

	public static final int miuix_appcompat_edit_text_bg_dialog_light = 2131231633;

	public static final int miuix_appcompat_edit_text_bg_light = 2131231634;

	public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131231635;

	public static final int miuix_appcompat_edit_text_clear_btn_light = 2131231636;

	public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231637;

	public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131231638;

	public static final int miuix_appcompat_edit_text_search_bg_dark = 2131231639;

	public static final int miuix_appcompat_edit_text_search_bg_light = 2131231640;

	public static final int miuix_appcompat_edit_text_search_dark = 2131231641;

	public static final int miuix_appcompat_edit_text_search_light = 2131231642;

	public static final int miuix_appcompat_expander_close_dark = 2131231643;

	public static final int miuix_appcompat_expander_close_light = 2131231644;

	public static final int miuix_appcompat_expander_close_normal_dark = 2131231645;

	public static final int miuix_appcompat_expander_close_normal_light = 2131231646;

	public static final int miuix_appcompat_expander_close_pressed_dark = 2131231647;

	public static final int miuix_appcompat_expander_close_pressed_light = 2131231648;

	public static final int miuix_appcompat_expander_open_dark = 2131231649;

	public static final int miuix_appcompat_expander_open_light = 2131231650;

	public static final int miuix_appcompat_expander_open_normal_dark = 2131231651;

	public static final int miuix_appcompat_expander_open_normal_light = 2131231652;

	public static final int miuix_appcompat_expander_open_pressed_dark = 2131231653;

	public static final int miuix_appcompat_expander_open_pressed_light = 2131231654;

	public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 2131231655;

	public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 2131231656;

	public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 2131231657;

	public static final int miuix_appcompat_filter_sort_view_bg_dark = 2131231658;

	public static final int miuix_appcompat_filter_sort_view_bg_light = 2131231659;

	/**
	 * The four floating_window_mask names are consecutive, 2131231660 to 2131231663, so mask n is
	 * 2131231660 + (n - 1). The popup_mask series further down, at 2131231782 to 2131231785, lies
	 * 122 higher, a gap set only by the names in between.
	 */
	public static final int miuix_appcompat_floating_window_mask_1 = 2131231660;

	public static final int miuix_appcompat_floating_window_mask_2 = 2131231661;

	public static final int miuix_appcompat_floating_window_mask_3 = 2131231662;

	public static final int miuix_appcompat_floating_window_mask_4 = 2131231663;

	public static final int miuix_appcompat_ic_edit_text_search = 2131231664;

	public static final int miuix_appcompat_ic_edit_text_search_dark = 2131231665;

	public static final int miuix_appcompat_ic_invisible_dark = 2131231666;

	public static final int miuix_appcompat_ic_invisible_light = 2131231667;

	public static final int miuix_appcompat_ic_message_view_close_error_light = 2131231668;

	public static final int miuix_appcompat_ic_message_view_close_guide_light = 2131231669;

	public static final int miuix_appcompat_ic_message_view_close_warning_light = 2131231670;

	public static final int miuix_appcompat_ic_visibility_selector_dark = 2131231671;

	public static final int miuix_appcompat_ic_visibility_selector_light = 2131231672;

	public static final int miuix_appcompat_ic_visible_dark = 2131231673;

	public static final int miuix_appcompat_ic_visible_light = 2131231674;

	public static final int miuix_appcompat_icon_favorite_dark = 2131231675;

	public static final int miuix_appcompat_icon_favorite_light = 2131231676;

	public static final int miuix_appcompat_icon_favorite_normal_dark = 2131231677;

	public static final int miuix_appcompat_icon_favorite_normal_light = 2131231678;

	public static final int miuix_appcompat_icon_favorite_pressed_dark = 2131231679;

	public static final int miuix_appcompat_icon_favorite_pressed_light = 2131231680;

	public static final int miuix_appcompat_icon_info_dark = 2131231681;

	public static final int miuix_appcompat_icon_info_disable_dark = 2131231682;

	public static final int miuix_appcompat_icon_info_disable_light = 2131231683;

	public static final int miuix_appcompat_icon_info_light = 2131231684;

	public static final int miuix_appcompat_icon_info_normal_dark = 2131231685;

	public static final int miuix_appcompat_icon_info_normal_light = 2131231686;

	public static final int miuix_appcompat_icon_personal_disable_light = 2131231687;

	public static final int miuix_appcompat_icon_personal_light = 2131231688;

	public static final int miuix_appcompat_icon_personal_normal_light = 2131231689;

	public static final int miuix_appcompat_icon_search_disable_light = 2131231690;

	public static final int miuix_appcompat_icon_search_light = 2131231691;

	public static final int miuix_appcompat_icon_search_normal_light = 2131231692;

	public static final int miuix_appcompat_icon_settings_dark = 2131231693;

	public static final int miuix_appcompat_icon_settings_disable_dark = 2131231694;

	public static final int miuix_appcompat_icon_settings_disable_light = 2131231695;

	public static final int miuix_appcompat_icon_settings_light = 2131231696;

	public static final int miuix_appcompat_icon_settings_normal_dark = 2131231697;

	public static final int miuix_appcompat_icon_settings_normal_light = 2131231698;

	public static final int miuix_appcompat_immersion_item_bg_dark = 2131231699;

	/**
	 * The position words sort as first, last, middle, single, so value order does not follow list
	 * position. For the dark set, first is 2131231700, last 2131231702, middle 2131231705 and
	 * single 2131231707.
	 */
	public static final int miuix_appcompat_immersion_item_bg_first_dark = 2131231700;

	public static final int miuix_appcompat_immersion_item_bg_first_light = 2131231701;

	public static final int miuix_appcompat_immersion_item_bg_last_dark = 2131231702;

	public static final int miuix_appcompat_immersion_item_bg_last_light = 2131231703;

	public static final int miuix_appcompat_immersion_item_bg_light = 2131231704;

	public static final int miuix_appcompat_immersion_item_bg_middle_dark = 2131231705;

	public static final int miuix_appcompat_immersion_item_bg_middle_light = 2131231706;

	public static final int miuix_appcompat_immersion_item_bg_single_dark = 2131231707;

	public static final int miuix_appcompat_immersion_item_bg_single_light = 2131231708;

	public static final int miuix_appcompat_immersion_window_bg_dark = 2131231709;

	public static final int miuix_appcompat_immersion_window_bg_light = 2131231710;

	/**
	 * Callers compile this number, 2131231711, into their own code. Changing it here does nothing
	 * for a class already compiled against it until that class is compiled again. Reading the
	 * field through java.lang.reflect.Field.getInt returns the value the loaded class declares, so
	 * a reflective read and an inlined use can disagree.
	 */
	public static final int miuix_appcompat_list_item_bg_dark = 2131231711;

	public static final int miuix_appcompat_list_item_bg_dialog_dark = 2131231712;

	public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 2131231713;

	public static final int miuix_appcompat_list_item_bg_dialog_first_light = 2131231714;

	public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 2131231715;

	public static final int miuix_appcompat_list_item_bg_dialog_last_light = 2131231716;

	public static final int miuix_appcompat_list_item_bg_dialog_light = 2131231717;

	public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 2131231718;

	public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 2131231719;

	public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 2131231720;

	public static final int miuix_appcompat_list_item_bg_dialog_single_light = 2131231721;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 2131231722;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 2131231723;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 2131231724;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 2131231725;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 2131231726;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 2131231727;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 2131231728;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 2131231729;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 2131231730;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 2131231731;

	public static final int miuix_appcompat_list_item_bg_light = 2131231732;

	public static final int miuix_appcompat_list_item_bg_normal_dark = 2131231733;

	public static final int miuix_appcompat_list_item_bg_normal_light = 2131231734;

	public static final int miuix_appcompat_list_item_bg_pressed_dark = 2131231735;

	public static final int miuix_appcompat_list_item_bg_pressed_light = 2131231736;

	public static final int miuix_appcompat_list_item_bg_selected_dark = 2131231737;

	public static final int miuix_appcompat_list_item_bg_selected_light = 2131231738;

	public static final int miuix_appcompat_list_menu_bg_dark = 2131231739;

	public static final int miuix_appcompat_list_menu_bg_light = 2131231740;

	public static final int miuix_appcompat_list_menu_item_bg_dark = 2131231741;

	public static final int miuix_appcompat_list_menu_item_bg_light = 2131231742;

	public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 2131231743;

	public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 2131231744;

	public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 2131231745;

	public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 2131231746;

	public static final int miuix_appcompat_list_popup_item_bg_dark = 2131231747;

	public static final int miuix_appcompat_list_popup_item_bg_light = 2131231748;

	public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 2131231749;

	public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 2131231750;

	public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 2131231751;

	public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 2131231752;

	public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 2131231753;

	public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 2131231754;

	public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 2131231755;

	public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 2131231756;

	public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 2131231757;

	public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 2131231758;

	public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 2131231759;

	public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 2131231760;

	public static final int miuix_appcompat_list_small_item_bg_light = 2131231761;

	public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 2131231762;

	public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 2131231763;

	public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 2131231764;

	public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 2131231765;

	public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 2131231766;

	public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 2131231767;

	public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 2131231768;

	public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 2131231769;

	public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 2131231770;

	public static final int miuix_appcompat_list_view_item_group_header_bg_light = 2131231771;

	/**
	 * The six message_view_bg names group by kind first, then by suffix: error dark and light at
	 * 2131231772 and 2131231773, guide at 2131231774 and 2131231775, warning at 2131231776 and
	 * 2131231777.
	 */
	public static final int miuix_appcompat_message_view_bg_error_dark = 2131231772;

	public static final int miuix_appcompat_message_view_bg_error_light = 2131231773;

	public static final int miuix_appcompat_message_view_bg_guide_dark = 2131231774;

	public static final int miuix_appcompat_message_view_bg_guide_light = 2131231775;

	public static final int miuix_appcompat_message_view_bg_warning_dark = 2131231776;

	public static final int miuix_appcompat_message_view_bg_warning_light = 2131231777;

	public static final int miuix_appcompat_number_picker_bg = 2131231778;

	public static final int miuix_appcompat_number_picker_bg_dark = 2131231779;

	public static final int miuix_appcompat_number_picker_bg_normal = 2131231780;

	public static final int miuix_appcompat_number_picker_bg_normal_dark = 2131231781;

	public static final int miuix_appcompat_popup_mask_1 = 2131231782;

	public static final int miuix_appcompat_popup_mask_2 = 2131231783;

	public static final int miuix_appcompat_popup_mask_3 = 2131231784;

	public static final int miuix_appcompat_popup_mask_4 = 2131231785;

	public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 2131231786;

	public static final int miuix_appcompat_progressbar_horizontal_bg_light = 2131231787;

	public static final int miuix_appcompat_progressbar_horizontal_dark = 2131231788;

	public static final int miuix_appcompat_progressbar_horizontal_light = 2131231789;

	public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 2131231790;

	public static final int miuix_appcompat_progressbar_horizontal_primary_light = 2131231791;

	public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 2131231792;

	public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 2131231793;

	public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 2131231794;

	public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 2131231795;

	public static final int miuix_appcompat_progressbar_indeterminate_dark = 2131231796;

	public static final int miuix_appcompat_progressbar_indeterminate_light = 2131231797;

	public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 2131231798;

	public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 2131231799;

	public static final int miuix_appcompat_search_mode_bg_dark = 2131231800;

	public static final int miuix_appcompat_search_mode_bg_light = 2131231801;

	public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 2131231802;

	public static final int miuix_appcompat_search_mode_edit_text_bg_light = 2131231803;

	public static final int miuix_appcompat_search_mode_input_bg_dark = 2131231804;

	public static final int miuix_appcompat_search_mode_input_bg_light = 2131231805;

	public static final int miuix_appcompat_seekbar_progress_bg_dark = 2131231806;

	public static final int miuix_appcompat_seekbar_progress_bg_light = 2131231807;

	public static final int miuix_appcompat_seekbar_progress_dark = 2131231808;

	public static final int miuix_appcompat_seekbar_progress_light = 2131231809;

	public static final int miuix_appcompat_settings_window_bg_dark = 2131231810;

	public static final int miuix_appcompat_settings_window_bg_light = 2131231811;

	public static final int miuix_appcompat_sliding_btn_bar_off_dark = 2131231812;

	public static final int miuix_appcompat_sliding_btn_bar_off_light = 2131231813;

	public static final int miuix_appcompat_sliding_btn_bar_on_dark = 2131231814;

	public static final int miuix_appcompat_sliding_btn_bar_on_light = 2131231815;

	public static final int miuix_appcompat_sliding_btn_bg_dark = 2131231816;

	public static final int miuix_appcompat_sliding_btn_bg_light = 2131231817;

	public static final int miuix_appcompat_sliding_btn_frame_dark = 2131231818;

	public static final int miuix_appcompat_sliding_btn_frame_light = 2131231819;

	public static final int miuix_appcompat_sliding_btn_mask_dark = 2131231820;

	public static final int miuix_appcompat_sliding_btn_mask_light = 2131231821;

	public static final int miuix_appcompat_sliding_btn_slider_off_dark = 2131231822;

	public static final int miuix_appcompat_sliding_btn_slider_off_light = 2131231823;

	public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 2131231824;

	public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 2131231825;

	public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 2131231826;

	public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 2131231827;

	public static final int miuix_appcompat_sliding_btn_slider_on_dark = 2131231828;

	public static final int miuix_appcompat_sliding_btn_slider_on_light = 2131231829;

	public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 2131231830;

	public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 2131231831;

	public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 2131231832;

	public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 2131231833;

	public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131231834;

	public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 2131231835;

	public static final int miuix_appcompat_spinner_bg = 2131231836;

	public static final int miuix_appcompat_spinner_popup_item_bg_dark = 2131231837;

	public static final int miuix_appcompat_spinner_popup_item_bg_light = 2131231838;

	public static final int miuix_appcompat_text_cursor_dark = 2131231839;

	public static final int miuix_appcompat_text_cursor_light = 2131231840;

	/**
	 * Each text_select_handle side takes three consecutive values (plain, dark, light), so left
	 * starts at 2131231841, middle at 2131231844 and right at 2131231847, a step of three.
	 */
	public static final int miuix_appcompat_text_select_handle_left = 2131231841;

	public static final int miuix_appcompat_text_select_handle_left_dark = 2131231842;

	public static final int miuix_appcompat_text_select_handle_left_light = 2131231843;

	public static final int miuix_appcompat_text_select_handle_middle = 2131231844;

	public static final int miuix_appcompat_text_select_handle_middle_dark = 2131231845;

	public static final int miuix_appcompat_text_select_handle_middle_light = 2131231846;

	public static final int miuix_appcompat_text_select_handle_right = 2131231847;

	public static final int miuix_appcompat_text_select_handle_right_dark = 2131231848;

	public static final int miuix_appcompat_text_select_handle_right_light = 2131231849;

	public static final int miuix_appcompat_window_bg_dark = 2131231850;

	public static final int miuix_appcompat_window_bg_light = 2131231851;

	public static final int miuix_appcompat_window_bg_secondary_dark = 2131231852;

	public static final int miuix_appcompat_window_bg_secondary_light = 2131231853;

	public static final int miuix_appcompat_window_content_mask_oled = 2131231854;

	public static final int miuix_appcompat_window_search_mask = 2131231855;

	/**
	 * miuix_sbl_ names come after the miuix_appcompat_ names because s follows a, continuing from
	 * 2131231855 to 2131231856 here.
	 */
	public static final int miuix_sbl_loading_progress_bg_light = 2131231856;

	public static final int miuix_sbl_loading_progress_circle_light = 2131231857;

	public static final int miuix_sbl_loading_progress_circle_light_svg = 2131231858;

	public static final int miuix_sbl_simple_indicator_locked_body_blue = 2131231859;

	public static final int miuix_sbl_simple_indicator_locked_body_gray = 2131231860;

	public static final int miuix_sbl_simple_indicator_locked_header_blue = 2131231861;

	public static final int miuix_sbl_simple_indicator_locked_header_gray = 2131231862;

	public static final int miuix_sbl_tracking_progress_circle_bg = 2131231863;

	public static final int miuix_sbl_tracking_progress_ellipse_bg = 2131231864;

	/**
	 * The ten mtrl_ names fill 2131231865 to 2131231874 and follow the last miuix_ value,
	 * 2131231864.
	 */
	public static final int mtrl_dialog_background = 2131231865;

	public static final int mtrl_dropdown_arrow = 2131231866;

	public static final int mtrl_ic_arrow_drop_down = 2131231867;

	public static final int mtrl_ic_arrow_drop_up = 2131231868;

	public static final int mtrl_ic_cancel = 2131231869;

	public static final int mtrl_ic_error = 2131231870;

	public static final int mtrl_navigation_bar_item_background = 2131231871;

	public static final int mtrl_popupmenu_background = 2131231872;

	public static final int mtrl_popupmenu_background_overlay = 2131231873;

	public static final int mtrl_tabs_default_indicator = 2131231874;

	public static final int navigation_empty_icon = 2131231875;

	public static final int net_error = 2131231876;

	/**
	 * The bare name notification is the prefix of the names after it, so it gets 2131231877 and
	 * notification_action_background gets 2131231878.
	 */
	public static final int notification = 2131231877;

	public static final int notification_action_background = 2131231878;

	public static final int notification_bg = 2131231879;

	public static final int notification_bg_low = 2131231880;

	public static final int notification_bg_low_normal = 2131231881;

	public static final int notification_bg_low_pressed = 2131231882;

	public static final int notification_bg_normal = 2131231883;

	public static final int notification_bg_normal_pressed = 2131231884;

	public static final int notification_icon_background = 2131231885;

	public static final int notification_template_icon_bg = 2131231886;

	public static final int notification_template_icon_low_bg = 2131231887;

	public static final int notification_tile_bg = 2131231888;

	public static final int notify_panel_notification_icon_bg = 2131231889;

	/**
	 * pay__purchase_first_charge_gift_countdown__hours (2131231890) sorts ahead of pay_btn_bg
	 * (2131231891) because the second underscore sorts below b.
	 */
	public static final int pay__purchase_first_charge_gift_countdown__hours = 2131231890;

	public static final int pay_btn_bg = 2131231891;

	public static final int pay_method_google_bg = 2131231892;

	public static final int pay_method_google_dialog_bg = 2131231893;

	public static final int personal__check_in__task_action = 2131231894;

	public static final int personal__check_in__task_action_normal = 2131231895;

	public static final int personal__check_in__task_action_pressed = 2131231896;

	public static final int personal__check_in__task_reward = 2131231897;

	public static final int personal__check_in__task_ticket = 2131231898;

	/**
	 * tasks sorts after every task_ name because s (115) follows the underscore (95), so this name
	 * takes 2131231899, below task_ticket at 2131231898.
	 */
	public static final int personal__check_in__tasks = 2131231899;

	public static final int personal__daily_reward = 2131231900;

	public static final int personal__failed_download_tasks_view__icon = 2131231901;

	public static final int personal__language_checkbox = 2131231902;

	public static final int personal__language_checkbox_selector = 2131231903;

	public static final int personal__language_item_bg = 2131231904;

	public static final int personal__language_item_selector = 2131231905;

	public static final int personal__personal_about_copyright = 2131231906;

	public static final int personal__personal_item_bg = 2131231907;

	public static final int personal__personal_view__background = 2131231908;

	public static final int personal__personal_view_account_hint = 2131231909;

	public static final int personal__personal_view_coins_hint = 2131231910;

	public static final int personal__privacy_dialog_full_bg_fake_pic = 2131231911;

	public static final int personal__purchased_book_download_button_bg = 2131231912;

	public static final int personal__purchased_book_download_button_bg_normal = 2131231913;

	public static final int personal__purchased_book_download_button_bg_pressed = 2131231914;

	public static final int personal__purchased_list = 2131231915;

	public static final int personal__read_history_empty_view__go_bookshelf = 2131231916;

	public static final int personal__read_history_empty_view__go_bookshelf_normal = 2131231917;

	public static final int personal__read_history_empty_view__go_bookshelf_unable = 2131231918;

	public static final int personal__read_history_item_add_bookshelf = 2131231919;

	public static final int personal__read_history_item_view__circle_flag = 2131231920;

	public static final int personal__read_history_item_view__line = 2131231921;

	public static final int personal__reading_history = 2131231922;

	public static final int personal__recommend_book_categories_bg = 2131231923;

	public static final int personal__recommend_book_item_bg = 2131231924;

	/**
	 * The unnumbered icon comes first at 2131231925, then icon1 and icon2 at 2131231926 and
	 * 2131231927.
	 */
	public static final int personal__running_download_tasks_view__icon = 2131231925;

	public static final int personal__running_download_tasks_view__icon1 = 2131231926;

	public static final int personal__running_download_tasks_view__icon2 = 2131231927;

	public static final int personal__signin_btn_bg = 2131231928;

	public static final int personal__signin_facebook_logo = 2131231929;

	public static final int personal__signin_google_logo = 2131231930;

	public static final int personal__signin_logo = 2131231931;

	public static final int personal__succeeded_download_tasks_view__icon = 2131231932;

	public static final int personal__top_panel_bg = 2131231933;

	/**
	 * personal_avatar_bg, with a single underscore, follows every personal__ name, whose last
	 * member is personal__top_panel_bg at 2131231933, so it takes 2131231934.
	 */
	public static final int personal_avatar_bg = 2131231934;

	public static final int personal_personal_ic_feedback = 2131231935;

	public static final int personal_personal_ic_settings = 2131231936;

	public static final int preference_list_divider_material = 2131231937;

	public static final int push_logo = 2131231938;

	public static final int reader__chapter_pay_view_pay_button_bg = 2131231939;

	public static final int reader__charge_banner_first_charge_bg = 2131231940;

	public static final int reader__wait_list_empty_recommend_tip_text_bg = 2131231941;

	public static final int reader__wait_to_unlock_count_down_view_bg_hours = 2131231942;

	/**
	 * Each annotation color name has plain, normal, pressed and selected forms, so the plain
	 * colors step by four: color1 is 2131231943 and color N is 2131231943 + 4 * (N - 1). For
	 * example color4 is 2131231943 + 12 = 2131231955.
	 */
	public static final int reading__annotation_edit_view__color1 = 2131231943;

	public static final int reading__annotation_edit_view__color1_normal = 2131231944;

	public static final int reading__annotation_edit_view__color1_pressed = 2131231945;

	public static final int reading__annotation_edit_view__color1_selected = 2131231946;

	public static final int reading__annotation_edit_view__color2 = 2131231947;

	public static final int reading__annotation_edit_view__color2_normal = 2131231948;

	public static final int reading__annotation_edit_view__color2_pressed = 2131231949;

	public static final int reading__annotation_edit_view__color2_selected = 2131231950;

	public static final int reading__annotation_edit_view__color3 = 2131231951;

	public static final int reading__annotation_edit_view__color3_normal = 2131231952;

	public static final int reading__annotation_edit_view__color3_pressed = 2131231953;

	public static final int reading__annotation_edit_view__color3_selected = 2131231954;

	public static final int reading__annotation_edit_view__color4 = 2131231955;

	public static final int reading__annotation_edit_view__color4_normal = 2131231956;

	public static final int reading__annotation_edit_view__color4_pressed = 2131231957;

	public static final int reading__annotation_edit_view__color4_selected = 2131231958;

	/**
	 * These values are constant variables under the Java language rules, so they can serve as case
	 * labels in a switch. A switch cannot hold two equal labels, and no two fields here share a
	 * value, so any set of these names, such as this one at 2131231959, compiles together as
	 * cases.
	 */
	public static final int reading__auto_pagedown_view__line = 2131231959;

	public static final int reading__back = 2131231960;

	public static final int reading__back_light = 2131231961;

	public static final int reading__chapter_end_page_change = 2131231962;

	public static final int reading__chapter_end_page_to_top = 2131231963;

	/**
	 * The unnumbered add_library is 2131231964, and add_library2 to add_library5 follow at
	 * 2131231965 to 2131231968. Only the icon, icon_disabled and icon_normal series after them
	 * begin at 2131231969, 2131231974 and 2131231979.
	 */
	public static final int reading__chapter_end_recommend_book_add_library = 2131231964;

	public static final int reading__chapter_end_recommend_book_add_library2 = 2131231965;

	public static final int reading__chapter_end_recommend_book_add_library3 = 2131231966;

	public static final int reading__chapter_end_recommend_book_add_library4 = 2131231967;

	public static final int reading__chapter_end_recommend_book_add_library5 = 2131231968;

	public static final int reading__chapter_end_recommend_book_add_library_icon = 2131231969;

	public static final int reading__chapter_end_recommend_book_add_library_icon2 = 2131231970;

	public static final int reading__chapter_end_recommend_book_add_library_icon3 = 2131231971;

	public static final int reading__chapter_end_recommend_book_add_library_icon4 = 2131231972;

	public static final int reading__chapter_end_recommend_book_add_library_icon5 = 2131231973;

	public static final int reading__chapter_end_recommend_book_add_library_icon_disabled = 2131231974;

	public static final int reading__chapter_end_recommend_book_add_library_icon_disabled2 = 2131231975;

	public static final int reading__chapter_end_recommend_book_add_library_icon_disabled3 = 2131231976;

	public static final int reading__chapter_end_recommend_book_add_library_icon_disabled4 = 2131231977;

	public static final int reading__chapter_end_recommend_book_add_library_icon_disabled5 = 2131231978;

	public static final int reading__chapter_end_recommend_book_add_library_icon_normal = 2131231979;

	public static final int reading__chapter_end_recommend_book_add_library_icon_normal2 = 2131231980;

	public static final int reading__chapter_end_recommend_book_add_library_icon_normal3 = 2131231981;

	public static final int reading__chapter_end_recommend_book_add_library_icon_normal4 = 2131231982;

	public static final int reading__chapter_end_recommend_book_add_library_icon_normal5 = 2131231983;

	/**
	 * category_tag (2131231989) follows category5 (2131231988) because digits (48 to 57) sort
	 * below the underscore (95). The same rule places reward_list_item_bg_redeemable after bg5
	 * further down.
	 */
	public static final int reading__chapter_end_recommend_book_category = 2131231984;

	public static final int reading__chapter_end_recommend_book_category2 = 2131231985;

	public static final int reading__chapter_end_recommend_book_category3 = 2131231986;

	public static final int reading__chapter_end_recommend_book_category4 = 2131231987;

	public static final int reading__chapter_end_recommend_book_category5 = 2131231988;

	public static final int reading__chapter_end_recommend_book_category_tag = 2131231989;

	public static final int reading__chapter_end_recommend_book_category_tag2 = 2131231990;

	public static final int reading__chapter_end_recommend_book_category_tag3 = 2131231991;

	public static final int reading__chapter_end_recommend_book_category_tag4 = 2131231992;

	public static final int reading__chapter_end_recommend_book_category_tag5 = 2131231993;

	public static final int reading__chapter_end_recommend_view__background = 2131231994;

	public static final int reading__chapter_end_recommend_view__background2 = 2131231995;

	public static final int reading__chapter_end_recommend_view__background3 = 2131231996;

	public static final int reading__chapter_end_recommend_view__background4 = 2131231997;

	public static final int reading__chapter_end_recommend_view__background5 = 2131231998;

	/**
	 * selected sorts before unselected, so this is 2131231999 and the next value is 2131232000.
	 */
	public static final int reading__chapter_need_pay_view__selected = 2131231999;

	public static final int reading__chapter_need_pay_view__unselected = 2131232000;

	public static final int reading__chapter_need_pay_view_ad_unlock = 2131232001;

	public static final int reading__chapter_need_pay_view_remain_unlock_count_hint = 2131232002;

	/**
	 * The five numbered reward_list_item_bg names are consecutive, 2131232003 to 2131232007, so
	 * bgN is 2131232003 + (N - 1). bg_redeemable comes right after them at 2131232008.
	 */
	public static final int reading__collection_reward_list_item_bg1 = 2131232003;

	public static final int reading__collection_reward_list_item_bg2 = 2131232004;

	public static final int reading__collection_reward_list_item_bg3 = 2131232005;

	public static final int reading__collection_reward_list_item_bg4 = 2131232006;

	public static final int reading__collection_reward_list_item_bg5 = 2131232007;

	public static final int reading__collection_reward_list_item_bg_redeemable = 2131232008;

	public static final int reading__collection_reward_list_item_fg = 2131232009;

	public static final int reading__collection_reward_list_item_redeemed_tag = 2131232010;

	public static final int reading__collection_reward_redeem_dialog_bg = 2131232011;

	public static final int reading__custom_font_list_view__download_bg = 2131232012;

	public static final int reading__detail_tag = 2131232013;

	public static final int reading__detail_tag_dark = 2131232014;

	public static final int reading__empty_view__tip_button_stroke_gray = 2131232015;

	public static final int reading__finish_chapter_continue_arrow = 2131232016;

	public static final int reading__flash_shader = 2131232017;

	/**
	 * No value in this class is zero or negative; the lowest is 2131230820. So a caller that uses
	 * 0 or -1 to mean no constant cannot collide with any of them, including this one at
	 * 2131232018.
	 */
	public static final int reading__gift_view__hint = 2131232018;

	public static final int reading__gift_view__hint_close = 2131232019;

	public static final int reading__pay_button_decoration_bg = 2131232020;

	public static final int reading__quit_free_close = 2131232021;

	public static final int reading__quit_free_close_dark = 2131232022;

	public static final int reading__quit_limited_recommend_3fiction__hours = 2131232023;

	public static final int reading__quit_limited_recommend_card_tag_bg = 2131232024;

	public static final int reading__quit_recommend_card_bg = 2131232025;

	public static final int reading__quit_recommend_card_popularity = 2131232026;

	public static final int reading__quit_recommend_selected = 2131232027;

	public static final int reading__reader_add_book_shelf_ic = 2131232028;

	public static final int reading__reader_ic_already_added_in_bookshelf = 2131232029;

	/**
	 * Each of the next and prev chapter names has plain, dark, disabled and disabled_dark forms in
	 * that order. So go_next_chapter is 2131232030 and go_prev_chapter is 2131232034, four apart,
	 * with each dark form one above its plain form.
	 */
	public static final int reading__reading__menu_bottom_view__go_next_chapter = 2131232030;

	public static final int reading__reading__menu_bottom_view__go_next_chapter_dark = 2131232031;

	public static final int reading__reading__menu_bottom_view__go_next_chapter_disabled = 2131232032;

	public static final int reading__reading__menu_bottom_view__go_next_chapter_disabled_dark = 2131232033;

	public static final int reading__reading__menu_bottom_view__go_prev_chapter = 2131232034;

	public static final int reading__reading__menu_bottom_view__go_prev_chapter_dark = 2131232035;

	public static final int reading__reading__menu_bottom_view__go_prev_chapter_disabled = 2131232036;

	public static final int reading__reading__menu_bottom_view__go_prev_chapter_disabled_dark = 2131232037;

	public static final int reading__reading__options_seekbar_progress_thumb = 2131232038;

	public static final int reading__reading__options_seekbar_progress_thumb_dark = 2131232039;

	/**
	 * The numbered selector colors run color0 to color3 at 2131232040 to 2131232043, so colorN is
	 * 2131232040 + N for N from 0 to 3. The dark form follows at 2131232044.
	 */
	public static final int reading__reading_chapters_item_background_selector_color0 = 2131232040;

	public static final int reading__reading_chapters_item_background_selector_color1 = 2131232041;

	public static final int reading__reading_chapters_item_background_selector_color2 = 2131232042;

	public static final int reading__reading_chapters_item_background_selector_color3 = 2131232043;

	public static final int reading__reading_chapters_item_background_selector_dark = 2131232044;

	public static final int reading__reading_feedback_button_submit_bg = 2131232045;

	public static final int reading__reading_feedback_dlg_item_select = 2131232046;

	public static final int reading__reading_feedback_dlg_item_unselect = 2131232047;

	public static final int reading__reading_feedback_dlg_item_unselect_dark = 2131232048;

	public static final int reading__reading_feedback_edit_input_box_bg = 2131232049;

	public static final int reading__reading_menu_bg = 2131232050;

	public static final int reading__reading_menu_bottom_btn_navigation_svg = 2131232051;

	public static final int reading__reading_menu_bottom_btn_navigation_svg_dark = 2131232052;

	public static final int reading__reading_menu_bottom_btn_setting_svg = 2131232053;

	public static final int reading__reading_menu_bottom_btn_setting_svg_dark = 2131232054;

	public static final int reading__reading_menu_bottom_view__add_library_bg_pink = 2131232055;

	public static final int reading__reading_menu_bottom_view__add_library_bg_pink_dark = 2131232056;

	public static final int reading__reading_menu_bottom_view__enter_flow_mode = 2131232057;

	public static final int reading__reading_menu_bottom_view__quit_flow_mode = 2131232058;

	public static final int reading__reading_menu_bottom_view__top_more_bg = 2131232059;

	public static final int reading__reading_menu_bottom_view__top_more_book_detail = 2131232060;

	public static final int reading__reading_menu_bottom_view__top_more_report = 2131232061;

	public static final int reading__reading_menu_brightness_bar_end_image = 2131232062;

	public static final int reading__reading_menu_brightness_bar_end_image_dark = 2131232063;

	public static final int reading__reading_menu_brightness_bar_start_image = 2131232064;

	public static final int reading__reading_menu_brightness_bar_start_image_dark = 2131232065;

	public static final int reading__reading_menu_btn_night_svg = 2131232066;

	public static final int reading__reading_menu_btn_night_svg_dark = 2131232067;

	public static final int reading__reading_menu_chapters_scroll_bar_thumb = 2131232068;

	public static final int reading__reading_menu_chapters_scroll_bar_thumb_dark = 2131232069;

	public static final int reading__reading_menu_drawable = 2131232070;

	public static final int reading__reading_menu_feedback_icon = 2131232071;

	public static final int reading__reading_menu_feedback_icon_dark = 2131232072;

	public static final int reading__reading_menu_options_arrow = 2131232073;

	public static final int reading__reading_menu_options_arrow_dark = 2131232074;

	public static final int reading__reading_menu_options_font_download_progress = 2131232075;

	public static final int reading__reading_menu_options_font_download_progress_dark = 2131232076;

	/**
	 * The five switch_button_color names start at 0, not 1: color0 is 2131232077 and color4 is
	 * 2131232081.
	 */
	public static final int reading__reading_menu_options_switch_button_color0 = 2131232077;

	public static final int reading__reading_menu_options_switch_button_color1 = 2131232078;

	public static final int reading__reading_menu_options_switch_button_color2 = 2131232079;

	public static final int reading__reading_menu_options_switch_button_color3 = 2131232080;

	public static final int reading__reading_menu_options_switch_button_color4 = 2131232081;

	public static final int reading__reading_menu_view__back = 2131232082;

	public static final int reading__reading_menu_view__back_dark = 2131232083;

	public static final int reading__reading_menu_view__book_download_arrow = 2131232084;

	public static final int reading__reading_menu_view__close_pirate = 2131232085;

	public static final int reading__reading_menu_view__close_pirate_dark = 2131232086;

	public static final int reading__reading_menu_view__download_arrow_1 = 2131232087;

	public static final int reading__reading_menu_view__download_arrow_2 = 2131232088;

	public static final int reading__reading_menu_view__download_arrow_3 = 2131232089;

	public static final int reading__reading_menu_view__search = 2131232090;

	public static final int reading__reading_menu_view_download_book = 2131232091;

	public static final int reading__reading_menu_view_epub__more = 2131232092;

	public static final int reading__reading_menu_view_vip = 2131232093;

	public static final int reading__reading_new_guide__down = 2131232094;

	public static final int reading__reading_new_guide__line = 2131232095;

	public static final int reading__reading_new_guide__tap = 2131232096;

	public static final int reading__reading_new_guide__up = 2131232097;

	public static final int reading__reading_options_down_arrow = 2131232098;

	public static final int reading__reading_options_down_arrow_dark = 2131232099;

	public static final int reading__reading_options_font_bar_end = 2131232100;

	public static final int reading__reading_options_font_bar_end_dark = 2131232101;

	public static final int reading__reading_options_font_bar_start = 2131232102;

	public static final int reading__reading_options_font_bar_start_dark = 2131232103;

	public static final int reading__reading_options_font_large = 2131232104;

	public static final int reading__reading_options_night_theme_button_background = 2131232105;

	public static final int reading__reading_options_night_theme_button_background_default = 2131232106;

	public static final int reading__reading_options_night_theme_button_background_selected = 2131232107;

	public static final int reading__reading_options_right_arrow = 2131232108;

	public static final int reading__reading_options_right_arrow_dark = 2131232109;

	/**
	 * The triple underscore in view___corner70 sorts below the c of view__corner55. So this name,
	 * 2131232110, comes before the corner55 names that start at 2131232112.
	 */
	public static final int reading__reading_options_view___corner70_selector = 2131232110;

	public static final int reading__reading_options_view___corner70_selector_dark = 2131232111;

	public static final int reading__reading_options_view__corner55_black04_bg = 2131232112;

	public static final int reading__reading_options_view__corner55_shader = 2131232113;

	public static final int reading__reading_options_view__corner55_white10_bg = 2131232114;

	public static final int reading__reading_options_view__corner55_white30_bg = 2131232115;

	public static final int reading__reading_options_view__corner70_black04_bg = 2131232116;

	public static final int reading__reading_options_view__corner70_ffd014_bg = 2131232117;

	public static final int reading__reading_options_view__corner70_white10_bg = 2131232118;

	public static final int reading__reading_options_view__corner70_white30_bg = 2131232119;

	public static final int reading__reading_options_view__seek_progress = 2131232120;

	public static final int reading__reading_options_view__seek_progress_dark = 2131232121;

	public static final int reading__reading_options_view__selector = 2131232122;

	public static final int reading__reading_options_view__selector_dark = 2131232123;

	/**
	 * Each space button has six forms (plain, dark, disabled, disabled_dark, selector,
	 * selector_dark). space_decrease is 2131232124 and space_increase is 2131232130, six apart,
	 * because decrease sorts before increase.
	 */
	public static final int reading__reading_options_view__space_decrease = 2131232124;

	public static final int reading__reading_options_view__space_decrease_dark = 2131232125;

	public static final int reading__reading_options_view__space_decrease_disabled = 2131232126;

	public static final int reading__reading_options_view__space_decrease_disabled_dark = 2131232127;

	public static final int reading__reading_options_view__space_decrease_selector = 2131232128;

	public static final int reading__reading_options_view__space_decrease_selector_dark = 2131232129;

	public static final int reading__reading_options_view__space_increase = 2131232130;

	public static final int reading__reading_options_view__space_increase_dark = 2131232131;

	public static final int reading__reading_options_view__space_increase_disabled = 2131232132;

	public static final int reading__reading_options_view__space_increase_disabled_dark = 2131232133;

	public static final int reading__reading_options_view__space_increase_selector = 2131232134;

	public static final int reading__reading_options_view__space_increase_selector_dark = 2131232135;

	public static final int reading__reading_options_view__text_background = 2131232136;

	public static final int reading__reading_options_view__text_background_normal = 2131232137;

	public static final int reading__reading_options_view__text_background_selected = 2131232138;

	public static final int reading__reading_reward_notify_icon = 2131232139;

	public static final int reading__reading_reward_redeem_dialog_bg = 2131232140;

	public static final int reading__reading_reward_reminder_icon = 2131232141;

	public static final int reading__reading_setting_menu_sunlight_icon = 2131232142;

	public static final int reading__reading_setting_menu_sunlight_icon_dark = 2131232143;

	public static final int reading__reading_setting_more_arrow_svg = 2131232144;

	public static final int reading__reading_setting_red_check_svg = 2131232145;

	public static final int reading__reading_setting_switch_thumb = 2131232146;

	public static final int reading__reading_setting_switch_track_off_gray = 2131232147;

	public static final int reading__reading_setting_switch_track_on_pink = 2131232148;

	public static final int reading__reading_setting_switch_track_selector = 2131232149;

	public static final int reading__reading_setting_switch_track_selector_dark = 2131232150;

	public static final int reading__reading_setting_theme_btn_ellipse_mask = 2131232151;

	public static final int reading__reading_setting_theme_btn_shape_outer = 2131232152;

	public static final int reading__reading_settings_button_gray_bg = 2131232153;

	public static final int reading__reading_settings_button_gray_bg_dark = 2131232154;

	public static final int reading__reading_settings_button_highlight_bg = 2131232155;

	public static final int reading__reading_settings_button_highlight_bg_dark = 2131232156;

	public static final int reading__reading_settings_dialog_bg = 2131232157;

	public static final int reading__reading_settings_dialog_bg_dark = 2131232158;

	public static final int reading__reading_settings_font_item_bg = 2131232159;

	public static final int reading__reading_settings_item_red_check_ic = 2131232160;

	/**
	 * The line spacing words sort as loose, narrow, normal, each with dark then light. loose_dark
	 * is 2131232161 and normal_light is 2131232166, so value order follows spelling, not spacing
	 * width.
	 */
	public static final int reading__reading_settings_line_spacing_loose_dark = 2131232161;

	public static final int reading__reading_settings_line_spacing_loose_light = 2131232162;

	public static final int reading__reading_settings_line_spacing_narrow_dark = 2131232163;

	public static final int reading__reading_settings_line_spacing_narrow_light = 2131232164;

	public static final int reading__reading_settings_line_spacing_normal_dark = 2131232165;

	public static final int reading__reading_settings_line_spacing_normal_light = 2131232166;

	public static final int reading__reading_slide_guide_arrow = 2131232167;

	public static final int reading__reading_task_drawable = 2131232168;

	public static final int reading__reading_task_finished_dot = 2131232169;

	public static final int reading__reading_task_progress = 2131232170;

	public static final int reading__reading_task_progress_dark = 2131232171;

	public static final int reading__reading_task_unfinish_progress = 2131232172;

	public static final int reading__reading_task_unfinish_progress_dark = 2131232173;

	/**
	 * The eight themes_vine names run dark, green, grey, paper, white, yellow1, yellow2, yellow3
	 * at 2131232174 to 2131232181, alphabetical with the digit-suffixed yellows last.
	 */
	public static final int reading__reading_themes_vine_dark = 2131232174;

	public static final int reading__reading_themes_vine_green = 2131232175;

	public static final int reading__reading_themes_vine_grey = 2131232176;

	public static final int reading__reading_themes_vine_paper = 2131232177;

	public static final int reading__reading_themes_vine_white = 2131232178;

	public static final int reading__reading_themes_vine_yellow1 = 2131232179;

	public static final int reading__reading_themes_vine_yellow2 = 2131232180;

	public static final int reading__reading_themes_vine_yellow3 = 2131232181;

	public static final int reading__reading_view__chapter = 2131232182;

	/**
	 * close, comment, share and toc each take three values (plain, normal, pressed). close starts
	 * at 2131232183, comment at 2131232186, share at 2131232189 and toc at 2131232192.
	 */
	public static final int reading__reading_view__close = 2131232183;

	public static final int reading__reading_view__close_normal = 2131232184;

	public static final int reading__reading_view__close_pressed = 2131232185;

	public static final int reading__reading_view__comment = 2131232186;

	public static final int reading__reading_view__comment_normal = 2131232187;

	public static final int reading__reading_view__comment_pressed = 2131232188;

	public static final int reading__reading_view__share = 2131232189;

	public static final int reading__reading_view__share_normal = 2131232190;

	public static final int reading__reading_view__share_pressed = 2131232191;

	public static final int reading__reading_view__toc = 2131232192;

	public static final int reading__reading_view__toc_normal = 2131232193;

	public static final int reading__reading_view__toc_pressed = 2131232194;

	/**
	 * The seekbar background colors mirror the selector colors above with a different base: colorN
	 * is 2131232195 + N, which is 155 above the matching selector value, and the dark form is
	 * 2131232199.
	 */
	public static final int reading__seekbar_view__background_color0 = 2131232195;

	public static final int reading__seekbar_view__background_color1 = 2131232196;

	public static final int reading__seekbar_view__background_color2 = 2131232197;

	public static final int reading__seekbar_view__background_color3 = 2131232198;

	public static final int reading__seekbar_view__background_dark = 2131232199;

	public static final int reading__shared__arrow_bottom = 2131232200;

	public static final int reading__shared__arrow_top = 2131232201;

	public static final int reading__shared__arrow_top_dark = 2131232202;

	public static final int reading__shared__arrow_top_light = 2131232203;

	/**
	 * The plain arrow_top_light (2131232203) is the prefix of light1 to light3, which follow at
	 * 2131232204 to 2131232206.
	 */
	public static final int reading__shared__arrow_top_light1 = 2131232204;

	public static final int reading__shared__arrow_top_light2 = 2131232205;

	public static final int reading__shared__arrow_top_light3 = 2131232206;

	public static final int reading__shared__black_background = 2131232207;

	public static final int reading__shared__black_radius4_background = 2131232208;

	public static final int reading__shared__bookmark = 2131232209;

	public static final int reading__shared__bookmark_highlight = 2131232210;

	public static final int reading__shared__color_dfecff_radius4_background = 2131232211;

	public static final int reading__shared__color_f1f2f0_radius4_background = 2131232212;

	public static final int reading__shared__color_f3ead4_radius4_background = 2131232213;

	public static final int reading__shared__magnifier = 2131232214;

	public static final int reading__shared__magnifier_mask = 2131232215;

	public static final int reading__shared__media_play = 2131232216;

	public static final int reading__shared__note_icon_blue = 2131232217;

	public static final int reading__shared__note_icon_green = 2131232218;

	public static final int reading__shared__note_icon_orange = 2131232219;

	public static final int reading__shared__note_icon_purple = 2131232220;

	public static final int reading__shared__page_left_shadow = 2131232221;

	public static final int reading__shared__page_loading = 2131232222;

	public static final int reading__shared__page_right_shadow = 2131232223;

	public static final int reading__shared__pic_shadow_normal = 2131232224;

	public static final int reading__shared__play_normal = 2131232225;

	public static final int reading__shared__play_pressed = 2131232226;

	public static final int reading__shared__selection_indicator_end = 2131232227;

	public static final int reading__shared__selection_indicator_start = 2131232228;

	public static final int reading__shared__white_background = 2131232229;

	public static final int reading__switch_button_normal = 2131232230;

	public static final int reading__switch_button_normal_dark = 2131232231;

	/**
	 * selected sorts ahead of its extensions, so it is 2131232232, selected_color1 to
	 * selected_color3 follow at 2131232233 to 2131232235, and selected_dark comes last at
	 * 2131232236 because c sorts before d.
	 */
	public static final int reading__switch_button_selected = 2131232232;

	public static final int reading__switch_button_selected_color1 = 2131232233;

	public static final int reading__switch_button_selected_color2 = 2131232234;

	public static final int reading__switch_button_selected_color3 = 2131232235;

	public static final int reading__switch_button_selected_dark = 2131232236;

	public static final int reading__toc_empty_view__icon = 2131232237;

	public static final int reading__toc_item_view__free_status = 2131232238;

	public static final int reading__toc_item_view__locked = 2131232239;

	public static final int reading__toc_item_view__unlock = 2131232240;

	public static final int reading__wait_to_unlock_button_decoration_bg = 2131232241;

	public static final int reading__wait_to_unlock_button_decoration_intro_bg = 2131232242;

	public static final int reading__wait_to_unlock_intro = 2131232243;

	public static final int reading__wait_to_unlock_right_dialog_content = 2131232244;

	public static final int reading__wait_to_unlock_right_dialog_header = 2131232245;

	/**
	 * reading_reading, with a single underscore, comes after every reading__ name, whose last
	 * member is at 2131232245, so this one takes 2131232246.
	 */
	public static final int reading_reading_setting_auto_check_pink = 2131232246;

	public static final int reading_reading_setting_auto_uncheck_gray = 2131232247;

	public static final int reading_reading_setting_brightness_toggle_auto = 2131232248;

	public static final int reading_reading_setting_brightness_toggle_manual = 2131232249;

	public static final int reading_reading_setting_brightness_toggle_manual_dark = 2131232250;

	public static final int record_list_bg = 2131232251;

	public static final int reward_bg = 2131232252;

	public static final int reward_percent_bg = 2131232253;

	public static final int reward_percent_red_bg = 2131232254;

	public static final int search__history_item_view__expand = 2131232255;

	public static final int search__hot_item_view__bg = 2131232256;

	public static final int search__recommend_item_hot = 2131232257;

	public static final int search__shared_item_view__bg = 2131232258;

	public static final int shelf__book_downloaded = 2131232259;

	public static final int shelf__grid_selected_bg = 2131232260;

	public static final int shelf__recommend_add_to_shelf_ic = 2131232261;

	public static final int shelf__recommend_already_added_shelf_ic = 2131232262;

	public static final int sku_color_dialog_item_bg = 2131232263;

	public static final int sku_color_dialog_item_bg_first_charge = 2131232264;

	public static final int sku_color_item_bg = 2131232265;

	public static final int sku_color_item_bg_first_charge = 2131232266;

	public static final int sku_dialog_divider = 2131232267;

	/**
	 * Each sku item name appears as plain, first_charge, selected and selected_first_charge, in
	 * that order. This one is 2131232268 and its selected_first_charge form is 2131232271.
	 */
	public static final int sku_dialog_item_background = 2131232268;

	public static final int sku_dialog_item_background_first_charge = 2131232269;

	public static final int sku_dialog_item_background_selected = 2131232270;

	public static final int sku_dialog_item_background_selected_first_charge = 2131232271;

	public static final int sku_dialog_item_bg = 2131232272;

	public static final int sku_dialog_item_bg_normal = 2131232273;

	public static final int sku_dialog_item_bg_selected = 2131232274;

	public static final int sku_dialog_more_arrow = 2131232275;

	public static final int sku_item_background = 2131232276;

	public static final int sku_item_background_first_charge = 2131232277;

	public static final int sku_item_background_selected = 2131232278;

	public static final int sku_item_background_selected_first_charge = 2131232279;

	public static final int sku_item_bg = 2131232280;

	public static final int sku_item_bg_normal = 2131232281;

	public static final int sku_item_bg_selected = 2131232282;

	public static final int store__book_tag_ad_unlock = 2131232283;

	public static final int store__book_tag_ad_unlock_bg = 2131232284;

	public static final int store__book_tag_limited_free = 2131232285;

	public static final int store__book_tag_limited_free_bg = 2131232286;

	public static final int store__book_tag_wait_to_unlock = 2131232287;

	public static final int store__book_tag_wait_to_unlock_bg = 2131232288;

	public static final int store__column1_book_item_view_add_shelf = 2131232289;

	public static final int store__column1_book_item_view_add_shelf_add = 2131232290;

	public static final int store__column1_book_item_view_add_shelf_added = 2131232291;

	public static final int store__feed_book_cover_frame_background = 2131232292;

	public static final int store__feed_book_tag_num_discount = 2131232293;

	public static final int store__feed_book_tag_purchased = 2131232294;

	public static final int store__feed_book_tag_ranking = 2131232295;

	public static final int store__feed_book_tag_vip = 2131232296;

	public static final int store__feed_detail_common_detail = 2131232297;

	public static final int store__feed_detail_common_detail_tag = 2131232298;

	public static final int store__feed_detail_common_label_bg = 2131232299;

	public static final int store__feed_detail_popularity = 2131232300;

	/**
	 * No two fields share a name or a value, so the mapping is one-to-one: a reverse lookup from
	 * 2131232301 finds only this name. The double underscore before scroll_bar places it ahead of
	 * the detail_chapters name at 2131232302.
	 */
	public static final int store__fiction_detail__scroll_bar = 2131232301;

	public static final int store__fiction_detail_chapters_item_background_selector_color0 = 2131232302;

	public static final int store__fiction_detail_chapters_scroll_bar_thumb = 2131232303;

	public static final int store__fiction_detail_view__add_bookshelf = 2131232304;

	public static final int store__fiction_detail_view__add_library = 2131232305;

	public static final int store__fiction_detail_view__added_bookshelf = 2131232306;

	public static final int store__fiction_detail_view__added_library = 2131232307;

	public static final int store__fiction_detail_view__back = 2131232308;

	public static final int store__fiction_detail_view__back_dark = 2131232309;

	public static final int store__fiction_detail_view__catalogue__invert_order = 2131232310;

	public static final int store__fiction_detail_view__catalogue__positive_order = 2131232311;

	public static final int store__fiction_detail_view__category_bg = 2131232312;

	public static final int store__fiction_detail_view__chapters = 2131232313;

	public static final int store__fiction_detail_view__content = 2131232314;

	public static final int store__fiction_detail_view__free_read_bg = 2131232315;

	public static final int store__fiction_detail_view__free_read_bg_normal = 2131232316;

	public static final int store__fiction_detail_view__free_read_bg_pressed = 2131232317;

	public static final int store__fiction_detail_view__intro_background = 2131232318;

	public static final int store__fiction_detail_view__right_arrow = 2131232319;

	public static final int store__fiction_detail_view__score_bg = 2131232320;

	public static final int store__fiction_detail_view__shadow = 2131232321;

	public static final int store__fiction_detail_view__star = 2131232322;

	public static final int store__fiction_detail_view__star_empty = 2131232323;

	public static final int store__fiction_detail_view__view_more_bg = 2131232324;

	public static final int store__fiction_detail_view_intro_arrow = 2131232325;

	public static final int store__fiction_page_count_down_free_label = 2131232326;

	public static final int store__fiction_page_count_down_wait_to_unlock_label = 2131232327;

	public static final int store__fiction_thumbnail_free_label = 2131232328;

	public static final int store__fiction_thumbnail_wait_to_unlock_label = 2131232329;

	public static final int store__selection_sub_view__reads = 2131232330;

	/**
	 * The store__shared_bg names sort by characters, so bg_10 to bg_15 take 2131232331 to
	 * 2131232336 before bg_6 at 2131232337. A number in the suffix cannot be turned into an
	 * offset: bg_6 is six above bg_10.
	 */
	public static final int store__shared_bg_10 = 2131232331;

	public static final int store__shared_bg_11 = 2131232332;

	public static final int store__shared_bg_12 = 2131232333;

	public static final int store__shared_bg_13 = 2131232334;

	public static final int store__shared_bg_14 = 2131232335;

	public static final int store__shared_bg_15 = 2131232336;

	public static final int store__shared_bg_6 = 2131232337;

	public static final int store__shared_bg_7 = 2131232338;

	public static final int store__shared_bg_8 = 2131232339;

	public static final int store__shared_bg_9 = 2131232340;

	public static final int store__shared_corner_bottom_card_bg = 2131232341;

	public static final int store__shared_corner_card_bg = 2131232342;

	public static final int store__shared_corner_center_card_bg = 2131232343;

	public static final int store__shared_corner_top_card_bg = 2131232344;

	public static final int store__shared_default_bg = 2131232345;

	public static final int store__switch_language_icon_bg = 2131232346;

	public static final int store__tab_search = 2131232347;

	public static final int store__tab_view__indicator = 2131232348;

	/**
	 * store_feed_detail_cover_bg, with a single underscore after store, follows every store__ name
	 * and takes 2131232349.
	 */
	public static final int store_feed_detail_cover_bg = 2131232349;

	public static final int store_first_charge_gift_popup_card = 2131232350;

	public static final int store_unlock_list_empty_view_recycler_view_bg = 2131232351;

	public static final int surfing__continue_read_bg = 2131232352;

	public static final int surfing__feed_continue_read_close = 2131232353;

	public static final int surfing__surfing_navigate_divider = 2131232354;

	/**
	 * bookshelf, personal and store tab names each take three values (plain, normal, selected),
	 * starting at 2131232355, 2131232358 and 2131232361.
	 */
	public static final int surfing__surfing_tab_view__bookshelf = 2131232355;

	public static final int surfing__surfing_tab_view__bookshelf_normal = 2131232356;

	public static final int surfing__surfing_tab_view__bookshelf_selected = 2131232357;

	public static final int surfing__surfing_tab_view__personal = 2131232358;

	public static final int surfing__surfing_tab_view__personal_normal = 2131232359;

	public static final int surfing__surfing_tab_view__personal_selected = 2131232360;

	public static final int surfing__surfing_tab_view__store = 2131232361;

	public static final int surfing__surfing_tab_view__store_normal = 2131232362;

	public static final int surfing__surfing_tab_view__store_selected = 2131232363;

	/**
	 * The thumb names (off, on, selector) take 2131232364 to 2131232366, and the track names the
	 * same three forms at 2131232367 to 2131232369.
	 */
	public static final int switch_custom_thumb_off = 2131232364;

	public static final int switch_custom_thumb_on = 2131232365;

	public static final int switch_custom_thumb_selector = 2131232366;

	public static final int switch_custom_track_off = 2131232367;

	public static final int switch_custom_track_on = 2131232368;

	public static final int switch_custom_track_selector = 2131232369;

	public static final int test_custom_background = 2131232370;

	public static final int test_level_drawable = 2131232371;

	public static final int title_bar_gradient = 2131232372;

	public static final int tooltip_frame_dark = 2131232373;

	public static final int tooltip_frame_light = 2131232374;

	public static final int top_up_hint = 2131232375;

	public static final int top_up_style = 2131232376;

	public static final int upgrade_btn_bg = 2131232377;

	public static final int welcome__welcome_privacy_items_point_ic = 2131232378;

	public static final int welcome__welcome_view__header = 2131232379;

	public static final int welcome__welcome_view__logo = 2131232380;

	public static final int welcome__welcome_view__skip_background = 2131232381;

	/**
	 * Highest value, 2131232382 = 2131230820 + 1562, which confirms 1563 consecutive constants. It
	 * is 16251265 below Integer.MAX_VALUE (2147483647), so every value fits in a positive int.
	 */
	public static final int welfare_bonus_sign_success_boom_ic = 2131232382;

	/**
	 * Same as the default constructor Java would supply for a public class with none declared. An
	 * instance carries no state, since every member above is static.
	 */
	public R$drawable() {
	}
}
