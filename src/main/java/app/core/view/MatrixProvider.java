package app.core.view;

import android.graphics.Matrix;
import android.view.View;

/**
 * A parent view that draws a child through an extra transform; ViewUtils applies it when mapping
 * points between views.
 */
public interface MatrixProvider {
    Matrix getMatrix(View child);
}
