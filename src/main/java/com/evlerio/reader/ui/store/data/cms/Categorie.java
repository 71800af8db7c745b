/*
 * Gson-mapped category with a numeric id and a label; AudioBook.isQuality matches on categoryId,
 * and toString prints both fields under their JSON keys.
 */
package com.evlerio.reader.ui.store.data.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Categorie implements Serializable {

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("label")
    public String label;

    @Override
    public String toString() {
        return "Categorie{" +
                "category_id = '" + categoryId + '\'' +
                ",label = '" + label + '\'' +
                "}";
    }
}
