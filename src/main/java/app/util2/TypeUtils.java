package app.util2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeUtils {
    /**
     * Returns the generic superclass just below stop. E.g. with C extends B and B extends
     * A<String>, (C, A) gives A<String>. Returns null if stop is absent or unparameterized.
     */
    @SuppressWarnings("unchecked")
    public static ParameterizedType findParameterizedSuperclass(Class base, Class stop) {
        if (base == null || stop == null)
            return null;

        Class c0 = base;
        Class c1 = c0.getSuperclass();
        while (c1 != null && !c1.equals(stop)) {
            c0 = c1;
            c1 = c0.getSuperclass();
        }
        Type type = c0.getGenericSuperclass();
        if (type instanceof ParameterizedType)
            return (ParameterizedType) type;
        else
            return null;
    }
}
