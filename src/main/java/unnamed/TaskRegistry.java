/*
 * Keeps one handle per task key and, under the class lock, flags any existing handle for the key
 * as cancelled before starting the replacement; forceExecuteTask does not put the new task into
 * the map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry {

    public static final ConcurrentHashMap<String, TaskHandle> activeTasks = new ConcurrentHashMap<>();

    public static synchronized void forceExecuteTask(@NonNull Task2 task) {
        TaskHandle oldTask = activeTasks.remove(task.getKey());
        if (oldTask != null) {
            oldTask.cancelled = true;
        }
        task.start();
        task.getKey();
    }
}
