/*
 * Holds a string array, exposed both as a public field and through a getter.
 */
package app.fiction.data;

public class StringArrayHolder {

    public final String[] values;

    public StringArrayHolder(String key, String[] values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }

}
