/*
 * GradientDrawable whose subclasses react to press changes and supply their own ConstantState, so
 * copies made from that state are built by the subclass through createDrawable. The default
 * constructor stores GradientDrawable's own ConstantState as the delegate. The copy constructor
 * builds a new drawable from that delegate and takes its size, and for GradientDrawable delegates
 * also its corner radius, shape and color.
 */
package drawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public abstract class StatefulGradientDrawable extends GradientDrawable {

    /**
     * -1 follows the Drawable convention for no intrinsic size; only the copy constructor sets
     * real values.
     */
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    public DrawableState state;

    public abstract DrawableState createState();

    public abstract void onPressed();

    public abstract void onReleased();

    public StatefulGradientDrawable() {
        // createState runs inside this constructor, before subclass field initialisers, so it can
        // rely only on its arguments or static data.
        state = createState();
        state.setDelegate(super.getConstantState());
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // Super's result is returned unchanged. Example: {state_enabled, state_pressed} calls
        // onPressed and {state_enabled} calls onReleased, so onReleased fires on every state
        // change that lacks the pressed state.
        boolean handled = super.onStateChange(stateSet);
        boolean pressed = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed)
                pressed = true;
        }
        if (pressed)
            onPressed();
        if (!pressed)
            onReleased();
        return handled;
    }

    @Override
    public ConstantState getConstantState() {
        // Returning the custom state routes newDrawable calls to createDrawable instead of to
        // GradientDrawable's own copy logic.
        return state;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    public static abstract class DrawableState extends Drawable.ConstantState {

        public ConstantState delegate;

        public void setDelegate(ConstantState delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean canApplyTheme() {
            return delegate.canApplyTheme();
        }

        @Override
        public int getChangingConfigurations() {
            return delegate.getChangingConfigurations();
        }

        @Override
        public Drawable newDrawable() {
            // Without a delegate there is nothing to copy, so null is returned.
            return delegate == null ? null : createDrawable(null, null, this);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return delegate == null ? null : createDrawable(res, null, this);
        }

        @Override
        public Drawable newDrawable(Resources res, Resources.Theme theme) {
            return delegate == null ? null : createDrawable(res, theme, this);
        }

        public abstract Drawable createDrawable(Resources res, Resources.Theme theme, DrawableState state);
    }

    public StatefulGradientDrawable(Resources r, Resources.Theme theme, DrawableState state) {
        Drawable delegateCopy;
        // Picks the newDrawable overload that matches which of r and theme are present.
        if (r == null)
            delegateCopy = state.delegate.newDrawable();
        else if (theme == null)
            delegateCopy = state.delegate.newDrawable(r);
        else delegateCopy = state.delegate.newDrawable(r, theme);
        // This also overwrites the delegate on the passed-in state, so that state and the new one
        // share the copy's ConstantState.
        state.delegate = delegateCopy.getConstantState();
        this.state = createState();
        this.state.setDelegate(state.delegate);

        intrinsicWidth = delegateCopy.getIntrinsicWidth();
        intrinsicHeight = delegateCopy.getIntrinsicHeight();

        // Only a GradientDrawable delegate has shape, corners and color to copy; any other
        // delegate leaves this drawable's defaults.
        if (delegateCopy instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) delegateCopy;
            setCornerRadius(gd.getCornerRadius());
            setShape(gd.getShape());
            setColor(gd.getColor());
        }
    }
}
