/*
 * Exposes a protobuf message as an InputStream that serializes lazily. The message is held until
 * the first read. That read either writes it straight into the caller's array or copies it into a
 * ByteArrayInputStream, and clears message so later calls read only from buffer. Once both fields
 * are null, reads return -1 and available() returns 0.
 */
package app.proto.io;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.u_2;
import com.google.protobuf.w_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import kf.SizedInput;

public final class ProtoInputStream extends InputStream implements SizedInput {
   public MessageLite message;
   public final Parser parser;
   public ByteArrayInputStream buffer;

   public ProtoInputStream(MessageLite message, Parser parser) {
      this.message = message;
      this.parser = parser;
   }

   @Override
   public int available() {
      // Before any read this is the full serialized size; afterwards it is what the buffer still
      // holds.
      MessageLite messageX = this.message;
      if (messageX != null) {
         return messageX.getSerializedSize();
      } else {
         ByteArrayInputStream bufferX = this.buffer;
         return bufferX != null ? bufferX.available() : 0;
      }
   }

   @Override
   public int read() {
      MessageLite messageX = this.message;
      // Any single-byte read first turns the whole message into buffer.
      if (messageX != null) {
         this.buffer = new ByteArrayInputStream(messageX.toByteArray());
         this.message = null;
      }

      ByteArrayInputStream bufferX = this.buffer;
      return bufferX != null ? bufferX.read() : -1;
   }

   @Override
   public int read(byte[] dest, int off, int len) throws IOException {
      MessageLite messageX = this.message;
      if (messageX != null) {
         int size = messageX.getSerializedSize();
         // An empty message ends the stream at once and creates no buffer.
         if (size == 0) {
            this.message = null;
            this.buffer = null;
            return -1;
         }

         if (len >= size) {
            // Serialize straight into the caller's array when it has room for the whole message.
            Logger logger = w_2.d;
            u_2 output = new u_2(dest, off, size);
            this.message.writeTo(output);
            if (output.Z() != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            } else {
               this.message = null;
               this.buffer = null;
               return size;
            }
         }

         // A 10-byte message read with len 4 reaches this step and returns 4 bytes, leaving 6 in
         // buffer; with len 16 it takes the direct path above and returns 10.
         this.buffer = new ByteArrayInputStream(messageX.toByteArray());
         this.message = null;
      }

      ByteArrayInputStream bufferX = this.buffer;
      return bufferX != null ? bufferX.read(dest, off, len) : -1;
   }
}
