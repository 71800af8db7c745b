package app.fiction.detail;

import android.view.View;

import reader.overlay.CacheSettings;

/**
 * Starts a detail load: without cached items it shows the spinner and hides the content, then
 * opens a LoadSession with the shared cache settings.
 */
public class LoadTask implements Runnable {
    public final FictionDetailView detailView;
    public final boolean fromCache;

    public LoadTask(FictionDetailView view, boolean fromCache) {
        this.detailView = view;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        // Items already shown from the held list stay visible while the refresh runs.
        if (!fromCache) {
            detailView.loadingView.show();
            detailView.loadingBg.setVisibility(View.VISIBLE);
            detailView.scrollView.setVisibility(View.INVISIBLE);
            detailView.bottomBar.setVisibility(View.INVISIBLE);
        }

        new LoadSession(this, CacheSettings.config).open();
    }
}
