package app.bookshelf.model;

import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.BookFormat;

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
        } catch (Exception e) {
            // an unparsable position reads as unread
        }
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
        } catch (Exception e) {
            // not reached: the values are plain numbers and objects
        }
        return object.toString();
    }
}
