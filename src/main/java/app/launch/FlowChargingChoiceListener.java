/*
 * Receives the user's answer to the transfer prompt and starts or resumes downloads for the books
 * BatchDownloadSession selected, passing on whether the user chose Wi-Fi only.
 */
package app.launch;

import com.evlerio.reader.ui.general.FileTransferPrompter;

import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.net.request.UnlockRequest;

import java.util.List;

public class FlowChargingChoiceListener implements FileTransferPrompter.TransferChoiceCallback {
    public final BatchDownloadSession session;

    public FlowChargingChoiceListener(BatchDownloadSession session)
	{
		this.session = session;
	}
	@Override
    public void onChoice(boolean success, FileTransferPrompter.FlowChargingTransferChoice choice)
	{
		// When success is false, no book is touched.
		if (! success)
			return;


		for (ShelfController.ShelfItem item : BatchDownloadSession.getSelectedItems(session)) {
            ReadingBook book = item.book;
            if (book == null)
                continue;
            // Branches are tried in order, so a paused or partly downloaded book resumes even if
            // it is also cloud fiction. Only the remaining cloud fiction is downloaded anew,
            // through a dkcloud URL carrying its book id and all its chapter ids; other books are
            // skipped.
            if (book.isDownloadPaused()) {
                book.resumeDownload(choice.wifiOnly());
            } else if (book.hasUndownloadedChapters()) {
                book.resumeDownload(choice.wifiOnly());
            } else if (book.isCloudFiction()) {
                List<String> chapterIdList = ((LocalBook) book).getChapterIdList();
                String chapterIds = UnlockRequest.joinIds(chapterIdList.toArray(new String[0]));
                String url = "dkcloud:///fiction/" + book.getBookUuid() + "#" + chapterIds;
                book.download(book.getBookName(), url, "", "", false, choice.wifiOnly());
            }
        }
	}
}
