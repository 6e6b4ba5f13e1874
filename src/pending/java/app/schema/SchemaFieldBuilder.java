/*
 * Builds a SchemaOptions message. Its one setter calls copyOnWrite, then stores the given
 * SchemaField on the builder's instance.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SchemaFieldBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setField(SchemaField value) {
      this.copyOnWrite();
      SchemaOptions.setField((SchemaOptions)this.instance, value);
   }

   public SchemaFieldBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
