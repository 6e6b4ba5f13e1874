package app.genre;

import functions.UnaryFunction;
import com.obdenix.innertube.models.SongItem;

/**
 * Predicate passing only SongItem results; the answer is a boxed Boolean.
 */
public final class VideoResultFilter implements UnaryFunction {
    public static final VideoResultFilter INSTANCE = new VideoResultFilter();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof SongItem;
    }
}
