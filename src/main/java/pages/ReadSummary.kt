package pages

/** The artist-style page under the name `pages.ReadSummary` (also `app.pages.ReadSummary`). */
typealias ReadSummary = com.obdenix.innertube.pages.ArtistPage
