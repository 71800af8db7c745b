/*
 * Pages through a document and, while the reading host reports page flipping, splices one extra
 * view-backed page in at the last offset. move() remaps the offsets around that inserted index.
 * The adapter drops the insertion when its index is removed and makes every page view a
 * CustomViewPage, which displays the provided view. needsRefresh is set on each page change and
 * cleared when a single item is removed; while it is set, the next flipping move discards any
 * insertion.
 */
package app.reader.curl;

import android.content.Context;
import android.view.View;

import com.evlerio.reader.ui.general.PagesView;

import app.context.weak.FeatureContextWrapper;
import app.image.render.ContentSource;
import app.image.render.ImageDrawable;
import app.image.render.PageInfo;
import app.image.render.PageLayoutInfo;

public class ReadingPagesView extends BasePagesView {
    /**
     * View of the inserted page, or null when none is inserted; set and cleared together with
     * insertedIndex.
     */
    public View insertedView = null;
    /**
     * Offset of the inserted page as returned by adjustOffset, reset to -1 whenever the insertion
     * is dropped.
     */
    public int insertedIndex = -1;
    /**
     * Starts true, so flipping moves clear any insertion until a single-item removal sets it
     * false.
     */
    public boolean needsRefresh = true;
    public final ReadingPageView readingMenuHost;

    public ReadingPagesView(Context context) {
        super(context);
        this.readingMenuHost = FeatureContextWrapper.findHostContext(getContext())
                .getFeature(ReadingPageView.class);
        setAdapter(new PageAdapter());
    }

    public BasePageView createCustomPage(Context context, ReadingPagesView host) {
        return new CustomViewPage(context, host);
    }

    @Override
    public InsertingPageItem createPageLayout(PageInfo info) {
        return new InsertingPageItem(info);
    }

    @Override
    public void onPageChanged(PagesView.PageAnchor oldPage) {
        needsRefresh = true;
        super.onPageChanged(oldPage);
    }

    public class InsertedPage extends InsertingPageItem implements ViewProvider {
        public final View view;

        public InsertedPage(PageInfo info, View view) {
            super(info);
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }
    }

    public class InsertingPageItem extends PageItemBase {

        public InsertingPageItem(PageInfo info) {
            super(info);
        }

        // While flipping, a custom page is inserted at the last offset and later offsets shift around it
        @Override
        public PagesView.PageAnchor move(int offset) {
            if (!readingMenuHost.isPageFlipping()) {
                return super.move(offset);
            }
            // After a page change, the stored insertion is dropped and the offset passes through
            // unchanged.
            if (needsRefresh) {
                insertedView = null;
                insertedIndex = -1;
                return super.move(offset);
            }
            if (insertedView == null) {
                // Insertion happens only when the request reaches getMaxPageOffset() and the host
                // returns a view; otherwise the offset passes through unchanged.
                if (offset == getMaxPageOffset()) {
                    View insertedView = readingMenuHost.createPageView(ReadingPagesView.this.getContext());
                    if (insertedView != null) {
                        final ContentSource source = pageSource(offset);
                        InsertedPage insertedPage = new InsertedPage(source, insertedView);
                        ReadingPagesView.this.insertedView = insertedView;
                        ReadingPagesView.this.insertedIndex = adjustOffset(offset);
                        return insertedPage;
                    }
                }
                return super.move(offset);
            }
            // Offsets remap around the adjusted index: with index 3, offset 2 gives move(2), 3
            // gives the inserted page and 4 gives move(3); with index -2, offset -3 gives move(-2)
            // and -1 stays move(-1).
            int insertedIndex = adjustInsertIndex(ReadingPagesView.this.insertedIndex);
            if (insertedIndex >= 0) {
                if (offset < insertedIndex) {
                    return super.move(offset);
                } else if (offset > insertedIndex) {
                    return super.move(offset - 1);
                } else {
                    // A new InsertedPage wraps the same stored view each time this offset is asked
                    // for.
                    return new InsertedPage(pageSource(offset), insertedView);
                }
            } else {
                if (offset > insertedIndex) {
                    return super.move(offset);
                } else if (offset < insertedIndex) {
                    return super.move(offset + 1);
                } else {
                    return new InsertedPage(pageSource(offset), insertedView);
                }
            }
        }
    }

    public class PageAdapter extends PageAdapterBase {
        @Override
        public void onItemsRemoved(int offset, int count) {
            if (insertedView != null) {
                // The removed range is offset to offset+count-1; for example, offset 2 with count
                // 3 covers 2 to 4, so an insertedIndex of 4 is dropped.
                if (offset <= insertedIndex && offset + count > insertedIndex) {
                    insertedView = null;
                    insertedIndex = -1;
                }
            }
            super.onItemsRemoved(offset, count);
            if (count == 1) {
                needsRefresh = false;
            }
        }

        @Override
        public boolean canSelect(PagesView.Page page) {
            // Pages whose anchor provides a view cannot be selected.
            if (page.getAnchor() instanceof ViewProvider) {
                return false;
            }
            return super.canSelect(page);
        }

        @Override
        public ImageDrawable createPageItem(PageItemBase page) {
            if (ReadingPagesView.this.getDocument() == null)
                return null;
            if (page instanceof ViewProvider) {
                // A view-backed page gets a drawable from getLayoutInfo().copy() with customPage
                // set; a missing document or source yields null.
                PageLayoutInfo info = ReadingPagesView.this.getDocument().getLayoutInfo().copy();
                info.customPage = true;
                final ContentSource source = page.getSource();
                if (source == null)
                    return null;
                return ReadingPagesView.this.getDocument().createPageDrawable(source, info);
            } else {
                return super.createPageItem(page);
            }
        }

        @Override
        public BasePageView newPageView() {
            // Each new page view is a CustomViewPage, so a ViewProvider anchor is shown as its
            // view.
            return createCustomPage(ReadingPagesView.this.getContext(), ReadingPagesView.this);
        }
    }
}
