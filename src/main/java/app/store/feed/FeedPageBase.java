/*
 * Abstract page base that adds three lifecycle hooks to ManagedStub and Navigator; ModuleListPage
 * implements them.
 */
package app.store.feed;

import app.context.weak.FeatureHost;
import app.context.weak.Navigator;
import app.util3.ui.ManagedStub;

public abstract class FeedPageBase extends ManagedStub implements Navigator {

	public FeedPageBase(FeatureHost context) {
		super(context);
	}

	abstract public void wakeUp();
	abstract public void disappear();
	abstract public void resetAndLoad();
}
