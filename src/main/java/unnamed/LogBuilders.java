package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflation helper of the list adapters. */
public final class LogBuilders {
    private LogBuilders() {
    }

    /** Inflates layout with the context of parent. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The ordinal of a registration status value (values run from 1, so 0 stands for none). */
    public static int toOrdinal(int status) {
        return status - 1;
    }

    /** The registration status values 1..count, in ordinal order. */
    public static int[] statusValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
