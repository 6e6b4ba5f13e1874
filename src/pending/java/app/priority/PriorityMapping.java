/*
 * Two-way mapping between Priority constants and integers: DEFAULT is 0, VERY_LOW is 1 and HIGHEST
 * is 2. The static block fills the reverse table from the forward map, so the two stay consistent.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0x00000000);
        priorityToValue.put(Priority.VERY_LOW, 0x00000001);
        priorityToValue.put(Priority.HIGHEST, 0x00000002);

        for (Priority priority : priorityToValue.keySet()) {
            // HashMap key order is unspecified; SparseArray.append still keeps the keys sorted
            // when they arrive out of order.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);

        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);

        if (priority == null) {
            // Any int outside 0 to 2, such as 3, ends here.
            throw new IllegalArgumentException(com.google.android.gms.measurement.internal.a_2.f(value,
                    "Unknown Priority for value "));
        }

        return priority;
    }
}
