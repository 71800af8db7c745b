package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.evlerio.reader.ui.general.PagesView;

import app.image.render.ContentSource;
import app.image.render.ImageDrawable;

/**
 * The view of one page of the reading view: it draws the page's drawable over its whole size.
 */
public class PageView extends View implements PagesView.Page {
    public ImageDrawable pageDrawable = null;

    public PageView(Context context) {
        super(context);
    }

    /** Shows another page; the drawable of the page shown before is released. */
    public void setPageDrawable(ImageDrawable drawable) {
        if (pageDrawable == drawable) {
            return;
        }
        if (pageDrawable != null) {
            pageDrawable.setCallback(null);
            pageDrawable.release();
        }
        pageDrawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.setCallback(this);
        }
        invalidate();
    }

    public ImageDrawable getPageDrawable() {
        return pageDrawable;
    }

    public ImageDrawable getContent() {
        return pageDrawable;
    }

    /** Whether the page shown is laid out and can be drawn. */
    public boolean isReady() {
        return pageDrawable != null && pageDrawable.isReady();
    }

    @Override
    public View getView() {
        return this;
    }

    /** The page shown, or null before the first. */
    @Override
    public ContentSource getAnchor() {
        return pageDrawable == null ? null : pageDrawable.getSource();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (pageDrawable != null) {
            pageDrawable.setBounds(0, 0, width, height);
        }
    }

    @Override
    public boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == pageDrawable || super.verifyDrawable(who);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pageDrawable != null) {
            pageDrawable.draw(canvas);
        }
    }
}
