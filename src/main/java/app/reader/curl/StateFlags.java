/*
 * Keeps a bit mask in which setting some bits clears others they exclude. Removing bits restores
 * 0x01 when none of 0x02, 0x04 or 0x08 remains. updateFlags applies an add, then a remove, and
 * reports whether the mask changed.
 */
package app.reader.curl;

// StateFlags — 位域状态标记管理器。使用整数位标志表示当前状态，
// 添加标志时清除与之互斥的标志，提供 updateFlags、hasFlags、addFlags、removeFlags 等方法。
public class StateFlags {
    // 当前标志位掩码，初始为 0x01 | 0x80。
    public int flags = 129;

    public StateFlags() {
        flags = 129;
    }

    // 添加标志，并按传入的标志清除互斥的标志。
    public final void addFlags(int mode) {
        if (mode == 0) {
            return;
        }
        // The new bits are set before the exclusions run, so passing 0x01|0x04 together ends with
        // both cleared, since each branch clears the other.
        flags |= mode;

        if ((mode & 0x01) == 0x01) {
            flags &= (~0x04);
            flags &= (~0x20);
            flags &= (~0x08);
        }

        if ((mode & 0x02) == 0x02) {
            flags &= (~0x01);
        }

        if ((mode & 0x04) == 0x04) {
            flags &= (~0x01);
            flags &= (~0x10);
            flags &= (~0x08);
            flags &= (~0x40);
        }

        if ((mode & 0x08) == 0x08) {
            flags &= (~0x01);
            flags &= (~0x04);
            flags &= (~0x10);
            flags &= (~0x40);
        }

        if ((mode & 0x10) == 0x10) {
            flags &= (~0x04);
            flags &= (~0x08);
        }

        if ((mode & 0x40) == 0x40) {
            flags &= (~0x04);
            flags &= (~0x08);
        }
    }

    // 更新标志。
    public boolean updateFlags(int addFlags, int removeFlags) {
        int oldFlags = flags;

        addFlags(addFlags);
        removeFlags(removeFlags);

        return (flags != oldFlags);
    }

    // 是否包含标志。
    public boolean hasFlags(int mode) {
        // A mode of 0 always matches; with several bits, all must be set.
        return ((flags & mode) == mode);
    }

    // 删除标志；若 0x04、0x08、0x02 均未设置则补回 0x01。
    public final void removeFlags(int mode) {
        if (mode == 0) {
            return;
        }

        flags &= ~mode;

        if (!hasFlags(0x04) &&
                !hasFlags(0x08) &&
                !hasFlags(0x02)) {
            // Example: from the initial 0x81, addFlags(0x04) gives 0x84. removeFlags(0x04) then
            // leaves 0x80, so 0x01 is added back, giving 0x81 again.
            addFlags(0x01);
        }
    }

    // 获取标志位。
    public int getFlags() {
        return flags;
    }
}
