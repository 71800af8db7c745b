/*
 * On the first activation, routes the stored Uri. It returns silently if the activity isn't usable
 * or no host context or ReaderFeature is found. A "wonderfic" scheme goes to feature.navigate.
 * Other URIs are tried against the detail, topic and genre paths in that order, and the first one
 * whose id parameter is present pushes its native page. The rest open in a web page. navigate
 * always returns false, so this page takes no navigation requests itself.
 */
package app.launch;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.general.web.WebPageController;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.fiction.detail.FictionDetailView;
import app.store.feed.ChannelFeedPage;
import app.store.feed.FictionFeedPage;
import app.context.weak.Navigator;
import app.util3.ui.ManagedStub;
import reader.url.ReaderUrlUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens a store URI as a native page when it matches one, otherwise as a web page.
 */
public final class UrlRoutePage extends ManagedStub implements Navigator {
    public final PageTrackNode trackNode;
    public final Uri uri;

    public UrlRoutePage(FeatureHost mumContext, Uri mUri, PageTrackNode mTrackNode) {
        super(mumContext);
        Intrinsics.checkNotNullParameter(mumContext, "mumContext");
        Intrinsics.checkNotNullParameter(mUri, "mUri");
        Intrinsics.checkNotNullParameter(mTrackNode, "mTrackNode");
        this.uri = mUri;
        this.trackNode = mTrackNode;
    }

    @Override
    public boolean navigate(String url, Object params, boolean replace, Runnable onFinish) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        return false;
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // Later activations route nothing, so the page is pushed only once.
        if (first) {
            if (!(ActivityChecks.isUsable(ActivityChecks.findActivity(getContext())))) {
                return;
            }
            FeatureHost hostContext = FeatureContextWrapper.findHostContext(getContext());
            if (hostContext == null) {
                return;
            }
            ReaderFeature feature = hostContext.getFeature(ReaderFeature.class);
            if (feature == null) {
                return;
            }
            String scheme = this.uri.getScheme();
            String uri = this.uri.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "mUri.toString()");
            if (TextUtils.equals(scheme, "wonderfic")) {
                feature.navigate(uri, this.trackNode, false, null);
            } else {
                // find() matches the path anywhere in the full URI string, query included.
                Matcher detailMatcher = Pattern.compile("/store/fiction_detail").matcher(uri);
                if (detailMatcher.find()) {
                    String source = ReaderUrlUtils.getParamFromUrl(uri, "source");
                    String sourceId = ReaderUrlUtils.getParamFromUrl(uri, "source_id");
                    String listId = ReaderUrlUtils.getParamFromUrl(uri, "list_id");
                    String moduleId = ReaderUrlUtils.getParamFromUrl(uri, "module_id");
                    String bookPosition = ReaderUrlUtils.getParamFromUrl(uri, "book_position");
                    // Without source_id, routing falls through to the topic check.
                    if (!TextUtils.isEmpty(sourceId)) {
                        FeatureContextWrapper context = getContext();
                        // A missing source defaults to 2. A non-numeric source or book_position
                        // skips the detail route and falls through to the next check.
                        try {
                            int sourceType = TextUtils.isEmpty(source) ? 2 : Integer.parseInt(source);
                            int position = TextUtils.isEmpty(bookPosition) ? 0 : Integer.parseInt(bookPosition) - 1;
                            feature.pushPage(new FictionDetailView(context, sourceType, sourceId, listId, "", moduleId, position, this.trackNode));
                            return;
                        } catch (NumberFormatException e) {
                            // Not a valid detail URI; continue with the other routes.
                        }
                    }
                }
                Matcher topicMatcher = Pattern.compile("/store/fiction_topic").matcher(uri);
                // A topic path without topic_id falls through to the genre check.
                if (topicMatcher.find()) {
                    String topicId = ReaderUrlUtils.getParamFromUrl(uri, "topic_id");
                    if (!TextUtils.isEmpty(topicId)) {
                        FeatureContextWrapper context = getContext();
                        feature.pushPage(new ChannelFeedPage(context, topicId, this.trackNode));
                        return;
                    }
                }
                Matcher genreMatcher = Pattern.compile("/store/fiction_genre").matcher(uri);
                // A genre path without genre_id falls through to the web page.
                if (genreMatcher.find()) {
                    String genreId = ReaderUrlUtils.getParamFromUrl(uri, "genre_id");
                    if (!TextUtils.isEmpty(genreId)) {
                        FeatureContextWrapper context = getContext();
                        feature.pushPage(new FictionFeedPage(context, genreId, this.trackNode));
                        return;
                    }
                }
                // The web page gets the full URI string and the same tracking node as the native
                // pages.
                WebPageController webPage = WebPageController.createWebPage(hostContext);
                webPage.loadUrl(uri);
                webPage.setPageTrackNode(this.trackNode);
                feature.pushPage(webPage);
            }
        }
    }
}
