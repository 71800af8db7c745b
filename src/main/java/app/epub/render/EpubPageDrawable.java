/*
 * Draws one typeset EPUB page as an Android drawable and answers selection and page-state queries
 * for it. setChapter receives the page's TypesetCache position, looks up the kernel page, flags
 * dummy, error and stuffing pages, and builds wrapper items for images, galleries, callouts, GIFs,
 * footnotes, media and preformatted text; releaseItems and closeChapter tear them down again.
 * drawFrame picks a front entry from the BitmapCache, draws it or a placeholder, and requests a
 * back entry whose onRendered callback fills a bitmap through drawPageBitmap and renderFlowBitmap.
 * Most public queries assert the caller's thread and call ensureRendered, which polls until the
 * page is ready, discarded, or the engine stops.
 */
package app.epub.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evlerio.kernel.DkArgbColor;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;
import com.evlerio.kernel.epublib.DkeBook;
import com.evlerio.kernel.epublib.DkeCalloutInfo;
import com.evlerio.kernel.epublib.DkeDummyPage;
import com.evlerio.kernel.epublib.DkeErrorPage;
import com.evlerio.kernel.epublib.DkeFlexPage;
import com.evlerio.kernel.epublib.DkeGallery;
import com.evlerio.kernel.epublib.DkeHitTestInfo;
import com.evlerio.kernel.epublib.DkeInteractiveGifImage;
import com.evlerio.kernel.epublib.DkeMultiCallout;
import com.evlerio.kernel.epublib.DkePage;
import com.evlerio.kernel.epublib.DkePreText;
import com.evlerio.kernel.epublib.DkeStuffingPage;
import com.evlerio.reader.domain.document.epub.EpubTypesettingContext;

import com.evlerio.core.diagnostic.Logger;
import app.util2.UiThreads;
import app.core.view.BitmapUtils;
import app.core.view.ViewUtils;
import app.image.render.BitmapCache;
import app.image.render.BitmapCache.CacheEntry;
import app.image.render.BitmapCache.EntryCallback;
import app.reader.core.domain.document.Callout;
import app.image.render.ContentSource;
import app.image.render.DrawableListener;
import app.reader.core.domain.document.FlexPageView;
import app.reader.core.domain.document.ImageInfo;
import app.reader.core.domain.document.MediaInputStream;
import app.reader.core.domain.document.MediaSource;
import app.reader.core.domain.document.PageFootnote;
import app.reader.core.domain.document.PageGallery;
import app.image.render.PageLayoutInfo;
import app.reader.core.domain.document.PageMedia;
import app.image.render.PageSelectable;
import app.reader.core.domain.document.PageTextBlock;
import app.image.render.PageView;
import app.image.render.RangeRequest;
import app.image.render.RenderEngine;
import app.reader.core.domain.document.TypesetResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the per-page item arrays and the two cache entries; the ready and loaded flags decide
 * which query results and drawing paths are used.
 */
public class EpubPageDrawable extends BasePageDrawable implements PageView, PageSelectable, TypesetCallback
{

	/**
	 * Wraps one preformatted text block: copies its bounding box and builds a FlexPageRenderer for
	 * its inner page, scaled by the typesetting result's scale and limited to the block's maximum
	 * width.
	 */
	public class PreTextItem extends PageTextBlock {

		public final DkePreText				preText;
		public final FlexPageRenderer renderer;
		public final Rect						bounds;

		public PreTextItem(DkePreText text) {
			preText = text;
			bounds = preText.mBoundingBox.toRect();
			final DkFlowPosition mStartPos = preText.mStartPos;
			// Kernel flow positions are converted field by field (chapter, paragraph, atom) into
			// EpubPosition values.
			final EpubPosition startPos = EpubPositions.makePosition(mStartPos.mChapterIndex, mStartPos.mParaIndex, mStartPos.mAtomIndex);
			final DkFlowPosition mEndPos = preText.mEndPos;
			final EpubPosition endPos = EpubPositions.makePosition(mEndPos.mChapterIndex, mEndPos.mParaIndex, mEndPos.mAtomIndex);
			EpubPositions.makeRange(startPos, endPos);
			renderer = new FlexPageRenderer(preText.mPrePage, null);
			renderer.setScale(typesettingContext.t().scale);
			renderer.setMaxWidth(preText.mMaxWidth);
		}

	}

	/**
	 * Converts a media hit-test entry into one MediaSource per kernel source, plus decoded poster
	 * bitmaps and the on-page bounds.
	 */
	public class MediaItem extends PageMedia {
		public final MediaSource[]	sources;
		public final Bitmap[]					posters;
		public final Rect							bounds;

		public MediaItem(DkeHitTestInfo info) {
			this.sources = new MediaSource[info.mMediaInfo.mMediaSources.length];
			for (int i = 0; i < this.sources.length; i++) {
				this.sources[i] = new MediaSource();
				// Kernel MIME codes 1 to 5 map to the strings below; any other code gives an empty
				// MIME type rather than null.
				switch (info.mMediaInfo.mMediaSources[i].mMimeType) {
				case 1:
					this.sources[i].mimeType = "video/ogg";
					break;
				case 2:
					this.sources[i].mimeType = "video/mp4";
					break;
				case 3:
					this.sources[i].mimeType = "video/webm";
					break;
				case 4:
					this.sources[i].mimeType = "audio/ogg";
					break;
				case 5:
					this.sources[i].mimeType = "audio/mpeg";
					break;
				default:
					this.sources[i].mimeType = "";
				}
				this.sources[i].url = info.mMediaInfo.mMediaSources[i].mUrl;
				// A source without a kernel stream gets an empty byte stream, so stream is never
				// null and available() reports 0 for it.
				if (info.mMediaInfo.mMediaSources[i].mStream != null) {
					this.sources[i].stream = new MediaInputStream(typesettingContext.q(),
							info.mMediaInfo.mMediaSources[i].mStream);
				} else {
					final byte[] target = new byte[0];
					this.sources[i].stream = new ByteArrayInputStream(target);
				}
				// length is taken from available(); a failure is printed and leaves length
				// unchanged.
				try {
					this.sources[i].length = this.sources[i].stream.available();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			final String title = info.mMediaInfo.mTitle;
			this.bounds = info.mBoundingBox.toRect();
			this.posters = new Bitmap[info.mMediaInfo.mPosterData.length];
			for (int i = 0; i < this.posters.length; i++) {
				// Null poster slots stay null, and decodeByteArray also returns null for data it
				// cannot decode, so posters may contain nulls.
				if (info.mMediaInfo.mPosterData[i] != null) {
					final byte[] data = info.mMediaInfo.mPosterData[i].mData;
					this.posters[i] = BitmapFactory
							.decodeByteArray(data, 0, data.length);
				} else {
					this.posters[i] = null;
				}
			}
		}

	}

	/**
	 * Records a footnote's on-page bounds; buildFootnotes passes the gallery and cell indexes it
	 * came from, or -1 and -1 for footnotes of the page itself.
	 */
	public class FootnoteItem extends PageFootnote {
		public final Rect				bounds;

		public FootnoteItem(DkeHitTestInfo fn, int galleryPos, int cellPos) {
			final String altText = fn.mAltText;
			if (fn.mAltPage != null) {
				new FlexPageRenderer(fn.mAltPage, new PageOptions());
			}
			this.bounds = fn.mBoundingBox.toRect();
		}

	}

	/**
	 * Wraps a kernel gallery: its boundary on the page, the image area inside it, one ItemBase per
	 * interactive image, and rendered title bitmaps.
	 */
	public class GalleryItem extends PageGallery {
		public final DkeGallery				gallery;
		public final ItemBase[]				items;
		public final Rect							boundary;
		public final Rect							imageBoundary;
		public final Rect[]						titleBounds;
		public final Bitmap[]					titleBitmaps;

		public GalleryItem(DkeGallery g) {
			this.gallery = g;
			this.boundary = this.gallery.getBoundary().toRect();
			this.imageBoundary = this.gallery.getImageBoundaryInGallery()
					.toRect();
			final DkeHitTestInfo[] interactive = this.gallery
					.getInteractiveImages();
			this.items = new ItemBase[interactive.length];
			for (int i = 0; i < this.items.length; i++) {
				// Item bounds arrive in page coordinates; offsetting by the gallery's top-left
				// makes them relative to the gallery boundary. Example: item left 120 with gallery
				// left 100 gives 20.
				this.items[i] = new ItemBase(interactive[i]);
				this.items[i].bounds.offset(-this.boundary.left,
						-this.boundary.top);
			}
			// Both title arrays are sized by the kernel's title count, while renderTitles fills
			// only indices 0 and 1.
			this.titleBounds = new Rect[this.gallery.getTitleCount()];
			this.titleBitmaps = new Bitmap[this.gallery.getTitleCount()];
			this.renderTitles();
			new Drawable() {

				@Override
				public void setAlpha(int alpha) {

				}

				@Override
				public void setColorFilter(ColorFilter cf) {

				}

				@Override
				public int getOpacity() {
					return PixelFormat.TRANSLUCENT;
				}

				@Override
				public void draw(Canvas canvas) {
					final Rect bounds = getBounds();
					for (int i = 0; i < GalleryItem.this.titleBitmaps.length; i++) {
						final Bitmap b = GalleryItem.this.titleBitmaps[i];
						canvas.drawBitmap(b, bounds.left
								+ GalleryItem.this.titleBounds[i].left, bounds.top
								+ GalleryItem.this.titleBounds[i].top, null);
					}
				}
			};
		}

		/**
		 * Renders the first and, when present, second title of the active cell into bitmaps sized
		 * to their boundaries. Existing bitmaps are cleared to transparent and reused, so setLayer
		 * can call this again after a config change to redraw in place.
		 */
		public final void renderTitles() {
			if (this.gallery.getTitleCount() > 0) {
				this.titleBounds[0] = this.gallery.getFirstTitleBoundaryInGallery()
						.toRect();
				if (this.titleBitmaps[0] == null) {
					this.titleBitmaps[0] = BitmapUtils.createBitmap(this.titleBounds[0].width(),
							this.titleBounds[0].height(), Bitmap.Config.ARGB_8888);
				} else {
					this.titleBitmaps[0].eraseColor(Color.TRANSPARENT);
				}
				final DkFlowRenderOption option = new DkFlowRenderOption();
				// renderFlowBitmap points the option at this title bitmap and copies size and
				// colours from the drawable's current config.
				EpubPageDrawable.this.renderFlowBitmap(option,
						this.titleBitmaps[0], EpubPageDrawable.this.config);
				if (EpubPageDrawable.this.config != null) {
					option.mOptimizeForDarkBackground = EpubPageDrawable.this.config.optimizeForDarkBackground;
					option.mOptimizeForNight = EpubPageDrawable.this.config.optimizeForNight;
				}
				// getActiveCell asserts the calling thread before reading the gallery's current
				// cell.
				this.gallery.renderCellFirstTitle(getActiveCell(), option);
			}
			if (this.gallery.getTitleCount() > 1) {
				this.titleBounds[1] = this.gallery.getSecondTitleBoundaryInGallery()
						.toRect();
				if (this.titleBitmaps[1] == null) {
					this.titleBitmaps[1] = BitmapUtils.createBitmap(this.titleBounds[1].width(),
							this.titleBounds[1].height(), Bitmap.Config.ARGB_8888);
				} else {
					this.titleBitmaps[1].eraseColor(Color.TRANSPARENT);
				}
				final DkFlowRenderOption option = new DkFlowRenderOption();
				EpubPageDrawable.this.renderFlowBitmap(option,
						this.titleBitmaps[1], EpubPageDrawable.this.config);
				if (EpubPageDrawable.this.config != null) {
					option.mOptimizeForDarkBackground = EpubPageDrawable.this.config.optimizeForDarkBackground;
					option.mOptimizeForNight = EpubPageDrawable.this.config.optimizeForNight;
				}
				this.gallery.renderCellSecondTitle(getActiveCell(), option);
			}
		}

		/**
		 * Recycles the kernel gallery, releases every image item, and recycles title bitmaps; the
		 * isRecycled check skips bitmaps already recycled.
		 */
		public final void release() {
			this.gallery.recycle();
			for (final ItemBase item : this.items) {
				item.release();
			}
			for (final Bitmap b : this.titleBitmaps) {
				if ((b != null) && !b.isRecycled()) {
					b.recycle();
				}
			}
		}

		/**
		 * True only when both ends of the range, converted to flow positions in the current book,
		 * lie between the gallery's begin and end positions. The cast requires every range passed
		 * here to be a PageRange.
		 */
		public final boolean containsRange(RangeRequest range) {
			final PageRange pageRange = (PageRange) range;
			final DkFlowPosition begin = this.gallery.getBeginPosition();
			final DkFlowPosition end = this.gallery.getEndPosition();
			final DkFlowPosition posb = pageRange.getStart().toFlowPosition(
					EpubPageDrawable.this.getCurrentBook());
			final DkFlowPosition pose = pageRange.getEnd().toFlowPosition(
					EpubPageDrawable.this.getCurrentBook());
			return EpubPositions.isBetween(posb, begin, end) && EpubPositions.isBetween(pose, begin, end);
		}

		public int getActiveCell() {
			Logger.get().assertTrue(EpubPageDrawable.this.isValidThread());
			return this.gallery.getCurActiveCell();
		}

	}

	/**
	 * Image item whose base image carries several callouts; each callout gets target point,
	 * position, image scale, width and maximum height from the kernel, plus caption and title
	 * renderers.
	 */
	public class MultiCalloutItem extends ItemBase {
		public final DkeMultiCallout				callout;
		public final Callout[]	callouts;
		public final Rect									baseBounds;

		public MultiCalloutItem(DkeMultiCallout mc) {
			super(mc.getBaseImageInfo());
			this.callout = mc;
			this.callouts = new Callout[this.callout.getCalloutCount()];
			this.baseBounds = this.callout.getBaseImageInfo().mBoundingBox.toRect();
			this.layoutCallouts();
		}

		public final void layoutCallouts() {
			for (int i = 0; i < this.callouts.length; i++) {
				final DkeCalloutInfo calloutInfo = this.callout.getCalloutInfo(i);
				final Callout callout = new Callout(
						new PointF(calloutInfo.mTarget.mX, calloutInfo.mTarget.mY),
						new PointF(calloutInfo.mPosition.mX, calloutInfo.mPosition.mY),
						calloutInfo.mImageScale, calloutInfo.mWidth, calloutInfo.mMaxHeight);
				// Captions render with white text while titles use default PageOptions; both are
				// scaled by the typesetting result's scale.
				final PageOptions opt = new PageOptions();
				opt.textColor = Color.WHITE;
				final FlexPageView caption = new FlexPageRenderer(
						this.callout.getCalloutCaption(i), opt);
				caption.setScale(EpubPageDrawable.this.typesettingContext.t().scale);
				callout.setCaption(caption);
				final FlexPageView title = new FlexPageRenderer(
						this.callout.getCalloutTitle(i), new PageOptions());
				title.setScale(EpubPageDrawable.this.typesettingContext.t().scale);
				callout.setTitle(title);
				this.callouts[i] = callout;
			}
		}

		/**
		 * Recycles the kernel callout before the base release marks the item released.
		 */
		@Override
		public void release() {
			this.callout.recycle();
			super.release();
		}

	}

	/**
	 * Keeps only the GIF's bounding box; release has nothing to free.
	 */
	public class InteractiveGifItem {
		public final Rect				bounds;

		public InteractiveGifItem(DkeInteractiveGifImage gif) {
			this.bounds = gif.getBoundingBox().toRect();
		}

		public void release() {

		}

	}

	/**
	 * FlexPageView holding a kernel flex page; construction sets mode 0.
	 */
	public class FlexPageRenderer extends FlexPageView {
		public final DkeFlexPage	page;

		public FlexPageRenderer(DkeFlexPage pg, PageOptions opt) {
			this.page = pg;
			final DkFlowRenderOption option = new DkFlowRenderOption();
			this.setMode(0);
		}

	}

	/**
	 * Image item built instead of ImageItems when the chapter type is 5 or 6 (see buildHitItems);
	 * it stores that chapter type.
	 */
	public class ChapterItem extends ItemBase {
		public Bitmap				bitmap					= null;
		public final int			type;

		public ChapterItem(DkeHitTestInfo info, int chapterType) {
			super(info);
			this.type = chapterType;
			if (this.type == 5) {
				final Rect bitmapRect = new Rect(this.getClipBounds().right, 0, this
						.getSource().getWidth(), this.getSource().getHeight());
			} else {
				final Rect bitmapRect = new Rect(0, 0,
						this.getClipBounds().left, this.getSource().getHeight());
			}
		}

		/**
		 * Releases the base item first, then recycles bitmap and clears the field so a repeated
		 * release skips it.
		 */
		@Override
		public void release() {
			super.release();
			if (this.bitmap != null) {
				this.bitmap.recycle();
				this.bitmap = null;
			}
		}

	}

	/**
	 * Image metadata copied from a hit-test entry: source path and pixel size. The getters assert
	 * the caller's thread.
	 */
	public class ImageSource extends ImageInfo {
		public final String					path;
		public final int							width;
		public final int							height;

		public ImageSource(DkeHitTestInfo info) {
			this.path = info.mSrcImagePath;
			this.width = info.mSrcImageWidth;
			this.height = info.mSrcImageHeight;
			final String title = info.mMainTitle;
			final String subTitle = info.mSubTitle;
		}

		@Override
		public int getHeight() {
			Logger.get().assertTrue(EpubPageDrawable.this.isValidThread());
			return height;
		}

		@Override
		public int getWidth() {
			Logger.get().assertTrue(EpubPageDrawable.this.isValidThread());
			return width;
		}

	}

	public class ImageItem extends ItemBase {

		public ImageItem(DkeHitTestInfo info) {
			super(info);
		}

	}

	/**
	 * Common part of image-like items: page bounds, clip box and an ImageSource. The released flag
	 * lets release run more than once.
	 */
	public class ItemBase {
		public final Rect				bounds;
		public final Rect				clipBounds;
		public final ImageSource	source;
		public boolean						released			= false;

		public ItemBase(DkeHitTestInfo info) {
			final int objType = info.mObjType;
			this.bounds = info.mBoundingBox.toRect();
			Math.sqrt(Math.pow(info.mPageMatrix.mM11, 2.0D)
					+ Math.pow(info.mPageMatrix.mM12, 2.0D));
			Math.sqrt(Math.pow(info.mPageMatrix.mM21, 2.0D)
					+ Math.pow(info.mPageMatrix.mM22, 2.0D));
			Math.atan2(info.mPageMatrix.mM22,
					info.mPageMatrix.mM21);
			this.clipBounds = info.mClipBox.toRect();
			this.source = new ImageSource(info);
			typesettingContext.v(this.source.path, false);
			typesettingContext.v(this.source.path, true);
		}

		/**
		 * The first call sets released and later calls return at once; subclasses override this
		 * and call super.
		 */
		public void release() {
			if (this.released) {
				return;
			}
			this.released = true;
		}

		public ImageInfo getSource() {
			return this.source;
		}

		public Rect getClipBounds() {
			return this.clipBounds;
		}

	}

	static
	{
		final String loadPicTag = EpubPageDrawable.class.getName() + ".loadPic";
	}

	public final EpubTypesettingContext	typesettingContext;
	/**
	 * A new EpubPageSession built around the session passed to the constructor; getPageView
	 * returns it and the cache lookups use it as a key.
	 */
	public final EpubPageSession							pageSession;
	public final DrawableListener				callback;
	public final BitmapCache						cacheManager;
	/**
	 * Current page options; setLayer replaces it and drops cached bitmaps, because drawFrame
	 * discards entries whose config is a different object.
	 */
	public PageOptions								config										= null;
	/**
	 * Chapter and page index of this page, first obtained from the context in the constructor and
	 * then replaced by setChapter. Once discarded, the page counts as finished.
	 */
	public TypesetCache						chapterPosition								= null;
	/**
	 * annotations and highlights are refreshed by each render in drawPageBitmap and stay empty
	 * until then.
	 */
	public List<ChapterState>	annotations								= Collections.emptyList();
	public List<ChapterState>	highlights								= Collections.emptyList();
	/**
	 * ready is true once setChapter has built the items; isPageReady also requires that the
	 * position is not discarded.
	 */
	public boolean										ready											= false;
	/**
	 * loaded is set in the runnable that attachPage or setChapter posts through runLater; until
	 * then drawFrame draws a placeholder.
	 */
	public boolean										loaded										= false;
	public boolean										dummyPage									= false;
	public boolean										errorPage									= false;
	public boolean										stuffingPage								= false;
	/**
	 * Starts at the typesetting result's page height; setChapter may replace it with the kernel
	 * page's own height when flexible height is on.
	 */
	public int												pageHeight									= -1;
	/**
	 * Image hit-test entries of the page, set by setChapter before the item builders run;
	 * buildHitItems and drawPageBitmap read it.
	 */
	public DkeHitTestInfo[]					hitTestInfos								= null;
	public ChapterItem								chapterItem								= null;
	public ImageItem[]								imageItems								= null;
	public FootnoteItem[]						footnoteItems							= null;
	public MediaItem[]								mediaItems								= null;
	public GalleryItem[]							galleryItems							= null;
	public MultiCalloutItem[]				multiCalloutItems					= null;
	public InteractiveGifItem[]			gifItems									= null;
	public PreTextItem[]							preTextItems							= null;
	/**
	 * frontCache is the entry drawn to the canvas; backCache is a requested entry still being
	 * rendered, which drawFrame drops once it is ready or equals the front.
	 */
	public CacheEntry								frontCache								= null;
	public CacheEntry								backCache									= null;
	/**
	 * Kernel render status with bit 0 cleared; non-zero makes drawFrame report an incomplete frame
	 * and enables the highlight mask pass.
	 */
	public long											renderStatus							= 0;

	/**
	 * Asserts the thread, stores the collaborators and takes the starting page height from the
	 * typesetting result; the first chapterPosition comes from the context's n call with the new
	 * session and this drawable.
	 */
	public EpubPageDrawable(EpubTypesettingContext typesettingContext,
			EpubPageSession session, PageOptions config, BitmapCache cacheManager,
			DrawableListener callback) {
		Logger.get().assertTrue(isValidThread());
		this.typesettingContext = typesettingContext;
		this.typesettingContext.a(UiThreads.getMainThread());
		this.typesettingContext.a(this);
		this.pageSession = new EpubPageSession(this.typesettingContext, session, 0L);
		this.config = config;
		this.cacheManager = cacheManager;
		this.callback = callback;
		this.pageHeight = this.typesettingContext.t().pageHeight;
		this.chapterPosition = this.typesettingContext.n(this.pageSession,
				this);
	}

	/**
	 * Sorts selection rectangles for the book's writing mode. Mode 2 orders by left ascending then
	 * top; mode 1 by left descending then top; any other mode by top then left. Example: in mode 1
	 * a rect with left 300 sorts before one with left 100; in the default mode a rect with top 20,
	 * left 200 sorts before one with top 50, left 10.
	 */
	public final void sortRects(Rect[] rects) {
		final int writingMode = this.getCurrentBook().getWritingMode();
		Arrays.sort(rects, writingMode == 2 ? new Comparator<Rect>() {
			@Override
			public int compare(Rect r1, Rect r2) {
				if (r1.left > r2.left) {
					return 1;
				}
				if (r1.left < r2.left) {
					return -1;
				}
				if (r1.top > r2.top) {
					return 1;
				}
				if (r1.top < r2.top) {
					return -1;
				}
				return 0;
			}
		} : (writingMode == 1 ? new Comparator<Rect>() {
			@Override
			public int compare(Rect r1, Rect r2) {
				if (r1.left < r2.left) {
					return 1;
				}
				if (r1.left > r2.left) {
					return -1;
				}
				if (r1.top > r2.top) {
					return 1;
				}
				if (r1.top < r2.top) {
					return -1;
				}
				return 0;
			}
		} : new Comparator<Rect>() {
			@Override
			public int compare(Rect r1, Rect r2) {
				if (r1.top > r2.top) {
					return 1;
				}
				if (r1.top < r2.top) {
					return -1;
				}
				if (r1.left > r2.left) {
					return 1;
				}
				if (r1.left < r2.left) {
					return -1;
				}
				return 0;
			}
		}));
	}

	/**
	 * A reflow-layout page with empty text content counts as blank; drawPageBitmap fills such
	 * pages with black.
	 */
	public final boolean isBlankPage() {
		return isReflowLayout() && TextUtils.isEmpty(getCurrentPage().getTextContent());
	}

	@Override
	public TypesetResult getTypesettingResult() {
		Logger.get().assertTrue(isValidThread());
		return this.typesettingContext.t();
	}

	/**
	 * Collects footnotes from every cell of every gallery, then from the page itself. Each
	 * gallery's active cell is stepped through all cells to read their footnotes and restored
	 * afterwards, so the visible cell is unchanged. galleryItems must already be built, which
	 * setChapter ensures by calling buildGalleries first.
	 */
	public final void buildFootnotes(DkePage page) {
		if (this.pageSession.isPlaceholder()) {
			this.footnoteItems = new FootnoteItem[0];
			return;
		}
		final LinkedList<FootnoteItem> footnotes = new LinkedList<FootnoteItem>();
		for (int g = 0; g < this.galleryItems.length; g++) {
			final int activeCell = this.galleryItems[g].gallery.getCurActiveCell();
			for (int c = 0; c < this.galleryItems[g].gallery.getCellCount(); c++) {
				this.galleryItems[g].gallery.setCurActiveCell(c);
				final DkeHitTestInfo[] gallertyFns = this.galleryItems[g].gallery
						.getFootnotes();
				for (int fn = 0; fn < gallertyFns.length; fn++) {
					footnotes.add(new FootnoteItem(gallertyFns[fn], g, c));
				}
			}
			this.galleryItems[g].gallery.setCurActiveCell(activeCell);
		}
		final DkeHitTestInfo[] pageFns = page.getFootnotes();
		for (int fn2 = 0; fn2 < pageFns.length; fn2++) {
			footnotes.add(new FootnoteItem(pageFns[fn2], -1, -1));
		}
		this.footnoteItems = footnotes.toArray(new FootnoteItem[0]);
	}

	/**
	 * Returns at once if already built, gives an empty array for a placeholder session, and
	 * otherwise wraps each kernel gallery. releaseItems resets the field to null so the next
	 * setChapter rebuilds; the other build methods follow the same pattern.
	 */
	public final void buildGalleries(DkePage page) {
		if (this.galleryItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.galleryItems = new GalleryItem[0];
			return;
		}
		final DkeGallery[] galleries = page.getGalleries();
		this.galleryItems = new GalleryItem[galleries.length];
		for (int i = 0; i < this.galleryItems.length; i++) {
			this.galleryItems[i] = new GalleryItem(galleries[i]);
		}
	}

	public final void buildGifs(DkePage page) {
		if (this.gifItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.gifItems = new InteractiveGifItem[0];
			return;
		}
		final DkeInteractiveGifImage[] gifs = page.getInteractiveGifImages();
		this.gifItems = new InteractiveGifItem[gifs.length];
		for (int i = 0; i < this.gifItems.length; i++) {
			this.gifItems[i] = new InteractiveGifItem(gifs[i]);
		}
	}

	public final void buildMedias(DkePage page) {
		if (this.mediaItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.mediaItems = new MediaItem[0];
			return;
		}
		// MediaItem decodes poster bitmaps eagerly, so building media items costs one decode per
		// poster.
		final DkeHitTestInfo[] medias = page.getMedias();
		this.mediaItems = new MediaItem[medias.length];
		for (int i = 0; i < this.mediaItems.length; i++) {
			this.mediaItems[i] = new MediaItem(medias[i]);
		}
	}

	public final void buildMultiCallouts(DkePage page) {
		if (this.multiCalloutItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.multiCalloutItems = new MultiCalloutItem[0];
			return;
		}
		final DkeMultiCallout[] callouts = page.getMultiCallouts();
		this.multiCalloutItems = new MultiCalloutItem[callouts.length];
		for (int i = 0; i < this.multiCalloutItems.length; i++) {
			this.multiCalloutItems[i] = new MultiCalloutItem(callouts[i]);
		}
	}

	public final void buildPreTexts(DkePage page) {
		if (this.preTextItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.preTextItems = new PreTextItem[0];
			return;
		}
		final DkePreText[] preTexts = page.getPreTexts();
		this.preTextItems = new PreTextItem[preTexts.length];
		for (int i = 0; i < this.preTextItems.length; i++) {
			this.preTextItems[i] = new PreTextItem(preTexts[i]);
		}
	}

	/**
	 * For chapter types 5 and 6 the first hit-test entry becomes chapterItem and no image items
	 * are made; if such a chapter has no entries it falls through to the generic path. Otherwise
	 * only entries with object type 2, 3 or 5 become ImageItems. The imageItems guard means
	 * chapterItem is set at most once per build cycle.
	 */
	public final void buildHitItems(DkePage page) {
		if (this.imageItems != null) {
			return;
		}
		if (this.pageSession.isPlaceholder()) {
			this.imageItems = new ImageItem[0];
			return;
		}
		final int chapterType = this.getCurrentBook().getChapterType(
				this.chapterPosition.chapterIndex);
		if ((chapterType == 5)
				|| (chapterType == 6)) {
			final DkeHitTestInfo[] imageInfos = this.hitTestInfos;
			if (imageInfos.length > 0) {
				this.chapterItem = new ChapterItem(imageInfos[0], chapterType);
				this.imageItems = new ImageItem[0];
				return;
			}
		}
		final ArrayList<ImageItem> images = new ArrayList<ImageItem>(
				this.hitTestInfos.length);
		for (int i = 0; i < this.hitTestInfos.length; i++) {
			if (this.hitTestInfos[i].mObjType == 2
					|| this.hitTestInfos[i].mObjType == 3
					|| this.hitTestInfos[i].mObjType == 5) {
				images.add(new ImageItem(this.hitTestInfos[i]));
			}
		}
		this.imageItems = images.toArray(new ImageItem[0]);
	}

	@Override
	public ContentSource getPageView() {
		Logger.get().assertTrue(isValidThread());
		return this.pageSession;
	}

	/**
	 * Fills a kernel render option for drawing into bitmap: size and target come from the bitmap,
	 * night colour from config. Chapters of type 2 always render with night and dark-background
	 * optimisation off; others copy both flags from config. A transparent text colour in config
	 * leaves mTextColor null.
	 */
	public final void renderFlowBitmap(DkFlowRenderOption options, Bitmap bitmap,
			PageOptions config) {
		options.mWidth = bitmap.getWidth();
		options.mHeight = bitmap.getHeight();
		options.mBitmap = bitmap;
		options.mNightColor = new DkArgbColor(config.nightColor);
		if (getCurrentBook().getChapterType(chapterPosition.chapterIndex) != 2)
		{
			options.mOptimizeForNight = config.optimizeForNight;
			options.mOptimizeForDarkBackground = config.optimizeForDarkBackground;
		} else {
			options.mOptimizeForNight = false;
			options.mOptimizeForDarkBackground = false;
		}
		if (config.textColor != Color.TRANSPARENT) {
			options.mTextColor = new DkArgbColor(config.textColor);
		} else {
			options.mTextColor = null;
		}
	}

	/**
	 * Called from the back entry's onRendered callback with the target bitmap and an optional
	 * source bitmap. The target is first filled with black for a blank page, with a copy of
	 * backBitmap, or with transparent; then, unless the chapter type is 5 or 6, the kernel page is
	 * rendered on top.
	 */
	public final void drawPageBitmap(Bitmap frontBitmap, Bitmap backBitmap)
	{
		if (isBlankPage()) {
			frontBitmap.eraseColor(Color.BLACK);
		} else if (backBitmap != null) {
			// The copy runs under the bitmap's monitor and is skipped if the bitmap was recycled,
			// since drawing a recycled bitmap throws.
			synchronized (backBitmap) {
				if (!backBitmap.isRecycled()) {
					new Canvas(frontBitmap).drawBitmap(backBitmap, 0, 0, null);
				}
			}
		} else {
			frontBitmap.eraseColor(Color.TRANSPARENT);
		}
		final int chapterType = getCurrentBook().getChapterType(chapterPosition.chapterIndex);
		if (chapterType != 5 && chapterType != 6) {
			// The conversion flag is set on the shared kernel before each render, so this page
			// renders with its own config's value.
			EpubEngine.getInstance().getKernel()
					.setChsToCht(this.config.chsToCht);
			final DkePage page = this.getCurrentPage();
			if (page != null) {
				final DkFlowRenderOption option = new DkFlowRenderOption();
				this.renderFlowBitmap(option, frontBitmap, this.config);
				this.typesettingContext.p();
				page.render(option);
				this.annotations = this.typesettingContext.z();
				this.highlights = this.typesettingContext.y();
				// Bit 0 of the kernel status is masked off, so only the other bits decide whether
				// the page counts as fully rendered.
				this.renderStatus = page.checkRenderStatus()
						& ~1L;
				// For error pages or pages with highlights: while rendering is incomplete and the
				// chapter type is not 2, each highlight state that is low quality or has no bitmap
				// gets a black overlay on the image whose source path matches. Alpha is round(255
				// × 0.05) = 13.
				if ((page instanceof DkeErrorPage)
						|| !this.highlights.isEmpty()) {
					if (this.renderStatus != 0 && this.getCurrentBook().getChapterType(this.chapterPosition.chapterIndex) != 2) {
						final Canvas canvas = new Canvas(frontBitmap);
						final Paint mask = ViewUtils.PAINT_POOL.acquire();
						mask.setColor(Color.argb(Math.round(255.0f * 0.05f),
								0, 0, 0));
						for (final ChapterState state : this.highlights) {
							if (state.isLowQuality()
									|| (state.getBitmap() == null)) {
								for (final DkeHitTestInfo info : this.hitTestInfos) {
									if (info.mSrcImagePath.equals(state.getInfo().path)) {
										canvas.drawRect(info.mBoundingBox.toRect(),
												mask);
										break;
									}
								}
							}
						}
						// The paint is borrowed from a shared pool and must be returned after use.
						ViewUtils.PAINT_POOL.release(mask);
					}
					if (this.callback != null) {
						this.callback.onAttach(null, this);
					}
				}
			}
		}
	}

	/**
	 * Returns the start corner of the first sorted rectangle: its top-right for writing mode 1,
	 * its top-left otherwise. An empty result, including for an unready page, yields (0, 0).
	 */
	@Override
	public Point getStartPoint(RangeRequest range) {
		Logger.get().assertTrue(isValidThread());
		final Point point = new Point();
		final Rect[] mapTextRects = this.getTextRects(range);
		if (mapTextRects.length < 1) {
			return point;
		}
		final int writingMode = this.getCurrentBook().getWritingMode();
		if (writingMode == 1) {
			point.x = mapTextRects[0].right;
			point.y = mapTextRects[0].top;
		} else if (writingMode == 2) {
			point.x = mapTextRects[0].left;
			point.y = mapTextRects[0].top;
		} else {
			point.x = mapTextRects[0].left;
			point.y = mapTextRects[0].top;
		}
		return point;
	}

	/**
	 * Mirror of getStartPoint using the last sorted rectangle: bottom-left for writing mode 1,
	 * bottom-right otherwise, or (0, 0) when there are no rectangles.
	 */
	@Override
	public Point getEndPoint(RangeRequest range) {
		Logger.get().assertTrue(isValidThread());
		final Point point = new Point();
		final Rect[] mapTextRects = this.getTextRects(range);
		if (mapTextRects.length < 1) {
			return point;
		}
		final int writingMode = this.getCurrentBook().getWritingMode();
		if (writingMode == 1) {
			point.x = mapTextRects[mapTextRects.length - 1].left;
			point.y = mapTextRects[mapTextRects.length - 1].bottom;
		} else if (writingMode == 2) {
			point.x = mapTextRects[mapTextRects.length - 1].right;
			point.y = mapTextRects[mapTextRects.length - 1].bottom;
		} else {
			point.x = mapTextRects[mapTextRects.length - 1].right;
			point.y = mapTextRects[mapTextRects.length - 1].bottom;
		}
		return point;
	}

	/**
	 * Returns rectangles covering the range, rounded from kernel float boxes and sorted by
	 * sortRects. A range lying wholly inside a gallery is answered by that gallery, otherwise by
	 * the current page. Unready or placeholder pages and null or empty ranges give an empty array.
	 * Example: box (10.4, 20.6, 99.5, 40.2) becomes Rect(10, 21, 100, 40).
	 */
	@Override
	public Rect[] getTextRects(RangeRequest range) {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered() || this.pageSession.isPlaceholder()) {
			return new Rect[0];
		}
		if ((range == null) || range.isEmpty()) {
			return new Rect[0];
		}
		final PageRange r = (PageRange) range;
		final GalleryItem found = this.findGalleryAt(r);
		if (found != null) {
			final DkBox[] boxes = found.gallery.getTextRects(
					r.getStart().toFlowPosition(this.getCurrentBook()),
					r.getEnd().toFlowPosition(this.getCurrentBook()));
			final Rect[] mapped = new Rect[boxes.length];
			for (int i = 0; i < mapped.length; i++) {
				mapped[i] = new Rect(Math.round(boxes[i].mX0),
						Math.round(boxes[i].mY0), Math.round(boxes[i].mX1),
						Math.round(boxes[i].mY1));
			}
			this.sortRects(mapped);
			return mapped;
		}
		final DkePage currentPage = this.getCurrentPage();
		final DkFlowPosition beginPos = r.getStart().toFlowPosition(this.getCurrentBook());
		final DkFlowPosition endPos = r.getEnd().toFlowPosition(this.getCurrentBook());
		final DkBox[] mapTextRects = currentPage.getTextRects(
				beginPos, endPos);
		final Rect[] mapped2 = new Rect[mapTextRects.length];
		for (int j = 0; j < mapped2.length; j++) {
			mapped2[j] = new Rect(
					Math.round(mapTextRects[j].mX0),
					Math.round(mapTextRects[j].mY0),
					Math.round(mapTextRects[j].mX1),
					Math.round(mapTextRects[j].mY1));
		}
		this.sortRects(mapped2);
		return mapped2;
	}

	/**
	 * The first gallery that contains both ends of the range wins; null when none does. Requires
	 * galleryItems to be built.
	 */
	public final GalleryItem findGalleryAt(PageRange pageRange) {
		for (int i = 0; i < this.galleryItems.length; i++) {
			if (this.galleryItems[i].containsRange(pageRange)) {
				return this.galleryItems[i];
			}
		}
		return null;
	}

	/**
	 * Returns a copy, so callers can change the result without touching the input; no coordinate
	 * mapping is applied.
	 */
	@Override
	public Rect mapRectStart(Rect rect) {
		Logger.get().assertTrue(isValidThread());
		return new Rect(rect);
	}

	@Override
	public Rect mapRectEnd(Rect rect) {
		Logger.get().assertTrue(isValidThread());
		return new Rect(rect);
	}

	/**
	 * An empty PageRange until the page is ready; afterwards the range spans the session's start
	 * and end anchors.
	 */
	@Override
	public RangeRequest getRenderRange() {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered()) {
			return new PageRange();
		}
		return new PageRange(this.pageSession.getStartAnchor(),
				this.pageSession.getEndAnchor());
	}

	@Override
	public boolean isPageReady() {
		Logger.get().assertTrue(isValidThread());
		return !this.chapterPosition.isDiscarded() && this.ready;
	}

	/**
	 * Finished means only that closeChapter discarded the position; onCacheReady uses this to skip
	 * invalidation.
	 */
	@Override
	public boolean isRenderFinished() {
		Logger.get().assertTrue(isValidThread());
		return this.chapterPosition.isDiscarded();
	}

	@Override
	public PageLayoutInfo getLayer() {
		Logger.get().assertTrue(isValidThread());
		return this.config;
	}

	/**
	 * Drops both cache entries before swapping config, then rerenders gallery titles, which read
	 * the new config, and invalidates. Assigning config before renderTitles is what makes the
	 * titles use the new options.
	 */
	@Override
	public void setLayer(PageLayoutInfo config) {
		Logger.get().assertTrue(isValidThread());
		this.releaseCaches();
		final PageOptions mengConfig = (PageOptions) config;
		this.config = mengConfig;
		if (this.galleryItems != null) {
			for (final GalleryItem item : this.galleryItems) {
				item.renderTitles();
			}
		}
		this.invalidateSelf();
	}

	/**
	 * True only for a ready, non-placeholder, non-error, non-dummy page in a chapter of type 2
	 * with empty stuffing bounds; drawFrame uses it to choose its return code.
	 */
	@Override
	public boolean isRenderable()
	{
		Logger.get().assertTrue(isValidThread());
		if (!ensureRendered()) {
			return false;
		}
		if (this.pageSession.isPlaceholder()) {
			return false;
		}
		return (!this.errorPage)
				&&
				(!this.dummyPage)
				&&
				(this.getCurrentBook().getChapterType(this.chapterPosition.chapterIndex) == 2)
				&&
				(this.getStuffingBounds().isEmpty());
	}

	/**
	 * Stuffing pages report the drawable's full bounds; every other case, including unready or
	 * placeholder pages, reports an empty rect.
	 */
	@Override
	public Rect getStuffingBounds() {
		Logger.get().assertTrue(isValidThread());
		if (!this.isPageReady()) {
			return new Rect(0, 0, 0, 0);
		}
		if (this.pageSession.isPlaceholder()) {
			return new Rect(0, 0, 0, 0);
		}
		if (this.getCurrentPage() instanceof DkeStuffingPage) {
			return getBounds();
		}
		return new Rect(0, 0, 0, 0);
	}

	/**
	 * Waits through ensureRendered; error pages count as not loaded.
	 */
	@Override
	public boolean isPageLoaded() {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered()) {
			return false;
		}
		return !this.errorPage;
	}

	@Override
	public boolean isDummy() {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered()) {
			return false;
		}
		return this.dummyPage;
	}

	@Override
	public boolean isStuffingPage() {
		if (!this.ensureRendered()) {
			return false;
		}
		return this.stuffingPage;
	}

	/**
	 * Returns a new list: the one the context's w call gives for this chapter, followed by
	 * highlights from the last render.
	 */
	@Override
	public List<ChapterState> getAnnotations() {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered()) {
			return Collections.emptyList();
		}
		final List<ChapterState> articles = this.typesettingContext
				.w(this.chapterPosition.chapterIndex);
		final List<ChapterState> tags = this.highlights;
		final ArrayList<ChapterState> merged = new ArrayList<ChapterState>(
				articles.size() + tags.size());
		merged.addAll(articles);
		merged.addAll(tags);
		return merged;
	}

	/**
	 * Returns a new list: the one the context's x call gives for this chapter, followed by
	 * annotations from the last render.
	 */
	@Override
	public List<ChapterState> getHighlights() {
		Logger.get().assertTrue(isValidThread());
		if (!this.ensureRendered()) {
			return Collections.emptyList();
		}
		final List<ChapterState> highlights = this.typesettingContext
				.x(this.chapterPosition.chapterIndex);
		final List<ChapterState> annotations = this.annotations;
		final ArrayList<ChapterState> merged = new ArrayList<ChapterState>(
				highlights.size() + annotations.size());
		merged.addAll(highlights);
		merged.addAll(annotations);
		return merged;
	}

	/**
	 * Blocks the calling thread, polling every 50 ms, until the page becomes ready, its position
	 * is discarded, or the engine is no longer running or is stopped; then reports isPageReady. An
	 * interrupt during sleep is swallowed and polling goes on.
	 */
	public boolean ensureRendered() {
		Logger.get().assertTrue(isValidThread());
		if (this.isPageReady()) {
			return true;
		}
		while ((!this.ready) && (!this.chapterPosition.isDiscarded())) {
			final RenderEngine engine = this.typesettingContext;
			if (engine.running && !engine.isStopped()) {
				try {
					Thread.sleep(50L);
				} catch (Throwable t) {
				}
			} else {
				break;
			}
		}
		return this.isPageReady();
	}

	/**
	 * Reports pageHeight, which setChapter may update for flexible-height layouts.
	 */
	@Override
	public int getIntrinsicHeight() {
		return this.pageHeight;
	}

	public final DkeBook getCurrentBook() {
		return this.typesettingContext.q().h();
	}

	/**
	 * Looks the page up by chapter and page index from chapterPosition on every call;
	 * chapterPosition must be set.
	 */
	public final DkePage getCurrentPage() {
		return this.getCurrentBook().getPageOfChapterEx(this.chapterPosition.chapterIndex,
				this.chapterPosition.pageIndex);
	}

	/**
	 * Posts an invalidate through runLater; the discard check runs inside the runnable, so a page
	 * closed in between is not redrawn.
	 */
	@Override
	public void onCacheReady(RenderEngine session, long chapterIndex,
			long chapterCookie) {
		if (chapterCookie > 0) {
			if (this.chapterPosition != null) {
				this.cacheSize(this.chapterPosition);
			}
		}
		this.runLater(new Runnable() {
			@Override
			public void run() {
				if (isRenderFinished()) {
					return;
				}
				invalidateSelf();
			}
		});
	}

	/**
	 * Marks the page not ready and posts a runnable that sets loaded, releases all items and
	 * invalidates, so the next setChapter rebuilds every item array.
	 */
	@Override
	public void attachPage(TypesetCache chapterPosition) {
		this.ready = false;
		this.runLater(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				EpubPageDrawable.this.releaseItems();
				invalidateSelf();
			}
		});
		this.typesettingContext.h(this);
	}

	/**
	 * Stores the position, inspects the kernel page, builds all items and then sets ready. Order
	 * matters: hitTestInfos must be set before buildHitItems, and buildGalleries must run before
	 * buildFootnotes.
	 */
	@Override
	public void setChapter(TypesetCache chapterPosition) {
		this.chapterPosition = chapterPosition;
		if (this.typesettingContext.c() >= 0L) {
			this.cacheSize(this.chapterPosition);
		} else {
			this.typesettingContext.b(this);
		}
		final DkePage page;
		// Discarded positions and placeholder sessions skip the kernel page and fall through to
		// empty item arrays.
		if ((!this.chapterPosition.isDiscarded()) && (!this.pageSession.isPlaceholder())) {
			page = this.getCurrentPage();
			this.dummyPage = (page instanceof DkeDummyPage);
			// A kernel error page counts as an error only when the chapter's pack URI is not "/".
			this.errorPage = ((page instanceof DkeErrorPage)
					&& (!TextUtils.equals(
							this.getCurrentBook().getChapterPackUri(
									this.chapterPosition.chapterIndex), "/")));
			this.stuffingPage = (page instanceof DkeStuffingPage);
			// Page elements are built once; before building, element kinds 5, 13, 14, 7 and 20 are
			// marked invisible.
			if (!page.checkPageElements()) {
				page.setInvisible(5);
				page.setInvisible(13);
				page.setInvisible(14);
				page.setInvisible(7);
				page.setInvisible(20);
				page.buildPageElements();
			}
			// With flexible height on, a positive kernel page height replaces the default,
			// truncated to int. Example: 1532.8 becomes 1532.
			if (this.typesettingContext.t().flexibleHeight && (page.getPageHeight() > 0)) {
				this.pageHeight = (int) page.getPageHeight();
			}
		} else {
			page = null;
		}
		// A missing page or skipPageElements sets every item array to an empty array instead of
		// leaving it null, so later loops need no null checks; config must not be null here.
		if ((page != null) && !this.config.skipPageElements) {
			this.hitTestInfos = page.getImages();
			if (!this.pageSession.isPlaceholder()) {
				// A back cache entry is requested here, before the first drawFrame, when none
				// exists yet.
				if (this.backCache == null) {
					this.backCache = this.createFrontCache();
				}
			}
			this.buildGifs(page);
			this.buildMultiCallouts(page);
			this.buildGalleries(page);
			this.buildHitItems(page);
			this.buildFootnotes(page);
			this.buildMedias(page);
			this.buildPreTexts(page);
		} else {
			this.hitTestInfos = new DkeHitTestInfo[0];
			this.imageItems = new ImageItem[0];
			this.galleryItems = new GalleryItem[0];
			this.multiCalloutItems = new MultiCalloutItem[0];
			this.footnoteItems = new FootnoteItem[0];
			this.mediaItems = new MediaItem[0];
			this.gifItems = new InteractiveGifItem[0];
			this.preTextItems = new PreTextItem[0];
		}
		// ready is set before the runnable is posted; the runnable rechecks for a discard that
		// happened meanwhile and then releases the items and clears ready again.
		this.ready = true;
		this.runLater(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (EpubPageDrawable.this.chapterPosition.isDiscarded()) {
					releaseItems();
					ready = false;
				}
				if (callback != null) {
					callback.onDetach(null, EpubPageDrawable.this);
				}
				invalidateSelf();
			}
		});
		this.typesettingContext.h(this);
	}

	/**
	 * Sums the lengths of the context's j entries for every chapter before chapterIndex and adds
	 * pageIndex; chapter indexes are cast to int to index j. Example: earlier chapters with 12 and
	 * 30 entries and page index 4 give 46.
	 */
	public final long cacheSize(TypesetCache chapterPosition) {
		long total = 0L;
		for (long i = 0L; i < chapterPosition.chapterIndex; i += 1L) {
			total += this.typesettingContext.j[(int) i].length;
		}
		total += chapterPosition.pageIndex;
		return total;
	}

	/**
	 * Returns at once if already discarded. Otherwise discards the position, releases items only
	 * once loaded (before that the setChapter runnable does it after seeing the discard), clears
	 * ready, and hands both cache entries back to the manager.
	 */
	@Override
	public void closeChapter() {
		Logger.get().assertTrue(isValidThread());
		if (this.chapterPosition.isDiscarded()) {
			return;
		}
		this.chapterPosition.discard();
		if (this.loaded) {
			this.releaseItems();
			this.ready = false;
		}
		this.releaseCaches();
		this.typesettingContext.i(this);
		this.typesettingContext.h(UiThreads.getMainThread());
	}

	/**
	 * Releases and nulls every item array, so the null checks in the build methods let the next
	 * setChapter rebuild them. Media, footnote and pre-text arrays are only dropped, with no
	 * per-item release.
	 */
	public final void releaseItems() {
		if (this.chapterItem != null) {
			this.chapterItem.release();
			this.chapterItem = null;
		}
		if (this.imageItems != null) {
			for (final ImageItem item : this.imageItems) {
				item.release();
			}
			this.imageItems = null;
		}
		if (this.galleryItems != null) {
			for (final GalleryItem item2 : this.galleryItems) {
				item2.release();
			}
			this.galleryItems = null;
		}
		if (this.multiCalloutItems != null) {
			for (final MultiCalloutItem item3 : this.multiCalloutItems) {
				item3.release();
			}
			this.multiCalloutItems = null;
		}
		if (this.gifItems != null) {
			for (final InteractiveGifItem item4 : this.gifItems) {
				item4.release();
			}
			this.gifItems = null;
		}
		if (this.mediaItems != null) {
			this.mediaItems = null;
		}
		if (this.footnoteItems != null) {
			this.footnoteItems = null;
		}
		if (this.preTextItems != null) {
			this.preTextItems = null;
		}
	}

	/**
	 * Returns both entries to the manager through recycleEntry and clears the fields; null fields
	 * are skipped.
	 */
	public void releaseCaches() {
		if (this.frontCache != null) {
			this.cacheManager.recycleEntry(this.frontCache);
			this.frontCache = null;
		}
		if (this.backCache != null) {
			this.cacheManager.recycleEntry(this.backCache);
			this.backCache = null;
		}
	}

	/**
	 * Page rectangle at scale 1: width from the typesetting result and height from pageHeight,
	 * widened by one pixel when the width is odd. Example: width 1081 gives a right edge of 1082.
	 * All cache lookups use this rect.
	 */
	public final Rect pageRect()
	{
		Rect rect = new Rect(0, 0, this.typesettingContext.t().pageWidth,
				this.pageHeight);
		if (rect.width() % 2 != 0) {
			++rect.right;
		}
		return rect;
	}

	/**
	 * Returns an existing entry that already matches the rect fully (match level
	 * Integer.MAX_VALUE); otherwise requests a new entry whose onRendered callback draws the page
	 * through drawPageBitmap, passing the callback argument as the source bitmap. releaseEntry is
	 * called on each found or requested entry before it is returned.
	 */
	public final CacheEntry createFrontCache() {
		final Rect rect = pageRect();
		final CacheEntry frontCache = this.cacheManager.findEntry(
				this.typesettingContext, this.pageSession, rect, this.config,
				1.0f, this.getRenderVersion());
		if (frontCache != null) {
			this.cacheManager.releaseEntry(frontCache);
			if (frontCache.getMatchLevel(rect, 1.0f) == Integer.MAX_VALUE) {
				return frontCache;
			}
		}
		final CacheEntry backCache = this.cacheManager.requestEntry(
				this.typesettingContext, this.pageSession, rect, this.config,
				1.0f, this.getRenderVersion(), new EntryCallback() {
			@Override
			public void onDiscarded(CacheEntry entry)
			{                    }

			@Override
			public void onRendered(CacheEntry entry, Bitmap bitmap,
					Object argument) {
				final Bitmap src = (Bitmap) argument;
				drawPageBitmap(bitmap, src);
			}
		});

		this.cacheManager.releaseEntry(backCache);
		return backCache;
	}

	/**
	 * Draws the current frame and returns a status: 2 when a placeholder was drawn, 3 when a
	 * partial entry was drawn and another pass is wanted, and 1 otherwise, except that a complete
	 * renderable page with non-zero renderStatus also returns 2.
	 */
	@Override
	public int drawFrame(Canvas canvas, long interval) {
		if (!this.loaded) {
			this.drawPlaceholder(canvas);
			return 2;
		}
		if (this.dummyPage || this.stuffingPage) {
			this.drawEmpty(canvas);
			return 1;
		}
		if (this.pageSession.isPlaceholder()) {
			this.config.emptyDrawable.setBounds(0, 0, this.getBounds().width(), this.getBounds().height());
			this.config.emptyDrawable.draw(canvas);
			return 1;
		}
		final Rect rect = pageRect();
		// A stale drawable drops both entries so they are looked up again.
		if (this.isStale()) {
			this.releaseCaches();
		}
		// An entry is dropped when it was made for another config object or render version, was
		// invalidated, or does not match the page rect at all (level 0).
		if ((this.frontCache != null)
				&& ((this.frontCache.getConfig() != this.config)
						|| (this.frontCache.getVersion() != this.getRenderVersion()) || this.frontCache
						.isInvalid() || (this.frontCache.getMatchLevel(rect, 1.0f) == 0))) {
			this.cacheManager.recycleEntry(this.frontCache);
			this.frontCache = null;
		}
		if ((this.backCache != null)
				&& ((this.backCache.getConfig() != this.config)
						|| (this.backCache.getVersion() != this.getRenderVersion())
						|| this.backCache.isInvalid() || (this.backCache.getMatchLevel(rect, 1.0f) == 0))) {
			this.cacheManager.recycleEntry(this.backCache);
			this.backCache = null;
		}
		// Without a front entry the manager is asked for any existing match; with a partial match,
		// a better entry of at least level + 1 replaces it only if it is already ready, otherwise
		// the candidate is released.
		if (this.frontCache == null) {
			this.frontCache = this.cacheManager.findEntry(
					this.typesettingContext, this.pageSession, rect, this.config,
					1.0f, this.getRenderVersion());
		} else {
			final int size = this.frontCache.getMatchLevel(rect, 1.0f);
			if (size < Integer.MAX_VALUE) {
				final CacheEntry backup = this.cacheManager.findBetterEntry(
						this.typesettingContext, this.pageSession, rect, this.config,
						1.0f, this.getRenderVersion(), size + 1);
				if (backup != null) {
					if (backup.isReady()) {
						this.cacheManager.recycleEntry(this.frontCache);
						this.frontCache = backup;
					} else {
						this.cacheManager.releaseEntry(backup);
					}
				}
			}
		}
		boolean finished = false;
		int result;
		if (this.frontCache != null) {
			// finished means the front entry matches the rect exactly; a partial match schedules
			// another invalidate.
			finished = this.frontCache.getMatchLevel(rect, 1.0f) == Integer.MAX_VALUE;
			if (!this.frontCache.draw(canvas, 0.0f, 0.0f, 1.0f)) {
				this.drawPlaceholder(canvas);
				result = 2;
			} else if (!finished) {
				this.invalidateSelf();
				result = 3;
			} else if (this.isRenderable()) {
				if (this.renderStatus == 0) {
					result = 1;
				} else {
					result = 2;
				}
			} else {
				result = 1;
			}
		} else {
			this.drawPlaceholder(canvas);
			result = 2;
		}
		// The back entry is cleared once it is the same object as the front or is ready, and a new
		// one is requested only while the frame is unfinished.
		if (this.backCache == this.frontCache) {
			this.backCache = null;
		}
		if ((this.backCache != null) && this.backCache.isReady()) {
			this.backCache = null;
		}
		if ((this.backCache == null) && !finished) {
			this.backCache = this.createFrontCache();
		}
		if (!this.isRenderable() && this.typesettingContext.d()) {
		}
		return result;
	}

	/**
	 * Hands the front entry back to the manager, kept when highlight is true and released
	 * otherwise, then forgets it so the next drawFrame looks one up again.
	 */
	@Override
	public void setPageHighlight(boolean highlight) {
		Logger.get().assertTrue(isValidThread());
		if (this.frontCache != null) {
			if (highlight) {
				this.cacheManager.keepEntry(this.frontCache, true);
			} else {
				this.cacheManager.releaseEntry(this.frontCache);
			}
			this.frontCache = null;
		}
	}

	/**
	 * False until the page is ready; afterwards the book answers for this chapter.
	 */
	public boolean isDrmProtected() {
		if (!this.isPageReady()) {
			return false;
		}
		return this.getCurrentBook().isDrmChapter(this.chapterPosition.chapterIndex);
	}

	public long getChapterIndex() {
		return this.chapterPosition.chapterIndex;
	}

	public long getChapterOffset() {
		return this.chapterPosition.pageIndex;
	}

	/**
	 * Layout types 2, 3 and 4 count as reflow; isBlankPage and drawPlaceholder depend on this.
	 */
	public final boolean isReflowLayout() {
		final int layoutType = this.getCurrentBook().getLayoutType();
		return (layoutType == 2)
				|| (layoutType == 3) || (layoutType == 4);
	}

	/**
	 * After the base placeholder, reflow books paint the whole canvas black; the null check on the
	 * context's q result comes first because getCurrentBook and isReflowLayout go through it.
	 */
	@Override
	public void drawPlaceholder(Canvas canvas) {
		super.drawPlaceholder(canvas);
		if ((this.typesettingContext.q() != null)
				&& this.isReflowLayout()) {
			canvas.drawColor(Color.BLACK);
		}
	}

}
