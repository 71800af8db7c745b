/*
 * Applies text color attributes to views. applyTextColor works on any TextView, while the start
 * color, end color and gradient only act on ThemeTextView. Each method resolves its resource with
 * resolveResIdWithFallback and skips views of other types without error.
 */
package theme.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.theme.attr.ResourceAttr;
import com.evlerio.reader.theme.view.ThemeTextView;

public class TextHelper extends ViewStyleHelper {

    public void applyTextColor(ResourceAttr resAttr, View view) {
        if (view instanceof TextView) {
            // A ColorStateList keeps selector resources working, with their per-state colors such
            // as pressed or disabled. A plain color resource becomes a single-state list.
            ColorStateList colorStateList =
                    ContextCompat.getColorStateList(view.getContext(), resolveResIdWithFallback(resAttr, view));

            ((TextView) view).setTextColor(colorStateList);
        }
    }

    public void applyTextEndColor(ResourceAttr resAttr, View view) {
        if (view instanceof ThemeTextView) {

            int textEndColor = ContextCompat.getColor(
                    view.getContext(), resolveResIdWithFallback(resAttr, view));

            ((ThemeTextView) view).setTextEndColor(textEndColor);
        }
    }

    public void applyTextGradient(ResourceAttr resAttr, View view) {
        if (view instanceof ThemeTextView) {

            Drawable drawable =
                    ContextCompat.getDrawable(view.getContext(), resolveResIdWithFallback(resAttr, view));

            ((ThemeTextView) view).setTextColorShader(drawable);
        }
    }

    public void applyTextStartColor(ResourceAttr resAttr, View view) {
        if (view instanceof ThemeTextView) {

            int textStartColor = ContextCompat.getColor(
                    view.getContext(), resolveResIdWithFallback(resAttr, view));

            ((ThemeTextView) view).setTextStartColor(textStartColor);
        }
    }

}
