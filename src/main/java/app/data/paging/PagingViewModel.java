package app.data.paging;

import androidx.lifecycle.LiveData;

import app.track.model.BaseTrackItem;
import app.track.model.TrackLoader;

import com.evlerio.reader.statistic.ModuleTrackNode;

import d.t.d0;
import d.y.d_2;
import d.y.e_2;
import d.y.f_2;
import d.y.h_2;

import java.util.LinkedList;
import java.util.List;

/**
 * The paged list is built once per instance. refresh only invalidates the current source, and the
 * factory supplies the next one.
 */
public class PagingViewModel extends d0 {
    public static h_2.f_2 pagedListConfig;

    static {
        // Static, so every instance shares these settings.
        h_2.f_2.a configBuilder = new h_2.f_2.a();
        configBuilder.b(8);
        configBuilder.c(8);
        configBuilder.d(30);
        pagedListConfig = configBuilder.a();
    }

    /**
     * Null until setRepository is called, and both load callbacks dereference it.
     */
    public TrackLoader<BaseTrackItem> itemRepository;
    public LiveData<h_2<BaseTrackItem>> pagedList;
    public DataSourceFactory sourceFactory;

    public PagingViewModel() {
        sourceFactory = new DataSourceFactory();
        // sourceFactory must be assigned before this line because it is passed in.
        pagedList = new e_2<>(sourceFactory, pagedListConfig).a();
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
        // Returns null here, so collapsible items get a null track node unless this is overridden.
        return null;
    }

    public class DataSourceFactory extends d_2.a {
        public PageDataSource source;

        @Override
        public synchronized d_2 a() {
            // Every call replaces the reference, so invalidate only reaches the newest source.
            source = new PageDataSource();
            return source;
        }

        /**
         * Synchronized with a(), so it sees the latest source. Before the first source is created
         * this does nothing.
         */
        public synchronized void invalidate() {
            if (source != null) source.b();
        }
    }

    public class PageDataSource extends f_2<Integer, BaseTrackItem> {
        public int loadOffset = 0;
        public int endKey = -1;
        public int firstKey = 0;

        @Override
        public void n(f_3<Integer> params, a<Integer, BaseTrackItem> callback) {
            if (params.a == firstKey) {
                List<BaseTrackItem> data = itemRepository.getItemsInRange(loadOffset, params.b);
                // An empty result returns endKey (-1), otherwise firstKey (0).
                int nextPage = data.size() == 0 ? endKey : firstKey;
                for (BaseTrackItem item : data) {
                    if (item.isCollapsible()) {
                        item.setTrackNode(getTrackNode(loadOffset));
                        // loadOffset counts only collapsible items, and it carries over between
                        // calls on the same source.
                        loadOffset++;
                    }
                }
                callback.a(data, nextPage);
            } else {
                // Any key other than firstKey gets an empty list and endKey.
                callback.a(new LinkedList<>(), endKey);
            }
        }

        @Override
        public void p(e_2<Integer> params, c_2<Integer, BaseTrackItem> callback) {
            List<BaseTrackItem> data = itemRepository.getItemsFrom(params.a);
            // Restarts the collapsible count, so track node indexes begin at 0 again.
            loadOffset = 0;
            for (BaseTrackItem item : data) {
                if (item.isCollapsible()) {
                    item.setTrackNode(getTrackNode(loadOffset));
                    loadOffset++;
                }
            }
            // fewer collapsible items than requested ends the paging
            boolean isEmpty = loadOffset < params.a;
            callback.a(data, 0, isEmpty ? endKey : firstKey);
        }

        @Override
        public void o(f_3<Integer> params, a<Integer, BaseTrackItem> callback) {

        }
    }
}
