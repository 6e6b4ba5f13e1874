package app.genre

import com.talvito.ellavan.search.EllavanPodcastGenreSummary

/** Podcast genre kinds together with their genres. */
data class PodcastGenreCatalog(val subgenreLabels: List<String>, val genres: List<EllavanPodcastGenreSummary>)
