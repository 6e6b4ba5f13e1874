package app.cast

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import com.talvito.ellavan.playback.MusicService
import java.io.IOException

/**
 * Turns the player's read of a song id into a read of its stream. An id whose bytes are already in
 * the download or the player cache is left as it is (the cache answers under the id); otherwise the
 * service resolves the id to its stream URL. A URL (http, file, content) is read as it is.
 */
@androidx.annotation.OptIn(UnstableApi::class)
class DataSpecResolver(private val service: MusicService) : ResolvingDataSource.Resolver {
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val uri = dataSpec.uri
        // A video-mode item (VideoController: `video:<id>[:p|:q<height>]`) reads its video id's
        // stream; no separate video stream is chosen yet.
        if (uri.scheme == "video") {
            val videoId = uri.schemeSpecificPart.substringBefore(':')
            return resolveDataSpec(dataSpec.buildUpon().setUri(Uri.parse(videoId)).setKey(videoId).build())
        }
        if (uri.scheme != null) return dataSpec
        val mediaId = dataSpec.key ?: uri.toString()
        val length = if (dataSpec.length >= 0) dataSpec.length else 1L
        if (service.downloadCache.isCached(mediaId, dataSpec.position, length) ||
            service.playerCache.isCached(mediaId, dataSpec.position, length)
        ) {
            return dataSpec.buildUpon().setKey(mediaId).build()
        }
        val url = service.resolveStreamUrl(mediaId)
            ?: throw HttpDataSource.HttpDataSourceException(
                IOException("No stream for $mediaId"),
                dataSpec,
                androidx.media3.common.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
                HttpDataSource.HttpDataSourceException.TYPE_OPEN,
            )
        return dataSpec.buildUpon().setUri(Uri.parse(url)).setKey(mediaId).build()
    }
}
