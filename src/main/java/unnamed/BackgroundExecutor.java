/*
 * Holds a shared static thread pool for background work and a per-instance task limit.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static final ThreadPoolExecutor executor;
    public int maxTasks;

    static {
        // Up to four threads are allowed, idle threads end after 60 seconds, and the queue is
        // unbounded.
        executor = new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public BackgroundExecutor() {
        // Each instance starts with a limit of 10.
        this.maxTasks = 10;
    }
}
