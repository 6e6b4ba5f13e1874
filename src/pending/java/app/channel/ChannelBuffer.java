/*
 * Mutable holder pairing a BufferSink with an int size, without logic.
 */
package app.channel;

import app.buffer.BufferSink;

public final class ChannelBuffer {
    public BufferSink sink;
    public int size;
}
