/*
 * Callback for integer progress values; ReaderOptions carries one in its listener field.
 */
package reader.url;

public interface ProgressListener
{
	void onProgress(int progress);
}
