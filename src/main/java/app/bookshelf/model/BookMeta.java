/*
 * Mutable book summary; strings default to empty except id, which starts null, and index starts at
 * -1.
 */
package app.bookshelf.model;

public class BookMeta {
    public String id;
    public String title = "";
    public int index = -1;
    public String author = "";
    public String cover = "";
    public int count = 0;
    public String subtitle = "";
    public String url = "";
    public long timestamp = 0;
}
