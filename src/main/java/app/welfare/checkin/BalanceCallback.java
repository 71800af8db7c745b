/*
 * Receives the result of a balance query and routes its value by the flag given at construction.
 * Check-in results go to setCoinBalance and setLastReadTime, and all other results go to
 * setPendingBalance and setLastSyncTime.
 */
package app.welfare.checkin;

import com.mellador.globalreader.payment.billingrepo.data.Balance;

import account.UserSettings;

import app.billing.remote.BillingRemoteServer;

public final class BalanceCallback implements BillingRemoteServer.Listener<Balance> {

    private final boolean isCheckIn;

    public BalanceCallback(boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    @Override
    public void onSuccess(Balance balance) {
        // A null balance is dropped, so neither the manager nor the settings change.
        if (balance != null) {
            if (isCheckIn) {
                CheckInManager.INSTANCE.setCoinBalance(balance.getBalance());
                UserSettings.getInstance().setLastReadTime(balance.getBalance());
            } else {
                CheckInManager.INSTANCE.setPendingBalance(balance.getBalance());
                UserSettings.getInstance().setLastSyncTime(balance.getBalance());
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
