/*
 * Serves a paged list of track items to the UI. A factory hands the Paging library a fresh
 * page-keyed source on each invalidation, and that source pulls items from the repository set
 * through setRepository. The LiveData is built in the constructor but loads only once it is
 * observed, so the repository must be set before then or the first load dereferences null. refresh
 * invalidates the current source, after which the library asks the factory for a new one and
 * starts again from loadInitial. Each source keeps its own offset counter.
 */
package app.data.paging;

import androidx.lifecycle.LiveData;

import app.track.model.BaseTrackItem;
import app.track.model.TrackLoader;

import com.evlerio.reader.statistic.ModuleTrackNode;

import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.LinkedList;
import java.util.List;

public class PagingViewModel extends ViewModel {
    public static PagedList.Config pagedListConfig;

    static {
        // Pages hold 8 items and the initial load is also 8. The next page is requested once the
        // visible position is within 30 items of the loaded end, so with pages this small several
        // pages may load one after another.
        PagedList.Config.Builder configBuilder = new PagedList.Config.Builder();
        configBuilder.setInitialLoadSizeHint(8);
        configBuilder.setPageSize(8);
        configBuilder.setPrefetchDistance(30);
        pagedListConfig = configBuilder.build();
    }

    public TrackLoader<BaseTrackItem> itemRepository;
    public LiveData<PagedList<BaseTrackItem>> pagedList;
    public DataSourceFactory sourceFactory;

    public PagingViewModel() {
        sourceFactory = new DataSourceFactory();
        pagedList = new LivePagedListBuilder<>(sourceFactory, pagedListConfig).build();
    }

    public void refresh() {
        this.sourceFactory.invalidate();
    }

    public void setRepository(TrackLoader repository) {
        this.itemRepository = repository;
    }

    /**
     * This would get the associated track node when loading in a collapsible data
     *
     * @param index paging index in the whole paging track
     * @return the associated track node, could be null
     */
    public ModuleTrackNode getTrackNode(int index) {
        return null;
    }

    public class DataSourceFactory extends DataSource.Factory {
        public PageDataSource source;

        @Override
        public synchronized DataSource create() {
            source = new PageDataSource();
            return source;
        }

        /**
         * Synchronized with create(), so it sees the latest source. Before the first source is created
         * this does nothing.
         */
        public synchronized void invalidate() {
            if (source != null) source.invalidate();
        }
    }

    public class PageDataSource extends PageKeyedDataSource<Integer, BaseTrackItem> {
        /**
         * loadOffset is both the start passed to getItemsInRange and the index given to
         * getTrackNode. It grows by one per collapsible item only: if 8 items load and 3 are
         * collapsible, the next range starts 3 further on.
         */
        public int loadOffset = 0;
        /**
         * Keys are only firstKey, meaning more pages follow, and endKey, meaning the end was
         * reached; no page number travels in the key.
         */
        public int endKey = -1;
        public int firstKey = 0;

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, BaseTrackItem> callback) {
            if (params.key == firstKey) {
                List<BaseTrackItem> data = itemRepository.getItemsInRange(loadOffset, params.requestedLoadSize);
                // An empty range switches the next key to endKey, and any later call with that key
                // takes the else branch and gets an empty page again.
                int nextPage = data.size() == 0 ? endKey : firstKey;
                for (BaseTrackItem item : data) {
                    if (item.isCollapsible()) {
                        item.setTrackNode(getTrackNode(loadOffset));
                        loadOffset++;
                    }
                }
                callback.onResult(data, nextPage);
            } else {
                callback.onResult(new LinkedList<>(), endKey);
            }
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, BaseTrackItem> callback) {
            List<BaseTrackItem> data = itemRepository.getItemsFrom(params.requestedLoadSize);
            loadOffset = 0;
            for (BaseTrackItem item : data) {
                if (item.isCollapsible()) {
                    item.setTrackNode(getTrackNode(loadOffset));
                    loadOffset++;
                }
            }
            // fewer collapsible items than requested ends the paging
            boolean isEmpty = loadOffset < params.requestedLoadSize;
            callback.onResult(data, 0, isEmpty ? endKey : firstKey);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, BaseTrackItem> callback) {

        }
    }
}
