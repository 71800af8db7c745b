/*
 * Single-method contract for work that can be cancelled.
 */
package animation;

public interface Cancelable {

    void cancel();

}
