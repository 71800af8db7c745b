/*
 * Marker subtype of CancelHandle that adds no methods of its own.
 */
package animation;

public interface NoOpHandle extends CancelHandle {
}
