package app.util2;

/**
 * One value slot. A setter replaces the value and wakes every thread waiting in get(timeout).
 * get() does not wait: it returns null while nothing has been set.
 */
public class Registry<T> {
    private T value = null;
    private boolean hasValue = false;

    public synchronized void set(T value) {
        this.value = value;
        this.hasValue = true;
        notifyAll();
    }

    public void setValue(T value) {
        set(value);
    }

    public void put(T value) {
        set(value);
    }

    public void add(T value) {
        set(value);
    }

    public void bind(T value) {
        set(value);
    }

    public synchronized T get() {
        return value;
    }

    /**
     * Waits up to timeoutMillis for a value; null when none came in time or the wait was
     * interrupted.
     */
    public synchronized T get(long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long remaining = timeoutMillis;
        while (!hasValue && remaining > 0) {
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            remaining = deadline - System.currentTimeMillis();
        }
        return value;
    }

    public T getValue(long timeoutMillis) {
        return get(timeoutMillis);
    }

    public synchronized boolean hasValue() {
        return hasValue;
    }
}
