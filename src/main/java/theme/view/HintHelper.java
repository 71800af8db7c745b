/*
 * Sets an EditText's hint color from the resource picked by resolveResIdWithFallback. Views of any
 * other type are left unchanged.
 */
package theme.view;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.theme.attr.ResourceAttr;

public class HintHelper extends ViewStyleHelper {

    public void applyHintColor(ResourceAttr attr, View view) {

        if (view instanceof EditText) {

            int hintColor = ContextCompat.getColor(
                    view.getContext(),resolveResIdWithFallback(attr, view)
            );

            ((EditText) view).setHintTextColor(hintColor);
        }
    }
}
