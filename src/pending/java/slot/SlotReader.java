/*
 * Group-level reader that opens or tests for a group by descriptor and skips a value.
 */
package slot;

import descriptors.Descriptor;
import serializers.KSerializer;

public interface SlotReader {
    void beginGroup(Descriptor descriptor);

    boolean hasGroup(Descriptor descriptor);

    void skipValue(Descriptor descriptor, int i, KSerializer kSerializer, Object obj);
}
