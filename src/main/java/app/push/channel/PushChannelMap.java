/*
 * Builds a table indexed by each c_2 constant's ordinal that maps four named constants to case
 * numbers 1 to 4; every other constant keeps the default 0, so a switch can branch on these
 * numbers.
 */
package app.push.channel;

/**
 * 推送通道映射关系<br>
 * 将 MiPush 的第三方推送通道类型映射为 switch 分支序号.
 */
public class PushChannelMap {

    /**
     * ASSEMBLE_PUSH_HUAWEI 1
     * ASSEMBLE_PUSH_FCM 2
     * ASSEMBLE_PUSH_COS 3
     * ASSEMBLE_PUSH_FTOS 4
     */
    public static final int[] $SwitchMap$com$xiaomi$mipush$sdk$c_2 = new int[com.xiaomi.mipush.sdk.c_2.values().length];

    static {
        // Each entry has its own try, so a constant missing from c_2 at run time leaves only its
        // own slot at 0 and the other entries still get filled.
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$c_2[com.xiaomi.mipush.sdk.c_2.ASSEMBLE_PUSH_HUAWEI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$c_2[com.xiaomi.mipush.sdk.c_2.ASSEMBLE_PUSH_FCM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$c_2[com.xiaomi.mipush.sdk.c_2.ASSEMBLE_PUSH_COS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$c_2[com.xiaomi.mipush.sdk.c_2.ASSEMBLE_PUSH_FTOS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
