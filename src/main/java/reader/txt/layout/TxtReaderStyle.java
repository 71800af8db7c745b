/*
 * Text-page style whose copy() returns a new instance through the copy constructor.
 */
package reader.txt.layout;

import app.image.render.PageLayoutInfo;

public class TxtReaderStyle extends PageLayoutInfo {

    @Override
    public PageLayoutInfo copy() {
        return new TxtReaderStyle(this);
    }

    public TxtReaderStyle() {
        super();
    }

    public TxtReaderStyle(TxtReaderStyle other) {
        super(other);
    }
}
