/*
 * A page that shows a file explorer view and, while attached, adds itself to its context's
 * features as the import handler. A single path opens the first shelf book matching that file in
 * the reader. A list of files is handed to the shelf view's import. Another request pushes a
 * separate import page. Each import path reports a local-import stat event, though a single path
 * reports it only when a book was found.
 */
package app.bookshelf.fileexplorer;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.analytics.stat.StatReporter;
import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.statistics.dailystats.StatImportLocalEvent;
import reader.overlay.PageNavigator;

import java.io.File;
import java.util.List;

public class FileExplorerPage extends ActivityCallbacks implements FileImportHandler {
    public final PageTrackNode explorerScope;

    public FileExplorerPage(FeatureHost context, FileImporter fileImporter, PageTrackNode tracker) {
        super(context);

        // The child tracking node is public and is passed as the scope when a book is opened, so
        // reader tracking nests under this page.
        explorerScope = PageTrackNode.createChild(tracker, "file_explorer", PageTrackNode.class);

        // This callback and the import page's callback both ask the page to detach, closing the
        // explorer.
        FileExplorerView view = new FileExplorerView(this.getContext(), new Runnable() {
            @Override
            public void run() {
                FileExplorerPage.this.requestDetach();
            }
        });
        this.setContentView(view);
    }

    @Override // app.bookshelf.fileexplorer.FileImportHandler
    public void importFile(String path) {
        List<ReadingBook> books = BookshelfManager.getInstance().getBooksByFile(new File(path));
        // When no shelf book matches the file, nothing is opened and no stat is reported.
        if (!books.isEmpty()) {
            this.getContext().getFeature(ReaderFeature.class).openBook(books.get(0), this.explorerScope);

            StatReporter.getInstance().report(new StatImportLocalEvent(true, ""));
        }
    }

    @Override // app.bookshelf.fileexplorer.FileImportHandler
    public void openImportPage() {
        ImportPage importPage = new ImportPage(this.getContext(), new Runnable() {
            @Override
            public void run() {
                FileExplorerPage.this.requestDetach();
            }
        });

        (FeatureContextWrapper.findHostContext(this.getContext())
                .getFeature(PageNavigator.class)).pushPageSmoothly(importPage, null);
    }

    @Override // app.bookshelf.fileexplorer.FileImportHandler
    public void importFiles(List<File> files, Runnable beforeImport, Runnable afterImport) {
        this.getContext().getFeature(ShelfView.class).importFiles(files, beforeImport, afterImport);

        // The stat is reported right after the hand-off, with no check on whether the list is
        // empty.
        StatReporter.getInstance().report(new StatImportLocalEvent(true, ""));
    }

    @Override // app.context.weak.ActivityCallbacks
    public void onActive(boolean first) {
        // Each time the page becomes active, any file selection left in the view is cancelled, so
        // it reopens in normal browsing mode.
        super.onActive(first);

        ((FileExplorerView) this.getContentView()).cancelSelection();
    }

    @Override // app.context.weak.ActivityCallbacks
    public void onAttachToStub() {
        super.onAttachToStub();

        // The page stays in the context's features only between attach and detach, so its import
        // methods can be looked up only in that window.
        this.getContext().addFeature(this);
    }

    @Override // app.context.weak.ActivityCallbacks
    public boolean onBack() {
        FileExplorerView view = (FileExplorerView) this.getContentView();

        // While selecting files, the back key is consumed by the view
        if (view.isSelectionMode()) {
            return true;
        }

        return super.onBack();
    }

    @Override // app.context.weak.ActivityCallbacks
    public void onDetachFromStub() {
        super.onDetachFromStub();

        this.getContext().removeFeature(this);
    }

    public interface FileImporter {
    }

}
