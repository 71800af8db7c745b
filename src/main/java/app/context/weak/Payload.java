/*
 * Empty marker interface; TypedRegistry accepts only types that implement it.
 */
package app.context.weak;

public interface Payload {
}
