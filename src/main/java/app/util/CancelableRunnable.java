/*
 * A Runnable that also exposes a cancel operation to its holder.
 */
package app.util;

public interface CancelableRunnable extends Runnable {
   void cancel();
}
