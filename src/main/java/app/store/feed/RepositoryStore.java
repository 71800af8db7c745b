/*
 * ViewModel registry mapping string keys to ModulePagedListHolder objects; the getters hand out
 * each holder's load status and paged module LiveData, or null when no holder is stored under the
 * key.
 */
package app.store.feed;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evlerio.reader.ui.store.LoadStatus;
import com.evlerio.reader.ui.store.data.cms.Module;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import java.util.concurrent.ConcurrentHashMap;

public final class RepositoryStore extends ViewModel {
    /**
     * A concurrent map, so puts and gets may come from different threads.
     */
    public final ConcurrentHashMap<String, ModulePagedListHolder> repositories = new ConcurrentHashMap<>(5);

    public final void putRepository(String key, ModulePagedListHolder repository) {
        // A second put with the same key replaces the earlier holder.
        this.repositories.put(key, repository);
    }

    @Nullable
    public final LiveData<LoadStatus> getLoadStatus(String key) {
        ModulePagedListHolder holder = this.repositories.get(key);
        if (null == holder) {
            return null;
        }
        return holder.getLoadStatus();
    }

    @Nullable
    public final LiveData<PagedList<Module>> getModules(String key) {
        ModulePagedListHolder holder = this.repositories.get(key);
        if (null == holder) {
            return null;
        }
        return holder.getPagedList();
    }
}
