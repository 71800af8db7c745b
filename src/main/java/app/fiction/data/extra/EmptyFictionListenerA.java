/*
 * Declares an empty public class with no fields or methods.
 */
package app.fiction.data.extra;

public class EmptyFictionListenerA {
}
