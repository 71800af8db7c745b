/*
 * Maps the reading menu's base drawable and color resource ids to replacement ids per theme, and
 * resolves them against the reading page's current theme. A static initializer fills one shared
 * map, keyed by base id, with ResourceRecord values built through ThemedResourceBuilder. Most
 * entries swap in a different id for NIGHT and NAVY_BLUE_THEME4, and a few also give
 * NAVY_BLUE_THEME1 to THEME3 their own ids. An instance takes its Context and ReadingPageView from
 * a FeatureHost; getThemedResId then looks up the base id and asks the record for the current
 * theme's id, falling back to the base id. Toast styling chooses a background and a text color
 * from the page's text-selectable flag.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;
import app.reader.curl.ReadingPageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances hold little state: the lookup table is static and shared, so each instance keeps only
 * the Context used to resolve ids and the ReadingPageView that reports the current theme.
 */
public class ReadingMenuThemeHelper {
    /**
     * Keyed by the base resource id a view uses under the default theme. Each value lists
     * replacement ids per ReadingTheme and carries the base id as its fallback. The static block
     * fills it once and getThemedResId reads it. The map is public and mutable, so any later put
     * changes lookups for every instance.
     */
    public static final Map<Integer, ResourceRecord> themeOverrides;
    /**
     * Turns final ids into color values in getThemedColor, and is the context passed to
     * applyToastTheme.
     */
    public final Context context;
    /**
     * Supplies the current ReadingTheme to getThemedResId and the isTextSelectable flag to
     * applyToast. Both methods call into it, so they need the host to have returned a feature
     * here.
     */
    public final ReadingPageView themeSettings;

    static {
        // The map must exist before the first addTo below. Every entry after this writes into it,
        // and HashMap.put replaces by key, so when a base id is registered twice, lookups see the
        // record registered later.
        themeOverrides = new HashMap<Integer, ResourceRecord>();
        // A typical entry, read inside out. builderOf creates a record whose default is the base
        // back drawable, addThemes puts the _dark id under both NIGHT and NAVY_BLUE_THEME4, and
        // addTo stores the record under the base id. Under NIGHT the lookup yields the _dark
        // drawable; under any other theme it yields the base id.
        addThemes(builderOf(R.drawable.reading__reading_menu_view__back),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_view__back_dark).addTo(themeOverrides);
        // Lookups take one step and are not chained. Under NIGHT, dkcommon__000000_75 resolves to
        // dkcommon__ffffff_50, and the separate entry keyed by dkcommon__ffffff_50 further down is
        // not applied to that result.
        addThemes(builderOf(R.color.dkcommon__000000_75),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_50).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_60),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_70).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_feedback_icon),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_feedback_icon_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_bottom_view__add_library_bg_pink),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_bottom_view__add_library_bg_pink_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_view__close_pirate),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_view__close_pirate_dark).addTo(themeOverrides);
        // A five-way entry. NAVY_BLUE_THEME1 to THEME3 get the color1 to color3 drawables through
        // putForTheme and putTheme, NIGHT and NAVY_BLUE_THEME4 get color4 through addThemes, and
        // any other theme falls back to the base color0 drawable. For example, under
        // NAVY_BLUE_THEME2 the switch button resolves to the color2 drawable.
        addThemes(
                putForTheme(builderOf(R.drawable.reading__reading_menu_options_switch_button_color0),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__reading_menu_options_switch_button_color1)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__reading_menu_options_switch_button_color2)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__reading_menu_options_switch_button_color3),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4},
                R.drawable.reading__reading_menu_options_switch_button_color4
        ).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_view__selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_view__selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.reading__reading_options_view__text_selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.reading__reading_options_view__text_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_view__space_increase_selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_view__space_increase_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_view__space_decrease_selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_view__space_decrease_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_80),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_70).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_down_arrow),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_down_arrow_dark).addTo(themeOverrides);
        // This key is registered again further down, with dkcommon__ffffff_50 as the replacement.
        // That later record replaces this one in the map, so under NIGHT the lookup returns
        // dkcommon__ffffff_50, not dkcommon__ffffff_30.
        addThemes(builderOf(R.color.dkcommon__000000_40),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_30).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_view___corner70_selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_view___corner70_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_70).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading__menu_bottom_view__go_prev_chapter),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading__menu_bottom_view__go_prev_chapter_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading__menu_bottom_view__go_next_chapter),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading__menu_bottom_view__go_next_chapter_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__seekbar_view__background_color0),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__seekbar_view__background_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading__options_seekbar_progress_thumb),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading__options_seekbar_progress_thumb_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_view__seek_progress),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_view__seek_progress_dark).addTo(themeOverrides);
        // Under NIGHT or NAVY_BLUE_THEME4 the base id dkcommon__ffffff is itself replaced by
        // dkcommon__88888A, while the entry just below maps dkcommon__222222 to dkcommon__ffffff.
        // Because lookup takes one step, dkcommon__222222 stays at dkcommon__ffffff and does not
        // go on to dkcommon__88888A.
        addThemes(builderOf(R.color.dkcommon__ffffff),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__88888A).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__222222),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff).addTo(themeOverrides);
        // The replacement equals the base id, so on its own this record returns the same drawable
        // for every theme. A later entry keyed by this id points to the _dark image and replaces
        // this record in the map.
        addThemes(builderOf(R.drawable.reading__reading_menu_brightness_bar_start_image),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_brightness_bar_start_image).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_brightness_bar_end_image),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_brightness_bar_end_image).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__ffffff_50),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_10).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_70),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff).addTo(themeOverrides);
        // Follows the same pattern as the brightness bar images: a later entry for this id,
        // pointing to the _dark drawable, replaces this record.
        addThemes(builderOf(R.drawable.reading__reading_options_font_bar_end),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_font_bar_end).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_font_bar_start),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_font_bar_start).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__333333),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_70).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_40),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_50).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__4a4a4a),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_70).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__999999),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_30).addTo(themeOverrides);
        // The replacement equals the base id, so this record yields the same drawable under every
        // theme. getThemedResId still goes through getOrDefault rather than the early return, and
        // the result is unchanged.
        addThemes(builderOf(R.drawable.general__chapters_view__reverse_sort),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.general__chapters_view__reverse_sort).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.general__chapters_view__normal_sort),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.general__chapters_view__normal_sort).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_chapters_scroll_bar_thumb),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_chapters_scroll_bar_thumb).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__back),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__back_light).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_bottom_btn_navigation_svg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_bottom_btn_navigation_svg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_btn_night_svg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_btn_night_svg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_setting_menu_sunlight_icon),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_setting_menu_sunlight_icon_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_bottom_btn_setting_svg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_bottom_btn_setting_svg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__detail_tag),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__detail_tag_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.general__permission_denied_guide_dialog__background),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.general__permission_denied_guide_dialog__background_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__quit_free_close),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__quit_free_close_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_dialog_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_dialog_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_button_gray_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_button_gray_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading_reading_setting_brightness_toggle_manual),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading_reading_setting_brightness_toggle_manual_dark).addTo(themeOverrides);
        // Replaces the record stored earlier under this same base id, so under NIGHT or
        // NAVY_BLUE_THEME4 the lookup now yields the _dark image instead of the base one.
        addThemes(builderOf(R.drawable.reading__reading_menu_brightness_bar_start_image),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_brightness_bar_start_image_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_brightness_bar_end_image),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_brightness_bar_end_image_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_font_bar_start),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_font_bar_start_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_options_font_bar_end),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_options_font_bar_end_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_button_highlight_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_button_highlight_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_line_spacing_loose_light),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_line_spacing_loose_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_line_spacing_normal_light),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_line_spacing_normal_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_settings_line_spacing_narrow_light),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_settings_line_spacing_narrow_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_options_arrow),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_options_arrow_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_feedback_dlg_item_unselect),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_feedback_dlg_item_unselect_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_setting_switch_track_selector),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_setting_switch_track_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.general__toast_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.general__toast_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_menu_view_header),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_menu_view_header_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_menu_view_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_menu_view_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_menu_view_bottom),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_menu_view_bottom_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_primary_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_primary_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_secondary_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_secondary_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_third_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_third_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_progress_mark_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_progress_mark_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_progress_second_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_progress_second_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__reading_progress_thumb_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_progress_thumb_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__chapters_view_header),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__chapters_view_header_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__chapters_view_bg),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__chapters_view_bg_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__chapters_view_primary_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__chapters_view_primary_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__setting_bar_icon_slider),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__setting_bar_icon_slider_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__setting_bar_tab_text),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__setting_bar_tab_text_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__feed_back_editor_color),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__feed_back_editor_color_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_menu_options_font_download_progress),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_options_font_download_progress_dark).addTo(themeOverrides);
        // Registers the options arrow again, with the same _dark replacement as before. The new
        // record replaces the old one in the map, and lookups give the same ids either way.
        addThemes(builderOf(R.drawable.reading__reading_menu_options_arrow),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_menu_options_arrow_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__979797_30),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_30).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_30),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_25).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading_chapters_item_background_selector_color0),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading_chapters_item_background_selector_dark).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_03),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_03).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_50),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_50).addTo(themeOverrides);
        addThemes(builderOf(R.color.dkcommon__000000_20),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff_20).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading__menu_bottom_view__go_prev_chapter_disabled),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading__menu_bottom_view__go_prev_chapter_disabled_dark).addTo(themeOverrides);
        addThemes(builderOf(R.drawable.reading__reading__menu_bottom_view__go_next_chapter_disabled),
                new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__reading__menu_bottom_view__go_next_chapter_disabled_dark).addTo(themeOverrides);
        // The chapter-end primary color has its own color for each of NAVY_BLUE_THEME1 to THEME3,
        // its _dark color for NIGHT and NAVY_BLUE_THEME4, and the base color for every other
        // theme. Under NAVY_BLUE_THEME1 it resolves to dkcommon__4E6188.
        addThemes(
                putForTheme(
                        builderOf(R.color.dkcommon__reading_chapter_end_primary_color),
                        ReadingTheme.NAVY_BLUE_THEME1, R.color.dkcommon__4E6188
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.color.dkcommon__855F3C)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.color.dkcommon__627861)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_chapter_end_primary_color_dark
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.color.dkcommon__reading_chapter_end_secondary_color),
                        ReadingTheme.NAVY_BLUE_THEME1, R.color.dkcommon__97a5bd
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.color.dkcommon__C9A583)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.color.dkcommon__A7BAA6)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__reading_chapter_end_secondary_color_dark
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__chapter_end_recommend_book_add_library),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__chapter_end_recommend_book_add_library2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__chapter_end_recommend_book_add_library3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__chapter_end_recommend_book_add_library4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__chapter_end_recommend_book_add_library5
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__chapter_end_recommend_book_add_library_icon),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__chapter_end_recommend_book_add_library_icon2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__chapter_end_recommend_book_add_library_icon3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__chapter_end_recommend_book_add_library_icon4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__chapter_end_recommend_book_add_library_icon5
        ).addTo(themeOverrides);
        // Uses the same three NAVY_BLUE colors as the chapter-end primary color, but NIGHT and
        // NAVY_BLUE_THEME4 get dkcommon__ffffff instead of a _dark variant.
        addThemes(
                putForTheme(
                        builderOf(R.color.reading__chapter_end_recommend_book_add_library_text),
                        ReadingTheme.NAVY_BLUE_THEME1, R.color.dkcommon__4E6188
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.color.dkcommon__855F3C)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.color.dkcommon__627861)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.dkcommon__ffffff
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__chapter_end_recommend_book_category),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__chapter_end_recommend_book_category2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__chapter_end_recommend_book_category3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__chapter_end_recommend_book_category4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__chapter_end_recommend_book_category5
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__chapter_end_recommend_book_category_tag),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__chapter_end_recommend_book_category_tag2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__chapter_end_recommend_book_category_tag3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__chapter_end_recommend_book_category_tag4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__chapter_end_recommend_book_category_tag5
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__chapter_end_recommend_view__background),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__chapter_end_recommend_view__background2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__chapter_end_recommend_view__background3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__chapter_end_recommend_view__background4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__chapter_end_recommend_view__background5
        ).addTo(themeOverrides);
        addThemes(
                putForTheme(
                        builderOf(R.drawable.reading__collection_reward_list_item_bg1),
                        ReadingTheme.NAVY_BLUE_THEME1, R.drawable.reading__collection_reward_list_item_bg2
                ).putTheme(ReadingTheme.NAVY_BLUE_THEME2, R.drawable.reading__collection_reward_list_item_bg3)
                        .putTheme(ReadingTheme.NAVY_BLUE_THEME3, R.drawable.reading__collection_reward_list_item_bg4)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.drawable.reading__collection_reward_list_item_bg5
        ).addTo(themeOverrides);
        // This entry has no ids for NAVY_BLUE_THEME1 to THEME3, so those themes keep the base
        // color. Only NIGHT and NAVY_BLUE_THEME4 switch to the _dark one.
        addThemes(
                builderOf(R.color.reading__collection_reward_list_primary_color)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.reading__collection_reward_list_primary_color_dark
        ).addTo(themeOverrides);
        addThemes(
                builderOf(R.color.reading__collection_reward_list_item_bonus_color)
                , new ReadingTheme[]{ReadingTheme.NIGHT, ReadingTheme.NAVY_BLUE_THEME4}, R.color.reading__collection_reward_list_item_bonus_color_dark
        ).addTo(themeOverrides);
    }

    /**
     * Takes both dependencies from the host once. The theme itself is not captured here; it is
     * read from themeSettings on every lookup, so a theme change shows in the next call.
     */
    public ReadingMenuThemeHelper(FeatureHost host) {
        context = host.getContext();
        // Whatever getFeature returns is kept as is. getThemedResId and applyToast call methods on
        // it, so they need a non-null feature.
        themeSettings = host.getFeature(ReadingPageView.class);
    }

    /**
     * Starts a record whose fallback is resId, so a builder with no themes added still maps the id
     * to itself.
     */
    public static ThemedResourceBuilder builderOf(int resId) {
        return new ThemedResourceBuilder(resId);
    }

    /**
     * Forwards to putThemes and returns the same builder. Taking the builder as the first argument
     * lets the static block nest its calls with the base id innermost.
     */
    public static ThemedResourceBuilder addThemes(ThemedResourceBuilder builder, ReadingTheme[] designations, int resId) {
        return builder.putThemes(designations, resId);
    }

    /**
     * Forwards one theme to putTheme and returns the same builder, so more putTheme calls can be
     * chained, as the five-way entries do.
     */
    public static ThemedResourceBuilder putForTheme(ThemedResourceBuilder builder, ReadingTheme designation, int resId) {
        return builder.putTheme(designation, resId);
    }


    /**
     * Static, so it can style a toast without an instance. The flag alone decides the look: true
     * gives the general__dktoast_view__night_bg background with dkcommon__ffffff_30 text, and
     * false gives general__dktoast_view__bg with dkcommon__day_night__333333_80 text. The same
     * Toast object is returned for chaining.
     */
    public static Toast applyToastTheme(Context context, Toast toast, boolean isTextSelectable) {
        View view = toast.getView();
        // When the toast has no view, nothing is changed and the toast is returned as given.
        if (view != null) {
            int bgResId = isTextSelectable ? R.drawable.general__dktoast_view__night_bg : R.drawable.general__dktoast_view__bg;
            int textColorResId = isTextSelectable ? R.color.dkcommon__ffffff_30 : R.color.dkcommon__day_night__333333_80;
            view.setBackgroundResource(bgResId);
            // The text color is set only when the view contains a TextView with this id. A view
            // without it still gets the background but keeps its own text color.
            TextView tv = view.findViewById(R.id.general__dktoast_view__textview);
            if (tv != null) {
                // Resources.getColor turns the id into a packed ARGB int; an id that does not
                // exist throws Resources.NotFoundException.
                tv.setTextColor(context.getResources().getColor(textColorResId));
            }
        }

        return toast;
    }

    @Deprecated
    public int getDefaultBackgroundColor() {
        // Goes through the theme table, but no entry in the static block is keyed by
        // dkcommon__fdfdfd. With that table, this returns the same color for every theme.
        return getThemedColor(R.color.dkcommon__fdfdfd);
    }

    /**
     * Works in two steps: the base id is swapped for the current theme's id, then the context's
     * Resources turn that id into a color value. For example, dkcommon__222222 under NIGHT yields
     * the value of dkcommon__ffffff.
     */
    public int getThemedColor(int resId) {
        return context.getResources().getColor(getThemedResId(resId));
    }

    /**
     * An alias of getThemedColor, so callers get the themed color, not the raw resource color.
     */
    public int getColor(int resId) {
        return getThemedColor(resId);
    }

    /**
     * An alias of getThemedResId, for callers that need an id rather than a resolved color.
     */
    public int resId(int resId) {
        return getThemedResId(resId);
    }

    /**
     * Returns an id, not a resolved value, so it serves drawables and colors alike.
     */
    public int getThemedResId(int resId) {
        // resId is autoboxed to an Integer key. Ids absent from the table are returned unchanged
        // below, so any resource id may be passed in.
        ResourceRecord record = themeOverrides.get(resId);
        if (record == null) {
            return resId;
        }

        // Asks the record for the theme reported at this moment. A theme the record does not list
        // gets the record's default, which builderOf set to the base id. For example, the
        // dkcommon__222222 record has no NAVY_BLUE_THEME1 entry, so under that theme the id
        // resolves to itself.
        return record.getOrDefault(themeSettings.getReadingTheme());
    }


    /**
     * The instance form of applyToastTheme: the flag comes from themeSettings.isTextSelectable()
     * instead of the caller. The toast is styled in place and returned.
     */
    public Toast applyToast(Toast toast) {
        applyToastTheme(context, toast, themeSettings.isTextSelectable());
        return toast;
    }


    /**
     * A table for one base id, mapping theme to replacement id, plus a fallback. As a HashMap
     * subclass it uses the inherited put and get, so a later put for the same theme replaces the
     * earlier id.
     */
    public static class ResourceRecord extends HashMap<ReadingTheme, Integer> {
        /**
         * The id returned for any theme that is not a key; ThemedResourceBuilder sets it to the
         * base id.
         */
        public final int mDefaultRes;

        public ResourceRecord(int defaultRes) {
            mDefaultRes = defaultRes;
        }


        /**
         * A one-argument overload, separate from Map.getOrDefault(Object, V). It checks for a
         * missing entry before returning, which avoids unboxing a null Integer.
         */
        public int getOrDefault(ReadingTheme designation) {
            // A null designation finds nothing unless a null key was put, so it also gets the
            // fallback.
            Integer resId = get(designation);
            if (resId == null) {
                return mDefaultRes;
            }

            return resId;
        }
    }

    /**
     * Collects one base id's replacements per theme and publishes them into a map. After addTo,
     * the map holds a reference to this same mutable record, so any put made afterwards would also
     * show in the map.
     */
    public static class ThemedResourceBuilder {
        /**
         * Used twice: as the record's fallback and as the key addTo writes under.
         */
        public final int resId;
        public final ResourceRecord record;

        public ThemedResourceBuilder(int resId) {
            this.resId = resId;
            // The default equals the key, so a theme with no override resolves to the base id.
            record = new ResourceRecord(resId);
        }

        /**
         * Puts the same replacement under each listed theme. Themes already present are
         * overwritten, and an empty array leaves the record unchanged.
         */
        public final ThemedResourceBuilder putThemes(ReadingTheme[] designations, int resId) {
            for (ReadingTheme designation : designations) {
                record.put(designation, resId);
            }

            return this;
        }

        /**
         * Returns this so calls can chain. Called after putThemes with a theme that is already
         * present, it replaces that theme's id.
         */
        public final ThemedResourceBuilder putTheme(ReadingTheme designation, int resId) {
            record.put(designation, resId);
            return this;
        }

        public final void addTo(Map<Integer, ResourceRecord> map) {
            // Replaces any record already stored under this key, which is how later entries in the
            // static block take over from earlier ones for the same id.
            map.put(resId, record);
        }
    }
}
