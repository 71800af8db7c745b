/*
 * Registers an account with the store server and then completes the sign-in. On success the
 * returned session id and user id go into the account and into AccountActions.sessionId, and the
 * signup time is saved. A UserAccount then merges the anonymous account and reconciles its first
 * top-up and first consume times before success is reported. Any other account copies the server
 * times and logs in directly. A guest registration that ends after another sign-in has become
 * pending is reported as failed and leaves the account untouched.
 */
package account;

import app.util.FgLog;
import app.net.client.CacheOptions;
import app.reader.payment.PaymentStore;
import app.net.request.SessionApi;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.RegisterInfo;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.store.BaseResponse;

public class RegisterSession extends WebSession {
    public final Account account;
    /**
     * Starts as an empty response and is replaced in onSessionTry; only the reply's data part is
     * kept.
     */
    public BaseResponse<RegisterInfo> response = new BaseResponse<>();
    public final AccountInfo.AccountCallback callback;

    public RegisterSession(CacheOptions option, Account account, AccountInfo.AccountCallback callback) {
        super(option);
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void onSessionTry() throws Exception {
        AccountActions.AccountRequest request = new AccountActions.AccountRequest(this, account);
        this.response = request.buildRegisterRequest(account).data;
    }

    /**
     * All accounts save their login under the same prefs, so a guest registration that ends after
     * a Google or Facebook sign-in must leave them alone.
     */
    private boolean signedInMeanwhile() {
        return account instanceof AnonymousAccount && !AccountManager2.getInstance().getPendingAccount().isEmpty();
    }

    @Override
    public void onSessionFailed() {
        // A failed guest registration logs the account out only when no other sign-in is pending.
        // The callback gets "network_error" in both cases.
        if (!signedInMeanwhile()) {
            account.logout(null);
        }
        callback.onFailure(account, "network_error");
    }

    @Override
    public void onSessionSucceeded() {
        if (signedInMeanwhile()) {
            callback.onFailure(account, "signed_in");
            return;
        }
        // A reply marked unsuccessful passes its msg to the callback and leaves the account
        // unchanged.
        if (!SessionApi.isSuccess(response.getResult()))  {
            callback.onFailure(account, response.getMsg());
        } else {
            RegisterInfo data = response.getData();
            // Stored statically so that the merge below can send it as Authorization.
            AccountActions.sessionId = data.getSessionId();
            FgLog.INSTANCE.log("AccountActionExecutor", "AccountActionExecutor register   onSessionTry:  sessionId  :  [hidden]");
            account.setToken(AccountActions.sessionId);
            account.setUserId(data.getUserId());
            long signupTime = data.getSignupTime();
            AccountManager2.getInstance().saveRegisterTime(signupTime);
            // For a UserAccount, success is reported only once the merge handler receives
            // "success". A failed merge logs the account out again.
            if (account instanceof UserAccount) {
                UserAccount userAccount = (UserAccount) account;
                AnonymousAccount anonymousAccount = AccountManager2.getInstance().getAccount(AnonymousAccount.class);
                AccountActions.mergeAnonymousAccount(userAccount, AccountActions.sessionId, anonymousAccount, new AccountActions.ResultHandler() {
                    @Override
                    public String onResult(String result) {
                        if ("success".equalsIgnoreCase(result)) {
                            // keep the earlier of the server and local times when both are set
                            long remoteFirstTopUpTime = data.getFirstTopupTime();
                            long localFirstTopUpTime = PaymentStore.getInstance3().getFirstTopupTimeFromUserPrefs();
                            long firstTopupTime = remoteFirstTopUpTime;
                            // Examples: remote 0 with local 500 gives 500, and remote 800 with
                            // local 500 gives 500. A local value of 0 or below keeps the remote
                            // 800.
                            if (remoteFirstTopUpTime == 0L) {
                                firstTopupTime = localFirstTopUpTime;
                            } else if (localFirstTopUpTime > 0L) {
                                firstTopupTime = Math.min(remoteFirstTopUpTime, localFirstTopUpTime);
                            }
                            PaymentStore.getInstance3().setFirstTopupTime(firstTopupTime);
                            // Any non-zero first top-up time marks the user as paid. A zero leaves
                            // the paid flag as it was.
                            if (firstTopupTime != 0L) {
                                PaymentStore.getInstance3().setPaidUser();
                            }

                            long remoteFirstConsumeTime = data.getFirstConsumeTime();
                            long localFirstConsumeTime = PaymentStore.getInstance3().getFirstConsumeTimeFromUserPrefs();
                            long firstConsumeTime = remoteFirstConsumeTime;
                            if (remoteFirstConsumeTime == 0L) {
                                firstConsumeTime = localFirstConsumeTime;
                            } else if (localFirstConsumeTime > 0L) {
                                firstConsumeTime = Math.min(remoteFirstConsumeTime, localFirstConsumeTime);
                            }
                            PaymentStore.getInstance3().setFirstConsumeTime(firstConsumeTime);
                            FgLog.INSTANCE.log("AccountActionExecutor", "    handleGoogleSignInResult:  Merge Success !  ");
                            // The account type is saved only after a successful merge.
                            Account.AccountPrefs.setAccountType(account.getAccountType().getType());
                            callback.onSuccess(account);
                        } else {
                            account.logout(null);
                            FgLog.INSTANCE.log("AccountActionExecutor", "    handleGoogleSignInResult:   Merge Failed !");
                            callback.onFailure(account, result);
                        }
                        return "";
                    }
                });
            } else {
                // Accounts that are not UserAccount take the server times as they are, overwriting
                // the local values even when the server sends zero.
                long firstTopupTime = data.getFirstTopupTime();
                PaymentStore.getInstance3().setFirstTopupTime(firstTopupTime);
                if (firstTopupTime != 0L) {
                    PaymentStore.getInstance3().setPaidUser();
                }
                long firstConsumeTime = data.getFirstConsumeTime();
                PaymentStore.getInstance3().setFirstConsumeTime(firstConsumeTime);
                // Passes the server's user id as both of the first two arguments, an empty third,
                // and the session id last.
                account.login(data.getUserId(), data.getUserId(), "", AccountActions.sessionId);
                callback.onSuccess(account);
            }
        }
    }
}
