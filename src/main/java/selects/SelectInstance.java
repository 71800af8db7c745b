package selects;

import j.a.w2.p;
import j.a.x0;

/**
 * The select a clause registers with, where R is the result type.
 */
public interface SelectInstance<R> {

    void disposeOnSelect(x0 disposableHandle);

    i.w.c_2<R> getContinuation();

    boolean isCancelled();

    boolean isSelected();

    void resumeWithException(Throwable exception);

    Object performAtomicSelect(j.a.w2.b desc);

    Object tryResume(p.c_2 idempotent);
}
