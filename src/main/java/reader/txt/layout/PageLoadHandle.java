/*
 * Load handle that carries a page's start and end byte offsets; both stay -1 until something
 * assigns them.
 */
package reader.txt.layout;

public class PageLoadHandle extends LoadHandle {
    public long startOffset = -1L;
    public long endOffset = -1L;
}
