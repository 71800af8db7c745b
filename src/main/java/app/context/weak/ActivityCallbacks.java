package app.context.weak;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A controller: one content view plus the sub controllers it owns. The host activity drives the
 * root controller through the onActivity* callbacks; the root passes them down. A controller is
 * attached (onAttachToStub) while it hangs, through its owners, under a host activity, and active
 * (onActive) between its owner's activate and deactivate calls. requestDetach asks the owner to
 * drop it: an owner that does not handle the request asks its own owner to drop itself.
 */
public class ActivityCallbacks {
    public final FeatureContextWrapper context;
    public final ArrayList<ActivityCallbacks> subControllers = new ArrayList<>();
    public View contentView = null;
    public ActivityLink parent = null;
    public boolean active = false;
    public boolean activatedBefore = false;
    public boolean attached = false;
    public final ArrayList<Runnable> afterActiveTasks = new ArrayList<>();

    /**
     * The link handed to each sub controller: a detach request from a child goes to this
     * controller's onRequestDetach.
     */
    public final ActivityLink childLink = new ActivityLink() {
        @Override
        public ActivityLink getParent() {
            return parent;
        }

        @Override
        public FeatureHost getContext() {
            return context;
        }

        @Override
        public boolean isRoot() {
            return false;
        }

        @Override
        public boolean handleBack(ActivityCallbacks callbacks) {
            return onRequestDetach(callbacks);
        }

        @Override
        public boolean hideMenu(ActivityCallbacks callbacks) {
            return callbacks.onActivityHideMenu();
        }

        @Override
        public boolean showMenu(ActivityCallbacks callbacks) {
            return callbacks.onActivityShowMenu();
        }
    };

    /**
     * The host, held here because the context wrapper holds it only weakly: a page opened from a
     * popup that has since closed would otherwise lose the popup's context, and with it its
     * activity, to the garbage collector.
     */
    public final FeatureHost keptHost;

    public ActivityCallbacks(FeatureHost host) {
        this.keptHost = host;
        this.context = new WeakContextWrapper(host);
    }

    public ActivityCallbacks(FeatureHost host, int layoutId) {
        this(host);
        setContentView(layoutId);
    }

    public FeatureContextWrapper getContext() {
        return context;
    }

    public Activity getActivity() {
        return ActivityChecks.findActivity(context);
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    public Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    // content view

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * Inflated against a throwaway parent, so the layout's root keeps its layout params.
     */
    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    // sub controllers

    public void addSubController(ActivityCallbacks controller) {
        if (controller == null || subControllers.contains(controller)) {
            return;
        }
        subControllers.add(controller);
        controller.setParent(childLink);
        if (attached) {
            controller.dispatchAttach();
        }
    }

    public void removeSubController(ActivityCallbacks controller) {
        if (!subControllers.contains(controller)) {
            return;
        }
        deactivate(controller);
        if (controller.attached) {
            controller.dispatchDetach();
        }
        subControllers.remove(controller);
        controller.setParent(null);
    }

    public boolean containsDirectly(ActivityCallbacks controller) {
        return controller == this || subControllers.contains(controller);
    }

    public boolean contains(ActivityCallbacks controller) {
        if (controller == this) {
            return true;
        }
        for (ActivityCallbacks sub : subControllers) {
            if (sub.contains(controller)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The root link (a host activity) attaches and activates this controller; null detaches it.
     */
    public void setParent(ActivityLink link) {
        this.parent = link;
        if (link != null && link.isRoot()) {
            if (!attached) {
                dispatchAttach();
            }
            activateSelf();
        } else if (link == null) {
            deactivateSelf();
            if (attached) {
                dispatchDetach();
            }
        }
    }

    public final void dispatchAttach() {
        attached = true;
        onAttachToStub();
        for (ActivityCallbacks sub : new ArrayList<>(subControllers)) {
            if (!sub.attached) {
                sub.dispatchAttach();
            }
        }
    }

    public final void dispatchDetach() {
        for (ActivityCallbacks sub : new ArrayList<>(subControllers)) {
            if (sub.attached) {
                sub.dispatchDetach();
            }
        }
        attached = false;
        onDetachFromStub();
    }

    public boolean isAttached() {
        return attached;
    }

    // activation

    public void activate(ActivityCallbacks controller) {
        if (controller != null && subControllers.contains(controller)) {
            controller.activateSelf();
        }
    }

    public void deactivate(ActivityCallbacks controller) {
        if (controller != null && subControllers.contains(controller)) {
            controller.deactivateSelf();
        }
    }

    public final void activateSelf() {
        if (active) {
            return;
        }
        active = true;
        boolean first = !activatedBefore;
        activatedBefore = true;
        onActive(first);
        ArrayList<Runnable> tasks = new ArrayList<>(afterActiveTasks);
        afterActiveTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public final void deactivateSelf() {
        if (!active) {
            return;
        }
        active = false;
        onDeactive();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Runs the task now while this controller is active, else on its next activation.
     */
    public void runAfterActive(Runnable task) {
        if (active) {
            task.run();
        } else {
            afterActiveTasks.add(task);
        }
    }

    /**
     * Blocks or restores focus for this controller's views while another layer covers it.
     */
    public void changeLayerFocusState(boolean focused) {
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).setDescendantFocusability(focused
                    ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    // detach and back

    public boolean requestDetach() {
        return parent != null && parent.handleBack(this);
    }

    /**
     * Back first goes to this controller; what it leaves unhandled becomes a detach request.
     */
    public boolean requestBack() {
        return onBack() || requestDetach();
    }

    /**
     * Default: this controller does not drop the requestor itself, so it asks its own owner to
     * drop it.
     */
    public boolean onRequestDetach(ActivityCallbacks requestor) {
        return requestDetach();
    }

    /**
     * Offers back to the active sub controllers, newest first.
     */
    public boolean onBack() {
        for (int i = subControllers.size() - 1; i >= 0; --i) {
            ActivityCallbacks sub = subControllers.get(i);
            if (sub.isActive() && sub.onBack()) {
                return true;
            }
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (int i = subControllers.size() - 1; i >= 0; --i) {
            ActivityCallbacks sub = subControllers.get(i);
            if (sub.isActive() && sub.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        for (int i = subControllers.size() - 1; i >= 0; --i) {
            ActivityCallbacks sub = subControllers.get(i);
            if (sub.isActive() && sub.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    // hooks

    public void onActive(boolean first) {
    }

    public void onDeactive() {
    }

    public void onAttachToStub() {
    }

    public void onDetachFromStub() {
    }

    public void onReset() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbacks sub : new ArrayList<>(subControllers)) {
            sub.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        for (ActivityCallbacks sub : new ArrayList<>(subControllers)) {
            sub.onActivityConfigurationChanged(newConfig);
        }
    }

    public void onTrimMemory(int level) {
        for (ActivityCallbacks sub : new ArrayList<>(subControllers)) {
            sub.onTrimMemory(level);
        }
    }

    // callbacks from the host activity (root controller only)

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
        onActivityConfigurationChanged(newConfig);
    }

    public void onActivityTrimMemory(Activity activity, int level) {
        onTrimMemory(level);
    }

    public boolean onActivityBackPressed(Activity activity) {
        return onBack();
    }

    public boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return onKeyDown(keyCode, event);
    }

    public boolean onActivityKeyUp(Activity activity, int keyCode, KeyEvent event) {
        return onKeyUp(keyCode, event);
    }

    public boolean onActivityShowMenu() {
        return false;
    }

    public boolean onActivityHideMenu() {
        return false;
    }
}
