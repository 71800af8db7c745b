/*
 * Builder contract for a Kotlin select expression: register a timeout branch or a clause branch,
 * each with a suspend block producing R.
 */
package selects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SelectBuilder<R> {

    public void onTimeout(long timeMillis, Function1<? super Continuation<? super R>, ? extends Object> block);

    public <Q> void onClause(SelectClause<? extends Q> clause, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
