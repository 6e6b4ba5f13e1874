/*
 * Produces a Bundle of saved state from one of three sources chosen by mode. Mode 0 delegates to
 * m_2.a. Mode 1 copies a map of lists into parcelable array-list entries. Any other mode first
 * writes current flow values and nested providers' bundles into the a3.s_2 state through D, then
 * turns its b map into key-value pairs for a6.d_2.Q.
 */
package d;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import m1.g_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import pi.q0_2;

public final class f_2 implements d9.c_2 {
    public final int a;
    public final Object b;

    public f_2(Object source, int mode) {
        this.a = mode;
        this.b = source;
    }

    @Override
    public final Bundle a() {
        int mode = this.a;
        Object source = this.b;
        switch (mode) {
            case 0:
                return m_2.a((m_2) source);
            case 1: {
                Map entries = ((g_2) source).b();
                Bundle result = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // A list that is already an ArrayList is stored as is. Any other list is
                    // copied, because putParcelableArrayList accepts only an ArrayList.
                    result.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
                }
                return result;
            }
            default: {
                a3.s_2 state = (a3.s_2) source;
                for (Map.Entry entry : (Set<Map.Entry>) mh.x_2.b0((LinkedHashMap) state.e).entrySet()) {
                    // Each flow's value is read when the bundle is produced, so every key gets
                    // that flow's latest value.
                    state.D(((MutableStateFlow) (q0_2) entry.getValue()).getValue(), (String) entry.getKey());
                }
                for (Map.Entry entry : (Set<Map.Entry>) mh.x_2.b0((LinkedHashMap) state.c).entrySet()) {
                    // Nested providers are asked for their own bundles at the same moment, and
                    // each result is stored under its key.
                    state.D(((d9.c_2) entry.getValue()).a(), (String) entry.getKey());
                }
                LinkedHashMap entries = (LinkedHashMap) state.b;
                Pair[] pairs = new Pair[0];
                // An empty map leaves pairs as a zero-length array instead of building a list.
                if (!entries.isEmpty()) {
                    ArrayList result = new ArrayList(entries.size());
                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        result.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) result.toArray(new Pair[0]);
                }
                // Example: entries a to 1 and b to 2 become the pairs (a, 1) and (b, 2), passed to
                // Q as a fresh array of length two.
                return a6.d_2.Q(Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
