/*
 * Base for feed items that need an extra server request while being built. build calls
 * loadLackDataFromServer, and only a 200 status passes the result on to setRequestedData.
 * Subclasses override those two hooks; the defaults return an empty result and ignore the data.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

import com.evlerio.core.diagnostic.Logger;
import lib.reader.app.ui.store.build.ItemBuildContext;

public class ExtraRequestItem<T> extends AdItem {
    public static final String TAG = "ExtraRequestItem";
    public String dataSource;

    public ExtraRequestItem(Advertisement ad, String typeName) {
        super(ad, typeName);
        // When ad.extend is absent, dataSource stays null.
        if (ad.extend != null) {
            this.dataSource = ad.extend.dataSource;
        }
    }

    @Override
    public boolean areContentsTheSame(FeedItem newItem) {
        // Always reporting different contents makes list diffing treat these items as changed each
        // time.
        return false;
    }

    @Override
    public boolean build(ItemBuildContext context) throws Exception {
        try {
            // The build context is passed straight through as the web session for the request.
            WebQueryResult<T> result = loadLackDataFromServer(context);
            Logger.get().logFormat(LogLevel.INFO, TAG, "%s status code: %d", extendType, result.mStatusCode);
            if (result.mStatusCode == 200) {
                setRequestedData(result.mValue);
                return true;
            }
        } catch (Throwable tr) {
           // Any Throwable, including runtime errors from subclasses, ends in this error log and
           // then the failure log with a false return, instead of propagating.
           Logger.get().logThrowable(LogLevel.ERROR, TAG, String.format("%s throws an exception!", extendType), tr);
        }

        Logger.get().logFormat(LogLevel.INFO, TAG, "building %s fails", extendType);
        return false;
    }

    public WebQueryResult<T> loadLackDataFromServer(WebSession session) throws Exception {
        return new WebQueryResult<>();
    }

    public void setRequestedData(T data) {
    }
}
