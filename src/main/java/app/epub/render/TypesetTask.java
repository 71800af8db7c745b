/*
 * Page status whose cancel also cancels the typeset cache of its attached layout pair.
 */
package app.epub.render;

public class TypesetTask extends PageStatus {
    public PageLayoutPair state = null;

    @Override
    public void cancel() {
        super.cancel();
        state.cache.cancel();
    }
}
