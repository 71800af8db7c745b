package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import com.evlerio.reader.DkEnv;

import java.util.Arrays;
import java.util.List;

/**
 * The reader's settings, kept in the READING preferences: theme, font size and font, line
 * spacing (typesetting style), page animation, screen-off time, orientation and custom fonts.
 * Setters write through; save and commit flush them to storage.
 */
public class ReadingPrefs {
    public static final List<Integer> FONT_SIZES = Arrays.asList(12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32);
    public static final int DEFAULT_FONT_SIZE = 18;
    /** Screen-off time that follows the system setting. */
    public static final int DEFAULT_SCREEN_TIMEOUT = 0;

    public final Context context;
    /**
     * A PDF book's own state, kept in its reading position (PageDocumentHolder): the page index
     * (0 is unset), zoom, offset of the page's top left corner, full-page mode, orientation (null
     * follows the reader's setting) and the highlight rects on the page.
     */
    public int pageIndex = 0;
    public float zoom = 1.0f;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean fullPage = false;
    public ReadingOrientation orientation = null;
    public RectF[] highlightRects = null;

    public ReadingPrefs(Context context) {
        this.context = context;
    }

    public ReadingTheme currentTheme() {
        return ReadingTheme.valueOf(getString("theme", ReadingTheme.NAVY_BLUE_THEME0.name()));
    }

    public void setTheme(ReadingTheme theme) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "theme", theme.name());
    }

    /** The body font size in sp, one of fontSizes(). */
    public int currentFontSize() {
        return DkEnv.get().getPrefInt(DkEnv.PrivatePref.READING, "font_size", DEFAULT_FONT_SIZE);
    }

    public void setFontSize(int fontSize) {
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.READING, "font_size", fontSize);
    }

    public List<Integer> fontSizes() {
        return FONT_SIZES;
    }

    /** The body font size in pixels. */
    public float getBodyTextSize() {
        return currentFontSize() * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The selected font's id; empty for the system font. */
    public String fontName() {
        return getString("font_id", "");
    }

    public void setSelectedFontId(String fontId) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "font_id", fontId);
    }

    public TypesettingStyle typesettingStyle() {
        return TypesettingStyle.valueOf(getString("typesetting_style", TypesettingStyle.NORMAL.name()));
    }

    public void setTypesettingStyle(TypesettingStyle style) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "typesetting_style", style.name());
    }

    /** Line spacing, as a multiple of the line height, of the typesetting style. */
    public float getLineGap() {
        switch (typesettingStyle()) {
            case TIGHT:
                return 1.1f;
            case LOOSE:
                return 1.8f;
            default:
                return 1.4f;
        }
    }

    public PageAnimationMode getPageAnimationMode() {
        return PageAnimationMode.valueOf(getString("page_animation", PageAnimationMode.HSCROLL.name()));
    }

    public void setPageAnimationMode(PageAnimationMode mode) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "page_animation", mode.name());
    }

    /** Milliseconds before the screen goes off while reading; 0 follows the system. */
    public int getScreenTimeout() {
        return DkEnv.get().getPrefInt(DkEnv.PrivatePref.READING, "screen_timeout", DEFAULT_SCREEN_TIMEOUT);
    }

    public void setScreenTimeout(int timeoutMillis) {
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.READING, "screen_timeout", timeoutMillis);
    }

    public ReadingOrientation getReadingOrientation() {
        return ReadingOrientation.valueOf(getString("orientation", ReadingOrientation.PORTRAIT.name()));
    }

    public void setReadingOrientation(ReadingOrientation orientation) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "orientation", orientation.name());
    }

    public ReadingOrientation getOrientation() {
        return orientation != null ? orientation : getReadingOrientation();
    }

    public void setOrientation(ReadingOrientation orientation) {
        this.orientation = orientation;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** The page a PDF book opens at while its own page index is unset: the first. */
    public int getDefaultPageIndex() {
        return 1;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public boolean isFullPage() {
        return fullPage;
    }

    public void setFullPage(boolean fullPage) {
        this.fullPage = fullPage;
    }

    public RectF[] getHighlightRects() {
        return highlightRects;
    }

    public int getBackgroundColor(ReadingTheme theme) {
        switch (theme) {
            case NAVY_BLUE_THEME1:
                return Color.rgb(0xf5, 0xef, 0xdc);
            case NAVY_BLUE_THEME2:
                return Color.rgb(0xe3, 0xed, 0xcd);
            case NAVY_BLUE_THEME3:
                return Color.rgb(0xdc, 0xe6, 0xf2);
            case NAVY_BLUE_THEME4:
                return Color.rgb(0x1f, 0x2a, 0x44);
            case NIGHT:
                return Color.rgb(0x1a, 0x1a, 0x1a);
            default:
                return Color.WHITE;
        }
    }

    /** The user picked a background colour of their own for the theme (0 = none picked). */
    public boolean useCustomBackgroundColor(ReadingTheme theme) {
        return getCustomBackgroundColor(theme) != 0;
    }

    public int getCustomBackgroundColor(ReadingTheme theme) {
        return DkEnv.get().getPrefInt(DkEnv.PrivatePref.READING, "custom_background_color_" + theme.name(), 0);
    }

    public int getTextColor(ReadingTheme theme) {
        switch (theme) {
            case NAVY_BLUE_THEME4:
                return Color.rgb(0xc8, 0xd0, 0xe0);
            case NIGHT:
                return Color.rgb(0x80, 0x80, 0x80);
            default:
                return Color.rgb(0x33, 0x33, 0x33);
        }
    }

    public String getCustomFontUri() {
        return getString("custom_font_uri", "");
    }

    public void setCustomFontUri(String uri) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "custom_font_uri", uri);
    }

    public String getCustomFontUriEn() {
        return getString("custom_font_uri_en", "");
    }

    public void setCustomFontUriEn(String uri) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "custom_font_uri_en", uri);
    }

    public String getCustomFontUriThai() {
        return getString("custom_font_uri_thai", "");
    }

    public void setCustomFontUriThai(String uri) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "custom_font_uri_thai", uri);
    }

    public String getCustomFontUriThaiEn() {
        return getString("custom_font_uri_thai_en", "");
    }

    public void setCustomFontUriThaiEn(String uri) {
        DkEnv.get().setPrefString(DkEnv.PrivatePref.READING, "custom_font_uri_thai_en", uri);
    }

    /** The font used for Thai text: the custom Thai font when one is set. */
    public String getThaiFontUri() {
        return getCustomFontUriThai();
    }

    /** The font used for English text: the custom English font when one is set. */
    public String getEnFontUri() {
        return getCustomFontUriEn();
    }

    public void save() {
        DkEnv.get().commitPrefs();
    }

    public void commit() {
        DkEnv.get().commitPrefs();
    }

    private String getString(String key, String defaultValue) {
        return DkEnv.get().getPrefString(DkEnv.PrivatePref.READING, key, defaultValue);
    }
}
