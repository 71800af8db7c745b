package app.util.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Cuts a text to a number of lines of a given width, ending it with an ellipsis and leaving room
 * on the last line for an expand icon that is shown after the text.
 */
public final class TextEllipsizer {
    private static final String ELLIPSIS = "\u2026";

    private TextEllipsizer() {
    }

    /**
     * @param width    the width of the text in pixels
     * @param gap      how many spaces stand between the ellipsis and the icon
     * @param maxLines the number of lines the text may take
     * @param icon     the expand icon; its measured width is kept free on the last line
     * @return the text itself when it fits, else its cut form ending in an ellipsis
     */
    public static String ellipsize(int width, int gap, int maxLines, View icon, TextPaint paint, String text) {
        if (text == null || width <= 0 || maxLines <= 0) {
            return text;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < gap; i++) {
            spaces.append(' ');
        }
        int iconWidth = icon == null ? 0 : Math.max(icon.getMeasuredWidth(), icon.getWidth());
        float reserved = paint.measureText(ELLIPSIS + spaces) + iconWidth;
        int lineStart = layout.getLineStart(maxLines - 1);
        int lineEnd = layout.getLineEnd(maxLines - 1);
        String lastLine = text.substring(lineStart, lineEnd).replace("\n", "");
        while (!lastLine.isEmpty() && paint.measureText(lastLine) + reserved > width) {
            lastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        return text.substring(0, lineStart) + lastLine + ELLIPSIS + spaces;
    }
}
