package selects;

import i.z.b.l_2;
import i.z.b.p;

/**
 * Registers the timeout and the clauses of one select that produces an R.
 */
public interface SelectBuilder<R> {

    public void onTimeout(long timeMillis, l_2<? super i.w.c_2<? super R>, ? extends Object> block);

    public <Q> void onClause(SelectClause<? extends Q> clause, p<? super Q, ? super i.w.c_2<? super R>, ? extends Object> block);
}
