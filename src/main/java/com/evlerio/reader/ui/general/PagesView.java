package com.evlerio.reader.ui.general;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.bookshelf.model.Annotation;
import app.image.render.ContentSource;
import app.image.render.Document2;

/**
 * The paging view of a reading view: it presents the document bound to it from a page of it, with
 * the book's annotations, and holds the views of the pages it shows as its children.
 */
public class PagesView extends FrameLayout {

    /** Where a page of the paging view stands in its document. */
    public interface PageAnchor {
    }

    /** A page shown by the paging view. */
    public interface Page {
        View getView();

        PageAnchor getAnchor();
    }

    /** Told about the pages of a paging view as they turn, are drawn and are done with. */
    public interface PagesListener {
        default void onPageTurn(Page page) {
        }

        default void onPageDrawn(Page page) {
        }

        default void onPageFinished(PagesView view) {
        }
    }

    /** Told when a turn finds no page before or after the current one. */
    public interface PageTurnListener {
        void onNoPreviousPage(PagesView view);

        void onNoNextPage(PagesView view);
    }

    /** Asked before a page turns. */
    public interface PageTurnGuard {
        boolean allowNextPage(PagesView view, Page page);

        boolean allowPreviousPage(PagesView view, Page page);
    }

    public Document2 document = null;
    public ContentSource anchor = null;
    public Annotation[] annotations = new Annotation[0];
    public PagesListener pagesListener = null;

    public PagesView(Context context) {
        super(context);
    }

    public Document2 getDocument() {
        return document;
    }

    /** The page the document is presented from; null while no document is bound. */
    public ContentSource getAnchor() {
        return anchor;
    }

    /**
     * Presents the document from the given page; a null document unbinds the one presented, and
     * its pages are finished.
     */
    public void bindDocument(Document2 document, ContentSource anchor) {
        if (this.document != null && document != this.document && pagesListener != null) {
            pagesListener.onPageFinished(this);
        }
        this.document = document;
        this.anchor = document == null ? null : anchor;
        invalidate();
    }

    public void setAnnotations(Annotation[] annotations) {
        this.annotations = annotations == null ? new Annotation[0] : annotations;
        invalidate();
    }

    public void setPagesListener(PagesListener listener) {
        pagesListener = listener;
    }

    /** The views of the pages shown. */
    public View[] getPageViews() {
        View[] views = new View[getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = getChildAt(i);
        }
        return views;
    }
}
