/*
 * A SmartRefreshLayout header holding a single centred TextView. The refresh layout calls
 * onStateChanged as a pull moves through its states, and the header swaps the tip text from string
 * resources to match. setRefreshHint stores a text that is read only when the next pull-down state
 * arrives, and setState only recolours the tip.
 */
package app.core.reader.ui.store.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlerio.readerbase.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The store's pull-down header: one line of text that follows the refresh state. While pulling
 * it shows the refresh hint when one is set, else the pull-down tip.
 */
public class StoreRefreshHeader extends SimpleComponent implements RefreshHeader {
    public final TextView tipView;
    public String refreshHint = "";

    public StoreRefreshHeader(Context context) {
        // Passes null attributes and style 0, since the header is built only from code.
        super(context, null, 0);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tipView.setPadding(0, padding, 0, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // addRule shows these are RelativeLayout parameters; the rule centres the tip inside the
        // header.
        lp.addRule(CENTER_IN_PARENT);
        addView(tipView, lp);
        // Starts with the pull-down tip, so the header reads sensibly before its first state
        // change.
        tipView.setText(R.string.dkcommon__web_pull_refresh_view__pull_down_tip);
    }

    /**
     * The state is the colour of the tip text.
     */
    public void setState(int color) {
        tipView.setTextColor(color);
    }

    public void setRefreshHint(String hint) {
        // Null is stored as empty, so the emptiness check treats no hint and a cleared hint alike
        // and falls back to the pull-down tip.
        refreshHint = hint == null ? "" : hint;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                if (TextUtils.isEmpty(refreshHint)) {
                    tipView.setText(R.string.dkcommon__web_pull_refresh_view__pull_down_tip);
                } else {
                    tipView.setText(refreshHint);
                }
                break;
            case ReleaseToRefresh:
                tipView.setText(R.string.dkcommon__web_pull_refresh_view__release_tip);
                break;
            case Refreshing:
            // The released state and the running refresh both show the refreshing tip.
            case RefreshReleased:
                tipView.setText(R.string.dkcommon__web_pull_refresh_view__refreshing_tip);
                break;
            case RefreshFinish:
                tipView.setText(R.string.dkcommon__web_pull_refresh_view__refresh_done_tip);
                break;
            // Any other state leaves the text as it was, so the done tip stays until the next
            // pull-down.
            default:
                break;
        }
    }
}
