package com.evlerio.reader;

import app.common.core.log.RecordFiller;
import app.analytics.AppLaunchState;

/**
 * Launch filler added at the end of background init. It records the end time and the span since
 * bgInitStart. The constructor argument is unused.
 */
public class DkReaderEnv$8 extends RecordFiller<AppLaunchState> {
    public DkReaderEnv$8(DkReaderEnv dkReaderEnv) {
    }

    @Override
    public void fillRecord(AppLaunchState appLaunchState) {
        appLaunchState.bgInitEnd = appLaunchState.currentTime;
        appLaunchState.bgInitTimer.record(appLaunchState.bgInitEnd - appLaunchState.bgInitStart);
    }
}
