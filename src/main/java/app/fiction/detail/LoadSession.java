/*
 * Runs the network load started by a LoadTask and applies the result to the task's detail view.
 * onSessionTry asks the store service for a fiction list when list, page and module ids are all
 * set, otherwise for one fiction's detail, and stores whichever result it got. On success a
 * non-empty list or the single detail item goes to updateItems with the task's fromCache flag; any
 * other outcome only records a failure stat. On failure the network error screen with retry and
 * back buttons is shown unless an item is already on screen.
 */
package app.fiction.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.fiction.data.FictionDetailItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.net.client.CacheOptions;
import account.AccountManager;
import app.core.scope.StatTracker;
import reader.overlay.ThemeProvider;

import java.util.Collections;
import java.util.List;

public class LoadSession extends WebSession {
    /**
     * Last exception seen during the session; its message becomes the failure reason, or "Unknown"
     * when none was recorded.
     */
    public Exception error = null;
    public final LoadTask task;
    public WebQueryResult<List<FictionItem>> listResult;
    public WebQueryResult<FictionDetailItem> detailResult;

    public LoadSession(LoadTask task, CacheOptions options) {
        super(options);
        this.task = task;
    }

    @Override
    public boolean onSessionException(Exception e, int retryTime) {
        // Stores the exception, then leaves the retry decision to the base session.
        error = e;
        return super.onSessionException(e, retryTime);
    }

    @Override
    public void onSessionFailed() {
        // With an item already on screen, a failed refresh leaves the page as it is.
        if (task.detailView.currentItem != null) {
            return;
        }

        if (task.detailView.netErrorView == null) {
            // The error layout is inflated from its stub only once; later failures just make it
            // visible, and retry calls refreshData, which hides it again.
            task.detailView.netErrorView = task.detailView.netErrorStub.inflate();
            task.detailView.netErrorView.findViewById(R.id.general__net_error_view__retry).setOnClickListener(v -> task.detailView.refreshData());

            final FeatureHost context = FeatureContextWrapper.findHostContext(task.detailView.getContext());
            int stateBarHeight = context.getFeature(ThemeProvider.class).getTheme().getStatusBarHeight();
            ImageView iv = (ImageView) task.detailView.netErrorView.findViewById(R.id.general__net_error_view__iv_back);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(v -> {
                task.detailView.requestBack();
            });

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
            // The back icon is pushed below the status bar by its height.
            params.topMargin = stateBarHeight;
            iv.setLayoutParams(params);

            // A do-nothing click listener makes the error screen clickable, so taps do not reach
            // the views beneath it.
            task.detailView.netErrorView.setOnClickListener((v) -> {
            });

        } else {
            task.detailView.netErrorView.setVisibility(View.VISIBLE);
        }

        task.detailView.scrollView.setVisibility(View.INVISIBLE);
        task.detailView.loadingView.hide();
        task.detailView.loadingBg.setVisibility(View.INVISIBLE);
        task.detailView.bottomBar.setVisibility(View.INVISIBLE);
        String reason = error != null ? error.getMessage() : "Unknown";

        // The failure stat carries the same ids that chose the request in onSessionTry.
        if (!TextUtils.isEmpty(task.detailView.listId) && !TextUtils.isEmpty(task.detailView.pageId) && !TextUtils.isEmpty(task.detailView.moduleId)) {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", reason, "list_id", task.detailView.listId, "page_id", task.detailView.pageId, "module_id", task.detailView.moduleId);
        } else {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", reason, "fiction_id", task.detailView.fictionId);
        }
    }

    @Override
    public void onSessionSucceeded() {
        if (!ActivityChecks.isAlive(task.detailView.getActivity())) {
            return;
        }

        // A non-empty list result wins; the request path chosen in onSessionTry decides which
        // field is set.
        if (listResult != null && listResult.data != null && listResult.data.size() > 0) {
            task.detailView.updateItems(listResult.data, task.fromCache);
            return;
        }

        // No detail result means the list request was made and returned no items.
        if (detailResult == null) {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", listResult.msg, "error_code", "" + listResult.result, "list_id", task.detailView.listId, "page_id", task.detailView.pageId, "module_id", task.detailView.moduleId);
            return;
        }

        if (detailResult.data != null && detailResult.data.getItem() != null) {
            // The single fiction is wrapped so it passes through the same merge path as a list.
            List<FictionItem> items = Collections.singletonList(detailResult.data.getItem());
            task.detailView.updateItems(items, task.fromCache);
            return;
        }

        StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                "fail_reason", detailResult.msg, "error_code", "" + detailResult.result, "fiction_id", task.detailView.fictionId);
    }

    @Override
    public void onSessionTry() throws Exception {
        StoreService storeService = new StoreService(this, AccountManager.getInstance().getAccount());

        if (!TextUtils.isEmpty(task.detailView.listId) && !TextUtils.isEmpty(task.detailView.pageId) && !TextUtils.isEmpty(task.detailView.moduleId)) {
            listResult = storeService.getListDetailFictions(task.detailView.listId, task.detailView.fictionId, task.detailView.pageId, task.detailView.moduleId);
        } else {
            detailResult = storeService.getFictionDetail(task.detailView.fictionId);
        }
    }
}
