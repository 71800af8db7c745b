/*
 * Receives change notices for one item or a range of items in a ModuleQueue.
 */
package app.store.feed;

public interface ModuleListListener {
	void onItemChanged(ModuleQueue queue, int position);
	void onRangeChanged(final ModuleQueue queue, int first, int last);
}
