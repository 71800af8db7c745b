/*
 * Page of books that are ready for reading, tracked under a "ready_for_reading" child node. It
 * loads 15 books per query, has load-more enabled, and reports itself as ready for reading.
 */
package store.waitunlock;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;

import account.AccountInfo;
import account.AccountManager;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.reader.payment.FictionManager;

import java.util.List;

public final class ReadyController extends WaitUnlockPage implements WaitUnlockFeature {

    public ReadyController(FeatureHost contextBase, PageTrackNode trackNode) {
        super(contextBase, trackNode);
    }

    @Override
    public boolean isReadyForReading() {
        return true;
    }

    @Override
    public PageTrackNode prepareSource(PageTrackNode parent) {
        return PageTrackNode.createChild(parent, "ready_for_reading", PageTrackNode.class);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }


    @Override
    public WebQueryResult<List<WaitToUnlockBook>> queryPage(WebSession webSession, boolean isRefresh)
            throws Exception {
        FictionManager fictionManager = FictionManager.sWrapper.get();
        AccountInfo accountInfo = AccountManager.getInstance().getAccount();
        WebQueryResult<List<WaitToUnlockBook>> result = fictionManager
                .queryBookPage(webSession, accountInfo, getCurrentPage(), 15);
        // The counter advances after each query regardless of isRefresh, so page n and then n+1
        // are requested in turn. If the query throws, this line is skipped and the counter stays.
        setCurrentPage(getCurrentPage() + 1);
        return result;
    }


}
