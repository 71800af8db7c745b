package reader.overlay;

/**
 * Each getter returns one color value as an int.
 */
public interface ThemeColors {

    int getBackgroundColor();

    int getTextColor();

    int getAccentColor();

    int getDividerColor();

    int getShadowColor();
}
