/*
 * Reads a category's id and label through the parent class, then builds one plain category for
 * each entry of its "children" array.
 */
package com.evlerio.reader.domain.store;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fiction's top-level category with its sub-categories (JSON "children").
 */
public class DkStoreFictionCategory extends DkStoreCategory {
    public final DkStoreCategory[] childBookCategories;

    public DkStoreFictionCategory(JSONObject json) {
        super(json);
        JSONArray children = json.optJSONArray("children");
        // A missing "children" array yields an empty array, never null, so callers can loop
        // without a check.
        childBookCategories = new DkStoreCategory[children == null ? 0 : children.length()];
        for (int i = 0; i < childBookCategories.length; i++) {
            childBookCategories[i] = new DkStoreCategory(children.optJSONObject(i));
        }
    }

    public DkStoreCategory[] getChildBookCategories() {
        return childBookCategories;
    }
}
