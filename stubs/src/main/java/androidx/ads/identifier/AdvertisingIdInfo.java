// Stand-in for AndroidX Ads identifier (androidx.ads:ads-identifier, not on Maven Central):
// AdvertisingIdInfo, the answer of the provider (see AdvertisingIdClient).
package androidx.ads.identifier;

public class AdvertisingIdInfo {
    private final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
