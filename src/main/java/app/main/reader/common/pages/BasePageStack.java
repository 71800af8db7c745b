package app.main.reader.common.pages;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlerio.reader.common.ui.PagesController;

import app.context.weak.FeatureHost;

/**
 * A page stack whose pages slide in from the right and out to the right and can be swiped back.
 * Subclasses pick the animations of the pages (createTransitionAnimation) and of the view behind
 * them (createEnterAnimation).
 */
public class BasePageStack extends PagesController {

    public BasePageStack(FeatureHost owner) {
        super(owner);
    }

    public Animation createTransitionAnimation(AnimationType type, PageHolder page) {
        switch (type) {
            case IN:
                return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.f,
                        Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
            case OUT:
                return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.f,
                        Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
            default:
                return null;
        }
    }

    public Animation createEnterAnimation(AnimationType type, PageHolder page) {
        return null;
    }

    /**
     * The top page slides while nothing lies beneath it but the placeholder.
     */
    public void onNoPreviousPage() {
    }

    @Override
    public Animation createPageAnimation(AnimationType type, PageHolder page) {
        return createTransitionAnimation(type, page);
    }

    @Override
    public Animation createBackgroundAnimation(AnimationType type, PageHolder page) {
        return createEnterAnimation(type, page);
    }

    @Override
    public boolean canSwipeBack(PageHolder page) {
        return page != null;
    }
}
