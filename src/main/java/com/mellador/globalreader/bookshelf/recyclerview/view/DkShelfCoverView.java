/*
 * Shows a book's cover in a shelf list and picks the image source from the bound book. Store and
 * cloud books load their online cover, local TXT books get a format icon, and other local books
 * use an existing cover file. When no file exists, the cover is generated off the main thread,
 * saved to the cover URI's path, and returned to the main thread for display. Every Glide load
 * applies the same rounding transformation and loading placeholder. The book field is shared
 * state: bindBook sets it before any load, the async callback checks it, and onDraw reads it to
 * decide whether to paint title text.
 */
package com.mellador.globalreader.bookshelf.recyclerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.domain.bookshelf.BookFormat;
import com.mellador.bookshelf.R;

import app.util2.TaskExecutors;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.io.FileCopier;
import app.core.view.ViewUtils;
import app.bookshelf.model.ReadingBook;
import app.reader.domain.ui.cover.CoverBitmapGenerator;
import app.reader.domain.ui.cover.CoverTextDrawable;
import app.image.glide.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class DkShelfCoverView extends AppCompatImageView {

    /**
     * Values are in dp and converted to pixels in onDraw. They are static, so changing them
     * affects every instance.
     */
    public static int coverLeftInset = 13;
    public static int coverRightInset = 13;

    /**
     * Configured once in the constructor as white text, at most two lines, top-centered. Its text
     * and bounds are reset on every draw.
     */
    public CoverTextDrawable coverTextDrawable;

    /**
     * Read from the XML attribute and may be null, in which case onDraw paints the book title
     * instead.
     */
    public final String coverText;
    public final boolean showCoverText;

    /**
     * The last bound book. It drives the duplicate check, the stale-result check in the async
     * callback, and the text overlay in onDraw.
     */
    public ReadingBook book = null;

    public DkShelfCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DkShelfCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.DkShelfCoverView);
        // Falls back to the shared 30sp dimension when the layout does not set a text size.
        int textSize = typedArray.getDimensionPixelSize(
            R.styleable.DkShelfCoverView_cover_text_size,
            getResources().getDimensionPixelSize(R.dimen.dkcommon__30sp));
        coverText = typedArray.getString(R.styleable.DkShelfCoverView_cover_text);
        showCoverText = typedArray.getBoolean(R.styleable.DkShelfCoverView_show_cover_text, true);
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be queried.
        typedArray.recycle();

        coverTextDrawable = new CoverTextDrawable();
        coverTextDrawable.setTextSize(textSize);
        coverTextDrawable.setTextColor(Color.WHITE);
        coverTextDrawable.setMaxLines(2);
        coverTextDrawable.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public void bindBook(final ReadingBook book) {
        // 同一本书直接返回
        if (this.book != null && TextUtils.equals(this.book.getBookId(), book.getBookId())) {
            // The match is by book id, not by object, so rebinding a new object with the same id
            // keeps the old object and reloads nothing.
            return;
        }

        final BitmapTransformation[] transformation = ImageLoader.createTransformations(18);

        // Store and cloud books always use the online cover URI and skip every local-file branch.
        if (book.isStoreBook() || book.isCloudBook()) {
            this.book = book;
            Glide.with(AppWrapper.get()).load(book.getOnlineCoverUri()).placeholder(
                R.drawable.bookshelf__loading_recommend_book)
                .transform(transformation)
                .into(this);
            return;
        }

        // Set before the local branches so that the async callback's identity check and onDraw
        // both see the new book.
        this.book = book;
        // TXT books never use a cover file. They show the format drawable, and onDraw paints the
        // title over it.
        if (book.getBookFormat() == BookFormat.TXT) {
            Glide.with(AppWrapper.get())
                .load(getContext().getResources().getDrawable(getDefaultCoverRes(book)))
                .transform(transformation)
                .apply(RequestOptions.placeholderOf(R.drawable.bookshelf__loading_recommend_book))
                .into(this);
            return;
        }

        String uriString = this.book.getCoverUri();
        // The URI is turned into a File only to test existence. Glide still loads the URI string
        // itself.
        final File coverFile = TextUtils.isEmpty(uriString) ? null : new File(Uri.parse(uriString).getPath());
        if (coverFile != null && coverFile.exists()) {
            Glide.with(AppWrapper.get()).load(uriString)
                .transform(transformation)
                .apply(RequestOptions.placeholderOf(R.drawable.bookshelf__loading_recommend_book))

                .into(this);
            return;
        }

        loadCoverAsync(new ValueCallback2<Drawable>() {
            @Override
            public void onValue(Drawable cover) {
                // This compares object references. If the view was rebound while the cover was
                // being generated, as happens with recycled list items, the result is dropped
                // instead of overwriting the newer cover.
                if (DkShelfCoverView.this.book != book) {
                    return;
                }

                Glide.with(AppWrapper.get()).load(cover)
                    .transform(transformation)
                    .apply(RequestOptions.placeholderOf(R.drawable.bookshelf__loading_recommend_book))

                    .into(DkShelfCoverView.this);
            }
        });
    }

    public final int getDefaultCoverRes(ReadingBook book) {
        if (book.getBookFormat() == BookFormat.PDF) {
            return R.drawable.general__shared__pdf;
        } else if (book.getBookFormat() == BookFormat.EPUB) {
            return R.drawable.general__shared__epub;
        } else {
            return R.drawable.general__shared__txt;
        }
    }

    public final void loadCoverAsync(ValueCallback2<Drawable> callback) {
        // Captured now so that rebinding the view while the task runs does not change which book
        // is generated.
        final ReadingBook target = book;

        TaskExecutors.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable cover;
                // Runs off the main thread and uses the book that was bound when the task was
                // scheduled.
                Bitmap bitmap = new CoverBitmapGenerator(getContext()).createCoverBitmap(target.getBookPath(),
                    Bitmap.Config.RGB_565, target.getTitle());
                String uriString = target.getCoverUri();
                // Saving the generated bitmap to the cover URI's path lets the next bindBook find
                // the file and skip generation.
                if (bitmap != null && !TextUtils.isEmpty(uriString)) {
                    final File coverFile = new File(Uri.parse(uriString).getPath());
                    writeCoverFile(coverFile, bitmap);
                }

                // A null bitmap means generation produced nothing, so the format's default
                // drawable is shown instead.
                if (bitmap == null) {
                    cover = getContext().getResources().getDrawable(getDefaultCoverRes(target));
                } else {
                    cover = new BitmapDrawable(getResources(), bitmap);
                }

                // The callback starts a Glide load into this view, so it is posted back to the
                // main thread.
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onValue(cover);
                        }
                    }
                });
            }
        });
    }

    /**
     * Compresses the bitmap to PNG in memory and copies those bytes to the file. PNG is lossless,
     * so the quality argument has no effect. Exceptions are printed and swallowed, so the caller
     * gets no signal, and the in-memory cover is still displayed.
     */
    public final void writeCoverFile(File coverFile, Bitmap bitmap) {
        if (coverFile == null) {
            return;
        }
        ByteArrayOutputStream os = null;
        InputStream bis = null;
        try {
            os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] byteArray = os.toByteArray();
            bis = new ByteArrayInputStream(byteArray);
            FileCopier.copy(bis, coverFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 仅 TXT 格式的书绘制封面文字
        if (book != null && !book.isStoreBook() && !book.isCloudBook()
            && book.getBookFormat() == BookFormat.TXT
            && showCoverText) {
            // Text starts a quarter of the way down. For example, with height 200 the bounds run
            // from y=50 to 200, and horizontally from the left inset to width minus the right
            // inset, in pixels.
            int top = getHeight() / 4;
            // A non-empty coverText from XML overrides the book title.
            coverTextDrawable.setText(TextUtils.isEmpty(coverText) ? book.getTitle() : coverText);
            coverTextDrawable.setBounds(ViewUtils.dpToPx(getContext(), coverLeftInset), top,
                getWidth() - ViewUtils.dpToPx(getContext(), coverRightInset), getHeight());
            coverTextDrawable.draw(canvas);
        }
    }
}
