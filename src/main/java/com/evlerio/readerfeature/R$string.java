/*
 * Maps names to fixed int codes and does nothing else. There are no methods and no mutable state,
 * and no field depends on another. Every field is public static final and set from a hex literal,
 * so each one is a compile-time constant that the Java compiler copies into any class that reads
 * it. Names run in ASCII order, with upper-case names first, and in this list the values rise
 * along with them. A name's place in the list therefore matches its place in the number range, but
 * the suffix digits inside a name do not. Callers get a code only by naming its field.
 */
package com.evlerio.readerfeature;

/**
 * The class is final and every member is static, so there is nothing to gain by creating or
 * extending it. Code refers to a field as R$string.name, and the dollar sign is an ordinary part
 * of the class identifier.
 */
public final class R$string {
  /**
   * The initializer is a constant expression, so each referencing class keeps its own copy of
   * 0x7f140000, and editing the value here changes nothing in a caller until that caller is
   * compiled again. The int is positive because the top byte 0x7f is below 0x80, which leaves the
   * sign bit clear; in decimal it is 2130706432 + 1310720 = 2132017152.
   */
  public static final int MediaControlView_ad_remaining_time=0x7f140000;

  /**
   * Because these fields are constant variables, they can serve as case labels in a switch. Two
   * labels with the same value in one switch would fail to compile, and since the values here keep
   * rising from field to field, no two fields in this list can clash that way.
   */
  public static final int MediaControlView_ad_skip_wait_time=0x7f140001;

  public static final int MediaControlView_ad_text=0x7f140002;

  public static final int MediaControlView_audio_track_none_text=0x7f140003;

  public static final int MediaControlView_audio_track_number_text=0x7f140004;

  public static final int MediaControlView_audio_track_text=0x7f140005;

  public static final int MediaControlView_custom_playback_speed_text=0x7f140006;

  public static final int MediaControlView_playback_speed_normal=0x7f140007;

  public static final int MediaControlView_playback_speed_text=0x7f140008;

  public static final int MediaControlView_subtitle_off_text=0x7f140009;

  public static final int MediaControlView_subtitle_track_number_and_lang_text=0x7f14000a;

  public static final int MediaControlView_subtitle_track_number_text=0x7f14000b;

  public static final int MediaControlView_time_placeholder=0x7f14000c;

  public static final int MediaControlView_video_quality_auto_text=0x7f14000d;

  /**
   * In ASCII, upper-case letters sort before lower-case ones, which is why the MediaControlView_
   * entries above come ahead of abc_ even though a comes before m when case is ignored. A lookup
   * that assumes case-blind order will search in the wrong place.
   */
  public static final int abc_action_bar_home_description=0x7f14000e;

  public static final int abc_action_bar_up_description=0x7f14000f;

  public static final int abc_action_menu_overflow_description=0x7f140010;

  public static final int abc_action_mode_done=0x7f140011;

  public static final int abc_activity_chooser_view_see_all=0x7f140012;

  public static final int abc_activitychooserview_choose_application=0x7f140013;

  public static final int abc_capital_off=0x7f140014;

  public static final int abc_capital_on=0x7f140015;

  public static final int abc_menu_alt_shortcut_label=0x7f140016;

  public static final int abc_menu_ctrl_shortcut_label=0x7f140017;

  public static final int abc_menu_delete_shortcut_label=0x7f140018;

  public static final int abc_menu_enter_shortcut_label=0x7f140019;

  public static final int abc_menu_function_shortcut_label=0x7f14001a;

  public static final int abc_menu_meta_shortcut_label=0x7f14001b;

  public static final int abc_menu_shift_shortcut_label=0x7f14001c;

  public static final int abc_menu_space_shortcut_label=0x7f14001d;

  public static final int abc_menu_sym_shortcut_label=0x7f14001e;

  public static final int abc_prepend_shortcut_label=0x7f14001f;

  public static final int abc_search_hint=0x7f140020;

  public static final int abc_searchview_description_clear=0x7f140021;

  public static final int abc_searchview_description_query=0x7f140022;

  public static final int abc_searchview_description_search=0x7f140023;

  public static final int abc_searchview_description_submit=0x7f140024;

  public static final int abc_searchview_description_voice=0x7f140025;

  public static final int abc_shareactionprovider_share_with=0x7f140026;

  public static final int abc_shareactionprovider_share_with_application=0x7f140027;

  public static final int abc_toolbar_collapse_description=0x7f140028;

  public static final int account_empty_nickname=0x7f140029;

  public static final int account_nickname_too_long=0x7f14002a;

  public static final int actionbar_button_up_description=0x7f14002b;

  public static final int afternoon=0x7f14002c;

  public static final int am=0x7f14002d;

  /**
   * This value is 0x7f14002f, while the field before it holds 0x7f14002d. Values rise but not
   * always by one, so a field's code cannot be derived by adding one to the previous field's code.
   */
  public static final int app_name=0x7f14002f;

  public static final int appbar_scrolling_view_behavior=0x7f140030;

  public static final int auto_unlock=0x7f140031;

  public static final int avatar=0x7f140032;

  /**
   * The double underscores are part of the identifier, and Java treats __ and _ as different
   * characters in a name. A reference has to match the separators exactly as written or it will
   * not compile.
   */
  public static final int bookroom__clear_invalid_book_view__done=0x7f140035;

  public static final int bookroom__clear_invalid_book_view__scanning=0x7f140036;

  public static final int bookroom__shared__invalid_book_clear=0x7f140037;

  public static final int bookroom__shared__invalid_book_title=0x7f140038;

  public static final int bookshelf__add_book__import_hot_list_books__description=0x7f140039;

  public static final int bookshelf__add_book__import_hot_list_books__title=0x7f14003a;

  public static final int bookshelf__add_book__import_library_books__description=0x7f14003b;

  public static final int bookshelf__add_book__import_library_books__title=0x7f14003c;

  public static final int bookshelf__add_book__import_local_books__description=0x7f14003d;

  public static final int bookshelf__add_book__import_local_books__title=0x7f14003e;

  public static final int bookshelf__add_book__recommend_books__change=0x7f14003f;

  public static final int bookshelf__add_book__recommend_books__description_personal=0x7f140040;

  public static final int bookshelf__add_book__recommend_books__title=0x7f140041;

  public static final int bookshelf__add_book_menu_view__add_book_to_launcher=0x7f140042;

  public static final int bookshelf__add_book_menu_view__to_local=0x7f140043;

  public static final int bookshelf__add_book_menu_view__to_manage=0x7f140044;

  public static final int bookshelf__add_book_menu_view__to_style_grid=0x7f140045;

  public static final int bookshelf__add_book_menu_view__to_style_list=0x7f140046;

  public static final int bookshelf__add_books_view__close=0x7f140047;

  public static final int bookshelf__book__download_dialog__serial_prompt=0x7f140048;

  public static final int bookshelf__book__download_dialog__title=0x7f140049;

  public static final int bookshelf__book__download_prompt__title=0x7f14004a;

  public static final int bookshelf__book__download_prompt_at_data_plan=0x7f14004b;

  public static final int bookshelf__book__upload_prompt__title=0x7f14004c;

  public static final int bookshelf__book__upload_prompt_at_data_plan=0x7f14004d;

  public static final int bookshelf__book_action_view__connecting=0x7f14004e;

  public static final int bookshelf__book_action_view__download_book=0x7f14004f;

  public static final int bookshelf__book_action_view__download_paused=0x7f140050;

  public static final int bookshelf__book_action_view__listen=0x7f140051;

  public static final int bookshelf__book_action_view__read=0x7f140052;

  public static final int bookshelf__book_action_view__update=0x7f140053;

  public static final int bookshelf__book_action_view__upload=0x7f140054;

  public static final int bookshelf__book_action_view__upload_paused=0x7f140055;

  public static final int bookshelf__book_action_view__uploading=0x7f140056;

  public static final int bookshelf__bookshelf_header_view__clear__content_description=0x7f140057;

  public static final int bookshelf__bookshelf_header_view__edit__content_description=0x7f140058;

  public static final int bookshelf__bookshelf_header_view__search_bar__content_description=0x7f140059;

  public static final int bookshelf__bookshelf_item_view__finish=0x7f14005a;

  public static final int bookshelf__bookshelf_item_view__local=0x7f14005b;

  public static final int bookshelf__bookshelf_item_view__new_book=0x7f14005c;

  public static final int bookshelf__bookshelf_item_view__read_chapter=0x7f14005d;

  public static final int bookshelf__bookshelf_item_view__read_finished=0x7f14005e;

  public static final int bookshelf__bookshelf_item_view__read_s=0x7f14005f;

  public static final int bookshelf__bookshelf_item_view__read_s_top=0x7f140060;

  public static final int bookshelf__bookshelf_item_view__recommend=0x7f140061;

  public static final int bookshelf__bookshelf_item_view__serial=0x7f140062;

  public static final int bookshelf__bookshelf_item_view__total_d_books=0x7f140063;

  public static final int bookshelf__bookshelf_item_view__unread=0x7f140064;

  public static final int bookshelf__bookshelf_item_view__update=0x7f140065;

  public static final int bookshelf__bookshelf_item_view_free_time_remain=0x7f140066;

  public static final int bookshelf__bookshelf_tag_title=0x7f140067;

  public static final int bookshelf__category_rename_view__name_exists=0x7f140068;

  public static final int bookshelf__category_selection_view__enter_name=0x7f140069;

  public static final int bookshelf__category_selection_view__move_d_books_to=0x7f14006a;

  public static final int bookshelf__clear_local_files_dlg__prompt=0x7f14006b;

  public static final int bookshelf__clear_local_files_dlg__title=0x7f14006c;

  public static final int bookshelf__delete_category_dialog_view__choose_delete_category_books=0x7f14006d;

  public static final int bookshelf__delete_category_dialog_view__delete_category_books=0x7f14006e;

  public static final int bookshelf__delete_category_dialog_view__undelete_category_books=0x7f14006f;

  public static final int bookshelf__empty_view__go_to_store=0x7f140070;

  public static final int bookshelf__empty_view__shelf_toast=0x7f140071;

  public static final int bookshelf__empty_view__shelf_wait_fill=0x7f140072;

  public static final int bookshelf__file_browser_empty_view_msg=0x7f140073;

  public static final int bookshelf__file_browser_view__empty_dir=0x7f140074;

  public static final int bookshelf__file_explorer_view__browser=0x7f140075;

  public static final int bookshelf__file_explorer_view__imported=0x7f140076;

  public static final int bookshelf__file_explorer_view__local_books=0x7f140077;

  public static final int bookshelf__file_import_view__imported=0x7f140078;

  public static final int bookshelf__file_not_exist_and_download_again=0x7f140079;

  public static final int bookshelf__general_shared__book_count=0x7f14007a;

  public static final int bookshelf__general_shared__connecting=0x7f14007b;

  public static final int bookshelf__general_shared__delete=0x7f14007c;

  public static final int bookshelf__general_shared__delete_count=0x7f14007d;

  public static final int bookshelf__general_shared__download_failed=0x7f14007e;

  public static final int bookshelf__general_shared__download_failed_md5_mismatch=0x7f14007f;

  public static final int bookshelf__general_shared__download_paused=0x7f140080;

  public static final int bookshelf__general_shared__downloading=0x7f140081;

  public static final int bookshelf__general_shared__new_category_name=0x7f140082;

  public static final int bookshelf__general_shared__undownload=0x7f140083;

  public static final int bookshelf__general_shared__update=0x7f140084;

  public static final int bookshelf__list_item__added_time=0x7f140085;

  public static final int bookshelf__list_item__new_chapter=0x7f140086;

  public static final int bookshelf__list_item__newbie=0x7f140087;

  public static final int bookshelf__list_item_menu_view__change_group=0x7f140088;

  public static final int bookshelf__list_item_menu_view__delete=0x7f140089;

  public static final int bookshelf__modify_book_category_view__create_new_group=0x7f14008a;

  public static final int bookshelf__more_view_change_to_grid_mode=0x7f14008b;

  public static final int bookshelf__more_view_change_to_list_mode=0x7f14008c;

  public static final int bookshelf__more_view_edit=0x7f14008d;

  public static final int bookshelf__recently_reading_single_view__continue=0x7f14008e;

  public static final int bookshelf__recently_reading_single_view__start=0x7f14008f;

  public static final int bookshelf__recommend_more_big_card_add_shelf=0x7f140090;

  public static final int bookshelf__recommend_more_big_card_list_title=0x7f140091;

  public static final int bookshelf__recommend_more_big_card_read=0x7f140092;

  public static final int bookshelf__recommend_more_big_card_reference_words=0x7f140093;

  public static final int bookshelf__recommend_thumbnail_slogan=0x7f140094;

  public static final int bookshelf__remove_books_dlg__del_src_files=0x7f140095;

  public static final int bookshelf__remove_books_dlg__title=0x7f140096;

  public static final int bookshelf__search_hint_hat_view__my_bookshelf=0x7f140097;

  public static final int bookshelf__search_label_empty_result=0x7f140098;

  public static final int bookshelf__search_label_fav=0x7f140099;

  public static final int bookshelf__search_label_find_more=0x7f14009a;

  public static final int bookshelf__search_label_history=0x7f14009b;

  public static final int bookshelf__search_label_hot_words=0x7f14009c;

  public static final int bookshelf__search_label_trending=0x7f14009d;

  public static final int bookshelf__serial_update_first_read=0x7f14009e;

  public static final int bookshelf__shared__close_darkmode=0x7f14009f;

  public static final int bookshelf__shared__d_books_selected=0x7f1400a0;

  public static final int bookshelf__shared__d_new_chapters=0x7f1400a1;

  public static final int bookshelf__shared__empty_view__description=0x7f1400a2;

  public static final int bookshelf__shared__empty_view__no_book=0x7f1400a3;

  public static final int bookshelf__shared__file_not_exist=0x7f1400a4;

  public static final int bookshelf__shared__main_category=0x7f1400a5;

  public static final int bookshelf__shared__retry_download=0x7f1400a6;

  public static final int bookshelf__shared__retry_upload=0x7f1400a7;

  public static final int bookshelf__shared__search_hint=0x7f1400a8;

  public static final int bookshelf__shared__search_local=0x7f1400a9;

  public static final int bookshelf__shared__select_books=0x7f1400aa;

  public static final int bookshelf__shared__unselect_any_books=0x7f1400ab;

  public static final int bookshelf__upload_books_view__querying_quota=0x7f1400ac;

  public static final int bookshelf__upload_books_view__storage_quota_used=0x7f1400ad;

  public static final int bookshelf_read_label_latest=0x7f1400ae;

  public static final int bookshelf_read_label_recommend=0x7f1400af;

  public static final int bottom_sheet_behavior=0x7f1400b0;

  public static final int bottomsheet_action_expand_halfway=0x7f1400b1;

  public static final int category__channel_boy=0x7f1400b6;

  public static final int category__channel_girl=0x7f1400b7;

  public static final int category__empty_text=0x7f1400b8;

  public static final int category__list_few_days_ago=0x7f1400b9;

  public static final int category__list_today=0x7f1400ba;

  public static final int category__list_yesterday=0x7f1400bb;

  public static final int category__read_this_week=0x7f1400bc;

  public static final int category__search_this_week=0x7f1400bd;

  public static final int category__top_100_300=0x7f1400be;

  public static final int category__top_above_300=0x7f1400bf;

  public static final int category__top_all=0x7f1400c0;

  public static final int category__top_bellow_100=0x7f1400c1;

  public static final int category__top_by_hot=0x7f1400c2;

  public static final int category__top_by_update=0x7f1400c3;

  public static final int category__top_by_word=0x7f1400c4;

  public static final int category__top_end=0x7f1400c5;

  public static final int category__top_serial=0x7f1400c6;

  public static final int change_recommended_books=0x7f1400c7;

  public static final int character_counter_content_description=0x7f1400c8;

  public static final int character_counter_overflowed_content_description=0x7f1400c9;

  public static final int character_counter_pattern=0x7f1400ca;

  /**
   * Ordering by name puts chinese_day_10 (0x7f1400cc) right after chinese_day_1 (0x7f1400cb), and
   * chinese_day_2 does not appear until 0x7f1400d6. The code for day n therefore cannot be
   * computed as chinese_day_1 + n - 1: for n = 2 that gives 0x7f1400cc, which is chinese_day_10.
   * Code that turns a day number into one of these codes must name each field explicitly.
   */
  public static final int chinese_day_1=0x7f1400cb;

  public static final int chinese_day_10=0x7f1400cc;

  public static final int chinese_day_11=0x7f1400cd;

  public static final int chinese_day_12=0x7f1400ce;

  public static final int chinese_day_13=0x7f1400cf;

  public static final int chinese_day_14=0x7f1400d0;

  public static final int chinese_day_15=0x7f1400d1;

  public static final int chinese_day_16=0x7f1400d2;

  public static final int chinese_day_17=0x7f1400d3;

  public static final int chinese_day_18=0x7f1400d4;

  public static final int chinese_day_19=0x7f1400d5;

  public static final int chinese_day_2=0x7f1400d6;

  public static final int chinese_day_20=0x7f1400d7;

  public static final int chinese_day_21=0x7f1400d8;

  public static final int chinese_day_22=0x7f1400d9;

  public static final int chinese_day_23=0x7f1400da;

  public static final int chinese_day_24=0x7f1400db;

  public static final int chinese_day_25=0x7f1400dc;

  public static final int chinese_day_26=0x7f1400dd;

  public static final int chinese_day_27=0x7f1400de;

  public static final int chinese_day_28=0x7f1400df;

  public static final int chinese_day_29=0x7f1400e0;

  public static final int chinese_day_3=0x7f1400e1;

  public static final int chinese_day_30=0x7f1400e2;

  public static final int chinese_day_4=0x7f1400e3;

  public static final int chinese_day_5=0x7f1400e4;

  public static final int chinese_day_6=0x7f1400e5;

  public static final int chinese_day_7=0x7f1400e6;

  public static final int chinese_day_8=0x7f1400e7;

  public static final int chinese_day_9=0x7f1400e8;

  /**
   * This entry sorts after chinese_day_9 (0x7f1400e8) because e comes after the digit 9, so it
   * sits at the end of the same run. A loop over the run that runs from chinese_day_1's value up
   * to this one would include it along with the thirty numbered days.
   */
  public static final int chinese_day_elementary=0x7f1400e9;

  /**
   * The digit names are in alphabetical order, starting with eight and ending with zero
   * (0x7f1400f4). Digit 1 is chinese_digit_one at 0x7f1400ee, not chinese_digit_eight + 1
   * (0x7f1400eb), which is chinese_digit_five. So a digit value cannot be used as an offset into
   * this run.
   */
  public static final int chinese_digit_eight=0x7f1400ea;

  public static final int chinese_digit_five=0x7f1400eb;

  public static final int chinese_digit_four=0x7f1400ec;

  public static final int chinese_digit_nine=0x7f1400ed;

  public static final int chinese_digit_one=0x7f1400ee;

  public static final int chinese_digit_seven=0x7f1400ef;

  public static final int chinese_digit_six=0x7f1400f0;

  public static final int chinese_digit_ten=0x7f1400f1;

  public static final int chinese_digit_three=0x7f1400f2;

  public static final int chinese_digit_two=0x7f1400f3;

  public static final int chinese_digit_zero=0x7f1400f4;

  public static final int chinese_leap=0x7f1400f5;

  /**
   * chinese_month with no suffix (0x7f1400f6) sorts ahead of the twelve named months that follow.
   * A range that starts from this field's value will include it along with the months.
   */
  public static final int chinese_month=0x7f1400f6;

  /**
   * The months follow alphabetical order, so april comes first and chinese_month_january
   * (0x7f1400fb) sits five places after it. A month number such as 1 for January cannot be added
   * to this field's value to find the right code.
   */
  public static final int chinese_month_april=0x7f1400f7;

  public static final int chinese_month_august=0x7f1400f8;

  public static final int chinese_month_december=0x7f1400f9;

  public static final int chinese_month_february=0x7f1400fa;

  public static final int chinese_month_january=0x7f1400fb;

  public static final int chinese_month_july=0x7f1400fc;

  public static final int chinese_month_june=0x7f1400fd;

  public static final int chinese_month_march=0x7f1400fe;

  public static final int chinese_month_may=0x7f1400ff;

  public static final int chinese_month_november=0x7f140100;

  public static final int chinese_month_october=0x7f140101;

  public static final int chinese_month_september=0x7f140102;

  /**
   * The animal names are sorted alphabetically by their English word, from chicken to tiger. The
   * order of these values carries no other sequence, so code that needs a particular order must
   * list the fields itself.
   */
  public static final int chinese_symbol_animals_chicken=0x7f140103;

  public static final int chinese_symbol_animals_cow=0x7f140104;

  public static final int chinese_symbol_animals_dog=0x7f140105;

  public static final int chinese_symbol_animals_dragon=0x7f140106;

  public static final int chinese_symbol_animals_horse=0x7f140107;

  public static final int chinese_symbol_animals_monkey=0x7f140108;

  public static final int chinese_symbol_animals_mouse=0x7f140109;

  public static final int chinese_symbol_animals_pig=0x7f14010a;

  public static final int chinese_symbol_animals_rabbit=0x7f14010b;

  public static final int chinese_symbol_animals_sheep=0x7f14010c;

  public static final int chinese_symbol_animals_snake=0x7f14010d;

  public static final int chinese_symbol_animals_tiger=0x7f14010e;

  public static final int chip_text=0x7f14010f;

  public static final int clear_text_end_icon_content_description=0x7f140110;

  public static final int clearable_edittext_clear_description=0x7f140111;

  public static final int coins_arrived=0x7f140113;

  public static final int com_facebook_device_auth_instructions=0x7f140115;

  public static final int com_facebook_image_download_unknown_error=0x7f140116;

  public static final int com_facebook_internet_permission_error_message=0x7f140117;

  public static final int com_facebook_internet_permission_error_title=0x7f140118;

  public static final int com_facebook_like_button_liked=0x7f140119;

  public static final int com_facebook_like_button_not_liked=0x7f14011a;

  public static final int com_facebook_loading=0x7f14011b;

  public static final int com_facebook_loginview_cancel_action=0x7f14011c;

  public static final int com_facebook_loginview_log_in_button=0x7f14011d;

  public static final int com_facebook_loginview_log_in_button_continue=0x7f14011e;

  public static final int com_facebook_loginview_log_in_button_long=0x7f14011f;

  public static final int com_facebook_loginview_log_out_action=0x7f140120;

  public static final int com_facebook_loginview_log_out_button=0x7f140121;

  public static final int com_facebook_loginview_logged_in_as=0x7f140122;

  public static final int com_facebook_loginview_logged_in_using_facebook=0x7f140123;

  public static final int com_facebook_send_button_text=0x7f140124;

  public static final int com_facebook_share_button_text=0x7f140125;

  public static final int com_facebook_smart_device_instructions=0x7f140126;

  public static final int com_facebook_smart_device_instructions_or=0x7f140127;

  public static final int com_facebook_smart_login_confirmation_cancel=0x7f140128;

  public static final int com_facebook_smart_login_confirmation_continue_as=0x7f140129;

  public static final int com_facebook_smart_login_confirmation_title=0x7f14012a;

  public static final int com_facebook_tooltip_default=0x7f14012b;

  public static final int common_google_play_services_enable_button=0x7f14012c;

  public static final int common_google_play_services_enable_text=0x7f14012d;

  public static final int common_google_play_services_enable_title=0x7f14012e;

  public static final int common_google_play_services_install_button=0x7f14012f;

  public static final int common_google_play_services_install_text=0x7f140130;

  public static final int common_google_play_services_install_title=0x7f140131;

  public static final int common_google_play_services_notification_channel_name=0x7f140132;

  public static final int common_google_play_services_notification_ticker=0x7f140133;

  public static final int common_google_play_services_unknown_issue=0x7f140134;

  public static final int common_google_play_services_unsupported_text=0x7f140135;

  public static final int common_google_play_services_update_button=0x7f140136;

  public static final int common_google_play_services_update_text=0x7f140137;

  public static final int common_google_play_services_update_title=0x7f140138;

  public static final int common_google_play_services_updating_text=0x7f140139;

  public static final int common_google_play_services_wear_update_text=0x7f14013a;

  public static final int common_open_on_phone=0x7f14013b;

  public static final int common_signin_button_text=0x7f14013c;

  public static final int common_signin_button_text_long=0x7f14013d;

  public static final int date_picker_label_day=0x7f140140;

  public static final int date_picker_label_month=0x7f140141;

  public static final int date_picker_label_year=0x7f140142;

  /**
   * Date-Time
   */
  public static final int date_picker_lunar=0x7f140143;

  public static final int default_account_name=0x7f140144;

  public static final int default_notification_channel_name=0x7f140145;

  public static final int discovery__edit_feed_item_view__desc_default=0x7f140147;

  public static final int discovery__edit_feed_item_view__desc_hint=0x7f140148;

  public static final int discovery__edit_feed_search_view__header=0x7f140149;

  public static final int discovery__edit_feed_search_view__hint=0x7f14014a;

  public static final int discovery__edit_feed_view__add_book=0x7f14014b;

  public static final int discovery__edit_feed_view__book_upperlimit_tip=0x7f14014c;

  public static final int discovery__edit_feed_view__header=0x7f14014d;

  public static final int discovery__edit_feed_view__reason_hint=0x7f14014e;

  public static final int discovery__edit_feed_view__remove_this_book=0x7f14014f;

  public static final int discovery__edit_feed_view__send=0x7f140150;

  public static final int discovery__edit_feed_view__title_hint=0x7f140151;

  public static final int dkcommon__web_pull_refresh_view__pull_down_tip=0x7f140152;

  public static final int dkcommon__web_pull_refresh_view__refresh_done_tip=0x7f140153;

  public static final int dkcommon__web_pull_refresh_view__refreshing_tip=0x7f140154;

  public static final int dkcommon__web_pull_refresh_view__release_tip=0x7f140155;

  public static final int dkmibrowsershopad__ad_view_video_replay=0x7f140156;

  public static final int early_morning=0x7f140157;

  /**
   * The names are sorted alphabetically by their romanized spelling, from chen to zi. As with the
   * other calendar runs, the value order cannot be used as a cycle position.
   */
  public static final int earthly_branches_chen=0x7f140158;

  public static final int earthly_branches_chou=0x7f140159;

  public static final int earthly_branches_hai=0x7f14015a;

  public static final int earthly_branches_mao=0x7f14015b;

  public static final int earthly_branches_shen=0x7f14015c;

  public static final int earthly_branches_si=0x7f14015d;

  public static final int earthly_branches_wei=0x7f14015e;

  public static final int earthly_branches_wu=0x7f14015f;

  public static final int earthly_branches_xu=0x7f140160;

  public static final int earthly_branches_yin=0x7f140161;

  public static final int earthly_branches_you=0x7f140162;

  public static final int earthly_branches_zi=0x7f140163;

  public static final int empty=0x7f140164;

  public static final int empty_books=0x7f140165;

  public static final int end_user_license=0x7f140166;

  public static final int eras_ad=0x7f140167;

  public static final int eras_bc=0x7f140168;

  public static final int error_icon_content_description=0x7f140169;

  public static final int evening=0x7f14016a;

  public static final int exposed_dropdown_menu_content_description=0x7f14016c;

  public static final int fab_transformation_scrim_behavior=0x7f14016d;

  public static final int fab_transformation_sheet_behavior=0x7f14016e;

  public static final int feedback=0x7f140172;

  public static final int feedback_email=0x7f140173;

  public static final int fgh_mask_bottom=0x7f140174;

  public static final int fgh_mask_top_pull=0x7f140175;

  public static final int fgh_mask_top_release=0x7f140176;

  public static final int fgh_text_game_over=0x7f140177;

  public static final int fgh_text_loading=0x7f140178;

  public static final int fgh_text_loading_failed=0x7f140179;

  public static final int fgh_text_loading_finish=0x7f14017a;

  public static final int file_size=0x7f14017b;

  public static final int file_type=0x7f14017c;

  /**
   * fmt_chinese_date sorts ahead of the block that starts with fmt_date because c comes before d.
   * It is not part of that block's run of values.
   */
  public static final int fmt_chinese_date=0x7f14017d;

  /**
   * Format
   */
  public static final int fmt_date=0x7f14017e;

  public static final int fmt_date_day=0x7f14017f;

  public static final int fmt_date_long_month=0x7f140180;

  public static final int fmt_date_long_month_day=0x7f140181;

  public static final int fmt_date_long_year_month=0x7f140182;

  public static final int fmt_date_long_year_month_day=0x7f140183;

  public static final int fmt_date_numeric_day=0x7f140184;

  public static final int fmt_date_numeric_month=0x7f140185;

  public static final int fmt_date_numeric_month_day=0x7f140186;

  public static final int fmt_date_numeric_year=0x7f140187;

  public static final int fmt_date_numeric_year_month=0x7f140188;

  public static final int fmt_date_numeric_year_month_day=0x7f140189;

  public static final int fmt_date_short_month=0x7f14018a;

  public static final int fmt_date_short_month_day=0x7f14018b;

  public static final int fmt_date_short_year_month=0x7f14018c;

  public static final int fmt_date_short_year_month_day=0x7f14018d;

  public static final int fmt_date_time=0x7f14018e;

  public static final int fmt_date_time_timezone=0x7f14018f;

  public static final int fmt_date_timezone=0x7f140190;

  public static final int fmt_date_year=0x7f140191;

  public static final int fmt_time=0x7f140192;

  /**
   * The _pm variants sort among the longer names rather than next to their plain forms.
   * fmt_time_12hour is 0x7f140193 but fmt_time_12hour_pm is 0x7f14019a, seven places later, while
   * fmt_time_12hour_minute_pm (0x7f140195) sits between _minute and _minute_second. A plain/_pm
   * pair cannot be reached by a fixed offset.
   */
  public static final int fmt_time_12hour=0x7f140193;

  public static final int fmt_time_12hour_minute=0x7f140194;

  public static final int fmt_time_12hour_minute_pm=0x7f140195;

  public static final int fmt_time_12hour_minute_second=0x7f140196;

  public static final int fmt_time_12hour_minute_second_millis=0x7f140197;

  public static final int fmt_time_12hour_minute_second_millis_pm=0x7f140198;

  public static final int fmt_time_12hour_minute_second_pm=0x7f140199;

  public static final int fmt_time_12hour_pm=0x7f14019a;

  public static final int fmt_time_24hour=0x7f14019b;

  public static final int fmt_time_24hour_minute=0x7f14019c;

  public static final int fmt_time_24hour_minute_second=0x7f14019d;

  public static final int fmt_time_24hour_minute_second_millis=0x7f14019e;

  public static final int fmt_time_millis=0x7f14019f;

  public static final int fmt_time_minute=0x7f1401a0;

  public static final int fmt_time_minute_second=0x7f1401a1;

  public static final int fmt_time_minute_second_millis=0x7f1401a2;

  public static final int fmt_time_second=0x7f1401a3;

  public static final int fmt_time_second_millis=0x7f1401a4;

  public static final int fmt_time_timezone=0x7f1401a5;

  public static final int fmt_timezone=0x7f1401a6;

  public static final int fmt_weekday=0x7f1401a7;

  public static final int fmt_weekday_date=0x7f1401a8;

  public static final int fmt_weekday_date_time=0x7f1401a9;

  public static final int fmt_weekday_date_time_timezone=0x7f1401aa;

  public static final int fmt_weekday_date_timezone=0x7f1401ab;

  public static final int fmt_weekday_long=0x7f1401ac;

  public static final int fmt_weekday_short=0x7f1401ad;

  public static final int fmt_weekday_time=0x7f1401ae;

  public static final int fmt_weekday_time_timezone=0x7f1401af;

  public static final int fmt_weekday_timezone=0x7f1401b0;

  public static final int free__native_store_finish_books_controller_title=0x7f1401b1;

  public static final int free__native_store_selection_sub_default_more=0x7f1401b2;

  public static final int free_account__login_main__bind=0x7f1401b3;

  public static final int free_account__login_main__bind_error=0x7f1401b4;

  public static final int free_account__login_main__login=0x7f1401b5;

  public static final int free_account__login_main__login_error=0x7f1401b6;

  public static final int free_account__profile_nickname_edit__cancel=0x7f1401b7;

  public static final int free_account__profile_nickname_edit__hint=0x7f1401b8;

  public static final int free_account__profile_nickname_edit__save=0x7f1401b9;

  public static final int free_account__profile_nickname_edit__title=0x7f1401ba;

  public static final int free_exit_recommend_defvalue=0x7f1401bb;

  /**
   * Each weekday has a consecutive triple of full, _short and _shortest entries; for example,
   * friday is 0x7f1401bc, 0x7f1401bd and 0x7f1401be. The days themselves are spread across the
   * list, with friday here and monday at 0x7f1402b4, so no offset leads from one day to the next.
   */
  public static final int friday=0x7f1401bc;

  public static final int friday_short=0x7f1401bd;

  public static final int friday_shortest=0x7f1401be;

  public static final int general__add_book_to_launcher__success=0x7f1401c0;

  public static final int general__coin_not_enough=0x7f1401c1;

  public static final int general__download_open_now=0x7f1401c2;

  public static final int general__end_page_add_bookshelf_read=0x7f1401c3;

  public static final int general__end_page_book_complete=0x7f1401c4;

  public static final int general__end_page_book_off_shelf=0x7f1401c5;

  public static final int general__end_page_book_to_be_continue=0x7f1401c6;

  public static final int general__end_page_exchange=0x7f1401c7;

  public static final int general__end_page_go_store=0x7f1401c8;

  public static final int general__end_page_others_like_books_title=0x7f1401c9;

  public static final int general__end_page_recommend_books_title=0x7f1401ca;

  public static final int general__end_page_same_authors=0x7f1401cb;

  public static final int general__end_page_summary=0x7f1401cc;

  public static final int general__exempt_30_minute_ad=0x7f1401cd;

  public static final int general__make_purchase_hint=0x7f1401ce;

  public static final int general__make_purchase_rule_reminder=0x7f1401cf;

  public static final int general__make_purchase_total=0x7f1401d0;

  public static final int general__mimarket_download_not_supported=0x7f1401d1;

  public static final int general__notification_toolbar_chapter_num=0x7f1401d2;

  public static final int general__notification_toolbar_serial_update=0x7f1401d3;

  public static final int general__notification_toolbar_serial_update_single=0x7f1401d4;

  public static final int general__open_book_permission__desc=0x7f1401d5;

  public static final int general__open_third_party_app_tip=0x7f1401d6;

  public static final int general__personal_about_diaglog_copy_right_description=0x7f1401d7;

  public static final int general__personal_about_diaglog_copy_right_title=0x7f1401d8;

  public static final int general__personal_about_item_copy_right=0x7f1401d9;

  public static final int general__reading_dialog_first_top_up=0x7f1401da;

  public static final int general__reading_dialog_up_to_ivouchers_name=0x7f1401db;

  public static final int general__reading_first_charge_card_go=0x7f1401dc;

  public static final int general__reading_first_charge_ratio_off=0x7f1401dd;

  public static final int general__reading_limited_time_left_text=0x7f1401de;

  public static final int general__shared__about=0x7f1401df;

  public static final int general__shared__about_us=0x7f1401e0;

  public static final int general__shared__ad_free_experience=0x7f1401e1;

  public static final int general__shared__audio_chapter=0x7f1401e2;

  public static final int general__shared__back=0x7f1401e3;

  public static final int general__shared__before_s=0x7f1401e4;

  public static final int general__shared__brand=0x7f1401e5;

  public static final int general__shared__cancel=0x7f1401e6;

  public static final int general__shared__cash_unit=0x7f1401e7;

  public static final int general__shared__clear=0x7f1401e8;

  public static final int general__shared__close=0x7f1401e9;

  public static final int general__shared__comma=0x7f1401ea;

  public static final int general__shared__committing=0x7f1401eb;

  public static final int general__shared__confirm=0x7f1401ec;

  public static final int general__shared__continue=0x7f1401ed;

  public static final int general__shared__continue_download=0x7f1401ee;

  public static final int general__shared__continue_upload=0x7f1401ef;

  public static final int general__shared__d_days=0x7f1401f0;

  public static final int general__shared__data_plan_download_prompt_for_mobile=0x7f1401f1;

  public static final int general__shared__data_plan_upload_prompt__for_mobile=0x7f1401f2;

  public static final int general__shared__download=0x7f1401f3;

  public static final int general__shared__download_now=0x7f1401f4;

  public static final int general__shared__download_prepare=0x7f1401f5;

  public static final int general__shared__downloaded=0x7f1401f6;

  public static final int general__shared__downloaded_all_chapters=0x7f1401f7;

  public static final int general__shared__downloaded_chapter_error=0x7f1401f8;

  public static final int general__shared__downloaded_failed=0x7f1401f9;

  public static final int general__shared__downloaded_network_error=0x7f1401fa;

  public static final int general__shared__downloaded_partial_chapters=0x7f1401fb;

  public static final int general__shared__downloaded_to_latest_chapter=0x7f1401fc;

  public static final int general__shared__downloading=0x7f1401fd;

  public static final int general__shared__exit=0x7f1401fe;

  public static final int general__shared__exit_title=0x7f1401ff;

  public static final int general__shared__exit_unlock_page_login_reward=0x7f140200;

  public static final int general__shared__favourite=0x7f140201;

  public static final int general__shared__iknow=0x7f140202;

  public static final int general__shared__installing=0x7f140203;

  public static final int general__shared__insufficient_space=0x7f140204;

  public static final int general__shared__invaild_book=0x7f140205;

  public static final int general__shared__is_downloading=0x7f140206;

  public static final int general__shared__launch=0x7f140207;

  public static final int general__shared__loading=0x7f140208;

  public static final int general__shared__local_time_error=0x7f140209;

  public static final int general__shared__network_error=0x7f14020a;

  public static final int general__shared__notify_download_on_mobile=0x7f14020b;

  public static final int general__shared__ok=0x7f14020c;

  public static final int general__shared__pause_download=0x7f14020d;

  public static final int general__shared__push_server_accept=0x7f14020e;

  public static final int general__shared__reading_task_claim=0x7f14020f;

  public static final int general__shared__reading_task_finished=0x7f140210;

  public static final int general__shared__recommend=0x7f140211;

  public static final int general__shared__refresh_no_more=0x7f140212;

  public static final int general__shared__refresh_web_button=0x7f140213;

  public static final int general__shared__relogin_failed=0x7f140214;

  public static final int general__shared__remove=0x7f140215;

  public static final int general__shared__repair=0x7f140216;

  public static final int general__shared__retry=0x7f140217;

  public static final int general__shared__retry_download=0x7f140218;

  public static final int general__shared__reward_get_failed=0x7f140219;

  public static final int general__shared__reward_login_failed=0x7f14021a;

  public static final int general__shared__reward_redeem_failed=0x7f14021b;

  public static final int general__shared__saving_changes=0x7f14021c;

  public static final int general__shared__scan=0x7f14021d;

  public static final int general__shared__sd_card_unmounted=0x7f14021e;

  public static final int general__shared__see_h5_detail=0x7f14021f;

  public static final int general__shared__select_all=0x7f140220;

  public static final int general__shared__slogan=0x7f140221;

  public static final int general__shared__start_download_book=0x7f140222;

  public static final int general__shared__stop=0x7f140223;

  public static final int general__shared__stop_scan=0x7f140224;

  /**
   * ten_thousand sorts before thousand because the letter t is compared first and then e comes
   * before h. Their values, 0x7f140225 and 0x7f140226, therefore do not follow numeric size.
   */
  public static final int general__shared__ten_thousand=0x7f140225;

  public static final int general__shared__thousand=0x7f140226;

  public static final int general__shared__timed_reading_left=0x7f140227;

  public static final int general__shared__timed_reading_nearly_over=0x7f140228;

  public static final int general__shared__top_up=0x7f140229;

  public static final int general__shared__top_up_success=0x7f14022a;

  public static final int general__shared__unknown_error_code=0x7f14022b;

  public static final int general__shared__unkown_book_format=0x7f14022c;

  public static final int general__shared__unselect_all=0x7f14022d;

  public static final int general__shared__watch_ad=0x7f14022e;

  public static final int general__shared__web_error=0x7f14022f;

  public static final int general__shared__within_1minutes=0x7f140230;

  /**
   * general__shared_ (single underscore) sorts after every general__shared__ (double underscore)
   * entry, because _ (0x5F) comes before a (0x61). Names that look alike but differ in underscore
   * count form separate runs of values, so a prefix search for one misses the other.
   */
  public static final int general__shared_ad_unlock=0x7f140231;

  public static final int general__shared_ad_unlock_start_read=0x7f140232;

  public static final int general__shared_free_time_left=0x7f140233;

  public static final int general__shortcut_guide_controller__ok=0x7f140234;

  public static final int general__shortcut_permission__desc=0x7f140235;

  public static final int general__storage_permission__button=0x7f140236;

  public static final int general__storage_permission__desc=0x7f140237;

  public static final int general__store_tabs_config_defValue=0x7f140238;

  public static final int general__wait_to_unlock_manager_center_title=0x7f140239;

  public static final int general__wait_unlock_button_init_time_left=0x7f14023a;

  public static final int general__wait_unlock_fiction_count_down_ticking_show=0x7f14023b;

  public static final int general__wait_unlock_fiction_detail_count_down_completed=0x7f14023c;

  public static final int general__wait_unlock_fiction_detail_unstart=0x7f14023d;

  public static final int general__wait_unlock_tab_page_title_in_waiting=0x7f14023e;

  public static final int general__wait_unlock_tab_page_title_unlocked=0x7f14023f;

  public static final int general__web_window_view__copy=0x7f140240;

  public static final int general__web_window_view__copy_notify=0x7f140241;

  public static final int general__web_window_view__sys_client=0x7f140242;

  public static final int general_calendar_events_permission_desc=0x7f140243;

  public static final int go_me=0x7f140244;

  public static final int googlepay_anonymous_merge_dialog_agree=0x7f140249;

  public static final int googlepay_anonymous_merge_dialog_cancel=0x7f14024a;

  public static final int googlepay_anonymous_merge_dialog_summary=0x7f14024b;

  public static final int googlepay_anonymous_merge_dialog_title=0x7f14024c;

  public static final int guess_you_like=0x7f14024e;

  /**
   * The stems are sorted alphabetically by their romanized spelling, from bing to yi. The value
   * order is alphabetical only, so the traditional sequence has to be spelled out wherever it is
   * needed.
   */
  public static final int heavenly_stems_bing=0x7f14024f;

  public static final int heavenly_stems_ding=0x7f140250;

  public static final int heavenly_stems_geng=0x7f140251;

  public static final int heavenly_stems_gui=0x7f140252;

  public static final int heavenly_stems_ji=0x7f140253;

  public static final int heavenly_stems_jia=0x7f140254;

  public static final int heavenly_stems_ren=0x7f140255;

  public static final int heavenly_stems_wu=0x7f140256;

  public static final int heavenly_stems_xin=0x7f140257;

  public static final int heavenly_stems_yi=0x7f140258;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f140259;

  public static final int icon_content_description=0x7f14025a;

  public static final int item_view_role_description=0x7f14025c;

  public static final int language=0x7f14025e;

  public static final int login_fail=0x7f140262;

  public static final int login_success=0x7f140263;

  public static final int logout=0x7f140264;

  public static final int logout_success_toast=0x7f140265;

  public static final int material_clock_display_divider=0x7f140275;

  public static final int material_clock_toggle_content_description=0x7f140276;

  public static final int material_hour_selection=0x7f140277;

  public static final int material_hour_suffix=0x7f140278;

  public static final int material_minute_selection=0x7f140279;

  public static final int material_minute_suffix=0x7f14027a;

  public static final int material_motion_easing_accelerated=0x7f14027b;

  public static final int material_motion_easing_decelerated=0x7f14027c;

  public static final int material_motion_easing_emphasized=0x7f14027d;

  public static final int material_motion_easing_linear=0x7f14027e;

  public static final int material_motion_easing_standard=0x7f14027f;

  public static final int material_slider_range_end=0x7f140280;

  public static final int material_slider_range_start=0x7f140281;

  public static final int material_timepicker_am=0x7f140282;

  public static final int material_timepicker_clock_mode_description=0x7f140283;

  public static final int material_timepicker_hour=0x7f140284;

  public static final int material_timepicker_minute=0x7f140285;

  public static final int material_timepicker_pm=0x7f140286;

  public static final int material_timepicker_select_time=0x7f140287;

  public static final int material_timepicker_text_input_mode_description=0x7f140288;

  public static final int mcv2_back_button_desc=0x7f140289;

  public static final int mcv2_cc_is_off=0x7f14028a;

  public static final int mcv2_cc_is_on=0x7f14028b;

  public static final int mcv2_error_dialog_button=0x7f14028c;

  public static final int mcv2_ffwd_button_desc=0x7f14028d;

  public static final int mcv2_full_screen_button_desc=0x7f14028e;

  public static final int mcv2_launch_button_desc=0x7f14028f;

  public static final int mcv2_music_artist_unknown_text=0x7f140290;

  public static final int mcv2_music_title_unknown_text=0x7f140291;

  public static final int mcv2_next_button_desc=0x7f140292;

  public static final int mcv2_non_music_title_unknown_text=0x7f140293;

  public static final int mcv2_overflow_left_button_desc=0x7f140294;

  public static final int mcv2_overflow_right_button_desc=0x7f140295;

  public static final int mcv2_pause_button_desc=0x7f140296;

  public static final int mcv2_play_button_desc=0x7f140297;

  public static final int mcv2_playback_error_text=0x7f140298;

  public static final int mcv2_previous_button_desc=0x7f140299;

  public static final int mcv2_replay_button_desc=0x7f14029a;

  public static final int mcv2_rewind_button_desc=0x7f14029b;

  public static final int mcv2_seek_bar_desc=0x7f14029c;

  public static final int mcv2_settings_button_desc=0x7f14029d;

  public static final int mcv2_video_quality_button_desc=0x7f14029e;

  public static final int messenger_send_button_text=0x7f14029f;

  public static final int midnight=0x7f1402a0;

  public static final int miuix_appcompat_action_mode_deselect_all=0x7f1402a1;

  public static final int miuix_appcompat_action_mode_select_all=0x7f1402a2;

  public static final int miuix_appcompat_action_mode_title_empty=0x7f1402a3;

  public static final int miuix_appcompat_actionbar_immersion_button_more_description=0x7f1402a4;

  public static final int miuix_appcompat_cancel_description=0x7f1402a5;

  public static final int miuix_appcompat_confirm_description=0x7f1402a6;

  public static final int miuix_appcompat_delete_description=0x7f1402a7;

  public static final int miuix_appcompat_deselect_all_description=0x7f1402a8;

  public static final int miuix_appcompat_search_action_mode_cancel=0x7f1402a9;

  public static final int miuix_appcompat_search_input_description=0x7f1402aa;

  public static final int miuix_appcompat_select_all_description=0x7f1402ab;

  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh=0x7f1402ac;

  public static final int miuix_sbl_tracking_progress_labe_refreshed=0x7f1402ad;

  public static final int miuix_sbl_tracking_progress_labe_refreshing=0x7f1402ae;

  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh=0x7f1402af;

  public static final int miuix_sbl_tracking_progress_labe_up_nodata=0x7f1402b0;

  public static final int miuix_sbl_tracking_progress_labe_up_none=0x7f1402b1;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh=0x7f1402b2;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail=0x7f1402b3;

  public static final int monday=0x7f1402b4;

  public static final int monday_short=0x7f1402b5;

  public static final int monday_shortest=0x7f1402b6;

  /**
   * Each month has three consecutive entries: april is 0x7f1402b7, april_short is 0x7f1402b8 and
   * april_shortest is 0x7f1402b9. The same +1 and +2 spacing holds for every month in this list.
   * The months themselves are alphabetical, though, so month_january (0x7f1402c3) comes after
   * december (0x7f1402bd) and february (0x7f1402c0).
   */
  public static final int month_april=0x7f1402b7;

  public static final int month_april_short=0x7f1402b8;

  public static final int month_april_shortest=0x7f1402b9;

  public static final int month_august=0x7f1402ba;

  public static final int month_august_short=0x7f1402bb;

  public static final int month_august_shortest=0x7f1402bc;

  public static final int month_december=0x7f1402bd;

  public static final int month_december_short=0x7f1402be;

  public static final int month_december_shortest=0x7f1402bf;

  public static final int month_february=0x7f1402c0;

  public static final int month_february_short=0x7f1402c1;

  public static final int month_february_shortest=0x7f1402c2;

  public static final int month_january=0x7f1402c3;

  public static final int month_january_short=0x7f1402c4;

  public static final int month_january_shortest=0x7f1402c5;

  public static final int month_july=0x7f1402c6;

  public static final int month_july_short=0x7f1402c7;

  public static final int month_july_shortest=0x7f1402c8;

  public static final int month_june=0x7f1402c9;

  public static final int month_june_short=0x7f1402ca;

  public static final int month_june_shortest=0x7f1402cb;

  public static final int month_march=0x7f1402cc;

  public static final int month_march_short=0x7f1402cd;

  public static final int month_march_shortest=0x7f1402ce;

  public static final int month_may=0x7f1402cf;

  public static final int month_may_short=0x7f1402d0;

  public static final int month_may_shortest=0x7f1402d1;

  public static final int month_november=0x7f1402d2;

  public static final int month_november_short=0x7f1402d3;

  public static final int month_november_shortest=0x7f1402d4;

  public static final int month_october=0x7f1402d5;

  public static final int month_october_short=0x7f1402d6;

  public static final int month_october_shortest=0x7f1402d7;

  public static final int month_september=0x7f1402d8;

  public static final int month_september_short=0x7f1402d9;

  public static final int month_september_shortest=0x7f1402da;

  public static final int more=0x7f1402db;

  public static final int morning=0x7f1402dc;

  public static final int mtrl_badge_numberless_content_description=0x7f1402dd;

  public static final int mtrl_chip_close_icon_content_description=0x7f1402de;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f1402df;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f1402e0;

  public static final int mtrl_picker_a11y_next_month=0x7f1402e1;

  public static final int mtrl_picker_a11y_prev_month=0x7f1402e2;

  public static final int mtrl_picker_announce_current_selection=0x7f1402e3;

  public static final int mtrl_picker_cancel=0x7f1402e4;

  public static final int mtrl_picker_confirm=0x7f1402e5;

  public static final int mtrl_picker_date_header_selected=0x7f1402e6;

  public static final int mtrl_picker_date_header_title=0x7f1402e7;

  public static final int mtrl_picker_date_header_unselected=0x7f1402e8;

  public static final int mtrl_picker_day_of_week_column_header=0x7f1402e9;

  public static final int mtrl_picker_invalid_format=0x7f1402ea;

  public static final int mtrl_picker_invalid_format_example=0x7f1402eb;

  public static final int mtrl_picker_invalid_format_use=0x7f1402ec;

  public static final int mtrl_picker_invalid_range=0x7f1402ed;

  public static final int mtrl_picker_navigate_to_year_description=0x7f1402ee;

  public static final int mtrl_picker_out_of_range=0x7f1402ef;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f1402f0;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f1402f1;

  public static final int mtrl_picker_range_header_selected=0x7f1402f2;

  public static final int mtrl_picker_range_header_title=0x7f1402f3;

  public static final int mtrl_picker_range_header_unselected=0x7f1402f4;

  public static final int mtrl_picker_save=0x7f1402f5;

  public static final int mtrl_picker_text_input_date_hint=0x7f1402f6;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1402f7;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1402f8;

  public static final int mtrl_picker_text_input_day_abbr=0x7f1402f9;

  public static final int mtrl_picker_text_input_month_abbr=0x7f1402fa;

  public static final int mtrl_picker_text_input_year_abbr=0x7f1402fb;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1402fc;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f1402fd;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1402fe;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f1402ff;

  public static final int net_error=0x7f140301;

  public static final int net_error__button_text=0x7f140302;

  public static final int nickname=0x7f140303;

  public static final int night=0x7f140304;

  public static final int night_mode=0x7f140305;

  public static final int no_updates_available=0x7f140307;

  public static final int noon=0x7f140308;

  public static final int notifications=0x7f14030a;

  public static final int password_toggle_content_description=0x7f140312;

  public static final int path_password_eye=0x7f140313;

  public static final int path_password_eye_mask_strike_through=0x7f140314;

  public static final int path_password_eye_mask_visible=0x7f140315;

  public static final int path_password_strike_through=0x7f140316;

  public static final int pause_button_content_description=0x7f140317;

  public static final int personal__about_view__already_latest=0x7f14031c;

  public static final int personal__about_view__current_view=0x7f14031d;

  public static final int personal__about_view__update=0x7f14031e;

  public static final int personal__bonus_action_charge=0x7f14031f;

  public static final int personal__bonus_action_consume=0x7f140320;

  public static final int personal__bonus_action_expire=0x7f140321;

  public static final int personal__bonus_action_get=0x7f140322;

  public static final int personal__bonus_action_reading=0x7f140323;

  public static final int personal__bonus_action_watch_video=0x7f140324;

  public static final int personal__bonus_name=0x7f140325;

  public static final int personal__bonus_related_rules=0x7f140326;

  /**
   * Here suffix and value happen to line up: answer_1 through answer_5 run from 0x7f140327 to
   * 0x7f14032b, so answer_1 + n - 1 gives answer_n for n from 1 to 5. For n = 6 the same sum lands
   * on 0x7f14032c, which is personal__bonus_rules_question_1, not another answer.
   */
  public static final int personal__bonus_rules_answer_1=0x7f140327;

  public static final int personal__bonus_rules_answer_2=0x7f140328;

  public static final int personal__bonus_rules_answer_3=0x7f140329;

  public static final int personal__bonus_rules_answer_4=0x7f14032a;

  public static final int personal__bonus_rules_answer_5=0x7f14032b;

  public static final int personal__bonus_rules_question_1=0x7f14032c;

  public static final int personal__bonus_rules_question_2=0x7f14032d;

  public static final int personal__bonus_rules_question_3=0x7f14032e;

  public static final int personal__bonus_rules_question_4=0x7f14032f;

  public static final int personal__bonus_rules_question_5=0x7f140330;

  public static final int personal__bonus_transactions=0x7f140331;

  public static final int personal__book_storage_view__book_storage=0x7f140332;

  public static final int personal__check_in__daily_task=0x7f140333;

  public static final int personal__check_in__finished=0x7f140334;

  public static final int personal__check_in__history_date=0x7f140335;

  public static final int personal__check_in__item_title_checked=0x7f140336;

  public static final int personal__check_in__item_title_unchecked_date=0x7f140337;

  public static final int personal__check_in__play_count=0x7f140338;

  public static final int personal__check_in__play_video=0x7f140339;

  public static final int personal__check_in__redeem_reward=0x7f14033a;

  public static final int personal__check_in__reward_video_task=0x7f14033b;

  public static final int personal__check_in__start_reading=0x7f14033c;

  public static final int personal__check_in_bonus_epxpiration_notice=0x7f14033d;

  public static final int personal__check_in_calendar_description=0x7f14033e;

  public static final int personal__check_in_calendar_title=0x7f14033f;

  public static final int personal__check_in_checking_process=0x7f140340;

  /**
   * Consecutive values do not mean consecutive suffixes. item_1 is 0x7f140341 and the very next
   * value, 0x7f140342, belongs to item_3, so item_1 + (n - 1) gives item_3 for n = 2.
   */
  public static final int personal__check_in_details_bonus_item_1=0x7f140341;

  public static final int personal__check_in_details_bonus_item_3=0x7f140342;

  public static final int personal__check_in_details_bonus_title=0x7f140343;

  public static final int personal__check_in_details_check_in_title=0x7f140344;

  public static final int personal__check_in_details_item_1=0x7f140345;

  public static final int personal__check_in_details_item_2=0x7f140346;

  public static final int personal__check_in_failed_check_network=0x7f140347;

  public static final int personal__check_in_failed_try_again=0x7f140348;

  public static final int personal__check_in_more_bonus_tip=0x7f140349;

  public static final int personal__check_in_one_day=0x7f14034a;

  public static final int personal__check_in_reminder_explain=0x7f14034b;

  public static final int personal__check_in_reminder_tip=0x7f14034c;

  public static final int personal__check_in_result_success=0x7f14034d;

  public static final int personal__check_in_rules=0x7f14034e;

  public static final int personal__check_in_rules_item_3=0x7f14034f;

  public static final int personal__check_in_tips=0x7f140350;

  public static final int personal__check_in_total_days=0x7f140351;

  public static final int personal__check_in_welfare_center_title=0x7f140352;

  public static final int personal__check_no_transactions=0x7f140353;

  public static final int personal__daily_reward=0x7f140354;

  public static final int personal__decide_log_out_cancel=0x7f140355;

  public static final int personal__decide_log_out_confirm=0x7f140356;

  public static final int personal__decide_log_out_retain_words=0x7f140357;

  public static final int personal__decide_log_out_title=0x7f140358;

  public static final int personal__decide_uncheck_personalized_cancel=0x7f140359;

  public static final int personal__decide_uncheck_personalized_confirm=0x7f14035a;

  public static final int personal__decide_uncheck_personalized_retain_words=0x7f14035b;

  public static final int personal__decide_uncheck_personalized_title=0x7f14035c;

  public static final int personal__experience_view__hour=0x7f14035d;

  public static final int personal__experience_view__minute=0x7f14035e;

  public static final int personal__experience_view__percentage_formatter=0x7f14035f;

  public static final int personal__experience_view__percentage_formatter_precise=0x7f140360;

  public static final int personal__experience_view__preference_reading_time=0x7f140361;

  public static final int personal__experience_view__second=0x7f140362;

  public static final int personal__experience_view__time_formatter=0x7f140363;

  public static final int personal__failed_download_tasks_view__detail=0x7f140364;

  public static final int personal__failed_download_tasks_view__ticker=0x7f140365;

  public static final int personal__feed__download_book=0x7f140366;

  public static final int personal__feed__downloading_book=0x7f140367;

  public static final int personal__feed__downloading_paused=0x7f140368;

  public static final int personal__feed__read_book=0x7f140369;

  public static final int personal__feedback_refresh_contact_us=0x7f14036a;

  public static final int personal__feedback_refresh_failed_close=0x7f14036b;

  public static final int personal__feedback_refresh_failed_do_next=0x7f14036c;

  public static final int personal__feedback_refresh_failed_retry=0x7f14036d;

  public static final int personal__feedback_refresh_failed_title=0x7f14036e;

  public static final int personal__feedback_refresh_payment_failed=0x7f14036f;

  public static final int personal__feedback_refresh_payment_failed_hint=0x7f140370;

  public static final int personal__feedback_refresh_refresh=0x7f140371;

  public static final int personal__feedback_refresh_success_got_it=0x7f140372;

  public static final int personal__feedback_refresh_success_title=0x7f140373;

  public static final int personal__join_activity_title=0x7f140374;

  public static final int personal__join_hint_book_delete_btn=0x7f140375;

  public static final int personal__join_hint_book_description=0x7f140376;

  public static final int personal__join_hint_book_title=0x7f140377;

  public static final int personal__join_hint_book_upload_contact_email=0x7f140378;

  public static final int personal__join_hint_book_upload_your_sample=0x7f140379;

  public static final int personal__join_my_works=0x7f14037a;

  public static final int personal__join_tab_bottom_join=0x7f14037b;

  public static final int personal__join_tab_history=0x7f14037c;

  public static final int personal__join_tab_join=0x7f14037d;

  public static final int personal__join_tab_join_question=0x7f14037e;

  public static final int personal__join_tab_joine_item1=0x7f14037f;

  public static final int personal__join_tab_joine_item2=0x7f140380;

  public static final int personal__join_tab_joine_item3=0x7f140381;

  public static final int personal__join_tab_joine_line1=0x7f140382;

  public static final int personal__join_tab_joine_line2=0x7f140383;

  public static final int personal__join_tab_more_hint=0x7f140384;

  public static final int personal__join_tab_upload=0x7f140385;

  public static final int personal__join_upload_bottom_submit=0x7f140386;

  public static final int personal__join_upload_create_btn=0x7f140387;

  public static final int personal__join_upload_fail_notice_result=0x7f140388;

  public static final int personal__join_upload_fail_size_notice=0x7f140389;

  public static final int personal__join_upload_fail_time_notice=0x7f14038a;

  public static final int personal__join_upload_fail_too_many_books=0x7f14038b;

  public static final int personal__join_upload_input_too_many_words=0x7f14038c;

  public static final int personal__join_upload_need_exact_mail=0x7f14038d;

  public static final int personal__join_upload_result_notice=0x7f14038e;

  public static final int personal__join_upload_result_submit=0x7f14038f;

  public static final int personal__join_upload_works_draft=0x7f140390;

  public static final int personal__join_upload_works_no_description=0x7f140391;

  public static final int personal__my_account=0x7f140392;

  public static final int personal__personal_redeem_view__network_error=0x7f140393;

  public static final int personal__personal_redeems_view__title=0x7f140394;

  public static final int personal__personal_settings_view__accept_pushes=0x7f140395;

  public static final int personal__personal_settings_view__feedback=0x7f140396;

  public static final int personal__personal_settings_view__like_msg=0x7f140397;

  public static final int personal__personal_settings_view__logoff_confirm=0x7f140398;

  public static final int personal__personal_settings_view__others=0x7f140399;

  public static final int personal__personal_settings_view__personalise=0x7f14039a;

  public static final int personal__personal_settings_view__subscription=0x7f14039b;

  public static final int personal__personal_settings_view__title=0x7f14039c;

  public static final int personal__personal_settings_view__user_free_type=0x7f14039d;

  public static final int personal__personalise_ad=0x7f14039e;

  public static final int personal__personalise_push=0x7f14039f;

  public static final int personal__personalise_recommend=0x7f1403a0;

  public static final int personal__profile_user_id=0x7f1403a1;

  public static final int personal__profile_user_id_copy_success=0x7f1403a2;

  public static final int personal__purchase_list__empty=0x7f1403a3;

  public static final int personal__read_history__add_to_bookshelf_failed=0x7f1403a4;

  public static final int personal__read_history__day=0x7f1403a5;

  public static final int personal__read_history__delete=0x7f1403a6;

  public static final int personal__read_history__delete_count=0x7f1403a7;

  public static final int personal__read_history__delete_dialog_title=0x7f1403a8;

  public static final int personal__read_history__empty=0x7f1403a9;

  public static final int personal__read_history__has_add_to_bookshelf=0x7f1403aa;

  public static final int personal__read_history__history=0x7f1403ab;

  public static final int personal__read_history__long_ago=0x7f1403ac;

  public static final int personal__read_history__read_chapter=0x7f1403ad;

  public static final int personal__read_history__week=0x7f1403ae;

  public static final int personal__reading_history=0x7f1403af;

  public static final int personal__refresh_coins=0x7f1403b0;

  public static final int personal__running_download_tasks_view__detail=0x7f1403b1;

  public static final int personal__running_download_tasks_view__ticker=0x7f1403b2;

  public static final int personal__settings_recruit_content=0x7f1403b3;

  public static final int personal__settings_recruit_contract_writer=0x7f1403b4;

  public static final int personal__settings_recruit_ok=0x7f1403b5;

  public static final int personal__settings_recruit_title=0x7f1403b6;

  public static final int personal__shared_purchase_list=0x7f1403b7;

  public static final int personal__shared_purchase_update_date=0x7f1403b8;

  public static final int personal__simple_feedback_controller__qq_group_line=0x7f1403b9;

  /**
   * The hour suffixes sort as strings, giving the order 0, 12, 18, 24, 6 across the values
   * 0x7f1403ba to 0x7f1403be. A loop that steps by one from time_0 meets time_12 second and time_6
   * last.
   */
  public static final int personal__statistics_view__time_0=0x7f1403ba;

  public static final int personal__statistics_view__time_12=0x7f1403bb;

  public static final int personal__statistics_view__time_18=0x7f1403bc;

  public static final int personal__statistics_view__time_24=0x7f1403bd;

  public static final int personal__statistics_view__time_6=0x7f1403be;

  public static final int personal__storage_item_view__free_space=0x7f1403bf;

  public static final int personal__succeeded_download_tasks_view__detail=0x7f1403c0;

  public static final int personal__succeeded_download_tasks_view__ticker=0x7f1403c1;

  public static final int personal__task_view__title=0x7f1403c2;

  public static final int personal__welfare_check_in_button=0x7f1403c3;

  /**
   * The suffixes 1, 2 and 4 have consecutive values 0x7f1403c4, 0x7f1403c5 and 0x7f1403c6.
   * Stepping by one from item_1 for n = 3 reaches item_4.
   */
  public static final int personal__welfare_details_bonus_item_1=0x7f1403c4;

  public static final int personal__welfare_details_bonus_item_2=0x7f1403c5;

  public static final int personal__welfare_details_bonus_item_4=0x7f1403c6;

  public static final int personal__welfare_free_time_left=0x7f1403c7;

  public static final int personal__welfare_rule_item_1=0x7f1403c8;

  public static final int personal__welfare_rule_item_2=0x7f1403c9;

  public static final int personal__welfare_rule_item_3=0x7f1403ca;

  public static final int personal__welfare_thumbnail_label_free=0x7f1403cb;

  public static final int personalized_service=0x7f1403cc;

  public static final int play_button_content_description=0x7f1403cd;

  public static final int pm=0x7f1403ce;

  public static final int privacy=0x7f1403d0;

  public static final int privacy_authorize_network_error=0x7f1403d1;

  public static final int privacy_authorize_revoke_failed=0x7f1403d2;

  public static final int privacy_authorize_revoke_success=0x7f1403d3;

  public static final int privacy_authorize_revoking=0x7f1403d4;

  public static final int privacy_dialog_next=0x7f1403d5;

  public static final int privacy_dialog_revoke=0x7f1403d6;

  public static final int privacy_dialog_text=0x7f1403d7;

  public static final int privacy_dialog_text_next=0x7f1403d8;

  public static final int privacy_dialog_title=0x7f1403d9;

  public static final int privacy_security=0x7f1403da;

  public static final int profile=0x7f1403db;

  public static final int push=0x7f1403de;

  public static final int reading__ad_free_timeout__cancel=0x7f1403df;

  public static final int reading__ad_free_timeout__ok=0x7f1403e0;

  public static final int reading__ad_unlock_ad_failed_too_many=0x7f1403e1;

  public static final int reading__ad_unlock_continue=0x7f1403e2;

  public static final int reading__ad_unlock_failed=0x7f1403e3;

  public static final int reading__add_book_to_launcher_controller__cancel=0x7f1403e4;

  public static final int reading__add_book_to_launcher_controller__do_not_show_in_7_days=0x7f1403e5;

  public static final int reading__add_book_to_launcher_controller__never_show_again=0x7f1403e6;

  public static final int reading__add_book_to_launcher_controller__ok=0x7f1403e7;

  public static final int reading__add_note_view__alert_no=0x7f1403e8;

  public static final int reading__add_note_view__alert_unsave_note=0x7f1403e9;

  public static final int reading__add_note_view__alert_yes=0x7f1403ea;

  public static final int reading__addnotedlg_view__cancel=0x7f1403eb;

  public static final int reading__addnotedlg_view__note=0x7f1403ec;

  public static final int reading__addnotedlg_view__save=0x7f1403ed;

  public static final int reading__auto_pagedown_menu_view__accelerate=0x7f1403ee;

  public static final int reading__auto_pagedown_menu_view__close=0x7f1403ef;

  public static final int reading__auto_pagedown_menu_view__decelerate=0x7f1403f0;

  public static final int reading__auto_pagedown_menu_view__speed=0x7f1403f1;

  public static final int reading__bookmark_empty_view__hint=0x7f1403f2;

  public static final int reading__bookmark_empty_view__no_bookmark=0x7f1403f3;

  public static final int reading__chapter_error_view__content_error=0x7f1403f4;

  public static final int reading__chapter_error_view__drm_error=0x7f1403f5;

  public static final int reading__chapter_error_view__exception=0x7f1403f6;

  public static final int reading__chapter_error_view__login_invalid=0x7f1403f7;

  public static final int reading__chapter_error_view__memory_error=0x7f1403f8;

  public static final int reading__chapter_error_view__nolink=0x7f1403f9;

  public static final int reading__chapter_error_view__nonetwork=0x7f1403fa;

  public static final int reading__chapter_error_view__pirate_parse_error=0x7f1403fb;

  public static final int reading__chapter_error_view__server_error=0x7f1403fc;

  public static final int reading__chapter_need_pay_1st_top_up_plus=0x7f1403fd;

  public static final int reading__chapter_need_pay_bean_get_pay_bean=0x7f1403fe;

  public static final int reading__chapter_need_pay_for_unlock_more=0x7f1403ff;

  public static final int reading__chapter_need_pay_get_coins=0x7f140400;

  public static final int reading__chapter_need_pay_view__auto_purchase_next=0x7f140401;

  public static final int reading__chapter_need_pay_view__divider=0x7f140402;

  public static final int reading__chapter_need_pay_view__receive=0x7f140403;

  public static final int reading__chapter_need_pay_view__recharge=0x7f140404;

  public static final int reading__chapter_need_pay_with_unlock_tomorrow=0x7f140405;

  public static final int reading__chapter_not_purchased_view__pay_to_read=0x7f140406;

  public static final int reading__chapter_pay_coins_unlock_more=0x7f140407;

  public static final int reading__chapter_pay_thanks_reading=0x7f140408;

  public static final int reading__check_error__choice_email=0x7f140409;

  public static final int reading__collection_reward_all_redeemed=0x7f14040a;

  public static final int reading__collection_reward_editor_choice=0x7f14040b;

  public static final int reading__comment_empty_view__hint=0x7f14040c;

  public static final int reading__comment_empty_view__no_comment=0x7f14040d;

  public static final int reading__comment_item_view__sample_mark=0x7f14040e;

  public static final int reading__comment_view__publish_comment_no_account=0x7f14040f;

  public static final int reading__copytext__success=0x7f140410;

  public static final int reading__custom_auto_open_pirate=0x7f140411;

  public static final int reading__custom_background_color_tab_view__title=0x7f140412;

  public static final int reading__custom_font__download_finish_toast=0x7f140413;

  public static final int reading__custom_font__download_prompt_at_data_plan=0x7f140414;

  public static final int reading__custom_font__download_title=0x7f140415;

  public static final int reading__custom_font__download_toast=0x7f140416;

  public static final int reading__custom_font_list_view__dk_font_package_description=0x7f140417;

  public static final int reading__custom_font_list_view__dk_font_package_description_with_progress=0x7f140418;

  public static final int reading__custom_font_list_view__download_all=0x7f140419;

  public static final int reading__custom_font_list_view__en_font=0x7f14041a;

  public static final int reading__custom_font_list_view__title=0x7f14041b;

  public static final int reading__custom_font_list_view__zh_font=0x7f14041c;

  public static final int reading__custom_screen_view__show_chapter_name=0x7f14041d;

  public static final int reading__custom_screen_view__show_reading_status=0x7f14041e;

  public static final int reading__custom_screen_view__show_system_bar=0x7f14041f;

  public static final int reading__custom_text_color_tab_view__title=0x7f140420;

  public static final int reading__custom_theme_color_view__edit=0x7f140421;

  public static final int reading__custom_typesetting_view__indent=0x7f140422;

  public static final int reading__custom_typesetting_view__lateral_margin=0x7f140423;

  public static final int reading__custom_typesetting_view__line_gap=0x7f140424;

  public static final int reading__custom_typesetting_view__para_spacing=0x7f140425;

  public static final int reading__custom_typesetting_view__top_margin=0x7f140426;

  public static final int reading__export_comments_view__export=0x7f140427;

  public static final int reading__export_notes_author=0x7f140428;

  public static final int reading__export_notes_item_note=0x7f140429;

  public static final int reading__export_notes_prompt_title=0x7f14042a;

  public static final int reading__export_notes_title=0x7f14042b;

  public static final int reading__feedback_dialog_btn_cancel=0x7f14042c;

  public static final int reading__feedback_dialog_btn_submit=0x7f14042d;

  /**
   * case_1 through case_5 are consecutive, from 0x7f14042e to 0x7f140432, so within this run a
   * case number n maps to case_1 + n - 1.
   */
  public static final int reading__feedback_dialog_case_1=0x7f14042e;

  public static final int reading__feedback_dialog_case_2=0x7f14042f;

  public static final int reading__feedback_dialog_case_3=0x7f140430;

  public static final int reading__feedback_dialog_case_4=0x7f140431;

  public static final int reading__feedback_dialog_case_5=0x7f140432;

  public static final int reading__feedback_dialog_input_hint=0x7f140433;

  public static final int reading__feedback_dialog_input_toast=0x7f140434;

  public static final int reading__feedback_dialog_title=0x7f140435;

  public static final int reading__feedback_submit_toast_success=0x7f140436;

  public static final int reading__navigation_current_book_cover_desc=0x7f140437;

  public static final int reading__navigation_view__delete_annotation=0x7f140438;

  public static final int reading__navigation_view__delete_bookmark=0x7f140439;

  public static final int reading__navigation_view__delete_note=0x7f14043a;

  public static final int reading__navigation_view__jump=0x7f14043b;

  public static final int reading__newbie_guide__down=0x7f14043c;

  public static final int reading__newbie_guide__menu=0x7f14043d;

  public static final int reading__newbie_guide__up=0x7f14043e;

  public static final int reading__reading_background_view__logo=0x7f14043f;

  public static final int reading__reading_book_introduction=0x7f140440;

  public static final int reading__reading_brightness_view__brightness=0x7f140441;

  public static final int reading__reading_brightness_view__eyes_saving=0x7f140442;

  public static final int reading__reading_error_commit=0x7f140443;

  public static final int reading__reading_error_report=0x7f140444;

  public static final int reading__reading_feedback_dialog_email_error_toast=0x7f140445;

  public static final int reading__reading_feedback_dialog_email_hint=0x7f140446;

  public static final int reading__reading_menu_bottom_view__brightness_bar=0x7f140447;

  public static final int reading__reading_menu_bottom_view__progress=0x7f140448;

  public static final int reading__reading_menu_bottom_view__progress_bar=0x7f140449;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok=0x7f14044a;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt=0x7f14044b;

  public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title=0x7f14044c;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt=0x7f14044d;

  public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_title=0x7f14044e;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt=0x7f14044f;

  public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title=0x7f140450;

  public static final int reading__reading_menu_chapter_update_time=0x7f140451;

  public static final int reading__reading_menu_view__add_launcher_shortcut=0x7f140452;

  public static final int reading__reading_menu_view__back_to_bookshelf=0x7f140453;

  public static final int reading__reading_menu_view__close_pirate=0x7f140454;

  public static final int reading__reading_menu_view__daytime=0x7f140455;

  public static final int reading__reading_menu_view__default_font=0x7f140456;

  public static final int reading__reading_menu_view__go_to_store=0x7f140457;

  public static final int reading__reading_menu_view__more=0x7f140458;

  public static final int reading__reading_menu_view__navigation=0x7f140459;

  public static final int reading__reading_menu_view__night=0x7f14045a;

  public static final int reading__reading_menu_view__pirate_dialog_cancel=0x7f14045b;

  public static final int reading__reading_menu_view__pirate_dialog_ok=0x7f14045c;

  public static final int reading__reading_menu_view__pirate_dialog_title=0x7f14045d;

  public static final int reading__reading_menu_view__purchase=0x7f14045e;

  public static final int reading__reading_menu_view__search=0x7f14045f;

  public static final int reading__reading_more_view__settings=0x7f140460;

  public static final int reading__reading_option_more=0x7f140461;

  public static final int reading__reading_options_view__brightness_auto=0x7f140462;

  public static final int reading__reading_options_view__change_theme=0x7f140463;

  public static final int reading__reading_options_view__font_size=0x7f140464;

  public static final int reading__reading_page_menu_icon=0x7f140465;

  public static final int reading__reading_pirate_hint_view__hint=0x7f140466;

  public static final int reading__reading_prefs_view=0x7f140467;

  /**
   * The suffixes sort as strings, giving the order 10min, 2min, 5min. The shortest interval is
   * therefore not the first value of this run.
   */
  public static final int reading__reading_prefs_view__10min=0x7f140468;

  public static final int reading__reading_prefs_view__2min=0x7f140469;

  public static final int reading__reading_prefs_view__5min=0x7f14046a;

  public static final int reading__reading_prefs_view__anim_3d=0x7f14046b;

  public static final int reading__reading_prefs_view__anim_fade_in=0x7f14046c;

  public static final int reading__reading_prefs_view__anim_hscroll=0x7f14046d;

  public static final int reading__reading_prefs_view__anim_none=0x7f14046e;

  public static final int reading__reading_prefs_view__anim_overlap=0x7f14046f;

  public static final int reading__reading_prefs_view__anim_vscroll=0x7f140470;

  public static final int reading__reading_prefs_view__animation=0x7f140471;

  public static final int reading__reading_prefs_view__annotation_style=0x7f140472;

  public static final int reading__reading_prefs_view__annotation_style_bubble=0x7f140473;

  public static final int reading__reading_prefs_view__annotation_style_note=0x7f140474;

  public static final int reading__reading_prefs_view__body_spacing=0x7f140475;

  public static final int reading__reading_prefs_view__body_spacing_big=0x7f140476;

  public static final int reading__reading_prefs_view__body_spacing_middle=0x7f140477;

  public static final int reading__reading_prefs_view__body_spacing_none=0x7f140478;

  public static final int reading__reading_prefs_view__body_spacing_small=0x7f140479;

  public static final int reading__reading_prefs_view__forever=0x7f14047a;

  public static final int reading__reading_prefs_view__left_tap=0x7f14047b;

  public static final int reading__reading_prefs_view__left_tap_backward=0x7f14047c;

  public static final int reading__reading_prefs_view__left_tap_forward=0x7f14047d;

  public static final int reading__reading_prefs_view__operations=0x7f14047e;

  public static final int reading__reading_prefs_view__rapid_slide=0x7f14047f;

  public static final int reading__reading_prefs_view__read_last=0x7f140480;

  public static final int reading__reading_prefs_view__screen_timeout=0x7f140481;

  public static final int reading__reading_prefs_view__title=0x7f140482;

  public static final int reading__reading_prefs_view__volume_key=0x7f140483;

  public static final int reading__reading_reward_abandon=0x7f140484;

  public static final int reading__reading_reward_continue_reading=0x7f140485;

  public static final int reading__reading_reward_pay_bean_coin=0x7f140486;

  public static final int reading__reading_reward_pay_bean_go_video_button=0x7f140487;

  public static final int reading__reading_reward_pay_bean_go_video_desc=0x7f140488;

  public static final int reading__reading_reward_pay_bean_go_video_title=0x7f140489;

  public static final int reading__reading_reward_pay_bean_not_enough_button=0x7f14048a;

  public static final int reading__reading_reward_pay_bean_not_enough_desc=0x7f14048b;

  public static final int reading__reading_reward_pay_bean_not_enough_desc_number_text=0x7f14048c;

  public static final int reading__reading_reward_pay_bean_not_enough_title=0x7f14048d;

  public static final int reading__reading_reward_reminder_hint=0x7f14048e;

  public static final int reading__reading_settings_more_fonts=0x7f14048f;

  public static final int reading__reading_switch_font=0x7f140490;

  public static final int reading__reading_tips_in_bookshelf=0x7f140491;

  public static final int reading__reading_view__close=0x7f140492;

  public static final int reading__reading_view__comment=0x7f140493;

  public static final int reading__reading_view__share=0x7f140494;

  public static final int reading__reading_view__toc=0x7f140495;

  public static final int reading__recommend_read_count=0x7f140496;

  public static final int reading__recommend_title=0x7f140497;

  public static final int reading__remove_selected_items=0x7f140498;

  public static final int reading__repair_cert_view__default_reason=0x7f140499;

  public static final int reading__search_text_view__empty_hint=0x7f14049a;

  public static final int reading__search_text_view__nosearch_result=0x7f14049b;

  public static final int reading__seek_page_view__next_chapter=0x7f14049c;

  public static final int reading__seek_page_view__prev_chapter=0x7f14049d;

  public static final int reading__selection_bar_view__copy=0x7f14049e;

  public static final int reading__selection_bar_view__delete=0x7f14049f;

  public static final int reading__settings_dlg_label_more_options=0x7f1404a0;

  public static final int reading__settings_dlg_label_normal_setting=0x7f1404a1;

  public static final int reading__settings_pref_auto_pay_unlock=0x7f1404a2;

  public static final int reading__settings_pref_brightness_system=0x7f1404a3;

  public static final int reading__settings_pref_healthy_read=0x7f1404a4;

  public static final int reading__settings_pref_next_page_anim=0x7f1404a5;

  public static final int reading__settings_pref_rtl_click=0x7f1404a6;

  public static final int reading__settings_pref_screen_off_time=0x7f1404a7;

  public static final int reading__settings_pref_show_menu_button=0x7f1404a8;

  /**
   * The options sort by name as 15min, 30min, 5min, always_on, follow_system. Their value order,
   * 0x7f1404a9 to 0x7f1404ad, matches neither duration nor any menu order.
   */
  public static final int reading__settings_timeout_option_15min=0x7f1404a9;

  public static final int reading__settings_timeout_option_30min=0x7f1404aa;

  public static final int reading__settings_timeout_option_5min=0x7f1404ab;

  public static final int reading__settings_timeout_option_always_on=0x7f1404ac;

  public static final int reading__settings_timeout_option_follow_system=0x7f1404ad;

  public static final int reading__settings_title_brightness=0x7f1404ae;

  public static final int reading__settings_title_font_default=0x7f1404af;

  public static final int reading__settings_title_font_size=0x7f1404b0;

  public static final int reading__settings_title_font_style=0x7f1404b1;

  public static final int reading__settings_title_row_space=0x7f1404b2;

  public static final int reading__settings_title_theme=0x7f1404b3;

  public static final int reading__shared__add_to_bookshelf=0x7f1404b4;

  public static final int reading__shared__add_to_bookshelf_message=0x7f1404b5;

  public static final int reading__shared__add_to_bookshelf_no=0x7f1404b6;

  public static final int reading__shared__add_to_bookshelf_ok=0x7f1404b7;

  public static final int reading__shared__buy_to_read=0x7f1404b8;

  public static final int reading__shared__click_to_retry=0x7f1404b9;

  public static final int reading__shared__collapse=0x7f1404ba;

  public static final int reading__shared__download_full_book=0x7f1404bb;

  public static final int reading__shared__download_prompt=0x7f1404bc;

  public static final int reading__shared__download_prompt1=0x7f1404bd;

  public static final int reading__shared__downloading=0x7f1404be;

  public static final int reading__shared__expand=0x7f1404bf;

  public static final int reading__shared__eyes_saving_off=0x7f1404c0;

  public static final int reading__shared__eyes_saving_on=0x7f1404c1;

  public static final int reading__shared__fail_to_open_book=0x7f1404c2;

  public static final int reading__shared__fail_to_repair_cert=0x7f1404c3;

  public static final int reading__shared__has_add_to_bookshelf=0x7f1404c4;

  public static final int reading__shared__has_add_to_bookshelf_failed=0x7f1404c5;

  public static final int reading__shared__high_quality=0x7f1404c6;

  public static final int reading__shared__low_quality=0x7f1404c7;

  public static final int reading__shared__no_open_params=0x7f1404c8;

  public static final int reading__shared__page_loading=0x7f1404c9;

  public static final int reading__shared__page_num_with_total_pages=0x7f1404ca;

  public static final int reading__shared__pages_left=0x7f1404cb;

  public static final int reading__shared__quit_recommend=0x7f1404cc;

  public static final int reading__shared__quit_recommend_no=0x7f1404cd;

  public static final int reading__shared__quit_recommend_ok=0x7f1404ce;

  public static final int reading__shared__reach_first_chapter=0x7f1404cf;

  public static final int reading__shared__reach_first_page=0x7f1404d0;

  public static final int reading__shared__reach_last_chapter=0x7f1404d1;

  public static final int reading__shared__reach_last_page=0x7f1404d2;

  public static final int reading__shared__reward_video=0x7f1404d3;

  public static final int reading__shared__reward_video_ad_free_time=0x7f1404d4;

  public static final int reading__shared__reward_video_desc=0x7f1404d5;

  public static final int reading__shared__reward_video_desc_i_know=0x7f1404d6;

  public static final int reading__shared__reward_video_desc_info=0x7f1404d7;

  public static final int reading__shared__reward_video_desc_without_line=0x7f1404d8;

  public static final int reading__shared__sync_down_reading_progress_ok=0x7f1404d9;

  public static final int reading__shared__sync_down_reading_progress_prompt2=0x7f1404da;

  public static final int reading__shared__sync_down_reading_progress_prompt3=0x7f1404db;

  public static final int reading__shared__sync_down_reading_progress_title=0x7f1404dc;

  public static final int reading__shared__timeout=0x7f1404dd;

  public static final int reading__shared__toc_current=0x7f1404de;

  public static final int reading__shared__toc_normal=0x7f1404df;

  public static final int reading__shared__toc_reverse=0x7f1404e0;

  public static final int reading__textinteract_view___share=0x7f1404e1;

  public static final int reading__toast_free_end=0x7f1404e2;

  public static final int reading__toast_free_left_patten=0x7f1404e3;

  public static final int reading__toc_empty_view__no_toc=0x7f1404e4;

  public static final int reading__tts_notification_view__prefix=0x7f1404e5;

  public static final int reading__wait_chapter_need_pay_for_coins=0x7f1404e6;

  public static final int reading__wait_chapter_need_pay_unlock_more=0x7f1404e7;

  public static final int reading__wait_to_unlock_intro=0x7f1404e8;

  public static final int reading__wait_to_unlock_intro_tips=0x7f1404e9;

  public static final int reading__wait_to_unlock_right_dialog_content=0x7f1404ea;

  public static final int reading__wait_to_unlock_right_dialog_title=0x7f1404eb;

  public static final int reading__wait_to_unlock_right_dialog_use=0x7f1404ec;

  public static final int reading__wait_to_unlock_toast_go_to_chapter=0x7f1404ed;

  public static final int reading__wait_to_unlock_toast_success=0x7f1404ee;

  public static final int reading__wait_to_unlock_toast_target_chapter=0x7f1404ef;

  /**
   * reading_shared_ (single underscore) sorts after every reading__ (double underscore) entry
   * because _ comes before s. These entries form a separate run, and a lookup by the
   * reading__shared__ prefix will not find them.
   */
  public static final int reading_shared_add_to_library=0x7f1404f0;

  public static final int reading_shared_added_in_library=0x7f1404f1;

  public static final int reading_shared_do_you_like_it_add_lib=0x7f1404f2;

  public static final int reading_unlock_items_empty_tips=0x7f1404f3;

  public static final int reading_unlock_items_list_recommend_intro_tips=0x7f1404f4;

  public static final int reading_wait_unlock_prefix=0x7f1404f5;

  /**
   * The reeading__ prefix sorts after all reading entries, so a prefix search for "reading" does
   * not match this group. Fields must be referenced by their exact spelling, and renaming one
   * breaks every caller that names it.
   */
  public static final int reeading__reading_feedback_dialog_button_submit=0x7f1404f6;

  public static final int reeading__reading_feedback_dialog_input_empty_toast=0x7f1404f7;

  public static final int reeading__reading_feedback_dialog_input_hint=0x7f1404f8;

  public static final int reeading__reading_feedback_dialog_input_submit_failed_toast=0x7f1404f9;

  public static final int reeading__reading_feedback_dialog_input_submit_success_toast=0x7f1404fa;

  public static final int reeading__reading_feedback_dialog_input_title=0x7f1404fb;

  public static final int reeading__reading_feedback_dialog_issue_case1=0x7f1404fc;

  public static final int reeading__reading_feedback_dialog_issue_case2=0x7f1404fd;

  public static final int reeading__reading_feedback_dialog_issue_case3=0x7f1404fe;

  public static final int reeading__reading_feedback_dialog_issue_case4=0x7f1404ff;

  /**
   * case4 is 0x7f1404ff and case5 is 0x7f140500. The change in the upper hex digits is only a
   * carry, and the step is still exactly one.
   */
  public static final int reeading__reading_feedback_dialog_issue_case5=0x7f140500;

  public static final int reeading__reading_feedback_dialog_title=0x7f140501;

  public static final int refresh=0x7f140502;

  public static final int report_no_network_error=0x7f140503;

  public static final int saturday=0x7f14050b;

  public static final int saturday_short=0x7f14050c;

  public static final int saturday_shortest=0x7f14050d;

  public static final int scanning_info=0x7f14050e;

  public static final int scanning_write_db=0x7f14050f;

  public static final int search_menu_title=0x7f140510;

  public static final int settings=0x7f140511;

  /**
   * signin_tips_1 to signin_tips_3 are consecutive values, 0x7f140512 to 0x7f140514.
   */
  public static final int signin_tips_1=0x7f140512;

  public static final int signin_tips_2=0x7f140513;

  public static final int signin_tips_3=0x7f140514;

  public static final int signin_with_facebook=0x7f140515;

  public static final int signin_with_google=0x7f140516;

  public static final int skip_to_next_item_button_content_description=0x7f140517;

  public static final int skip_to_previous_item_button_content_description=0x7f140518;

  public static final int software_update=0x7f14051a;

  /**
   * The terms are sorted alphabetically by their English names, from autumn_begins to
   * winter_solstice. Any seasonal order has to be built by naming each field.
   */
  public static final int solar_term_autumn_begins=0x7f14051b;

  public static final int solar_term_autumn_equinox=0x7f14051c;

  public static final int solar_term_clear_and_bright=0x7f14051d;

  public static final int solar_term_cold_dews=0x7f14051e;

  public static final int solar_term_grain_buds=0x7f14051f;

  public static final int solar_term_grain_in_ear=0x7f140520;

  public static final int solar_term_grain_rain=0x7f140521;

  public static final int solar_term_great_cold=0x7f140522;

  public static final int solar_term_great_heat=0x7f140523;

  public static final int solar_term_heavy_snow=0x7f140524;

  public static final int solar_term_hoar_frost_falls=0x7f140525;

  public static final int solar_term_insects_awaken=0x7f140526;

  public static final int solar_term_light_snow=0x7f140527;

  public static final int solar_term_slight_cold=0x7f140528;

  public static final int solar_term_slight_heat=0x7f140529;

  public static final int solar_term_spring_begins=0x7f14052a;

  public static final int solar_term_stopping_the_heat=0x7f14052b;

  public static final int solar_term_summer_begins=0x7f14052c;

  public static final int solar_term_summer_solstice=0x7f14052d;

  public static final int solar_term_the_rains=0x7f14052e;

  public static final int solar_term_vernal_equinox=0x7f14052f;

  public static final int solar_term_white_dews=0x7f140530;

  public static final int solar_term_winter_begins=0x7f140531;

  public static final int solar_term_winter_solstice=0x7f140532;

  public static final int splash__access_dialog_agree=0x7f140533;

  public static final int splash__access_dialog_protect=0x7f140534;

  public static final int srl_component_falsify=0x7f140535;

  public static final int srl_content_empty=0x7f140536;

  public static final int srl_footer_failed=0x7f140537;

  public static final int srl_footer_finish=0x7f140538;

  public static final int srl_footer_loading=0x7f140539;

  public static final int srl_footer_nothing=0x7f14053a;

  public static final int srl_footer_pulling=0x7f14053b;

  public static final int srl_footer_refreshing=0x7f14053c;

  public static final int srl_footer_release=0x7f14053d;

  public static final int srl_header_failed=0x7f14053e;

  public static final int srl_header_finish=0x7f14053f;

  public static final int srl_header_loading=0x7f140540;

  public static final int srl_header_pulling=0x7f140541;

  public static final int srl_header_refreshing=0x7f140542;

  public static final int srl_header_release=0x7f140543;

  public static final int srl_header_secondary=0x7f140544;

  public static final int srl_header_update=0x7f140545;

  public static final int status_bar_notification_info_overflow=0x7f140546;

  public static final int storage_internal=0x7f140547;

  public static final int storage_sd_card=0x7f140548;

  public static final int storage_usb=0x7f140549;

  public static final int store__audio__album_count=0x7f14054b;

  public static final int store__audio__play_count=0x7f14054c;

  public static final int store__audio__view_more=0x7f14054d;

  public static final int store__change_log_view__title=0x7f14054e;

  public static final int store__choose_gender_view__desc=0x7f14054f;

  public static final int store__choose_gender_view__female=0x7f140550;

  public static final int store__choose_gender_view__male=0x7f140551;

  public static final int store__comic__count=0x7f140552;

  public static final int store__continue_read=0x7f140553;

  public static final int store__continue_read_last_chapter_num=0x7f140554;

  public static final int store__continue_read_last_percent=0x7f140555;

  public static final int store__fiction_copyright_item=0x7f140556;

  public static final int store__fiction_detail__all=0x7f140557;

  public static final int store__fiction_detail__intro=0x7f140558;

  public static final int store__fiction_detail__surpass_percent=0x7f140559;

  public static final int store__fiction_detail_added_to_bookshelf=0x7f14055a;

  public static final int store__fiction_detail_age=0x7f14055b;

  public static final int store__fiction_detail_continue_read=0x7f14055c;

  public static final int store__fiction_detail_invert_order=0x7f14055d;

  public static final int store__fiction_detail_more=0x7f14055e;

  public static final int store__fiction_detail_popular_format=0x7f14055f;

  public static final int store__fiction_detail_positive_order=0x7f140560;

  public static final int store__fiction_detail_price_format=0x7f140561;

  public static final int store__fiction_detail_read_format=0x7f140562;

  public static final int store__fiction_detail_read_format_big=0x7f140563;

  public static final int store__fiction_detail_reading=0x7f140564;

  public static final int store__fiction_detail_recommend=0x7f140565;

  public static final int store__fiction_detail_right=0x7f140566;

  public static final int store__fiction_detail_summary=0x7f140567;

  public static final int store__fiction_detail_toc=0x7f140568;

  public static final int store__fiction_detail_update_date=0x7f140569;

  public static final int store__fiction_detail_update_to=0x7f14056a;

  public static final int store__fiction_detail_view__freeread=0x7f14056b;

  public static final int store__fiction_detail_view_all_free=0x7f14056c;

  public static final int store__fiction_detail_view_free_time_left=0x7f14056d;

  public static final int store__fiction_detail_view_label_free=0x7f14056e;

  public static final int store__fiction_rank_popular_format=0x7f14056f;

  public static final int store__fiction_read_recommend_title=0x7f140570;

  public static final int store__fiction_recommend=0x7f140571;

  public static final int store__label_recommend=0x7f140572;

  public static final int store__language_switch_dialog_button_switch=0x7f140573;

  public static final int store__language_switch_dialog_title=0x7f140574;

  public static final int store__mi_live__updating=0x7f140575;

  public static final int store__search__guess_like=0x7f140576;

  public static final int store__search__hint=0x7f140577;

  public static final int store__search__look_more=0x7f140578;

  public static final int store__search__report_book=0x7f140579;

  public static final int store__search__report_book_author_hint=0x7f14057a;

  public static final int store__search__report_book_fail=0x7f14057b;

  public static final int store__search__report_book_success=0x7f14057c;

  public static final int store__search__report_book_title=0x7f14057d;

  public static final int store__search__report_book_title_hint=0x7f14057e;

  public static final int store__search__report_book_write_book_name=0x7f14057f;

  public static final int store__search__search_times=0x7f140580;

  public static final int store__search_empty_text=0x7f140581;

  public static final int store__search_view__empty=0x7f140582;

  public static final int store__share_loading=0x7f140583;

  public static final int store__share_loading_fail_retry=0x7f140584;

  public static final int store__share_loading_no_more=0x7f140585;

  public static final int store__shared__author=0x7f140586;

  public static final int store__shared__book_search=0x7f140587;

  public static final int store__shared__creating_order=0x7f140588;

  public static final int store__shared__fail_to_find_book=0x7f140589;

  public static final int store__shared__finish=0x7f14058a;

  public static final int store__shared__free=0x7f14058b;

  public static final int store__shared__serialize=0x7f14058c;

  public static final int store__shared__word_count=0x7f14058d;

  public static final int store__shared__word_count_million=0x7f14058e;

  public static final int store__shared__word_count_thousand=0x7f14058f;

  public static final int store__shopping_cart_empty_view__go_store=0x7f140590;

  public static final int store__shopping_cart_payment_view__special_event=0x7f140591;

  public static final int store__store_tabs_fallback_selection=0x7f140592;

  public static final int store_comment__reply_to_prefix=0x7f140593;

  public static final int store_feed_book_list_exchange=0x7f140594;

  public static final int store_fiction_detail_view_start_read=0x7f140595;

  public static final int sunday=0x7f140597;

  public static final int sunday_short=0x7f140598;

  public static final int sunday_shortest=0x7f140599;

  public static final int surfing__home_main_discovery=0x7f14059a;

  public static final int surfing__shared__discovery=0x7f14059b;

  public static final int surfing__shared__library=0x7f14059c;

  public static final int surfing__shared__me=0x7f14059d;

  public static final int surfing__shared__vip_store=0x7f14059e;

  public static final int terms_policy=0x7f14059f;

  public static final int terms_use=0x7f1405a0;

  public static final int the_anniversary_of_lifting_martial_law=0x7f1405a1;

  public static final int the_anti_aggression_day=0x7f1405a2;

  public static final int the_arbor_day=0x7f1405a3;

  public static final int the_armed_forces_day=0x7f1405a4;

  public static final int the_armys_day=0x7f1405a5;

  public static final int the_childrens_day=0x7f1405a6;

  public static final int the_chinese_youth_day=0x7f1405a7;

  public static final int the_christmas_day=0x7f1405a8;

  public static final int the_double_ninth_festival=0x7f1405a9;

  public static final int the_dragon_boat_festival=0x7f1405aa;

  public static final int the_easter_day=0x7f1405ab;

  public static final int the_eve_of_the_spring_festival=0x7f1405ac;

  /**
   * The numbered day names sort alphabetically, so the_forth_day (0x7f1405af) comes before
   * the_second_day (0x7f1405bd) and the_third_day (0x7f1405c3). Their values do not follow day
   * order.
   */
  public static final int the_fifth_day=0x7f1405ad;

  public static final int the_fools_day=0x7f1405ae;

  public static final int the_forth_day=0x7f1405af;

  public static final int the_hksar_establishment_day=0x7f1405b0;

  public static final int the_international_womens_day=0x7f1405b1;

  public static final int the_laba_festival=0x7f1405b2;

  public static final int the_labour_day=0x7f1405b3;

  public static final int the_lantern_festival=0x7f1405b4;

  public static final int the_mid_autumn_festival=0x7f1405b5;

  public static final int the_national_day=0x7f1405b6;

  public static final int the_national_father_day=0x7f1405b7;

  public static final int the_new_years_day=0x7f1405b8;

  public static final int the_night_of_sevens=0x7f1405b9;

  public static final int the_partys_day=0x7f1405ba;

  public static final int the_peace_day=0x7f1405bb;

  public static final int the_retrocession_day=0x7f1405bc;

  public static final int the_second_day=0x7f1405bd;

  public static final int the_seventh_day=0x7f1405be;

  public static final int the_sixth_day=0x7f1405bf;

  public static final int the_spirit_festival=0x7f1405c0;

  public static final int the_spring_festival=0x7f1405c1;

  public static final int the_teachers_day=0x7f1405c2;

  public static final int the_third_day=0x7f1405c3;

  public static final int the_tw_childrens_day=0x7f1405c4;

  public static final int the_tw_youth_day=0x7f1405c5;

  public static final int the_united_nations_day=0x7f1405c6;

  public static final int the_valentines_day=0x7f1405c7;

  public static final int the_water_lantern_festival=0x7f1405c8;

  public static final int thursday=0x7f1405c9;

  public static final int thursday_short=0x7f1405ca;

  public static final int thursday_shortest=0x7f1405cb;

  public static final int time_picker_dialog_title=0x7f1405cc;

  public static final int time_picker_label_hour=0x7f1405cd;

  public static final int time_picker_label_minute=0x7f1405ce;

  /**
   * today + 1 is tomorrow (0x7f1405d0), but today + 2 is 0x7f1405d1, which is top_up, and
   * yesterday sits far away at 0x7f1405e5. Relative days cannot be found by stepping from this
   * value.
   */
  public static final int today=0x7f1405cf;

  public static final int tomorrow=0x7f1405d0;

  public static final int top_up=0x7f1405d1;

  public static final int tuesday=0x7f1405d2;

  public static final int tuesday_short=0x7f1405d3;

  public static final int tuesday_shortest=0x7f1405d4;

  public static final int unauthorized_toast=0x7f1405d5;

  public static final int user_account_sign_in_toast=0x7f1405d6;

  public static final int verify_error_again_title=0x7f1405d9;

  public static final int verify_error_title=0x7f1405da;

  public static final int wednesday=0x7f1405db;

  public static final int wednesday_short=0x7f1405dc;

  public static final int wednesday_shortest=0x7f1405dd;

  public static final int welcome__privacy_policy=0x7f1405de;

  public static final int welcome__privacy_policy_description=0x7f1405df;

  public static final int welcome__privacy_policy_text1=0x7f1405e0;

  public static final int welcome__privacy_policy_text2=0x7f1405e1;

  public static final int welcome__privacy_policy_text3=0x7f1405e2;

  public static final int welcome_skip=0x7f1405e3;

  public static final int welcome_to=0x7f1405e4;

  /**
   * This is the last field and holds the highest value in the list, 0x7f1405e5.
   */
  public static final int yesterday=0x7f1405e5;
}
