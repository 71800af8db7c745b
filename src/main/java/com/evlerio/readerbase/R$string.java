package com.evlerio.readerbase;

/**
 * Holds the int ids of the string resources. Each field is public static final int, in one of two
 * forms. A field with an initializer is a compile-time constant: javac copies its number into
 * every class that uses it, and it can serve as a switch case label or an annotation element
 * value. A field declared without an initializer is a blank final that the static block at the end
 * assigns. It is not a constant expression, so callers read it at run time, and the first such
 * read runs this class's static initializer. Values generally rise in declaration order, but they
 * are not contiguous, so no code should reach one id by adding an offset to another.
 */
public final class R$string {
  /**
   * This first value, 2131820544, equals 0x7F110000. The last declared constant, yesterday =
   * 2131822053, equals 0x7F1105E5. Every value here therefore shares the upper 16 bits 0x7F11 and
   * differs only in the low 16 bits, which stay within 0x0000..0x05E5 (0..1509). In Android's
   * package/type/entry id layout, those shared bits are the package byte 0x7F and the type byte
   * 0x11.
   */
  public static final int MediaControlView_ad_remaining_time = 2131820544;
  
  public static final int MediaControlView_ad_skip_wait_time = 2131820545;
  
  public static final int MediaControlView_ad_text = 2131820546;
  
  public static final int MediaControlView_audio_track_none_text = 2131820547;
  
  public static final int MediaControlView_audio_track_number_text = 2131820548;
  
  public static final int MediaControlView_audio_track_text = 2131820549;
  
  public static final int MediaControlView_custom_playback_speed_text = 2131820550;
  
  public static final int MediaControlView_playback_speed_normal = 2131820551;
  
  public static final int MediaControlView_playback_speed_text = 2131820552;
  
  public static final int MediaControlView_subtitle_off_text = 2131820553;
  
  public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131820554;
  
  public static final int MediaControlView_subtitle_track_number_text = 2131820555;
  
  public static final int MediaControlView_time_placeholder = 2131820556;
  
  public static final int MediaControlView_video_quality_auto_text = 2131820557;
  
  public static final int abc_action_bar_home_description = 2131820558;
  
  public static final int abc_action_bar_up_description = 2131820559;
  
  public static final int abc_action_menu_overflow_description = 2131820560;
  
  public static final int abc_action_mode_done = 2131820561;
  
  public static final int abc_activity_chooser_view_see_all = 2131820562;
  
  public static final int abc_activitychooserview_choose_application = 2131820563;
  
  public static final int abc_capital_off = 2131820564;
  
  public static final int abc_capital_on = 2131820565;
  
  public static final int abc_menu_alt_shortcut_label = 2131820566;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820567;
  
  public static final int abc_menu_delete_shortcut_label = 2131820568;
  
  public static final int abc_menu_enter_shortcut_label = 2131820569;
  
  public static final int abc_menu_function_shortcut_label = 2131820570;
  
  public static final int abc_menu_meta_shortcut_label = 2131820571;
  
  public static final int abc_menu_shift_shortcut_label = 2131820572;
  
  public static final int abc_menu_space_shortcut_label = 2131820573;
  
  public static final int abc_menu_sym_shortcut_label = 2131820574;
  
  public static final int abc_prepend_shortcut_label = 2131820575;
  
  public static final int abc_search_hint = 2131820576;
  
  public static final int abc_searchview_description_clear = 2131820577;
  
  public static final int abc_searchview_description_query = 2131820578;
  
  public static final int abc_searchview_description_search = 2131820579;
  
  public static final int abc_searchview_description_submit = 2131820580;
  
  public static final int abc_searchview_description_voice = 2131820581;
  
  public static final int abc_shareactionprovider_share_with = 2131820582;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820583;
  
  public static final int abc_toolbar_collapse_description = 2131820584;
  
  public static final int account_empty_nickname = 2131820585;
  
  public static final int account_nickname_too_long = 2131820586;
  
  public static final int actionbar_button_up_description = 2131820587;
  
  public static final int afternoon = 2131820588;
  
  public static final int am = 2131820589;
  
  public static final int androidx_startup = 2131820590;
  
  public static final int app_name = 2131820591;
  
  public static final int appbar_scrolling_view_behavior = 2131820592;
  
  public static final int auto_unlock = 2131820593;
  
  public static final int avatar = 2131820594;
  
  public static final int billing_unavailable_message = 2131820595;
  
  public static final int billing_unavailable_title = 2131820596;
  
  /**
   * This is the first blank final. The static block gives it 2131820597, which falls between
   * billing_unavailable_title (2131820596) above and the constant 2131820601 below. Java requires
   * exactly one assignment in the static block: none fails "might not have been initialized" and
   * two fail "might already have been assigned". Because it is not a constant, it cannot be a case
   * label.
   */
  public static final int bookroom__clear_invalid_book_view__done;
  
  /**
   * The static block assigns 2131820598.
   */
  public static final int bookroom__clear_invalid_book_view__scanning;
  
  /**
   * The static block assigns 2131820599.
   */
  public static final int bookroom__shared__invalid_book_clear;
  
  /**
   * The static block assigns 2131820600, which closes the run 2131820597..2131820600 ahead of the
   * bookshelf__ constants starting at 2131820601.
   */
  public static final int bookroom__shared__invalid_book_title;
  
  public static final int bookshelf__add_book__import_hot_list_books__description = 2131820601;
  
  public static final int bookshelf__add_book__import_hot_list_books__title = 2131820602;
  
  public static final int bookshelf__add_book__import_library_books__description = 2131820603;
  
  public static final int bookshelf__add_book__import_library_books__title = 2131820604;
  
  public static final int bookshelf__add_book__import_local_books__description = 2131820605;
  
  public static final int bookshelf__add_book__import_local_books__title = 2131820606;
  
  public static final int bookshelf__add_book__recommend_books__change = 2131820607;
  
  public static final int bookshelf__add_book__recommend_books__description_personal = 2131820608;
  
  public static final int bookshelf__add_book__recommend_books__title = 2131820609;
  
  public static final int bookshelf__add_book_menu_view__add_book_to_launcher = 2131820610;
  
  public static final int bookshelf__add_book_menu_view__to_local = 2131820611;
  
  public static final int bookshelf__add_book_menu_view__to_manage = 2131820612;
  
  public static final int bookshelf__add_book_menu_view__to_style_grid = 2131820613;
  
  public static final int bookshelf__add_book_menu_view__to_style_list = 2131820614;
  
  public static final int bookshelf__add_books_view__close = 2131820615;
  
  public static final int bookshelf__book__download_dialog__serial_prompt = 2131820616;
  
  public static final int bookshelf__book__download_dialog__title = 2131820617;
  
  /**
   * This field is blank and gets 2131820618 in the static block. That fills the space between
   * ...__download_dialog__title (2131820617) and ...__upload_prompt__title (2131820620).
   */
  public static final int bookshelf__book__download_prompt__title;
  
  /**
   * The static block assigns 2131820619.
   */
  public static final int bookshelf__book__download_prompt_at_data_plan;
  
  public static final int bookshelf__book__upload_prompt__title = 2131820620;
  
  public static final int bookshelf__book__upload_prompt_at_data_plan = 2131820621;
  
  public static final int bookshelf__book_action_view__connecting = 2131820622;
  
  public static final int bookshelf__book_action_view__download_book = 2131820623;
  
  public static final int bookshelf__book_action_view__download_paused = 2131820624;
  
  public static final int bookshelf__book_action_view__listen = 2131820625;
  
  public static final int bookshelf__book_action_view__read = 2131820626;
  
  public static final int bookshelf__book_action_view__update = 2131820627;
  
  public static final int bookshelf__book_action_view__upload = 2131820628;
  
  public static final int bookshelf__book_action_view__upload_paused = 2131820629;
  
  public static final int bookshelf__book_action_view__uploading = 2131820630;
  
  public static final int bookshelf__bookshelf_header_view__clear__content_description = 2131820631;
  
  public static final int bookshelf__bookshelf_header_view__edit__content_description = 2131820632;
  
  public static final int bookshelf__bookshelf_header_view__search_bar__content_description = 2131820633;
  
  public static final int bookshelf__bookshelf_item_view__finish = 2131820634;
  
  public static final int bookshelf__bookshelf_item_view__local = 2131820635;
  
  public static final int bookshelf__bookshelf_item_view__new_book = 2131820636;
  
  public static final int bookshelf__bookshelf_item_view__read_chapter = 2131820637;
  
  public static final int bookshelf__bookshelf_item_view__read_finished = 2131820638;
  
  public static final int bookshelf__bookshelf_item_view__read_s = 2131820639;
  
  public static final int bookshelf__bookshelf_item_view__read_s_top = 2131820640;
  
  public static final int bookshelf__bookshelf_item_view__recommend = 2131820641;
  
  public static final int bookshelf__bookshelf_item_view__serial = 2131820642;
  
  public static final int bookshelf__bookshelf_item_view__total_d_books = 2131820643;
  
  public static final int bookshelf__bookshelf_item_view__unread = 2131820644;
  
  public static final int bookshelf__bookshelf_item_view__update = 2131820645;
  
  public static final int bookshelf__bookshelf_item_view_free_time_remain = 2131820646;
  
  public static final int bookshelf__bookshelf_tag_title = 2131820647;
  
  public static final int bookshelf__category_rename_view__name_exists = 2131820648;
  
  public static final int bookshelf__category_selection_view__enter_name = 2131820649;
  
  public static final int bookshelf__category_selection_view__move_d_books_to = 2131820650;
  
  public static final int bookshelf__clear_local_files_dlg__prompt = 2131820651;
  
  public static final int bookshelf__clear_local_files_dlg__title = 2131820652;
  
  public static final int bookshelf__delete_category_dialog_view__choose_delete_category_books = 2131820653;
  
  public static final int bookshelf__delete_category_dialog_view__delete_category_books = 2131820654;
  
  public static final int bookshelf__delete_category_dialog_view__undelete_category_books = 2131820655;
  
  public static final int bookshelf__empty_view__go_to_store = 2131820656;
  
  public static final int bookshelf__empty_view__shelf_toast = 2131820657;
  
  public static final int bookshelf__empty_view__shelf_wait_fill = 2131820658;
  
  /**
   * This starts five blank fields that the static block sets to 2131820659..2131820663 in this
   * declaration order. Those numbers fit between 2131820658 above and 2131820664 below.
   */
  public static final int bookshelf__file_browser_empty_view_msg;
  
  public static final int bookshelf__file_browser_view__empty_dir;
  
  public static final int bookshelf__file_explorer_view__browser;
  
  public static final int bookshelf__file_explorer_view__imported;
  
  public static final int bookshelf__file_explorer_view__local_books;
  
  public static final int bookshelf__file_import_view__imported = 2131820664;
  
  public static final int bookshelf__file_not_exist_and_download_again = 2131820665;
  
  public static final int bookshelf__general_shared__book_count = 2131820666;
  
  public static final int bookshelf__general_shared__connecting = 2131820667;
  
  public static final int bookshelf__general_shared__delete = 2131820668;
  
  public static final int bookshelf__general_shared__delete_count = 2131820669;
  
  public static final int bookshelf__general_shared__download_failed = 2131820670;
  
  public static final int bookshelf__general_shared__download_failed_md5_mismatch = 2131820671;
  
  public static final int bookshelf__general_shared__download_paused = 2131820672;
  
  public static final int bookshelf__general_shared__downloading = 2131820673;
  
  public static final int bookshelf__general_shared__new_category_name = 2131820674;
  
  public static final int bookshelf__general_shared__undownload = 2131820675;
  
  public static final int bookshelf__general_shared__update = 2131820676;
  
  public static final int bookshelf__list_item__added_time = 2131820677;
  
  public static final int bookshelf__list_item__new_chapter = 2131820678;
  
  public static final int bookshelf__list_item__newbie = 2131820679;
  
  public static final int bookshelf__list_item_menu_view__change_group = 2131820680;
  
  public static final int bookshelf__list_item_menu_view__delete = 2131820681;
  
  public static final int bookshelf__modify_book_category_view__create_new_group = 2131820682;
  
  public static final int bookshelf__more_view_change_to_grid_mode = 2131820683;
  
  public static final int bookshelf__more_view_change_to_list_mode = 2131820684;
  
  public static final int bookshelf__more_view_edit = 2131820685;
  
  public static final int bookshelf__recently_reading_single_view__continue = 2131820686;
  
  public static final int bookshelf__recently_reading_single_view__start = 2131820687;
  
  public static final int bookshelf__recommend_more_big_card_add_shelf = 2131820688;
  
  public static final int bookshelf__recommend_more_big_card_list_title = 2131820689;
  
  public static final int bookshelf__recommend_more_big_card_read = 2131820690;
  
  public static final int bookshelf__recommend_more_big_card_reference_words = 2131820691;
  
  public static final int bookshelf__recommend_thumbnail_slogan = 2131820692;
  
  public static final int bookshelf__remove_books_dlg__del_src_files = 2131820693;
  
  public static final int bookshelf__remove_books_dlg__title = 2131820694;
  
  public static final int bookshelf__search_hint_hat_view__my_bookshelf = 2131820695;
  
  public static final int bookshelf__search_label_empty_result = 2131820696;
  
  public static final int bookshelf__search_label_fav = 2131820697;
  
  public static final int bookshelf__search_label_find_more = 2131820698;
  
  public static final int bookshelf__search_label_history = 2131820699;
  
  public static final int bookshelf__search_label_hot_words = 2131820700;
  
  public static final int bookshelf__search_label_trending = 2131820701;
  
  public static final int bookshelf__serial_update_first_read = 2131820702;
  
  public static final int bookshelf__shared__close_darkmode = 2131820703;
  
  public static final int bookshelf__shared__d_books_selected = 2131820704;
  
  public static final int bookshelf__shared__d_new_chapters = 2131820705;
  
  public static final int bookshelf__shared__empty_view__description = 2131820706;
  
  public static final int bookshelf__shared__empty_view__no_book = 2131820707;
  
  public static final int bookshelf__shared__file_not_exist = 2131820708;
  
  public static final int bookshelf__shared__main_category = 2131820709;
  
  public static final int bookshelf__shared__retry_download = 2131820710;
  
  public static final int bookshelf__shared__retry_upload = 2131820711;
  
  public static final int bookshelf__shared__search_hint = 2131820712;
  
  public static final int bookshelf__shared__search_local = 2131820713;
  
  public static final int bookshelf__shared__select_books = 2131820714;
  
  /**
   * The static block assigns 2131820715, between 2131820714 above and 2131820716 below.
   */
  public static final int bookshelf__shared__unselect_any_books;
  
  public static final int bookshelf__upload_books_view__querying_quota = 2131820716;
  
  public static final int bookshelf__upload_books_view__storage_quota_used = 2131820717;
  
  public static final int bookshelf_read_label_latest = 2131820718;
  
  public static final int bookshelf_read_label_recommend = 2131820719;
  
  public static final int bottom_sheet_behavior = 2131820720;
  
  public static final int bottomsheet_action_expand_halfway = 2131820721;
  
  public static final int brvah_load_complete = 2131820722;
  
  public static final int brvah_load_end = 2131820723;
  
  public static final int brvah_load_failed = 2131820724;
  
  public static final int brvah_loading = 2131820725;
  
  public static final int category__channel_boy = 2131820726;
  
  public static final int category__channel_girl = 2131820727;
  
  public static final int category__empty_text = 2131820728;
  
  public static final int category__list_few_days_ago = 2131820729;
  
  public static final int category__list_today = 2131820730;
  
  public static final int category__list_yesterday = 2131820731;
  
  public static final int category__read_this_week = 2131820732;
  
  public static final int category__search_this_week = 2131820733;
  
  public static final int category__top_100_300 = 2131820734;
  
  public static final int category__top_above_300 = 2131820735;
  
  public static final int category__top_all = 2131820736;
  
  public static final int category__top_bellow_100 = 2131820737;
  
  public static final int category__top_by_hot = 2131820738;
  
  public static final int category__top_by_update = 2131820739;
  
  public static final int category__top_by_word = 2131820740;
  
  public static final int category__top_end = 2131820741;
  
  public static final int category__top_serial = 2131820742;
  
  public static final int change_recommended_books = 2131820743;
  
  public static final int character_counter_content_description = 2131820744;
  
  public static final int character_counter_overflowed_content_description = 2131820745;
  
  public static final int character_counter_pattern = 2131820746;
  
  /**
   * The chinese_day_* ids follow name order, not day order. chinese_day_1 is 2131820747, and the
   * next id, 2131820748, is chinese_day_10, not chinese_day_2. A day number therefore cannot be
   * turned into an id by adding it to this value.
   */
  public static final int chinese_day_1 = 2131820747;
  
  public static final int chinese_day_10 = 2131820748;
  
  public static final int chinese_day_11 = 2131820749;
  
  public static final int chinese_day_12 = 2131820750;
  
  public static final int chinese_day_13 = 2131820751;
  
  public static final int chinese_day_14 = 2131820752;
  
  public static final int chinese_day_15 = 2131820753;
  
  public static final int chinese_day_16 = 2131820754;
  
  public static final int chinese_day_17 = 2131820755;
  
  public static final int chinese_day_18 = 2131820756;
  
  public static final int chinese_day_19 = 2131820757;
  
  /**
   * chinese_day_2 = 2131820758 is 11 above chinese_day_1, because chinese_day_10 through
   * chinese_day_19 sort between them. chinese_day_3 comes after chinese_day_29 for the same
   * reason.
   */
  public static final int chinese_day_2 = 2131820758;
  
  public static final int chinese_day_20 = 2131820759;
  
  public static final int chinese_day_21 = 2131820760;
  
  public static final int chinese_day_22 = 2131820761;
  
  public static final int chinese_day_23 = 2131820762;
  
  public static final int chinese_day_24 = 2131820763;
  
  public static final int chinese_day_25 = 2131820764;
  
  public static final int chinese_day_26 = 2131820765;
  
  public static final int chinese_day_27 = 2131820766;
  
  public static final int chinese_day_28 = 2131820767;
  
  public static final int chinese_day_29 = 2131820768;
  
  public static final int chinese_day_3 = 2131820769;
  
  public static final int chinese_day_30 = 2131820770;
  
  public static final int chinese_day_4 = 2131820771;
  
  public static final int chinese_day_5 = 2131820772;
  
  public static final int chinese_day_6 = 2131820773;
  
  public static final int chinese_day_7 = 2131820774;
  
  public static final int chinese_day_8 = 2131820775;
  
  public static final int chinese_day_9 = 2131820776;
  
  /**
   * chinese_day_elementary sorts after chinese_day_9, so the chinese_day_* run spans
   * 2131820747..2131820777.
   */
  public static final int chinese_day_elementary = 2131820777;
  
  /**
   * The digit ids are in alphabetical order of their English words: eight is 2131820778 and zero
   * is last at 2131820788. Mapping a digit value to its id needs an explicit table rather than
   * arithmetic on these numbers.
   */
  public static final int chinese_digit_eight = 2131820778;
  
  public static final int chinese_digit_five = 2131820779;
  
  public static final int chinese_digit_four = 2131820780;
  
  public static final int chinese_digit_nine = 2131820781;
  
  public static final int chinese_digit_one = 2131820782;
  
  public static final int chinese_digit_seven = 2131820783;
  
  public static final int chinese_digit_six = 2131820784;
  
  public static final int chinese_digit_ten = 2131820785;
  
  public static final int chinese_digit_three = 2131820786;
  
  public static final int chinese_digit_two = 2131820787;
  
  public static final int chinese_digit_zero = 2131820788;
  
  /**
   * chinese_leap and chinese_month come before the twelve month names. The month names then start
   * at april (2131820791), not january (2131820795).
   */
  public static final int chinese_leap = 2131820789;
  
  public static final int chinese_month = 2131820790;
  
  /**
   * Alphabetical order puts april, august and december ahead of january. Month number 1 therefore
   * does not map to the first id of this run.
   */
  public static final int chinese_month_april = 2131820791;
  
  public static final int chinese_month_august = 2131820792;
  
  public static final int chinese_month_december = 2131820793;
  
  public static final int chinese_month_february = 2131820794;
  
  public static final int chinese_month_january = 2131820795;
  
  public static final int chinese_month_july = 2131820796;
  
  public static final int chinese_month_june = 2131820797;
  
  public static final int chinese_month_march = 2131820798;
  
  public static final int chinese_month_may = 2131820799;
  
  public static final int chinese_month_november = 2131820800;
  
  public static final int chinese_month_october = 2131820801;
  
  public static final int chinese_month_september = 2131820802;
  
  /**
   * The animal ids run alphabetically from chicken (2131820803) to tiger (2131820814). Any cycle
   * order has to come from code that lists them.
   */
  public static final int chinese_symbol_animals_chicken = 2131820803;
  
  public static final int chinese_symbol_animals_cow = 2131820804;
  
  public static final int chinese_symbol_animals_dog = 2131820805;
  
  public static final int chinese_symbol_animals_dragon = 2131820806;
  
  public static final int chinese_symbol_animals_horse = 2131820807;
  
  public static final int chinese_symbol_animals_monkey = 2131820808;
  
  public static final int chinese_symbol_animals_mouse = 2131820809;
  
  public static final int chinese_symbol_animals_pig = 2131820810;
  
  public static final int chinese_symbol_animals_rabbit = 2131820811;
  
  public static final int chinese_symbol_animals_sheep = 2131820812;
  
  public static final int chinese_symbol_animals_snake = 2131820813;
  
  public static final int chinese_symbol_animals_tiger = 2131820814;
  
  public static final int chip_text = 2131820815;
  
  public static final int clear_text_end_icon_content_description = 2131820816;
  
  public static final int clearable_edittext_clear_description = 2131820817;
  
  public static final int coins = 2131820818;
  
  /**
   * No field in this class has the value 2131820820. The next id jumps from this 2131820819 to
   * 2131820821.
   */
  public static final int coins_arrived = 2131820819;
  
  public static final int com_facebook_device_auth_instructions = 2131820821;
  
  public static final int com_facebook_image_download_unknown_error = 2131820822;
  
  public static final int com_facebook_internet_permission_error_message = 2131820823;
  
  public static final int com_facebook_internet_permission_error_title = 2131820824;
  
  public static final int com_facebook_like_button_liked = 2131820825;
  
  public static final int com_facebook_like_button_not_liked = 2131820826;
  
  public static final int com_facebook_loading = 2131820827;
  
  public static final int com_facebook_loginview_cancel_action = 2131820828;
  
  public static final int com_facebook_loginview_log_in_button = 2131820829;
  
  public static final int com_facebook_loginview_log_in_button_continue = 2131820830;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131820831;
  
  public static final int com_facebook_loginview_log_out_action = 2131820832;
  
  public static final int com_facebook_loginview_log_out_button = 2131820833;
  
  public static final int com_facebook_loginview_logged_in_as = 2131820834;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820835;
  
  public static final int com_facebook_send_button_text = 2131820836;
  
  public static final int com_facebook_share_button_text = 2131820837;
  
  public static final int com_facebook_smart_device_instructions = 2131820838;
  
  public static final int com_facebook_smart_device_instructions_or = 2131820839;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2131820840;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820841;
  
  public static final int com_facebook_smart_login_confirmation_title = 2131820842;
  
  public static final int com_facebook_tooltip_default = 2131820843;
  
  public static final int common_google_play_services_enable_button = 2131820844;
  
  public static final int common_google_play_services_enable_text = 2131820845;
  
  public static final int common_google_play_services_enable_title = 2131820846;
  
  public static final int common_google_play_services_install_button = 2131820847;
  
  public static final int common_google_play_services_install_text = 2131820848;
  
  public static final int common_google_play_services_install_title = 2131820849;
  
  public static final int common_google_play_services_notification_channel_name = 2131820850;
  
  public static final int common_google_play_services_notification_ticker = 2131820851;
  
  public static final int common_google_play_services_unknown_issue = 2131820852;
  
  public static final int common_google_play_services_unsupported_text = 2131820853;
  
  public static final int common_google_play_services_update_button = 2131820854;
  
  public static final int common_google_play_services_update_text = 2131820855;
  
  public static final int common_google_play_services_update_title = 2131820856;
  
  public static final int common_google_play_services_updating_text = 2131820857;
  
  public static final int common_google_play_services_wear_update_text = 2131820858;
  
  public static final int common_open_on_phone = 2131820859;
  
  public static final int common_signin_button_text = 2131820860;
  
  public static final int common_signin_button_text_long = 2131820861;
  
  public static final int consume = 2131820862;
  
  public static final int copy = 2131820863;
  
  public static final int date_picker_label_day = 2131820864;
  
  public static final int date_picker_label_month = 2131820865;
  
  public static final int date_picker_label_year = 2131820866;
  
  public static final int date_picker_lunar = 2131820867;
  
  public static final int default_account_name = 2131820868;
  
  /**
   * The value 2131820870 is unused here. The next field jumps to 2131820871.
   */
  public static final int default_notification_channel_name = 2131820869;
  
  public static final int discovery__edit_feed_item_view__desc_default = 2131820871;
  
  public static final int discovery__edit_feed_item_view__desc_hint = 2131820872;
  
  public static final int discovery__edit_feed_search_view__header = 2131820873;
  
  public static final int discovery__edit_feed_search_view__hint = 2131820874;
  
  public static final int discovery__edit_feed_view__add_book = 2131820875;
  
  public static final int discovery__edit_feed_view__book_upperlimit_tip = 2131820876;
  
  public static final int discovery__edit_feed_view__header = 2131820877;
  
  public static final int discovery__edit_feed_view__reason_hint = 2131820878;
  
  public static final int discovery__edit_feed_view__remove_this_book = 2131820879;
  
  public static final int discovery__edit_feed_view__send = 2131820880;
  
  public static final int discovery__edit_feed_view__title_hint = 2131820881;
  
  public static final int dkcommon__web_pull_refresh_view__pull_down_tip = 2131820882;
  
  public static final int dkcommon__web_pull_refresh_view__refresh_done_tip = 2131820883;
  
  public static final int dkcommon__web_pull_refresh_view__refreshing_tip = 2131820884;
  
  public static final int dkcommon__web_pull_refresh_view__release_tip = 2131820885;
  
  public static final int dkmibrowsershopad__ad_view_video_replay = 2131820886;
  
  public static final int early_morning = 2131820887;
  
  /**
   * The earthly_branches_* ids are alphabetical by romanized name, from chen (2131820888) to zi
   * (2131820899). Their cycle order is not reflected in the numbers.
   */
  public static final int earthly_branches_chen = 2131820888;
  
  public static final int earthly_branches_chou = 2131820889;
  
  public static final int earthly_branches_hai = 2131820890;
  
  public static final int earthly_branches_mao = 2131820891;
  
  public static final int earthly_branches_shen = 2131820892;
  
  public static final int earthly_branches_si = 2131820893;
  
  public static final int earthly_branches_wei = 2131820894;
  
  public static final int earthly_branches_wu = 2131820895;
  
  public static final int earthly_branches_xu = 2131820896;
  
  public static final int earthly_branches_yin = 2131820897;
  
  public static final int earthly_branches_you = 2131820898;
  
  public static final int earthly_branches_zi = 2131820899;
  
  public static final int empty = 2131820900;
  
  /**
   * The static block assigns 2131820901. That sits between empty (2131820900) and end_user_license
   * (2131820902), so this id lies inside a constant run even though it is not itself a constant.
   */
  public static final int empty_books;
  
  public static final int end_user_license = 2131820902;
  
  public static final int eras_ad = 2131820903;
  
  public static final int eras_bc = 2131820904;
  
  public static final int error_icon_content_description = 2131820905;
  
  public static final int evening = 2131820906;
  
  public static final int expand_button_title = 2131820907;
  
  public static final int exposed_dropdown_menu_content_description = 2131820908;
  
  public static final int fab_transformation_scrim_behavior = 2131820909;
  
  /**
   * The next declared value is 2131820913. 2131820911 and 2131820912 belong to no field here.
   */
  public static final int fab_transformation_sheet_behavior = 2131820910;
  
  public static final int fcm_fallback_notification_channel_label = 2131820913;
  
  public static final int feedback = 2131820914;
  
  public static final int feedback_email = 2131820915;
  
  public static final int fgh_mask_bottom = 2131820916;
  
  public static final int fgh_mask_top_pull = 2131820917;
  
  public static final int fgh_mask_top_release = 2131820918;
  
  public static final int fgh_text_game_over = 2131820919;
  
  public static final int fgh_text_loading = 2131820920;
  
  public static final int fgh_text_loading_failed = 2131820921;
  
  public static final int fgh_text_loading_finish = 2131820922;
  
  /**
   * The static block assigns 2131820923.
   */
  public static final int file_size;
  
  /**
   * The static block assigns 2131820924, between file_size and fmt_chinese_date (2131820925).
   */
  public static final int file_type;
  
  public static final int fmt_chinese_date = 2131820925;
  
  public static final int fmt_date = 2131820926;
  
  public static final int fmt_date_day = 2131820927;
  
  public static final int fmt_date_long_month = 2131820928;
  
  public static final int fmt_date_long_month_day = 2131820929;
  
  public static final int fmt_date_long_year_month = 2131820930;
  
  public static final int fmt_date_long_year_month_day = 2131820931;
  
  public static final int fmt_date_numeric_day = 2131820932;
  
  public static final int fmt_date_numeric_month = 2131820933;
  
  public static final int fmt_date_numeric_month_day = 2131820934;
  
  public static final int fmt_date_numeric_year = 2131820935;
  
  public static final int fmt_date_numeric_year_month = 2131820936;
  
  public static final int fmt_date_numeric_year_month_day = 2131820937;
  
  public static final int fmt_date_short_month = 2131820938;
  
  public static final int fmt_date_short_month_day = 2131820939;
  
  public static final int fmt_date_short_year_month = 2131820940;
  
  public static final int fmt_date_short_year_month_day = 2131820941;
  
  public static final int fmt_date_time = 2131820942;
  
  public static final int fmt_date_time_timezone = 2131820943;
  
  public static final int fmt_date_timezone = 2131820944;
  
  public static final int fmt_date_year = 2131820945;
  
  public static final int fmt_time = 2131820946;
  
  public static final int fmt_time_12hour = 2131820947;
  
  public static final int fmt_time_12hour_minute = 2131820948;
  
  public static final int fmt_time_12hour_minute_pm = 2131820949;
  
  public static final int fmt_time_12hour_minute_second = 2131820950;
  
  public static final int fmt_time_12hour_minute_second_millis = 2131820951;
  
  public static final int fmt_time_12hour_minute_second_millis_pm = 2131820952;
  
  public static final int fmt_time_12hour_minute_second_pm = 2131820953;
  
  public static final int fmt_time_12hour_pm = 2131820954;
  
  public static final int fmt_time_24hour = 2131820955;
  
  public static final int fmt_time_24hour_minute = 2131820956;
  
  public static final int fmt_time_24hour_minute_second = 2131820957;
  
  public static final int fmt_time_24hour_minute_second_millis = 2131820958;
  
  public static final int fmt_time_millis = 2131820959;
  
  public static final int fmt_time_minute = 2131820960;
  
  public static final int fmt_time_minute_second = 2131820961;
  
  public static final int fmt_time_minute_second_millis = 2131820962;
  
  public static final int fmt_time_second = 2131820963;
  
  public static final int fmt_time_second_millis = 2131820964;
  
  public static final int fmt_time_timezone = 2131820965;
  
  public static final int fmt_timezone = 2131820966;
  
  public static final int fmt_weekday = 2131820967;
  
  public static final int fmt_weekday_date = 2131820968;
  
  public static final int fmt_weekday_date_time = 2131820969;
  
  public static final int fmt_weekday_date_time_timezone = 2131820970;
  
  public static final int fmt_weekday_date_timezone = 2131820971;
  
  public static final int fmt_weekday_long = 2131820972;
  
  public static final int fmt_weekday_short = 2131820973;
  
  public static final int fmt_weekday_time = 2131820974;
  
  public static final int fmt_weekday_time_timezone = 2131820975;
  
  public static final int fmt_weekday_timezone = 2131820976;
  
  public static final int free__native_store_finish_books_controller_title = 2131820977;
  
  public static final int free__native_store_selection_sub_default_more = 2131820978;
  
  public static final int free_account__login_main__bind = 2131820979;
  
  public static final int free_account__login_main__bind_error = 2131820980;
  
  public static final int free_account__login_main__login = 2131820981;
  
  public static final int free_account__login_main__login_error = 2131820982;
  
  public static final int free_account__profile_nickname_edit__cancel = 2131820983;
  
  public static final int free_account__profile_nickname_edit__hint = 2131820984;
  
  public static final int free_account__profile_nickname_edit__save = 2131820985;
  
  public static final int free_account__profile_nickname_edit__title = 2131820986;
  
  public static final int free_exit_recommend_defvalue = 2131820987;
  
  /**
   * Each weekday has three consecutive ids: friday 2131820988, friday_short 2131820989 and
   * friday_shortest 2131820990. The weekdays themselves are alphabetical, so monday starts at
   * 2131821236, far from friday.
   */
  public static final int friday = 2131820988;
  
  public static final int friday_short = 2131820989;
  
  /**
   * The next field is 2131820992. 2131820991 is unused here.
   */
  public static final int friday_shortest = 2131820990;
  
  public static final int general__add_book_to_launcher__success = 2131820992;
  
  public static final int general__coin_not_enough = 2131820993;
  
  public static final int general__download_open_now = 2131820994;
  
  public static final int general__end_page_add_bookshelf_read = 2131820995;
  
  /**
   * This starts three blank fields that are assigned 2131820996 (complete), 2131820997 (off_shelf)
   * and 2131820998 (to_be_continue). The static block sets them in a different order, which is
   * allowed because no field reads another.
   */
  public static final int general__end_page_book_complete;
  
  public static final int general__end_page_book_off_shelf;
  
  public static final int general__end_page_book_to_be_continue;
  
  public static final int general__end_page_exchange = 2131820999;
  
  public static final int general__end_page_go_store = 2131821000;
  
  /**
   * This starts four blank fields that receive 2131821001..2131821004 in declaration order,
   * following the constant 2131821000 above.
   */
  public static final int general__end_page_others_like_books_title;
  
  public static final int general__end_page_recommend_books_title;
  
  public static final int general__end_page_same_authors;
  
  public static final int general__end_page_summary;
  
  public static final int general__exempt_30_minute_ad = 2131821005;
  
  public static final int general__make_purchase_hint = 2131821006;
  
  public static final int general__make_purchase_rule_reminder = 2131821007;
  
  public static final int general__make_purchase_total = 2131821008;
  
  public static final int general__mimarket_download_not_supported = 2131821009;
  
  public static final int general__notification_toolbar_chapter_num = 2131821010;
  
  public static final int general__notification_toolbar_serial_update = 2131821011;
  
  public static final int general__notification_toolbar_serial_update_single = 2131821012;
  
  /**
   * The static block assigns 2131821013.
   */
  public static final int general__open_book_permission__desc;
  
  public static final int general__open_third_party_app_tip = 2131821014;
  
  public static final int general__personal_about_diaglog_copy_right_description = 2131821015;
  
  public static final int general__personal_about_diaglog_copy_right_title = 2131821016;
  
  public static final int general__personal_about_item_copy_right = 2131821017;
  
  public static final int general__reading_dialog_first_top_up = 2131821018;
  
  public static final int general__reading_dialog_up_to_ivouchers_name = 2131821019;
  
  public static final int general__reading_first_charge_card_go = 2131821020;
  
  public static final int general__reading_first_charge_ratio_off = 2131821021;
  
  public static final int general__reading_limited_time_left_text = 2131821022;
  
  public static final int general__shared__about = 2131821023;
  
  public static final int general__shared__about_us = 2131821024;
  
  public static final int general__shared__ad_free_experience = 2131821025;
  
  public static final int general__shared__audio_chapter = 2131821026;
  
  public static final int general__shared__back = 2131821027;
  
  public static final int general__shared__before_s = 2131821028;
  
  public static final int general__shared__brand = 2131821029;
  
  /**
   * The static block assigns 2131821030. Although many screens are likely to reference this id, it
   * cannot be a case label. Code that branches on it must use if/else or look it up at run time.
   */
  public static final int general__shared__cancel;
  
  public static final int general__shared__cash_unit = 2131821031;
  
  public static final int general__shared__clear = 2131821032;
  
  /**
   * The static block assigns 2131821033.
   */
  public static final int general__shared__close;
  
  public static final int general__shared__comma = 2131821034;
  
  public static final int general__shared__committing = 2131821035;
  
  /**
   * The static block assigns 2131821036.
   */
  public static final int general__shared__confirm;
  
  public static final int general__shared__continue = 2131821037;
  
  /**
   * The static block assigns 2131821038.
   */
  public static final int general__shared__continue_download;
  
  public static final int general__shared__continue_upload = 2131821039;
  
  public static final int general__shared__d_days = 2131821040;
  
  /**
   * The static block assigns 2131821041.
   */
  public static final int general__shared__data_plan_download_prompt_for_mobile;
  
  public static final int general__shared__data_plan_upload_prompt__for_mobile = 2131821042;
  
  public static final int general__shared__download = 2131821043;
  
  public static final int general__shared__download_now = 2131821044;
  
  public static final int general__shared__download_prepare = 2131821045;
  
  public static final int general__shared__downloaded = 2131821046;
  
  public static final int general__shared__downloaded_all_chapters = 2131821047;
  
  public static final int general__shared__downloaded_chapter_error = 2131821048;
  
  public static final int general__shared__downloaded_failed = 2131821049;
  
  public static final int general__shared__downloaded_network_error = 2131821050;
  
  public static final int general__shared__downloaded_partial_chapters = 2131821051;
  
  public static final int general__shared__downloaded_to_latest_chapter = 2131821052;
  
  public static final int general__shared__downloading = 2131821053;
  
  public static final int general__shared__exit = 2131821054;
  
  public static final int general__shared__exit_title = 2131821055;
  
  public static final int general__shared__exit_unlock_page_login_reward = 2131821056;
  
  public static final int general__shared__favourite = 2131821057;
  
  /**
   * The static block assigns 2131821058.
   */
  public static final int general__shared__iknow;
  
  public static final int general__shared__installing = 2131821059;
  
  public static final int general__shared__insufficient_space = 2131821060;
  
  /**
   * The static block assigns 2131821061.
   */
  public static final int general__shared__invaild_book;
  
  public static final int general__shared__is_downloading = 2131821062;
  
  public static final int general__shared__launch = 2131821063;
  
  /**
   * The static block assigns 2131821064.
   */
  public static final int general__shared__loading;
  
  public static final int general__shared__local_time_error = 2131821065;
  
  /**
   * The static block assigns 2131821066.
   */
  public static final int general__shared__network_error;
  
  public static final int general__shared__notify_download_on_mobile = 2131821067;
  
  /**
   * The static block assigns 2131821068.
   */
  public static final int general__shared__ok;
  
  public static final int general__shared__pause_download = 2131821069;
  
  public static final int general__shared__push_server_accept = 2131821070;
  
  /**
   * This field and the next are blank and get 2131821071 and 2131821072.
   */
  public static final int general__shared__reading_task_claim;
  
  public static final int general__shared__reading_task_finished;
  
  public static final int general__shared__recommend = 2131821073;
  
  public static final int general__shared__refresh_no_more = 2131821074;
  
  public static final int general__shared__refresh_web_button = 2131821075;
  
  public static final int general__shared__relogin_failed = 2131821076;
  
  /**
   * remove, repair and retry are blank and take 2131821077, 2131821078 and 2131821079. The
   * constant retry_download (2131821080) follows them.
   */
  public static final int general__shared__remove;
  
  public static final int general__shared__repair;
  
  public static final int general__shared__retry;
  
  public static final int general__shared__retry_download = 2131821080;
  
  /**
   * The three reward_* fields are blank and take 2131821081..2131821083.
   */
  public static final int general__shared__reward_get_failed;
  
  public static final int general__shared__reward_login_failed;
  
  public static final int general__shared__reward_redeem_failed;
  
  public static final int general__shared__saving_changes = 2131821084;
  
  public static final int general__shared__scan = 2131821085;
  
  /**
   * The static block assigns 2131821086.
   */
  public static final int general__shared__sd_card_unmounted;
  
  public static final int general__shared__see_h5_detail = 2131821087;
  
  /**
   * The static block assigns 2131821088.
   */
  public static final int general__shared__select_all;
  
  public static final int general__shared__slogan = 2131821089;
  
  public static final int general__shared__start_download_book = 2131821090;
  
  /**
   * The static block assigns 2131821091. stop_scan, declared next, gets 2131821092.
   */
  public static final int general__shared__stop;
  
  public static final int general__shared__stop_scan;
  
  public static final int general__shared__ten_thousand = 2131821093;
  
  public static final int general__shared__thousand = 2131821094;
  
  public static final int general__shared__timed_reading_left = 2131821095;
  
  public static final int general__shared__timed_reading_nearly_over = 2131821096;
  
  public static final int general__shared__top_up = 2131821097;
  
  public static final int general__shared__top_up_success = 2131821098;
  
  /**
   * This field and the next two are blank and take 2131821099..2131821101, just before watch_ad
   * (2131821102).
   */
  public static final int general__shared__unknown_error_code;
  
  public static final int general__shared__unkown_book_format;
  
  public static final int general__shared__unselect_all;
  
  public static final int general__shared__watch_ad = 2131821102;
  
  public static final int general__shared__web_error = 2131821103;
  
  public static final int general__shared__within_1minutes = 2131821104;
  
  public static final int general__shared_ad_unlock = 2131821105;
  
  public static final int general__shared_ad_unlock_start_read = 2131821106;
  
  public static final int general__shared_free_time_left = 2131821107;
  
  public static final int general__shortcut_guide_controller__ok = 2131821108;
  
  public static final int general__shortcut_permission__desc = 2131821109;
  
  public static final int general__storage_permission__button = 2131821110;
  
  /**
   * The static block assigns 2131821111.
   */
  public static final int general__storage_permission__desc;
  
  public static final int general__store_tabs_config_defValue = 2131821112;
  
  public static final int general__wait_to_unlock_manager_center_title = 2131821113;
  
  /**
   * The static block assigns 2131821114. The following blank field gets 2131821115.
   */
  public static final int general__wait_unlock_button_init_time_left;
  
  public static final int general__wait_unlock_fiction_count_down_ticking_show;
  
  public static final int general__wait_unlock_fiction_detail_count_down_completed = 2131821116;
  
  public static final int general__wait_unlock_fiction_detail_unstart = 2131821117;
  
  public static final int general__wait_unlock_tab_page_title_in_waiting = 2131821118;
  
  public static final int general__wait_unlock_tab_page_title_unlocked = 2131821119;
  
  public static final int general__web_window_view__copy = 2131821120;
  
  public static final int general__web_window_view__copy_notify = 2131821121;
  
  public static final int general__web_window_view__sys_client = 2131821122;
  
  /**
   * The static block assigns 2131821123.
   */
  public static final int general_calendar_events_permission_desc;
  
  /**
   * The next declared field jumps to 2131821129. 2131821125 through 2131821128 belong to no field
   * here.
   */
  public static final int go_me = 2131821124;
  
  /**
   * The static block assigns 2131821129. Its siblings cancel, summary and title are constants at
   * 2131821130..2131821132.
   */
  public static final int googlepay_anonymous_merge_dialog_agree;
  
  public static final int googlepay_anonymous_merge_dialog_cancel = 2131821130;
  
  public static final int googlepay_anonymous_merge_dialog_summary = 2131821131;
  
  public static final int googlepay_anonymous_merge_dialog_title = 2131821132;
  
  public static final int got_it = 2131821133;
  
  public static final int guess_you_like = 2131821134;
  
  /**
   * The heavenly_stems_* ids are alphabetical, from bing (2131821135) to yi (2131821144). The
   * cycle order is not the id order.
   */
  public static final int heavenly_stems_bing = 2131821135;
  
  public static final int heavenly_stems_ding = 2131821136;
  
  public static final int heavenly_stems_geng = 2131821137;
  
  public static final int heavenly_stems_gui = 2131821138;
  
  public static final int heavenly_stems_ji = 2131821139;
  
  public static final int heavenly_stems_jia = 2131821140;
  
  public static final int heavenly_stems_ren = 2131821141;
  
  public static final int heavenly_stems_wu = 2131821142;
  
  public static final int heavenly_stems_xin = 2131821143;
  
  public static final int heavenly_stems_yi = 2131821144;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131821145;
  
  public static final int icon_content_description = 2131821146;
  
  public static final int income_expenses = 2131821147;
  
  /**
   * The next field is 2131821150. 2131821149 is unused here.
   */
  public static final int item_view_role_description = 2131821148;
  
  public static final int language = 2131821150;
  
  public static final int load_end = 2131821151;
  
  public static final int load_failed = 2131821152;
  
  public static final int loading = 2131821153;
  
  public static final int login_fail = 2131821154;
  
  public static final int login_success = 2131821155;
  
  public static final int logout = 2131821156;
  
  public static final int logout_success_toast = 2131821157;
  
  public static final int m3_ref_typeface_brand_medium = 2131821158;
  
  public static final int m3_ref_typeface_brand_regular = 2131821159;
  
  public static final int m3_ref_typeface_plain_medium = 2131821160;
  
  public static final int m3_ref_typeface_plain_regular = 2131821161;
  
  /**
   * The next declared value is 2131821169. 2131821163 through 2131821168 belong to no field in
   * this class.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131821162;
  
  public static final int m3_sys_motion_easing_linear = 2131821169;
  
  /**
   * The next field jumps to 2131821173, skipping 2131821171 and 2131821172.
   */
  public static final int m3_sys_motion_easing_standard = 2131821170;
  
  public static final int material_clock_display_divider = 2131821173;
  
  public static final int material_clock_toggle_content_description = 2131821174;
  
  public static final int material_hour_selection = 2131821175;
  
  public static final int material_hour_suffix = 2131821176;
  
  public static final int material_minute_selection = 2131821177;
  
  public static final int material_minute_suffix = 2131821178;
  
  public static final int material_motion_easing_accelerated = 2131821179;
  
  public static final int material_motion_easing_decelerated = 2131821180;
  
  public static final int material_motion_easing_emphasized = 2131821181;
  
  public static final int material_motion_easing_linear = 2131821182;
  
  public static final int material_motion_easing_standard = 2131821183;
  
  public static final int material_slider_range_end = 2131821184;
  
  public static final int material_slider_range_start = 2131821185;
  
  public static final int material_timepicker_am = 2131821186;
  
  public static final int material_timepicker_clock_mode_description = 2131821187;
  
  public static final int material_timepicker_hour = 2131821188;
  
  public static final int material_timepicker_minute = 2131821189;
  
  public static final int material_timepicker_pm = 2131821190;
  
  public static final int material_timepicker_select_time = 2131821191;
  
  public static final int material_timepicker_text_input_mode_description = 2131821192;
  
  public static final int mcv2_back_button_desc = 2131821193;
  
  public static final int mcv2_cc_is_off = 2131821194;
  
  public static final int mcv2_cc_is_on = 2131821195;
  
  public static final int mcv2_error_dialog_button = 2131821196;
  
  public static final int mcv2_ffwd_button_desc = 2131821197;
  
  public static final int mcv2_full_screen_button_desc = 2131821198;
  
  public static final int mcv2_launch_button_desc = 2131821199;
  
  public static final int mcv2_music_artist_unknown_text = 2131821200;
  
  public static final int mcv2_music_title_unknown_text = 2131821201;
  
  public static final int mcv2_next_button_desc = 2131821202;
  
  public static final int mcv2_non_music_title_unknown_text = 2131821203;
  
  public static final int mcv2_overflow_left_button_desc = 2131821204;
  
  public static final int mcv2_overflow_right_button_desc = 2131821205;
  
  public static final int mcv2_pause_button_desc = 2131821206;
  
  public static final int mcv2_play_button_desc = 2131821207;
  
  public static final int mcv2_playback_error_text = 2131821208;
  
  public static final int mcv2_previous_button_desc = 2131821209;
  
  public static final int mcv2_replay_button_desc = 2131821210;
  
  public static final int mcv2_rewind_button_desc = 2131821211;
  
  public static final int mcv2_seek_bar_desc = 2131821212;
  
  public static final int mcv2_settings_button_desc = 2131821213;
  
  public static final int mcv2_video_quality_button_desc = 2131821214;
  
  public static final int messenger_send_button_text = 2131821215;
  
  public static final int midnight = 2131821216;
  
  public static final int miuix_appcompat_action_mode_deselect_all = 2131821217;
  
  public static final int miuix_appcompat_action_mode_select_all = 2131821218;
  
  public static final int miuix_appcompat_action_mode_title_empty = 2131821219;
  
  public static final int miuix_appcompat_actionbar_immersion_button_more_description = 2131821220;
  
  public static final int miuix_appcompat_cancel_description = 2131821221;
  
  public static final int miuix_appcompat_confirm_description = 2131821222;
  
  public static final int miuix_appcompat_delete_description = 2131821223;
  
  public static final int miuix_appcompat_deselect_all_description = 2131821224;
  
  public static final int miuix_appcompat_search_action_mode_cancel = 2131821225;
  
  public static final int miuix_appcompat_search_input_description = 2131821226;
  
  public static final int miuix_appcompat_select_all_description = 2131821227;
  
  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 2131821228;
  
  public static final int miuix_sbl_tracking_progress_labe_refreshed = 2131821229;
  
  public static final int miuix_sbl_tracking_progress_labe_refreshing = 2131821230;
  
  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 2131821231;
  
  public static final int miuix_sbl_tracking_progress_labe_up_nodata = 2131821232;
  
  public static final int miuix_sbl_tracking_progress_labe_up_none = 2131821233;
  
  public static final int miuix_sbl_tracking_progress_labe_up_refresh = 2131821234;
  
  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 2131821235;
  
  public static final int monday = 2131821236;
  
  public static final int monday_short = 2131821237;
  
  public static final int monday_shortest = 2131821238;
  
  /**
   * Within one month the long, short and shortest ids are consecutive: april 2131821239,
   * april_short 2131821240 and april_shortest 2131821241. Across months the order is alphabetical,
   * so august follows at 2131821242. Adding 3 moves to the alphabetically next month, not the
   * calendar next.
   */
  public static final int month_april = 2131821239;
  
  public static final int month_april_short = 2131821240;
  
  public static final int month_april_shortest = 2131821241;
  
  public static final int month_august = 2131821242;
  
  public static final int month_august_short = 2131821243;
  
  public static final int month_august_shortest = 2131821244;
  
  public static final int month_december = 2131821245;
  
  public static final int month_december_short = 2131821246;
  
  public static final int month_december_shortest = 2131821247;
  
  public static final int month_february = 2131821248;
  
  public static final int month_february_short = 2131821249;
  
  public static final int month_february_shortest = 2131821250;
  
  public static final int month_january = 2131821251;
  
  public static final int month_january_short = 2131821252;
  
  public static final int month_january_shortest = 2131821253;
  
  public static final int month_july = 2131821254;
  
  public static final int month_july_short = 2131821255;
  
  public static final int month_july_shortest = 2131821256;
  
  public static final int month_june = 2131821257;
  
  public static final int month_june_short = 2131821258;
  
  public static final int month_june_shortest = 2131821259;
  
  public static final int month_march = 2131821260;
  
  public static final int month_march_short = 2131821261;
  
  public static final int month_march_shortest = 2131821262;
  
  public static final int month_may = 2131821263;
  
  public static final int month_may_short = 2131821264;
  
  public static final int month_may_shortest = 2131821265;
  
  public static final int month_november = 2131821266;
  
  public static final int month_november_short = 2131821267;
  
  public static final int month_november_shortest = 2131821268;
  
  public static final int month_october = 2131821269;
  
  public static final int month_october_short = 2131821270;
  
  public static final int month_october_shortest = 2131821271;
  
  public static final int month_september = 2131821272;
  
  public static final int month_september_short = 2131821273;
  
  public static final int month_september_shortest = 2131821274;
  
  public static final int more = 2131821275;
  
  public static final int morning = 2131821276;
  
  public static final int mtrl_badge_numberless_content_description = 2131821277;
  
  public static final int mtrl_chip_close_icon_content_description = 2131821278;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131821279;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131821280;
  
  public static final int mtrl_picker_a11y_next_month = 2131821281;
  
  public static final int mtrl_picker_a11y_prev_month = 2131821282;
  
  public static final int mtrl_picker_announce_current_selection = 2131821283;
  
  public static final int mtrl_picker_cancel = 2131821284;
  
  public static final int mtrl_picker_confirm = 2131821285;
  
  public static final int mtrl_picker_date_header_selected = 2131821286;
  
  public static final int mtrl_picker_date_header_title = 2131821287;
  
  public static final int mtrl_picker_date_header_unselected = 2131821288;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131821289;
  
  public static final int mtrl_picker_invalid_format = 2131821290;
  
  public static final int mtrl_picker_invalid_format_example = 2131821291;
  
  public static final int mtrl_picker_invalid_format_use = 2131821292;
  
  public static final int mtrl_picker_invalid_range = 2131821293;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131821294;
  
  public static final int mtrl_picker_out_of_range = 2131821295;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131821296;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131821297;
  
  public static final int mtrl_picker_range_header_selected = 2131821298;
  
  public static final int mtrl_picker_range_header_title = 2131821299;
  
  public static final int mtrl_picker_range_header_unselected = 2131821300;
  
  public static final int mtrl_picker_save = 2131821301;
  
  public static final int mtrl_picker_text_input_date_hint = 2131821302;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821303;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821304;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131821305;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131821306;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131821307;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821308;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131821309;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821310;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131821311;
  
  public static final int mtrl_timepicker_confirm = 2131821312;
  
  public static final int net_error = 2131821313;
  
  public static final int net_error__button_text = 2131821314;
  
  public static final int nickname = 2131821315;
  
  public static final int night = 2131821316;
  
  public static final int night_mode = 2131821317;
  
  public static final int no_transaction_history = 2131821318;
  
  public static final int no_updates_available = 2131821319;
  
  public static final int noon = 2131821320;
  
  public static final int not_set = 2131821321;
  
  /**
   * The next field is 2131821330. Values 2131821323..2131821329 are not held by any field here.
   */
  public static final int notifications = 2131821322;
  
  public static final int password_toggle_content_description = 2131821330;
  
  public static final int path_password_eye = 2131821331;
  
  public static final int path_password_eye_mask_strike_through = 2131821332;
  
  public static final int path_password_eye_mask_visible = 2131821333;
  
  public static final int path_password_strike_through = 2131821334;
  
  public static final int pause_button_content_description = 2131821335;
  
  public static final int pay_failed_toast = 2131821336;
  
  public static final int pay_now = 2131821337;
  
  public static final int pay_success_toast = 2131821338;
  
  public static final int payment_method = 2131821339;
  
  public static final int personal__about_view__already_latest = 2131821340;
  
  public static final int personal__about_view__current_view = 2131821341;
  
  public static final int personal__about_view__update = 2131821342;
  
  public static final int personal__bonus_action_charge = 2131821343;
  
  public static final int personal__bonus_action_consume = 2131821344;
  
  public static final int personal__bonus_action_expire = 2131821345;
  
  public static final int personal__bonus_action_get = 2131821346;
  
  public static final int personal__bonus_action_reading = 2131821347;
  
  public static final int personal__bonus_action_watch_video = 2131821348;
  
  public static final int personal__bonus_name = 2131821349;
  
  public static final int personal__bonus_related_rules = 2131821350;
  
  public static final int personal__bonus_rules_answer_1 = 2131821351;
  
  public static final int personal__bonus_rules_answer_2 = 2131821352;
  
  public static final int personal__bonus_rules_answer_3 = 2131821353;
  
  public static final int personal__bonus_rules_answer_4 = 2131821354;
  
  public static final int personal__bonus_rules_answer_5 = 2131821355;
  
  public static final int personal__bonus_rules_question_1 = 2131821356;
  
  public static final int personal__bonus_rules_question_2 = 2131821357;
  
  public static final int personal__bonus_rules_question_3 = 2131821358;
  
  public static final int personal__bonus_rules_question_4 = 2131821359;
  
  public static final int personal__bonus_rules_question_5 = 2131821360;
  
  public static final int personal__bonus_transactions = 2131821361;
  
  public static final int personal__book_storage_view__book_storage = 2131821362;
  
  public static final int personal__check_in__daily_task = 2131821363;
  
  /**
   * The static block assigns 2131821364.
   */
  public static final int personal__check_in__finished;
  
  /**
   * Declaration order and id order disagree here. This field is 2131821366, and the next one,
   * history_date, is the smaller 2131821365. Nothing in this class depends on declaration order
   * matching id order.
   */
  public static final int personal__check_in__item_title_checked = 2131821366;
  
  public static final int personal__check_in__history_date = 2131821365;
  
  /**
   * This starts six blank fields that take 2131821367..2131821372 in declaration order.
   */
  public static final int personal__check_in__item_title_unchecked_date;
  
  public static final int personal__check_in__play_count;
  
  public static final int personal__check_in__play_video;
  
  public static final int personal__check_in__redeem_reward;
  
  public static final int personal__check_in__reward_video_task;
  
  public static final int personal__check_in__start_reading;
  
  public static final int personal__check_in_bonus_epxpiration_notice = 2131821373;
  
  /**
   * The static block assigns 2131821374. calendar_title, declared next, gets 2131821375.
   */
  public static final int personal__check_in_calendar_description;
  
  public static final int personal__check_in_calendar_title;
  
  public static final int personal__check_in_checking_process = 2131821376;
  
  public static final int personal__check_in_details_bonus_item_1 = 2131821377;
  
  public static final int personal__check_in_details_bonus_item_3 = 2131821378;
  
  public static final int personal__check_in_details_bonus_title = 2131821379;
  
  public static final int personal__check_in_details_check_in_title = 2131821380;
  
  public static final int personal__check_in_details_item_1 = 2131821381;
  
  public static final int personal__check_in_details_item_2 = 2131821382;
  
  /**
   * The static block assigns 2131821383. The next field gets 2131821384.
   */
  public static final int personal__check_in_failed_check_network;
  
  public static final int personal__check_in_failed_try_again;
  
  public static final int personal__check_in_more_bonus_tip = 2131821385;
  
  public static final int personal__check_in_one_day = 2131821386;
  
  public static final int personal__check_in_reminder_explain = 2131821387;
  
  public static final int personal__check_in_reminder_tip = 2131821388;
  
  /**
   * The static block assigns 2131821389.
   */
  public static final int personal__check_in_result_success;
  
  public static final int personal__check_in_rules = 2131821390;
  
  public static final int personal__check_in_rules_item_3 = 2131821391;
  
  public static final int personal__check_in_tips = 2131821392;
  
  public static final int personal__check_in_total_days = 2131821393;
  
  /**
   * The static block assigns 2131821394.
   */
  public static final int personal__check_in_welfare_center_title;
  
  public static final int personal__check_no_transactions = 2131821395;
  
  public static final int personal__daily_reward = 2131821396;
  
  public static final int personal__decide_log_out_cancel = 2131821397;
  
  public static final int personal__decide_log_out_confirm = 2131821398;
  
  public static final int personal__decide_log_out_retain_words = 2131821399;
  
  public static final int personal__decide_log_out_title = 2131821400;
  
  public static final int personal__decide_uncheck_personalized_cancel = 2131821401;
  
  public static final int personal__decide_uncheck_personalized_confirm = 2131821402;
  
  public static final int personal__decide_uncheck_personalized_retain_words = 2131821403;
  
  public static final int personal__decide_uncheck_personalized_title = 2131821404;
  
  public static final int personal__experience_view__hour = 2131821405;
  
  public static final int personal__experience_view__minute = 2131821406;
  
  public static final int personal__experience_view__percentage_formatter = 2131821407;
  
  public static final int personal__experience_view__percentage_formatter_precise = 2131821408;
  
  public static final int personal__experience_view__preference_reading_time = 2131821409;
  
  public static final int personal__experience_view__second = 2131821410;
  
  public static final int personal__experience_view__time_formatter = 2131821411;
  
  public static final int personal__failed_download_tasks_view__detail = 2131821412;
  
  public static final int personal__failed_download_tasks_view__ticker = 2131821413;
  
  public static final int personal__feed__download_book = 2131821414;
  
  public static final int personal__feed__downloading_book = 2131821415;
  
  public static final int personal__feed__downloading_paused = 2131821416;
  
  public static final int personal__feed__read_book = 2131821417;
  
  public static final int personal__feedback_refresh_contact_us = 2131821418;
  
  public static final int personal__feedback_refresh_failed_close = 2131821419;
  
  public static final int personal__feedback_refresh_failed_do_next = 2131821420;
  
  public static final int personal__feedback_refresh_failed_retry = 2131821421;
  
  public static final int personal__feedback_refresh_failed_title = 2131821422;
  
  public static final int personal__feedback_refresh_payment_failed = 2131821423;
  
  public static final int personal__feedback_refresh_payment_failed_hint = 2131821424;
  
  public static final int personal__feedback_refresh_refresh = 2131821425;
  
  public static final int personal__feedback_refresh_success_got_it = 2131821426;
  
  public static final int personal__feedback_refresh_success_title = 2131821427;
  
  public static final int personal__join_activity_title = 2131821428;
  
  public static final int personal__join_hint_book_delete_btn = 2131821429;
  
  public static final int personal__join_hint_book_description = 2131821430;
  
  public static final int personal__join_hint_book_title = 2131821431;
  
  public static final int personal__join_hint_book_upload_contact_email = 2131821432;
  
  public static final int personal__join_hint_book_upload_your_sample = 2131821433;
  
  public static final int personal__join_my_works = 2131821434;
  
  public static final int personal__join_tab_bottom_join = 2131821435;
  
  public static final int personal__join_tab_history = 2131821436;
  
  public static final int personal__join_tab_join = 2131821437;
  
  public static final int personal__join_tab_join_question = 2131821438;
  
  public static final int personal__join_tab_joine_item1 = 2131821439;
  
  public static final int personal__join_tab_joine_item2 = 2131821440;
  
  public static final int personal__join_tab_joine_item3 = 2131821441;
  
  public static final int personal__join_tab_joine_line1 = 2131821442;
  
  public static final int personal__join_tab_joine_line2 = 2131821443;
  
  public static final int personal__join_tab_more_hint = 2131821444;
  
  public static final int personal__join_tab_upload = 2131821445;
  
  public static final int personal__join_upload_bottom_submit = 2131821446;
  
  public static final int personal__join_upload_create_btn = 2131821447;
  
  public static final int personal__join_upload_fail_notice_result = 2131821448;
  
  public static final int personal__join_upload_fail_size_notice = 2131821449;
  
  public static final int personal__join_upload_fail_time_notice = 2131821450;
  
  public static final int personal__join_upload_fail_too_many_books = 2131821451;
  
  public static final int personal__join_upload_input_too_many_words = 2131821452;
  
  public static final int personal__join_upload_need_exact_mail = 2131821453;
  
  public static final int personal__join_upload_result_notice = 2131821454;
  
  public static final int personal__join_upload_result_submit = 2131821455;
  
  public static final int personal__join_upload_works_draft = 2131821456;
  
  public static final int personal__join_upload_works_no_description = 2131821457;
  
  public static final int personal__my_account = 2131821458;
  
  public static final int personal__personal_redeem_view__network_error = 2131821459;
  
  public static final int personal__personal_redeems_view__title = 2131821460;
  
  public static final int personal__personal_settings_view__accept_pushes = 2131821461;
  
  public static final int personal__personal_settings_view__feedback = 2131821462;
  
  public static final int personal__personal_settings_view__like_msg = 2131821463;
  
  public static final int personal__personal_settings_view__logoff_confirm = 2131821464;
  
  public static final int personal__personal_settings_view__others = 2131821465;
  
  public static final int personal__personal_settings_view__personalise = 2131821466;
  
  public static final int personal__personal_settings_view__subscription = 2131821467;
  
  public static final int personal__personal_settings_view__title = 2131821468;
  
  public static final int personal__personal_settings_view__user_free_type = 2131821469;
  
  public static final int personal__personalise_ad = 2131821470;
  
  public static final int personal__personalise_push = 2131821471;
  
  public static final int personal__personalise_recommend = 2131821472;
  
  public static final int personal__profile_user_id = 2131821473;
  
  public static final int personal__profile_user_id_copy_success = 2131821474;
  
  public static final int personal__purchase_list__empty = 2131821475;
  
  public static final int personal__read_history__add_to_bookshelf_failed = 2131821476;
  
  public static final int personal__read_history__day = 2131821477;
  
  public static final int personal__read_history__delete = 2131821478;
  
  public static final int personal__read_history__delete_count = 2131821479;
  
  public static final int personal__read_history__delete_dialog_title = 2131821480;
  
  public static final int personal__read_history__empty = 2131821481;
  
  public static final int personal__read_history__has_add_to_bookshelf = 2131821482;
  
  public static final int personal__read_history__history = 2131821483;
  
  public static final int personal__read_history__long_ago = 2131821484;
  
  public static final int personal__read_history__read_chapter = 2131821485;
  
  public static final int personal__read_history__week = 2131821486;
  
  public static final int personal__reading_history = 2131821487;
  
  public static final int personal__refresh_coins = 2131821488;
  
  public static final int personal__running_download_tasks_view__detail = 2131821489;
  
  public static final int personal__running_download_tasks_view__ticker = 2131821490;
  
  public static final int personal__settings_recruit_content = 2131821491;
  
  public static final int personal__settings_recruit_contract_writer = 2131821492;
  
  public static final int personal__settings_recruit_ok = 2131821493;
  
  public static final int personal__settings_recruit_title = 2131821494;
  
  public static final int personal__shared_purchase_list = 2131821495;
  
  public static final int personal__shared_purchase_update_date = 2131821496;
  
  public static final int personal__simple_feedback_controller__qq_group_line = 2131821497;
  
  public static final int personal__statistics_view__time_0 = 2131821498;
  
  public static final int personal__statistics_view__time_12 = 2131821499;
  
  public static final int personal__statistics_view__time_18 = 2131821500;
  
  public static final int personal__statistics_view__time_24 = 2131821501;
  
  public static final int personal__statistics_view__time_6 = 2131821502;
  
  public static final int personal__storage_item_view__free_space = 2131821503;
  
  public static final int personal__succeeded_download_tasks_view__detail = 2131821504;
  
  public static final int personal__succeeded_download_tasks_view__ticker = 2131821505;
  
  public static final int personal__task_view__title = 2131821506;
  
  /**
   * The static block assigns 2131821507.
   */
  public static final int personal__welfare_check_in_button;
  
  public static final int personal__welfare_details_bonus_item_1 = 2131821508;
  
  public static final int personal__welfare_details_bonus_item_2 = 2131821509;
  
  /**
   * The static block assigns 2131821510.
   */
  public static final int personal__welfare_details_bonus_item_4;
  
  public static final int personal__welfare_free_time_left = 2131821511;
  
  public static final int personal__welfare_rule_item_1 = 2131821512;
  
  public static final int personal__welfare_rule_item_2 = 2131821513;
  
  public static final int personal__welfare_rule_item_3 = 2131821514;
  
  public static final int personal__welfare_thumbnail_label_free = 2131821515;
  
  public static final int personalized_service = 2131821516;
  
  public static final int play_button_content_description = 2131821517;
  
  public static final int pm = 2131821518;
  
  public static final int preference_copied = 2131821519;
  
  public static final int privacy = 2131821520;
  
  public static final int privacy_authorize_network_error = 2131821521;
  
  public static final int privacy_authorize_revoke_failed = 2131821522;
  
  public static final int privacy_authorize_revoke_success = 2131821523;
  
  public static final int privacy_authorize_revoking = 2131821524;
  
  public static final int privacy_dialog_next = 2131821525;
  
  public static final int privacy_dialog_revoke = 2131821526;
  
  public static final int privacy_dialog_text = 2131821527;
  
  public static final int privacy_dialog_text_next = 2131821528;
  
  public static final int privacy_dialog_title = 2131821529;
  
  public static final int privacy_security = 2131821530;
  
  /**
   * The next field is 2131821533. 2131821532 is unused here.
   */
  public static final int profile = 2131821531;
  
  public static final int purchase = 2131821533;
  
  public static final int push = 2131821534;
  
  public static final int reading__ad_free_timeout__cancel = 2131821535;
  
  public static final int reading__ad_free_timeout__ok = 2131821536;
  
  /**
   * The static block assigns 2131821537.
   */
  public static final int reading__ad_unlock_ad_failed_too_many;
  
  public static final int reading__ad_unlock_continue = 2131821538;
  
  /**
   * The static block assigns 2131821539.
   */
  public static final int reading__ad_unlock_failed;
  
  public static final int reading__add_book_to_launcher_controller__cancel = 2131821540;
  
  public static final int reading__add_book_to_launcher_controller__do_not_show_in_7_days = 2131821541;
  
  public static final int reading__add_book_to_launcher_controller__never_show_again = 2131821542;
  
  public static final int reading__add_book_to_launcher_controller__ok = 2131821543;
  
  public static final int reading__add_note_view__alert_no = 2131821544;
  
  public static final int reading__add_note_view__alert_unsave_note = 2131821545;
  
  public static final int reading__add_note_view__alert_yes = 2131821546;
  
  public static final int reading__addnotedlg_view__cancel = 2131821547;
  
  public static final int reading__addnotedlg_view__note = 2131821548;
  
  public static final int reading__addnotedlg_view__save = 2131821549;
  
  public static final int reading__auto_pagedown_menu_view__accelerate = 2131821550;
  
  public static final int reading__auto_pagedown_menu_view__close = 2131821551;
  
  public static final int reading__auto_pagedown_menu_view__decelerate = 2131821552;
  
  /**
   * The static block assigns 2131821553.
   */
  public static final int reading__auto_pagedown_menu_view__speed;
  
  public static final int reading__bookmark_empty_view__hint = 2131821554;
  
  public static final int reading__bookmark_empty_view__no_bookmark = 2131821555;
  
  /**
   * The chapter_error_view__ fields from here through nolink and nonetwork are blank and take
   * 2131821556..2131821562. pirate_parse_error (2131821563) is a constant, and server_error is
   * blank again at 2131821564. A switch over these ids could only put pirate_parse_error in a case
   * label.
   */
  public static final int reading__chapter_error_view__content_error;
  
  public static final int reading__chapter_error_view__drm_error;
  
  public static final int reading__chapter_error_view__exception;
  
  public static final int reading__chapter_error_view__login_invalid;
  
  public static final int reading__chapter_error_view__memory_error;
  
  public static final int reading__chapter_error_view__nolink;
  
  public static final int reading__chapter_error_view__nonetwork;
  
  /**
   * This is the only constant among the chapter_error_view__ ids. Its neighbours above and below
   * are assigned at run time.
   */
  public static final int reading__chapter_error_view__pirate_parse_error = 2131821563;
  
  /**
   * The static block assigns 2131821564.
   */
  public static final int reading__chapter_error_view__server_error;
  
  /**
   * The static block assigns 2131821565.
   */
  public static final int reading__chapter_need_pay_1st_top_up_plus;
  
  public static final int reading__chapter_need_pay_bean_get_pay_bean = 2131821566;
  
  /**
   * This field and the next are blank and take 2131821567 and 2131821568.
   */
  public static final int reading__chapter_need_pay_for_unlock_more;
  
  public static final int reading__chapter_need_pay_get_coins;
  
  public static final int reading__chapter_need_pay_view__auto_purchase_next = 2131821569;
  
  public static final int reading__chapter_need_pay_view__divider = 2131821570;
  
  public static final int reading__chapter_need_pay_view__receive = 2131821571;
  
  public static final int reading__chapter_need_pay_view__recharge = 2131821572;
  
  /**
   * The static block assigns 2131821573. The next blank field gets 2131821574.
   */
  public static final int reading__chapter_need_pay_with_unlock_tomorrow;
  
  public static final int reading__chapter_not_purchased_view__pay_to_read;
  
  public static final int reading__chapter_pay_coins_unlock_more = 2131821575;
  
  public static final int reading__chapter_pay_thanks_reading = 2131821576;
  
  public static final int reading__check_error__choice_email = 2131821577;
  
  /**
   * The static block assigns 2131821578.
   */
  public static final int reading__collection_reward_all_redeemed;
  
  public static final int reading__collection_reward_editor_choice = 2131821579;
  
  public static final int reading__comment_empty_view__hint = 2131821580;
  
  public static final int reading__comment_empty_view__no_comment = 2131821581;
  
  public static final int reading__comment_item_view__sample_mark = 2131821582;
  
  public static final int reading__comment_view__publish_comment_no_account = 2131821583;
  
  public static final int reading__copytext__success = 2131821584;
  
  public static final int reading__custom_auto_open_pirate = 2131821585;
  
  public static final int reading__custom_background_color_tab_view__title = 2131821586;
  
  public static final int reading__custom_font__download_finish_toast = 2131821587;
  
  public static final int reading__custom_font__download_prompt_at_data_plan = 2131821588;
  
  public static final int reading__custom_font__download_title = 2131821589;
  
  public static final int reading__custom_font__download_toast = 2131821590;
  
  public static final int reading__custom_font_list_view__dk_font_package_description = 2131821591;
  
  public static final int reading__custom_font_list_view__dk_font_package_description_with_progress = 2131821592;
  
  public static final int reading__custom_font_list_view__download_all = 2131821593;
  
  public static final int reading__custom_font_list_view__en_font = 2131821594;
  
  public static final int reading__custom_font_list_view__title = 2131821595;
  
  public static final int reading__custom_font_list_view__zh_font = 2131821596;
  
  public static final int reading__custom_screen_view__show_chapter_name = 2131821597;
  
  public static final int reading__custom_screen_view__show_reading_status = 2131821598;
  
  public static final int reading__custom_screen_view__show_system_bar = 2131821599;
  
  public static final int reading__custom_text_color_tab_view__title = 2131821600;
  
  public static final int reading__custom_theme_color_view__edit = 2131821601;
  
  public static final int reading__custom_typesetting_view__indent = 2131821602;
  
  public static final int reading__custom_typesetting_view__lateral_margin = 2131821603;
  
  public static final int reading__custom_typesetting_view__line_gap = 2131821604;
  
  public static final int reading__custom_typesetting_view__para_spacing = 2131821605;
  
  public static final int reading__custom_typesetting_view__top_margin = 2131821606;
  
  public static final int reading__export_comments_view__export = 2131821607;
  
  public static final int reading__export_notes_author = 2131821608;
  
  public static final int reading__export_notes_item_note = 2131821609;
  
  public static final int reading__export_notes_prompt_title = 2131821610;
  
  public static final int reading__export_notes_title = 2131821611;
  
  public static final int reading__feedback_dialog_btn_cancel = 2131821612;
  
  public static final int reading__feedback_dialog_btn_submit = 2131821613;
  
  public static final int reading__feedback_dialog_case_1 = 2131821614;
  
  public static final int reading__feedback_dialog_case_2 = 2131821615;
  
  public static final int reading__feedback_dialog_case_3 = 2131821616;
  
  public static final int reading__feedback_dialog_case_4 = 2131821617;
  
  public static final int reading__feedback_dialog_case_5 = 2131821618;
  
  public static final int reading__feedback_dialog_input_hint = 2131821619;
  
  public static final int reading__feedback_dialog_input_toast = 2131821620;
  
  public static final int reading__feedback_dialog_title = 2131821621;
  
  public static final int reading__feedback_submit_toast_success = 2131821622;
  
  public static final int reading__navigation_current_book_cover_desc = 2131821623;
  
  public static final int reading__navigation_view__delete_annotation = 2131821624;
  
  public static final int reading__navigation_view__delete_bookmark = 2131821625;
  
  public static final int reading__navigation_view__delete_note = 2131821626;
  
  public static final int reading__navigation_view__jump = 2131821627;
  
  public static final int reading__newbie_guide__down = 2131821628;
  
  public static final int reading__newbie_guide__menu = 2131821629;
  
  public static final int reading__newbie_guide__up = 2131821630;
  
  public static final int reading__reading_background_view__logo = 2131821631;
  
  public static final int reading__reading_book_introduction = 2131821632;
  
  public static final int reading__reading_brightness_view__brightness = 2131821633;
  
  public static final int reading__reading_brightness_view__eyes_saving = 2131821634;
  
  public static final int reading__reading_error_commit = 2131821635;
  
  public static final int reading__reading_error_report = 2131821636;
  
  /**
   * The static block assigns 2131821637.
   */
  public static final int reading__reading_feedback_dialog_email_error_toast;
  
  public static final int reading__reading_feedback_dialog_email_hint = 2131821638;
  
  public static final int reading__reading_menu_bottom_view__brightness_bar = 2131821639;
  
  public static final int reading__reading_menu_bottom_view__progress = 2131821640;
  
  public static final int reading__reading_menu_bottom_view__progress_bar = 2131821641;
  
  /**
   * These seven epub__ fields are blank and hold the unbroken run 2131821642..2131821648 in
   * declaration order. The static block assigns them in a different order.
   */
  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok;
  
  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt;
  
  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title;
  
  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt;
  
  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_title;
  
  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt;
  
  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title;
  
  public static final int reading__reading_menu_chapter_update_time = 2131821649;
  
  public static final int reading__reading_menu_view__add_launcher_shortcut = 2131821650;
  
  public static final int reading__reading_menu_view__back_to_bookshelf = 2131821651;
  
  public static final int reading__reading_menu_view__close_pirate = 2131821652;
  
  public static final int reading__reading_menu_view__daytime = 2131821653;
  
  /**
   * The static block assigns 2131821654.
   */
  public static final int reading__reading_menu_view__default_font;
  
  public static final int reading__reading_menu_view__go_to_store = 2131821655;
  
  public static final int reading__reading_menu_view__more = 2131821656;
  
  public static final int reading__reading_menu_view__navigation = 2131821657;
  
  public static final int reading__reading_menu_view__night = 2131821658;
  
  public static final int reading__reading_menu_view__pirate_dialog_cancel = 2131821659;
  
  public static final int reading__reading_menu_view__pirate_dialog_ok = 2131821660;
  
  public static final int reading__reading_menu_view__pirate_dialog_title = 2131821661;
  
  public static final int reading__reading_menu_view__purchase = 2131821662;
  
  public static final int reading__reading_menu_view__search = 2131821663;
  
  public static final int reading__reading_more_view__settings = 2131821664;
  
  public static final int reading__reading_option_more = 2131821665;
  
  public static final int reading__reading_options_view__brightness_auto = 2131821666;
  
  /**
   * The static block assigns 2131821667.
   */
  public static final int reading__reading_options_view__change_theme;
  
  public static final int reading__reading_options_view__font_size = 2131821668;
  
  /**
   * The static block assigns 2131821669.
   */
  public static final int reading__reading_page_menu_icon;
  
  public static final int reading__reading_pirate_hint_view__hint = 2131821670;
  
  public static final int reading__reading_prefs_view = 2131821671;
  
  public static final int reading__reading_prefs_view__10min = 2131821672;
  
  public static final int reading__reading_prefs_view__2min = 2131821673;
  
  public static final int reading__reading_prefs_view__5min = 2131821674;
  
  /**
   * The anim_* options mix both forms. 3d (2131821675), hscroll (2131821677), overlap (2131821679)
   * and vscroll (2131821680) are blank, while fade_in and none are constants. Code choosing among
   * them cannot use one switch with case labels for all six.
   */
  public static final int reading__reading_prefs_view__anim_3d;
  
  public static final int reading__reading_prefs_view__anim_fade_in = 2131821676;
  
  /**
   * The static block assigns 2131821677.
   */
  public static final int reading__reading_prefs_view__anim_hscroll;
  
  public static final int reading__reading_prefs_view__anim_none = 2131821678;
  
  /**
   * The static block assigns 2131821679. vscroll, declared next, gets 2131821680.
   */
  public static final int reading__reading_prefs_view__anim_overlap;
  
  public static final int reading__reading_prefs_view__anim_vscroll;
  
  public static final int reading__reading_prefs_view__animation = 2131821681;
  
  public static final int reading__reading_prefs_view__annotation_style = 2131821682;
  
  public static final int reading__reading_prefs_view__annotation_style_bubble = 2131821683;
  
  public static final int reading__reading_prefs_view__annotation_style_note = 2131821684;
  
  public static final int reading__reading_prefs_view__body_spacing = 2131821685;
  
  public static final int reading__reading_prefs_view__body_spacing_big = 2131821686;
  
  public static final int reading__reading_prefs_view__body_spacing_middle = 2131821687;
  
  public static final int reading__reading_prefs_view__body_spacing_none = 2131821688;
  
  public static final int reading__reading_prefs_view__body_spacing_small = 2131821689;
  
  public static final int reading__reading_prefs_view__forever = 2131821690;
  
  public static final int reading__reading_prefs_view__left_tap = 2131821691;
  
  public static final int reading__reading_prefs_view__left_tap_backward = 2131821692;
  
  public static final int reading__reading_prefs_view__left_tap_forward = 2131821693;
  
  public static final int reading__reading_prefs_view__operations = 2131821694;
  
  public static final int reading__reading_prefs_view__rapid_slide = 2131821695;
  
  public static final int reading__reading_prefs_view__read_last = 2131821696;
  
  public static final int reading__reading_prefs_view__screen_timeout = 2131821697;
  
  public static final int reading__reading_prefs_view__title = 2131821698;
  
  public static final int reading__reading_prefs_view__volume_key = 2131821699;
  
  /**
   * The static block assigns 2131821700. continue_reading, declared next, gets 2131821701.
   */
  public static final int reading__reading_reward_abandon;
  
  public static final int reading__reading_reward_continue_reading;
  
  public static final int reading__reading_reward_pay_bean_coin = 2131821702;
  
  public static final int reading__reading_reward_pay_bean_go_video_button = 2131821703;
  
  public static final int reading__reading_reward_pay_bean_go_video_desc = 2131821704;
  
  public static final int reading__reading_reward_pay_bean_go_video_title = 2131821705;
  
  public static final int reading__reading_reward_pay_bean_not_enough_button = 2131821706;
  
  public static final int reading__reading_reward_pay_bean_not_enough_desc = 2131821707;
  
  public static final int reading__reading_reward_pay_bean_not_enough_desc_number_text = 2131821708;
  
  public static final int reading__reading_reward_pay_bean_not_enough_title = 2131821709;
  
  public static final int reading__reading_reward_reminder_hint = 2131821710;
  
  public static final int reading__reading_settings_more_fonts = 2131821711;
  
  public static final int reading__reading_switch_font = 2131821712;
  
  public static final int reading__reading_tips_in_bookshelf = 2131821713;
  
  public static final int reading__reading_view__close = 2131821714;
  
  public static final int reading__reading_view__comment = 2131821715;
  
  public static final int reading__reading_view__share = 2131821716;
  
  public static final int reading__reading_view__toc = 2131821717;
  
  public static final int reading__recommend_read_count = 2131821718;
  
  public static final int reading__recommend_title = 2131821719;
  
  public static final int reading__remove_selected_items = 2131821720;
  
  /**
   * The static block assigns 2131821721.
   */
  public static final int reading__repair_cert_view__default_reason;
  
  public static final int reading__search_text_view__empty_hint = 2131821722;
  
  public static final int reading__search_text_view__nosearch_result = 2131821723;
  
  public static final int reading__seek_page_view__next_chapter = 2131821724;
  
  public static final int reading__seek_page_view__prev_chapter = 2131821725;
  
  public static final int reading__selection_bar_view__copy = 2131821726;
  
  public static final int reading__selection_bar_view__delete = 2131821727;
  
  /**
   * more_options (2131821728) is declared before normal_setting (2131821729), matching the
   * numbers. auto_pay_unlock follows with 2131821730.
   */
  public static final int reading__settings_dlg_label_more_options;
  
  public static final int reading__settings_dlg_label_normal_setting;
  
  public static final int reading__settings_pref_auto_pay_unlock;
  
  public static final int reading__settings_pref_brightness_system = 2131821731;
  
  /**
   * These five blank fields take 2131821732..2131821736 in declaration order.
   */
  public static final int reading__settings_pref_healthy_read;
  
  public static final int reading__settings_pref_next_page_anim;
  
  public static final int reading__settings_pref_rtl_click;
  
  public static final int reading__settings_pref_screen_off_time;
  
  public static final int reading__settings_pref_show_menu_button;
  
  public static final int reading__settings_timeout_option_15min = 2131821737;
  
  public static final int reading__settings_timeout_option_30min = 2131821738;
  
  public static final int reading__settings_timeout_option_5min = 2131821739;
  
  public static final int reading__settings_timeout_option_always_on = 2131821740;
  
  public static final int reading__settings_timeout_option_follow_system = 2131821741;
  
  public static final int reading__settings_title_brightness = 2131821742;
  
  public static final int reading__settings_title_font_default = 2131821743;
  
  public static final int reading__settings_title_font_size = 2131821744;
  
  public static final int reading__settings_title_font_style = 2131821745;
  
  public static final int reading__settings_title_row_space = 2131821746;
  
  public static final int reading__settings_title_theme = 2131821747;
  
  /**
   * The four add_to_bookshelf fields are blank and take 2131821748..2131821751.
   */
  public static final int reading__shared__add_to_bookshelf;
  
  public static final int reading__shared__add_to_bookshelf_message;
  
  public static final int reading__shared__add_to_bookshelf_no;
  
  public static final int reading__shared__add_to_bookshelf_ok;
  
  public static final int reading__shared__buy_to_read = 2131821752;
  
  public static final int reading__shared__click_to_retry = 2131821753;
  
  public static final int reading__shared__collapse = 2131821754;
  
  /**
   * The static block assigns 2131821755.
   */
  public static final int reading__shared__download_full_book;
  
  public static final int reading__shared__download_prompt = 2131821756;
  
  public static final int reading__shared__download_prompt1 = 2131821757;
  
  /**
   * The static block assigns 2131821758.
   */
  public static final int reading__shared__downloading;
  
  public static final int reading__shared__expand = 2131821759;
  
  public static final int reading__shared__eyes_saving_off = 2131821760;
  
  public static final int reading__shared__eyes_saving_on = 2131821761;
  
  /**
   * The static block assigns 2131821762. The next field gets 2131821763.
   */
  public static final int reading__shared__fail_to_open_book;
  
  public static final int reading__shared__fail_to_repair_cert;
  
  public static final int reading__shared__has_add_to_bookshelf = 2131821764;
  
  public static final int reading__shared__has_add_to_bookshelf_failed = 2131821765;
  
  public static final int reading__shared__high_quality = 2131821766;
  
  public static final int reading__shared__low_quality = 2131821767;
  
  /**
   * The static block assigns 2131821768. page_loading gets 2131821769.
   */
  public static final int reading__shared__no_open_params;
  
  public static final int reading__shared__page_loading;
  
  public static final int reading__shared__page_num_with_total_pages = 2131821770;
  
  /**
   * From here through reach_last_page, every field is blank. Together they cover
   * 2131821771..2131821778, with the constant page_num_with_total_pages (2131821770) just before.
   */
  public static final int reading__shared__pages_left;
  
  public static final int reading__shared__quit_recommend;
  
  public static final int reading__shared__quit_recommend_no;
  
  public static final int reading__shared__quit_recommend_ok;
  
  public static final int reading__shared__reach_first_chapter;
  
  public static final int reading__shared__reach_first_page;
  
  public static final int reading__shared__reach_last_chapter;
  
  public static final int reading__shared__reach_last_page;
  
  public static final int reading__shared__reward_video = 2131821779;
  
  public static final int reading__shared__reward_video_ad_free_time = 2131821780;
  
  public static final int reading__shared__reward_video_desc = 2131821781;
  
  public static final int reading__shared__reward_video_desc_i_know = 2131821782;
  
  public static final int reading__shared__reward_video_desc_info = 2131821783;
  
  public static final int reading__shared__reward_video_desc_without_line = 2131821784;
  
  public static final int reading__shared__sync_down_reading_progress_ok = 2131821785;
  
  public static final int reading__shared__sync_down_reading_progress_prompt2 = 2131821786;
  
  public static final int reading__shared__sync_down_reading_progress_prompt3 = 2131821787;
  
  public static final int reading__shared__sync_down_reading_progress_title = 2131821788;
  
  /**
   * The static block assigns 2131821789.
   */
  public static final int reading__shared__timeout;
  
  public static final int reading__shared__toc_current = 2131821790;
  
  /**
   * The static block assigns 2131821791. toc_reverse gets 2131821792.
   */
  public static final int reading__shared__toc_normal;
  
  public static final int reading__shared__toc_reverse;
  
  public static final int reading__textinteract_view___share = 2131821793;
  
  /**
   * The static block assigns 2131821794. The next field gets 2131821795.
   */
  public static final int reading__toast_free_end;
  
  public static final int reading__toast_free_left_patten;
  
  public static final int reading__toc_empty_view__no_toc = 2131821796;
  
  public static final int reading__tts_notification_view__prefix = 2131821797;
  
  public static final int reading__wait_chapter_need_pay_for_coins = 2131821798;
  
  public static final int reading__wait_chapter_need_pay_unlock_more = 2131821799;
  
  public static final int reading__wait_to_unlock_intro = 2131821800;
  
  public static final int reading__wait_to_unlock_intro_tips = 2131821801;
  
  public static final int reading__wait_to_unlock_right_dialog_content = 2131821802;
  
  public static final int reading__wait_to_unlock_right_dialog_title = 2131821803;
  
  public static final int reading__wait_to_unlock_right_dialog_use = 2131821804;
  
  public static final int reading__wait_to_unlock_toast_go_to_chapter = 2131821805;
  
  public static final int reading__wait_to_unlock_toast_success = 2131821806;
  
  /**
   * The static block assigns 2131821807.
   */
  public static final int reading__wait_to_unlock_toast_target_chapter;
  
  public static final int reading_shared_add_to_library = 2131821808;
  
  public static final int reading_shared_added_in_library = 2131821809;
  
  public static final int reading_shared_do_you_like_it_add_lib = 2131821810;
  
  public static final int reading_unlock_items_empty_tips = 2131821811;
  
  public static final int reading_unlock_items_list_recommend_intro_tips = 2131821812;
  
  public static final int reading_wait_unlock_prefix = 2131821813;
  
  public static final int reeading__reading_feedback_dialog_button_submit = 2131821814;
  
  /**
   * The static block assigns 2131821815.
   */
  public static final int reeading__reading_feedback_dialog_input_empty_toast;
  
  public static final int reeading__reading_feedback_dialog_input_hint = 2131821816;
  
  /**
   * This field and the next are blank and take 2131821817 and 2131821818.
   */
  public static final int reeading__reading_feedback_dialog_input_submit_failed_toast;
  
  public static final int reeading__reading_feedback_dialog_input_submit_success_toast;
  
  public static final int reeading__reading_feedback_dialog_input_title = 2131821819;
  
  public static final int reeading__reading_feedback_dialog_issue_case1 = 2131821820;
  
  public static final int reeading__reading_feedback_dialog_issue_case2 = 2131821821;
  
  public static final int reeading__reading_feedback_dialog_issue_case3 = 2131821822;
  
  public static final int reeading__reading_feedback_dialog_issue_case4 = 2131821823;
  
  public static final int reeading__reading_feedback_dialog_issue_case5 = 2131821824;
  
  /**
   * The static block assigns 2131821825.
   */
  public static final int reeading__reading_feedback_dialog_title;
  
  public static final int refresh = 2131821826;
  
  /**
   * The next declared field is 2131821835. 2131821828..2131821834 are not held by any field here,
   * and the blank scanning_* fields take 2131821838 and 2131821839.
   */
  public static final int report_no_network_error = 2131821827;
  
  public static final int saturday = 2131821835;
  
  public static final int saturday_short = 2131821836;
  
  public static final int saturday_shortest = 2131821837;
  
  /**
   * The static block assigns 2131821838.
   */
  public static final int scanning_info;
  
  public static final int scanning_write_db;
  
  public static final int search_menu_title = 2131821840;
  
  public static final int settings = 2131821841;
  
  public static final int signin_tips_1 = 2131821842;
  
  public static final int signin_tips_2 = 2131821843;
  
  public static final int signin_tips_3 = 2131821844;
  
  public static final int signin_with_facebook = 2131821845;
  
  public static final int signin_with_google = 2131821846;
  
  public static final int skip_to_next_item_button_content_description = 2131821847;
  
  public static final int skip_to_previous_item_button_content_description = 2131821848;
  
  public static final int sku_all = 2131821849;
  
  public static final int software_update = 2131821850;
  
  /**
   * The solar_term_* ids are alphabetical by English name, from autumn_begins (2131821851) to
   * winter_solstice (2131821874). Their calendar order has to come from code that lists them.
   */
  public static final int solar_term_autumn_begins = 2131821851;
  
  public static final int solar_term_autumn_equinox = 2131821852;
  
  public static final int solar_term_clear_and_bright = 2131821853;
  
  public static final int solar_term_cold_dews = 2131821854;
  
  public static final int solar_term_grain_buds = 2131821855;
  
  public static final int solar_term_grain_in_ear = 2131821856;
  
  public static final int solar_term_grain_rain = 2131821857;
  
  public static final int solar_term_great_cold = 2131821858;
  
  public static final int solar_term_great_heat = 2131821859;
  
  public static final int solar_term_heavy_snow = 2131821860;
  
  public static final int solar_term_hoar_frost_falls = 2131821861;
  
  public static final int solar_term_insects_awaken = 2131821862;
  
  public static final int solar_term_light_snow = 2131821863;
  
  public static final int solar_term_slight_cold = 2131821864;
  
  public static final int solar_term_slight_heat = 2131821865;
  
  public static final int solar_term_spring_begins = 2131821866;
  
  public static final int solar_term_stopping_the_heat = 2131821867;
  
  public static final int solar_term_summer_begins = 2131821868;
  
  public static final int solar_term_summer_solstice = 2131821869;
  
  public static final int solar_term_the_rains = 2131821870;
  
  public static final int solar_term_vernal_equinox = 2131821871;
  
  public static final int solar_term_white_dews = 2131821872;
  
  public static final int solar_term_winter_begins = 2131821873;
  
  public static final int solar_term_winter_solstice = 2131821874;
  
  public static final int splash__access_dialog_agree = 2131821875;
  
  public static final int splash__access_dialog_protect = 2131821876;
  
  public static final int srl_component_falsify = 2131821877;
  
  public static final int srl_content_empty = 2131821878;
  
  public static final int srl_footer_failed = 2131821879;
  
  public static final int srl_footer_finish = 2131821880;
  
  public static final int srl_footer_loading = 2131821881;
  
  public static final int srl_footer_nothing = 2131821882;
  
  public static final int srl_footer_pulling = 2131821883;
  
  public static final int srl_footer_refreshing = 2131821884;
  
  public static final int srl_footer_release = 2131821885;
  
  public static final int srl_header_failed = 2131821886;
  
  public static final int srl_header_finish = 2131821887;
  
  public static final int srl_header_loading = 2131821888;
  
  public static final int srl_header_pulling = 2131821889;
  
  public static final int srl_header_refreshing = 2131821890;
  
  public static final int srl_header_release = 2131821891;
  
  public static final int srl_header_secondary = 2131821892;
  
  public static final int srl_header_update = 2131821893;
  
  public static final int status_bar_notification_info_overflow = 2131821894;
  
  /**
   * storage_internal, storage_sd_card and storage_usb are blank and take 2131821895..2131821897,
   * just before store (2131821898).
   */
  public static final int storage_internal;
  
  public static final int storage_sd_card;
  
  public static final int storage_usb;
  
  public static final int store = 2131821898;
  
  public static final int store__audio__album_count = 2131821899;
  
  public static final int store__audio__play_count = 2131821900;
  
  public static final int store__audio__view_more = 2131821901;
  
  public static final int store__change_log_view__title = 2131821902;
  
  public static final int store__choose_gender_view__desc = 2131821903;
  
  public static final int store__choose_gender_view__female = 2131821904;
  
  public static final int store__choose_gender_view__male = 2131821905;
  
  public static final int store__comic__count = 2131821906;
  
  public static final int store__continue_read = 2131821907;
  
  public static final int store__continue_read_last_chapter_num = 2131821908;
  
  public static final int store__continue_read_last_percent = 2131821909;
  
  public static final int store__fiction_copyright_item = 2131821910;
  
  public static final int store__fiction_detail__all = 2131821911;
  
  public static final int store__fiction_detail__intro = 2131821912;
  
  public static final int store__fiction_detail__surpass_percent = 2131821913;
  
  /**
   * The static block assigns 2131821914.
   */
  public static final int store__fiction_detail_added_to_bookshelf;
  
  public static final int store__fiction_detail_age = 2131821915;
  
  public static final int store__fiction_detail_continue_read = 2131821916;
  
  public static final int store__fiction_detail_invert_order = 2131821917;
  
  public static final int store__fiction_detail_more = 2131821918;
  
  public static final int store__fiction_detail_popular_format = 2131821919;
  
  public static final int store__fiction_detail_positive_order = 2131821920;
  
  public static final int store__fiction_detail_price_format = 2131821921;
  
  public static final int store__fiction_detail_read_format = 2131821922;
  
  public static final int store__fiction_detail_read_format_big = 2131821923;
  
  public static final int store__fiction_detail_reading = 2131821924;
  
  public static final int store__fiction_detail_recommend = 2131821925;
  
  public static final int store__fiction_detail_right = 2131821926;
  
  public static final int store__fiction_detail_summary = 2131821927;
  
  public static final int store__fiction_detail_toc = 2131821928;
  
  /**
   * The static block assigns 2131821929.
   */
  public static final int store__fiction_detail_update_date;
  
  public static final int store__fiction_detail_update_to = 2131821930;
  
  public static final int store__fiction_detail_view__freeread = 2131821931;
  
  public static final int store__fiction_detail_view_all_free = 2131821932;
  
  public static final int store__fiction_detail_view_free_time_left = 2131821933;
  
  public static final int store__fiction_detail_view_label_free = 2131821934;
  
  public static final int store__fiction_rank_popular_format = 2131821935;
  
  public static final int store__fiction_read_recommend_title = 2131821936;
  
  public static final int store__fiction_recommend = 2131821937;
  
  public static final int store__label_recommend = 2131821938;
  
  public static final int store__language_switch_dialog_button_switch = 2131821939;
  
  public static final int store__language_switch_dialog_title = 2131821940;
  
  public static final int store__mi_live__updating = 2131821941;
  
  public static final int store__search__guess_like = 2131821942;
  
  public static final int store__search__hint = 2131821943;
  
  public static final int store__search__look_more = 2131821944;
  
  public static final int store__search__report_book = 2131821945;
  
  public static final int store__search__report_book_author_hint = 2131821946;
  
  public static final int store__search__report_book_fail = 2131821947;
  
  public static final int store__search__report_book_success = 2131821948;
  
  public static final int store__search__report_book_title = 2131821949;
  
  public static final int store__search__report_book_title_hint = 2131821950;
  
  public static final int store__search__report_book_write_book_name = 2131821951;
  
  public static final int store__search__search_times = 2131821952;
  
  public static final int store__search_empty_text = 2131821953;
  
  public static final int store__search_view__empty = 2131821954;
  
  public static final int store__share_loading = 2131821955;
  
  public static final int store__share_loading_fail_retry = 2131821956;
  
  public static final int store__share_loading_no_more = 2131821957;
  
  public static final int store__shared__author = 2131821958;
  
  public static final int store__shared__book_search = 2131821959;
  
  public static final int store__shared__creating_order = 2131821960;
  
  public static final int store__shared__fail_to_find_book = 2131821961;
  
  /**
   * The static block assigns 2131821962.
   */
  public static final int store__shared__finish;
  
  public static final int store__shared__free = 2131821963;
  
  /**
   * The static block assigns 2131821964.
   */
  public static final int store__shared__serialize;
  
  public static final int store__shared__word_count = 2131821965;
  
  public static final int store__shared__word_count_million = 2131821966;
  
  public static final int store__shared__word_count_thousand = 2131821967;
  
  public static final int store__shopping_cart_empty_view__go_store = 2131821968;
  
  public static final int store__shopping_cart_payment_view__special_event = 2131821969;
  
  public static final int store__store_tabs_fallback_selection = 2131821970;
  
  public static final int store_comment__reply_to_prefix = 2131821971;
  
  public static final int store_feed_book_list_exchange = 2131821972;
  
  public static final int store_fiction_detail_view_start_read = 2131821973;
  
  public static final int summary_collapsed_preference_list = 2131821974;
  
  public static final int sunday = 2131821975;
  
  public static final int sunday_short = 2131821976;
  
  public static final int sunday_shortest = 2131821977;
  
  public static final int surfing__home_main_discovery = 2131821978;
  
  public static final int surfing__shared__discovery = 2131821979;
  
  public static final int surfing__shared__library = 2131821980;
  
  public static final int surfing__shared__me = 2131821981;
  
  public static final int surfing__shared__vip_store = 2131821982;
  
  public static final int terms_policy = 2131821983;
  
  public static final int terms_use = 2131821984;
  
  public static final int the_anniversary_of_lifting_martial_law = 2131821985;
  
  public static final int the_anti_aggression_day = 2131821986;
  
  public static final int the_arbor_day = 2131821987;
  
  public static final int the_armed_forces_day = 2131821988;
  
  public static final int the_armys_day = 2131821989;
  
  public static final int the_childrens_day = 2131821990;
  
  public static final int the_chinese_youth_day = 2131821991;
  
  public static final int the_christmas_day = 2131821992;
  
  public static final int the_double_ninth_festival = 2131821993;
  
  public static final int the_dragon_boat_festival = 2131821994;
  
  public static final int the_easter_day = 2131821995;
  
  public static final int the_eve_of_the_spring_festival = 2131821996;
  
  public static final int the_fifth_day = 2131821997;
  
  public static final int the_fools_day = 2131821998;
  
  public static final int the_forth_day = 2131821999;
  
  public static final int the_hksar_establishment_day = 2131822000;
  
  public static final int the_international_womens_day = 2131822001;
  
  public static final int the_laba_festival = 2131822002;
  
  public static final int the_labour_day = 2131822003;
  
  public static final int the_lantern_festival = 2131822004;
  
  public static final int the_mid_autumn_festival = 2131822005;
  
  public static final int the_national_day = 2131822006;
  
  public static final int the_national_father_day = 2131822007;
  
  public static final int the_new_years_day = 2131822008;
  
  public static final int the_night_of_sevens = 2131822009;
  
  public static final int the_partys_day = 2131822010;
  
  public static final int the_peace_day = 2131822011;
  
  public static final int the_retrocession_day = 2131822012;
  
  public static final int the_second_day = 2131822013;
  
  public static final int the_seventh_day = 2131822014;
  
  public static final int the_sixth_day = 2131822015;
  
  public static final int the_spirit_festival = 2131822016;
  
  public static final int the_spring_festival = 2131822017;
  
  public static final int the_teachers_day = 2131822018;
  
  public static final int the_third_day = 2131822019;
  
  public static final int the_tw_childrens_day = 2131822020;
  
  public static final int the_tw_youth_day = 2131822021;
  
  public static final int the_united_nations_day = 2131822022;
  
  public static final int the_valentines_day = 2131822023;
  
  public static final int the_water_lantern_festival = 2131822024;
  
  public static final int thursday = 2131822025;
  
  public static final int thursday_short = 2131822026;
  
  public static final int thursday_shortest = 2131822027;
  
  public static final int time_picker_dialog_title = 2131822028;
  
  public static final int time_picker_label_hour = 2131822029;
  
  public static final int time_picker_label_minute = 2131822030;
  
  public static final int today = 2131822031;
  
  public static final int tomorrow = 2131822032;
  
  public static final int top_up = 2131822033;
  
  public static final int tuesday = 2131822034;
  
  public static final int tuesday_short = 2131822035;
  
  public static final int tuesday_shortest = 2131822036;
  
  public static final int unauthorized_toast = 2131822037;
  
  public static final int user_account_sign_in_toast = 2131822038;
  
  public static final int v7_preference_off = 2131822039;
  
  public static final int v7_preference_on = 2131822040;
  
  public static final int verify_error_again_title = 2131822041;
  
  public static final int verify_error_title = 2131822042;
  
  public static final int wednesday = 2131822043;
  
  public static final int wednesday_short = 2131822044;
  
  public static final int wednesday_shortest = 2131822045;
  
  public static final int welcome__privacy_policy = 2131822046;
  
  public static final int welcome__privacy_policy_description = 2131822047;
  
  public static final int welcome__privacy_policy_text1 = 2131822048;
  
  public static final int welcome__privacy_policy_text2 = 2131822049;
  
  public static final int welcome__privacy_policy_text3 = 2131822050;
  
  public static final int welcome_skip = 2131822051;
  
  public static final int welcome_to = 2131822052;
  
  public static final int yesterday = 2131822053;
  
  static {
    // This block gives every blank final above its value, and each must be assigned exactly once.
    // A new blank field needs a line here, or the class will not compile. The lines need not
    // follow declaration order because no assignment reads another field. Changing a
    // constant-initialized field above only reaches other classes once they are recompiled, since
    // they hold a copy of the number; a change here is seen at run time.
    empty_books = 2131820901;
    scanning_info = 2131821838;
    scanning_write_db = 2131821839;
    storage_internal = 2131821895;
    storage_sd_card = 2131821896;
    storage_usb = 2131821897;
    general__shared__cancel = 2131821030;
    general__shared__close = 2131821033;
    general__shared__confirm = 2131821036;
    general__shared__network_error = 2131821066;
    general__shared__ok = 2131821068;
    general__shared__unknown_error_code = 2131821099;
    general__shared__unkown_book_format = 2131821100;
    general__shared__loading = 2131821064;
    general__shared__invaild_book = 2131821061;
    general__shared__iknow = 2131821058;
    general__shared__select_all = 2131821088;
    general__shared__unselect_all = 2131821101;
    general__shared__repair = 2131821078;
    general__shared__remove = 2131821077;
    general__shared__retry = 2131821079;
    general__shared__stop_scan = 2131821092;
    general__shared__stop = 2131821091;
    general__storage_permission__desc = 2131821111;
    general_calendar_events_permission_desc = 2131821123;
    general__wait_unlock_fiction_count_down_ticking_show = 2131821115;
    general__wait_unlock_button_init_time_left = 2131821114;
    googlepay_anonymous_merge_dialog_agree = 2131821129;
    general__shared__continue_download = 2131821038;
    // These two values fit between the constants 2131820617 and 2131820620 in the declared
    // bookshelf__book__ run, even though they are assigned here, far from their neighbours.
    bookshelf__book__download_prompt__title = 2131820618;
    general__shared__data_plan_download_prompt_for_mobile = 2131821041;
    bookshelf__book__download_prompt_at_data_plan = 2131820619;
    file_size = 2131820923;
    file_type = 2131820924;
    general__end_page_book_complete = 2131820996;
    general__end_page_book_to_be_continue = 2131820998;
    general__end_page_book_off_shelf = 2131820997;
    general__end_page_recommend_books_title = 2131821002;
    general__end_page_same_authors = 2131821003;
    general__end_page_others_like_books_title = 2131821001;
    general__end_page_summary = 2131821004;
    // The epub font ids are assigned out of name order here (646, 645, 644, 643, 642, 648, 647).
    // Each value still matches its field's place in the declared sequence.
    reading__reading_menu_bottom_view_epub__confirm_download_font_title = 2131821646;
    reading__reading_menu_bottom_view_epub__confirm_download_font_prompt = 2131821645;
    reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title = 2131821644;
    reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt = 2131821643;
    reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok = 2131821642;
    reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title = 2131821648;
    reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt = 2131821647;
    reading__reading_menu_view__default_font = 2131821654;
    reading__reading_options_view__change_theme = 2131821667;
    reading__reading_page_menu_icon = 2131821669;
    reading__reading_prefs_view__anim_3d = 2131821675;
    reading__reading_prefs_view__anim_overlap = 2131821679;
    reading__reading_prefs_view__anim_hscroll = 2131821677;
    reading__reading_prefs_view__anim_vscroll = 2131821680;
    reading__settings_dlg_label_normal_setting = 2131821729;
    reading__settings_dlg_label_more_options = 2131821728;
    reading__settings_pref_next_page_anim = 2131821733;
    reading__settings_pref_healthy_read = 2131821732;
    reading__settings_pref_auto_pay_unlock = 2131821730;
    reading__settings_pref_screen_off_time = 2131821735;
    reading__settings_pref_show_menu_button = 2131821736;
    reading__settings_pref_rtl_click = 2131821734;
    reading__reading_reward_continue_reading = 2131821701;
    reading__reading_reward_abandon = 2131821700;
    reading__shared__pages_left = 2131821771;
    reading__toast_free_left_patten = 2131821795;
    reading__toast_free_end = 2131821794;
    reading__ad_unlock_failed = 2131821539;
    reading__ad_unlock_ad_failed_too_many = 2131821537;
    // nonetwork gets 2131821562 here, ahead of the other chapter_error_view__ fields below. With
    // exception through nolink at 2131821556..2131821561, the blank fields of that group fill
    // 2131821556..2131821562 and 2131821564, leaving 2131821563 to the constant
    // pirate_parse_error.
    reading__chapter_error_view__nonetwork = 2131821562;
    reading__shared__fail_to_open_book = 2131821762;
    reading__shared__no_open_params = 2131821768;
    reading__shared__page_loading = 2131821769;
    reeading__reading_feedback_dialog_title = 2131821825;
    reeading__reading_feedback_dialog_input_empty_toast = 2131821815;
    reeading__reading_feedback_dialog_input_submit_failed_toast = 2131821817;
    reeading__reading_feedback_dialog_input_submit_success_toast = 2131821818;
    reading__chapter_error_view__exception = 2131821558;
    reading__chapter_error_view__server_error = 2131821564;
    reading__chapter_error_view__login_invalid = 2131821559;
    reading__chapter_error_view__drm_error = 2131821557;
    reading__chapter_error_view__memory_error = 2131821560;
    reading__chapter_error_view__content_error = 2131821556;
    reading__chapter_error_view__nolink = 2131821561;
    reading__shared__downloading = 2131821758;
    reading__repair_cert_view__default_reason = 2131821721;
    reading__shared__fail_to_repair_cert = 2131821763;
    reading__shared__toc_normal = 2131821791;
    reading__shared__toc_reverse = 2131821792;
    reading__chapter_need_pay_1st_top_up_plus = 2131821565;
    reading__chapter_need_pay_get_coins = 2131821568;
    reading__chapter_need_pay_for_unlock_more = 2131821567;
    reading__chapter_need_pay_with_unlock_tomorrow = 2131821573;
    bookshelf__file_explorer_view__browser = 2131820661;
    bookshelf__file_explorer_view__imported = 2131820662;
    bookshelf__file_explorer_view__local_books = 2131820663;
    reading__wait_to_unlock_toast_target_chapter = 2131821807;
    reading__chapter_not_purchased_view__pay_to_read = 2131821574;
    store__shared__serialize = 2131821964;
    store__shared__finish = 2131821962;
    // The four bookroom__ fields take 2131820597..2131820600, the lowest values assigned in this
    // block. They fill the space after billing_unavailable_title (2131820596).
    bookroom__clear_invalid_book_view__done = 2131820597;
    bookroom__clear_invalid_book_view__scanning = 2131820598;
    bookroom__shared__invalid_book_clear = 2131820599;
    bookroom__shared__invalid_book_title = 2131820600;
    bookshelf__file_browser_empty_view_msg = 2131820659;
    bookshelf__file_browser_view__empty_dir = 2131820660;
    bookshelf__shared__unselect_any_books = 2131820715;
    general__open_book_permission__desc = 2131821013;
    general__shared__reading_task_claim = 2131821071;
    general__shared__reading_task_finished = 2131821072;
    general__shared__reward_get_failed = 2131821081;
    general__shared__reward_login_failed = 2131821082;
    general__shared__reward_redeem_failed = 2131821083;
    general__shared__sd_card_unmounted = 2131821086;
    // The personal__check_in__ blanks are set here in id order 2131821364, 2131821367..2131821372.
    // The constants 2131821365 and 2131821366 declared above sit between the first two.
    personal__check_in__finished = 2131821364;
    personal__check_in__item_title_unchecked_date = 2131821367;
    personal__check_in__play_count = 2131821368;
    personal__check_in__play_video = 2131821369;
    personal__check_in__redeem_reward = 2131821370;
    personal__check_in__reward_video_task = 2131821371;
    personal__check_in__start_reading = 2131821372;
    personal__check_in_calendar_description = 2131821374;
    personal__check_in_calendar_title = 2131821375;
    personal__check_in_failed_check_network = 2131821383;
    personal__check_in_failed_try_again = 2131821384;
    personal__check_in_result_success = 2131821389;
    personal__check_in_welfare_center_title = 2131821394;
    personal__welfare_check_in_button = 2131821507;
    personal__welfare_details_bonus_item_4 = 2131821510;
    reading__auto_pagedown_menu_view__speed = 2131821553;
    reading__collection_reward_all_redeemed = 2131821578;
    reading__reading_feedback_dialog_email_error_toast = 2131821637;
    reading__shared__add_to_bookshelf = 2131821748;
    reading__shared__add_to_bookshelf_message = 2131821749;
    reading__shared__add_to_bookshelf_no = 2131821750;
    reading__shared__add_to_bookshelf_ok = 2131821751;
    reading__shared__download_full_book = 2131821755;
    reading__shared__quit_recommend = 2131821772;
    reading__shared__quit_recommend_no = 2131821773;
    reading__shared__quit_recommend_ok = 2131821774;
    // The four reach_* fields take the contiguous 2131821775..2131821778 in the order
    // first_chapter, first_page, last_chapter, last_page.
    reading__shared__reach_first_chapter = 2131821775;
    reading__shared__reach_first_page = 2131821776;
    reading__shared__reach_last_chapter = 2131821777;
    reading__shared__reach_last_page = 2131821778;
    reading__shared__timeout = 2131821789;
    store__fiction_detail_added_to_bookshelf = 2131821914;
    store__fiction_detail_update_date = 2131821929;
  }
}
