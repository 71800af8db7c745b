// Stand-in for miuix animation (Folme): Folme, the entry point that gives views their animation
// styles. The stand-in animates nothing: a view's touch style takes its settings and leaves the
// view as it is.
package miuix.animation;

import android.view.View;

import miuix.animation.base.AnimConfig;

public final class Folme {
    private Folme() {
    }

    public static IFolme useAt(View... views) {
        return () -> new ITouchStyle() {
            @Override
            public ITouchStyle setTint(int color) {
                return this;
            }

            @Override
            public void handleTouchOf(View view, AnimConfig... configs) {
            }
        };
    }

    /** Ends the animations of the given targets; the stand-in runs none. */
    public static void clean(Object... targets) {
    }
}
