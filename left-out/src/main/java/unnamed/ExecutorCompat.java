/*
 * Returns the executor that runs tasks on the context's main thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class ExecutorCompat {

  public static Executor mainExecutor(Context context) {
    return context.getMainExecutor();
  }
}
