/*
 * Bundles unrelated helpers behind one mode value. The static helpers test wrap-around ranges, map
 * a TLS version code to a DismissAction entry, and build TrackData from color/stop pairs or a list
 * with packed float offsets. An instance also serves as a stub track stream that is always ready
 * and returns fixed values, and as a profile-install result logger that stays silent in mode 24.
 * It adds small lookups for error codes, package signatures and TextSequence checks. Only onResult
 * reads mode; every other method works from its arguments alone.
 */
package app.net.io;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.compose.DeferredAction;
import b7.ConstantSeekMap;
import c4.TextSequence;
import i6.DecoderBuffer;
import kotlin.Pair;
import s6.TrackStream;
import u7.ProgressListener;
import v8.DataSink;
import w1.Color2;
import w1.TrackData;
import z6.InputBuffer;
import z6.SeekMap;

public class Gradient implements TrackStream, ProgressListener, DataSink {
   public final int mode;

   public Gradient(int mode) {
      this.mode = mode;
   }

   private final void noop(int code, Object value) {
   }

   /**
    * When start < end the range is closed, so [start, end] matches. Otherwise the range wraps:
    * start 350 and end 10 accept 355 and 5 but reject 180. If start equals end, every value is
    * accepted, because any value is either at least start or at most end.
    */
   public static final boolean inRange(double value, double start, double end) {
      boolean result;
      if (start < end) {
         if (start <= value && value <= end) {
            result = true;
         } else {
            result = false;
         }
      } else if (start <= value || value <= end) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final DismissAction tlsVersion(int code) {
      boolean valid;
      // Codes 768 to 771 are accepted and shifted to entry indexes 0 to 3, so 770 returns
      // entries[2]; any other code throws.
      if (768 <= code && code < 772) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         StringBuilder message = new StringBuilder();
         message.append("Invalid TLS version code ");
         message.append(code);
         throw new IllegalArgumentException(message.toString());
      } else {
         return (DismissAction)DismissAction.entries.get(code - 768);
      }
   }

   /**
    * Colors come from each pair's second, which must be a Color2, and stops from its first, which
    * must be a Number. Both lists get one entry per pair in the same order, and other types throw
    * ClassCastException.
    */
   public static TrackData makeTrack(Pair[] pairs, long start, long end) {
      int count = pairs.length;
      ArrayList colors = new ArrayList(count);
      int index = 0;

      for (int colorIndex = 0; colorIndex < count; colorIndex++) {
         long value = ((Color2)pairs[colorIndex].second).value;
         colors.add(new Color2(value));
      }

      int stopCount = pairs.length;
      ArrayList stops = new ArrayList(stopCount);
      for (; index < stopCount; index++) {
         stops.add(Float.valueOf(((Number)pairs[index].first).floatValue()));
      }

      return new TrackData(colors, stops, start, end);
   }

   /**
    * Copies the array and uses a start offset whose two halves are both 0.0F bits, which is 0L.
    * The end offset's low half holds the bits of positive infinity. The 0xffffffffL mask stops a
    * negative int from sign-extending into the high half.
    */
   public static final TrackData makeTrack(Pair[] pairs) {
      // Offsets are packed with the x bits in the high half and the y bits in the low half.
      return makeTrack((Pair[])Arrays.copyOf(pairs, pairs.length),
            (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
            (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL);
   }

   public static TrackData makeTrack(List list, float startY, float endY, int defaultMask) {
      // Bit 2 of defaultMask replaces startY with 0 and bit 4 replaces endY with infinity. Mask 6
      // ignores both floats, while mask 0 uses them as given. Stops are passed as null.
      float start = (defaultMask & 2) != 0 ? 0.0F : startY;
      float end = (defaultMask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
      long startOffset = (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
      long endOffset = (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(end) & 0xffffffffL;
      return new TrackData(list, null, startOffset, endOffset);
   }

   public static Gradient instance;

   @Override
   public void onResult(int code, Object error) {
      // Mode 24 ignores every result. Other modes name the code but log only codes 6, 7 and 8; for
      // those, error must be a Throwable or null, or the cast fails.
      switch (this.mode) {
         case 24:
            break;
         default:
            String message;
            switch (code) {
               case 1:
                  message = "RESULT_INSTALL_SUCCESS";
                  break;
               case 2:
                  message = "RESULT_ALREADY_INSTALLED";
                  break;
               case 3:
                  message = "RESULT_UNSUPPORTED_ART_VERSION";
                  break;
               case 4:
                  message = "RESULT_NOT_WRITABLE";
                  break;
               case 5:
                  message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                  break;
               case 6:
                  message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                  break;
               case 7:
                  message = "RESULT_IO_EXCEPTION";
                  break;
               case 8:
                  message = "RESULT_PARSE_EXCEPTION";
                  break;
               case 10:
                  message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                  break;
               default:
                  message = "";
            }

            if (code == 6 || code == 7 || code == 8) {
               Log.e("ProfileInstaller", message, (Throwable)error);
            }
      }

   }

   @Override
   public long getLargestQueuedTimeUs(InputBuffer input) {
      return -1L;
   }

   @Override
   public void release() {
   }

   @Override
   public int skipData(long positionUs) {
      return 0;
   }

   @Override
   public int readDataInto(androidx.media3.session.legacy.q0_2 holder, DecoderBuffer buffer, int readFlags) {
      // Ignores holder, readFlags and any data: every call sets the same flags value on the buffer
      // and returns the same fixed result.
      buffer.flags = 4;
      return -4;
   }

   @Override
   public SeekMap getSeekMap() {
      // Builds a new map on each call, always with the same constant argument.
      return (new ConstantSeekMap(-9223372036854775807L));
   }

   @Override
   public void seekTo(long positionUs) {
   }

   @Override
   public boolean isReady() {
      return true;
   }

   public int mapErrorCode(int code) {
      int mapped;
      // Only code 7 maps to 6; every other code, including 6 itself, maps to 3.
      if (code == 7) {
         mapped = 6;
      } else {
         mapped = 3;
      }

      return mapped;
   }

   public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      // Passes flag value 64 and returns the signatures field of the package info;
      // NameNotFoundException propagates when packageName is not installed.
      byte flags = 64;
      return manager.getPackageInfo(packageName, flags).signatures;
   }

   /**
    * The action is not used; this always builds an instance in mode 5, which onResult treats like
    * any mode other than 24.
    */
   public Gradient(DeferredAction action) {
      this(5);
   }

   public boolean isCustomSequence(CharSequence sequence) {
      // A null sequence yields false, as instanceof does.
      return sequence instanceof TextSequence;
   }
}
