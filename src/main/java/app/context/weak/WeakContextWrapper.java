/*
 * Feature wrapper around a host that is also a Context. It keeps only a weak reference to the
 * host, so a null base context can be replaced by the host while the host is still reachable.
 */
package app.context.weak;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakContextWrapper extends FeatureContextWrapper {
    public final WeakReference<FeatureHost> hostRef;

    public WeakContextWrapper(FeatureHost host) {
        // The host must be a Context, or this cast throws ClassCastException.
        super((Context) host);

        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void setBaseContext(Context base) {
        if (base == null) {
            // Fall back to the weakly held host when no base context is given
            final Context context = (Context) hostRef.get();

            if (context != null) {
                super.setBaseContext(context);
            } else {
                super.setBaseContext(null);
            }
        } else {
            super.setBaseContext(base);
        }
    }
}
