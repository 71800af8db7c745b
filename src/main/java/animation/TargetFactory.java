/*
 * Creates an AnimationTarget for an object of type T; Folme.getTarget treats a null result as no
 * target.
 */
package animation;

public interface TargetFactory<T> {

    AnimationTarget createTarget(T tag);
}
