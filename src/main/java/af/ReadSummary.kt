package af

/** The artist page under the name `af.ReadSummary` (also `pages.ReadSummary`): com.obdenix.innertube.pages.ArtistPage. */
typealias ReadSummary = com.obdenix.innertube.pages.ArtistPage
