/*
 * Holds a document's layout settings and gives them value equality through their JSON form. A
 * config is built from defaults, as a copy of another config, or from JSON that toJson wrote.
 * equals and hashCode both compare the toJson text. So only width, height, the four paddings, font
 * size, line gap and bleed decide equality. Two configs that differ only in the flags, page index,
 * crops or rewards are equal and hash alike.
 */
package app.image.render;

import android.graphics.Rect;
import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * How a document is laid out (alias app.domain.document.DocLayoutConfig): page size, margins,
 * text size and line spacing. Two configs that lay out alike are equal, so a layout can be cached
 * by its config.
 */
public class LayoutConfig {
    public int width = 0;
    public int height = 0;
    /**
     * Final, so the copy and JSON constructors set its sides in place. getPadding hands out this
     * same object, so changing it changes the config's equality and hash.
     */
    public final Rect padding = new Rect();
    /** Body text size in pixels. */
    public float fontSize = 36f;
    /** Line spacing as a multiple of the line height. */
    public float lineGap = 1.0f;
    /** Pages may grow past the page height. */
    public boolean bleed = false;
    /**
     * The fields from here on are not written by toJson, so they play no part in equals or
     * hashCode.
     */
    public boolean transparent = false;
    public boolean whiteBackground = false;
    public boolean fixedLayout = false;
    public boolean statusHidden = false;
    public boolean statusEnabled = true;
    public int pageIndex = 0;
    public RectF[] pageCrops = null;
    public final Map<Long, Integer> chapterRewards = new HashMap<>();

    public LayoutConfig() {
    }

    public LayoutConfig(LayoutConfig other) {
        width = other.width;
        height = other.height;
        padding.set(other.padding);
        fontSize = other.fontSize;
        lineGap = other.lineGap;
        bleed = other.bleed;
        transparent = other.transparent;
        whiteBackground = other.whiteBackground;
        fixedLayout = other.fixedLayout;
        statusHidden = other.statusHidden;
        statusEnabled = other.statusEnabled;
        pageIndex = other.pageIndex;
        // The crop array is shared with the other config. The reward entries are copied into this
        // config's own map.
        pageCrops = other.pageCrops;
        chapterRewards.putAll(other.chapterRewards);
    }

    /**
     * Reads the keys toJson writes. A missing size, padding, font size or line gap throws
     * JSONException, a missing bleed means false, and every field not in the JSON keeps its
     * default.
     */
    public LayoutConfig(JSONObject json) throws JSONException {
        width = json.getInt("width");
        height = json.getInt("height");
        padding.set(json.getInt("padding_left"), json.getInt("padding_top"),
                json.getInt("padding_right"), json.getInt("padding_bottom"));
        fontSize = (float) json.getDouble("font_size");
        lineGap = (float) json.getDouble("line_gap");
        bleed = json.optBoolean("bleed", false);
    }

    /** The fields that change where pages break. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("padding_left", padding.left);
            json.put("padding_top", padding.top);
            json.put("padding_right", padding.right);
            json.put("padding_bottom", padding.bottom);
            json.put("font_size", fontSize);
            json.put("line_gap", lineGap);
            json.put("bleed", bleed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Rect getPadding() {
        return padding;
    }

    public boolean isWhiteBackground() {
        return whiteBackground;
    }

    public boolean isFixedLayout() {
        return fixedLayout;
    }

    public boolean isStatusHidden() {
        return statusHidden;
    }

    @Override
    public boolean equals(Object object) {
        // Example: two configs with the same size, padding, text and bleed are equal even if one
        // has whiteBackground set, because that flag is not in the JSON text.
        return object instanceof LayoutConfig
                && toJson().toString().equals(((LayoutConfig) object).toJson().toString());
    }

    @Override
    public int hashCode() {
        // The text is rebuilt on each call, so a config changed after it was put in a hash map
        // gets a new hash there.
        return toJson().toString().hashCode();
    }
}
