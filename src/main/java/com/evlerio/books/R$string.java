/*
 * Maps each named string resource to a fixed int ID in the Android resource-ID layout. In that
 * layout the top byte 0x7f marks the app package, the next byte is the resource type (0x10 for
 * every field here), and the low 16 bits are the entry index. The class holds only public static
 * final int constants, so it keeps no state and needs no call order. Values rise strictly down the
 * list as the names go up in character-code order, from 0x7f100000 for the first field to
 * 0x7f1005e5 for the last. Callers pass a field, never a copied literal, to lookups such as
 * Resources.getString(int).
 */
package com.evlerio.books;

/**
 * Final, with no declared constructor, so the compiler adds a public no-argument one. An instance
 * would carry nothing, because every member is static and reading a field never needs an object.
 */
public final class R$string {
    /**
     * The MediaControlView_ names come before every lowercase name because uppercase M is 0x4D and
     * lowercase a is 0x61. This group holds fourteen fields, entries 0x00 to 0x0d.
     */
    public static final int MediaControlView_ad_remaining_time = 0x7f100000;
    /**
     * As a signed int, the first value 0x7f100000 is 127×16777216 + 16×65536 = 2131755008. The top
     * bit of 0x7f is clear, so every value in the class is positive, and a test such as id > 0
     * holds for all of them.
     */
    public static final int MediaControlView_ad_skip_wait_time = 0x7f100001;
    public static final int MediaControlView_ad_text = 0x7f100002;
    public static final int MediaControlView_audio_track_none_text = 0x7f100003;
    public static final int MediaControlView_audio_track_number_text = 0x7f100004;
    public static final int MediaControlView_audio_track_text = 0x7f100005;
    public static final int MediaControlView_custom_playback_speed_text = 0x7f100006;
    public static final int MediaControlView_playback_speed_normal = 0x7f100007;
    public static final int MediaControlView_playback_speed_text = 0x7f100008;
    public static final int MediaControlView_subtitle_off_text = 0x7f100009;
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 0x7f10000a;
    public static final int MediaControlView_subtitle_track_number_text = 0x7f10000b;
    public static final int MediaControlView_time_placeholder = 0x7f10000c;
    /**
     * Closes the uppercase group at entry 0x0d = 13. The next name,
     * abc_action_bar_home_description, continues at 0x0e with no jump between them.
     */
    public static final int MediaControlView_video_quality_auto_text = 0x7f10000d;
    /**
     * The abc_ group runs from 0x0e to 0x28, which is 0x28 − 0x0e + 1 = 27 fields. Its order is
     * pure text order, so activity_chooser_view sorts before activitychooserview: the underscore,
     * 0x5F, is below the letter c.
     */
    public static final int abc_action_bar_home_description = 0x7f10000e;
    public static final int abc_action_bar_up_description = 0x7f10000f;
    public static final int abc_action_menu_overflow_description = 0x7f100010;
    public static final int abc_action_mode_done = 0x7f100011;
    public static final int abc_activity_chooser_view_see_all = 0x7f100012;
    public static final int abc_activitychooserview_choose_application = 0x7f100013;
    /**
     * abc_capital_off at 0x14 comes before abc_capital_on at 0x15 only because f sorts before n.
     * The pair's order carries no meaning, so code must pick the field by name, not by offset from
     * the other.
     */
    public static final int abc_capital_off = 0x7f100014;
    public static final int abc_capital_on = 0x7f100015;
    /**
     * The nine abc_menu_*_shortcut_label fields, 0x16 through 0x1e, follow the text of their
     * middle word: alt, ctrl, delete, enter, function, meta, shift, space, sym. Code that walks
     * modifier keys in any other order needs its own mapping to these fields.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f100016;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100017;
    public static final int abc_menu_delete_shortcut_label = 0x7f100018;
    public static final int abc_menu_enter_shortcut_label = 0x7f100019;
    public static final int abc_menu_function_shortcut_label = 0x7f10001a;
    public static final int abc_menu_meta_shortcut_label = 0x7f10001b;
    public static final int abc_menu_shift_shortcut_label = 0x7f10001c;
    public static final int abc_menu_space_shortcut_label = 0x7f10001d;
    public static final int abc_menu_sym_shortcut_label = 0x7f10001e;
    /**
     * abc_prepend_shortcut_label lands at 0x1f, after the menu labels, because prepend sorts after
     * menu. It does not sit beside them for any other reason.
     */
    public static final int abc_prepend_shortcut_label = 0x7f10001f;
    public static final int abc_search_hint = 0x7f100020;
    public static final int abc_searchview_description_clear = 0x7f100021;
    public static final int abc_searchview_description_query = 0x7f100022;
    public static final int abc_searchview_description_search = 0x7f100023;
    public static final int abc_searchview_description_submit = 0x7f100024;
    public static final int abc_searchview_description_voice = 0x7f100025;
    public static final int abc_shareactionprovider_share_with = 0x7f100026;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100027;
    public static final int abc_toolbar_collapse_description = 0x7f100028;
    /**
     * account_ names follow the abc_ block because the second letter c sorts after b. The entry
     * index picks up at 0x29, one past abc_toolbar_collapse_description at 0x28.
     */
    public static final int account_empty_nickname = 0x7f100029;
    public static final int account_nickname_too_long = 0x7f10002a;
    public static final int actionbar_button_up_description = 0x7f10002b;
    /**
     * afternoon sits at 0x2c, far from the other time-of-day names, because each one sorts on its
     * own text. For example evening is 0x16a, midnight 0x2a0, morning 0x2dc, night 0x304 and noon
     * 0x308.
     */
    public static final int afternoon = 0x7f10002c;
    /**
     * am is entry 0x2d = 45, while its counterpart pm is at 0x3ce. Choosing between them takes a
     * branch on the two named fields, not arithmetic on either value.
     */
    public static final int am = 0x7f10002d;
    /**
     * The value jumps from am at 0x2d (45) to app_name at 0x2f (47), so a field's place in the
     * list is not its entry index. Being a constant expression, this number is copied into each
     * class compiled against it, so editing it here without rebuilding those classes leaves them
     * holding the old ID.
     */
    public static final int app_name = 0x7f10002f;
    /**
     * appbar_scrolling_view_behavior sorts after app_name because underscore (0x5F) is below b
     * (0x62). Names that share a stem but split at an underscore therefore come first.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f100030;
    public static final int auto_unlock = 0x7f100031;
    public static final int avatar = 0x7f100032;
    /**
     * bookroom__ starts at 0x35, three past avatar at 0x32. Its names use double underscores as
     * separators, which keeps each group's names together under text ordering.
     */
    public static final int bookroom__clear_invalid_book_view__done = 0x7f100035;
    public static final int bookroom__clear_invalid_book_view__scanning = 0x7f100036;
    public static final int bookroom__shared__invalid_book_clear = 0x7f100037;
    public static final int bookroom__shared__invalid_book_title = 0x7f100038;
    /**
     * The bookshelf__ block runs from 0x39 (57) to 0xad (173), 117 fields in all. Every name
     * begins with bookshelf followed by two underscores, so the whole block sorts ahead of the
     * bookshelf_read_label_ pair that follows it.
     */
    public static final int bookshelf__add_book__import_hot_list_books__description = 0x7f100039;
    public static final int bookshelf__add_book__import_hot_list_books__title = 0x7f10003a;
    public static final int bookshelf__add_book__import_library_books__description = 0x7f10003b;
    public static final int bookshelf__add_book__import_library_books__title = 0x7f10003c;
    public static final int bookshelf__add_book__import_local_books__description = 0x7f10003d;
    public static final int bookshelf__add_book__import_local_books__title = 0x7f10003e;
    public static final int bookshelf__add_book__recommend_books__change = 0x7f10003f;
    public static final int bookshelf__add_book__recommend_books__description_personal = 0x7f100040;
    public static final int bookshelf__add_book__recommend_books__title = 0x7f100041;
    public static final int bookshelf__add_book_menu_view__add_book_to_launcher = 0x7f100042;
    public static final int bookshelf__add_book_menu_view__to_local = 0x7f100043;
    public static final int bookshelf__add_book_menu_view__to_manage = 0x7f100044;
    public static final int bookshelf__add_book_menu_view__to_style_grid = 0x7f100045;
    public static final int bookshelf__add_book_menu_view__to_style_list = 0x7f100046;
    public static final int bookshelf__add_books_view__close = 0x7f100047;
    /**
     * bookshelf__book__download_dialog__serial_prompt at 0x48 comes before the
     * bookshelf__book_action_view__ names at 0x4e. That is because "book__" beats "book_a": an
     * underscore is below any lowercase letter.
     */
    public static final int bookshelf__book__download_dialog__serial_prompt = 0x7f100048;
    public static final int bookshelf__book__download_dialog__title = 0x7f100049;
    public static final int bookshelf__book__download_prompt__title = 0x7f10004a;
    public static final int bookshelf__book__download_prompt_at_data_plan = 0x7f10004b;
    public static final int bookshelf__book__upload_prompt__title = 0x7f10004c;
    public static final int bookshelf__book__upload_prompt_at_data_plan = 0x7f10004d;
    /**
     * The nine bookshelf__book_action_view__ fields run from 0x4e to 0x56 in text order of their
     * last word. For example, upload (0x54) and upload_paused (0x55) sit before uploading (0x56),
     * since the underscore outranks the letter i.
     */
    public static final int bookshelf__book_action_view__connecting = 0x7f10004e;
    public static final int bookshelf__book_action_view__download_book = 0x7f10004f;
    public static final int bookshelf__book_action_view__download_paused = 0x7f100050;
    public static final int bookshelf__book_action_view__listen = 0x7f100051;
    public static final int bookshelf__book_action_view__read = 0x7f100052;
    public static final int bookshelf__book_action_view__update = 0x7f100053;
    public static final int bookshelf__book_action_view__upload = 0x7f100054;
    public static final int bookshelf__book_action_view__upload_paused = 0x7f100055;
    public static final int bookshelf__book_action_view__uploading = 0x7f100056;
    public static final int bookshelf__bookshelf_header_view__clear__content_description = 0x7f100057;
    public static final int bookshelf__bookshelf_header_view__edit__content_description = 0x7f100058;
    public static final int bookshelf__bookshelf_header_view__search_bar__content_description = 0x7f100059;
    /**
     * The bookshelf__bookshelf_item_view__ names run from 0x5a to 0x65.
     * bookshelf__bookshelf_item_view_free_time_remain follows at 0x66 because its single
     * underscore before free sorts after the double-underscore run.
     */
    public static final int bookshelf__bookshelf_item_view__finish = 0x7f10005a;
    public static final int bookshelf__bookshelf_item_view__local = 0x7f10005b;
    public static final int bookshelf__bookshelf_item_view__new_book = 0x7f10005c;
    public static final int bookshelf__bookshelf_item_view__read_chapter = 0x7f10005d;
    public static final int bookshelf__bookshelf_item_view__read_finished = 0x7f10005e;
    public static final int bookshelf__bookshelf_item_view__read_s = 0x7f10005f;
    public static final int bookshelf__bookshelf_item_view__read_s_top = 0x7f100060;
    public static final int bookshelf__bookshelf_item_view__recommend = 0x7f100061;
    public static final int bookshelf__bookshelf_item_view__serial = 0x7f100062;
    public static final int bookshelf__bookshelf_item_view__total_d_books = 0x7f100063;
    public static final int bookshelf__bookshelf_item_view__unread = 0x7f100064;
    public static final int bookshelf__bookshelf_item_view__update = 0x7f100065;
    public static final int bookshelf__bookshelf_item_view_free_time_remain = 0x7f100066;
    public static final int bookshelf__bookshelf_tag_title = 0x7f100067;
    /**
     * The category rename and selection view names sit at 0x68 to 0x6a, between
     * bookshelf__bookshelf_tag_title and the clear_local_files dialog names, purely by text order
     * of the third word.
     */
    public static final int bookshelf__category_rename_view__name_exists = 0x7f100068;
    public static final int bookshelf__category_selection_view__enter_name = 0x7f100069;
    public static final int bookshelf__category_selection_view__move_d_books_to = 0x7f10006a;
    public static final int bookshelf__clear_local_files_dlg__prompt = 0x7f10006b;
    public static final int bookshelf__clear_local_files_dlg__title = 0x7f10006c;
    public static final int bookshelf__delete_category_dialog_view__choose_delete_category_books = 0x7f10006d;
    public static final int bookshelf__delete_category_dialog_view__delete_category_books = 0x7f10006e;
    public static final int bookshelf__delete_category_dialog_view__undelete_category_books = 0x7f10006f;
    public static final int bookshelf__empty_view__go_to_store = 0x7f100070;
    public static final int bookshelf__empty_view__shelf_toast = 0x7f100071;
    public static final int bookshelf__empty_view__shelf_wait_fill = 0x7f100072;
    public static final int bookshelf__file_browser_empty_view_msg = 0x7f100073;
    public static final int bookshelf__file_browser_view__empty_dir = 0x7f100074;
    public static final int bookshelf__file_explorer_view__browser = 0x7f100075;
    public static final int bookshelf__file_explorer_view__imported = 0x7f100076;
    public static final int bookshelf__file_explorer_view__local_books = 0x7f100077;
    public static final int bookshelf__file_import_view__imported = 0x7f100078;
    public static final int bookshelf__file_not_exist_and_download_again = 0x7f100079;
    /**
     * The bookshelf__general_shared__ fields take eleven entries, 0x7a to 0x84. Their values
     * depend only on text order inside the block.
     */
    public static final int bookshelf__general_shared__book_count = 0x7f10007a;
    public static final int bookshelf__general_shared__connecting = 0x7f10007b;
    public static final int bookshelf__general_shared__delete = 0x7f10007c;
    public static final int bookshelf__general_shared__delete_count = 0x7f10007d;
    /**
     * download_failed at 0x7e is followed directly by download_failed_md5_mismatch at 0x7f. A name
     * that extends another name always sorts just after it, unless some third name also starts
     * with the shorter one plus a character below underscore.
     */
    public static final int bookshelf__general_shared__download_failed = 0x7f10007e;
    public static final int bookshelf__general_shared__download_failed_md5_mismatch = 0x7f10007f;
    public static final int bookshelf__general_shared__download_paused = 0x7f100080;
    public static final int bookshelf__general_shared__downloading = 0x7f100081;
    public static final int bookshelf__general_shared__new_category_name = 0x7f100082;
    public static final int bookshelf__general_shared__undownload = 0x7f100083;
    public static final int bookshelf__general_shared__update = 0x7f100084;
    /**
     * bookshelf__list_item__ (0x85–0x87) comes before bookshelf__list_item_menu_view__ (0x88–0x89)
     * because the double underscore sorts ahead of _m. This is the same rule that splits every
     * group in the class.
     */
    public static final int bookshelf__list_item__added_time = 0x7f100085;
    public static final int bookshelf__list_item__new_chapter = 0x7f100086;
    public static final int bookshelf__list_item__newbie = 0x7f100087;
    public static final int bookshelf__list_item_menu_view__change_group = 0x7f100088;
    public static final int bookshelf__list_item_menu_view__delete = 0x7f100089;
    public static final int bookshelf__modify_book_category_view__create_new_group = 0x7f10008a;
    public static final int bookshelf__more_view_change_to_grid_mode = 0x7f10008b;
    public static final int bookshelf__more_view_change_to_list_mode = 0x7f10008c;
    public static final int bookshelf__more_view_edit = 0x7f10008d;
    public static final int bookshelf__recently_reading_single_view__continue = 0x7f10008e;
    public static final int bookshelf__recently_reading_single_view__start = 0x7f10008f;
    public static final int bookshelf__recommend_more_big_card_add_shelf = 0x7f100090;
    public static final int bookshelf__recommend_more_big_card_list_title = 0x7f100091;
    public static final int bookshelf__recommend_more_big_card_read = 0x7f100092;
    public static final int bookshelf__recommend_more_big_card_reference_words = 0x7f100093;
    public static final int bookshelf__recommend_thumbnail_slogan = 0x7f100094;
    public static final int bookshelf__remove_books_dlg__del_src_files = 0x7f100095;
    public static final int bookshelf__remove_books_dlg__title = 0x7f100096;
    public static final int bookshelf__search_hint_hat_view__my_bookshelf = 0x7f100097;
    public static final int bookshelf__search_label_empty_result = 0x7f100098;
    public static final int bookshelf__search_label_fav = 0x7f100099;
    public static final int bookshelf__search_label_find_more = 0x7f10009a;
    public static final int bookshelf__search_label_history = 0x7f10009b;
    public static final int bookshelf__search_label_hot_words = 0x7f10009c;
    public static final int bookshelf__search_label_trending = 0x7f10009d;
    public static final int bookshelf__serial_update_first_read = 0x7f10009e;
    public static final int bookshelf__shared__close_darkmode = 0x7f10009f;
    /**
     * bookshelf__shared__d_books_selected and d_new_chapters sit at 0xa0 and 0xa1. Their values
     * tell nothing about any placeholders their text may hold; only the text resource itself
     * defines that.
     */
    public static final int bookshelf__shared__d_books_selected = 0x7f1000a0;
    public static final int bookshelf__shared__d_new_chapters = 0x7f1000a1;
    public static final int bookshelf__shared__empty_view__description = 0x7f1000a2;
    public static final int bookshelf__shared__empty_view__no_book = 0x7f1000a3;
    public static final int bookshelf__shared__file_not_exist = 0x7f1000a4;
    public static final int bookshelf__shared__main_category = 0x7f1000a5;
    public static final int bookshelf__shared__retry_download = 0x7f1000a6;
    public static final int bookshelf__shared__retry_upload = 0x7f1000a7;
    public static final int bookshelf__shared__search_hint = 0x7f1000a8;
    public static final int bookshelf__shared__search_local = 0x7f1000a9;
    public static final int bookshelf__shared__select_books = 0x7f1000aa;
    public static final int bookshelf__shared__unselect_any_books = 0x7f1000ab;
    public static final int bookshelf__upload_books_view__querying_quota = 0x7f1000ac;
    public static final int bookshelf__upload_books_view__storage_quota_used = 0x7f1000ad;
    /**
     * bookshelf_read_label_latest (0xae) and bookshelf_read_label_recommend (0xaf) follow the
     * whole double-underscore bookshelf block. In "bookshelf_r" the r outranks the underscore in
     * "bookshelf__".
     */
    public static final int bookshelf_read_label_latest = 0x7f1000ae;
    public static final int bookshelf_read_label_recommend = 0x7f1000af;
    /**
     * bottom_sheet_behavior (0xb0) precedes bottomsheet_action_expand_halfway (0xb1): after the
     * shared "bottom", underscore sorts below s.
     */
    public static final int bottom_sheet_behavior = 0x7f1000b0;
    public static final int bottomsheet_action_expand_halfway = 0x7f1000b1;
    /**
     * category__ begins at 0xb6, five past bottomsheet_action_expand_halfway at 0xb1. This is
     * another spot where neighbouring fields are not neighbouring indices.
     */
    public static final int category__channel_boy = 0x7f1000b6;
    public static final int category__channel_girl = 0x7f1000b7;
    public static final int category__empty_text = 0x7f1000b8;
    public static final int category__list_few_days_ago = 0x7f1000b9;
    public static final int category__list_today = 0x7f1000ba;
    public static final int category__list_yesterday = 0x7f1000bb;
    public static final int category__read_this_week = 0x7f1000bc;
    public static final int category__search_this_week = 0x7f1000bd;
    /**
     * The top_ range names sort by their first character after top_, with digits before letters.
     * So top_100_300 is 0xbe and top_above_300 is 0xbf, while top_bellow_100 lands at 0xc1, past
     * top_all at 0xc0.
     */
    public static final int category__top_100_300 = 0x7f1000be;
    public static final int category__top_above_300 = 0x7f1000bf;
    public static final int category__top_all = 0x7f1000c0;
    public static final int category__top_bellow_100 = 0x7f1000c1;
    /**
     * top_by_hot, top_by_update and top_by_word take 0xc2 to 0xc4 in the order of their last word.
     * top_end and top_serial then follow at 0xc5 and 0xc6.
     */
    public static final int category__top_by_hot = 0x7f1000c2;
    public static final int category__top_by_update = 0x7f1000c3;
    public static final int category__top_by_word = 0x7f1000c4;
    public static final int category__top_end = 0x7f1000c5;
    public static final int category__top_serial = 0x7f1000c6;
    public static final int change_recommended_books = 0x7f1000c7;
    /**
     * character_counter_content_description (0xc8) precedes
     * character_counter_overflowed_content_description (0xc9) because c sorts before o.
     * character_counter_pattern then takes 0xca.
     */
    public static final int character_counter_content_description = 0x7f1000c8;
    public static final int character_counter_overflowed_content_description = 0x7f1000c9;
    public static final int character_counter_pattern = 0x7f1000ca;
    /**
     * The 31 chinese_day_ fields, 0xcb to 0xe9, follow the text of their suffix, not its numeric
     * value. So day_1 is 0xcb, day_10 is 0xcc and day_19 is 0xd5, and only then does day_2 come at
     * 0xd6. Turning a day number into a field needs an explicit table or switch.
     */
    public static final int chinese_day_1 = 0x7f1000cb;
    public static final int chinese_day_10 = 0x7f1000cc;
    public static final int chinese_day_11 = 0x7f1000cd;
    public static final int chinese_day_12 = 0x7f1000ce;
    public static final int chinese_day_13 = 0x7f1000cf;
    public static final int chinese_day_14 = 0x7f1000d0;
    public static final int chinese_day_15 = 0x7f1000d1;
    public static final int chinese_day_16 = 0x7f1000d2;
    public static final int chinese_day_17 = 0x7f1000d3;
    public static final int chinese_day_18 = 0x7f1000d4;
    public static final int chinese_day_19 = 0x7f1000d5;
    /**
     * day_2 is 0xd6 = 214, eleven above day_1 at 0xcb = 203. The formula 0xcb + n − 1 would give
     * 0xcc, which is day_10, so offset arithmetic picks the wrong field.
     */
    public static final int chinese_day_2 = 0x7f1000d6;
    public static final int chinese_day_20 = 0x7f1000d7;
    public static final int chinese_day_21 = 0x7f1000d8;
    public static final int chinese_day_22 = 0x7f1000d9;
    public static final int chinese_day_23 = 0x7f1000da;
    public static final int chinese_day_24 = 0x7f1000db;
    public static final int chinese_day_25 = 0x7f1000dc;
    public static final int chinese_day_26 = 0x7f1000dd;
    public static final int chinese_day_27 = 0x7f1000de;
    public static final int chinese_day_28 = 0x7f1000df;
    public static final int chinese_day_29 = 0x7f1000e0;
    public static final int chinese_day_3 = 0x7f1000e1;
    /**
     * day_30 at 0xe2 follows day_3 at 0xe1 directly, because "3" is a prefix of "30". day_4 then
     * resumes at 0xe3.
     */
    public static final int chinese_day_30 = 0x7f1000e2;
    public static final int chinese_day_4 = 0x7f1000e3;
    public static final int chinese_day_5 = 0x7f1000e4;
    public static final int chinese_day_6 = 0x7f1000e5;
    public static final int chinese_day_7 = 0x7f1000e6;
    public static final int chinese_day_8 = 0x7f1000e7;
    public static final int chinese_day_9 = 0x7f1000e8;
    /**
     * chinese_day_elementary comes after chinese_day_9 (0xe8) because digits (0x30–0x39) sort
     * below lowercase letters. That puts it last in the group, at 0xe9 = 233.
     */
    public static final int chinese_day_elementary = 0x7f1000e9;
    /**
     * The eleven chinese_digit_ fields, 0xea to 0xf4, run in the alphabetical order of their
     * English word: eight, five, four, nine, one, seven, six, ten, three, two, zero. Mapping a
     * digit value to a field must go by name.
     */
    public static final int chinese_digit_eight = 0x7f1000ea;
    public static final int chinese_digit_five = 0x7f1000eb;
    public static final int chinese_digit_four = 0x7f1000ec;
    public static final int chinese_digit_nine = 0x7f1000ed;
    public static final int chinese_digit_one = 0x7f1000ee;
    public static final int chinese_digit_seven = 0x7f1000ef;
    public static final int chinese_digit_six = 0x7f1000f0;
    public static final int chinese_digit_ten = 0x7f1000f1;
    public static final int chinese_digit_three = 0x7f1000f2;
    public static final int chinese_digit_two = 0x7f1000f3;
    /**
     * chinese_digit_zero is the highest of the group, at 0xf4 = 244, because "zero" sorts last. It
     * does not sit at the base of the group.
     */
    public static final int chinese_digit_zero = 0x7f1000f4;
    /**
     * chinese_leap (0xf5) and the bare chinese_month (0xf6) fall between the digits and the month
     * names. leap sorts before month, and a name sorts before every longer name that starts with
     * it.
     */
    public static final int chinese_leap = 0x7f1000f5;
    public static final int chinese_month = 0x7f1000f6;
    /**
     * The twelve chinese_month_ fields run 0xf7 to 0x102 alphabetically: april, august, december,
     * february, january, july, june, march, may, november, october, september. A month number
     * needs its own lookup to reach the right field.
     */
    public static final int chinese_month_april = 0x7f1000f7;
    public static final int chinese_month_august = 0x7f1000f8;
    public static final int chinese_month_december = 0x7f1000f9;
    public static final int chinese_month_february = 0x7f1000fa;
    public static final int chinese_month_january = 0x7f1000fb;
    public static final int chinese_month_july = 0x7f1000fc;
    public static final int chinese_month_june = 0x7f1000fd;
    public static final int chinese_month_march = 0x7f1000fe;
    public static final int chinese_month_may = 0x7f1000ff;
    /**
     * After chinese_month_may at 0x7f1000ff (entry 255) comes chinese_month_november at 0x7f100100
     * (entry 256). The carry moves into the upper byte of the 16-bit entry field, while the type
     * byte 0x10 stays unchanged.
     */
    public static final int chinese_month_november = 0x7f100100;
    public static final int chinese_month_october = 0x7f100101;
    public static final int chinese_month_september = 0x7f100102;
    /**
     * The twelve chinese_symbol_animals_ fields take 0x103 to 0x10e, ordered by the English animal
     * word from chicken to tiger. Any other ordering of the twelve must be mapped by name.
     */
    public static final int chinese_symbol_animals_chicken = 0x7f100103;
    public static final int chinese_symbol_animals_cow = 0x7f100104;
    public static final int chinese_symbol_animals_dog = 0x7f100105;
    public static final int chinese_symbol_animals_dragon = 0x7f100106;
    public static final int chinese_symbol_animals_horse = 0x7f100107;
    public static final int chinese_symbol_animals_monkey = 0x7f100108;
    public static final int chinese_symbol_animals_mouse = 0x7f100109;
    public static final int chinese_symbol_animals_pig = 0x7f10010a;
    public static final int chinese_symbol_animals_rabbit = 0x7f10010b;
    public static final int chinese_symbol_animals_sheep = 0x7f10010c;
    public static final int chinese_symbol_animals_snake = 0x7f10010d;
    public static final int chinese_symbol_animals_tiger = 0x7f10010e;
    /**
     * chip_text (0x10f) follows the chinese_ names because "chip" beats "chin" at the fourth
     * letter.
     */
    public static final int chip_text = 0x7f10010f;
    public static final int clear_text_end_icon_content_description = 0x7f100110;
    public static final int clearable_edittext_clear_description = 0x7f100111;
    /**
     * coins_arrived is 0x113, two past clearable_edittext_clear_description at 0x111. As
     * elsewhere, the count of fields between two names does not give the difference of their
     * values.
     */
    public static final int coins_arrived = 0x7f100113;
    /**
     * The com_facebook_ fields span 0x115 to 0x12b, 23 entries. They sort by the word after the
     * prefix: device, image, internet, like, loading, loginview, send, share, smart, tooltip.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f100115;
    public static final int com_facebook_image_download_unknown_error = 0x7f100116;
    public static final int com_facebook_internet_permission_error_message = 0x7f100117;
    public static final int com_facebook_internet_permission_error_title = 0x7f100118;
    /**
     * like_button_liked (0x119) precedes like_button_not_liked (0x11a) only because l sorts before
     * n. The state each one describes can't be read from its value.
     */
    public static final int com_facebook_like_button_liked = 0x7f100119;
    public static final int com_facebook_like_button_not_liked = 0x7f10011a;
    public static final int com_facebook_loading = 0x7f10011b;
    public static final int com_facebook_loginview_cancel_action = 0x7f10011c;
    /**
     * The four log_in_button names take 0x11d to 0x120 (plain, _continue, _long, then
     * log_out_action). The shortest name leads, since nothing follows "button" in it.
     */
    public static final int com_facebook_loginview_log_in_button = 0x7f10011d;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f10011e;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f10011f;
    public static final int com_facebook_loginview_log_out_action = 0x7f100120;
    public static final int com_facebook_loginview_log_out_button = 0x7f100121;
    public static final int com_facebook_loginview_logged_in_as = 0x7f100122;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f100123;
    public static final int com_facebook_send_button_text = 0x7f100124;
    public static final int com_facebook_share_button_text = 0x7f100125;
    public static final int com_facebook_smart_device_instructions = 0x7f100126;
    public static final int com_facebook_smart_device_instructions_or = 0x7f100127;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f100128;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f100129;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f10012a;
    public static final int com_facebook_tooltip_default = 0x7f10012b;
    /**
     * The common_google_play_services_ fields run 0x12c to 0x13a, fifteen entries. Most verbs come
     * as _button/_text/_title triples that sit together, for example enable at 0x12c–0x12e and
     * install at 0x12f–0x131.
     */
    public static final int common_google_play_services_enable_button = 0x7f10012c;
    public static final int common_google_play_services_enable_text = 0x7f10012d;
    public static final int common_google_play_services_enable_title = 0x7f10012e;
    public static final int common_google_play_services_install_button = 0x7f10012f;
    public static final int common_google_play_services_install_text = 0x7f100130;
    public static final int common_google_play_services_install_title = 0x7f100131;
    public static final int common_google_play_services_notification_channel_name = 0x7f100132;
    public static final int common_google_play_services_notification_ticker = 0x7f100133;
    public static final int common_google_play_services_unknown_issue = 0x7f100134;
    public static final int common_google_play_services_unsupported_text = 0x7f100135;
    /**
     * update_button, update_text and update_title take 0x136 to 0x138. updating_text follows at
     * 0x139, since "update_" beats "updati" at the underscore.
     */
    public static final int common_google_play_services_update_button = 0x7f100136;
    public static final int common_google_play_services_update_text = 0x7f100137;
    public static final int common_google_play_services_update_title = 0x7f100138;
    public static final int common_google_play_services_updating_text = 0x7f100139;
    public static final int common_google_play_services_wear_update_text = 0x7f10013a;
    /**
     * common_open_on_phone (0x13b) comes after the whole common_google_ run because o sorts after
     * g. The two common_signin_button_ names then take 0x13c and 0x13d.
     */
    public static final int common_open_on_phone = 0x7f10013b;
    public static final int common_signin_button_text = 0x7f10013c;
    public static final int common_signin_button_text_long = 0x7f10013d;
    /**
     * date_picker_ starts at 0x140, three past common_signin_button_text_long at 0x13d. The four
     * date_picker_ names then run day, month, year, lunar in text order, not field order on
     * screen.
     */
    public static final int date_picker_label_day = 0x7f100140;
    public static final int date_picker_label_month = 0x7f100141;
    public static final int date_picker_label_year = 0x7f100142;
    public static final int date_picker_lunar = 0x7f100143;
    public static final int default_account_name = 0x7f100144;
    /**
     * default_notification_channel_name is 0x145. The next field,
     * discovery__edit_feed_item_view__desc_default, is 0x147, so they are not adjacent values.
     */
    public static final int default_notification_channel_name = 0x7f100145;
    /**
     * The eleven discovery__ fields run 0x147 to 0x151, grouped by view: the feed item view first,
     * then the feed search view, then the feed view. All of this comes from text order of the
     * middle segment.
     */
    public static final int discovery__edit_feed_item_view__desc_default = 0x7f100147;
    public static final int discovery__edit_feed_item_view__desc_hint = 0x7f100148;
    public static final int discovery__edit_feed_search_view__header = 0x7f100149;
    public static final int discovery__edit_feed_search_view__hint = 0x7f10014a;
    public static final int discovery__edit_feed_view__add_book = 0x7f10014b;
    public static final int discovery__edit_feed_view__book_upperlimit_tip = 0x7f10014c;
    public static final int discovery__edit_feed_view__header = 0x7f10014d;
    public static final int discovery__edit_feed_view__reason_hint = 0x7f10014e;
    public static final int discovery__edit_feed_view__remove_this_book = 0x7f10014f;
    public static final int discovery__edit_feed_view__send = 0x7f100150;
    public static final int discovery__edit_feed_view__title_hint = 0x7f100151;
    /**
     * The four dkcommon__web_pull_refresh_view__ names take 0x152 to 0x155 in text order:
     * pull_down_tip, refresh_done_tip, refreshing_tip, release_tip. This is alphabetical, not the
     * order a refresh gesture moves through.
     */
    public static final int dkcommon__web_pull_refresh_view__pull_down_tip = 0x7f100152;
    public static final int dkcommon__web_pull_refresh_view__refresh_done_tip = 0x7f100153;
    public static final int dkcommon__web_pull_refresh_view__refreshing_tip = 0x7f100154;
    public static final int dkcommon__web_pull_refresh_view__release_tip = 0x7f100155;
    public static final int dkmibrowsershopad__ad_view_video_replay = 0x7f100156;
    /**
     * early_morning (0x157) sits between dkmibrowsershopad__ (0x156) and earthly_branches_
     * (0x158). "early" beats "earth" at the fourth letter.
     */
    public static final int early_morning = 0x7f100157;
    /**
     * The twelve earthly_branches_ fields, 0x158 to 0x163, follow the text of their suffix from
     * chen to zi. Any other sequence over them must be built from the names.
     */
    public static final int earthly_branches_chen = 0x7f100158;
    public static final int earthly_branches_chou = 0x7f100159;
    public static final int earthly_branches_hai = 0x7f10015a;
    public static final int earthly_branches_mao = 0x7f10015b;
    public static final int earthly_branches_shen = 0x7f10015c;
    public static final int earthly_branches_si = 0x7f10015d;
    public static final int earthly_branches_wei = 0x7f10015e;
    public static final int earthly_branches_wu = 0x7f10015f;
    public static final int earthly_branches_xu = 0x7f100160;
    public static final int earthly_branches_yin = 0x7f100161;
    public static final int earthly_branches_you = 0x7f100162;
    public static final int earthly_branches_zi = 0x7f100163;
    /**
     * empty (0x164) comes just before empty_books (0x165), following the rule that a name precedes
     * its own extensions.
     */
    public static final int empty = 0x7f100164;
    public static final int empty_books = 0x7f100165;
    public static final int end_user_license = 0x7f100166;
    /**
     * eras_ad (0x167) precedes eras_bc (0x168) by the first letter of the suffix alone.
     */
    public static final int eras_ad = 0x7f100167;
    public static final int eras_bc = 0x7f100168;
    public static final int error_icon_content_description = 0x7f100169;
    public static final int evening = 0x7f10016a;
    /**
     * exposed_dropdown_menu_content_description is 0x16c, two past evening at 0x16a. Adjacency in
     * the listing again differs from adjacency in value.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f10016c;
    public static final int fab_transformation_scrim_behavior = 0x7f10016d;
    public static final int fab_transformation_sheet_behavior = 0x7f10016e;
    /**
     * feedback is 0x172, four past fab_transformation_sheet_behavior at 0x16e. feedback_email
     * follows at 0x173 as its extension.
     */
    public static final int feedback = 0x7f100172;
    public static final int feedback_email = 0x7f100173;
    /**
     * The seven fgh_ fields take 0x174 to 0x17a: three fgh_mask_ names, then four fgh_text_ names,
     * since mask sorts before text.
     */
    public static final int fgh_mask_bottom = 0x7f100174;
    public static final int fgh_mask_top_pull = 0x7f100175;
    public static final int fgh_mask_top_release = 0x7f100176;
    public static final int fgh_text_game_over = 0x7f100177;
    public static final int fgh_text_loading = 0x7f100178;
    public static final int fgh_text_loading_failed = 0x7f100179;
    public static final int fgh_text_loading_finish = 0x7f10017a;
    public static final int file_size = 0x7f10017b;
    public static final int file_type = 0x7f10017c;
    /**
     * The 52 fmt_ fields run from 0x17d (381) to 0x1b0 (432). Within them, fmt_date and its
     * extensions come first, then fmt_time, fmt_timezone and the fmt_weekday family.
     */
    public static final int fmt_chinese_date = 0x7f10017d;
    /**
     * fmt_date (0x17e) leads its family, and fmt_date_day (0x17f) comes next because d sorts
     * before l, n and s. The long_, numeric_ and short_ variants then follow in that text order.
     */
    public static final int fmt_date = 0x7f10017e;
    public static final int fmt_date_day = 0x7f10017f;
    public static final int fmt_date_long_month = 0x7f100180;
    public static final int fmt_date_long_month_day = 0x7f100181;
    public static final int fmt_date_long_year_month = 0x7f100182;
    public static final int fmt_date_long_year_month_day = 0x7f100183;
    public static final int fmt_date_numeric_day = 0x7f100184;
    public static final int fmt_date_numeric_month = 0x7f100185;
    public static final int fmt_date_numeric_month_day = 0x7f100186;
    public static final int fmt_date_numeric_year = 0x7f100187;
    public static final int fmt_date_numeric_year_month = 0x7f100188;
    public static final int fmt_date_numeric_year_month_day = 0x7f100189;
    public static final int fmt_date_short_month = 0x7f10018a;
    public static final int fmt_date_short_month_day = 0x7f10018b;
    public static final int fmt_date_short_year_month = 0x7f10018c;
    public static final int fmt_date_short_year_month_day = 0x7f10018d;
    /**
     * fmt_date_time (0x18e) and fmt_date_time_timezone (0x18f) come after every fmt_date_short_
     * name, because t sorts after s. fmt_date_timezone then follows at 0x190.
     */
    public static final int fmt_date_time = 0x7f10018e;
    public static final int fmt_date_time_timezone = 0x7f10018f;
    public static final int fmt_date_timezone = 0x7f100190;
    public static final int fmt_date_year = 0x7f100191;
    /**
     * fmt_time (0x192) is followed by the 12hour names (0x193–0x19a) and then the 24hour names
     * (0x19b–0x19e). The text "12" sorts before "24".
     */
    public static final int fmt_time = 0x7f100192;
    public static final int fmt_time_12hour = 0x7f100193;
    public static final int fmt_time_12hour_minute = 0x7f100194;
    public static final int fmt_time_12hour_minute_pm = 0x7f100195;
    public static final int fmt_time_12hour_minute_second = 0x7f100196;
    /**
     * fmt_time_12hour_minute_second_millis (0x197) comes right before its _pm extension (0x198),
     * which in turn precedes fmt_time_12hour_minute_second_pm (0x199).
     */
    public static final int fmt_time_12hour_minute_second_millis = 0x7f100197;
    public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f100198;
    public static final int fmt_time_12hour_minute_second_pm = 0x7f100199;
    public static final int fmt_time_12hour_pm = 0x7f10019a;
    public static final int fmt_time_24hour = 0x7f10019b;
    public static final int fmt_time_24hour_minute = 0x7f10019c;
    public static final int fmt_time_24hour_minute_second = 0x7f10019d;
    public static final int fmt_time_24hour_minute_second_millis = 0x7f10019e;
    /**
     * fmt_time_millis (0x19f) and the fmt_time_minute names come after all 12hour and 24hour
     * names, since digits sort below letters.
     */
    public static final int fmt_time_millis = 0x7f10019f;
    public static final int fmt_time_minute = 0x7f1001a0;
    public static final int fmt_time_minute_second = 0x7f1001a1;
    public static final int fmt_time_minute_second_millis = 0x7f1001a2;
    public static final int fmt_time_second = 0x7f1001a3;
    public static final int fmt_time_second_millis = 0x7f1001a4;
    public static final int fmt_time_timezone = 0x7f1001a5;
    public static final int fmt_timezone = 0x7f1001a6;
    /**
     * fmt_weekday (0x1a7) heads eleven weekday names ending at fmt_weekday_timezone (0x1b0), the
     * last of the fmt_ run.
     */
    public static final int fmt_weekday = 0x7f1001a7;
    public static final int fmt_weekday_date = 0x7f1001a8;
    public static final int fmt_weekday_date_time = 0x7f1001a9;
    public static final int fmt_weekday_date_time_timezone = 0x7f1001aa;
    public static final int fmt_weekday_date_timezone = 0x7f1001ab;
    public static final int fmt_weekday_long = 0x7f1001ac;
    public static final int fmt_weekday_short = 0x7f1001ad;
    public static final int fmt_weekday_time = 0x7f1001ae;
    public static final int fmt_weekday_time_timezone = 0x7f1001af;
    public static final int fmt_weekday_timezone = 0x7f1001b0;
    /**
     * free__native_store_ (0x1b1, 0x1b2) sorts before free_account__ (0x1b3) because underscore is
     * below a. free_exit_recommend_defvalue then takes 0x1bb.
     */
    public static final int free__native_store_finish_books_controller_title = 0x7f1001b1;
    public static final int free__native_store_selection_sub_default_more = 0x7f1001b2;
    public static final int free_account__login_main__bind = 0x7f1001b3;
    public static final int free_account__login_main__bind_error = 0x7f1001b4;
    public static final int free_account__login_main__login = 0x7f1001b5;
    public static final int free_account__login_main__login_error = 0x7f1001b6;
    public static final int free_account__profile_nickname_edit__cancel = 0x7f1001b7;
    public static final int free_account__profile_nickname_edit__hint = 0x7f1001b8;
    public static final int free_account__profile_nickname_edit__save = 0x7f1001b9;
    public static final int free_account__profile_nickname_edit__title = 0x7f1001ba;
    public static final int free_exit_recommend_defvalue = 0x7f1001bb;
    /**
     * friday, friday_short and friday_shortest take three consecutive values, 0x1bc to 0x1be. Each
     * weekday elsewhere keeps this shape: base, then +1 and +2.
     */
    public static final int friday = 0x7f1001bc;
    public static final int friday_short = 0x7f1001bd;
    public static final int friday_shortest = 0x7f1001be;
    /**
     * The general__ block runs from 0x1c0 (448) to 0x243 (579), 132 fields. It begins one past a
     * skipped value after friday_shortest at 0x1be.
     */
    public static final int general__add_book_to_launcher__success = 0x7f1001c0;
    public static final int general__coin_not_enough = 0x7f1001c1;
    public static final int general__download_open_now = 0x7f1001c2;
    public static final int general__end_page_add_bookshelf_read = 0x7f1001c3;
    public static final int general__end_page_book_complete = 0x7f1001c4;
    public static final int general__end_page_book_off_shelf = 0x7f1001c5;
    public static final int general__end_page_book_to_be_continue = 0x7f1001c6;
    public static final int general__end_page_exchange = 0x7f1001c7;
    public static final int general__end_page_go_store = 0x7f1001c8;
    public static final int general__end_page_others_like_books_title = 0x7f1001c9;
    public static final int general__end_page_recommend_books_title = 0x7f1001ca;
    public static final int general__end_page_same_authors = 0x7f1001cb;
    public static final int general__end_page_summary = 0x7f1001cc;
    /**
     * general__exempt_30_minute_ad (0x1cd) sorts among the e names by text alone. The 30 in its
     * name plays no part in its value.
     */
    public static final int general__exempt_30_minute_ad = 0x7f1001cd;
    public static final int general__make_purchase_hint = 0x7f1001ce;
    public static final int general__make_purchase_rule_reminder = 0x7f1001cf;
    public static final int general__make_purchase_total = 0x7f1001d0;
    public static final int general__mimarket_download_not_supported = 0x7f1001d1;
    public static final int general__notification_toolbar_chapter_num = 0x7f1001d2;
    public static final int general__notification_toolbar_serial_update = 0x7f1001d3;
    public static final int general__notification_toolbar_serial_update_single = 0x7f1001d4;
    public static final int general__open_book_permission__desc = 0x7f1001d5;
    public static final int general__open_third_party_app_tip = 0x7f1001d6;
    public static final int general__personal_about_diaglog_copy_right_description = 0x7f1001d7;
    public static final int general__personal_about_diaglog_copy_right_title = 0x7f1001d8;
    public static final int general__personal_about_item_copy_right = 0x7f1001d9;
    public static final int general__reading_dialog_first_top_up = 0x7f1001da;
    public static final int general__reading_dialog_up_to_ivouchers_name = 0x7f1001db;
    public static final int general__reading_first_charge_card_go = 0x7f1001dc;
    public static final int general__reading_first_charge_ratio_off = 0x7f1001dd;
    public static final int general__reading_limited_time_left_text = 0x7f1001de;
    /**
     * general__shared__ names take 0x1df to 0x230. They are ordered by the word after shared__,
     * with about before about_us, as a shorter name precedes its extension.
     */
    public static final int general__shared__about = 0x7f1001df;
    public static final int general__shared__about_us = 0x7f1001e0;
    public static final int general__shared__ad_free_experience = 0x7f1001e1;
    public static final int general__shared__audio_chapter = 0x7f1001e2;
    public static final int general__shared__back = 0x7f1001e3;
    public static final int general__shared__before_s = 0x7f1001e4;
    public static final int general__shared__brand = 0x7f1001e5;
    public static final int general__shared__cancel = 0x7f1001e6;
    public static final int general__shared__cash_unit = 0x7f1001e7;
    public static final int general__shared__clear = 0x7f1001e8;
    public static final int general__shared__close = 0x7f1001e9;
    public static final int general__shared__comma = 0x7f1001ea;
    public static final int general__shared__committing = 0x7f1001eb;
    public static final int general__shared__confirm = 0x7f1001ec;
    public static final int general__shared__continue = 0x7f1001ed;
    public static final int general__shared__continue_download = 0x7f1001ee;
    public static final int general__shared__continue_upload = 0x7f1001ef;
    /**
     * general__shared__d_days sits at 0x1f0 by text order. Its value says nothing about the number
     * of placeholders in the string it names.
     */
    public static final int general__shared__d_days = 0x7f1001f0;
    public static final int general__shared__data_plan_download_prompt_for_mobile = 0x7f1001f1;
    public static final int general__shared__data_plan_upload_prompt__for_mobile = 0x7f1001f2;
    public static final int general__shared__download = 0x7f1001f3;
    public static final int general__shared__download_now = 0x7f1001f4;
    public static final int general__shared__download_prepare = 0x7f1001f5;
    public static final int general__shared__downloaded = 0x7f1001f6;
    public static final int general__shared__downloaded_all_chapters = 0x7f1001f7;
    public static final int general__shared__downloaded_chapter_error = 0x7f1001f8;
    public static final int general__shared__downloaded_failed = 0x7f1001f9;
    public static final int general__shared__downloaded_network_error = 0x7f1001fa;
    public static final int general__shared__downloaded_partial_chapters = 0x7f1001fb;
    /**
     * general__shared__downloaded_to_latest_chapter (0x1fc) closes the downloaded_ run before
     * general__shared__downloading (0x1fd), because "downloaded" beats "downloading" at the e.
     */
    public static final int general__shared__downloaded_to_latest_chapter = 0x7f1001fc;
    public static final int general__shared__downloading = 0x7f1001fd;
    public static final int general__shared__exit = 0x7f1001fe;
    public static final int general__shared__exit_title = 0x7f1001ff;
    public static final int general__shared__exit_unlock_page_login_reward = 0x7f100200;
    public static final int general__shared__favourite = 0x7f100201;
    public static final int general__shared__iknow = 0x7f100202;
    public static final int general__shared__installing = 0x7f100203;
    public static final int general__shared__insufficient_space = 0x7f100204;
    public static final int general__shared__invaild_book = 0x7f100205;
    public static final int general__shared__is_downloading = 0x7f100206;
    public static final int general__shared__launch = 0x7f100207;
    public static final int general__shared__loading = 0x7f100208;
    public static final int general__shared__local_time_error = 0x7f100209;
    public static final int general__shared__network_error = 0x7f10020a;
    public static final int general__shared__notify_download_on_mobile = 0x7f10020b;
    public static final int general__shared__ok = 0x7f10020c;
    public static final int general__shared__pause_download = 0x7f10020d;
    public static final int general__shared__push_server_accept = 0x7f10020e;
    public static final int general__shared__reading_task_claim = 0x7f10020f;
    public static final int general__shared__reading_task_finished = 0x7f100210;
    public static final int general__shared__recommend = 0x7f100211;
    public static final int general__shared__refresh_no_more = 0x7f100212;
    public static final int general__shared__refresh_web_button = 0x7f100213;
    public static final int general__shared__relogin_failed = 0x7f100214;
    public static final int general__shared__remove = 0x7f100215;
    public static final int general__shared__repair = 0x7f100216;
    public static final int general__shared__retry = 0x7f100217;
    public static final int general__shared__retry_download = 0x7f100218;
    public static final int general__shared__reward_get_failed = 0x7f100219;
    public static final int general__shared__reward_login_failed = 0x7f10021a;
    public static final int general__shared__reward_redeem_failed = 0x7f10021b;
    public static final int general__shared__saving_changes = 0x7f10021c;
    public static final int general__shared__scan = 0x7f10021d;
    public static final int general__shared__sd_card_unmounted = 0x7f10021e;
    public static final int general__shared__see_h5_detail = 0x7f10021f;
    public static final int general__shared__select_all = 0x7f100220;
    public static final int general__shared__slogan = 0x7f100221;
    public static final int general__shared__start_download_book = 0x7f100222;
    public static final int general__shared__stop = 0x7f100223;
    public static final int general__shared__stop_scan = 0x7f100224;
    /**
     * general__shared__ten_thousand (0x225) sorts before general__shared__thousand (0x226), since
     * te beats th. The two are unrelated by value beyond that order.
     */
    public static final int general__shared__ten_thousand = 0x7f100225;
    public static final int general__shared__thousand = 0x7f100226;
    public static final int general__shared__timed_reading_left = 0x7f100227;
    public static final int general__shared__timed_reading_nearly_over = 0x7f100228;
    public static final int general__shared__top_up = 0x7f100229;
    public static final int general__shared__top_up_success = 0x7f10022a;
    public static final int general__shared__unknown_error_code = 0x7f10022b;
    public static final int general__shared__unkown_book_format = 0x7f10022c;
    public static final int general__shared__unselect_all = 0x7f10022d;
    public static final int general__shared__watch_ad = 0x7f10022e;
    public static final int general__shared__web_error = 0x7f10022f;
    public static final int general__shared__within_1minutes = 0x7f100230;
    /**
     * general__shared_ad_unlock (0x231) follows general__shared__within_1minutes (0x230). With the
     * single underscore, "shared_a" sorts after every "shared__" name.
     */
    public static final int general__shared_ad_unlock = 0x7f100231;
    public static final int general__shared_ad_unlock_start_read = 0x7f100232;
    public static final int general__shared_free_time_left = 0x7f100233;
    public static final int general__shortcut_guide_controller__ok = 0x7f100234;
    public static final int general__shortcut_permission__desc = 0x7f100235;
    public static final int general__storage_permission__button = 0x7f100236;
    public static final int general__storage_permission__desc = 0x7f100237;
    public static final int general__store_tabs_config_defValue = 0x7f100238;
    public static final int general__wait_to_unlock_manager_center_title = 0x7f100239;
    public static final int general__wait_unlock_button_init_time_left = 0x7f10023a;
    public static final int general__wait_unlock_fiction_count_down_ticking_show = 0x7f10023b;
    public static final int general__wait_unlock_fiction_detail_count_down_completed = 0x7f10023c;
    public static final int general__wait_unlock_fiction_detail_unstart = 0x7f10023d;
    public static final int general__wait_unlock_tab_page_title_in_waiting = 0x7f10023e;
    public static final int general__wait_unlock_tab_page_title_unlocked = 0x7f10023f;
    public static final int general__web_window_view__copy = 0x7f100240;
    public static final int general__web_window_view__copy_notify = 0x7f100241;
    public static final int general__web_window_view__sys_client = 0x7f100242;
    /**
     * general_calendar_events_permission_desc (0x243) is the last field of the general block,
     * because its single underscore after general sorts after all the general__ names.
     */
    public static final int general_calendar_events_permission_desc = 0x7f100243;
    public static final int go_me = 0x7f100244;
    /**
     * googlepay_anonymous_merge_dialog_ begins at 0x249, five past go_me at 0x244. Its four fields
     * run agree, cancel, summary, title.
     */
    public static final int googlepay_anonymous_merge_dialog_agree = 0x7f100249;
    public static final int googlepay_anonymous_merge_dialog_cancel = 0x7f10024a;
    public static final int googlepay_anonymous_merge_dialog_summary = 0x7f10024b;
    public static final int googlepay_anonymous_merge_dialog_title = 0x7f10024c;
    public static final int guess_you_like = 0x7f10024e;
    /**
     * The ten heavenly_stems_ fields, 0x24f to 0x258, sort by suffix from bing to yi. Any other
     * order of the ten needs an explicit mapping.
     */
    public static final int heavenly_stems_bing = 0x7f10024f;
    public static final int heavenly_stems_ding = 0x7f100250;
    public static final int heavenly_stems_geng = 0x7f100251;
    public static final int heavenly_stems_gui = 0x7f100252;
    public static final int heavenly_stems_ji = 0x7f100253;
    public static final int heavenly_stems_jia = 0x7f100254;
    public static final int heavenly_stems_ren = 0x7f100255;
    /**
     * heavenly_stems_wu (0x256) and earthly_branches_wu (0x15f) share a suffix but are separate
     * fields with separate values. Code must pick the family before the suffix.
     */
    public static final int heavenly_stems_wu = 0x7f100256;
    public static final int heavenly_stems_xin = 0x7f100257;
    public static final int heavenly_stems_yi = 0x7f100258;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100259;
    public static final int icon_content_description = 0x7f10025a;
    public static final int item_view_role_description = 0x7f10025c;
    public static final int language = 0x7f10025e;
    /**
     * login_fail (0x262) and login_success (0x263) are consecutive values. logout (0x264) and
     * logout_success_toast (0x265) follow because "login" beats "logou" at the i.
     */
    public static final int login_fail = 0x7f100262;
    public static final int login_success = 0x7f100263;
    public static final int logout = 0x7f100264;
    public static final int logout_success_toast = 0x7f100265;
    /**
     * The 20 material_ fields run 0x275 to 0x288. They start sixteen past logout_success_toast at
     * 0x265, so no offset from the l names reaches them.
     */
    public static final int material_clock_display_divider = 0x7f100275;
    public static final int material_clock_toggle_content_description = 0x7f100276;
    public static final int material_hour_selection = 0x7f100277;
    public static final int material_hour_suffix = 0x7f100278;
    public static final int material_minute_selection = 0x7f100279;
    public static final int material_minute_suffix = 0x7f10027a;
    /**
     * The five material_motion_easing_ names take 0x27b to 0x27f: accelerated, decelerated,
     * emphasized, linear, standard.
     */
    public static final int material_motion_easing_accelerated = 0x7f10027b;
    public static final int material_motion_easing_decelerated = 0x7f10027c;
    public static final int material_motion_easing_emphasized = 0x7f10027d;
    public static final int material_motion_easing_linear = 0x7f10027e;
    public static final int material_motion_easing_standard = 0x7f10027f;
    /**
     * material_slider_range_end (0x280) precedes material_slider_range_start (0x281) only by
     * letter order. Code that needs the start label must name it, not add one to end.
     */
    public static final int material_slider_range_end = 0x7f100280;
    public static final int material_slider_range_start = 0x7f100281;
    /**
     * material_timepicker_am is 0x282 and material_timepicker_pm is 0x286. hour, minute and the
     * clock mode description fall between them.
     */
    public static final int material_timepicker_am = 0x7f100282;
    public static final int material_timepicker_clock_mode_description = 0x7f100283;
    public static final int material_timepicker_hour = 0x7f100284;
    public static final int material_timepicker_minute = 0x7f100285;
    public static final int material_timepicker_pm = 0x7f100286;
    public static final int material_timepicker_select_time = 0x7f100287;
    public static final int material_timepicker_text_input_mode_description = 0x7f100288;
    /**
     * The 22 mcv2_ fields run 0x289 to 0x29e. Most name a button description with a _button_desc
     * suffix and sort by the button word, from back to video_quality.
     */
    public static final int mcv2_back_button_desc = 0x7f100289;
    public static final int mcv2_cc_is_off = 0x7f10028a;
    public static final int mcv2_cc_is_on = 0x7f10028b;
    public static final int mcv2_error_dialog_button = 0x7f10028c;
    public static final int mcv2_ffwd_button_desc = 0x7f10028d;
    public static final int mcv2_full_screen_button_desc = 0x7f10028e;
    public static final int mcv2_launch_button_desc = 0x7f10028f;
    public static final int mcv2_music_artist_unknown_text = 0x7f100290;
    public static final int mcv2_music_title_unknown_text = 0x7f100291;
    public static final int mcv2_next_button_desc = 0x7f100292;
    public static final int mcv2_non_music_title_unknown_text = 0x7f100293;
    public static final int mcv2_overflow_left_button_desc = 0x7f100294;
    public static final int mcv2_overflow_right_button_desc = 0x7f100295;
    public static final int mcv2_pause_button_desc = 0x7f100296;
    public static final int mcv2_play_button_desc = 0x7f100297;
    public static final int mcv2_playback_error_text = 0x7f100298;
    public static final int mcv2_previous_button_desc = 0x7f100299;
    public static final int mcv2_replay_button_desc = 0x7f10029a;
    public static final int mcv2_rewind_button_desc = 0x7f10029b;
    public static final int mcv2_seek_bar_desc = 0x7f10029c;
    public static final int mcv2_settings_button_desc = 0x7f10029d;
    public static final int mcv2_video_quality_button_desc = 0x7f10029e;
    public static final int messenger_send_button_text = 0x7f10029f;
    public static final int midnight = 0x7f1002a0;
    /**
     * The miuix_ fields run 0x2a1 to 0x2b3, nineteen entries. They hold the appcompat_ names
     * first, then the sbl_tracking_progress_labe_ names, in text order.
     */
    public static final int miuix_appcompat_action_mode_deselect_all = 0x7f1002a1;
    public static final int miuix_appcompat_action_mode_select_all = 0x7f1002a2;
    public static final int miuix_appcompat_action_mode_title_empty = 0x7f1002a3;
    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f1002a4;
    public static final int miuix_appcompat_cancel_description = 0x7f1002a5;
    public static final int miuix_appcompat_confirm_description = 0x7f1002a6;
    public static final int miuix_appcompat_delete_description = 0x7f1002a7;
    public static final int miuix_appcompat_deselect_all_description = 0x7f1002a8;
    public static final int miuix_appcompat_search_action_mode_cancel = 0x7f1002a9;
    public static final int miuix_appcompat_search_input_description = 0x7f1002aa;
    public static final int miuix_appcompat_select_all_description = 0x7f1002ab;
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f1002ac;
    public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f1002ad;
    public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f1002ae;
    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f1002af;
    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f1002b0;
    public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f1002b1;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f1002b2;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f1002b3;
    /**
     * monday, monday_short and monday_shortest take 0x2b4 to 0x2b6. They land just before the
     * month_ block because "mond" sorts before "mont".
     */
    public static final int monday = 0x7f1002b4;
    public static final int monday_short = 0x7f1002b5;
    public static final int monday_shortest = 0x7f1002b6;
    /**
     * The 36 month_ fields form twelve triples, each a base name followed by _short and _shortest.
     * The months themselves run alphabetically from april at 0x2b7 to september at 0x2d8.
     */
    public static final int month_april = 0x7f1002b7;
    public static final int month_april_short = 0x7f1002b8;
    public static final int month_april_shortest = 0x7f1002b9;
    public static final int month_august = 0x7f1002ba;
    public static final int month_august_short = 0x7f1002bb;
    public static final int month_august_shortest = 0x7f1002bc;
    public static final int month_december = 0x7f1002bd;
    public static final int month_december_short = 0x7f1002be;
    public static final int month_december_shortest = 0x7f1002bf;
    public static final int month_february = 0x7f1002c0;
    public static final int month_february_short = 0x7f1002c1;
    public static final int month_february_shortest = 0x7f1002c2;
    /**
     * month_january is 0x2c3, with month_january_short at 0x2c4 and month_january_shortest at
     * 0x2c5. January is the fifth triple in value order, so index arithmetic from month numbers
     * gives the wrong field.
     */
    public static final int month_january = 0x7f1002c3;
    public static final int month_january_short = 0x7f1002c4;
    public static final int month_january_shortest = 0x7f1002c5;
    public static final int month_july = 0x7f1002c6;
    public static final int month_july_short = 0x7f1002c7;
    public static final int month_july_shortest = 0x7f1002c8;
    public static final int month_june = 0x7f1002c9;
    public static final int month_june_short = 0x7f1002ca;
    public static final int month_june_shortest = 0x7f1002cb;
    public static final int month_march = 0x7f1002cc;
    public static final int month_march_short = 0x7f1002cd;
    public static final int month_march_shortest = 0x7f1002ce;
    public static final int month_may = 0x7f1002cf;
    public static final int month_may_short = 0x7f1002d0;
    public static final int month_may_shortest = 0x7f1002d1;
    public static final int month_november = 0x7f1002d2;
    public static final int month_november_short = 0x7f1002d3;
    public static final int month_november_shortest = 0x7f1002d4;
    public static final int month_october = 0x7f1002d5;
    public static final int month_october_short = 0x7f1002d6;
    public static final int month_october_shortest = 0x7f1002d7;
    public static final int month_september = 0x7f1002d8;
    public static final int month_september_short = 0x7f1002d9;
    public static final int month_september_shortest = 0x7f1002da;
    /**
     * more (0x2db) and morning (0x2dc) are adjacent only by spelling. morning is another
     * time-of-day name scattered by text order.
     */
    public static final int more = 0x7f1002db;
    public static final int morning = 0x7f1002dc;
    /**
     * The mtrl_ fields run 0x2dd to 0x2ff, 35 entries. Four badge and chip names come first, then
     * 31 mtrl_picker_ names from 0x2e1.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1002dd;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1002de;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1002df;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1002e0;
    public static final int mtrl_picker_a11y_next_month = 0x7f1002e1;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1002e2;
    /**
     * mtrl_picker_announce_current_selection (0x2e3) falls between the a11y month names and the
     * cancel and confirm names, by text order after picker_.
     */
    public static final int mtrl_picker_announce_current_selection = 0x7f1002e3;
    public static final int mtrl_picker_cancel = 0x7f1002e4;
    public static final int mtrl_picker_confirm = 0x7f1002e5;
    public static final int mtrl_picker_date_header_selected = 0x7f1002e6;
    public static final int mtrl_picker_date_header_title = 0x7f1002e7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1002e8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1002e9;
    public static final int mtrl_picker_invalid_format = 0x7f1002ea;
    public static final int mtrl_picker_invalid_format_example = 0x7f1002eb;
    public static final int mtrl_picker_invalid_format_use = 0x7f1002ec;
    /**
     * mtrl_picker_invalid_range (0x2ed) comes after the three invalid_format names, because r
     * sorts after f. It is not grouped with out_of_range at 0x2ef.
     */
    public static final int mtrl_picker_invalid_range = 0x7f1002ed;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1002ee;
    public static final int mtrl_picker_out_of_range = 0x7f1002ef;
    /**
     * The five range_header_ names take 0x2f0 to 0x2f4 in the order only_end_selected,
     * only_start_selected, selected, title, unselected.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1002f0;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1002f1;
    public static final int mtrl_picker_range_header_selected = 0x7f1002f2;
    public static final int mtrl_picker_range_header_title = 0x7f1002f3;
    public static final int mtrl_picker_range_header_unselected = 0x7f1002f4;
    public static final int mtrl_picker_save = 0x7f1002f5;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1002f6;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1002f7;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1002f8;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1002f9;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1002fa;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1002fb;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1002fc;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1002fd;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1002fe;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1002ff;
    /**
     * net_error is 0x301, two past mtrl_picker_toggle_to_year_selection at 0x2ff.
     * net_error__button_text follows at 0x302, as an extension of the shorter name.
     */
    public static final int net_error = 0x7f100301;
    public static final int net_error__button_text = 0x7f100302;
    public static final int nickname = 0x7f100303;
    /**
     * night (0x304) is followed by night_mode (0x305). no_updates_available then sits at 0x307,
     * with noon at 0x308.
     */
    public static final int night = 0x7f100304;
    public static final int night_mode = 0x7f100305;
    public static final int no_updates_available = 0x7f100307;
    public static final int noon = 0x7f100308;
    public static final int notifications = 0x7f10030a;
    /**
     * password_toggle_content_description is 0x312, eight past notifications at 0x30a. The
     * path_password_ names follow from 0x313 to 0x316.
     */
    public static final int password_toggle_content_description = 0x7f100312;
    public static final int path_password_eye = 0x7f100313;
    public static final int path_password_eye_mask_strike_through = 0x7f100314;
    public static final int path_password_eye_mask_visible = 0x7f100315;
    public static final int path_password_strike_through = 0x7f100316;
    public static final int pause_button_content_description = 0x7f100317;
    /**
     * The personal__ block spans 0x31c (796) to 0x3cb (971), 176 fields. It starts five past
     * pause_button_content_description at 0x317.
     */
    public static final int personal__about_view__already_latest = 0x7f10031c;
    public static final int personal__about_view__current_view = 0x7f10031d;
    public static final int personal__about_view__update = 0x7f10031e;
    public static final int personal__bonus_action_charge = 0x7f10031f;
    public static final int personal__bonus_action_consume = 0x7f100320;
    public static final int personal__bonus_action_expire = 0x7f100321;
    public static final int personal__bonus_action_get = 0x7f100322;
    public static final int personal__bonus_action_reading = 0x7f100323;
    public static final int personal__bonus_action_watch_video = 0x7f100324;
    public static final int personal__bonus_name = 0x7f100325;
    public static final int personal__bonus_related_rules = 0x7f100326;
    /**
     * The five bonus_rules_answer_ fields (0x327–0x32b) all come before the five
     * bonus_rules_question_ fields (0x32c–0x330), because answer sorts before question. Question n
     * therefore sits five above answer n in this listing.
     */
    public static final int personal__bonus_rules_answer_1 = 0x7f100327;
    public static final int personal__bonus_rules_answer_2 = 0x7f100328;
    public static final int personal__bonus_rules_answer_3 = 0x7f100329;
    public static final int personal__bonus_rules_answer_4 = 0x7f10032a;
    public static final int personal__bonus_rules_answer_5 = 0x7f10032b;
    public static final int personal__bonus_rules_question_1 = 0x7f10032c;
    public static final int personal__bonus_rules_question_2 = 0x7f10032d;
    public static final int personal__bonus_rules_question_3 = 0x7f10032e;
    public static final int personal__bonus_rules_question_4 = 0x7f10032f;
    public static final int personal__bonus_rules_question_5 = 0x7f100330;
    public static final int personal__bonus_transactions = 0x7f100331;
    public static final int personal__book_storage_view__book_storage = 0x7f100332;
    /**
     * The personal__check_in__ names with a double underscore (0x333–0x33c) come before the
     * personal__check_in_ names with a single underscore (0x33d onward).
     */
    public static final int personal__check_in__daily_task = 0x7f100333;
    public static final int personal__check_in__finished = 0x7f100334;
    public static final int personal__check_in__history_date = 0x7f100335;
    public static final int personal__check_in__item_title_checked = 0x7f100336;
    public static final int personal__check_in__item_title_unchecked_date = 0x7f100337;
    public static final int personal__check_in__play_count = 0x7f100338;
    public static final int personal__check_in__play_video = 0x7f100339;
    public static final int personal__check_in__redeem_reward = 0x7f10033a;
    public static final int personal__check_in__reward_video_task = 0x7f10033b;
    public static final int personal__check_in__start_reading = 0x7f10033c;
    public static final int personal__check_in_bonus_epxpiration_notice = 0x7f10033d;
    public static final int personal__check_in_calendar_description = 0x7f10033e;
    public static final int personal__check_in_calendar_title = 0x7f10033f;
    public static final int personal__check_in_checking_process = 0x7f100340;
    /**
     * personal__check_in_details_bonus_item_1 (0x341) and personal__check_in_details_bonus_item_3
     * (0x342) are adjacent values. A numeric suffix here is a label, not an offset from some base.
     */
    public static final int personal__check_in_details_bonus_item_1 = 0x7f100341;
    public static final int personal__check_in_details_bonus_item_3 = 0x7f100342;
    public static final int personal__check_in_details_bonus_title = 0x7f100343;
    public static final int personal__check_in_details_check_in_title = 0x7f100344;
    public static final int personal__check_in_details_item_1 = 0x7f100345;
    public static final int personal__check_in_details_item_2 = 0x7f100346;
    public static final int personal__check_in_failed_check_network = 0x7f100347;
    public static final int personal__check_in_failed_try_again = 0x7f100348;
    public static final int personal__check_in_more_bonus_tip = 0x7f100349;
    public static final int personal__check_in_one_day = 0x7f10034a;
    public static final int personal__check_in_reminder_explain = 0x7f10034b;
    public static final int personal__check_in_reminder_tip = 0x7f10034c;
    public static final int personal__check_in_result_success = 0x7f10034d;
    public static final int personal__check_in_rules = 0x7f10034e;
    public static final int personal__check_in_rules_item_3 = 0x7f10034f;
    public static final int personal__check_in_tips = 0x7f100350;
    public static final int personal__check_in_total_days = 0x7f100351;
    public static final int personal__check_in_welfare_center_title = 0x7f100352;
    public static final int personal__check_no_transactions = 0x7f100353;
    public static final int personal__daily_reward = 0x7f100354;
    public static final int personal__decide_log_out_cancel = 0x7f100355;
    public static final int personal__decide_log_out_confirm = 0x7f100356;
    public static final int personal__decide_log_out_retain_words = 0x7f100357;
    public static final int personal__decide_log_out_title = 0x7f100358;
    public static final int personal__decide_uncheck_personalized_cancel = 0x7f100359;
    public static final int personal__decide_uncheck_personalized_confirm = 0x7f10035a;
    public static final int personal__decide_uncheck_personalized_retain_words = 0x7f10035b;
    public static final int personal__decide_uncheck_personalized_title = 0x7f10035c;
    /**
     * The seven personal__experience_view__ names take 0x35d to 0x363: hour, minute, two
     * percentage formatters, preference_reading_time, second and time_formatter, in that text
     * order.
     */
    public static final int personal__experience_view__hour = 0x7f10035d;
    public static final int personal__experience_view__minute = 0x7f10035e;
    public static final int personal__experience_view__percentage_formatter = 0x7f10035f;
    public static final int personal__experience_view__percentage_formatter_precise = 0x7f100360;
    public static final int personal__experience_view__preference_reading_time = 0x7f100361;
    public static final int personal__experience_view__second = 0x7f100362;
    public static final int personal__experience_view__time_formatter = 0x7f100363;
    public static final int personal__failed_download_tasks_view__detail = 0x7f100364;
    public static final int personal__failed_download_tasks_view__ticker = 0x7f100365;
    public static final int personal__feed__download_book = 0x7f100366;
    public static final int personal__feed__downloading_book = 0x7f100367;
    public static final int personal__feed__downloading_paused = 0x7f100368;
    public static final int personal__feed__read_book = 0x7f100369;
    public static final int personal__feedback_refresh_contact_us = 0x7f10036a;
    public static final int personal__feedback_refresh_failed_close = 0x7f10036b;
    public static final int personal__feedback_refresh_failed_do_next = 0x7f10036c;
    public static final int personal__feedback_refresh_failed_retry = 0x7f10036d;
    public static final int personal__feedback_refresh_failed_title = 0x7f10036e;
    public static final int personal__feedback_refresh_payment_failed = 0x7f10036f;
    public static final int personal__feedback_refresh_payment_failed_hint = 0x7f100370;
    public static final int personal__feedback_refresh_refresh = 0x7f100371;
    public static final int personal__feedback_refresh_success_got_it = 0x7f100372;
    public static final int personal__feedback_refresh_success_title = 0x7f100373;
    public static final int personal__join_activity_title = 0x7f100374;
    public static final int personal__join_hint_book_delete_btn = 0x7f100375;
    public static final int personal__join_hint_book_description = 0x7f100376;
    public static final int personal__join_hint_book_title = 0x7f100377;
    public static final int personal__join_hint_book_upload_contact_email = 0x7f100378;
    public static final int personal__join_hint_book_upload_your_sample = 0x7f100379;
    public static final int personal__join_my_works = 0x7f10037a;
    public static final int personal__join_tab_bottom_join = 0x7f10037b;
    public static final int personal__join_tab_history = 0x7f10037c;
    public static final int personal__join_tab_join = 0x7f10037d;
    public static final int personal__join_tab_join_question = 0x7f10037e;
    public static final int personal__join_tab_joine_item1 = 0x7f10037f;
    public static final int personal__join_tab_joine_item2 = 0x7f100380;
    public static final int personal__join_tab_joine_item3 = 0x7f100381;
    public static final int personal__join_tab_joine_line1 = 0x7f100382;
    public static final int personal__join_tab_joine_line2 = 0x7f100383;
    public static final int personal__join_tab_more_hint = 0x7f100384;
    public static final int personal__join_tab_upload = 0x7f100385;
    public static final int personal__join_upload_bottom_submit = 0x7f100386;
    public static final int personal__join_upload_create_btn = 0x7f100387;
    public static final int personal__join_upload_fail_notice_result = 0x7f100388;
    public static final int personal__join_upload_fail_size_notice = 0x7f100389;
    public static final int personal__join_upload_fail_time_notice = 0x7f10038a;
    public static final int personal__join_upload_fail_too_many_books = 0x7f10038b;
    public static final int personal__join_upload_input_too_many_words = 0x7f10038c;
    public static final int personal__join_upload_need_exact_mail = 0x7f10038d;
    public static final int personal__join_upload_result_notice = 0x7f10038e;
    public static final int personal__join_upload_result_submit = 0x7f10038f;
    public static final int personal__join_upload_works_draft = 0x7f100390;
    public static final int personal__join_upload_works_no_description = 0x7f100391;
    public static final int personal__my_account = 0x7f100392;
    public static final int personal__personal_redeem_view__network_error = 0x7f100393;
    public static final int personal__personal_redeems_view__title = 0x7f100394;
    public static final int personal__personal_settings_view__accept_pushes = 0x7f100395;
    public static final int personal__personal_settings_view__feedback = 0x7f100396;
    public static final int personal__personal_settings_view__like_msg = 0x7f100397;
    public static final int personal__personal_settings_view__logoff_confirm = 0x7f100398;
    public static final int personal__personal_settings_view__others = 0x7f100399;
    public static final int personal__personal_settings_view__personalise = 0x7f10039a;
    public static final int personal__personal_settings_view__subscription = 0x7f10039b;
    public static final int personal__personal_settings_view__title = 0x7f10039c;
    public static final int personal__personal_settings_view__user_free_type = 0x7f10039d;
    public static final int personal__personalise_ad = 0x7f10039e;
    public static final int personal__personalise_push = 0x7f10039f;
    public static final int personal__personalise_recommend = 0x7f1003a0;
    public static final int personal__profile_user_id = 0x7f1003a1;
    public static final int personal__profile_user_id_copy_success = 0x7f1003a2;
    public static final int personal__purchase_list__empty = 0x7f1003a3;
    public static final int personal__read_history__add_to_bookshelf_failed = 0x7f1003a4;
    public static final int personal__read_history__day = 0x7f1003a5;
    public static final int personal__read_history__delete = 0x7f1003a6;
    public static final int personal__read_history__delete_count = 0x7f1003a7;
    public static final int personal__read_history__delete_dialog_title = 0x7f1003a8;
    public static final int personal__read_history__empty = 0x7f1003a9;
    public static final int personal__read_history__has_add_to_bookshelf = 0x7f1003aa;
    public static final int personal__read_history__history = 0x7f1003ab;
    public static final int personal__read_history__long_ago = 0x7f1003ac;
    public static final int personal__read_history__read_chapter = 0x7f1003ad;
    public static final int personal__read_history__week = 0x7f1003ae;
    public static final int personal__reading_history = 0x7f1003af;
    public static final int personal__refresh_coins = 0x7f1003b0;
    public static final int personal__running_download_tasks_view__detail = 0x7f1003b1;
    public static final int personal__running_download_tasks_view__ticker = 0x7f1003b2;
    public static final int personal__settings_recruit_content = 0x7f1003b3;
    public static final int personal__settings_recruit_contract_writer = 0x7f1003b4;
    public static final int personal__settings_recruit_ok = 0x7f1003b5;
    public static final int personal__settings_recruit_title = 0x7f1003b6;
    public static final int personal__shared_purchase_list = 0x7f1003b7;
    public static final int personal__shared_purchase_update_date = 0x7f1003b8;
    public static final int personal__simple_feedback_controller__qq_group_line = 0x7f1003b9;
    /**
     * The personal__statistics_view__time_ fields go by text: time_0 (0x3ba), time_12 (0x3bb),
     * time_18 (0x3bc), time_24 (0x3bd), time_6 (0x3be). Hour 6 sorts last, so position is not the
     * hour.
     */
    public static final int personal__statistics_view__time_0 = 0x7f1003ba;
    public static final int personal__statistics_view__time_12 = 0x7f1003bb;
    public static final int personal__statistics_view__time_18 = 0x7f1003bc;
    public static final int personal__statistics_view__time_24 = 0x7f1003bd;
    public static final int personal__statistics_view__time_6 = 0x7f1003be;
    public static final int personal__storage_item_view__free_space = 0x7f1003bf;
    public static final int personal__succeeded_download_tasks_view__detail = 0x7f1003c0;
    public static final int personal__succeeded_download_tasks_view__ticker = 0x7f1003c1;
    public static final int personal__task_view__title = 0x7f1003c2;
    public static final int personal__welfare_check_in_button = 0x7f1003c3;
    /**
     * personal__welfare_details_bonus_item_1, _2 and _4 take 0x3c4, 0x3c5 and 0x3c6. Their
     * suffixes do not match the gaps between their values.
     */
    public static final int personal__welfare_details_bonus_item_1 = 0x7f1003c4;
    public static final int personal__welfare_details_bonus_item_2 = 0x7f1003c5;
    public static final int personal__welfare_details_bonus_item_4 = 0x7f1003c6;
    public static final int personal__welfare_free_time_left = 0x7f1003c7;
    public static final int personal__welfare_rule_item_1 = 0x7f1003c8;
    public static final int personal__welfare_rule_item_2 = 0x7f1003c9;
    public static final int personal__welfare_rule_item_3 = 0x7f1003ca;
    public static final int personal__welfare_thumbnail_label_free = 0x7f1003cb;
    /**
     * personalized_service (0x3cc) comes after the whole personal__ block because "personal_" with
     * an underscore sorts below "personali".
     */
    public static final int personalized_service = 0x7f1003cc;
    public static final int play_button_content_description = 0x7f1003cd;
    public static final int pm = 0x7f1003ce;
    /**
     * privacy is 0x3d0, two past pm at 0x3ce. Its extensions privacy_authorize_ and
     * privacy_dialog_ follow, then privacy_security at 0x3da.
     */
    public static final int privacy = 0x7f1003d0;
    public static final int privacy_authorize_network_error = 0x7f1003d1;
    public static final int privacy_authorize_revoke_failed = 0x7f1003d2;
    public static final int privacy_authorize_revoke_success = 0x7f1003d3;
    public static final int privacy_authorize_revoking = 0x7f1003d4;
    public static final int privacy_dialog_next = 0x7f1003d5;
    public static final int privacy_dialog_revoke = 0x7f1003d6;
    public static final int privacy_dialog_text = 0x7f1003d7;
    public static final int privacy_dialog_text_next = 0x7f1003d8;
    public static final int privacy_dialog_title = 0x7f1003d9;
    public static final int privacy_security = 0x7f1003da;
    public static final int profile = 0x7f1003db;
    public static final int push = 0x7f1003de;
    /**
     * The reading__ block runs from 0x3df (991) to 0x4ef (1263), 273 fields. It is the largest
     * group in the class and begins right after push at 0x3de.
     */
    public static final int reading__ad_free_timeout__cancel = 0x7f1003df;
    public static final int reading__ad_free_timeout__ok = 0x7f1003e0;
    public static final int reading__ad_unlock_ad_failed_too_many = 0x7f1003e1;
    public static final int reading__ad_unlock_continue = 0x7f1003e2;
    public static final int reading__ad_unlock_failed = 0x7f1003e3;
    public static final int reading__add_book_to_launcher_controller__cancel = 0x7f1003e4;
    public static final int reading__add_book_to_launcher_controller__do_not_show_in_7_days = 0x7f1003e5;
    public static final int reading__add_book_to_launcher_controller__never_show_again = 0x7f1003e6;
    public static final int reading__add_book_to_launcher_controller__ok = 0x7f1003e7;
    /**
     * reading__add_note_view__alert_no (0x3e8), alert_unsave_note (0x3e9) and alert_yes (0x3ea)
     * follow text order. The no and yes choices are not a base-and-offset pair.
     */
    public static final int reading__add_note_view__alert_no = 0x7f1003e8;
    public static final int reading__add_note_view__alert_unsave_note = 0x7f1003e9;
    public static final int reading__add_note_view__alert_yes = 0x7f1003ea;
    /**
     * reading__addnotedlg_view__ (0x3eb onward) comes after reading__add_note_view__, since after
     * "add" the underscore sorts below n.
     */
    public static final int reading__addnotedlg_view__cancel = 0x7f1003eb;
    public static final int reading__addnotedlg_view__note = 0x7f1003ec;
    public static final int reading__addnotedlg_view__save = 0x7f1003ed;
    public static final int reading__auto_pagedown_menu_view__accelerate = 0x7f1003ee;
    public static final int reading__auto_pagedown_menu_view__close = 0x7f1003ef;
    public static final int reading__auto_pagedown_menu_view__decelerate = 0x7f1003f0;
    public static final int reading__auto_pagedown_menu_view__speed = 0x7f1003f1;
    public static final int reading__bookmark_empty_view__hint = 0x7f1003f2;
    public static final int reading__bookmark_empty_view__no_bookmark = 0x7f1003f3;
    /**
     * The nine reading__chapter_error_view__ names take 0x3f4 to 0x3fc, from content_error to
     * server_error, in text order of their error word.
     */
    public static final int reading__chapter_error_view__content_error = 0x7f1003f4;
    public static final int reading__chapter_error_view__drm_error = 0x7f1003f5;
    public static final int reading__chapter_error_view__exception = 0x7f1003f6;
    public static final int reading__chapter_error_view__login_invalid = 0x7f1003f7;
    public static final int reading__chapter_error_view__memory_error = 0x7f1003f8;
    public static final int reading__chapter_error_view__nolink = 0x7f1003f9;
    public static final int reading__chapter_error_view__nonetwork = 0x7f1003fa;
    public static final int reading__chapter_error_view__pirate_parse_error = 0x7f1003fb;
    public static final int reading__chapter_error_view__server_error = 0x7f1003fc;
    public static final int reading__chapter_need_pay_1st_top_up_plus = 0x7f1003fd;
    public static final int reading__chapter_need_pay_bean_get_pay_bean = 0x7f1003fe;
    public static final int reading__chapter_need_pay_for_unlock_more = 0x7f1003ff;
    public static final int reading__chapter_need_pay_get_coins = 0x7f100400;
    public static final int reading__chapter_need_pay_view__auto_purchase_next = 0x7f100401;
    public static final int reading__chapter_need_pay_view__divider = 0x7f100402;
    public static final int reading__chapter_need_pay_view__receive = 0x7f100403;
    public static final int reading__chapter_need_pay_view__recharge = 0x7f100404;
    public static final int reading__chapter_need_pay_with_unlock_tomorrow = 0x7f100405;
    public static final int reading__chapter_not_purchased_view__pay_to_read = 0x7f100406;
    public static final int reading__chapter_pay_coins_unlock_more = 0x7f100407;
    public static final int reading__chapter_pay_thanks_reading = 0x7f100408;
    public static final int reading__check_error__choice_email = 0x7f100409;
    public static final int reading__collection_reward_all_redeemed = 0x7f10040a;
    public static final int reading__collection_reward_editor_choice = 0x7f10040b;
    public static final int reading__comment_empty_view__hint = 0x7f10040c;
    public static final int reading__comment_empty_view__no_comment = 0x7f10040d;
    public static final int reading__comment_item_view__sample_mark = 0x7f10040e;
    public static final int reading__comment_view__publish_comment_no_account = 0x7f10040f;
    public static final int reading__copytext__success = 0x7f100410;
    public static final int reading__custom_auto_open_pirate = 0x7f100411;
    public static final int reading__custom_background_color_tab_view__title = 0x7f100412;
    public static final int reading__custom_font__download_finish_toast = 0x7f100413;
    public static final int reading__custom_font__download_prompt_at_data_plan = 0x7f100414;
    public static final int reading__custom_font__download_title = 0x7f100415;
    public static final int reading__custom_font__download_toast = 0x7f100416;
    public static final int reading__custom_font_list_view__dk_font_package_description = 0x7f100417;
    public static final int reading__custom_font_list_view__dk_font_package_description_with_progress = 0x7f100418;
    public static final int reading__custom_font_list_view__download_all = 0x7f100419;
    public static final int reading__custom_font_list_view__en_font = 0x7f10041a;
    public static final int reading__custom_font_list_view__title = 0x7f10041b;
    public static final int reading__custom_font_list_view__zh_font = 0x7f10041c;
    public static final int reading__custom_screen_view__show_chapter_name = 0x7f10041d;
    public static final int reading__custom_screen_view__show_reading_status = 0x7f10041e;
    public static final int reading__custom_screen_view__show_system_bar = 0x7f10041f;
    public static final int reading__custom_text_color_tab_view__title = 0x7f100420;
    public static final int reading__custom_theme_color_view__edit = 0x7f100421;
    public static final int reading__custom_typesetting_view__indent = 0x7f100422;
    public static final int reading__custom_typesetting_view__lateral_margin = 0x7f100423;
    public static final int reading__custom_typesetting_view__line_gap = 0x7f100424;
    public static final int reading__custom_typesetting_view__para_spacing = 0x7f100425;
    public static final int reading__custom_typesetting_view__top_margin = 0x7f100426;
    public static final int reading__export_comments_view__export = 0x7f100427;
    public static final int reading__export_notes_author = 0x7f100428;
    public static final int reading__export_notes_item_note = 0x7f100429;
    public static final int reading__export_notes_prompt_title = 0x7f10042a;
    public static final int reading__export_notes_title = 0x7f10042b;
    public static final int reading__feedback_dialog_btn_cancel = 0x7f10042c;
    public static final int reading__feedback_dialog_btn_submit = 0x7f10042d;
    /**
     * reading__feedback_dialog_case_1 to _5 take 0x42e to 0x432. Here the suffixes do match
     * consecutive values, but only because no other name sorts between them.
     */
    public static final int reading__feedback_dialog_case_1 = 0x7f10042e;
    public static final int reading__feedback_dialog_case_2 = 0x7f10042f;
    public static final int reading__feedback_dialog_case_3 = 0x7f100430;
    public static final int reading__feedback_dialog_case_4 = 0x7f100431;
    public static final int reading__feedback_dialog_case_5 = 0x7f100432;
    public static final int reading__feedback_dialog_input_hint = 0x7f100433;
    public static final int reading__feedback_dialog_input_toast = 0x7f100434;
    public static final int reading__feedback_dialog_title = 0x7f100435;
    public static final int reading__feedback_submit_toast_success = 0x7f100436;
    public static final int reading__navigation_current_book_cover_desc = 0x7f100437;
    public static final int reading__navigation_view__delete_annotation = 0x7f100438;
    public static final int reading__navigation_view__delete_bookmark = 0x7f100439;
    public static final int reading__navigation_view__delete_note = 0x7f10043a;
    public static final int reading__navigation_view__jump = 0x7f10043b;
    public static final int reading__newbie_guide__down = 0x7f10043c;
    public static final int reading__newbie_guide__menu = 0x7f10043d;
    public static final int reading__newbie_guide__up = 0x7f10043e;
    public static final int reading__reading_background_view__logo = 0x7f10043f;
    public static final int reading__reading_book_introduction = 0x7f100440;
    public static final int reading__reading_brightness_view__brightness = 0x7f100441;
    public static final int reading__reading_brightness_view__eyes_saving = 0x7f100442;
    public static final int reading__reading_error_commit = 0x7f100443;
    public static final int reading__reading_error_report = 0x7f100444;
    public static final int reading__reading_feedback_dialog_email_error_toast = 0x7f100445;
    public static final int reading__reading_feedback_dialog_email_hint = 0x7f100446;
    public static final int reading__reading_menu_bottom_view__brightness_bar = 0x7f100447;
    public static final int reading__reading_menu_bottom_view__progress = 0x7f100448;
    public static final int reading__reading_menu_bottom_view__progress_bar = 0x7f100449;
    public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_ok = 0x7f10044a;
    public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_prompt = 0x7f10044b;
    public static final int reading__reading_menu_bottom_view_epub__confirm_disable_wifi_auto_download_font_title = 0x7f10044c;
    public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_prompt = 0x7f10044d;
    public static final int reading__reading_menu_bottom_view_epub__confirm_download_font_title = 0x7f10044e;
    public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_prompt = 0x7f10044f;
    public static final int reading__reading_menu_bottom_view_epub__wifi_auto_download_font_title = 0x7f100450;
    public static final int reading__reading_menu_chapter_update_time = 0x7f100451;
    public static final int reading__reading_menu_view__add_launcher_shortcut = 0x7f100452;
    public static final int reading__reading_menu_view__back_to_bookshelf = 0x7f100453;
    public static final int reading__reading_menu_view__close_pirate = 0x7f100454;
    public static final int reading__reading_menu_view__daytime = 0x7f100455;
    public static final int reading__reading_menu_view__default_font = 0x7f100456;
    public static final int reading__reading_menu_view__go_to_store = 0x7f100457;
    public static final int reading__reading_menu_view__more = 0x7f100458;
    public static final int reading__reading_menu_view__navigation = 0x7f100459;
    public static final int reading__reading_menu_view__night = 0x7f10045a;
    public static final int reading__reading_menu_view__pirate_dialog_cancel = 0x7f10045b;
    public static final int reading__reading_menu_view__pirate_dialog_ok = 0x7f10045c;
    public static final int reading__reading_menu_view__pirate_dialog_title = 0x7f10045d;
    public static final int reading__reading_menu_view__purchase = 0x7f10045e;
    public static final int reading__reading_menu_view__search = 0x7f10045f;
    public static final int reading__reading_more_view__settings = 0x7f100460;
    public static final int reading__reading_option_more = 0x7f100461;
    public static final int reading__reading_options_view__brightness_auto = 0x7f100462;
    public static final int reading__reading_options_view__change_theme = 0x7f100463;
    public static final int reading__reading_options_view__font_size = 0x7f100464;
    public static final int reading__reading_page_menu_icon = 0x7f100465;
    public static final int reading__reading_pirate_hint_view__hint = 0x7f100466;
    public static final int reading__reading_prefs_view = 0x7f100467;
    /**
     * reading__reading_prefs_view__10min (0x468) precedes __2min (0x469) and __5min (0x46a) by
     * text order. All three follow the bare reading__reading_prefs_view at 0x467, which is a
     * prefix of them.
     */
    public static final int reading__reading_prefs_view__10min = 0x7f100468;
    public static final int reading__reading_prefs_view__2min = 0x7f100469;
    public static final int reading__reading_prefs_view__5min = 0x7f10046a;
    /**
     * reading__reading_prefs_view__anim_3d (0x46b) is first among the anim_ names, because a digit
     * sorts below every letter.
     */
    public static final int reading__reading_prefs_view__anim_3d = 0x7f10046b;
    public static final int reading__reading_prefs_view__anim_fade_in = 0x7f10046c;
    public static final int reading__reading_prefs_view__anim_hscroll = 0x7f10046d;
    public static final int reading__reading_prefs_view__anim_none = 0x7f10046e;
    public static final int reading__reading_prefs_view__anim_overlap = 0x7f10046f;
    public static final int reading__reading_prefs_view__anim_vscroll = 0x7f100470;
    public static final int reading__reading_prefs_view__animation = 0x7f100471;
    public static final int reading__reading_prefs_view__annotation_style = 0x7f100472;
    public static final int reading__reading_prefs_view__annotation_style_bubble = 0x7f100473;
    public static final int reading__reading_prefs_view__annotation_style_note = 0x7f100474;
    public static final int reading__reading_prefs_view__body_spacing = 0x7f100475;
    public static final int reading__reading_prefs_view__body_spacing_big = 0x7f100476;
    public static final int reading__reading_prefs_view__body_spacing_middle = 0x7f100477;
    public static final int reading__reading_prefs_view__body_spacing_none = 0x7f100478;
    public static final int reading__reading_prefs_view__body_spacing_small = 0x7f100479;
    public static final int reading__reading_prefs_view__forever = 0x7f10047a;
    public static final int reading__reading_prefs_view__left_tap = 0x7f10047b;
    public static final int reading__reading_prefs_view__left_tap_backward = 0x7f10047c;
    public static final int reading__reading_prefs_view__left_tap_forward = 0x7f10047d;
    public static final int reading__reading_prefs_view__operations = 0x7f10047e;
    public static final int reading__reading_prefs_view__rapid_slide = 0x7f10047f;
    public static final int reading__reading_prefs_view__read_last = 0x7f100480;
    public static final int reading__reading_prefs_view__screen_timeout = 0x7f100481;
    public static final int reading__reading_prefs_view__title = 0x7f100482;
    public static final int reading__reading_prefs_view__volume_key = 0x7f100483;
    public static final int reading__reading_reward_abandon = 0x7f100484;
    public static final int reading__reading_reward_continue_reading = 0x7f100485;
    public static final int reading__reading_reward_pay_bean_coin = 0x7f100486;
    public static final int reading__reading_reward_pay_bean_go_video_button = 0x7f100487;
    public static final int reading__reading_reward_pay_bean_go_video_desc = 0x7f100488;
    public static final int reading__reading_reward_pay_bean_go_video_title = 0x7f100489;
    public static final int reading__reading_reward_pay_bean_not_enough_button = 0x7f10048a;
    public static final int reading__reading_reward_pay_bean_not_enough_desc = 0x7f10048b;
    public static final int reading__reading_reward_pay_bean_not_enough_desc_number_text = 0x7f10048c;
    public static final int reading__reading_reward_pay_bean_not_enough_title = 0x7f10048d;
    public static final int reading__reading_reward_reminder_hint = 0x7f10048e;
    public static final int reading__reading_settings_more_fonts = 0x7f10048f;
    public static final int reading__reading_switch_font = 0x7f100490;
    public static final int reading__reading_tips_in_bookshelf = 0x7f100491;
    public static final int reading__reading_view__close = 0x7f100492;
    public static final int reading__reading_view__comment = 0x7f100493;
    public static final int reading__reading_view__share = 0x7f100494;
    public static final int reading__reading_view__toc = 0x7f100495;
    public static final int reading__recommend_read_count = 0x7f100496;
    public static final int reading__recommend_title = 0x7f100497;
    public static final int reading__remove_selected_items = 0x7f100498;
    public static final int reading__repair_cert_view__default_reason = 0x7f100499;
    public static final int reading__search_text_view__empty_hint = 0x7f10049a;
    public static final int reading__search_text_view__nosearch_result = 0x7f10049b;
    public static final int reading__seek_page_view__next_chapter = 0x7f10049c;
    public static final int reading__seek_page_view__prev_chapter = 0x7f10049d;
    public static final int reading__selection_bar_view__copy = 0x7f10049e;
    public static final int reading__selection_bar_view__delete = 0x7f10049f;
    public static final int reading__settings_dlg_label_more_options = 0x7f1004a0;
    public static final int reading__settings_dlg_label_normal_setting = 0x7f1004a1;
    public static final int reading__settings_pref_auto_pay_unlock = 0x7f1004a2;
    public static final int reading__settings_pref_brightness_system = 0x7f1004a3;
    public static final int reading__settings_pref_healthy_read = 0x7f1004a4;
    public static final int reading__settings_pref_next_page_anim = 0x7f1004a5;
    public static final int reading__settings_pref_rtl_click = 0x7f1004a6;
    public static final int reading__settings_pref_screen_off_time = 0x7f1004a7;
    public static final int reading__settings_pref_show_menu_button = 0x7f1004a8;
    /**
     * reading__settings_timeout_option_15min (0x4a9), _30min (0x4aa) and _5min (0x4ab) run in text
     * order, so five minutes comes last. always_on and follow_system follow at 0x4ac and 0x4ad.
     */
    public static final int reading__settings_timeout_option_15min = 0x7f1004a9;
    public static final int reading__settings_timeout_option_30min = 0x7f1004aa;
    public static final int reading__settings_timeout_option_5min = 0x7f1004ab;
    public static final int reading__settings_timeout_option_always_on = 0x7f1004ac;
    public static final int reading__settings_timeout_option_follow_system = 0x7f1004ad;
    public static final int reading__settings_title_brightness = 0x7f1004ae;
    public static final int reading__settings_title_font_default = 0x7f1004af;
    public static final int reading__settings_title_font_size = 0x7f1004b0;
    public static final int reading__settings_title_font_style = 0x7f1004b1;
    public static final int reading__settings_title_row_space = 0x7f1004b2;
    public static final int reading__settings_title_theme = 0x7f1004b3;
    public static final int reading__shared__add_to_bookshelf = 0x7f1004b4;
    public static final int reading__shared__add_to_bookshelf_message = 0x7f1004b5;
    public static final int reading__shared__add_to_bookshelf_no = 0x7f1004b6;
    public static final int reading__shared__add_to_bookshelf_ok = 0x7f1004b7;
    public static final int reading__shared__buy_to_read = 0x7f1004b8;
    public static final int reading__shared__click_to_retry = 0x7f1004b9;
    public static final int reading__shared__collapse = 0x7f1004ba;
    public static final int reading__shared__download_full_book = 0x7f1004bb;
    /**
     * reading__shared__download_prompt (0x4bc) is immediately followed by download_prompt1
     * (0x4bd). Any name that begins with a shorter name sorts right after it when no other name
     * falls between.
     */
    public static final int reading__shared__download_prompt = 0x7f1004bc;
    public static final int reading__shared__download_prompt1 = 0x7f1004bd;
    public static final int reading__shared__downloading = 0x7f1004be;
    public static final int reading__shared__expand = 0x7f1004bf;
    public static final int reading__shared__eyes_saving_off = 0x7f1004c0;
    public static final int reading__shared__eyes_saving_on = 0x7f1004c1;
    public static final int reading__shared__fail_to_open_book = 0x7f1004c2;
    public static final int reading__shared__fail_to_repair_cert = 0x7f1004c3;
    public static final int reading__shared__has_add_to_bookshelf = 0x7f1004c4;
    public static final int reading__shared__has_add_to_bookshelf_failed = 0x7f1004c5;
    public static final int reading__shared__high_quality = 0x7f1004c6;
    public static final int reading__shared__low_quality = 0x7f1004c7;
    public static final int reading__shared__no_open_params = 0x7f1004c8;
    public static final int reading__shared__page_loading = 0x7f1004c9;
    public static final int reading__shared__page_num_with_total_pages = 0x7f1004ca;
    public static final int reading__shared__pages_left = 0x7f1004cb;
    public static final int reading__shared__quit_recommend = 0x7f1004cc;
    public static final int reading__shared__quit_recommend_no = 0x7f1004cd;
    public static final int reading__shared__quit_recommend_ok = 0x7f1004ce;
    public static final int reading__shared__reach_first_chapter = 0x7f1004cf;
    public static final int reading__shared__reach_first_page = 0x7f1004d0;
    public static final int reading__shared__reach_last_chapter = 0x7f1004d1;
    public static final int reading__shared__reach_last_page = 0x7f1004d2;
    public static final int reading__shared__reward_video = 0x7f1004d3;
    public static final int reading__shared__reward_video_ad_free_time = 0x7f1004d4;
    public static final int reading__shared__reward_video_desc = 0x7f1004d5;
    public static final int reading__shared__reward_video_desc_i_know = 0x7f1004d6;
    public static final int reading__shared__reward_video_desc_info = 0x7f1004d7;
    public static final int reading__shared__reward_video_desc_without_line = 0x7f1004d8;
    public static final int reading__shared__sync_down_reading_progress_ok = 0x7f1004d9;
    public static final int reading__shared__sync_down_reading_progress_prompt2 = 0x7f1004da;
    public static final int reading__shared__sync_down_reading_progress_prompt3 = 0x7f1004db;
    public static final int reading__shared__sync_down_reading_progress_title = 0x7f1004dc;
    public static final int reading__shared__timeout = 0x7f1004dd;
    public static final int reading__shared__toc_current = 0x7f1004de;
    public static final int reading__shared__toc_normal = 0x7f1004df;
    public static final int reading__shared__toc_reverse = 0x7f1004e0;
    /**
     * reading__textinteract_view___share, with three underscores, sorts at 0x4e1 between the
     * sync_down names and reading__toast_free_end by its text alone.
     */
    public static final int reading__textinteract_view___share = 0x7f1004e1;
    public static final int reading__toast_free_end = 0x7f1004e2;
    public static final int reading__toast_free_left_patten = 0x7f1004e3;
    public static final int reading__toc_empty_view__no_toc = 0x7f1004e4;
    public static final int reading__tts_notification_view__prefix = 0x7f1004e5;
    public static final int reading__wait_chapter_need_pay_for_coins = 0x7f1004e6;
    public static final int reading__wait_chapter_need_pay_unlock_more = 0x7f1004e7;
    public static final int reading__wait_to_unlock_intro = 0x7f1004e8;
    public static final int reading__wait_to_unlock_intro_tips = 0x7f1004e9;
    public static final int reading__wait_to_unlock_right_dialog_content = 0x7f1004ea;
    public static final int reading__wait_to_unlock_right_dialog_title = 0x7f1004eb;
    public static final int reading__wait_to_unlock_right_dialog_use = 0x7f1004ec;
    public static final int reading__wait_to_unlock_toast_go_to_chapter = 0x7f1004ed;
    public static final int reading__wait_to_unlock_toast_success = 0x7f1004ee;
    public static final int reading__wait_to_unlock_toast_target_chapter = 0x7f1004ef;
    /**
     * reading_shared_add_to_library (0x4f0) opens the single-underscore reading_ names, which all
     * sort after the reading__ block.
     */
    public static final int reading_shared_add_to_library = 0x7f1004f0;
    public static final int reading_shared_added_in_library = 0x7f1004f1;
    public static final int reading_shared_do_you_like_it_add_lib = 0x7f1004f2;
    public static final int reading_unlock_items_empty_tips = 0x7f1004f3;
    public static final int reading_unlock_items_list_recommend_intro_tips = 0x7f1004f4;
    public static final int reading_wait_unlock_prefix = 0x7f1004f5;
    /**
     * The twelve reeading__ fields take 0x4f6 to 0x501. They come after every reading name because
     * their second letter e follows a.
     */
    public static final int reeading__reading_feedback_dialog_button_submit = 0x7f1004f6;
    public static final int reeading__reading_feedback_dialog_input_empty_toast = 0x7f1004f7;
    public static final int reeading__reading_feedback_dialog_input_hint = 0x7f1004f8;
    public static final int reeading__reading_feedback_dialog_input_submit_failed_toast = 0x7f1004f9;
    public static final int reeading__reading_feedback_dialog_input_submit_success_toast = 0x7f1004fa;
    public static final int reeading__reading_feedback_dialog_input_title = 0x7f1004fb;
    /**
     * reeading__reading_feedback_dialog_issue_case1 to case5 take 0x4fc to 0x500. They are
     * separate from reading__feedback_dialog_case_1 to _5 at 0x42e to 0x432.
     */
    public static final int reeading__reading_feedback_dialog_issue_case1 = 0x7f1004fc;
    public static final int reeading__reading_feedback_dialog_issue_case2 = 0x7f1004fd;
    public static final int reeading__reading_feedback_dialog_issue_case3 = 0x7f1004fe;
    public static final int reeading__reading_feedback_dialog_issue_case4 = 0x7f1004ff;
    public static final int reeading__reading_feedback_dialog_issue_case5 = 0x7f100500;
    public static final int reeading__reading_feedback_dialog_title = 0x7f100501;
    /**
     * refresh (0x502) follows the reeading__ block because "ree" sorts before "ref".
     * report_no_network_error takes 0x503.
     */
    public static final int refresh = 0x7f100502;
    public static final int report_no_network_error = 0x7f100503;
    /**
     * saturday is 0x50b, eight past report_no_network_error at 0x503. Its _short and _shortest
     * forms follow at 0x50c and 0x50d.
     */
    public static final int saturday = 0x7f10050b;
    public static final int saturday_short = 0x7f10050c;
    public static final int saturday_shortest = 0x7f10050d;
    public static final int scanning_info = 0x7f10050e;
    public static final int scanning_write_db = 0x7f10050f;
    public static final int search_menu_title = 0x7f100510;
    public static final int settings = 0x7f100511;
    /**
     * signin_tips_1 to _3 take 0x512 to 0x514. signin_with_facebook and signin_with_google follow,
     * since t sorts before w.
     */
    public static final int signin_tips_1 = 0x7f100512;
    public static final int signin_tips_2 = 0x7f100513;
    public static final int signin_tips_3 = 0x7f100514;
    public static final int signin_with_facebook = 0x7f100515;
    public static final int signin_with_google = 0x7f100516;
    public static final int skip_to_next_item_button_content_description = 0x7f100517;
    public static final int skip_to_previous_item_button_content_description = 0x7f100518;
    public static final int software_update = 0x7f10051a;
    /**
     * The 24 solar_term_ fields run 0x51b to 0x532, ordered by the English phrase after the
     * prefix, from autumn_begins to winter_solstice. Any seasonal sequence must be mapped by name.
     */
    public static final int solar_term_autumn_begins = 0x7f10051b;
    public static final int solar_term_autumn_equinox = 0x7f10051c;
    public static final int solar_term_clear_and_bright = 0x7f10051d;
    public static final int solar_term_cold_dews = 0x7f10051e;
    public static final int solar_term_grain_buds = 0x7f10051f;
    public static final int solar_term_grain_in_ear = 0x7f100520;
    public static final int solar_term_grain_rain = 0x7f100521;
    public static final int solar_term_great_cold = 0x7f100522;
    public static final int solar_term_great_heat = 0x7f100523;
    public static final int solar_term_heavy_snow = 0x7f100524;
    public static final int solar_term_hoar_frost_falls = 0x7f100525;
    public static final int solar_term_insects_awaken = 0x7f100526;
    public static final int solar_term_light_snow = 0x7f100527;
    public static final int solar_term_slight_cold = 0x7f100528;
    public static final int solar_term_slight_heat = 0x7f100529;
    public static final int solar_term_spring_begins = 0x7f10052a;
    public static final int solar_term_stopping_the_heat = 0x7f10052b;
    public static final int solar_term_summer_begins = 0x7f10052c;
    public static final int solar_term_summer_solstice = 0x7f10052d;
    public static final int solar_term_the_rains = 0x7f10052e;
    public static final int solar_term_vernal_equinox = 0x7f10052f;
    public static final int solar_term_white_dews = 0x7f100530;
    public static final int solar_term_winter_begins = 0x7f100531;
    public static final int solar_term_winter_solstice = 0x7f100532;
    public static final int splash__access_dialog_agree = 0x7f100533;
    public static final int splash__access_dialog_protect = 0x7f100534;
    /**
     * The seventeen srl_ fields span 0x535 to 0x545: two single names, seven srl_footer_ names
     * (0x537–0x53d), then eight srl_header_ names (0x53e–0x545).
     */
    public static final int srl_component_falsify = 0x7f100535;
    public static final int srl_content_empty = 0x7f100536;
    public static final int srl_footer_failed = 0x7f100537;
    public static final int srl_footer_finish = 0x7f100538;
    public static final int srl_footer_loading = 0x7f100539;
    public static final int srl_footer_nothing = 0x7f10053a;
    public static final int srl_footer_pulling = 0x7f10053b;
    public static final int srl_footer_refreshing = 0x7f10053c;
    public static final int srl_footer_release = 0x7f10053d;
    public static final int srl_header_failed = 0x7f10053e;
    public static final int srl_header_finish = 0x7f10053f;
    public static final int srl_header_loading = 0x7f100540;
    public static final int srl_header_pulling = 0x7f100541;
    public static final int srl_header_refreshing = 0x7f100542;
    public static final int srl_header_release = 0x7f100543;
    public static final int srl_header_secondary = 0x7f100544;
    public static final int srl_header_update = 0x7f100545;
    public static final int status_bar_notification_info_overflow = 0x7f100546;
    /**
     * storage_internal, storage_sd_card and storage_usb take 0x547 to 0x549 in text order, not in
     * any order of device priority.
     */
    public static final int storage_internal = 0x7f100547;
    public static final int storage_sd_card = 0x7f100548;
    public static final int storage_usb = 0x7f100549;
    /**
     * The store__ block runs from 0x54b (1355) to 0x592 (1426), 72 fields. It begins two past
     * storage_usb at 0x549.
     */
    public static final int store__audio__album_count = 0x7f10054b;
    public static final int store__audio__play_count = 0x7f10054c;
    public static final int store__audio__view_more = 0x7f10054d;
    public static final int store__change_log_view__title = 0x7f10054e;
    public static final int store__choose_gender_view__desc = 0x7f10054f;
    public static final int store__choose_gender_view__female = 0x7f100550;
    public static final int store__choose_gender_view__male = 0x7f100551;
    public static final int store__comic__count = 0x7f100552;
    public static final int store__continue_read = 0x7f100553;
    public static final int store__continue_read_last_chapter_num = 0x7f100554;
    public static final int store__continue_read_last_percent = 0x7f100555;
    public static final int store__fiction_copyright_item = 0x7f100556;
    /**
     * store__fiction_detail__all (0x557) and the other double-underscore names sort before
     * store__fiction_detail_added_to_bookshelf (0x55a), by the underscore-before-letter rule.
     */
    public static final int store__fiction_detail__all = 0x7f100557;
    public static final int store__fiction_detail__intro = 0x7f100558;
    public static final int store__fiction_detail__surpass_percent = 0x7f100559;
    public static final int store__fiction_detail_added_to_bookshelf = 0x7f10055a;
    public static final int store__fiction_detail_age = 0x7f10055b;
    public static final int store__fiction_detail_continue_read = 0x7f10055c;
    public static final int store__fiction_detail_invert_order = 0x7f10055d;
    public static final int store__fiction_detail_more = 0x7f10055e;
    public static final int store__fiction_detail_popular_format = 0x7f10055f;
    public static final int store__fiction_detail_positive_order = 0x7f100560;
    public static final int store__fiction_detail_price_format = 0x7f100561;
    public static final int store__fiction_detail_read_format = 0x7f100562;
    public static final int store__fiction_detail_read_format_big = 0x7f100563;
    public static final int store__fiction_detail_reading = 0x7f100564;
    public static final int store__fiction_detail_recommend = 0x7f100565;
    public static final int store__fiction_detail_right = 0x7f100566;
    public static final int store__fiction_detail_summary = 0x7f100567;
    public static final int store__fiction_detail_toc = 0x7f100568;
    public static final int store__fiction_detail_update_date = 0x7f100569;
    public static final int store__fiction_detail_update_to = 0x7f10056a;
    public static final int store__fiction_detail_view__freeread = 0x7f10056b;
    public static final int store__fiction_detail_view_all_free = 0x7f10056c;
    public static final int store__fiction_detail_view_free_time_left = 0x7f10056d;
    public static final int store__fiction_detail_view_label_free = 0x7f10056e;
    public static final int store__fiction_rank_popular_format = 0x7f10056f;
    public static final int store__fiction_read_recommend_title = 0x7f100570;
    public static final int store__fiction_recommend = 0x7f100571;
    public static final int store__label_recommend = 0x7f100572;
    public static final int store__language_switch_dialog_button_switch = 0x7f100573;
    public static final int store__language_switch_dialog_title = 0x7f100574;
    public static final int store__mi_live__updating = 0x7f100575;
    public static final int store__search__guess_like = 0x7f100576;
    public static final int store__search__hint = 0x7f100577;
    public static final int store__search__look_more = 0x7f100578;
    public static final int store__search__report_book = 0x7f100579;
    public static final int store__search__report_book_author_hint = 0x7f10057a;
    public static final int store__search__report_book_fail = 0x7f10057b;
    public static final int store__search__report_book_success = 0x7f10057c;
    public static final int store__search__report_book_title = 0x7f10057d;
    public static final int store__search__report_book_title_hint = 0x7f10057e;
    public static final int store__search__report_book_write_book_name = 0x7f10057f;
    public static final int store__search__search_times = 0x7f100580;
    public static final int store__search_empty_text = 0x7f100581;
    public static final int store__search_view__empty = 0x7f100582;
    public static final int store__share_loading = 0x7f100583;
    public static final int store__share_loading_fail_retry = 0x7f100584;
    public static final int store__share_loading_no_more = 0x7f100585;
    public static final int store__shared__author = 0x7f100586;
    public static final int store__shared__book_search = 0x7f100587;
    public static final int store__shared__creating_order = 0x7f100588;
    public static final int store__shared__fail_to_find_book = 0x7f100589;
    public static final int store__shared__finish = 0x7f10058a;
    public static final int store__shared__free = 0x7f10058b;
    public static final int store__shared__serialize = 0x7f10058c;
    /**
     * store__shared__word_count (0x58d) precedes word_count_million (0x58e) and
     * word_count_thousand (0x58f). million beats thousand on the first letter.
     */
    public static final int store__shared__word_count = 0x7f10058d;
    public static final int store__shared__word_count_million = 0x7f10058e;
    public static final int store__shared__word_count_thousand = 0x7f10058f;
    public static final int store__shopping_cart_empty_view__go_store = 0x7f100590;
    public static final int store__shopping_cart_payment_view__special_event = 0x7f100591;
    public static final int store__store_tabs_fallback_selection = 0x7f100592;
    /**
     * store_comment__reply_to_prefix (0x593) comes after the whole store__ block, because its
     * single underscore outranks the double one.
     */
    public static final int store_comment__reply_to_prefix = 0x7f100593;
    public static final int store_feed_book_list_exchange = 0x7f100594;
    public static final int store_fiction_detail_view_start_read = 0x7f100595;
    /**
     * sunday is 0x597, two past store_fiction_detail_view_start_read at 0x595. It keeps the
     * weekday triple shape through 0x599.
     */
    public static final int sunday = 0x7f100597;
    public static final int sunday_short = 0x7f100598;
    public static final int sunday_shortest = 0x7f100599;
    /**
     * The five surfing__ names take 0x59a to 0x59e. home_main_discovery sorts before the four
     * shared__ names, since h beats s.
     */
    public static final int surfing__home_main_discovery = 0x7f10059a;
    public static final int surfing__shared__discovery = 0x7f10059b;
    public static final int surfing__shared__library = 0x7f10059c;
    public static final int surfing__shared__me = 0x7f10059d;
    public static final int surfing__shared__vip_store = 0x7f10059e;
    public static final int terms_policy = 0x7f10059f;
    public static final int terms_use = 0x7f1005a0;
    /**
     * The 40 the_ fields run from 0x5a1 to 0x5c8, ordered by the words after the_. For example,
     * the_christmas_day is at 0x5a8 and the_valentines_day at 0x5c7.
     */
    public static final int the_anniversary_of_lifting_martial_law = 0x7f1005a1;
    public static final int the_anti_aggression_day = 0x7f1005a2;
    public static final int the_arbor_day = 0x7f1005a3;
    public static final int the_armed_forces_day = 0x7f1005a4;
    public static final int the_armys_day = 0x7f1005a5;
    public static final int the_childrens_day = 0x7f1005a6;
    public static final int the_chinese_youth_day = 0x7f1005a7;
    public static final int the_christmas_day = 0x7f1005a8;
    public static final int the_double_ninth_festival = 0x7f1005a9;
    public static final int the_dragon_boat_festival = 0x7f1005aa;
    public static final int the_easter_day = 0x7f1005ab;
    public static final int the_eve_of_the_spring_festival = 0x7f1005ac;
    /**
     * The ordinal day names are scattered by spelling: the_fifth_day 0x5ad, the_forth_day 0x5af,
     * the_second_day 0x5bd, the_seventh_day 0x5be, the_sixth_day 0x5bf, the_third_day 0x5c3.
     * Position does not follow the ordinal.
     */
    public static final int the_fifth_day = 0x7f1005ad;
    public static final int the_fools_day = 0x7f1005ae;
    public static final int the_forth_day = 0x7f1005af;
    public static final int the_hksar_establishment_day = 0x7f1005b0;
    public static final int the_international_womens_day = 0x7f1005b1;
    public static final int the_laba_festival = 0x7f1005b2;
    public static final int the_labour_day = 0x7f1005b3;
    public static final int the_lantern_festival = 0x7f1005b4;
    public static final int the_mid_autumn_festival = 0x7f1005b5;
    public static final int the_national_day = 0x7f1005b6;
    public static final int the_national_father_day = 0x7f1005b7;
    public static final int the_new_years_day = 0x7f1005b8;
    public static final int the_night_of_sevens = 0x7f1005b9;
    public static final int the_partys_day = 0x7f1005ba;
    public static final int the_peace_day = 0x7f1005bb;
    public static final int the_retrocession_day = 0x7f1005bc;
    public static final int the_second_day = 0x7f1005bd;
    public static final int the_seventh_day = 0x7f1005be;
    public static final int the_sixth_day = 0x7f1005bf;
    public static final int the_spirit_festival = 0x7f1005c0;
    public static final int the_spring_festival = 0x7f1005c1;
    public static final int the_teachers_day = 0x7f1005c2;
    public static final int the_third_day = 0x7f1005c3;
    public static final int the_tw_childrens_day = 0x7f1005c4;
    public static final int the_tw_youth_day = 0x7f1005c5;
    public static final int the_united_nations_day = 0x7f1005c6;
    public static final int the_valentines_day = 0x7f1005c7;
    public static final int the_water_lantern_festival = 0x7f1005c8;
    /**
     * thursday and its two short forms take 0x5c9 to 0x5cb. time_picker_ follows at 0x5cc, because
     * "ti" sorts after "th".
     */
    public static final int thursday = 0x7f1005c9;
    public static final int thursday_short = 0x7f1005ca;
    public static final int thursday_shortest = 0x7f1005cb;
    public static final int time_picker_dialog_title = 0x7f1005cc;
    public static final int time_picker_label_hour = 0x7f1005cd;
    public static final int time_picker_label_minute = 0x7f1005ce;
    /**
     * today (0x5cf) and tomorrow (0x5d0) are neighbours, while yesterday sits at 0x5e5.
     * Relative-day labels must be chosen by name.
     */
    public static final int today = 0x7f1005cf;
    public static final int tomorrow = 0x7f1005d0;
    public static final int top_up = 0x7f1005d1;
    public static final int tuesday = 0x7f1005d2;
    public static final int tuesday_short = 0x7f1005d3;
    public static final int tuesday_shortest = 0x7f1005d4;
    public static final int unauthorized_toast = 0x7f1005d5;
    public static final int user_account_sign_in_toast = 0x7f1005d6;
    /**
     * verify_error_again_title (0x5d9) precedes verify_error_title (0x5da), since a sorts before
     * t. Both come three past user_account_sign_in_toast at 0x5d6.
     */
    public static final int verify_error_again_title = 0x7f1005d9;
    public static final int verify_error_title = 0x7f1005da;
    public static final int wednesday = 0x7f1005db;
    public static final int wednesday_short = 0x7f1005dc;
    public static final int wednesday_shortest = 0x7f1005dd;
    /**
     * The five welcome__ names (0x5de–0x5e2) sort before welcome_skip (0x5e3) and welcome_to
     * (0x5e4), again because an underscore is below any letter.
     */
    public static final int welcome__privacy_policy = 0x7f1005de;
    public static final int welcome__privacy_policy_description = 0x7f1005df;
    public static final int welcome__privacy_policy_text1 = 0x7f1005e0;
    public static final int welcome__privacy_policy_text2 = 0x7f1005e1;
    public static final int welcome__privacy_policy_text3 = 0x7f1005e2;
    public static final int welcome_skip = 0x7f1005e3;
    public static final int welcome_to = 0x7f1005e4;
    /**
     * The highest value in the class: its entry index is 0x5e5 = 1509, well below the 0xffff =
     * 65535 that the 16-bit entry field can hold.
     */
    public static final int yesterday = 0x7f1005e5;
}
