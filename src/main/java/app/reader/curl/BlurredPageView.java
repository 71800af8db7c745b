/*
 * Builds a full-screen page showing a faded, blurred snapshot of a reader page over the reader's
 * page background. The constructor draws sourcePage once into a half-size bitmap, blurs it and
 * stacks it above a view that paints the background inside sourcePage's padding. Back presses send
 * the reader home.
 */
package app.reader.curl;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.ReaderFeature;

import app.bitmap.BitmapUtils;
import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;

public class BlurredPageView extends ActivityCallbacks {

    public final ReaderPanelHost sourcePage;
    /**
     * Field initializers run after super(host), so getContext() already returns the host's context
     * here.
     */
    public final ReadingPageView readingFeature = getContext().getFeature(ReadingPageView.class);
    public final FrameLayout contentFrame;
    public final View backgroundView;
    public final ImageView blurredImage;
    public final Drawable background;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BlurredPageView(FeatureHost host, ReaderPanelHost sourcePage) {
        super(host);

        readingFeature.getReadingBook();

        this.sourcePage = sourcePage;
        this.background = readingFeature.getPageBackground();

        contentFrame = new FrameLayout(getContext());
        setContentView(contentFrame);

        backgroundView = new View(getContext()) {
            @Override
            public void onDraw(Canvas canvas) {
                // The pooled Rect avoids allocating in onDraw; bounds are recomputed on every draw
                // so they follow sourcePage's current size and padding.
                Rect rect = ViewUtils.RECT_POOL.acquire();
                rect.set(sourcePage.getPaddingLeft(),
                        sourcePage.getPaddingTop(),
                        sourcePage.getWidth() - sourcePage.getPaddingRight(),
                        sourcePage.getHeight() - sourcePage.getPaddingBottom());
                background.setBounds(rect);
                background.draw(canvas);
                ViewUtils.RECT_POOL.release(rect);
            }
        };

        blurredImage = new ImageView(getContext());
        // Half-size bitmap plus a 0.5 canvas scale fits the whole page: a 1080x1920 page becomes a
        // 540x960 bitmap, and FIT_XY stretches it back to fill the frame.
        Bitmap bitmap = BitmapUtils.createBitmap(
                sourcePage.getWidth() / 2, sourcePage.getHeight() / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(0.5f, 0.5f);
        sourcePage.draw(canvas);
        DkUtils.blurBitmap(bitmap, 8);
        blurredImage.setImageBitmap(bitmap);
        // View.setAlpha(float) exists only from Honeycomb, so older devices show the blur fully
        // opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            blurredImage.setAlpha(0.2f);
        }
        blurredImage.setScaleType(ImageView.ScaleType.FIT_XY);

        contentFrame.addView(backgroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        contentFrame.addView(blurredImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onBack() {
        // Returning true consumes the back press after asking the reader to go home.
        getContext().getFeature(ReaderFeature.class).goHome(null);
        return true;
    }
}
