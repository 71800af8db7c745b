package selects;

import i.z.b.p;

public interface SelectClause<Q> {

    /**
     * Registers block with select; block receives this clause's Q value.
     */
    public <R> void registerSelect(SelectInstance<? super R> select, p<? super Q, ? super i.w.c_2<? super R>, ? extends Object> block);
}
