/*
 * Shared model for bookmarks, comments and ideas. Each annotation holds an id, a note, create and
 * modify times, an anchor, a start offset and a start and end position. The static factories build
 * the concrete subtype for an AnnotationType, stamp the times and fill in a random UUID when no id
 * is given. parsePositions and positionsToJson turn the two positions into and out of a
 * two-element JSON array, and the parse picks the position class from the book format. Subclasses
 * supply copy() and getType(), and copy() can hand field copying to copyInto.
 */
package app.bookshelf.model;

import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.AnnotationType;
import com.evlerio.reader.domain.bookshelf.BookFormat;

import app.epub.render.EpubDocument;
import app.epub.render.EpubPosition;
import app.image.render.JsonDrawable;
import app.reader.txt.flow.PdfPosition;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtDocument;

import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Annotation {
    public long anchor;
    public long createTime;
    public JsonDrawable endPoint;
    public String id;
    public String note;
    public long startOffset;
    public JsonDrawable startPoint;
    public long modifyTime;

    public abstract Annotation copy();

    /** Copies this annotation's fields into a new one of the same type; returns it. */
    protected Annotation copyInto(Annotation copy) {
        copy.anchor = anchor;
        copy.createTime = createTime;
        copy.modifyTime = modifyTime;
        copy.id = id;
        copy.note = note;
        copy.startOffset = startOffset;
        // startPoint and endPoint are copied as references, so the copy and the original share the
        // same position objects, and changing one of them in place shows in both.
        copy.startPoint = startPoint;
        copy.endPoint = endPoint;
        return copy;
    }

    public abstract AnnotationType getType();

    /**
     * Returns null for a null type and for any type other than BOOKMARK, COMMENT or IDEA, so
     * callers must check the result.
     */
    public static Annotation create(AnnotationType annotationType, String id) {
        if (annotationType == AnnotationType.BOOKMARK) {
            return createBookmark(id);
        }
        if (annotationType == AnnotationType.COMMENT) {
            return createComment(id);
        }
        if (annotationType == AnnotationType.IDEA) {
            return createIdea(id);
        }
        return null;
    }

    public static Annotation createBookmark(String id) {
        Annotation bookMark = new NoteBookmark();
        // currentTimeMillis is read twice, so createTime and modifyTime may differ by a
        // millisecond; createIdea reads the clock once and uses that value for both.
        bookMark.setCreateTime(System.currentTimeMillis());
        bookMark.setModifyTime(System.currentTimeMillis());
        // A null or empty id gets a fresh random UUID string; any other id is kept as given, with
        // no check for duplicates.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        bookMark.setId(id);
        return bookMark;
    }

    public static Annotation createComment(String id) {
        Annotation comment = new NoteComment();
        comment.setCreateTime(System.currentTimeMillis());
        comment.setModifyTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        comment.setId(id);
        return comment;
    }

    public static Annotation createIdea(String id) {
        Annotation idea = new NoteIdea();
        // Ideas keep their time without the default time zone's raw offset.
        long currentTimeMillis = System.currentTimeMillis() - TimeZone.getDefault().getRawOffset();
        idea.setCreateTime(currentTimeMillis);
        idea.setModifyTime(currentTimeMillis);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        idea.setId(id);
        return idea;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public long getAnchor() {
        return anchor;
    }

    public JsonDrawable getEndPoint() {
        return endPoint;
    }

    /**
     * The base class carries no extra data: getExtra returns an empty string and setExtra ignores
     * its argument.
     */
    public String getExtra() {
        return "";
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNote() {
        return note;
    }

    public JsonDrawable getStartPoint() {
        return startPoint;
    }

    public long getStartOffset() {
        return this.startOffset;
    }

    public void parsePositions(BookFormat bookFormat, String json) {
        // With no JSON, EPUB and TXT start and end at position zero, while PDF and any other
        // format keep whatever startPoint and endPoint already held.
        if (TextUtils.isEmpty(json)) {
            switch (bookFormat) {
                case EPUB:
                    this.startPoint = EpubDocument.createPosition(0L, 0L, 0L);
                    this.endPoint = EpubDocument.createPosition(0L, 0L, 0L);
                    return;
                case TXT:
                    this.startPoint = TxtDocument.createPosition(0L);
                    this.endPoint = TxtDocument.createPosition(0L);
                    return;
                default:
                    return;
            }
        }

        try {
            // The JSON must be an array whose first two elements are objects, start then end. A
            // malformed string, or an array with fewer than two objects, throws JSONException at
            // these three calls before either field is assigned, and the catch below then leaves
            // both positions unchanged.
            JSONArray result = new JSONArray(json);
            JSONObject startJson = result.getJSONObject(0);
            JSONObject endJson = result.getJSONObject(1);
            switch (bookFormat) {
                case EPUB:
                    this.startPoint = EpubPosition.fromJson(startJson);
                    this.endPoint = EpubPosition.fromJson(endJson);
                    return;
                case TXT:
                    this.startPoint = ByteOffsetPosition.fromJson(startJson);
                    this.endPoint = ByteOffsetPosition.fromJson(endJson);
                    return;
                case PDF:
                    this.startPoint = PdfPosition.fromJson(startJson);
                    this.endPoint = PdfPosition.fromJson(endJson);
                    return;
                default:
                    return;
            }
        } catch (JSONException ignored) {
        }
    }

    public String positionsToJson() {
        // Index 0 holds the start and index 1 the end, the order parsePositions reads. Any
        // exception is printed and the array built so far is returned: with a null endPoint only
        // the start is written, giving a one-element array, and with a null startPoint the result
        // is "[]".
        JSONArray positions = new JSONArray();
        try {
            positions.put(0, this.startPoint.toJson());
            positions.put(1, this.endPoint.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return positions.toString();
    }

    public void setExtra(String extra) {
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndPoint(JsonDrawable jsonDrawable) {
        this.endPoint = jsonDrawable;
    }

    public void setAnchor(long anchor) {
        this.anchor = anchor;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartPoint(JsonDrawable jsonDrawable) {
        this.startPoint = jsonDrawable;
    }
}
