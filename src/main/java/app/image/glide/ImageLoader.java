/*
 * Static helpers that build Glide requests against the application context from AppWrapper, so
 * requests follow the application lifecycle rather than any screen's; clear cancels whatever
 * request is attached to a view.
 */
package app.image.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evlerio.core.app.AppWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public abstract class ImageLoader {
    public static void clear(View view) {
        getRequestManager().clear(view);
    }

    public static RequestManager getRequestManager() {
        return Glide.with(AppWrapper.get());
    }

    public static RequestBuilder<Drawable> loadResource(Integer resId) {
        return getRequestManager().load(resId);
    }

    public static RequestBuilder<Drawable> loadUrl(String url) {
        return getRequestManager().load(url);
    }

    /**
     * CenterCrop runs first, so the corners, with the radius given in pixels, are rounded on the
     * already cropped bitmap.
     */
    public static BitmapTransformation[] createTransformations(int radius) {
        return new BitmapTransformation[]{new CenterCrop(), new RoundedCorners(radius)};
    }

}
