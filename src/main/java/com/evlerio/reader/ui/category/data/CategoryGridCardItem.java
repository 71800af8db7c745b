/*
 * Splits a category's items into grid rows for a feed. parseData emits a title item, then cards
 * holding up to column items each, all sharing the category's item_type, and may attach a bottom
 * button to one card. Only parseData fills the button fields; other cards keep them null and zero.
 */
package com.evlerio.reader.ui.category.data;

import com.evlerio.reader.ui.store.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridCardItem extends FeedItem {
    public List<CategoryItem> items = new ArrayList<>();
    public String bottom_button_title;
    public String label;
    public int parent_id;
    public final int item_type;

    public CategoryGridCardItem(CategoryData categoryData) {
        this.item_type = categoryData.item_type;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public String getBottomButtonTitle() {
        return bottom_button_title;
    }

    public String getLabel() {
        return label;
    }

    public int getParentId() {
        return parent_id;
    }

    public int getItemType() {
        return item_type;
    }

    /**
     * The card-type checks compare item_type, copied from CategoryData in the constructor, with
     * fixed codes.
     */
    public boolean is3CardType() {
        return this.item_type == 1 ||
                this.item_type == 2;
    }

    public boolean is2CardType() {
        return this.item_type == 4;
    }

    public static List<FeedItem> parseData(CategoryData categoryData, int column,
                                  boolean hasButton) {
        List<FeedItem> cardItems = new ArrayList<>();
        if (null == categoryData || categoryData.isEmpty()) {
            return cardItems;
        }

        cardItems.add(new CategoryTitleItem(categoryData.label));

        List<CategoryItem> categoryItems = categoryData.items;
        CategoryGridCardItem cardItem = null;
        // When all items fit in one row, one card takes them all; otherwise a new card starts at
        // each index divisible by column, so 7 items with column 3 give cards of 3, 3 and 1.
        if (column >= categoryItems.size()) {
            cardItem = new CategoryGridCardItem(categoryData);
            cardItem.items.addAll(categoryItems);
            cardItems.add(cardItem);
        } else {
            for (int i = 0; i < categoryItems.size(); i++) {
                if (i % column == 0) {
                    cardItem = new CategoryGridCardItem(categoryData);
                    cardItems.add(cardItem);
                }
                cardItem.items.add(categoryItems.get(i));
            }
        }

        if (hasButton && categoryData.bottom_button_title != null) {
            // If the items fill the last row exactly, the button gets its own card with no items,
            // as with 6 items and column 3; otherwise it goes on the last, partial row. parent_id
            // comes from the first item in both cases.
            if (categoryItems.size() % column == 0) {
                cardItem = new CategoryGridCardItem(categoryData);
                cardItem.bottom_button_title = categoryData.bottom_button_title;
                cardItem.parent_id = categoryItems.get(0).parent_id;
                cardItem.label = categoryData.label;
                cardItems.add(cardItem);
            } else if (cardItems.get(cardItems.size() - 1) instanceof CategoryGridCardItem) {
                cardItem = (CategoryGridCardItem) cardItems.get(cardItems.size() - 1);
                cardItem.bottom_button_title = categoryData.bottom_button_title;
                cardItem.parent_id = categoryItems.get(0).parent_id;
                cardItem.label = categoryData.label;
            }
        }

        return cardItems;
    }
}
