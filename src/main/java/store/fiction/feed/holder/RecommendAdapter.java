package store.fiction.feed.holder;

import com.evlerio.reader.ui.store.data.cms.Module;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import store.feed.holder.FeedAdapter;

/**
 * Holds the module of the enclosing card. It is null until BaseModuleHolder.setItemData sets it, and
 * holders created before then get null.
 */
public abstract class RecommendAdapter
extends FeedAdapter<FictionItem> {
    public Module module;

    public final Module getModule() { return this.module; }

    public final void setModule(Module module) {
        this.module = module;
    }
}
