/*
 * Single-method predicate; ReaderOptions.passesFilter treats a missing filter as rejection.
 */
package reader.url;

public interface Filter
{
	boolean accept();
}
