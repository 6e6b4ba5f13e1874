package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.f_2;

public final class Schema extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int FIELDS_FIELD_NUMBER = 2;
   private Internal.ProtobufList fields_ = emptyProtobufList();
   private static final Schema DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"fields_", SchemaField.class};
         String info = "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
         Schema defaultInstance = DEFAULT_INSTANCE;
         return newMessageInfo(defaultInstance, info, objects);
      case 3:
         return new Schema();
      case 4:
         return new f_2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Schema.class) {
               if ((parser = PARSER) == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      Schema defaultInstance = DEFAULT_INSTANCE = new Schema();
      GeneratedMessageLite.registerDefaultInstance(Schema.class, defaultInstance);
   }
}
