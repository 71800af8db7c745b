/*
 * Runs a web session that sorts the given books into those needing download, sums their expected
 * size and asks the user how to transfer them. onSessionOpen reads the Wi-Fi state and opens a
 * waiting dialog. onSessionTry fills selectedItems and totalSize, querying store details over the
 * network. onSessionSucceeded closes the dialog and shows the transfer prompt, whose
 * FlowChargingChoiceListener starts the downloads. onSessionOpen has to come first, because the
 * later callbacks use progressDialog and onSessionTry reads isWifi.
 */
package app.launch;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreBookDetailInfo;
import com.mellador.global.R;

import app.util3.network.DownloadPolicy;
import app.net.client.CacheOptions;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.epub.render.ChapterState;
import app.net.request.TouchDispatcher;
import com.evlerio.reader.ui.general.FileTransferPrompter;
import app.ui.widget.WaitingDialog;

import java.util.LinkedList;

/**
 * Collects the books that need downloading and their total size, then asks the user through
 * FileTransferPrompter whether to download them over the current connection.
 */
public class BatchDownloadSession extends WebSession {
    public final ShelfController controller;
    public final ReadingBook[] books;

    public WaitingDialog progressDialog = null;
    public boolean isWifi = false;
    /**
     * Books chosen for download, read later by FlowChargingChoiceListener; each entry wraps one of
     * the given books.
     */
    public LinkedList<ShelfController.ShelfItem> selectedItems = new LinkedList<ShelfController.ShelfItem>();
	public long totalSize = 0;
	/**
	 * Set by ProgressDismissCallback when the user closes the waiting dialog; once true, a session
	 * that finishes afterwards shows no prompt.
	 */
	public boolean promptShown = false;

    public BatchDownloadSession(ShelfController controller, CacheOptions options, ReadingBook[] books) {
        super(options);
        this.controller = controller;
        this.books = books;
    }

    public static boolean setPromptShown(BatchDownloadSession session, boolean shown) {
        session.promptShown = shown;
        return shown;
    }

    public static WaitingDialog getProgressDialog(BatchDownloadSession session) {
        return session.progressDialog;
    }

    public static LinkedList<ShelfController.ShelfItem> getSelectedItems(BatchDownloadSession session) {
        return session.selectedItems;
    }

	@Override
	public void onSessionFailed()
	{
		progressDialog.dismiss();
		controller.getContext().getFeature(ReaderFeature.class).prompt(controller.getString(R.string.general__shared__network_error));

	}
	@Override
	public void onSessionOpen()
	{
        // Read before onSessionTry runs, so the chapters it sums are the ones listed for the
        // current connection.
        isWifi = DownloadPolicy.get().isWifiConnected();
		
		progressDialog = new WaitingDialog(controller.getContext());
		progressDialog.open(new ProgressDismissCallback(this));

	}
	@Override
	public void onSessionSucceeded()
	{      
		progressDialog.dismiss();

        // No prompt when the dialog was already closed or no book qualified, e.g. every book fully
        // downloaded and none of them cloud fiction or store books.
        if (promptShown || selectedItems.size() < 1) {
            return;
        }

		FileTransferPrompter.promptFlowCharging(controller.getActivity(), totalSize, "",
                android.text.format.Formatter.formatFileSize(controller.getContext(), totalSize), new FlowChargingChoiceListener(this));


    }
	@Override
	public void onSessionTry()
		throws Exception
	{
        // The first matching branch sets a book's category. A book with chapters still to fetch
        // adds the sizes of its listed chapters. Cloud fiction joins without adding size. A store
        // book adds the EPUB size from a detail query. Any other book is left out.
        for (ReadingBook book : this.books) {
            ShelfController.ShelfItem item = new ShelfController.ShelfItem();
            item.book = book;
            if (book.hasUndownloadedChapters()) {
                for (ChapterState chapter : ((LocalBook) book).listChapters(isWifi)) {
                    totalSize += chapter.getSize();
                }
                selectedItems.add(item);
            } else if (book.isCloudFiction()) {
                selectedItems.add(item);
            } else if (book.isStoreBook()) {
                TouchDispatcher webRequest = new TouchDispatcher(this, null);
                // One blocking detail fetch per store book; its EPUB size feeds the total shown in
                // the prompt.
                WebQueryResult<DkStoreBookDetailInfo> queryResult = webRequest.fetchBookDetail(book.getBookUuid(), false, null);
                totalSize += queryResult.data.mEpubSize;

                DkStoreBookDetail detail = new DkStoreBookDetail(queryResult.data);
                selectedItems.add(item);
            }
        }

	}
}
