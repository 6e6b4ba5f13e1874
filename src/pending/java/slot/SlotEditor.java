/*
 * Write-side counterpart that writes primitives, strings and serializer-encoded values. It opens
 * groups by descriptor and int, spawns child editors and readers, exposes its GroupTable and has a
 * finish() step.
 */
package slot;

import descriptors.Descriptor;
import serializers.KSerializer;
import tables.GroupTable;

public interface SlotEditor {
    void beginGroup(Descriptor descriptor, int i);

    SlotEditor child(Descriptor descriptor);

    void finish();

    GroupTable getGroupTable();

    SlotReader reader(Descriptor descriptor);

    void writeBoolean(boolean z);

    void writeByte(byte b);

    void writeChar(char c);

    void writeDouble(double d);

    void writeFloat(float f);

    void writeInt(int i);

    void writeLong(long j);

    void writeShort(short s);

    void writeString(String str);

    void writeValue(KSerializer kSerializer, Object obj);
}
