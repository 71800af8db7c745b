/*
 * Blurred overlay page that shows why a book's certificate needs repair and offers retry or back.
 * Both buttons and the back key report to retryCallback with detailHolder. The buttons report
 * first (onRetry or onCancel) and then detach the page, while the back key calls onCancel before
 * the base back handling. An empty reason shows a default message with a repair label; otherwise
 * the given reason shows with a retry label.
 */
package app.reader.curl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bookshelf.model.ReadingBook;
import com.evlerio.readerbase.R;

import app.bookshelf.model.PayListener;
import app.context.weak.FeatureHost;

public class RepairCertView extends BlurredPageView {
    public final PayListener detailHolder;
    public final PayListener.PayInfo retryCallback;
    public final TextView reasonView;

    public RepairCertView(FeatureHost host, ReaderPanelHost sourcePage,
                          ReadingBook book, String reasonText,
                          PayListener detailHolder,
                          PayListener.PayInfo retryCallback
    ) {
        super(host, sourcePage);
        this.detailHolder = detailHolder;
        this.retryCallback = retryCallback;

        View container = LayoutInflater.from(getContext()).inflate(R.layout.reading__repair_cert_view, null);
        // The inflated layout fills the blurred page's content frame.
        contentFrame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView retry = (TextView) findViewById(R.id.reading__repair_cert_view__retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before requestDetach, so it still sees this page attached.
                retryCallback.onRetry(detailHolder);
                requestDetach();
            }
        });

        View back = findViewById(R.id.reading__repair_cert_view__back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryCallback.onCancel(detailHolder);
                requestDetach();
            }
        });
        reasonView = (TextView) findViewById(R.id.reading__repair_cert_view__reason);
        // Reason text color follows the reading preferences for the current reading theme.
        reasonView.setTextColor(readingFeature.getReadingPrefs().getTextColor(readingFeature.getReadingTheme()));
        // TextUtils.isEmpty is true for both null and "", so either gives the default reason and
        // the repair label.
        if (TextUtils.isEmpty(reasonText)) {
            reasonView.setText(R.string.reading__repair_cert_view__default_reason);
            retry.setText(R.string.general__shared__repair);
        } else {
            reasonView.setText(reasonText);
            retry.setText(R.string.general__shared__retry);
        }
    }

    @Override
    public boolean onBack() {
        // Back counts as cancel, matching the back button, before the base class handles it.
        retryCallback.onCancel(detailHolder);
        return super.onBack();
    }
}
