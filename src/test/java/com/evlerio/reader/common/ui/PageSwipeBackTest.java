/*
 * Checks that a page stack hosted in an activity closes its top page on a rightward drag or a pop,
 * and keeps it on a leftward drag. Each test builds a fresh host activity and a stack of a root
 * page plus one page above it. It then feeds touch events to the stack's container or calls
 * popPage, and idles the main looper before reading the page count.
 */
package com.evlerio.reader.common.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evlerio.core.app.AppWrapper;
import com.mellador.globalreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.context.weak.ActivityCallbacks;
import app.context.weak.HostActivity;
import app.main.reader.common.pages.BasePageStack;

/** Runs on a plain Application wrapped by AppWrapper, as the app's Application does, without the start chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageSwipeBackTest {

    @Before
    public void wrapApplication() {
        new AppWrapper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void draggingTheTopPageRightClosesIt() {
        BasePageStack stack = stackOfTwoPages();
        // With step 20, the finger goes from x=160 to 460 over 15 moves. The lift comes at 160 ms.
        drag(stack.container, 20);
        assertEquals(1, stack.getPageCount());
    }

    @Test
    public void draggingLeftKeepsTheTopPage() {
        BasePageStack stack = stackOfTwoPages();
        // With step -20, the finger ends at x=160-300=-140, past the container's left edge.
        drag(stack.container, -20);
        assertEquals(2, stack.getPageCount());
    }

    @Test
    public void poppingClosesOnlyTheTopPage() {
        BasePageStack stack = stackOfTwoPages();
        stack.popPage(null);
        // Closing is only counted after queued main-looper work has run, so the assertion follows
        // the idle.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, stack.getPageCount());
    }

    /** A root page and one page above it, in a host activity. */
    private static BasePageStack stackOfTwoPages() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // The theme is set on the built activity before setup() runs its creation.
        controller.get().setTheme(R.style.AppTheme);
        HostActivity activity = controller.setup().get();
        BasePageStack stack = new BasePageStack(activity);
        activity.setActivityCallback(stack);
        // Of the two pages pushed below, one is the root, so a pop or swipe can leave one page.
        stack.setRootPageCount(1);
        stack.pushPage(stack.new PageHolder(activity, page(activity)), null, 0, null);
        stack.pushPage(stack.new PageHolder(activity, page(activity)), null, 0, null);
        // Pushes settle on the main looper before the count is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, stack.getPageCount());
        return stack;
    }

    /** One finger moving sideways by step pixels every 10 ms, then lifted. */
    private static void drag(FrameLayout container, int step) {
        long down = SystemClock.uptimeMillis();
        float x = 160;
        container.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 200, 0));
        for (int i = 1; i <= 15; i++) {
            // Every move shares the down time and is stamped 10 ms after the previous one.
            container.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + i * step, 200, 0));
        }
        // The lift comes 10 ms after the last move (150 ms), at the final x.
        container.dispatchTouchEvent(MotionEvent.obtain(down, down + 160, MotionEvent.ACTION_UP, x + 15 * step, 200, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static ActivityCallbacks page(HostActivity activity) {
        ActivityCallbacks page = new ActivityCallbacks(activity);
        page.setContentView(new FrameLayout(activity));
        return page;
    }
}
