/*
 * Cancelable handle that can jump to a state with setTo or animate toward it with animateTo, and
 * report its state.
 */
package animation;

public interface AnimatorController extends CancelHandle {

    AnimatorController setTo(Object toProperty);

    AnimatorController animateTo(Object toProperty, l.b.k.a... op);

    l.b.l.a getState();
}
