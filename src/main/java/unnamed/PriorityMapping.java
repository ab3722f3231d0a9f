/*
 * Maps Priority values to integers and back. The static block fills a HashMap with three pairs,
 * then mirrors it into a SparseArray, so each lookup is the inverse of the other;
 * getValue(HIGHEST) gives 2, for example, and getPriority(2) gives HIGHEST.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);

        priorityByValue = new SparseArray<>();
        for (Priority priority : hashMap.keySet()) {
            priorityByValue.append(hashMap.get(priority), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer priorityValue = valueByPriority.get(priority);

        if (priorityValue == null) {
            Diagnostics.report(
                    priority,
                    "PriorityMapping is missing known Priority value ");
            // An unmapped priority is reported and then treated as 0, the DEFAULT value, instead
            // of failing.
            priorityValue = 0;
        }

        return priorityValue;
    }

    public static Priority getPriority(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            Assertions.fail("Unknown Priority for value " + priorityValue);
        }
        return priority;
    }
}
