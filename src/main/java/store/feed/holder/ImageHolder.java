package store.feed.holder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.image.glide.ImageLoader;

import com.evlerio.store.R;

import java.util.LinkedList;

/**
 * for manage image lifecycle
 **/
public abstract class ImageHolder<T> extends FeedViewHolder<T> {
    /**
     * Every ImageView given a request, so recycling can clear them all. A view loaded twice
     * appears twice.
     */
    public final LinkedList<View> loadingViews = new LinkedList<>();

    public ImageHolder(View itemView) {
        super(itemView);
    }

    /**
     * Records the view after starting the request; clearing happens in onRecycleAction.
     */
    public void loadImage(String url, ImageView imageView, Drawable placeholderDrawable, f.c.a.j.m.d.f_2... transformations) {
        f.c.a.n.i.a.a_2 options = new f.c.a.n.i.a.a_2();
        options.b(true);
        f.c.a.n.i.a factory = options.a();
        f.c.a.n.e_2 placeholder = f.c.a.n.e_2.p0(placeholderDrawable);
        // Varargs called with no arguments gives an empty array, so this is null only when null is
        // passed explicitly.
        if (transformations != null) {
            placeholder = (f.c.a.n.e_2) placeholder.k0(transformations);
        }
        f.c.a.e_2<Drawable> builder = ImageLoader.loadUrl(url);
        builder.F0(f.c.a.j.m.f.c_2.e(factory));
        builder.a(placeholder).x0(imageView);
        loadingViews.add(imageView);
    }

    /**
     * The placeholder is a plain color drawable from a day/night color resource.
     */
    public void loadImageWithBackground(String url, ImageView imageView, f.c.a.j.m.d.f_2... transformations) {
        loadImage(url, imageView,
                new ColorDrawable(context.getResources().getColor(R.color.dkcommon__day_night__f2f2f2)), transformations);
    }

    public void loadImageWithFallback(String url, ImageView imageView, Drawable fallbackDrawable) {
        loadImage(url, imageView, fallbackDrawable);
    }

    public void loadLoadingCover(String url, ImageView imageView) {
        loadImageWithFallback(url, imageView,
                context.getResources().getDrawable(R.drawable.bookshelf__loading_recommend_book));
    }

    @Override
    public void onRecycleAction() {
        super.onRecycleAction();
        // pollFirst empties the list, so each recorded view is cleared once per recycle and later
        // loads start a fresh list.
        while (!loadingViews.isEmpty()) {
            ImageLoader.clear(loadingViews.pollFirst());
        }
    }

}
