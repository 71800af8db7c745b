// Stand-in for the page-curl view's flip direction (fi.harism.curl); written from its caller.
package fi.harism.curl;

public enum CurlDirection {
    PAGE_UP,
    PAGE_DOWN
}
