package reader.overlay;

/**
 * The look of the pages: colors as ints, and the heights and paddings the pages leave for the
 * system bars, the header and the tab bar, in pixels.
 */
public interface ThemeColors {

    int getBackgroundColor();

    int getTextColor();

    int getAccentColor();

    int getDividerColor();

    int getShadowColor();

    int getColor();

    int getStatusBarHeight();

    int getNavigationHeight();

    int getPageHeaderHeight();

    int getPagePaddingTop();

    int getPagePaddingBottom();

    int getHorizontalPadding();
}
