/*
 * Shows a bottom sheet that lists the installed fonts matching the open book's language and saves
 * the one the user taps as the reading font. The constructor builds the views and then calls
 * refreshFontList. That method filters and sorts the fonts into fontItems and inflates one row per
 * item in the same order. refreshSelection then walks the rows by index against fontItems to mark
 * the saved choice. A tap writes either a system marker or the font file's URI into the English or
 * Thai preference, chosen by isThaiLanguage, reports the font name to the listener and closes the
 * sheet.
 */
package reader.menu.settings;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import app.reader.font.FontManager;
import app.reader.font.FontManager.FontFile;
import app.core.scope.PageTrackNode;
import app.reader.curl.ReadingPageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class CustomFontDialog extends BackDismissView {

    public final FeatureContextWrapper context;
    public final ReadingMenuThemeHelper themeHelper;

    /**
     * Taken from the context in the constructor; every preference read and write, the book's
     * language and the horizontal padding come from it.
     */
    public ReadingPageView readingFeature;

    /**
     * Visible fonts in display order; index i matches child i of fontListLayout, because
     * refreshFontList rebuilds both together.
     */
    public final List<FontFile> fontItems;

    public final AnimSelectListener callback;
    public final View rootView;
    public ImageView backButton;
    public final ThemeTextView titleView;
    public LinearLayout fontListLayout;
    public View scrollView;
    public final String language;
    /**
     * True only when the book's language, lowercased with Locale.ROOT, equals "th"; it decides
     * both which fonts are listed and which preference is read and written.
     */
    public boolean isThaiLanguage;

    public CustomFontDialog(@NonNull FeatureContextWrapper context,
                            PageTrackNode pageTrackNode,
                            AnimSelectListener callback) {
        super(context);

        this.context = context;
        this.callback = callback;
        themeHelper = new ReadingMenuThemeHelper(this.context);
        readingFeature = context.getFeature(ReadingPageView.class);
        fontItems = new ArrayList<>();
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);
        setSwipeAllowed(true);
        setBackCloseAllowed(true);
        // Lowercasing with Locale.ROOT keeps the comparison below independent of the device
        // locale, so "TH" also matches.
        language = readingFeature.getReadingBook().getLanguage().toLowerCase(Locale.ROOT);
        if (TextUtils.equals("th", language)) {
            isThaiLanguage = true;
        }

        setGravity(Gravity.BOTTOM);
        rootView = LayoutInflater.from(this.context).inflate(R.layout.reading__custom_font_setting_list, null);
        setContentView(rootView);

        // These lookups must stay before refreshFontList, since it and refreshSelection use the
        // scroll view, list layout, title and back button.
        titleView = findViewById(R.id.reading__reading_options_view_font_title);
        backButton = findViewById(R.id.reading__reading_options_view_font_back);
        backButton.setOnClickListener(v -> dismiss());
        fontListLayout = findViewById(R.id.reading__custom_font_settings_list_view);
        fontListLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView = findViewById(R.id.reading__custom_font_list_view__scrollview);
        int margin = readingFeature.getTheme().getHorizontalPadding();
        scrollView.setPadding(margin, 0, margin, 0);


        refreshFontList();
    }

    /**
     * Reports a system font as before a non-system font, and every other pair as equal.
     * Collections.sort is stable, so pairs reported equal keep their getLocalFonts order.
     */
    private static final Comparator<FontFile> FONT_INFO_COMPARATOR = (lh, rh) -> {
        return Boolean.compare(rh != null && rh.isSystem(), lh != null && lh.isSystem());
    };

    /**
     * Returns the saved non-Thai font choice, from the separate preference key when the book has
     * separate font URIs and from the shared key otherwise; setCustomFontUri writes the same key.
     */
    public String getCustomFontUri() {
        if (readingFeature.getReadingBook().hasSeparateFontUris()) {
            return readingFeature.getReadingPrefs().getCustomFontUriEn();
        } else {
            return readingFeature.getReadingPrefs().getCustomFontUri();
        }
    }
    /**
     * Thai counterpart of getCustomFontUri, paired with setCustomFontUriThai.
     */
    public String getCustomFontUriThai() {
        if (readingFeature.getReadingBook().hasSeparateFontUris()) {
            return readingFeature.getReadingPrefs().getCustomFontUriThaiEn();
        } else {
            return readingFeature.getReadingPrefs().getCustomFontUriThai();
        }
    }
    /**
     * Styles one row from its selected state, which bindSelectedState must set first; the selected
     * row gets the theme color and the others the themed primary color.
     */
    public void bindFontItem(View view, FontManager.FontItem fontItem) {
        TextView fontNameView = view.findViewById(R.id.reading__custom_font_view__font_name);
        fontNameView.setSelected(view.isSelected());
        if (fontNameView.isSelected()) {
            fontNameView.setTextColor(fontNameView.getResources().getColor(R.color.dkcommon__theme_color));
        } else {
            fontNameView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
        }
        fontNameView.setVisibility(View.VISIBLE);
        fontNameView.setText(fontItem.getName());

        // A system font is labelled with the localized default font string instead of its own
        // name.
        if (fontItem instanceof FontFile) {
            FontFile fontInfo = (FontFile) fontItem;
            if (fontInfo.isSystem()) {
                fontNameView.setText(context.getString(R.string.reading__reading_menu_view__default_font));
            }
        }

        Typeface typeface = null;
        if (fontItem instanceof FontFile) {
            FontFile fontInfo = (FontFile) fontItem;
            File fontFile = fontInfo.getFontFile();
            if (fontFile != null) {
                typeface = Typeface.createFromFile(fontFile);
            } else if (fontInfo.isSystem()) {
                File file;
                if (isThaiLanguage) {
                    file = DkReaderEnv.get().getSystemFontFileThai();
                } else {
                    file = DkReaderEnv.get().getSystemFontFileEn();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    typeface = DkReaderEnv.get().createFontTypeface(file.getPath());
                } else {
                    typeface = Typeface.createFromFile(file);
                }
            }
        }

        // When no typeface could be built, the row keeps whatever typeface it already had.
        if (typeface != null) {
            fontNameView.setTypeface(typeface);
        }
    }
    public void refreshFontList() {
        // Clearing first keeps repeated calls from appending duplicates.
        fontItems.clear();

        FontManager.FontFile[] items = FontManager.get().getLocalFonts();

        final List<FontManager.FontFile> list = new ArrayList<>(Arrays.asList(items));
        // Scrolls to the top and drops the old rows so the rebuilt list starts fresh.
        scrollView.scrollTo(0, 0);
        fontListLayout.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getDialogContext());

        for (FontManager.FontFile fontInfo : list) {
            if (fontInfo.isHidden()) continue;
            // filter by language
            if (isThaiLanguage) {
                if (!fontInfo.isThaiFont()) {
                    continue;
                }
            } else {
                if (fontInfo.isThaiFont()) {
                    continue;
                }
            }
            fontItems.add(fontInfo);
        }
        // For example, local fonts ordered [A, S, B] where only S is a system font become [S, A,
        // B].
        Collections.sort(fontItems, FONT_INFO_COMPARATOR);
        for (final FontManager.FontFile font : fontItems) {
            // Rows are added in fontItems order, which refreshSelection relies on to pair each row
            // with its font by index.
            View view = layoutInflater.inflate(R.layout.reading__reading_settings_font_holder_item, fontListLayout, false);
            fontListLayout.addView(view);
            view.setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                // The stored value is the same marker or file URI that bindSelectedState compares
                // against, so the tapped row shows as selected after refreshSelection.
                if (font.isSystem()) {
                    map.put("ft", "system");
                    if (isThaiLanguage) {
                        setCustomFontUriThai("FONT_URI_SYSTEM");
                    } else {
                        setCustomFontUri("FONT_URI_SYSTEM");
                    }
                } else {
                    map.put("ft", "local");
                    if (isThaiLanguage) {
                        setCustomFontUriThai(Uri.fromFile(font.getFontFile()).toString());
                    } else {
                        setCustomFontUri(Uri.fromFile(font.getFontFile()).toString());
                    }
                }

                callback.onAnimSelected(font.getName());
                // The font name is also stored as the selected font id, alongside the URI
                // preference.
                readingFeature.getReadingPrefs().setSelectedFontId(font.getName());
                refreshSelection();
                this.dismiss();
            });
        }

        // Marks the row whose value matches the saved preference and themes the header.
        refreshSelection();
    }
    /**
     * Derives the value this row's font would store, compares it with the saved preference for the
     * current language, and returns whether the row is selected; for example, a system font is
     * selected only when the saved value is "FONT_URI_SYSTEM".
     */
    public boolean bindSelectedState(View view, FontManager.FontFile fontInfo) {
        String fontFileUri = null;
        if (fontInfo.isSystem()) {
            fontFileUri = "FONT_URI_SYSTEM";
        } else {
            File fontFile = fontInfo.getFontFile();
            fontFileUri = Uri.fromFile(fontFile).toString();
        }

        String savedFontFileUri;
        if (isThaiLanguage) {
            savedFontFileUri = getCustomFontUriThai();
        } else {
            savedFontFileUri = getCustomFontUri();
        }
        view.setSelected(TextUtils.equals(fontFileUri, savedFontFileUri));
        bindFontItem(view, fontInfo);

        return view.isSelected();
    }

    public void refreshSelection() {
        titleView.setTextColor(themeHelper.getThemedColor(R.color.dkcommon__reading_primary_color));
        backButton.setImageResource(themeHelper.getThemedResId(R.drawable.reading__back));

        // Assumes the layout has exactly one child per fontItems entry, as refreshFontList builds
        // it.
        int total = fontListLayout.getChildCount();
        for (int i = 0; i < total; i++) {
            View itemView = fontListLayout.getChildAt(i);
            FontFile font = fontItems.get(i);
            bindSelectedState(itemView, font);
        }
    }
    /**
     * Writes the pref that getCustomFontUri reads, then calls onReadingPrefsChanged after every
     * change.
     */
    public void setCustomFontUri(String value) {
        if (readingFeature.getReadingBook().hasSeparateFontUris()) {
            readingFeature.getReadingPrefs().setCustomFontUriEn(value);
        } else {
            readingFeature.getReadingPrefs().setCustomFontUri(value);
        }
        readingFeature.onReadingPrefsChanged();
    }

    /**
     * Thai counterpart of setCustomFontUri, also notifying the reading view after the write.
     */
    public void setCustomFontUriThai(String value) {
        if (readingFeature.getReadingBook().hasSeparateFontUris()) {
            readingFeature.getReadingPrefs().setCustomFontUriThaiEn(value);
        } else {
            readingFeature.getReadingPrefs().setCustomFontUriThai(value);
        }
        readingFeature.onReadingPrefsChanged();
    }
}
