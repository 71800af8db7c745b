/*
 * Cancelable handle that can also be finished with finish.
 */
package animation;

public interface CancelHandle extends Cancelable {

    void finish();

}
