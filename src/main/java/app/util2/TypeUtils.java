/*
 * Returns the generic superclass of the class in base's chain that directly extends stop, so for
 * Foo extends Holder<String> a call with (Foo.class, Holder.class) gives Holder<String>; when stop
 * is not an ancestor, null is returned.
 */
package app.util2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeUtils {
    @SuppressWarnings("unchecked")
    public static ParameterizedType findParameterizedSuperclass(Class base, Class stop) {
        if (base == null || stop == null)
            return null;

        Class current = base;
        Class superclass = current.getSuperclass();
        while (superclass != null && !superclass.equals(stop)) {
            current = superclass;
            superclass = current.getSuperclass();
        }
        Type type = current.getGenericSuperclass();
        if (type instanceof ParameterizedType)
            return (ParameterizedType) type;
        else
            return null;
    }
}
