/*
 * Polled on looper idle; true keeps the callback registered.
 */
package app.util2;

public interface IdleCondition {
    public boolean shouldRepeat();
}
