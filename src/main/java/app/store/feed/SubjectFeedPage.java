/*
 * Base for a subject list screen. It inflates a header, a loading view and a refresh list from one
 * layout, feeds FeedItems to a FictionFeedAdapter, and builds tracking nodes under a subject_page
 * child of the incoming source. Subclasses load the data and set subjectName. After a successful
 * refresh that name becomes the header title, and it is sent with the subject exposure and click
 * events. Both scroll callbacks do nothing.
 */
package app.store.feed;

import android.app.Activity;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.view.RefreshListView;
import com.evlerio.store.R;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import store.feed.holder.FictionFeedAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SubjectFeedPage extends FictionFeedPage2<FeedItem, RefreshListView, FictionFeedAdapter> {

    public final HeaderView mHeaderView;

    public String subjectName;

    public SubjectFeedPage(FeatureHost featureHost, PageTrackNode node) {
        super(featureHost, R.layout.free_store__selection_sub_view, node);
        // Looked up after super() has inflated the layout, so this view id must exist in that
        // layout.
        mHeaderView = (HeaderView) findViewById(R.id.free_store__selection_sub_view__header);
    }

    @Override
    public PageTrackNode prepareSource(PageTrackNode from) {
        return PageTrackNode.createChild(from, "subject_page", PageTrackNode.class);
    }

    @Override
    public LoadingCircleView createLoadingView() {
        return (LoadingCircleView) findViewById(R.id.free_store__selection_sub_view__loading);
    }

    @Override
    public RefreshListView createListView() {
        return (RefreshListView) findViewById(R.id.free_store__selection_sub_view__list);
    }

    /**
     * Each list position gets its own module node carrying the subject name, a fixed type of 6 and
     * the position. For example, position 2 yields module = name, type = 6, position = 2.
     */
    @Override
    public ModuleTrackNode getTrackNode(int position) {
        Map<String, Serializable> data = new HashMap<>();
        // subjectName stays null until a subclass sets it, so nodes built before the first page
        // arrives carry a null module name.
        data.put("module", subjectName);
        data.put("type", "6");
        data.put("position", position);
        return (ModuleTrackNode) PageTrackNode.createChild(this.source, "subject_page", data, ModuleTrackNode.class);
    }

    @Override
    public FictionFeedAdapter createAdapter() {
        return new FictionFeedAdapter(this);
    }

    @Override
    public void onListScrolled(final int dx, final int dy) {
        // 无操作
    }

    @Override
    public void onListScrollStateChanged(int state) {
        // 无操作
    }

    @Override
    public void onRefreshSuccess(List<FeedItem> data) {
        super.onRefreshSuccess(data);
        // Header styling and the back listener are applied again on every successful refresh, not
        // only the first.
        mHeaderView.setBackDrawable(getResources().getDrawable(R.drawable.dkcommon__back_light));
        mHeaderView.setTitleTextColor(getResources().getColor(R.color.dkcommon__topic_header_title_color));
        // Without a subject name the title is left as is and no exposure event is sent.
        if (subjectName != null) {
            mHeaderView.setCenterTitle(subjectName);
            StatEvent statEvent = new StatEvent("subject_exposure");
            statEvent.addEventParam("subject_name", subjectName);
            StatTracker.getInstance().sendEvent(statEvent);
        }
        mHeaderView.setOnBackListener(new HeaderView.OnBackListener() {
            @Override
            public boolean onBack() {
                Activity activity = getActivity();
                // Back is reported as handled even when the activity is no longer valid, so
                // nothing else processes the press.
                if (!ActivityChecks.isActivityValid(activity)) {
                    return true;
                }
                activity.onBackPressed();
                return true;
            }
        });
    }

    @Override
    public void onBookAction(BookItem item, int position) {
        super.onBookAction(item, position);
        // Sent after the base handling, even when subjectName is still null.
        StatEvent statEvent = new StatEvent("subject_click");
        statEvent.addEventParam("subject_name", subjectName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

}
