/*
 * When the batch session's waiting dialog is closed, marks the prompt as shown so none appears,
 * closes the session and dismisses the dialog.
 */
package app.launch;

import app.context.weak.Cancelable;

public class ProgressDismissCallback implements Cancelable.CloseListener {
    public final BatchDownloadSession session;

    public ProgressDismissCallback(BatchDownloadSession session)
	{
		this.session = session;
	}
	@Override
	public void onClosed(Cancelable cancelable)
	{
		BatchDownloadSession.setPromptShown(session, true);
		session.close();
        BatchDownloadSession.getProgressDialog(session).dismiss();

	}
}
