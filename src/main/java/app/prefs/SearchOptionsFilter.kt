package app.prefs

import app.genre.SearchOptions
import com.talvito.ellavan.utils.ContentFilterConfig

/**
 * Whether an answer fetched with these options still fits the content filter in force: the female
 * singer and video flags are the same. A ViewModel drops the answer otherwise (the filter changed
 * while it loaded; the reload for the new filter follows).
 */
fun SearchOptions.matchesFilter(config: ContentFilterConfig): Boolean =
    allowFemale == config.allowFemaleSingers && blockVideos == config.blockVideos
