package app.fiction.detail;

import static app.fiction.detail.FictionDetailView.*;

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
        // Keeps the latest exception so that a final failure can report its message; whether to
        // retry is left to WebSession.
        error = e;
        return super.onSessionException(e, retryTime);
    }

    @Override
    public void onSessionFailed() {
        // A failure after an item is already shown leaves that item on screen without the error
        // page.
        if (getCurrentItem(task.detailView) != null) {
            return;
        }

        // A ViewStub can be inflated only once, so the error view is built on the first failure
        // and merely shown again after later ones.
        if (getNetErrorView(task.detailView) == null) {
            setNetErrorView(task.detailView, getNetErrorStub(task.detailView).inflate());
            getNetErrorView(task.detailView).findViewById(R.id.general__net_error_view__retry).setOnClickListener(v -> retryLoad(task.detailView));

            final FeatureHost context = FeatureContextWrapper.findHostContext(task.detailView.getContext());
            int stateBarHeight = context.getFeature(ThemeProvider.class).getTheme().getStatusBarHeight();
            ImageView iv = (ImageView) getNetErrorView(task.detailView).findViewById(R.id.general__net_error_view__iv_back);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(v -> {
                task.detailView.requestBack();
            });

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
            // Places the back icon below the status bar.
            params.topMargin = stateBarHeight;
            iv.setLayoutParams(params);

            // An empty listener consumes taps so they do not reach the views underneath.
            getNetErrorView(task.detailView).setOnClickListener((v) -> {
            });

        } else {
            getNetErrorView(task.detailView).setVisibility(View.VISIBLE);
        }

        getScrollView(task.detailView).setVisibility(View.INVISIBLE);
        getLoadingView(task.detailView).hide();
        getLoadingBg(task.detailView).setVisibility(View.INVISIBLE);
        getBottomBar(task.detailView).setVisibility(View.INVISIBLE);
        String reason = error != null ? error.getMessage() : "Unknown";

        // Failure stats use the same key that chose the request: the list ids when all three are
        // set, otherwise the fiction id.
        if (!TextUtils.isEmpty(getListId(task.detailView)) && !TextUtils.isEmpty(getPageId(task.detailView)) && !TextUtils.isEmpty(getModuleId(task.detailView))) {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", reason, "list_id", getListId(task.detailView), "page_id", getPageId(task.detailView), "module_id", getModuleId(task.detailView));
        } else {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", reason, "fiction_id", getFictionId(task.detailView));
        }
    }

    @Override
    public void onSessionSucceeded() {
        // Results that arrive after the activity is gone are dropped.
        if (!ActivityChecks.isAlive(task.detailView.getActivity())) {
            return;
        }

        if (listResult != null && listResult.data != null && listResult.data.size() > 0) {
            applyItems(task.detailView, listResult.data, task.fromCache);
            return;
        }

        // A null detailResult means the list request was the one made, and it returned nothing
        // usable.
        if (detailResult == null) {
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                    "fail_reason", listResult.msg, "error_code", "" + listResult.result, "list_id", getListId(task.detailView), "page_id", getPageId(task.detailView), "module_id", getModuleId(task.detailView));
            return;
        }

        if (detailResult.data != null && detailResult.data.getItem() != null) {
            List<FictionItem> items = Collections.singletonList(detailResult.data.getItem());
            applyItems(task.detailView, items, task.fromCache);
            return;
        }

        StatTracker.getInstance().recordEventArgs("detail_loading_result", "fail",
                "fail_reason", detailResult.msg, "error_code", "" + detailResult.result, "fiction_id", getFictionId(task.detailView));
    }

    @Override
    public void onSessionTry() throws Exception {
        StoreService storeService = new StoreService(this, AccountManager.getInstance().getAccount());

        // The list request needs all three ids to be non-empty. The shorter constructors pass
        // empty strings, so they always use the single-book request.
        if (!TextUtils.isEmpty(getListId(task.detailView)) && !TextUtils.isEmpty(getPageId(task.detailView)) && !TextUtils.isEmpty(getModuleId(task.detailView))) {
            listResult = storeService.getListDetailFictions(getListId(task.detailView), getFictionId(task.detailView), getPageId(task.detailView), getModuleId(task.detailView));
        } else {
            detailResult = storeService.getFictionDetail(getFictionId(task.detailView));
        }
    }
}
