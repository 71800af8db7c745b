/*
 * Key that equals another only when the base equality check passes and both two-dimensional byte
 * arrays match element by element.
 */
package app.epub.render;

import java.util.Arrays;

public class ByteMatrixKey extends BaseKey {
    public byte[][] data = new byte[0][];

    @Override
    public boolean equals(final Object o) {
        if (!super.equals(o)) {
            return false;
        }

        return Arrays.deepEquals(data, ((ByteMatrixKey) o).data);
    }
}
