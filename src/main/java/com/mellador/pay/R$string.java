/*
 * Maps names of string entries to int identifiers, one public static final int per name, with
 * values running from 0x7f130000 to 0x7f1305e5. Nothing here has methods or mutable state, so the
 * whole contract is that each name keeps one distinct, stable number. The names are listed in
 * character-code order, and each value is larger than the one above it, so a name's position in
 * that order sets its number, not its meaning. Each field is a compile-time constant, so classes
 * that reference one carry a copy of the number instead of reading it when they run.
 */
package com.mellador.pay;

/**
 * The final modifier blocks subclassing, and every member is a static constant, so a field can be
 * read without creating an instance and without any setup call first. Because each initializer is
 * a constant expression, the Java compiler copies the value into every class that names the field.
 * Changing a number here therefore does not reach classes compiled earlier until they are rebuilt.
 * These values can also serve as case labels in a switch, which needs compile-time constants.
 */
public final class R$string {
  /**
   * Names that start with the uppercase MediaControlView_ come before every lowercase name,
   * because uppercase letters have lower character codes. They therefore take the lowest numbers,
   * 0x7f130000 through 0x7f13000d. Being first in the list reflects spelling only, not priority.
   */
  public static final int MediaControlView_ad_remaining_time = 0x7f130000;

  public static final int MediaControlView_ad_skip_wait_time = 0x7f130001;

  public static final int MediaControlView_ad_text = 0x7f130002;

  /**
   * The three audio_track names order by the text after audio_track_: "none" comes before "number"
   * because 'o' sorts before 'u', and both come before "text". That gives 0x7f130003, 0x7f130004
   * and 0x7f130005. Related entries are adjacent here only because their shared prefix keeps them
   * together.
   */
  public static final int MediaControlView_audio_track_none_text = 0x7f130003;

  public static final int MediaControlView_audio_track_number_text = 0x7f130004;

  public static final int MediaControlView_audio_track_text = 0x7f130005;

  /**
   * custom_playback_speed_text (0x7f130006) is placed before playback_speed_normal (0x7f130007)
   * because 'c' sorts before 'p'. Entries that belong together in meaning can be separated in
   * numbering by any name that falls between them in spelling.
   */
  public static final int MediaControlView_custom_playback_speed_text = 0x7f130006;

  public static final int MediaControlView_playback_speed_normal = 0x7f130007;

  public static final int MediaControlView_playback_speed_text = 0x7f130008;

  public static final int MediaControlView_subtitle_off_text = 0x7f130009;

  /**
   * subtitle_track_number_and_lang_text gets 0x7f13000a and subtitle_track_number_text gets
   * 0x7f13000b. After the shared "number_", 'a' sorts before 't', so the longer name comes first.
   */
  public static final int MediaControlView_subtitle_track_number_and_lang_text = 0x7f13000a;

  public static final int MediaControlView_subtitle_track_number_text = 0x7f13000b;

  public static final int MediaControlView_time_placeholder = 0x7f13000c;

  public static final int MediaControlView_video_quality_auto_text = 0x7f13000d;

  /**
   * The abc_ names start at 0x7f13000e, directly after the last MediaControlView_ value of
   * 0x7f13000d. Nothing is skipped, so the numbers from the two name groups form one unbroken run.
   */
  public static final int abc_action_bar_home_description = 0x7f13000e;

  public static final int abc_action_bar_up_description = 0x7f13000f;

  public static final int abc_action_menu_overflow_description = 0x7f130010;

  public static final int abc_action_mode_done = 0x7f130011;

  public static final int abc_activity_chooser_view_see_all = 0x7f130012;

  /**
   * abc_activity_chooser_view_see_all (0x7f130012) comes before
   * abc_activitychooserview_choose_application (0x7f130013). At the first point where the names
   * differ, '_' (0x5F) sorts before 'c' (0x63). This is the underscore rule that orders most of
   * the list.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f130013;

  public static final int abc_capital_off = 0x7f130014;

  public static final int abc_capital_on = 0x7f130015;

  /**
   * The nine abc_menu_*_shortcut_label entries run from 0x7f130016 to 0x7f13001e. They are ordered
   * by the word in the middle: alt, ctrl, delete, enter, function, meta, shift, space, sym. So the
   * ID of one label cannot be worked out from a key or modifier code.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f130016;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f130017;

  public static final int abc_menu_delete_shortcut_label = 0x7f130018;

  public static final int abc_menu_enter_shortcut_label = 0x7f130019;

  public static final int abc_menu_function_shortcut_label = 0x7f13001a;

  public static final int abc_menu_meta_shortcut_label = 0x7f13001b;

  public static final int abc_menu_shift_shortcut_label = 0x7f13001c;

  public static final int abc_menu_space_shortcut_label = 0x7f13001d;

  public static final int abc_menu_sym_shortcut_label = 0x7f13001e;

  /**
   * abc_prepend_shortcut_label (0x7f13001f) follows all the abc_menu_ labels even though its name
   * ends the same way, because "menu" sorts before "prepend".
   */
  public static final int abc_prepend_shortcut_label = 0x7f13001f;

  /**
   * abc_search_hint (0x7f130020) comes ahead of the five abc_searchview_ names (0x7f130021 to
   * 0x7f130025). After "search", '_' sorts before 'v'.
   */
  public static final int abc_search_hint = 0x7f130020;

  public static final int abc_searchview_description_clear = 0x7f130021;

  public static final int abc_searchview_description_query = 0x7f130022;

  public static final int abc_searchview_description_search = 0x7f130023;

  public static final int abc_searchview_description_submit = 0x7f130024;

  public static final int abc_searchview_description_voice = 0x7f130025;

  public static final int abc_shareactionprovider_share_with = 0x7f130026;

  public static final int abc_shareactionprovider_share_with_application = 0x7f130027;

  public static final int abc_toolbar_collapse_description = 0x7f130028;

  public static final int account_empty_nickname = 0x7f130029;

  public static final int account_nickname_too_long = 0x7f13002a;

  public static final int actionbar_button_up_description = 0x7f13002b;

  /**
   * afternoon (0x7f13002c) and am (0x7f13002d) are consecutive, but the next field, app_name, is
   * 0x7f13002f. The numbering skips 0x7f13002e.
   */
  public static final int afternoon = 0x7f13002c;

  public static final int am = 0x7f13002d;

  /**
   * Subtracting app_name from am gives 2, even though the two fields are neighbours. Because of
   * such skips, the difference between two IDs is not the number of fields between them. Offsets
   * from the start show the same thing: app_name minus 0x7f130000 is 47, but fewer fields come
   * before it.
   */
  public static final int app_name = 0x7f13002f;

  public static final int appbar_scrolling_view_behavior = 0x7f130030;

  public static final int auto_unlock = 0x7f130031;

  public static final int avatar = 0x7f130032;

  public static final int billing_unavailable_message = 0x7f130033;

  public static final int billing_unavailable_title = 0x7f130034;

  public static final int bookroom__clear_invalid_book_view__done = 0x7f130035;

  public static final int bookroom__clear_invalid_book_view__scanning = 0x7f130036;

  public static final int bookroom__shared__invalid_book_clear = 0x7f130037;

  public static final int bookroom__shared__invalid_book_title = 0x7f130038;

  /**
   * The bookshelf__ names, with a double underscore, run without a break from 0x7f130039 to
   * 0x7f1300ad, which is 117 values. The two bookshelf_read_label_ names follow at 0x7f1300ae and
   * 0x7f1300af, making 119 fields in all that start with "bookshelf".
   */
  public static final int bookshelf__add_book__import_hot_list_books__description = 0x7f130039;

  public static final int bookshelf__add_book__import_hot_list_books__title = 0x7f13003a;

  public static final int bookshelf__add_book__import_library_books__description = 0x7f13003b;

  public static final int bookshelf__add_book__import_library_books__title = 0x7f13003c;

  public static final int bookshelf__add_book__import_local_books__description = 0x7f13003d;

  public static final int bookshelf__add_book__import_local_books__title = 0x7f13003e;

  public static final int bookshelf__add_book__recommend_books__change = 0x7f13003f;

  public static final int bookshelf__add_book__recommend_books__description_personal = 0x7f130040;

  public static final int bookshelf__add_book__recommend_books__title = 0x7f130041;

  public static final int bookshelf__add_book_menu_view__add_book_to_launcher = 0x7f130042;

  public static final int bookshelf__add_book_menu_view__to_local = 0x7f130043;

  public static final int bookshelf__add_book_menu_view__to_manage = 0x7f130044;

  public static final int bookshelf__add_book_menu_view__to_style_grid = 0x7f130045;

  public static final int bookshelf__add_book_menu_view__to_style_list = 0x7f130046;

  public static final int bookshelf__add_books_view__close = 0x7f130047;

  /**
   * download_dialog__serial_prompt (0x7f130048) and download_dialog__title (0x7f130049) come
   * before the download_prompt entries, because "dialog" sorts before "prompt".
   */
  public static final int bookshelf__book__download_dialog__serial_prompt = 0x7f130048;

  public static final int bookshelf__book__download_dialog__title = 0x7f130049;

  /**
   * download_prompt__title (0x7f13004a) comes before download_prompt_at_data_plan (0x7f13004b).
   * After "download_prompt_", the second '_' sorts before 'a'. The upload pair below is ordered
   * the same way, at 0x7f13004c and 0x7f13004d.
   */
  public static final int bookshelf__book__download_prompt__title = 0x7f13004a;

  public static final int bookshelf__book__download_prompt_at_data_plan = 0x7f13004b;

  public static final int bookshelf__book__upload_prompt__title = 0x7f13004c;

  public static final int bookshelf__book__upload_prompt_at_data_plan = 0x7f13004d;

  /**
   * The book_action_view__ entries run from connecting (0x7f13004e) to uploading (0x7f130056) in
   * spelling order. Related states such as "download_paused" and "upload_paused" therefore end up
   * far apart.
   */
  public static final int bookshelf__book_action_view__connecting = 0x7f13004e;

  public static final int bookshelf__book_action_view__download_book = 0x7f13004f;

  public static final int bookshelf__book_action_view__download_paused = 0x7f130050;

  public static final int bookshelf__book_action_view__listen = 0x7f130051;

  public static final int bookshelf__book_action_view__read = 0x7f130052;

  public static final int bookshelf__book_action_view__update = 0x7f130053;

  /**
   * upload (0x7f130054) comes before upload_paused (0x7f130055), which comes before uploading
   * (0x7f130056). A name that is a prefix of another sorts first, and after "upload", '_' sorts
   * before 'i'.
   */
  public static final int bookshelf__book_action_view__upload = 0x7f130054;

  public static final int bookshelf__book_action_view__upload_paused = 0x7f130055;

  public static final int bookshelf__book_action_view__uploading = 0x7f130056;

  public static final int bookshelf__bookshelf_header_view__clear__content_description = 0x7f130057;

  public static final int bookshelf__bookshelf_header_view__edit__content_description = 0x7f130058;

  public static final int bookshelf__bookshelf_header_view__search_bar__content_description = 0x7f130059;

  public static final int bookshelf__bookshelf_item_view__finish = 0x7f13005a;

  public static final int bookshelf__bookshelf_item_view__local = 0x7f13005b;

  public static final int bookshelf__bookshelf_item_view__new_book = 0x7f13005c;

  public static final int bookshelf__bookshelf_item_view__read_chapter = 0x7f13005d;

  public static final int bookshelf__bookshelf_item_view__read_finished = 0x7f13005e;

  public static final int bookshelf__bookshelf_item_view__read_s = 0x7f13005f;

  public static final int bookshelf__bookshelf_item_view__read_s_top = 0x7f130060;

  public static final int bookshelf__bookshelf_item_view__recommend = 0x7f130061;

  public static final int bookshelf__bookshelf_item_view__serial = 0x7f130062;

  public static final int bookshelf__bookshelf_item_view__total_d_books = 0x7f130063;

  public static final int bookshelf__bookshelf_item_view__unread = 0x7f130064;

  public static final int bookshelf__bookshelf_item_view__update = 0x7f130065;

  /**
   * bookshelf_item_view__update (0x7f130065) comes before bookshelf_item_view_free_time_remain
   * (0x7f130066). After "view_", the second '_' sorts before 'f'. So the single-underscore name is
   * placed after every double-underscore sibling.
   */
  public static final int bookshelf__bookshelf_item_view_free_time_remain = 0x7f130066;

  public static final int bookshelf__bookshelf_tag_title = 0x7f130067;

  public static final int bookshelf__category_rename_view__name_exists = 0x7f130068;

  public static final int bookshelf__category_selection_view__enter_name = 0x7f130069;

  public static final int bookshelf__category_selection_view__move_d_books_to = 0x7f13006a;

  public static final int bookshelf__clear_local_files_dlg__prompt = 0x7f13006b;

  public static final int bookshelf__clear_local_files_dlg__title = 0x7f13006c;

  public static final int bookshelf__delete_category_dialog_view__choose_delete_category_books = 0x7f13006d;

  public static final int bookshelf__delete_category_dialog_view__delete_category_books = 0x7f13006e;

  public static final int bookshelf__delete_category_dialog_view__undelete_category_books = 0x7f13006f;

  public static final int bookshelf__empty_view__go_to_store = 0x7f130070;

  public static final int bookshelf__empty_view__shelf_toast = 0x7f130071;

  public static final int bookshelf__empty_view__shelf_wait_fill = 0x7f130072;

  public static final int bookshelf__file_browser_empty_view_msg = 0x7f130073;

  public static final int bookshelf__file_browser_view__empty_dir = 0x7f130074;

  public static final int bookshelf__file_explorer_view__browser = 0x7f130075;

  public static final int bookshelf__file_explorer_view__imported = 0x7f130076;

  public static final int bookshelf__file_explorer_view__local_books = 0x7f130077;

  public static final int bookshelf__file_import_view__imported = 0x7f130078;

  public static final int bookshelf__file_not_exist_and_download_again = 0x7f130079;

  public static final int bookshelf__general_shared__book_count = 0x7f13007a;

  public static final int bookshelf__general_shared__connecting = 0x7f13007b;

  public static final int bookshelf__general_shared__delete = 0x7f13007c;

  public static final int bookshelf__general_shared__delete_count = 0x7f13007d;

  public static final int bookshelf__general_shared__download_failed = 0x7f13007e;

  public static final int bookshelf__general_shared__download_failed_md5_mismatch = 0x7f13007f;

  public static final int bookshelf__general_shared__download_paused = 0x7f130080;

  public static final int bookshelf__general_shared__downloading = 0x7f130081;

  public static final int bookshelf__general_shared__new_category_name = 0x7f130082;

  public static final int bookshelf__general_shared__undownload = 0x7f130083;

  public static final int bookshelf__general_shared__update = 0x7f130084;

  public static final int bookshelf__list_item__added_time = 0x7f130085;

  public static final int bookshelf__list_item__new_chapter = 0x7f130086;

  public static final int bookshelf__list_item__newbie = 0x7f130087;

  public static final int bookshelf__list_item_menu_view__change_group = 0x7f130088;

  public static final int bookshelf__list_item_menu_view__delete = 0x7f130089;

  public static final int bookshelf__modify_book_category_view__create_new_group = 0x7f13008a;

  public static final int bookshelf__more_view_change_to_grid_mode = 0x7f13008b;

  public static final int bookshelf__more_view_change_to_list_mode = 0x7f13008c;

  public static final int bookshelf__more_view_edit = 0x7f13008d;

  public static final int bookshelf__recently_reading_single_view__continue = 0x7f13008e;

  public static final int bookshelf__recently_reading_single_view__start = 0x7f13008f;

  public static final int bookshelf__recommend_more_big_card_add_shelf = 0x7f130090;

  public static final int bookshelf__recommend_more_big_card_list_title = 0x7f130091;

  public static final int bookshelf__recommend_more_big_card_read = 0x7f130092;

  public static final int bookshelf__recommend_more_big_card_reference_words = 0x7f130093;

  public static final int bookshelf__recommend_thumbnail_slogan = 0x7f130094;

  public static final int bookshelf__remove_books_dlg__del_src_files = 0x7f130095;

  public static final int bookshelf__remove_books_dlg__title = 0x7f130096;

  public static final int bookshelf__search_hint_hat_view__my_bookshelf = 0x7f130097;

  public static final int bookshelf__search_label_empty_result = 0x7f130098;

  public static final int bookshelf__search_label_fav = 0x7f130099;

  public static final int bookshelf__search_label_find_more = 0x7f13009a;

  public static final int bookshelf__search_label_history = 0x7f13009b;

  public static final int bookshelf__search_label_hot_words = 0x7f13009c;

  public static final int bookshelf__search_label_trending = 0x7f13009d;

  public static final int bookshelf__serial_update_first_read = 0x7f13009e;

  public static final int bookshelf__shared__close_darkmode = 0x7f13009f;

  public static final int bookshelf__shared__d_books_selected = 0x7f1300a0;

  public static final int bookshelf__shared__d_new_chapters = 0x7f1300a1;

  public static final int bookshelf__shared__empty_view__description = 0x7f1300a2;

  public static final int bookshelf__shared__empty_view__no_book = 0x7f1300a3;

  public static final int bookshelf__shared__file_not_exist = 0x7f1300a4;

  public static final int bookshelf__shared__main_category = 0x7f1300a5;

  public static final int bookshelf__shared__retry_download = 0x7f1300a6;

  public static final int bookshelf__shared__retry_upload = 0x7f1300a7;

  public static final int bookshelf__shared__search_hint = 0x7f1300a8;

  public static final int bookshelf__shared__search_local = 0x7f1300a9;

  public static final int bookshelf__shared__select_books = 0x7f1300aa;

  public static final int bookshelf__shared__unselect_any_books = 0x7f1300ab;

  public static final int bookshelf__upload_books_view__querying_quota = 0x7f1300ac;

  public static final int bookshelf__upload_books_view__storage_quota_used = 0x7f1300ad;

  /**
   * bookshelf_read_label_latest (0x7f1300ae) comes after all the bookshelf__ fields. "bookshelf_r"
   * sorts after "bookshelf__" because 'r' has a higher code than '_'.
   */
  public static final int bookshelf_read_label_latest = 0x7f1300ae;

  public static final int bookshelf_read_label_recommend = 0x7f1300af;

  /**
   * bottom_sheet_behavior (0x7f1300b0) comes just before bottomsheet_action_expand_halfway
   * (0x7f1300b1). The '_' after "bottom" sorts before 's'.
   */
  public static final int bottom_sheet_behavior = 0x7f1300b0;

  public static final int bottomsheet_action_expand_halfway = 0x7f1300b1;

  /**
   * The brvah_load_ names run from 0x7f1300b2 to 0x7f1300b4: complete, end, failed.
   */
  public static final int brvah_load_complete = 0x7f1300b2;

  public static final int brvah_load_end = 0x7f1300b3;

  public static final int brvah_load_failed = 0x7f1300b4;

  /**
   * brvah_loading (0x7f1300b5) comes after all three brvah_load_ names, because after "load", 'i'
   * sorts after '_'.
   */
  public static final int brvah_loading = 0x7f1300b5;

  public static final int category__channel_boy = 0x7f1300b6;

  public static final int category__channel_girl = 0x7f1300b7;

  public static final int category__empty_text = 0x7f1300b8;

  public static final int category__list_few_days_ago = 0x7f1300b9;

  public static final int category__list_today = 0x7f1300ba;

  public static final int category__list_yesterday = 0x7f1300bb;

  public static final int category__read_this_week = 0x7f1300bc;

  public static final int category__search_this_week = 0x7f1300bd;

  /**
   * category__top_100_300 (0x7f1300be) comes before category__top_above_300 (0x7f1300bf), because
   * digits sort before lowercase letters. category__top_bellow_100 (0x7f1300c1) comes after
   * category__top_all (0x7f1300c0). So numeric ranges in these names do not determine the order of
   * their IDs.
   */
  public static final int category__top_100_300 = 0x7f1300be;

  public static final int category__top_above_300 = 0x7f1300bf;

  public static final int category__top_all = 0x7f1300c0;

  public static final int category__top_bellow_100 = 0x7f1300c1;

  public static final int category__top_by_hot = 0x7f1300c2;

  public static final int category__top_by_update = 0x7f1300c3;

  public static final int category__top_by_word = 0x7f1300c4;

  public static final int category__top_end = 0x7f1300c5;

  public static final int category__top_serial = 0x7f1300c6;

  public static final int change_recommended_books = 0x7f1300c7;

  public static final int character_counter_content_description = 0x7f1300c8;

  public static final int character_counter_overflowed_content_description = 0x7f1300c9;

  public static final int character_counter_pattern = 0x7f1300ca;

  /**
   * The chinese_day_ names order by their characters, not their numeric value. chinese_day_1 is
   * 0x7f1300cb, and the next value, 0x7f1300cc, is chinese_day_10, not chinese_day_2. A day number
   * therefore cannot be turned into an ID by adding it to chinese_day_1; each day must be looked
   * up by its own field.
   */
  public static final int chinese_day_1 = 0x7f1300cb;

  public static final int chinese_day_10 = 0x7f1300cc;

  public static final int chinese_day_11 = 0x7f1300cd;

  public static final int chinese_day_12 = 0x7f1300ce;

  public static final int chinese_day_13 = 0x7f1300cf;

  public static final int chinese_day_14 = 0x7f1300d0;

  public static final int chinese_day_15 = 0x7f1300d1;

  public static final int chinese_day_16 = 0x7f1300d2;

  public static final int chinese_day_17 = 0x7f1300d3;

  public static final int chinese_day_18 = 0x7f1300d4;

  public static final int chinese_day_19 = 0x7f1300d5;

  /**
   * chinese_day_2 gets 0x7f1300d6, directly after chinese_day_19 at 0x7f1300d5. The ten names 1
   * and 10 through 19 come first, so day 2 sits 11 positions after day 1.
   */
  public static final int chinese_day_2 = 0x7f1300d6;

  public static final int chinese_day_20 = 0x7f1300d7;

  public static final int chinese_day_21 = 0x7f1300d8;

  public static final int chinese_day_22 = 0x7f1300d9;

  public static final int chinese_day_23 = 0x7f1300da;

  public static final int chinese_day_24 = 0x7f1300db;

  public static final int chinese_day_25 = 0x7f1300dc;

  public static final int chinese_day_26 = 0x7f1300dd;

  public static final int chinese_day_27 = 0x7f1300de;

  public static final int chinese_day_28 = 0x7f1300df;

  public static final int chinese_day_29 = 0x7f1300e0;

  public static final int chinese_day_3 = 0x7f1300e1;

  public static final int chinese_day_30 = 0x7f1300e2;

  /**
   * chinese_day_4 through chinese_day_9 are consecutive, from 0x7f1300e3 to 0x7f1300e8. No
   * two-digit day name here starts with 4 through 9, so nothing sorts between them. Only this
   * stretch would allow adding an offset, and only as long as no such name is added.
   */
  public static final int chinese_day_4 = 0x7f1300e3;

  public static final int chinese_day_5 = 0x7f1300e4;

  public static final int chinese_day_6 = 0x7f1300e5;

  public static final int chinese_day_7 = 0x7f1300e6;

  public static final int chinese_day_8 = 0x7f1300e7;

  public static final int chinese_day_9 = 0x7f1300e8;

  /**
   * chinese_day_elementary (0x7f1300e9) comes after every numbered day, because the digit codes
   * 0x30 to 0x39 are lower than lowercase letters.
   */
  public static final int chinese_day_elementary = 0x7f1300e9;

  /**
   * The chinese_digit_ names are ordered by English word, not by value. eight is 0x7f1300ea and
   * zero is the last at 0x7f1300f4. An ID cannot be calculated from a digit; mapping from digit to
   * ID needs an explicit table or switch.
   */
  public static final int chinese_digit_eight = 0x7f1300ea;

  public static final int chinese_digit_five = 0x7f1300eb;

  public static final int chinese_digit_four = 0x7f1300ec;

  public static final int chinese_digit_nine = 0x7f1300ed;

  public static final int chinese_digit_one = 0x7f1300ee;

  public static final int chinese_digit_seven = 0x7f1300ef;

  public static final int chinese_digit_six = 0x7f1300f0;

  public static final int chinese_digit_ten = 0x7f1300f1;

  public static final int chinese_digit_three = 0x7f1300f2;

  public static final int chinese_digit_two = 0x7f1300f3;

  public static final int chinese_digit_zero = 0x7f1300f4;

  /**
   * chinese_leap (0x7f1300f5) and chinese_month (0x7f1300f6) come before the named months, because
   * a name that is a prefix of another sorts first.
   */
  public static final int chinese_leap = 0x7f1300f5;

  /**
   * The twelve chinese_month_ names after this line run from april (0x7f1300f7) to september
   * (0x7f130102) in alphabetical order. So january is 0x7f1300fb, which is not the first value,
   * and month numbers do not map to offsets.
   */
  public static final int chinese_month = 0x7f1300f6;

  public static final int chinese_month_april = 0x7f1300f7;

  public static final int chinese_month_august = 0x7f1300f8;

  public static final int chinese_month_december = 0x7f1300f9;

  public static final int chinese_month_february = 0x7f1300fa;

  public static final int chinese_month_january = 0x7f1300fb;

  public static final int chinese_month_july = 0x7f1300fc;

  public static final int chinese_month_june = 0x7f1300fd;

  public static final int chinese_month_march = 0x7f1300fe;

  public static final int chinese_month_may = 0x7f1300ff;

  public static final int chinese_month_november = 0x7f130100;

  public static final int chinese_month_october = 0x7f130101;

  public static final int chinese_month_september = 0x7f130102;

  /**
   * The twelve chinese_symbol_animals_ names take 0x7f130103 to 0x7f13010e in alphabetical order
   * of their English words, from chicken to tiger. Any sequence meant for display has to be given
   * where the names are used, because the numbering does not carry it.
   */
  public static final int chinese_symbol_animals_chicken = 0x7f130103;

  public static final int chinese_symbol_animals_cow = 0x7f130104;

  public static final int chinese_symbol_animals_dog = 0x7f130105;

  public static final int chinese_symbol_animals_dragon = 0x7f130106;

  public static final int chinese_symbol_animals_horse = 0x7f130107;

  public static final int chinese_symbol_animals_monkey = 0x7f130108;

  public static final int chinese_symbol_animals_mouse = 0x7f130109;

  public static final int chinese_symbol_animals_pig = 0x7f13010a;

  public static final int chinese_symbol_animals_rabbit = 0x7f13010b;

  public static final int chinese_symbol_animals_sheep = 0x7f13010c;

  public static final int chinese_symbol_animals_snake = 0x7f13010d;

  public static final int chinese_symbol_animals_tiger = 0x7f13010e;

  public static final int chip_text = 0x7f13010f;

  public static final int clear_text_end_icon_content_description = 0x7f130110;

  public static final int clearable_edittext_clear_description = 0x7f130111;

  public static final int coins = 0x7f130112;

  /**
   * coins (0x7f130112) is followed by coins_arrived (0x7f130113). The next field, on the following
   * line, is 0x7f130115, so the numbering skips 0x7f130114.
   */
  public static final int coins_arrived = 0x7f130113;

  public static final int com_facebook_device_auth_instructions = 0x7f130115;

  public static final int com_facebook_image_download_unknown_error = 0x7f130116;

  public static final int com_facebook_internet_permission_error_message = 0x7f130117;

  public static final int com_facebook_internet_permission_error_title = 0x7f130118;

  public static final int com_facebook_like_button_liked = 0x7f130119;

  public static final int com_facebook_like_button_not_liked = 0x7f13011a;

  public static final int com_facebook_loading = 0x7f13011b;

  public static final int com_facebook_loginview_cancel_action = 0x7f13011c;

  public static final int com_facebook_loginview_log_in_button = 0x7f13011d;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f13011e;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f13011f;

  public static final int com_facebook_loginview_log_out_action = 0x7f130120;

  public static final int com_facebook_loginview_log_out_button = 0x7f130121;

  public static final int com_facebook_loginview_logged_in_as = 0x7f130122;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130123;

  public static final int com_facebook_send_button_text = 0x7f130124;

  public static final int com_facebook_share_button_text = 0x7f130125;

  public static final int com_facebook_smart_device_instructions = 0x7f130126;

  public static final int com_facebook_smart_device_instructions_or = 0x7f130127;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130128;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130129;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f13012a;

  public static final int com_facebook_tooltip_default = 0x7f13012b;

  public static final int common_google_play_services_enable_button = 0x7f13012c;

  public static final int common_google_play_services_enable_text = 0x7f13012d;

  public static final int common_google_play_services_enable_title = 0x7f13012e;

  public static final int common_google_play_services_install_button = 0x7f13012f;

  public static final int common_google_play_services_install_text = 0x7f130130;

  public static final int common_google_play_services_install_title = 0x7f130131;

  public static final int common_google_play_services_notification_channel_name = 0x7f130132;

  public static final int common_google_play_services_notification_ticker = 0x7f130133;

  public static final int common_google_play_services_unknown_issue = 0x7f130134;

  public static final int common_google_play_services_unsupported_text = 0x7f130135;

  public static final int common_google_play_services_update_button = 0x7f130136;

  public static final int common_google_play_services_update_text = 0x7f130137;

  public static final int common_google_play_services_update_title = 0x7f130138;

  public static final int common_google_play_services_updating_text = 0x7f130139;

  public static final int common_google_play_services_wear_update_text = 0x7f13013a;

  public static final int common_open_on_phone = 0x7f13013b;

  public static final int common_signin_button_text = 0x7f13013c;

  public static final int common_signin_button_text_long = 0x7f13013d;

  public static final int consume = 0x7f13013e;

  /**
   * The numbering skips 0x7f13013f between consume (0x7f13013e) and date_picker_label_day
   * (0x7f130140). The three date_picker_label_ entries go day, month, year by spelling, which
   * happens to put them in ascending order of size.
   */
  public static final int date_picker_label_day = 0x7f130140;

  public static final int date_picker_label_month = 0x7f130141;

  public static final int date_picker_label_year = 0x7f130142;

  public static final int date_picker_lunar = 0x7f130143;

  public static final int default_account_name = 0x7f130144;

  public static final int default_notification_channel_name = 0x7f130145;

  /**
   * The numbering skips 0x7f130146 after default_notification_channel_name (0x7f130145). The
   * discovery__edit_feed_ names then go item_view (0x7f130147), search_view (0x7f130149) and view
   * (0x7f13014b). Here "view" comes last because "item" and "search" sort before it.
   */
  public static final int discovery__edit_feed_item_view__desc_default = 0x7f130147;

  public static final int discovery__edit_feed_item_view__desc_hint = 0x7f130148;

  public static final int discovery__edit_feed_search_view__header = 0x7f130149;

  public static final int discovery__edit_feed_search_view__hint = 0x7f13014a;

  public static final int discovery__edit_feed_view__add_book = 0x7f13014b;

  public static final int discovery__edit_feed_view__book_upperlimit_tip = 0x7f13014c;

  public static final int discovery__edit_feed_view__header = 0x7f13014d;

  public static final int discovery__edit_feed_view__reason_hint = 0x7f13014e;

  public static final int discovery__edit_feed_view__remove_this_book = 0x7f13014f;

  public static final int discovery__edit_feed_view__send = 0x7f130150;

  public static final int discovery__edit_feed_view__title_hint = 0x7f130151;

  public static final int dkcommon__web_pull_refresh_view__pull_down_tip = 0x7f130152;

  public static final int dkcommon__web_pull_refresh_view__refresh_done_tip = 0x7f130153;

  public static final int dkcommon__web_pull_refresh_view__refreshing_tip = 0x7f130154;

  public static final int dkcommon__web_pull_refresh_view__release_tip = 0x7f130155;

  public static final int dkmibrowsershopad__ad_view_video_replay = 0x7f130156;

  public static final int early_morning = 0x7f130157;

  /**
   * The twelve earthly_branches_ names take 0x7f130158 to 0x7f130163 in alphabetical order, from
   * chen to zi. Their positions do not give any other ordering.
   */
  public static final int earthly_branches_chen = 0x7f130158;

  public static final int earthly_branches_chou = 0x7f130159;

  public static final int earthly_branches_hai = 0x7f13015a;

  public static final int earthly_branches_mao = 0x7f13015b;

  public static final int earthly_branches_shen = 0x7f13015c;

  public static final int earthly_branches_si = 0x7f13015d;

  public static final int earthly_branches_wei = 0x7f13015e;

  public static final int earthly_branches_wu = 0x7f13015f;

  public static final int earthly_branches_xu = 0x7f130160;

  public static final int earthly_branches_yin = 0x7f130161;

  public static final int earthly_branches_you = 0x7f130162;

  public static final int earthly_branches_zi = 0x7f130163;

  public static final int empty = 0x7f130164;

  /**
   * empty (0x7f130164) comes just before empty_books (0x7f130165), because a name that is a prefix
   * of another sorts first. The same rule puts net_error before net_error__button_text later in
   * the list.
   */
  public static final int empty_books = 0x7f130165;

  public static final int end_user_license = 0x7f130166;

  public static final int eras_ad = 0x7f130167;

  public static final int eras_bc = 0x7f130168;

  public static final int error_icon_content_description = 0x7f130169;

  public static final int evening = 0x7f13016a;

  /**
   * The numbering skips 0x7f13016b: evening is 0x7f13016a and
   * exposed_dropdown_menu_content_description is 0x7f13016c.
   */
  public static final int exposed_dropdown_menu_content_description = 0x7f13016c;

  public static final int fab_transformation_scrim_behavior = 0x7f13016d;

  public static final int fab_transformation_sheet_behavior = 0x7f13016e;

  /**
   * feedback gets 0x7f130172, four above fab_transformation_sheet_behavior (0x7f13016e). The three
   * values from 0x7f13016f to 0x7f130171 are skipped, so the two fields are neighbours despite the
   * gap.
   */
  public static final int feedback = 0x7f130172;

  public static final int feedback_email = 0x7f130173;

  public static final int fgh_mask_bottom = 0x7f130174;

  public static final int fgh_mask_top_pull = 0x7f130175;

  public static final int fgh_mask_top_release = 0x7f130176;

  public static final int fgh_text_game_over = 0x7f130177;

  public static final int fgh_text_loading = 0x7f130178;

  public static final int fgh_text_loading_failed = 0x7f130179;

  public static final int fgh_text_loading_finish = 0x7f13017a;

  public static final int file_size = 0x7f13017b;

  public static final int file_type = 0x7f13017c;

  /**
   * The fmt_ names run from 0x7f13017d to 0x7f1301b0 in spelling order. fmt_chinese_date comes
   * first, and fmt_date (0x7f13017e) comes before its longer variants such as fmt_date_day
   * (0x7f13017f).
   */
  public static final int fmt_chinese_date = 0x7f13017d;

  public static final int fmt_date = 0x7f13017e;

  public static final int fmt_date_day = 0x7f13017f;

  public static final int fmt_date_long_month = 0x7f130180;

  public static final int fmt_date_long_month_day = 0x7f130181;

  public static final int fmt_date_long_year_month = 0x7f130182;

  public static final int fmt_date_long_year_month_day = 0x7f130183;

  public static final int fmt_date_numeric_day = 0x7f130184;

  public static final int fmt_date_numeric_month = 0x7f130185;

  public static final int fmt_date_numeric_month_day = 0x7f130186;

  public static final int fmt_date_numeric_year = 0x7f130187;

  public static final int fmt_date_numeric_year_month = 0x7f130188;

  public static final int fmt_date_numeric_year_month_day = 0x7f130189;

  public static final int fmt_date_short_month = 0x7f13018a;

  public static final int fmt_date_short_month_day = 0x7f13018b;

  public static final int fmt_date_short_year_month = 0x7f13018c;

  public static final int fmt_date_short_year_month_day = 0x7f13018d;

  public static final int fmt_date_time = 0x7f13018e;

  public static final int fmt_date_time_timezone = 0x7f13018f;

  public static final int fmt_date_timezone = 0x7f130190;

  public static final int fmt_date_year = 0x7f130191;

  /**
   * fmt_time (0x7f130192) is directly followed by the fmt_time_12hour variants, starting at
   * 0x7f130193. Digits sort before letters, so all the 12-hour and 24-hour names come before
   * fmt_time_millis.
   */
  public static final int fmt_time = 0x7f130192;

  public static final int fmt_time_12hour = 0x7f130193;

  public static final int fmt_time_12hour_minute = 0x7f130194;

  public static final int fmt_time_12hour_minute_pm = 0x7f130195;

  public static final int fmt_time_12hour_minute_second = 0x7f130196;

  public static final int fmt_time_12hour_minute_second_millis = 0x7f130197;

  public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f130198;

  public static final int fmt_time_12hour_minute_second_pm = 0x7f130199;

  public static final int fmt_time_12hour_pm = 0x7f13019a;

  /**
   * fmt_time_24hour takes 0x7f13019b, and its last variant, fmt_time_24hour_minute_second_millis,
   * takes 0x7f13019e. After that comes fmt_time_millis at 0x7f13019f.
   */
  public static final int fmt_time_24hour = 0x7f13019b;

  public static final int fmt_time_24hour_minute = 0x7f13019c;

  public static final int fmt_time_24hour_minute_second = 0x7f13019d;

  public static final int fmt_time_24hour_minute_second_millis = 0x7f13019e;

  public static final int fmt_time_millis = 0x7f13019f;

  public static final int fmt_time_minute = 0x7f1301a0;

  public static final int fmt_time_minute_second = 0x7f1301a1;

  public static final int fmt_time_minute_second_millis = 0x7f1301a2;

  public static final int fmt_time_second = 0x7f1301a3;

  public static final int fmt_time_second_millis = 0x7f1301a4;

  public static final int fmt_time_timezone = 0x7f1301a5;

  /**
   * fmt_timezone (0x7f1301a6) comes after fmt_time_timezone (0x7f1301a5). After "fmt_time", '_'
   * sorts before 'z'.
   */
  public static final int fmt_timezone = 0x7f1301a6;

  /**
   * fmt_weekday (0x7f1301a7) through fmt_weekday_timezone (0x7f1301b0) make ten consecutive
   * values, with the bare name first.
   */
  public static final int fmt_weekday = 0x7f1301a7;

  public static final int fmt_weekday_date = 0x7f1301a8;

  public static final int fmt_weekday_date_time = 0x7f1301a9;

  public static final int fmt_weekday_date_time_timezone = 0x7f1301aa;

  public static final int fmt_weekday_date_timezone = 0x7f1301ab;

  public static final int fmt_weekday_long = 0x7f1301ac;

  public static final int fmt_weekday_short = 0x7f1301ad;

  public static final int fmt_weekday_time = 0x7f1301ae;

  public static final int fmt_weekday_time_timezone = 0x7f1301af;

  public static final int fmt_weekday_timezone = 0x7f1301b0;

  /**
   * The two free__ names (0x7f1301b1 and 0x7f1301b2) come before free_account__ (0x7f1301b3),
   * because '_' sorts before 'a'.
   */
  public static final int free__native_store_finish_books_controller_title = 0x7f1301b1;

  public static final int free__native_store_selection_sub_default_more = 0x7f1301b2;

  public static final int free_account__login_main__bind = 0x7f1301b3;

  public static final int free_account__login_main__bind_error = 0x7f1301b4;

  public static final int free_account__login_main__login = 0x7f1301b5;

  public static final int free_account__login_main__login_error = 0x7f1301b6;

  public static final int free_account__profile_nickname_edit__cancel = 0x7f1301b7;

  public static final int free_account__profile_nickname_edit__hint = 0x7f1301b8;

  public static final int free_account__profile_nickname_edit__save = 0x7f1301b9;

  public static final int free_account__profile_nickname_edit__title = 0x7f1301ba;

  public static final int free_exit_recommend_defvalue = 0x7f1301bb;

  /**
   * friday, friday_short and friday_shortest are consecutive, at 0x7f1301bc, 0x7f1301bd and
   * 0x7f1301be, with the shorter names first. The weekday names are spread across the list: monday
   * is 0x7f1302b4 and yesterday's neighbour wednesday is 0x7f1305db. So there is no offset from a
   * weekday number to an ID.
   */
  public static final int friday = 0x7f1301bc;

  public static final int friday_short = 0x7f1301bd;

  public static final int friday_shortest = 0x7f1301be;

  /**
   * The numbering skips 0x7f1301bf after friday_shortest, and the general__ names begin at
   * 0x7f1301c0. They run to 0x7f130242, after which comes the single
   * general_calendar_events_permission_desc.
   */
  public static final int general__add_book_to_launcher__success = 0x7f1301c0;

  public static final int general__coin_not_enough = 0x7f1301c1;

  public static final int general__download_open_now = 0x7f1301c2;

  public static final int general__end_page_add_bookshelf_read = 0x7f1301c3;

  public static final int general__end_page_book_complete = 0x7f1301c4;

  public static final int general__end_page_book_off_shelf = 0x7f1301c5;

  public static final int general__end_page_book_to_be_continue = 0x7f1301c6;

  public static final int general__end_page_exchange = 0x7f1301c7;

  public static final int general__end_page_go_store = 0x7f1301c8;

  public static final int general__end_page_others_like_books_title = 0x7f1301c9;

  public static final int general__end_page_recommend_books_title = 0x7f1301ca;

  public static final int general__end_page_same_authors = 0x7f1301cb;

  public static final int general__end_page_summary = 0x7f1301cc;

  public static final int general__exempt_30_minute_ad = 0x7f1301cd;

  public static final int general__make_purchase_hint = 0x7f1301ce;

  public static final int general__make_purchase_rule_reminder = 0x7f1301cf;

  public static final int general__make_purchase_total = 0x7f1301d0;

  public static final int general__mimarket_download_not_supported = 0x7f1301d1;

  public static final int general__notification_toolbar_chapter_num = 0x7f1301d2;

  public static final int general__notification_toolbar_serial_update = 0x7f1301d3;

  public static final int general__notification_toolbar_serial_update_single = 0x7f1301d4;

  public static final int general__open_book_permission__desc = 0x7f1301d5;

  public static final int general__open_third_party_app_tip = 0x7f1301d6;

  public static final int general__personal_about_diaglog_copy_right_description = 0x7f1301d7;

  public static final int general__personal_about_diaglog_copy_right_title = 0x7f1301d8;

  public static final int general__personal_about_item_copy_right = 0x7f1301d9;

  public static final int general__reading_dialog_first_top_up = 0x7f1301da;

  public static final int general__reading_dialog_up_to_ivouchers_name = 0x7f1301db;

  public static final int general__reading_first_charge_card_go = 0x7f1301dc;

  public static final int general__reading_first_charge_ratio_off = 0x7f1301dd;

  public static final int general__reading_limited_time_left_text = 0x7f1301de;

  /**
   * The general__shared__ names run from about (0x7f1301df) to within_1minutes (0x7f130230). Right
   * after them comes general__shared_ad_unlock at 0x7f130231, because "shared__" sorts before
   * "shared_a".
   */
  public static final int general__shared__about = 0x7f1301df;

  public static final int general__shared__about_us = 0x7f1301e0;

  public static final int general__shared__ad_free_experience = 0x7f1301e1;

  public static final int general__shared__audio_chapter = 0x7f1301e2;

  public static final int general__shared__back = 0x7f1301e3;

  public static final int general__shared__before_s = 0x7f1301e4;

  public static final int general__shared__brand = 0x7f1301e5;

  public static final int general__shared__cancel = 0x7f1301e6;

  public static final int general__shared__cash_unit = 0x7f1301e7;

  public static final int general__shared__clear = 0x7f1301e8;

  public static final int general__shared__close = 0x7f1301e9;

  public static final int general__shared__comma = 0x7f1301ea;

  public static final int general__shared__committing = 0x7f1301eb;

  public static final int general__shared__confirm = 0x7f1301ec;

  public static final int general__shared__continue = 0x7f1301ed;

  public static final int general__shared__continue_download = 0x7f1301ee;

  public static final int general__shared__continue_upload = 0x7f1301ef;

  public static final int general__shared__d_days = 0x7f1301f0;

  public static final int general__shared__data_plan_download_prompt_for_mobile = 0x7f1301f1;

  public static final int general__shared__data_plan_upload_prompt__for_mobile = 0x7f1301f2;

  public static final int general__shared__download = 0x7f1301f3;

  public static final int general__shared__download_now = 0x7f1301f4;

  public static final int general__shared__download_prepare = 0x7f1301f5;

  public static final int general__shared__downloaded = 0x7f1301f6;

  public static final int general__shared__downloaded_all_chapters = 0x7f1301f7;

  public static final int general__shared__downloaded_chapter_error = 0x7f1301f8;

  public static final int general__shared__downloaded_failed = 0x7f1301f9;

  public static final int general__shared__downloaded_network_error = 0x7f1301fa;

  public static final int general__shared__downloaded_partial_chapters = 0x7f1301fb;

  public static final int general__shared__downloaded_to_latest_chapter = 0x7f1301fc;

  public static final int general__shared__downloading = 0x7f1301fd;

  public static final int general__shared__exit = 0x7f1301fe;

  public static final int general__shared__exit_title = 0x7f1301ff;

  public static final int general__shared__exit_unlock_page_login_reward = 0x7f130200;

  public static final int general__shared__favourite = 0x7f130201;

  public static final int general__shared__iknow = 0x7f130202;

  public static final int general__shared__installing = 0x7f130203;

  public static final int general__shared__insufficient_space = 0x7f130204;

  public static final int general__shared__invaild_book = 0x7f130205;

  public static final int general__shared__is_downloading = 0x7f130206;

  public static final int general__shared__launch = 0x7f130207;

  public static final int general__shared__loading = 0x7f130208;

  public static final int general__shared__local_time_error = 0x7f130209;

  public static final int general__shared__network_error = 0x7f13020a;

  public static final int general__shared__notify_download_on_mobile = 0x7f13020b;

  public static final int general__shared__ok = 0x7f13020c;

  public static final int general__shared__pause_download = 0x7f13020d;

  public static final int general__shared__push_server_accept = 0x7f13020e;

  public static final int general__shared__reading_task_claim = 0x7f13020f;

  public static final int general__shared__reading_task_finished = 0x7f130210;

  public static final int general__shared__recommend = 0x7f130211;

  public static final int general__shared__refresh_no_more = 0x7f130212;

  public static final int general__shared__refresh_web_button = 0x7f130213;

  public static final int general__shared__relogin_failed = 0x7f130214;

  public static final int general__shared__remove = 0x7f130215;

  public static final int general__shared__repair = 0x7f130216;

  public static final int general__shared__retry = 0x7f130217;

  public static final int general__shared__retry_download = 0x7f130218;

  public static final int general__shared__reward_get_failed = 0x7f130219;

  public static final int general__shared__reward_login_failed = 0x7f13021a;

  public static final int general__shared__reward_redeem_failed = 0x7f13021b;

  public static final int general__shared__saving_changes = 0x7f13021c;

  public static final int general__shared__scan = 0x7f13021d;

  public static final int general__shared__sd_card_unmounted = 0x7f13021e;

  public static final int general__shared__see_h5_detail = 0x7f13021f;

  public static final int general__shared__select_all = 0x7f130220;

  public static final int general__shared__slogan = 0x7f130221;

  public static final int general__shared__start_download_book = 0x7f130222;

  public static final int general__shared__stop = 0x7f130223;

  public static final int general__shared__stop_scan = 0x7f130224;

  /**
   * ten_thousand (0x7f130225) comes before thousand (0x7f130226) by spelling, not by size.
   */
  public static final int general__shared__ten_thousand = 0x7f130225;

  public static final int general__shared__thousand = 0x7f130226;

  public static final int general__shared__timed_reading_left = 0x7f130227;

  public static final int general__shared__timed_reading_nearly_over = 0x7f130228;

  public static final int general__shared__top_up = 0x7f130229;

  public static final int general__shared__top_up_success = 0x7f13022a;

  public static final int general__shared__unknown_error_code = 0x7f13022b;

  public static final int general__shared__unkown_book_format = 0x7f13022c;

  public static final int general__shared__unselect_all = 0x7f13022d;

  public static final int general__shared__watch_ad = 0x7f13022e;

  public static final int general__shared__web_error = 0x7f13022f;

  public static final int general__shared__within_1minutes = 0x7f130230;

  public static final int general__shared_ad_unlock = 0x7f130231;

  public static final int general__shared_ad_unlock_start_read = 0x7f130232;

  public static final int general__shared_free_time_left = 0x7f130233;

  public static final int general__shortcut_guide_controller__ok = 0x7f130234;

  public static final int general__shortcut_permission__desc = 0x7f130235;

  public static final int general__storage_permission__button = 0x7f130236;

  public static final int general__storage_permission__desc = 0x7f130237;

  public static final int general__store_tabs_config_defValue = 0x7f130238;

  public static final int general__wait_to_unlock_manager_center_title = 0x7f130239;

  public static final int general__wait_unlock_button_init_time_left = 0x7f13023a;

  public static final int general__wait_unlock_fiction_count_down_ticking_show = 0x7f13023b;

  public static final int general__wait_unlock_fiction_detail_count_down_completed = 0x7f13023c;

  public static final int general__wait_unlock_fiction_detail_unstart = 0x7f13023d;

  public static final int general__wait_unlock_tab_page_title_in_waiting = 0x7f13023e;

  public static final int general__wait_unlock_tab_page_title_unlocked = 0x7f13023f;

  public static final int general__web_window_view__copy = 0x7f130240;

  public static final int general__web_window_view__copy_notify = 0x7f130241;

  public static final int general__web_window_view__sys_client = 0x7f130242;

  /**
   * general_calendar_events_permission_desc gets 0x7f130243, after every general__ field. 'c'
   * sorts after '_', so a single underscore followed by a letter comes after all double-underscore
   * names with the same start.
   */
  public static final int general_calendar_events_permission_desc = 0x7f130243;

  public static final int go_me = 0x7f130244;

  /**
   * The numbering jumps from go_me (0x7f130244) to 0x7f130249 here, skipping four values,
   * 0x7f130245 to 0x7f130248.
   */
  public static final int googlepay_anonymous_merge_dialog_agree = 0x7f130249;

  public static final int googlepay_anonymous_merge_dialog_cancel = 0x7f13024a;

  public static final int googlepay_anonymous_merge_dialog_summary = 0x7f13024b;

  public static final int googlepay_anonymous_merge_dialog_title = 0x7f13024c;

  public static final int got_it = 0x7f13024d;

  public static final int guess_you_like = 0x7f13024e;

  /**
   * The ten heavenly_stems_ names take 0x7f13024f to 0x7f130258 in alphabetical order, from bing
   * to yi. Their offsets do not give any other ordering.
   */
  public static final int heavenly_stems_bing = 0x7f13024f;

  public static final int heavenly_stems_ding = 0x7f130250;

  public static final int heavenly_stems_geng = 0x7f130251;

  public static final int heavenly_stems_gui = 0x7f130252;

  public static final int heavenly_stems_ji = 0x7f130253;

  public static final int heavenly_stems_jia = 0x7f130254;

  public static final int heavenly_stems_ren = 0x7f130255;

  public static final int heavenly_stems_wu = 0x7f130256;

  public static final int heavenly_stems_xin = 0x7f130257;

  public static final int heavenly_stems_yi = 0x7f130258;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130259;

  public static final int icon_content_description = 0x7f13025a;

  public static final int income_expenses = 0x7f13025b;

  public static final int item_view_role_description = 0x7f13025c;

  /**
   * The numbering skips 0x7f13025d: item_view_role_description is 0x7f13025c and language is
   * 0x7f13025e.
   */
  public static final int language = 0x7f13025e;

  public static final int load_end = 0x7f13025f;

  public static final int load_failed = 0x7f130260;

  public static final int loading = 0x7f130261;

  public static final int login_fail = 0x7f130262;

  public static final int login_success = 0x7f130263;

  public static final int logout = 0x7f130264;

  public static final int logout_success_toast = 0x7f130265;

  public static final int m3_ref_typeface_brand_medium = 0x7f130266;

  public static final int m3_ref_typeface_brand_regular = 0x7f130267;

  public static final int m3_ref_typeface_plain_medium = 0x7f130268;

  public static final int m3_ref_typeface_plain_regular = 0x7f130269;

  public static final int m3_sys_motion_easing_emphasized = 0x7f13026a;

  /**
   * m3_sys_motion_easing_linear gets 0x7f130271, while the field above it is 0x7f13026a. Six
   * values, 0x7f13026b to 0x7f130270, are skipped between these neighbours.
   */
  public static final int m3_sys_motion_easing_linear = 0x7f130271;

  public static final int m3_sys_motion_easing_standard = 0x7f130272;

  /**
   * Two more values, 0x7f130273 and 0x7f130274, are skipped after m3_sys_motion_easing_standard
   * (0x7f130272). The material_ names start at 0x7f130275.
   */
  public static final int material_clock_display_divider = 0x7f130275;

  public static final int material_clock_toggle_content_description = 0x7f130276;

  public static final int material_hour_selection = 0x7f130277;

  public static final int material_hour_suffix = 0x7f130278;

  public static final int material_minute_selection = 0x7f130279;

  public static final int material_minute_suffix = 0x7f13027a;

  /**
   * The five material_motion_easing_ names are consecutive, from accelerated (0x7f13027b) to
   * standard (0x7f13027f), with nothing between them.
   */
  public static final int material_motion_easing_accelerated = 0x7f13027b;

  public static final int material_motion_easing_decelerated = 0x7f13027c;

  public static final int material_motion_easing_emphasized = 0x7f13027d;

  public static final int material_motion_easing_linear = 0x7f13027e;

  public static final int material_motion_easing_standard = 0x7f13027f;

  /**
   * material_slider_range_end (0x7f130280) comes before material_slider_range_start (0x7f130281)
   * because 'e' sorts before 's'. So a range's end label has the lower ID.
   */
  public static final int material_slider_range_end = 0x7f130280;

  public static final int material_slider_range_start = 0x7f130281;

  /**
   * material_timepicker_am is 0x7f130282 and material_timepicker_pm is 0x7f130286. The clock-mode,
   * hour and minute names sort between "am" and "pm", so the two halves of the day are not
   * adjacent.
   */
  public static final int material_timepicker_am = 0x7f130282;

  public static final int material_timepicker_clock_mode_description = 0x7f130283;

  public static final int material_timepicker_hour = 0x7f130284;

  public static final int material_timepicker_minute = 0x7f130285;

  public static final int material_timepicker_pm = 0x7f130286;

  public static final int material_timepicker_select_time = 0x7f130287;

  public static final int material_timepicker_text_input_mode_description = 0x7f130288;

  public static final int mcv2_back_button_desc = 0x7f130289;

  /**
   * mcv2_cc_is_off (0x7f13028a) comes before mcv2_cc_is_on (0x7f13028b) because 'f' sorts before
   * 'n'.
   */
  public static final int mcv2_cc_is_off = 0x7f13028a;

  public static final int mcv2_cc_is_on = 0x7f13028b;

  public static final int mcv2_error_dialog_button = 0x7f13028c;

  public static final int mcv2_ffwd_button_desc = 0x7f13028d;

  public static final int mcv2_full_screen_button_desc = 0x7f13028e;

  public static final int mcv2_launch_button_desc = 0x7f13028f;

  public static final int mcv2_music_artist_unknown_text = 0x7f130290;

  public static final int mcv2_music_title_unknown_text = 0x7f130291;

  public static final int mcv2_next_button_desc = 0x7f130292;

  public static final int mcv2_non_music_title_unknown_text = 0x7f130293;

  public static final int mcv2_overflow_left_button_desc = 0x7f130294;

  public static final int mcv2_overflow_right_button_desc = 0x7f130295;

  public static final int mcv2_pause_button_desc = 0x7f130296;

  public static final int mcv2_play_button_desc = 0x7f130297;

  public static final int mcv2_playback_error_text = 0x7f130298;

  public static final int mcv2_previous_button_desc = 0x7f130299;

  public static final int mcv2_replay_button_desc = 0x7f13029a;

  public static final int mcv2_rewind_button_desc = 0x7f13029b;

  public static final int mcv2_seek_bar_desc = 0x7f13029c;

  public static final int mcv2_settings_button_desc = 0x7f13029d;

  public static final int mcv2_video_quality_button_desc = 0x7f13029e;

  public static final int messenger_send_button_text = 0x7f13029f;

  public static final int midnight = 0x7f1302a0;

  /**
   * miuix_appcompat_action_mode_deselect_all (0x7f1302a1) comes before select_all (0x7f1302a2),
   * because 'd' sorts before 's'.
   */
  public static final int miuix_appcompat_action_mode_deselect_all = 0x7f1302a1;

  public static final int miuix_appcompat_action_mode_select_all = 0x7f1302a2;

  public static final int miuix_appcompat_action_mode_title_empty = 0x7f1302a3;

  public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f1302a4;

  public static final int miuix_appcompat_cancel_description = 0x7f1302a5;

  public static final int miuix_appcompat_confirm_description = 0x7f1302a6;

  public static final int miuix_appcompat_delete_description = 0x7f1302a7;

  public static final int miuix_appcompat_deselect_all_description = 0x7f1302a8;

  public static final int miuix_appcompat_search_action_mode_cancel = 0x7f1302a9;

  public static final int miuix_appcompat_search_input_description = 0x7f1302aa;

  public static final int miuix_appcompat_select_all_description = 0x7f1302ab;

  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f1302ac;

  public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f1302ad;

  public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f1302ae;

  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f1302af;

  public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f1302b0;

  public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f1302b1;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f1302b2;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f1302b3;

  /**
   * monday, monday_short and monday_shortest take 0x7f1302b4 to 0x7f1302b6. This follows the same
   * three-step pattern as friday.
   */
  public static final int monday = 0x7f1302b4;

  public static final int monday_short = 0x7f1302b5;

  public static final int monday_shortest = 0x7f1302b6;

  /**
   * Each month has three consecutive names: the bare name, then _short at +1, then _shortest at
   * +2. For example, month_may is 0x7f1302cf and month_may_shortest is 0x7f1302d1. This holds only
   * because nothing sorts between those names.
   */
  public static final int month_april = 0x7f1302b7;

  public static final int month_april_short = 0x7f1302b8;

  public static final int month_april_shortest = 0x7f1302b9;

  public static final int month_august = 0x7f1302ba;

  public static final int month_august_short = 0x7f1302bb;

  public static final int month_august_shortest = 0x7f1302bc;

  public static final int month_december = 0x7f1302bd;

  public static final int month_december_short = 0x7f1302be;

  public static final int month_december_shortest = 0x7f1302bf;

  public static final int month_february = 0x7f1302c0;

  public static final int month_february_short = 0x7f1302c1;

  public static final int month_february_shortest = 0x7f1302c2;

  /**
   * month_january is 0x7f1302c3, which is 12 above month_april (0x7f1302b7). The months are
   * alphabetical, so a month number times three cannot be added to month_april.
   */
  public static final int month_january = 0x7f1302c3;

  public static final int month_january_short = 0x7f1302c4;

  public static final int month_january_shortest = 0x7f1302c5;

  public static final int month_july = 0x7f1302c6;

  public static final int month_july_short = 0x7f1302c7;

  public static final int month_july_shortest = 0x7f1302c8;

  public static final int month_june = 0x7f1302c9;

  public static final int month_june_short = 0x7f1302ca;

  public static final int month_june_shortest = 0x7f1302cb;

  public static final int month_march = 0x7f1302cc;

  public static final int month_march_short = 0x7f1302cd;

  public static final int month_march_shortest = 0x7f1302ce;

  public static final int month_may = 0x7f1302cf;

  public static final int month_may_short = 0x7f1302d0;

  public static final int month_may_shortest = 0x7f1302d1;

  public static final int month_november = 0x7f1302d2;

  public static final int month_november_short = 0x7f1302d3;

  public static final int month_november_shortest = 0x7f1302d4;

  public static final int month_october = 0x7f1302d5;

  public static final int month_october_short = 0x7f1302d6;

  public static final int month_october_shortest = 0x7f1302d7;

  public static final int month_september = 0x7f1302d8;

  public static final int month_september_short = 0x7f1302d9;

  public static final int month_september_shortest = 0x7f1302da;

  public static final int more = 0x7f1302db;

  public static final int morning = 0x7f1302dc;

  public static final int mtrl_badge_numberless_content_description = 0x7f1302dd;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1302de;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1302df;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1302e0;

  /**
   * The mtrl_picker_ names run without a break from 0x7f1302e1 to 0x7f1302ff, in spelling order.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f1302e1;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1302e2;

  public static final int mtrl_picker_announce_current_selection = 0x7f1302e3;

  public static final int mtrl_picker_cancel = 0x7f1302e4;

  public static final int mtrl_picker_confirm = 0x7f1302e5;

  public static final int mtrl_picker_date_header_selected = 0x7f1302e6;

  public static final int mtrl_picker_date_header_title = 0x7f1302e7;

  public static final int mtrl_picker_date_header_unselected = 0x7f1302e8;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1302e9;

  public static final int mtrl_picker_invalid_format = 0x7f1302ea;

  public static final int mtrl_picker_invalid_format_example = 0x7f1302eb;

  public static final int mtrl_picker_invalid_format_use = 0x7f1302ec;

  public static final int mtrl_picker_invalid_range = 0x7f1302ed;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1302ee;

  public static final int mtrl_picker_out_of_range = 0x7f1302ef;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1302f0;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1302f1;

  public static final int mtrl_picker_range_header_selected = 0x7f1302f2;

  public static final int mtrl_picker_range_header_title = 0x7f1302f3;

  public static final int mtrl_picker_range_header_unselected = 0x7f1302f4;

  public static final int mtrl_picker_save = 0x7f1302f5;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1302f6;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1302f7;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1302f8;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1302f9;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1302fa;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1302fb;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1302fc;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1302fd;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1302fe;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1302ff;

  /**
   * mtrl_timepicker_confirm (0x7f130300) comes after every mtrl_picker_ name, because after
   * "mtrl_", 't' sorts after 'p'.
   */
  public static final int mtrl_timepicker_confirm = 0x7f130300;

  public static final int net_error = 0x7f130301;

  public static final int net_error__button_text = 0x7f130302;

  public static final int nickname = 0x7f130303;

  public static final int night = 0x7f130304;

  public static final int night_mode = 0x7f130305;

  public static final int no_transaction_history = 0x7f130306;

  public static final int no_updates_available = 0x7f130307;

  public static final int noon = 0x7f130308;

  /**
   * notifications gets 0x7f13030a, one step past a skipped 0x7f130309 after noon (0x7f130308). The
   * next field is 0x7f130312, so seven values, 0x7f13030b to 0x7f130311, are skipped after it.
   */
  public static final int notifications = 0x7f13030a;

  public static final int password_toggle_content_description = 0x7f130312;

  public static final int path_password_eye = 0x7f130313;

  public static final int path_password_eye_mask_strike_through = 0x7f130314;

  public static final int path_password_eye_mask_visible = 0x7f130315;

  public static final int path_password_strike_through = 0x7f130316;

  public static final int pause_button_content_description = 0x7f130317;

  /**
   * pay_failed_toast, pay_now and pay_success_toast (0x7f130318 to 0x7f13031a) come before
   * payment_method (0x7f13031b), because '_' sorts before 'm'.
   */
  public static final int pay_failed_toast = 0x7f130318;

  public static final int pay_now = 0x7f130319;

  public static final int pay_success_toast = 0x7f13031a;

  public static final int payment_method = 0x7f13031b;

  /**
   * The personal__ names run from 0x7f13031c to personal__welfare_thumbnail_label_free at
   * 0x7f1303cb. personalized_service follows at 0x7f1303cc, because 'i' sorts after '_'.
   */
  public static final int personal__about_view__already_latest = 0x7f13031c;

  public static final int personal__about_view__current_view = 0x7f13031d;

  public static final int personal__about_view__update = 0x7f13031e;

  public static final int personal__bonus_action_charge = 0x7f13031f;

  public static final int personal__bonus_action_consume = 0x7f130320;

  public static final int personal__bonus_action_expire = 0x7f130321;

  public static final int personal__bonus_action_get = 0x7f130322;

  public static final int personal__bonus_action_reading = 0x7f130323;

  public static final int personal__bonus_action_watch_video = 0x7f130324;

  public static final int personal__bonus_name = 0x7f130325;

  public static final int personal__bonus_related_rules = 0x7f130326;

  /**
   * personal__bonus_rules_answer_1 to _5 take 0x7f130327 to 0x7f13032b, and the question_1 to _5
   * names after them take 0x7f13032c to 0x7f130330. The question that goes with answer n is
   * therefore always five values higher, not next to it.
   */
  public static final int personal__bonus_rules_answer_1 = 0x7f130327;

  public static final int personal__bonus_rules_answer_2 = 0x7f130328;

  public static final int personal__bonus_rules_answer_3 = 0x7f130329;

  public static final int personal__bonus_rules_answer_4 = 0x7f13032a;

  public static final int personal__bonus_rules_answer_5 = 0x7f13032b;

  public static final int personal__bonus_rules_question_1 = 0x7f13032c;

  public static final int personal__bonus_rules_question_2 = 0x7f13032d;

  public static final int personal__bonus_rules_question_3 = 0x7f13032e;

  public static final int personal__bonus_rules_question_4 = 0x7f13032f;

  public static final int personal__bonus_rules_question_5 = 0x7f130330;

  public static final int personal__bonus_transactions = 0x7f130331;

  public static final int personal__book_storage_view__book_storage = 0x7f130332;

  public static final int personal__check_in__daily_task = 0x7f130333;

  public static final int personal__check_in__finished = 0x7f130334;

  public static final int personal__check_in__history_date = 0x7f130335;

  public static final int personal__check_in__item_title_checked = 0x7f130336;

  public static final int personal__check_in__item_title_unchecked_date = 0x7f130337;

  public static final int personal__check_in__play_count = 0x7f130338;

  public static final int personal__check_in__play_video = 0x7f130339;

  public static final int personal__check_in__redeem_reward = 0x7f13033a;

  public static final int personal__check_in__reward_video_task = 0x7f13033b;

  public static final int personal__check_in__start_reading = 0x7f13033c;

  public static final int personal__check_in_bonus_epxpiration_notice = 0x7f13033d;

  public static final int personal__check_in_calendar_description = 0x7f13033e;

  public static final int personal__check_in_calendar_title = 0x7f13033f;

  public static final int personal__check_in_checking_process = 0x7f130340;

  /**
   * personal__check_in_details_bonus_item_1 is 0x7f130341 and item_3 is 0x7f130342. The IDs are
   * consecutive even though the suffixes jump from 1 to 3, so a suffix does not map to an offset.
   */
  public static final int personal__check_in_details_bonus_item_1 = 0x7f130341;

  public static final int personal__check_in_details_bonus_item_3 = 0x7f130342;

  public static final int personal__check_in_details_bonus_title = 0x7f130343;

  public static final int personal__check_in_details_check_in_title = 0x7f130344;

  public static final int personal__check_in_details_item_1 = 0x7f130345;

  public static final int personal__check_in_details_item_2 = 0x7f130346;

  public static final int personal__check_in_failed_check_network = 0x7f130347;

  public static final int personal__check_in_failed_try_again = 0x7f130348;

  public static final int personal__check_in_more_bonus_tip = 0x7f130349;

  public static final int personal__check_in_one_day = 0x7f13034a;

  public static final int personal__check_in_reminder_explain = 0x7f13034b;

  public static final int personal__check_in_reminder_tip = 0x7f13034c;

  public static final int personal__check_in_result_success = 0x7f13034d;

  public static final int personal__check_in_rules = 0x7f13034e;

  public static final int personal__check_in_rules_item_3 = 0x7f13034f;

  public static final int personal__check_in_tips = 0x7f130350;

  public static final int personal__check_in_total_days = 0x7f130351;

  public static final int personal__check_in_welfare_center_title = 0x7f130352;

  public static final int personal__check_no_transactions = 0x7f130353;

  public static final int personal__daily_reward = 0x7f130354;

  public static final int personal__decide_log_out_cancel = 0x7f130355;

  public static final int personal__decide_log_out_confirm = 0x7f130356;

  public static final int personal__decide_log_out_retain_words = 0x7f130357;

  public static final int personal__decide_log_out_title = 0x7f130358;

  public static final int personal__decide_uncheck_personalized_cancel = 0x7f130359;

  public static final int personal__decide_uncheck_personalized_confirm = 0x7f13035a;

  public static final int personal__decide_uncheck_personalized_retain_words = 0x7f13035b;

  public static final int personal__decide_uncheck_personalized_title = 0x7f13035c;

  public static final int personal__experience_view__hour = 0x7f13035d;

  public static final int personal__experience_view__minute = 0x7f13035e;

  public static final int personal__experience_view__percentage_formatter = 0x7f13035f;

  public static final int personal__experience_view__percentage_formatter_precise = 0x7f130360;

  public static final int personal__experience_view__preference_reading_time = 0x7f130361;

  public static final int personal__experience_view__second = 0x7f130362;

  public static final int personal__experience_view__time_formatter = 0x7f130363;

  public static final int personal__failed_download_tasks_view__detail = 0x7f130364;

  public static final int personal__failed_download_tasks_view__ticker = 0x7f130365;

  public static final int personal__feed__download_book = 0x7f130366;

  public static final int personal__feed__downloading_book = 0x7f130367;

  public static final int personal__feed__downloading_paused = 0x7f130368;

  public static final int personal__feed__read_book = 0x7f130369;

  public static final int personal__feedback_refresh_contact_us = 0x7f13036a;

  public static final int personal__feedback_refresh_failed_close = 0x7f13036b;

  public static final int personal__feedback_refresh_failed_do_next = 0x7f13036c;

  public static final int personal__feedback_refresh_failed_retry = 0x7f13036d;

  public static final int personal__feedback_refresh_failed_title = 0x7f13036e;

  public static final int personal__feedback_refresh_payment_failed = 0x7f13036f;

  public static final int personal__feedback_refresh_payment_failed_hint = 0x7f130370;

  public static final int personal__feedback_refresh_refresh = 0x7f130371;

  public static final int personal__feedback_refresh_success_got_it = 0x7f130372;

  public static final int personal__feedback_refresh_success_title = 0x7f130373;

  public static final int personal__join_activity_title = 0x7f130374;

  public static final int personal__join_hint_book_delete_btn = 0x7f130375;

  public static final int personal__join_hint_book_description = 0x7f130376;

  public static final int personal__join_hint_book_title = 0x7f130377;

  public static final int personal__join_hint_book_upload_contact_email = 0x7f130378;

  public static final int personal__join_hint_book_upload_your_sample = 0x7f130379;

  public static final int personal__join_my_works = 0x7f13037a;

  public static final int personal__join_tab_bottom_join = 0x7f13037b;

  public static final int personal__join_tab_history = 0x7f13037c;

  public static final int personal__join_tab_join = 0x7f13037d;

  public static final int personal__join_tab_join_question = 0x7f13037e;

  public static final int personal__join_tab_joine_item1 = 0x7f13037f;

  public static final int personal__join_tab_joine_item2 = 0x7f130380;

  public static final int personal__join_tab_joine_item3 = 0x7f130381;

  public static final int personal__join_tab_joine_line1 = 0x7f130382;

  public static final int personal__join_tab_joine_line2 = 0x7f130383;

  public static final int personal__join_tab_more_hint = 0x7f130384;

  public static final int personal__join_tab_upload = 0x7f130385;

  public static final int personal__join_upload_bottom_submit = 0x7f130386;

  public static final int personal__join_upload_create_btn = 0x7f130387;

  public static final int personal__join_upload_fail_notice_result = 0x7f130388;

  public static final int personal__join_upload_fail_size_notice = 0x7f130389;

  public static final int personal__join_upload_fail_time_notice = 0x7f13038a;

  public static final int personal__join_upload_fail_too_many_books = 0x7f13038b;

  public static final int personal__join_upload_input_too_many_words = 0x7f13038c;

  public static final int personal__join_upload_need_exact_mail = 0x7f13038d;

  public static final int personal__join_upload_result_notice = 0x7f13038e;

  public static final int personal__join_upload_result_submit = 0x7f13038f;

  public static final int personal__join_upload_works_draft = 0x7f130390;

  public static final int personal__join_upload_works_no_description = 0x7f130391;

  public static final int personal__my_account = 0x7f130392;

  public static final int personal__personal_redeem_view__network_error = 0x7f130393;

  public static final int personal__personal_redeems_view__title = 0x7f130394;

  public static final int personal__personal_settings_view__accept_pushes = 0x7f130395;

  public static final int personal__personal_settings_view__feedback = 0x7f130396;

  public static final int personal__personal_settings_view__like_msg = 0x7f130397;

  public static final int personal__personal_settings_view__logoff_confirm = 0x7f130398;

  public static final int personal__personal_settings_view__others = 0x7f130399;

  public static final int personal__personal_settings_view__personalise = 0x7f13039a;

  public static final int personal__personal_settings_view__subscription = 0x7f13039b;

  public static final int personal__personal_settings_view__title = 0x7f13039c;

  public static final int personal__personal_settings_view__user_free_type = 0x7f13039d;

  public static final int personal__personalise_ad = 0x7f13039e;

  public static final int personal__personalise_push = 0x7f13039f;

  public static final int personal__personalise_recommend = 0x7f1303a0;

  public static final int personal__profile_user_id = 0x7f1303a1;

  public static final int personal__profile_user_id_copy_success = 0x7f1303a2;

  public static final int personal__purchase_list__empty = 0x7f1303a3;

  public static final int personal__read_history__add_to_bookshelf_failed = 0x7f1303a4;

  public static final int personal__read_history__day = 0x7f1303a5;

  public static final int personal__read_history__delete = 0x7f1303a6;

  public static final int personal__read_history__delete_count = 0x7f1303a7;

  public static final int personal__read_history__delete_dialog_title = 0x7f1303a8;

  public static final int personal__read_history__empty = 0x7f1303a9;

  public static final int personal__read_history__has_add_to_bookshelf = 0x7f1303aa;

  public static final int personal__read_history__history = 0x7f1303ab;

  public static final int personal__read_history__long_ago = 0x7f1303ac;

  public static final int personal__read_history__read_chapter = 0x7f1303ad;

  public static final int personal__read_history__week = 0x7f1303ae;

  public static final int personal__reading_history = 0x7f1303af;

  public static final int personal__refresh_coins = 0x7f1303b0;

  public static final int personal__running_download_tasks_view__detail = 0x7f1303b1;

  public static final int personal__running_download_tasks_view__ticker = 0x7f1303b2;

  public static final int personal__settings_recruit_content = 0x7f1303b3;

  public static final int personal__settings_recruit_contract_writer = 0x7f1303b4;

  public static final int personal__settings_recruit_ok = 0x7f1303b5;

  public static final int personal__settings_recruit_title = 0x7f1303b6;

  public static final int personal__shared_purchase_list = 0x7f1303b7;

  public static final int personal__shared_purchase_update_date = 0x7f1303b8;

  public static final int personal__simple_feedback_controller__qq_group_line = 0x7f1303b9;

  /**
   * The statistics_view__time_ names follow character order: 0 at 0x7f1303ba, then 12, 18 and 24,
   * with 6 last at 0x7f1303be. A loop that steps by six hours cannot step by one ID.
   */
  public static final int personal__statistics_view__time_0 = 0x7f1303ba;

  public static final int personal__statistics_view__time_12 = 0x7f1303bb;

  public static final int personal__statistics_view__time_18 = 0x7f1303bc;

  public static final int personal__statistics_view__time_24 = 0x7f1303bd;

  public static final int personal__statistics_view__time_6 = 0x7f1303be;

  public static final int personal__storage_item_view__free_space = 0x7f1303bf;

  public static final int personal__succeeded_download_tasks_view__detail = 0x7f1303c0;

  public static final int personal__succeeded_download_tasks_view__ticker = 0x7f1303c1;

  public static final int personal__task_view__title = 0x7f1303c2;

  public static final int personal__welfare_check_in_button = 0x7f1303c3;

  /**
   * welfare_details_bonus_item_1, _2 and _4 are consecutive at 0x7f1303c4 to 0x7f1303c6. This is
   * the same kind of jump as the check-in item numbers above.
   */
  public static final int personal__welfare_details_bonus_item_1 = 0x7f1303c4;

  public static final int personal__welfare_details_bonus_item_2 = 0x7f1303c5;

  public static final int personal__welfare_details_bonus_item_4 = 0x7f1303c6;

  public static final int personal__welfare_free_time_left = 0x7f1303c7;

  public static final int personal__welfare_rule_item_1 = 0x7f1303c8;

  public static final int personal__welfare_rule_item_2 = 0x7f1303c9;

  public static final int personal__welfare_rule_item_3 = 0x7f1303ca;

  public static final int personal__welfare_thumbnail_label_free = 0x7f1303cb;

  public static final int personalized_service = 0x7f1303cc;

  public static final int play_button_content_description = 0x7f1303cd;

  public static final int pm = 0x7f1303ce;

  /**
   * The numbering skips 0x7f1303cf: pm is 0x7f1303ce and privacy is 0x7f1303d0.
   */
  public static final int privacy = 0x7f1303d0;

  public static final int privacy_authorize_network_error = 0x7f1303d1;

  public static final int privacy_authorize_revoke_failed = 0x7f1303d2;

  public static final int privacy_authorize_revoke_success = 0x7f1303d3;

  public static final int privacy_authorize_revoking = 0x7f1303d4;

  public static final int privacy_dialog_next = 0x7f1303d5;

  public static final int privacy_dialog_revoke = 0x7f1303d6;

  public static final int privacy_dialog_text = 0x7f1303d7;

  public static final int privacy_dialog_text_next = 0x7f1303d8;

  public static final int privacy_dialog_title = 0x7f1303d9;

  public static final int privacy_security = 0x7f1303da;

  public static final int profile = 0x7f1303db;

  /**
   * The numbering skips 0x7f1303dc: profile is 0x7f1303db and purchase is 0x7f1303dd.
   */
  public static final int purchase = 0x7f1303dd;

  public static final int push = 0x7f1303de;

  /**
   * The reading__ names begin at 0x7f1303df and run to
   * reading__wait_to_unlock_toast_target_chapter at 0x7f1304ef. They are followed by the
   * single-underscore reading_ names from 0x7f1304f0.
   */
  public static final int reading__ad_free_timeout__cancel = 0x7f1303df;

  public static final int reading__ad_free_timeout__ok = 0x7f1303e0;

  public static final int reading__ad_unlock_ad_failed_too_many = 0x7f1303e1;

  public static final int reading__ad_unlock_continue = 0x7f1303e2;

  public static final int reading__ad_unlock_failed = 0x7f1303e3;

  public static final int reading__add_book_to_launcher_controller__cancel = 0x7f1303e4;

  public static final int reading__add_book_to_launcher_controller__do_not_show_in_7_days = 0x7f1303e5;

  public static final int reading__add_book_to_launcher_controller__never_show_again = 0x7f1303e6;

  public static final int reading__add_book_to_launcher_controller__ok = 0x7f1303e7;

  public static final int reading__add_note_view__alert_no = 0x7f1303e8;

  public static final int reading__add_note_view__alert_unsave_note = 0x7f1303e9;

  public static final int reading__add_note_view__alert_yes = 0x7f1303ea;

  public static final int reading__addnotedlg_view__cancel = 0x7f1303eb;

  public static final int reading__addnotedlg_view__note = 0x7f1303ec;

  public static final int reading__addnotedlg_view__save = 0x7f1303ed;

  public static final int reading__auto_pagedown_menu_view__accelerate = 0x7f1303ee;

  public static final int reading__auto_pagedown_menu_view__close = 0x7f1303ef;

  public static final int reading__auto_pagedown_menu_view__decelerate = 0x7f1303f0;

  public static final int reading__auto_pagedown_menu_view__speed = 0x7f1303f1;

  public static final int reading__bookmark_empty_view__hint = 0x7f1303f2;

  public static final int reading__bookmark_empty_view__no_bookmark = 0x7f1303f3;

  public static final int reading__chapter_error_view__content_error = 0x7f1303f4;

  public static final int reading__chapter_error_view__drm_error = 0x7f1303f5;

  public static final int reading__chapter_error_view__exception = 0x7f1303f6;

  public static final int reading__chapter_error_view__login_invalid = 0x7f1303f7;

  public static final int reading__chapter_error_view__memory_error = 0x7f1303f8;

  public static final int reading__chapter_error_view__nolink = 0x7f1303f9;

  public static final int reading__chapter_error_view__nonetwork = 0x7f1303fa;

  public static final int reading__chapter_error_view__pirate_parse_error = 0x7f1303fb;

  public static final int reading__chapter_error_view__server_error = 0x7f1303fc;

  public static final int reading__chapter_need_pay_1st_top_up_plus = 0x7f1303fd;

  public static final int reading__chapter_need_pay_bean_get_pay_bean = 0x7f1303fe;

  public static final int reading__chapter_need_pay_for_unlock_more = 0x7f1303ff;

  public static final int reading__chapter_need_pay_get_coins = 0x7f130400;

  public static final int reading__chapter_need_pay_view__auto_purchase_next = 0x7f130401;

  public static final int reading__chapter_need_pay_view__divider = 0x7f130402;

  public static final int reading__chapter_need_pay_view__receive = 0x7f130403;

  public static final int reading__chapter_need_pay_view__recharge = 0x7f130404;

  public static final int reading__chapter_need_pay_with_unlock_tomorrow = 0x7f130405;

  public static final int reading__chapter_not_purchased_view__pay_to_read = 0x7f130406;

  public static final int reading__chapter_pay_coins_unlock_more = 0x7f130407;

  public static final int reading__chapter_pay_thanks_reading = 0x7f130408;

  public static final int reading__check_error__choice_email = 0x7f130409;

  public static final int reading__collection_reward_all_redeemed = 0x7f13040a;

  public static final int reading__collection_reward_editor_choice = 0x7f13040b;

  public static final int reading__comment_empty_view__hint = 0x7f13040c;

  public static final int reading__comment_empty_view__no_comment = 0x7f13040d;

  public static final int reading__comment_item_view__sample_mark = 0x7f13040e;

  public static final int reading__comment_view__publish_comment_no_account = 0x7f13040f;

  public static final int reading__copytext__success = 0x7f130410;

  public static final int reading__custom_auto_open_pirate = 0x7f130411;

  public static final int reading__custom_background_color_tab_view__title = 0x7f130412;

  public static final int reading__custom_font__download_finish_toast = 0x7f130413;

  public static final int reading__custom_font__download_prompt_at_data_plan = 0x7f130414;

  public static final int reading__custom_font__download_title = 0x7f130415;

  public static final int reading__custom_font__download_toast = 0x7f130416;

  public static final int reading__custom_font_list_view__dk_font_package_description = 0x7f130417;

  public static final int reading__custom_font_list_view__dk_font_package_description_with_progress = 0x7f130418;

  public static final int reading__custom_font_list_view__download_all = 0x7f130419;

  public static final int reading__custom_font_list_view__en_font = 0x7f13041a;

  public static final int reading__custom_font_list_view__title = 0x7f13041b;

  public static final int reading__custom_font_list_view__zh_font = 0x7f13041c;

  public static final int reading__custom_screen_view__show_chapter_name = 0x7f13041d;

  public static final int reading__custom_screen_view__show_reading_status = 0x7f13041e;

  public static final int reading__custom_screen_view__show_system_bar = 0x7f13041f;

  public static final int reading__custom_text_color_tab_view__title = 0x7f130420;

  public static final int reading__custom_theme_color_view__edit = 0x7f130421;

  public static final int reading__custom_typesetting_view__indent = 0x7f130422;

  public static final int reading__custom_typesetting_view__lateral_margin = 0x7f130423;

  public static final int reading__custom_typesetting_view__line_gap = 0x7f130424;

  public static final int reading__custom_typesetting_view__para_spacing = 0x7f130425;

  public static final int reading__custom_typesetting_view__top_margin = 0x7f130426;

  public static final int reading__export_comments_view__export = 0x7f130427;

  public static final int reading__export_notes_author = 0x7f130428;

  public static final int reading__export_notes_item_note = 0x7f130429;

  public static final int reading__export_notes_prompt_title = 0x7f13042a;

  public static final int reading__export_notes_title = 0x7f13042b;

  public static final int reading__feedback_dialog_btn_cancel = 0x7f13042c;

  public static final int reading__feedback_dialog_btn_submit = 0x7f13042d;

  public static final int reading__feedback_dialog_case_1 = 0x7f13042e;

  public static final int reading__feedback_dialog_case_2 = 0x7f13042f;

  public static final int reading__feedback_dialog_case_3 = 0x7f130430;

  public static final int reading__feedback_dialog_case_4 = 0x7f130431;

  public static final int reading__feedback_dialog_case_5 = 0x7f130432;

  public static final int reading__feedback_dialog_input_hint = 0x7f130433;

  public static final int reading__feedback_dialog_input_toast = 0x7f130434;

  public static final int reading__feedback_dialog_title = 0x7f130435;

  public static final int reading__feedback_submit_toast_success = 0x7f130436;

  public static final int reading__navigation_current_book_cover_desc = 0x7f130437;

  public static final int reading__navigation_view__delete_annotation = 0x7f130438;

  public static final int reading__navigation_view__delete_bookmark = 0x7f130439;

  public static final int reading__navigation_view__delete_note = 0x7f13043a;

  public static final int reading__navigation_view__jump = 0x7f13043b;

  public static final int reading__newbie_guide__down = 0x7f13043c;

  public static final int reading__newbie_guide__menu = 0x7f13043d;

  public static final int reading__newbie_guide__up = 0x7f13043e;

  public static final int reading__reading_background_view__logo = 0x7f13043f;

  public static final int reading__reading_book_introduction = 0x7f130440;

  public static final int reading__reading_brightness_view__brightness = 0x7f130441;

  public static final int reading__reading_brightness_view__eyes_saving = 0x7f130442;

  public static final int reading__reading_error_commit = 0x7f130443;

  public static final int reading__reading_error_report = 0x7f130444;

  public static final int reading__reading_feedback_dialog_email_error_toast = 0x7f130445;

  public static final int reading__reading_feedback_dialog_email_hint = 0x7f130446;

  public static final int reading__reading_menu_bottom_view__brightness_bar = 0x7f130447;

  public static final int reading__reading_menu_bottom_view__progress = 0x7f130448;

  public static final int reading__reading_menu_bottom_view__progress_bar = 0x7f130449;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok = 0x7f13044a;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt = 0x7f13044b;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title = 0x7f13044c;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt = 0x7f13044d;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_title = 0x7f13044e;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt = 0x7f13044f;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title = 0x7f130450;

  public static final int reading__reading_menu_chapter_update_time = 0x7f130451;

  public static final int reading__reading_menu_view__add_launcher_shortcut = 0x7f130452;

  public static final int reading__reading_menu_view__back_to_bookshelf = 0x7f130453;

  public static final int reading__reading_menu_view__close_pirate = 0x7f130454;

  public static final int reading__reading_menu_view__daytime = 0x7f130455;

  public static final int reading__reading_menu_view__default_font = 0x7f130456;

  public static final int reading__reading_menu_view__go_to_store = 0x7f130457;

  public static final int reading__reading_menu_view__more = 0x7f130458;

  public static final int reading__reading_menu_view__navigation = 0x7f130459;

  public static final int reading__reading_menu_view__night = 0x7f13045a;

  public static final int reading__reading_menu_view__pirate_dialog_cancel = 0x7f13045b;

  public static final int reading__reading_menu_view__pirate_dialog_ok = 0x7f13045c;

  public static final int reading__reading_menu_view__pirate_dialog_title = 0x7f13045d;

  public static final int reading__reading_menu_view__purchase = 0x7f13045e;

  public static final int reading__reading_menu_view__search = 0x7f13045f;

  public static final int reading__reading_more_view__settings = 0x7f130460;

  public static final int reading__reading_option_more = 0x7f130461;

  public static final int reading__reading_options_view__brightness_auto = 0x7f130462;

  public static final int reading__reading_options_view__change_theme = 0x7f130463;

  public static final int reading__reading_options_view__font_size = 0x7f130464;

  public static final int reading__reading_page_menu_icon = 0x7f130465;

  public static final int reading__reading_pirate_hint_view__hint = 0x7f130466;

  public static final int reading__reading_prefs_view = 0x7f130467;

  /**
   * reading__reading_prefs_view__10min (0x7f130468) comes before __2min (0x7f130469) and __5min
   * (0x7f13046a). The order compares the first digits, 1, 2 and 5, not the numbers of minutes.
   */
  public static final int reading__reading_prefs_view__10min = 0x7f130468;

  public static final int reading__reading_prefs_view__2min = 0x7f130469;

  public static final int reading__reading_prefs_view__5min = 0x7f13046a;

  public static final int reading__reading_prefs_view__anim_3d = 0x7f13046b;

  public static final int reading__reading_prefs_view__anim_fade_in = 0x7f13046c;

  public static final int reading__reading_prefs_view__anim_hscroll = 0x7f13046d;

  public static final int reading__reading_prefs_view__anim_none = 0x7f13046e;

  public static final int reading__reading_prefs_view__anim_overlap = 0x7f13046f;

  public static final int reading__reading_prefs_view__anim_vscroll = 0x7f130470;

  public static final int reading__reading_prefs_view__animation = 0x7f130471;

  public static final int reading__reading_prefs_view__annotation_style = 0x7f130472;

  public static final int reading__reading_prefs_view__annotation_style_bubble = 0x7f130473;

  public static final int reading__reading_prefs_view__annotation_style_note = 0x7f130474;

  public static final int reading__reading_prefs_view__body_spacing = 0x7f130475;

  public static final int reading__reading_prefs_view__body_spacing_big = 0x7f130476;

  public static final int reading__reading_prefs_view__body_spacing_middle = 0x7f130477;

  public static final int reading__reading_prefs_view__body_spacing_none = 0x7f130478;

  public static final int reading__reading_prefs_view__body_spacing_small = 0x7f130479;

  public static final int reading__reading_prefs_view__forever = 0x7f13047a;

  public static final int reading__reading_prefs_view__left_tap = 0x7f13047b;

  public static final int reading__reading_prefs_view__left_tap_backward = 0x7f13047c;

  public static final int reading__reading_prefs_view__left_tap_forward = 0x7f13047d;

  public static final int reading__reading_prefs_view__operations = 0x7f13047e;

  public static final int reading__reading_prefs_view__rapid_slide = 0x7f13047f;

  public static final int reading__reading_prefs_view__read_last = 0x7f130480;

  public static final int reading__reading_prefs_view__screen_timeout = 0x7f130481;

  public static final int reading__reading_prefs_view__title = 0x7f130482;

  public static final int reading__reading_prefs_view__volume_key = 0x7f130483;

  public static final int reading__reading_reward_abandon = 0x7f130484;

  public static final int reading__reading_reward_continue_reading = 0x7f130485;

  public static final int reading__reading_reward_pay_bean_coin = 0x7f130486;

  public static final int reading__reading_reward_pay_bean_go_video_button = 0x7f130487;

  public static final int reading__reading_reward_pay_bean_go_video_desc = 0x7f130488;

  public static final int reading__reading_reward_pay_bean_go_video_title = 0x7f130489;

  public static final int reading__reading_reward_pay_bean_not_enough_button = 0x7f13048a;

  public static final int reading__reading_reward_pay_bean_not_enough_desc = 0x7f13048b;

  public static final int reading__reading_reward_pay_bean_not_enough_desc_number_text = 0x7f13048c;

  public static final int reading__reading_reward_pay_bean_not_enough_title = 0x7f13048d;

  public static final int reading__reading_reward_reminder_hint = 0x7f13048e;

  public static final int reading__reading_settings_more_fonts = 0x7f13048f;

  public static final int reading__reading_switch_font = 0x7f130490;

  public static final int reading__reading_tips_in_bookshelf = 0x7f130491;

  public static final int reading__reading_view__close = 0x7f130492;

  public static final int reading__reading_view__comment = 0x7f130493;

  public static final int reading__reading_view__share = 0x7f130494;

  public static final int reading__reading_view__toc = 0x7f130495;

  public static final int reading__recommend_read_count = 0x7f130496;

  public static final int reading__recommend_title = 0x7f130497;

  public static final int reading__remove_selected_items = 0x7f130498;

  public static final int reading__repair_cert_view__default_reason = 0x7f130499;

  public static final int reading__search_text_view__empty_hint = 0x7f13049a;

  public static final int reading__search_text_view__nosearch_result = 0x7f13049b;

  public static final int reading__seek_page_view__next_chapter = 0x7f13049c;

  public static final int reading__seek_page_view__prev_chapter = 0x7f13049d;

  public static final int reading__selection_bar_view__copy = 0x7f13049e;

  public static final int reading__selection_bar_view__delete = 0x7f13049f;

  public static final int reading__settings_dlg_label_more_options = 0x7f1304a0;

  public static final int reading__settings_dlg_label_normal_setting = 0x7f1304a1;

  public static final int reading__settings_pref_auto_pay_unlock = 0x7f1304a2;

  public static final int reading__settings_pref_brightness_system = 0x7f1304a3;

  public static final int reading__settings_pref_healthy_read = 0x7f1304a4;

  public static final int reading__settings_pref_next_page_anim = 0x7f1304a5;

  public static final int reading__settings_pref_rtl_click = 0x7f1304a6;

  public static final int reading__settings_pref_screen_off_time = 0x7f1304a7;

  public static final int reading__settings_pref_show_menu_button = 0x7f1304a8;

  /**
   * The timeout option names go 15min (0x7f1304a9), 30min, then 5min (0x7f1304ab), followed by
   * always_on and follow_system. So the shortest timeout has the highest of the three minute IDs.
   */
  public static final int reading__settings_timeout_option_15min = 0x7f1304a9;

  public static final int reading__settings_timeout_option_30min = 0x7f1304aa;

  public static final int reading__settings_timeout_option_5min = 0x7f1304ab;

  public static final int reading__settings_timeout_option_always_on = 0x7f1304ac;

  public static final int reading__settings_timeout_option_follow_system = 0x7f1304ad;

  public static final int reading__settings_title_brightness = 0x7f1304ae;

  public static final int reading__settings_title_font_default = 0x7f1304af;

  public static final int reading__settings_title_font_size = 0x7f1304b0;

  public static final int reading__settings_title_font_style = 0x7f1304b1;

  public static final int reading__settings_title_row_space = 0x7f1304b2;

  public static final int reading__settings_title_theme = 0x7f1304b3;

  public static final int reading__shared__add_to_bookshelf = 0x7f1304b4;

  public static final int reading__shared__add_to_bookshelf_message = 0x7f1304b5;

  public static final int reading__shared__add_to_bookshelf_no = 0x7f1304b6;

  public static final int reading__shared__add_to_bookshelf_ok = 0x7f1304b7;

  public static final int reading__shared__buy_to_read = 0x7f1304b8;

  public static final int reading__shared__click_to_retry = 0x7f1304b9;

  public static final int reading__shared__collapse = 0x7f1304ba;

  public static final int reading__shared__download_full_book = 0x7f1304bb;

  public static final int reading__shared__download_prompt = 0x7f1304bc;

  public static final int reading__shared__download_prompt1 = 0x7f1304bd;

  public static final int reading__shared__downloading = 0x7f1304be;

  public static final int reading__shared__expand = 0x7f1304bf;

  public static final int reading__shared__eyes_saving_off = 0x7f1304c0;

  public static final int reading__shared__eyes_saving_on = 0x7f1304c1;

  public static final int reading__shared__fail_to_open_book = 0x7f1304c2;

  public static final int reading__shared__fail_to_repair_cert = 0x7f1304c3;

  public static final int reading__shared__has_add_to_bookshelf = 0x7f1304c4;

  public static final int reading__shared__has_add_to_bookshelf_failed = 0x7f1304c5;

  public static final int reading__shared__high_quality = 0x7f1304c6;

  public static final int reading__shared__low_quality = 0x7f1304c7;

  public static final int reading__shared__no_open_params = 0x7f1304c8;

  public static final int reading__shared__page_loading = 0x7f1304c9;

  public static final int reading__shared__page_num_with_total_pages = 0x7f1304ca;

  public static final int reading__shared__pages_left = 0x7f1304cb;

  public static final int reading__shared__quit_recommend = 0x7f1304cc;

  public static final int reading__shared__quit_recommend_no = 0x7f1304cd;

  public static final int reading__shared__quit_recommend_ok = 0x7f1304ce;

  /**
   * The four reach_ names take 0x7f1304cf to 0x7f1304d2 in the order first_chapter, first_page,
   * last_chapter, last_page.
   */
  public static final int reading__shared__reach_first_chapter = 0x7f1304cf;

  public static final int reading__shared__reach_first_page = 0x7f1304d0;

  public static final int reading__shared__reach_last_chapter = 0x7f1304d1;

  public static final int reading__shared__reach_last_page = 0x7f1304d2;

  public static final int reading__shared__reward_video = 0x7f1304d3;

  public static final int reading__shared__reward_video_ad_free_time = 0x7f1304d4;

  public static final int reading__shared__reward_video_desc = 0x7f1304d5;

  public static final int reading__shared__reward_video_desc_i_know = 0x7f1304d6;

  public static final int reading__shared__reward_video_desc_info = 0x7f1304d7;

  public static final int reading__shared__reward_video_desc_without_line = 0x7f1304d8;

  public static final int reading__shared__sync_down_reading_progress_ok = 0x7f1304d9;

  public static final int reading__shared__sync_down_reading_progress_prompt2 = 0x7f1304da;

  public static final int reading__shared__sync_down_reading_progress_prompt3 = 0x7f1304db;

  public static final int reading__shared__sync_down_reading_progress_title = 0x7f1304dc;

  public static final int reading__shared__timeout = 0x7f1304dd;

  /**
   * toc_current, toc_normal and toc_reverse are consecutive at 0x7f1304de to 0x7f1304e0, in
   * spelling order.
   */
  public static final int reading__shared__toc_current = 0x7f1304de;

  public static final int reading__shared__toc_normal = 0x7f1304df;

  public static final int reading__shared__toc_reverse = 0x7f1304e0;

  public static final int reading__textinteract_view___share = 0x7f1304e1;

  public static final int reading__toast_free_end = 0x7f1304e2;

  public static final int reading__toast_free_left_patten = 0x7f1304e3;

  public static final int reading__toc_empty_view__no_toc = 0x7f1304e4;

  public static final int reading__tts_notification_view__prefix = 0x7f1304e5;

  public static final int reading__wait_chapter_need_pay_for_coins = 0x7f1304e6;

  public static final int reading__wait_chapter_need_pay_unlock_more = 0x7f1304e7;

  public static final int reading__wait_to_unlock_intro = 0x7f1304e8;

  public static final int reading__wait_to_unlock_intro_tips = 0x7f1304e9;

  public static final int reading__wait_to_unlock_right_dialog_content = 0x7f1304ea;

  public static final int reading__wait_to_unlock_right_dialog_title = 0x7f1304eb;

  public static final int reading__wait_to_unlock_right_dialog_use = 0x7f1304ec;

  public static final int reading__wait_to_unlock_toast_go_to_chapter = 0x7f1304ed;

  public static final int reading__wait_to_unlock_toast_success = 0x7f1304ee;

  public static final int reading__wait_to_unlock_toast_target_chapter = 0x7f1304ef;

  /**
   * reading_shared_add_to_library (0x7f1304f0) comes after every reading__ name, because 's' sorts
   * after '_' at that position.
   */
  public static final int reading_shared_add_to_library = 0x7f1304f0;

  public static final int reading_shared_added_in_library = 0x7f1304f1;

  public static final int reading_shared_do_you_like_it_add_lib = 0x7f1304f2;

  public static final int reading_unlock_items_empty_tips = 0x7f1304f3;

  public static final int reading_unlock_items_list_recommend_intro_tips = 0x7f1304f4;

  public static final int reading_wait_unlock_prefix = 0x7f1304f5;

  /**
   * The reeading__ names, spelled as they stand, take 0x7f1304f6 to 0x7f130501. They follow all
   * the reading names because their third character, 'e', sorts after 'a'.
   */
  public static final int reeading__reading_feedback_dialog_button_submit = 0x7f1304f6;

  public static final int reeading__reading_feedback_dialog_input_empty_toast = 0x7f1304f7;

  public static final int reeading__reading_feedback_dialog_input_hint = 0x7f1304f8;

  public static final int reeading__reading_feedback_dialog_input_submit_failed_toast = 0x7f1304f9;

  public static final int reeading__reading_feedback_dialog_input_submit_success_toast = 0x7f1304fa;

  public static final int reeading__reading_feedback_dialog_input_title = 0x7f1304fb;

  public static final int reeading__reading_feedback_dialog_issue_case1 = 0x7f1304fc;

  public static final int reeading__reading_feedback_dialog_issue_case2 = 0x7f1304fd;

  public static final int reeading__reading_feedback_dialog_issue_case3 = 0x7f1304fe;

  public static final int reeading__reading_feedback_dialog_issue_case4 = 0x7f1304ff;

  public static final int reeading__reading_feedback_dialog_issue_case5 = 0x7f130500;

  public static final int reeading__reading_feedback_dialog_title = 0x7f130501;

  public static final int refresh = 0x7f130502;

  public static final int report_no_network_error = 0x7f130503;

  /**
   * saturday gets 0x7f13050b, while report_no_network_error above it is 0x7f130503. Seven values,
   * 0x7f130504 to 0x7f13050a, are skipped.
   */
  public static final int saturday = 0x7f13050b;

  public static final int saturday_short = 0x7f13050c;

  public static final int saturday_shortest = 0x7f13050d;

  public static final int scanning_info = 0x7f13050e;

  public static final int scanning_write_db = 0x7f13050f;

  public static final int search_menu_title = 0x7f130510;

  public static final int settings = 0x7f130511;

  public static final int signin_tips_1 = 0x7f130512;

  public static final int signin_tips_2 = 0x7f130513;

  public static final int signin_tips_3 = 0x7f130514;

  public static final int signin_with_facebook = 0x7f130515;

  public static final int signin_with_google = 0x7f130516;

  public static final int skip_to_next_item_button_content_description = 0x7f130517;

  public static final int skip_to_previous_item_button_content_description = 0x7f130518;

  public static final int sku_all = 0x7f130519;

  public static final int software_update = 0x7f13051a;

  /**
   * The solar_term_ names take 24 consecutive values, 0x7f13051b to 0x7f130532, in alphabetical
   * order of their English words. Their offsets do not give any other ordering.
   */
  public static final int solar_term_autumn_begins = 0x7f13051b;

  public static final int solar_term_autumn_equinox = 0x7f13051c;

  public static final int solar_term_clear_and_bright = 0x7f13051d;

  public static final int solar_term_cold_dews = 0x7f13051e;

  public static final int solar_term_grain_buds = 0x7f13051f;

  public static final int solar_term_grain_in_ear = 0x7f130520;

  public static final int solar_term_grain_rain = 0x7f130521;

  public static final int solar_term_great_cold = 0x7f130522;

  public static final int solar_term_great_heat = 0x7f130523;

  public static final int solar_term_heavy_snow = 0x7f130524;

  public static final int solar_term_hoar_frost_falls = 0x7f130525;

  public static final int solar_term_insects_awaken = 0x7f130526;

  public static final int solar_term_light_snow = 0x7f130527;

  public static final int solar_term_slight_cold = 0x7f130528;

  public static final int solar_term_slight_heat = 0x7f130529;

  public static final int solar_term_spring_begins = 0x7f13052a;

  public static final int solar_term_stopping_the_heat = 0x7f13052b;

  public static final int solar_term_summer_begins = 0x7f13052c;

  public static final int solar_term_summer_solstice = 0x7f13052d;

  public static final int solar_term_the_rains = 0x7f13052e;

  public static final int solar_term_vernal_equinox = 0x7f13052f;

  public static final int solar_term_white_dews = 0x7f130530;

  public static final int solar_term_winter_begins = 0x7f130531;

  public static final int solar_term_winter_solstice = 0x7f130532;

  public static final int splash__access_dialog_agree = 0x7f130533;

  public static final int splash__access_dialog_protect = 0x7f130534;

  /**
   * srl_component_falsify (0x7f130535) and srl_content_empty (0x7f130536) come before the footer
   * and header groups. This is decided by the letters after "srl_c": 'm' sorts before 'n'.
   */
  public static final int srl_component_falsify = 0x7f130535;

  public static final int srl_content_empty = 0x7f130536;

  /**
   * The srl_footer_ names take 0x7f130537 to 0x7f13053d and the srl_header_ names take 0x7f13053e
   * to 0x7f130545. A footer state and the matching header state are therefore about seven values
   * apart, not paired.
   */
  public static final int srl_footer_failed = 0x7f130537;

  public static final int srl_footer_finish = 0x7f130538;

  public static final int srl_footer_loading = 0x7f130539;

  public static final int srl_footer_nothing = 0x7f13053a;

  public static final int srl_footer_pulling = 0x7f13053b;

  public static final int srl_footer_refreshing = 0x7f13053c;

  public static final int srl_footer_release = 0x7f13053d;

  public static final int srl_header_failed = 0x7f13053e;

  public static final int srl_header_finish = 0x7f13053f;

  public static final int srl_header_loading = 0x7f130540;

  public static final int srl_header_pulling = 0x7f130541;

  public static final int srl_header_refreshing = 0x7f130542;

  public static final int srl_header_release = 0x7f130543;

  public static final int srl_header_secondary = 0x7f130544;

  public static final int srl_header_update = 0x7f130545;

  public static final int status_bar_notification_info_overflow = 0x7f130546;

  public static final int storage_internal = 0x7f130547;

  public static final int storage_sd_card = 0x7f130548;

  public static final int storage_usb = 0x7f130549;

  /**
   * store (0x7f13054a) comes before all its longer relatives. The store__ names follow from
   * 0x7f13054b to 0x7f130592, then store_comment__, store_feed_ and store_fiction_ at 0x7f130593
   * to 0x7f130595.
   */
  public static final int store = 0x7f13054a;

  public static final int store__audio__album_count = 0x7f13054b;

  public static final int store__audio__play_count = 0x7f13054c;

  public static final int store__audio__view_more = 0x7f13054d;

  public static final int store__change_log_view__title = 0x7f13054e;

  public static final int store__choose_gender_view__desc = 0x7f13054f;

  public static final int store__choose_gender_view__female = 0x7f130550;

  public static final int store__choose_gender_view__male = 0x7f130551;

  public static final int store__comic__count = 0x7f130552;

  public static final int store__continue_read = 0x7f130553;

  public static final int store__continue_read_last_chapter_num = 0x7f130554;

  public static final int store__continue_read_last_percent = 0x7f130555;

  public static final int store__fiction_copyright_item = 0x7f130556;

  public static final int store__fiction_detail__all = 0x7f130557;

  public static final int store__fiction_detail__intro = 0x7f130558;

  public static final int store__fiction_detail__surpass_percent = 0x7f130559;

  public static final int store__fiction_detail_added_to_bookshelf = 0x7f13055a;

  public static final int store__fiction_detail_age = 0x7f13055b;

  public static final int store__fiction_detail_continue_read = 0x7f13055c;

  public static final int store__fiction_detail_invert_order = 0x7f13055d;

  public static final int store__fiction_detail_more = 0x7f13055e;

  public static final int store__fiction_detail_popular_format = 0x7f13055f;

  public static final int store__fiction_detail_positive_order = 0x7f130560;

  public static final int store__fiction_detail_price_format = 0x7f130561;

  public static final int store__fiction_detail_read_format = 0x7f130562;

  public static final int store__fiction_detail_read_format_big = 0x7f130563;

  public static final int store__fiction_detail_reading = 0x7f130564;

  public static final int store__fiction_detail_recommend = 0x7f130565;

  public static final int store__fiction_detail_right = 0x7f130566;

  public static final int store__fiction_detail_summary = 0x7f130567;

  public static final int store__fiction_detail_toc = 0x7f130568;

  public static final int store__fiction_detail_update_date = 0x7f130569;

  public static final int store__fiction_detail_update_to = 0x7f13056a;

  public static final int store__fiction_detail_view__freeread = 0x7f13056b;

  public static final int store__fiction_detail_view_all_free = 0x7f13056c;

  public static final int store__fiction_detail_view_free_time_left = 0x7f13056d;

  public static final int store__fiction_detail_view_label_free = 0x7f13056e;

  public static final int store__fiction_rank_popular_format = 0x7f13056f;

  public static final int store__fiction_read_recommend_title = 0x7f130570;

  public static final int store__fiction_recommend = 0x7f130571;

  public static final int store__label_recommend = 0x7f130572;

  public static final int store__language_switch_dialog_button_switch = 0x7f130573;

  public static final int store__language_switch_dialog_title = 0x7f130574;

  public static final int store__mi_live__updating = 0x7f130575;

  public static final int store__search__guess_like = 0x7f130576;

  public static final int store__search__hint = 0x7f130577;

  public static final int store__search__look_more = 0x7f130578;

  public static final int store__search__report_book = 0x7f130579;

  public static final int store__search__report_book_author_hint = 0x7f13057a;

  public static final int store__search__report_book_fail = 0x7f13057b;

  public static final int store__search__report_book_success = 0x7f13057c;

  public static final int store__search__report_book_title = 0x7f13057d;

  public static final int store__search__report_book_title_hint = 0x7f13057e;

  public static final int store__search__report_book_write_book_name = 0x7f13057f;

  public static final int store__search__search_times = 0x7f130580;

  public static final int store__search_empty_text = 0x7f130581;

  public static final int store__search_view__empty = 0x7f130582;

  public static final int store__share_loading = 0x7f130583;

  public static final int store__share_loading_fail_retry = 0x7f130584;

  public static final int store__share_loading_no_more = 0x7f130585;

  public static final int store__shared__author = 0x7f130586;

  public static final int store__shared__book_search = 0x7f130587;

  public static final int store__shared__creating_order = 0x7f130588;

  public static final int store__shared__fail_to_find_book = 0x7f130589;

  public static final int store__shared__finish = 0x7f13058a;

  public static final int store__shared__free = 0x7f13058b;

  public static final int store__shared__serialize = 0x7f13058c;

  /**
   * store__shared__word_count (0x7f13058d) comes before word_count_million and
   * word_count_thousand. Those two are ordered by spelling, not magnitude: million is 0x7f13058e
   * and thousand is 0x7f13058f.
   */
  public static final int store__shared__word_count = 0x7f13058d;

  public static final int store__shared__word_count_million = 0x7f13058e;

  public static final int store__shared__word_count_thousand = 0x7f13058f;

  public static final int store__shopping_cart_empty_view__go_store = 0x7f130590;

  public static final int store__shopping_cart_payment_view__special_event = 0x7f130591;

  public static final int store__store_tabs_fallback_selection = 0x7f130592;

  public static final int store_comment__reply_to_prefix = 0x7f130593;

  public static final int store_feed_book_list_exchange = 0x7f130594;

  public static final int store_fiction_detail_view_start_read = 0x7f130595;

  /**
   * sunday gets 0x7f130597, skipping 0x7f130596 after store_fiction_detail_view_start_read
   * (0x7f130595).
   */
  public static final int sunday = 0x7f130597;

  public static final int sunday_short = 0x7f130598;

  public static final int sunday_shortest = 0x7f130599;

  public static final int surfing__home_main_discovery = 0x7f13059a;

  public static final int surfing__shared__discovery = 0x7f13059b;

  public static final int surfing__shared__library = 0x7f13059c;

  public static final int surfing__shared__me = 0x7f13059d;

  public static final int surfing__shared__vip_store = 0x7f13059e;

  public static final int terms_policy = 0x7f13059f;

  public static final int terms_use = 0x7f1305a0;

  /**
   * The forty the_ names take 0x7f1305a1 to 0x7f1305c8 in alphabetical order. Their position does
   * not reflect their order in any calendar.
   */
  public static final int the_anniversary_of_lifting_martial_law = 0x7f1305a1;

  public static final int the_anti_aggression_day = 0x7f1305a2;

  public static final int the_arbor_day = 0x7f1305a3;

  public static final int the_armed_forces_day = 0x7f1305a4;

  public static final int the_armys_day = 0x7f1305a5;

  public static final int the_childrens_day = 0x7f1305a6;

  public static final int the_chinese_youth_day = 0x7f1305a7;

  public static final int the_christmas_day = 0x7f1305a8;

  public static final int the_double_ninth_festival = 0x7f1305a9;

  public static final int the_dragon_boat_festival = 0x7f1305aa;

  public static final int the_easter_day = 0x7f1305ab;

  public static final int the_eve_of_the_spring_festival = 0x7f1305ac;

  /**
   * The ordinal day names are ordered by spelling, not by count. the_fifth_day is 0x7f1305ad,
   * the_forth_day (spelled as it stands) 0x7f1305af, the_second_day 0x7f1305bd, the_seventh_day
   * 0x7f1305be, the_sixth_day 0x7f1305bf and the_third_day 0x7f1305c3.
   */
  public static final int the_fifth_day = 0x7f1305ad;

  public static final int the_fools_day = 0x7f1305ae;

  public static final int the_forth_day = 0x7f1305af;

  public static final int the_hksar_establishment_day = 0x7f1305b0;

  public static final int the_international_womens_day = 0x7f1305b1;

  public static final int the_laba_festival = 0x7f1305b2;

  public static final int the_labour_day = 0x7f1305b3;

  public static final int the_lantern_festival = 0x7f1305b4;

  public static final int the_mid_autumn_festival = 0x7f1305b5;

  public static final int the_national_day = 0x7f1305b6;

  public static final int the_national_father_day = 0x7f1305b7;

  public static final int the_new_years_day = 0x7f1305b8;

  public static final int the_night_of_sevens = 0x7f1305b9;

  public static final int the_partys_day = 0x7f1305ba;

  public static final int the_peace_day = 0x7f1305bb;

  public static final int the_retrocession_day = 0x7f1305bc;

  public static final int the_second_day = 0x7f1305bd;

  public static final int the_seventh_day = 0x7f1305be;

  public static final int the_sixth_day = 0x7f1305bf;

  public static final int the_spirit_festival = 0x7f1305c0;

  public static final int the_spring_festival = 0x7f1305c1;

  public static final int the_teachers_day = 0x7f1305c2;

  public static final int the_third_day = 0x7f1305c3;

  public static final int the_tw_childrens_day = 0x7f1305c4;

  public static final int the_tw_youth_day = 0x7f1305c5;

  public static final int the_united_nations_day = 0x7f1305c6;

  public static final int the_valentines_day = 0x7f1305c7;

  public static final int the_water_lantern_festival = 0x7f1305c8;

  /**
   * thursday (0x7f1305c9), tuesday (0x7f1305d2) and wednesday (0x7f1305db) each begin a
   * three-value run like friday's. Between them sit names such as time_picker_ and today.
   */
  public static final int thursday = 0x7f1305c9;

  public static final int thursday_short = 0x7f1305ca;

  public static final int thursday_shortest = 0x7f1305cb;

  public static final int time_picker_dialog_title = 0x7f1305cc;

  public static final int time_picker_label_hour = 0x7f1305cd;

  public static final int time_picker_label_minute = 0x7f1305ce;

  /**
   * today (0x7f1305cf) and tomorrow (0x7f1305d0) are adjacent, but yesterday is the last field at
   * 0x7f1305e5. So the three relative-day labels cannot be reached from one another by a fixed
   * step.
   */
  public static final int today = 0x7f1305cf;

  public static final int tomorrow = 0x7f1305d0;

  public static final int top_up = 0x7f1305d1;

  public static final int tuesday = 0x7f1305d2;

  public static final int tuesday_short = 0x7f1305d3;

  public static final int tuesday_shortest = 0x7f1305d4;

  public static final int unauthorized_toast = 0x7f1305d5;

  public static final int user_account_sign_in_toast = 0x7f1305d6;

  /**
   * The numbering skips 0x7f1305d7 and 0x7f1305d8 after user_account_sign_in_toast (0x7f1305d6).
   * verify_error_again_title then comes before verify_error_title, because 'a' sorts before 't'.
   */
  public static final int verify_error_again_title = 0x7f1305d9;

  public static final int verify_error_title = 0x7f1305da;

  public static final int wednesday = 0x7f1305db;

  public static final int wednesday_short = 0x7f1305dc;

  public static final int wednesday_shortest = 0x7f1305dd;

  /**
   * The welcome__ names (0x7f1305de to 0x7f1305e2) come before welcome_skip (0x7f1305e3) and
   * welcome_to (0x7f1305e4), because '_' sorts before 's' and 't'.
   */
  public static final int welcome__privacy_policy = 0x7f1305de;

  public static final int welcome__privacy_policy_description = 0x7f1305df;

  public static final int welcome__privacy_policy_text1 = 0x7f1305e0;

  public static final int welcome__privacy_policy_text2 = 0x7f1305e1;

  public static final int welcome__privacy_policy_text3 = 0x7f1305e2;

  public static final int welcome_skip = 0x7f1305e3;

  public static final int welcome_to = 0x7f1305e4;

  /**
   * yesterday has the highest value, 0x7f1305e5. The values from 0x7f130000 to here span 1510
   * numbers. The skips noted above add up to 42 values that no field here holds, so the field
   * count is 1468, not 1510.
   */
  public static final int yesterday = 0x7f1305e5;
}
