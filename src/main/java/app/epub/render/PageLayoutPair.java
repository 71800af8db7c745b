/*
 * Holds a hit tester and typeset state fixed at construction, plus a TypesetCache created per
 * instance, which TypesetTask.cancel cancels.
 */
package app.epub.render;

public class PageLayoutPair {
    public final TypesetState pageLayout;
    public final HitTester pageModel;

    public final TypesetCache cache = new TypesetCache();

    public PageLayoutPair(final HitTester pageModel, final TypesetState pageLayout) {
        this.pageModel = pageModel;
        this.pageLayout = pageLayout;
    }
}
