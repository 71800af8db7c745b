// Stand-in for miuix view animation: CubicEaseInOutInterpolator, the cubic ease-in-out curve
// (slow start, fast middle, slow end).
package miuix.view.animation;

import android.view.animation.Interpolator;

public class CubicEaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            return 4 * input * input * input;
        }
        float fromEnd = 2 - 2 * input;
        return 1 - fromEnd * fromEnd * fromEnd / 2;
    }
}
