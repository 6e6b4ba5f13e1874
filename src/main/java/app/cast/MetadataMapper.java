/*
 * Converts a MediaMetadata into the cast SDK's Metadata: the title, a " - " separator and the
 * artists joined by ", " through MappingLambda form the first argument, and the thumbnail URL
 * passes straight through.
 */
package app.cast;

import app.corpus.MappingLambda;
import app.paging.MediaMetadata;
import collections.IterableUtils;
import org.dalratia.sender_sdk.Metadata;

public abstract class MetadataMapper {

    public static final Metadata toMetadata(MediaMetadata mediaMetadata) {
        return new Metadata(
                android.support.v4.media.session.a_2.o(mediaMetadata.title,
                        " - ", IterableUtils.joinToString(
                        mediaMetadata.artists, ", ", null, null, new MappingLambda(22), 30)),
                mediaMetadata.thumbnailUrl
        );
    }
}
