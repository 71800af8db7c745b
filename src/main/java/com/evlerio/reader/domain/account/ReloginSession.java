/*
 * Runs a web query and, when the query reports an invalid token, logs in with the stored token and
 * runs the query again. performRelogin and handleError share state through needsRelogin. A pass
 * that finds an invalid token throws InvalidTokenException. handleError then sets the flag if the
 * base session allows a retry, and the next performRelogin logs in through AccountManager before
 * querying. A failed login throws ReloginFailedException, which handleError never retries, and
 * showNetworkError logs the saved message and passes a generic network error to onReloginFailed.
 */
package com.evlerio.reader.domain.account;

import com.evlerio.absdependency.R;
import com.evlerio.core.app.AppWrapper;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebSession;

import account.AccountInfo;
import account.AccountManager;
import com.evlerio.core.diagnostic.Logger;
import app.net.client.CacheOptions;
import app.util2.Registry;

/**
 * Web session that runs its query and, after an invalid token, logs in again with the stored
 * token and then runs the query again.
 */
public abstract class ReloginSession extends WebSession
{
    public final String token;
    public boolean needsRelogin = false;
    public String errorMessage;

    public ReloginSession(String token, CacheOptions cacheOptions)
    {
        super(cacheOptions);

        this.token = token;

        // Gives the base session one retry, used by the relogin pass. The override below is final,
        // so subclasses cannot raise it.
        setRetryCount(1);
    }

    @Override
    public final void setRetryCount(int count)
    {
        super.setRetryCount(count);
    }

    @Override
    public final boolean handleError(Exception exception, int retryCount)
    {
        boolean handled,
            isInvalidToken = exception instanceof InvalidTokenException,
            isFailure = exception instanceof ReloginFailedException;

        // Only unrelated exceptions reach onReloginError. Token and relogin failures are handled
        // by the relogin flow itself.
        if (!(isInvalidToken || isFailure))
        {
            onReloginError(exception);
        }
        // A retry happens only for an invalid token and only when the base session's handleError
        // agrees.
        handled = isInvalidToken && super.handleError(exception, retryCount);
        if (!handled)
        {
            // Kept so showNetworkError can log the cause.
            errorMessage = exception.getMessage();
        }
        // Tells the next performRelogin whether to log in again or just run the query.
        needsRelogin = handled;

        return needsRelogin;
    }

    @Override
    public final void showNetworkError()
    {
        Logger.get().log(LogLevel.WARNING, "http", errorMessage);
        onReloginFailed(AppWrapper.get().getString(R.string.general__shared__network_error));
    }

    @Override
    public int getRetryInterval(int retryCount)
    {
        // No delay before the relogin pass.
        return 0;
    }

    @Override
    public void runRelogin()
    {
        try
        {
            // Any throwable from request is reported through onReloginFailed with an empty
            // message.
            request();
        }
        catch (Throwable throwable)
        {
            onReloginFailed("");
        }
    }

    @Override
    public final void performRelogin() throws Exception
    {
        if (!needsRelogin)
        {
            runQuery();

            // The query runs first. A token found invalid afterwards is thrown, so handleError
            // can schedule a relogin.
            if (isTokenInvalid())
            {
                throw new InvalidTokenException();
            }
        }
        else
        {
            // Holds the outcome written by the login callback; it is read once login returns.
            final Registry<Boolean> result = new Registry<>();

            AccountManager.getInstance().login(token, new AccountInfo.AccountCallback()
            {
                @Override
                public void onSuccess(AccountInfo accountInfo)
                {
                    // The subclass hook runs before the outcome is stored.
                    onReloginSuccess(accountInfo);
                    result.set(Boolean.TRUE);
                }

                @Override
                public void onFailure(AccountInfo accountInfo, String msg)
                {
                    result.set(Boolean.FALSE);
                }
            });

            if (result.get().booleanValue())
            {
                runQuery();
            }
            else
            {
                // Its message comes from the relogin-failed string resource, and handleError ends
                // retries for it.
                throw new ReloginFailedException();
            }
        }
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void onReloginSuccess(AccountInfo accountInfo)
    {

    }

    public void onReloginError(Exception e)
    {

    }

    /**
     * Subclass contract: runRelogin calls request, runQuery performs the call, isTokenInvalid
     * inspects its result after each run, and onReloginFailed receives the error text.
     */
    public abstract void onReloginFailed(String error);

    public abstract void request() throws Exception;

    public abstract void runQuery() throws Exception;

    public abstract boolean isTokenInvalid();

    /**
     * Thrown after a query to ask handleError for a relogin pass.
     */
    public static class InvalidTokenException extends Exception
    {

    }

    public static class ReloginFailedException extends Exception
    {
        public ReloginFailedException()
        {
            super(AppWrapper.get().getString(R.string.general__shared__relogin_failed));
        }

    }
}
