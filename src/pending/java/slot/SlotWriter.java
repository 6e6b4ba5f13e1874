/*
 * Indexed access tied to groups. Apart from endGroup, groupSize and getGroupTable, each method
 * fetches one value at an int position under a Descriptor or a SlotSource, as a primitive, string,
 * cursor or serializer-decoded object.
 */
package slot;

import descriptors.Descriptor;
import serializers.KSerializer;
import sources.SlotSource;
import tables.GroupTable;

public interface SlotWriter {
    void endGroup(Descriptor descriptor);

    GroupTable getGroupTable();

    int groupSize(Descriptor descriptor);

    boolean readBoolean(Descriptor descriptor, int i);

    byte readByte(SlotSource slotSource, int i);

    char readChar(SlotSource slotSource, int i);

    SlotCursor readCursor(SlotSource slotSource, int i);

    double readDouble(Descriptor descriptor, int i);

    float readFloat(SlotSource slotSource, int i);

    int readInt(Descriptor descriptor, int i);

    long readLong(Descriptor descriptor, int i);

    Object readNullableValue(Descriptor descriptor, int i, KSerializer kSerializer, Object obj);

    short readShort(SlotSource slotSource, int i);

    String readString(Descriptor descriptor, int i);

    Object readValue(Descriptor descriptor, int i, KSerializer kSerializer, Object obj);
}
