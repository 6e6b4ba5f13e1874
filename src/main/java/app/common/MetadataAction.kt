package app.common

import app.paging.MediaMetadata

/**
 * The merged callbacks over one song's metadata; [kind] names the caller. Kind 22 (the lyrics menu sheet,
 * app.player2.SheetContent) hands the sheet the song it was opened for.
 */
class MetadataAction(val metadata: MediaMetadata, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = metadata
}
