/*
 * Executor whose mode chooses where tasks run: 0 starts a new thread per task, 1 posts to
 * CornerShape.mainHandler(), and anything else runs the task inline on the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadOrMainExecutor implements Executor {

    public final int mode;

    public ThreadOrMainExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                new Thread(runnable).start();
                break;
            case 1:
                CornerShape.mainHandler().post(runnable);
                break;
            default:
                runnable.run();
        }

    }
}
