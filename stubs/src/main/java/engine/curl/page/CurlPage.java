// Stand-in for the page-curl engine's page (engine.curl.page); written from its caller
// CurlPageTurner. The real curl engine is not a published artifact.
package engine.curl.page;

import app.image.render.ImageDrawable;

/** One page the curl shows, named by its drawable; null content means no page. */
public class CurlPage {
    public ImageDrawable content;
}
