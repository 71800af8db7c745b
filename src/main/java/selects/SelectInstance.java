/*
 * Interface a select expression offers its clauses: query selected and cancelled status, attach
 * disposables, resume or fail the continuation, and attempt atomic selection or resumption.
 */
package selects;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.AtomicDesc;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface SelectInstance<R> {

    void disposeOnSelect(DisposableHandle disposableHandle);

    Continuation<R> getContinuation();

    boolean isCancelled();

    boolean isSelected();

    void resumeWithException(Throwable exception);

    Object performAtomicSelect(AtomicDesc desc);

    Object tryResume(LockFreeLinkedListNode.PrepareOp idempotent);
}
