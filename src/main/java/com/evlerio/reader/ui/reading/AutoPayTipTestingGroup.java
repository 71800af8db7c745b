/*
 * Splits users into two test groups, each carrying an int type code (1 or 2). Companion.pickGroup
 * chooses the group from DkEnv's first version code and, below a threshold, from the parity of the
 * device id.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.DkEnv;

import app.util.FileUtil;

public enum AutoPayTipTestingGroup {
    GROUP_A(1),
    GROUP_B(2);

    public static final Companion Companion = new Companion();
    public final int type;

    AutoPayTipTestingGroup(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * 是否是A组
     */
    public final boolean isTypeA() {
        // Compares type codes, so only GROUP_A, with type 1, returns true.
        return this.type == GROUP_A.type;
    }

    public static final class Companion {

        public Companion() {
        }

        public final AutoPayTipTestingGroup pickGroup() {
            // A first version code at or above 1260000000 always yields GROUP_B; below that, an
            // even device id yields GROUP_A and an odd one GROUP_B.
            if (DkEnv.get().getFirstVersionCode() >= 1260000000) {
                return GROUP_B;
            }
            return FileUtil.isEvenDeviceId() ? GROUP_A : GROUP_B;
        }
    }
}
