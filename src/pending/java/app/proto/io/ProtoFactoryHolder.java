/*
 * Holds one static value, set at class load and volatile for cross-thread visibility.
 */
package app.proto.io;

import com.google.protobuf.a0_2;

public abstract class ProtoFactoryHolder {
   public static volatile a0_2 factory;

   static {
      factory = a0_2.a();
   }
}
