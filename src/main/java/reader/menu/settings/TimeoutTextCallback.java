package reader.menu.settings;

import com.evlerio.reader.theme.view.ThemeTextView;

/**
 * Puts each label passed to onAnimSelected into the wrapped text view; the settings list hands one
 * to the screen-timeout dialog.
 */
public final class TimeoutTextCallback implements AnimSelectListener {

    private final ThemeTextView textView;

    public TimeoutTextCallback(ThemeTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimSelected(String text) {
        textView.setText(text);
    }
}
