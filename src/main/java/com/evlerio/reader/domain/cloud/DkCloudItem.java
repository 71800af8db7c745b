package com.evlerio.reader.domain.cloud;

import java.io.Serializable;

/**
 * An item the account keeps on the server (a book, a purchase, an unlock), known by its cloud id.
 * A newer copy of the same item is merged into a cached one.
 */
public abstract class DkCloudItem implements Serializable {
    public final String cloudId;

    public DkCloudItem(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getCloudId() {
        return cloudId;
    }

    public abstract DkCloudItem merge(DkCloudItem item);
}
