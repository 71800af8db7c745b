/*
 * Maps each bool resource name to a fixed int ID with the 0x7f05 prefix, as compile-time constants
 * in strictly rising order.
 */
package com.evlerio.common;

/**
 * IDs for bool values. You use these IDs to retrieve the bool resources.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050003;
    public static final int abc_split_action_bar_is_narrow = 0x7f050004;
    public static final int action_bar_embed_tabs = 0x7f050005;
    public static final int action_bar_tight_title = 0x7f050006;
    public static final int check_widget_anim_enable = 0x7f050007;
    /**
     * The value jumps from 0x7f050007 to 0x7f05000c, so it is not check_widget_anim_enable plus
     * one.
     */
    public static final int spinner_popup_item_bg_enable_variablePadding = 0x7f05000c;
}
