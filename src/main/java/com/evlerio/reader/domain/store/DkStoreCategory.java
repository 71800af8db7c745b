package com.evlerio.reader.domain.store;

import org.json.JSONObject;

/**
 * A store category: its id and label (JSON {"id", "label"}).
 */
public class DkStoreCategory {
    public final String categoryId;
    public final String label;

    public DkStoreCategory(JSONObject json) {
        this.categoryId = json.optString("id", "");
        this.label = json.optString("label", "");
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }
}
