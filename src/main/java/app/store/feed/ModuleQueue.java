/*
 * Hands off Module batches between threads: producers enqueue and finally call finish, while a
 * consumer drains whole batches with take, all under the queue's monitor.
 */
package app.store.feed;

import com.evlerio.reader.ui.store.data.cms.Module;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ModuleQueue {
	public boolean finished = false;
	public boolean failed = false;
	public LinkedList<Module> pending = new LinkedList<>();

	/**
	 * Returns 0 while modules remain or may still arrive; once finished and drained, it returns 1
	 * if failed and -1 otherwise.
	 */
	public int getState() {
		synchronized (this) {
			if (finished && pending.isEmpty())
				return failed ? 1 : -1;
			return 0;
		}
	}

	public List<Module> take() {
		for (; ; ) {
			synchronized (this) {
				if (!pending.isEmpty()) {
					LinkedList<Module> items = pending;
					pending = new LinkedList<>();
					return items;
				}
				if (finished)
					return Collections.emptyList();
				try {
					// Waits at most 50 ms per round, so take returns an empty list only after
					// finish with nothing pending.
					wait(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void enqueue(List<Module> items) {
		if (items.isEmpty())
			return;
		synchronized (this) {
			// Batches that arrive after finish are dropped.
			if (finished || failed)
				return;
			pending.addAll(items);
			notify();
		}
	}

	public void finish(boolean failed) {
		synchronized (this) {
			finished = true;
			this.failed = failed;
			notifyAll();
		}
	}
}
