package app.util3.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;

import java.util.ArrayList;

/**
 * A controller whose content view (a FrameLayout) is a stub that popups can be laid over. The
 * popups form a stack ordered by priority; the top one gets back first and is the top layer, the
 * only one that keeps focus.
 */
public class ManagedStub extends ActivityCallbacks {
    public final ArrayList<ActivityCallbacks> popups = new ArrayList<>();
    public final ArrayList<Integer> popupPriorities = new ArrayList<>();

    public ManagedStub(FeatureHost host) {
        super(host);
    }

    public ActivityCallbacks getTop() {
        return getTopPopup();
    }

    public ActivityCallbacks getTopPopup() {
        return popups.isEmpty() ? null : popups.get(popups.size() - 1);
    }

    public void adjustTopLayerFocusState(boolean focused) {
        ActivityCallbacks top = getTop();
        if (top != null) {
            top.changeLayerFocusState(focused);
        }
    }

    /**
     * Lays the popup over the content with the given gravity. It goes below any popup of a higher
     * priority; a popup already shown is not shown again.
     */
    public boolean showPopup(ActivityCallbacks popup, int gravity, int priority) {
        if (popup == null || popups.contains(popup)) {
            return false;
        }
        int index = popups.size();
        while (index > 0 && popupPriorities.get(index - 1) > priority) {
            index--;
        }
        if (index == popups.size()) {
            adjustTopLayerFocusState(false);
        } else {
            popup.changeLayerFocusState(false);
        }
        popups.add(index, popup);
        popupPriorities.add(index, priority);

        View view = popup.getContentView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout.LayoutParams params = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity)
                : new FrameLayout.LayoutParams(lp.width, lp.height, gravity);
        ViewGroup container = (ViewGroup) getContentView();
        // Popups sit above the stub's own children, in stack order.
        container.addView(view, container.getChildCount() - (popups.size() - 1 - index), params);

        addSubController(popup);
        activate(popup);
        return true;
    }

    public boolean dismissPopup(ActivityCallbacks popup) {
        int index = popups.indexOf(popup);
        if (index < 0) {
            return false;
        }
        boolean wasTop = index == popups.size() - 1;
        deactivate(popup);
        ((ViewGroup) getContentView()).removeView(popup.getContentView());
        removeSubController(popup);
        popups.remove(index);
        popupPriorities.remove(index);
        if (wasTop) {
            adjustTopLayerFocusState(true);
        }
        return true;
    }

    /**
     * Removes every popup, top first.
     */
    public void dismissOverlays() {
        for (int i = popups.size() - 1; i >= 0; --i) {
            dismissPopup(popups.get(i));
        }
    }

    /**
     * Called by the page stack that hosts this controller when a page is popped off it (shown) or
     * pushed over it (hidden); transition 0 means without animation.
     */
    public void onPageShown(int transition) {
    }

    public void onPageHidden(int transition) {
    }

    @Override
    public boolean onBack() {
        ActivityCallbacks top = getTopPopup();
        if (top != null) {
            if (!top.onBack()) {
                dismissPopup(top);
            }
            return true;
        }
        return super.onBack();
    }

    @Override
    public boolean onRequestDetach(ActivityCallbacks requestor) {
        if (dismissPopup(requestor)) {
            return true;
        }
        return super.onRequestDetach(requestor);
    }
}
