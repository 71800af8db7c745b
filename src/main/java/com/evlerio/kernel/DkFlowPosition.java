/*
 * Holds three long indexes named chapter, paragraph and atom, copied by one constructor and
 * compared field by field in equals.
 */
package com.evlerio.kernel;

public class DkFlowPosition {
    public long mChapterIndex = -1;
    public long mParaIndex = -1;
    public long mAtomIndex = -1;

    /**
     * This constructor overwrites the -1 initializers, so a default position is 0, 0, 0.
     */
    public DkFlowPosition() {
        mChapterIndex = 0;
        mParaIndex = 0;
        mAtomIndex = 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or an object of another type.
        if (!(obj instanceof DkFlowPosition)) {
            return false;
        }
        DkFlowPosition p = (DkFlowPosition) obj;
        return (this.mChapterIndex == p.mChapterIndex &&
                this.mParaIndex == p.mParaIndex &&
                this.mAtomIndex == p.mAtomIndex);
    }

    /**
     * Copies the three indexes, so p must not be null.
     */
    public DkFlowPosition(DkFlowPosition p) {
        this.mChapterIndex = p.mChapterIndex;
        this.mParaIndex = p.mParaIndex;
        this.mAtomIndex = p.mAtomIndex;
    }

    public DkFlowPosition(long ci, long pi, long ai) {
        mChapterIndex = ci;
        mParaIndex = pi;
        mAtomIndex = ai;
    }
}
