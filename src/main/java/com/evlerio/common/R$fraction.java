package com.evlerio.common;

/**
 * IDs for fractional float resources.
 */
public final class R$fraction {
    /**
     * Fraction entries carry type byte 0x09, here entries 0 and 1.
     */
    public static final int drop_down_anim_pivot_x = 0x7f090000;
    public static final int immersion_menu_anim_pivot_x = 0x7f090001;
}
