/*
 * Gives each string resource name a fixed int ID, as 1491 public static final int constants in a
 * final class with no methods and no mutable state, so code can refer to a string by constant
 * rather than by its text. Every value has the form 0x7f11NNNN. 0x7f is the package byte that
 * Android builds give an app's own resources, and 0x11 is the type byte that all of these
 * constants share. The low 16 bits are an entry index running from 0x0000 to 0x05e5 (0 to 1509).
 * Names are sorted by character code and the values rise with them, so a constant's index follows
 * its spelling, not what its name refers to. No call order applies. Each field is a compile-time
 * constant, so the compiler copies its value into any class that uses it, and that class sees a
 * changed value only after it is recompiled.
 */
package com.mellador.ad;

/**
 * The class is final, so it cannot be extended, and it declares no constructor, so Java supplies a
 * public no-argument one; an instance would carry nothing, because every member is static. Every
 * field is a constant variable, so any of them can appear as a case label in a switch over an int
 * ID. Two constants with the same value would make such a switch fail to compile. The $ in the
 * class name is an ordinary identifier character here, so callers write R$string.name.
 */
public final class R$string {
  /**
   * Holds index 0x0000, the lowest in the class. Uppercase letters sort before every lowercase
   * letter by character code, so this name and the other names that start with a capital take the
   * first 14 indexes, 0x0000 to 0x000d, ahead of every lowercase name.
   */
  public static final int MediaControlView_ad_remaining_time = 0x7f110000;

  public static final int MediaControlView_ad_skip_wait_time = 0x7f110001;

  public static final int MediaControlView_ad_text = 0x7f110002;

  public static final int MediaControlView_audio_track_none_text = 0x7f110003;

  public static final int MediaControlView_audio_track_number_text = 0x7f110004;

  public static final int MediaControlView_audio_track_text = 0x7f110005;

  public static final int MediaControlView_custom_playback_speed_text = 0x7f110006;

  public static final int MediaControlView_playback_speed_normal = 0x7f110007;

  public static final int MediaControlView_playback_speed_text = 0x7f110008;

  public static final int MediaControlView_subtitle_off_text = 0x7f110009;

  public static final int MediaControlView_subtitle_track_number_and_lang_text = 0x7f11000a;

  public static final int MediaControlView_subtitle_track_number_text = 0x7f11000b;

  public static final int MediaControlView_time_placeholder = 0x7f11000c;

  public static final int MediaControlView_video_quality_auto_text = 0x7f11000d;

  /**
   * Begins the run of 27 abc_ names at indexes 0x000e to 0x0028 (14 to 40), with no index left
   * out. abc_activity_chooser_view_see_all sorts before abc_activitychooserview_choose_application
   * because '_' (0x5F) comes before 'c' (0x63) after the shared prefix abc_activity.
   */
  public static final int abc_action_bar_home_description = 0x7f11000e;

  public static final int abc_action_bar_up_description = 0x7f11000f;

  public static final int abc_action_menu_overflow_description = 0x7f110010;

  public static final int abc_action_mode_done = 0x7f110011;

  public static final int abc_activity_chooser_view_see_all = 0x7f110012;

  public static final int abc_activitychooserview_choose_application = 0x7f110013;

  public static final int abc_capital_off = 0x7f110014;

  public static final int abc_capital_on = 0x7f110015;

  public static final int abc_menu_alt_shortcut_label = 0x7f110016;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110017;

  public static final int abc_menu_delete_shortcut_label = 0x7f110018;

  public static final int abc_menu_enter_shortcut_label = 0x7f110019;

  public static final int abc_menu_function_shortcut_label = 0x7f11001a;

  public static final int abc_menu_meta_shortcut_label = 0x7f11001b;

  public static final int abc_menu_shift_shortcut_label = 0x7f11001c;

  public static final int abc_menu_space_shortcut_label = 0x7f11001d;

  public static final int abc_menu_sym_shortcut_label = 0x7f11001e;

  public static final int abc_prepend_shortcut_label = 0x7f11001f;

  public static final int abc_search_hint = 0x7f110020;

  public static final int abc_searchview_description_clear = 0x7f110021;

  public static final int abc_searchview_description_query = 0x7f110022;

  public static final int abc_searchview_description_search = 0x7f110023;

  public static final int abc_searchview_description_submit = 0x7f110024;

  public static final int abc_searchview_description_voice = 0x7f110025;

  public static final int abc_shareactionprovider_share_with = 0x7f110026;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110027;

  public static final int abc_toolbar_collapse_description = 0x7f110028;

  public static final int account_empty_nickname = 0x7f110029;

  public static final int account_nickname_too_long = 0x7f11002a;

  public static final int actionbar_button_up_description = 0x7f11002b;

  /**
   * Time-of-day names are spread through the class by spelling rather than grouped: afternoon
   * 0x002c, early_morning 0x0157, evening 0x016a, midnight 0x02a0, morning 0x02dc, night 0x0304
   * and noon 0x0308. The two-letter am (0x002d) and pm (0x03ce) are far apart too. Code that picks
   * one of these by the hour needs its own table from hour to constant, because no formula over
   * the values exists.
   */
  public static final int afternoon = 0x7f11002c;

  public static final int am = 0x7f11002d;

  public static final int androidx_startup = 0x7f11002e;

  /**
   * A worked split of one value: 0x7f11002f breaks into 0x7f, 0x11 and 0x002f, so this is entry
   * 47. Every index from 0 to 46 is held by one of the constants above, so up to here the indexes
   * form an unbroken run.
   */
  public static final int app_name = 0x7f11002f;

  public static final int appbar_scrolling_view_behavior = 0x7f110030;

  public static final int auto_unlock = 0x7f110031;

  public static final int avatar = 0x7f110032;

  public static final int billing_unavailable_message = 0x7f110033;

  public static final int billing_unavailable_title = 0x7f110034;

  public static final int bookroom__clear_invalid_book_view__done = 0x7f110035;

  public static final int bookroom__clear_invalid_book_view__scanning = 0x7f110036;

  public static final int bookroom__shared__invalid_book_clear = 0x7f110037;

  public static final int bookroom__shared__invalid_book_title = 0x7f110038;

  /**
   * Opens the 117 names that begin bookshelf__ with a double underscore, at indexes 0x0039 to
   * 0x00ad (57 to 173). They sort ahead of the two single-underscore bookshelf_read_label_ names
   * further down because, at the eleventh character, '_' (0x5F) comes before 'r' (0x72).
   */
  public static final int bookshelf__add_book__import_hot_list_books__description = 0x7f110039;

  public static final int bookshelf__add_book__import_hot_list_books__title = 0x7f11003a;

  public static final int bookshelf__add_book__import_library_books__description = 0x7f11003b;

  public static final int bookshelf__add_book__import_library_books__title = 0x7f11003c;

  public static final int bookshelf__add_book__import_local_books__description = 0x7f11003d;

  public static final int bookshelf__add_book__import_local_books__title = 0x7f11003e;

  public static final int bookshelf__add_book__recommend_books__change = 0x7f11003f;

  public static final int bookshelf__add_book__recommend_books__description_personal = 0x7f110040;

  public static final int bookshelf__add_book__recommend_books__title = 0x7f110041;

  /**
   * Sorts after every bookshelf__add_book__ name because, after the shared prefix
   * bookshelf__add_book_, the next character is 'm' (0x6D) here and '_' (0x5F) in those names. The
   * same rule places bookshelf__add_books_view__close after this whole menu group: at that point
   * 's' (0x73) follows '_'.
   */
  public static final int bookshelf__add_book_menu_view__add_book_to_launcher = 0x7f110042;

  public static final int bookshelf__add_book_menu_view__to_local = 0x7f110043;

  public static final int bookshelf__add_book_menu_view__to_manage = 0x7f110044;

  public static final int bookshelf__add_book_menu_view__to_style_grid = 0x7f110045;

  public static final int bookshelf__add_book_menu_view__to_style_list = 0x7f110046;

  public static final int bookshelf__add_books_view__close = 0x7f110047;

  public static final int bookshelf__book__download_dialog__serial_prompt = 0x7f110048;

  public static final int bookshelf__book__download_dialog__title = 0x7f110049;

  public static final int bookshelf__book__download_prompt__title = 0x7f11004a;

  public static final int bookshelf__book__download_prompt_at_data_plan = 0x7f11004b;

  public static final int bookshelf__book__upload_prompt__title = 0x7f11004c;

  public static final int bookshelf__book__upload_prompt_at_data_plan = 0x7f11004d;

  public static final int bookshelf__book_action_view__connecting = 0x7f11004e;

  public static final int bookshelf__book_action_view__download_book = 0x7f11004f;

  public static final int bookshelf__book_action_view__download_paused = 0x7f110050;

  public static final int bookshelf__book_action_view__listen = 0x7f110051;

  public static final int bookshelf__book_action_view__read = 0x7f110052;

  public static final int bookshelf__book_action_view__update = 0x7f110053;

  public static final int bookshelf__book_action_view__upload = 0x7f110054;

  public static final int bookshelf__book_action_view__upload_paused = 0x7f110055;

  public static final int bookshelf__book_action_view__uploading = 0x7f110056;

  public static final int bookshelf__bookshelf_header_view__clear__content_description = 0x7f110057;

  public static final int bookshelf__bookshelf_header_view__edit__content_description = 0x7f110058;

  public static final int bookshelf__bookshelf_header_view__search_bar__content_description = 0x7f110059;

  /**
   * The bookshelf__bookshelf_item_view__ names take 13 consecutive indexes, 0x005a to 0x0064.
   * read_s comes before read_s_top because a shorter name that is a prefix of another sorts first.
   * bookshelf__bookshelf_item_view_free_time_remain, with a single underscore, follows them at
   * 0x0066.
   */
  public static final int bookshelf__bookshelf_item_view__finish = 0x7f11005a;

  public static final int bookshelf__bookshelf_item_view__local = 0x7f11005b;

  public static final int bookshelf__bookshelf_item_view__new_book = 0x7f11005c;

  public static final int bookshelf__bookshelf_item_view__read_chapter = 0x7f11005d;

  public static final int bookshelf__bookshelf_item_view__read_finished = 0x7f11005e;

  public static final int bookshelf__bookshelf_item_view__read_s = 0x7f11005f;

  public static final int bookshelf__bookshelf_item_view__read_s_top = 0x7f110060;

  public static final int bookshelf__bookshelf_item_view__recommend = 0x7f110061;

  public static final int bookshelf__bookshelf_item_view__serial = 0x7f110062;

  public static final int bookshelf__bookshelf_item_view__total_d_books = 0x7f110063;

  public static final int bookshelf__bookshelf_item_view__unread = 0x7f110064;

  public static final int bookshelf__bookshelf_item_view__update = 0x7f110065;

  public static final int bookshelf__bookshelf_item_view_free_time_remain = 0x7f110066;

  public static final int bookshelf__bookshelf_tag_title = 0x7f110067;

  public static final int bookshelf__category_rename_view__name_exists = 0x7f110068;

  public static final int bookshelf__category_selection_view__enter_name = 0x7f110069;

  public static final int bookshelf__category_selection_view__move_d_books_to = 0x7f11006a;

  public static final int bookshelf__clear_local_files_dlg__prompt = 0x7f11006b;

  public static final int bookshelf__clear_local_files_dlg__title = 0x7f11006c;

  public static final int bookshelf__delete_category_dialog_view__choose_delete_category_books = 0x7f11006d;

  public static final int bookshelf__delete_category_dialog_view__delete_category_books = 0x7f11006e;

  public static final int bookshelf__delete_category_dialog_view__undelete_category_books = 0x7f11006f;

  public static final int bookshelf__empty_view__go_to_store = 0x7f110070;

  public static final int bookshelf__empty_view__shelf_toast = 0x7f110071;

  public static final int bookshelf__empty_view__shelf_wait_fill = 0x7f110072;

  public static final int bookshelf__file_browser_empty_view_msg = 0x7f110073;

  public static final int bookshelf__file_browser_view__empty_dir = 0x7f110074;

  public static final int bookshelf__file_explorer_view__browser = 0x7f110075;

  public static final int bookshelf__file_explorer_view__imported = 0x7f110076;

  public static final int bookshelf__file_explorer_view__local_books = 0x7f110077;

  public static final int bookshelf__file_import_view__imported = 0x7f110078;

  public static final int bookshelf__file_not_exist_and_download_again = 0x7f110079;

  public static final int bookshelf__general_shared__book_count = 0x7f11007a;

  public static final int bookshelf__general_shared__connecting = 0x7f11007b;

  public static final int bookshelf__general_shared__delete = 0x7f11007c;

  public static final int bookshelf__general_shared__delete_count = 0x7f11007d;

  public static final int bookshelf__general_shared__download_failed = 0x7f11007e;

  public static final int bookshelf__general_shared__download_failed_md5_mismatch = 0x7f11007f;

  public static final int bookshelf__general_shared__download_paused = 0x7f110080;

  public static final int bookshelf__general_shared__downloading = 0x7f110081;

  public static final int bookshelf__general_shared__new_category_name = 0x7f110082;

  public static final int bookshelf__general_shared__undownload = 0x7f110083;

  public static final int bookshelf__general_shared__update = 0x7f110084;

  public static final int bookshelf__list_item__added_time = 0x7f110085;

  public static final int bookshelf__list_item__new_chapter = 0x7f110086;

  public static final int bookshelf__list_item__newbie = 0x7f110087;

  public static final int bookshelf__list_item_menu_view__change_group = 0x7f110088;

  public static final int bookshelf__list_item_menu_view__delete = 0x7f110089;

  public static final int bookshelf__modify_book_category_view__create_new_group = 0x7f11008a;

  public static final int bookshelf__more_view_change_to_grid_mode = 0x7f11008b;

  public static final int bookshelf__more_view_change_to_list_mode = 0x7f11008c;

  public static final int bookshelf__more_view_edit = 0x7f11008d;

  public static final int bookshelf__recently_reading_single_view__continue = 0x7f11008e;

  public static final int bookshelf__recently_reading_single_view__start = 0x7f11008f;

  public static final int bookshelf__recommend_more_big_card_add_shelf = 0x7f110090;

  public static final int bookshelf__recommend_more_big_card_list_title = 0x7f110091;

  public static final int bookshelf__recommend_more_big_card_read = 0x7f110092;

  public static final int bookshelf__recommend_more_big_card_reference_words = 0x7f110093;

  public static final int bookshelf__recommend_thumbnail_slogan = 0x7f110094;

  public static final int bookshelf__remove_books_dlg__del_src_files = 0x7f110095;

  public static final int bookshelf__remove_books_dlg__title = 0x7f110096;

  public static final int bookshelf__search_hint_hat_view__my_bookshelf = 0x7f110097;

  public static final int bookshelf__search_label_empty_result = 0x7f110098;

  public static final int bookshelf__search_label_fav = 0x7f110099;

  public static final int bookshelf__search_label_find_more = 0x7f11009a;

  public static final int bookshelf__search_label_history = 0x7f11009b;

  public static final int bookshelf__search_label_hot_words = 0x7f11009c;

  public static final int bookshelf__search_label_trending = 0x7f11009d;

  public static final int bookshelf__serial_update_first_read = 0x7f11009e;

  public static final int bookshelf__shared__close_darkmode = 0x7f11009f;

  public static final int bookshelf__shared__d_books_selected = 0x7f1100a0;

  public static final int bookshelf__shared__d_new_chapters = 0x7f1100a1;

  public static final int bookshelf__shared__empty_view__description = 0x7f1100a2;

  public static final int bookshelf__shared__empty_view__no_book = 0x7f1100a3;

  public static final int bookshelf__shared__file_not_exist = 0x7f1100a4;

  public static final int bookshelf__shared__main_category = 0x7f1100a5;

  public static final int bookshelf__shared__retry_download = 0x7f1100a6;

  public static final int bookshelf__shared__retry_upload = 0x7f1100a7;

  public static final int bookshelf__shared__search_hint = 0x7f1100a8;

  public static final int bookshelf__shared__search_local = 0x7f1100a9;

  public static final int bookshelf__shared__select_books = 0x7f1100aa;

  public static final int bookshelf__shared__unselect_any_books = 0x7f1100ab;

  public static final int bookshelf__upload_books_view__querying_quota = 0x7f1100ac;

  public static final int bookshelf__upload_books_view__storage_quota_used = 0x7f1100ad;

  /**
   * Along with the next constant, these are the only bookshelf_ names with a single underscore.
   * They take indexes 0x00ae and 0x00af (174 and 175), directly after the double-underscore block
   * that ends at 0x00ad.
   */
  public static final int bookshelf_read_label_latest = 0x7f1100ae;

  public static final int bookshelf_read_label_recommend = 0x7f1100af;

  public static final int bottom_sheet_behavior = 0x7f1100b0;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100b1;

  /**
   * The four brvah_ constants take 0x00b2 to 0x00b5. brvah_loading comes last because, after the
   * shared prefix brvah_load, its 'i' (0x69) follows the '_' (0x5F) of the three brvah_load_
   * names.
   */
  public static final int brvah_load_complete = 0x7f1100b2;

  public static final int brvah_load_end = 0x7f1100b3;

  public static final int brvah_load_failed = 0x7f1100b4;

  public static final int brvah_loading = 0x7f1100b5;

  public static final int category__channel_boy = 0x7f1100b6;

  public static final int category__channel_girl = 0x7f1100b7;

  public static final int category__empty_text = 0x7f1100b8;

  public static final int category__list_few_days_ago = 0x7f1100b9;

  public static final int category__list_today = 0x7f1100ba;

  public static final int category__list_yesterday = 0x7f1100bb;

  public static final int category__read_this_week = 0x7f1100bc;

  public static final int category__search_this_week = 0x7f1100bd;

  /**
   * The category__top_ names run by spelling, not by any ranking. 100_300 comes first because the
   * digit '1' (0x31) sorts before every letter. Then come above_300, all, bellow_100, by_hot,
   * by_update, by_word, end and serial, at 0x00be to 0x00c6. A list shown in another order must
   * look up each entry by name.
   */
  public static final int category__top_100_300 = 0x7f1100be;

  public static final int category__top_above_300 = 0x7f1100bf;

  public static final int category__top_all = 0x7f1100c0;

  public static final int category__top_bellow_100 = 0x7f1100c1;

  public static final int category__top_by_hot = 0x7f1100c2;

  public static final int category__top_by_update = 0x7f1100c3;

  public static final int category__top_by_word = 0x7f1100c4;

  public static final int category__top_end = 0x7f1100c5;

  public static final int category__top_serial = 0x7f1100c6;

  public static final int change_recommended_books = 0x7f1100c7;

  public static final int character_counter_content_description = 0x7f1100c8;

  public static final int character_counter_overflowed_content_description = 0x7f1100c9;

  public static final int character_counter_pattern = 0x7f1100ca;

  /**
   * The 30 chinese_day_ numbers sort as text, so their indexes run 1, 10 to 19, 2, 20 to 29, 3,
   * 30, then 4 to 9, from 0x00cb to 0x00e8. chinese_day_n is therefore not chinese_day_1 + (n -
   * 1). For n = 2 that formula gives 0x00cc, which is chinese_day_10; chinese_day_2 is actually
   * 0x00d6.
   */
  public static final int chinese_day_1 = 0x7f1100cb;

  public static final int chinese_day_10 = 0x7f1100cc;

  public static final int chinese_day_11 = 0x7f1100cd;

  public static final int chinese_day_12 = 0x7f1100ce;

  public static final int chinese_day_13 = 0x7f1100cf;

  public static final int chinese_day_14 = 0x7f1100d0;

  public static final int chinese_day_15 = 0x7f1100d1;

  public static final int chinese_day_16 = 0x7f1100d2;

  public static final int chinese_day_17 = 0x7f1100d3;

  public static final int chinese_day_18 = 0x7f1100d4;

  public static final int chinese_day_19 = 0x7f1100d5;

  public static final int chinese_day_2 = 0x7f1100d6;

  public static final int chinese_day_20 = 0x7f1100d7;

  public static final int chinese_day_21 = 0x7f1100d8;

  public static final int chinese_day_22 = 0x7f1100d9;

  public static final int chinese_day_23 = 0x7f1100da;

  public static final int chinese_day_24 = 0x7f1100db;

  public static final int chinese_day_25 = 0x7f1100dc;

  public static final int chinese_day_26 = 0x7f1100dd;

  public static final int chinese_day_27 = 0x7f1100de;

  public static final int chinese_day_28 = 0x7f1100df;

  public static final int chinese_day_29 = 0x7f1100e0;

  public static final int chinese_day_3 = 0x7f1100e1;

  public static final int chinese_day_30 = 0x7f1100e2;

  public static final int chinese_day_4 = 0x7f1100e3;

  public static final int chinese_day_5 = 0x7f1100e4;

  public static final int chinese_day_6 = 0x7f1100e5;

  public static final int chinese_day_7 = 0x7f1100e6;

  public static final int chinese_day_8 = 0x7f1100e7;

  public static final int chinese_day_9 = 0x7f1100e8;

  /**
   * Follows chinese_day_9 at 0x00e9 because 'e' (0x65) sorts after every digit. It sits outside
   * the numbered run, so a loop over that run's 30 values (0x00cb to 0x00e8) never reaches it.
   */
  public static final int chinese_day_elementary = 0x7f1100e9;

  /**
   * The 11 chinese_digit_ constants at 0x00ea to 0x00f4 are in alphabetical order: eight, five,
   * four, nine, one, seven, six, ten, three, two, zero. zero is last at 0x00f4 and one is 0x00ee.
   * Digit k therefore cannot be reached as chinese_digit_zero + k, and any conversion from a digit
   * needs an explicit table.
   */
  public static final int chinese_digit_eight = 0x7f1100ea;

  public static final int chinese_digit_five = 0x7f1100eb;

  public static final int chinese_digit_four = 0x7f1100ec;

  public static final int chinese_digit_nine = 0x7f1100ed;

  public static final int chinese_digit_one = 0x7f1100ee;

  public static final int chinese_digit_seven = 0x7f1100ef;

  public static final int chinese_digit_six = 0x7f1100f0;

  public static final int chinese_digit_ten = 0x7f1100f1;

  public static final int chinese_digit_three = 0x7f1100f2;

  public static final int chinese_digit_two = 0x7f1100f3;

  public static final int chinese_digit_zero = 0x7f1100f4;

  public static final int chinese_leap = 0x7f1100f5;

  /**
   * chinese_month, with no suffix, takes 0x00f6 just before the month names, because a name that
   * is a prefix of longer names sorts before them.
   */
  public static final int chinese_month = 0x7f1100f6;

  /**
   * The 12 chinese_month_ names run alphabetically, from april at 0x00f7 to september at 0x0102.
   * january (0x00fb) is the fifth value and december (0x00f9) the third. Month number m has no
   * arithmetic link to these IDs.
   */
  public static final int chinese_month_april = 0x7f1100f7;

  public static final int chinese_month_august = 0x7f1100f8;

  public static final int chinese_month_december = 0x7f1100f9;

  public static final int chinese_month_february = 0x7f1100fa;

  public static final int chinese_month_january = 0x7f1100fb;

  public static final int chinese_month_july = 0x7f1100fc;

  public static final int chinese_month_june = 0x7f1100fd;

  public static final int chinese_month_march = 0x7f1100fe;

  public static final int chinese_month_may = 0x7f1100ff;

  public static final int chinese_month_november = 0x7f110100;

  public static final int chinese_month_october = 0x7f110101;

  public static final int chinese_month_september = 0x7f110102;

  /**
   * The 12 chinese_symbol_animals_ constants at 0x0103 to 0x010e are ordered by spelling, from
   * chicken to tiger. Code that steps through a fixed cycle of these must keep its own ordered
   * array of the constants rather than add an offset to the first one.
   */
  public static final int chinese_symbol_animals_chicken = 0x7f110103;

  public static final int chinese_symbol_animals_cow = 0x7f110104;

  public static final int chinese_symbol_animals_dog = 0x7f110105;

  public static final int chinese_symbol_animals_dragon = 0x7f110106;

  public static final int chinese_symbol_animals_horse = 0x7f110107;

  public static final int chinese_symbol_animals_monkey = 0x7f110108;

  public static final int chinese_symbol_animals_mouse = 0x7f110109;

  public static final int chinese_symbol_animals_pig = 0x7f11010a;

  public static final int chinese_symbol_animals_rabbit = 0x7f11010b;

  public static final int chinese_symbol_animals_sheep = 0x7f11010c;

  public static final int chinese_symbol_animals_snake = 0x7f11010d;

  public static final int chinese_symbol_animals_tiger = 0x7f11010e;

  public static final int chip_text = 0x7f11010f;

  public static final int clear_text_end_icon_content_description = 0x7f110110;

  public static final int clearable_edittext_clear_description = 0x7f110111;

  public static final int coins = 0x7f110112;

  public static final int coins_arrived = 0x7f110113;

  /**
   * This value is two above the previous constant's 0x7f110113 (entry 277 after 275). It is the
   * first place where the indexes stop being consecutive: no constant in this class holds 0x0114.
   * An ID here must never be computed as a neighbour's value plus one.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f110115;

  public static final int com_facebook_image_download_unknown_error = 0x7f110116;

  public static final int com_facebook_internet_permission_error_message = 0x7f110117;

  public static final int com_facebook_internet_permission_error_title = 0x7f110118;

  public static final int com_facebook_like_button_liked = 0x7f110119;

  public static final int com_facebook_like_button_not_liked = 0x7f11011a;

  public static final int com_facebook_loading = 0x7f11011b;

  public static final int com_facebook_loginview_cancel_action = 0x7f11011c;

  public static final int com_facebook_loginview_log_in_button = 0x7f11011d;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f11011e;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f11011f;

  public static final int com_facebook_loginview_log_out_action = 0x7f110120;

  public static final int com_facebook_loginview_log_out_button = 0x7f110121;

  public static final int com_facebook_loginview_logged_in_as = 0x7f110122;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110123;

  public static final int com_facebook_send_button_text = 0x7f110124;

  public static final int com_facebook_share_button_text = 0x7f110125;

  public static final int com_facebook_smart_device_instructions = 0x7f110126;

  public static final int com_facebook_smart_device_instructions_or = 0x7f110127;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110128;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110129;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f11012a;

  public static final int com_facebook_tooltip_default = 0x7f11012b;

  public static final int common_google_play_services_enable_button = 0x7f11012c;

  public static final int common_google_play_services_enable_text = 0x7f11012d;

  public static final int common_google_play_services_enable_title = 0x7f11012e;

  public static final int common_google_play_services_install_button = 0x7f11012f;

  public static final int common_google_play_services_install_text = 0x7f110130;

  public static final int common_google_play_services_install_title = 0x7f110131;

  public static final int common_google_play_services_notification_channel_name = 0x7f110132;

  public static final int common_google_play_services_notification_ticker = 0x7f110133;

  public static final int common_google_play_services_unknown_issue = 0x7f110134;

  public static final int common_google_play_services_unsupported_text = 0x7f110135;

  public static final int common_google_play_services_update_button = 0x7f110136;

  public static final int common_google_play_services_update_text = 0x7f110137;

  public static final int common_google_play_services_update_title = 0x7f110138;

  public static final int common_google_play_services_updating_text = 0x7f110139;

  public static final int common_google_play_services_wear_update_text = 0x7f11013a;

  public static final int common_open_on_phone = 0x7f11013b;

  public static final int common_signin_button_text = 0x7f11013c;

  public static final int common_signin_button_text_long = 0x7f11013d;

  public static final int consume = 0x7f11013e;

  public static final int copy = 0x7f11013f;

  public static final int date_picker_label_day = 0x7f110140;

  public static final int date_picker_label_month = 0x7f110141;

  public static final int date_picker_label_year = 0x7f110142;

  public static final int date_picker_lunar = 0x7f110143;

  public static final int default_account_name = 0x7f110144;

  public static final int default_notification_channel_name = 0x7f110145;

  /**
   * Second break in the run: this value is 0x7f110147 (327), while the constant above is
   * 0x7f110145 (325), so no constant in this class holds index 326.
   */
  public static final int discovery__edit_feed_item_view__desc_default = 0x7f110147;

  public static final int discovery__edit_feed_item_view__desc_hint = 0x7f110148;

  public static final int discovery__edit_feed_search_view__header = 0x7f110149;

  public static final int discovery__edit_feed_search_view__hint = 0x7f11014a;

  public static final int discovery__edit_feed_view__add_book = 0x7f11014b;

  public static final int discovery__edit_feed_view__book_upperlimit_tip = 0x7f11014c;

  public static final int discovery__edit_feed_view__header = 0x7f11014d;

  public static final int discovery__edit_feed_view__reason_hint = 0x7f11014e;

  public static final int discovery__edit_feed_view__remove_this_book = 0x7f11014f;

  public static final int discovery__edit_feed_view__send = 0x7f110150;

  public static final int discovery__edit_feed_view__title_hint = 0x7f110151;

  public static final int dkcommon__web_pull_refresh_view__pull_down_tip = 0x7f110152;

  public static final int dkcommon__web_pull_refresh_view__refresh_done_tip = 0x7f110153;

  public static final int dkcommon__web_pull_refresh_view__refreshing_tip = 0x7f110154;

  public static final int dkcommon__web_pull_refresh_view__release_tip = 0x7f110155;

  public static final int dkmibrowsershopad__ad_view_video_replay = 0x7f110156;

  public static final int early_morning = 0x7f110157;

  /**
   * The 12 earthly_branches_ constants at 0x0158 to 0x0163 are in alphabetical order of their
   * suffixes, chen first and zi last. As with the other fixed cycles in this class, a position in
   * the cycle does not map to an offset from the first value.
   */
  public static final int earthly_branches_chen = 0x7f110158;

  public static final int earthly_branches_chou = 0x7f110159;

  public static final int earthly_branches_hai = 0x7f11015a;

  public static final int earthly_branches_mao = 0x7f11015b;

  public static final int earthly_branches_shen = 0x7f11015c;

  public static final int earthly_branches_si = 0x7f11015d;

  public static final int earthly_branches_wei = 0x7f11015e;

  public static final int earthly_branches_wu = 0x7f11015f;

  public static final int earthly_branches_xu = 0x7f110160;

  public static final int earthly_branches_yin = 0x7f110161;

  public static final int earthly_branches_you = 0x7f110162;

  public static final int earthly_branches_zi = 0x7f110163;

  public static final int empty = 0x7f110164;

  public static final int empty_books = 0x7f110165;

  public static final int end_user_license = 0x7f110166;

  public static final int eras_ad = 0x7f110167;

  public static final int eras_bc = 0x7f110168;

  public static final int error_icon_content_description = 0x7f110169;

  public static final int evening = 0x7f11016a;

  public static final int expand_button_title = 0x7f11016b;

  public static final int exposed_dropdown_menu_content_description = 0x7f11016c;

  public static final int fab_transformation_scrim_behavior = 0x7f11016d;

  public static final int fab_transformation_sheet_behavior = 0x7f11016e;

  /**
   * Third break: the value jumps from 0x7f11016e (366) above to 0x7f110171 (369) here, so indexes
   * 367 and 368 belong to no constant in this class. Counting constants between two names
   * therefore does not give the difference between their values.
   */
  public static final int fcm_fallback_notification_channel_label = 0x7f110171;

  public static final int feedback = 0x7f110172;

  public static final int feedback_email = 0x7f110173;

  public static final int fgh_mask_bottom = 0x7f110174;

  public static final int fgh_mask_top_pull = 0x7f110175;

  public static final int fgh_mask_top_release = 0x7f110176;

  public static final int fgh_text_game_over = 0x7f110177;

  public static final int fgh_text_loading = 0x7f110178;

  public static final int fgh_text_loading_failed = 0x7f110179;

  public static final int fgh_text_loading_finish = 0x7f11017a;

  public static final int file_size = 0x7f11017b;

  public static final int file_type = 0x7f11017c;

  /**
   * The 52 fmt_ constants fill 0x017d to 0x01b0 without a break. fmt_chinese_date leads the group
   * because 'c' (0x63) sorts before 'd' (0x64). fmt_date, with no suffix, comes before every
   * fmt_date_ name.
   */
  public static final int fmt_chinese_date = 0x7f11017d;

  public static final int fmt_date = 0x7f11017e;

  public static final int fmt_date_day = 0x7f11017f;

  public static final int fmt_date_long_month = 0x7f110180;

  public static final int fmt_date_long_month_day = 0x7f110181;

  public static final int fmt_date_long_year_month = 0x7f110182;

  public static final int fmt_date_long_year_month_day = 0x7f110183;

  public static final int fmt_date_numeric_day = 0x7f110184;

  public static final int fmt_date_numeric_month = 0x7f110185;

  public static final int fmt_date_numeric_month_day = 0x7f110186;

  public static final int fmt_date_numeric_year = 0x7f110187;

  public static final int fmt_date_numeric_year_month = 0x7f110188;

  public static final int fmt_date_numeric_year_month_day = 0x7f110189;

  public static final int fmt_date_short_month = 0x7f11018a;

  public static final int fmt_date_short_month_day = 0x7f11018b;

  public static final int fmt_date_short_year_month = 0x7f11018c;

  public static final int fmt_date_short_year_month_day = 0x7f11018d;

  public static final int fmt_date_time = 0x7f11018e;

  public static final int fmt_date_time_timezone = 0x7f11018f;

  public static final int fmt_date_timezone = 0x7f110190;

  public static final int fmt_date_year = 0x7f110191;

  /**
   * fmt_time takes 0x0192, ahead of its suffixed forms. Within those forms, the 12hour variants
   * come before the 24hour variants, and both come before millis, minute and second, because
   * digits sort before letters and '1' sorts before '2'.
   */
  public static final int fmt_time = 0x7f110192;

  public static final int fmt_time_12hour = 0x7f110193;

  public static final int fmt_time_12hour_minute = 0x7f110194;

  public static final int fmt_time_12hour_minute_pm = 0x7f110195;

  public static final int fmt_time_12hour_minute_second = 0x7f110196;

  public static final int fmt_time_12hour_minute_second_millis = 0x7f110197;

  public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f110198;

  public static final int fmt_time_12hour_minute_second_pm = 0x7f110199;

  public static final int fmt_time_12hour_pm = 0x7f11019a;

  public static final int fmt_time_24hour = 0x7f11019b;

  public static final int fmt_time_24hour_minute = 0x7f11019c;

  public static final int fmt_time_24hour_minute_second = 0x7f11019d;

  public static final int fmt_time_24hour_minute_second_millis = 0x7f11019e;

  public static final int fmt_time_millis = 0x7f11019f;

  public static final int fmt_time_minute = 0x7f1101a0;

  public static final int fmt_time_minute_second = 0x7f1101a1;

  public static final int fmt_time_minute_second_millis = 0x7f1101a2;

  public static final int fmt_time_second = 0x7f1101a3;

  public static final int fmt_time_second_millis = 0x7f1101a4;

  public static final int fmt_time_timezone = 0x7f1101a5;

  public static final int fmt_timezone = 0x7f1101a6;

  public static final int fmt_weekday = 0x7f1101a7;

  public static final int fmt_weekday_date = 0x7f1101a8;

  public static final int fmt_weekday_date_time = 0x7f1101a9;

  public static final int fmt_weekday_date_time_timezone = 0x7f1101aa;

  public static final int fmt_weekday_date_timezone = 0x7f1101ab;

  public static final int fmt_weekday_long = 0x7f1101ac;

  public static final int fmt_weekday_short = 0x7f1101ad;

  public static final int fmt_weekday_time = 0x7f1101ae;

  public static final int fmt_weekday_time_timezone = 0x7f1101af;

  public static final int fmt_weekday_timezone = 0x7f1101b0;

  public static final int free__native_store_finish_books_controller_title = 0x7f1101b1;

  public static final int free__native_store_selection_sub_default_more = 0x7f1101b2;

  public static final int free_account__login_main__bind = 0x7f1101b3;

  public static final int free_account__login_main__bind_error = 0x7f1101b4;

  public static final int free_account__login_main__login = 0x7f1101b5;

  public static final int free_account__login_main__login_error = 0x7f1101b6;

  public static final int free_account__profile_nickname_edit__cancel = 0x7f1101b7;

  public static final int free_account__profile_nickname_edit__hint = 0x7f1101b8;

  public static final int free_account__profile_nickname_edit__save = 0x7f1101b9;

  public static final int free_account__profile_nickname_edit__title = 0x7f1101ba;

  public static final int free_exit_recommend_defvalue = 0x7f1101bb;

  /**
   * Each weekday has three names, the base name, _short and _shortest, at three consecutive
   * indexes (here 0x01bc to 0x01be). The seven days themselves are spread by spelling: friday
   * 0x01bc, monday 0x02b4, saturday 0x050b, sunday 0x0597, thursday 0x05c9, tuesday 0x05d2,
   * wednesday 0x05db. A day-of-week number needs a lookup table to reach its constant.
   */
  public static final int friday = 0x7f1101bc;

  public static final int friday_short = 0x7f1101bd;

  public static final int friday_shortest = 0x7f1101be;

  /**
   * Fourth break: this value is 0x7f1101c0 (448) and the constant above is 0x7f1101be (446), so no
   * constant in this class holds index 447.
   */
  public static final int general__add_book_to_launcher__success = 0x7f1101c0;

  public static final int general__coin_not_enough = 0x7f1101c1;

  public static final int general__download_open_now = 0x7f1101c2;

  public static final int general__end_page_add_bookshelf_read = 0x7f1101c3;

  public static final int general__end_page_book_complete = 0x7f1101c4;

  public static final int general__end_page_book_off_shelf = 0x7f1101c5;

  public static final int general__end_page_book_to_be_continue = 0x7f1101c6;

  public static final int general__end_page_exchange = 0x7f1101c7;

  public static final int general__end_page_go_store = 0x7f1101c8;

  public static final int general__end_page_others_like_books_title = 0x7f1101c9;

  public static final int general__end_page_recommend_books_title = 0x7f1101ca;

  public static final int general__end_page_same_authors = 0x7f1101cb;

  public static final int general__end_page_summary = 0x7f1101cc;

  public static final int general__exempt_30_minute_ad = 0x7f1101cd;

  public static final int general__make_purchase_hint = 0x7f1101ce;

  public static final int general__make_purchase_rule_reminder = 0x7f1101cf;

  public static final int general__make_purchase_total = 0x7f1101d0;

  public static final int general__mimarket_download_not_supported = 0x7f1101d1;

  public static final int general__notification_toolbar_chapter_num = 0x7f1101d2;

  public static final int general__notification_toolbar_serial_update = 0x7f1101d3;

  public static final int general__notification_toolbar_serial_update_single = 0x7f1101d4;

  public static final int general__open_book_permission__desc = 0x7f1101d5;

  public static final int general__open_third_party_app_tip = 0x7f1101d6;

  public static final int general__personal_about_diaglog_copy_right_description = 0x7f1101d7;

  public static final int general__personal_about_diaglog_copy_right_title = 0x7f1101d8;

  public static final int general__personal_about_item_copy_right = 0x7f1101d9;

  public static final int general__reading_dialog_first_top_up = 0x7f1101da;

  public static final int general__reading_dialog_up_to_ivouchers_name = 0x7f1101db;

  public static final int general__reading_first_charge_card_go = 0x7f1101dc;

  public static final int general__reading_first_charge_ratio_off = 0x7f1101dd;

  public static final int general__reading_limited_time_left_text = 0x7f1101de;

  /**
   * The general__shared__ names, with a double underscore, take 82 consecutive indexes, 0x01df to
   * 0x0230 (479 to 560). Inside this run ten_thousand (0x0225) comes before thousand (0x0226),
   * because 'e' sorts before 'h' after the shared t.
   */
  public static final int general__shared__about = 0x7f1101df;

  public static final int general__shared__about_us = 0x7f1101e0;

  public static final int general__shared__ad_free_experience = 0x7f1101e1;

  public static final int general__shared__audio_chapter = 0x7f1101e2;

  public static final int general__shared__back = 0x7f1101e3;

  public static final int general__shared__before_s = 0x7f1101e4;

  public static final int general__shared__brand = 0x7f1101e5;

  public static final int general__shared__cancel = 0x7f1101e6;

  public static final int general__shared__cash_unit = 0x7f1101e7;

  public static final int general__shared__clear = 0x7f1101e8;

  public static final int general__shared__close = 0x7f1101e9;

  public static final int general__shared__comma = 0x7f1101ea;

  public static final int general__shared__committing = 0x7f1101eb;

  public static final int general__shared__confirm = 0x7f1101ec;

  public static final int general__shared__continue = 0x7f1101ed;

  public static final int general__shared__continue_download = 0x7f1101ee;

  public static final int general__shared__continue_upload = 0x7f1101ef;

  public static final int general__shared__d_days = 0x7f1101f0;

  public static final int general__shared__data_plan_download_prompt_for_mobile = 0x7f1101f1;

  public static final int general__shared__data_plan_upload_prompt__for_mobile = 0x7f1101f2;

  public static final int general__shared__download = 0x7f1101f3;

  public static final int general__shared__download_now = 0x7f1101f4;

  public static final int general__shared__download_prepare = 0x7f1101f5;

  public static final int general__shared__downloaded = 0x7f1101f6;

  public static final int general__shared__downloaded_all_chapters = 0x7f1101f7;

  public static final int general__shared__downloaded_chapter_error = 0x7f1101f8;

  public static final int general__shared__downloaded_failed = 0x7f1101f9;

  public static final int general__shared__downloaded_network_error = 0x7f1101fa;

  public static final int general__shared__downloaded_partial_chapters = 0x7f1101fb;

  public static final int general__shared__downloaded_to_latest_chapter = 0x7f1101fc;

  public static final int general__shared__downloading = 0x7f1101fd;

  public static final int general__shared__exit = 0x7f1101fe;

  public static final int general__shared__exit_title = 0x7f1101ff;

  public static final int general__shared__exit_unlock_page_login_reward = 0x7f110200;

  public static final int general__shared__favourite = 0x7f110201;

  public static final int general__shared__iknow = 0x7f110202;

  public static final int general__shared__installing = 0x7f110203;

  public static final int general__shared__insufficient_space = 0x7f110204;

  public static final int general__shared__invaild_book = 0x7f110205;

  public static final int general__shared__is_downloading = 0x7f110206;

  public static final int general__shared__launch = 0x7f110207;

  public static final int general__shared__loading = 0x7f110208;

  public static final int general__shared__local_time_error = 0x7f110209;

  public static final int general__shared__network_error = 0x7f11020a;

  public static final int general__shared__notify_download_on_mobile = 0x7f11020b;

  public static final int general__shared__ok = 0x7f11020c;

  public static final int general__shared__pause_download = 0x7f11020d;

  public static final int general__shared__push_server_accept = 0x7f11020e;

  public static final int general__shared__reading_task_claim = 0x7f11020f;

  public static final int general__shared__reading_task_finished = 0x7f110210;

  public static final int general__shared__recommend = 0x7f110211;

  public static final int general__shared__refresh_no_more = 0x7f110212;

  public static final int general__shared__refresh_web_button = 0x7f110213;

  public static final int general__shared__relogin_failed = 0x7f110214;

  public static final int general__shared__remove = 0x7f110215;

  public static final int general__shared__repair = 0x7f110216;

  public static final int general__shared__retry = 0x7f110217;

  public static final int general__shared__retry_download = 0x7f110218;

  public static final int general__shared__reward_get_failed = 0x7f110219;

  public static final int general__shared__reward_login_failed = 0x7f11021a;

  public static final int general__shared__reward_redeem_failed = 0x7f11021b;

  public static final int general__shared__saving_changes = 0x7f11021c;

  public static final int general__shared__scan = 0x7f11021d;

  public static final int general__shared__sd_card_unmounted = 0x7f11021e;

  public static final int general__shared__see_h5_detail = 0x7f11021f;

  public static final int general__shared__select_all = 0x7f110220;

  public static final int general__shared__slogan = 0x7f110221;

  public static final int general__shared__start_download_book = 0x7f110222;

  public static final int general__shared__stop = 0x7f110223;

  public static final int general__shared__stop_scan = 0x7f110224;

  public static final int general__shared__ten_thousand = 0x7f110225;

  public static final int general__shared__thousand = 0x7f110226;

  public static final int general__shared__timed_reading_left = 0x7f110227;

  public static final int general__shared__timed_reading_nearly_over = 0x7f110228;

  public static final int general__shared__top_up = 0x7f110229;

  public static final int general__shared__top_up_success = 0x7f11022a;

  public static final int general__shared__unknown_error_code = 0x7f11022b;

  public static final int general__shared__unkown_book_format = 0x7f11022c;

  public static final int general__shared__unselect_all = 0x7f11022d;

  public static final int general__shared__watch_ad = 0x7f11022e;

  public static final int general__shared__web_error = 0x7f11022f;

  public static final int general__shared__within_1minutes = 0x7f110230;

  /**
   * Begins the three general__shared_ names with a single underscore, at 0x0231 to 0x0233. They
   * sort after the whole double-underscore run because, once the shared prefix general__shared_
   * ends, the next character is 'a' or 'f' here and '_' (0x5F) there.
   */
  public static final int general__shared_ad_unlock = 0x7f110231;

  public static final int general__shared_ad_unlock_start_read = 0x7f110232;

  public static final int general__shared_free_time_left = 0x7f110233;

  public static final int general__shortcut_guide_controller__ok = 0x7f110234;

  public static final int general__shortcut_permission__desc = 0x7f110235;

  public static final int general__storage_permission__button = 0x7f110236;

  public static final int general__storage_permission__desc = 0x7f110237;

  public static final int general__store_tabs_config_defValue = 0x7f110238;

  public static final int general__wait_to_unlock_manager_center_title = 0x7f110239;

  public static final int general__wait_unlock_button_init_time_left = 0x7f11023a;

  public static final int general__wait_unlock_fiction_count_down_ticking_show = 0x7f11023b;

  public static final int general__wait_unlock_fiction_detail_count_down_completed = 0x7f11023c;

  public static final int general__wait_unlock_fiction_detail_unstart = 0x7f11023d;

  public static final int general__wait_unlock_tab_page_title_in_waiting = 0x7f11023e;

  public static final int general__wait_unlock_tab_page_title_unlocked = 0x7f11023f;

  public static final int general__web_window_view__copy = 0x7f110240;

  public static final int general__web_window_view__copy_notify = 0x7f110241;

  public static final int general__web_window_view__sys_client = 0x7f110242;

  public static final int general_calendar_events_permission_desc = 0x7f110243;

  public static final int go_me = 0x7f110244;

  /**
   * Fifth and widest break so far: the value rises from 0x7f110244 (580) above to 0x7f110249 (585)
   * here. Indexes 581 to 584 belong to no constant in this class.
   */
  public static final int googlepay_anonymous_merge_dialog_agree = 0x7f110249;

  public static final int googlepay_anonymous_merge_dialog_cancel = 0x7f11024a;

  public static final int googlepay_anonymous_merge_dialog_summary = 0x7f11024b;

  public static final int googlepay_anonymous_merge_dialog_title = 0x7f11024c;

  public static final int got_it = 0x7f11024d;

  public static final int guess_you_like = 0x7f11024e;

  /**
   * The 10 heavenly_stems_ constants at 0x024f to 0x0258 are alphabetical, bing first and yi last.
   * heavenly_stems_wu (0x0256) and earthly_branches_wu (0x015f) share a suffix but sit far apart,
   * so matching on the suffix alone picks the wrong group.
   */
  public static final int heavenly_stems_bing = 0x7f11024f;

  public static final int heavenly_stems_ding = 0x7f110250;

  public static final int heavenly_stems_geng = 0x7f110251;

  public static final int heavenly_stems_gui = 0x7f110252;

  public static final int heavenly_stems_ji = 0x7f110253;

  public static final int heavenly_stems_jia = 0x7f110254;

  public static final int heavenly_stems_ren = 0x7f110255;

  public static final int heavenly_stems_wu = 0x7f110256;

  public static final int heavenly_stems_xin = 0x7f110257;

  public static final int heavenly_stems_yi = 0x7f110258;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110259;

  public static final int icon_content_description = 0x7f11025a;

  public static final int income_expenses = 0x7f11025b;

  public static final int item_view_role_description = 0x7f11025c;

  /**
   * Sixth break: this value is 0x7f11025e (606) after 0x7f11025c (604), so no constant in this
   * class holds index 605.
   */
  public static final int language = 0x7f11025e;

  public static final int load_end = 0x7f11025f;

  public static final int load_failed = 0x7f110260;

  public static final int loading = 0x7f110261;

  public static final int login_fail = 0x7f110262;

  public static final int login_success = 0x7f110263;

  public static final int logout = 0x7f110264;

  public static final int logout_success_toast = 0x7f110265;

  /**
   * The m3_ names come before material_ and mcv2_ because the digit '3' (0x33) sorts before every
   * letter. They take 0x0266 to 0x0269 here and continue below with a break in the values.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f110266;

  public static final int m3_ref_typeface_brand_regular = 0x7f110267;

  public static final int m3_ref_typeface_plain_medium = 0x7f110268;

  public static final int m3_ref_typeface_plain_regular = 0x7f110269;

  public static final int m3_sys_motion_easing_emphasized = 0x7f11026a;

  /**
   * Seventh break: this constant sits directly below easing_emphasized, yet its value is
   * 0x7f110271 (625) against 0x7f11026a (618). Six indexes, 619 to 624, belong to no constant in
   * this class, so two constants declared next to each other can still be several values apart.
   */
  public static final int m3_sys_motion_easing_linear = 0x7f110271;

  public static final int m3_sys_motion_easing_standard = 0x7f110272;

  /**
   * Eighth break: the value moves from 0x7f110272 (626) above to 0x7f110275 (629) here, so indexes
   * 627 and 628 belong to no constant in this class.
   */
  public static final int material_clock_display_divider = 0x7f110275;

  public static final int material_clock_toggle_content_description = 0x7f110276;

  public static final int material_hour_selection = 0x7f110277;

  public static final int material_hour_suffix = 0x7f110278;

  public static final int material_minute_selection = 0x7f110279;

  public static final int material_minute_suffix = 0x7f11027a;

  public static final int material_motion_easing_accelerated = 0x7f11027b;

  public static final int material_motion_easing_decelerated = 0x7f11027c;

  public static final int material_motion_easing_emphasized = 0x7f11027d;

  public static final int material_motion_easing_linear = 0x7f11027e;

  public static final int material_motion_easing_standard = 0x7f11027f;

  public static final int material_slider_range_end = 0x7f110280;

  public static final int material_slider_range_start = 0x7f110281;

  public static final int material_timepicker_am = 0x7f110282;

  public static final int material_timepicker_clock_mode_description = 0x7f110283;

  public static final int material_timepicker_hour = 0x7f110284;

  public static final int material_timepicker_minute = 0x7f110285;

  public static final int material_timepicker_pm = 0x7f110286;

  public static final int material_timepicker_select_time = 0x7f110287;

  public static final int material_timepicker_text_input_mode_description = 0x7f110288;

  /**
   * The 22 mcv2_ constants fill 0x0289 to 0x029e with no break. They follow every material_ name
   * because 'c' (0x63) sorts after 'a' (0x61) at the second character.
   */
  public static final int mcv2_back_button_desc = 0x7f110289;

  public static final int mcv2_cc_is_off = 0x7f11028a;

  public static final int mcv2_cc_is_on = 0x7f11028b;

  public static final int mcv2_error_dialog_button = 0x7f11028c;

  public static final int mcv2_ffwd_button_desc = 0x7f11028d;

  public static final int mcv2_full_screen_button_desc = 0x7f11028e;

  public static final int mcv2_launch_button_desc = 0x7f11028f;

  public static final int mcv2_music_artist_unknown_text = 0x7f110290;

  public static final int mcv2_music_title_unknown_text = 0x7f110291;

  public static final int mcv2_next_button_desc = 0x7f110292;

  public static final int mcv2_non_music_title_unknown_text = 0x7f110293;

  public static final int mcv2_overflow_left_button_desc = 0x7f110294;

  public static final int mcv2_overflow_right_button_desc = 0x7f110295;

  public static final int mcv2_pause_button_desc = 0x7f110296;

  public static final int mcv2_play_button_desc = 0x7f110297;

  public static final int mcv2_playback_error_text = 0x7f110298;

  public static final int mcv2_previous_button_desc = 0x7f110299;

  public static final int mcv2_replay_button_desc = 0x7f11029a;

  public static final int mcv2_rewind_button_desc = 0x7f11029b;

  public static final int mcv2_seek_bar_desc = 0x7f11029c;

  public static final int mcv2_settings_button_desc = 0x7f11029d;

  public static final int mcv2_video_quality_button_desc = 0x7f11029e;

  public static final int messenger_send_button_text = 0x7f11029f;

  public static final int midnight = 0x7f1102a0;

  public static final int miuix_appcompat_action_mode_deselect_all = 0x7f1102a1;

  public static final int miuix_appcompat_action_mode_select_all = 0x7f1102a2;

  public static final int miuix_appcompat_action_mode_title_empty = 0x7f1102a3;

  public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f1102a4;

  public static final int miuix_appcompat_cancel_description = 0x7f1102a5;

  public static final int miuix_appcompat_confirm_description = 0x7f1102a6;

  public static final int miuix_appcompat_delete_description = 0x7f1102a7;

  public static final int miuix_appcompat_deselect_all_description = 0x7f1102a8;

  public static final int miuix_appcompat_search_action_mode_cancel = 0x7f1102a9;

  public static final int miuix_appcompat_search_input_description = 0x7f1102aa;

  public static final int miuix_appcompat_select_all_description = 0x7f1102ab;

  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f1102ac;

  public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f1102ad;

  public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f1102ae;

  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f1102af;

  public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f1102b0;

  public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f1102b1;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f1102b2;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f1102b3;

  public static final int monday = 0x7f1102b4;

  public static final int monday_short = 0x7f1102b5;

  public static final int monday_shortest = 0x7f1102b6;

  /**
   * The 36 month_ constants, 0x02b7 to 0x02da, come in triples per month (base name, _short,
   * _shortest), but the months run alphabetically, april first and september last. The january
   * triple starts at 0x02c3, the fifth triple, so a month number has no formula over these IDs.
   */
  public static final int month_april = 0x7f1102b7;

  public static final int month_april_short = 0x7f1102b8;

  public static final int month_april_shortest = 0x7f1102b9;

  public static final int month_august = 0x7f1102ba;

  public static final int month_august_short = 0x7f1102bb;

  public static final int month_august_shortest = 0x7f1102bc;

  public static final int month_december = 0x7f1102bd;

  public static final int month_december_short = 0x7f1102be;

  public static final int month_december_shortest = 0x7f1102bf;

  public static final int month_february = 0x7f1102c0;

  public static final int month_february_short = 0x7f1102c1;

  public static final int month_february_shortest = 0x7f1102c2;

  public static final int month_january = 0x7f1102c3;

  public static final int month_january_short = 0x7f1102c4;

  public static final int month_january_shortest = 0x7f1102c5;

  public static final int month_july = 0x7f1102c6;

  public static final int month_july_short = 0x7f1102c7;

  public static final int month_july_shortest = 0x7f1102c8;

  public static final int month_june = 0x7f1102c9;

  public static final int month_june_short = 0x7f1102ca;

  public static final int month_june_shortest = 0x7f1102cb;

  public static final int month_march = 0x7f1102cc;

  public static final int month_march_short = 0x7f1102cd;

  public static final int month_march_shortest = 0x7f1102ce;

  public static final int month_may = 0x7f1102cf;

  public static final int month_may_short = 0x7f1102d0;

  public static final int month_may_shortest = 0x7f1102d1;

  public static final int month_november = 0x7f1102d2;

  public static final int month_november_short = 0x7f1102d3;

  public static final int month_november_shortest = 0x7f1102d4;

  public static final int month_october = 0x7f1102d5;

  public static final int month_october_short = 0x7f1102d6;

  public static final int month_october_shortest = 0x7f1102d7;

  public static final int month_september = 0x7f1102d8;

  public static final int month_september_short = 0x7f1102d9;

  public static final int month_september_shortest = 0x7f1102da;

  public static final int more = 0x7f1102db;

  public static final int morning = 0x7f1102dc;

  /**
   * The 36 mtrl_ constants fill 0x02dd to 0x0300 without a break. mtrl_picker_ names make up most
   * of them, and mtrl_timepicker_confirm comes last because 't' sorts after 'p'.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1102dd;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1102de;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1102df;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1102e0;

  public static final int mtrl_picker_a11y_next_month = 0x7f1102e1;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1102e2;

  public static final int mtrl_picker_announce_current_selection = 0x7f1102e3;

  public static final int mtrl_picker_cancel = 0x7f1102e4;

  public static final int mtrl_picker_confirm = 0x7f1102e5;

  public static final int mtrl_picker_date_header_selected = 0x7f1102e6;

  public static final int mtrl_picker_date_header_title = 0x7f1102e7;

  public static final int mtrl_picker_date_header_unselected = 0x7f1102e8;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1102e9;

  public static final int mtrl_picker_invalid_format = 0x7f1102ea;

  public static final int mtrl_picker_invalid_format_example = 0x7f1102eb;

  public static final int mtrl_picker_invalid_format_use = 0x7f1102ec;

  public static final int mtrl_picker_invalid_range = 0x7f1102ed;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1102ee;

  public static final int mtrl_picker_out_of_range = 0x7f1102ef;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1102f0;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1102f1;

  public static final int mtrl_picker_range_header_selected = 0x7f1102f2;

  public static final int mtrl_picker_range_header_title = 0x7f1102f3;

  public static final int mtrl_picker_range_header_unselected = 0x7f1102f4;

  public static final int mtrl_picker_save = 0x7f1102f5;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1102f6;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1102f7;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1102f8;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1102f9;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1102fa;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1102fb;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1102fc;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1102fd;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1102fe;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1102ff;

  public static final int mtrl_timepicker_confirm = 0x7f110300;

  public static final int net_error = 0x7f110301;

  public static final int net_error__button_text = 0x7f110302;

  public static final int nickname = 0x7f110303;

  public static final int night = 0x7f110304;

  public static final int night_mode = 0x7f110305;

  public static final int no_transaction_history = 0x7f110306;

  public static final int no_updates_available = 0x7f110307;

  public static final int noon = 0x7f110308;

  public static final int not_set = 0x7f110309;

  public static final int notifications = 0x7f11030a;

  public static final int offline_notification_text = 0x7f11030b;

  public static final int offline_notification_title = 0x7f11030c;

  public static final int offline_opt_in_confirm = 0x7f11030d;

  public static final int offline_opt_in_confirmation = 0x7f11030e;

  public static final int offline_opt_in_decline = 0x7f11030f;

  public static final int offline_opt_in_message = 0x7f110310;

  public static final int offline_opt_in_title = 0x7f110311;

  public static final int password_toggle_content_description = 0x7f110312;

  public static final int path_password_eye = 0x7f110313;

  public static final int path_password_eye_mask_strike_through = 0x7f110314;

  public static final int path_password_eye_mask_visible = 0x7f110315;

  public static final int path_password_strike_through = 0x7f110316;

  public static final int pause_button_content_description = 0x7f110317;

  public static final int pay_failed_toast = 0x7f110318;

  public static final int pay_now = 0x7f110319;

  public static final int pay_success_toast = 0x7f11031a;

  public static final int payment_method = 0x7f11031b;

  /**
   * Opens the 176 personal__ names, at 0x031c to 0x03cb (796 to 971) with no break.
   * personalized_service follows at 0x03cc, since 'i' (0x69) at the ninth character sorts after
   * '_' (0x5F).
   */
  public static final int personal__about_view__already_latest = 0x7f11031c;

  public static final int personal__about_view__current_view = 0x7f11031d;

  public static final int personal__about_view__update = 0x7f11031e;

  public static final int personal__bonus_action_charge = 0x7f11031f;

  public static final int personal__bonus_action_consume = 0x7f110320;

  public static final int personal__bonus_action_expire = 0x7f110321;

  public static final int personal__bonus_action_get = 0x7f110322;

  public static final int personal__bonus_action_reading = 0x7f110323;

  public static final int personal__bonus_action_watch_video = 0x7f110324;

  public static final int personal__bonus_name = 0x7f110325;

  public static final int personal__bonus_related_rules = 0x7f110326;

  /**
   * The five bonus-rule answers, 0x0327 to 0x032b, come before the five questions, 0x032c to
   * 0x0330, because 'a' sorts before 'q'. Answer k and question k are exactly 5 apart: for
   * example, answer_1 0x0327 + 5 = 0x032c, which is question_1. That spacing holds only while both
   * groups have exactly five names.
   */
  public static final int personal__bonus_rules_answer_1 = 0x7f110327;

  public static final int personal__bonus_rules_answer_2 = 0x7f110328;

  public static final int personal__bonus_rules_answer_3 = 0x7f110329;

  public static final int personal__bonus_rules_answer_4 = 0x7f11032a;

  public static final int personal__bonus_rules_answer_5 = 0x7f11032b;

  public static final int personal__bonus_rules_question_1 = 0x7f11032c;

  public static final int personal__bonus_rules_question_2 = 0x7f11032d;

  public static final int personal__bonus_rules_question_3 = 0x7f11032e;

  public static final int personal__bonus_rules_question_4 = 0x7f11032f;

  public static final int personal__bonus_rules_question_5 = 0x7f110330;

  public static final int personal__bonus_transactions = 0x7f110331;

  public static final int personal__book_storage_view__book_storage = 0x7f110332;

  /**
   * The personal__check_in__ names, with a double underscore, take 0x0333 to 0x033c. Every
   * personal__check_in_ name with a single underscore, starting with the bonus expiration notice
   * at 0x033d, comes after them because '_' sorts before lowercase letters.
   */
  public static final int personal__check_in__daily_task = 0x7f110333;

  public static final int personal__check_in__finished = 0x7f110334;

  public static final int personal__check_in__history_date = 0x7f110335;

  public static final int personal__check_in__item_title_checked = 0x7f110336;

  public static final int personal__check_in__item_title_unchecked_date = 0x7f110337;

  public static final int personal__check_in__play_count = 0x7f110338;

  public static final int personal__check_in__play_video = 0x7f110339;

  public static final int personal__check_in__redeem_reward = 0x7f11033a;

  public static final int personal__check_in__reward_video_task = 0x7f11033b;

  public static final int personal__check_in__start_reading = 0x7f11033c;

  public static final int personal__check_in_bonus_epxpiration_notice = 0x7f11033d;

  public static final int personal__check_in_calendar_description = 0x7f11033e;

  public static final int personal__check_in_calendar_title = 0x7f11033f;

  public static final int personal__check_in_checking_process = 0x7f110340;

  /**
   * item_1 and item_3 here have adjacent values, 0x0341 and 0x0342, even though their suffixes
   * skip 2. A suffix number in these names is therefore not an offset from the first item.
   */
  public static final int personal__check_in_details_bonus_item_1 = 0x7f110341;

  public static final int personal__check_in_details_bonus_item_3 = 0x7f110342;

  public static final int personal__check_in_details_bonus_title = 0x7f110343;

  public static final int personal__check_in_details_check_in_title = 0x7f110344;

  public static final int personal__check_in_details_item_1 = 0x7f110345;

  public static final int personal__check_in_details_item_2 = 0x7f110346;

  public static final int personal__check_in_failed_check_network = 0x7f110347;

  public static final int personal__check_in_failed_try_again = 0x7f110348;

  public static final int personal__check_in_more_bonus_tip = 0x7f110349;

  public static final int personal__check_in_one_day = 0x7f11034a;

  public static final int personal__check_in_reminder_explain = 0x7f11034b;

  public static final int personal__check_in_reminder_tip = 0x7f11034c;

  public static final int personal__check_in_result_success = 0x7f11034d;

  public static final int personal__check_in_rules = 0x7f11034e;

  public static final int personal__check_in_rules_item_3 = 0x7f11034f;

  public static final int personal__check_in_tips = 0x7f110350;

  public static final int personal__check_in_total_days = 0x7f110351;

  public static final int personal__check_in_welfare_center_title = 0x7f110352;

  public static final int personal__check_no_transactions = 0x7f110353;

  public static final int personal__daily_reward = 0x7f110354;

  public static final int personal__decide_log_out_cancel = 0x7f110355;

  public static final int personal__decide_log_out_confirm = 0x7f110356;

  public static final int personal__decide_log_out_retain_words = 0x7f110357;

  public static final int personal__decide_log_out_title = 0x7f110358;

  public static final int personal__decide_uncheck_personalized_cancel = 0x7f110359;

  public static final int personal__decide_uncheck_personalized_confirm = 0x7f11035a;

  public static final int personal__decide_uncheck_personalized_retain_words = 0x7f11035b;

  public static final int personal__decide_uncheck_personalized_title = 0x7f11035c;

  public static final int personal__experience_view__hour = 0x7f11035d;

  public static final int personal__experience_view__minute = 0x7f11035e;

  public static final int personal__experience_view__percentage_formatter = 0x7f11035f;

  public static final int personal__experience_view__percentage_formatter_precise = 0x7f110360;

  public static final int personal__experience_view__preference_reading_time = 0x7f110361;

  public static final int personal__experience_view__second = 0x7f110362;

  public static final int personal__experience_view__time_formatter = 0x7f110363;

  public static final int personal__failed_download_tasks_view__detail = 0x7f110364;

  public static final int personal__failed_download_tasks_view__ticker = 0x7f110365;

  public static final int personal__feed__download_book = 0x7f110366;

  public static final int personal__feed__downloading_book = 0x7f110367;

  public static final int personal__feed__downloading_paused = 0x7f110368;

  public static final int personal__feed__read_book = 0x7f110369;

  public static final int personal__feedback_refresh_contact_us = 0x7f11036a;

  public static final int personal__feedback_refresh_failed_close = 0x7f11036b;

  public static final int personal__feedback_refresh_failed_do_next = 0x7f11036c;

  public static final int personal__feedback_refresh_failed_retry = 0x7f11036d;

  public static final int personal__feedback_refresh_failed_title = 0x7f11036e;

  public static final int personal__feedback_refresh_payment_failed = 0x7f11036f;

  public static final int personal__feedback_refresh_payment_failed_hint = 0x7f110370;

  public static final int personal__feedback_refresh_refresh = 0x7f110371;

  public static final int personal__feedback_refresh_success_got_it = 0x7f110372;

  public static final int personal__feedback_refresh_success_title = 0x7f110373;

  public static final int personal__join_activity_title = 0x7f110374;

  public static final int personal__join_hint_book_delete_btn = 0x7f110375;

  public static final int personal__join_hint_book_description = 0x7f110376;

  public static final int personal__join_hint_book_title = 0x7f110377;

  public static final int personal__join_hint_book_upload_contact_email = 0x7f110378;

  public static final int personal__join_hint_book_upload_your_sample = 0x7f110379;

  public static final int personal__join_my_works = 0x7f11037a;

  public static final int personal__join_tab_bottom_join = 0x7f11037b;

  public static final int personal__join_tab_history = 0x7f11037c;

  public static final int personal__join_tab_join = 0x7f11037d;

  public static final int personal__join_tab_join_question = 0x7f11037e;

  public static final int personal__join_tab_joine_item1 = 0x7f11037f;

  public static final int personal__join_tab_joine_item2 = 0x7f110380;

  public static final int personal__join_tab_joine_item3 = 0x7f110381;

  public static final int personal__join_tab_joine_line1 = 0x7f110382;

  public static final int personal__join_tab_joine_line2 = 0x7f110383;

  public static final int personal__join_tab_more_hint = 0x7f110384;

  public static final int personal__join_tab_upload = 0x7f110385;

  public static final int personal__join_upload_bottom_submit = 0x7f110386;

  public static final int personal__join_upload_create_btn = 0x7f110387;

  public static final int personal__join_upload_fail_notice_result = 0x7f110388;

  public static final int personal__join_upload_fail_size_notice = 0x7f110389;

  public static final int personal__join_upload_fail_time_notice = 0x7f11038a;

  public static final int personal__join_upload_fail_too_many_books = 0x7f11038b;

  public static final int personal__join_upload_input_too_many_words = 0x7f11038c;

  public static final int personal__join_upload_need_exact_mail = 0x7f11038d;

  public static final int personal__join_upload_result_notice = 0x7f11038e;

  public static final int personal__join_upload_result_submit = 0x7f11038f;

  public static final int personal__join_upload_works_draft = 0x7f110390;

  public static final int personal__join_upload_works_no_description = 0x7f110391;

  public static final int personal__my_account = 0x7f110392;

  public static final int personal__personal_redeem_view__network_error = 0x7f110393;

  public static final int personal__personal_redeems_view__title = 0x7f110394;

  public static final int personal__personal_settings_view__accept_pushes = 0x7f110395;

  public static final int personal__personal_settings_view__feedback = 0x7f110396;

  public static final int personal__personal_settings_view__like_msg = 0x7f110397;

  public static final int personal__personal_settings_view__logoff_confirm = 0x7f110398;

  public static final int personal__personal_settings_view__others = 0x7f110399;

  public static final int personal__personal_settings_view__personalise = 0x7f11039a;

  public static final int personal__personal_settings_view__subscription = 0x7f11039b;

  public static final int personal__personal_settings_view__title = 0x7f11039c;

  public static final int personal__personal_settings_view__user_free_type = 0x7f11039d;

  public static final int personal__personalise_ad = 0x7f11039e;

  public static final int personal__personalise_push = 0x7f11039f;

  public static final int personal__personalise_recommend = 0x7f1103a0;

  public static final int personal__profile_user_id = 0x7f1103a1;

  public static final int personal__profile_user_id_copy_success = 0x7f1103a2;

  public static final int personal__purchase_list__empty = 0x7f1103a3;

  public static final int personal__read_history__add_to_bookshelf_failed = 0x7f1103a4;

  public static final int personal__read_history__day = 0x7f1103a5;

  public static final int personal__read_history__delete = 0x7f1103a6;

  public static final int personal__read_history__delete_count = 0x7f1103a7;

  public static final int personal__read_history__delete_dialog_title = 0x7f1103a8;

  public static final int personal__read_history__empty = 0x7f1103a9;

  public static final int personal__read_history__has_add_to_bookshelf = 0x7f1103aa;

  public static final int personal__read_history__history = 0x7f1103ab;

  public static final int personal__read_history__long_ago = 0x7f1103ac;

  public static final int personal__read_history__read_chapter = 0x7f1103ad;

  public static final int personal__read_history__week = 0x7f1103ae;

  public static final int personal__reading_history = 0x7f1103af;

  public static final int personal__refresh_coins = 0x7f1103b0;

  public static final int personal__running_download_tasks_view__detail = 0x7f1103b1;

  public static final int personal__running_download_tasks_view__ticker = 0x7f1103b2;

  public static final int personal__settings_recruit_content = 0x7f1103b3;

  public static final int personal__settings_recruit_contract_writer = 0x7f1103b4;

  public static final int personal__settings_recruit_ok = 0x7f1103b5;

  public static final int personal__settings_recruit_title = 0x7f1103b6;

  public static final int personal__shared_purchase_list = 0x7f1103b7;

  public static final int personal__shared_purchase_update_date = 0x7f1103b8;

  public static final int personal__simple_feedback_controller__qq_group_line = 0x7f1103b9;

  /**
   * Text order puts time_6 (0x03be) after time_24 (0x03bd), so the five values run 0, 12, 18, 24,
   * 6 by suffix. Drawing these labels in numeric order needs an explicit list, not a walk over the
   * values.
   */
  public static final int personal__statistics_view__time_0 = 0x7f1103ba;

  public static final int personal__statistics_view__time_12 = 0x7f1103bb;

  public static final int personal__statistics_view__time_18 = 0x7f1103bc;

  public static final int personal__statistics_view__time_24 = 0x7f1103bd;

  public static final int personal__statistics_view__time_6 = 0x7f1103be;

  public static final int personal__storage_item_view__free_space = 0x7f1103bf;

  public static final int personal__succeeded_download_tasks_view__detail = 0x7f1103c0;

  public static final int personal__succeeded_download_tasks_view__ticker = 0x7f1103c1;

  public static final int personal__task_view__title = 0x7f1103c2;

  public static final int personal__welfare_check_in_button = 0x7f1103c3;

  /**
   * As with the check-in items above, item_1, item_2 and item_4 here take the consecutive values
   * 0x03c4 to 0x03c6, so item_4 is first value + 2, not + 3.
   */
  public static final int personal__welfare_details_bonus_item_1 = 0x7f1103c4;

  public static final int personal__welfare_details_bonus_item_2 = 0x7f1103c5;

  public static final int personal__welfare_details_bonus_item_4 = 0x7f1103c6;

  public static final int personal__welfare_free_time_left = 0x7f1103c7;

  public static final int personal__welfare_rule_item_1 = 0x7f1103c8;

  public static final int personal__welfare_rule_item_2 = 0x7f1103c9;

  public static final int personal__welfare_rule_item_3 = 0x7f1103ca;

  public static final int personal__welfare_thumbnail_label_free = 0x7f1103cb;

  public static final int personalized_service = 0x7f1103cc;

  public static final int play_button_content_description = 0x7f1103cd;

  public static final int pm = 0x7f1103ce;

  public static final int preference_copied = 0x7f1103cf;

  public static final int privacy = 0x7f1103d0;

  public static final int privacy_authorize_network_error = 0x7f1103d1;

  public static final int privacy_authorize_revoke_failed = 0x7f1103d2;

  public static final int privacy_authorize_revoke_success = 0x7f1103d3;

  public static final int privacy_authorize_revoking = 0x7f1103d4;

  public static final int privacy_dialog_next = 0x7f1103d5;

  public static final int privacy_dialog_revoke = 0x7f1103d6;

  public static final int privacy_dialog_text = 0x7f1103d7;

  public static final int privacy_dialog_text_next = 0x7f1103d8;

  public static final int privacy_dialog_title = 0x7f1103d9;

  public static final int privacy_security = 0x7f1103da;

  public static final int profile = 0x7f1103db;

  /**
   * Ninth and last break: this value is 0x7f1103dd (989) after 0x7f1103db (987), so no constant in
   * this class holds index 988. From here to the end of the class the indexes run without a break.
   */
  public static final int purchase = 0x7f1103dd;

  public static final int push = 0x7f1103de;

  /**
   * Opens the 273 reading__ names with a double underscore, at 0x03df to 0x04ef (991 to 1263), the
   * largest single-prefix run in the class.
   */
  public static final int reading__ad_free_timeout__cancel = 0x7f1103df;

  public static final int reading__ad_free_timeout__ok = 0x7f1103e0;

  public static final int reading__ad_unlock_ad_failed_too_many = 0x7f1103e1;

  public static final int reading__ad_unlock_continue = 0x7f1103e2;

  public static final int reading__ad_unlock_failed = 0x7f1103e3;

  public static final int reading__add_book_to_launcher_controller__cancel = 0x7f1103e4;

  public static final int reading__add_book_to_launcher_controller__do_not_show_in_7_days = 0x7f1103e5;

  public static final int reading__add_book_to_launcher_controller__never_show_again = 0x7f1103e6;

  public static final int reading__add_book_to_launcher_controller__ok = 0x7f1103e7;

  public static final int reading__add_note_view__alert_no = 0x7f1103e8;

  public static final int reading__add_note_view__alert_unsave_note = 0x7f1103e9;

  public static final int reading__add_note_view__alert_yes = 0x7f1103ea;

  public static final int reading__addnotedlg_view__cancel = 0x7f1103eb;

  public static final int reading__addnotedlg_view__note = 0x7f1103ec;

  public static final int reading__addnotedlg_view__save = 0x7f1103ed;

  public static final int reading__auto_pagedown_menu_view__accelerate = 0x7f1103ee;

  public static final int reading__auto_pagedown_menu_view__close = 0x7f1103ef;

  public static final int reading__auto_pagedown_menu_view__decelerate = 0x7f1103f0;

  public static final int reading__auto_pagedown_menu_view__speed = 0x7f1103f1;

  public static final int reading__bookmark_empty_view__hint = 0x7f1103f2;

  public static final int reading__bookmark_empty_view__no_bookmark = 0x7f1103f3;

  public static final int reading__chapter_error_view__content_error = 0x7f1103f4;

  public static final int reading__chapter_error_view__drm_error = 0x7f1103f5;

  public static final int reading__chapter_error_view__exception = 0x7f1103f6;

  public static final int reading__chapter_error_view__login_invalid = 0x7f1103f7;

  public static final int reading__chapter_error_view__memory_error = 0x7f1103f8;

  public static final int reading__chapter_error_view__nolink = 0x7f1103f9;

  public static final int reading__chapter_error_view__nonetwork = 0x7f1103fa;

  public static final int reading__chapter_error_view__pirate_parse_error = 0x7f1103fb;

  public static final int reading__chapter_error_view__server_error = 0x7f1103fc;

  public static final int reading__chapter_need_pay_1st_top_up_plus = 0x7f1103fd;

  public static final int reading__chapter_need_pay_bean_get_pay_bean = 0x7f1103fe;

  public static final int reading__chapter_need_pay_for_unlock_more = 0x7f1103ff;

  public static final int reading__chapter_need_pay_get_coins = 0x7f110400;

  public static final int reading__chapter_need_pay_view__auto_purchase_next = 0x7f110401;

  public static final int reading__chapter_need_pay_view__divider = 0x7f110402;

  public static final int reading__chapter_need_pay_view__receive = 0x7f110403;

  public static final int reading__chapter_need_pay_view__recharge = 0x7f110404;

  public static final int reading__chapter_need_pay_with_unlock_tomorrow = 0x7f110405;

  public static final int reading__chapter_not_purchased_view__pay_to_read = 0x7f110406;

  public static final int reading__chapter_pay_coins_unlock_more = 0x7f110407;

  public static final int reading__chapter_pay_thanks_reading = 0x7f110408;

  public static final int reading__check_error__choice_email = 0x7f110409;

  public static final int reading__collection_reward_all_redeemed = 0x7f11040a;

  public static final int reading__collection_reward_editor_choice = 0x7f11040b;

  public static final int reading__comment_empty_view__hint = 0x7f11040c;

  public static final int reading__comment_empty_view__no_comment = 0x7f11040d;

  public static final int reading__comment_item_view__sample_mark = 0x7f11040e;

  public static final int reading__comment_view__publish_comment_no_account = 0x7f11040f;

  public static final int reading__copytext__success = 0x7f110410;

  public static final int reading__custom_auto_open_pirate = 0x7f110411;

  public static final int reading__custom_background_color_tab_view__title = 0x7f110412;

  public static final int reading__custom_font__download_finish_toast = 0x7f110413;

  public static final int reading__custom_font__download_prompt_at_data_plan = 0x7f110414;

  public static final int reading__custom_font__download_title = 0x7f110415;

  public static final int reading__custom_font__download_toast = 0x7f110416;

  public static final int reading__custom_font_list_view__dk_font_package_description = 0x7f110417;

  public static final int reading__custom_font_list_view__dk_font_package_description_with_progress = 0x7f110418;

  public static final int reading__custom_font_list_view__download_all = 0x7f110419;

  public static final int reading__custom_font_list_view__en_font = 0x7f11041a;

  public static final int reading__custom_font_list_view__title = 0x7f11041b;

  public static final int reading__custom_font_list_view__zh_font = 0x7f11041c;

  public static final int reading__custom_screen_view__show_chapter_name = 0x7f11041d;

  public static final int reading__custom_screen_view__show_reading_status = 0x7f11041e;

  public static final int reading__custom_screen_view__show_system_bar = 0x7f11041f;

  public static final int reading__custom_text_color_tab_view__title = 0x7f110420;

  public static final int reading__custom_theme_color_view__edit = 0x7f110421;

  public static final int reading__custom_typesetting_view__indent = 0x7f110422;

  public static final int reading__custom_typesetting_view__lateral_margin = 0x7f110423;

  public static final int reading__custom_typesetting_view__line_gap = 0x7f110424;

  public static final int reading__custom_typesetting_view__para_spacing = 0x7f110425;

  public static final int reading__custom_typesetting_view__top_margin = 0x7f110426;

  public static final int reading__export_comments_view__export = 0x7f110427;

  public static final int reading__export_notes_author = 0x7f110428;

  public static final int reading__export_notes_item_note = 0x7f110429;

  public static final int reading__export_notes_prompt_title = 0x7f11042a;

  public static final int reading__export_notes_title = 0x7f11042b;

  public static final int reading__feedback_dialog_btn_cancel = 0x7f11042c;

  public static final int reading__feedback_dialog_btn_submit = 0x7f11042d;

  /**
   * The five feedback cases here are in numeric order at 0x042e to 0x0432, because single digits
   * sort like numbers. Case k is therefore case_1 + (k - 1), but only while every suffix stays a
   * single digit.
   */
  public static final int reading__feedback_dialog_case_1 = 0x7f11042e;

  public static final int reading__feedback_dialog_case_2 = 0x7f11042f;

  public static final int reading__feedback_dialog_case_3 = 0x7f110430;

  public static final int reading__feedback_dialog_case_4 = 0x7f110431;

  public static final int reading__feedback_dialog_case_5 = 0x7f110432;

  public static final int reading__feedback_dialog_input_hint = 0x7f110433;

  public static final int reading__feedback_dialog_input_toast = 0x7f110434;

  public static final int reading__feedback_dialog_title = 0x7f110435;

  public static final int reading__feedback_submit_toast_success = 0x7f110436;

  public static final int reading__navigation_current_book_cover_desc = 0x7f110437;

  public static final int reading__navigation_view__delete_annotation = 0x7f110438;

  public static final int reading__navigation_view__delete_bookmark = 0x7f110439;

  public static final int reading__navigation_view__delete_note = 0x7f11043a;

  public static final int reading__navigation_view__jump = 0x7f11043b;

  public static final int reading__newbie_guide__down = 0x7f11043c;

  public static final int reading__newbie_guide__menu = 0x7f11043d;

  public static final int reading__newbie_guide__up = 0x7f11043e;

  public static final int reading__reading_background_view__logo = 0x7f11043f;

  public static final int reading__reading_book_introduction = 0x7f110440;

  public static final int reading__reading_brightness_view__brightness = 0x7f110441;

  public static final int reading__reading_brightness_view__eyes_saving = 0x7f110442;

  public static final int reading__reading_error_commit = 0x7f110443;

  public static final int reading__reading_error_report = 0x7f110444;

  public static final int reading__reading_feedback_dialog_email_error_toast = 0x7f110445;

  public static final int reading__reading_feedback_dialog_email_hint = 0x7f110446;

  public static final int reading__reading_menu_bottom_view__brightness_bar = 0x7f110447;

  public static final int reading__reading_menu_bottom_view__progress = 0x7f110448;

  public static final int reading__reading_menu_bottom_view__progress_bar = 0x7f110449;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok = 0x7f11044a;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt = 0x7f11044b;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title = 0x7f11044c;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt = 0x7f11044d;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_title = 0x7f11044e;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt = 0x7f11044f;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title = 0x7f110450;

  public static final int reading__reading_menu_chapter_update_time = 0x7f110451;

  public static final int reading__reading_menu_view__add_launcher_shortcut = 0x7f110452;

  public static final int reading__reading_menu_view__back_to_bookshelf = 0x7f110453;

  public static final int reading__reading_menu_view__close_pirate = 0x7f110454;

  public static final int reading__reading_menu_view__daytime = 0x7f110455;

  public static final int reading__reading_menu_view__default_font = 0x7f110456;

  public static final int reading__reading_menu_view__go_to_store = 0x7f110457;

  public static final int reading__reading_menu_view__more = 0x7f110458;

  public static final int reading__reading_menu_view__navigation = 0x7f110459;

  public static final int reading__reading_menu_view__night = 0x7f11045a;

  public static final int reading__reading_menu_view__pirate_dialog_cancel = 0x7f11045b;

  public static final int reading__reading_menu_view__pirate_dialog_ok = 0x7f11045c;

  public static final int reading__reading_menu_view__pirate_dialog_title = 0x7f11045d;

  public static final int reading__reading_menu_view__purchase = 0x7f11045e;

  public static final int reading__reading_menu_view__search = 0x7f11045f;

  public static final int reading__reading_more_view__settings = 0x7f110460;

  public static final int reading__reading_option_more = 0x7f110461;

  public static final int reading__reading_options_view__brightness_auto = 0x7f110462;

  public static final int reading__reading_options_view__change_theme = 0x7f110463;

  public static final int reading__reading_options_view__font_size = 0x7f110464;

  public static final int reading__reading_page_menu_icon = 0x7f110465;

  public static final int reading__reading_pirate_hint_view__hint = 0x7f110466;

  /**
   * The name with no suffix takes 0x0467. Its timed variants follow as 10min (0x0468), 2min
   * (0x0469) and 5min (0x046a), because the comparison stops at the first differing digit, and '1'
   * sorts before '2' and '5'.
   */
  public static final int reading__reading_prefs_view = 0x7f110467;

  public static final int reading__reading_prefs_view__10min = 0x7f110468;

  public static final int reading__reading_prefs_view__2min = 0x7f110469;

  public static final int reading__reading_prefs_view__5min = 0x7f11046a;

  public static final int reading__reading_prefs_view__anim_3d = 0x7f11046b;

  public static final int reading__reading_prefs_view__anim_fade_in = 0x7f11046c;

  public static final int reading__reading_prefs_view__anim_hscroll = 0x7f11046d;

  public static final int reading__reading_prefs_view__anim_none = 0x7f11046e;

  public static final int reading__reading_prefs_view__anim_overlap = 0x7f11046f;

  public static final int reading__reading_prefs_view__anim_vscroll = 0x7f110470;

  public static final int reading__reading_prefs_view__animation = 0x7f110471;

  public static final int reading__reading_prefs_view__annotation_style = 0x7f110472;

  public static final int reading__reading_prefs_view__annotation_style_bubble = 0x7f110473;

  public static final int reading__reading_prefs_view__annotation_style_note = 0x7f110474;

  public static final int reading__reading_prefs_view__body_spacing = 0x7f110475;

  public static final int reading__reading_prefs_view__body_spacing_big = 0x7f110476;

  public static final int reading__reading_prefs_view__body_spacing_middle = 0x7f110477;

  public static final int reading__reading_prefs_view__body_spacing_none = 0x7f110478;

  public static final int reading__reading_prefs_view__body_spacing_small = 0x7f110479;

  public static final int reading__reading_prefs_view__forever = 0x7f11047a;

  public static final int reading__reading_prefs_view__left_tap = 0x7f11047b;

  public static final int reading__reading_prefs_view__left_tap_backward = 0x7f11047c;

  public static final int reading__reading_prefs_view__left_tap_forward = 0x7f11047d;

  public static final int reading__reading_prefs_view__operations = 0x7f11047e;

  public static final int reading__reading_prefs_view__rapid_slide = 0x7f11047f;

  public static final int reading__reading_prefs_view__read_last = 0x7f110480;

  public static final int reading__reading_prefs_view__screen_timeout = 0x7f110481;

  public static final int reading__reading_prefs_view__title = 0x7f110482;

  public static final int reading__reading_prefs_view__volume_key = 0x7f110483;

  public static final int reading__reading_reward_abandon = 0x7f110484;

  public static final int reading__reading_reward_continue_reading = 0x7f110485;

  public static final int reading__reading_reward_pay_bean_coin = 0x7f110486;

  public static final int reading__reading_reward_pay_bean_go_video_button = 0x7f110487;

  public static final int reading__reading_reward_pay_bean_go_video_desc = 0x7f110488;

  public static final int reading__reading_reward_pay_bean_go_video_title = 0x7f110489;

  public static final int reading__reading_reward_pay_bean_not_enough_button = 0x7f11048a;

  public static final int reading__reading_reward_pay_bean_not_enough_desc = 0x7f11048b;

  public static final int reading__reading_reward_pay_bean_not_enough_desc_number_text = 0x7f11048c;

  public static final int reading__reading_reward_pay_bean_not_enough_title = 0x7f11048d;

  public static final int reading__reading_reward_reminder_hint = 0x7f11048e;

  public static final int reading__reading_settings_more_fonts = 0x7f11048f;

  public static final int reading__reading_switch_font = 0x7f110490;

  public static final int reading__reading_tips_in_bookshelf = 0x7f110491;

  public static final int reading__reading_view__close = 0x7f110492;

  public static final int reading__reading_view__comment = 0x7f110493;

  public static final int reading__reading_view__share = 0x7f110494;

  public static final int reading__reading_view__toc = 0x7f110495;

  public static final int reading__recommend_read_count = 0x7f110496;

  public static final int reading__recommend_title = 0x7f110497;

  public static final int reading__remove_selected_items = 0x7f110498;

  public static final int reading__repair_cert_view__default_reason = 0x7f110499;

  public static final int reading__search_text_view__empty_hint = 0x7f11049a;

  public static final int reading__search_text_view__nosearch_result = 0x7f11049b;

  public static final int reading__seek_page_view__next_chapter = 0x7f11049c;

  public static final int reading__seek_page_view__prev_chapter = 0x7f11049d;

  public static final int reading__selection_bar_view__copy = 0x7f11049e;

  public static final int reading__selection_bar_view__delete = 0x7f11049f;

  public static final int reading__settings_dlg_label_more_options = 0x7f1104a0;

  public static final int reading__settings_dlg_label_normal_setting = 0x7f1104a1;

  public static final int reading__settings_pref_auto_pay_unlock = 0x7f1104a2;

  public static final int reading__settings_pref_brightness_system = 0x7f1104a3;

  public static final int reading__settings_pref_healthy_read = 0x7f1104a4;

  public static final int reading__settings_pref_next_page_anim = 0x7f1104a5;

  public static final int reading__settings_pref_rtl_click = 0x7f1104a6;

  public static final int reading__settings_pref_screen_off_time = 0x7f1104a7;

  public static final int reading__settings_pref_show_menu_button = 0x7f1104a8;

  /**
   * The five screen-timeout options take 0x04a9 to 0x04ad in the order 15min, 30min, 5min,
   * always_on, follow_system. 5min lands after 30min because '5' sorts after '3'. A settings list
   * that shows them in another order must map each position to its constant by name.
   */
  public static final int reading__settings_timeout_option_15min = 0x7f1104a9;

  public static final int reading__settings_timeout_option_30min = 0x7f1104aa;

  public static final int reading__settings_timeout_option_5min = 0x7f1104ab;

  public static final int reading__settings_timeout_option_always_on = 0x7f1104ac;

  public static final int reading__settings_timeout_option_follow_system = 0x7f1104ad;

  public static final int reading__settings_title_brightness = 0x7f1104ae;

  public static final int reading__settings_title_font_default = 0x7f1104af;

  public static final int reading__settings_title_font_size = 0x7f1104b0;

  public static final int reading__settings_title_font_style = 0x7f1104b1;

  public static final int reading__settings_title_row_space = 0x7f1104b2;

  public static final int reading__settings_title_theme = 0x7f1104b3;

  public static final int reading__shared__add_to_bookshelf = 0x7f1104b4;

  public static final int reading__shared__add_to_bookshelf_message = 0x7f1104b5;

  public static final int reading__shared__add_to_bookshelf_no = 0x7f1104b6;

  public static final int reading__shared__add_to_bookshelf_ok = 0x7f1104b7;

  public static final int reading__shared__buy_to_read = 0x7f1104b8;

  public static final int reading__shared__click_to_retry = 0x7f1104b9;

  public static final int reading__shared__collapse = 0x7f1104ba;

  public static final int reading__shared__download_full_book = 0x7f1104bb;

  public static final int reading__shared__download_prompt = 0x7f1104bc;

  public static final int reading__shared__download_prompt1 = 0x7f1104bd;

  public static final int reading__shared__downloading = 0x7f1104be;

  public static final int reading__shared__expand = 0x7f1104bf;

  public static final int reading__shared__eyes_saving_off = 0x7f1104c0;

  public static final int reading__shared__eyes_saving_on = 0x7f1104c1;

  public static final int reading__shared__fail_to_open_book = 0x7f1104c2;

  public static final int reading__shared__fail_to_repair_cert = 0x7f1104c3;

  public static final int reading__shared__has_add_to_bookshelf = 0x7f1104c4;

  public static final int reading__shared__has_add_to_bookshelf_failed = 0x7f1104c5;

  public static final int reading__shared__high_quality = 0x7f1104c6;

  public static final int reading__shared__low_quality = 0x7f1104c7;

  public static final int reading__shared__no_open_params = 0x7f1104c8;

  public static final int reading__shared__page_loading = 0x7f1104c9;

  public static final int reading__shared__page_num_with_total_pages = 0x7f1104ca;

  public static final int reading__shared__pages_left = 0x7f1104cb;

  public static final int reading__shared__quit_recommend = 0x7f1104cc;

  public static final int reading__shared__quit_recommend_no = 0x7f1104cd;

  public static final int reading__shared__quit_recommend_ok = 0x7f1104ce;

  public static final int reading__shared__reach_first_chapter = 0x7f1104cf;

  public static final int reading__shared__reach_first_page = 0x7f1104d0;

  public static final int reading__shared__reach_last_chapter = 0x7f1104d1;

  public static final int reading__shared__reach_last_page = 0x7f1104d2;

  public static final int reading__shared__reward_video = 0x7f1104d3;

  public static final int reading__shared__reward_video_ad_free_time = 0x7f1104d4;

  public static final int reading__shared__reward_video_desc = 0x7f1104d5;

  public static final int reading__shared__reward_video_desc_i_know = 0x7f1104d6;

  public static final int reading__shared__reward_video_desc_info = 0x7f1104d7;

  public static final int reading__shared__reward_video_desc_without_line = 0x7f1104d8;

  public static final int reading__shared__sync_down_reading_progress_ok = 0x7f1104d9;

  public static final int reading__shared__sync_down_reading_progress_prompt2 = 0x7f1104da;

  public static final int reading__shared__sync_down_reading_progress_prompt3 = 0x7f1104db;

  public static final int reading__shared__sync_down_reading_progress_title = 0x7f1104dc;

  public static final int reading__shared__timeout = 0x7f1104dd;

  public static final int reading__shared__toc_current = 0x7f1104de;

  public static final int reading__shared__toc_normal = 0x7f1104df;

  public static final int reading__shared__toc_reverse = 0x7f1104e0;

  public static final int reading__textinteract_view___share = 0x7f1104e1;

  public static final int reading__toast_free_end = 0x7f1104e2;

  public static final int reading__toast_free_left_patten = 0x7f1104e3;

  public static final int reading__toc_empty_view__no_toc = 0x7f1104e4;

  public static final int reading__tts_notification_view__prefix = 0x7f1104e5;

  public static final int reading__wait_chapter_need_pay_for_coins = 0x7f1104e6;

  public static final int reading__wait_chapter_need_pay_unlock_more = 0x7f1104e7;

  public static final int reading__wait_to_unlock_intro = 0x7f1104e8;

  public static final int reading__wait_to_unlock_intro_tips = 0x7f1104e9;

  public static final int reading__wait_to_unlock_right_dialog_content = 0x7f1104ea;

  public static final int reading__wait_to_unlock_right_dialog_title = 0x7f1104eb;

  public static final int reading__wait_to_unlock_right_dialog_use = 0x7f1104ec;

  public static final int reading__wait_to_unlock_toast_go_to_chapter = 0x7f1104ed;

  public static final int reading__wait_to_unlock_toast_success = 0x7f1104ee;

  public static final int reading__wait_to_unlock_toast_target_chapter = 0x7f1104ef;

  /**
   * The single-underscore reading_ names take 0x04f0 to 0x04f5 and come after the whole reading__
   * run, because at the eighth character 's', 'u' or 'w' sorts after '_'.
   */
  public static final int reading_shared_add_to_library = 0x7f1104f0;

  public static final int reading_shared_added_in_library = 0x7f1104f1;

  public static final int reading_shared_do_you_like_it_add_lib = 0x7f1104f2;

  public static final int reading_unlock_items_empty_tips = 0x7f1104f3;

  public static final int reading_unlock_items_list_recommend_intro_tips = 0x7f1104f4;

  public static final int reading_wait_unlock_prefix = 0x7f1104f5;

  /**
   * Names that begin reeading__ sort after every reading name because at the third character 'e'
   * (0x65) follows 'a' (0x61). Their 12 constants take 0x04f6 to 0x0501. The names stand as
   * spelled, so a search for the prefix reading misses them.
   */
  public static final int reeading__reading_feedback_dialog_button_submit = 0x7f1104f6;

  public static final int reeading__reading_feedback_dialog_input_empty_toast = 0x7f1104f7;

  public static final int reeading__reading_feedback_dialog_input_hint = 0x7f1104f8;

  public static final int reeading__reading_feedback_dialog_input_submit_failed_toast = 0x7f1104f9;

  public static final int reeading__reading_feedback_dialog_input_submit_success_toast = 0x7f1104fa;

  public static final int reeading__reading_feedback_dialog_input_title = 0x7f1104fb;

  /**
   * The five issue cases take 0x04fc to 0x0500 in numeric order. As with the feedback cases above,
   * case k equals case1 + (k - 1) only while the suffixes stay single digits.
   */
  public static final int reeading__reading_feedback_dialog_issue_case1 = 0x7f1104fc;

  public static final int reeading__reading_feedback_dialog_issue_case2 = 0x7f1104fd;

  public static final int reeading__reading_feedback_dialog_issue_case3 = 0x7f1104fe;

  public static final int reeading__reading_feedback_dialog_issue_case4 = 0x7f1104ff;

  public static final int reeading__reading_feedback_dialog_issue_case5 = 0x7f110500;

  public static final int reeading__reading_feedback_dialog_title = 0x7f110501;

  public static final int refresh = 0x7f110502;

  public static final int report_no_network_error = 0x7f110503;

  /**
   * s1 to s7 take 0x0504 to 0x050a in numeric order, because one-digit suffixes sort like numbers.
   * A name s10 would sort between s1 and s2 and break the step of one per number.
   */
  public static final int s1 = 0x7f110504;

  public static final int s2 = 0x7f110505;

  public static final int s3 = 0x7f110506;

  public static final int s4 = 0x7f110507;

  public static final int s5 = 0x7f110508;

  public static final int s6 = 0x7f110509;

  public static final int s7 = 0x7f11050a;

  public static final int saturday = 0x7f11050b;

  public static final int saturday_short = 0x7f11050c;

  public static final int saturday_shortest = 0x7f11050d;

  public static final int scanning_info = 0x7f11050e;

  public static final int scanning_write_db = 0x7f11050f;

  public static final int search_menu_title = 0x7f110510;

  public static final int settings = 0x7f110511;

  public static final int signin_tips_1 = 0x7f110512;

  public static final int signin_tips_2 = 0x7f110513;

  public static final int signin_tips_3 = 0x7f110514;

  public static final int signin_with_facebook = 0x7f110515;

  public static final int signin_with_google = 0x7f110516;

  public static final int skip_to_next_item_button_content_description = 0x7f110517;

  public static final int skip_to_previous_item_button_content_description = 0x7f110518;

  public static final int sku_all = 0x7f110519;

  public static final int software_update = 0x7f11051a;

  /**
   * The 24 solar_term_ constants fill 0x051b to 0x0532 in alphabetical order of their suffixes,
   * from autumn_begins to winter_solstice. Their order in the year is not reflected in their
   * values, so code that walks these through the year must keep its own ordered list.
   */
  public static final int solar_term_autumn_begins = 0x7f11051b;

  public static final int solar_term_autumn_equinox = 0x7f11051c;

  public static final int solar_term_clear_and_bright = 0x7f11051d;

  public static final int solar_term_cold_dews = 0x7f11051e;

  public static final int solar_term_grain_buds = 0x7f11051f;

  public static final int solar_term_grain_in_ear = 0x7f110520;

  public static final int solar_term_grain_rain = 0x7f110521;

  public static final int solar_term_great_cold = 0x7f110522;

  public static final int solar_term_great_heat = 0x7f110523;

  public static final int solar_term_heavy_snow = 0x7f110524;

  public static final int solar_term_hoar_frost_falls = 0x7f110525;

  public static final int solar_term_insects_awaken = 0x7f110526;

  public static final int solar_term_light_snow = 0x7f110527;

  public static final int solar_term_slight_cold = 0x7f110528;

  public static final int solar_term_slight_heat = 0x7f110529;

  public static final int solar_term_spring_begins = 0x7f11052a;

  public static final int solar_term_stopping_the_heat = 0x7f11052b;

  public static final int solar_term_summer_begins = 0x7f11052c;

  public static final int solar_term_summer_solstice = 0x7f11052d;

  public static final int solar_term_the_rains = 0x7f11052e;

  public static final int solar_term_vernal_equinox = 0x7f11052f;

  public static final int solar_term_white_dews = 0x7f110530;

  public static final int solar_term_winter_begins = 0x7f110531;

  public static final int solar_term_winter_solstice = 0x7f110532;

  public static final int splash__access_dialog_agree = 0x7f110533;

  public static final int splash__access_dialog_protect = 0x7f110534;

  /**
   * The 17 srl_ constants take 0x0535 to 0x0545. The footer names come before the header names
   * because 'f' sorts before 'h', and component_falsify and content_empty lead the group ahead of
   * both.
   */
  public static final int srl_component_falsify = 0x7f110535;

  public static final int srl_content_empty = 0x7f110536;

  public static final int srl_footer_failed = 0x7f110537;

  public static final int srl_footer_finish = 0x7f110538;

  public static final int srl_footer_loading = 0x7f110539;

  public static final int srl_footer_nothing = 0x7f11053a;

  public static final int srl_footer_pulling = 0x7f11053b;

  public static final int srl_footer_refreshing = 0x7f11053c;

  public static final int srl_footer_release = 0x7f11053d;

  public static final int srl_header_failed = 0x7f11053e;

  public static final int srl_header_finish = 0x7f11053f;

  public static final int srl_header_loading = 0x7f110540;

  public static final int srl_header_pulling = 0x7f110541;

  public static final int srl_header_refreshing = 0x7f110542;

  public static final int srl_header_release = 0x7f110543;

  public static final int srl_header_secondary = 0x7f110544;

  public static final int srl_header_update = 0x7f110545;

  public static final int status_bar_notification_info_overflow = 0x7f110546;

  public static final int storage_internal = 0x7f110547;

  public static final int storage_sd_card = 0x7f110548;

  public static final int storage_usb = 0x7f110549;

  public static final int store = 0x7f11054a;

  /**
   * The 72 store__ names, with a double underscore, fill 0x054b to 0x0592. store, with no suffix,
   * sits just before them at 0x054a. The single-underscore store_ names come after them at 0x0593
   * to 0x0595.
   */
  public static final int store__audio__album_count = 0x7f11054b;

  public static final int store__audio__play_count = 0x7f11054c;

  public static final int store__audio__view_more = 0x7f11054d;

  public static final int store__change_log_view__title = 0x7f11054e;

  public static final int store__choose_gender_view__desc = 0x7f11054f;

  public static final int store__choose_gender_view__female = 0x7f110550;

  public static final int store__choose_gender_view__male = 0x7f110551;

  public static final int store__comic__count = 0x7f110552;

  public static final int store__continue_read = 0x7f110553;

  public static final int store__continue_read_last_chapter_num = 0x7f110554;

  public static final int store__continue_read_last_percent = 0x7f110555;

  public static final int store__fiction_copyright_item = 0x7f110556;

  public static final int store__fiction_detail__all = 0x7f110557;

  public static final int store__fiction_detail__intro = 0x7f110558;

  public static final int store__fiction_detail__surpass_percent = 0x7f110559;

  public static final int store__fiction_detail_added_to_bookshelf = 0x7f11055a;

  public static final int store__fiction_detail_age = 0x7f11055b;

  public static final int store__fiction_detail_continue_read = 0x7f11055c;

  public static final int store__fiction_detail_invert_order = 0x7f11055d;

  public static final int store__fiction_detail_more = 0x7f11055e;

  public static final int store__fiction_detail_popular_format = 0x7f11055f;

  public static final int store__fiction_detail_positive_order = 0x7f110560;

  public static final int store__fiction_detail_price_format = 0x7f110561;

  public static final int store__fiction_detail_read_format = 0x7f110562;

  public static final int store__fiction_detail_read_format_big = 0x7f110563;

  public static final int store__fiction_detail_reading = 0x7f110564;

  public static final int store__fiction_detail_recommend = 0x7f110565;

  public static final int store__fiction_detail_right = 0x7f110566;

  public static final int store__fiction_detail_summary = 0x7f110567;

  public static final int store__fiction_detail_toc = 0x7f110568;

  public static final int store__fiction_detail_update_date = 0x7f110569;

  public static final int store__fiction_detail_update_to = 0x7f11056a;

  public static final int store__fiction_detail_view__freeread = 0x7f11056b;

  public static final int store__fiction_detail_view_all_free = 0x7f11056c;

  public static final int store__fiction_detail_view_free_time_left = 0x7f11056d;

  public static final int store__fiction_detail_view_label_free = 0x7f11056e;

  public static final int store__fiction_rank_popular_format = 0x7f11056f;

  public static final int store__fiction_read_recommend_title = 0x7f110570;

  public static final int store__fiction_recommend = 0x7f110571;

  public static final int store__label_recommend = 0x7f110572;

  public static final int store__language_switch_dialog_button_switch = 0x7f110573;

  public static final int store__language_switch_dialog_title = 0x7f110574;

  public static final int store__mi_live__updating = 0x7f110575;

  public static final int store__search__guess_like = 0x7f110576;

  public static final int store__search__hint = 0x7f110577;

  public static final int store__search__look_more = 0x7f110578;

  public static final int store__search__report_book = 0x7f110579;

  public static final int store__search__report_book_author_hint = 0x7f11057a;

  public static final int store__search__report_book_fail = 0x7f11057b;

  public static final int store__search__report_book_success = 0x7f11057c;

  public static final int store__search__report_book_title = 0x7f11057d;

  public static final int store__search__report_book_title_hint = 0x7f11057e;

  public static final int store__search__report_book_write_book_name = 0x7f11057f;

  public static final int store__search__search_times = 0x7f110580;

  public static final int store__search_empty_text = 0x7f110581;

  public static final int store__search_view__empty = 0x7f110582;

  public static final int store__share_loading = 0x7f110583;

  public static final int store__share_loading_fail_retry = 0x7f110584;

  public static final int store__share_loading_no_more = 0x7f110585;

  public static final int store__shared__author = 0x7f110586;

  public static final int store__shared__book_search = 0x7f110587;

  public static final int store__shared__creating_order = 0x7f110588;

  public static final int store__shared__fail_to_find_book = 0x7f110589;

  public static final int store__shared__finish = 0x7f11058a;

  public static final int store__shared__free = 0x7f11058b;

  public static final int store__shared__serialize = 0x7f11058c;

  public static final int store__shared__word_count = 0x7f11058d;

  public static final int store__shared__word_count_million = 0x7f11058e;

  public static final int store__shared__word_count_thousand = 0x7f11058f;

  public static final int store__shopping_cart_empty_view__go_store = 0x7f110590;

  public static final int store__shopping_cart_payment_view__special_event = 0x7f110591;

  public static final int store__store_tabs_fallback_selection = 0x7f110592;

  public static final int store_comment__reply_to_prefix = 0x7f110593;

  public static final int store_feed_book_list_exchange = 0x7f110594;

  public static final int store_fiction_detail_view_start_read = 0x7f110595;

  public static final int summary_collapsed_preference_list = 0x7f110596;

  public static final int sunday = 0x7f110597;

  public static final int sunday_short = 0x7f110598;

  public static final int sunday_shortest = 0x7f110599;

  public static final int surfing__home_main_discovery = 0x7f11059a;

  public static final int surfing__shared__discovery = 0x7f11059b;

  public static final int surfing__shared__library = 0x7f11059c;

  public static final int surfing__shared__me = 0x7f11059d;

  public static final int surfing__shared__vip_store = 0x7f11059e;

  public static final int terms_policy = 0x7f11059f;

  public static final int terms_use = 0x7f1105a0;

  /**
   * The 40 the_ constants fill 0x05a1 to 0x05c8 in alphabetical order. The ordinal-day names are
   * scattered inside this run: the_second_day 0x05bd, the_third_day 0x05c3, the_forth_day 0x05af,
   * the_fifth_day 0x05ad, the_sixth_day 0x05bf, the_seventh_day 0x05be. A day number needs a table
   * to reach its constant.
   */
  public static final int the_anniversary_of_lifting_martial_law = 0x7f1105a1;

  public static final int the_anti_aggression_day = 0x7f1105a2;

  public static final int the_arbor_day = 0x7f1105a3;

  public static final int the_armed_forces_day = 0x7f1105a4;

  public static final int the_armys_day = 0x7f1105a5;

  public static final int the_childrens_day = 0x7f1105a6;

  public static final int the_chinese_youth_day = 0x7f1105a7;

  public static final int the_christmas_day = 0x7f1105a8;

  public static final int the_double_ninth_festival = 0x7f1105a9;

  public static final int the_dragon_boat_festival = 0x7f1105aa;

  public static final int the_easter_day = 0x7f1105ab;

  public static final int the_eve_of_the_spring_festival = 0x7f1105ac;

  public static final int the_fifth_day = 0x7f1105ad;

  public static final int the_fools_day = 0x7f1105ae;

  public static final int the_forth_day = 0x7f1105af;

  public static final int the_hksar_establishment_day = 0x7f1105b0;

  public static final int the_international_womens_day = 0x7f1105b1;

  public static final int the_laba_festival = 0x7f1105b2;

  public static final int the_labour_day = 0x7f1105b3;

  public static final int the_lantern_festival = 0x7f1105b4;

  public static final int the_mid_autumn_festival = 0x7f1105b5;

  public static final int the_national_day = 0x7f1105b6;

  public static final int the_national_father_day = 0x7f1105b7;

  public static final int the_new_years_day = 0x7f1105b8;

  public static final int the_night_of_sevens = 0x7f1105b9;

  public static final int the_partys_day = 0x7f1105ba;

  public static final int the_peace_day = 0x7f1105bb;

  public static final int the_retrocession_day = 0x7f1105bc;

  public static final int the_second_day = 0x7f1105bd;

  public static final int the_seventh_day = 0x7f1105be;

  public static final int the_sixth_day = 0x7f1105bf;

  public static final int the_spirit_festival = 0x7f1105c0;

  public static final int the_spring_festival = 0x7f1105c1;

  public static final int the_teachers_day = 0x7f1105c2;

  public static final int the_third_day = 0x7f1105c3;

  public static final int the_tw_childrens_day = 0x7f1105c4;

  public static final int the_tw_youth_day = 0x7f1105c5;

  public static final int the_united_nations_day = 0x7f1105c6;

  public static final int the_valentines_day = 0x7f1105c7;

  public static final int the_water_lantern_festival = 0x7f1105c8;

  public static final int thursday = 0x7f1105c9;

  public static final int thursday_short = 0x7f1105ca;

  public static final int thursday_shortest = 0x7f1105cb;

  public static final int time_picker_dialog_title = 0x7f1105cc;

  public static final int time_picker_label_hour = 0x7f1105cd;

  public static final int time_picker_label_minute = 0x7f1105ce;

  /**
   * today (0x05cf) and tomorrow (0x05d0) are adjacent, but yesterday sits at 0x05e5, the last
   * value. A relative-day offset therefore cannot be added to today to find the other two.
   */
  public static final int today = 0x7f1105cf;

  public static final int tomorrow = 0x7f1105d0;

  public static final int top_up = 0x7f1105d1;

  public static final int tuesday = 0x7f1105d2;

  public static final int tuesday_short = 0x7f1105d3;

  public static final int tuesday_shortest = 0x7f1105d4;

  public static final int unauthorized_toast = 0x7f1105d5;

  public static final int user_account_sign_in_toast = 0x7f1105d6;

  public static final int v7_preference_off = 0x7f1105d7;

  public static final int v7_preference_on = 0x7f1105d8;

  public static final int verify_error_again_title = 0x7f1105d9;

  public static final int verify_error_title = 0x7f1105da;

  public static final int wednesday = 0x7f1105db;

  public static final int wednesday_short = 0x7f1105dc;

  public static final int wednesday_shortest = 0x7f1105dd;

  public static final int welcome__privacy_policy = 0x7f1105de;

  public static final int welcome__privacy_policy_description = 0x7f1105df;

  public static final int welcome__privacy_policy_text1 = 0x7f1105e0;

  public static final int welcome__privacy_policy_text2 = 0x7f1105e1;

  public static final int welcome__privacy_policy_text3 = 0x7f1105e2;

  public static final int welcome_skip = 0x7f1105e3;

  public static final int welcome_to = 0x7f1105e4;

  /**
   * This is the highest value, 0x7f1105e5, entry 1509. The class has 1491 constants, and its nine
   * breaks leave 19 indexes with no constant, so the entries span 1491 + 19 = 1510 indexes, 0
   * through 1509.
   */
  public static final int yesterday = 0x7f1105e5;
}
