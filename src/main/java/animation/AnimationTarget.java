/*
 * Abstract base that binds an animated object of type T to numeric properties that can be read and
 * written, and keeps per-property speeds and double values alongside. Each instance takes a
 * descending id and a Handler for the thread that built it. update and post run work inline when
 * the caller is already on that handler's thread, and post it otherwise. updateProperty feeds a
 * property's AnimInfo and, on a non-zero result, stores that result with setDoubleValue and arms a
 * 500 ms DelayedRunnable that may reset it to 0.
 */
package animation;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unchecked")
public abstract class AnimationTarget<T> {

    public boolean isRunning() {
        return true;
    }

    public float getDefaultSpeed() {
        return 1f;
    }

    public void setTracking(boolean track) {
    }

    public abstract T getTarget();

    /**
     * Shared by all instances, and decrementAndGet counts down from Integer.MAX_VALUE, so the
     * first target gets 2147483646 and the next gets 2147483645.
     */
    public static AtomicInteger idCounter = new AtomicInteger(Integer.MAX_VALUE);

    /**
     * Float.MAX_VALUE marks this as unset; getSpeed returns it only once it holds some other
     * value.
     */
    public float defaultValue = Float.MAX_VALUE;

    /**
     * Static, so every target shares it, and it is keyed only by property name.
     */
    public static Map<String, l.b.q.a> propertyCache = new ArrayMap<>();

    public Handler handler;

    public l.b.n.e_2 tracker = new l.b.n.e_2(this);

    /**
     * Assigned during field initialisation, before any constructor body runs, so subclass
     * constructors can already call getId.
     */
    public final Integer id = idCounter.decrementAndGet();

    public long frameTime;

    public final l.b.n.b updater;

    public static final ConcurrentHashMap<Long, Handler> HANDLERS = new ConcurrentHashMap<>();

    public AnimationTarget() {
        updater = new l.b.n.b();
        // The handler uses the constructing thread's looper, or the main looper if that thread has
        // none; runOnHandler compares against it.
        handler = obtainHandler();
        // default speeds keyed by property id
        setSpeedFor(0.1f, 9, 10, 11);
        // The tags are stored as Integer keys, so getSpeed(Integer) finds them directly, while a
        // property object finds them only through getPropertyId. propertySpeeds already exists
        // here because field initialisers run before the constructor body.
        setSpeedFor(0.00390625f, 4, 14, 7, 8);
        setSpeedFor(0.002f, 2, 3);
    }

    public static class DelayedRunnable implements Runnable {

        public AnimInfo info;

        public WeakReference<AnimationTarget> targetRef;

        public l.b.q.a property;

        public DelayedRunnable(AnimInfo info) {
            this.info = info;
        }

        public void schedule(AnimationTarget target, l.b.q.a property) {
            // The weak reference is reused when it already points at this target, and because it
            // is weak the queued task does not keep the target reachable.
            if (targetRef == null || targetRef.get() != target) {
                targetRef = new WeakReference<>(target);
            }
            this.property = property;
            // Removing before posting debounces the task: each call moves the run to 500 ms after
            // the latest schedule, so a steady stream of updates keeps postponing the reset.
            target.handler.removeCallbacks(this);
            target.handler.postDelayed(this, 500);
        }

        @Override
        public void run() {
            // This is null once the target has been collected, and then nothing runs.
            AnimationTarget target = targetRef.get();
            if (target != null) {
                // The value is zeroed only when the tracker's s check on the property is false;
                // the animState c call happens in either case.
                if (!target.getTracker().s(property)) {
                    target.setDoubleValue(property, 0);
                }
                info.animState.c();
            }
        }
    }
    public static class AnimInfo {
        public l.b.s.f_2 animState = new l.b.s.f_2();
        public DelayedRunnable delayedTask = new DelayedRunnable(this);
    }

    public void setDelta(long time) {
        frameTime = time;
    }

    public boolean canUpdate(long deltaTime) {
        return l.b.s.a.e(frameTime, deltaTime);
    }

    public int getId() {
        return id;
    }

    public l.b.n.e_2 getTracker() {
        return tracker;
    }

    public boolean isTargetValid() {
        return true;
    }

    public void update(long frameTime, long delta) {
        // The updater first receives this target and the timing through a, and is then run as a
        // Runnable on this target's handler thread.
        updater.a(this, frameTime, delta);
        runOnHandler(updater);
    }

    /**
     * Synchronized so that two threads missing the same id cannot both build and store a Handler.
     * The looper comes from the caller, so the id passed should be the caller's own thread id, as
     * obtainHandler does.
     */
    public synchronized static Handler getHandlerForId(long id) {
        Handler h = HANDLERS.get(id);
        if (h == null) {
            Looper l = Looper.myLooper();
            if (l == null) {
                l = Looper.getMainLooper();
            }
            h = new Handler(l);
            HANDLERS.put(id, h);
        }
        return h;
    }

    public static Handler obtainHandler() {
        long threadId = Thread.currentThread().getId();
        // Unlocked fast path; the synchronized create runs only on a miss.
        Handler h = HANDLERS.get(threadId);
        return h != null ? h : getHandlerForId(threadId);
    }

    public void post(Runnable r) {
        runOnHandler(r);
    }

    public void runOnHandler(Runnable r) {
        // A matching looper means the caller is on the handler's thread, so the runnable finishes
        // before this returns; otherwise it runs later, in posting order.
        if (handler.getLooper() == Looper.myLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public AnimationTarget setSpeedFor(float speed, int... tags) {
        for (int tag : tags) {
            propertySpeeds.put(tag, speed);
        }
        return this;
    }

    public float getValueById(int tag) {
        l.b.q.a property = getPropertyById(tag);
        return getValue(property);
    }

    public float getValue(l.b.q.a property) {
        T target = getTarget();
        if (target != null) {
            return property.e(target);
        }
        // Float.MAX_VALUE doubles as the no-target result, and setValue skips that value, so it is
        // never written back.
        return Float.MAX_VALUE;
    }

    public int getIntValue(l.b.q.b property) {
        T target = getTarget();
        if (target != null) {
            return property.b(target);
        }
        return Integer.MAX_VALUE;
    }

    public void setValue(l.b.q.a property, float value) {
        T target = getTarget();
        if (target != null && value != Float.MAX_VALUE) {
            property.g(target, value);
        }
    }

    public void setIntValue(l.b.q.b property, int value) {
        T target = getTarget();
        // Integer.MAX_VALUE is the matching sentinel for int properties and is never written.
        if (target != null && value != Integer.MAX_VALUE) {
            property.c(target, value);
        }
    }

    public void setDoubleValueById(int tag, double value) {
        // The float sentinel, widened to double, is never stored, so getDoubleValueById keeps
        // returning the older value, or 0 if there was none.
        if (value != Float.MAX_VALUE) {
            doubleValues.put(tag, value);
        }
    }

    public void setDoubleValue(l.b.q.a property, double value) {
        // The key is the name's hashCode, so properties with equal names share one slot, in the
        // same key space as raw tags.
        setDoubleValueById(property.getName().hashCode(), value);
    }

    public double getDoubleValueById(int tag) {
        Double value = doubleValues.get(tag);
        return value != null ? value : 0;
    }

    public double getDoubleValue(l.b.q.a property) {
        return getDoubleValueById(property.getName().hashCode());
    }

    public abstract l.b.q.a getPropertyById(int tag);

    public abstract int getPropertyId(l.b.q.a property);

    public float getSpeed(Object tag) {
        // Lookup order is the tag itself, then for a property its getPropertyId (skipped when it
        // is -1), then defaultValue if set, then getDefaultSpeed. Example: after the constructor,
        // getSpeed(Integer.valueOf(2)) gives 0.002, and an unknown tag with no defaultValue gives
        // 1.
        Float speed = propertySpeeds.get(tag);
        if (speed == null && tag instanceof l.b.q.a) {
            int tagId = getPropertyId((l.b.q.a) tag);
            if (tagId != -1) {
                speed = propertySpeeds.get(tagId);
            }
        }
        if (speed != null) {
            return speed;
        }
        if (defaultValue != Float.MAX_VALUE) {
            return defaultValue;
        }
        return getDefaultSpeed();
    }

    public boolean isIntProperty(l.b.q.a property) {
        return property instanceof l.b.q.b;
    }

    public l.b.q.a getProperty(String key, Class<?> valueType) {
        l.b.q.a property = propertyCache.get(key);
        // The first call decides the type: getProperty("x", int.class) followed by
        // getProperty("x", float.class) returns the int-typed property both times.
        if (property == null) {
            property = (valueType == int.class || valueType == Integer.class) ? new l.b.q.d_2(key) : new l.b.q.e_2(key);
            propertyCache.put(key, property);
        }
        return property;
    }

    public Map<l.b.q.a, AnimInfo> animInfos = new ArrayMap<>();

    public final AnimInfo getAnimInfo(l.b.q.a property) {
        // One AnimInfo per property, created lazily and reused, so its state and DelayedRunnable
        // persist across updates.
        AnimInfo info = animInfos.get(property);
        if (info == null) {
            info = new AnimInfo();
            animInfos.put(property, info);
        }
        return info;
    }

    public SparseArray<Double> doubleValues = new SparseArray<>();

    public Map<Object, Float> propertySpeeds = new ArrayMap<>();

    /**
     * Feeds deltaT into the property's tracker and, when the tracker reports a
     * non-zero result, stores it as the property's double value and schedules its reset.
     *
     * @param property property which needs be updated
     * @param deltaT value passed to the property's tracker
     */
    public void updateProperty(l.b.q.a property, double deltaT) {
        AnimInfo info = getAnimInfo(property);
        info.animState.h(deltaT);
        float delta = info.animState.g(0);
        if (delta != 0) {
            // This is rescheduled on every non-zero result, so the reset fires 500 ms after the
            // last non-zero one.
            info.delayedTask.schedule(this, property);
            setDoubleValue(property, delta);
        }
    }

}
