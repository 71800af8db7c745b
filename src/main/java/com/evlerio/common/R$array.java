/*
 * Maps each array resource name to a fixed int ID, all with the 0x7f03 prefix and rising strictly
 * in the character-code order of the names. Every field is a compile-time constant, so javac
 * copies the number into each reader, and a changed value reaches a reader only when that reader
 * is recompiled.
 */
package com.evlerio.common;

/**
 * IDs for arrays. You use these IDs to retrieve the array resources.
 */
public final class R$array {
    public static final int MediaControlView_playback_speeds = 0x7f030000;
    public static final int alphabet_table = 0x7f030001;
    public static final int alphabet_table_with_starred = 0x7f030002;
    public static final int am_pms = 0x7f030003;
    public static final int bookshelf__general_shared__main_categories = 0x7f030004;
    /**
     * The values jump from 0x7f030004 to 0x7f030006, and later from 0x7f030012 to 0x7f03001b, so
     * no ID can be found by counting from a neighbour.
     */
    public static final int chinese_days = 0x7f030006;
    public static final int chinese_digits = 0x7f030007;
    public static final int chinese_leap_months = 0x7f030008;
    public static final int chinese_months = 0x7f030009;
    public static final int chinese_symbol_animals = 0x7f03000a;
    public static final int detailed_am_pms = 0x7f03000b;
    public static final int earthly_branches = 0x7f03000c;
    public static final int eras = 0x7f03000d;
    public static final int general__notification_toolbar_book_tips_array = 0x7f03000e;
    public static final int heavenly_stems = 0x7f03000f;
    public static final int months = 0x7f030010;
    public static final int months_short = 0x7f030011;
    public static final int months_shortest = 0x7f030012;
    public static final int solar_terms = 0x7f03001b;
    public static final int speed_multiplied_by_100 = 0x7f03001c;
    public static final int week_days = 0x7f03001f;
    public static final int week_days_short = 0x7f030020;
    public static final int week_days_shortest = 0x7f030021;
}
