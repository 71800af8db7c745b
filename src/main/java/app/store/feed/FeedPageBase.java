package app.store.feed;

import app.context.weak.FeatureHost;
import app.context.weak.Navigator;
import app.ui.page.PageBase;

/**
 * Adds wake, hide and reset-then-load hooks to a navigable page.
 */
public abstract class FeedPageBase extends PageBase implements Navigator {

	public FeedPageBase(FeatureHost context) {
		super(context);
	}

	abstract public void wakeUp();
	abstract public void disappear();
	abstract public void resetAndLoad();
}
