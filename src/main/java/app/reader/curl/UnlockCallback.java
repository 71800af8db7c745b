/*
 * No-op callback that the ad unlock flow passes to purchaseChapter; both the result and errors are
 * ignored.
 */
package app.reader.curl;

import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;

import app.task.callback.TaskCallback;

public final class UnlockCallback implements TaskCallback<DkCloudPurchasedFiction> {

    @Override
    public void onSuccess(DkCloudPurchasedFiction result) {
    }


    @Override
    public void onError(int resCode,String text) {

    }
}
