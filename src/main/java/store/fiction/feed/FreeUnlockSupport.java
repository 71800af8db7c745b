/*
 * Declares three flags reporting which free-unlock modes an implementer supports.
 */
package store.fiction.feed;

public interface FreeUnlockSupport {
    /**
     * 是否支持广告解锁
     */
    boolean supportAdUnlock();

    /**
     * 是否支持等待解锁
     */
    boolean supportWaitToUnlock();

    boolean isLimitedFree();
}
