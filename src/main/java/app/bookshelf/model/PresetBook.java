/*
 * A bookshelf entry for a preset trial book, built either from a database cursor or from a JSON
 * description. The JSON path creates a PRESET, TRIAL, NORMAL book, stamps the current time as its
 * added date and copies the id, title, cover and a space-joined author list. createDocument
 * returns null and applyPresetType does nothing, so this class supplies no document of its own.
 */
package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.bookshelf.PresetBookType;

import app.image.render.Document2;
import app.image.render.EngineCallback;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

public class PresetBook extends ReadingBook {
    public int presetRank;

    public void applyPresetType(PresetBookType presetBookType) {
    }

    @Override
    public Document2 createDocument(PayListener listener, EngineCallback callback) {
        return null;
    }

    public PresetBook(BookRecord2 database, Cursor cursor) {
        super(database, cursor);
    }

    public PresetBook(BookRecord2 database, long id) {
        super(database, id, BookPackageType.PRESET, BookType.TRIAL, BookState.NORMAL, true, false);
    }

    /**
     * optString returns an empty string for a missing key, so an absent id, title or cover becomes
     * "".
     */
    public static PresetBook fromJson(BookRecord2 database, long id, JSONObject json) {
        PresetBook presetBook = new PresetBook(database, id);
        presetBook.setAddedDate(System.currentTimeMillis());
        presetBook.setBookUuid(json.optString("id"));
        presetBook.setTitle(json.optString("title"));
        presetBook.setAuthor(joinAuthors(json.optJSONArray("authors")));
        presetBook.setOnlineCoverUri(json.optString("cover"));
        return presetBook;
    }

    /**
     * Joins authors with single spaces, so ["A", "B"] gives "A B", and a null or empty array gives
     * "". An element whose getString fails is skipped. The separator is added only once something
     * has been written, so ["", "B"] gives "B" with no leading space.
     */
    public static String joinAuthors(JSONArray authors) {
        if (authors == null || authors.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < authors.length(); i++) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            try {
                sb.append(authors.getString(i));
            } catch (Throwable unused) {
            }
        }
        return sb.toString();
    }
}
