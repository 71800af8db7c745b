/*
 * Starts an AsyncTask on the shared thread pool executor from Honeycomb on, so tasks can run in
 * parallel, and uses plain execute on older releases.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

@SuppressLint({"NewApi"})
public abstract class AsyncTaskCompat {
   public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> task, Params... params) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
      } else {
         task.execute(params);
      }

   }
}
