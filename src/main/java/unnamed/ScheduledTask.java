/*
 * Cancellable task with a priority, attached to a request and a callback.
 */
package unnamed;

public interface ScheduledTask {
    void execute();

    Class getTaskClass();

    void attach(TaskRequest taskRequest, JobCallback jobCallback);

    void cancel();

    int getPriority();
}
