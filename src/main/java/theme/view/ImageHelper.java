/*
 * Loads the drawable for an image attribute, passes it through the night-mode adjustments in
 * ViewStyleHelper, and sets it on an ImageView. It then logs the entry name. Views that are not
 * ImageViews are ignored, and nothing is logged for them.
 */
package theme.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evlerio.core.diagnostic.Logger;
import app.theme.attr.ResourceAttr;
import com.evlerio.core.diagnostic.LogLevel;

public class ImageHelper extends ViewStyleHelper {

    public void applyImage(ResourceAttr resAttr, View view) {
        if (view instanceof ImageView) {
            Drawable image = view.getResources().getDrawable(resolveResIdWithFallback(resAttr, view));
            image = applyNightDrawable(view, resAttr, image);

            ((ImageView) view).setImageDrawable(image);

            Logger.getInstance().log(LogLevel.INFO, classTag, tag + ": " + "resName: " + resAttr.getEntryName());
        }
    }
}
