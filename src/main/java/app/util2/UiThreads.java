/*
 * Moves work onto the Android main thread through MAIN_HANDLER. submitToMain posts a FutureTask
 * that logs failures; callOnMainBlocking calls in place on the main thread and otherwise waits on
 * that future, and callOnMainUninterruptibly retries through interrupts. cancelOnMain removes only
 * runnables posted directly with postToMain or postToMainDelayed.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.core.diagnostic.LogLevel;

import com.evlerio.core.diagnostic.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class UiThreads {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final <T> T callOnMainBlocking(Callable<T> callable) throws InterruptedException {
        T result = null;
        try {
            // Calling in place avoids posting to the queue and then blocking the very thread that
            // must drain it.
            if (isMainThread()) {
                if (callable != null) {
                    result = callable.call();
                }
            } else {
                result = submitToMain(callable).get();
            }
        } catch (ExecutionException e) {
            // Callers get failures as RuntimeException: off the main thread the error arrives
            // wrapped in ExecutionException, while on it the error is wrapped directly.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static final <T> T callOnMainUninterruptibly(Callable<T> callable) {
        // Off the main thread each retry posts a new task while the one posted before the
        // interrupt still runs, so the callable may run more than once.
        while (true) {
            try {
                return callOnMainBlocking(callable);
            } catch (InterruptedException e) {
            }
        }
    }

    public static final void cancelOnMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static final Thread getMainThread() {
        return Looper.getMainLooper().getThread();
    }

    public static final boolean isMainThread() {
        return Thread.currentThread() == getMainThread();
    }

    public static final <T> Future<T> submitToMain(Callable<T> callable) {
        // A null callable yields an already-done future whose get returns null at once.
        if (callable == null) {
            return new Future<T>() {
                public boolean cancel(boolean mayInterruptIfRunning) {
                    return false;
                }

                public T get() throws InterruptedException, ExecutionException {
                    return null;
                }

                public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                    return null;
                }

                public boolean isCancelled() {
                    return false;
                }

                public boolean isDone() {
                    return true;
                }
            };
        }
        FutureTask<T> futureTask = new FutureTask<T>(callable) {
            @Override
            public void setException(Throwable throwable) {
                super.setException(throwable);
                Logger.get().log(LogLevel.ERROR, UiThreads.class.getSimpleName(), "An exception occurs!", throwable);
            }
        };
        // The task is posted even from the main thread, so it runs on a later pass of the loop.
        MAIN_HANDLER.post(futureTask);
        return futureTask;
    }

    public static final void runOnMain(final Runnable runnable) {
        Callable<Void> callable = new Callable<Void>() {
            public Void call() throws Exception {
                if (runnable != null) {
                    runnable.run();
                }
                return null;
            }
        };
        // On the main thread the runnable runs before this returns; elsewhere it is posted and the
        // call does not wait. The posted object is a wrapper, so cancelOnMain cannot remove it.
        if (isMainThread()) {
            callOnMainUninterruptibly(callable);
        } else {
            submitToMain(callable);
        }
    }

    public static final void postToMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.post(runnable);
    }

    public static final void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public final static void addMainIdleCallback(final IdleCondition condition) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.addIdleCallback(condition);
            }
        });
    }
}
