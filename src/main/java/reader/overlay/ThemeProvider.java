/*
 * Declares a context feature whose one method returns the page ThemeColors.
 */
package reader.overlay;

import app.context.weak.ContextFeature;

public interface ThemeProvider extends ContextFeature {

    ThemeColors getTheme();
}
