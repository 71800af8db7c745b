// Stand-in for the page-curl view's page mode (fi.harism.curl); written from its caller.
package fi.harism.curl;

public enum CurlViewMode {
    SHOW_ONE_PAGE,
    SHOW_TOW_PAGE
}
