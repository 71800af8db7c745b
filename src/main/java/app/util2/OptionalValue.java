/*
 * Holder that tracks whether a value was set separately from the value itself, so a set null
 * differs from no value.
 */
package app.util2;

public class OptionalValue<T> {
    public boolean hasValue;
    public T value;

    public OptionalValue() {
        this.value = null;
        this.hasValue = false;
    }

    public OptionalValue(T value) {
        this.value = value;
        this.hasValue = true;
    }

    public void clear() {
        this.value = null;
        this.hasValue = false;
    }

    /**
     * True only when set and equal: two nulls match, a null and a non-null never match, and
     * otherwise equals decides.
     */
    public boolean holdsValue(T value) {
        if (!this.hasValue) {
            return false;
        }
        if (this.value == null || value == null) {
            return this.value == value;
        }
        return this.value.equals(value);
    }

    public T getValue() {
        return this.value;
    }

    public boolean hasValue() {
        return hasValue;
    }

    /**
     * A set null is returned as null, not as otherValue.
     */
    public T orElse(T otherValue) {
        return hasValue ? value : otherValue;
    }

    public boolean isSet() {
        return this.hasValue;
    }

    public void setValue(T value) {
        this.value = value;
        this.hasValue = true;
    }

    public void copyFrom(OptionalValue<T> optionalValue) {
        this.value = optionalValue.value;
        this.hasValue = optionalValue.hasValue;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        OptionalValue optionalValue = (OptionalValue) obj;
        // Two set holders compare their values through holdsValue; otherwise they are equal only
        // when both are unset.
        if (this.hasValue && optionalValue.hasValue) {
            return holdsValue((T) optionalValue.value);
        }
        return this.hasValue == optionalValue.hasValue;
    }
}
