package app.epub.render;

/**
 * A book's DRM key, handed to the EPUB document when it is (re)loaded. Keys are equal only when
 * they are of the same kind; kinds compare their own data on top of that.
 */
public class BaseKey {

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
