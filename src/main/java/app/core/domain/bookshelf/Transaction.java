package app.core.domain.bookshelf;

/**
 * A change to the shelf's list, applied at once.
 */
public interface Transaction {
    void apply();
}
