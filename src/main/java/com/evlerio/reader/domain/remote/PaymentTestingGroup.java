/*
 * Two payment test groups carrying int codes 1 and 2, with a lookup from a code back to a group
 * and a no-argument lookup that returns GROUP_B.
 */
package com.evlerio.reader.domain.remote;

public enum PaymentTestingGroup {
    GROUP_A(1),
    GROUP_B(2);

    /**
     * Only code 1 maps to GROUP_A; every other value, such as 2, 0 or -5, falls back to GROUP_B.
     */
    public static PaymentTestingGroup getTestingGroup(int type) {
        if(type == GROUP_A.type)
            return GROUP_A;
        return GROUP_B;
    }

    public static PaymentTestingGroup getTestingGroup() {
        return GROUP_B;
    }
    public int getType() {
        return type;
    }
    public final int type;

    PaymentTestingGroup(int type) {
        this.type = type;
    }
}
