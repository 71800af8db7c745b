package app.core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that inflates its content layout after the current main-thread work, so that a list can
 * bind a placeholder first, and then adds the content to itself.
 */
public class AsyncInflateLayout extends FrameLayout {
    public interface Callback {
        void onInflateStart(View view);

        void onInflateFinish(View view);
    }

    public View contentView = null;

    public AsyncInflateLayout(Context context) {
        super(context);
    }

    public AsyncInflateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        return contentView;
    }

    public void inflate(final int layoutId, final Callback callback) {
        callback.onInflateStart(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, AsyncInflateLayout.this, false);
                contentView = view;
                addView(view);
                callback.onInflateFinish(view);
            }
        });
    }
}
