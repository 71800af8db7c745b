/*
 * Fixed pairing of a string name with a value of any type, readable through public final fields or
 * getters.
 */
package app.util2;

public class NamedValue<T> {
    public final String name;
    public final T value;

    public NamedValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }
}
