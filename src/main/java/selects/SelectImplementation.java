package selects;

import i.z.b.l_2;
import i.z.b.p;

/**
 * SelectBuilder for a select whose result type is R.
 */
public final class SelectImplementation<R> implements SelectBuilder<R> {

    @Override
    public void onTimeout(long timeMillis, l_2<? super i.w.c_2<? super R>, ? extends Object> block) {
        throw null;
    }

    @Override
    public <Q> void onClause(SelectClause<? extends Q> clause, p<? super Q, ? super i.w.c_2<? super R>, ? extends Object> block) {
        throw null;
    }

    public final j.a.z2.b<R> createState() {
        throw null;
    }
}
