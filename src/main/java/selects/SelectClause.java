/*
 * A clause that registers itself and its handler block, which takes a Q value, with a
 * SelectInstance.
 */
package selects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SelectClause<Q> {

    public <R> void registerSelect(SelectInstance<? super R> select, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
