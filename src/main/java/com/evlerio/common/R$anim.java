/*
 * Maps each animation name to a fixed int ID. Every value starts with 0x7f01, and the values rise
 * strictly in declaration order, which is also the character-code order of the names, so no two
 * names share a value. Most fields are compile-time constants, which javac copies into each class
 * that reads them. The four dkcommon__ fields are blank finals that get their values only when the
 * static block runs, at class initialization, so reading one of them loads this class first.
 */
package com.evlerio.common;

/**
 * IDs for animations. These IDs are linked to XML definitions of
 * animations that can be loaded and played at runtime.
 */
public final class R$anim {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int accelerate_quart = 0x7f01000c;
    public static final int accelerate_sextic = 0x7f01000d;
    public static final int action_bar_fade_in = 0x7f01000e;
    public static final int action_bar_fade_out = 0x7f01000f;
    public static final int action_menu_in = 0x7f010010;
    public static final int action_menu_item_in = 0x7f010011;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;
    public static final int decelerate_quart = 0x7f01001e;
    public static final int decelerate_sextic = 0x7f01001f;
    /**
     * The values are not consecutive: decelerate_sextic is 0x7f01001f and dialog_enter is
     * 0x7f010024, so no ID can be found by adding one to its neighbour.
     */
    public static final int dialog_enter = 0x7f010024;
    public static final int dialog_exit = 0x7f010025;
    /**
     * These four fields are not constant expressions, so they cannot be switch case labels or
     * annotation values, and other classes read them at run time instead of keeping a copied
     * number.
     */
    public static final int dkcommon__push_center_in;
    public static final int dkcommon__push_center_out;
    public static final int dkcommon__push_down_in;
    public static final int dkcommon__push_down_out;
    public static final int drop_down_popup_enter = 0x7f01002a;
    public static final int drop_down_popup_exit = 0x7f01002b;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;
    public static final int immersion_menu_enter = 0x7f01002f;
    public static final int immersion_menu_exit = 0x7f010030;

    static {
        // Java requires each static blank final to be assigned exactly once, so dropping a line
        // here stops compilation. The values 0x7f010026 to 0x7f010029 lie between dialog_exit and
        // drop_down_popup_enter, which keeps the rising order.
        dkcommon__push_center_in = 0x7f010026;
        dkcommon__push_center_out = 0x7f010027;
        dkcommon__push_down_in = 0x7f010028;
        dkcommon__push_down_out = 0x7f010029;
    }
}
