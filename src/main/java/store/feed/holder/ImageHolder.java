/*
 * Holder base that loads images through Glide with a cross-fade and a placeholder. It records each
 * target view so that its request is cleared when the holder is recycled. The convenience loaders
 * use a day/night colour resource or a loading-cover drawable as the placeholder.
 */
package store.feed.holder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.image.glide.ImageLoader;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.evlerio.store.R;

import java.util.LinkedList;

/**
 * for manage image lifecycle
 **/
public abstract class ImageHolder<T> extends FeedViewHolder<T> {
    /**
     * Grows by one on every load call, even for repeated loads into the same view, and empties
     * only on recycle.
     */
    public final LinkedList<View> loadingViews = new LinkedList<>();

    public ImageHolder(View itemView) {
        super(itemView);
    }

    public void loadImage(String url, ImageView imageView, Drawable placeholderDrawable, BitmapTransformation... transformations) {
        DrawableCrossFadeFactory.Builder options = new DrawableCrossFadeFactory.Builder();
        options.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory factory = options.build();
        RequestOptions placeholder = RequestOptions.placeholderOf(placeholderDrawable);
        if (transformations != null) {
            placeholder = (RequestOptions) placeholder.transform(transformations);
        }
        RequestBuilder<Drawable> builder = ImageLoader.loadUrl(url);
        builder.transition(DrawableTransitionOptions.with(factory));
        builder.apply(placeholder).into(imageView);
        // The view is recorded after its request starts, so recycling can cancel it.
        loadingViews.add(imageView);
    }

    public void loadImageWithBackground(String url, ImageView imageView, BitmapTransformation... transformations) {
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
        // Each recorded view is cleared once, in load order, leaving the list empty for the next
        // bind.
        while (!loadingViews.isEmpty()) {
            ImageLoader.clear(loadingViews.pollFirst());
        }
    }

}
