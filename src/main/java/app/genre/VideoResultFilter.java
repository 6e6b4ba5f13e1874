/*
 * Acts as a single-instance Function1 predicate that answers true only for SongItem values; null
 * and all other types give false.
 */
package app.genre;

import kotlin.jvm.functions.Function1;
import com.obdenix.innertube.models.SongItem;

public final class VideoResultFilter implements Function1 {
    public static final VideoResultFilter INSTANCE = new VideoResultFilter();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof SongItem;
    }
}
