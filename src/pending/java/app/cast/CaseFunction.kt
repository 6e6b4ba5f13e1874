/*
 * Bundles many unrelated one-argument lambdas into one callable type, with the branch fixed by the
 * kind passed at construction. Each branch casts its argument to the type it expects, so a
 * mismatched argument throws a cast exception rather than returning null. The branches read
 * identifiers and string keys off media and library objects, turn a text layout's cursor into a
 * deletion span, build fling settings from a two-element list, and expand link annotation ranges
 * into style ranges.
 */
package app.cast

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.artist.ContentFilters
import app.db.entities.Artist
import app.db.entities.LibraryEntry
import app.db.entities.SongItem as DbSongItem
import app.input.TextDeletion
import app.layout.LayoutProperties
import app.layout.PropertyHolder
import app.media.AlbumItem
import app.media.AlbumItem2
import app.media.DownloadManager
import app.media.SongItem
import app.media.SongRef
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import app.prefs.ArtistProfile
import app.prefs.Lists
import app.share.MediaHandle
import app.source.ChunkSource
import app.sync.FlingConfig
import app.sync.WordBreaker
import app.text.TextLayout
import com.talvito.ellavan.utils.ContentFilterState
import java.io.File

/** Several small one-argument functions in one class; [kind] selects which one runs. */
class CaseFunction(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? = when (kind) {
        // Kinds 0 and 17 accept null and pass it through; the other casts reject it.
        0 -> (p0 as MediaMetadata?)?.id
        1 -> (p0 as ArtistEntry).id
        2 -> ContentFilters.shouldFilter(
            p0 as String,
            ContentFilterState.current
        )
        // Returns Unit, but only after the cast succeeds, so a null or non-File argument throws.
        3 -> { p0 as File; Unit }
        4 -> (p0 as ChunkSource).iterator()
        5 -> p0 == null
        // Kinds 6 and 7 ignore their argument entirely.
        6 -> Unit
        7 -> Unit
        8 -> {
            val v = p0 as TextLayout
            val text = v.annotatedString.text
            // Only the low 32 bits of selection are used as the cursor; for example
            // 0x0000000500000007 gives 7.
            val end = (v.selection and 0xFFFFFFFFL).toInt()
            // Start of the preceding boundary, falling back to the previous code point
            val offset = if (end > 0) {
                val finder = WordBreaker.boundaryFinder()
                if (finder == null) {
                    // Without a boundary finder the deletion reaches back exactly one code point,
                    // so surrogate pairs are removed whole.
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    // A negative boundary start falls back to the single code point step as well.
                    finder.boundaryStart(text, end - 1).takeIf { it >= 0 }
                        ?: Character.offsetByCodePoints(text, end, -1)
                }
            } else {
                -1
            }
            // Backward branches put the distance in the first argument; with the cursor at 7 and
            // an offset of 3 this yields TextDeletion(4, 0). At offset 0 nothing is deleted and
            // the result is null.
            if (offset != -1) TextDeletion((v.selection and 0xFFFFFFFFL).toInt() - offset, 0) else null
        }
        9 -> {
            val v = p0 as TextLayout
            // A following break of -1 means none was found, giving null; otherwise the forward
            // distance goes in the second argument.
            WordBreaker.followingBreak((v.selection and 0xFFFFFFFFL).toInt(), v.annotatedString.text)
                .takeIf { it != -1 }?.let { TextDeletion(0, it - (v.selection and 0xFFFFFFFFL).toInt()) }
        }
        10 -> {
            val v = p0 as TextLayout
            v.previousWordOffset()?.let { TextDeletion((v.selection and 0xFFFFFFFFL).toInt() - it, 0) }
        }
        11 -> {
            val v = p0 as TextLayout
            v.nextWordOffset()?.let { TextDeletion(0, it - (v.selection and 0xFFFFFFFFL).toInt()) }
        }
        12 -> {
            val v = p0 as TextLayout
            v.lineStartOffset()?.let { TextDeletion((v.selection and 0xFFFFFFFFL).toInt() - it, 0) }
        }
        13 -> {
            val v = p0 as TextLayout
            v.lineEndOffset()?.let { TextDeletion(0, it - (v.selection and 0xFFFFFFFFL).toInt()) }
        }
        // Element 1 is the vertical flag and element 0 the fling value, so the list order matters.
        14 -> FlingConfig(
            if ((p0 as List<*>)[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
            (p0 as List<*>)[0] as Float
        )
        15 -> {
            val v = p0 as AnnotatedString.Range<*>
            val linkStyle = (v.item as? LinkAnnotation)?.styles
            // A link with no style in any of its four states produces just the original range.
            if (linkStyle == null || (linkStyle.style == null && linkStyle.focusedStyle == null && linkStyle.hoveredStyle == null && linkStyle.pressedStyle == null)) {
                Lists.of(arrayOf<AnnotatedString.Range<*>>(v))
            } else {
                val linkSpanStyle = (v.item as LinkAnnotation).styles
                Lists.of(
                    arrayOf<AnnotatedString.Range<*>>(
                        v,
                        AnnotatedString.Range(
                            linkSpanStyle?.style ?: SpanStyle(),
                            v.start,
                            v.end
                        )
                    )
                )
            }
        }
        16 -> {
            (p0 as PropertyHolder).put(LayoutProperties.Marker, Unit)
            Unit
        }
        17 -> p0 as MediaHandle?
        18 -> { val v = p0 as SongRef; "${v.owner}/${v.name}" }
        19 -> { val v = p0 as Artist; "${v.name}(ch=${v.channelId})" }
        // Joins the id, name and five include flags with pipes, so any flag change produces a
        // different string.
        20 -> { val v = p0 as ArtistProfile; "${v.id}|${v.name}|${v.includeSongs}|${v.includeAlbums}|${v.includeSingles}|${v.includeVideos}|${v.includePlaylists}" }
        21 -> (p0 as DbSongItem).song.id
        22 -> (p0 as AlbumItem).browseId
        23 -> (p0 as AlbumItem2).id
        24 -> (p0 as SongItem).id
        25 -> (p0 as DownloadManager).id
        26 -> (p0 as LibraryEntry).key()
        27 -> (p0 as DbSongItem).song.id
        // Kinds 27, 28 and any unknown kind behave like kind 21.
        28 -> (p0 as DbSongItem).song.id
        else -> (p0 as DbSongItem).song.id
    }
}
