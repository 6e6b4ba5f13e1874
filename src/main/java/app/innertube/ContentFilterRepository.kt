package app.innertube

/**
 * `ContentFilterRepository` is the YouTube Music facade under another name (its calls: library, cookie,
 * visitor data, playback tracking, episodes ...); the start-up gate the same callers reach under this name
 * (`prepare()` / `complete()`) is [ContentFilterRegistry], through the extensions below.
 */
typealias ContentFilterRepository = com.obdenix.innertube.YouTube

/** The facade's request layer, read under this name for its proxy and cookies. */
typealias QueueControls = com.obdenix.innertube.InnerTube

typealias YouTube = com.obdenix.innertube.YouTube
typealias InnerTubeApi = com.obdenix.innertube.YouTube
typealias MusicApi = com.obdenix.innertube.YouTube

/** [ContentFilterRegistry.prepare], as the start-up code calls it on `ContentFilterRepository`. */
suspend fun ContentFilterRepository.prepare() = ContentFilterRegistry.prepare()

/** [ContentFilterRegistry.complete], as the start-up code calls it on `ContentFilterRepository`. */
fun ContentFilterRepository.complete() = ContentFilterRegistry.complete()
