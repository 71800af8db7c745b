/*
 * Accepts a module for this delegate exactly when its style field equals 11.
 */
package store.fiction.feed.holder;

import com.evlerio.reader.ui.store.data.cms.Module;

import store.feed.holder.FeedItemDelegate;

public abstract class Style11ModuleMatcher extends FeedItemDelegate<Module> {
    @Override
    public boolean handleItem(Module item) {
        return item.style == 11;
    }
}
