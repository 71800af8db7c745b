// Stand-in for miuix animation (Folme): ITouchStyle, the press feedback of a view.
package miuix.animation;

import android.view.View;

import miuix.animation.base.AnimConfig;

public interface ITouchStyle {
    ITouchStyle setTint(int color);

    void handleTouchOf(View view, AnimConfig... configs);
}
