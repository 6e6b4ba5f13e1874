/*
 * Read-side cursor that returns primitives, strings and serializer-decoded values. It can descend
 * into a child cursor per descriptor and hands out a SlotWriter for a descriptor.
 */
package slot;

import descriptors.Descriptor;
import serializers.KSerializer;

public interface SlotCursor {

    SlotCursor child(Descriptor descriptor);

    int indexOf(Descriptor descriptor);

    boolean isPresent();

    boolean readBoolean();

    byte readByte();

    char readChar();

    double readDouble();

    float readFloat();

    int readInt();

    long readLong();

    short readShort();

    String readString();

    Object readValue(KSerializer kSerializer);

    SlotWriter writer(Descriptor descriptor);
}
