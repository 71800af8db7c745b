/*
 * Assigns a device to one of two payment test groups: GROUP_A when FileUtil.isEvenDeviceId() is
 * true, otherwise GROUP_B.
 */
package com.evlerio.reader.domain.remote;

import app.util.FileUtil;

public enum
PaymentTestingAdvanceGroup {
    GROUP_A,
    GROUP_B;
    public static PaymentTestingAdvanceGroup getTestingGroup() {
        if (FileUtil.isEvenDeviceId()) {
            return GROUP_A;
        } else {
            return GROUP_B;
        }
    }
}
