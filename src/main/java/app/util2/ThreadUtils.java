/*
 * Helpers for the calling thread's looper: addIdleCallback registers an IdleCondition as an idle
 * handler, and repeatWhile polls a condition on idle or after a timeout.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public abstract class ThreadUtils {
    public static final Thread currentThread() {
        return Thread.currentThread();
    }

    public static final void runNow(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    public final static void addIdleCallback(IdleCondition condition) {
        if (condition == null) {
            return;
        }
        // new Handler() binds to the calling thread's looper, so the idle handler lands on that
        // thread's queue; a thread without a looper cannot call this.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        return condition.shouldRepeat();
                    }
                });
            }
        });
    }

    public final static void repeatWhile(final IdleCondition condition, final int timeout) {
        if (condition == null) {
            return;
        }
        // Each round runs the check once, on the first idle pass or after timeout ms, whichever
        // comes first; done makes the later trigger a no-op, and a true condition starts a new
        // round.
        final Runnable check = new Runnable() {
            public boolean done = false;

            @Override
            public void run() {
                if (done) {
                    return;
                }
                done = true;
                if (condition.shouldRepeat()) {
                    repeatWhile(condition, timeout);
                }
            }
        };
        addIdleCallback(new IdleCondition() {
            @Override
            public boolean shouldRepeat() {
                check.run();
                return false;
            }
        });
        new Handler().postDelayed(check, timeout);
    }

    public static final void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
