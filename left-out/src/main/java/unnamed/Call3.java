/*
 * Contract for a cancellable request call, run at once or queued with a priority.
 */
package unnamed;

public interface Call3 {
    void cancel();

    Class getResponseClass();

    RequestInfo getRequest();

    void execute();

    void enqueue(LoadPriority priority, LoadCallback callback);
}
