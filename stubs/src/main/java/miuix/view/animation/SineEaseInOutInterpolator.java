// Stand-in for miuix view animation: SineEaseInOutInterpolator, the sine ease-in-out curve.
package miuix.view.animation;

import android.view.animation.Interpolator;

public class SineEaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.cos(Math.PI * input)) / 2;
    }
}
