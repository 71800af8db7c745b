// Stand-in for the AppsFlyer SDK: DeepLinkResult. The stand-in only makes found links.
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status {
        FOUND,
        NOT_FOUND,
        ERROR
    }

    /** Why resolving failed; the stand-in never fails, so there is none. */
    public enum Error {
        UNEXPECTED
    }

    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public Status getStatus() {
        return Status.FOUND;
    }

    public Error getError() {
        return null;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
