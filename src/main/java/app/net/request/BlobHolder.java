/*
 * Plain mutable holder for a versioned, signed payload and its validity flag.
 */
package app.net.request;

public class BlobHolder {
    public boolean valid;
    public int version;
    public byte[] payload;
    public byte[] signature;
    public long updatedAt = 0;
}
