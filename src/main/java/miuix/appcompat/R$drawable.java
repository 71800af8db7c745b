/*
 * Holds a table of int identifiers for drawables as public static final fields that other code
 * reads by name. There are no methods, so nothing here runs except class initialization. Read top
 * to bottom, the values only rise and the names follow sorted order, but the values sometimes jump
 * ahead, so no identifier can be derived from another by adding an offset. Most fields are
 * compile-time constants that the Java compiler copies into any class reading them. Five are blank
 * finals set in the static block at the end, so reads of those go through this class at run time
 * and first make it initialize.
 */
package miuix.appcompat;

/**
 * Declared final and holding only static fields, so it is used through the class name and never
 * extended. The dollar sign is a legal identifier character, and it is also how Java writes the
 * binary name of a nested class. This top-level class therefore carries the binary name that a
 * class drawable nested in a class R of package miuix.appcompat would have.
 */
public final class R$drawable {
    /**
     * Every value here starts with the hex digits 0x7f08 and is below 0x80000000, so each one is a
     * positive int. As a worked number, 0x7f080064 is 0x7f08 × 65536 + 0x64 = 2131230720 + 100 =
     * 2131230820, which is the decimal form the value takes when an int is printed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080064;
    public static final int abc_action_bar_item_background_material = 0x7f080065;
    /**
     * Values follow the sorted order of the names. abc_btn_borderless_material is 0x7f080066, and
     * the next name, abc_btn_check_material, is 0x7f080067, because 'b' sorts before 'c'. Renaming
     * a field without changing its value would break that ascending order. Callers should depend
     * on the field name, not on its position or on arithmetic with its value.
     */
    public static final int abc_btn_borderless_material = 0x7f080066;
    public static final int abc_btn_check_material = 0x7f080067;
    /**
     * A name that extends an earlier one sorts right after it. abc_btn_check_material is
     * 0x7f080067 and its _anim form is 0x7f080068. Both come ahead of abc_btn_check_to_on_mtrl_000
     * at 0x7f080069, because 'm' sorts before 't'.
     */
    public static final int abc_btn_check_material_anim = 0x7f080068;
    /**
     * The suffixes _000 and _015 are part of the names and sort as text, not as numbers. The two
     * fields still take the adjacent values 0x7f080069 and 0x7f08006a.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080069;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006a;
    public static final int abc_btn_colored_material = 0x7f08006b;
    public static final int abc_btn_default_mtrl_shape = 0x7f08006c;
    /**
     * The four radio entries repeat the order of the four check entries above, at 0x7f08006d to
     * 0x7f080070 against 0x7f080067 to 0x7f08006a. The colored and default_mtrl_shape entries sort
     * between the two groups.
     */
    public static final int abc_btn_radio_material = 0x7f08006d;
    public static final int abc_btn_radio_material_anim = 0x7f08006e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080070;
    /**
     * The suffixes 00001 and 00012 also compare as text. 0x7f080071 and 0x7f080072 are adjacent
     * because no other name in this table sorts between them.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080071;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080072;
    /**
     * The abc_cab_background entries take 0x7f080073 to 0x7f080075. internal_bg comes first
     * because 'i' sorts before 't'. top_material comes before top_mtrl_alpha because 'a' sorts
     * before 't' in the word after top_.
     */
    public static final int abc_cab_background_internal_bg = 0x7f080073;
    public static final int abc_cab_background_top_material = 0x7f080074;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080075;
    public static final int abc_control_background_material = 0x7f080076;
    public static final int abc_dialog_material_background = 0x7f080077;
    public static final int abc_edit_text_material = 0x7f080078;
    /**
     * The abc_ic_ entries take 0x7f080079 through 0x7f080085, which is thirteen values in a row
     * with no skips, so here each field is its predecessor plus one. That is a fact of this
     * stretch of the table, not a rule that other code may count on.
     */
    public static final int abc_ic_ab_back_material = 0x7f080079;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007a;
    public static final int abc_ic_clear_material = 0x7f08007b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007c;
    public static final int abc_ic_go_search_api_material = 0x7f08007d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007f;
    public static final int abc_ic_menu_overflow_material = 0x7f080080;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080081;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080082;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080083;
    public static final int abc_ic_search_api_material = 0x7f080084;
    public static final int abc_ic_voice_search_api_material = 0x7f080085;
    /**
     * The holo entries come in _dark/_light pairs whose values differ by one, for example
     * 0x7f080086 and 0x7f080087. Because 'd' sorts before 'l', the _dark member of a pair that
     * differs only by that suffix always sits below its _light partner in this table.
     */
    public static final int abc_item_background_holo_dark = 0x7f080086;
    public static final int abc_item_background_holo_light = 0x7f080087;
    public static final int abc_list_divider_material = 0x7f080088;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080089;
    public static final int abc_list_focused_holo = 0x7f08008a;
    public static final int abc_list_longpressed_holo = 0x7f08008b;
    public static final int abc_list_pressed_holo_dark = 0x7f08008c;
    public static final int abc_list_pressed_holo_light = 0x7f08008d;
    /**
     * The list_selector entries keep the pairing: background_transition, disabled and plain holo
     * each take two adjacent values, from 0x7f08008e to 0x7f080093.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08008f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080090;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080091;
    public static final int abc_list_selector_holo_dark = 0x7f080092;
    public static final int abc_list_selector_holo_light = 0x7f080093;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080094;
    public static final int abc_popup_background_mtrl_mult = 0x7f080095;
    /**
     * The three ratingbar entries sort as indicator, material and small, which gives 0x7f080096,
     * 0x7f080097 and 0x7f080098.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f080096;
    public static final int abc_ratingbar_material = 0x7f080097;
    public static final int abc_ratingbar_small_material = 0x7f080098;
    /**
     * The scrubber and seekbar entries run without a skip from 0x7f080099 to 0x7f0800a0. The
     * control_off entry sorts before control_to_pressed because 'o' sorts before 't'.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080099;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009d;
    public static final int abc_seekbar_thumb_material = 0x7f08009e;
    public static final int abc_seekbar_tick_mark_material = 0x7f08009f;
    public static final int abc_seekbar_track_material = 0x7f0800a0;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a1;
    public static final int abc_spinner_textfield_background_material = 0x7f0800a2;
    /**
     * The value after 0x7f0800a2 in this table is 0x7f0800a5, so neighbouring fields are not
     * always one apart. Computing abc_switch_thumb_material as
     * abc_spinner_textfield_background_material + 1 would give 0x7f0800a3, a value that no field
     * here holds.
     */
    public static final int abc_switch_thumb_material = 0x7f0800a5;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800a6;
    public static final int abc_tab_indicator_material = 0x7f0800a7;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a8;
    public static final int abc_text_cursor_material = 0x7f0800a9;
    /**
     * Here the step is four: abc_text_cursor_material is 0x7f0800a9 and
     * abc_textfield_activated_mtrl_alpha is 0x7f0800ad. The plain text_ name sorts first because
     * '_' comes before 'f'.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ad;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ae;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800af;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b0;
    public static final int abc_textfield_search_material = 0x7f0800b1;
    /**
     * abc_vector_test at 0x7f0800b2 is the last abc_ entry. The btn_ entries that follow start at
     * 0x7f0800de, a step of 0x2c, which is 44.
     */
    public static final int abc_vector_test = 0x7f0800b2;
    public static final int btn_bg_dark = 0x7f0800de;
    public static final int btn_bg_light = 0x7f0800df;
    /**
     * The checkbox entries interleave states and transitions. checked is 0x7f0800e0,
     * checked_to_unchecked is 0x7f0800e1, unchecked is 0x7f0800e2 and unchecked_to_checked is
     * 0x7f0800e3. The order holds because 'm' sorts before 't' after the shared prefix.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;
    /**
     * The radio entries follow the same pattern from 0x7f0800e4 to 0x7f0800e7. Each state sits
     * directly before the transition that starts from it.
     */
    public static final int btn_radio_off_mtrl = 0x7f0800e4;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;
    public static final int btn_radio_on_mtrl = 0x7f0800e6;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;
    /**
     * The miuix_appcompat_ entries begin at 0x7f08021c, which is 309 (0x135) past 0x7f0800e7. They
     * run to window_search_mask at 0x7f08046f, the five static-block fields included. That span
     * covers 0x46f − 0x21c + 1 = 596 values and is filled by exactly 596 strictly rising fields,
     * so this run has no skips.
     */
    public static final int miuix_appcompat_action_bar_back = 0x7f08021c;
    /**
     * The bare back entry comes before its _dark and _light forms because a name that is a prefix
     * of another sorts first, giving 0x7f08021c, 0x7f08021d and 0x7f08021e.
     */
    public static final int miuix_appcompat_action_bar_back_dark = 0x7f08021d;
    public static final int miuix_appcompat_action_bar_back_light = 0x7f08021e;
    public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08021f;
    public static final int miuix_appcompat_action_bar_bg_light = 0x7f080220;
    public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f080221;
    public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080222;
    public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f080223;
    /**
     * The split_bg_expanded entries sit between split_bg_dark and split_bg_light because 'd' < 'e'
     * < 'l' in the word after split_bg_.
     */
    public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f080224;
    public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f080225;
    public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f080226;
    public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f080227;
    public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f080228;
    public static final int miuix_appcompat_action_bar_tab_bg = 0x7f080229;
    public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f08022a;
    public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f08022b;
    /**
     * action_button_bg at 0x7f08022c sorts before the blacklist family at 0x7f08022d because,
     * after the shared 'b', 'g' sorts before 'l'.
     */
    public static final int miuix_appcompat_action_button_bg = 0x7f08022c;
    /**
     * Most action_button families have six members in one order fixed by sorting: _dark,
     * _disable_dark, _disable_light, _light, _normal_dark and _normal_light. For blacklist that is
     * 0x7f08022d through 0x7f080232, so within a family _normal_light lies five above the bare
     * _dark entry.
     */
    public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f08022d;
    public static final int miuix_appcompat_action_button_blacklist_disable_dark = 0x7f08022e;
    public static final int miuix_appcompat_action_button_blacklist_disable_light = 0x7f08022f;
    public static final int miuix_appcompat_action_button_blacklist_light = 0x7f080230;
    public static final int miuix_appcompat_action_button_blacklist_normal_dark = 0x7f080231;
    public static final int miuix_appcompat_action_button_blacklist_normal_light = 0x7f080232;
    /**
     * copy takes 0x7f080233 to 0x7f080238 and cut takes 0x7f080239 to 0x7f08023e. Each family
     * starts six above the previous one, but only as long as no other name sorts between them.
     */
    public static final int miuix_appcompat_action_button_copy_dark = 0x7f080233;
    public static final int miuix_appcompat_action_button_copy_disable_dark = 0x7f080234;
    public static final int miuix_appcompat_action_button_copy_disable_light = 0x7f080235;
    public static final int miuix_appcompat_action_button_copy_light = 0x7f080236;
    public static final int miuix_appcompat_action_button_copy_normal_dark = 0x7f080237;
    public static final int miuix_appcompat_action_button_copy_normal_light = 0x7f080238;
    public static final int miuix_appcompat_action_button_cut_dark = 0x7f080239;
    public static final int miuix_appcompat_action_button_cut_disable_dark = 0x7f08023a;
    public static final int miuix_appcompat_action_button_cut_disable_light = 0x7f08023b;
    public static final int miuix_appcompat_action_button_cut_light = 0x7f08023c;
    public static final int miuix_appcompat_action_button_cut_normal_dark = 0x7f08023d;
    public static final int miuix_appcompat_action_button_cut_normal_light = 0x7f08023e;
    public static final int miuix_appcompat_action_button_delete_dark = 0x7f08023f;
    public static final int miuix_appcompat_action_button_delete_disable_dark = 0x7f080240;
    public static final int miuix_appcompat_action_button_delete_disable_light = 0x7f080241;
    public static final int miuix_appcompat_action_button_delete_light = 0x7f080242;
    public static final int miuix_appcompat_action_button_delete_normal_dark = 0x7f080243;
    public static final int miuix_appcompat_action_button_delete_normal_light = 0x7f080244;
    public static final int miuix_appcompat_action_button_discard_dark = 0x7f080245;
    public static final int miuix_appcompat_action_button_discard_disable_dark = 0x7f080246;
    public static final int miuix_appcompat_action_button_discard_disable_light = 0x7f080247;
    public static final int miuix_appcompat_action_button_discard_light = 0x7f080248;
    public static final int miuix_appcompat_action_button_discard_normal_dark = 0x7f080249;
    public static final int miuix_appcompat_action_button_discard_normal_light = 0x7f08024a;
    /**
     * The edit family is split. edit_dark to edit_light take 0x7f08024b to 0x7f08024e. The six
     * edit_message entries then take 0x7f08024f to 0x7f080254, because 'm' sorts before 'n'.
     * edit_normal_dark resumes at 0x7f080255. Adding 4 to edit_dark lands on edit_message_dark,
     * not on an edit_normal entry.
     */
    public static final int miuix_appcompat_action_button_edit_dark = 0x7f08024b;
    public static final int miuix_appcompat_action_button_edit_disable_dark = 0x7f08024c;
    public static final int miuix_appcompat_action_button_edit_disable_light = 0x7f08024d;
    public static final int miuix_appcompat_action_button_edit_light = 0x7f08024e;
    public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f08024f;
    public static final int miuix_appcompat_action_button_edit_message_disable_dark = 0x7f080250;
    public static final int miuix_appcompat_action_button_edit_message_disable_light = 0x7f080251;
    public static final int miuix_appcompat_action_button_edit_message_light = 0x7f080252;
    public static final int miuix_appcompat_action_button_edit_message_normal_dark = 0x7f080253;
    public static final int miuix_appcompat_action_button_edit_message_normal_light = 0x7f080254;
    public static final int miuix_appcompat_action_button_edit_normal_dark = 0x7f080255;
    public static final int miuix_appcompat_action_button_edit_normal_light = 0x7f080256;
    public static final int miuix_appcompat_action_button_favorite_dark = 0x7f080257;
    public static final int miuix_appcompat_action_button_favorite_disable_dark = 0x7f080258;
    public static final int miuix_appcompat_action_button_favorite_disable_light = 0x7f080259;
    public static final int miuix_appcompat_action_button_favorite_light = 0x7f08025a;
    public static final int miuix_appcompat_action_button_favorite_normal_dark = 0x7f08025b;
    public static final int miuix_appcompat_action_button_favorite_normal_light = 0x7f08025c;
    /**
     * The main_ entries break the six-member layout. bg, delete and edit have one value each, at
     * 0x7f08025d to 0x7f08025f. new has four entries at 0x7f080260 to 0x7f080263: the bare name
     * plus _light, _normal_light and _pressed_light. None of them has a _dark form.
     */
    public static final int miuix_appcompat_action_button_main_bg = 0x7f08025d;
    public static final int miuix_appcompat_action_button_main_delete = 0x7f08025e;
    public static final int miuix_appcompat_action_button_main_edit = 0x7f08025f;
    public static final int miuix_appcompat_action_button_main_new = 0x7f080260;
    public static final int miuix_appcompat_action_button_main_new_light = 0x7f080261;
    public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f080262;
    public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f080263;
    /**
     * more has a single entry at 0x7f080264. It sits between the main_ and move_ entries because
     * main < more < move in sort order.
     */
    public static final int miuix_appcompat_action_button_more = 0x7f080264;
    public static final int miuix_appcompat_action_button_move_dark = 0x7f080265;
    public static final int miuix_appcompat_action_button_move_disable_dark = 0x7f080266;
    public static final int miuix_appcompat_action_button_move_disable_light = 0x7f080267;
    public static final int miuix_appcompat_action_button_move_light = 0x7f080268;
    public static final int miuix_appcompat_action_button_move_normal_dark = 0x7f080269;
    public static final int miuix_appcompat_action_button_move_normal_light = 0x7f08026a;
    public static final int miuix_appcompat_action_button_new_dark = 0x7f08026b;
    public static final int miuix_appcompat_action_button_new_disable_dark = 0x7f08026c;
    public static final int miuix_appcompat_action_button_new_disable_light = 0x7f08026d;
    public static final int miuix_appcompat_action_button_new_light = 0x7f08026e;
    public static final int miuix_appcompat_action_button_new_normal_dark = 0x7f08026f;
    public static final int miuix_appcompat_action_button_new_normal_light = 0x7f080270;
    public static final int miuix_appcompat_action_button_paste_dark = 0x7f080271;
    public static final int miuix_appcompat_action_button_paste_disable_dark = 0x7f080272;
    public static final int miuix_appcompat_action_button_paste_disable_light = 0x7f080273;
    public static final int miuix_appcompat_action_button_paste_light = 0x7f080274;
    public static final int miuix_appcompat_action_button_paste_normal_dark = 0x7f080275;
    public static final int miuix_appcompat_action_button_paste_normal_light = 0x7f080276;
    public static final int miuix_appcompat_action_button_pause_dark = 0x7f080277;
    public static final int miuix_appcompat_action_button_pause_disable_dark = 0x7f080278;
    public static final int miuix_appcompat_action_button_pause_disable_light = 0x7f080279;
    public static final int miuix_appcompat_action_button_pause_light = 0x7f08027a;
    public static final int miuix_appcompat_action_button_pause_normal_dark = 0x7f08027b;
    public static final int miuix_appcompat_action_button_pause_normal_light = 0x7f08027c;
    public static final int miuix_appcompat_action_button_refresh_dark = 0x7f08027d;
    public static final int miuix_appcompat_action_button_refresh_disable_dark = 0x7f08027e;
    public static final int miuix_appcompat_action_button_refresh_disable_light = 0x7f08027f;
    public static final int miuix_appcompat_action_button_refresh_light = 0x7f080280;
    public static final int miuix_appcompat_action_button_refresh_normal_dark = 0x7f080281;
    public static final int miuix_appcompat_action_button_refresh_normal_light = 0x7f080282;
    /**
     * remove_blacklist is a separate six-member family at 0x7f080283 to 0x7f080288. It lies far
     * from blacklist at 0x7f08022d because names sort by their leading letters, not by a shared
     * ending.
     */
    public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f080283;
    public static final int miuix_appcompat_action_button_remove_blacklist_disable_dark = 0x7f080284;
    public static final int miuix_appcompat_action_button_remove_blacklist_disable_light = 0x7f080285;
    public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f080286;
    public static final int miuix_appcompat_action_button_remove_blacklist_normal_dark = 0x7f080287;
    public static final int miuix_appcompat_action_button_remove_blacklist_normal_light = 0x7f080288;
    public static final int miuix_appcompat_action_button_rename_dark = 0x7f080289;
    public static final int miuix_appcompat_action_button_rename_disable_dark = 0x7f08028a;
    public static final int miuix_appcompat_action_button_rename_disable_light = 0x7f08028b;
    public static final int miuix_appcompat_action_button_rename_light = 0x7f08028c;
    public static final int miuix_appcompat_action_button_rename_normal_dark = 0x7f08028d;
    public static final int miuix_appcompat_action_button_rename_normal_light = 0x7f08028e;
    public static final int miuix_appcompat_action_button_save_dark = 0x7f08028f;
    public static final int miuix_appcompat_action_button_save_disable_dark = 0x7f080290;
    public static final int miuix_appcompat_action_button_save_disable_light = 0x7f080291;
    public static final int miuix_appcompat_action_button_save_light = 0x7f080292;
    public static final int miuix_appcompat_action_button_save_normal_dark = 0x7f080293;
    public static final int miuix_appcompat_action_button_save_normal_light = 0x7f080294;
    public static final int miuix_appcompat_action_button_search_dark = 0x7f080295;
    public static final int miuix_appcompat_action_button_search_disable_dark = 0x7f080296;
    public static final int miuix_appcompat_action_button_search_disable_light = 0x7f080297;
    public static final int miuix_appcompat_action_button_search_light = 0x7f080298;
    public static final int miuix_appcompat_action_button_search_normal_dark = 0x7f080299;
    public static final int miuix_appcompat_action_button_search_normal_light = 0x7f08029a;
    public static final int miuix_appcompat_action_button_send_dark = 0x7f08029b;
    public static final int miuix_appcompat_action_button_send_disable_dark = 0x7f08029c;
    public static final int miuix_appcompat_action_button_send_disable_light = 0x7f08029d;
    public static final int miuix_appcompat_action_button_send_light = 0x7f08029e;
    public static final int miuix_appcompat_action_button_send_normal_dark = 0x7f08029f;
    public static final int miuix_appcompat_action_button_send_normal_light = 0x7f0802a0;
    public static final int miuix_appcompat_action_button_setting_dark = 0x7f0802a1;
    public static final int miuix_appcompat_action_button_setting_disable_dark = 0x7f0802a2;
    public static final int miuix_appcompat_action_button_setting_disable_light = 0x7f0802a3;
    public static final int miuix_appcompat_action_button_setting_light = 0x7f0802a4;
    public static final int miuix_appcompat_action_button_setting_normal_dark = 0x7f0802a5;
    public static final int miuix_appcompat_action_button_setting_normal_light = 0x7f0802a6;
    public static final int miuix_appcompat_action_button_share_dark = 0x7f0802a7;
    public static final int miuix_appcompat_action_button_share_disable_dark = 0x7f0802a8;
    public static final int miuix_appcompat_action_button_share_disable_light = 0x7f0802a9;
    public static final int miuix_appcompat_action_button_share_light = 0x7f0802aa;
    public static final int miuix_appcompat_action_button_share_normal_dark = 0x7f0802ab;
    public static final int miuix_appcompat_action_button_share_normal_light = 0x7f0802ac;
    public static final int miuix_appcompat_action_button_start_dark = 0x7f0802ad;
    public static final int miuix_appcompat_action_button_start_disable_dark = 0x7f0802ae;
    public static final int miuix_appcompat_action_button_start_disable_light = 0x7f0802af;
    public static final int miuix_appcompat_action_button_start_light = 0x7f0802b0;
    public static final int miuix_appcompat_action_button_start_normal_dark = 0x7f0802b1;
    public static final int miuix_appcompat_action_button_start_normal_light = 0x7f0802b2;
    public static final int miuix_appcompat_action_button_stick_dark = 0x7f0802b3;
    public static final int miuix_appcompat_action_button_stick_disable_dark = 0x7f0802b4;
    public static final int miuix_appcompat_action_button_stick_disable_light = 0x7f0802b5;
    public static final int miuix_appcompat_action_button_stick_light = 0x7f0802b6;
    public static final int miuix_appcompat_action_button_stick_normal_dark = 0x7f0802b7;
    public static final int miuix_appcompat_action_button_stick_normal_light = 0x7f0802b8;
    /**
     * unfavorite at 0x7f0802b9 and unstick at 0x7f0802bf follow the same six-member layout as
     * favorite and stick. Their un prefix places them after start and stick rather than beside
     * those families.
     */
    public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f0802b9;
    public static final int miuix_appcompat_action_button_unfavorite_disable_dark = 0x7f0802ba;
    public static final int miuix_appcompat_action_button_unfavorite_disable_light = 0x7f0802bb;
    public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f0802bc;
    public static final int miuix_appcompat_action_button_unfavorite_normal_dark = 0x7f0802bd;
    public static final int miuix_appcompat_action_button_unfavorite_normal_light = 0x7f0802be;
    public static final int miuix_appcompat_action_button_unstick_dark = 0x7f0802bf;
    public static final int miuix_appcompat_action_button_unstick_disable_dark = 0x7f0802c0;
    public static final int miuix_appcompat_action_button_unstick_disable_light = 0x7f0802c1;
    public static final int miuix_appcompat_action_button_unstick_light = 0x7f0802c2;
    public static final int miuix_appcompat_action_button_unstick_normal_dark = 0x7f0802c3;
    public static final int miuix_appcompat_action_button_unstick_normal_light = 0x7f0802c4;
    public static final int miuix_appcompat_action_button_update_dark = 0x7f0802c5;
    public static final int miuix_appcompat_action_button_update_disable_dark = 0x7f0802c6;
    public static final int miuix_appcompat_action_button_update_disable_light = 0x7f0802c7;
    public static final int miuix_appcompat_action_button_update_light = 0x7f0802c8;
    public static final int miuix_appcompat_action_button_update_normal_dark = 0x7f0802c9;
    public static final int miuix_appcompat_action_button_update_normal_light = 0x7f0802ca;
    /**
     * The action_mode entries start at 0x7f0802cb, right after the last action_button value
     * 0x7f0802ca, because 'b' sorts before 'm'.
     */
    public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0802cb;
    public static final int miuix_appcompat_action_mode_bg_light = 0x7f0802cc;
    public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0802cd;
    public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0802ce;
    /**
     * The single button background comes in five states: disable, normal, pressed, selected and
     * selected_pressed. Each has a _dark and a _light form, giving ten values from 0x7f0802cf to
     * 0x7f0802d8. selected_pressed follows selected because its name extends that one.
     */
    public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f0802cf;
    public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f0802d0;
    public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f0802d1;
    public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f0802d2;
    public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f0802d3;
    public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f0802d4;
    public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f0802d5;
    public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f0802d6;
    public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f0802d7;
    public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f0802d8;
    /**
     * button_more has eight entries: the six-member layout plus _selected_dark and _selected_light
     * at 0x7f0802df and 0x7f0802e0. Those two come last because 's' sorts after 'n'.
     */
    public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f0802d9;
    public static final int miuix_appcompat_action_mode_button_more_disable_dark = 0x7f0802da;
    public static final int miuix_appcompat_action_mode_button_more_disable_light = 0x7f0802db;
    public static final int miuix_appcompat_action_mode_button_more_light = 0x7f0802dc;
    public static final int miuix_appcompat_action_mode_button_more_normal_dark = 0x7f0802dd;
    public static final int miuix_appcompat_action_mode_button_more_normal_light = 0x7f0802de;
    public static final int miuix_appcompat_action_mode_button_more_selected_dark = 0x7f0802df;
    public static final int miuix_appcompat_action_mode_button_more_selected_light = 0x7f0802e0;
    /**
     * The immersion close, done and more groups have six members each, covering 0x7f0802e1 to
     * 0x7f0802f2. That is 3 × 6 = 18 values, and 0x2f2 − 0x2e1 + 1 = 18.
     */
    public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f0802e1;
    public static final int miuix_appcompat_action_mode_immersion_close_disable_dark = 0x7f0802e2;
    public static final int miuix_appcompat_action_mode_immersion_close_disable_light = 0x7f0802e3;
    public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f0802e4;
    public static final int miuix_appcompat_action_mode_immersion_close_normal_dark = 0x7f0802e5;
    public static final int miuix_appcompat_action_mode_immersion_close_normal_light = 0x7f0802e6;
    public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f0802e7;
    public static final int miuix_appcompat_action_mode_immersion_done_disable_dark = 0x7f0802e8;
    public static final int miuix_appcompat_action_mode_immersion_done_disable_light = 0x7f0802e9;
    public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f0802ea;
    public static final int miuix_appcompat_action_mode_immersion_done_normal_dark = 0x7f0802eb;
    public static final int miuix_appcompat_action_mode_immersion_done_normal_light = 0x7f0802ec;
    public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f0802ed;
    public static final int miuix_appcompat_action_mode_immersion_more_disable_dark = 0x7f0802ee;
    public static final int miuix_appcompat_action_mode_immersion_more_disable_light = 0x7f0802ef;
    public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f0802f0;
    public static final int miuix_appcompat_action_mode_immersion_more_normal_dark = 0x7f0802f1;
    public static final int miuix_appcompat_action_mode_immersion_more_normal_light = 0x7f0802f2;
    /**
     * title_button_bg has eight members: the six-member layout plus _pressed_dark and
     * _pressed_light at 0x7f0802f9 and 0x7f0802fa. They sort after the _normal_ entries because
     * 'p' follows 'n'.
     */
    public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f0802f3;
    public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f0802f4;
    public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f0802f5;
    public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f0802f6;
    public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f0802f7;
    public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f0802f8;
    public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f0802f9;
    public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f0802fa;
    /**
     * The title_button groups cancel, confirm, delete, deselect_all and select_all hold six values
     * each, 30 in all from 0x7f0802fb to 0x7f080318. deselect_all sorts after delete because their
     * third letters are 's' and 'l'.
     */
    public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0802fb;
    public static final int miuix_appcompat_action_mode_title_button_cancel_disable_dark = 0x7f0802fc;
    public static final int miuix_appcompat_action_mode_title_button_cancel_disable_light = 0x7f0802fd;
    public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0802fe;
    public static final int miuix_appcompat_action_mode_title_button_cancel_normal_dark = 0x7f0802ff;
    public static final int miuix_appcompat_action_mode_title_button_cancel_normal_light = 0x7f080300;
    public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f080301;
    public static final int miuix_appcompat_action_mode_title_button_confirm_disable_dark = 0x7f080302;
    public static final int miuix_appcompat_action_mode_title_button_confirm_disable_light = 0x7f080303;
    public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f080304;
    public static final int miuix_appcompat_action_mode_title_button_confirm_normal_dark = 0x7f080305;
    public static final int miuix_appcompat_action_mode_title_button_confirm_normal_light = 0x7f080306;
    public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f080307;
    public static final int miuix_appcompat_action_mode_title_button_delete_disable_dark = 0x7f080308;
    public static final int miuix_appcompat_action_mode_title_button_delete_disable_light = 0x7f080309;
    public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f08030a;
    public static final int miuix_appcompat_action_mode_title_button_delete_normal_dark = 0x7f08030b;
    public static final int miuix_appcompat_action_mode_title_button_delete_normal_light = 0x7f08030c;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f08030d;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_dark = 0x7f08030e;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_disable_light = 0x7f08030f;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f080310;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_dark = 0x7f080311;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_normal_light = 0x7f080312;
    public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f080313;
    public static final int miuix_appcompat_action_mode_title_button_select_all_disable_dark = 0x7f080314;
    public static final int miuix_appcompat_action_mode_title_button_select_all_disable_light = 0x7f080315;
    public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f080316;
    public static final int miuix_appcompat_action_mode_title_button_select_all_normal_dark = 0x7f080317;
    public static final int miuix_appcompat_action_mode_title_button_select_all_normal_light = 0x7f080318;
    /**
     * title_default_button_bg repeats the eight-member layout of title_button_bg at 0x7f080319 to
     * 0x7f080320. It sorts after the title_button_ entries because 'd' follows 'b'.
     */
    public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f080319;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f08031a;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f08031b;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f08031c;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f08031d;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f08031e;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f08031f;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f080320;
    /**
     * alphabet_indexer_bg has a bare entry and a _dark entry but no _light one, while the overlay
     * entries come as a full _dark/_light pair. Code that builds a choice from a suffix must not
     * assume both suffixes exist for every name.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f080321;
    public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f080322;
    public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f080323;
    public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f080324;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 0x7f080325;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 0x7f080326;
    /**
     * The arrow_popup group holds bg plus eight position names, each in a _dark and a _light form.
     * That gives 9 × 2 = 18 values, and 0x338 − 0x327 + 1 = 18. Positions sort alphabetically, so
     * the bottom_ entries come first, left and right next, and top_ last.
     */
    public static final int miuix_appcompat_arrow_popup_bg_dark = 0x7f080327;
    public static final int miuix_appcompat_arrow_popup_bg_light = 0x7f080328;
    public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 0x7f080329;
    public static final int miuix_appcompat_arrow_popup_bottom_left_light = 0x7f08032a;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 0x7f08032b;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 0x7f08032c;
    public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 0x7f08032d;
    public static final int miuix_appcompat_arrow_popup_bottom_right_light = 0x7f08032e;
    public static final int miuix_appcompat_arrow_popup_left_dark = 0x7f08032f;
    public static final int miuix_appcompat_arrow_popup_left_light = 0x7f080330;
    public static final int miuix_appcompat_arrow_popup_right_dark = 0x7f080331;
    public static final int miuix_appcompat_arrow_popup_right_light = 0x7f080332;
    public static final int miuix_appcompat_arrow_popup_top_left_dark = 0x7f080333;
    public static final int miuix_appcompat_arrow_popup_top_left_light = 0x7f080334;
    public static final int miuix_appcompat_arrow_popup_top_middle_dark = 0x7f080335;
    public static final int miuix_appcompat_arrow_popup_top_middle_light = 0x7f080336;
    public static final int miuix_appcompat_arrow_popup_top_right_dark = 0x7f080337;
    public static final int miuix_appcompat_arrow_popup_top_right_light = 0x7f080338;
    /**
     * arrow_up_down and its _integrated form take the adjacent values 0x7f080339 and 0x7f08033a.
     * Neither has a _dark or _light variant.
     */
    public static final int miuix_appcompat_arrow_up_down = 0x7f080339;
    public static final int miuix_appcompat_arrow_up_down_integrated = 0x7f08033a;
    /**
     * The btn_bg entries run dialog, primary, rect and warn, all as _dark/_light pairs. rect adds
     * _normal and _pressed states. warn_single adds _disable, _normal and _pressed. Together they
     * fill 0x7f08033b to 0x7f08034c, which is eighteen values.
     */
    public static final int miuix_appcompat_btn_bg_dialog_dark = 0x7f08033b;
    public static final int miuix_appcompat_btn_bg_dialog_light = 0x7f08033c;
    public static final int miuix_appcompat_btn_bg_primary_dark = 0x7f08033d;
    public static final int miuix_appcompat_btn_bg_primary_light = 0x7f08033e;
    public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f08033f;
    public static final int miuix_appcompat_btn_bg_rect_light = 0x7f080340;
    public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f080341;
    public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f080342;
    public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f080343;
    public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f080344;
    public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f080345;
    public static final int miuix_appcompat_btn_bg_warn_light = 0x7f080346;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f080347;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080348;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080349;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f08034a;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f08034b;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f08034c;
    /**
     * Two checkbox layouts overlap here. The dialog set fills 0x7f08034e to 0x7f080357. The plain
     * set's _dark entry at 0x7f08034d sits before it and its _light entry at 0x7f080358 sits after
     * it, because dark < dialog < light.
     */
    public static final int miuix_appcompat_btn_checkbox_dark = 0x7f08034d;
    public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x7f08034e;
    public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x7f08034f;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x7f080350;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x7f080351;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x7f080352;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x7f080353;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x7f080354;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x7f080355;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7f080356;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7f080357;
    public static final int miuix_appcompat_btn_checkbox_light = 0x7f080358;
    public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7f080359;
    public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7f08035a;
    public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7f08035b;
    public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x7f08035c;
    /**
     * Transition entries sort beside their states. off_normal comes before off_to_on because 'n'
     * sorts before 't'. Every off_ entry comes before every on_ entry because 'f' sorts before
     * 'n'.
     */
    public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x7f08035d;
    public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x7f08035e;
    public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x7f08035f;
    public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x7f080360;
    public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x7f080361;
    public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x7f080362;
    public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x7f080363;
    public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x7f080364;
    /**
     * inline_detail follows the eight-member layout with pressed states, at 0x7f080365 to
     * 0x7f08036c.
     */
    public static final int miuix_appcompat_btn_inline_detail_dark = 0x7f080365;
    public static final int miuix_appcompat_btn_inline_detail_disable_dark = 0x7f080366;
    public static final int miuix_appcompat_btn_inline_detail_disable_light = 0x7f080367;
    public static final int miuix_appcompat_btn_inline_detail_light = 0x7f080368;
    public static final int miuix_appcompat_btn_inline_detail_normal_dark = 0x7f080369;
    public static final int miuix_appcompat_btn_inline_detail_normal_light = 0x7f08036a;
    public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 0x7f08036b;
    public static final int miuix_appcompat_btn_inline_detail_pressed_light = 0x7f08036c;
    /**
     * radio_arrow has a bare entry plus _off and _on forms, with no _dark or _light, at 0x7f08036d
     * to 0x7f08036f. The radio entries after it do carry those suffixes.
     */
    public static final int miuix_appcompat_btn_radio_arrow = 0x7f08036d;
    public static final int miuix_appcompat_btn_radio_arrow_off = 0x7f08036e;
    public static final int miuix_appcompat_btn_radio_arrow_on = 0x7f08036f;
    public static final int miuix_appcompat_btn_radio_dark = 0x7f080370;
    public static final int miuix_appcompat_btn_radio_light = 0x7f080371;
    public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7f080372;
    public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7f080373;
    public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x7f080374;
    public static final int miuix_appcompat_btn_radio_off_normal_light = 0x7f080375;
    public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x7f080376;
    public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x7f080377;
    /**
     * radio has both a bare on_dark entry at 0x7f080378 and stateful on_disabled and on_normal
     * entries. As a result, radio_on_light at 0x7f08037b falls between on_disabled_light and
     * on_normal_dark.
     */
    public static final int miuix_appcompat_btn_radio_on_dark = 0x7f080378;
    public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x7f080379;
    public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x7f08037a;
    public static final int miuix_appcompat_btn_radio_on_light = 0x7f08037b;
    public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x7f08037c;
    public static final int miuix_appcompat_btn_radio_on_normal_light = 0x7f08037d;
    public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7f08037e;
    public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7f08037f;
    /**
     * The context_menu through divider_line entries are plain _dark/_light pairs, ten values from
     * 0x7f080380 to 0x7f080389.
     */
    public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f080380;
    public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f080381;
    public static final int miuix_appcompat_dialog_bg_dark = 0x7f080382;
    public static final int miuix_appcompat_dialog_bg_light = 0x7f080383;
    public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f080384;
    public static final int miuix_appcompat_dialog_round_bg_light = 0x7f080385;
    public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f080386;
    public static final int miuix_appcompat_dialog_title_bg_light = 0x7f080387;
    public static final int miuix_appcompat_divider_line_dark = 0x7f080388;
    public static final int miuix_appcompat_divider_line_light = 0x7f080389;
    /**
     * dropdown_indicator_down has a bare entry plus _n and _p forms, adjacent at 0x7f08038a to
     * 0x7f08038c.
     */
    public static final int miuix_appcompat_dropdown_indicator_down = 0x7f08038a;
    public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f08038b;
    public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f08038c;
    public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f08038d;
    public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f08038e;
    /**
     * In edit_text_bg the dialog pair sits inside the plain pair: bg_dark is 0x7f08038f,
     * bg_dialog_dark 0x7f080390, bg_dialog_light 0x7f080391 and bg_light 0x7f080392.
     */
    public static final int miuix_appcompat_edit_text_bg_dark = 0x7f08038f;
    public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f080390;
    public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f080391;
    public static final int miuix_appcompat_edit_text_bg_light = 0x7f080392;
    /**
     * clear_btn and clear_btn_on each have a _dark and a _light form. The _on names sort after
     * both plain ones because 'd' and 'l' come before 'o'.
     */
    public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f080393;
    public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f080394;
    public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f080395;
    public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f080396;
    public static final int miuix_appcompat_edit_text_search_bg_dark = 0x7f080397;
    public static final int miuix_appcompat_edit_text_search_bg_light = 0x7f080398;
    public static final int miuix_appcompat_edit_text_search_dark = 0x7f080399;
    public static final int miuix_appcompat_edit_text_search_light = 0x7f08039a;
    /**
     * Each expander direction, close and open, has six entries: bare, normal and pressed, each as
     * _dark and _light. So open_dark at 0x7f0803a1 is six above close_dark at 0x7f08039b.
     */
    public static final int miuix_appcompat_expander_close_dark = 0x7f08039b;
    public static final int miuix_appcompat_expander_close_light = 0x7f08039c;
    public static final int miuix_appcompat_expander_close_normal_dark = 0x7f08039d;
    public static final int miuix_appcompat_expander_close_normal_light = 0x7f08039e;
    public static final int miuix_appcompat_expander_close_pressed_dark = 0x7f08039f;
    public static final int miuix_appcompat_expander_close_pressed_light = 0x7f0803a0;
    public static final int miuix_appcompat_expander_open_dark = 0x7f0803a1;
    public static final int miuix_appcompat_expander_open_light = 0x7f0803a2;
    public static final int miuix_appcompat_expander_open_normal_dark = 0x7f0803a3;
    public static final int miuix_appcompat_expander_open_normal_light = 0x7f0803a4;
    public static final int miuix_appcompat_expander_open_pressed_dark = 0x7f0803a5;
    public static final int miuix_appcompat_expander_open_pressed_light = 0x7f0803a6;
    /**
     * filter_sort_tab_view_bg adds a _normal entry with no suffix pair next to its _dark and
     * _light entries. filter_sort_view_bg comes after it because 't' sorts before 'v'.
     */
    public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f0803a7;
    public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f0803a8;
    public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f0803a9;
    public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f0803aa;
    public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f0803ab;
    /**
     * This field and the next three have no initializer, so each is a blank final that the static
     * block at the end must assign exactly once. The compiler rejects the class if an assignment
     * is dropped or repeated. Their values, 0x7f0803ac to 0x7f0803af, fit between 0x7f0803ab above
     * and 0x7f0803b0 below, so the ascending order still holds.
     */
    public static final int miuix_appcompat_floating_window_mask_1;
    public static final int miuix_appcompat_floating_window_mask_2;
    public static final int miuix_appcompat_floating_window_mask_3;
    public static final int miuix_appcompat_floating_window_mask_4;
    /**
     * ic_edit_text_search has a bare entry and a _dark entry but no _light one. It sorts after
     * floating_window_mask because 'f' comes before 'i'.
     */
    public static final int miuix_appcompat_ic_edit_text_search = 0x7f0803b0;
    public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f0803b1;
    public static final int miuix_appcompat_ic_invisible_dark = 0x7f0803b2;
    public static final int miuix_appcompat_ic_invisible_light = 0x7f0803b3;
    /**
     * The message_view close icons exist only in _light form, one each for error, guide and
     * warning, at 0x7f0803b4 to 0x7f0803b6.
     */
    public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f0803b4;
    public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f0803b5;
    public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f0803b6;
    public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f0803b7;
    public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f0803b8;
    public static final int miuix_appcompat_ic_visible_dark = 0x7f0803b9;
    public static final int miuix_appcompat_ic_visible_light = 0x7f0803ba;
    /**
     * The icon_ entries differ in shape. favorite adds pressed states. info and settings carry the
     * six-member layout. personal and search have only three _light entries each. This is why
     * icon_search_light at 0x7f0803cb has no _dark partner.
     */
    public static final int miuix_appcompat_icon_favorite_dark = 0x7f0803bb;
    public static final int miuix_appcompat_icon_favorite_light = 0x7f0803bc;
    public static final int miuix_appcompat_icon_favorite_normal_dark = 0x7f0803bd;
    public static final int miuix_appcompat_icon_favorite_normal_light = 0x7f0803be;
    public static final int miuix_appcompat_icon_favorite_pressed_dark = 0x7f0803bf;
    public static final int miuix_appcompat_icon_favorite_pressed_light = 0x7f0803c0;
    public static final int miuix_appcompat_icon_info_dark = 0x7f0803c1;
    public static final int miuix_appcompat_icon_info_disable_dark = 0x7f0803c2;
    public static final int miuix_appcompat_icon_info_disable_light = 0x7f0803c3;
    public static final int miuix_appcompat_icon_info_light = 0x7f0803c4;
    public static final int miuix_appcompat_icon_info_normal_dark = 0x7f0803c5;
    public static final int miuix_appcompat_icon_info_normal_light = 0x7f0803c6;
    public static final int miuix_appcompat_icon_personal_disable_light = 0x7f0803c7;
    public static final int miuix_appcompat_icon_personal_light = 0x7f0803c8;
    public static final int miuix_appcompat_icon_personal_normal_light = 0x7f0803c9;
    public static final int miuix_appcompat_icon_search_disable_light = 0x7f0803ca;
    public static final int miuix_appcompat_icon_search_light = 0x7f0803cb;
    public static final int miuix_appcompat_icon_search_normal_light = 0x7f0803cc;
    public static final int miuix_appcompat_icon_settings_dark = 0x7f0803cd;
    public static final int miuix_appcompat_icon_settings_disable_dark = 0x7f0803ce;
    public static final int miuix_appcompat_icon_settings_disable_light = 0x7f0803cf;
    public static final int miuix_appcompat_icon_settings_light = 0x7f0803d0;
    public static final int miuix_appcompat_icon_settings_normal_dark = 0x7f0803d1;
    public static final int miuix_appcompat_icon_settings_normal_light = 0x7f0803d2;
    /**
     * immersion_item_bg has bare _dark and _light entries plus first, last, middle and single
     * pairs. The bare _light entry at 0x7f0803d8 therefore falls between last_light and
     * middle_dark.
     */
    public static final int miuix_appcompat_immersion_item_bg_dark = 0x7f0803d3;
    public static final int miuix_appcompat_immersion_item_bg_first_dark = 0x7f0803d4;
    public static final int miuix_appcompat_immersion_item_bg_first_light = 0x7f0803d5;
    public static final int miuix_appcompat_immersion_item_bg_last_dark = 0x7f0803d6;
    public static final int miuix_appcompat_immersion_item_bg_last_light = 0x7f0803d7;
    public static final int miuix_appcompat_immersion_item_bg_light = 0x7f0803d8;
    public static final int miuix_appcompat_immersion_item_bg_middle_dark = 0x7f0803d9;
    public static final int miuix_appcompat_immersion_item_bg_middle_light = 0x7f0803da;
    public static final int miuix_appcompat_immersion_item_bg_single_dark = 0x7f0803db;
    public static final int miuix_appcompat_immersion_item_bg_single_light = 0x7f0803dc;
    public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f0803dd;
    public static final int miuix_appcompat_immersion_window_bg_light = 0x7f0803de;
    /**
     * list_item_bg contains nested groups. dialog and dropdown_popup each repeat the ten-entry
     * immersion layout, at 0x7f0803e0 to 0x7f0803e9 and 0x7f0803ea to 0x7f0803f3. The bare
     * list_item_bg_light follows both at 0x7f0803f4.
     */
    public static final int miuix_appcompat_list_item_bg_dark = 0x7f0803df;
    public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x7f0803e0;
    public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 0x7f0803e1;
    public static final int miuix_appcompat_list_item_bg_dialog_first_light = 0x7f0803e2;
    public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 0x7f0803e3;
    public static final int miuix_appcompat_list_item_bg_dialog_last_light = 0x7f0803e4;
    public static final int miuix_appcompat_list_item_bg_dialog_light = 0x7f0803e5;
    public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 0x7f0803e6;
    public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 0x7f0803e7;
    public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 0x7f0803e8;
    public static final int miuix_appcompat_list_item_bg_dialog_single_light = 0x7f0803e9;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 0x7f0803ea;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 0x7f0803eb;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 0x7f0803ec;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 0x7f0803ed;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 0x7f0803ee;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 0x7f0803ef;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 0x7f0803f0;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 0x7f0803f1;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 0x7f0803f2;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 0x7f0803f3;
    public static final int miuix_appcompat_list_item_bg_light = 0x7f0803f4;
    /**
     * The normal, pressed and selected pairs of list_item_bg follow the bare _light entry and take
     * six values, up to 0x7f0803fa.
     */
    public static final int miuix_appcompat_list_item_bg_normal_dark = 0x7f0803f5;
    public static final int miuix_appcompat_list_item_bg_normal_light = 0x7f0803f6;
    public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x7f0803f7;
    public static final int miuix_appcompat_list_item_bg_pressed_light = 0x7f0803f8;
    public static final int miuix_appcompat_list_item_bg_selected_dark = 0x7f0803f9;
    public static final int miuix_appcompat_list_item_bg_selected_light = 0x7f0803fa;
    public static final int miuix_appcompat_list_menu_bg_dark = 0x7f0803fb;
    public static final int miuix_appcompat_list_menu_bg_light = 0x7f0803fc;
    public static final int miuix_appcompat_list_menu_item_bg_dark = 0x7f0803fd;
    public static final int miuix_appcompat_list_menu_item_bg_light = 0x7f0803fe;
    /**
     * list_popup combines first, last, middle and single with normal and pressed, in _dark and
     * _light, which is 16 values. The item_bg pair is two more, for 18 in all from 0x7f0803ff to
     * 0x7f080410. The item_bg pair sorts between first and last.
     */
    public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 0x7f0803ff;
    public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 0x7f080400;
    public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 0x7f080401;
    public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 0x7f080402;
    public static final int miuix_appcompat_list_popup_item_bg_dark = 0x7f080403;
    public static final int miuix_appcompat_list_popup_item_bg_light = 0x7f080404;
    public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 0x7f080405;
    public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 0x7f080406;
    public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 0x7f080407;
    public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 0x7f080408;
    public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 0x7f080409;
    public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 0x7f08040a;
    public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 0x7f08040b;
    public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 0x7f08040c;
    public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 0x7f08040d;
    public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 0x7f08040e;
    public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 0x7f08040f;
    public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 0x7f080410;
    /**
     * list_small_item exists only in _light form: one bare entry plus eight position and state
     * entries, nine values from 0x7f080411 to 0x7f080419.
     */
    public static final int miuix_appcompat_list_small_item_bg_light = 0x7f080411;
    public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 0x7f080412;
    public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 0x7f080413;
    public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 0x7f080414;
    public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 0x7f080415;
    public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 0x7f080416;
    public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 0x7f080417;
    public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 0x7f080418;
    public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 0x7f080419;
    public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 0x7f08041a;
    public static final int miuix_appcompat_list_view_item_group_header_bg_light = 0x7f08041b;
    /**
     * message_view_bg gives error, guide and warning a _dark and a _light form each, six adjacent
     * values from 0x7f08041c.
     */
    public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f08041c;
    public static final int miuix_appcompat_message_view_bg_error_light = 0x7f08041d;
    public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f08041e;
    public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f08041f;
    public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080420;
    public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080421;
    /**
     * number_picker has bg, bg_dark, bg_normal and bg_normal_dark, with no _light names. The bare
     * names sort before their _dark forms.
     */
    public static final int miuix_appcompat_number_picker_bg = 0x7f080422;
    public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080423;
    public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080424;
    public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f080425;
    /**
     * popup_mask_1 to _4 are ordinary compile-time constants at 0x7f080426 to 0x7f080429. Their
     * values are copied into each calling class at compile time, so a changed value here reaches a
     * caller only after that caller is recompiled. The floating_window_mask fields behave
     * differently: callers read them from this class at run time.
     */
    public static final int miuix_appcompat_popup_mask_1 = 0x7f080426;
    public static final int miuix_appcompat_popup_mask_2 = 0x7f080427;
    public static final int miuix_appcompat_popup_mask_3 = 0x7f080428;
    public static final int miuix_appcompat_popup_mask_4 = 0x7f080429;
    /**
     * The progressbar entries split into horizontal and indeterminate groups. In each group the bg
     * pair sorts before the bare _dark/_light pair, because 'b' precedes 'd' and 'l'.
     */
    public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 0x7f08042a;
    public static final int miuix_appcompat_progressbar_horizontal_bg_light = 0x7f08042b;
    public static final int miuix_appcompat_progressbar_horizontal_dark = 0x7f08042c;
    public static final int miuix_appcompat_progressbar_horizontal_light = 0x7f08042d;
    public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 0x7f08042e;
    public static final int miuix_appcompat_progressbar_horizontal_primary_light = 0x7f08042f;
    public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x7f080430;
    public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x7f080431;
    public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x7f080432;
    public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x7f080433;
    public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x7f080434;
    public static final int miuix_appcompat_progressbar_indeterminate_light = 0x7f080435;
    /**
     * The scrollbar, search_mode, seekbar and settings entries are plain _dark/_light pairs that
     * run without skips from 0x7f080436 to 0x7f080443.
     */
    public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x7f080436;
    public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x7f080437;
    public static final int miuix_appcompat_search_mode_bg_dark = 0x7f080438;
    public static final int miuix_appcompat_search_mode_bg_light = 0x7f080439;
    public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 0x7f08043a;
    public static final int miuix_appcompat_search_mode_edit_text_bg_light = 0x7f08043b;
    public static final int miuix_appcompat_search_mode_input_bg_dark = 0x7f08043c;
    public static final int miuix_appcompat_search_mode_input_bg_light = 0x7f08043d;
    public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f08043e;
    public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f08043f;
    public static final int miuix_appcompat_seekbar_progress_dark = 0x7f080440;
    public static final int miuix_appcompat_seekbar_progress_light = 0x7f080441;
    public static final int miuix_appcompat_settings_window_bg_dark = 0x7f080442;
    public static final int miuix_appcompat_settings_window_bg_light = 0x7f080443;
    /**
     * sliding_btn holds bar, bg, frame and mask pairs, then the slider entries. The slider's off
     * and on each come bare, normal and pressed, in _dark and _light forms.
     */
    public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f080444;
    public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f080445;
    public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f080446;
    public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f080447;
    public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f080448;
    public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f080449;
    public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f08044a;
    public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f08044b;
    public static final int miuix_appcompat_sliding_btn_mask_dark = 0x7f08044c;
    public static final int miuix_appcompat_sliding_btn_mask_light = 0x7f08044d;
    public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f08044e;
    public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f08044f;
    public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f080450;
    public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f080451;
    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f080452;
    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f080453;
    public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f080454;
    public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f080455;
    public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f080456;
    public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f080457;
    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f080458;
    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f080459;
    /**
     * shadow and stroke_light are single entries at 0x7f08045a and 0x7f08045b. Neither has a
     * partner with the other suffix.
     */
    public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f08045a;
    public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f08045b;
    public static final int miuix_appcompat_spinner_bg = 0x7f08045c;
    public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f08045d;
    public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f08045e;
    /**
     * The text_select_handle entries give left, middle and right a bare, a _dark and a _light form
     * each: 3 × 3 = 9 values from 0x7f080461 to 0x7f080469.
     */
    public static final int miuix_appcompat_text_cursor_dark = 0x7f08045f;
    public static final int miuix_appcompat_text_cursor_light = 0x7f080460;
    public static final int miuix_appcompat_text_select_handle_left = 0x7f080461;
    public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f080462;
    public static final int miuix_appcompat_text_select_handle_left_light = 0x7f080463;
    public static final int miuix_appcompat_text_select_handle_middle = 0x7f080464;
    public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f080465;
    public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f080466;
    public static final int miuix_appcompat_text_select_handle_right = 0x7f080467;
    public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f080468;
    public static final int miuix_appcompat_text_select_handle_right_light = 0x7f080469;
    public static final int miuix_appcompat_window_bg_dark = 0x7f08046a;
    public static final int miuix_appcompat_window_bg_light = 0x7f08046b;
    public static final int miuix_appcompat_window_bg_secondary_dark = 0x7f08046c;
    public static final int miuix_appcompat_window_bg_secondary_light = 0x7f08046d;
    /**
     * This is a blank final like the floating_window_mask fields. The static block gives it
     * 0x7f08046e, between window_bg_secondary_light at 0x7f08046d and window_search_mask at
     * 0x7f08046f.
     */
    public static final int miuix_appcompat_window_content_mask_oled;
    public static final int miuix_appcompat_window_search_mask = 0x7f08046f;
    /**
     * The miuix_sbl_ entries follow directly, at 0x7f080470 to 0x7f080478, nine values, because
     * the 's' of sbl sorts after the 'a' of appcompat.
     */
    public static final int miuix_sbl_loading_progress_bg_light = 0x7f080470;
    public static final int miuix_sbl_loading_progress_circle_light = 0x7f080471;
    public static final int miuix_sbl_loading_progress_circle_light_svg = 0x7f080472;
    /**
     * The simple_indicator_locked entries pair body and header with blue and gray, four adjacent
     * values from 0x7f080473.
     */
    public static final int miuix_sbl_simple_indicator_locked_body_blue = 0x7f080473;
    public static final int miuix_sbl_simple_indicator_locked_body_gray = 0x7f080474;
    public static final int miuix_sbl_simple_indicator_locked_header_blue = 0x7f080475;
    public static final int miuix_sbl_simple_indicator_locked_header_gray = 0x7f080476;
    public static final int miuix_sbl_tracking_progress_circle_bg = 0x7f080477;
    public static final int miuix_sbl_tracking_progress_ellipse_bg = 0x7f080478;
    /**
     * The notification entries begin at 0x7f080486, fourteen above 0x7f080478. They run without
     * skips to notify_panel_notification_icon_bg at 0x7f080491: twelve fields over 0x491 − 0x486 +
     * 1 = 12 values.
     */
    public static final int notification_action_background = 0x7f080486;
    public static final int notification_bg = 0x7f080487;
    public static final int notification_bg_low = 0x7f080488;
    public static final int notification_bg_low_normal = 0x7f080489;
    public static final int notification_bg_low_pressed = 0x7f08048a;
    public static final int notification_bg_normal = 0x7f08048b;
    public static final int notification_bg_normal_pressed = 0x7f08048c;
    public static final int notification_icon_background = 0x7f08048d;
    public static final int notification_template_icon_bg = 0x7f08048e;
    public static final int notification_template_icon_low_bg = 0x7f08048f;
    public static final int notification_tile_bg = 0x7f080490;
    public static final int notify_panel_notification_icon_bg = 0x7f080491;
    /**
     * tooltip_frame_dark and _light close the table at 0x7f080675 and 0x7f080676, the largest
     * values here, after a step of 484 (0x1e4) from 0x7f080491.
     */
    public static final int tooltip_frame_dark = 0x7f080675;
    public static final int tooltip_frame_light = 0x7f080676;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // These assignments run once, when the class is initialized. Because the five fields are
        // not constant variables, another class that reads one of them makes the JVM initialize
        // this class first. Such reads also cannot serve as switch case labels, which Java limits
        // to constant expressions; every other field in this class can.
        miuix_appcompat_floating_window_mask_1 = 0x7f0803ac;
        // The floating_window_mask values are consecutive, 0x7f0803ac to 0x7f0803af, in the same
        // order as their sorted names _1 to _4.
        miuix_appcompat_floating_window_mask_2 = 0x7f0803ad;
        miuix_appcompat_floating_window_mask_3 = 0x7f0803ae;
        miuix_appcompat_floating_window_mask_4 = 0x7f0803af;
        // The five assignments could run in any order, since none of them reads another field.
        // What the language requires is that each blank final is assigned exactly once before the
        // block ends.
        miuix_appcompat_window_content_mask_oled = 0x7f08046e;
    }
}
