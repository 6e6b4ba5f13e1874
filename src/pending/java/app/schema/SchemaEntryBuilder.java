/*
 * Builds a SchemaData message. Each setter calls copyOnWrite first, then writes into the builder's
 * instance through SchemaData's static helpers.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SchemaEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setHeader(SchemaHeader value) {
      this.copyOnWrite();
      SchemaData.setHeader((SchemaData)this.instance, value);
   }

   public final void setField(SchemaField value) {
      this.copyOnWrite();
      // Calls addFields rather than a set helper, despite this method's name.
      SchemaData.addFields((SchemaData)this.instance, value);
   }

   public SchemaEntryBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
