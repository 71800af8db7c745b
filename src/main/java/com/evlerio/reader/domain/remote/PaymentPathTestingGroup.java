/*
 * Two payment-path test groups, each with an int type code; getTestingGroup returns GROUP_B
 * unconditionally, so GROUP_A is never selected here.
 */
package com.evlerio.reader.domain.remote;

public enum PaymentPathTestingGroup {
    GROUP_A(1),
    GROUP_B(2);
    public static PaymentPathTestingGroup getTestingGroup() {
        return GROUP_B;
    }
    public int getType() {
        return type;
    }
    public final int type;
    PaymentPathTestingGroup(int type) {
        this.type = type;
    }
}
