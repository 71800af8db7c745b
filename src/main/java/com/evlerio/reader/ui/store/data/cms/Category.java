/*
 * Holds a store category's id and label; Gson fills categoryId from the JSON key "id" through the
 * SerializedName mapping.
 */
package com.evlerio.reader.ui.store.data.cms;

import com.google.gson.annotations.SerializedName;

public class Category extends Data {
    @SerializedName("id")
    public String categoryId;
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Labels categoryId as "id" in the output to match that JSON key.
     */
    @Override
    public String toString() {
        return "Category{" +
                "id = '" + categoryId + '\'' +
                ",label = '" + label + '\'' +
                "}";
    }
}
