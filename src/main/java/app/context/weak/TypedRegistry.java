/*
 * A Registry limited to Payload types, whose register method forwards to add.
 */
package app.context.weak;

import app.util2.Registry;

public class TypedRegistry<T extends Payload> extends Registry<T> {

    public void register(T handler) {
        add(handler);
    }

}
