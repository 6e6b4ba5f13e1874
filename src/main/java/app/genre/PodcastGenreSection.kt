package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenreSummary

/** A titled group of podcast genres; the title may be absent. */
data class PodcastGenreSection(val title: String?, val genres: List<EllavanPodcastGenreSummary>)
