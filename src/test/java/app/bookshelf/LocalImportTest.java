package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import app.bookshelf.fileexplorer.FileImportView;
import app.bookshelf.fileexplorer.FileListView;
import app.bookshelf.fileexplorer.ImportedFolderInfo;
import app.bookshelf.model.BookshelfManager;
import app.io.FileCopier;
import stubserver.ReplacementServer;

/**
 * Importing local files from the app's start: Library tab, More, Import local books (a page that
 * hides the shelf), Scan; the scan lists the book files of the storage, marks the one already on
 * the shelf, and "select all" then Import puts the readable ones on the shelf (the .doc stays off
 * it).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalImportTest {

    @Test
    public void scannedBookFilesAreImported() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File dir = bookFiles("Moon River.txt", "Sea.epub", "Letter.doc");
            BookshelfManager shelf = NewShelf.forLaunch();
            shelf.getBooksByFile(new File(dir, "Moon River.txt"));
            Activity activity = startAtLibrary();

            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__import"));
            // the page hides the shelf under it
            assertNotNull(((View) AppHost.findView(activity, "bookshelf__file_explorer_view__header").getParent()).getBackground());
            assertTrue(AppHost.click(activity, "bookshelf__file_explorer_import_view__scan"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"3 files found\"")));

            assertTrue(AppHost.click(activity, "bookshelf__file_import_view__title_select"));
            assertTrue(AppHost.click(activity, "bookshelf__file_add_view__text"));
            assertTrue(AppHost.waitFor(() -> shelf.getBookCount() == 2));
            assertNotNull(shelf.findBookByPath(new File(dir, "Sea.epub").getAbsolutePath()));
            assertNull(shelf.findBookByPath(new File(dir, "Letter.doc").getAbsolutePath()));
            assertEquals(2, shelf.getBookCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFolderTickedAfterOneOfItsFilesCountsEachFileOnce() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File dir = bookFiles("Moon River.txt", "Sea.epub", "Letter.doc");
            NewShelf.forLaunch().getBooksByFile(new File(dir, "Moon River.txt"));
            Activity activity = startAtLibrary();
            assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
            assertTrue(AppHost.click(activity, "bookshelf__more_view__import"));
            assertTrue(AppHost.click(activity, "bookshelf__file_explorer_import_view__scan"));
            assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.describe(activity).contains("\"3 files found\"")));

            // a tap on Sea, then on its folder: the two new files are to be imported, not three
            FileImportView scan = AppHost.findShown(activity, FileImportView.class, null);
            ImportedFolderInfo folder = scan.directories.get(0);
            for (int i = 0; i < folder.getInfoCount(); i++) {
                if (folder.getInfos().get(i).getName().equals("Sea.epub")) {
                    scan.toggleFile(i);
                }
            }
            scan.toggleDirectory(folder);
            assertEquals(activity.getResources().getQuantityString(R.plurals.import_confirm, 2, 2), scan.importButton.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void browsedFolderMarksTheShelvedAndUnsupportedFilesAndImportsTheOthers() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File dir = bookFiles("Moon River.txt", "Notes.txt", "Atlas.pdf", "Letter.doc");
            BookshelfManager shelf = NewShelf.forLaunch();
            shelf.getBooksByFile(new File(dir, "Moon River.txt"));
            Activity activity = startAtLibrary();

            FileListView files = browseTo(activity, dir);
            assertEquals(4, files.listView.getCount());

            // the shelf's book is marked imported, the .doc shows the unsupported icon
            assertNotNull(AppHost.find(row(files, "Moon River.txt"), TextView.class, activity.getString(R.string.bookshelf__file_import_view__imported)));
            assertNull(AppHost.find(row(files, "Notes.txt"), TextView.class, activity.getString(R.string.bookshelf__file_import_view__imported)));
            ImageView docIcon = (ImageView) ((ViewGroup) row(files, "Letter.doc")).getChildAt(0);
            assertEquals(R.drawable.general__shared__unsupported_book_icon, shadowOf(docIcon.getDrawable()).getCreatedFromResId());

            // select all takes the two new books; importing puts them on the shelf
            assertTrue(AppHost.click(activity, "bookshelf__file_explorer_view__select"));
            assertEquals(2, files.selectedFiles.size());
            files.importBar.performClick();
            assertTrue(AppHost.waitFor(() -> shelf.getBookCount() == 3));
            assertNotNull(shelf.findBookByPath(new File(dir, "Notes.txt").getAbsolutePath()));
            assertNotNull(shelf.findBookByPath(new File(dir, "Atlas.pdf").getAbsolutePath()));
            assertNull(shelf.findBookByPath(new File(dir, "Letter.doc").getAbsolutePath()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherFolderOpenedAfterASelectionCanStillBeSelected() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            File dir = bookFiles("Notes.txt", "Atlas.pdf");
            File other = new File(dir.getParentFile(), "Other");
            other.mkdirs();
            for (String name : new String[]{"Sea.txt", "Hills.txt"}) {
                try (FileWriter writer = new FileWriter(new File(other, name))) {
                    writer.write("The sea lay under the hills.");
                }
            }
            NewShelf.forLaunch();
            Activity activity = startAtLibrary();
            FileListView files = browseTo(activity, dir);

            // both books of Books selected, then the other folder, none of whose books is
            assertTrue(AppHost.click(activity, "bookshelf__file_explorer_view__select"));
            assertEquals(2, files.selectedFiles.size());
            files.goUp();
            AppHost.idle();
            openItem(files, other);
            assertTrue(AppHost.findView(activity, "bookshelf__file_explorer_view__select").isEnabled());
        } finally {
            server.stop();
        }
    }

    /** The storage's Books folder with these files in it. */
    private static File bookFiles(String... names) throws Exception {
        File dir = new File(FileCopier.getStorageDirectories(AppWrapper.get()).get(0), "Books");
        dir.mkdirs();
        for (String name : names) {
            try (FileWriter writer = new FileWriter(new File(dir, name))) {
                writer.write("The river ran under the moon.");
            }
        }
        return dir;
    }

    /** More, Import local books, the Browser tab: the storage, then its folder dir. */
    private static FileListView browseTo(Activity activity, File dir) throws Exception {
        assertTrue(AppHost.click(activity, "bookshelf__bookshelf_header_view__more"));
        assertTrue(AppHost.click(activity, "bookshelf__more_view__import"));
        AppHost.clickText(activity, activity.getString(R.string.bookshelf__file_explorer_view__browser));
        FileListView files = AppHost.findShown(activity, FileListView.class, null);
        openItem(files, dir.getParentFile());
        openItem(files, dir);
        return files;
    }

    /** The app's first start at the Library tab, storage allowed and consent given. */
    private static Activity startAtLibrary() throws Exception {
        shadowOf(AppWrapper.get()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DkEnv.get().setWebAccessConfirmed(false);
        // a user who has had the preset books
        DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", true);
        DkEnv.appReady = false;
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://bookshelf")).get();
        AppHost.click(activity, "splash__access_dialog__agree");
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "bookshelf__bookshelf_header_view__more") != null));
        return activity;
    }

    /** Lays the list out at a phone's size and returns the row of the entry with that name. */
    private static View row(FileListView files, String name) {
        files.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        files.listView.layout(0, 0, 1080, 1920);
        for (int i = 0; i < files.listView.getChildCount(); i++) {
            View row = files.listView.getChildAt(i);
            if (AppHost.find(row, TextView.class, name) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + files.entries);
    }

    /** Taps the list's entry of that folder, as a tap on its row does. */
    private static void openItem(FileListView files, File folder) {
        String name = files.currentDir == null ? folder.getAbsolutePath() : folder.getName();
        int position = files.entries.indexOf(folder);
        assertTrue(folder + " in " + files.entries, position >= 0);
        files.listView.performItemClick(row(files, name), position, position);
        AppHost.idle();
    }
}
