/*
 * Plain data holder that pairs a section title with its fiction items.
 */
package app.fiction.data;

import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import java.util.List;

public class FictionSection {
    public String title;
    public List<FictionItem> items;

}
