/*
 * Page of books still waiting to unlock, tracked under a "wait_to_read" child node. It reports
 * itself as not ready for reading and has load-more disabled. Each query returns the whole list at
 * once.
 */
package store.waitunlock;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.reader.payment.FictionManager;

import java.util.List;

public final class WaitToReadController extends WaitUnlockPage {
    public WaitToReadController(FeatureHost contextBase, PageTrackNode trackNode) {
        super(contextBase, trackNode);
    }

    @Override
    public PageTrackNode prepareSource(PageTrackNode parent) {
        return PageTrackNode.createChild(parent, "wait_to_read", PageTrackNode.class);
    }


    @Override
    public WebQueryResult<List<WaitToUnlockBook>> queryPage(WebSession webSession, boolean isRefresh) {
        // Ignores isRefresh and the page counter; every call fetches the full list from
        // FictionManager.
        return FictionManager.sWrapper.get().queryBooksBlocking();
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // Reloads on every activation after the first; the first one loads through the base page.
        if (!first) {
            loadData();
        }
    }

    @Override
    public boolean isReadyForReading() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

}
