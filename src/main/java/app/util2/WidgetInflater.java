/*
 * LayoutInflater that resolves unqualified tag names by trying android.widget., android.webkit.
 * and android.app. in turn before the base lookup; cloneInContext returns the same subclass so
 * cloned inflaters keep this search.
 */
package app.util2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class WidgetInflater extends LayoutInflater {
    public static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};


    public WidgetInflater(Context context) {
        super(context);
    }

    public WidgetInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new WidgetInflater(this, newContext);
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs)
            throws ClassNotFoundException {
        // "WebView" fails as android.widget.WebView and is created as android.webkit.WebView; a
        // name found under none of the prefixes goes to the base class, which tries android.view.
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }

        return super.onCreateView(name, attrs);
    }
}
