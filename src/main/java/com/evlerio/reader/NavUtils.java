/*
 * Turns a URL into in-app navigation for a live activity whose host context provides a
 * ReaderFeature, and does nothing when either is missing. URLs in the app's own scheme go straight
 * to the feature. Other URLs are checked in a fixed order, where the first match that yields its
 * id wins: book detail, topic, genre, coin store, then the personal page. Anything that matches
 * none of these opens in a web page pushed onto the feature. Each pattern is searched anywhere in
 * the full URL string, query included.
 */
package com.evlerio.reader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.ui.general.web.WebPageController;
import com.mellador.globalreader.payment.MakePurchaseActivity;

import app.util.UrlResolver;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import reader.url.ReaderUrlUtils;
import app.core.scope.PageTrackNode;
import app.net.request.StoreRouter;
import com.zalratec.util.launcher.ActivityLauncher;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 导航助手。
 */
public final class NavUtils implements UrlResolver {
    /**
     * Passes -1 as the request code, which only matters for the coin store route that starts an
     * activity for a result.
     */
    @Override
    public void resolveUrl(Context context, String url, PageTrackNode from) {
        resolveUrl(context, url, -1, from);
    }

    public void resolveUrl(Context context, String url, int requestCode, PageTrackNode from) {
        // Stops silently when the context's activity is gone, so a late callback cannot start
        // navigation on a dead screen.
        if (!ActivityChecks.isAlive(ActivityChecks.getActivity(context))) {
            return;
        }
        FeatureHost host = FeatureContextWrapper.findHostContext(context);
        if (host == null) {
            return;
        }
        ReaderFeature feature = host.getFeature(ReaderFeature.class);
        if (feature == null) {
            return;
        }
        // Any URL with the app's own scheme is handed to the feature whole, with no further
        // parsing here.
        if (TextUtils.equals(Uri.parse(url).getScheme(), "wonderfic")) {
            feature.navigate(url, from, false, null);
            return;
        }
        if (Pattern.compile("/store/fiction_detail").matcher(url).find()) {
            String fiction_source = ReaderUrlUtils.getParamFromUrl(url, "source");
            String fiction_id = ReaderUrlUtils.getParamFromUrl(url, "source_id");
            String list_id = ReaderUrlUtils.getParamFromUrl(url, "list_id");
            String moduleId = ReaderUrlUtils.getParamFromUrl(url, "module_id");
            String bookPosition = ReaderUrlUtils.getParamFromUrl(url, "book_position");
            // Without source_id this route is skipped and the URL falls through to the later
            // checks, ending in a web page if nothing else matches.
            if (!TextUtils.isEmpty(fiction_id)) {
                // An empty source defaults to 2, and book_position is 1-based in the URL, so "3"
                // becomes index 2 and a missing value becomes 0. Non-numeric source or position
                // values make Integer.parseInt throw.
                StoreRouter.openBookWithSource(
                    FeatureContextWrapper.findHostContext(context),
                    TextUtils.isEmpty(fiction_source) ? 2 : Integer.parseInt(fiction_source),
                    list_id,
                    fiction_id,
                    "",
                    moduleId,
                    TextUtils.isEmpty(bookPosition) ? 0 : Integer.parseInt(bookPosition) - 1, from
                );
                return;
            }
        }

        // As with book detail, a missing topic_id lets the URL fall through to the later routes.
        if (Pattern.compile("/store/fiction_topic").matcher(url).find()) {
            String fiction_topic_id = ReaderUrlUtils.getParamFromUrl(url, "topic_id");
            if (!TextUtils.isEmpty(fiction_topic_id)) {
                StoreRouter.openTopic(FeatureContextWrapper.findHostContext(context), fiction_topic_id, from);
                return;
            }
        }

        // A missing genre_id also falls through to the later routes.
        if (Pattern.compile("/store/fiction_genre").matcher(url).find()) {
            String fiction_genre_id = ReaderUrlUtils.getParamFromUrl(url, "genre_id");
            if (!TextUtils.isEmpty(fiction_genre_id)) {
                StoreRouter.openGenre(FeatureContextWrapper.findHostContext(context), fiction_genre_id, from);
                return;
            }
        }

        if (Pattern.compile("/coins_store").matcher(url).find()) {
            Intent i = new Intent(context, MakePurchaseActivity.class);
            if (from != null) {
                i.putExtra("source", from.getPageName());
                // The module event params are copied into a new HashMap, so the extra carries a
                // map of its own.
                i.putExtra("params", new HashMap(from.getModuleEventParams()));
            }
            // The request code comes from the caller; the one-argument overload passes -1.
            ActivityLauncher.startActivityForResult(ActivityChecks.getActivity(context), i, requestCode);
            return;
        }

        // A /me path segment lands on the personal page; /media and the like do not.
        if (Pattern.compile("/me(?:[/?#]|$)").matcher(url).find()) {
            feature.navigate("wonderfic://personal", from, false, null);
            return;
        }

        // Fallback: the URL loads in a new web page tagged with the source node, pushed onto the
        // feature without a completion callback.
        WebPageController controller = WebPageController.createWebPage(host);
        controller.loadUrl(url);
        controller.setPageTrackNode(from);
        feature.pushPageSmoothly(controller, null);
    }
}
