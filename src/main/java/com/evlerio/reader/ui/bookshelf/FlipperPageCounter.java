/*
 * Flip policy for FileExplorerFlipperView that reports one page more than the base policy and
 * always uses a fixed flip distance.
 */
package com.evlerio.reader.ui.bookshelf;

import app.ui.widget.FlipScrollView;

public class FlipperPageCounter extends FlipScrollView.FlipPolicy {

    public FlipperPageCounter(FileExplorerFlipperView owner) {
        // FlipPolicy is an inner class of FlipScrollView, so this qualified super call binds the
        // policy to the given view.
        owner.super();
    }

    @Override
    public int getPageCount() {
        return super.getPageCount() + 1;
    }

    @Override
    public float determineFlipDistance(float distance) {
        // The requested distance is ignored, and 1 is returned for every input.
        return 1;
    }
}
