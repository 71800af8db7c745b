/*
 * Maps each name to a fixed int, holding every mapping as a public static final int field on one
 * final class that has no methods and no other state. Callers read a field such as
 * R$string.app_name to get its number; nothing here looks a number up or turns it back into a
 * name. The fields are listed in character-code order of their names, and their values rise with
 * that order from 2131820544 to 2131822053. That span holds 1510 numbers, of which 1439 are named
 * here and 71 belong to no field. Each initializer is a constant expression, so the compiler
 * copies the number into any class that reads the field, and a changed value reaches those callers
 * only when they are recompiled.
 */
package com.evlerio.dkshelf;

/**
 * Final, with no explicit constructor, so the compiler supplies a public no-argument one. An
 * instance would hold nothing, because each of the 1439 members is a static field, so callers read
 * them through the class name. The dollar sign is a legal Java identifier character, so source
 * code spells the class R$string exactly as it is declared here.
 */
public final class R$string {

    /**
     * The MediaControlView_ names open the listing because the order is by character code, and
     * uppercase M (77) comes before every lowercase letter (97 to 122). These fourteen names take
     * the lowest values, 2131820544 through 2131820557, one apart with no gap.
     */
    public final static int MediaControlView_ad_remaining_time = 2131820544;
    /**
     * Each field is a constant variable: public, static, final, of type int and set from a
     * literal. A class that reads MediaControlView_ad_skip_wait_time compiles 2131820545 into its
     * own bytecode rather than loading the field at run time. Editing the literal here therefore
     * leaves already compiled callers holding the old number until they are rebuilt.
     */
    public final static int MediaControlView_ad_skip_wait_time = 2131820545;
    /**
     * Reading a constant variable does not start initialization of the declaring class. This class
     * has no static initializer and no non-constant fields, so reading this field or any other
     * runs no code and loads no other state.
     */
    public final static int MediaControlView_ad_text = 2131820546;
    public final static int MediaControlView_audio_track_none_text = 2131820547;
    public final static int MediaControlView_audio_track_number_text = 2131820548;
    public final static int MediaControlView_audio_track_text = 2131820549;
    /**
     * Every initializer is a compile-time constant, so these names can serve as case labels in a
     * switch. Any of them can share one switch, because all 1439 values here are distinct and the
     * compiler rejects only duplicate case labels.
     */
    public final static int MediaControlView_custom_playback_speed_text = 2131820550;
    public final static int MediaControlView_playback_speed_normal = 2131820551;
    public final static int MediaControlView_playback_speed_text = 2131820552;
    public final static int MediaControlView_subtitle_off_text = 2131820553;
    public final static int MediaControlView_subtitle_track_number_and_lang_text = 2131820554;
    public final static int MediaControlView_subtitle_track_number_text = 2131820555;
    /**
     * Because the field is final, assigning to MediaControlView_time_placeholder anywhere except
     * its declaration is a compile error. The mapping from name to number therefore cannot change
     * while the program runs.
     */
    public final static int MediaControlView_time_placeholder = 2131820556;
    public final static int MediaControlView_video_quality_auto_text = 2131820557;
    /**
     * The 27 abc_ names span 2131820558 to 2131820584 and directly follow the last
     * MediaControlView_ value, 2131820557. The lowercase names start here because a (97) is the
     * lowest lowercase code, and b in abc_ puts these before account_ and actionbar_.
     */
    public final static int abc_action_bar_home_description = 2131820558;
    public final static int abc_action_bar_up_description = 2131820559;
    public final static int abc_action_menu_overflow_description = 2131820560;
    public final static int abc_action_mode_done = 2131820561;
    public final static int abc_activity_chooser_view_see_all = 2131820562;
    public final static int abc_activitychooserview_choose_application = 2131820563;
    /**
     * abc_capital_off (2131820564) comes before abc_capital_on (2131820565) only because f (102)
     * sorts below n (110). Code that needs one of the pair must use its name, not the other value
     * plus or minus one.
     */
    public final static int abc_capital_off = 2131820564;
    public final static int abc_capital_on = 2131820565;
    /**
     * The nine abc_menu_..._shortcut_label names fill 2131820566 through 2131820574, sorted by
     * their middle word: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     * abc_prepend_shortcut_label follows at 2131820575 because m comes before p.
     */
    public final static int abc_menu_alt_shortcut_label = 2131820566;
    public final static int abc_menu_ctrl_shortcut_label = 2131820567;
    public final static int abc_menu_delete_shortcut_label = 2131820568;
    public final static int abc_menu_enter_shortcut_label = 2131820569;
    public final static int abc_menu_function_shortcut_label = 2131820570;
    public final static int abc_menu_meta_shortcut_label = 2131820571;
    public final static int abc_menu_shift_shortcut_label = 2131820572;
    public final static int abc_menu_space_shortcut_label = 2131820573;
    public final static int abc_menu_sym_shortcut_label = 2131820574;
    public final static int abc_prepend_shortcut_label = 2131820575;
    /**
     * The five abc_searchview_ names (2131820577 to 2131820581) follow abc_search_hint
     * (2131820576). After abc_search the character _ (95) is below v (118), so the shorter stem
     * comes first.
     */
    public final static int abc_search_hint = 2131820576;
    public final static int abc_searchview_description_clear = 2131820577;
    public final static int abc_searchview_description_query = 2131820578;
    public final static int abc_searchview_description_search = 2131820579;
    public final static int abc_searchview_description_submit = 2131820580;
    public final static int abc_searchview_description_voice = 2131820581;
    public final static int abc_shareactionprovider_share_with = 2131820582;
    public final static int abc_shareactionprovider_share_with_application = 2131820583;
    public final static int abc_toolbar_collapse_description = 2131820584;
    /**
     * account_empty_nickname (2131820585) and account_nickname_too_long (2131820586) continue
     * straight on from the abc_ run. Names that only share a word are far apart: nickname alone
     * sits at 2131821315, 730 higher.
     */
    public final static int account_empty_nickname = 2131820585;
    public final static int account_nickname_too_long = 2131820586;
    public final static int actionbar_button_up_description = 2131820587;
    public final static int afternoon = 2131820588;
    public final static int am = 2131820589;
    /**
     * app_name holds 2131820591, while the field before it holds 2131820589. No field here holds
     * 2131820590, so a search of these constants for that number finds nothing. app_name also
     * comes before appbar_scrolling_view_behavior because _ (95) is below b (98).
     */
    public final static int app_name = 2131820591;
    public final static int appbar_scrolling_view_behavior = 2131820592;
    public final static int auto_unlock = 2131820593;
    public final static int avatar = 2131820594;
    /**
     * No field holds 2131820595 or 2131820596, which lie between avatar (2131820594) and these
     * four bookroom__ names (2131820597 to 2131820600). Since _ (95) is below every lowercase
     * letter, a double underscore keeps its whole family ahead of any sibling whose next character
     * is a letter.
     */
    public final static int bookroom__clear_invalid_book_view__done = 2131820597;
    public final static int bookroom__clear_invalid_book_view__scanning = 2131820598;
    public final static int bookroom__shared__invalid_book_clear = 2131820599;
    public final static int bookroom__shared__invalid_book_title = 2131820600;
    /**
     * The 117 bookshelf__ names run with no gap from 2131820601 to 2131820717, the fourth largest
     * family after reading__, personal__ and general__. Within it, the bookshelf__add_book__ names
     * (2131820601 to 2131820609) come first because the character after add_book is _, not a
     * letter.
     */
    public final static int bookshelf__add_book__import_hot_list_books__description = 2131820601;
    public final static int bookshelf__add_book__import_hot_list_books__title = 2131820602;
    public final static int bookshelf__add_book__import_library_books__description = 2131820603;
    public final static int bookshelf__add_book__import_library_books__title = 2131820604;
    public final static int bookshelf__add_book__import_local_books__description = 2131820605;
    public final static int bookshelf__add_book__import_local_books__title = 2131820606;
    public final static int bookshelf__add_book__recommend_books__change = 2131820607;
    public final static int bookshelf__add_book__recommend_books__description_personal = 2131820608;
    public final static int bookshelf__add_book__recommend_books__title = 2131820609;
    /**
     * bookshelf__add_book_menu_view__ starts at 2131820610, right after the last
     * bookshelf__add_book__ entry (2131820609). At the first differing position, _ (95) beats m
     * (109).
     */
    public final static int bookshelf__add_book_menu_view__add_book_to_launcher = 2131820610;
    public final static int bookshelf__add_book_menu_view__to_local = 2131820611;
    public final static int bookshelf__add_book_menu_view__to_manage = 2131820612;
    public final static int bookshelf__add_book_menu_view__to_style_grid = 2131820613;
    public final static int bookshelf__add_book_menu_view__to_style_list = 2131820614;
    public final static int bookshelf__add_books_view__close = 2131820615;
    /**
     * The six bookshelf__book__ names (2131820616 to 2131820621) come before the nine
     * bookshelf__book_action_view__ names (2131820622 to 2131820630), again because _ sorts below
     * a.
     */
    public final static int bookshelf__book__download_dialog__serial_prompt = 2131820616;
    public final static int bookshelf__book__download_dialog__title = 2131820617;
    public final static int bookshelf__book__download_prompt__title = 2131820618;
    public final static int bookshelf__book__download_prompt_at_data_plan = 2131820619;
    public final static int bookshelf__book__upload_prompt__title = 2131820620;
    public final static int bookshelf__book__upload_prompt_at_data_plan = 2131820621;
    public final static int bookshelf__book_action_view__connecting = 2131820622;
    public final static int bookshelf__book_action_view__download_book = 2131820623;
    public final static int bookshelf__book_action_view__download_paused = 2131820624;
    public final static int bookshelf__book_action_view__listen = 2131820625;
    public final static int bookshelf__book_action_view__read = 2131820626;
    public final static int bookshelf__book_action_view__update = 2131820627;
    public final static int bookshelf__book_action_view__upload = 2131820628;
    public final static int bookshelf__book_action_view__upload_paused = 2131820629;
    public final static int bookshelf__book_action_view__uploading = 2131820630;
    /**
     * The three bookshelf__bookshelf_header_view__ names take 2131820631 to 2131820633, and the
     * bookshelf__bookshelf_item_view__ run follows from 2131820634 because h (104) comes before i
     * (105).
     */
    public final static int bookshelf__bookshelf_header_view__clear__content_description = 2131820631;
    public final static int bookshelf__bookshelf_header_view__edit__content_description = 2131820632;
    public final static int bookshelf__bookshelf_header_view__search_bar__content_description = 2131820633;
    /**
     * The twelve bookshelf__bookshelf_item_view__ names take 2131820634 to 2131820645.
     * bookshelf__bookshelf_item_view_free_time_remain comes after them at 2131820646, because
     * after item_view the double-underscore names continue with _ (95), which is below f (102).
     */
    public final static int bookshelf__bookshelf_item_view__finish = 2131820634;
    public final static int bookshelf__bookshelf_item_view__local = 2131820635;
    public final static int bookshelf__bookshelf_item_view__new_book = 2131820636;
    public final static int bookshelf__bookshelf_item_view__read_chapter = 2131820637;
    public final static int bookshelf__bookshelf_item_view__read_finished = 2131820638;
    /**
     * A name that begins another name comes first. So bookshelf__bookshelf_item_view__read_s
     * (2131820639) sits directly before bookshelf__bookshelf_item_view__read_s_top (2131820640),
     * even though both follow read_finished (2131820638).
     */
    public final static int bookshelf__bookshelf_item_view__read_s = 2131820639;
    public final static int bookshelf__bookshelf_item_view__read_s_top = 2131820640;
    public final static int bookshelf__bookshelf_item_view__recommend = 2131820641;
    public final static int bookshelf__bookshelf_item_view__serial = 2131820642;
    public final static int bookshelf__bookshelf_item_view__total_d_books = 2131820643;
    public final static int bookshelf__bookshelf_item_view__unread = 2131820644;
    public final static int bookshelf__bookshelf_item_view__update = 2131820645;
    public final static int bookshelf__bookshelf_item_view_free_time_remain = 2131820646;
    public final static int bookshelf__bookshelf_tag_title = 2131820647;
    /**
     * bookshelf__category_rename_view__name_exists (2131820648) comes before
     * bookshelf__category_selection_view__ (2131820649, 2131820650) because r is below s. The
     * bookshelf__clear_local_files_dlg__ pair follows at 2131820651 and 2131820652.
     */
    public final static int bookshelf__category_rename_view__name_exists = 2131820648;
    public final static int bookshelf__category_selection_view__enter_name = 2131820649;
    public final static int bookshelf__category_selection_view__move_d_books_to = 2131820650;
    public final static int bookshelf__clear_local_files_dlg__prompt = 2131820651;
    public final static int bookshelf__clear_local_files_dlg__title = 2131820652;
    /**
     * The three bookshelf__delete_category_dialog_view__ names (2131820653 to 2131820655) are
     * ordered choose_, delete_, undelete_. That is plain letter order of the final word and says
     * nothing of how the values are used.
     */
    public final static int bookshelf__delete_category_dialog_view__choose_delete_category_books = 2131820653;
    public final static int bookshelf__delete_category_dialog_view__delete_category_books = 2131820654;
    public final static int bookshelf__delete_category_dialog_view__undelete_category_books = 2131820655;
    public final static int bookshelf__empty_view__go_to_store = 2131820656;
    public final static int bookshelf__empty_view__shelf_toast = 2131820657;
    public final static int bookshelf__empty_view__shelf_wait_fill = 2131820658;
    /**
     * bookshelf__file_browser_empty_view_msg (2131820659) precedes
     * bookshelf__file_browser_view__empty_dir (2131820660) because e comes before v after
     * browser_. The explorer and import names follow through 2131820664, and
     * bookshelf__file_not_exist_and_download_again ends this run at 2131820665.
     */
    public final static int bookshelf__file_browser_empty_view_msg = 2131820659;
    public final static int bookshelf__file_browser_view__empty_dir = 2131820660;
    public final static int bookshelf__file_explorer_view__browser = 2131820661;
    public final static int bookshelf__file_explorer_view__imported = 2131820662;
    public final static int bookshelf__file_explorer_view__local_books = 2131820663;
    public final static int bookshelf__file_import_view__imported = 2131820664;
    public final static int bookshelf__file_not_exist_and_download_again = 2131820665;
    /**
     * bookshelf__general_shared__ holds eleven names, 2131820666 to 2131820676. download_failed
     * (2131820670) is directly followed by download_failed_md5_mismatch (2131820671), because a
     * name sorts before each longer name it begins, and download_paused comes next at 2131820672.
     */
    public final static int bookshelf__general_shared__book_count = 2131820666;
    public final static int bookshelf__general_shared__connecting = 2131820667;
    public final static int bookshelf__general_shared__delete = 2131820668;
    public final static int bookshelf__general_shared__delete_count = 2131820669;
    public final static int bookshelf__general_shared__download_failed = 2131820670;
    public final static int bookshelf__general_shared__download_failed_md5_mismatch = 2131820671;
    public final static int bookshelf__general_shared__download_paused = 2131820672;
    public final static int bookshelf__general_shared__downloading = 2131820673;
    public final static int bookshelf__general_shared__new_category_name = 2131820674;
    public final static int bookshelf__general_shared__undownload = 2131820675;
    public final static int bookshelf__general_shared__update = 2131820676;
    /**
     * The three bookshelf__list_item__ names (2131820677 to 2131820679) come before the two
     * bookshelf__list_item_menu_view__ names (2131820680, 2131820681). This is the same underscore
     * rule that splits add_book__ from add_book_menu_view__.
     */
    public final static int bookshelf__list_item__added_time = 2131820677;
    public final static int bookshelf__list_item__new_chapter = 2131820678;
    public final static int bookshelf__list_item__newbie = 2131820679;
    public final static int bookshelf__list_item_menu_view__change_group = 2131820680;
    public final static int bookshelf__list_item_menu_view__delete = 2131820681;
    public final static int bookshelf__modify_book_category_view__create_new_group = 2131820682;
    public final static int bookshelf__more_view_change_to_grid_mode = 2131820683;
    public final static int bookshelf__more_view_change_to_list_mode = 2131820684;
    public final static int bookshelf__more_view_edit = 2131820685;
    /**
     * The two bookshelf__recently_reading_single_view__ names (2131820686, 2131820687) precede the
     * four bookshelf__recommend_more_big_card_ names (2131820688 to 2131820691). The order is set
     * at the fourth letter of the word: a in recently against o in recommend.
     */
    public final static int bookshelf__recently_reading_single_view__continue = 2131820686;
    public final static int bookshelf__recently_reading_single_view__start = 2131820687;
    public final static int bookshelf__recommend_more_big_card_add_shelf = 2131820688;
    public final static int bookshelf__recommend_more_big_card_list_title = 2131820689;
    public final static int bookshelf__recommend_more_big_card_read = 2131820690;
    public final static int bookshelf__recommend_more_big_card_reference_words = 2131820691;
    public final static int bookshelf__recommend_thumbnail_slogan = 2131820692;
    public final static int bookshelf__remove_books_dlg__del_src_files = 2131820693;
    public final static int bookshelf__remove_books_dlg__title = 2131820694;
    /**
     * bookshelf__search_hint_hat_view__my_bookshelf (2131820695) sorts ahead of the six
     * bookshelf__search_label_ names (2131820696 to 2131820701) because h is below l.
     */
    public final static int bookshelf__search_hint_hat_view__my_bookshelf = 2131820695;
    public final static int bookshelf__search_label_empty_result = 2131820696;
    public final static int bookshelf__search_label_fav = 2131820697;
    public final static int bookshelf__search_label_find_more = 2131820698;
    public final static int bookshelf__search_label_history = 2131820699;
    public final static int bookshelf__search_label_hot_words = 2131820700;
    public final static int bookshelf__search_label_trending = 2131820701;
    public final static int bookshelf__serial_update_first_read = 2131820702;
    /**
     * The thirteen bookshelf__shared__ names fill 2131820703 to 2131820715. The two
     * bookshelf__upload_books_view__ names then close the double-underscore family at 2131820716
     * and 2131820717.
     */
    public final static int bookshelf__shared__close_darkmode = 2131820703;
    public final static int bookshelf__shared__d_books_selected = 2131820704;
    public final static int bookshelf__shared__d_new_chapters = 2131820705;
    public final static int bookshelf__shared__empty_view__description = 2131820706;
    public final static int bookshelf__shared__empty_view__no_book = 2131820707;
    public final static int bookshelf__shared__file_not_exist = 2131820708;
    public final static int bookshelf__shared__main_category = 2131820709;
    public final static int bookshelf__shared__retry_download = 2131820710;
    public final static int bookshelf__shared__retry_upload = 2131820711;
    public final static int bookshelf__shared__search_hint = 2131820712;
    public final static int bookshelf__shared__search_local = 2131820713;
    public final static int bookshelf__shared__select_books = 2131820714;
    public final static int bookshelf__shared__unselect_any_books = 2131820715;
    public final static int bookshelf__upload_books_view__querying_quota = 2131820716;
    public final static int bookshelf__upload_books_view__storage_quota_used = 2131820717;
    /**
     * With a single underscore after bookshelf, the two bookshelf_read_label_ names (2131820718,
     * 2131820719) sort after all 117 bookshelf__ names. In bookshelf_read, the character after
     * bookshelf_ is r (114), which is above _ (95).
     */
    public final static int bookshelf_read_label_latest = 2131820718;
    public final static int bookshelf_read_label_recommend = 2131820719;
    /**
     * bottom_sheet_behavior (2131820720) comes before bottomsheet_action_expand_halfway
     * (2131820721) because after bottom, _ (95) is below s (115).
     */
    public final static int bottom_sheet_behavior = 2131820720;
    public final static int bottomsheet_action_expand_halfway = 2131820721;
    /**
     * Four numbers, 2131820722 to 2131820725, separate bottomsheet_action_expand_halfway from this
     * run and belong to no field here. The seventeen category__ names then run without a gap from
     * 2131820726 to 2131820742.
     */
    public final static int category__channel_boy = 2131820726;
    public final static int category__channel_girl = 2131820727;
    public final static int category__empty_text = 2131820728;
    public final static int category__list_few_days_ago = 2131820729;
    public final static int category__list_today = 2131820730;
    public final static int category__list_yesterday = 2131820731;
    public final static int category__read_this_week = 2131820732;
    public final static int category__search_this_week = 2131820733;
    /**
     * The nine category__top_ names fill 2131820734 to 2131820742 in text order.
     * category__top_100_300 comes first because the digit 1 (49) is below every letter, and
     * category__top_above_300 comes before category__top_all because b is below l.
     */
    public final static int category__top_100_300 = 2131820734;
    public final static int category__top_above_300 = 2131820735;
    public final static int category__top_all = 2131820736;
    public final static int category__top_bellow_100 = 2131820737;
    public final static int category__top_by_hot = 2131820738;
    public final static int category__top_by_update = 2131820739;
    public final static int category__top_by_word = 2131820740;
    public final static int category__top_end = 2131820741;
    public final static int category__top_serial = 2131820742;
    public final static int change_recommended_books = 2131820743;
    /**
     * The three character_counter_ names take 2131820744 to 2131820746.
     * character_counter_content_description comes before
     * character_counter_overflowed_content_description because c is below o.
     */
    public final static int character_counter_content_description = 2131820744;
    public final static int character_counter_overflowed_content_description = 2131820745;
    public final static int character_counter_pattern = 2131820746;
    /**
     * The 31 chinese_day_ names fill 2131820747 to 2131820777 in text order, not number order.
     * chinese_day_1 is 2131820747, chinese_day_10 to chinese_day_19 take 2131820748 to 2131820757,
     * and chinese_day_2 is 2131820758. Adding a day number to chinese_day_1 does not reach that
     * day: 2131820747 plus 1 is chinese_day_10.
     */
    public final static int chinese_day_1 = 2131820747;
    public final static int chinese_day_10 = 2131820748;
    public final static int chinese_day_11 = 2131820749;
    public final static int chinese_day_12 = 2131820750;
    public final static int chinese_day_13 = 2131820751;
    public final static int chinese_day_14 = 2131820752;
    public final static int chinese_day_15 = 2131820753;
    public final static int chinese_day_16 = 2131820754;
    public final static int chinese_day_17 = 2131820755;
    public final static int chinese_day_18 = 2131820756;
    public final static int chinese_day_19 = 2131820757;
    /**
     * chinese_day_2 (2131820758) is followed by chinese_day_20 to chinese_day_29 (2131820759 to
     * 2131820768), then chinese_day_3 at 2131820769 and chinese_day_30 at 2131820770. Only from
     * chinese_day_4 (2131820771) to chinese_day_9 (2131820776) does the order match the digits.
     */
    public final static int chinese_day_2 = 2131820758;
    public final static int chinese_day_20 = 2131820759;
    public final static int chinese_day_21 = 2131820760;
    public final static int chinese_day_22 = 2131820761;
    public final static int chinese_day_23 = 2131820762;
    public final static int chinese_day_24 = 2131820763;
    public final static int chinese_day_25 = 2131820764;
    public final static int chinese_day_26 = 2131820765;
    public final static int chinese_day_27 = 2131820766;
    public final static int chinese_day_28 = 2131820767;
    public final static int chinese_day_29 = 2131820768;
    public final static int chinese_day_3 = 2131820769;
    public final static int chinese_day_30 = 2131820770;
    public final static int chinese_day_4 = 2131820771;
    public final static int chinese_day_5 = 2131820772;
    public final static int chinese_day_6 = 2131820773;
    public final static int chinese_day_7 = 2131820774;
    public final static int chinese_day_8 = 2131820775;
    public final static int chinese_day_9 = 2131820776;
    /**
     * chinese_day_elementary comes after every numbered day, at 2131820777, because letters (97
     * and up) sort above the digit characters (48 to 57).
     */
    public final static int chinese_day_elementary = 2131820777;
    /**
     * The eleven chinese_digit_ names, 2131820778 to 2131820788, follow the spelling of their
     * English word, with eight first and zero last. So chinese_digit_zero is 2131820788, while
     * chinese_digit_one is 2131820782, six below it.
     */
    public final static int chinese_digit_eight = 2131820778;
    public final static int chinese_digit_five = 2131820779;
    public final static int chinese_digit_four = 2131820780;
    public final static int chinese_digit_nine = 2131820781;
    public final static int chinese_digit_one = 2131820782;
    public final static int chinese_digit_seven = 2131820783;
    public final static int chinese_digit_six = 2131820784;
    public final static int chinese_digit_ten = 2131820785;
    public final static int chinese_digit_three = 2131820786;
    public final static int chinese_digit_two = 2131820787;
    public final static int chinese_digit_zero = 2131820788;
    /**
     * chinese_leap (2131820789) and chinese_month (2131820790) come before the chinese_month_ run.
     * Leap sorts below month by its first letter, and bare chinese_month begins every longer
     * chinese_month_ name.
     */
    public final static int chinese_leap = 2131820789;
    public final static int chinese_month = 2131820790;
    /**
     * The twelve chinese_month_ names take 2131820791 to 2131820802 in letter order of the English
     * month. april is first, january is fifth at 2131820795 and september is last, so no base plus
     * month index reaches the right name.
     */
    public final static int chinese_month_april = 2131820791;
    public final static int chinese_month_august = 2131820792;
    public final static int chinese_month_december = 2131820793;
    public final static int chinese_month_february = 2131820794;
    public final static int chinese_month_january = 2131820795;
    public final static int chinese_month_july = 2131820796;
    public final static int chinese_month_june = 2131820797;
    public final static int chinese_month_march = 2131820798;
    public final static int chinese_month_may = 2131820799;
    public final static int chinese_month_november = 2131820800;
    public final static int chinese_month_october = 2131820801;
    public final static int chinese_month_september = 2131820802;
    /**
     * The twelve chinese_symbol_animals_ names take 2131820803 to 2131820814, sorted by the final
     * English word from chicken to tiger. The position of each value follows that word alone.
     */
    public final static int chinese_symbol_animals_chicken = 2131820803;
    public final static int chinese_symbol_animals_cow = 2131820804;
    public final static int chinese_symbol_animals_dog = 2131820805;
    public final static int chinese_symbol_animals_dragon = 2131820806;
    public final static int chinese_symbol_animals_horse = 2131820807;
    public final static int chinese_symbol_animals_monkey = 2131820808;
    public final static int chinese_symbol_animals_mouse = 2131820809;
    public final static int chinese_symbol_animals_pig = 2131820810;
    public final static int chinese_symbol_animals_rabbit = 2131820811;
    public final static int chinese_symbol_animals_sheep = 2131820812;
    public final static int chinese_symbol_animals_snake = 2131820813;
    public final static int chinese_symbol_animals_tiger = 2131820814;
    /**
     * chip_text (2131820815) comes before clear_text_end_icon_content_description (2131820816)
     * because h is below l. clear_text_end_icon_content_description then comes before
     * clearable_edittext_clear_description (2131820817) because after clear, _ (95) is below a
     * (97).
     */
    public final static int chip_text = 2131820815;
    public final static int clear_text_end_icon_content_description = 2131820816;
    public final static int clearable_edittext_clear_description = 2131820817;
    /**
     * No field here holds 2131820818, just below coins_arrived (2131820819), or 2131820820, just
     * above it. A number between neighbouring names therefore need not belong to any field.
     */
    public final static int coins_arrived = 2131820819;
    /**
     * A run of 23 names with one shared prefix takes 2131820821 to 2131820843, consecutive and
     * sorted by the rest of each name. For example, the five ..._loginview_log_... names sit
     * together at 2131820829 to 2131820833.
     */
    public final static int com_facebook_device_auth_instructions = 2131820821;
    public final static int com_facebook_image_download_unknown_error = 2131820822;
    public final static int com_facebook_internet_permission_error_message = 2131820823;
    public final static int com_facebook_internet_permission_error_title = 2131820824;
    public final static int com_facebook_like_button_liked = 2131820825;
    public final static int com_facebook_like_button_not_liked = 2131820826;
    public final static int com_facebook_loading = 2131820827;
    public final static int com_facebook_loginview_cancel_action = 2131820828;
    public final static int com_facebook_loginview_log_in_button = 2131820829;
    public final static int com_facebook_loginview_log_in_button_continue = 2131820830;
    public final static int com_facebook_loginview_log_in_button_long = 2131820831;
    public final static int com_facebook_loginview_log_out_action = 2131820832;
    public final static int com_facebook_loginview_log_out_button = 2131820833;
    public final static int com_facebook_loginview_logged_in_as = 2131820834;
    public final static int com_facebook_loginview_logged_in_using_facebook = 2131820835;
    public final static int com_facebook_send_button_text = 2131820836;
    public final static int com_facebook_share_button_text = 2131820837;
    public final static int com_facebook_smart_device_instructions = 2131820838;
    public final static int com_facebook_smart_device_instructions_or = 2131820839;
    public final static int com_facebook_smart_login_confirmation_cancel = 2131820840;
    public final static int com_facebook_smart_login_confirmation_continue_as = 2131820841;
    public final static int com_facebook_smart_login_confirmation_title = 2131820842;
    public final static int com_facebook_tooltip_default = 2131820843;
    /**
     * Fifteen names with one longer common_ prefix take 2131820844 to 2131820858. Three more
     * common_ names follow at 2131820859 to 2131820861, because their next letters, o and s, sort
     * after g.
     */
    public final static int common_google_play_services_enable_button = 2131820844;
    public final static int common_google_play_services_enable_text = 2131820845;
    public final static int common_google_play_services_enable_title = 2131820846;
    public final static int common_google_play_services_install_button = 2131820847;
    public final static int common_google_play_services_install_text = 2131820848;
    public final static int common_google_play_services_install_title = 2131820849;
    public final static int common_google_play_services_notification_channel_name = 2131820850;
    public final static int common_google_play_services_notification_ticker = 2131820851;
    public final static int common_google_play_services_unknown_issue = 2131820852;
    public final static int common_google_play_services_unsupported_text = 2131820853;
    public final static int common_google_play_services_update_button = 2131820854;
    public final static int common_google_play_services_update_text = 2131820855;
    public final static int common_google_play_services_update_title = 2131820856;
    public final static int common_google_play_services_updating_text = 2131820857;
    public final static int common_google_play_services_wear_update_text = 2131820858;
    public final static int common_open_on_phone = 2131820859;
    public final static int common_signin_button_text = 2131820860;
    public final static int common_signin_button_text_long = 2131820861;
    /**
     * Two unassigned numbers, 2131820862 and 2131820863, come before the four date_picker_ names
     * (2131820864 to 2131820867). The two default_ names continue at 2131820868 and 2131820869.
     */
    public final static int date_picker_label_day = 2131820864;
    public final static int date_picker_label_month = 2131820865;
    public final static int date_picker_label_year = 2131820866;
    public final static int date_picker_lunar = 2131820867;
    public final static int default_account_name = 2131820868;
    public final static int default_notification_channel_name = 2131820869;
    /**
     * No field holds 2131820870. The eleven discovery__ names then take 2131820871 to 2131820881,
     * with the nine discovery__edit_feed_view__ names ordered by their final word.
     */
    public final static int discovery__edit_feed_item_view__desc_default = 2131820871;
    public final static int discovery__edit_feed_item_view__desc_hint = 2131820872;
    public final static int discovery__edit_feed_search_view__header = 2131820873;
    public final static int discovery__edit_feed_search_view__hint = 2131820874;
    public final static int discovery__edit_feed_view__add_book = 2131820875;
    public final static int discovery__edit_feed_view__book_upperlimit_tip = 2131820876;
    public final static int discovery__edit_feed_view__header = 2131820877;
    public final static int discovery__edit_feed_view__reason_hint = 2131820878;
    public final static int discovery__edit_feed_view__remove_this_book = 2131820879;
    public final static int discovery__edit_feed_view__send = 2131820880;
    public final static int discovery__edit_feed_view__title_hint = 2131820881;
    /**
     * The four dkcommon__web_pull_refresh_view__ names take 2131820882 to 2131820885.
     * dkmibrowsershopad__ad_view_video_replay follows at 2131820886 because c is below m.
     */
    public final static int dkcommon__web_pull_refresh_view__pull_down_tip = 2131820882;
    public final static int dkcommon__web_pull_refresh_view__refresh_done_tip = 2131820883;
    public final static int dkcommon__web_pull_refresh_view__refreshing_tip = 2131820884;
    public final static int dkcommon__web_pull_refresh_view__release_tip = 2131820885;
    public final static int dkmibrowsershopad__ad_view_video_replay = 2131820886;
    public final static int early_morning = 2131820887;
    /**
     * The twelve earthly_branches_ names fill 2131820888 to 2131820899 in letter order of their
     * last word, from chen to zi. early_morning (2131820887) comes first because l is below t.
     */
    public final static int earthly_branches_chen = 2131820888;
    public final static int earthly_branches_chou = 2131820889;
    public final static int earthly_branches_hai = 2131820890;
    public final static int earthly_branches_mao = 2131820891;
    public final static int earthly_branches_shen = 2131820892;
    public final static int earthly_branches_si = 2131820893;
    public final static int earthly_branches_wei = 2131820894;
    public final static int earthly_branches_wu = 2131820895;
    public final static int earthly_branches_xu = 2131820896;
    public final static int earthly_branches_yin = 2131820897;
    public final static int earthly_branches_you = 2131820898;
    public final static int earthly_branches_zi = 2131820899;
    /**
     * empty (2131820900) comes directly before empty_books (2131820901) under the rule that a name
     * sorts before every longer name it begins. end_user_license and the eras_ pair continue at
     * 2131820902 to 2131820904.
     */
    public final static int empty = 2131820900;
    public final static int empty_books = 2131820901;
    public final static int end_user_license = 2131820902;
    public final static int eras_ad = 2131820903;
    public final static int eras_bc = 2131820904;
    public final static int error_icon_content_description = 2131820905;
    public final static int evening = 2131820906;
    /**
     * No field holds 2131820907, between evening (2131820906) and
     * exposed_dropdown_menu_content_description (2131820908). The two fab_transformation_ names
     * follow at 2131820909 and 2131820910.
     */
    public final static int exposed_dropdown_menu_content_description = 2131820908;
    public final static int fab_transformation_scrim_behavior = 2131820909;
    public final static int fab_transformation_sheet_behavior = 2131820910;
    /**
     * Three unassigned numbers, 2131820911 to 2131820913, come before feedback (2131820914).
     * feedback_email comes next at 2131820915 under the prefix rule.
     */
    public final static int feedback = 2131820914;
    public final static int feedback_email = 2131820915;
    /**
     * The seven fgh_ names take 2131820916 to 2131820922. The three fgh_mask_ names come first
     * because m is below t, which starts the four fgh_text_ names.
     */
    public final static int fgh_mask_bottom = 2131820916;
    public final static int fgh_mask_top_pull = 2131820917;
    public final static int fgh_mask_top_release = 2131820918;
    public final static int fgh_text_game_over = 2131820919;
    public final static int fgh_text_loading = 2131820920;
    public final static int fgh_text_loading_failed = 2131820921;
    public final static int fgh_text_loading_finish = 2131820922;
    public final static int file_size = 2131820923;
    public final static int file_type = 2131820924;
    /**
     * The 52 fmt_ names fill 2131820925 to 2131820976 with no gap. fmt_chinese_date leads them
     * because c is below d, t and w, which begin the fmt_date, fmt_time and fmt_weekday groups.
     */
    public final static int fmt_chinese_date = 2131820925;
    /**
     * fmt_date (2131820926) heads the 20 fmt_date names, which run to fmt_date_year (2131820945).
     * Inside them a name always precedes its own extensions, for example fmt_date_time
     * (2131820942) before fmt_date_time_timezone (2131820943).
     */
    public final static int fmt_date = 2131820926;
    public final static int fmt_date_day = 2131820927;
    public final static int fmt_date_long_month = 2131820928;
    public final static int fmt_date_long_month_day = 2131820929;
    public final static int fmt_date_long_year_month = 2131820930;
    public final static int fmt_date_long_year_month_day = 2131820931;
    public final static int fmt_date_numeric_day = 2131820932;
    public final static int fmt_date_numeric_month = 2131820933;
    public final static int fmt_date_numeric_month_day = 2131820934;
    public final static int fmt_date_numeric_year = 2131820935;
    public final static int fmt_date_numeric_year_month = 2131820936;
    public final static int fmt_date_numeric_year_month_day = 2131820937;
    public final static int fmt_date_short_month = 2131820938;
    public final static int fmt_date_short_month_day = 2131820939;
    public final static int fmt_date_short_year_month = 2131820940;
    public final static int fmt_date_short_year_month_day = 2131820941;
    public final static int fmt_date_time = 2131820942;
    public final static int fmt_date_time_timezone = 2131820943;
    public final static int fmt_date_timezone = 2131820944;
    public final static int fmt_date_year = 2131820945;
    /**
     * fmt_time (2131820946) starts 20 fmt_time names ending at fmt_time_timezone (2131820965). The
     * digit names come first, since 1 (49) and 2 (50) are below every letter: the eight 12hour
     * names take 2131820947 to 2131820954 and the four 24hour names take 2131820955 to 2131820958.
     */
    public final static int fmt_time = 2131820946;
    public final static int fmt_time_12hour = 2131820947;
    public final static int fmt_time_12hour_minute = 2131820948;
    public final static int fmt_time_12hour_minute_pm = 2131820949;
    public final static int fmt_time_12hour_minute_second = 2131820950;
    public final static int fmt_time_12hour_minute_second_millis = 2131820951;
    public final static int fmt_time_12hour_minute_second_millis_pm = 2131820952;
    public final static int fmt_time_12hour_minute_second_pm = 2131820953;
    public final static int fmt_time_12hour_pm = 2131820954;
    public final static int fmt_time_24hour = 2131820955;
    public final static int fmt_time_24hour_minute = 2131820956;
    public final static int fmt_time_24hour_minute_second = 2131820957;
    public final static int fmt_time_24hour_minute_second_millis = 2131820958;
    public final static int fmt_time_millis = 2131820959;
    public final static int fmt_time_minute = 2131820960;
    public final static int fmt_time_minute_second = 2131820961;
    public final static int fmt_time_minute_second_millis = 2131820962;
    public final static int fmt_time_second = 2131820963;
    public final static int fmt_time_second_millis = 2131820964;
    public final static int fmt_time_timezone = 2131820965;
    /**
     * fmt_timezone (2131820966) follows all twenty fmt_time names, because after fmt_time, z (122)
     * outranks _ (95). The ten fmt_weekday names then take 2131820967 to 2131820976.
     */
    public final static int fmt_timezone = 2131820966;
    public final static int fmt_weekday = 2131820967;
    public final static int fmt_weekday_date = 2131820968;
    public final static int fmt_weekday_date_time = 2131820969;
    public final static int fmt_weekday_date_time_timezone = 2131820970;
    public final static int fmt_weekday_date_timezone = 2131820971;
    public final static int fmt_weekday_long = 2131820972;
    public final static int fmt_weekday_short = 2131820973;
    public final static int fmt_weekday_time = 2131820974;
    public final static int fmt_weekday_time_timezone = 2131820975;
    public final static int fmt_weekday_timezone = 2131820976;
    /**
     * free__ (2131820977, 2131820978) comes before the eight free_account__ names (2131820979 to
     * 2131820986), because the second _ (95) is below a. free_exit_recommend_defvalue ends this
     * run at 2131820987.
     */
    public final static int free__native_store_finish_books_controller_title = 2131820977;
    public final static int free__native_store_selection_sub_default_more = 2131820978;
    public final static int free_account__login_main__bind = 2131820979;
    public final static int free_account__login_main__bind_error = 2131820980;
    public final static int free_account__login_main__login = 2131820981;
    public final static int free_account__login_main__login_error = 2131820982;
    public final static int free_account__profile_nickname_edit__cancel = 2131820983;
    public final static int free_account__profile_nickname_edit__hint = 2131820984;
    public final static int free_account__profile_nickname_edit__save = 2131820985;
    public final static int free_account__profile_nickname_edit__title = 2131820986;
    public final static int free_exit_recommend_defvalue = 2131820987;
    /**
     * friday, friday_short and friday_shortest sit one apart at 2131820988, 2131820989 and
     * 2131820990. Each weekday in this listing keeps that base, plus one, plus two pattern, but
     * the days themselves follow letter order: monday starts at 2131821236 and sunday at
     * 2131821975.
     */
    public final static int friday = 2131820988;
    public final static int friday_short = 2131820989;
    public final static int friday_shortest = 2131820990;
    /**
     * 2131820991 belongs to no field. general__ then runs for 131 names from 2131820992 to
     * 2131821122, the third largest family here after reading__ (273) and personal__ (176).
     */
    public final static int general__add_book_to_launcher__success = 2131820992;
    public final static int general__coin_not_enough = 2131820993;
    public final static int general__download_open_now = 2131820994;
    public final static int general__end_page_add_bookshelf_read = 2131820995;
    public final static int general__end_page_book_complete = 2131820996;
    public final static int general__end_page_book_off_shelf = 2131820997;
    public final static int general__end_page_book_to_be_continue = 2131820998;
    public final static int general__end_page_exchange = 2131820999;
    public final static int general__end_page_go_store = 2131821000;
    public final static int general__end_page_others_like_books_title = 2131821001;
    public final static int general__end_page_recommend_books_title = 2131821002;
    public final static int general__end_page_same_authors = 2131821003;
    public final static int general__end_page_summary = 2131821004;
    public final static int general__exempt_30_minute_ad = 2131821005;
    public final static int general__make_purchase_hint = 2131821006;
    public final static int general__make_purchase_rule_reminder = 2131821007;
    public final static int general__make_purchase_total = 2131821008;
    public final static int general__mimarket_download_not_supported = 2131821009;
    public final static int general__notification_toolbar_chapter_num = 2131821010;
    public final static int general__notification_toolbar_serial_update = 2131821011;
    public final static int general__notification_toolbar_serial_update_single = 2131821012;
    public final static int general__open_book_permission__desc = 2131821013;
    public final static int general__open_third_party_app_tip = 2131821014;
    public final static int general__personal_about_diaglog_copy_right_description = 2131821015;
    public final static int general__personal_about_diaglog_copy_right_title = 2131821016;
    public final static int general__personal_about_item_copy_right = 2131821017;
    public final static int general__reading_dialog_first_top_up = 2131821018;
    public final static int general__reading_dialog_up_to_ivouchers_name = 2131821019;
    public final static int general__reading_first_charge_card_go = 2131821020;
    public final static int general__reading_first_charge_ratio_off = 2131821021;
    public final static int general__reading_limited_time_left_text = 2131821022;
    /**
     * The 82 general__shared__ names take 2131821023 to 2131821104. The three general__shared_
     * names with one trailing underscore follow at 2131821105 to 2131821107, because after shared
     * the letter a (97) is above _ (95).
     */
    public final static int general__shared__about = 2131821023;
    public final static int general__shared__about_us = 2131821024;
    public final static int general__shared__ad_free_experience = 2131821025;
    public final static int general__shared__audio_chapter = 2131821026;
    public final static int general__shared__back = 2131821027;
    public final static int general__shared__before_s = 2131821028;
    public final static int general__shared__brand = 2131821029;
    public final static int general__shared__cancel = 2131821030;
    public final static int general__shared__cash_unit = 2131821031;
    public final static int general__shared__clear = 2131821032;
    public final static int general__shared__close = 2131821033;
    public final static int general__shared__comma = 2131821034;
    public final static int general__shared__committing = 2131821035;
    public final static int general__shared__confirm = 2131821036;
    public final static int general__shared__continue = 2131821037;
    public final static int general__shared__continue_download = 2131821038;
    public final static int general__shared__continue_upload = 2131821039;
    public final static int general__shared__d_days = 2131821040;
    public final static int general__shared__data_plan_download_prompt_for_mobile = 2131821041;
    public final static int general__shared__data_plan_upload_prompt__for_mobile = 2131821042;
    public final static int general__shared__download = 2131821043;
    public final static int general__shared__download_now = 2131821044;
    public final static int general__shared__download_prepare = 2131821045;
    public final static int general__shared__downloaded = 2131821046;
    public final static int general__shared__downloaded_all_chapters = 2131821047;
    public final static int general__shared__downloaded_chapter_error = 2131821048;
    public final static int general__shared__downloaded_failed = 2131821049;
    public final static int general__shared__downloaded_network_error = 2131821050;
    public final static int general__shared__downloaded_partial_chapters = 2131821051;
    public final static int general__shared__downloaded_to_latest_chapter = 2131821052;
    public final static int general__shared__downloading = 2131821053;
    public final static int general__shared__exit = 2131821054;
    public final static int general__shared__exit_title = 2131821055;
    public final static int general__shared__exit_unlock_page_login_reward = 2131821056;
    public final static int general__shared__favourite = 2131821057;
    public final static int general__shared__iknow = 2131821058;
    public final static int general__shared__installing = 2131821059;
    public final static int general__shared__insufficient_space = 2131821060;
    public final static int general__shared__invaild_book = 2131821061;
    public final static int general__shared__is_downloading = 2131821062;
    public final static int general__shared__launch = 2131821063;
    public final static int general__shared__loading = 2131821064;
    public final static int general__shared__local_time_error = 2131821065;
    public final static int general__shared__network_error = 2131821066;
    public final static int general__shared__notify_download_on_mobile = 2131821067;
    public final static int general__shared__ok = 2131821068;
    public final static int general__shared__pause_download = 2131821069;
    public final static int general__shared__push_server_accept = 2131821070;
    public final static int general__shared__reading_task_claim = 2131821071;
    public final static int general__shared__reading_task_finished = 2131821072;
    public final static int general__shared__recommend = 2131821073;
    public final static int general__shared__refresh_no_more = 2131821074;
    public final static int general__shared__refresh_web_button = 2131821075;
    public final static int general__shared__relogin_failed = 2131821076;
    public final static int general__shared__remove = 2131821077;
    public final static int general__shared__repair = 2131821078;
    public final static int general__shared__retry = 2131821079;
    public final static int general__shared__retry_download = 2131821080;
    public final static int general__shared__reward_get_failed = 2131821081;
    public final static int general__shared__reward_login_failed = 2131821082;
    public final static int general__shared__reward_redeem_failed = 2131821083;
    public final static int general__shared__saving_changes = 2131821084;
    public final static int general__shared__scan = 2131821085;
    public final static int general__shared__sd_card_unmounted = 2131821086;
    public final static int general__shared__see_h5_detail = 2131821087;
    public final static int general__shared__select_all = 2131821088;
    public final static int general__shared__slogan = 2131821089;
    public final static int general__shared__start_download_book = 2131821090;
    public final static int general__shared__stop = 2131821091;
    public final static int general__shared__stop_scan = 2131821092;
    /**
     * general__shared__ten_thousand (2131821093) comes before general__shared__thousand
     * (2131821094) only because e is below h. The two values are set by spelling alone.
     */
    public final static int general__shared__ten_thousand = 2131821093;
    public final static int general__shared__thousand = 2131821094;
    public final static int general__shared__timed_reading_left = 2131821095;
    public final static int general__shared__timed_reading_nearly_over = 2131821096;
    public final static int general__shared__top_up = 2131821097;
    public final static int general__shared__top_up_success = 2131821098;
    public final static int general__shared__unknown_error_code = 2131821099;
    public final static int general__shared__unkown_book_format = 2131821100;
    public final static int general__shared__unselect_all = 2131821101;
    public final static int general__shared__watch_ad = 2131821102;
    public final static int general__shared__web_error = 2131821103;
    public final static int general__shared__within_1minutes = 2131821104;
    public final static int general__shared_ad_unlock = 2131821105;
    public final static int general__shared_ad_unlock_start_read = 2131821106;
    public final static int general__shared_free_time_left = 2131821107;
    public final static int general__shortcut_guide_controller__ok = 2131821108;
    public final static int general__shortcut_permission__desc = 2131821109;
    public final static int general__storage_permission__button = 2131821110;
    public final static int general__storage_permission__desc = 2131821111;
    public final static int general__store_tabs_config_defValue = 2131821112;
    /**
     * The seven general__wait_ names take 2131821113 to 2131821119.
     * general__wait_to_unlock_manager_center_title comes first because at that position t is below
     * u, which starts the general__wait_unlock_ names.
     */
    public final static int general__wait_to_unlock_manager_center_title = 2131821113;
    public final static int general__wait_unlock_button_init_time_left = 2131821114;
    public final static int general__wait_unlock_fiction_count_down_ticking_show = 2131821115;
    public final static int general__wait_unlock_fiction_detail_count_down_completed = 2131821116;
    public final static int general__wait_unlock_fiction_detail_unstart = 2131821117;
    public final static int general__wait_unlock_tab_page_title_in_waiting = 2131821118;
    public final static int general__wait_unlock_tab_page_title_unlocked = 2131821119;
    public final static int general__web_window_view__copy = 2131821120;
    public final static int general__web_window_view__copy_notify = 2131821121;
    public final static int general__web_window_view__sys_client = 2131821122;
    /**
     * general_calendar_events_permission_desc (2131821123) has one underscore after general, so it
     * follows all 131 general__ names. go_me takes the next number, 2131821124.
     */
    public final static int general_calendar_events_permission_desc = 2131821123;
    public final static int go_me = 2131821124;
    /**
     * Four unassigned numbers, 2131821125 to 2131821128, lie between go_me and this four-name
     * prefix group (2131821129 to 2131821132). A further unassigned number, 2131821133, comes
     * before guess_you_like (2131821134).
     */
    public final static int googlepay_anonymous_merge_dialog_agree = 2131821129;
    public final static int googlepay_anonymous_merge_dialog_cancel = 2131821130;
    public final static int googlepay_anonymous_merge_dialog_summary = 2131821131;
    public final static int googlepay_anonymous_merge_dialog_title = 2131821132;
    public final static int guess_you_like = 2131821134;
    /**
     * The ten heavenly_stems_ names take 2131821135 to 2131821144 in letter order of the last
     * word. heavenly_stems_wu (2131821142) and earthly_branches_wu (2131820895) share that word
     * but are 247 apart, so each can be reached only through its full name.
     */
    public final static int heavenly_stems_bing = 2131821135;
    public final static int heavenly_stems_ding = 2131821136;
    public final static int heavenly_stems_geng = 2131821137;
    public final static int heavenly_stems_gui = 2131821138;
    public final static int heavenly_stems_ji = 2131821139;
    public final static int heavenly_stems_jia = 2131821140;
    public final static int heavenly_stems_ren = 2131821141;
    public final static int heavenly_stems_wu = 2131821142;
    public final static int heavenly_stems_xin = 2131821143;
    public final static int heavenly_stems_yi = 2131821144;
    public final static int hide_bottom_view_on_scroll_behavior = 2131821145;
    public final static int icon_content_description = 2131821146;
    /**
     * item_view_role_description (2131821148) and language (2131821150) each sit just past an
     * unassigned number, 2131821147 and 2131821149. Three more numbers, 2131821151 to 2131821153,
     * come before login_fail.
     */
    public final static int item_view_role_description = 2131821148;
    public final static int language = 2131821150;
    /**
     * login_fail (2131821154) precedes login_success (2131821155) by letter order. logout
     * (2131821156) precedes logout_success_toast (2131821157) because a name sorts before its
     * longer extensions.
     */
    public final static int login_fail = 2131821154;
    public final static int login_success = 2131821155;
    public final static int logout = 2131821156;
    public final static int logout_success_toast = 2131821157;
    /**
     * The widest hole in the listing, fifteen numbers from 2131821158 to 2131821172, separates
     * logout_success_toast from material_clock_display_divider. The twenty material_ names then
     * fill 2131821173 to 2131821192.
     */
    public final static int material_clock_display_divider = 2131821173;
    public final static int material_clock_toggle_content_description = 2131821174;
    public final static int material_hour_selection = 2131821175;
    public final static int material_hour_suffix = 2131821176;
    public final static int material_minute_selection = 2131821177;
    public final static int material_minute_suffix = 2131821178;
    /**
     * The five material_motion_easing_ names take 2131821179 to 2131821183, sorted accelerated,
     * decelerated, emphasized, linear, standard. The two material_slider_range_ names come next,
     * because m is below s.
     */
    public final static int material_motion_easing_accelerated = 2131821179;
    public final static int material_motion_easing_decelerated = 2131821180;
    public final static int material_motion_easing_emphasized = 2131821181;
    public final static int material_motion_easing_linear = 2131821182;
    public final static int material_motion_easing_standard = 2131821183;
    public final static int material_slider_range_end = 2131821184;
    public final static int material_slider_range_start = 2131821185;
    public final static int material_timepicker_am = 2131821186;
    public final static int material_timepicker_clock_mode_description = 2131821187;
    public final static int material_timepicker_hour = 2131821188;
    public final static int material_timepicker_minute = 2131821189;
    public final static int material_timepicker_pm = 2131821190;
    public final static int material_timepicker_select_time = 2131821191;
    public final static int material_timepicker_text_input_mode_description = 2131821192;
    /**
     * The 22 mcv2_ names continue at 2131821193, right after
     * material_timepicker_text_input_mode_description (2131821192). They sort after material_
     * because at the second letter c (99) follows a (97).
     */
    public final static int mcv2_back_button_desc = 2131821193;
    public final static int mcv2_cc_is_off = 2131821194;
    public final static int mcv2_cc_is_on = 2131821195;
    public final static int mcv2_error_dialog_button = 2131821196;
    public final static int mcv2_ffwd_button_desc = 2131821197;
    public final static int mcv2_full_screen_button_desc = 2131821198;
    public final static int mcv2_launch_button_desc = 2131821199;
    public final static int mcv2_music_artist_unknown_text = 2131821200;
    public final static int mcv2_music_title_unknown_text = 2131821201;
    public final static int mcv2_next_button_desc = 2131821202;
    public final static int mcv2_non_music_title_unknown_text = 2131821203;
    public final static int mcv2_overflow_left_button_desc = 2131821204;
    public final static int mcv2_overflow_right_button_desc = 2131821205;
    /**
     * mcv2_play_button_desc (2131821207) comes before mcv2_playback_error_text (2131821208)
     * because after play, _ (95) is below b (98).
     */
    public final static int mcv2_pause_button_desc = 2131821206;
    public final static int mcv2_play_button_desc = 2131821207;
    public final static int mcv2_playback_error_text = 2131821208;
    public final static int mcv2_previous_button_desc = 2131821209;
    public final static int mcv2_replay_button_desc = 2131821210;
    public final static int mcv2_rewind_button_desc = 2131821211;
    public final static int mcv2_seek_bar_desc = 2131821212;
    public final static int mcv2_settings_button_desc = 2131821213;
    public final static int mcv2_video_quality_button_desc = 2131821214;
    public final static int messenger_send_button_text = 2131821215;
    public final static int midnight = 2131821216;
    /**
     * Nineteen names with one shared prefix take 2131821217 to 2131821235. The eight of them with
     * the longest shared stem sit at the end, from 2131821228 to 2131821235.
     */
    public final static int miuix_appcompat_action_mode_deselect_all = 2131821217;
    public final static int miuix_appcompat_action_mode_select_all = 2131821218;
    public final static int miuix_appcompat_action_mode_title_empty = 2131821219;
    public final static int miuix_appcompat_actionbar_immersion_button_more_description = 2131821220;
    public final static int miuix_appcompat_cancel_description = 2131821221;
    public final static int miuix_appcompat_confirm_description = 2131821222;
    public final static int miuix_appcompat_delete_description = 2131821223;
    public final static int miuix_appcompat_deselect_all_description = 2131821224;
    public final static int miuix_appcompat_search_action_mode_cancel = 2131821225;
    public final static int miuix_appcompat_search_input_description = 2131821226;
    public final static int miuix_appcompat_select_all_description = 2131821227;
    public final static int miuix_sbl_tracking_progress_labe_pull_to_refresh = 2131821228;
    public final static int miuix_sbl_tracking_progress_labe_refreshed = 2131821229;
    public final static int miuix_sbl_tracking_progress_labe_refreshing = 2131821230;
    public final static int miuix_sbl_tracking_progress_labe_release_to_refresh = 2131821231;
    public final static int miuix_sbl_tracking_progress_labe_up_nodata = 2131821232;
    public final static int miuix_sbl_tracking_progress_labe_up_none = 2131821233;
    public final static int miuix_sbl_tracking_progress_labe_up_refresh = 2131821234;
    public final static int miuix_sbl_tracking_progress_labe_up_refresh_fail = 2131821235;
    /**
     * monday, monday_short and monday_shortest take 2131821236 to 2131821238. The 36 month_ names
     * follow directly, because d is below t in mond against mont.
     */
    public final static int monday = 2131821236;
    public final static int monday_short = 2131821237;
    public final static int monday_shortest = 2131821238;
    /**
     * The 36 month_ names fill 2131821239 to 2131821274 as twelve triples, each made of a base
     * name, _short and _shortest one apart. The triples follow the letter order of the months, so
     * month_april starts at 2131821239 and month_september at 2131821272, and neighbouring triples
     * start three apart.
     */
    public final static int month_april = 2131821239;
    public final static int month_april_short = 2131821240;
    public final static int month_april_shortest = 2131821241;
    public final static int month_august = 2131821242;
    public final static int month_august_short = 2131821243;
    public final static int month_august_shortest = 2131821244;
    public final static int month_december = 2131821245;
    public final static int month_december_short = 2131821246;
    public final static int month_december_shortest = 2131821247;
    public final static int month_february = 2131821248;
    public final static int month_february_short = 2131821249;
    public final static int month_february_shortest = 2131821250;
    /**
     * month_january starts the fifth triple, at 2131821251 = 2131821239 + 4 × 3, because april,
     * august, december and february all sort ahead of it.
     */
    public final static int month_january = 2131821251;
    public final static int month_january_short = 2131821252;
    public final static int month_january_shortest = 2131821253;
    public final static int month_july = 2131821254;
    public final static int month_july_short = 2131821255;
    public final static int month_july_shortest = 2131821256;
    public final static int month_june = 2131821257;
    public final static int month_june_short = 2131821258;
    public final static int month_june_shortest = 2131821259;
    public final static int month_march = 2131821260;
    public final static int month_march_short = 2131821261;
    public final static int month_march_shortest = 2131821262;
    public final static int month_may = 2131821263;
    public final static int month_may_short = 2131821264;
    public final static int month_may_shortest = 2131821265;
    public final static int month_november = 2131821266;
    public final static int month_november_short = 2131821267;
    public final static int month_november_shortest = 2131821268;
    public final static int month_october = 2131821269;
    public final static int month_october_short = 2131821270;
    public final static int month_october_shortest = 2131821271;
    public final static int month_september = 2131821272;
    public final static int month_september_short = 2131821273;
    public final static int month_september_shortest = 2131821274;
    /**
     * more (2131821275) comes before morning (2131821276) by the prefix rule. mtrl_ then begins at
     * 2131821277 because o is below t.
     */
    public final static int more = 2131821275;
    public final static int morning = 2131821276;
    public final static int mtrl_badge_numberless_content_description = 2131821277;
    public final static int mtrl_chip_close_icon_content_description = 2131821278;
    public final static int mtrl_exceed_max_badge_number_content_description = 2131821279;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131821280;
    /**
     * The 31 mtrl_picker_ names take 2131821281 to 2131821311, after the four other mtrl_ names
     * (2131821277 to 2131821280), because b, c and e are below p.
     */
    public final static int mtrl_picker_a11y_next_month = 2131821281;
    public final static int mtrl_picker_a11y_prev_month = 2131821282;
    public final static int mtrl_picker_announce_current_selection = 2131821283;
    public final static int mtrl_picker_cancel = 2131821284;
    public final static int mtrl_picker_confirm = 2131821285;
    public final static int mtrl_picker_date_header_selected = 2131821286;
    public final static int mtrl_picker_date_header_title = 2131821287;
    public final static int mtrl_picker_date_header_unselected = 2131821288;
    public final static int mtrl_picker_day_of_week_column_header = 2131821289;
    public final static int mtrl_picker_invalid_format = 2131821290;
    public final static int mtrl_picker_invalid_format_example = 2131821291;
    public final static int mtrl_picker_invalid_format_use = 2131821292;
    public final static int mtrl_picker_invalid_range = 2131821293;
    public final static int mtrl_picker_navigate_to_year_description = 2131821294;
    public final static int mtrl_picker_out_of_range = 2131821295;
    public final static int mtrl_picker_range_header_only_end_selected = 2131821296;
    public final static int mtrl_picker_range_header_only_start_selected = 2131821297;
    public final static int mtrl_picker_range_header_selected = 2131821298;
    public final static int mtrl_picker_range_header_title = 2131821299;
    public final static int mtrl_picker_range_header_unselected = 2131821300;
    public final static int mtrl_picker_save = 2131821301;
    public final static int mtrl_picker_text_input_date_hint = 2131821302;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131821303;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131821304;
    public final static int mtrl_picker_text_input_day_abbr = 2131821305;
    public final static int mtrl_picker_text_input_month_abbr = 2131821306;
    public final static int mtrl_picker_text_input_year_abbr = 2131821307;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131821308;
    public final static int mtrl_picker_toggle_to_day_selection = 2131821309;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131821310;
    public final static int mtrl_picker_toggle_to_year_selection = 2131821311;
    /**
     * 2131821312 belongs to no field. net_error (2131821313) and net_error__button_text
     * (2131821314) follow, and nickname, night and night_mode take 2131821315 to 2131821317.
     */
    public final static int net_error = 2131821313;
    public final static int net_error__button_text = 2131821314;
    public final static int nickname = 2131821315;
    public final static int night = 2131821316;
    public final static int night_mode = 2131821317;
    /**
     * no_updates_available (2131821319) and notifications (2131821322) each follow an unassigned
     * number, 2131821318 and 2131821321. noon sits between them at 2131821320.
     */
    public final static int no_updates_available = 2131821319;
    public final static int noon = 2131821320;
    public final static int notifications = 2131821322;
    /**
     * Seven unassigned numbers, 2131821323 to 2131821329, come before
     * password_toggle_content_description (2131821330). The four path_ names then take 2131821331
     * to 2131821334.
     */
    public final static int password_toggle_content_description = 2131821330;
    public final static int path_password_eye = 2131821331;
    public final static int path_password_eye_mask_strike_through = 2131821332;
    public final static int path_password_eye_mask_visible = 2131821333;
    public final static int path_password_strike_through = 2131821334;
    public final static int pause_button_content_description = 2131821335;
    /**
     * Four unassigned numbers, 2131821336 to 2131821339, lie between
     * pause_button_content_description (2131821335) and the start of personal__. The 176
     * personal__ names then run without a gap from 2131821340 to 2131821515.
     */
    public final static int personal__about_view__already_latest = 2131821340;
    public final static int personal__about_view__current_view = 2131821341;
    public final static int personal__about_view__update = 2131821342;
    public final static int personal__bonus_action_charge = 2131821343;
    public final static int personal__bonus_action_consume = 2131821344;
    public final static int personal__bonus_action_expire = 2131821345;
    public final static int personal__bonus_action_get = 2131821346;
    public final static int personal__bonus_action_reading = 2131821347;
    public final static int personal__bonus_action_watch_video = 2131821348;
    public final static int personal__bonus_name = 2131821349;
    public final static int personal__bonus_related_rules = 2131821350;
    /**
     * The five personal__bonus_rules_answer_ names (2131821351 to 2131821355) come before the five
     * personal__bonus_rules_question_ names (2131821356 to 2131821360), because a is below q. As
     * listed, question_3 (2131821358) is answer_3 (2131821353) plus five.
     */
    public final static int personal__bonus_rules_answer_1 = 2131821351;
    public final static int personal__bonus_rules_answer_2 = 2131821352;
    public final static int personal__bonus_rules_answer_3 = 2131821353;
    public final static int personal__bonus_rules_answer_4 = 2131821354;
    public final static int personal__bonus_rules_answer_5 = 2131821355;
    public final static int personal__bonus_rules_question_1 = 2131821356;
    public final static int personal__bonus_rules_question_2 = 2131821357;
    public final static int personal__bonus_rules_question_3 = 2131821358;
    public final static int personal__bonus_rules_question_4 = 2131821359;
    public final static int personal__bonus_rules_question_5 = 2131821360;
    public final static int personal__bonus_transactions = 2131821361;
    public final static int personal__book_storage_view__book_storage = 2131821362;
    /**
     * The ten personal__check_in__ names (2131821363 to 2131821372) come before the 22
     * personal__check_in_ names with one underscore (2131821373 to 2131821394).
     * personal__check_no_transactions follows at 2131821395, because i is below n.
     */
    public final static int personal__check_in__daily_task = 2131821363;
    public final static int personal__check_in__finished = 2131821364;
    public final static int personal__check_in__history_date = 2131821365;
    public final static int personal__check_in__item_title_checked = 2131821366;
    public final static int personal__check_in__item_title_unchecked_date = 2131821367;
    public final static int personal__check_in__play_count = 2131821368;
    public final static int personal__check_in__play_video = 2131821369;
    public final static int personal__check_in__redeem_reward = 2131821370;
    public final static int personal__check_in__reward_video_task = 2131821371;
    public final static int personal__check_in__start_reading = 2131821372;
    public final static int personal__check_in_bonus_epxpiration_notice = 2131821373;
    public final static int personal__check_in_calendar_description = 2131821374;
    public final static int personal__check_in_calendar_title = 2131821375;
    public final static int personal__check_in_checking_process = 2131821376;
    public final static int personal__check_in_details_bonus_item_1 = 2131821377;
    public final static int personal__check_in_details_bonus_item_3 = 2131821378;
    public final static int personal__check_in_details_bonus_title = 2131821379;
    public final static int personal__check_in_details_check_in_title = 2131821380;
    public final static int personal__check_in_details_item_1 = 2131821381;
    public final static int personal__check_in_details_item_2 = 2131821382;
    public final static int personal__check_in_failed_check_network = 2131821383;
    public final static int personal__check_in_failed_try_again = 2131821384;
    public final static int personal__check_in_more_bonus_tip = 2131821385;
    public final static int personal__check_in_one_day = 2131821386;
    public final static int personal__check_in_reminder_explain = 2131821387;
    public final static int personal__check_in_reminder_tip = 2131821388;
    public final static int personal__check_in_result_success = 2131821389;
    public final static int personal__check_in_rules = 2131821390;
    public final static int personal__check_in_rules_item_3 = 2131821391;
    public final static int personal__check_in_tips = 2131821392;
    public final static int personal__check_in_total_days = 2131821393;
    public final static int personal__check_in_welfare_center_title = 2131821394;
    public final static int personal__check_no_transactions = 2131821395;
    public final static int personal__daily_reward = 2131821396;
    public final static int personal__decide_log_out_cancel = 2131821397;
    public final static int personal__decide_log_out_confirm = 2131821398;
    public final static int personal__decide_log_out_retain_words = 2131821399;
    public final static int personal__decide_log_out_title = 2131821400;
    public final static int personal__decide_uncheck_personalized_cancel = 2131821401;
    public final static int personal__decide_uncheck_personalized_confirm = 2131821402;
    public final static int personal__decide_uncheck_personalized_retain_words = 2131821403;
    public final static int personal__decide_uncheck_personalized_title = 2131821404;
    public final static int personal__experience_view__hour = 2131821405;
    public final static int personal__experience_view__minute = 2131821406;
    public final static int personal__experience_view__percentage_formatter = 2131821407;
    public final static int personal__experience_view__percentage_formatter_precise = 2131821408;
    public final static int personal__experience_view__preference_reading_time = 2131821409;
    public final static int personal__experience_view__second = 2131821410;
    public final static int personal__experience_view__time_formatter = 2131821411;
    public final static int personal__failed_download_tasks_view__detail = 2131821412;
    public final static int personal__failed_download_tasks_view__ticker = 2131821413;
    public final static int personal__feed__download_book = 2131821414;
    public final static int personal__feed__downloading_book = 2131821415;
    public final static int personal__feed__downloading_paused = 2131821416;
    public final static int personal__feed__read_book = 2131821417;
    public final static int personal__feedback_refresh_contact_us = 2131821418;
    public final static int personal__feedback_refresh_failed_close = 2131821419;
    public final static int personal__feedback_refresh_failed_do_next = 2131821420;
    public final static int personal__feedback_refresh_failed_retry = 2131821421;
    public final static int personal__feedback_refresh_failed_title = 2131821422;
    public final static int personal__feedback_refresh_payment_failed = 2131821423;
    public final static int personal__feedback_refresh_payment_failed_hint = 2131821424;
    public final static int personal__feedback_refresh_refresh = 2131821425;
    public final static int personal__feedback_refresh_success_got_it = 2131821426;
    public final static int personal__feedback_refresh_success_title = 2131821427;
    public final static int personal__join_activity_title = 2131821428;
    public final static int personal__join_hint_book_delete_btn = 2131821429;
    public final static int personal__join_hint_book_description = 2131821430;
    public final static int personal__join_hint_book_title = 2131821431;
    public final static int personal__join_hint_book_upload_contact_email = 2131821432;
    public final static int personal__join_hint_book_upload_your_sample = 2131821433;
    public final static int personal__join_my_works = 2131821434;
    public final static int personal__join_tab_bottom_join = 2131821435;
    public final static int personal__join_tab_history = 2131821436;
    public final static int personal__join_tab_join = 2131821437;
    public final static int personal__join_tab_join_question = 2131821438;
    public final static int personal__join_tab_joine_item1 = 2131821439;
    public final static int personal__join_tab_joine_item2 = 2131821440;
    public final static int personal__join_tab_joine_item3 = 2131821441;
    public final static int personal__join_tab_joine_line1 = 2131821442;
    public final static int personal__join_tab_joine_line2 = 2131821443;
    public final static int personal__join_tab_more_hint = 2131821444;
    public final static int personal__join_tab_upload = 2131821445;
    public final static int personal__join_upload_bottom_submit = 2131821446;
    public final static int personal__join_upload_create_btn = 2131821447;
    public final static int personal__join_upload_fail_notice_result = 2131821448;
    public final static int personal__join_upload_fail_size_notice = 2131821449;
    public final static int personal__join_upload_fail_time_notice = 2131821450;
    public final static int personal__join_upload_fail_too_many_books = 2131821451;
    public final static int personal__join_upload_input_too_many_words = 2131821452;
    public final static int personal__join_upload_need_exact_mail = 2131821453;
    public final static int personal__join_upload_result_notice = 2131821454;
    public final static int personal__join_upload_result_submit = 2131821455;
    public final static int personal__join_upload_works_draft = 2131821456;
    public final static int personal__join_upload_works_no_description = 2131821457;
    public final static int personal__my_account = 2131821458;
    public final static int personal__personal_redeem_view__network_error = 2131821459;
    public final static int personal__personal_redeems_view__title = 2131821460;
    public final static int personal__personal_settings_view__accept_pushes = 2131821461;
    public final static int personal__personal_settings_view__feedback = 2131821462;
    public final static int personal__personal_settings_view__like_msg = 2131821463;
    public final static int personal__personal_settings_view__logoff_confirm = 2131821464;
    public final static int personal__personal_settings_view__others = 2131821465;
    public final static int personal__personal_settings_view__personalise = 2131821466;
    public final static int personal__personal_settings_view__subscription = 2131821467;
    public final static int personal__personal_settings_view__title = 2131821468;
    public final static int personal__personal_settings_view__user_free_type = 2131821469;
    public final static int personal__personalise_ad = 2131821470;
    public final static int personal__personalise_push = 2131821471;
    public final static int personal__personalise_recommend = 2131821472;
    public final static int personal__profile_user_id = 2131821473;
    public final static int personal__profile_user_id_copy_success = 2131821474;
    public final static int personal__purchase_list__empty = 2131821475;
    public final static int personal__read_history__add_to_bookshelf_failed = 2131821476;
    public final static int personal__read_history__day = 2131821477;
    public final static int personal__read_history__delete = 2131821478;
    public final static int personal__read_history__delete_count = 2131821479;
    public final static int personal__read_history__delete_dialog_title = 2131821480;
    public final static int personal__read_history__empty = 2131821481;
    public final static int personal__read_history__has_add_to_bookshelf = 2131821482;
    public final static int personal__read_history__history = 2131821483;
    public final static int personal__read_history__long_ago = 2131821484;
    public final static int personal__read_history__read_chapter = 2131821485;
    public final static int personal__read_history__week = 2131821486;
    public final static int personal__reading_history = 2131821487;
    public final static int personal__refresh_coins = 2131821488;
    public final static int personal__running_download_tasks_view__detail = 2131821489;
    public final static int personal__running_download_tasks_view__ticker = 2131821490;
    public final static int personal__settings_recruit_content = 2131821491;
    public final static int personal__settings_recruit_contract_writer = 2131821492;
    public final static int personal__settings_recruit_ok = 2131821493;
    public final static int personal__settings_recruit_title = 2131821494;
    public final static int personal__shared_purchase_list = 2131821495;
    public final static int personal__shared_purchase_update_date = 2131821496;
    public final static int personal__simple_feedback_controller__qq_group_line = 2131821497;
    /**
     * The five personal__statistics_view__time_ names take 2131821498 to 2131821502 in text order
     * 0, 12, 18, 24, 6. time_6 comes last because the character 6 is above 2, even though 6 is the
     * smaller number.
     */
    public final static int personal__statistics_view__time_0 = 2131821498;
    public final static int personal__statistics_view__time_12 = 2131821499;
    public final static int personal__statistics_view__time_18 = 2131821500;
    public final static int personal__statistics_view__time_24 = 2131821501;
    public final static int personal__statistics_view__time_6 = 2131821502;
    public final static int personal__storage_item_view__free_space = 2131821503;
    public final static int personal__succeeded_download_tasks_view__detail = 2131821504;
    public final static int personal__succeeded_download_tasks_view__ticker = 2131821505;
    public final static int personal__task_view__title = 2131821506;
    public final static int personal__welfare_check_in_button = 2131821507;
    public final static int personal__welfare_details_bonus_item_1 = 2131821508;
    public final static int personal__welfare_details_bonus_item_2 = 2131821509;
    public final static int personal__welfare_details_bonus_item_4 = 2131821510;
    public final static int personal__welfare_free_time_left = 2131821511;
    public final static int personal__welfare_rule_item_1 = 2131821512;
    public final static int personal__welfare_rule_item_2 = 2131821513;
    public final static int personal__welfare_rule_item_3 = 2131821514;
    public final static int personal__welfare_thumbnail_label_free = 2131821515;
    /**
     * personalized_service (2131821516) follows the last personal__ name (2131821515), because
     * after personal, i (105) is above _ (95). play_button_content_description takes 2131821517.
     */
    public final static int personalized_service = 2131821516;
    public final static int play_button_content_description = 2131821517;
    public final static int pm = 2131821518;
    /**
     * 2131821519 belongs to no field. The eleven privacy names then take 2131821520 to 2131821530,
     * with bare privacy first under the prefix rule.
     */
    public final static int privacy = 2131821520;
    public final static int privacy_authorize_network_error = 2131821521;
    public final static int privacy_authorize_revoke_failed = 2131821522;
    public final static int privacy_authorize_revoke_success = 2131821523;
    public final static int privacy_authorize_revoking = 2131821524;
    public final static int privacy_dialog_next = 2131821525;
    public final static int privacy_dialog_revoke = 2131821526;
    public final static int privacy_dialog_text = 2131821527;
    public final static int privacy_dialog_text_next = 2131821528;
    public final static int privacy_dialog_title = 2131821529;
    public final static int privacy_security = 2131821530;
    public final static int profile = 2131821531;
    /**
     * push (2131821534) comes after two unassigned numbers, 2131821532 and 2131821533, which lie
     * between profile (2131821531) and push.
     */
    public final static int push = 2131821534;
    /**
     * The 273 reading__ names run without a gap from 2131821535 to 2131821807, the largest family
     * in the listing and about 19 percent of its 1439 names.
     */
    public final static int reading__ad_free_timeout__cancel = 2131821535;
    public final static int reading__ad_free_timeout__ok = 2131821536;
    public final static int reading__ad_unlock_ad_failed_too_many = 2131821537;
    public final static int reading__ad_unlock_continue = 2131821538;
    public final static int reading__ad_unlock_failed = 2131821539;
    public final static int reading__add_book_to_launcher_controller__cancel = 2131821540;
    public final static int reading__add_book_to_launcher_controller__do_not_show_in_7_days = 2131821541;
    public final static int reading__add_book_to_launcher_controller__never_show_again = 2131821542;
    public final static int reading__add_book_to_launcher_controller__ok = 2131821543;
    /**
     * The three reading__add_note_view__ names (2131821544 to 2131821546) come before the three
     * reading__addnotedlg_view__ names (2131821547 to 2131821549), because after add, _ is below
     * n.
     */
    public final static int reading__add_note_view__alert_no = 2131821544;
    public final static int reading__add_note_view__alert_unsave_note = 2131821545;
    public final static int reading__add_note_view__alert_yes = 2131821546;
    public final static int reading__addnotedlg_view__cancel = 2131821547;
    public final static int reading__addnotedlg_view__note = 2131821548;
    public final static int reading__addnotedlg_view__save = 2131821549;
    public final static int reading__auto_pagedown_menu_view__accelerate = 2131821550;
    public final static int reading__auto_pagedown_menu_view__close = 2131821551;
    public final static int reading__auto_pagedown_menu_view__decelerate = 2131821552;
    public final static int reading__auto_pagedown_menu_view__speed = 2131821553;
    public final static int reading__bookmark_empty_view__hint = 2131821554;
    public final static int reading__bookmark_empty_view__no_bookmark = 2131821555;
    /**
     * The nine reading__chapter_error_view__ names take 2131821556 to 2131821564, and the
     * reading__chapter_need_pay_ names follow from 2131821565, because e is below n.
     */
    public final static int reading__chapter_error_view__content_error = 2131821556;
    public final static int reading__chapter_error_view__drm_error = 2131821557;
    public final static int reading__chapter_error_view__exception = 2131821558;
    public final static int reading__chapter_error_view__login_invalid = 2131821559;
    public final static int reading__chapter_error_view__memory_error = 2131821560;
    public final static int reading__chapter_error_view__nolink = 2131821561;
    public final static int reading__chapter_error_view__nonetwork = 2131821562;
    public final static int reading__chapter_error_view__pirate_parse_error = 2131821563;
    public final static int reading__chapter_error_view__server_error = 2131821564;
    public final static int reading__chapter_need_pay_1st_top_up_plus = 2131821565;
    public final static int reading__chapter_need_pay_bean_get_pay_bean = 2131821566;
    public final static int reading__chapter_need_pay_for_unlock_more = 2131821567;
    public final static int reading__chapter_need_pay_get_coins = 2131821568;
    public final static int reading__chapter_need_pay_view__auto_purchase_next = 2131821569;
    public final static int reading__chapter_need_pay_view__divider = 2131821570;
    public final static int reading__chapter_need_pay_view__receive = 2131821571;
    public final static int reading__chapter_need_pay_view__recharge = 2131821572;
    public final static int reading__chapter_need_pay_with_unlock_tomorrow = 2131821573;
    public final static int reading__chapter_not_purchased_view__pay_to_read = 2131821574;
    public final static int reading__chapter_pay_coins_unlock_more = 2131821575;
    public final static int reading__chapter_pay_thanks_reading = 2131821576;
    public final static int reading__check_error__choice_email = 2131821577;
    public final static int reading__collection_reward_all_redeemed = 2131821578;
    public final static int reading__collection_reward_editor_choice = 2131821579;
    public final static int reading__comment_empty_view__hint = 2131821580;
    public final static int reading__comment_empty_view__no_comment = 2131821581;
    public final static int reading__comment_item_view__sample_mark = 2131821582;
    public final static int reading__comment_view__publish_comment_no_account = 2131821583;
    public final static int reading__copytext__success = 2131821584;
    public final static int reading__custom_auto_open_pirate = 2131821585;
    public final static int reading__custom_background_color_tab_view__title = 2131821586;
    public final static int reading__custom_font__download_finish_toast = 2131821587;
    public final static int reading__custom_font__download_prompt_at_data_plan = 2131821588;
    public final static int reading__custom_font__download_title = 2131821589;
    public final static int reading__custom_font__download_toast = 2131821590;
    public final static int reading__custom_font_list_view__dk_font_package_description = 2131821591;
    public final static int reading__custom_font_list_view__dk_font_package_description_with_progress = 2131821592;
    public final static int reading__custom_font_list_view__download_all = 2131821593;
    public final static int reading__custom_font_list_view__en_font = 2131821594;
    public final static int reading__custom_font_list_view__title = 2131821595;
    public final static int reading__custom_font_list_view__zh_font = 2131821596;
    public final static int reading__custom_screen_view__show_chapter_name = 2131821597;
    public final static int reading__custom_screen_view__show_reading_status = 2131821598;
    public final static int reading__custom_screen_view__show_system_bar = 2131821599;
    public final static int reading__custom_text_color_tab_view__title = 2131821600;
    public final static int reading__custom_theme_color_view__edit = 2131821601;
    public final static int reading__custom_typesetting_view__indent = 2131821602;
    public final static int reading__custom_typesetting_view__lateral_margin = 2131821603;
    public final static int reading__custom_typesetting_view__line_gap = 2131821604;
    public final static int reading__custom_typesetting_view__para_spacing = 2131821605;
    public final static int reading__custom_typesetting_view__top_margin = 2131821606;
    public final static int reading__export_comments_view__export = 2131821607;
    public final static int reading__export_notes_author = 2131821608;
    public final static int reading__export_notes_item_note = 2131821609;
    public final static int reading__export_notes_prompt_title = 2131821610;
    public final static int reading__export_notes_title = 2131821611;
    public final static int reading__feedback_dialog_btn_cancel = 2131821612;
    public final static int reading__feedback_dialog_btn_submit = 2131821613;
    /**
     * The five reading__feedback_dialog_case_ names take 2131821614 to 2131821618, so as listed,
     * case_n equals 2131821613 plus n. The single-digit suffixes are what keep text order and
     * number order the same here.
     */
    public final static int reading__feedback_dialog_case_1 = 2131821614;
    public final static int reading__feedback_dialog_case_2 = 2131821615;
    public final static int reading__feedback_dialog_case_3 = 2131821616;
    public final static int reading__feedback_dialog_case_4 = 2131821617;
    public final static int reading__feedback_dialog_case_5 = 2131821618;
    public final static int reading__feedback_dialog_input_hint = 2131821619;
    public final static int reading__feedback_dialog_input_toast = 2131821620;
    public final static int reading__feedback_dialog_title = 2131821621;
    public final static int reading__feedback_submit_toast_success = 2131821622;
    public final static int reading__navigation_current_book_cover_desc = 2131821623;
    public final static int reading__navigation_view__delete_annotation = 2131821624;
    public final static int reading__navigation_view__delete_bookmark = 2131821625;
    public final static int reading__navigation_view__delete_note = 2131821626;
    public final static int reading__navigation_view__jump = 2131821627;
    public final static int reading__newbie_guide__down = 2131821628;
    public final static int reading__newbie_guide__menu = 2131821629;
    public final static int reading__newbie_guide__up = 2131821630;
    public final static int reading__reading_background_view__logo = 2131821631;
    public final static int reading__reading_book_introduction = 2131821632;
    public final static int reading__reading_brightness_view__brightness = 2131821633;
    public final static int reading__reading_brightness_view__eyes_saving = 2131821634;
    public final static int reading__reading_error_commit = 2131821635;
    public final static int reading__reading_error_report = 2131821636;
    public final static int reading__reading_feedback_dialog_email_error_toast = 2131821637;
    public final static int reading__reading_feedback_dialog_email_hint = 2131821638;
    public final static int reading__reading_menu_bottom_view__brightness_bar = 2131821639;
    public final static int reading__reading_menu_bottom_view__progress = 2131821640;
    public final static int reading__reading_menu_bottom_view__progress_bar = 2131821641;
    public final static int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok = 2131821642;
    public final static int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt = 2131821643;
    public final static int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title = 2131821644;
    public final static int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt = 2131821645;
    public final static int reading__reading_menu_bottom_view_epub__confirm_download_font_title = 2131821646;
    public final static int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt = 2131821647;
    public final static int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title = 2131821648;
    public final static int reading__reading_menu_chapter_update_time = 2131821649;
    public final static int reading__reading_menu_view__add_launcher_shortcut = 2131821650;
    public final static int reading__reading_menu_view__back_to_bookshelf = 2131821651;
    public final static int reading__reading_menu_view__close_pirate = 2131821652;
    public final static int reading__reading_menu_view__daytime = 2131821653;
    public final static int reading__reading_menu_view__default_font = 2131821654;
    public final static int reading__reading_menu_view__go_to_store = 2131821655;
    public final static int reading__reading_menu_view__more = 2131821656;
    public final static int reading__reading_menu_view__navigation = 2131821657;
    public final static int reading__reading_menu_view__night = 2131821658;
    public final static int reading__reading_menu_view__pirate_dialog_cancel = 2131821659;
    public final static int reading__reading_menu_view__pirate_dialog_ok = 2131821660;
    public final static int reading__reading_menu_view__pirate_dialog_title = 2131821661;
    public final static int reading__reading_menu_view__purchase = 2131821662;
    public final static int reading__reading_menu_view__search = 2131821663;
    public final static int reading__reading_more_view__settings = 2131821664;
    public final static int reading__reading_option_more = 2131821665;
    public final static int reading__reading_options_view__brightness_auto = 2131821666;
    public final static int reading__reading_options_view__change_theme = 2131821667;
    public final static int reading__reading_options_view__font_size = 2131821668;
    public final static int reading__reading_page_menu_icon = 2131821669;
    public final static int reading__reading_pirate_hint_view__hint = 2131821670;
    /**
     * reading__reading_prefs_view (2131821671) is followed by 10min, 2min and 5min at 2131821672
     * to 2131821674. 10min leads because 1 is below 2, so these values follow the characters and
     * not the numbers written in the names.
     */
    public final static int reading__reading_prefs_view = 2131821671;
    public final static int reading__reading_prefs_view__10min = 2131821672;
    public final static int reading__reading_prefs_view__2min = 2131821673;
    public final static int reading__reading_prefs_view__5min = 2131821674;
    public final static int reading__reading_prefs_view__anim_3d = 2131821675;
    public final static int reading__reading_prefs_view__anim_fade_in = 2131821676;
    public final static int reading__reading_prefs_view__anim_hscroll = 2131821677;
    public final static int reading__reading_prefs_view__anim_none = 2131821678;
    public final static int reading__reading_prefs_view__anim_overlap = 2131821679;
    public final static int reading__reading_prefs_view__anim_vscroll = 2131821680;
    public final static int reading__reading_prefs_view__animation = 2131821681;
    public final static int reading__reading_prefs_view__annotation_style = 2131821682;
    public final static int reading__reading_prefs_view__annotation_style_bubble = 2131821683;
    public final static int reading__reading_prefs_view__annotation_style_note = 2131821684;
    public final static int reading__reading_prefs_view__body_spacing = 2131821685;
    public final static int reading__reading_prefs_view__body_spacing_big = 2131821686;
    public final static int reading__reading_prefs_view__body_spacing_middle = 2131821687;
    public final static int reading__reading_prefs_view__body_spacing_none = 2131821688;
    public final static int reading__reading_prefs_view__body_spacing_small = 2131821689;
    public final static int reading__reading_prefs_view__forever = 2131821690;
    public final static int reading__reading_prefs_view__left_tap = 2131821691;
    public final static int reading__reading_prefs_view__left_tap_backward = 2131821692;
    public final static int reading__reading_prefs_view__left_tap_forward = 2131821693;
    public final static int reading__reading_prefs_view__operations = 2131821694;
    public final static int reading__reading_prefs_view__rapid_slide = 2131821695;
    public final static int reading__reading_prefs_view__read_last = 2131821696;
    public final static int reading__reading_prefs_view__screen_timeout = 2131821697;
    public final static int reading__reading_prefs_view__title = 2131821698;
    public final static int reading__reading_prefs_view__volume_key = 2131821699;
    public final static int reading__reading_reward_abandon = 2131821700;
    public final static int reading__reading_reward_continue_reading = 2131821701;
    public final static int reading__reading_reward_pay_bean_coin = 2131821702;
    public final static int reading__reading_reward_pay_bean_go_video_button = 2131821703;
    public final static int reading__reading_reward_pay_bean_go_video_desc = 2131821704;
    public final static int reading__reading_reward_pay_bean_go_video_title = 2131821705;
    public final static int reading__reading_reward_pay_bean_not_enough_button = 2131821706;
    public final static int reading__reading_reward_pay_bean_not_enough_desc = 2131821707;
    public final static int reading__reading_reward_pay_bean_not_enough_desc_number_text = 2131821708;
    public final static int reading__reading_reward_pay_bean_not_enough_title = 2131821709;
    public final static int reading__reading_reward_reminder_hint = 2131821710;
    public final static int reading__reading_settings_more_fonts = 2131821711;
    public final static int reading__reading_switch_font = 2131821712;
    public final static int reading__reading_tips_in_bookshelf = 2131821713;
    public final static int reading__reading_view__close = 2131821714;
    public final static int reading__reading_view__comment = 2131821715;
    public final static int reading__reading_view__share = 2131821716;
    public final static int reading__reading_view__toc = 2131821717;
    public final static int reading__recommend_read_count = 2131821718;
    public final static int reading__recommend_title = 2131821719;
    public final static int reading__remove_selected_items = 2131821720;
    public final static int reading__repair_cert_view__default_reason = 2131821721;
    public final static int reading__search_text_view__empty_hint = 2131821722;
    public final static int reading__search_text_view__nosearch_result = 2131821723;
    public final static int reading__seek_page_view__next_chapter = 2131821724;
    public final static int reading__seek_page_view__prev_chapter = 2131821725;
    public final static int reading__selection_bar_view__copy = 2131821726;
    public final static int reading__selection_bar_view__delete = 2131821727;
    public final static int reading__settings_dlg_label_more_options = 2131821728;
    public final static int reading__settings_dlg_label_normal_setting = 2131821729;
    public final static int reading__settings_pref_auto_pay_unlock = 2131821730;
    public final static int reading__settings_pref_brightness_system = 2131821731;
    public final static int reading__settings_pref_healthy_read = 2131821732;
    public final static int reading__settings_pref_next_page_anim = 2131821733;
    public final static int reading__settings_pref_rtl_click = 2131821734;
    public final static int reading__settings_pref_screen_off_time = 2131821735;
    public final static int reading__settings_pref_show_menu_button = 2131821736;
    /**
     * The five reading__settings_timeout_option_ names run 15min, 30min, 5min, always_on,
     * follow_system, at 2131821737 to 2131821741. 5min comes after 30min because the character 5
     * is above 3.
     */
    public final static int reading__settings_timeout_option_15min = 2131821737;
    public final static int reading__settings_timeout_option_30min = 2131821738;
    public final static int reading__settings_timeout_option_5min = 2131821739;
    public final static int reading__settings_timeout_option_always_on = 2131821740;
    public final static int reading__settings_timeout_option_follow_system = 2131821741;
    public final static int reading__settings_title_brightness = 2131821742;
    public final static int reading__settings_title_font_default = 2131821743;
    public final static int reading__settings_title_font_size = 2131821744;
    public final static int reading__settings_title_font_style = 2131821745;
    public final static int reading__settings_title_row_space = 2131821746;
    public final static int reading__settings_title_theme = 2131821747;
    /**
     * The 45 reading__shared__ names take 2131821748 to 2131821792.
     * reading__shared__add_to_bookshelf (2131821748) comes before its three extensions, _message,
     * _no and _ok (2131821749 to 2131821751).
     */
    public final static int reading__shared__add_to_bookshelf = 2131821748;
    public final static int reading__shared__add_to_bookshelf_message = 2131821749;
    public final static int reading__shared__add_to_bookshelf_no = 2131821750;
    public final static int reading__shared__add_to_bookshelf_ok = 2131821751;
    public final static int reading__shared__buy_to_read = 2131821752;
    public final static int reading__shared__click_to_retry = 2131821753;
    public final static int reading__shared__collapse = 2131821754;
    public final static int reading__shared__download_full_book = 2131821755;
    public final static int reading__shared__download_prompt = 2131821756;
    public final static int reading__shared__download_prompt1 = 2131821757;
    public final static int reading__shared__downloading = 2131821758;
    public final static int reading__shared__expand = 2131821759;
    public final static int reading__shared__eyes_saving_off = 2131821760;
    public final static int reading__shared__eyes_saving_on = 2131821761;
    public final static int reading__shared__fail_to_open_book = 2131821762;
    public final static int reading__shared__fail_to_repair_cert = 2131821763;
    public final static int reading__shared__has_add_to_bookshelf = 2131821764;
    public final static int reading__shared__has_add_to_bookshelf_failed = 2131821765;
    public final static int reading__shared__high_quality = 2131821766;
    public final static int reading__shared__low_quality = 2131821767;
    public final static int reading__shared__no_open_params = 2131821768;
    public final static int reading__shared__page_loading = 2131821769;
    public final static int reading__shared__page_num_with_total_pages = 2131821770;
    public final static int reading__shared__pages_left = 2131821771;
    public final static int reading__shared__quit_recommend = 2131821772;
    public final static int reading__shared__quit_recommend_no = 2131821773;
    public final static int reading__shared__quit_recommend_ok = 2131821774;
    public final static int reading__shared__reach_first_chapter = 2131821775;
    public final static int reading__shared__reach_first_page = 2131821776;
    public final static int reading__shared__reach_last_chapter = 2131821777;
    public final static int reading__shared__reach_last_page = 2131821778;
    public final static int reading__shared__reward_video = 2131821779;
    public final static int reading__shared__reward_video_ad_free_time = 2131821780;
    public final static int reading__shared__reward_video_desc = 2131821781;
    public final static int reading__shared__reward_video_desc_i_know = 2131821782;
    public final static int reading__shared__reward_video_desc_info = 2131821783;
    public final static int reading__shared__reward_video_desc_without_line = 2131821784;
    public final static int reading__shared__sync_down_reading_progress_ok = 2131821785;
    public final static int reading__shared__sync_down_reading_progress_prompt2 = 2131821786;
    public final static int reading__shared__sync_down_reading_progress_prompt3 = 2131821787;
    public final static int reading__shared__sync_down_reading_progress_title = 2131821788;
    public final static int reading__shared__timeout = 2131821789;
    public final static int reading__shared__toc_current = 2131821790;
    public final static int reading__shared__toc_normal = 2131821791;
    public final static int reading__shared__toc_reverse = 2131821792;
    public final static int reading__textinteract_view___share = 2131821793;
    public final static int reading__toast_free_end = 2131821794;
    public final static int reading__toast_free_left_patten = 2131821795;
    public final static int reading__toc_empty_view__no_toc = 2131821796;
    public final static int reading__tts_notification_view__prefix = 2131821797;
    public final static int reading__wait_chapter_need_pay_for_coins = 2131821798;
    public final static int reading__wait_chapter_need_pay_unlock_more = 2131821799;
    public final static int reading__wait_to_unlock_intro = 2131821800;
    public final static int reading__wait_to_unlock_intro_tips = 2131821801;
    public final static int reading__wait_to_unlock_right_dialog_content = 2131821802;
    public final static int reading__wait_to_unlock_right_dialog_title = 2131821803;
    public final static int reading__wait_to_unlock_right_dialog_use = 2131821804;
    public final static int reading__wait_to_unlock_toast_go_to_chapter = 2131821805;
    public final static int reading__wait_to_unlock_toast_success = 2131821806;
    public final static int reading__wait_to_unlock_toast_target_chapter = 2131821807;
    /**
     * The six reading_ names with one underscore take 2131821808 to 2131821813, right after the
     * last reading__ name (2131821807), because the letters after reading_ are above _.
     */
    public final static int reading_shared_add_to_library = 2131821808;
    public final static int reading_shared_added_in_library = 2131821809;
    public final static int reading_shared_do_you_like_it_add_lib = 2131821810;
    public final static int reading_unlock_items_empty_tips = 2131821811;
    public final static int reading_unlock_items_list_recommend_intro_tips = 2131821812;
    public final static int reading_wait_unlock_prefix = 2131821813;
    /**
     * The twelve reeading__ names take 2131821814 to 2131821825 and follow every reading name,
     * because their third character, e, is above a.
     */
    public final static int reeading__reading_feedback_dialog_button_submit = 2131821814;
    public final static int reeading__reading_feedback_dialog_input_empty_toast = 2131821815;
    public final static int reeading__reading_feedback_dialog_input_hint = 2131821816;
    public final static int reeading__reading_feedback_dialog_input_submit_failed_toast = 2131821817;
    public final static int reeading__reading_feedback_dialog_input_submit_success_toast = 2131821818;
    public final static int reeading__reading_feedback_dialog_input_title = 2131821819;
    public final static int reeading__reading_feedback_dialog_issue_case1 = 2131821820;
    public final static int reeading__reading_feedback_dialog_issue_case2 = 2131821821;
    public final static int reeading__reading_feedback_dialog_issue_case3 = 2131821822;
    public final static int reeading__reading_feedback_dialog_issue_case4 = 2131821823;
    public final static int reeading__reading_feedback_dialog_issue_case5 = 2131821824;
    public final static int reeading__reading_feedback_dialog_title = 2131821825;
    /**
     * refresh (2131821826) and report_no_network_error (2131821827) are followed by seven
     * unassigned numbers, 2131821828 to 2131821834, before saturday. The saturday triple then
     * takes 2131821835 to 2131821837.
     */
    public final static int refresh = 2131821826;
    public final static int report_no_network_error = 2131821827;
    public final static int saturday = 2131821835;
    public final static int saturday_short = 2131821836;
    public final static int saturday_shortest = 2131821837;
    public final static int scanning_info = 2131821838;
    public final static int scanning_write_db = 2131821839;
    public final static int search_menu_title = 2131821840;
    public final static int settings = 2131821841;
    /**
     * The three signin_tips_ names take 2131821842 to 2131821844 in digit order. The two
     * signin_with_ names follow at 2131821845 and 2131821846 because t is below w.
     */
    public final static int signin_tips_1 = 2131821842;
    public final static int signin_tips_2 = 2131821843;
    public final static int signin_tips_3 = 2131821844;
    public final static int signin_with_facebook = 2131821845;
    public final static int signin_with_google = 2131821846;
    public final static int skip_to_next_item_button_content_description = 2131821847;
    public final static int skip_to_previous_item_button_content_description = 2131821848;
    /**
     * 2131821849 belongs to no field, so software_update sits at 2131821850. The 24 solar_term_
     * names then fill 2131821851 to 2131821874.
     */
    public final static int software_update = 2131821850;
    /**
     * The solar_term_ names are in letter order, from autumn_begins (2131821851) to
     * winter_solstice (2131821874). The order of the values therefore comes from spelling alone,
     * so none can be reached by adding a position to the first.
     */
    public final static int solar_term_autumn_begins = 2131821851;
    public final static int solar_term_autumn_equinox = 2131821852;
    public final static int solar_term_clear_and_bright = 2131821853;
    public final static int solar_term_cold_dews = 2131821854;
    public final static int solar_term_grain_buds = 2131821855;
    public final static int solar_term_grain_in_ear = 2131821856;
    public final static int solar_term_grain_rain = 2131821857;
    public final static int solar_term_great_cold = 2131821858;
    public final static int solar_term_great_heat = 2131821859;
    public final static int solar_term_heavy_snow = 2131821860;
    public final static int solar_term_hoar_frost_falls = 2131821861;
    public final static int solar_term_insects_awaken = 2131821862;
    public final static int solar_term_light_snow = 2131821863;
    public final static int solar_term_slight_cold = 2131821864;
    public final static int solar_term_slight_heat = 2131821865;
    public final static int solar_term_spring_begins = 2131821866;
    public final static int solar_term_stopping_the_heat = 2131821867;
    public final static int solar_term_summer_begins = 2131821868;
    public final static int solar_term_summer_solstice = 2131821869;
    public final static int solar_term_the_rains = 2131821870;
    public final static int solar_term_vernal_equinox = 2131821871;
    public final static int solar_term_white_dews = 2131821872;
    public final static int solar_term_winter_begins = 2131821873;
    public final static int solar_term_winter_solstice = 2131821874;
    public final static int splash__access_dialog_agree = 2131821875;
    public final static int splash__access_dialog_protect = 2131821876;
    /**
     * The seventeen srl_ names take 2131821877 to 2131821893: two srl_co... names first, then
     * seven srl_footer_ names (2131821879 to 2131821885) and eight srl_header_ names (2131821886
     * to 2131821893), because c is below f and f is below h.
     */
    public final static int srl_component_falsify = 2131821877;
    public final static int srl_content_empty = 2131821878;
    public final static int srl_footer_failed = 2131821879;
    public final static int srl_footer_finish = 2131821880;
    public final static int srl_footer_loading = 2131821881;
    public final static int srl_footer_nothing = 2131821882;
    public final static int srl_footer_pulling = 2131821883;
    public final static int srl_footer_refreshing = 2131821884;
    public final static int srl_footer_release = 2131821885;
    public final static int srl_header_failed = 2131821886;
    public final static int srl_header_finish = 2131821887;
    public final static int srl_header_loading = 2131821888;
    public final static int srl_header_pulling = 2131821889;
    public final static int srl_header_refreshing = 2131821890;
    public final static int srl_header_release = 2131821891;
    public final static int srl_header_secondary = 2131821892;
    public final static int srl_header_update = 2131821893;
    public final static int status_bar_notification_info_overflow = 2131821894;
    /**
     * The three storage_ names take 2131821895 to 2131821897. The number after them, 2131821898,
     * belongs to no field, so store__ starts at 2131821899.
     */
    public final static int storage_internal = 2131821895;
    public final static int storage_sd_card = 2131821896;
    public final static int storage_usb = 2131821897;
    /**
     * The 72 store__ names run from 2131821899 to 2131821970. The three store_ names with one
     * underscore follow at 2131821971 to 2131821973, because the letter after store_ is above _.
     */
    public final static int store__audio__album_count = 2131821899;
    public final static int store__audio__play_count = 2131821900;
    public final static int store__audio__view_more = 2131821901;
    public final static int store__change_log_view__title = 2131821902;
    public final static int store__choose_gender_view__desc = 2131821903;
    public final static int store__choose_gender_view__female = 2131821904;
    public final static int store__choose_gender_view__male = 2131821905;
    public final static int store__comic__count = 2131821906;
    public final static int store__continue_read = 2131821907;
    public final static int store__continue_read_last_chapter_num = 2131821908;
    public final static int store__continue_read_last_percent = 2131821909;
    public final static int store__fiction_copyright_item = 2131821910;
    public final static int store__fiction_detail__all = 2131821911;
    public final static int store__fiction_detail__intro = 2131821912;
    public final static int store__fiction_detail__surpass_percent = 2131821913;
    public final static int store__fiction_detail_added_to_bookshelf = 2131821914;
    public final static int store__fiction_detail_age = 2131821915;
    public final static int store__fiction_detail_continue_read = 2131821916;
    public final static int store__fiction_detail_invert_order = 2131821917;
    public final static int store__fiction_detail_more = 2131821918;
    public final static int store__fiction_detail_popular_format = 2131821919;
    public final static int store__fiction_detail_positive_order = 2131821920;
    public final static int store__fiction_detail_price_format = 2131821921;
    public final static int store__fiction_detail_read_format = 2131821922;
    public final static int store__fiction_detail_read_format_big = 2131821923;
    public final static int store__fiction_detail_reading = 2131821924;
    public final static int store__fiction_detail_recommend = 2131821925;
    public final static int store__fiction_detail_right = 2131821926;
    public final static int store__fiction_detail_summary = 2131821927;
    public final static int store__fiction_detail_toc = 2131821928;
    public final static int store__fiction_detail_update_date = 2131821929;
    public final static int store__fiction_detail_update_to = 2131821930;
    public final static int store__fiction_detail_view__freeread = 2131821931;
    public final static int store__fiction_detail_view_all_free = 2131821932;
    public final static int store__fiction_detail_view_free_time_left = 2131821933;
    public final static int store__fiction_detail_view_label_free = 2131821934;
    public final static int store__fiction_rank_popular_format = 2131821935;
    public final static int store__fiction_read_recommend_title = 2131821936;
    public final static int store__fiction_recommend = 2131821937;
    public final static int store__label_recommend = 2131821938;
    public final static int store__language_switch_dialog_button_switch = 2131821939;
    public final static int store__language_switch_dialog_title = 2131821940;
    public final static int store__mi_live__updating = 2131821941;
    public final static int store__search__guess_like = 2131821942;
    public final static int store__search__hint = 2131821943;
    public final static int store__search__look_more = 2131821944;
    public final static int store__search__report_book = 2131821945;
    public final static int store__search__report_book_author_hint = 2131821946;
    public final static int store__search__report_book_fail = 2131821947;
    public final static int store__search__report_book_success = 2131821948;
    public final static int store__search__report_book_title = 2131821949;
    public final static int store__search__report_book_title_hint = 2131821950;
    public final static int store__search__report_book_write_book_name = 2131821951;
    public final static int store__search__search_times = 2131821952;
    public final static int store__search_empty_text = 2131821953;
    public final static int store__search_view__empty = 2131821954;
    public final static int store__share_loading = 2131821955;
    public final static int store__share_loading_fail_retry = 2131821956;
    public final static int store__share_loading_no_more = 2131821957;
    public final static int store__shared__author = 2131821958;
    public final static int store__shared__book_search = 2131821959;
    public final static int store__shared__creating_order = 2131821960;
    public final static int store__shared__fail_to_find_book = 2131821961;
    public final static int store__shared__finish = 2131821962;
    public final static int store__shared__free = 2131821963;
    public final static int store__shared__serialize = 2131821964;
    public final static int store__shared__word_count = 2131821965;
    public final static int store__shared__word_count_million = 2131821966;
    public final static int store__shared__word_count_thousand = 2131821967;
    public final static int store__shopping_cart_empty_view__go_store = 2131821968;
    public final static int store__shopping_cart_payment_view__special_event = 2131821969;
    public final static int store__store_tabs_fallback_selection = 2131821970;
    public final static int store_comment__reply_to_prefix = 2131821971;
    public final static int store_feed_book_list_exchange = 2131821972;
    public final static int store_fiction_detail_view_start_read = 2131821973;
    /**
     * 2131821974 belongs to no field. The sunday triple takes 2131821975 to 2131821977, and the
     * five surfing__ names continue at 2131821978 to 2131821982.
     */
    public final static int sunday = 2131821975;
    public final static int sunday_short = 2131821976;
    public final static int sunday_shortest = 2131821977;
    public final static int surfing__home_main_discovery = 2131821978;
    public final static int surfing__shared__discovery = 2131821979;
    public final static int surfing__shared__library = 2131821980;
    public final static int surfing__shared__me = 2131821981;
    public final static int surfing__shared__vip_store = 2131821982;
    public final static int terms_policy = 2131821983;
    public final static int terms_use = 2131821984;
    /**
     * The 40 the_ names fill 2131821985 to 2131822024 in letter order. the_fifth_day (2131821997),
     * the_second_day (2131822013) and the_third_day (2131822019) are scattered by spelling, so
     * none of them can be derived from another.
     */
    public final static int the_anniversary_of_lifting_martial_law = 2131821985;
    public final static int the_anti_aggression_day = 2131821986;
    public final static int the_arbor_day = 2131821987;
    public final static int the_armed_forces_day = 2131821988;
    public final static int the_armys_day = 2131821989;
    public final static int the_childrens_day = 2131821990;
    public final static int the_chinese_youth_day = 2131821991;
    public final static int the_christmas_day = 2131821992;
    public final static int the_double_ninth_festival = 2131821993;
    public final static int the_dragon_boat_festival = 2131821994;
    public final static int the_easter_day = 2131821995;
    public final static int the_eve_of_the_spring_festival = 2131821996;
    public final static int the_fifth_day = 2131821997;
    public final static int the_fools_day = 2131821998;
    public final static int the_forth_day = 2131821999;
    public final static int the_hksar_establishment_day = 2131822000;
    public final static int the_international_womens_day = 2131822001;
    public final static int the_laba_festival = 2131822002;
    public final static int the_labour_day = 2131822003;
    public final static int the_lantern_festival = 2131822004;
    public final static int the_mid_autumn_festival = 2131822005;
    public final static int the_national_day = 2131822006;
    public final static int the_national_father_day = 2131822007;
    public final static int the_new_years_day = 2131822008;
    public final static int the_night_of_sevens = 2131822009;
    public final static int the_partys_day = 2131822010;
    public final static int the_peace_day = 2131822011;
    public final static int the_retrocession_day = 2131822012;
    public final static int the_second_day = 2131822013;
    public final static int the_seventh_day = 2131822014;
    public final static int the_sixth_day = 2131822015;
    public final static int the_spirit_festival = 2131822016;
    public final static int the_spring_festival = 2131822017;
    public final static int the_teachers_day = 2131822018;
    public final static int the_third_day = 2131822019;
    public final static int the_tw_childrens_day = 2131822020;
    public final static int the_tw_youth_day = 2131822021;
    public final static int the_united_nations_day = 2131822022;
    public final static int the_valentines_day = 2131822023;
    public final static int the_water_lantern_festival = 2131822024;
    /**
     * thursday (2131822025) and tuesday (2131822034) share a first letter, but the three
     * time_picker_ names and today, tomorrow and top_up fall between them, because h is below i, o
     * and u.
     */
    public final static int thursday = 2131822025;
    public final static int thursday_short = 2131822026;
    public final static int thursday_shortest = 2131822027;
    public final static int time_picker_dialog_title = 2131822028;
    public final static int time_picker_label_hour = 2131822029;
    public final static int time_picker_label_minute = 2131822030;
    public final static int today = 2131822031;
    public final static int tomorrow = 2131822032;
    public final static int top_up = 2131822033;
    public final static int tuesday = 2131822034;
    public final static int tuesday_short = 2131822035;
    public final static int tuesday_shortest = 2131822036;
    public final static int unauthorized_toast = 2131822037;
    public final static int user_account_sign_in_toast = 2131822038;
    /**
     * 2131822039 and 2131822040 are the last unassigned numbers in the span.
     * verify_error_again_title (2131822041) comes before verify_error_title (2131822042) because a
     * is below t.
     */
    public final static int verify_error_again_title = 2131822041;
    public final static int verify_error_title = 2131822042;
    /**
     * The wednesday triple takes 2131822043 to 2131822045. The seven weekday triples in listing
     * order start at friday 2131820988, monday 2131821236, saturday 2131821835, sunday 2131821975,
     * thursday 2131822025, tuesday 2131822034 and wednesday 2131822043.
     */
    public final static int wednesday = 2131822043;
    public final static int wednesday_short = 2131822044;
    public final static int wednesday_shortest = 2131822045;
    /**
     * The five welcome__privacy_policy names take 2131822046 to 2131822050. welcome_skip
     * (2131822051) and welcome_to (2131822052) follow because after welcome_, s and t are above _.
     */
    public final static int welcome__privacy_policy = 2131822046;
    public final static int welcome__privacy_policy_description = 2131822047;
    public final static int welcome__privacy_policy_text1 = 2131822048;
    public final static int welcome__privacy_policy_text2 = 2131822049;
    public final static int welcome__privacy_policy_text3 = 2131822050;
    public final static int welcome_skip = 2131822051;
    public final static int welcome_to = 2131822052;
    /**
     * yesterday holds the highest value, 2131822053. It is 1509 above the lowest, 2131820544, so
     * the difference between any two values here fits easily in an int. It is also 15661594 below
     * Integer.MAX_VALUE (2147483647), so every literal in the listing is a plain int with no
     * suffix.
     */
    public final static int yesterday = 2131822053;
}
