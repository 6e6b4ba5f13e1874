/*
 * Keeps a message's default instance together with the parser obtained from it, so the constructor
 * needs a non-null instance. memoSize is fixed at -1. threadCache is one ThreadLocal shared by all
 * instances and starts empty in each thread.
 */
package app.proto.io;

import androidx.glance.appwidget.protobuf.c1_2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import kf.LazyParser;

public final class ParserHolder implements LazyParser {
   public final MessageLite defaultInstance;
   public final Parser parser;
   public final int memoSize = -1;
   public static final ThreadLocal threadCache;

   public ParserHolder(MessageLite defaultInstance) {
      c1_2.n(defaultInstance, "defaultInstance cannot be null");
      this.defaultInstance = defaultInstance;
      this.parser = this.defaultInstance.getParserForType();
   }

   static {
      threadCache = new ThreadLocal();
   }
}
