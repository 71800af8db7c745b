package com.evlerio.core.diagnostic;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Writes values into a record that Logger keeps. The record's type is the type argument of the
 * subclass: new RecordFiller&lt;AppLaunchState&gt;() { ... } fills the open AppLaunchState.
 */
public abstract class RecordFiller<T> {

    public abstract void fillRecord(T record);

    @SuppressWarnings("unchecked")
    public final Class<T> getRecordClass() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != RecordFiller.class) {
            cls = cls.getSuperclass();
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<T>) type;
    }
}
