/*
 * Holds four Symbol sentinels for select states and one shared SequenceCounter, all created once
 * in the static initializer and exposed through getters. Each sentinel is a separate object, so
 * callers compare them by reference, and the string only names it.
 */
package selects;

import kotlinx.coroutines.internal.Symbol;

public final class SelectUtils {

    public static final Object NOT_SELECTED;

    public static final Object ALREADY_SELECTED;

    public static final Object UNDECIDED;

    public static final Object RESUMED;

    public final static Object getResumed() {
        return RESUMED;
    }

    public final static SequenceCounter getSequencer() {
        return sequencer;
    }

    public final static Object getUndecided() {
        return UNDECIDED;
    }

    public final static Object getAlreadySelected() {
        return ALREADY_SELECTED;
    }

    public final static Object getNotSelected() {
        return NOT_SELECTED;
    }

    public static final SequenceCounter sequencer;

    static {
        NOT_SELECTED = new Symbol("NOT_SELECTED");
        ALREADY_SELECTED = new Symbol("ALREADY_SELECTED");
        UNDECIDED = new Symbol("UNDECIDED");
        RESUMED = new Symbol("RESUMED");
        sequencer = new SequenceCounter();
    }
}
