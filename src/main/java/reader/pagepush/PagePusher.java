/*
 * Pushes a page controller onto the reader through the host's ReaderFeature. A smooth push hands
 * the callback to the feature; a plain push queues the callback on the main thread after pushing.
 */
package reader.pagepush;

import com.evlerio.reader.ReaderFeature;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureContextWrapper;
import app.util2.UiThreads;

public class PagePusher {

    public final FeatureContextWrapper host;

    public PagePusher(FeatureContextWrapper host) {
        this.host = host;
    }

    /**
     * 页面跳转
     *
     * @param pageController 页面控制器
     * @param smoothPush     是否平滑推送
     * @param runnable       页面跳转后的回调
     */
    public void push(ActivityCallbacks pageController, boolean smoothPush, Runnable runnable) {
        if (smoothPush) {
            host.getFeature(ReaderFeature.class).pushPageSmoothly(pageController, runnable);
        } else {
            host.getFeature(ReaderFeature.class).pushPage(pageController);
            // Posting the callback instead of calling it directly runs it after the main-thread
            // task that pushed the page.
            UiThreads.postToMain(runnable);
        }

    }

}
