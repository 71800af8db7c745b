package app.bookshelf.model;

import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.evlerio.reader.ui.reading.ReadingOrientation;
import com.evlerio.reader.ui.reading.ReadingPrefs;

import org.json.JSONObject;

/**
 * A book's reading position: the position in the document (set by the reader), the drawable of
 * the page shown there, the progress in percent and the chapter count known at that point. Stored
 * as the JSON of {@link #toString()}; an empty or unparsable string is an unread book.
 */
public class PageDocumentHolder {
    public final BookFormat format;
    public Object position = null;
    public Object drawable = null;
    public float progress = 0f;
    public long totalChapters = 0;
    public boolean finished = false;
    public JSONObject positionJson = null;
    /** The book's own reading prefs (a PDF's page index, zoom, offset, full page, orientation). */
    public ReadingPrefs prefs = null;
    public JSONObject prefsJson = null;

    public PageDocumentHolder(BookFormat format, String json) {
        this.format = format;
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            progress = (float) object.optDouble("progress", 0);
            totalChapters = object.optLong("total_chapters", 0);
            finished = object.optBoolean("finished", false);
            positionJson = object.optJSONObject("position");
            prefsJson = object.optJSONObject("prefs");
        } catch (Exception e) {
            // an unparsable position reads as unread
        }
    }

    public ReadingPrefs getPrefs() {
        if (prefs == null) {
            prefs = new ReadingPrefs(AppWrapper.getAppContext());
            if (prefsJson != null) {
                prefs.pageIndex = prefsJson.optInt("page_index", 0);
                prefs.zoom = (float) prefsJson.optDouble("zoom", 1.0);
                prefs.offsetX = prefsJson.optInt("offset_x", 0);
                prefs.offsetY = prefsJson.optInt("offset_y", 0);
                prefs.fullPage = prefsJson.optBoolean("full_page", false);
                String orientation = prefsJson.optString("orientation", "");
                prefs.orientation = TextUtils.isEmpty(orientation) ? null : ReadingOrientation.valueOf(orientation);
            }
        }
        return prefs;
    }

    public boolean isUnread() {
        return position == null && positionJson == null && progress <= 0f;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("progress", progress);
            object.put("total_chapters", totalChapters);
            object.put("finished", finished);
            if (positionJson != null) {
                object.put("position", positionJson);
            }
            if (prefs != null) {
                JSONObject prefsObject = new JSONObject();
                prefsObject.put("page_index", prefs.pageIndex);
                prefsObject.put("zoom", prefs.zoom);
                prefsObject.put("offset_x", prefs.offsetX);
                prefsObject.put("offset_y", prefs.offsetY);
                prefsObject.put("full_page", prefs.fullPage);
                if (prefs.orientation != null) {
                    prefsObject.put("orientation", prefs.orientation.name());
                }
                object.put("prefs", prefsObject);
            } else if (prefsJson != null) {
                object.put("prefs", prefsJson);
            }
        } catch (Exception e) {
            // not reached: the values are plain numbers and objects
        }
        return object.toString();
    }
}
