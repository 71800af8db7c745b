/*
 * Supplies a FlipperPageCounter as this view's flip policy and otherwise behaves as a plain
 * FlipScrollView.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.widget.FlipScrollView;

public class FileExplorerFlipperView extends FlipScrollView {
    public FileExplorerFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FlipScrollView.FlipPolicy createFlipPolicy() {
        // A new policy is built on each call, and this view is passed in as the policy's outer
        // instance.
        return new FlipperPageCounter(this);
    }
}
