/*
 * Orders player stream formats by bitrate with the two arguments swapped, so a sort reverses the
 * order Helpers.compareNullable gives; a format with a null bitrate is compared as 0.
 */
package app.cast;

import com.obdenix.innertube.models.response.PlayerResponse;

import java.util.Comparator;

import app.prefs.Helpers;

public final class FormatBitrateComparator implements Comparator {

  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    Integer num = ((PlayerResponse.StreamingData.Format) second).getBitrate();
    Integer secondBitrate = num != null ? num.intValue() : 0;
    Integer num2 = ((PlayerResponse.StreamingData.Format) first).getBitrate();
    return Helpers.compareNullable(secondBitrate, num2 != null ? num2.intValue() : 0);
  }
}
