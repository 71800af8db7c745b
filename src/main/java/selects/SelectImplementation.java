/*
 * Final implementation of SelectBuilder for a select expression producing R; it also declares
 * createState, which yields a kotlinx SelectBuilderImpl.
 */
package selects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectBuilderImpl;

public final class SelectImplementation<R> implements SelectBuilder<R> {

    @Override
    public void onTimeout(long timeMillis, Function1<? super Continuation<? super R>, ? extends Object> block) {
        throw null;
    }

    @Override
    public <Q> void onClause(SelectClause<? extends Q> clause, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block) {
        throw null;
    }

    public final SelectBuilderImpl<R> createState() {
        throw null;
    }
}
