/*
 * Adds the time between the privacy dialog appearing and its acceptance to the launch record's
 * privacy duration; with a start of 1000 and now at 1800 it adds 800.
 */
package app.launch;

import com.evlerio.core.diagnostic.RecordFiller;
import app.analytics.AppLaunchState;

public class PrivacyRecordFiller extends RecordFiller<AppLaunchState>{
    
    public final LaunchActivity activity;

    public PrivacyRecordFiller(LaunchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void fillRecord(AppLaunchState record) {
        record.privacyEndTime = record.now;
        record.privacyDuration += record.privacyEndTime - record.privacyStartTime;
    }
}
