/*
 * Holds a named Runnable with its deadline. The first constructor makes a one-shot task and the
 * second a repeating one with an interval; both set the deadline to
 * MiscUtilsKt.currentTimeSeconds() plus the given initial delay.
 */
package unnamed;

public final class DelayedTask {
    public DelayedTask(final String name, final int delay, final Runnable task) {
        this.runCount = 0;
        this.cancelled = false;
        this.type = 0;
        this.name = name;
        this.interval = 0;
        this.task = task;
        this.deadline = MiscUtilsKt.currentTimeSeconds() + delay;
    }

    public DelayedTask(final String name, final int initialDelay, final int realInterval, final Runnable task) {
        this.runCount = 0;
        this.cancelled = false;
        this.type = 1;
        this.name = name;
        this.interval = realInterval;
        this.task = task;
        this.deadline = MiscUtilsKt.currentTimeSeconds() + initialDelay;
    }

    // 0 for a one-shot task, 1 for a task repeated every interval.
    public final int type;
    public final String name;
    public final int interval;
    public final Runnable task;
    /**
     * Starts as the creation time plus the delay, so a delay of 5 at time 100 gives 105.
     */
    public long deadline;
    public long runCount;
    public boolean cancelled;
}
