package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.context.weak.FeatureContextWrapper;

/**
 * The page background of the reader, drawn by a page decor (DecorFrameView) over a page that shows
 * nothing yet: no page, not laid out, or a chapter whose price is still asked for.
 */
public class BackgroundDrawable extends Drawable {
    public final ReadingPageView reader;

    public BackgroundDrawable(Context context) {
        reader = FeatureContextWrapper.findHostContext(context).getFeature(ReadingPageView.class);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable background = reader.getPageBackground();
        background.setBounds(getBounds());
        background.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
