/*
 * Holds the remaining and maximum wait-to-unlock counts and converts them to and from a JSON
 * object string, so the state can be stored as text.
 */
package com.evlerio.reader.domain.cloud;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 待解锁状态
 *
 */
public final class WaitToUnlockState implements Serializable {
    // 剩余次数
    public int remainCount;

    // 最大次数
    public int maxCount;

    public WaitToUnlockState() {
    }

    /**
     * 从JSON字符串解析状态，解析失败时保持默认值。
     *
     * @param string JSON字符串
     */
    public WaitToUnlockState(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        try {
            // optInt yields 0 for a missing or non-numeric key, and the catch swallows malformed
            // JSON, leaving both counts at 0; for example {"remainCount":2} gives remainCount 2
            // and maxCount 0.
            JSONObject json = new JSONObject(string);
            this.remainCount = json.optInt("remainCount");
            this.maxCount = json.optInt("maxCount");
        } catch (Throwable e) {
            ;
        }
    }

    public final int getRemainCount() {
        return this.remainCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public String toString() {
        String string;
        try {
            // Writes the same keys the String constructor reads, so new
            // WaitToUnlockState(s.toString()) restores both counts; if building fails, an empty
            // object "{}" is returned, which parses back to zeros.
            JSONObject json = new JSONObject();
            json.put("remainCount", this.remainCount);
            json.put("maxCount", this.maxCount);
            string = json.toString();
            Intrinsics.checkNotNullExpressionValue(string, "{\n            val json =\u2026json.toString()\n        }");
        } catch (Throwable throwable) {
            string = (new JSONObject()).toString();
            Intrinsics.checkNotNullExpressionValue(string, "{\n            JSONObject().toString()\n        }");
        }

        return string;
    }


}
