/*
 * Static helpers for fiction screens. They bind a book's right tag onto a TextView and format
 * chapter counts, finish state, update dates, read counts and word counts for display. loadToc
 * fetches a fiction's table of contents through a WebSession and hands the entries to a callback
 * only when the request succeeds with at least one entry.
 */
package app.fiction.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.TocItems;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import account.AccountManager;

import app.util2.ValueCallback2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FictionUtils {

    public static void bindRightTag(TextView view, FictionItem item) {
        if (view == null || item == null) {
            return;
        }
        BookTag tag = BookTag.getRightBookTag(item);
        if (tag != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(tag.tagId);
            view.setBackgroundResource(tag.bgId);
            view.setCompoundDrawablesWithIntrinsicBounds(tag.drawableId, 0, 0, 0);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Empty text returns early without hiding the label, so any earlier text and visibility
     * remain.
     */
    public static void setTextIfNotEmpty(TextView label, String text) {
        if (label == null || TextUtils.isEmpty(text)) {
            return;
        }
        label.setVisibility(View.VISIBLE);
        label.setText(text);
    }

    /**
     * The plural form is chosen from chapterCount, and the same count fills the format string. For
     * example, 1 and 5 can select different wordings.
     */
    public static String formatChapterCount(Context context, boolean showTotal, int chapterCount) {
        if (showTotal) {
            return String.format(context.getResources().getQuantityString(R.plurals.reading__shared__toc_total_chapter, chapterCount), chapterCount);
        } else {
            return String.format(context.getResources().getQuantityString(R.plurals.reading__shared__toc_new_chapter, chapterCount), chapterCount);
        }
    }

    public static String getFinishOrSerializeText(Context context, boolean finish) {
        if (finish) {
            return context.getString(R.string.store__shared__finish);
        } else {
            return context.getString(R.string.store__shared__serialize);
        }
    }

    /**
     * A date of zero or less returns null. Otherwise the pattern comes from a string resource and
     * uses the default locale.
     */
    public static String formatUpdateDate(Context context, long date) {
        if (date <= 0) {
            return null;
        }
        return new SimpleDateFormat(context.getResources().getString(R.string.personal__shared_purchase_update_date)).format(date);
    }

    /**
     * The comparisons are strict. For example, 1000 gives "1000", 1500 gives "1.5K", 2500000 gives
     * "2.5M", and exactly 1000000 gives "1000.0K".
     */
    public static String formatReadCount(int readCount) {
        if (readCount > 1000000) {
            return String.format(Locale.ENGLISH, "%.1fM", readCount / 1e6f);
        } else if (readCount > 1000) {
            return String.format(Locale.ENGLISH, "%.1fK", readCount / 1e3f);
        } else {
            return String.valueOf(readCount);
        }
    }

    /**
     * Zero or negative counts give an empty string. For example, 999 gives 999 plus the word-count
     * suffix, and 1500 passes 1.5 to the thousands format string.
     */
    public static String formatWordCount(Context context, long wordCount) {
        if (wordCount <= 0) {
            return "";
        }
        if (wordCount < 1000) {
            return wordCount + context.getString(R.string.store__shared__word_count);
        }
        if (wordCount < 1000000) {
            return String.format(context.getString(R.string.store__shared__word_count_thousand), wordCount / 1e3);
        }
        return String.format(context.getString(R.string.store__shared__word_count_million), wordCount / 1e6);
    }

    /**
     * On failure or an empty result the callback is never called, so callers get no signal in
     * those cases.
     */
    public static void loadToc(String fictionId, ValueCallback2<List<TocItem>> callback) {
        new WebSession() {

            public TocItems tocItems;

            @Override
            public void onSessionTry() throws Exception {
                StoreService service = new StoreService(this,
                        AccountManager.getInstance().getAccount());
                // The response's data is cast to TocItems, and the numeric arguments are passed to
                // getTocItems exactly as shown.
                tocItems = (TocItems) service.getTocItems(fictionId, 0, 1, 2000).data;
            }

            @Override
            public void onSessionFailed() {
            }

            @Override
            public void onSessionSucceeded() {
                // Null results, null data and empty lists all end here without calling back.
                if (tocItems == null || tocItems.getData() == null || tocItems.getData().isEmpty()) {
                    return;
                }
                callback.onValue(tocItems.getData());
            }
        }.open();
    }
}
