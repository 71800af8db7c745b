/*
 * Carries a push message of five string fields, built from either an Android Bundle or a string
 * map and written back out as a Bundle. Parsing through the companion's fromBundle or fromMap, or
 * the static resolveFcmPush shortcuts, returns null when the source is null or has no non-empty
 * pushType. Every other field that is missing, or in a Bundle is not a String, becomes an empty
 * string. notifiable then checks that all five fields are filled, and toBundle writes the same
 * keys fromBundle reads, so a message round-trips through a Bundle.
 */
package com.evlerio.reader.domain.cloud.push;

import android.os.Bundle;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Map;

public final class FCMPushMessage implements Serializable {
    /**
     * Single shared instance that holds the factory methods; the static resolveFcmPush overloads
     * delegate to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * All fields default to empty strings, so a message made with the no-arg constructor is not
     * notifiable until every field is set.
     */
    public String pushType = "";

    public String title = "";

    public String body = "";

    public String image = "";

    public String deepLink = "";

    /**
     * Known pushType values; no code in this class compares pushType against them.
     */
    public static final String PUSH_TYPE_WAIT_TO_UNLOCK_BOOK_UNLOCKED = "WAIT_FREE_COMPLETED";

    public static final String PUSH_TYPE_FIRST_CHARGE_GIFT_FINISHING = "FIRST_CHARGE_GIFT_FINISHING";

    public final String getPushType() {
        return this.pushType;
    }

    public final void setPushType(String pushType) {
        Intrinsics.checkNotNullParameter(pushType, "<set-?>");
        this.pushType = pushType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final void setDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "<set-?>");
        this.deepLink = deepLink;
    }

    public final boolean notifiable() {
        // All five fields must be non-empty: a message with an empty image, for example, is not
        // notifiable even when title and body are present.
        return this.pushType.length() > 0 && this.title.length() > 0 && this.body.length() > 0 && this.image.length() > 0 && this.deepLink.length() > 0;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("pushType", this.pushType);
        bundle.putString("title", this.title);
        bundle.putString("body", this.body);
        bundle.putString("image", this.image);
        bundle.putString("deepLink", this.deepLink);
        return bundle;
    }

    public static final class Companion {
        public Companion() {
        }

        public final FCMPushMessage fromBundle(Bundle bundle) {
            if (bundle == null) {
                return null;
            } else {
                // Bundle.get is paired with instanceof, so a value stored under a non-String type
                // is ignored instead of causing a cast failure.
                Object pushType = bundle.get("pushType");
                // A missing, non-String or empty pushType rejects the whole bundle with null.
                if (pushType instanceof String && !TextUtils.isEmpty((CharSequence) pushType)) {
                    FCMPushMessage message = new FCMPushMessage();
                    message.setPushType((String) pushType);
                    Object value = bundle.get("title");
                    String text;
                    if (value instanceof String) {
                        text = (String) value;
                    } else {
                        text = null;
                    }

                    // A missing or non-String title falls back to an empty string so setTitle
                    // never receives null; body, image and deepLink follow the same pattern.
                    if (text == null) {
                        text = "";
                    }

                    message.setTitle(text);
                    value = bundle.get("body");
                    if (value instanceof String) {
                        text = (String) value;
                    } else {
                        text = null;
                    }

                    if (text == null) {
                        text = "";
                    }

                    message.setBody(text);
                    value = bundle.get("image");
                    if (value instanceof String) {
                        text = (String) value;
                    } else {
                        text = null;
                    }

                    if (text == null) {
                        text = "";
                    }

                    message.setImage(text);
                    value = bundle.get("deepLink");
                    if (value instanceof String) {
                        text = (String) value;
                    } else {
                        text = null;
                    }

                    if (text == null) {
                        text = "";
                    }

                    message.setDeepLink(text);
                    return message;
                } else {
                    return null;
                }
            }
        }

        public final FCMPushMessage fromMap(Map<String, String> map) {
            if (map == null) {
                return null;
            } else {
                String pushType = map.get("pushType");
                // TextUtils.isEmpty also treats null as empty, so only a present, non-empty
                // pushType proceeds.
                if (pushType != null && !TextUtils.isEmpty(pushType)) {
                    FCMPushMessage message = new FCMPushMessage();
                    message.setPushType(pushType);
                    String text = map.get("title");

                    // Absent keys become empty strings, matching fromBundle, so both sources give
                    // the same message for the same data.
                    if (text == null) {
                        text = "";
                    }

                    message.setTitle(text);
                    text = map.get("body");

                    if (text == null) {
                        text = "";
                    }

                    message.setBody(text);
                    text = map.get("image");

                    if (text == null) {
                        text = "";
                    }

                    message.setImage(text);
                    text = map.get("deepLink");

                    if (text == null) {
                        text = "";
                    }

                    message.setDeepLink(text);
                    return message;
                } else {
                    return null;
                }
            }
        }
    }

    public FCMPushMessage() {
    }

    /**
     * Returns null for a null bundle or one without a usable pushType, so callers must check the
     * result.
     */
    public static final FCMPushMessage resolveFcmPush(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    /**
     * Map-based counterpart with the same null-result rules.
     */
    public static final FCMPushMessage resolveFcmPush(Map<String, String> map) {
        return Companion.fromMap(map);
    }
}
