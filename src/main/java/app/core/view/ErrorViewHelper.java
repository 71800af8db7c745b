/*
 * showErrorView builds a fresh error view in code on each call, adds it to the given parent at
 * full size and returns it. The helper keeps no reference, so removing the view is left to the
 * caller, through the returned view. Calling twice stacks two error views.
 */
package app.core.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.readerbase.R;

/**
 * Puts an error view over a page: a message (network error, or nothing to show) with a retry
 * button in the middle.
 */
public final class ErrorViewHelper {
    public interface RetryListener {
        void onRetry();
    }

    private ErrorViewHelper() {
    }

    public static View showErrorView(ViewGroup parent, boolean isNetworkError, final RetryListener listener) {
        FrameLayout errorView = new FrameLayout(parent.getContext());
        LinearLayout content = new LinearLayout(parent.getContext());
        // The centred column gets a fixed resource id, so it can be found by id inside the error
        // view.
        content.setId(R.id.general__error_view__content);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(parent.getContext());
        // isNetworkError picks the message: the network-error text when true, else the store's
        // load-failed text.
        message.setText(isNetworkError ? R.string.general__shared__network_error : R.string.store__load_failed);
        content.addView(message);
        TextView retry = new TextView(parent.getContext());
        retry.setText(R.string.general__shared__retry);
        // Adds 12 dp of padding, for example 24 px at density 2.0, which enlarges the retry
        // button's touch area.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        retry.setPadding(padding, padding, padding, padding);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the retry button then does nothing.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        content.addView(retry);
        errorView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The full-size frame is appended as the parent's last child, so in a frame-like parent it
        // is drawn over the page content.
        parent.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return errorView;
    }
}
