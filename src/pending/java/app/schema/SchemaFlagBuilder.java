/*
 * Builds a SchemaList message. Both setters call copyOnWrite before writing the builder's
 * SchemaList instance through SchemaList's static helpers.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class SchemaFlagBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setFields(List value) {
      this.copyOnWrite();
      // Passes the whole list to addAllFields in one call rather than adding each element
      // separately.
      SchemaList.addAllFields((SchemaList)this.instance, value);
   }

   public final void setEnabled(boolean value) {
      this.copyOnWrite();
      SchemaList.setEnabled((SchemaList)this.instance, value);
   }

   public SchemaFlagBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
