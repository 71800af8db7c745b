/*
 * Shows a page's ImageDrawable area with either a lazily created background layer or a
 * caller-supplied custom view on top. setPage stores the drawable and derives a display state from
 * it through getDisplayState. setMode hands any change to updateView, which shows or hides the
 * background. The reading view is fetched from the host context in the constructor and supplies
 * the theme colors, and every attached instance sits in the static ALL list between window attach
 * and detach.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import app.context.weak.FeatureContextWrapper;
import app.image.render.ImageDrawable;
import app.util2.UiThreads;

import java.util.LinkedList;

// DecorFrameView — 装饰帧视图层。管理阅读页的背景/自定义叠加视图，
// 定义六种显示状态（无页面/不可见/内容未就绪/正常展示/错误/自定义视图），
// 并根据状态显示或隐藏 BackgroundDrawable 背景。
public class DecorFrameView extends FrameLayout implements StatusPageContent {
    public final ReadingPageView reader;
    public ImageDrawable imageDrawable = null;
    public int displayState = 0; // 0=无页面 1=不可见 2=未就绪 3=正常 4=错误 5=自定义视图
    public View backgroundView = null;
    public View customView = null;
    /**
     * Filled in onAttachedToWindow and emptied in onDetachedFromWindow, so it holds only views
     * that are currently in a window.
     */
    public static final LinkedList<DecorFrameView> ALL =
            new LinkedList<DecorFrameView>();

    public void onShow() {}

    /** The page's display state (3 shown as it is, 8 pay page, 12 chapter end ...). */
    @Override
    public int getStatus() {
        return displayState;
    }

    @Override
    public void onShown() {
        onShow();
    }

    public void onHide() {}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ALL.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ALL.remove(this);
    }

    // 将指定的 View 设置为自定义叠加视图，替换当前显示状态。
    public final void setCustomView(View view) {
        replaceCustomView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final View getCustomView() {
        return customView;
    }

    // 替换自定义叠加视图——先将旧视图设为 GONE 并在主线程移除，再添加新视图。
    public final void replaceCustomView(View view, LayoutParams params) {
        // Setting the same view again does nothing, so its layout params are not reapplied.
        if (customView == view) {
            return;
        }

        if (customView != null) {
            customView.setVisibility(GONE);
            final View toRemove = customView;
            // Removal is deferred to the main thread. The check at run time keeps the view if it
            // was made the custom view again before the task ran.
            UiThreads.postToMain(new Runnable() {
                public void run() {
                    if (toRemove != customView) {
                        removeView(toRemove);
                    }
                }
            });
            customView = null;
        }

        customView = view;
        if (customView != null) {
            // A view that is already a child is shown again and given the new params, instead of
            // being added a second time, which addView would reject.
            if (customView.getParent() == this) {
                customView.setVisibility(VISIBLE);
                customView.setLayoutParams(params);
            } else {
                addView(customView, params);
            }
        }
    }

    public DecorFrameView(Context context) {
        super(context);
        reader = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class);
    }

    // 获取正文文字颜色——缩放或选中文本时跟随阅读主题的文字颜色，否则使用深色默认颜色。
    public int getThemeBackgroundColor() {
        if (reader.isZooming() || reader.isTextSelectable()) {
            return reader.getReadingPrefs().getTextColor(reader.getReadingTheme());
        }
        return Color.rgb(32, 33, 41);
    }

    // 根据当前 imageDrawable 和 customView 状态计算显示状态码，
    // 0=无页面 1=不可见 2=未就绪 3=正常 4=错误 5=自定义视图。
    public int getDisplayState() {
        // The checks run in priority order: a custom view wins even with no drawable, then come a
        // missing, invisible, unready, or cancelled drawable whose draw state is not 1, then a
        // source error. Example: a ready, visible, uncancelled drawable whose source has no error
        // yields 3.
        if (customView != null) {
            return 5;
        }
        if (imageDrawable == null) {
            return 0;
        }
        if (!imageDrawable.isVisible()) {
            return 1;
        }
        if (!imageDrawable.isReady()) {
            return 2;
        }
        if (imageDrawable.isCancelled() && imageDrawable.getDrawState() != 1) {
            return 2;
        }
        if (imageDrawable.getSource().hasError()) {
            return 4;
        }
        return 3;
    }

    // 不可见、无页面或未就绪时返回 true；有自定义视图时返回 false；
    // 否则在内容无错误时返回 true。
    public final boolean isHidden() {
        // Unlike getDisplayState, readiness is checked before the custom view, so an unready page
        // counts as hidden even with a custom view. Example: a visible view with a ready drawable,
        // no custom view and no source error returns true; the same with an error returns false.
        if (getVisibility() != VISIBLE) {
            return true;
        }
        if (imageDrawable == null) {
            return true;
        }
        if (!imageDrawable.isReady()) {
            return true;
        }
        if (customView != null) {
            return false;
        }
        return !imageDrawable.getSource().hasError();
    }

    public final int getMode() {
        return displayState;
    }

    public final void setMode(int mode) {
        // Equal modes are ignored, so refresh is how updateView is forced without a state change.
        if (displayState == mode) {
            return;
        }

        displayState = mode;
        updateView();
    }

    // 获取标题文字颜色——缩放或选中文本时跟随阅读主题的文字颜色，否则使用深色默认颜色。
    public int getBackgroundColor() {
        if (reader.isZooming() || reader.isTextSelectable()) {
            return reader.getReadingPrefs().getTextColor(reader.getReadingTheme());
        }
        return Color.rgb(32, 33, 41);
    }

    public final void refresh() {
        updateView();
    }

    // 设置要展示的 ImageDrawable，同时根据绘制状态调整显示模式。
    public final void setPage(ImageDrawable drawable) {
        // Switching drawables first forces mode 0, which shows the background, before the derived
        // state is applied. With a ready, error-free new page the mode goes from 0 to 3 and the
        // background ends up hidden. Passing the same drawable only recomputes the state.
        if (imageDrawable != drawable) {
            imageDrawable = drawable;
            setMode(0);
        }
        setMode(getDisplayState());
    }

    // 根据当前显示状态更新背景可见性——状态 1、3、5 隐藏背景，
    // 其余状态（含状态 0）显示背景。
    public void updateView() {
        switch (displayState) {
            case 1: // not visible
            case 3: // visible
            case 5: // custom view
                hideBackground();
                break;
            case 0: // no page
            default:
                showBackground();
                break;
        }
    }

    // 隐藏背景视图。
    public void hideBackground() {
        if (backgroundView != null) {
            backgroundView.setVisibility(INVISIBLE);
        }
    }

    // 显示背景视图——若尚未创建则惰性实例化 FrameLayout + BackgroundDrawable 背景。
    public void showBackground() {
        hideBackground();

        // Created on first need and added as the last child, so it draws over children added
        // before it, such as an earlier custom view.
        if (backgroundView == null) {
            backgroundView = new FrameLayout(getContext());
            backgroundView.setBackgroundDrawable(new BackgroundDrawable(getContext()));
            addView(backgroundView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        backgroundView.setVisibility(VISIBLE);
        backgroundView.invalidate();
    }
}
