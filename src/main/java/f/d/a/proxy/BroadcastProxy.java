/*
 * Keeps weak references to listener objects, grouped by interface name, and builds dynamic proxies
 * that pass each interface call to all registrants that are still reachable. register and
 * unregister change the shared registry while holding its lock. getInstances takes a snapshot and
 * drops references that were cleared. The registry holds no strong reference, so an object
 * released elsewhere can be collected and then stops receiving calls.
 */
package f.d.a.proxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class BroadcastProxy {

    /**
     * Keyed by the interface's binary name. A list can hold the same object more than once if it
     * was registered twice.
     */
    public static final HashMap<String, LinkedList<WeakReference<?>>> registry = new HashMap<String, LinkedList<WeakReference<?>>>();

    public static Object defaultValue(Method method) {
        return defaultValueFor(method);
    }

    // Returns a proxy that forwards every call to all live instances registered for the interface
    public static <T> T createProxy(final Class<T> clazz) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Each call takes a fresh snapshot, so a listener can register or unregister
                // during dispatch without disturbing this loop.
                List<T> instances = getInstances(clazz);
                if (instances != null) {
                    for (T instance : instances) {
                        // Return values are discarded. If one instance throws, the loop stops and
                        // later instances are not called.
                        method.invoke(instance, args);
                    }
                }

                // The caller always gets a default value, never a registrant's result. A null for
                // a primitive return type would fail on unboxing, which is why zeros are returned.
                return defaultValue(method);
            }
        };

        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler);
    }

    // Zero value for primitive and boxed return types, null for anything else
    public static Object defaultValueFor(Method method) {
        Class<?> returnType = method.getReturnType();
        if (returnType == null) {
            return null;
        }
        // For example, a method returning int yields Integer 0 and one returning boolean yields
        // FALSE; void and object return types reach the final null.
        if (returnType == boolean.class || returnType == Boolean.class) {
            return Boolean.FALSE;
        }
        if (returnType == byte.class || returnType == Byte.class) {
            return (byte) 0;
        }
        if (returnType == char.class || returnType == Character.class) {
            return '\0';
        }
        if (returnType == short.class || returnType == Short.class) {
            return (short) 0;
        }
        if (returnType == int.class || returnType == Integer.class) {
            return 0;
        }
        if (returnType == long.class || returnType == Long.class) {
            return 0L;
        }
        if (returnType == float.class || returnType == Float.class) {
            return 0.0F;
        }
        if (returnType == double.class || returnType == Double.class) {
            return 0.0;
        }
        return null;
    }

    public static <T> List<T> getInstances(Class<T> clazz) {
        synchronized (registry) {
            String clazzName = clazz.getName();
            List<WeakReference<?>> refs = registry.get(clazzName);

            List<T> result = new LinkedList<T>();

            // An absent or empty entry is removed from the map, so names with no registrants do
            // not pile up.
            if (refs == null || refs.isEmpty()) {
                registry.remove(clazzName);
                return result;
            }

            Iterator<WeakReference<?>> it = refs.iterator();
            while (it.hasNext()) {
                WeakReference<?> ref = it.next();
                Object instance = ref.get();
                // Cleared references are pruned while reading, so the lists do not grow with dead
                // entries.
                if (instance == null) {
                    it.remove();
                } else {
                    result.add((T) instance);
                }
            }

            return result;
        }
    }

    public static <T, K extends T> void register(Class<T> clazzKey, K key) {
        synchronized (registry) {
            String clazzName = clazzKey.getName();
            LinkedList<WeakReference<?>> refs = registry.get(clazzName);
            if (refs == null) {
                refs = new LinkedList<WeakReference<?>>();
                registry.put(clazzName, refs);
            }

            // There is no duplicate check: registering the same object twice makes it receive each
            // call twice.
            refs.add(new WeakReference<T>(key));
        }
    }


    public static <T, K extends T> void unregister(Class<T> clazzKey, K key) {
        synchronized (registry) {
            String clazzName = clazzKey.getName();
            LinkedList<WeakReference<?>> refs = registry.get(clazzName);
            if (refs == null || refs.isEmpty()) {
                registry.remove(clazzName);
                return;
            }

            Iterator<WeakReference<?>> it = refs.iterator();
            while (it.hasNext()) {
                WeakReference<?> reference = it.next();
                // The comparison is by identity, so every reference to this exact object is
                // removed along with any cleared ones. An equal but distinct object stays
                // registered.
                if (reference.get() == null || reference.get() == key) {
                    it.remove();
                }
            }

            if (refs.isEmpty()) {
                registry.remove(clazzName);
            }
        }
    }
}
