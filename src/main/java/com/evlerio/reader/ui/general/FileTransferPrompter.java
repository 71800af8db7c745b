/*
 * Decides whether a file transfer may proceed over mobile data and reports the outcome through
 * TransferChoiceCallback. The callback fires at once in two cases: when the device is off mobile
 * data, and when it is on mobile data with the only-Wi-Fi setting off. When that setting is on, a
 * FreeDialog is configured and the callback fires from its buttons instead.
 * FlowChargingTransferChoice.wifiOnly turns a choice into an optional Wi-Fi-only flag.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.view.View;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.readerbase.R;

import f.d.a.dialog.FreeDialog;
import app.util2.OptionalValue;
import app.core.view.BaseDialog;
import app.util3.network.DownloadPolicy;

public class FileTransferPrompter {

    public enum FlowChargingTransferChoice {
        Default,
        Transfer,
        NoTransfer;

        /**
         * Default yields an empty value, NoTransfer yields true and Transfer yields false, so only
         * an explicit choice sets the flag.
         */
        public OptionalValue<Boolean> wifiOnly() {
            if (this == Default) {
                return new OptionalValue<>();
            }
            if (this == NoTransfer) {
                return new OptionalValue<>(true);
            }
            return new OptionalValue<>(false);
        }
    }

    public interface TransferChoiceCallback {
        void onChoice(boolean ok, FlowChargingTransferChoice choice);
    }

    public static void promptFlowCharging(Context context, long fileSize, String bookName, String fileSizeString,
                                          final TransferChoiceCallback callback
    ) {
        if (DownloadPolicy.get().isOnMobileData()) {
            // In this branch the callback is not called directly, only from the dialog's two
            // buttons.
            if (DkReaderEnv.get().getIsOnlyWifiUploadDownload()) {
                FreeDialog prompt = new FreeDialog(context);
                prompt.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing reports ok with Transfer, which maps to wifiOnly false.
                        callback.onChoice(true, FlowChargingTransferChoice.Transfer);
                    }
                });
                prompt.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling reports not ok with NoTransfer.
                        callback.onChoice(false, FlowChargingTransferChoice.NoTransfer);
                    }
                });
                prompt.setTitle(bookName);
                // The size string is appended to the mobile-data prompt text after a space.
                prompt.setDesc(context.getResources().getString(R.string.general__shared__data_plan_download_prompt_for_mobile) + " " + fileSizeString);
                prompt.setOkTextRes(R.string.general__shared__continue_download);
                prompt.setCancelTextRes(R.string.general__shared__cancel);
                prompt.adjustButtonLayout();
            } else {
                // The only-Wi-Fi setting is off, so the transfer over mobile data is allowed
                // without asking.
                callback.onChoice(true, FlowChargingTransferChoice.Transfer);
            }
        } else {
            // Off mobile data the transfer is allowed and tagged NoTransfer, which maps to
            // wifiOnly true.
            callback.onChoice(true, FlowChargingTransferChoice.NoTransfer);
        }
    }
}
