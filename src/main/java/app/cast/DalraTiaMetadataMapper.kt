package app.cast

import app.paging.MediaMetadata
import org.dalratia.sender_sdk.Metadata

/** The cast metadata of a song ("title - artists", thumbnail), as MetadataMapper builds it. */
object DalraTiaMetadataMapper {
    fun map(metadata: MediaMetadata): Metadata = MetadataMapper.toMetadata(metadata)
}
