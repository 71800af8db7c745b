/*
 * Resolves a current id. A non-empty newId is handed straight to the receiver. Otherwise a web
 * session asks the id exchange service to map oldId to a new id. A successful call delivers the
 * returned value, and a non-200 status or a failed session runs the optional failure callback
 * instead.
 */
package com.evlerio.reader;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;

import shared.framework.base.callback.ValueReceiver;
import com.evlerio.core.diagnostic.Logger;
import shared.framework.reader.web.WebSessionConfigs;
import shared.framework.reader.web.services.IdExchangeService;

public final class DkReaderPublic {

    public static void exchangeNewIdThenDo(final String oldId, String newId, final ValueReceiver<String> newIdReceiver, final Runnable failedCallback) {
        Logger.get().assertTrue(newIdReceiver != null);
        if (!TextUtils.isEmpty(newId)) {
            newIdReceiver.receive(newId);
            return;
        }

        // The anonymous session's callbacks capture oldId, newIdReceiver and failedCallback, so
        // those parameters must be final.
        new WebSession(WebSessionConfigs.DEFAULT) {
            // Starts as an empty result and is replaced by exchangeId's result in onSessionTry.
            public WebQueryResult<String> result = new WebQueryResult<>();

            @Override
            public void onSessionTry() throws Exception {
                this.result = new IdExchangeService(this, null).exchangeId(oldId);
            }

            @Override
            public void onSessionSucceeded() {
                // Only status 200 counts as success. A 404, for example, goes to failedCallback,
                // and if that callback is null the caller hears nothing.
                if (this.result.mStatusCode == 200) {
                    newIdReceiver.receive(this.result.mValue);
                } else if (failedCallback != null) {
                    failedCallback.run();
                }

            }

            @Override
            public void onSessionFailed() {
                if (failedCallback != null) {
                    failedCallback.run();
                }

            }
        }.open();
    }
}
