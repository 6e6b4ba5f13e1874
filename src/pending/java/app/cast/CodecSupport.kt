/*
 * Answers whether the device has a video decoder for a format's codec at its width and height, and
 * caches each answer. isFormatDecodable maps the codec name to a MIME type and, on a cache miss,
 * calls isSizeSupported, which scans the regular codec list for decoders.
 */
package app.cast

import android.media.MediaCodecList
import java.util.concurrent.ConcurrentHashMap

object CodecSupport
{
	// Decoder support results keyed by "mime:widthxheight"
	val cache = ConcurrentHashMap<String, Boolean>()

	fun isSizeSupported(width: Int, height: Int, mimeType: String): Boolean
	{
		val list = MediaCodecList(0).codecInfos
		for (i in list)
		{
			if (!i.isEncoder)
			{
				val types = i.supportedTypes
				for (j in types) if (j.q0(mimeType, true))
				{
					val supported = kotlin.runCatching {
						// Any exception while reading capabilities counts as unsupported.
						val caps = i.getCapabilitiesForType(mimeType).videoCapabilities ?: return@runCatching false
						// A zero or negative dimension skips the size check, so any decoder with
						// video capabilities for the type counts.
						if (width > 0 && height > 0) caps.isSizeSupported(width, height) else true
					}.getOrDefault(false)
					if (supported) return true
					// Only the first matching type of each decoder is checked
					break
				}
			}
		}
		return false
	}

	fun isFormatDecodable(format: VideoFormat): Boolean
	{
		val height = format.height
		val width = format.width
		val resolutions = StreamFormats.resolutions
		val mimeType = format.mimeType
		val codec = StreamFormats.extractCodec(mimeType)
		val targetMime =
			when (codec)
			{
				"vp9" -> "video/x-vnd.on2.vp9"
				"av01" -> "video/av01"
				"avc1" -> "video/avc"
				"vp09" -> "video/x-vnd.on2.vp9"
				else -> null
			}
		// Codecs other than these four names are rejected without touching the cache.
		if (targetMime == null) return false
		// For example, vp09 at 1920x1080 gives the key "video/x-vnd.on2.vp9:1920x1080", which vp9
		// shares.
		val cacheKey = "$targetMime:${width}x$height"
		return cache.getOrPut(cacheKey) { kotlin.runCatching { isSizeSupported(width, height, targetMime) }.getOrDefault(false) }
	}
}
