/*
 * Builds a ladder of video quality rungs from a player response's streaming data and picks one for
 * a requested label. Muxed formats that carry audio fields and video-only adaptive formats are
 * merged by itag. They are sorted tallest first, then by bitrate, then by codec preference, and
 * mapped to Rung values. pickRung matches a label such as 720p against that sorted list.
 */
@file:JvmName("StreamFormats")

package app.cast

import com.obdenix.innertube.models.response.PlayerResponse

@JvmField
val resolutions = listOf(2160, 1440, 1080, 720, 480, 360)

private fun extractCodec(mimeType: String): String {
    // For video/mp4; codecs="avc1.640028", the 8 characters of the codecs=" marker are skipped and
    // the name is cut at the closing quote, a dot or a comma, giving avc1. With no marker the
    // result is empty and ranks last.
    val start = mimeType.indexOf("codecs=\"")
    if (start < 0) return ""
    val end = start + 8
    return mimeType.substring(end).substringBefore('"').substringBefore('.').substringBefore(',')
}

private fun codecRank(mimeType: String): Int =
    when (extractCodec(mimeType)) {
        "avc1" -> 0
        "vp9", "vp09" -> 1
        "av01" -> 2
        else -> 3
    }

private fun findFormatByItag(
    data: PlayerResponse.StreamingData?,
    itag: Int,
): PlayerResponse.StreamingData.Format? =
    (data?.adaptiveFormats.orEmpty() + data?.formats.orEmpty())
        .filter { isVideoWithTrackInfo(it) || isPlainVideo(it) }
        .firstOrNull { it.itag == itag }

/**
 * Reads the leading digits only, so "1080p60" gives 1080 and a label with no leading digits gives
 * null.
 */
private fun parseHeight(label: String): Int? = label.takeWhile { it.isDigit() }.toIntOrNull()

private fun isVideoWithTrackInfo(format: PlayerResponse.StreamingData.Format): Boolean =
    format.mimeType.startsWith("video") &&
        (format.audioQuality != null || format.audioSampleRate != null)

private fun isPlainVideo(format: PlayerResponse.StreamingData.Format): Boolean =
    format.mimeType.startsWith("video") &&
        format.audioQuality == null &&
        format.audioSampleRate == null

private fun getQualityLabel(format: PlayerResponse.StreamingData.Format): String =
    format.qualityLabel ?: "${format.height ?: 0}p"

private fun getAllFormats(data: PlayerResponse.StreamingData?): List<PlayerResponse.StreamingData.Format> {
    if (data == null) return emptyList()
    // Keyed by itag, so an adaptive format added later replaces a muxed format with the same itag.
    val merged = LinkedHashMap<Any, PlayerResponse.StreamingData.Format>()
    fun addFormat(format: PlayerResponse.StreamingData.Format) {
        merged[format.itag] = format
    }

    data.formats.orEmpty()
        .filter { isVideoWithTrackInfo(it) }
        .forEach { addFormat(it) }

    data.adaptiveFormats
        .filter { isPlainVideo(it) }
        .forEach { addFormat(it) }

    // Among formats of equal height and bitrate, a lower codecRank sorts first, so avc1 comes
    // before vp9, which comes before av01.
    return merged.values.sortedWith(
        compareByDescending<PlayerResponse.StreamingData.Format> { it.height ?: 0 }
            .thenByDescending { it.bitrate }
            .thenBy { codecRank(it.mimeType) },
    )
}

internal fun PlayerResponse.StreamingData?.toRungs(): ArrayList<Rung> =
    getAllFormats(this).mapTo(ArrayList()) { format ->
        Rung(
            label = getQualityLabel(format),
            height = format.height ?: 0,
            fps = format.fps ?: 0,
            itag = format.itag,
            bitrate = format.bitrate,
            mimeType = format.mimeType,
            hasTrackInfo = isVideoWithTrackInfo(format),
            isAvc1Mp4 = format.mimeType.startsWith("video/mp4") &&
                extractCodec(format.mimeType) == "avc1",
        )
    }

internal fun List<Rung>.pickRung(
    targetLabel: String?,
    preferTrackInfo: Boolean,
    vp9Fallback: Boolean = false,
): Rung? {
    if (targetLabel == null || targetLabel == "auto") return null
    val targetHeight = parseHeight(targetLabel) ?: return null
    val candidates =
        if (preferTrackInfo) {
            filter { it.hasTrackInfo || it.isAvc1Mp4 || (vp9Fallback && codecRank(it.mimeType) == 1) }
        } else {
            this
        }
    // An exact label wins. Otherwise the tallest rung at or below the target height is chosen:
    // target 720p over heights 1080, 480 and 360 gives 480. If every rung is taller than the
    // target, the shortest rung is chosen.
    if (candidates.isEmpty()) return null
    return candidates.firstOrNull { it.label == targetLabel }
        ?: candidates
            .filter { it.height <= targetHeight }
            .maxByOrNull { it.height }
        ?: candidates.minByOrNull { it.height }
}
