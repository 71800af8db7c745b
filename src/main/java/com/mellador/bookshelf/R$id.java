/*
 * Defines a flat table of named int constants that other code refers to by field name instead of
 * by raw number. Every value is a hexadecimal literal with the same upper half, 0x7f0a, and a
 * lower half running from 0x0001 to 0x0628. Going down the file, the values strictly increase, and
 * the field names are sorted by case-sensitive character code. No method reads or changes these
 * values. A caller only uses a name to get its fixed number.
 */
package com.mellador.bookshelf;

/**
 * Holds only public static final int fields, so no instance ever carries state. Being final, the
 * class cannot be subclassed. Each field is a compile-time constant, so Java copies its value into
 * any class that reads it when that class is compiled. If a value here is changed but a reader is
 * not recompiled, the reader keeps the old number. Because the values are constant expressions,
 * they can serve as case labels in a switch. Two fields with equal values would clash in the same
 * switch.
 */
public final class R$id {
  /**
   * Sets the smallest value in the table. In decimal, 0x7f0a0001 is 2131361793: 0x7f0a is 32522,
   * 32522 × 65536 is 2131361792, and adding 1 gives 2131361793. The top byte, 0x7f, is below 0x80,
   * so this value and every later one are positive ints.
   */
  public static final int BOTTOM_END=0x7f0a0001;

  public static final int BOTTOM_START=0x7f0a0002;

  public static final int BaseQuickAdapter_databinding_support=0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support=0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support=0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support=0x7f0a0006;

  /**
   * The numbering is not contiguous. The previous field ends at 0x7f0a0006, and this one jumps to
   * 0x7f0a0009, so 0x7f0a0007 and 0x7f0a0008 belong to no field here. Adding one to a value here
   * does not reliably give the next field's value.
   */
  public static final int FixedBehind=0x7f0a0009;

  public static final int FixedFront=0x7f0a000a;

  /**
   * Skips 0x7f0a000b. 0x7f0a000e and 0x7f0a0012 are skipped further down, so the gaps are spread
   * through the table rather than at one end.
   */
  public static final int MatchLayout=0x7f0a000c;

  public static final int NO_DEBUG=0x7f0a000d;

  public static final int SHOW_ALL=0x7f0a000f;

  public static final int SHOW_PATH=0x7f0a0010;

  public static final int SHOW_PROGRESS=0x7f0a0011;

  public static final int Scale=0x7f0a0013;

  public static final int TOP_END=0x7f0a0014;

  public static final int TOP_START=0x7f0a0015;

  public static final int Translate=0x7f0a0016;

  /**
   * The switch from capitalised names to lowercase ones follows character-code order, where every
   * uppercase letter sorts before every lowercase one. The value keeps rising here, from
   * 0x7f0a0016 to 0x7f0a0018.
   */
  public static final int accelerate=0x7f0a0018;

  public static final int accessibility_action_clickable_span=0x7f0a0019;

  public static final int accessibility_custom_action_0=0x7f0a001a;

  public static final int accessibility_custom_action_1=0x7f0a001b;

  /**
   * The numbered names sort as text, not as numbers. So accessibility_custom_action_10
   * (0x7f0a001c) follows _1 (0x7f0a001b), and _2 only arrives at 0x7f0a0026, after _19 at
   * 0x7f0a0025. The number in a name therefore does not predict that field's offset in the table.
   */
  public static final int accessibility_custom_action_10=0x7f0a001c;

  public static final int accessibility_custom_action_11=0x7f0a001d;

  public static final int accessibility_custom_action_12=0x7f0a001e;

  public static final int accessibility_custom_action_13=0x7f0a001f;

  public static final int accessibility_custom_action_14=0x7f0a0020;

  public static final int accessibility_custom_action_15=0x7f0a0021;

  public static final int accessibility_custom_action_16=0x7f0a0022;

  public static final int accessibility_custom_action_17=0x7f0a0023;

  public static final int accessibility_custom_action_18=0x7f0a0024;

  public static final int accessibility_custom_action_19=0x7f0a0025;

  /**
   * Continues the text-order sequence. The suffix 2 sorts after 19 because the character '2' sorts
   * after '1', so _2 gets 0x7f0a0026 while _20 gets the next value, 0x7f0a0027.
   */
  public static final int accessibility_custom_action_2=0x7f0a0026;

  public static final int accessibility_custom_action_20=0x7f0a0027;

  public static final int accessibility_custom_action_21=0x7f0a0028;

  public static final int accessibility_custom_action_22=0x7f0a0029;

  public static final int accessibility_custom_action_23=0x7f0a002a;

  public static final int accessibility_custom_action_24=0x7f0a002b;

  public static final int accessibility_custom_action_25=0x7f0a002c;

  public static final int accessibility_custom_action_26=0x7f0a002d;

  public static final int accessibility_custom_action_27=0x7f0a002e;

  public static final int accessibility_custom_action_28=0x7f0a002f;

  public static final int accessibility_custom_action_29=0x7f0a0030;

  public static final int accessibility_custom_action_3=0x7f0a0031;

  public static final int accessibility_custom_action_30=0x7f0a0032;

  public static final int accessibility_custom_action_31=0x7f0a0033;

  public static final int accessibility_custom_action_4=0x7f0a0034;

  public static final int accessibility_custom_action_5=0x7f0a0035;

  public static final int accessibility_custom_action_6=0x7f0a0036;

  public static final int accessibility_custom_action_7=0x7f0a0037;

  public static final int accessibility_custom_action_8=0x7f0a0038;

  public static final int accessibility_custom_action_9=0x7f0a0039;

  /**
   * Here action0, at 0x7f0a003b, sorts before actionDown because the digit '0' (code 0x30) sorts
   * below 'D' (0x44). 0x7f0a003a is skipped just before it.
   */
  public static final int action0=0x7f0a003b;

  public static final int actionDown=0x7f0a003c;

  public static final int actionDownUp=0x7f0a003d;

  public static final int actionUp=0x7f0a003e;

  /**
   * Here action_bar follows actionUp because the underscore's code, 0x5F, sorts after every
   * uppercase letter (up to 0x5A) but before every lowercase one. By the same rule, action_text
   * comes before actions further down.
   */
  public static final int action_bar=0x7f0a003f;

  public static final int action_bar_activity_content=0x7f0a0040;

  public static final int action_bar_collapse_container=0x7f0a0041;

  public static final int action_bar_collapse_tab_container=0x7f0a0042;

  public static final int action_bar_container=0x7f0a0043;

  public static final int action_bar_expand_container=0x7f0a0044;

  public static final int action_bar_movable_container=0x7f0a0045;

  public static final int action_bar_movable_tab_container=0x7f0a0046;

  public static final int action_bar_overlay_layout=0x7f0a0047;

  public static final int action_bar_root=0x7f0a0048;

  public static final int action_bar_spinner=0x7f0a0049;

  public static final int action_bar_subtitle=0x7f0a004a;

  public static final int action_bar_title=0x7f0a004b;

  public static final int action_container=0x7f0a004c;

  public static final int action_context_bar=0x7f0a004d;

  public static final int action_divider=0x7f0a004e;

  public static final int action_image=0x7f0a004f;

  public static final int action_menu_divider=0x7f0a0050;

  public static final int action_menu_presenter=0x7f0a0051;

  public static final int action_mode_bar=0x7f0a0052;

  public static final int action_mode_bar_stub=0x7f0a0053;

  public static final int action_mode_close_button=0x7f0a0054;

  public static final int action_text=0x7f0a0055;

  public static final int actions=0x7f0a0056;

  public static final int activity_chooser_view_content=0x7f0a0057;

  public static final int ad_external_link=0x7f0a0058;

  public static final int ad_launch=0x7f0a0059;

  public static final int ad_remaining=0x7f0a005a;

  public static final int ad_skip_time=0x7f0a005b;

  public static final int ad_text=0x7f0a005c;

  public static final int add=0x7f0a005d;

  public static final int add_action_button=0x7f0a005e;

  public static final int adjust_height=0x7f0a005f;

  public static final int adjust_width=0x7f0a0060;

  public static final int album=0x7f0a0061;

  public static final int alertTitle=0x7f0a0062;

  public static final int aligned=0x7f0a0063;

  public static final int all=0x7f0a0064;

  public static final int allStates=0x7f0a0065;

  public static final int amPm=0x7f0a0067;

  public static final int animateToEnd=0x7f0a006a;

  public static final int animateToStart=0x7f0a006b;

  public static final int antiClockwise=0x7f0a006c;

  public static final int anticipate=0x7f0a006d;

  public static final int arc=0x7f0a006e;

  public static final int arrow=0x7f0a006f;

  public static final int artist=0x7f0a0070;

  public static final int asConfigured=0x7f0a0071;

  public static final int async=0x7f0a0073;

  public static final int attendance_activity_daily_task_title=0x7f0a0074;

  public static final int attendance_check_in_days_list_rv=0x7f0a0075;

  public static final int attendance_check_in_dialog_days=0x7f0a0076;

  public static final int attendance_check_rule_dialog_bg=0x7f0a0077;

  public static final int attract_check_in_dialog_line=0x7f0a0078;

  public static final int auto=0x7f0a0079;

  public static final int autoComplete=0x7f0a007a;

  public static final int autoCompleteToEnd=0x7f0a007b;

  public static final int autoCompleteToStart=0x7f0a007c;

  public static final int automatic=0x7f0a007d;

  public static final int back_img=0x7f0a0081;

  public static final int barrier=0x7f0a0082;

  public static final int baseline=0x7f0a0083;

  public static final int basic_controls=0x7f0a0084;

  public static final int below_section_mark=0x7f0a0087;

  public static final int bestChoice=0x7f0a0088;

  public static final int bg=0x7f0a0089;

  public static final int blocking=0x7f0a008a;

  public static final int body=0x7f0a008b;

  public static final int bonus_coin_rule=0x7f0a008c;

  public static final int bonus_count=0x7f0a008e;

  public static final int bonus_limited_rule=0x7f0a0090;

  public static final int bonus_percent=0x7f0a0092;

  public static final int bonus_rule_answer=0x7f0a0093;

  public static final int bonus_rule_button=0x7f0a0094;

  public static final int bonus_rule_question=0x7f0a0095;

  public static final int bonus_rule_question_1=0x7f0a0096;

  public static final int bonus_rule_question_title=0x7f0a0097;

  public static final int bonus_rule_title=0x7f0a0098;

  public static final int bonus_rules_rv=0x7f0a0099;

  public static final int book_shelf_count_down_view=0x7f0a009b;

  /**
   * Names with a double underscore, such as bookroom__ and bookshelf__, sort before a single
   * underscore followed by a letter. So bookshelf_recommend_book_cover (0x7f0a00ed) comes only
   * after all the bookshelf__ entries.
   */
  public static final int bookroom__clear_invalid_book_view__removed=0x7f0a009c;

  public static final int bookroom__clear_invalid_book_view__scanning=0x7f0a009d;

  public static final int bookshelf__add_book_action_view__background=0x7f0a009e;

  public static final int bookshelf__add_book_action_view__buttons=0x7f0a009f;

  public static final int bookshelf__add_book_dialog_view__close=0x7f0a00a0;

  public static final int bookshelf__add_book_dialog_view__go_to_store=0x7f0a00a1;

  public static final int bookshelf__add_book_dialog_view__import_local=0x7f0a00a2;

  public static final int bookshelf__book_action_view__edit=0x7f0a00a3;

  public static final int bookshelf__book_action_view_v4__text=0x7f0a00a4;

  public static final int bookshelf__book_manager_view__cancel=0x7f0a00a5;

  public static final int bookshelf__book_manager_view__delete=0x7f0a00a6;

  public static final int bookshelf__book_manager_view__footer_buttons=0x7f0a00a7;

  public static final int bookshelf__book_manager_view__header=0x7f0a00a8;

  public static final int bookshelf__book_manager_view__select_all=0x7f0a00a9;

  public static final int bookshelf__bookshelf_header_view__countdown=0x7f0a00aa;

  public static final int bookshelf__bookshelf_header_view__more=0x7f0a00ab;

  public static final int bookshelf__bookshelf_header_view__search=0x7f0a00ac;

  public static final int bookshelf__bookshelf_header_view__sign_in_gift=0x7f0a00ad;

  public static final int bookshelf__bookshelf_main__view=0x7f0a00ae;

  public static final int bookshelf__bookshelf_tags_item_view__img=0x7f0a00af;

  public static final int bookshelf__bookshelf_tags_view__container=0x7f0a00b0;

  public static final int bookshelf__empty_content_view=0x7f0a00b1;

  public static final int bookshelf__empty_view__go_to_store=0x7f0a00b2;

  public static final int bookshelf__file_add_view__text=0x7f0a00b3;

  public static final int bookshelf__file_browser_item_view__action=0x7f0a00b4;

  public static final int bookshelf__file_browser_item_view__check=0x7f0a00b5;

  public static final int bookshelf__file_browser_item_view__file_attr=0x7f0a00b6;

  public static final int bookshelf__file_browser_item_view__icon=0x7f0a00b7;

  public static final int bookshelf__file_browser_item_view__more=0x7f0a00b8;

  public static final int bookshelf__file_browser_item_view__msg=0x7f0a00b9;

  public static final int bookshelf__file_browser_item_view__value_text=0x7f0a00ba;

  public static final int bookshelf__file_explorer_import_view__scan=0x7f0a00bb;

  public static final int bookshelf__file_explorer_view__content=0x7f0a00bc;

  public static final int bookshelf__file_explorer_view__header=0x7f0a00bd;

  public static final int bookshelf__file_explorer_view__select=0x7f0a00be;

  public static final int bookshelf__file_explorer_view__tab=0x7f0a00bf;

  public static final int bookshelf__file_import_dir_view__path=0x7f0a00c0;

  public static final int bookshelf__file_import_dir_view__select=0x7f0a00c1;

  public static final int bookshelf__file_import_item_view__check_box=0x7f0a00c2;

  public static final int bookshelf__file_import_item_view__first_line=0x7f0a00c3;

  public static final int bookshelf__file_import_item_view__icon=0x7f0a00c4;

  public static final int bookshelf__file_import_item_view__msg=0x7f0a00c5;

  public static final int bookshelf__file_import_item_view__second_line=0x7f0a00c6;

  public static final int bookshelf__file_import_item_view__select=0x7f0a00c7;

  public static final int bookshelf__file_import_view__list=0x7f0a00c8;

  public static final int bookshelf__file_import_view__title_select=0x7f0a00c9;

  public static final int bookshelf__file_import_view__title_view=0x7f0a00ca;

  public static final int bookshelf__inline_item_add_book__container=0x7f0a00cb;

  public static final int bookshelf__inline_item_add_book__image=0x7f0a00cc;

  public static final int bookshelf__menu_down_view__dark_bg=0x7f0a00cd;

  public static final int bookshelf__menu_down_view__menu=0x7f0a00ce;

  public static final int bookshelf__more_view__background=0x7f0a00cf;

  public static final int bookshelf__more_view__buttons=0x7f0a00d0;

  public static final int bookshelf__more_view__change_mode=0x7f0a00d1;

  public static final int bookshelf__more_view__edit=0x7f0a00d2;

  public static final int bookshelf__more_view__history=0x7f0a00d3;

  public static final int bookshelf__more_view__import=0x7f0a00d4;

  public static final int bookshelf__rcvh_book_view__header_tags=0x7f0a00d5;

  public static final int bookshelf__rcvh_cover_add_shelf_button=0x7f0a00d6;

  public static final int bookshelf__rcvh_cover_add_shelf_icon=0x7f0a00d7;

  public static final int bookshelf__rcvh_cover_book_reference_words=0x7f0a00d8;

  public static final int bookshelf__rcvh_cover_book_summary_string=0x7f0a00d9;

  public static final int bookshelf__rcvh_read_button=0x7f0a00da;

  public static final int bookshelf__recently_reading_single_view__cover=0x7f0a00db;

  public static final int bookshelf__recently_reading_single_view__progress=0x7f0a00dc;

  public static final int bookshelf__recently_reading_single_view__title=0x7f0a00dd;

  public static final int bookshelf__recommend_book_score_star_view=0x7f0a00de;

  public static final int bookshelf__recommend_card_list_header=0x7f0a00df;

  public static final int bookshelf__recommend_card_list_loading_more=0x7f0a00e0;

  public static final int bookshelf__recommend_card_list_swipe_refresh_layout=0x7f0a00e1;

  public static final int bookshelf__recommend_card_vh_class_name=0x7f0a00e2;

  public static final int bookshelf__recommend_card_vh_cover_book_author=0x7f0a00e3;

  public static final int bookshelf__recommend_card_vh_cover_book_name=0x7f0a00e4;

  public static final int bookshelf__recommend_card_vh_cover_image=0x7f0a00e5;

  public static final int bookshelf__recommend_card_vh_subtitle=0x7f0a00e6;

  public static final int bookshelf__recommend_card_view_holder_layout=0x7f0a00e7;

  public static final int bookshelf__recommend_carousel_label=0x7f0a00e8;

  public static final int bookshelf__recommend_recyclerview_carousel_view=0x7f0a00e9;

  public static final int bookshelf__recommend_thumbnail_text_view=0x7f0a00ea;

  public static final int bookshelf__shared__empty_view__description=0x7f0a00eb;

  public static final int bookshelf__wait_to_unlock_hint_view__text=0x7f0a00ec;

  public static final int bookshelf_recommend_book_cover=0x7f0a00ed;

  public static final int bottom=0x7f0a00ee;

  public static final int bottom_bar_background=0x7f0a00ef;

  public static final int bottom_bar_left=0x7f0a00f0;

  public static final int bottom_panel=0x7f0a00f1;

  public static final int bottom_sides=0x7f0a00f2;

  public static final int bounce=0x7f0a00f3;

  public static final int box_count=0x7f0a00f7;

  public static final int browser_actions_header_text=0x7f0a00f8;

  public static final int browser_actions_menu_item_icon=0x7f0a00f9;

  public static final int browser_actions_menu_item_text=0x7f0a00fa;

  public static final int browser_actions_menu_items=0x7f0a00fb;

  public static final int browser_actions_menu_view=0x7f0a00fc;

  public static final int btn_pay=0x7f0a00fd;

  public static final int button=0x7f0a00fe;

  public static final int buttonBg=0x7f0a00ff;

  public static final int buttonContainer=0x7f0a0100;

  public static final int buttonGroup=0x7f0a0101;

  public static final int buttonPanel=0x7f0a0102;

  public static final int bvp_layout_indicator=0x7f0a0103;

  public static final int callMeasure=0x7f0a0105;

  public static final int cancel_action=0x7f0a0106;

  public static final int cancel_button=0x7f0a0107;

  public static final int carryVelocity=0x7f0a0108;

  public static final int categories_container=0x7f0a0109;

  public static final int cbLoopViewPager=0x7f0a010a;

  public static final int center=0x7f0a010b;

  public static final int center_horizontal=0x7f0a010e;

  public static final int center_vertical=0x7f0a010f;

  public static final int center_view=0x7f0a0110;

  public static final int center_view_background=0x7f0a0111;

  public static final int chain=0x7f0a0112;

  public static final int chain2=0x7f0a0113;

  public static final int change_recommended_books=0x7f0a0115;

  public static final int check=0x7f0a0116;

  public static final int check_in_activity_dialog_above_background=0x7f0a0117;

  public static final int check_in_bonus_icon=0x7f0a0118;

  public static final int check_in_card_view=0x7f0a0119;

  public static final int check_item_view_layout=0x7f0a011a;

  public static final int check_rule_cancel_button=0x7f0a011b;

  public static final int checkbox=0x7f0a011c;

  public static final int checkbox_state_checked=0x7f0a011d;

  public static final int checkbox_state_normal=0x7f0a011e;

  public static final int checked=0x7f0a011f;

  /**
   * Under the same ordering, chip (0x7f0a0120) is followed by chip1, chip2 and chip3, and then
   * chip_group (0x7f0a0124). Digits sort below the underscore, and the underscore sorts below
   * lowercase letters.
   */
  public static final int chip=0x7f0a0120;

  public static final int chip1=0x7f0a0121;

  public static final int chip2=0x7f0a0122;

  public static final int chip3=0x7f0a0123;

  public static final int chip_group=0x7f0a0124;

  public static final int chronometer=0x7f0a0125;

  public static final int circle=0x7f0a0126;

  public static final int circle_center=0x7f0a0127;

  public static final int clear_action_button=0x7f0a0128;

  public static final int clear_text=0x7f0a0129;

  public static final int clip_horizontal=0x7f0a012a;

  public static final int clip_vertical=0x7f0a012b;

  public static final int clockwise=0x7f0a012c;

  public static final int close=0x7f0a012d;

  public static final int closest=0x7f0a012e;

  public static final int coin_panel=0x7f0a0130;

  public static final int coins=0x7f0a0132;

  public static final int color=0x7f0a0134;

  public static final int column=0x7f0a0135;

  public static final int column_reverse=0x7f0a0136;

  public static final int com_facebook_body_frame=0x7f0a0137;

  public static final int com_facebook_button_xout=0x7f0a0138;

  public static final int com_facebook_device_auth_instructions=0x7f0a0139;

  public static final int com_facebook_fragment_container=0x7f0a013a;

  public static final int com_facebook_login_fragment_progress_bar=0x7f0a013b;

  public static final int com_facebook_smart_instructions_0=0x7f0a013c;

  public static final int com_facebook_smart_instructions_or=0x7f0a013d;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0a013e;

  public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0a013f;

  public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0a0140;

  public static final int compress=0x7f0a0142;

  public static final int confirm_button=0x7f0a0143;

  public static final int confirmation_code=0x7f0a0144;

  public static final int constraint=0x7f0a0145;

  public static final int container=0x7f0a0146;

  public static final int content=0x7f0a0147;

  public static final int contentPanel=0x7f0a0148;

  public static final int content_mask=0x7f0a0149;

  public static final int content_wrapper=0x7f0a014a;

  public static final int contiguous=0x7f0a014b;

  public static final int continuousVelocity=0x7f0a014c;

  public static final int coordinator=0x7f0a014d;

  public static final int cos=0x7f0a014e;

  public static final int count_gift_calendar_group=0x7f0a014f;

  public static final int countdown__status_view_header=0x7f0a0150;

  public static final int counterclockwise=0x7f0a0151;

  public static final int currentState=0x7f0a0152;

  public static final int custom=0x7f0a0153;

  public static final int customPanel=0x7f0a0154;

  public static final int cut=0x7f0a0155;

  public static final int dark=0x7f0a0157;

  public static final int dash=0x7f0a0158;

  public static final int dataBinding=0x7f0a0159;

  public static final int datePicker=0x7f0a015a;

  public static final int datePickerLunar=0x7f0a015b;

  public static final int date_picker_actions=0x7f0a015c;

  public static final int date_view=0x7f0a015d;

  public static final int day=0x7f0a015e;

  public static final int decelerate=0x7f0a015f;

  public static final int decelerateAndComplete=0x7f0a0160;

  public static final int decor_content_parent=0x7f0a0161;

  public static final int default_activity_button=0x7f0a0162;

  public static final int deltaRelative=0x7f0a0163;

  public static final int design_bottom_sheet=0x7f0a0165;

  public static final int design_menu_item_action_area=0x7f0a0166;

  public static final int design_menu_item_action_area_stub=0x7f0a0167;

  public static final int design_menu_item_text=0x7f0a0168;

  public static final int design_navigation_view=0x7f0a0169;

  public static final int dialog=0x7f0a016b;

  public static final int dialog_button=0x7f0a016c;

  public static final int dialog_check_in_button=0x7f0a016d;

  public static final int dialog_check_in_calendar_reminder=0x7f0a016e;

  public static final int dialog_check_in_days_list_rv=0x7f0a016f;

  public static final int dialog_first_charge_click_button=0x7f0a0170;

  public static final int dialog_first_charge_slogan=0x7f0a0171;

  public static final int dialog_up_to_ivouchers_name=0x7f0a0173;

  public static final int disjoint=0x7f0a017a;

  public static final int display_always=0x7f0a017b;

  public static final int divider=0x7f0a017c;

  public static final int dk_decor_view=0x7f0a017d;

  public static final int dkcommon__center_dialog_box__cancel=0x7f0a017e;

  public static final int dkcommon__center_dialog_box__content=0x7f0a017f;

  public static final int dkcommon__center_dialog_box__desc=0x7f0a0180;

  public static final int dkcommon__center_dialog_box__ok=0x7f0a0181;

  public static final int dkcommon__center_dialog_box__title=0x7f0a0182;

  public static final int dkcommon__common_dialog_contentPanel=0x7f0a0183;

  public static final int dkcommon__common_dialog_customPanel=0x7f0a0184;

  public static final int dkcommon__common_dialog_view__check_frame=0x7f0a0185;

  public static final int dkcommon__free_dialog_box__cancel=0x7f0a0186;

  public static final int dkcommon__free_dialog_box__desc=0x7f0a0187;

  public static final int dkcommon__free_dialog_box__ok=0x7f0a0188;

  public static final int dkcommon__free_dialog_box__title=0x7f0a0189;

  public static final int dkcommon__header_view__back=0x7f0a018a;

  public static final int dkcommon__header_view__center_buttons=0x7f0a018b;

  public static final int dkcommon__header_view__center_title=0x7f0a018c;

  public static final int dkcommon__header_view__left_buttons=0x7f0a018d;

  public static final int dkcommon__header_view__left_title=0x7f0a018e;

  public static final int dkcommon__header_view__right_buttons=0x7f0a018f;

  public static final int dkcommon__waiting_dialog_content_view=0x7f0a0190;

  public static final int dkcommon__waiting_dialog_view__loading=0x7f0a0191;

  public static final int dkcommon__web_pull_refresh_view__icon=0x7f0a0192;

  public static final int dkcommon__web_pull_refresh_view__pull_down_tip=0x7f0a0193;

  public static final int dkcommon__web_pull_refresh_view__refreshed_tip=0x7f0a0194;

  public static final int dkcommon__web_pull_refresh_view__refreshing_tip=0x7f0a0195;

  public static final int dkcommon__web_pull_refresh_view__release_tip=0x7f0a0196;

  public static final int dragAnticlockwise=0x7f0a0199;

  public static final int dragClockwise=0x7f0a019a;

  public static final int dragDown=0x7f0a019b;

  public static final int dragEnd=0x7f0a019c;

  public static final int dragLeft=0x7f0a019d;

  public static final int dragRight=0x7f0a019e;

  public static final int dragStart=0x7f0a019f;

  public static final int dragUp=0x7f0a01a0;

  public static final int dropdown=0x7f0a01a1;

  public static final int dropdown_menu=0x7f0a01a3;

  public static final int easeIn=0x7f0a01a5;

  public static final int easeInOut=0x7f0a01a6;

  public static final int easeOut=0x7f0a01a7;

  public static final int east=0x7f0a01a8;

  public static final int edit_query=0x7f0a01a9;

  public static final int elastic=0x7f0a01ac;

  public static final int embedded_transport_controls=0x7f0a01ad;

  public static final int end=0x7f0a01ae;

  public static final int endToStart=0x7f0a01af;

  public static final int end_guideline=0x7f0a01b0;

  public static final int end_padder=0x7f0a01b1;

  public static final int expand_activities_button=0x7f0a01b5;

  public static final int expanded_menu=0x7f0a01b6;

  public static final int extra_controls=0x7f0a01b7;

  public static final int fade=0x7f0a01ba;

  public static final int ffwd=0x7f0a01bc;

  public static final int fiction_book_status_count_down_group=0x7f0a01bd;

  public static final int fill=0x7f0a01be;

  public static final int fill_horizontal=0x7f0a01bf;

  public static final int fill_vertical=0x7f0a01c0;

  public static final int filled=0x7f0a01c1;

  public static final int first_charge_count_down_view=0x7f0a01c2;

  public static final int first_charge_dialog_count_down_view=0x7f0a01c3;

  public static final int first_charge_gift_float_card_bg=0x7f0a01c4;

  public static final int first_charge_gift_float_card_count_down_button=0x7f0a01c5;

  public static final int first_charge_gift_pop_up=0x7f0a01c6;

  public static final int first_charge_gift_pop_up_text1=0x7f0a01c7;

  public static final int first_charge_gift_pop_up_text2=0x7f0a01c8;

  public static final int first_charge_time_left=0x7f0a01c9;

  public static final int fixed=0x7f0a01cf;

  public static final int flex_end=0x7f0a01d0;

  public static final int flex_start=0x7f0a01d1;

  public static final int flip=0x7f0a01d2;

  public static final int floating=0x7f0a01d3;

  public static final int forever=0x7f0a01d4;

  public static final int fragment_container_view_tag=0x7f0a01d5;

  public static final int free_store__selection_sub_view__header=0x7f0a01d6;

  public static final int free_store__selection_sub_view__list=0x7f0a01d7;

  public static final int free_store__selection_sub_view__loading=0x7f0a01d8;

  public static final int frost=0x7f0a01d9;

  public static final int full_transport_controls=0x7f0a01da;

  public static final int fullscreen=0x7f0a01db;

  public static final int general__book_store_check_dialog__close=0x7f0a01dd;

  public static final int general__chapter_chapters=0x7f0a01de;

  public static final int general__chapter_chapters__loading=0x7f0a01df;

  public static final int general__chapter_current_book_chapter_info=0x7f0a01e0;

  public static final int general__chapter_current_book_cover=0x7f0a01e1;

  public static final int general__chapter_current_book_more=0x7f0a01e2;

  public static final int general__chapter_current_book_name=0x7f0a01e3;

  public static final int general__chapter_current_book_status=0x7f0a01e4;

  public static final int general__chapter_empty_view__icon=0x7f0a01e5;

  public static final int general__chapter_empty_view__no_toc=0x7f0a01e6;

  public static final int general__chapter_empty_view__no_toc_container=0x7f0a01e7;

  public static final int general__chapter_read_book_top_container=0x7f0a01e8;

  public static final int general__chapter_scrollbar=0x7f0a01e9;

  public static final int general__chapter_tab_free_view__current=0x7f0a01ea;

  public static final int general__chapter_tab_free_view__sort_icon=0x7f0a01eb;

  public static final int general__common_dialog_view__button_frame=0x7f0a01ec;

  public static final int general__common_dialog_view__check_frame=0x7f0a01ed;

  public static final int general__common_dialog_view__extra_content_frame=0x7f0a01ee;

  public static final int general__common_dialog_view__prompt=0x7f0a01ef;

  public static final int general__common_dialog_view__title=0x7f0a01f0;

  public static final int general__dktoast_view__textview=0x7f0a01f1;

  public static final int general__empty_view__image=0x7f0a01f2;

  public static final int general__empty_view__line_1=0x7f0a01f3;

  public static final int general__empty_view__line_3=0x7f0a01f4;

  public static final int general__error_view__content=0x7f0a01f5;

  public static final int general__error_view__image=0x7f0a01f6;

  public static final int general__error_view__line_1=0x7f0a01f7;

  public static final int general__error_view__line_3=0x7f0a01f8;

  public static final int general__free_dialog_box__image=0x7f0a01f9;

  public static final int general__gift_view_little_tip_triangle=0x7f0a01fa;

  public static final int general__loading_animation_image=0x7f0a01fb;

  public static final int general__make_purchase_activity_hint=0x7f0a01fc;

  public static final int general__make_purchase_hint=0x7f0a01fd;

  public static final int general__net_error_view__iv_back=0x7f0a01fe;

  public static final int general__net_error_view__retry=0x7f0a01ff;

  public static final int general__permission_denied_guide_dialog__content=0x7f0a0200;

  public static final int general__permission_denied_guide_dialog__desc=0x7f0a0201;

  public static final int general__permission_denied_guide_dialog__grant=0x7f0a0202;

  public static final int general__permission_denied_guide_dialog__icon=0x7f0a0203;

  public static final int general__scroll_bar_view=0x7f0a0204;

  public static final int general__setting_bar_icon_slider=0x7f0a0214;

  public static final int general__shared__search_bar_close=0x7f0a0215;

  public static final int general__shared__search_bar_edit=0x7f0a0216;

  public static final int general__shared__search_bar_hint=0x7f0a0217;

  public static final int general__web_core_view__background_pic=0x7f0a0218;

  public static final int general__web_core_view__bottom_shadow=0x7f0a0219;

  public static final int general__web_core_view__container=0x7f0a021a;

  public static final int general__web_core_view__error=0x7f0a021b;

  public static final int general__web_core_view__first_load=0x7f0a021c;

  public static final int general__web_core_view__root=0x7f0a021d;

  public static final int general__web_core_view__swipe_refresh_layout=0x7f0a021e;

  public static final int general__web_core_view__web=0x7f0a021f;

  public static final int general__web_view__header=0x7f0a0220;

  public static final int general_dialog_calendar_switch=0x7f0a0221;

  public static final int general_wait_unlock_tab_layout_view=0x7f0a0223;

  public static final int ghost_view=0x7f0a0224;

  public static final int ghost_view_holder=0x7f0a0225;

  public static final int gift_see_more_bonus_text=0x7f0a0226;

  public static final int glide_custom_view_target_tag=0x7f0a0227;

  public static final int gold_bonus_text=0x7f0a0228;

  public static final int gold_coin=0x7f0a0229;

  public static final int gold_coin_img=0x7f0a022a;

  public static final int gold_coin_text=0x7f0a022b;

  public static final int gold_img=0x7f0a022c;

  public static final int gold_text=0x7f0a022d;

  public static final int gone=0x7f0a022e;

  public static final int green_check=0x7f0a0231;

  public static final int group=0x7f0a0232;

  public static final int group_divider=0x7f0a0233;

  public static final int guess_you_like=0x7f0a0236;

  public static final int guideline=0x7f0a0237;

  public static final int hardware=0x7f0a0238;

  public static final int header_title=0x7f0a023a;

  public static final int hide_split_action_bar=0x7f0a023b;

  public static final int home=0x7f0a023d;

  public static final int honorRequest=0x7f0a023f;

  public static final int horizontal=0x7f0a0240;

  public static final int horizontal_only=0x7f0a0241;

  public static final int hour=0x7f0a0242;

  public static final int ic_welfare_see_more_arrow=0x7f0a0243;

  public static final int icon=0x7f0a0244;

  public static final int icon_frame=0x7f0a0245;

  public static final int icon_group=0x7f0a0246;

  public static final int icon_only=0x7f0a0247;

  public static final int id_general_countdown_viewpager2=0x7f0a0248;

  public static final int ignore=0x7f0a024d;

  public static final int ignoreRequest=0x7f0a024e;

  /**
   * Here image, imageView and imageView2 sort before image_ic_gift_in_dialog. This follows from
   * 'V' (0x56) sorting below '_' (0x5F), and the empty end of a shorter name sorting first.
   */
  public static final int image=0x7f0a024f;

  public static final int imageView=0x7f0a0250;

  public static final int imageView2=0x7f0a0251;

  public static final int image_ic_gift_in_dialog=0x7f0a0252;

  public static final int immediateStop=0x7f0a0254;

  public static final int included=0x7f0a0255;

  public static final int income_container=0x7f0a0256;

  public static final int income_expense=0x7f0a0257;

  public static final int income_header=0x7f0a0258;

  public static final int indicator_container=0x7f0a0259;

  public static final int indicator_locked_body=0x7f0a025a;

  public static final int indicator_locked_header=0x7f0a025b;

  public static final int info=0x7f0a025c;

  public static final int inline=0x7f0a025d;

  public static final int invisible=0x7f0a025f;

  public static final int inward=0x7f0a0260;

  public static final int italic=0x7f0a0261;

  public static final int item1=0x7f0a0262;

  public static final int item2=0x7f0a0263;

  public static final int item3=0x7f0a0264;

  public static final int item4=0x7f0a0265;

  public static final int item_touch_helper_previous_elevation=0x7f0a0266;

  public static final int jumpToEnd=0x7f0a0268;

  public static final int jumpToStart=0x7f0a0269;

  public static final int just_for_you_book_bg_ic_close=0x7f0a026a;

  public static final int just_for_you_book_bg_pic=0x7f0a026b;

  public static final int label=0x7f0a026c;

  public static final int labeled=0x7f0a026d;

  public static final int large=0x7f0a026e;

  public static final int layout=0x7f0a026f;

  public static final int left=0x7f0a0270;

  public static final int leftToRight=0x7f0a0271;

  public static final int light=0x7f0a0274;

  public static final int limited_time_left=0x7f0a0275;

  public static final int line=0x7f0a0276;

  public static final int line1=0x7f0a0277;

  public static final int line3=0x7f0a0278;

  public static final int linear=0x7f0a0279;

  public static final int listMode=0x7f0a027b;

  public static final int list_item=0x7f0a027c;

  public static final int loPageTurningPoint=0x7f0a027d;

  public static final int load_more_load_complete_view=0x7f0a027e;

  public static final int load_more_load_end_view=0x7f0a027f;

  public static final int load_more_load_fail_view=0x7f0a0280;

  public static final int load_more_loading_view=0x7f0a0281;

  public static final int loading_progress=0x7f0a0282;

  public static final int loading_progress_up=0x7f0a0283;

  public static final int loading_text=0x7f0a0284;

  public static final int lottie_layer_name=0x7f0a0286;

  public static final int lunarModePanel=0x7f0a0288;

  public static final int main_text=0x7f0a0289;

  public static final int masked=0x7f0a028a;

  public static final int match_constraint=0x7f0a028b;

  public static final int match_parent=0x7f0a028c;

  public static final int material_clock_display=0x7f0a028d;

  public static final int material_clock_face=0x7f0a028e;

  public static final int material_clock_hand=0x7f0a028f;

  public static final int material_clock_period_am_button=0x7f0a0290;

  public static final int material_clock_period_pm_button=0x7f0a0291;

  public static final int material_clock_period_toggle=0x7f0a0292;

  public static final int material_hour_text_input=0x7f0a0293;

  public static final int material_hour_tv=0x7f0a0294;

  public static final int material_label=0x7f0a0295;

  public static final int material_minute_text_input=0x7f0a0296;

  public static final int material_minute_tv=0x7f0a0297;

  public static final int material_textinput_timepicker=0x7f0a0298;

  public static final int material_timepicker_cancel_button=0x7f0a0299;

  public static final int material_timepicker_container=0x7f0a029a;

  public static final int material_timepicker_edit_text=0x7f0a029b;

  public static final int material_timepicker_mode_button=0x7f0a029c;

  public static final int material_timepicker_ok_button=0x7f0a029d;

  public static final int material_timepicker_view=0x7f0a029e;

  public static final int material_value_index=0x7f0a029f;

  public static final int media_actions=0x7f0a02a1;

  public static final int message=0x7f0a02a2;

  public static final int message_container=0x7f0a02a3;

  public static final int messenger_send_button=0x7f0a02a4;

  public static final int middle=0x7f0a02a5;

  public static final int mini=0x7f0a02a6;

  public static final int minimal_fullscreen=0x7f0a02a7;

  public static final int minimal_fullscreen_view=0x7f0a02a8;

  public static final int minimal_transport_controls=0x7f0a02a9;

  public static final int minute=0x7f0a02aa;

  public static final int mirrored_text_group=0x7f0a02ab;

  public static final int miuix_animation_tag_foreground_color=0x7f0a02ac;

  public static final int miuix_animation_tag_init_layout=0x7f0a02ad;

  public static final int miuix_animation_tag_is_dragging=0x7f0a02ae;

  public static final int miuix_animation_tag_listview_pos=0x7f0a02af;

  public static final int miuix_animation_tag_set_height=0x7f0a02b0;

  public static final int miuix_animation_tag_set_width=0x7f0a02b1;

  public static final int miuix_animation_tag_touch_listener=0x7f0a02b2;

  public static final int month=0x7f0a02b3;

  public static final int month_grid=0x7f0a02b4;

  public static final int month_navigation_bar=0x7f0a02b5;

  public static final int month_navigation_fragment_toggle=0x7f0a02b6;

  public static final int month_navigation_next=0x7f0a02b7;

  public static final int month_navigation_previous=0x7f0a02b8;

  public static final int month_title=0x7f0a02b9;

  public static final int more=0x7f0a02ba;

  public static final int motion_base=0x7f0a02bb;

  public static final int mtrl_anchor_parent=0x7f0a02bc;

  public static final int mtrl_calendar_day_selector_frame=0x7f0a02bd;

  public static final int mtrl_calendar_days_of_week=0x7f0a02be;

  public static final int mtrl_calendar_frame=0x7f0a02bf;

  public static final int mtrl_calendar_main_pane=0x7f0a02c0;

  public static final int mtrl_calendar_months=0x7f0a02c1;

  public static final int mtrl_calendar_selection_frame=0x7f0a02c2;

  public static final int mtrl_calendar_text_input_frame=0x7f0a02c3;

  public static final int mtrl_calendar_year_selector_frame=0x7f0a02c4;

  public static final int mtrl_card_checked_layer_id=0x7f0a02c5;

  public static final int mtrl_child_content_container=0x7f0a02c6;

  public static final int mtrl_internal_children_alpha_tag=0x7f0a02c7;

  public static final int mtrl_motion_snapshot_view=0x7f0a02c8;

  public static final int mtrl_picker_fullscreen=0x7f0a02c9;

  public static final int mtrl_picker_header=0x7f0a02ca;

  public static final int mtrl_picker_header_selection_text=0x7f0a02cb;

  public static final int mtrl_picker_header_title_and_selection=0x7f0a02cc;

  public static final int mtrl_picker_header_toggle=0x7f0a02cd;

  public static final int mtrl_picker_text_input_date=0x7f0a02ce;

  public static final int mtrl_picker_text_input_range_end=0x7f0a02cf;

  public static final int mtrl_picker_text_input_range_start=0x7f0a02d0;

  public static final int mtrl_picker_title_text=0x7f0a02d1;

  public static final int mtrl_view_tag_bottom_padding=0x7f0a02d2;

  public static final int multi_page=0x7f0a02d3;

  public static final int multi_page_overlap=0x7f0a02d4;

  public static final int multi_page_scale=0x7f0a02d5;

  public static final int multiply=0x7f0a02d6;

  public static final int navigation_bar_item_active_indicator_view=0x7f0a02d7;

  public static final int navigation_bar_item_icon_container=0x7f0a02d8;

  public static final int navigation_bar_item_icon_view=0x7f0a02d9;

  public static final int navigation_bar_item_labels_group=0x7f0a02da;

  public static final int navigation_bar_item_large_label_view=0x7f0a02db;

  public static final int navigation_bar_item_small_label_view=0x7f0a02dc;

  public static final int navigation_header_container=0x7f0a02dd;

  public static final int neverCompleteToEnd=0x7f0a02df;

  public static final int neverCompleteToStart=0x7f0a02e0;

  public static final int never_display=0x7f0a02e1;

  public static final int next=0x7f0a02e2;

  public static final int noState=0x7f0a02e6;

  public static final int none=0x7f0a02e7;

  public static final int normal=0x7f0a02e8;

  public static final int north=0x7f0a02e9;

  public static final int notification_background=0x7f0a02eb;

  public static final int notification_main_column=0x7f0a02ec;

  public static final int notification_main_column_container=0x7f0a02ed;

  public static final int nowrap=0x7f0a02ee;

  public static final int number_of_reads=0x7f0a02ef;

  public static final int number_picker_input=0x7f0a02f0;

  public static final int off=0x7f0a02f1;

  public static final int on=0x7f0a02f2;

  public static final int onAttachStateChangeListener=0x7f0a02f3;

  public static final int onDateChanged=0x7f0a02f4;

  public static final int opaque=0x7f0a02f6;

  public static final int open_graph=0x7f0a02f7;

  public static final int outline=0x7f0a02f9;

  public static final int outward=0x7f0a02fa;

  public static final int overflow_hide=0x7f0a02fb;

  public static final int overflow_show=0x7f0a02fc;

  public static final int overshoot=0x7f0a02fd;

  public static final int packed=0x7f0a02fe;

  public static final int page=0x7f0a02ff;

  public static final int parallax=0x7f0a0300;

  public static final int parent=0x7f0a0301;

  public static final int parentPanel=0x7f0a0302;

  public static final int parentRelative=0x7f0a0303;

  public static final int parent_matrix=0x7f0a0304;

  public static final int password_toggle=0x7f0a0305;

  public static final int path=0x7f0a0306;

  public static final int pathRelative=0x7f0a0307;

  public static final int path_name=0x7f0a0308;

  public static final int pause=0x7f0a0309;

  public static final int pay_now=0x7f0a030a;

  public static final int pay_panel=0x7f0a030b;

  public static final int percent=0x7f0a030d;

  /**
   * persona__list_selected_icon sorts before every personal__ entry. After the shared prefix
   * "persona", '_' (0x5F) sorts below 'l' (0x6C), which places this name at 0x7f0a030e.
   */
  public static final int persona__list_selected_icon=0x7f0a030e;

  public static final int personal__check_in__recommend=0x7f0a030f;

  public static final int personal__check_in__task_action=0x7f0a0310;

  public static final int personal__check_in__task_list=0x7f0a0311;

  public static final int personal__check_in__task_name=0x7f0a0312;

  public static final int personal__check_in__task_reward=0x7f0a0313;

  public static final int personal__check_in__task_status=0x7f0a0314;

  /**
   * The value jumps from 0x7f0a0314 to 0x7f0a0329, so twenty values lie between the previous field
   * and this one with no field of their own.
   */
  public static final int personal__read_history_empty_view__go_bookshelf=0x7f0a0329;

  public static final int personal__read_history_empty_view_stub=0x7f0a032a;

  public static final int personal__read_history_item_add_bookshelf=0x7f0a032b;

  public static final int personal__read_history_item_view__author=0x7f0a032c;

  public static final int personal__read_history_item_view__image=0x7f0a032d;

  public static final int personal__read_history_item_view__name=0x7f0a032e;

  public static final int personal__read_history_item_view__position=0x7f0a032f;

  public static final int personal__read_history_item_view__time_flag=0x7f0a0330;

  public static final int personal__read_history_item_view__time_root=0x7f0a0331;

  public static final int personal__read_history_manager_view__delete=0x7f0a0332;

  public static final int personal__read_history_manager_view__footer_buttons=0x7f0a0333;

  public static final int personal__read_history_manager_view__header=0x7f0a0334;

  public static final int personal__read_history_manager_view__select=0x7f0a0335;

  public static final int personal__read_history_view__header=0x7f0a0336;

  public static final int personal__read_history_view__swipe_refresh_layout=0x7f0a0337;

  public static final int personal__read_history_view_loading=0x7f0a0338;

  public static final int personal__read_item_list_manager_view__header=0x7f0a0339;

  public static final int personal__unlock_manager_view__delete=0x7f0a033b;

  public static final int personal__unlock_manager_view__footer_buttons=0x7f0a033c;

  public static final int personal__unlock_manager_view__select=0x7f0a033d;

  public static final int pickers=0x7f0a033e;

  public static final int pin=0x7f0a033f;

  public static final int popup_arrow=0x7f0a0340;

  public static final int position=0x7f0a0341;

  public static final int postLayout=0x7f0a0342;

  public static final int preferences_detail=0x7f0a0343;

  public static final int preferences_header=0x7f0a0344;

  public static final int preferences_sliding_pane_layout=0x7f0a0345;

  public static final int prev=0x7f0a0346;

  public static final int progress=0x7f0a0347;

  public static final int progress_bar=0x7f0a0348;

  public static final int progress_circular=0x7f0a0349;

  public static final int progress_horizontal=0x7f0a034a;

  public static final int progress_percent=0x7f0a034b;

  public static final int radio=0x7f0a034d;

  public static final int reading__auto_pagedown_menu_view__accelerate=0x7f0a0355;

  public static final int reading__auto_pagedown_menu_view__close=0x7f0a0356;

  public static final int reading__auto_pagedown_menu_view__decelerate=0x7f0a0357;

  public static final int reading__auto_pagedown_menu_view__speed=0x7f0a0358;

  public static final int reading__chapter_end_page_error_view=0x7f0a035c;

  public static final int reading__chapter_end_page_view__others_like=0x7f0a035d;

  public static final int reading__chapter_end_page_view__related=0x7f0a035e;

  public static final int reading__chapter_end_page_view__related_change=0x7f0a035f;

  public static final int reading__chapter_end_page_view__related_header=0x7f0a0360;

  public static final int reading__chapter_end_page_view__related_item1=0x7f0a0361;

  public static final int reading__chapter_end_page_view__related_item2=0x7f0a0362;

  public static final int reading__chapter_end_page_view__related_item3=0x7f0a0363;

  public static final int reading__chapter_end_page_view__related_item4=0x7f0a0364;

  public static final int reading__chapter_end_page_view__related_margin=0x7f0a0365;

  public static final int reading__chapter_end_page_view__similar_margin=0x7f0a0366;

  public static final int reading__chapter_end_page_view_action_bar_title=0x7f0a0367;

  public static final int reading__chapter_end_page_view_add_bookshelf=0x7f0a0368;

  public static final int reading__chapter_end_page_view_add_bookshelf_container=0x7f0a0369;

  public static final int reading__chapter_end_page_view_back=0x7f0a036a;

  public static final int reading__chapter_end_page_view_change_title=0x7f0a036b;

  public static final int reading__chapter_end_page_view_go_store=0x7f0a036c;

  public static final int reading__chapter_end_page_view_loading=0x7f0a036d;

  public static final int reading__chapter_end_page_view_paragraph=0x7f0a036e;

  public static final int reading__chapter_end_page_view_scroll_view=0x7f0a036f;

  public static final int reading__chapter_end_page_view_similar_author=0x7f0a0370;

  public static final int reading__chapter_end_page_view_similar_cover_layout=0x7f0a0371;

  public static final int reading__chapter_end_page_view_similar_desc=0x7f0a0372;

  public static final int reading__chapter_end_page_view_similar_expand=0x7f0a0373;

  public static final int reading__chapter_end_page_view_similar_layout=0x7f0a0374;

  public static final int reading__chapter_end_page_view_similar_reads=0x7f0a0375;

  public static final int reading__chapter_end_page_view_similar_summary=0x7f0a0376;

  public static final int reading__chapter_end_page_view_similar_tags=0x7f0a0377;

  public static final int reading__chapter_end_page_view_similar_title=0x7f0a0378;

  public static final int reading__chapter_end_page_view_tip=0x7f0a0379;

  public static final int reading__chapter_end_page_view_to_top=0x7f0a037a;

  public static final int reading__chapter_end_recommend_book_add_library=0x7f0a037b;

  public static final int reading__chapter_end_recommend_book_category=0x7f0a037c;

  public static final int reading__chapter_end_recommend_book_cover=0x7f0a037d;

  public static final int reading__chapter_end_recommend_book_summary=0x7f0a037e;

  public static final int reading__chapter_end_recommend_book_tag=0x7f0a037f;

  public static final int reading__chapter_end_recommend_book_title=0x7f0a0380;

  public static final int reading__chapter_end_recommend_first_book=0x7f0a0381;

  public static final int reading__chapter_end_recommend_second_book=0x7f0a0382;

  public static final int reading__chapter_end_recommend_title=0x7f0a0383;

  public static final int reading__chapter_error_view__name=0x7f0a0384;

  public static final int reading__chapter_error_view__retry=0x7f0a0385;

  public static final int reading__chapter_error_view__tip=0x7f0a0386;

  public static final int reading__chapter_need_pay_text_shader=0x7f0a0387;

  public static final int reading__chapter_need_pay_view__auto_next=0x7f0a0388;

  public static final int reading__chapter_need_pay_view__balance=0x7f0a0389;

  public static final int reading__chapter_need_pay_view__balance_divider=0x7f0a038a;

  public static final int reading__chapter_need_pay_view__divider_text=0x7f0a038b;

  public static final int reading__chapter_need_pay_view__divider_text_summary=0x7f0a038c;

  public static final int reading__chapter_need_pay_view__name=0x7f0a038d;

  public static final int reading__chapter_need_pay_view__price=0x7f0a038e;

  public static final int reading__chapter_need_pay_view__tip=0x7f0a038f;

  public static final int reading__chapter_need_pay_view__unlock=0x7f0a0390;

  public static final int reading__chapter_need_pay_view__unlock_flash=0x7f0a0391;

  public static final int reading__chapter_need_pay_view_ad_unlock=0x7f0a0392;

  public static final int reading__chapter_need_pay_view_ad_unlock_intro=0x7f0a0393;

  public static final int reading__chapter_need_pay_view_bonus=0x7f0a0394;

  public static final int reading__chapter_need_pay_view_charge_text=0x7f0a0395;

  public static final int reading__chapter_need_pay_view_charge_text_top_up=0x7f0a0396;

  public static final int reading__chapter_need_pay_view_coin_ic=0x7f0a0397;

  public static final int reading__chapter_need_pay_view_count_down=0x7f0a0398;

  public static final int reading__chapter_need_pay_view_count_down_suffix=0x7f0a0399;

  public static final int reading__chapter_need_pay_view_count_down_view=0x7f0a039a;

  public static final int reading__chapter_need_pay_view_other_chapter_waiting=0x7f0a039b;

  public static final int reading__chapter_need_pay_view_other_chapter_waiting_container=0x7f0a039c;

  public static final int reading__chapter_need_pay_view_other_chapter_waiting_count_down=0x7f0a039d;

  public static final int reading__chapter_need_pay_view_other_chapter_waiting_loading=0x7f0a039e;

  public static final int reading__chapter_need_pay_view_remain_unlock_count=0x7f0a039f;

  public static final int reading__chapter_need_pay_view_wait_to_unlock=0x7f0a03a0;

  public static final int reading__chapter_need_pay_view_wait_to_unlock_intro=0x7f0a03a1;

  public static final int reading__chapter_need_pay_view_wait_to_unlock_rule=0x7f0a03a2;

  public static final int reading__collection_reward_list=0x7f0a03a3;

  public static final int reading__collection_reward_list_chapter_info=0x7f0a03a4;

  public static final int reading__collection_reward_list_hint=0x7f0a03a5;

  public static final int reading__collection_reward_list_item_bonus=0x7f0a03a6;

  public static final int reading__collection_reward_list_item_main=0x7f0a03a7;

  public static final int reading__collection_reward_list_item_redeemed_tag=0x7f0a03a8;

  public static final int reading__collection_reward_list_redeem=0x7f0a03a9;

  public static final int reading__collection_reward_list_title=0x7f0a03aa;

  public static final int reading__collection_reward_list_view=0x7f0a03ab;

  public static final int reading__collection_reward_redeem_bonus=0x7f0a03ac;

  public static final int reading__collection_reward_redeem_content=0x7f0a03ad;

  public static final int reading__collection_reward_redeem_text=0x7f0a03ae;

  public static final int reading__custom_font_list_view__dk_font_pacakge_description=0x7f0a03af;

  public static final int reading__custom_font_list_view__dk_font_pacakge_panel=0x7f0a03b0;

  public static final int reading__custom_font_list_view__download_all=0x7f0a03b1;

  public static final int reading__custom_font_list_view__header=0x7f0a03b2;

  public static final int reading__custom_font_list_view__list=0x7f0a03b3;

  public static final int reading__custom_font_list_view__scrollview=0x7f0a03b4;

  public static final int reading__custom_font_list_view__tab=0x7f0a03b5;

  public static final int reading__custom_font_settings_list_view=0x7f0a03b6;

  public static final int reading__custom_font_view__as_default=0x7f0a03b7;

  public static final int reading__custom_font_view__container=0x7f0a03b8;

  public static final int reading__custom_font_view__font_download_status=0x7f0a03b9;

  public static final int reading__custom_font_view__font_name=0x7f0a03ba;

  public static final int reading__custom_font_view__font_name_label=0x7f0a03bb;

  public static final int reading__custom_font_view__font_size=0x7f0a03bc;

  public static final int reading__custom_font_view__progress=0x7f0a03bd;

  public static final int reading__custom_font_view__progress_container=0x7f0a03be;

  public static final int reading__download_full_book_view__download=0x7f0a03bf;

  public static final int reading__download_full_book_view__name=0x7f0a03c0;

  public static final int reading__finish_chapter_recommend_container=0x7f0a03c1;

  public static final int reading__finish_chapter_recommend_continue=0x7f0a03c2;

  public static final int reading__finish_chapter_recommend_cover=0x7f0a03c3;

  public static final int reading__finish_chapter_recommend_recomend_info=0x7f0a03c4;

  public static final int reading__finish_chapter_recommend_recommend=0x7f0a03c5;

  public static final int reading__finish_chapter_recommend_reward_list=0x7f0a03c6;

  public static final int reading__finish_chapter_recommend_title=0x7f0a03c7;

  public static final int reading__gift_view__hint=0x7f0a03c8;

  public static final int reading__ic_view_add_to_lib=0x7f0a03c9;

  public static final int reading__jump_to_unloked_toast_view_target_chapter=0x7f0a03ca;

  public static final int reading__menu_attached_tips_view=0x7f0a03cb;

  public static final int reading__more_preference_list=0x7f0a03cc;

  public static final int reading__navigation_chapters=0x7f0a03cd;

  public static final int reading__navigation_chapters__loading=0x7f0a03ce;

  public static final int reading__navigation_current_book_chapter_info=0x7f0a03cf;

  public static final int reading__navigation_current_book_cover=0x7f0a03d0;

  public static final int reading__navigation_current_book_name=0x7f0a03d1;

  public static final int reading__navigation_current_book_status=0x7f0a03d2;

  public static final int reading__navigation_read_book_top=0x7f0a03d3;

  public static final int reading__navigation_read_book_top_container=0x7f0a03d4;

  public static final int reading__navigation_scrollbar=0x7f0a03d5;

  public static final int reading__navigation_tab_free_view__sort=0x7f0a03d6;

  public static final int reading__option_label_arrow=0x7f0a03d7;

  public static final int reading__quit_free_close=0x7f0a03d8;

  public static final int reading__quit_free_container=0x7f0a03d9;

  public static final int reading__quit_free_recommend_3fiction__category=0x7f0a03da;

  public static final int reading__quit_free_recommend_3fiction__item1=0x7f0a03db;

  public static final int reading__quit_free_recommend_3fiction__item2=0x7f0a03dc;

  public static final int reading__quit_free_recommend_3fiction__item3=0x7f0a03dd;

  public static final int reading__quit_free_recommend_3fiction__item4=0x7f0a03de;

  public static final int reading__quit_free_recommend_3fiction__item5=0x7f0a03df;

  public static final int reading__quit_free_recommend_3fiction__item6=0x7f0a03e0;

  public static final int reading__quit_free_recommend_3fiction__items=0x7f0a03e1;

  public static final int reading__quit_free_recommend_3fiction__title=0x7f0a03e2;

  public static final int reading__quit_free_recommend_card=0x7f0a03e3;

  public static final int reading__quit_free_recommend_card_cover=0x7f0a03e4;

  public static final int reading__quit_free_recommend_card_label=0x7f0a03e5;

  public static final int reading__quit_free_recommend_tag_label=0x7f0a03e6;

  public static final int reading__quit_free_title=0x7f0a03e7;

  public static final int reading__quit_limited_count_down_view=0x7f0a03e8;

  public static final int reading__quit_recommend_3fiction__item1=0x7f0a03e9;

  public static final int reading__quit_recommend_3fiction__item2=0x7f0a03ea;

  public static final int reading__quit_recommend_3fiction__item3=0x7f0a03eb;

  public static final int reading__quit_recommend_3fiction__item4=0x7f0a03ec;

  public static final int reading__quit_recommend__item_author=0x7f0a03ed;

  public static final int reading__quit_recommend__item_category=0x7f0a03ee;

  public static final int reading__quit_recommend__item_summary=0x7f0a03ef;

  public static final int reading__quit_recommend__item_title=0x7f0a03f0;

  public static final int reading__quit_recommend_card=0x7f0a03f1;

  public static final int reading__quit_recommend_card_cover=0x7f0a03f2;

  public static final int reading__quit_recommend_card_label=0x7f0a03f3;

  public static final int reading__quit_recommend_card_selected=0x7f0a03f4;

  public static final int reading__quit_recommend_tag_label=0x7f0a03f5;

  public static final int reading__reading_background_view=0x7f0a03f6;

  public static final int reading__reading_background_view__bookmark=0x7f0a03f7;

  public static final int reading__reading_email_edit_text=0x7f0a03f8;

  public static final int reading__reading_fb_edit_input_box_view=0x7f0a03f9;

  public static final int reading__reading_fb_item_icon=0x7f0a03fa;

  public static final int reading__reading_fb_item_name=0x7f0a03fb;

  public static final int reading__reading_feedback_button_submit=0x7f0a03fc;

  public static final int reading__reading_feedback_edit_input_box=0x7f0a03fd;

  public static final int reading__reading_feedback_edit_text=0x7f0a03fe;

  public static final int reading__reading_feedback_list_view=0x7f0a03ff;

  public static final int reading__reading_feedback_scroll_view=0x7f0a0400;

  public static final int reading__reading_menu_bottom_container=0x7f0a0401;

  public static final int reading__reading_menu_bottom_view__add_bookshelf=0x7f0a0402;

  public static final int reading__reading_menu_bottom_view__brightness=0x7f0a0403;

  public static final int reading__reading_menu_bottom_view__cur_chapter=0x7f0a0404;

  public static final int reading__reading_menu_bottom_view__cur_page_pos=0x7f0a0405;

  public static final int reading__reading_menu_bottom_view__enter_flow_mode=0x7f0a0406;

  public static final int reading__reading_menu_bottom_view__go_next_chapter=0x7f0a0407;

  public static final int reading__reading_menu_bottom_view__go_prev_chapter=0x7f0a0408;

  public static final int reading__reading_menu_bottom_view__main=0x7f0a0409;

  public static final int reading__reading_menu_bottom_view__more=0x7f0a040a;

  public static final int reading__reading_menu_bottom_view__navigation=0x7f0a040b;

  public static final int reading__reading_menu_bottom_view__overlay_menu_frame=0x7f0a040c;

  public static final int reading__reading_menu_bottom_view__seek_bar=0x7f0a040d;

  public static final int reading__reading_menu_bottom_view__seek_bar_status=0x7f0a040e;

  public static final int reading__reading_menu_bottom_view__sub_menu_frame=0x7f0a040f;

  public static final int reading__reading_menu_bottom_view__sub_menu_mask=0x7f0a0410;

  public static final int reading__reading_menu_bottom_view_progress_container=0x7f0a0411;

  public static final int reading__reading_menu_feedback_entry=0x7f0a0412;

  public static final int reading__reading_menu_view__back=0x7f0a0413;

  public static final int reading__reading_menu_view__title=0x7f0a0414;

  public static final int reading__reading_menu_view__top=0x7f0a0415;

  public static final int reading__reading_menu_view__top_right_panel=0x7f0a0416;

  public static final int reading__reading_new_guide__line_bottom=0x7f0a0417;

  public static final int reading__reading_new_guide__line_top=0x7f0a0418;

  public static final int reading__reading_new_guide__tap=0x7f0a0419;

  public static final int reading__reading_new_guide_arrow_anim=0x7f0a041a;

  public static final int reading__reading_options_view_font_back=0x7f0a041b;

  public static final int reading__reading_options_view_font_title=0x7f0a041c;

  public static final int reading__reading_reward_pay_bean_view__button=0x7f0a041d;

  public static final int reading__reading_reward_pay_bean_view__desc=0x7f0a041e;

  public static final int reading__reading_reward_pay_bean_view__title=0x7f0a041f;

  public static final int reading__reading_reward_reminder=0x7f0a0420;

  public static final int reading__reading_reward_reminder_content=0x7f0a0421;

  public static final int reading__reading_reward_reminder_text=0x7f0a0422;

  public static final int reading__reading_setting_chaptersview=0x7f0a0423;

  public static final int reading__reading_setting_menu_view_background=0x7f0a0424;

  public static final int reading__reading_settings_option_theme_bar=0x7f0a0425;

  public static final int reading__reading_view__curl=0x7f0a0426;

  public static final int reading__reading_view__navigation_content=0x7f0a0427;

  public static final int reading__reading_view__navigation_frame=0x7f0a0428;

  public static final int reading__reading_view__page_frame=0x7f0a0429;

  public static final int reading__recommend_reward_recommend=0x7f0a042a;

  public static final int reading__recommend_reward_reward=0x7f0a042b;

  public static final int reading__repair_cert_view__back=0x7f0a042c;

  public static final int reading__repair_cert_view__reason=0x7f0a042d;

  public static final int reading__repair_cert_view__retry=0x7f0a042e;

  public static final int reading__requery_cert_view__back=0x7f0a042f;

  public static final int reading__requery_cert_view__reason=0x7f0a0430;

  public static final int reading__requery_cert_view__retry=0x7f0a0431;

  public static final int reading__rs_sub_item_select_ic=0x7f0a0432;

  public static final int reading__rs_sub_item_title=0x7f0a0433;

  public static final int reading__rs_sub_list_options=0x7f0a0434;

  public static final int reading__selection_bar_view__bottom_panel=0x7f0a0435;

  public static final int reading__selection_bar_view__firstline=0x7f0a0436;

  public static final int reading__selection_bar_view__line1=0x7f0a0437;

  public static final int reading__selection_bar_view__line2=0x7f0a0438;

  public static final int reading__selection_bar_view__line_visible=0x7f0a0439;

  public static final int reading__setting_tab_layout=0x7f0a043a;

  public static final int reading__settings_auto_brightness_radio_button=0x7f0a043b;

  public static final int reading__settings_auto_brightness_switch_text=0x7f0a043c;

  public static final int reading__settings_bubble_seekbar_bright_bar=0x7f0a043d;

  public static final int reading__settings_bubble_seekbar_brightness=0x7f0a043e;

  public static final int reading__settings_bubble_seekbar_font_tune=0x7f0a043f;

  public static final int reading__settings_button_font_style_switch=0x7f0a0440;

  public static final int reading__settings_line_spacing_loose=0x7f0a0441;

  public static final int reading__settings_line_spacing_normal=0x7f0a0442;

  public static final int reading__settings_line_spacing_tight=0x7f0a0443;

  public static final int reading__settings_menu_progress_view=0x7f0a0444;

  public static final int reading__settings_seekbar_font_tune_bar=0x7f0a0445;

  public static final int reading__settings_title_brightness=0x7f0a0446;

  public static final int reading__settings_title_font=0x7f0a0447;

  public static final int reading__settings_title_font_style=0x7f0a0448;

  public static final int reading__settings_title_row_space=0x7f0a0449;

  public static final int reading__settings_title_theme=0x7f0a044a;

  public static final int reading__settings_view_pager2=0x7f0a044b;

  public static final int reading__toc_empty_view__icon=0x7f0a044c;

  public static final int reading__toc_empty_view__no_toc=0x7f0a044d;

  public static final int reading__toc_empty_view__no_toc_container=0x7f0a044e;

  public static final int reading__toc_item_view__chapter_status=0x7f0a044f;

  public static final int reading__toc_item_view__expand=0x7f0a0450;

  public static final int reading__toc_item_view__free_status=0x7f0a0451;

  public static final int reading__toc_item_view__lock=0x7f0a0452;

  public static final int reading__toc_item_view__page_num=0x7f0a0453;

  public static final int reading__toc_item_view__right=0x7f0a0454;

  public static final int reading__toc_item_view__root=0x7f0a0455;

  public static final int reading__toc_item_view__title=0x7f0a0456;

  public static final int reading__wait_list_empty_tip_got_it=0x7f0a0457;

  public static final int reading__wait_list_empty_tip_long_arrow=0x7f0a0458;

  public static final int reading__wait_list_empty_tip_text=0x7f0a0459;

  public static final int reading__wait_list_introduce_tip_group=0x7f0a045a;

  public static final int reading__wait_to_unlock_right_dialog_close=0x7f0a045b;

  public static final int reading__wait_to_unlock_right_dialog_content=0x7f0a045c;

  public static final int reading__wait_to_unlock_right_dialog_hint=0x7f0a045d;

  public static final int reading__wait_to_unlock_right_dialog_use=0x7f0a045e;

  /**
   * reading_more_preference_item_checkbox follows the last reading__ entry because '_' sorts below
   * 'm'. 0x7f0a045f is skipped between 0x7f0a045e and this field's 0x7f0a0460.
   */
  public static final int reading_more_preference_item_checkbox=0x7f0a0460;

  public static final int reading_more_preference_item_layout=0x7f0a0461;

  public static final int reading_more_preference_item_pick=0x7f0a0462;

  public static final int reading_more_preference_item_title=0x7f0a0463;

  public static final int reading_recommend_bottom_card_free_book=0x7f0a0464;

  public static final int reading_recommend_bottom_card_free_title=0x7f0a0465;

  public static final int recommend_book_name=0x7f0a0466;

  public static final int recommend_book_recyclerView=0x7f0a0467;

  public static final int record_list=0x7f0a0468;

  public static final int rectangles=0x7f0a0469;

  public static final int recycler_view=0x7f0a046a;

  public static final int relativeLayout=0x7f0a046b;

  public static final int reminder_check_in_dialog_bg_layout=0x7f0a046c;

  public static final int reminder_check_in_dialog_days=0x7f0a046d;

  public static final int reminder_check_in_dialog_number=0x7f0a046e;

  public static final int reminder_check_in_dialog_words=0x7f0a046f;

  public static final int remove_action_button=0x7f0a0470;

  public static final int restart=0x7f0a0472;

  public static final int reverse=0x7f0a0473;

  public static final int reverseSawtooth=0x7f0a0474;

  public static final int rew=0x7f0a0475;

  public static final int reward_bonus_view=0x7f0a0476;

  public static final int reward_center_background_blue=0x7f0a0477;

  public static final int reward_percent_text=0x7f0a0478;

  public static final int reward_text=0x7f0a0479;

  public static final int right=0x7f0a047a;

  public static final int rightToLeft=0x7f0a047b;

  public static final int right_icon=0x7f0a047c;

  public static final int right_side=0x7f0a047d;

  public static final int round_rect=0x7f0a047e;

  public static final int rounded=0x7f0a047f;

  public static final int row=0x7f0a0480;

  public static final int row_index_key=0x7f0a0481;

  public static final int row_reverse=0x7f0a0482;

  public static final int rtl=0x7f0a0483;

  public static final int rule_of_bonus=0x7f0a0484;

  public static final int rule_of_bonus_detail=0x7f0a0485;

  public static final int rule_of_bonus_detail2=0x7f0a0486;

  public static final int rule_of_bonus_detail3=0x7f0a0487;

  public static final int rule_of_bonus_detail4=0x7f0a0488;

  public static final int rule_of_sign_in_detail2=0x7f0a0489;

  public static final int rule_of_sign_in_detail_1=0x7f0a048a;

  public static final int rule_of_sign_in_gift_detail3=0x7f0a048b;

  public static final int rule_title_of_check_in=0x7f0a048c;

  public static final int rules_description_scroll_view=0x7f0a048d;

  public static final int save_non_transition_alpha=0x7f0a048e;

  public static final int save_overlay_view=0x7f0a048f;

  public static final int sawtooth=0x7f0a0490;

  public static final int scale=0x7f0a0491;

  public static final int scanning_cancel=0x7f0a0492;

  public static final int scanning_info=0x7f0a0493;

  public static final int scanning_type=0x7f0a0494;

  public static final int screen=0x7f0a0495;

  public static final int scrollIndicatorDown=0x7f0a0497;

  public static final int scrollIndicatorUp=0x7f0a0498;

  /**
   * Four names share the stem scroll and sort by the character that follows it:
   * scrollIndicatorDown and scrollIndicatorUp, then scrollView, scroll_view and scrollable. Their
   * values run from 0x7f0a0497 to 0x7f0a049b without a break.
   */
  public static final int scrollView=0x7f0a0499;

  public static final int scroll_view=0x7f0a049a;

  public static final int scrollable=0x7f0a049b;

  public static final int search_badge=0x7f0a049c;

  public static final int search_bar=0x7f0a049d;

  public static final int search_button=0x7f0a049e;

  public static final int search_close_btn=0x7f0a049f;

  public static final int search_container=0x7f0a04a0;

  public static final int search_edit_frame=0x7f0a04a1;

  public static final int search_go_btn=0x7f0a04a2;

  public static final int search_mag_icon=0x7f0a04a3;

  public static final int search_mask=0x7f0a04a4;

  public static final int search_panel=0x7f0a04a5;

  public static final int search_plate=0x7f0a04a6;

  public static final int search_src_text=0x7f0a04a7;

  public static final int search_text_cancel=0x7f0a04a8;

  public static final int search_voice_btn=0x7f0a04a9;

  public static final int seekbar=0x7f0a04aa;

  public static final int seekbar_background_semicircle=0x7f0a04ab;

  public static final int seekbar_value=0x7f0a04ac;

  public static final int select_dialog_listview=0x7f0a04ad;

  public static final int selected=0x7f0a04ae;

  public static final int selection_type=0x7f0a04af;

  public static final int self=0x7f0a04b0;

  public static final int set_action_button_icon=0x7f0a04b1;

  public static final int set_action_button_visibility=0x7f0a04b2;

  public static final int settings=0x7f0a04b3;

  public static final int sharedValueSet=0x7f0a04b4;

  public static final int sharedValueUnset=0x7f0a04b5;

  public static final int shelf__grid_book_downloaded=0x7f0a04b6;

  public static final int shelf__grid_book_name=0x7f0a04b7;

  public static final int shelf__grid_cover_container=0x7f0a04b8;

  public static final int shelf__grid_cover_view=0x7f0a04b9;

  public static final int shelf__grid_left_tag_view=0x7f0a04ba;

  public static final int shelf__grid_progress_view=0x7f0a04bb;

  public static final int shelf__grid_selected_icon=0x7f0a04bc;

  public static final int shelf__grid_status_label_view=0x7f0a04bd;

  public static final int shelf__grid_status_text_bg_view=0x7f0a04be;

  public static final int shelf__grid_status_text_view=0x7f0a04bf;

  public static final int shelf__grid_status_view=0x7f0a04c0;

  public static final int shelf__list_book_downloaded=0x7f0a04c1;

  public static final int shelf__list_book_name=0x7f0a04c2;

  public static final int shelf__list_chapter_update_bubble=0x7f0a04c3;

  public static final int shelf__list_continue_read=0x7f0a04c4;

  public static final int shelf__list_cover_view=0x7f0a04c5;

  public static final int shelf__list_preset_book_subtitle=0x7f0a04c6;

  public static final int shelf__list_selected_icon=0x7f0a04c7;

  public static final int shelf__list_subtitle=0x7f0a04c8;

  public static final int shortcut=0x7f0a04c9;

  public static final int show_split_action_bar=0x7f0a04cd;

  public static final int sides=0x7f0a04ce;

  public static final int sin=0x7f0a04d2;

  public static final int skipped=0x7f0a04d4;

  public static final int sku_currency=0x7f0a04d5;

  public static final int sku_item_layout=0x7f0a04d6;

  public static final int sku_list=0x7f0a04d7;

  public static final int sku_price=0x7f0a04d8;

  public static final int slide=0x7f0a04d9;

  public static final int small=0x7f0a04da;

  public static final int smooth=0x7f0a04db;

  public static final int snackbar_action=0x7f0a04dc;

  public static final int snackbar_text=0x7f0a04dd;

  public static final int software=0x7f0a04e0;

  public static final int south=0x7f0a04e1;

  public static final int space_around=0x7f0a04e2;

  public static final int space_between=0x7f0a04e3;

  public static final int space_evenly=0x7f0a04e4;

  public static final int spacer=0x7f0a04e5;

  public static final int special_effects_controller_view_tag=0x7f0a04e6;

  public static final int spinner=0x7f0a04e7;

  public static final int spinner_dropdown_container=0x7f0a04e8;

  public static final int spline=0x7f0a04f2;

  public static final int split_action_bar=0x7f0a04f3;

  public static final int spread=0x7f0a04f4;

  public static final int spread_inside=0x7f0a04f5;

  public static final int spring=0x7f0a04f6;

  public static final int square=0x7f0a04f7;

  public static final int src_atop=0x7f0a04f8;

  public static final int src_in=0x7f0a04f9;

  public static final int src_over=0x7f0a04fa;

  public static final int srl_classics_arrow=0x7f0a04fb;

  public static final int srl_classics_center=0x7f0a04fc;

  public static final int srl_classics_progress=0x7f0a04fd;

  public static final int srl_classics_title=0x7f0a04fe;

  public static final int srl_classics_update=0x7f0a04ff;

  public static final int standard=0x7f0a0500;

  public static final int start=0x7f0a0501;

  public static final int startHorizontal=0x7f0a0502;

  public static final int startToEnd=0x7f0a0503;

  public static final int startVertical=0x7f0a0504;

  public static final int start_guideline=0x7f0a0505;

  public static final int staticLayout=0x7f0a0506;

  public static final int staticPostLayout=0x7f0a0507;

  public static final int status_bar_latest_event_content=0x7f0a0508;

  public static final int stop=0x7f0a0509;

  public static final int store__banner_view=0x7f0a050a;

  public static final int store__column1_book_list_books=0x7f0a050b;

  public static final int store__column1_book_list_more=0x7f0a050c;

  public static final int store__column1_book_list_title=0x7f0a050d;

  public static final int store__feed_book_add_shelf=0x7f0a050e;

  public static final int store__feed_book_category=0x7f0a050f;

  public static final int store__feed_book_common_author=0x7f0a0510;

  public static final int store__feed_book_common_cover=0x7f0a0511;

  public static final int store__feed_book_common_detail=0x7f0a0512;

  public static final int store__feed_book_common_summary=0x7f0a0513;

  public static final int store__feed_book_common_title=0x7f0a0514;

  public static final int store__feed_book_cover_card=0x7f0a0515;

  public static final int store__feed_book_left_tag=0x7f0a0516;

  public static final int store__feed_book_popular=0x7f0a0517;

  public static final int store__feed_book_right_tag=0x7f0a0518;

  public static final int store__feed_book_score=0x7f0a0519;

  public static final int store__feed_book_score_tv=0x7f0a051a;

  public static final int store__feed_book_start_read=0x7f0a051b;

  public static final int store__feed_detail_common_cover=0x7f0a051c;

  public static final int store__feed_detail_common_detail=0x7f0a051d;

  public static final int store__feed_detail_common_label=0x7f0a051e;

  public static final int store__feed_detail_common_title=0x7f0a051f;

  public static final int store__feed_detail_cover_card=0x7f0a0520;

  public static final int store__feed_detail_left_tag=0x7f0a0521;

  public static final int store__feed_detail_right_tag=0x7f0a0522;

  public static final int store__feed_fiction_cover=0x7f0a0523;

  public static final int store__feed_fiction_cover_label=0x7f0a0524;

  public static final int store__feed_fiction_detail=0x7f0a0525;

  public static final int store__feed_fiction_right_tag=0x7f0a0526;

  public static final int store__feed_fiction_title=0x7f0a0527;

  public static final int store__feed_view__content=0x7f0a0528;

  public static final int store__feed_view__error=0x7f0a0529;

  public static final int store__feed_view__first_load=0x7f0a052a;

  public static final int store__feed_view__refresh_layout=0x7f0a052b;

  public static final int store__fiction_detail__pager_tab_item__text=0x7f0a052c;

  public static final int store__fiction_detail_cover_image_view=0x7f0a052d;

  public static final int store__fiction_detail_view__add_to_bookshelf=0x7f0a052e;

  public static final int store__fiction_detail_view__add_to_bookshelf_icon=0x7f0a052f;

  public static final int store__fiction_detail_view__add_to_bookshelf_text=0x7f0a0530;

  public static final int store__fiction_detail_view__background=0x7f0a0531;

  public static final int store__fiction_detail_view__chapter_length=0x7f0a0532;

  public static final int store__fiction_detail_view__chapter_more=0x7f0a0533;

  public static final int store__fiction_detail_view__chapter_title=0x7f0a0534;

  public static final int store__fiction_detail_view__chapters=0x7f0a0535;

  public static final int store__fiction_detail_view__desc=0x7f0a0536;

  public static final int store__fiction_detail_view__download=0x7f0a0537;

  public static final int store__fiction_detail_view__header=0x7f0a0538;

  public static final int store__fiction_detail_view__header_author=0x7f0a0539;

  public static final int store__fiction_detail_view__header_cover=0x7f0a053a;

  public static final int store__fiction_detail_view__header_covers=0x7f0a053b;

  public static final int store__fiction_detail_view__header_tags=0x7f0a053c;

  public static final int store__fiction_detail_view__header_title=0x7f0a053d;

  public static final int store__fiction_detail_view__intro=0x7f0a053e;

  public static final int store__fiction_detail_view__iv_back=0x7f0a053f;

  public static final int store__fiction_detail_view__ll_loading=0x7f0a0540;

  public static final int store__fiction_detail_view__ll_loading_bg=0x7f0a0541;

  public static final int store__fiction_detail_view__net_error=0x7f0a0542;

  public static final int store__fiction_detail_view__pager_item_recycler_view=0x7f0a0543;

  public static final int store__fiction_detail_view__recommend_title_title=0x7f0a0544;

  public static final int store__fiction_detail_view__rl_bottom=0x7f0a0545;

  public static final int store__fiction_detail_view__score=0x7f0a0546;

  public static final int store__fiction_detail_view__score_star=0x7f0a0547;

  public static final int store__fiction_detail_view__score_tv_age=0x7f0a0548;

  public static final int store__fiction_detail_view__score_tv_num=0x7f0a0549;

  public static final int store__fiction_detail_view__score_tv_score=0x7f0a054a;

  public static final int store__fiction_detail_view__scroll_view=0x7f0a054b;

  public static final int store__fiction_detail_view__second_divider=0x7f0a054c;

  public static final int store__fiction_detail_view__statement__content=0x7f0a054d;

  public static final int store__fiction_detail_view__top_bar=0x7f0a054e;

  public static final int store__fiction_detail_view__tv_read=0x7f0a054f;

  public static final int store__fiction_detail_view__tv_title=0x7f0a0550;

  public static final int store__fiction_detail_view_intro__iv_expand=0x7f0a0551;

  public static final int store__fiction_detail_view_intro__tv_intro=0x7f0a0552;

  public static final int store__fiction_detail_view_item__tv=0x7f0a0553;

  public static final int store__fiction_detail_view_item__tv_status=0x7f0a0554;

  public static final int store__fiction_tag=0x7f0a0555;

  public static final int store__fiction_tag_img=0x7f0a0556;

  public static final int store__fiction_tag_label=0x7f0a0557;

  public static final int store__fiction_toc_item_view__chapter_icon_free=0x7f0a0558;

  public static final int store__fiction_toc_item_view__chapter_status=0x7f0a0559;

  public static final int store__fiction_toc_item_view__title=0x7f0a055a;

  public static final int store__recommend_fiction_view__header=0x7f0a055b;

  public static final int store__recommend_fiction_view__ll_loading=0x7f0a055c;

  public static final int store__recommend_fiction_view__net_error=0x7f0a055d;

  public static final int store__recommend_fiction_view__recycler_view=0x7f0a055e;

  public static final int store__row1_scroll_books=0x7f0a055f;

  public static final int store__row1_scroll_more=0x7f0a0560;

  public static final int store__row1_scroll_title=0x7f0a0561;

  public static final int store__wait_unlock_empty_view__go_bookshelf=0x7f0a0563;

  public static final int store__wait_unlock_empty_view_no_items=0x7f0a0564;

  public static final int store__wait_unlock_empty_view_stub=0x7f0a0565;

  public static final int store__wait_unlock_item_book_chapter=0x7f0a0566;

  public static final int store__wait_unlock_item_book_countdown_view=0x7f0a0567;

  public static final int store__wait_unlock_item_book_edit_icon=0x7f0a0568;

  public static final int store__wait_unlock_item_book_title=0x7f0a0569;

  public static final int store__wait_unlock_item_view_cover_image=0x7f0a056a;

  public static final int store__wait_unlock_view__swipe_refresh_layout=0x7f0a056b;

  public static final int store__wait_unlock_view_loading=0x7f0a056c;

  public static final int store_feed_book_item1=0x7f0a056d;

  public static final int store_feed_book_item2=0x7f0a056e;

  public static final int store_feed_book_item3=0x7f0a056f;

  public static final int store_feed_book_item4=0x7f0a0570;

  public static final int store_feed_footer=0x7f0a0571;

  public static final int store_fiction_copyright_item_textview=0x7f0a0572;

  public static final int store_fiction_count_down_status_label=0x7f0a0573;

  public static final int store_fiction_count_down_status_prefix_words=0x7f0a0574;

  public static final int store_fiction_page_count_down_view=0x7f0a0575;

  public static final int store_free_count_down_textview_prefix=0x7f0a0576;

  public static final int store_free_count_down_view=0x7f0a0577;

  public static final int store_gift_tip_group=0x7f0a0578;

  public static final int store_purchase_title=0x7f0a0579;

  public static final int store_recommend_bottom_card_free_book=0x7f0a057a;

  public static final int store_reminder_more_below_bg=0x7f0a057b;

  public static final int store_switch_lang_button_submit=0x7f0a057c;

  public static final int store_switch_lang_dialog_close=0x7f0a057d;

  public static final int store_switch_lang_dialog_title=0x7f0a057e;

  public static final int store_switch_lang_recycler_view=0x7f0a057f;

  /**
   * The value jumps from 0x7f0a057f to 0x7f0a0585, leaving 0x7f0a0580 through 0x7f0a0584 with no
   * field.
   */
  public static final int stretch=0x7f0a0585;

  public static final int sub_text=0x7f0a0586;

  public static final int submenuarrow=0x7f0a0587;

  public static final int submit_area=0x7f0a0588;

  public static final int subtitle=0x7f0a0589;

  public static final int surfaceView=0x7f0a058b;

  public static final int switchWidget=0x7f0a0595;

  public static final int tabMode=0x7f0a0596;

  public static final int tag_accessibility_actions=0x7f0a0597;

  public static final int tag_accessibility_clickable_spans=0x7f0a0598;

  public static final int tag_accessibility_heading=0x7f0a0599;

  public static final int tag_accessibility_pane_title=0x7f0a059a;

  public static final int tag_alphabet_indexer_item=0x7f0a059b;

  public static final int tag_auto_log__config=0x7f0a059c;

  public static final int tag_auto_log__event_set=0x7f0a059d;

  public static final int tag_auto_log__extra_info=0x7f0a059e;

  public static final int tag_auto_log__item_index=0x7f0a059f;

  public static final int tag_auto_log__layout_id=0x7f0a05a0;

  public static final int tag_dark_bg_color=0x7f0a05a1;

  public static final int tag_dark_layer_res=0x7f0a05a2;

  public static final int tag_dark_tint_color=0x7f0a05a3;

  public static final int tag_on_apply_window_listener=0x7f0a05a4;

  public static final int tag_on_receive_content_listener=0x7f0a05a5;

  public static final int tag_on_receive_content_mime_types=0x7f0a05a6;

  public static final int tag_popup_menu_item=0x7f0a05a7;

  public static final int tag_screen_reader_focusable=0x7f0a05a8;

  public static final int tag_spinner_dropdown_view=0x7f0a05a9;

  public static final int tag_spinner_dropdown_view_double_line=0x7f0a05aa;

  public static final int tag_state_description=0x7f0a05ab;

  public static final int tag_status_chapter_end_expose=0x7f0a05ac;

  public static final int tag_transition_group=0x7f0a05ad;

  public static final int tag_unhandled_key_event_manager=0x7f0a05ae;

  public static final int tag_unhandled_key_listeners=0x7f0a05af;

  public static final int tag_window_insets_animation_callback=0x7f0a05b0;

  public static final int test_checkbox_android_button_tint=0x7f0a05b1;

  public static final int test_checkbox_app_button_tint=0x7f0a05b2;

  public static final int test_radiobutton_android_button_tint=0x7f0a05b3;

  public static final int test_radiobutton_app_button_tint=0x7f0a05b4;

  public static final int text=0x7f0a05b5;

  public static final int text2=0x7f0a05b6;

  public static final int textSpacerNoButtons=0x7f0a05b8;

  public static final int textSpacerNoTitle=0x7f0a05b9;

  public static final int textWatcher=0x7f0a05bc;

  public static final int text_group=0x7f0a05bd;

  public static final int text_input_end_icon=0x7f0a05be;

  public static final int text_input_error_icon=0x7f0a05bf;

  public static final int text_input_start_icon=0x7f0a05c0;

  public static final int textinput_counter=0x7f0a05c1;

  public static final int textinput_error=0x7f0a05c2;

  public static final int textinput_helper_text=0x7f0a05c3;

  public static final int textinput_placeholder=0x7f0a05c4;

  public static final int textinput_prefix_text=0x7f0a05c5;

  public static final int textinput_suffix_text=0x7f0a05c6;

  public static final int textureView=0x7f0a05c7;

  public static final int time=0x7f0a05c8;

  public static final int timePicker=0x7f0a05c9;

  public static final int timePickerLayout=0x7f0a05ca;

  public static final int time_current=0x7f0a05cb;

  public static final int time_end=0x7f0a05cc;

  public static final int time_interpunct=0x7f0a05cd;

  public static final int title=0x7f0a05d1;

  public static final int titleDividerNoCustom=0x7f0a05d2;

  public static final int title_bar=0x7f0a05d3;

  public static final int title_bar_left=0x7f0a05d4;

  public static final int title_bar_right=0x7f0a05d5;

  public static final int title_layout=0x7f0a05d6;

  public static final int title_template=0x7f0a05d7;

  public static final int title_text=0x7f0a05d8;

  public static final int top=0x7f0a05da;

  public static final int topPanel=0x7f0a05db;

  public static final int top_panel=0x7f0a05dc;

  public static final int touch_outside=0x7f0a05e0;

  public static final int tracking_progress=0x7f0a05e1;

  public static final int tracking_progress_label=0x7f0a05e2;

  public static final int tracking_progress_up=0x7f0a05e3;

  public static final int tracking_progress_up_container=0x7f0a05e4;

  public static final int tracking_progress_up_label=0x7f0a05e5;

  public static final int transition_current_scene=0x7f0a05e8;

  public static final int transition_layout_save=0x7f0a05e9;

  public static final int transition_position=0x7f0a05ea;

  public static final int transition_scene_layoutid_cache=0x7f0a05eb;

  public static final int transition_transform=0x7f0a05ec;

  public static final int transparentDark=0x7f0a05ed;

  public static final int transparentLight=0x7f0a05ee;

  public static final int triangle=0x7f0a05ef;

  public static final int tv_prompt=0x7f0a05f0;

  public static final int unchecked=0x7f0a05f1;

  public static final int uniform=0x7f0a05f2;

  public static final int unknown=0x7f0a05f3;

  public static final int unlabeled=0x7f0a05f4;

  public static final int up=0x7f0a05f5;

  /**
   * Moves from 0x7f0a05f5 to 0x7f0a05fb, so the five values in between have no field in this
   * table.
   */
  public static final int vertical=0x7f0a05fb;

  public static final int vertical_only=0x7f0a05fc;

  public static final int view_offset_helper=0x7f0a05fd;

  public static final int view_pager=0x7f0a05fe;

  public static final int view_transition=0x7f0a05ff;

  public static final int view_tree_lifecycle_owner=0x7f0a0600;

  public static final int view_tree_saved_state_registry_owner=0x7f0a0601;

  public static final int view_tree_view_model_store_owner=0x7f0a0602;

  public static final int visible=0x7f0a0603;

  public static final int visible_removing_fragment_view_tag=0x7f0a0604;

  public static final int vp_main=0x7f0a0605;

  /**
   * The value jumps from 0x7f0a0605 to 0x7f0a060f, so nine values lie between the previous field
   * and this one.
   */
  public static final int welcome_check_in_dialog_above_background=0x7f0a060f;

  public static final int welcome_check_in_dialog_below_background=0x7f0a0610;

  public static final int welfare_bonus_sign_success_ic_bg=0x7f0a0612;

  public static final int welfare_check_item_view_bg=0x7f0a0613;

  public static final int welfare_check_item_view_bg1=0x7f0a0614;

  public static final int welfare_check_item_view_bg2=0x7f0a0615;

  public static final int welfare_check_item_view_bg3=0x7f0a0616;

  public static final int welfare_check_item_view_bg4=0x7f0a0617;

  public static final int welfare_check_item_view_bg5=0x7f0a0618;

  public static final int welfare_check_item_view_bg6=0x7f0a0619;

  public static final int welfare_check_item_view_layout=0x7f0a061a;

  public static final int welfare_see_ad_button=0x7f0a061b;

  public static final int west=0x7f0a061c;

  public static final int wide=0x7f0a061d;

  public static final int withinBounds=0x7f0a061f;

  public static final int worm=0x7f0a0620;

  public static final int wrap=0x7f0a0621;

  public static final int wrap_content=0x7f0a0622;

  public static final int wrap_content_constrained=0x7f0a0623;

  public static final int wrap_reverse=0x7f0a0624;

  public static final int x_left=0x7f0a0625;

  public static final int x_right=0x7f0a0626;

  public static final int year=0x7f0a0627;

  /**
   * Sets the largest value in the table. 0x628 is 6 × 256 + 2 × 16 + 8 = 1576, so this value is
   * 2131361792 + 1576 = 2131363368 in decimal. It stays well below Integer.MAX_VALUE, 2147483647.
   */
  public static final int zero_corner_chip=0x7f0a0628;
}
